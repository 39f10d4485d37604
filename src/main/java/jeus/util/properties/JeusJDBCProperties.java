package jeus.util.properties;

import jeus.util.JeusProperties;

public class JeusJDBCProperties extends JeusProperties {
	
	/**
	 * Read once when the class loads, like the rest of this class.
	 */
	public static final boolean SYBASE_DEBUG = getBooleanSystemProperty("jeus.jdbc.debug.sybase", false);

	/**
	 * when pool: blackbox property set to "true", developer can use proxy returned from 
	 * pool.getConnection() after TX that handles proxy has finished even though proxies 
	 * returned by the same getConnection() 
	 */    
	public static final boolean ENABLE_USE_AFTER_CLOSE = getBooleanSystemProperty("jeus.jdbc.blackbox.enableAfterClose", false);	
	/**
	 * Wrapping and closed-connection checks default to on, so setting these to false turns them
	 * off.
	 */
	public static final boolean USE_STATEMENT_WRAPPER = getBooleanSystemProperty("jeus.jdbc.use.statement.wrapper", true);
	public static final String CONNECTION_POOL_RESIZER = getSystemProperty("jeus.jdbc.poolresizer");
	public static final boolean IGNORE_XA_END_ERROR = getBooleanSystemProperty("jeus.jdbc.ignore-xa-end-error", false);
	public static final boolean CHECK_CONNECTION_CLOSED = getBooleanSystemProperty("jeus.jdbc.check-connection-closed", true);
	public static final String DS_ACCOUNTS_PROPERTIES_PATH = getSystemProperty("jeus.jdbc.ds-accounts-properties-path");


	//for modify connection timeout
	public static final boolean APPLY_REMAINING_TRANSACTION_TIMEOUT = getBooleanSystemProperty("jeus.jdbc.apply-remaining-tx-timeout", true);
}
