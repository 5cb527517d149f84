// Stand-in of the host's common classes: a JDBC data source's settings, a plain holder.
package com.scudata.common;

public class DBConfig {
	private String name, url, driver, user, password;
	private int batchSize;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setBatchSize(int size) {
		batchSize = size;
	}

	public String toString() {
		return "DBConfig[name=" + name + ", url=" + url + ", driver=" + driver + ", user=" + user + ", batchSize="
				+ batchSize + "]";
	}
}
