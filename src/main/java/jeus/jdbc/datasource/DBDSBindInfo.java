/*
 * Holds the settings for one JDBC data source: vendor, id, JNDI export name, implementation class,
 * type code, pool sizing and timing, check-query options, credentials and a vector of vendor
 * connection properties. validate() checks the required fields and the vendor against DBMSType,
 * then each property, then the numeric ranges through validateNumerics, and finally raises
 * resizingPeriod to at least 1000. When the class loads, an optional accounts file is read once
 * into static state that all instances share. mergeDSAccountsProperties then copies
 * per-data-source user and password values from that file into the properties vector. DBDSBinder
 * builds the bound pool or data source from a validated instance.
 */
package jeus.jdbc.datasource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;

import jeus.descriptor.bind.DBDSBindInfoJB;
import jeus.descriptor.jeusserver.ResourceConfigurationProperty;
import jeus.jdbc.common.DBMSType;
import jeus.util.JeusException;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.properties.JeusJDBCProperties;

public class DBDSBindInfo implements Serializable {
    private static final long serialVersionUID = 60L;
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    /**
     * Type codes kept in datasourceType. DBDSBinder binds any code of CPDS or higher as a
     * connection pool, so DS is the only code bound as a plain data source.
     * getDataSourceType(String) produces only DS through LOCALXADS and never produces CLUSTER.
     */
    public static final int DS = 0;
    public static final int CPDS = 1;
    public static final int XADS = 2;
    public static final int LOCALXADS = 3;
    public static final int CLUSTER = 4;

    /**
     * Values for destroyPolicyOnCheckQuery. That field starts at 0, so a fresh instance holds
     * FAILED_CONNECTION_ONLY.
     */
    public static final int FAILED_CONNECTION_ONLY = 0;
    public static final int ALL_CONNECTIONS = 1;

    /**
     * Names used for entries in the properties vector, matched with case-sensitive equals.
     * addDBPropertyValue types PR_PORT_NUMBER as Integer. mergeDSAccountsProperties looks only for
     * PR_USER and PR_PASSWORD.
     */
    public static final String PR_DATABASE_NAME = "DatabaseName";
    public static final String PR_DATA_SOURCE_NAME = "DataSourceName";
    public static final String PR_SERVICE_NAME = "ServiceName";
    public static final String PR_DESCRIPTION = "Description";
    public static final String PR_NETWORK_PROTOCOL = "NetworkProtocol";
    public static final String PR_PASSWORD = "Password";
    public static final String PR_PORT_NUMBER = "PortNumber";
    public static final String PR_SERVER_NAME = "ServerName";
    public static final String PR_USER = "User";
    public static final String PR_DRIVER_TYPE = "DriverType";

    /**
     * A null path means no accounts file is read, and DSAccountsProperties stays null.
     */
    public final static String DS_ACCOUNTS_PROPERTIES_PATH = JeusJDBCProperties.DS_ACCOUNTS_PROPERTIES_PATH;
    /**
     * Static, so every instance shares it. It stays null when no path is configured. If loading
     * fails it is still non-null, and the isEmpty check in mergeDSAccountsProperties decides
     * whether anything is merged.
     */
    private static Properties DSAccountsProperties = null;

    static {
        // Runs once, when the class is initialised, before any instance can merge accounts.
        if (DS_ACCOUNTS_PROPERTIES_PATH != null) {
            DSAccountsProperties = new Properties();
            try {
                // mergeDSAccountsProperties looks up keys of the form dataSourceId + ".user" and
                // dataSourceId + ".password" in this file.
                DSAccountsProperties.load(new FileInputStream(DS_ACCOUNTS_PROPERTIES_PATH));
            } catch (IOException e) {
                // A read failure is only logged. Class loading goes on, and merging does nothing
                // if nothing was loaded.
                if (logger.isLoggable(JeusMessage_JDBC._386_LEVEL)) {
                    logger.log(JeusMessage_JDBC._386_LEVEL, JeusMessage_JDBC._386, DS_ACCOUNTS_PROPERTIES_PATH, e);
                }
            }
        }
    }

    /**
     * Database vendor name.
     */
    private String vendor;

    /**
     * Required. validate rejects null or empty. It is also the prefix for account keys, the
     * parameter in error messages and the first part of toString.
     */
    private String dataSourceId;

