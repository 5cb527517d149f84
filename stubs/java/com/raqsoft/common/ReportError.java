// Stand-in of the host's report engine: the engine's runtime error.
package com.raqsoft.common;

public class ReportError extends RuntimeException {
	public ReportError(String message) {
		super(message);
	}

	public ReportError(String message, Throwable cause) {
		super(message, cause);
	}
}
