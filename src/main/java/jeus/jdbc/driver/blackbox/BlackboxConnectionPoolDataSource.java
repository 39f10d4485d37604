/*
 * Extends the Blackbox data source so a pool can get PooledConnection objects: each
 * getPooledConnection call opens a fully set-up connection through the inherited getConnection and
 * wraps it in a new BlackboxPooledConnection. getReference writes the same ten address slots as
 * the parent, in the index order the parent's Reference constructor reads, but with Type set to
 * ConnectionPool.
 */
package jeus.jdbc.driver.blackbox;

import java.sql.SQLException;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

final public class BlackboxConnectionPoolDataSource extends	BlackboxDataSource	implements ConnectionPoolDataSource, Referenceable {
	public BlackboxConnectionPoolDataSource()	{
		super();
	} 
	
	public BlackboxConnectionPoolDataSource(Reference ref) throws SQLException	{
		super(ref);
	}

	public PooledConnection	getPooledConnection	() throws SQLException	{
		return new BlackboxPooledConnection(getConnection());
	}

	/**
	 * The given credentials replace the configured user and password for this one connection; the
	 * stored settings do not change.
	 */
	public PooledConnection	getPooledConnection(String user, String password) throws  SQLException {
		return new BlackboxPooledConnection(getConnection(user, password));
	}
	
	public Reference getReference	()	{
		Reference ref = new Reference("jeus.jdbc.driver.blackbox.BlackboxConnectionPoolDataSource", "jeus.jdbc.driver.blackbox.BlackboxDataSourceFactory", null);
		ref.add(0, new StringRefAddr("Type", "ConnectionPool"));
		ref.add(1, new StringRefAddr("URL",url));
		ref.add(2, new StringRefAddr("DriverClassName", driverClassName));
		ref.add(3, new StringRefAddr("Password", password));
		ref.add(4, new StringRefAddr("UserName", userName));
		ref.add(5, new StringRefAddr("Properties", properties));
		ref.add(6, new StringRefAddr("implicitCahingEnabled", new Boolean(implicitCahingEnabled).toString()));
		ref.add(7, new StringRefAddr("maxStatements", Integer.toString(maxStatements)));
		ref.add(8, new StringRefAddr("Sql", sql));
		ref.add(9, new StringRefAddr("Isolation", txIsolation));
		return ref;	
	}
}
