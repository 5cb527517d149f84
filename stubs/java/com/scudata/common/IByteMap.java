// Stand-in of the host's common classes: a map keyed by byte.
package com.scudata.common;

public interface IByteMap {
	Object put(byte key, Object value);

	Object get(byte key);
}
