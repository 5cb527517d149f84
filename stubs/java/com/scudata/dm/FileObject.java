// Stand-in of the host's file access: a local file by path.
package com.scudata.dm;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileObject {
	private String path;

	public FileObject(String path) {
		this.path = path;
	}

	public InputStream getInputStream() {
		try {
			return new FileInputStream(path);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
