/*
 * Holds the settings of one connection pool: its id and type, transaction support, sizing,
 * waiting, validation, tracing, leak handling and destroy timeout, all read and written through
 * plain accessors. Most of the tunable settings are volatile, so a value set by one thread is seen
 * by other threads that read it without locking. A transient generation counter is rebuilt lazily
 * after deserialization and can be bumped to mark a new generation. The static validateNumerics
 * checks a set of candidate numbers and throws a data source exception, with a message chosen per
 * rule, on the first rule broken.
 */
package jeus.connector.pool;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import jeus.jdbc.datasource.DBDataSourceException;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;

/**
 * Connection pool 관련 설정 정보를 담는 클래스이다.
 */
public abstract class ConnectionPoolInfo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable as long as the serialized fields do not
     * change.
     */
    private static final long serialVersionUID = -6381603074035726977L;

    /**
     * These are values for destroyPolicy, stored through setDestroyPolicyOnConnectionValidation.
     * This class keeps the int as given and never checks it against these two constants.
     */
    public static final int FAILED_CONNECTION_ONLY = 0;
    public static final int ALL_CONNECTIONS = 1;

    private String connectionPoolId;
    private ConnectionPoolType poolType;
    private boolean localTxSupported;
    private boolean jtaSupported;

    /**
     * Volatile settings can be changed at runtime, and threads reading them see the latest write.
     * They are not updated together, so a reader may see a new max with an old min.
     */
    private volatile int minPoolSize;
    private volatile int maxPoolSize;
    private volatile int poolSizeStep;
    private volatile long poolPeriod;
    private volatile boolean shouldWaitForConnection;
    private volatile long waitTimeoutInMillis;
    private volatile int maxUseCount;
    private volatile boolean useConnectionValidation;
    private volatile long nonValidationInterval;
    private volatile long connectionValidationPeriod;
    private volatile int validationRetrialCount;
    private volatile int destroyPolicy;
    private volatile boolean useConnectionTrace;
    private volatile boolean useGetConnectionTrace;
    private volatile boolean useLocalTransactionTrace;
    /**
     * Protected rather than private, so subclasses can read or write the leak action directly
     * without the accessors.
     */
    protected volatile int actionOnConnectionLeak;
    private volatile long destroyTimeout;

    /**
     * Unlike the sizing fields, these two are not volatile, so a change is only guaranteed visible
     * to other threads through some other synchronization.
     */
    private boolean matchNeeded;
    private boolean allowDisposableConnectionWhenMatchFailed;

    /**
     * Not serialized, so a deserialized copy restarts counting from zero rather than carrying over
     * the sender's value.
     */
    private transient AtomicInteger generation = new AtomicInteger();

    public void setPoolType(ConnectionPoolType poolType) {
        this.poolType = poolType;
    }

    public ConnectionPoolType getPoolType() {
        return poolType;
    }

    public boolean isLocalTxSupported() {
        return localTxSupported;
    }

    public void setLocalTxSupported(boolean localTxSupported) {
        this.localTxSupported = localTxSupported;
    }

    public boolean isJtaSupported() {
        return jtaSupported;
    }

    public void setJtaSupported(boolean jtaSupported) {
        this.jtaSupported = jtaSupported;
    }

    public int getMinPoolSize() {
        return minPoolSize;
    }

    public void setMinPoolSize(int min) {
        minPoolSize = min;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public void setMaxPoolSize(int max) {
        maxPoolSize = max;
    }

    public int getPoolSizeStep() {
        return poolSizeStep;
    }

    public void setPoolSizeStep(int step) {
        poolSizeStep = step;
    }

    public long getPoolPeriod() {
        return poolPeriod;
    }

    public void setPoolPeriod(long poolPeriod) {
        this.poolPeriod = poolPeriod;
    }

    /**
     * Reads shouldWaitForConnection; the timeout for that wait is held separately in
     * waitTimeoutInMillis.
     */
    public boolean shouldWaitForConnection() {
        return shouldWaitForConnection;
    }

    public void setShouldWaitForConnection(boolean shouldWaitForConnection) {
        this.shouldWaitForConnection = shouldWaitForConnection;
    }

    public long getWaitTimeoutInMillis() {
        return waitTimeoutInMillis;
    }

    public void setWaitTimeoutInMillis(long waitTimeoutInMillis) {
        this.waitTimeoutInMillis = waitTimeoutInMillis;
    }

    public String getConnectionPoolId() {
        return connectionPoolId;
    }

    public void setConnectionPoolId(String connectionPoolId) {
        this.connectionPoolId = connectionPoolId;
    }

    /**
     * Gets generation variable.
     *
     * @return the current generation
     */
    public int getGeneration() {
        // generation은 transient이므로 역직렬화 후에는 null이다.
        if (generation == null) {
            generation = new AtomicInteger();
        }
        return generation.get();
    }

    /**
     * Increase a generation variable.
     */
    public void incrementGeneration() {
        // generation이 null이면 getGeneration()에서 초기화된다.
        getGeneration();
        // The increment is atomic, so concurrent calls each add one: two calls starting from 5
        // leave 7.
        generation.incrementAndGet();
    }

    public int getMaxUseCount() {
        return maxUseCount;
    }

    public void setMaxUseCount(int maxUseCount) {
        this.maxUseCount = maxUseCount;
    }

    public long getConnectionValidationPeriod() {
        return connectionValidationPeriod;
    }

    public void setConnectionValidationPeriod(long period) {
        connectionValidationPeriod = period;
    }

    public long getNonValidationInterval() {
        return nonValidationInterval;
    }

    public void setNonValidationInterval(long interval) {
        nonValidationInterval = interval;
    }

    /**
     * Returns the raw int stored by the setter, which callers compare with FAILED_CONNECTION_ONLY
     * or ALL_CONNECTIONS.
     */
    public int getDestroyPolicyOnConnectionValidation() {
        return destroyPolicy;
    }

    public void setDestroyPolicyOnConnectionValidation(int policy) {
        destroyPolicy = policy;
    }

    public int getValidationRetrialCount() {
        return validationRetrialCount;
    }

    public void setValidationRetrialCount(int validationRetrialCount) {
        this.validationRetrialCount = validationRetrialCount;
    }

    public boolean needConnectionValidation() {
        return useConnectionValidation;
    }

    public void setNeedConnectionValidation(boolean b) {
        useConnectionValidation = b;
    }

    public boolean isMatchNeeded() {
        return matchNeeded;
    }

    /**
     * The setter name differs from the field; it writes matchNeeded, which isMatchNeeded reads.
     */
    public void setUseMatchConnection(boolean matchNeeded) {
        this.matchNeeded = matchNeeded;
    }

    public void setAllowDisposableConnectionWhenMatchFailed(boolean b) {
        allowDisposableConnectionWhenMatchFailed = b;
    }

    public boolean getAllowDisposableConnectionWhenMatchFailed() {
        return allowDisposableConnectionWhenMatchFailed;
    }

    public int getActionOnConnectionLeak() {
        return actionOnConnectionLeak;
    }

    public void setActionOnConnectionLeak(int action) {
        actionOnConnectionLeak = action;
    }

    /**
     * Checks run in a fixed order and the first failure throws. With min 5 and max 3, both sign
     * checks pass and the min > max check throws, so step is never examined.
     */
    public static void validateNumerics(String dataSourceId, int min, int max, int step, boolean enableWait, long waitingTime, long poolPeriod, int maxUseCount, long checkQueryPeriod)
            throws DBDataSourceException {
        // min pool size must not be negative
        if (min < 0) {
            // Zero passes every check in this method; only negative values or inconsistent
            // combinations fail, so min 0, max 0, step 0 is accepted.
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._47, dataSourceId));
        }
        // max pool size must not be negative
        if (max < 0) {
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._48, dataSourceId));
        }
        // min pool size is greater than max pool size
        if (min > max) {
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._52, dataSourceId));
        }
        // if step is 0 and min != max
        if (step == 0) {
            // A zero step is allowed only for a fixed-size pool: min 10, max 10, step 0 passes,
            // while min 5, max 10, step 0 fails.
            if (min != max) {
                throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._56, dataSourceId));
            }
        }
        // if step is negative
        else if (step < 0) {
            // Pool size step must not be negative
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._49, dataSourceId));
        }
        // Invalid waiting time for new connection
        if (enableWait && waitingTime < 0) {
            // The waiting time is checked only when waiting is enabled, so enableWait false with
            // waitingTime -1 passes.
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._51, dataSourceId));
        }
        // Period to resize pool must not be negative
        if (poolPeriod < 0) {
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._50, dataSourceId));
        }
        // maxUseCount < 0
        if (maxUseCount < 0) {
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._53, dataSourceId));
        }
        // checkQueryPeriod < 0
        if (checkQueryPeriod < 0) {
            // checkQueryPeriod gets the same rule as the other periods: zero passes and only a
            // negative value fails.
            throw new DBDataSourceException(JeusMessageBundles.getMessage(JeusMessage_JDBC._80, dataSourceId));
        }
    }

    public long getDestroyTimeout() {
        return destroyTimeout;
    }

    public void setDestroyTimeout(long destroyTimeout) {
        this.destroyTimeout = destroyTimeout;
    }

    /**
     * Writes useConnectionTrace, which isConnectionTraceEnabled reads. The get-connection and
     * local-transaction trace flags below are independent of it.
     */
    public void setConnectionTraceEnabled(boolean b) {
        useConnectionTrace = b;
    }

    public boolean isConnectionTraceEnabled() {
        return useConnectionTrace;
    }

    public boolean isUseLocalTransactionTrace() {
        return useLocalTransactionTrace;
    }

    public void setUseLocalTransactionTrace(boolean useLocalTransactionTrace) {
        this.useLocalTransactionTrace = useLocalTransactionTrace;
    }

    public boolean isUseGetConnectionTrace() {
        return useGetConnectionTrace;
    }

    public void setUseGetConnectionTrace(boolean useGetConnectionTrace) {
        this.useGetConnectionTrace = useGetConnectionTrace;
    }
}
