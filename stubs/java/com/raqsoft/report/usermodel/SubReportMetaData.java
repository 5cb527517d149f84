// Stand-in of the host's report engine: the sub reports of a report, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;
import java.util.ArrayList;

public class SubReportMetaData implements Serializable {
	private ArrayList<SubReportConfig> configs = new ArrayList<SubReportConfig>();

	public void addSubReportConfig(SubReportConfig config) {
		configs.add(config);
	}
}
