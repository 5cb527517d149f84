// Stand-in of the host's report engine: a data source's type and charsets, a plain holder.
package com.raqsoft.report.usermodel;

public class DataSourceConfig {
	private int dbType;
	private boolean needTranContent, needTranSentence;
	private String dbCharset, clientCharset;

	public DataSourceConfig(int dbType, boolean needTranContent, String dbCharset, String clientCharset,
			boolean needTranSentence) {
		this.dbType = dbType;
		this.needTranContent = needTranContent;
		this.dbCharset = dbCharset;
		this.clientCharset = clientCharset;
		this.needTranSentence = needTranSentence;
	}

	public int getDBType() {
		return dbType;
	}

	public String getDBCharset() {
		return dbCharset;
	}

	public String getClientCharset() {
		return clientCharset;
	}

	public boolean getNeedTranSentence() {
		return needTranSentence;
	}
}
