// Stand-in of the host's report engine: a row's settings, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;

public class IRowCell implements Serializable {
	private byte rowType;

	public byte getRowType() {
		return rowType;
	}

	public void setRowType(byte type) {
		rowType = type;
	}
}