    /**
     * Name to export this data source.
     */
    private String jndiExportName;

    /**
     * Null and an empty list both mean no targets, as isSetDataSourceTarget shows.
     */
    private List<String> dataSourceTargetList = null;

    /**
     * Fully qualified class name or type name for this datasource.
     */
    private String dataSourceClassName = "";

    /**
     * Vendor specific connection properties for this datasource.
     */
    public Vector properties = new Vector();

    /**
     * Datasource type:
     * ds, cpds, xads.
     */
    private int datasourceType;

    /**
     * Minimum pool size.
     * Default value is 2
     */
    private int min = 2;

    /**
     * Maximum pool size.
     * Default value is 10.
     */
    private int max = 10;

    /**
     * DB connection will be created or destroyed
     * with this number in unit.
     * Default value is 1.
     */
    private int step = 1;

    /**
     * Pool's shrink period.
     * Default value is 30 minutes.
     */
    private long resizingPeriod = 30 * 60 * 1000;

    /**
     * Whether or not to wait for connection in case
     * there's no available connection in pool.
     * Default value is false.
     */
    private boolean waiting;

    /**
     * Period to wait for connection if waiting is true.
     * Default value is 10 second.
     */
    private long waitTime = 10000;

    private boolean nonTxDelegatedDataSourceRequired;
    private String nonTxDelegatedDataSourceName = "";

    /**
     * validateNumerics rejects negative values. The default is 0.
     */
    private int maxUseCount;

    /**
     * Whether or not using DBA id.
     * Default value is false.
     */
    private boolean dbaRequired;

    /**
     * DBA delegate data source name.
     */
    private String dbaDelegate = "";

    /**
     * TimeOut value for killing session.
     * Default value is -1.
     */
    private int sessionKillTimeout = -1;

    /**
     * SQL string to check DB connection.
     */
    private String checkQuery;

    private String backupDeletage = "";

    /**
     * Statement caching size.
     * Default value is -1.
     */
    private int stmtCachingSize = -1;

    private int fetchSize = -1;

    private boolean useAutoCommitSetting;

    private boolean autoCommitValue;

    private String checkQueryClass;

    /**
     * validateNumerics rejects negative values. The default is 0.
     */
    private long checkQueryPeriod;

    private String user;

    private String password;

    /**
     * Time value to set query time out of statement
     * Default value is 0, means no query timeout.
     */
    private long stmtQueryTo = 0;

    private boolean useConnectionTrace;

    private boolean useSQLTrace;

    private boolean useSetAutoCommtiTrace;

    private long nonValidationInterval;

    private boolean keepConnectionHandleOpen;

    /**
     * Destroy policy, regarding connection pool, due to checkquery failure.
     * Default value is 'FAILED_CONNECTION_ONLY'
     */
    private int destroyPolicyOnCheckQuery;

    private int validationRetrialCount;

    private int actionOnConnectionLeak;

    private long checkQueryTimeout;

    private boolean isDbaDataSourceUsed;

    private String dbaDataSourceName;

    private String initSql;

    /**
     * Validate this object.
     *
     * @throws DBDataSourceException
     */
    public void validate() throws DBDataSourceException {
        // Null and "" fail with the same message id that a null export name uses below.
        if (dataSourceId == null || dataSourceId.equals("")) {
            throw new DBDataSourceException(JeusMessage_JDBC._44);
        }

        // Only null is rejected here, so an empty export name passes this check.
        if (jndiExportName == null) {
            throw new DBDataSourceException(JeusMessage_JDBC._44);
        }
        if (vendor == null) {
            throw new DBDataSourceException(JeusMessage_JDBC._45, dataSourceId);
        }
        // The class name defaults to "", so a data source whose class was never set fails here.
        if (dataSourceClassName.equals("")) {
            throw new DBDataSourceException(JeusMessage_JDBC._100, dataSourceId);
        }
        // The vendor must be a name that DBMSType recognises. A null result is reported with both
        // the id and the vendor.
        DBMSType dbmsType = DBMSType.getType(vendor);
        if (dbmsType == null) {
            throw new DBDataSourceException(JeusMessage_JDBC._46, new String[]{dataSourceId, vendor});
        }
        // Each element is cast to ResourceConfigurationProperty and validated. The first
        // JeusException stops the loop and is wrapped with the message "wrong property".
        Enumeration pe = properties.elements();

        while (pe.hasMoreElements()) {
            try {
                ((ResourceConfigurationProperty) pe.nextElement()).validate();
            } catch (JeusException je) {
                throw new DBDataSourceException("wrong property", je);
            }
        }

        // The static check receives the current field values and throws on the first rule that is
        // broken, in its fixed order.
        validateNumerics(
                dataSourceId, min, max, step, waiting, waitTime,
                resizingPeriod, maxUseCount, checkQueryPeriod
        );
        // This runs only after the numeric checks pass, so negatives have already been rejected. A
        // value of 0 or 500 becomes 1000. validate therefore changes the object, and a later
        // getResizingPeriod sees the raised value.
        if (resizingPeriod < 1000) {
            resizingPeriod = 1000;
        }
    }

