// Stand-in of the host's designer tools: messages to stderr (a dialog would block) and stream reading.
package com.scudata.ide.common;

import java.io.IOException;
import java.io.InputStream;

public class GM {
	public static void showException(Object o) {
		if (o instanceof Throwable)
			((Throwable) o).printStackTrace();
		else
			System.err.println(o);
	}

	public static byte[] inputStream2Bytes(InputStream is) throws IOException {
		return is.readAllBytes();
	}
}
