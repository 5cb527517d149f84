// Stand-in of the host's common classes: JDBC values, with charset conversion where the two differ.
package com.scudata.common;

import java.io.UnsupportedEncodingException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLTool {
	public static void setObject(int dbType, PreparedStatement pst, int index, Object value, int type)
			throws SQLException {
		if (value == null)
			pst.setNull(index, type);
		else
			pst.setObject(index, value);
	}

	public static Object getObject(ResultSet rs, int index, String dbCharset, String clientCharset)
			throws SQLException, UnsupportedEncodingException {
		Object o = rs.getObject(index);
		if (o instanceof String && !dbCharset.equalsIgnoreCase(clientCharset))
			return new String(((String) o).getBytes(dbCharset), clientCharset);
		return o;
	}
}
