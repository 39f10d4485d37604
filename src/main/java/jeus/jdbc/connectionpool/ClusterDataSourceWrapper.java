/*
 * Presents a ClusteredConnectionPool as a JEUSDataSource. Connection requests, log writer, login
 * timeout and identity queries are all forwarded to the pool. The wrapper itself adds only the
 * shareable flag and authentication type fixed at lookup. Raw XA connections and a delegate data
 * source are not offered, and these return null. Serialization goes through a
 * SerializableDataSourceFactory built from this wrapper.
 */
package jeus.jdbc.connectionpool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.sql.DataSource;
import javax.sql.XAConnection;

import jeus.ejb.io.IndirectlySerializable;
import jeus.ejb.io.SerializableObjectFactory;
import jeus.jdbc.JEUSDataSource;

/**
 * DataSource implementation for a cluster datasource.
 * 
 */
public class ClusterDataSourceWrapper implements JEUSDataSource,
		IndirectlySerializable {
	/**
	 * The same pool instance is shared by every wrapper ClusterDataSourceFactory creates for one
	 * id.
	 */
	private final ClusteredConnectionPool clusteredPool;
	private final boolean shareable;
	private final Resource.AuthenticationType resAuthType;

	public ClusterDataSourceWrapper(ClusteredConnectionPool pool,
			boolean shareable, Resource.AuthenticationType resAuthType) {
		this.clusteredPool = pool;
		this.shareable = shareable;
		this.resAuthType = resAuthType;
	}

	/**
	 * Package-private, so only classes in this package can reach the pool behind the data source.
	 */
	ClusteredConnectionPool getConnectionPool() {
		return clusteredPool;
	}

	public Connection getConnection() throws SQLException {
		// Null user and password request a connection without explicit credentials, using the
		// shareable flag fixed at lookup.
		return clusteredPool.getConnection(null, null, shareable);
	}

	public Connection getConnection(String username, String password)
			throws SQLException {
		return clusteredPool.getConnection(username, password, shareable);
	}

	/**
	 * The parameter hides the field, so the caller's flag replaces the lookup setting for this one
	 * request.
	 */
	public Connection getConnection(boolean shareable) throws SQLException {
		return clusteredPool.getConnection(null, null, shareable);
	}

	public Connection getConnection(String username, String password,
			boolean shareable) throws SQLException {
		return clusteredPool.getConnection(username, password, shareable);
	}

	public PrintWriter getLogWriter() throws SQLException {
		return clusteredPool.getLogWriter();
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		clusteredPool.setLogWriter(out);
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		clusteredPool.setLoginTimeout(seconds);
	}

	public int getLoginTimeout() throws SQLException {
		return clusteredPool.getLoginTimeout();
	}

    @Override
    public String getDataSourceId() {
        return clusteredPool.getDataSourceId();
    }

    @Override
    public int getType() {
        return clusteredPool.getType();
    }

    @Override
    public String getDriverVendorName() {
        return clusteredPool.getDriverVendorName();
    }

	/**
	 * Always false for a cluster data source.
	 */
	public boolean isHandleNullTransaction() {
		return false;
	}

	public SerializableObjectFactory getSerializableObjectFactory() {
		// The factory is given this wrapper, so serialization starts from the wrapper rather than
		// the pool.
		return new SerializableDataSourceFactory(this);
	}

	public XAConnection getRawXAConnection() throws SQLException {
		// not supported
		return null;
	}

	public void closeRawXAConnection(XAConnection con, boolean abnormalClose)
			throws SQLException {
		// not supported
	}

	public DataSource getDelegateDataSource() {
		return null;
	}

	@Override
	public String toString() {
		// For example, id ds1 with a data source list L and shareable true gives "ds1;list=[L],
		// shareable=true"; the capacity of 64 is only an initial size.
		StringBuffer strBuf = new StringBuffer(64);
		strBuf.append(clusteredPool.getDataSourceId());
		strBuf.append(";list=[");
		strBuf.append(clusteredPool.getDataSourceList());
		strBuf.append("], shareable=");
		strBuf.append(shareable);
		return strBuf.toString();
	}
	public long getCheckQueryPeriod(){
		return clusteredPool.getCheckQueryPeriod();
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		// Returns the jeus.jdbc java.util.logging logger instead of throwing.
		return Logger.getLogger("jeus.jdbc");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Only the wrapper itself can be unwrapped and the pool is never handed out; a mismatch
		// throws SQLException naming the requested interface.
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		throw new SQLException(this + " does not wrap " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// Uses the same instance test as unwrap, so the two always agree.
		return iface.isInstance(this);
	}
}
