// Stand-in of the host's report designer: its texts, from lang.properties.
package com.raqsoft.report.base.tool;

import java.util.ResourceBundle;

public class Lang {
	private static ResourceBundle texts = ResourceBundle.getBundle("com.raqsoft.report.base.tool.lang");

	public static String getText(String key) {
		return texts.containsKey(key) ? texts.getString(key) : key;
	}
}
