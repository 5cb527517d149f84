// Stand-in of the host's report engine: a custom data set's factory class and args, a plain serializable holder.
package com.raqsoft.report.usermodel;

public class CustomDataSetConfig extends DataSetConfig {
	private String factoryClass;
	private String[] argNames, argValues;

	public String getFactoryClass() {
		return factoryClass;
	}

	public void setFactoryClass(String className) {
		factoryClass = className;
	}

	public String[] getArgNames() {
		return argNames;
	}

	public void setArgNames(String[] names) {
		argNames = names;
	}

	public String[] getArgValue() {
		return argValues;
	}

	public void setArgValues(String[] values) {
		argValues = values;
	}
}
