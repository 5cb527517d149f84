// Stand-in of the host's report engine: the data set messages.
package com.raqsoft.report.resources;

import com.scudata.common.MessageManager;

public class DataSetMessage {
	public static MessageManager get() {
		return new MessageManager("com.raqsoft.report.resources.message");
	}
}
