// Stand-in of the host's report engine: a new report definition of a given size.
package com.raqsoft.report.model;

public class ReportDefine2 extends ReportDefine {
	public ReportDefine2(int rows, int cols) {
		super(rows, cols);
	}
}
