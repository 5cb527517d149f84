/*
 * Reads a report template, points its calculation context at an HSQLDB server database named demo,
 * adds a text watermark as the background and calculates the report; main then shows the result in
 * a Swing window. simple reads the license file first, and it closes the connection only after the
 * engine has finished calculating.
 */
package api;

import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.model.engine.ExtCellSet;
import com.raqsoft.report.usermodel.CSReport;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.DataSourceConfig;
import com.raqsoft.report.usermodel.Engine;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.util.ReportUtils;
import com.scudata.cellset.BackGraphConfig;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

import javax.swing.JFrame;

public class CalculateReport {
//	 读取和计算简单报表
	
    public IReport simple(String reportFile,String xml)throws Exception{      
	    ExtCellSet.readLicense(xml);        //初始化
        ReportDefine rd = (ReportDefine) ReportUtils.read(reportFile); //读入报告模板
        Context cxt = new Context();   		//创建计算上下文
        Connection con = null;
        try{
            Driver driver = (Driver)Class.forName("org.hsqldb.jdbcDriver").newInstance();
            DriverManager.registerDriver(driver);  //注册驱动
            con = DriverManager.getConnection(
                 "jdbc:hsqldb:hsql://localhost/demo", "sa", "");
        }catch(Exception e){
            // When loading the driver or connecting fails, only the stack trace is printed and con
            // stays null, so the context below is given a null connection and the close step is
            // skipped.
            e.printStackTrace();
        }
        cxt.setDefDataSourceName("demo");		//设置默认数据库
        cxt.setConnection("demo", con);         //设置默认数据库连接
        DataSourceConfig dsoc= new DataSourceConfig(2,true,"GBK","GBK",false);
        cxt.setDataSourceConfig("demo", dsoc);	//设置数据库配置项
        // Watermark settings: the text, the font, size 20, the text color, transparency 10 and
        // text gap 60; the byte codes for display mode, image source, type and mode are passed as
        // they stand.
        BackGraphConfig bgc = new BackGraphConfig();
        bgc.setDispMode ((byte) 0x0b);
        bgc.setImageSource ((byte)2);
        bgc.setType((byte) 0);
        bgc.setMode((byte)0x00);
        bgc.setValue("raqsoft水印文字");
        bgc.setFontName("黑体");
        bgc.setFontSize(20);
        bgc.setTextColor(165536);
        bgc.setTransparency(10);
        bgc.setTextGap(60);
        rd.setBackGraphConfig(bgc);
        Engine engine = new Engine(rd,cxt);        //创建计算引擎 
        IReport iReport = engine.calc();           //计算
        // The connection stays open through engine.calc(), which runs the data set queries, and is
        // closed only afterwards.
        if (con != null) {
            con.close();                           //计算完关闭连接
        }
        return iReport; 
	}

    public static void main(String[] args){
        String reportFile = "D:/api/wangge.rpx";
        String raqsoftlic = "D:/report.xml";
        CalculateReport calReport = new CalculateReport();
        try {
        	IReport iReport = calReport.simple(reportFile,raqsoftlic);
			// Wraps the calculated report in a CSReport and puts its display pane in a 600 by 400
			// frame at (200, 100); any Throwable from reading, calculating or showing is printed.
			CSReport csReport = new CSReport(iReport);
			JFrame jf = new JFrame("润乾报表");
			jf.getContentPane().add(csReport.getDisplayPane());
			jf.setSize(600, 400);
			jf.setLocation(200, 100);
			jf.show();
		} catch (Throwable ex) {
		    ex.printStackTrace();
		}
    }
}
