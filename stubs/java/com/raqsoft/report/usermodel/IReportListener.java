// Stand-in of the host's report engine: a listener around a report's calculation.
package com.raqsoft.report.usermodel;

public interface IReportListener {
	void beforeCalc(Context ctx, IReport report);

	void afterCalc(Context ctx, IReport report);
}
