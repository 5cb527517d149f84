// Stand-in of the host's designer: a file of a remote server's listing.
package com.scudata.ide.custom;

public class FileInfo {
	private String filename;
	private int type, mode;
	private long lastModified;

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

	// 1为目录，0为文件
	public void setType(int type) {
		this.type = type;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public String toString() {
		return filename + "\t" + (type == 1 ? "目录" : "文件") + "\t" + mode + "\t"
				+ String.format("%tF %<tT", lastModified);
	}
}
