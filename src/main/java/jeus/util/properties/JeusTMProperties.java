package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM3;

public class JeusTMProperties extends JeusProperties{
    /**
     *  If the property is set, TM will conduct transaction recovery after checking existence of the registered TMs.
     *  If it is false, TM will start the transaction recovery immediately after sending Root Recovery Complete messages.
     */
    public static final boolean reliableRegistration = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.tm.checkReg", true);

    /**
     * Making use of a broadcast list, with any remote TM this one can communicate with.
     * This feature may raise the problem that TM cannot recognize old regions
     */
    public static final boolean forcedRegister = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.tm.forcedReg", true);

    /**
     * Minimum/maximum TM pool size used when resizing the pool.
     */
    public static final int tmMin = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.tm.tmMin", 2);
    /**
     * Bounds are read independently; nothing here checks that tmMin does not exceed tmMax.
     */
    public static final int tmMax = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.tm.tmMax", 30);

    /**
     * Period in milliseconds for resizing the minimum/maximum pool size.
     */
    public static long tmResizingPeriod = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.tm.resizingPeriod", 3600000); // 1 hour

    /** 하나의 과금 시간에 대해서 이 capacity 이상의 process 수가 필요하면 TMServer pool 의 크기를 조절한다. */
    public static int tmCapacity = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.tm.tmCapacity", 10000);

    /** TmaxProcess 객체와 TmaxMachine 객체를 monitoring 하는 resolution (단위: mili-second. default: 60초) */
    public static long tmResolution = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.tm.tmResolution", 60*1000);

    /**
     * Determine if Non-Blocking Socket will be used between TM and RM.
     */
    public static final boolean isNonBlocking = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.tm.usenio", true);

    /**
     * Timeout values.
     * RM checks all of its active transaction if their elapsed time after they were (frequently) started is
     * greater than the values.
     *
     * Note that the transaction recovery condition and, moreover, any work done by the transaction is
     * fundamentally never zero. Therefore the timeout value is not exact
     */
    public static final long activeTO = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.tm.activeto", 10 * 60 * 1000); // 10 minutes

    /**
     *  If TX does not yield PREPARE within prepareTO since prepare() was called, TM can continue to do recovery for the transaction.
     */
    public static final long prepareTO = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.tm.prepareto", 2 * 60 * 1000);

    /**
     * Timeout values - prepareTO & preparedTO when TX calls PREPARE from its RM.
     *
     * If TX does not receive either COMMIT or ROLLBACK from the TM within preparedTO
     * since prepare successfully received, TX can continue to do recovery for the transaction.
     */
    public static final long preparedTO = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.tm.preparedto", 60 * 1000);

    /**
     * If TX does not yield COMMIT within commitTO since commit() was called, TM can continue to do recovery for the transaction.
     */
    public static final long commitTO = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.tm.committo", 4 * 60 * 1000);

    /**
     * Any while the TM client cannot receive any reply from the server for their call before this value from
     * the last contact, the client initiates transaction recovery.
     */
    public static final long recoveryTO = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.tm.recoveryto", 2 * 60 * 1000);

    /**
     * If TM has an incompleted transaction being handled, the transaction is considered unrecoverable after this value
     */
    public static final long uncompletedTO = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.tm.uncompletedto", 24 * 60 * 60 * 1000); // 24 hours

    /**
     * If this option is on, RM will rollback while completing heuristic transactions.
     * However if there is an unpredictable to heuristic-error, this will lead to atomicity error.
     * (If TM already prepared, it is not allowed to rollback)
     */
    public static final boolean heuristicRollback = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.tm.heuristicRollback", false);

    /**
     * If this option is set, TM will not save any data logs to its disk.
     * (COMMIT or ROLLBACT will be sent ROOT immediately after ROOT sends PREPARE to RM)
     */
    public static final boolean NO_LOGGING = getSystemProperty("jeus.tm.noLogging") != null;

    /**
     * Defaults to "client" when the property is unset.
     */
    public static final String TM_VERSION = JeusBootstrapPropertyValues.getSystemProperty("jeus.tm.version", "client");

    /**
     * If this option is on, when transaction needs to call yieldOtsRecovery. If true, don't call yeildOtsRecovery()
     */
    public static final boolean NOT_USE_TM = getBooleanSystemProperty("jeus.tm.not_use", false);

