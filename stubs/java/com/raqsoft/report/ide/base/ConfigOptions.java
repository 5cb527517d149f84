// Stand-in of the host's designer options: the report home.
package com.raqsoft.report.ide.base;

import java.io.File;

public class ConfigOptions {
	public static String reportHome;

	/**
	 * 报表主目录：report.home，未设置时为当前目录
	 */
	public static void load() {
		reportHome = System.getProperty("report.home", new File("").getAbsolutePath());
	}
}
