// Stand-in of the host's report engine: a data set's name and data source, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;

public class DataSetConfig implements Serializable {
	private String name, dataSourceName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String name) {
		dataSourceName = name;
	}
}
