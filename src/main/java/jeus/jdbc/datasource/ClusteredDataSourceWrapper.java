/*
 * Exposes a cluster connection pool as a JEUSDataSource by passing each connection request and log
 * or timeout setting straight to that pool. The shareable flag given at construction is added to
 * both getConnection calls. The raw XA connection and delegate datasource hooks return null, and
 * null-transaction handling is reported as false. Callers therefore get no XA connection or
 * delegate datasource through this wrapper, only pooled connections.
 */
package jeus.jdbc.datasource;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;
import javax.sql.XAConnection;

import jeus.jdbc.JEUSDataSource;
import jeus.jdbc.connectionpool.ClusterConnectionPool;
import jeus.server.resource.ResourceAuthenticationType;

/**
 * clustered-datasource wrapper
 * 
 */
public class ClusteredDataSourceWrapper implements JEUSDataSource {
	private final ClusterConnectionPool clusteredPool;
	private final boolean shareable;
	private final ResourceAuthenticationType resAuthType;

	public ClusteredDataSourceWrapper(final ClusterConnectionPool clusteredPool, final boolean shareable,
			final ResourceAuthenticationType resAuthType) {
		this.clusteredPool = clusteredPool;
		this.shareable = shareable;
		this.resAuthType = resAuthType;
	}

	/**
	 * Package-private, so only classes in this package can reach the cluster pool behind the
	 * wrapper.
	 */
	ClusterConnectionPool getConnectionPool() {
		return clusteredPool;
	}

	@Override
	public Connection getConnection() throws SQLException {
		// The no-argument form passes null for both user and password and leaves the choice of
		// login to the pool.
		return clusteredPool.getConnection(null, null, shareable);
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		return clusteredPool.getConnection(username, password, shareable);
	}

	@Override
	public PrintWriter getLogWriter() throws SQLException {
		return clusteredPool.getLogWriter();
	}

	@Override
	public void setLogWriter(PrintWriter out) throws SQLException {
		clusteredPool.setLogWriter(out);
	}

	@Override
	public void setLoginTimeout(int seconds) throws SQLException {
		clusteredPool.setLoginTimeout(seconds);
	}

	@Override
	public int getLoginTimeout() throws SQLException {
		return clusteredPool.getLoginTimeout();
	}

	/*
	 * implemented methods for JEUSDataSource
	 */

	@Override
	public int getType() {
		return clusteredPool.getType();
	}

	@Override
	public String getDriverVendorName() {
		return clusteredPool.getDriverVendorName();
	}

	@Override
	public boolean isHandleNullTransaction() {
		// A fixed false, not a value asked from the cluster pool as the single-pool wrapper does.
		return false;
	}

	@Override
	public XAConnection getRawXAConnection() throws SQLException {
		// Always null here, so any caller that goes through JEUSDataSource must cope with a null
		// XA connection.
		return null;
	}

    @Override
	public void closeRawXAConnection(XAConnection con, boolean abnormalClose) throws SQLException {
	}

    @Override
	public DataSource getDelegateDataSource() {
		return null;
	}

	/**
	 * If the export name is jdbc/cl, the result is jdbc/cl;list=[ followed by the datasource
	 * list's own string form, then ], shareable=true when the flag is set.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer(64);
		strBuf.append(clusteredPool.getExportName());
		strBuf.append(";list=[");
		strBuf.append(clusteredPool.getDataSourceList());
		strBuf.append("], shareable=");
		strBuf.append(shareable);

		return strBuf.toString();
	}

}
