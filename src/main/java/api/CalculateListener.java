/*
 * Times one report calculation: beforeCalc records the start in milliseconds, afterCalc records
 * the end and prints the elapsed milliseconds to standard output.
 */
package api;

import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.usermodel.IReportListener;

public class CalculateListener implements IReportListener{
	long starttime;
	long endtime;
public void afterCalc(Context ctx, IReport iReport) {
	endtime=System.currentTimeMillis();
	System.out.println("time："+(endtime-starttime));
}
public void beforeCalc(Context ctx, IReport iReport) {
	starttime=System.currentTimeMillis();	
}
}
