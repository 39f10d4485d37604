/*
 * Holds a data source's pool configuration, copied field by field from a DBDSBindInfo in the
 * constructor and then adjustable at runtime through setters. The constructor also derives values:
 * it forces the wait time to zero when waiting is off, switches validation on when a check query
 * or checker class is given, and defaults the checker class to DefaultConnectionChecker. It also
 * starts the statement wrapper flag equal to the SQL trace flag. The driver DataSource, its JNDI
 * Reference and the DBMS type are transient and are created on demand from the retained bind info
 * and vendor name.
 */
package jeus.jdbc.info;

import java.io.Serializable;
import java.util.logging.Level;

import javax.naming.Reference;
import javax.naming.Referenceable;

import jeus.jdbc.common.DBMSType;
import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.connectionpool.DefaultConnectionChecker;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.datasource.DBDataSourceException;
import jeus.jdbc.datasource.DataSourceGenerator;
import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

/**
 * Contains information related between DataSource and ConnectionPool.
 */
public class ConnectionPoolInfo implements Serializable {

    private static final long serialVersionUID = -8145243471276316975L;

    /**
     * Static, so it is shared by all instances and not part of the serialized state.
     */
    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");
    /**
     * Driver DataSource created by setUpDataSource; null until then, and null again in a
     * deserialized copy because it is transient.
     */
    private transient Object datasrc;
    /**
     * Cached Reference built by getDataSourceReference; transient, so it is rebuilt on first use
     * after deserialization.
     */
    private transient Reference dataSrcReference;

    private final String dataSourceId;
    private final String jndiExportName;
    private final String driverVendorName;
    /**
     * Resolved on first call to getDBMSType from driverVendorName.
     */
    private transient DBMSType dbmsType;

    private final int type;
    /**
     * Kept so the DataSource and Reference can be generated later, and so user and password are
     * read from it on demand instead of being copied into this object.
     */
    private final DBDSBindInfo bindInfo;

    /**
     * The runtime-tunable settings are volatile, so a value written through a setter by one thread
     * is visible to others. Related fields, such as min and max, are still written one at a time,
     * not together.
     */
    private volatile int minPoolSize;
    private volatile int maxPoolSize;
    private volatile int increaseStep;
    private volatile boolean waiting;
    private volatile long waitTime;
    private volatile boolean isNonTxDelegatedDataSourceRequired;
    private volatile String nonTxDelegatedDataSourceName;

    private volatile boolean needConnectionValidation;
    private volatile String checkQuery;
    private volatile long checkQueryTimeout;
    /**
     * Assigned only in the constructor, where an empty value is replaced by the default checker
     * class name.
     */
    private String checkQueryClassName;

    private volatile long nonValidationInterval;
    private volatile int checkQueryRetrialCount;
    private volatile long checkQueryPeriod;
    private volatile int destroyPolicyOnCheckQuery;

    private volatile String initSql;
    private volatile int stmtCachingSize;
    private volatile long stmtQueryTimeout;
    private volatile int stmtFetchSize;

    private volatile boolean autoCommit;
    private volatile boolean useAutoCommit;

    private volatile boolean useConnectionTrace;
    private volatile boolean useSQLTrace;
    private volatile boolean useSetAutoCommitTrace;
    private volatile boolean useStatementWrapper;

    private volatile boolean keepConnectionHandleOpen;
    private volatile long poolPeriod;
    private volatile int maxUseCount;
    private volatile int actionOnConnectionLeak;

    private volatile boolean isDbaDataSourceUsed;
    private volatile String dbaDataSourceName;
    /**
     * Final with no setter, so unlike the settings above it cannot be changed after construction.
     */
    private final long sessionKillTimeout;

