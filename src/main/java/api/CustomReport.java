/*
 * Builds a three-by-three report definition entirely in code and writes it to disk as a report
 * file. The create method runs a fixed sequence: it reads the license and attaches print, export,
 * subreport, parameter and SQL dataset settings to the definition. It then fills the title, header
 * and data cells, draws borders on rows two and three, merges row one and finally writes the file.
 * The data cells read from dataset ds1, whose query takes its two date bounds from parameters arg1
 * and arg2, while arg3 is used in the first data cell's expression. Failures while reading the
 * license, merging or writing are printed and do not stop the method.
 */
package api;

import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.model.ReportDefine2;
import com.raqsoft.report.model.engine.ExtCellSet;
import com.raqsoft.report.usermodel.DataSetMetaData;
import com.raqsoft.report.usermodel.ExportConfig;
import com.raqsoft.report.usermodel.INormalCell;
import com.raqsoft.report.usermodel.IRowCell;
import com.raqsoft.report.usermodel.Param;
import com.raqsoft.report.usermodel.ParamMetaData;
import com.raqsoft.report.usermodel.PrintSetup;
import com.raqsoft.report.usermodel.SQLDataSetConfig;
import com.raqsoft.report.usermodel.SubReportConfig;
import com.raqsoft.report.usermodel.SubReportMetaData;
import com.raqsoft.report.util.ReportUtils;
import com.scudata.cellset.BackGraphConfig;
import com.scudata.common.Area;
import com.scudata.common.ByteMap;
import com.scudata.common.IByteMap;

/**
 * 编程建表示例
 *
 */
