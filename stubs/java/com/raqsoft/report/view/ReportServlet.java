// Stand-in of the host's web part: registers a JDBC data source in the init context.
package com.raqsoft.report.view;

import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.DataSourceConfig;
import com.raqsoft.report.usermodel.IConnectionFactory;

import java.sql.Connection;
import java.sql.DriverManager;

public class ReportServlet {
	public static void setJDBCDataSource(String name, final String url, final String driver, final String user,
			final String password, String dbCharset, String clientCharset, int dbType, boolean needTranContent,
			boolean needTranSentence) {
		Context ctx = Context.getInitCtx();
		if (ctx == null) {
			ctx = new Context();
			Context.setInitCtx(ctx);
		}
		ctx.setConnectionFactory(name, new IConnectionFactory() {
			public Connection getConnection() throws Exception {
				Class.forName(driver);
				return DriverManager.getConnection(url, user, password);
			}
		});
		ctx.setDataSourceConfig(name, new DataSourceConfig(dbType, needTranContent, dbCharset, clientCharset,
				needTranSentence));
	}
}