    // Simple getters and setters.
    // ==============================================================================//

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getJndiExportName() {
        return jndiExportName;
    }

    public void setJndiExportName(String jndiExportName) {
        this.jndiExportName = jndiExportName;
    }

    public boolean isSetDataSourceTarget() {
        // True only for a non-null list that has at least one element.
        return !(dataSourceTargetList == null || dataSourceTargetList.isEmpty());
    }

    public List<String> getDataSourceTargetList() {
        // Returns the stored list reference itself, so changes made by a caller show through this
        // object.
        return dataSourceTargetList;
    }

    public void setDataSourceTargetList(List<String> dataSourceTarget) {
        this.dataSourceTargetList = dataSourceTarget;
    }

    public String getDataSourceClassName() {
        return dataSourceClassName;
    }

    public void setDataSourceClassName(String dataSourceClassName) {
        this.dataSourceClassName = dataSourceClassName;
    }

    public int getDataSourceType() {
        return datasourceType;
    }

    /**
     * The int overload stores any code without a range check, unlike the String overload, which
     * throws on unknown names.
     */
    public void setDataSourceType(int datasourceType) {
        this.datasourceType = datasourceType;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getStep() {
        return step;
    }

    /**
     * validateNumerics accepts 0 only when min equals max and rejects negative values.
     */
    public void setStep(int step) {
        this.step = step;
    }

    public long getResizingPeriod() {
        return resizingPeriod;
    }

    /**
     * The value is in milliseconds; the default 30*60*1000 is 1,800,000. validate raises anything
     * below 1000 to 1000.
     */
    public void setResizingPeriod(long resizingPeriod) {
        this.resizingPeriod = resizingPeriod;
    }

    public boolean getWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public long getWaitTime() {
        return waitTime;
    }

    /**
     * Range-checked by validateNumerics only when waiting is true.
     */
    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public boolean isNonTxDelegatedDataSourceRequired() {
        return nonTxDelegatedDataSourceRequired;
    }

    public void setNonTxDelegatedDataSourceRequired(boolean nonTxDelegatedDataSourceRequired) {
        this.nonTxDelegatedDataSourceRequired = nonTxDelegatedDataSourceRequired;
    }

    public String getNonTxDelegatedDataSourceName() {
        return nonTxDelegatedDataSourceName;
    }

    public void setNonTxDelegatedDataSourceName(String nonTxDelegatedDataSourceName) {
        this.nonTxDelegatedDataSourceName = nonTxDelegatedDataSourceName;
    }

    public void setMaxUseCount(int maxUseCount) {
        this.maxUseCount = maxUseCount;
    }

    public int getMaxUseCount() {
        return maxUseCount;
    }

    public boolean isDBARequired() {
        return dbaRequired;
    }

    public void setDBARequired(boolean dbaRequired) {
        this.dbaRequired = dbaRequired;
    }

    public String getDBADelegate() {
        return dbaDelegate;
    }

    public void setDBADelegate(String dbaDelegate) {
        this.dbaDelegate = dbaDelegate;
    }

    // Getter and Setter for SQL string to check DB connections

    public void setCheckQuery(String checkQuery) {
        this.checkQuery = checkQuery;
    }

    public String getCheckQuery() {
        // An empty string is turned into null and stored back, so callers only need to test for
        // null. Whitespace-only text is kept as it is.
        if (checkQuery != null && checkQuery.equals("")) {
            checkQuery = null;
        }
        return checkQuery;
    }

    public String getBackupDelegate() {
        return backupDeletage;
    }

    public void setBackupDelegate(String backupDeletage) {
        this.backupDeletage = backupDeletage;
    }

    public void setStmtCachingSize(int stmtCachingSize) {
        this.stmtCachingSize = stmtCachingSize;
    }

    public int getStmtCachingSize() {
        return stmtCachingSize;
    }

    @Override
    public String toString() {
        // For example, id ds1 with class MyDataSource gives "ds1(MyDataSource)". Unset fields
        // print as "null".
        return dataSourceId + "(" + dataSourceClassName + ")";
    }

    /**
     * Datasource Type Setter.
     */
    public void setDataSourceType(String datasourceType) {
        // Converts the name through the static getDataSourceType. On a null or unknown name that
        // method throws before the assignment, so the field keeps its previous code.
        this.datasourceType = getDataSourceType(datasourceType);
    }

    /**
     * Datasource type Getter.
     */
    public static int getDataSourceType(String datasourceType) {
        // Matches four names without regard to case. For example, "xadatasource" gives XADS (2). A
        // null skips every match and reaches the throw below.
        if (datasourceType != null && datasourceType.equalsIgnoreCase("DataSource")) {
            return DS;
        }
        if (datasourceType != null && datasourceType.equalsIgnoreCase("ConnectionPoolDataSource")) {
            return CPDS;
        }
        if (datasourceType != null && datasourceType.equalsIgnoreCase("XADataSource")) {
            return XADS;
        }
        if (datasourceType != null && datasourceType.equalsIgnoreCase("LocalXADataSource")) {
            return LOCALXADS;
        }
        // The message is logged at FINEST only when that level is enabled. The exception is thrown
        // either way.
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(
                    Level.FINEST, "DBDSBindInfo", "getDataSourceType",
                    JeusMessage_JDBC._331
            );
        }
        throw new JeusRuntimeException(JeusMessage_JDBC._331, datasourceType);
    }

