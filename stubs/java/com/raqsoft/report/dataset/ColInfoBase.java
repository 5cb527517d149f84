// Stand-in of the host's report engine: a data set's column, a plain holder.
package com.raqsoft.report.dataset;

public class ColInfoBase {
	private String colName, colTitle;
	private byte dataType;

	public String getColName() {
		return colName;
	}

	public void setColName(String name) {
		colName = name;
	}

	public void setColTitle(String title) {
		colTitle = title;
	}

	public void setDataType(byte type) {
		dataType = type;
	}
}
