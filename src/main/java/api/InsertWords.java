/*
 * Fills a Word document in one call from an XML batch configuration and a parameter map. It first
 * sets the home properties, loads the configuration, data sources and loadEsproc setup, and
 * installs a prepared context as the initial context. It then reads the license, reads and
 * calculates a report on its own demo connection, and passes the calculated report under key f,
 * plus a text value under arg2, to DocxChanger.insert. That call writes to the output stream,
 * which is closed afterwards.
 */
package api;

import com.raqsoft.report.base.tool.GV;
import com.raqsoft.report.ide.RPX;
import com.raqsoft.report.ide.base.ConfigOptions;
import com.raqsoft.report.ide.base.DataSourceListModel;
import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.model.engine.ExtCellSet;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.Engine;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.util.ReportUtils;
import com.raqsoft.report.view.oxml.word.DocxChanger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.HashMap;

public class InsertWords {
	public static void main(String[] args) {
		try {
			File of = new File("D:/out.docx");
			if (of.exists())
				of.delete();
			FileOutputStream fos = new FileOutputStream(of);
			
			String xmlConfig = DocxChanger.xmlFile2String("D:/raqsoft/report/doc/zh/程序员参考示例/src/api/batch.xml");
			
			// The two home properties are set before ConfigOptions.load and the data source
			// loading that follow.
			System.setProperty("report.home", "D:/raqsoft/report");
			System.setProperty("start.home", "D:/raqsoft/report");
			ConfigOptions.load();
			GV.dsModel = new DataSourceListModel();
			RPX.loadDataSources();
			RPX.loadEsproc();
			// loadEsproc runs a second time here so that its return value can be printed.
			System.out.print(RPX.loadEsproc());
			Context rootCtx = GV.prepareContext();
			// The prepared context is installed as the initial context before the report's own
			// Context is created below.
			Context.setInitCtx(rootCtx);
			
			String licenseFile = "D:/report.xml";
			ExtCellSet.readLicense(licenseFile);
			File f4 = new File("D:/api/wangge.rpx");
			FileInputStream fis = new FileInputStream(f4);
			IReport rep = ReportUtils.read(fis);
			fis.close();
			Context ctx = new Context();
			Connection con = null;
			try{
				Driver driver = (Driver)Class.forName("org.hsqldb.jdbcDriver").newInstance();
				DriverManager.registerDriver(driver);
				con = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost/demo","sa","");
			}catch(Exception e){
				e.printStackTrace();
			}
			// If the connection attempt failed, a null connection is still registered as demo.
			ctx.setConnection("demo", con);
			Engine e = new Engine((ReportDefine)rep, ctx);
			rep = e.calc();
			
			HashMap<String,Object> parameterMap = new HashMap<String, Object>();
			// The map carries the calculated report under f and a timestamp string under arg2. It
			// is passed to DocxChanger.insert together with the XML configuration, the output
			// stream and the home directory.
			parameterMap.put("f", rep);
			parameterMap.put("arg2", "2014-12-15 12:00:23");
			DocxChanger.insert(parameterMap,xmlConfig,fos,"D:/raqsoft/report");
			fos.close();
			System.out.println("execute finished.");
			// Prints the main directory after the document has been written and the stream closed.
			System.out.println(Context.getMainDir());
		} catch (Throwable x) {
			x.printStackTrace();
		}
	}
}
