// Stand-in of the host's report designer: the main window, its data sources and the esProc set-up.
package com.raqsoft.report.ide;

import com.raqsoft.report.base.tool.ConfigUtilReport;
import com.raqsoft.report.base.tool.GM;
import com.raqsoft.report.base.tool.GV;
import com.raqsoft.report.ide.base.ConfigOptions;
import com.raqsoft.report.ide.base.DataSourceListModel;
import com.raqsoft.report.usermodel.CSReport;
import com.raqsoft.report.util.ReportUtils;
import com.scudata.common.DBConfig;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Driver;
import java.sql.DriverManager;

import javax.swing.JFrame;

public class RPX extends JFrame {
	private static final String TITLE = "润乾报表设计器";

	public RPX() {
		super(TITLE); // 内容面板默认即BorderLayout
		setSize(800, 600);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public void openSheetFile(String path) {
		try {
			GVIde.reportEditor = ReportUtils.read(path);
			Component old = ((BorderLayout) getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
			if (old != null)
				getContentPane().remove(old);
			getContentPane().add(new CSReport(GVIde.reportEditor).getDisplayPane(), BorderLayout.CENTER);
			setTitle(TITLE + " - " + path);
			revalidate();
			repaint();
		} catch (Exception e) {
			GM.showException(e);
		}
	}

	public static void loadDataSources() throws Exception {
		if (GV.dsModel == null)
			GV.dsModel = new DataSourceListModel();
		GV.dsModel.clear();
		InputStream is = new FileInputStream(new File(ConfigOptions.reportHome, "config/raqsoftConfig.xml"));
		try {
			for (DBConfig dbc : ConfigUtilReport.load(is, false))
				GV.dsModel.addElement(dbc);
		} finally {
			is.close();
		}
	}

	// esProc是否已装好：能否加载并登记其JDBC驱动
	public static boolean loadEsproc() {
		try {
			DriverManager.registerDriver((Driver) Class.forName("com.esproc.jdbc.InternalDriver")
					.getDeclaredConstructor().newInstance());
			return true;
		} catch (Throwable t) {
			return false;
		}
	}
}
