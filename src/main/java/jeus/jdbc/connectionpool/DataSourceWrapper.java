/*
 * Application-facing DataSource that passes every call to one ConnectionPoolImpl, carrying a
 * shareable flag and resource authentication type fixed at construction. The getConnection
 * overloads without a boolean use the bound flag, while the boolean overloads let the caller
 * choose per call. Configuration getters read the pool's ConnectionPoolInfo, and serialization
 * goes through a SerializableDataSourceFactory. unwrap and isWrapperFor match only types this
 * wrapper itself is an instance of.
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
 * Wrapper class for ConnectionPool.
 * It is implemented JEUSDataSource and provide DataSource interface for user
 */
public class DataSourceWrapper implements JEUSDataSource, IndirectlySerializable
{
	private final ConnectionPoolImpl connectionPool;
	private final boolean shareable;
	private final Resource.AuthenticationType resAuthType;
	
	public DataSourceWrapper(ConnectionPoolImpl cp, boolean shareable, Resource.AuthenticationType resAuthType) {
		connectionPool = cp;
		this.shareable = shareable;
		this.resAuthType = resAuthType;
	}

	public ConnectionPoolImpl getConnectionPool() {
		return connectionPool;
	}

	boolean isShareable () {
		return shareable;
	}
	
	Resource.AuthenticationType getAuthenticationType() {
		return resAuthType;
	}

    public Connection getConnection() throws SQLException {
    	// Passes null credentials together with the shareable flag fixed at construction.
    	return connectionPool.getConnection(null, null, shareable);
    }

    public Connection getConnection(String username, String password) throws SQLException {
    	return connectionPool.getConnection(username, password, shareable);
    }
    
    /**
     * The parameter shadows the field, so the caller's value replaces the bound flag for this call
     * only.
     */
    public Connection getConnection(boolean shareable) throws SQLException {
        return connectionPool.getConnection(null, null, shareable);
    }
    
    public Connection getConnection(String username, String password, boolean shareable) throws SQLException {
    	return connectionPool.getConnection(username, password, shareable);
    }

    public PrintWriter getLogWriter() throws SQLException {
        return connectionPool.getLogWriter();
    }

    public void setLogWriter(PrintWriter out) throws SQLException {
        connectionPool.setLogWriter(out);
    }

    public void setLoginTimeout(int seconds) throws SQLException {
        connectionPool.setLoginTimeout(seconds);
    }

    public int getLoginTimeout() throws SQLException {
        return connectionPool.getLoginTimeout();
    }
    
    public boolean isFailed() {
        return connectionPool.isFailed();
    }
	
    public int getType() {
        return connectionPool.getType();
    }

	public String getDriverVendorName() {
		return connectionPool.getDriverVendorName();
	}
	
	public XAConnection getRawXAConnection() throws SQLException {
		return connectionPool.getRawXAConnection();
	}

	public void closeRawXAConnection(XAConnection con, boolean abnormalClose)
	throws SQLException {
		connectionPool.closeRawXAConnection(con, abnormalClose);
	}
	
	public DataSource getDelegateDataSource() {
		return connectionPool.getNonTxDelegatedDataSource();
	}
	
	public boolean isHandleNullTransaction() {
		return connectionPool.isHandleNullTransaction();
	}

	/**
	 * @return serializable object factory to replace the DataSourceWrapper
	 */
	public SerializableObjectFactory getSerializableObjectFactory() {
		// Serialization goes through this factory, which is built from this wrapper, rather than
		// through the wrapper's own fields.
		return new SerializableDataSourceFactory(this);
	}

	@Override
	public String toString() {
		// Example: a pool with id ds1 and shareable true gives "ds1;shareable=true".
		StringBuffer strBuf = new StringBuffer(32);
		strBuf.append(connectionPool.getDataSourceId());
		strBuf.append(";shareable=").append(shareable);
		return strBuf.toString();
	}

	public int getCurrentPoolSize() {
		return connectionPool.getCurrentPoolSize();
	}

	public int getNumOfIdleConnections()
	{
		// Current value of the pool's free-pool statistic, narrowed from long to int.
		return (int) connectionPool.getFreePoolSizeStatistic().getCurrent();
	}
	
	public int getMinimumPoolSize()
	{
		return connectionPool.getConnectionPoolInfo().getMinPoolSize();
	}
	
	public int getMaximumPoolSize()
	{
		return connectionPool.getConnectionPoolInfo().getMaxPoolSize();
	}
	
	public int getIncrementStep()
	{
		return connectionPool.getConnectionPoolInfo().getIncreaseStep();
	}
	
	public int getMaxUseCountOfConnection()
	{
		return connectionPool.getConnectionPoolInfo().getMaxUseCount();
	}
	
	public long getResizingPeriod()
	{
		return connectionPool.getConnectionPoolInfo().getPoolPeriod();
	}
	
	public String getDataSourceId()
	{
		return connectionPool.getDataSourceId();
	}	

	public boolean isXADataSource()
	{
		// Types 2 and 3 both count as XA; every other type value returns false.
		int poolType = this.getType();
		return (poolType == 3
				|| poolType == 2);
	}

	public String getCheckQuery() {
		return connectionPool.getConnectionPoolInfo().getCheckQuery();
	}

	public long getCheckQueryPeriod() {
		return connectionPool.getConnectionPoolInfo().getCheckQueryPeriod();
	}

	public int getStmtCachingSize() {
		return connectionPool.getConnectionPoolInfo().getStmtCachingSize();
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		// Always returns the jeus.jdbc logger; despite the declaration, nothing here throws
		// SQLFeatureNotSupportedException.
		return Logger.getLogger("jeus.jdbc");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		// Matches only when this wrapper itself is an instance of iface, such as DataSource or
		// JEUSDataSource. The pool and its delegate data source are never returned, and asking for
		// any other type throws SQLException.
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		throw new SQLException(this + " does not wrap " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}
