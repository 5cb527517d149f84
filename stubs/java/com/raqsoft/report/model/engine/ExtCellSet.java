// Stand-in of the host's licence check: reads the licence and always refuses it (there is no key).
package com.raqsoft.report.model.engine;

import java.io.FileInputStream;
import java.io.InputStream;

public class ExtCellSet {
	public static void readLicense(String file) throws Exception {
		InputStream is = new FileInputStream(file);
		try {
			readLicense(is);
		} finally {
			is.close();
		}
	}

	public static void readLicense(InputStream is) throws Exception {
		is.readAllBytes();
		throw new Exception("授权文件无效：替身不接受任何授权");
	}
}
