// Stand-in of the host's report designer: its global values (open report, main window, datasets).
package com.raqsoft.report.ide;

import com.raqsoft.report.base.tool.GM;
import com.raqsoft.report.base.tool.GV;
import com.raqsoft.report.ide.custom.IPanelDataSet;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.IReport;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class GVIde {
	public static IReport reportEditor;
	public static HashMap<String, Object> locPresetCells = new HashMap<String, Object>();
	public static HashMap<String, Object> cssStyleManager = new HashMap<String, Object>();
	public static ToolBarProperty toolBarProperty = new ToolBarProperty();
	public static IPanelDataSet dataset;
	private static RPX frameMain;

	public static RPX getFrameMain() {
		if (frameMain == null) {
			frameMain = new RPX();
			frameMain.setVisible(true);
		}
		return frameMain;
	}

	// 数据集及其列：每个数据源的表及其列（结果集随连接关闭；两个开关本替身不用）
	public static Map<String, Vector<String>> getDataSetCols(boolean b1, boolean b2) {
		Map<String, Vector<String>> map = new LinkedHashMap<String, Vector<String>>();
		Context ctx = GV.prepareContext();
		for (int i = 0; GV.dsModel != null && i < GV.dsModel.size(); i++) {
			try (Connection con = ctx.getConnectionFactory(GV.dsModel.get(i).getName()).getConnection()) {
				DatabaseMetaData md = con.getMetaData();
				ResultSet ts = md.getTables(null, null, "%", new String[] { "TABLE" });
				while (ts.next()) {
					Vector<String> cols = new Vector<String>();
					ResultSet cs = md.getColumns(ts.getString(1), ts.getString(2), ts.getString(3), "%");
					while (cs.next())
						cols.add(cs.getString("COLUMN_NAME"));
					map.put(ts.getString(3), cols);
				}
			} catch (Exception e) {
				GM.showException(e);
			}
		}
		return map;
	}
}