    /**
     * Sole constructor.
     */
    public ConnectionPoolInfo(DBDSBindInfo info) {
        this.dataSourceId = info.getDataSourceId();
        this.jndiExportName = info.getJndiExportName();
        this.driverVendorName = info.getVendor();
        this.waiting = info.getWaiting();
        // When waiting is off, the configured wait time is dropped: waiting=false with a
        // configured 5000 gives getWaitTime() == 0. setWaiting does not repeat this, so turning
        // waiting on later keeps whatever waitTime holds.
        if (waiting) {
            this.waitTime = info.getWaitTime();
        } else {
            this.waitTime = 0;
        }

        // Final, so the pool type cannot change after construction.
        this.type = info.getDataSourceType();

        this.isNonTxDelegatedDataSourceRequired = info.isNonTxDelegatedDataSourceRequired();
        this.nonTxDelegatedDataSourceName = info.getNonTxDelegatedDataSourceName();

        // Pooling
        this.minPoolSize = info.getMin();
        this.maxPoolSize = info.getMax();
        this.increaseStep = info.getStep();
        this.maxUseCount = info.getMaxUseCount();
        this.poolPeriod = info.getResizingPeriod();

        // ConnectionOption
        this.useAutoCommit = info.isUseAutoCommitSetting();
        this.autoCommit = info.getAutoCommitValue();

        // ConnectionCheck
        this.checkQuery = info.getCheckQuery();
        this.checkQueryTimeout = info.getCheckQueryTimeout();
        this.checkQueryClassName = info.getCheckQueryClassName();

        this.checkQueryPeriod = info.getCheckQueryPeriod();

        this.nonValidationInterval = info.getNonValidationInterval();
        this.checkQueryRetrialCount = info.getValidationRetrialCount();
        this.keepConnectionHandleOpen = info.isKeepConnectionHandleOpen();
        // Validation is needed.
        if ((checkQuery != null && !checkQuery.equals("")) || (checkQueryClassName != null && !checkQueryClassName.equals(""))) {
            setNeedConnectionValidation(true);
            if (checkQueryClassName == null || checkQueryClassName.equals("")) {
                // The default class name to use if the class name is not specified.
                checkQueryClassName = DefaultConnectionChecker.class.getName();
            }
        } else {
            // The class name is set even when validation stays off, so getCheckQueryClassName
            // never returns null after construction and isDefaultConnectionCheckerUsed reports
            // true.
            checkQueryClassName = DefaultConnectionChecker.class.getName();
        }

        this.initSql = info.getInitSql();

        this.stmtQueryTimeout = info.getStmtQueryTimeout();

        // StatementWrapping & StatementCaching
        this.stmtCachingSize = info.getStmtCachingSize();
        this.stmtFetchSize = info.getFetchSize();
        this.useConnectionTrace = info.getUseConnectionTrace();
        this.useSQLTrace = info.getUseSQLTrace();

        this.useSetAutoCommitTrace = info.getUseSetAutoCommtiTrace();

        // Only an initial copy: later setUseSQLTrace calls do not change the wrapper flag, and
        // setUseStatementWrapper changes it on its own.
        this.useStatementWrapper = useSQLTrace;

        this.destroyPolicyOnCheckQuery = info.getDestroyPolicyOnCheckQuery();

        this.actionOnConnectionLeak = info.getActionOnConnectionLeak();

        isDbaDataSourceUsed = info.isDbaDataSourceUsed();
        dbaDataSourceName = info.getDbaDataSourceName();

        this.sessionKillTimeout=info.getSessionKillTimeout();
        this.bindInfo = info;
    }

    /**
     * Returns null until setUpDataSource has completed without an exception.
     */
    public Object getDataSource() {
        return datasrc;
    }

