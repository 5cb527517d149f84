// Stand-in of the host's report designer: its global values and the context of its data sources.
package com.raqsoft.report.base.tool;

import com.raqsoft.report.ide.base.DataSourceListModel;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.IConnectionFactory;
import com.scudata.common.DBConfig;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JFrame;

public class GV {
	public static JFrame appFrame;
	public static String fileExtNames = "rpx";
	public static DataSourceListModel dsModel;

	// 表达式中的列名：不是标识符时用'...'括起
	public static String tildeColName(String dsName, String operation, String colName) {
		return colName.matches("[\\p{L}_][\\p{L}\\p{N}_]*") ? colName : "'" + colName + "'";
	}

	public static Context prepareContext() {
		Context ctx = new Context();
		for (int i = 0; dsModel != null && i < dsModel.size(); i++) {
			final DBConfig dbc = dsModel.get(i);
			ctx.setConnectionFactory(dbc.getName(), new IConnectionFactory() {
				public Connection getConnection() throws Exception {
					if (GM.isValidString(dbc.getDriver()))
						Class.forName(dbc.getDriver());
					return DriverManager.getConnection(dbc.getUrl(), dbc.getUser(), dbc.getPassword());
				}
			});
		}
		return ctx;
	}
}
