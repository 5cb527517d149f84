// Stand-in of the host's input module: string checks.
package com.raqsoft.input.model;

public class StringUtils {
	/**
	 * 非空且非空白的字符串
	 */
	public static boolean isValidString(Object s) {
		return s instanceof String && !((String) s).isBlank();
	}
}
