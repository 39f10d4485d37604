/*
 * Adapts one ConnectionPool to JEUSDataSource, and every call except the package getters is
 * forwarded to that pool. The shareable flag and authentication type are fixed at construction.
 * The flag is added to each getConnection call, and both values can be read by code in this
 * package. Unlike the cluster wrapper, raw XA connections, the delegate datasource and
 * null-transaction handling all come from the pool.
 */
package jeus.jdbc.datasource;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;
import javax.sql.XAConnection;

import jeus.jdbc.JEUSDataSource;
import jeus.jdbc.connectionpool.ConnectionPool;
import jeus.server.resource.ResourceAuthenticationType;

public class DataSourceWrapper implements JEUSDataSource {
	private final ConnectionPool connectionPool;
	private final boolean shareable;
	private final ResourceAuthenticationType resAuthType;

	public DataSourceWrapper(final ConnectionPool cp, final boolean shareable, final ResourceAuthenticationType resAuthType) {
		this.connectionPool = cp;
		this.shareable = shareable;
		this.resAuthType = resAuthType;
	}

	public ConnectionPool getConnectionPool() {
		return connectionPool;
	}

	/**
	 * Package-private getters let code in this package read the settings this wrapper was built
	 * with.
	 */
	boolean isShareable() {
		return shareable;
	}

	ResourceAuthenticationType getAuthenticationType() {
		return resAuthType;
	}

	@Override
	public Connection getConnection() throws SQLException {
		// Null user and password are passed on, so the pool decides which login the connection
		// uses.
		return connectionPool.getConnection(null, null, shareable);
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		return connectionPool.getConnection(username, password, shareable);
	}

	@Override
	public PrintWriter getLogWriter() throws SQLException {
		return connectionPool.getLogWriter();
	}

	@Override
	public void setLogWriter(PrintWriter out) throws SQLException {
		connectionPool.setLogWriter(out);
	}

	@Override
	public void setLoginTimeout(int seconds) throws SQLException {
		connectionPool.setLoginTimeout(seconds);
	}

	@Override
	public int getLoginTimeout() throws SQLException {
		return connectionPool.getLoginTimeout();
	}

	/*
	 * implemented methods for JEUSDataSource
	 */

	@Override
	public int getType() {
		// The JEUSDataSource name getType maps to the pool's getPoolType, since the two names
		// differ.
		return connectionPool.getPoolType();
	}

	@Override
	public String getDriverVendorName() {
		return connectionPool.getDriverVendorName();
	}

	@Override
	public XAConnection getRawXAConnection() throws SQLException {
		// A connection taken here goes back through closeRawXAConnection on the same wrapper, so
		// it returns to the pool it came from.
		return connectionPool.getRawXAConnection();
	}

    @Override
	public void closeRawXAConnection(XAConnection con, boolean abnormalClose) throws SQLException {
		// abnormalClose is handed to the pool unchanged.
		connectionPool.closeRawXAConnection(con, abnormalClose);
	}
	
    @Override
	public DataSource getDelegateDataSource() {
		return connectionPool.getDelegateDataSource();
	}

	@Override
	public boolean isHandleNullTransaction() {
		return connectionPool.isHandleNullTransaction();
	}

	/**
	 * An export name jdbc/ds with shareable false gives jdbc/ds;shareable=false. The size 32 is
	 * only the buffer's starting capacity, and the buffer grows to fit longer names.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer(32);
		strBuf.append(connectionPool.getExportName());
		strBuf.append(";shareable=");
		strBuf.append(shareable);

		return strBuf.toString();
	}

}
