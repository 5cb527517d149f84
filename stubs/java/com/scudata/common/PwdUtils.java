// Stand-in of the host's common classes: a reversible encoding of a password (Base64 of its UTF-8 bytes).
package com.scudata.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PwdUtils {
	public static String encrypt(String pwd) {
		return Base64.getEncoder().encodeToString(pwd.getBytes(StandardCharsets.UTF_8));
	}
}
