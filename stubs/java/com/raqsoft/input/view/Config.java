// Stand-in of the host's input module: its web root and cache path.
package com.raqsoft.input.view;

public class Config {
	private static String webRoot, cachePath;

	public static void setWebRoot(String path) {
		webRoot = path;
	}

	public static String getWebRoot() {
		return webRoot;
	}

	public static void setCachePath(String path) {
		cachePath = path;
	}
}
