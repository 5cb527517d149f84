// Stand-in of the host's report engine: a report parameter, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;

public class Param implements Serializable {
	private String paramName;
	private byte dataType, paramType;
	private Object value;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String name) {
		paramName = name;
	}

	public void setDataType(byte type) {
		dataType = type;
	}

	public void setParamType(byte type) {
		paramType = type;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
