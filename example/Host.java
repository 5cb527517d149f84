// Example that plays the host's part (engine and designer) for the plug-ins of package api, and starts the demo database.
import api.CalculateListener;
import api.CustomPanelDataSet;
import api.CustomServer;
import api.DSMax;
import api.Encrypt;
import api.LetterSpacing;
import api.MyCustomDataSetEditor;
import api.MyMenu;
import api.Query;
import api.customgraph;

import com.raqsoft.report.base.tool.GV;
import com.raqsoft.report.dataset.ColInfoBase;
import com.raqsoft.report.dataset.DataSet;
import com.raqsoft.report.dataset.IDataSetFactory;
import com.raqsoft.report.dataset.Row;
import com.raqsoft.report.ide.GVIde;
import com.raqsoft.report.ide.RPX;
import com.raqsoft.report.ide.base.ConfigOptions;
import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.model.expression.Function;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.CustomDataSetConfig;
import com.raqsoft.report.usermodel.DataSourceConfig;
import com.raqsoft.report.usermodel.IConnectionFactory;
import com.raqsoft.report.usermodel.IDataSetFilter;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.usermodel.IReportListener;
import com.raqsoft.report.usermodel.graph.ICustomGraph;
import com.raqsoft.report.util.IParamChecker;
import com.raqsoft.report.util.ReportUtils;
import com.scudata.ide.custom.FileInfo;
import com.scudata.ide.custom.Server;

import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

/**
 * 示例：代替引擎和设计器加载api包中的插件，并启动演示数据库
 */
public class Host {
	/**
	 * JDBC URL of the HSQLDB server that mode "db" starts; every other mode that reads data
	 * connects to it, so that server must already be running in another process.
	 */
	static final String DEMO = "jdbc:hsqldb:hsql://localhost/demo";

