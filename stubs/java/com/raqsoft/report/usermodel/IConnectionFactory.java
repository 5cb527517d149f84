// Stand-in of the host's report engine: what gives a data source's connections.
package com.raqsoft.report.usermodel;

import java.sql.Connection;

public interface IConnectionFactory {
	Connection getConnection() throws Exception;
}
