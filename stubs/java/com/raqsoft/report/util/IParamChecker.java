// Stand-in of the host's report engine: a checker of a parameter's input.
package com.raqsoft.report.util;

public interface IParamChecker {
	void setDisabledChars(String chars);

	boolean check(String paramName, String inputValue);

	String getCause();
}
