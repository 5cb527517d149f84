// Stand-in of the host's environment: the data sources registered by name.
package com.scudata.dm;

import com.scudata.common.DBConfig;

import java.util.HashMap;

public class Env {
	private static HashMap<String, DBConfig> dbs = new HashMap<String, DBConfig>();

	public static DBConfig getDBSessionFactory(String name) {
		return dbs.get(name);
	}

	public static void setDBSessionFactory(String name, DBConfig config) {
		dbs.put(name, config);
	}
}
