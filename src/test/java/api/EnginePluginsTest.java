package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raqsoft.common.ReportError;
import com.raqsoft.report.dataset.ColInfoBase;
import com.raqsoft.report.dataset.DataSet;
import com.raqsoft.report.dataset.Row;
import com.raqsoft.report.model.ReportDefine2;
import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.model.expression.Function;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.CustomDataSetConfig;
import com.raqsoft.report.usermodel.DataSourceConfig;
import com.raqsoft.report.usermodel.Engine;
import com.raqsoft.report.usermodel.IConnectionFactory;
import com.raqsoft.report.usermodel.IReport;
import com.scudata.common.ByteMap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 引擎插件，数据库为内存中的演示库
 */
public class EnginePluginsTest {
	static final String DB = "jdbc:hsqldb:mem:demo";

	@BeforeClass
	public static void loadDemo() throws Exception {
		String sql = new String(EnginePluginsTest.class.getResourceAsStream("/demo.sql").readAllBytes(),
				StandardCharsets.UTF_8);
		Connection con = DriverManager.getConnection(DB, "sa", "");
		for (String st : sql.split(";"))
			if (st.trim().length() > 0)
				con.createStatement().execute(st);
	}

	static Context context() {
		Context ctx = new Context();
		ctx.setDefDataSourceName("demo");
		ctx.setDataSourceConfig("demo", new DataSourceConfig(13, false, "UTF-8", "UTF-8", false));
		ctx.setConnectionFactory("demo", new IConnectionFactory() {
			public Connection getConnection() throws Exception {
				return DriverManager.getConnection(DB, "sa", "");
			}
		});
		return ctx;
	}

	static Object call(Function f, Context ctx, String param) {
		f.setParameter(ctx, param);
		return f.calculate(ctx);
	}

