// Stand-in of the host's report engine: the calculation context (data sources, connections, report params).
package com.raqsoft.report.usermodel;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Context {
	private static Context initCtx;
	private String defDataSourceName;
	private HashMap<String, Connection> connections = new HashMap<String, Connection>();
	private HashMap<String, DataSourceConfig> configs = new HashMap<String, DataSourceConfig>();
	private HashMap<String, IConnectionFactory> factories = new HashMap<String, IConnectionFactory>();
	private LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();

	public static void setInitCtx(Context ctx) {
		initCtx = ctx;
	}

	public static Context getInitCtx() {
		return initCtx;
	}

	/**
	 * 主目录：start.home，未设置时为当前目录
	 */
	public static String getMainDir() {
		return System.getProperty("start.home", new File("").getAbsolutePath());
	}

	private Context parent() {
		return initCtx == this ? null : initCtx;
	}

	public String getDefDataSourceName() {
		if (defDataSourceName == null && parent() != null)
			return parent().getDefDataSourceName();
		return defDataSourceName;
	}

	public void setDefDataSourceName(String name) {
		defDataSourceName = name;
	}

	public Connection getConnection(String name) {
		Connection con = connections.get(name);
		return con != null || parent() == null ? con : parent().getConnection(name);
	}

	public void setConnection(String name, Connection con) {
		connections.put(name, con);
	}

	public DataSourceConfig getDataSourceConfig(String name) {
		DataSourceConfig dsc = configs.get(name);
		return dsc != null || parent() == null ? dsc : parent().getDataSourceConfig(name);
	}

	public void setDataSourceConfig(String name, DataSourceConfig config) {
		configs.put(name, config);
	}

	public IConnectionFactory getConnectionFactory(String name) {
		IConnectionFactory f = factories.get(name);
		return f != null || parent() == null ? f : parent().getConnectionFactory(name);
	}

	public void setConnectionFactory(String name, IConnectionFactory factory) {
		factories.put(name, factory);
	}

	public void setParamValue(String name, Object value) {
		params.put(name, value);
	}

	/**
	 * 报表参数；format为false时值已格式化（本替身中两者相同）
	 */
	public Map<String, Object> getParamMap(boolean format) {
		return new LinkedHashMap<String, Object>(params);
	}
}
