/*
 * Holds shared constants for datasources: factory class names as strings, vendor names, a cluster
 * marker, and int codes 0 through 26 with one per datasource setting. Each code appears once, so a
 * number maps back to exactly one setting.
 */
package jeus.jdbc.datasource;

/**
 * DataSourceInfo holds the constants describing a datasource: factory class
 * names, vendor names and property indices.
 */
public class DataSourceInfo {
	/**
	 * Class names are kept as strings, so renaming or moving either factory class means editing
	 * these values by hand.
	 */
	public static final String FACTORY_CLASSNAME = "jeus.jdbc.connectionpool.CPObjectFactory";
	public static final String CLUSTER_FACTORY_CLASSNAME = "jeus.jdbc.connectionpool.ClusterDataSourceFactory";

	/**
	 * Lower-case vendor names; comparing them with other strings depends on that exact spelling.
	 */
	public static final String ORACLE = "oracle";
	public static final String SYBASE = "sybase";
	public static final String DB2 = "db2";

	public static final String CLUSTER = "cluster";
	
	/**
	 * The codes run from 0 to 26 with no gaps or repeats, and a new setting should take the next
	 * free number so that no two settings share a code.
	 */
	public final static int DATASOURCE = 0;
	public final static int EXPORTNAME = 1;
	public final static int MIN = 2;
	public final static int MAX = 3;
	public final static int STEP = 4;
	public final static int RESIZINGPERIOD = 5;
	public final static int WAITING = 6;
	public final static int TYPE = 7;
	public final static int DELEGATIONREQUIRED = 8;
	public final static int NULLTXDELEGATE = 9;
	public final static int DRIVERVENDORNAME = 10;
	public final static int WAITINGTO = 11;
	public final static int MAXUSECOUNT = 12;

	public final static int ISCHECKQUERY = 13;
	public final static int CHECKQUERY = 14;
	public final static int FETCHSIZE = 15;

	public final static int STMTCACHINGSIZE = 16;

	public final static int DBAREQUIRED = 17;
	public final static int DBATO = 18; 
	public final static int DBADELEGATE = 19;

	public final static int EXTERNALREF = 20;
	public final static int AUTOCOMMIT = 21;

	public final static int CHECKQUERYCLASS = 22;
	public final static int CHECKQUERYPERIOD = 23;

	public final static int USERNAME = 24;

    public final static int QUERYTIMEOUT = 25;
    public final static int KEEPCONNECTIONHANDLEOPEN = 26;    
}