	static void assertError(Function f, Context ctx, String param, String message) {
		try {
			call(f, ctx, param);
			fail();
		} catch (ReportError e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	static DataSet orders() {
		DataSet ds = new DataSet(3, 2, "ds1");
		for (String name : new String[] { "ID", "FEE" }) {
			ColInfoBase ci = new ColInfoBase();
			ci.setColName(name);
			ds.addColInfo(ci);
		}
		Object[][] data = { { 10797, 33.35 }, { 10800, 257.26 }, { 10802, 137.44 } };
		for (Object[] d : data) {
			Row row = ds.addRow();
			row.setData(1, d[0]);
			row.setData(2, d[1]);
		}
		return ds;
	}

	static Row max(DataSet ds, String param) {
		DSMax f = new DSMax();
		f.setParameter(context(), param);
		f.setDataSet(ds);
		return (Row) f.calculate(context());
	}

	@Test
	public void dsMaxGivesTheRowWithTheGreatestValue() {
		Row row = max(orders(), "FEE");
		assertEquals(10800, row.getData(1));
		assertEquals(257.26, row.getValue());
	}

	@Test
	public void dsMaxFilterRootAndSingleRow() {
		DataSet ds = orders();
		assertEquals(10802, max(ds, "FEE,ID>10800").getData(1));
		ds.setCurrent(ds.getRootGroup().filter(new Expression(null, "ID<10800"), context(), null));
		assertEquals(10797, max(ds, "FEE,,false").getData(1));
		assertEquals(10800, max(ds, "FEE,,true").getData(1));
		Row first = ds.getRootGroup().getRow(0);
		ds.setCurrent(first);
		assertSame(first, max(ds, "FEE"));
		assertEquals(33.35, first.getValue());
		assertSame(ds.getNullRow(), max(ds, "FEE,ID>10800"));
	}

	@Test
	public void dsMaxRefusesMissingOrWrongParams() {
		DSMax f = new DSMax();
		f.setDataSet(orders());
		assertError(f, context(), "", "缺少参数");
		assertError(f, context(), ",ID>1", "参数无效");
		assertError(f, context(), "FEE,,1", "参数类型错误");
	}

	@Test
	public void encryptEncodesAString() {
		String value = (String) call(new Encrypt(), context(), "\"密码abc\"");
		assertEquals("密码abc", new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8));
	}

	@Test
	public void encryptNullAndWrongParams() {
		Context ctx = context();
		ctx.setParamValue("n", null);
		assertNull(call(new Encrypt(), ctx, "n"));
		assertError(new Encrypt(), ctx, "5", "参数类型错误");
		assertError(new Encrypt(), ctx, "\"a\",\"b\"", "参数无效");
		assertError(new Encrypt(), ctx, null, "参数列表不能为空");
	}

	@Test
	public void queryGivesOneValueAListOrNull() {
		assertEquals("王伟", call(new Query(), context(), "\"select 名字 from 雇员 where 雇员ID=?\",2"));
		assertEquals(Arrays.asList(4, 5), call(new Query(), context(), "\"select 雇员ID from 雇员 where 雇员ID>?\",3"));
		assertNull(call(new Query(), context(), "\"select 名字 from 雇员 where 雇员ID=?\",9"));
	}

	@Test
	public void queryErrors() {
		Context ctx = context();
		assertError(new Query(), ctx, null, "缺少参数");
		assertError(new Query(), ctx, "5", "参数类型错误");
		ctx.setDefDataSourceName("other");
		assertError(new Query(), ctx, "\"select 1 from 雇员\"", "数据源other没有连接");
	}

	@Test
	public void myDataSetBuildsItsRows() {
		Context ctx = context();
		ctx.setParamValue("arg1", 7);
		CustomDataSetConfig cdsc = new CustomDataSetConfig();
		cdsc.setArgNames(new String[] { "intValue", "expValue" });
		cdsc.setArgValues(new String[] { "5", "@arg1" });
		DataSet ds = new MyDataSet().createDataSet(ctx, cdsc, false);
		assertEquals("ds2", ds.getName());
		assertEquals(100, ds.getRootGroup().getRowCount());
		assertEquals("C99", ds.getRootGroup().getRow(99).getData(3));
	}

	@Test
	public void myDmDataSetMapsDfxPathToTheScript() throws Exception {
		ProgramsTest.write("x.dfx", "=1");
		CustomDataSetConfig cdsc = new CustomDataSetConfig();
		cdsc.setName("ds3");
		cdsc.setArgNames(new String[] { "a", "dfxPath", "b" });
		cdsc.setArgValues(new String[] { "1", "x.dfx", "\"t\"" });
		DataSet ds = new MyDmDataSet().createDataSet(context(), cdsc, false);
		assertEquals("ds3", ds.getName());
		assertEquals(2, ds.getColCount());
		assertEquals(1L, ds.getRootGroup().getRow(0).getData(1));
		assertEquals("t", ds.getRootGroup().getRow(0).getData(2));
		cdsc.setArgValues(new String[] { "1", "missing.dfx", "2" });
		assertNull(new MyDmDataSet().createDataSet(context(), cdsc, false));
	}

	@Test
	public void filterKeepsIdsAbove10800() {
		assertTrue(new datasetFiltertest().filter(new Object[] { 10801, "a" }));
		assertFalse(new datasetFiltertest().filter(new Object[] { "10800", "b" }));
	}

	@Test
	public void customGraphDrawsInTheGivenColours() {
		customgraph g = new customgraph();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("Color", Arrays.asList(0xff0000, 0x00ff00, 0x0000ff));
		params.put("x", 10);
		params.put("y", 20);
		g.setParams(params);
		g.setWidth(100);
		g.setHeight(60);
		BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		g.draw(img.createGraphics(), new StringBuffer());
		assertEquals(Color.red.getRGB(), img.getRGB(10, 20));
		assertEquals(Color.red.getRGB(), img.getRGB(60, 50));
		assertEquals(Color.blue.getRGB(), img.getRGB(125, 100));

		params.remove("Color"); // 未设颜色：黑色
		g = new customgraph();
		g.setParams(params);
		Graphics2D white = img.createGraphics();
		white.setBackground(Color.white);
		white.clearRect(0, 0, 200, 200);
		g.draw(white, new StringBuffer());
		assertEquals(Color.black.getRGB(), img.getRGB(125, 100));
	}

	@Test
	public void checkerRefusesDisabledCharacters() {
		DisabledCharChecker c = new DisabledCharChecker();
		assertTrue(c.check("p", "abc"));
		assertFalse(c.check("p", "a(b"));
		assertEquals("Sorry,校验未通过，p参数中含有以下字符：(", c.getCause());
		assertEquals("校验未通过!", c.getCause());
		c.setDisabledChars("b");
		assertTrue(c.check("p", "a("));
		assertFalse(c.check("p", "ab"));
	}

	@Test
	public void letterSpacingBranches() {
		LetterSpacing s = new LetterSpacing();
		assertEquals(0, s.calc(0, "宋体", 11, 80));
		assertEquals(0, s.calc(0, "黑体", 12, 80));
		assertEquals(-1, s.calc(0, "黑体", 11, 80));
		assertEquals(0, s.calc(1, "黑体", 11, 80));
	}

	@Test
	public void listenerTimesTheCalculation() {
		final ReportDefine2 rd = new ReportDefine2(1, 1);
		ByteMap exp = new ByteMap();
		exp.put((byte) 40, "@a>1");
		rd.getCell(1, 1).setExpMap(exp);
		final Context ctx = context();
		ctx.setParamValue("a", 2);
		final IReport[] result = new IReport[1];
		String out = ProgramsTest.run(new Runnable() {
			public void run() {
				CalculateListener l = new CalculateListener();
				l.beforeCalc(ctx, rd);
				result[0] = new Engine(rd, ctx).calc();
				l.afterCalc(ctx, result[0]);
			}
		});
		assertTrue(out, out.startsWith("time："));
		assertEquals(true, result[0].getCell(1, 1).getValue());
	}
}