    /**
     * If this option is on, TM won't retry 2PC in complete state.
     * Therefore, TM will remove tx from txlog file in fail state
     * even thouthe 2PC compeletion is not guaranteed.
     */
    public static final boolean REMOVE_INCOMPLETE_TX = getBooleanSystemProperty("jeus.tm.removeIncompleteTx", false);

    /**
     * OTS TX should be replayed to ots
     * But the resource  can't respond after a certain timeout(as a example after pause time).
     * TM will carry on replaying them after this interval.
     */
    public static final long OTS_REPLAY_INTERVAL = getLongSystemProperty("jeus.tm.ots.replayInterval", 10000);

    /**
     * Set the amount of time that the TM waits for the coordinator's decision.
     */
    public static final long otsDecisionTO = getLongSystemProperty("jeus.tm.ots.decisionTO", 60000);

    /**
     * Set the number of TM recovery retries.
     */
    public static final int RECOVERY_RETRIAL = getIntSystemProperty("jeus.tm.recoveryTrial", 30);
    /**
     * Set the interval between TM recovery retries.
     */
    public static final long RECOVERY_INTERVAL = getLongSystemProperty("jeus.tm.recoveryInterval", 2 * 60 * 1000);

    /**
     * If this option is true, Joining distributed coordinator for propagated transaction is prohibited.
     * And the distributed transaction will be ignored on the TransactionManager
     */
    public static final boolean DISABLE_JOIN = getBooleanSystemProperty("jeus.tm.disableJoin", false);

    /**
     * This is the property path to the NAT property.
     */
    public static final String NAT_PROPERTIES_PATH = JeusBootstrapPropertyValues.getSystemProperty("jeus.tm.net.address-mapping-properties",null,null);

    /**
     * Profile Listener class names
     */
    public static final String PROFILE_LISTENER_CLASSES = JeusBootstrapPropertyValues.getSystemProperty("jeus.tm.profile.classes",null,null);
    /**
     * Each character is a separate delimiter (comma, semicolon, space) for splitting
     * PROFILE_LISTENER_CLASSES.
     */
    public static final String PROFILE_LISTENER_CLASSES_DELIMITERS = ",; ";

    /**
     * If CLIENT_SPECIFIED_PORT has invalid value such as negative port or overlapped port with the server's, skip the feature of CLIENT_SPECIFIED_PORT.
     * This value is useful only in JEUS server.
     */
    public static final int CLIENT_SPECIFIED_PORT = getIntSystemProperty("jeus.tm.port", 0);

    /**
     * Both timeouts are in milliseconds and default to 30 minutes (30 * 60 * 1000 = 1800000).
     */
    public static final long COORDINATOR_DESTROY_TIMEOUT = getLongSystemProperty("jeus.tm.destroy-timeout", 30 * 60 * 1000);
    public static final long COORDINATOR_DESTROY_TIMEOUT_CHECK_INTERVAL = getLongSystemProperty("jeus.tm.destroy-timeout-check-interval", 30 * 60 * 1000);
    public static final boolean RECALCULATED_TIMEOUT = getBooleanSystemProperty("jeus.tm.propagation.recalculated-timeout", false);

    /**
     * Null when jeus.tm.logdir is unset, since the default passed is null.
     */
    public static final String TX_LOG_DIR = JeusBootstrapPropertyValues.getSystemProperty("jeus.tm.logdir", null, null);
    public static final boolean USE_2PC_ALWAYS = getBooleanSystemProperty("jeus.tm.use-2pc-always", false);

    /**
     * Declared after all property fields, so the static block below sees reliableRegistration and
     * forcedRegister already initialised.
     */
    private static transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

    static {
        // Level checks avoid building the log record when the level is disabled; the values are
        // logged once per class load.
        if(logger.isLoggable(JeusMessage_TM3._5417_LEVEL))
            logger.logp(JeusMessage_TM3._5417_LEVEL, "TMServer", "getEnvironments", JeusMessage_TM3._5417, reliableRegistration);

        if(logger.isLoggable(JeusMessage_TM3._5418_LEVEL))
            logger.logp(JeusMessage_TM3._5418_LEVEL, "TMServer", "getEnvironments", JeusMessage_TM3._5418, forcedRegister);
    }
}