	/**
	 * Dispatches on the first argument, and every branch reads its arguments by fixed position.
	 * With no arguments the mode is the empty string, which matches no branch and prints the usage
	 * hint.
	 */
	public static void main(String[] a) throws Exception {
		String mode = a.length == 0 ? "" : a[0];
		if (mode.equals("db")) {
			org.hsqldb.server.Server server = new org.hsqldb.server.Server();
			server.setLogWriter(null);
			server.setDatabaseName(0, "demo");
			// The "mem:" path keeps the database only in memory, so its data ends with the process
			// and demo.sql is loaded again on each start.
			server.setDatabasePath(0, "mem:demo");
			server.start();
			Connection con = DriverManager.getConnection(DEMO, "sa", "");
			String sql = new String(Host.class.getResourceAsStream("/demo.sql").readAllBytes(), StandardCharsets.UTF_8);
			// Each statement is run on its own. Blank pieces, such as the text after the last
			// semicolon, are skipped.
			for (String st : sql.split(";"))
				if (st.trim().length() > 0)
					con.createStatement().execute(st);
			con.close();
			System.out.println("演示数据库已启动：" + DEMO);
		} else if (mode.equals("max")) {
			// max <sql> <参数> [当前行号]
			DataSet ds = query(a[1]);
			// The optional fourth argument is a 1-based row number turned into a 0-based index, so
			// "3" makes getRow(2) the current row.
			if (a.length > 3)
				ds.setCurrent(ds.getRootGroup().getRow(Integer.parseInt(a[3]) - 1));
			DSMax max = new DSMax();
			// The parameter text is set before the data set. Each context() call builds a new
			// Context, so setParameter and calculate get separate contexts.
			max.setParameter(context(), a[2]);
			max.setDataSet(ds);
			System.out.println(max.calculate(context()));
		} else if (mode.equals("encrypt")) {
			// Quoting makes the argument a string literal, so hello is passed as "hello".
			System.out.println(call(new Encrypt(), "\"" + a[1] + "\""));
		} else if (mode.equals("query")) {
			String param = "\"" + a[1] + "\"";
			for (int i = 2; i < a.length; i++)
				param += "," + (a[i].matches("-?\\d+") ? a[i] : "\"" + a[i] + "\"");
			System.out.println(call(new Query(), param));
		} else if (mode.equals("dataset")) {
			// dataset <工厂类> [名=值]...，@名=值为报表参数
			Context ctx = context();
			CustomDataSetConfig cdsc = new CustomDataSetConfig();
			cdsc.setName("ds1");
			cdsc.setFactoryClass(a[1]);
			ArrayList<String> names = new ArrayList<String>(), values = new ArrayList<String>();
			for (int i = 2; i < a.length; i++) {
				// The limit of 2 keeps later '=' signs in the value, so a=b=c gives name a and
				// value b=c. Each argument must contain '='.
				String[] nv = a[i].split("=", 2);
				// A leading "@" sets a report parameter in the context under the name without the
				// "@". Other pairs become factory arguments in their given order.
				if (nv[0].startsWith("@"))
					ctx.setParamValue(nv[0].substring(1), nv[1]);
				else {
					names.add(nv[0]);
					values.add(nv[1]);
				}
			}
			cdsc.setArgNames(names.toArray(new String[0]));
			cdsc.setArgValues(values.toArray(new String[0]));
			// The factory is loaded by reflection, so the named class needs a no-argument
			// constructor.
			IDataSetFactory f = (IDataSetFactory) Class.forName(cdsc.getFactoryClass()).getDeclaredConstructor().newInstance();
			DataSet ds = f.createDataSet(ctx, cdsc, false);
			// A null data set prints nothing. Otherwise the row count is printed, followed by at
			// most the first 10 rows.
			if (ds != null) {
				System.out.println(ds.getName() + "：" + ds.getRootGroup().getRowCount() + "行");
				for (int i = 0; i < Math.min(10, ds.getRootGroup().getRowCount()); i++)
					System.out.println(ds.getRootGroup().getRow(i));
			}
		} else if (mode.equals("filter")) {
			DataSet ds = query(a[1]);
			// The filter class is loaded by name, so this file compiles without a direct reference
			// to it.
			IDataSetFilter filter = (IDataSetFilter) Class.forName("api.datasetFiltertest").getDeclaredConstructor().newInstance();
			filter.setContext(context());
			filter.setDataSet(ds);
			for (int i = 0; i < ds.getRootGroup().getRowCount(); i++) {
				Row row = ds.getRootGroup().getRow(i);
				// Row data is indexed from 1, as in query(), while the array starts at 0, so
				// column c+1 goes into data[c].
				Object[] data = new Object[ds.getColCount()];
				for (int c = 0; c < data.length; c++)
					data[c] = row.getData(c + 1);
				if (filter.filter(data))
					System.out.println("保留：" + row);
			}
		} else if (mode.equals("graph")) {
			// graph <png> <宽> <高> <文字> <颜色1> <颜色2> <颜色3> <x> <y>
			int w = Integer.parseInt(a[2]), h = Integer.parseInt(a[3]);
			ICustomGraph graph = new customgraph();
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("customParams", a[4]);
			// Integer.decode accepts decimal as well as hex forms such as 0xFF0000 or #FF0000.
			params.put("Color", Arrays.asList(Integer.decode(a[5]), Integer.decode(a[6]), Integer.decode(a[7])));
			params.put("x", Integer.valueOf(a[8]));
			params.put("y", Integer.valueOf(a[9]));
			graph.setParams(params);
			graph.setWidth(w);
			graph.setHeight(h);
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setBackground(java.awt.Color.white);
			// A new TYPE_INT_RGB image starts black, so it is cleared to white before the graph
			// draws on it.
			g.clearRect(0, 0, w, h);
			graph.draw(g, new StringBuffer());
			ImageIO.write(img, "png", new File(a[1]));
			System.out.println("已画出：" + a[1]);
		} else if (mode.equals("check")) {
			IParamChecker checker = (IParamChecker) Class.forName("api.DisabledCharChecker").getDeclaredConstructor().newInstance();
			// A fourth argument replaces the disabled characters. Otherwise they stay as the
			// checker sets them.
			if (a.length > 3)
				checker.setDisabledChars(a[3]);
			// On failure the checker's own cause text is printed instead of the pass message.
			System.out.println(checker.check(a[1], a[2]) ? "通过" : checker.getCause());
		} else if (mode.equals("spacing")) {
			// The first, third and fourth arguments are parsed as ints, and the second is passed
			// as text.
			System.out.println(new LetterSpacing().calc(Integer.parseInt(a[1]), a[2], Integer.parseInt(a[3]),
					Integer.parseInt(a[4])));
		} else if (mode.equals("calc")) {
			Context ctx = context();
			ReportDefine rd = (ReportDefine) ReportUtils.read(a[1]);
			IReportListener listener = new CalculateListener();
			// beforeCalc runs before the Engine is built from rd, so any change it makes to rd or
			// ctx is used by calc(). afterCalc then sees the finished report.
			listener.beforeCalc(ctx, rd);
			IReport report = new com.raqsoft.report.usermodel.Engine(rd, ctx).calc();
			listener.afterCalc(ctx, report);
			// Rows and columns are 1-based. Each row is printed tab-separated, with a trailing
			// tab.
			for (int r = 1; r <= report.getRowCount(); r++) {
				String line = "";
				for (int c = 1; c <= report.getColCount(); c++)
					line += report.getCell(r, c).getValue() + "\t";
				System.out.println(line);
			}
		} else if (mode.equals("server")) {
			server(a);
		} else if (mode.equals("designer")) {
			RPX frame = GVIde.getFrameMain();
			// The frame is stored in GV.appFrame before the configuration and data sources are
			// loaded.
			GV.appFrame = frame;
			ConfigOptions.load();
			RPX.loadDataSources();
			CustomPanelDataSet panel = new CustomPanelDataSet();
			// The panel is registered as GVIde.dataset and then filled with the columns returned
			// by getDataSetCols(true, false).
			GVIde.dataset = panel;
			panel.refresh(GVIde.getDataSetCols(true, false));
			JMenuBar bar = new JMenuBar();
			JMenu menu = new JMenu("文件");
			MyMenu open = new MyMenu();
			open.putValue(Action.NAME, "打开报表");
			menu.add(open);
			bar.add(menu);
			frame.setJMenuBar(bar);
			frame.getContentPane().add(panel.getComponent(), BorderLayout.WEST);
			frame.setVisible(true);
		} else if (mode.equals("editor")) {
			// editor [工厂类] [名=值]...
			CustomDataSetConfig cdsc = new CustomDataSetConfig();
			// With no factory argument the class name is the empty string, and no argument names
			// or values are set.
			cdsc.setFactoryClass(a.length > 1 ? a[1] : "");
			if (a.length > 2) {
				String[] names = new String[a.length - 2], values = new String[a.length - 2];
				for (int i = 2; i < a.length; i++) {
					names[i - 2] = a[i].split("=", 2)[0];
					// As in the dataset mode, each argument must contain '=', and the limit of 2
					// keeps later '=' signs in the value.
					values[i - 2] = a[i].split("=", 2)[1];
				}
				cdsc.setArgNames(names);
				cdsc.setArgValues(values);
			}
			MyCustomDataSetEditor editor = new MyCustomDataSetEditor();
			editor.setDataSetConfig(cdsc);
			editor.setVisible(true);
			// The configuration is printed only when the dialog closes with OK. System.exit then
			// ends the process, including Swing's threads.
			if (editor.getOption() == JOptionPane.OK_OPTION) {
				cdsc = (CustomDataSetConfig) editor.getDataSetConfig();
				System.out.println(cdsc.getFactoryClass() + " " + Arrays.toString(cdsc.getArgNames()) + " "
						+ Arrays.toString(cdsc.getArgValue()));
			}
			System.exit(0);
		} else {
			System.out.println("用法见README.md");
		}
	}

