/*
 * Obtains JDBC connections from a DataSource that is looked up by JNDI name on first use and
 * cached for later calls.
 */
package jeus.security.util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DataSourceConnectionUtil implements DBRealmConnectionUtil {

	private String dsExportName;
	private DataSource ds;

	public DataSourceConnectionUtil(String dsExportName) {
		this.dsExportName = dsExportName;
	}

	public Connection getConnection() throws SQLException {
		// A failed lookup leaves ds null, so the next call retries; the NamingException becomes a
		// SQLException carrying only its message.
		if (ds == null) {
			try {
				InitialContext ic = new InitialContext();
				ds = (DataSource) ic.lookup(dsExportName);
			} catch (NamingException e) {
				throw new SQLException(e.getMessage());
			}
		}

		return ds.getConnection();
	}

	/**
	 * Null is ignored and any error on close is discarded.
	 */
	public void close(Connection conn) {
		if (conn != null) {
			try {
				conn.close();
			} catch (Throwable t) { }
		}
	}
}
