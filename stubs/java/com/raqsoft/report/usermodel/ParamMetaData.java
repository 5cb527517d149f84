// Stand-in of the host's report engine: the parameters of a report, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;
import java.util.ArrayList;

public class ParamMetaData implements Serializable {
	private ArrayList<Param> params = new ArrayList<Param>();

	public void addParam(Param param) {
		params.add(param);
	}

	public Param getParam(int index) {
		return params.get(index);
	}
}
