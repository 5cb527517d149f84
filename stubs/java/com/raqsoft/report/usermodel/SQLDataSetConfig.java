// Stand-in of the host's report engine: an SQL data set, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.util.ArrayList;

public class SQLDataSetConfig extends DataSetConfig {
	private String sql;
	private ArrayList<String> paramExps = new ArrayList<String>();

	public String getSQL() {
		return sql;
	}

	public void setSQL(String sql) {
		this.sql = sql;
	}

	public void addParam() {
		paramExps.add(null);
	}

	public void setParamExp(int index, String exp) {
		paramExps.set(index, exp);
	}
}