    // Getter and Setter for Fetch size.

    public int getFetchSize() {
        return fetchSize;
    }

    public void setFetchSize(int fetchSize) {
        this.fetchSize = fetchSize;
    }

    // Getter and Setter for AutoCommit setting (AutoCommit option: on: true: off:false)

    public boolean isUseAutoCommitSetting() {
        return useAutoCommitSetting;
    }

    public void setUseAutoCommitSetting(boolean useAutoCommitSetting) {
        this.useAutoCommitSetting = useAutoCommitSetting;
    }

    public void setAutoCommitValue(boolean autoCommitValue) {
        this.autoCommitValue = autoCommitValue;
    }

    public boolean getAutoCommitValue() {
        return this.autoCommitValue;
    }

    public void setCheckQueryClassName(String checkQueryClass) {
        this.checkQueryClass = checkQueryClass;
    }

    public String getCheckQueryClassName() {
        return checkQueryClass;
    }

    public void setCheckQueryPeriod(long checkQueryPeriod) {
        this.checkQueryPeriod = checkQueryPeriod;
    }

    public long getCheckQueryPeriod() {
        return checkQueryPeriod;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setStmtQueryTimeout(Long stmtQueryTo) {
        // The boxed Long argument is unboxed into the primitive field.
        this.stmtQueryTo = stmtQueryTo;
    }

    public long getStmtQueryTimeout() {
        return stmtQueryTo;
    }

    public boolean getUseConnectionTrace() {
        return useConnectionTrace;
    }

    public void setUseConnectionTrace(boolean b) {
        useConnectionTrace = b;
    }

    public long getNonValidationInterval() {
        return nonValidationInterval;
    }

    public void setNonValidationInterval(long nonValidationInterval) {
        this.nonValidationInterval = nonValidationInterval;
    }

    public boolean isKeepConnectionHandleOpen() {
        return keepConnectionHandleOpen;
    }

    public void setKeepConnectionHandleOpen(boolean b) {
        keepConnectionHandleOpen = b;
    }

    public void addDBPropertyValue(String givenName, String value) {
        // A blank name or value, including one made only of whitespace, is ignored without error.
        // Values that pass are stored untrimmed.
        if (givenName == null || givenName.trim().equals("")) {
            return;
        }
        if (value == null || value.trim().equals("")) {
            return;
        }
        // Only the exact name "PortNumber" is typed java.lang.Integer; every other name is typed
        // java.lang.String. For example, ("PortNumber", "8000") adds an entry of type
        // java.lang.Integer with value "8000".
        addDBPropertyValue(
                givenName, value, givenName
                        .equals(PR_PORT_NUMBER) ? "java.lang.Integer" :
                        "java.lang.String"
        );
    }

    /**
     * Skips the blank checks of the two-argument overload and does not look for an existing entry.
     * Adding the same name twice leaves two entries.
     */
    public void addDBPropertyValue(String givenName, String value, String type) {
        ResourceConfigurationProperty citem = new ResourceConfigurationProperty();

        citem.setName(givenName);
        citem.setType(type);
        citem.setValue(value);

        properties.add(citem);
    }

    public List getProperties() {
        // Returns the live vector, so entries added by a caller become part of this configuration
        // and are seen by validate.
        return properties;
    }

    public boolean getUseSQLTrace() {
        return useSQLTrace;
    }

    public void setUseSQLTrace(boolean b) {
        useSQLTrace = b;
    }

    public boolean getUseSetAutoCommtiTrace() {
        return useSetAutoCommtiTrace;
    }

    public void setUseSetAutoCommitTrace(boolean b) {
        useSetAutoCommtiTrace = b;
    }

    public int getDestroyPolicyOnCheckQuery() {
        return destroyPolicyOnCheckQuery;
    }

    public void setDestroyPolicyOnCheckQuery(int destroyPolicyOnCheckQuery) {
        this.destroyPolicyOnCheckQuery = destroyPolicyOnCheckQuery;
    }

    public int getValidationRetrialCount() {
        return validationRetrialCount;
    }

    public void setValidationRetrialCount(int validationRetrialCount) {
        this.validationRetrialCount = validationRetrialCount;
    }

    public void setActionOnConnectionLeak(int action) {
        actionOnConnectionLeak = action;
    }

    public int getActionOnConnectionLeak() {
        return actionOnConnectionLeak;
    }

    public void setCheckQueryTimeout(long timeout) {
        checkQueryTimeout = timeout;
    }

    public long getCheckQueryTimeout() {
        return checkQueryTimeout;
    }

    public static void validateNumerics(
            String dataSourceId, int min, int max, int step, boolean waiting, long waitTime,
            long resizingPeriod, int maxUseCount, long checkQueryPeriod
    ) throws DBDataSourceException {
        // The checks run in a fixed order, and the first failure decides the message. For example,
        // min=5 and max=3 pass the two sign checks and fail with _52.
        if (min < 0) {
            throw new DBDataSourceException(
                    JeusMessageBundles
                            .getMessage(JeusMessage_JDBC._47, dataSourceId)
            );
        }
        if (max < 0) {
            throw new DBDataSourceException(
                    JeusMessageBundles
                            .getMessage(JeusMessage_JDBC._48, dataSourceId)
            );
        }
        if (min > max) {
            throw new DBDataSourceException(
                    JeusMessageBundles
                            .getMessage(JeusMessage_JDBC._52, dataSourceId)
            );
        }
        // A step of 0 is accepted only for equal bounds. min=max=5 with step 0 passes; min=2,
        // max=10 with step 0 fails with _56.
        if (step == 0) {

            if (min != max) {
                throw new DBDataSourceException(
                        JeusMessageBundles
                                .getMessage(JeusMessage_JDBC._56, dataSourceId)
                );
            }
        } else if (step < 0) {
            throw new DBDataSourceException(
                    JeusMessageBundles
                            .getMessage(JeusMessage_JDBC._49, dataSourceId)
            );
        }
        // With waiting false, waitTime is not checked, so a negative waitTime passes.
        if (waiting) {

            if (waitTime < 0) {
                throw new DBDataSourceException(
                        JeusMessageBundles
                                .getMessage(JeusMessage_JDBC._51, dataSourceId)
                );
            }
        }
        // Zero passes here. validate raises any value below 1000 to 1000 only after this method
        // returns.
        if (resizingPeriod < 0) {
            throw new DBDataSourceException(
                    JeusMessageBundles
                            .getMessage(JeusMessage_JDBC._50, dataSourceId)
            );
        }
        if (maxUseCount < 0) {
            throw new DBDataSourceException(
                    JeusMessageBundles
                            .getMessage(JeusMessage_JDBC._53, dataSourceId)
            );
        }
        if (checkQueryPeriod < 0) {
            throw new DBDataSourceException(
                    JeusMessageBundles
                            .getMessage(JeusMessage_JDBC._80, dataSourceId)
            );
        }
    }

    public void setIsDbaDataSourceUsed(boolean isDbaDataSourceUsed) {
        this.isDbaDataSourceUsed = isDbaDataSourceUsed;
    }

    public boolean isDbaDataSourceUsed() {
        return isDbaDataSourceUsed;
    }

    public void setDbaDataSourceName(String dataSourceName) {
        this.dbaDataSourceName = dataSourceName;
    }

    public String getDbaDataSourceName() {
        return dbaDataSourceName;
    }

    public int getSessionKillTimeout() {
        return sessionKillTimeout;
    }

    public void setSessionKillTimeout(int sessionKillTimeout) {
        this.sessionKillTimeout = sessionKillTimeout;
    }

    public String getInitSql() {
        return initSql;
    }

    public void setInitSql(String initSql) {
        this.initSql = initSql;
    }

    public void mergeDSAccountsProperties() {
        // Nothing happens when no accounts file was configured or nothing was loaded. The
        // properties vector is left as it is.
        if (null == DSAccountsProperties || DSAccountsProperties.isEmpty()) {
            return;
        }

        {
            boolean userFound = false;
            // For example, dataSourceId "ds1" gives the key "ds1.user". A null id gives
            // "null.user".
            String userKey = dataSourceId + "." + "user";
            String userValue = DSAccountsProperties.getProperty(userKey);
            // A missing or empty value leaves any existing User entry unchanged.
            if (userValue != null && !userValue.equals("")) {
                // Only the first entry named exactly "User" is overwritten, and the loop stops
                // there. Later entries with the same name keep their values.
                for (Object object : properties) {
                    if (!((ResourceConfigurationProperty) object).getName().equals(PR_USER)) {
                        continue;
                    }
                    userFound = true;
                    ((ResourceConfigurationProperty) object).setValue(userValue);
                    if (logger.isLoggable(JeusMessage_JDBC._387_LEVEL)) {
                        // Only the key is passed to the log call, not the value.
                        logger.log(JeusMessage_JDBC._387_LEVEL, JeusMessage_JDBC._387, userKey);
                    }
                    break;
                }
                if (!userFound) {
                    // When no entry named User exists, the vector and the value are handed to
                    // DBDSBindInfoJB.setDBPropertyValue.
                    DBDSBindInfoJB.setDBPropertyValue(properties, PR_USER, userValue);
                    if (logger.isLoggable(JeusMessage_JDBC._387_LEVEL)) {
                        logger.log(JeusMessage_JDBC._387_LEVEL, JeusMessage_JDBC._387, userKey);
                    }
                }
            }
        }

        {
            boolean passwordFound = false;
            // This block is independent of the user block, so the password can be overridden
            // without the user, or the other way round. For "ds1" the key is "ds1.password".
            String passwordKey = dataSourceId + "." + "password";
            String passwordValue = DSAccountsProperties.getProperty(passwordKey);
            if (passwordValue != null && !passwordValue.equals("")) {
                for (Object object : properties) {
                    if (!((ResourceConfigurationProperty) object).getName().equals(PR_PASSWORD)) {
                        continue;
                    }
                    passwordFound = true;
                    ((ResourceConfigurationProperty) object).setValue(passwordValue);
                    if (logger.isLoggable(JeusMessage_JDBC._387_LEVEL)) {
                        // Only the key is passed to the log call, so the password value is not
                        // among the log arguments.
                        logger.log(JeusMessage_JDBC._387_LEVEL, JeusMessage_JDBC._387, passwordKey);
                    }
                    break;
                }
                if (!passwordFound) {
                    // When no entry named Password exists, the vector and the value are handed to
                    // DBDSBindInfoJB.setDBPropertyValue.
                    DBDSBindInfoJB.setDBPropertyValue(properties, PR_PASSWORD, passwordValue);
                    if (logger.isLoggable(JeusMessage_JDBC._387_LEVEL)) {
                        logger.log(JeusMessage_JDBC._387_LEVEL, JeusMessage_JDBC._387, passwordKey);
                    }
                }
            }
        }
    }
}
