// Stand-in of the host's report engine: an esProc script data set, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.util.List;

public class EsProcDataSetConfig extends DataSetConfig {
	private String splFileName;
	private List<String> paramNames, paramExps;

	public String getSplFileName() {
		return splFileName;
	}

	public void setSplFileName(String fileName) {
		splFileName = fileName;
	}

	public List<String> getParamNames() {
		return paramNames;
	}

	public void setParamNames(List<String> names) {
		paramNames = names;
	}

	public List<String> getParamExps() {
		return paramExps;
	}

	public void setParamExps(List<String> exps) {
		paramExps = exps;
	}
}
