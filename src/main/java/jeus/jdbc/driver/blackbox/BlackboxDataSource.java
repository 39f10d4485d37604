/*
 * Opens and prepares JDBC connections through DriverManager, using either a URL with user and
 * password or a Properties set parsed from a semicolon-separated key=value string. Settings come
 * either from the setters or from a JNDI Reference whose address slots 1 to 9 match what
 * getReference writes. Both getConnection overloads run the same setup on each new connection:
 * Oracle implicit statement caching when enabled, then an optional query, then a named isolation
 * level. The connection is closed again if any step fails.
 */
package jeus.jdbc.driver.blackbox;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.DataSource;

import jeus.util.ErrorMsgManager;
import jeus.util.JDBCDriverChecker;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

import oracle.jdbc.OracleConnection;

public class BlackboxDataSource implements DataSource, Referenceable{
	/**
	 * Isolation names accepted by convertInt, compared without regard to case.
	 */
	public static final String TRANSACTION_READ_UNCOMMITTED = "READ_UNCOMMITTED";
	public static final String TRANSACTION_READ_COMMITTED	= "READ_COMMITTED";
	public static final String TRANSACTION_REPEATABLE_READ	= "REPEATABLE_READ";
	public static final String TRANSACTION_SERIALIZABLE		= "SERIALIZABLE";
	public static final String TRANSACTION_NONE				= "NONE";
	
	protected String url;
	protected String driverClassName;
	protected String password;
	protected String userName;
	/**
	 * The value "empty" means no extra driver properties, and it is also what getReference writes
	 * when none were set.
	 */
	protected String properties = "empty";
	/**
	 * Stays null unless the Reference constructor parsed a property string. While it is null, both
	 * getConnection overloads pass user and password directly to DriverManager.
	 */
	protected Properties property = null;
	protected boolean implicitCahingEnabled = false;
	protected int maxStatements = 0;
	protected String sql	= null;
	/**
	 * An empty string means the isolation level is not touched, so the driver's default stays in
	 * effect.
	 */
	protected String txIsolation = "";
	protected static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.jdbc");
	
