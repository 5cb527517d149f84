// Stand-in of the host's report engine: the data sets of a report, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;
import java.util.ArrayList;

public class DataSetMetaData implements Serializable {
	private ArrayList<DataSetConfig> configs = new ArrayList<DataSetConfig>();

	public void addDataSetConfig(DataSetConfig config) {
		configs.add(config);
	}

	public DataSetConfig getDataSetConfig(int index) {
		return configs.get(index);
	}
}
