// Stand-in of the host's report engine: PrintSetup, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;

public class PrintSetup implements Serializable {
	private boolean backGraphPrinted;
	private short paper;

	public void setBackGraphPrinted(boolean backGraphPrinted) {
		this.backGraphPrinted = backGraphPrinted;
	}

	public void setPaper(short paper) {
		this.paper = paper;
	}
}
