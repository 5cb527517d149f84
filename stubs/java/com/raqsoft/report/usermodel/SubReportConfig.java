// Stand-in of the host's report engine: SubReportConfig, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;

public class SubReportConfig implements Serializable {
	private String name;
	private byte urlType;
	private String url;

	public void setName(String name) {
		this.name = name;
	}

	public void setURLType(byte urlType) {
		this.urlType = urlType;
	}

	public void setURL(String url) {
		this.url = url;
	}
}
