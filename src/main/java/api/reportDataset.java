/*
 * Computes a report from a standalone program and prints its row count. It loads the report
 * configuration, then opens a local esProc JDBC connection and binds it to the context as
 * "esproc". It then reads the .rpx file, computes it with Engine, and closes the file and the
 * connection.
 */
package api;

import com.raqsoft.report.base.tool.ConfigUtilReport;
import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.Engine;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.util.ReportUtils;
import com.scudata.dm.Env;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

public class reportDataset {
	public static void main(String[] args) throws Exception {
		String CONFIG_PATH = "D:/raqsoft/report/web/webapps/demo/WEB-INF/raqsoftConfig.xml";
		ConfigUtilReport.load(new FileInputStream(CONFIG_PATH), true);
		// Prints the session factory that the loaded configuration holds for "esproc".
		System.out.println("====" + Env.getDBSessionFactory("esproc"));
		Context context = new Context();
		Connection conn = null;		
		try {
			Driver driver=(Driver) Class.forName("com.esproc.jdbc.InternalDriver").newInstance();
			DriverManager.registerDriver(driver);				
			conn=DriverManager.getConnection("jdbc:esproc:local://","","");
			// If connecting fails, the error is printed and the report is still computed, without
			// an "esproc" connection in the context.
			context.setConnection("esproc", conn);
		}catch (Exception e) {
			e.printStackTrace();
		}		
		File f4 = new File("d:/测试文件/3.rpx");
		FileInputStream fis = new FileInputStream(f4);
		IReport report=ReportUtils.read(fis);
		Engine engine = new Engine((ReportDefine) report, context);
		//计算报表
		report = engine.calc();
		System.out.print(report.getRowCount());
		fis.close();
		// conn stays null when the connection step failed.
		if (conn != null) {
			conn.close();
		}
	}
}