public class CustomReport {
	/**
	 * 创建报表
	 */
	public void create(){
		String licenseFile = "D:/report.xml";
		// If the license cannot be read the exception is only printed, and the remaining steps
		// still run.
		try {
			ExtCellSet.readLicense(licenseFile);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		//定义一个三行三列的报表
		ReportDefine rd = new ReportDefine2(3, 3);
		//设置报表提交状态
		rd.setSubmit((byte)0);

		//定义报表打印设置
		PrintSetup ps = new PrintSetup();
		ps.setBackGraphPrinted(false);
		ps.setPaper((short)9);
		rd.setPrintSetup(ps);
		
		ExportConfig expConfig = new ExportConfig();
		expConfig.setExcelHiddenColExported(false);
		rd.setExportConfig(expConfig);
		
		//定义报表底纹设置
		BackGraphConfig bgc = new BackGraphConfig();
		bgc.setDispMode((byte)11);
		
		//定义子报表设置
		SubReportMetaData subReport = new SubReportMetaData();
		// The subreport is registered under the name subReport1 and points at a report file on
		// disk, which is a different path from the one create writes at the end.
		SubReportConfig src=new SubReportConfig();
		src.setName("subReport1");
		src.setURLType((byte)1);
		src.setURL("D:/test.rpx");
		subReport.addSubReportConfig(src);
		rd.setSubReportMetaData(subReport);
		
		//定义报表参数设置
		ParamMetaData pmd = new ParamMetaData();
		// Parameter defaults are given as strings: arg1 and arg2 share one data type code and hold
		// date-form text, while arg3 uses another code and holds "10".
		Param param = new Param();
		param.setParamName("arg1");
		//设置参数数据类型
		param.setDataType((byte)8);
		//设置参数途径
		param.setParamType((byte)0);
		//设置参数默认值
		param.setValue("1958-01-01");
		
		Param param1 = new Param();
		param1.setParamName("arg2");
		param1.setDataType((byte)8);
		param1.setParamType((byte)0); 
		param1.setValue("1978-01-01");
		
		Param param2 = new Param();
		param2.setParamName("arg3");
		param2.setDataType((byte)1);
		param2.setParamType((byte)0); 
		param2.setValue("10");
		
		pmd.addParam(param);
		pmd.addParam(param1);
		pmd.addParam(param2);
		rd.setParamMetaData(pmd);
		
		//定义报表数据集
		DataSetMetaData dsmd = new DataSetMetaData();
		SQLDataSetConfig sdc = new SQLDataSetConfig();
		sdc.setName("ds1");
		sdc.setSQL("SELECT 雇员.雇员ID,雇员.名字,雇员.职务 FROM 雇员 " +
				"WHERE 雇员.出生日期 >? AND  雇员.出生日期 <?");
		// One parameter slot is added for each ? placeholder in the query, and the slots are bound
		// by position: index 0 takes the lower birth-date bound from arg1 and index 1 the upper
		// bound from arg2. With the defaults, the query selects employees born strictly between
		// the two default dates.
		sdc.addParam();
		sdc.addParam();
		sdc.setParamExp(0, "arg1");//第一个参数引用arg1
		sdc.setParamExp(1, "arg2");//第二个参数引用arg2
		dsmd.addDataSetConfig(sdc);
		rd.setDataSetMetaData(dsmd);

		//设置(1,1)位单元格
		INormalCell inc = rd.getCell(1, 1);
		inc.setValue("雇员信息列表");
		inc.setFontName("宋体");
		inc.setFontSize((short)18);
		inc.setForeColor(-16777063);
		inc.setHAlign((byte)-47);

		//设置(2,1)单元格
		INormalCell inc1 = rd.getCell(2, 1);
		inc1.setValue("雇员编号");
		inc1.setFontName("宋体");
		inc1.setFontSize((short)12);
		inc1.setForeColor(0xffffffff);
		inc1.setBackColor(-16777063);
		inc1.setHAlign((byte)-47);
		//设置(2,2)单元格
		INormalCell inc2 = rd.getCell(2, 2);
		inc2.setValue("雇员名字");
		inc2.setFontName("宋体");
		inc2.setFontSize((short)12);
		inc2.setForeColor(0xffffffff);
		inc2.setBackColor(-16777063);
		inc2.setHAlign((byte)-47);
		//设置(2,3)单元格
		INormalCell inc3 = rd.getCell(2, 3);
		inc3.setValue("职务");
		inc3.setFontName("宋体");
		inc3.setFontSize((short)12);
		inc3.setForeColor(0xffffffff);
		inc3.setBackColor(-16777063);
		inc3.setHAlign((byte)-47);

		//设置(3,1)单元格
		INormalCell inc4 = rd.getCell(3, 1);
		IByteMap map1 = new ByteMap();
		// The expression selects ds1 rows whose employee ID is below parameter arg3, which is 10
		// by default. The two cells to its right read the name and title fields of ds1.
		map1.put((byte)40,"ds1.select(雇员ID:-1,雇员ID<@arg3)");
		inc4.setExpMap(map1);
		inc4.setHAlign((byte)-47);
		//设置(3,2)单元格
		INormalCell inc5 = rd.getCell(3, 2);
		IByteMap map2 = new ByteMap();
		map2.put((byte)40,"ds1.名字");
		inc5.setExpMap(map2);
		inc5.setHAlign((byte)-47);
		//设置(3,3)单元格
		INormalCell inc6 = rd.getCell(3, 3);
		IByteMap map3 = new ByteMap();
		map3.put((byte)40,"ds1.职务");
		inc6.setExpMap(map3);
		inc6.setHAlign((byte)-47);

		//设置二三行边框格式
		for( int i = 2; i< 4; i++ ){
			for( int j = 1; j< 4; j++ ){
				rd.setBBColor( i, (short)j, -16763905 );
				rd.setBBStyle( i, (short)j, (byte)83 );
				rd.setBBWidth( i, (short)j, 0.75f );
				rd.setLBColor( i, (short)j, -16763905 );
				rd.setLBStyle( i, (short)j, (byte)83 );
				rd.setLBWidth( i, (short)j, 0.75f );
				rd.setRBColor( i, (short)j, -16763905 );
				rd.setRBStyle( i, (short)j, (byte)83 );
				rd.setRBWidth( i, (short)j, 0.75f );
				rd.setTBColor( i, (short)j, -16763905 );
				rd.setTBStyle( i, (short)j, (byte)83 );
				rd.setTBWidth( i, (short)j, 0.75f );
			}
		}
		//合并第一行单元格
		Area area = new Area(1, 1, 1, 3);
		try {
			ReportUtils.mergeReport(rd, area);
		}catch (Exception e1) {
			e1.printStackTrace();
		}

		//设置第一行行类型
		IRowCell rowcell = rd.getRowCell(1);
		rowcell.setRowType( (byte)-96 );
		
		//将报表保存到磁盘
		try {
			// The write is the last step, so the file holds every setting made above; an exception
			// here is printed and the method returns normally.
			ReportUtils.write("E:/test.rpx", rd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs create once on a fresh instance; the arguments are not read.
	 */
	public static void main(String[] args) {
		CustomReport cc = new CustomReport();
		cc.create();
	}
}
