// Stand-in of esProc's own JDBC driver: jdbc:esproc:local:// backed by an in-memory HSQLDB database.
package com.esproc.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class InternalDriver extends org.hsqldb.jdbc.JDBCDriver {
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:esproc:local:");
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		return DriverManager.getConnection("jdbc:hsqldb:mem:esproc", "SA", "");
	}
}
