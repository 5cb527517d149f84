/*
 * Exports a report as a big report to an .xlsx file from a standalone program. It reads the
 * license, registers a shared context and a JDBC data source, then reads the report definition and
 * streams it out through ReportExporter.
 */
package api;

import com.raqsoft.report.model.engine.ExtCellSet;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.util.ReportUtils;
import com.raqsoft.report.view.ReportExporter;
import com.raqsoft.report.view.ReportServlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class bigtoexcel {
	
	public static void main(String[] args) throws Throwable {
		String licenseFile="E:\\授权\\reportTrialLicense20231231.xml";
		InputStream lis = new FileInputStream(new File(licenseFile));
		ExtCellSet.readLicense(lis);
		Context context = new Context();
		// The same context object registered here is the one later passed to exportBigReport.
		Context.setInitCtx(context);
		// The data source is registered under the name "demo" on the local HSQLDB server.
		ReportServlet.setJDBCDataSource("demo","jdbc:hsqldb:hsql://127.0.0.1/demo","org.hsqldb.jdbcDriver","sa",null,"UTF-8","UTF-8",13,false,false);
        // Failures while reading or exporting are only printed. Errors in the license or
        // data-source setup above propagate out of main.
        try {
    		InputStream fis = new FileInputStream(new File("E:\\files\\订单明细-big.rpx"));
			IReport r = ReportUtils.read(fis);
			FileOutputStream sos = new FileOutputStream("E:\\files\\testbig-web.xlsx");
			ReportExporter re = new ReportExporter(sos,(byte) 25);		
			re.exportBigReport(r, context, "dingdan", 1000000, 1000, 5000L, 1000);				
		}catch(Exception e){
			e.printStackTrace();
		}
	}	
}