	public BlackboxDataSource()	{	}
	/**
	 * Reads the address slots by position, so slot order must match getReference. Slot 0 (Type) is
	 * not read. A missing maxStatements value makes Integer.parseInt throw NumberFormatException.
	 */
	public BlackboxDataSource(Reference ref) throws SQLException	{
		url				= (String)((ref.get(1)).getContent());
		driverClassName = (String)((ref.get(2)).getContent());
		password		= (String)((ref.get(3)).getContent());
		userName		= (String)((ref.get(4)).getContent());
		properties		= (String)((ref.get(5)).getContent());
		implicitCahingEnabled	= Boolean.valueOf((String)(ref.get(6)).getContent());
		maxStatements	= Integer.parseInt((String)(ref.get(7)).getContent());
		sql				= (String)(ref.get(8)).getContent();

		// For example, "a=1;b=2": the first pass finds ';' at 3, stores a=1 and leaves "b=2". No
		// ';' remains, so the loop ends and the check below stores b=2. Each pass cuts the leading
		// segment off properties.
		if(!properties.equals("empty")) {
			property = new Properties();
			// user and password go in first, so a user= or password= segment in the string
			// overrides them.
			property.put("user", userName);
			property.put("password", password);
			int	index	= properties.indexOf(";");
			while(index != -1)	{
				String value	= properties.substring(0, index);
				// A segment with no '=' makes indexOf return -1, and substring then throws
				// StringIndexOutOfBoundsException.
				property.put(value.substring(0, value.indexOf("=")), value.substring(value.indexOf("=") + 1));
				properties	= properties.substring(index + 1);
				index	= properties.indexOf(";");
			}
			// Handles the text after the last ';'. For "a=1;" nothing is left, so nothing more is
			// added.
			if(!properties.equals("")) {
				property.put(properties.substring(0, properties.indexOf("=")), properties.substring(properties.indexOf("=") +1));
			}
		}	
		txIsolation		= (String)(ref.get(9)).getContent();
		try	{
			// Loads the driver class so DriverManager can find it. If the class is missing, the
			// error is logged and an SQLException naming the class is thrown.
			Class.forName(driverClassName);
		}catch (ClassNotFoundException	cnfe)	{
			if(logger.isLoggable(JeusMessage_JDBC._217_LEVEL))	
				logger.logp(JeusMessage_JDBC._217_LEVEL, "BlackboxDataSource", "<init>", JeusMessage_JDBC._217);
			throw new	SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._217, driverClassName));
		}
	}
	
	public int	getLoginTimeout	() throws SQLException	{
		return	0;
	}

	public PrintWriter getLogWriter() throws SQLException {
		return  null;
	}

	public java.sql.Connection	getConnection	() throws SQLException {
		Connection conn;
		
		if(property == null)	
			conn	= DriverManager.getConnection(url, userName, password);
		else
			conn = DriverManager.getConnection(url, property);

		// Setup order: statement caching first, then the init query, then the isolation level. A
		// failing setup step closes the connection and throws.
		try {
		if(implicitCahingEnabled)
			setOracleCaching(conn);
		
		if(sql != null)
			executeQuery(conn);

		if(!txIsolation.equals(""))	 {
			conn.setTransactionIsolation(convertInt(txIsolation));
		}
		} catch (SQLException e) {
			try { conn.close(); } catch (SQLException ignore) { }
			throw e;
		}
		return conn;
	}
	
	/**
	 * Maps a name to the matching java.sql.Connection constant. For example, "read_committed"
	 * gives 2 (TRANSACTION_READ_COMMITTED). Any other text, including surrounding spaces, throws.
	 */
	protected int	convertInt	(String txIsolation)	throws SQLException {
		if(txIsolation.equalsIgnoreCase(TRANSACTION_READ_UNCOMMITTED))		return	1;
		else	if(txIsolation.equalsIgnoreCase(TRANSACTION_READ_COMMITTED))	return	2;
		else	if(txIsolation.equalsIgnoreCase(TRANSACTION_REPEATABLE_READ))	return	4;
		else	if(txIsolation.equalsIgnoreCase(TRANSACTION_SERIALIZABLE))		return	8;
		else	if(txIsolation.equalsIgnoreCase(TRANSACTION_NONE))				return	0;
		else	throw	new	SQLException	("The transaction level is not corrected, use one of NONE, READ_COMMITTED, READ_UNCOMMITTED, REPEATABLE_READ, and SERIALIZABLE");
	}
	
	public java.sql.Connection	getConnection	(String user, String password) throws  SQLException {
		Connection	conn;
		if(property == null)	conn	= DriverManager.getConnection(url, user, password);
		else	{
			// Works on a copy so the caller's credentials do not overwrite the shared property set
			// used by later getConnection() calls.
			Properties info = new Properties();
			info.putAll(property);
			info.put("user", user);
			info.put("password", password);
			conn	= DriverManager.getConnection(url, info);
		}
		try {
		if(implicitCahingEnabled)	{
			setOracleCaching(conn);	
		}
		if(sql	!= null)	{
			executeQuery(conn);
		}
		if(!txIsolation.equals(""))	{
			conn.setTransactionIsolation(convertInt(txIsolation));
		}
		} catch (SQLException e) {
			try { conn.close(); } catch (SQLException ignore) { }
			throw e;
		}
		return conn;	
	}
	
	/**
	 * Does nothing unless the Oracle driver class is loaded and conn really is an
	 * OracleConnection. It is called only when implicitCahingEnabled is true, so it enables
	 * caching with maxStatements as the cache size.
	 */
	public void	setOracleCaching(Connection conn) throws SQLException	{
		if(JDBCDriverChecker.checkDriverLoaded("oracle.jdbc.OracleConnection"))
		{
			if(conn instanceof OracleConnection)
			{
				OracleConnection con	= (OracleConnection)conn;
				con.setImplicitCachingEnabled(implicitCahingEnabled);
				con.setStatementCacheSize(maxStatements);
			}
		}
	}
	
	/**
	 * Runs the configured query on a new connection and discards its result. Any failure becomes
	 * an SQLException that carries the query text, which getConnection catches to close the
	 * connection. Errors while closing the ResultSet or statement are ignored so that both close
	 * attempts run.
	 */
	public void	executeQuery	(Connection con)	throws SQLException	{
		PreparedStatement ps	=	null;
		ResultSet rs	=	null;
		try	{
			ps	= con.prepareStatement(sql);
			rs	= ps.executeQuery();
		}catch (Throwable th)	{
			if(logger.isLoggable(JeusMessage_JDBC._332_LEVEL))
				logger.logp(JeusMessage_JDBC._332_LEVEL, "BlackboxDataSource", "executeQuery", JeusMessage_JDBC._332);
			throw	new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._332, sql));
		}finally	{
			if(rs != null) {
				try {
					rs.close();
				}catch (Throwable th)	{	}
			}
			if(ps != null)	{
				try {
					ps.close();
				}catch (Throwable th)	{	}
			}
		}
	}


	/**
	 * Ignored, so getLoginTimeout keeps returning 0 and getLogWriter keeps returning null.
	 */
	public void	setLoginTimeout(int	seconds) throws	SQLException	{ }
	
	public void	setLogWriter(PrintWriter out) throws SQLException {	}
	
	/**
	 * Slot positions 1 to 9 must stay in the order the Reference constructor reads them.
	 */
	public javax.naming.Reference getReference() throws javax.naming.NamingException	{
		Reference ref = new Reference("jeus.jdbc.driver.blackbox.BlackboxDataSource", "jeus.jdbc.driver.blackbox.BlackboxDataSourceFactory", null);
		ref.add(0, new StringRefAddr("Type", "DataSource"));
		ref.add(1, new StringRefAddr("URL",url));
		ref.add(2, new StringRefAddr("DriverClassName", driverClassName));
		ref.add(3, new StringRefAddr("Password", password));
		ref.add(4, new StringRefAddr("UserName", userName));
		ref.add(5, new StringRefAddr("Properties", properties));
		ref.add(6, new StringRefAddr("implicitCahingEnabled", Boolean.valueOf(implicitCahingEnabled).toString()));
		ref.add(7, new StringRefAddr("maxStatements", Integer.toString(maxStatements)));
		ref.add(8, new StringRefAddr("Sql", sql));
		ref.add(9, new StringRefAddr("Isolation", txIsolation));
		return ref;	
	}

	public void	setURL	(String url)	{
		this.url	= url;
	}
	/**
	 * The field is set before the class is loaded, so an unknown name still stays stored even
	 * though ClassNotFoundException is thrown here.
	 */
	public void	setDriverClassName	(String	aDriverClassName)	throws ClassNotFoundException {
		this.driverClassName	= aDriverClassName;
		Class.forName(driverClassName);
	}
	public void	setPassword	(String password)	{
		this.password	= password;
	}
	public void	setUser	(String aUserName)	{
		this.userName	= aUserName;
	}
	/**
	 * Stores the raw string only. It is parsed into key/value pairs only when the object is
	 * rebuilt from a Reference.
	 */
	public void	setProperty	(String	properties)	{
		this.properties	= properties;
	}
	public void	setImplicitCachingEnabled	(boolean b)	throws SQLException	{
		this.implicitCahingEnabled	= b;
	}
	public void	setMaxStatements	(int	i)	throws SQLException	{
		this.maxStatements	= i;
	}
	public void	setQuery	(String sql)	{
		this.sql	= sql;
	}
	public void	setTransactionIsolation	(String txIsolation)	{
		this.txIsolation	= txIsolation;
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}

	/**
	 * Returns null instead of throwing, whatever interface is asked for, which matches
	 * isWrapperFor always returning false.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return null;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
