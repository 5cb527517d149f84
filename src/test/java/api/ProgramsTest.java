package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.model.engine.ExtCellSet;
import com.raqsoft.report.usermodel.SQLDataSetConfig;
import com.raqsoft.report.util.ReportUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 程序及授权检查，在target/下运行
 */
public class ProgramsTest {
	@BeforeClass
	public static void createReport() {
		CustomReport.main(new String[0]);
	}

	static File write(String path, String text) throws Exception {
		File f = new File(path);
		f.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	static void copyReport(String path) throws Exception {
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		Files.copy(new File("E:/test.rpx").toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * 运行程序，返回其标准输出
	 */
	static String run(Runnable program) {
		PrintStream old = System.out;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bos, true));
		try {
			program.run();
		} finally {
			System.setOut(old);
		}
		return bos.toString();
	}

	@Test
	public void customReportWritesItsDefinition() throws Exception {
		ReportDefine rd = (ReportDefine) ReportUtils.read("E:/test.rpx");
		assertEquals(3, rd.getRowCount());
		assertEquals("雇员信息列表", rd.getCell(1, 1).getValue());
		assertEquals("职务", rd.getCell(2, 3).getValue());
		assertEquals("ds1.名字", rd.getCell(3, 2).getExpMap().get((byte) 40));
		assertEquals("arg3", rd.getParamMetaData().getParam(2).getParamName());
		SQLDataSetConfig sdc = (SQLDataSetConfig) rd.getDataSetMetaData().getDataSetConfig(0);
		assertEquals("ds1", sdc.getName());
		assertTrue(sdc.getSQL().startsWith("SELECT 雇员.雇员ID,雇员.名字,雇员.职务 FROM 雇员"));
		assertEquals("[(1,1)-(1,3)]", rd.getMergedAreas().toString());
		assertEquals((byte) -96, rd.getRowCell(1).getRowType());
	}

	@Test
	public void rpxToJsonWritesEachReportsCells() throws Exception {
		copyReport("D:/Test/a.rpx");
		write("D:/Test/notes.txt", "not a report");
		RpxtoJsonTest.main(new String[0]);
		String json = new String(Files.readAllBytes(new File("D:/targetTest/a.json").toPath()), StandardCharsets.UTF_8);
		assertTrue(json, json.startsWith("[[\"雇员信息列表\",null,null],[\"雇员编号\",\"雇员名字\",\"职务\"]"));
		assertEquals(1, new File("D:/targetTest").list().length);
	}

	@Test
	public void paramTestPrintsTheSheetsParams() throws Exception {
		write("G:/raqsoft/report/web/webapps/demo/sg2", "empname=张三\nempgender=女\n");
		String out = run(new Runnable() {
			public void run() {
				MyParamTest.main(new String[0]);
			}
		});
		assertEquals("[empname, empgender]\n张三\n女\n{empname=张三, empgender=女}\n{\"empname\":\"张三\",\"empgender\":\"女\"}\n",
				out.replace("\r", ""));
	}

	@Test
	public void reportDatasetPrintsSourceAndRowCount() throws Exception {
		write("D:/raqsoft/report/web/webapps/demo/WEB-INF/raqsoftConfig.xml", "<config><DB name=\"esproc\" "
				+ "url=\"jdbc:esproc:local://\" driver=\"com.esproc.jdbc.InternalDriver\" user=\"\" password=\"\"/></config>");
		copyReport("d:/测试文件/3.rpx");
		String out = run(new Runnable() {
			public void run() {
				try {
					reportDataset.main(new String[0]);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		assertTrue(out, out.startsWith("====DBConfig[name=esproc, url=jdbc:esproc:local://"));
		assertTrue(out, out.endsWith("\n3"));
	}

	@Test
	public void licenceIsRefusedAndGatedProgramStops() throws Exception {
		write("D:/report.xml", "<license>any</license>");
		try {
			new CalculateReport().simple("D:/api/missing.rpx", "D:/report.xml");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("授权文件无效"));
		}
	}
}
