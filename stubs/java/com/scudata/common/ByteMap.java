// Stand-in of the host's common classes: a serializable map keyed by byte.
package com.scudata.common;

import java.io.Serializable;
import java.util.HashMap;

public class ByteMap implements IByteMap, Serializable {
	private HashMap<Byte, Object> map = new HashMap<Byte, Object>();

	public Object put(byte key, Object value) {
		return map.put(key, value);
	}

	public Object get(byte key) {
		return map.get(key);
	}
}
