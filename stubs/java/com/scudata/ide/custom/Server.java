// Stand-in of the host's designer: a remote file server that a plug-in supplies.
package com.scudata.ide.custom;

import com.scudata.common.DBConfig;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public interface Server {
	boolean login(String user, String pwd);

	boolean isLogin();

	void logout();

	InputStream open(String fileName);

	void save(String fileName, byte[] fileBytes);

	void save(String fileName, File localFile);

	List<FileInfo> listFiles(String path);

	List<DBConfig> getDBConfigList();

	String getName();

	void setName(String name);

	String getUrl();

	void setUrl(String url);
}
