// Stand-in of the host's common classes: texts of a properties file, with {0} arguments.
package com.scudata.common;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageManager {
	private ResourceBundle bundle;

	public MessageManager(String bundleName) {
		bundle = ResourceBundle.getBundle(bundleName);
	}

	public String getMessage(String key, Object... args) {
		return MessageFormat.format(bundle.getString(key), args);
	}
}
