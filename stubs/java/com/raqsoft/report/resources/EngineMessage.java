// Stand-in of the host's report engine: the engine's messages.
package com.raqsoft.report.resources;

import com.scudata.common.MessageManager;

public class EngineMessage {
	public static MessageManager get() {
		return new MessageManager("com.raqsoft.report.resources.message");
	}
}