	/**
	 * 引擎的上下文：默认数据源demo，由连接工厂给出连接
	 */
	static Context context() {
		// Builds a new context on each call, with "demo" as the default data source. Its
		// connection factory opens a new connection every time getConnection is called.
		Context ctx = new Context();
		ctx.setDefDataSourceName("demo");
		ctx.setDataSourceConfig("demo", new DataSourceConfig(13, false, "UTF-8", "UTF-8", false));
		ctx.setConnectionFactory("demo", new IConnectionFactory() {
			public Connection getConnection() throws Exception {
				return DriverManager.getConnection(DEMO, "sa", "");
			}
		});
		return ctx;
	}

	/**
	 * The parameter text is parsed and then evaluated against the same context.
	 */
	static Object call(Function f, String param) {
		Context ctx = context();
		f.setParameter(ctx, param);
		return f.calculate(ctx);
	}

	/**
	 * Reads the whole result set into memory, then closes the connection. Column names come from
	 * getColumnLabel, so SQL aliases become the data set's column names.
	 */
	static DataSet query(String sql) throws Exception {
		Connection con = DriverManager.getConnection(DEMO, "sa", "");
		ResultSet rs = con.createStatement().executeQuery(sql);
		ResultSetMetaData md = rs.getMetaData();
		DataSet ds = new DataSet(16, md.getColumnCount(), "ds1");
		for (int i = 1; i <= md.getColumnCount(); i++) {
			ColInfoBase ci = new ColInfoBase();
			ci.setColName(md.getColumnLabel(i));
			ds.addColInfo(ci);
		}
		while (rs.next()) {
			Row row = ds.addRow();
			for (int i = 1; i <= md.getColumnCount(); i++)
				row.setData(i, rs.getObject(i));
		}
		con.close();
		return ds;
	}

	/**
	 * server <根目录> <用户> <密码> list [目录] | open <文件> | save <文件> <文字> | upload <本地文件> <文件> | sources | logout
	 */
	static void server(String[] a) throws Exception {
		Server s = new CustomServer();
		s.setName("custom");
		s.setUrl(a[1]);
		// A failed login prints a message and returns before any command runs.
		if (!s.login(a[2], a[3])) {
			System.out.println("登录失败");
			return;
		}
		String cmd = a[4];
		if (cmd.equals("list")) {
			// The directory argument is optional and is passed as null when omitted.
			for (FileInfo fi : s.listFiles(a.length > 5 ? a[5] : null))
				System.out.println(fi);
		} else if (cmd.equals("open")) {
			// The whole file is read and decoded as UTF-8 text.
			System.out.println(new String(s.open(a[5]).readAllBytes(), StandardCharsets.UTF_8));
		} else if (cmd.equals("save")) {
			// "save" stores the given text as UTF-8 bytes. "upload" takes the local file first and
			// the target name second.
			s.save(a[5], a[6].getBytes(StandardCharsets.UTF_8));
		} else if (cmd.equals("upload")) {
			s.save(a[6], new File(a[5]));
		} else if (cmd.equals("sources")) {
			System.out.println(s.getDBConfigList());
		} else if (cmd.equals("logout")) {
			s.logout();
			// Prints the login state after logout, so the effect of logout can be seen.
			System.out.println(s.isLogin());
		}
	}
}