    /**
     * Creates the driver DataSource once; later calls do nothing while it is set. If the generator
     * throws, the exception propagates and datasrc stays null, so a later call tries again.
     */
    public void setUpDataSource() throws DBDataSourceException {
        if(datasrc == null) {
            datasrc = DataSourceGenerator.getDataSource(bindInfo);
            // The level check avoids building the message string when FINE logging is off.
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Driver's DataSource instance[" + datasrc + "] is generated : " + dataSourceId);
            }
        }
    }

    public int getPoolType() {
        return type;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public String getJndiExportName() {
        return jndiExportName;
    }

    public String getDriverVendorName() {
        return driverVendorName;
    }

    /**
     * Maps the vendor name on the first call and caches the result. A name that DBMSType.getType
     * cannot map (null result) falls back to DBMSType.OTHERS, so this never returns null.
     */
    public DBMSType getDBMSType() {
        if (dbmsType == null) {
            this.dbmsType = DBMSType.getType(driverVendorName);
            if (dbmsType == null) {
                this.dbmsType = DBMSType.OTHERS;
            }
        }
        return dbmsType;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public boolean isNonTxDelegatedDataSourceRequired() {
        return isNonTxDelegatedDataSourceRequired;
    }

    public void setNonTxDelegatedDataSourceRequired(boolean nonTxDelegatedDataSourceRequired) {
        isNonTxDelegatedDataSourceRequired = nonTxDelegatedDataSourceRequired;
    }

    public String getNonTxDelegatedDataSourceName() {
        return nonTxDelegatedDataSourceName;
    }

    public void setNonTxDelegatedDataSourceName(String exportName) {
        nonTxDelegatedDataSourceName = exportName;
    }

    public long getSessionKillTimeout() {
        return sessionKillTimeout;
    }

    public boolean needConnectionValidation() {
        return needConnectionValidation;
    }

    public void setNeedConnectionValidation(boolean needConnectionValidation) {
        this.needConnectionValidation = needConnectionValidation;
    }

    public String getCheckQuery() {
        return checkQuery;
    }

    public String getCheckQueryClassName() {
        return checkQueryClassName;
    }

    /**
     * Compares class names, so it is true both when no checker was configured and when the default
     * class was named explicitly.
     */
    public boolean isDefaultConnectionCheckerUsed() {
        return DefaultConnectionChecker.class.getName().equals(checkQueryClassName);
    }

    public int getStmtCachingSize() {
        return stmtCachingSize;
    }

    public boolean getAutoCommitValue() {
        return autoCommit;
    }

    public void setAutoCommitValue(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    public boolean isUseAutoCommit() {
        return useAutoCommit;
    }

    /**
     * Setter for the flag read by isUseAutoCommit, despite the different name.
     */
    public void setIsAutoCommitUsed(boolean useAutoCommit) {
        this.useAutoCommit = useAutoCommit;
    }

    public int getStmtFetchSize() {
        return stmtFetchSize;
    }

    public int getMinPoolSize() {
        return minPoolSize;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    /**
     * Neither this nor setMinPoolSize checks the other bound, so callers must keep min <= max
     * themselves.
     */
    public void setMaxPoolSize(int max) {
        maxPoolSize = max;
    }

    public long getPoolPeriod() {
        return poolPeriod;
    }

    public void setPoolPeriod(long period) {
        poolPeriod = period;
    }

    public int getIncreaseStep() {
        return increaseStep;
    }

    public void setIncreaseStep(int step) {
        increaseStep = step;
    }

    public void setMinPoolSize(int min) {
        minPoolSize = min;
    }

    public int getMaxUseCount() {
        return maxUseCount;
    }

    public long getCheckQueryPeriod() {
        return checkQueryPeriod;
    }

    public long getNonValidationInterval() {
        return nonValidationInterval;
    }

    public int getCheckQueryRetrialCount() {
        return checkQueryRetrialCount;
    }

    /**
     * Credentials are read from the bind info on every call rather than stored here.
     */
    public String getUser() {
        return bindInfo.getUser();
    }

    public String getPassword() {
        return bindInfo.getPassword();
    }

    public long getStmtQueryTimeout() {
        return stmtQueryTimeout;
    }

    public String getInitSql() {
        return initSql;
    }

    /**
     * Generates a separate driver DataSource from the bind info and caches only its Reference; the
     * instance held by setUpDataSource is not used. Any failure, including a ClassCastException
     * when the driver DataSource is not Referenceable, is logged and rethrown as
     * ConnectionPoolException with the original as cause. The cache then stays empty, so the next
     * call retries.
     */
    public Reference getDataSourceReference() throws ConnectionPoolException {
        if (dataSrcReference == null) {
            try {
                dataSrcReference = ((Referenceable) DataSourceGenerator.getDataSource(bindInfo)).getReference();
            } catch (Exception ex) {
                logger.logp(JeusMessage_JDBC._3_LEVEL, "ConnectionPool", "<init>", JeusMessage_JDBC._3,
                        getDataSourceId());
                throw new ConnectionPoolException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._3,
                        getDataSourceId()), ex);
            }
        }
        return dataSrcReference;
    }

    public boolean isConnectionTraceEnabled() {
        return useConnectionTrace;
    }

    public void setConnectionTraceEnabled(boolean useConnectionTrace) {
        this.useConnectionTrace = useConnectionTrace;
    }

    public boolean isKeepConnectionHandleOpen() {
        return keepConnectionHandleOpen;
    }

    public void setKeepConnectionHandleOpen(boolean keepConnectionHandleOpen) {
        this.keepConnectionHandleOpen = keepConnectionHandleOpen;
    }

    public boolean isSqlTraceEnabled() {
        return useSQLTrace;
    }

    public void setUseSQLTrace(boolean useSQLTrace) {
        this.useSQLTrace = useSQLTrace;
    }

    public boolean isUseSetAutoCommitTrace() {
        return useSetAutoCommitTrace;
    }

    public void setUseSetAutoCommitTrace(boolean useSetAutoCommitTrace) {
        this.useSetAutoCommitTrace = useSetAutoCommitTrace;
    }

    /**
     * Starts equal to the SQL trace flag from construction unless changed through
     * setUseStatementWrapper.
     */
    public boolean shouldUseStatementWrapper() {
        return useStatementWrapper;
    }

    public void setUseStatementWrapper(boolean useStatementWrapper) {
        this.useStatementWrapper = useStatementWrapper;
    }

    public int getDestoryPolicyOnCheckQuery() {
        return destroyPolicyOnCheckQuery;
    }

    public void setDestoryPolicyOnCheckQuery(int policy) {
        destroyPolicyOnCheckQuery = policy;
    }

    public int getActionOnConnectionLeak() {
        return actionOnConnectionLeak;
    }

    public void setActionOnConnectionLeak(int action) {
        actionOnConnectionLeak = action;
    }

    public long getCheckQueryTimeout() {
        return checkQueryTimeout;
    }

    public void setCheckQueryPeriod(long period) {
        checkQueryPeriod = period;
    }

    public void setCheckQuery(String value) {
        checkQuery = value;
    }

    public void setCheckQueryTimeout(long timeout) {
        checkQueryTimeout = timeout;
    }

    public void setStatementQueryTimeout(long timeout) {
        stmtQueryTimeout = timeout;
    }

    public void setStatementCacheSize(int size) {
        stmtCachingSize = size;
    }

    public void setCheckQueryRetrialCount(int count) {
        checkQueryRetrialCount = count;
    }

    public void setNonValidationInterval(long nonValidationInterval) {
        this.nonValidationInterval = nonValidationInterval;
    }

    public void setStatementFetchSize(int size) {
        stmtFetchSize = size;
    }

    public void setMaxUseCount(int maxUseCount) {
        this.maxUseCount = maxUseCount;
    }

    public void setInitSql(String initSql) {
        this.initSql = initSql;
    }

    /**
     * Both DBA data source values are fixed at construction, since neither has a setter.
     */
    public boolean isDbaDataSourceUsed() {
        return isDbaDataSourceUsed;
    }

    public String getDbaDataSourceName() {
        return dbaDataSourceName;
    }
}
