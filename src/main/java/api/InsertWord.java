/*
 * Fills named markers in a Word template and writes the result to a new document. A DocxChanger is
 * opened on the template and on an output stream, and it receives text replacements, images from a
 * file and from an in-memory drawing, and a calculated report. execute is called after all of
 * these, and the stream is closed after that. Every exception, including a failed license read, is
 * caught once at the end and printed.
 */
package api;

import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.model.engine.ExtCellSet;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.Engine;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.util.ReportUtils;
import com.raqsoft.report.view.oxml.word.DocxChanger;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

public class InsertWord {
	public static void main(String[] args) {
		try {
			String licenseFile = "D:/report.xml";
			ExtCellSet.readLicense(licenseFile);
			
			File f = new File("D:/test.docx");
			File of = new File("D:/out.docx");
			// Any existing output file is deleted before the stream is opened.
			if (of.exists())
				of.delete();
			FileOutputStream fos = new FileOutputStream(of);
			DocxChanger dc = new DocxChanger(f,fos);
			dc.replaceText("标题文字", "润乾报表", "楷体", 16);
			dc.insertText("a", "Hello world！", "黑体", 20);
			
			File f1 = new File("D:/test.JPG");
			// The same image goes to three markers: placed directly, fitted to the cell, and with
			// an explicit width and height.
			dc.insertImageDirectly("b", f1);
			dc.insertImageAdjustCell("b1", f1);
			dc.insertImageWithWH("b2", f1, 5, 3);
			
			// A 100 by 100 image is cleared to white, and a red circle outline 40 pixels wide is
			// drawn starting at (50,50).
			BufferedImage bi = new BufferedImage(100,100,BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = bi.createGraphics();
			g.setBackground(Color.white);
			g.clearRect(0, 0, 100, 100);
			g.setColor(Color.red);
			g.drawOval(50, 50, 40, 40);
			dc.insertImageDirectly("c", bi);
			dc.insertImageAdjustCell("c1", bi);
			dc.insertImageWithWH("c2", bi, 8, 6);
			
			File f4 = new File("D:/api/wangge.rpx");
			FileInputStream fis = new FileInputStream(f4);
			IReport rep = ReportUtils.read(fis);
			fis.close();
			Context ctx = new Context();
			Connection con = null;
			// If loading the driver or connecting fails, the error is printed and a null
			// connection is still registered as demo, so the calculation runs without a working
			// connection.
			try{
				Driver driver = (Driver)Class.forName("org.hsqldb.jdbcDriver").newInstance();
				DriverManager.registerDriver(driver);
				con = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost/demo","sa","");
			}catch(Exception e){
				e.printStackTrace();
			}
			ctx.setConnection("demo", con);
			Engine e = new Engine((ReportDefine)rep, ctx);
			// calc returns the calculated report, which replaces rep, so the uncalculated
			// definition is not the one inserted.
			rep = e.calc();
			dc.insertReport("report1", rep);
			
			dc.execute();
			fos.close();
			System.out.println("execute finished.");
				
		} catch (Throwable x) {
			x.printStackTrace();
		}
	}
}
