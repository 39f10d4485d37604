/*
 * Maps numbered codes to names: each base constant such as _1000 holds a class name, and each
 * _1000_NN under it holds a method name in that class. Unlike the JMS tables, the values are plain
 * String constants with no level, message text or static initializer. Most base codes step by 50,
 * but some ranges are skipped. A code is read as base plus suffix: _1450_21 is "getConnection"
 * within the "ManagedConnectionHandler" group.
 */
package jeus.util.message;

public final class JeusMessage_JCA extends JeusMessage
{
	public static final String moduleName = "JCA";

	/**
	 * Seventeen entries, _1000_01 to _1000_17. The value "<init>" is the JVM's name for a
	 * constructor and is the _01 entry of most groups. _1000_03 and _1000_11 both hold
	 * "getConnection", so the string alone cannot tell which code was used.
	 */
	public static final String _1000         = "ConnectionPool";
	public static final String _1000_01      = "<init>";
	public static final String _1000_02      = "returnConnection";
	public static final String _1000_03      = "getConnection";
	public static final String _1000_04      = "getValidIndex";
	public static final String _1000_05      = "checkoutConnection";
	public static final String _1000_06      = "checkAvailableConnection";
	public static final String _1000_07      = "registerWaiter";
	public static final String _1000_08      = "notifyWaiter";
	public static final String _1000_09      = "waitTicket";
	public static final String _1000_10      = "matchConnection";
	public static final String _1000_11      = "getConnection";
	public static final String _1000_12      = "removeConnection";
	public static final String _1000_13      = "addToCavity";
	public static final String _1000_14      = "destoy";
	public static final String _1000_15      = "shrink";
	public static final String _1000_16      = "dissociate";
	public static final String _1000_17      = "invalidate";

	/**
	 * The base jumps from 1000 to 1100 here; from this group on, bases mostly rise by 50. Four
	 * entries.
	 */
	public static final String _1100         = "ConnectionPoolInfo";
	public static final String _1100_01      = "<init>";
	public static final String _1100_02      = "init";
	public static final String _1100_03      = "enable";
	public static final String _1100_04      = "disable";

	/**
	 * Four entries, _1150_01 to _1150_04.
	 */
	public static final String _1150         = "ConnectorBootstrapContext";
	public static final String _1150_01      = "<init>";
	public static final String _1150_02      = "createTimer";
	public static final String _1150_03      = "getWorkManager";
	public static final String _1150_04      = "getXATerminator";

	/**
	 * No "<init>" entry: numbering starts at _1200_01 with getObjectInstance. Two entries.
	 */
	public static final String _1200         = "ConnectorFactory";
	public static final String _1200_01      = "getObjectInstance";
	public static final String _1200_02      = "getManagedConnectionFactory";

	/**
	 * Five entries, ending with rollbackForced at _1250_05.
	 */
	public static final String _1250         = "ConnectorLocalDemarcator";
	public static final String _1250_01      = "<init>";
	public static final String _1250_02      = "start";
	public static final String _1250_03      = "commit";
	public static final String _1250_04      = "rollback";
	public static final String _1250_05      = "rollbackForced";

	/**
	 * Seven entries. shrink, dissociate and invalidate also appear at _1000_15 to _1000_17 and
	 * _1650_10 to _1650_12, so only the code, not the value, tells which group is meant.
	 */
	public static final String _1300         = "ConnectorTimer";
	public static final String _1300_01      = "<init>";
	public static final String _1300_02      = "start";
	public static final String _1300_03      = "stop";
	public static final String _1300_04      = "shrink";
	public static final String _1300_05      = "dissociate";
	public static final String _1300_06      = "invalidate";
	public static final String _1300_07      = "timeElapsed";

	/**
	 * Six entries, _1350_01 to _1350_06.
	 */
	public static final String _1350         = "ConnectorXAResource";
	public static final String _1350_01      = "<init>";
	public static final String _1350_02      = "start";
	public static final String _1350_03      = "commit";
	public static final String _1350_04      = "enforceEnd";
	public static final String _1350_05      = "prepare";
	public static final String _1350_06      = "rollback";

	/**
	 * Six entries; after "<init>" come the connection event callbacks.
	 */
	public static final String _1400         = "ManagedConnectionEventListener";
	public static final String _1400_01      = "<init>";
	public static final String _1400_02      = "connectionClosed";
	public static final String _1400_03      = "connectionErrorOccurred";
	public static final String _1400_04      = "localTransactionStarted";
	public static final String _1400_05      = "localTransactionCommitted";
	public static final String _1400_06      = "localTransactionRolledback";

	/**
	 * The largest group, with 27 entries. checkStatus appears at both _1450_16 and _1450_22, and
	 * tryShareLocalTransaction at both _1450_17 and _1450_26. The next base is 1600, so 1500 and
	 * 1550 are unused in this class.
	 */
	public static final String _1450         = "ManagedConnectionHandler";
	public static final String _1450_01      = "<init>";
	public static final String _1450_02      = "setResources";
	public static final String _1450_03      = "rollbackLocalTx";
	public static final String _1450_04      = "cciLocalTransactionStarted";
	public static final String _1450_05      = "cciLocalTransactionCompleted";
	public static final String _1450_06      = "spiLocalTransactionStarted";
	public static final String _1450_07      = "spiLocalTransactionCompleted";
	public static final String _1450_08      = "globalTransactionStarted";
	public static final String _1450_09      = "globalTransactionCompleted";
	public static final String _1450_10      = "closeByApplication";
	public static final String _1450_11      = "destroy";
	public static final String _1450_12      = "shrinked";
	public static final String _1450_13      = "invalidated";
	public static final String _1450_14      = "forcedClear";
	public static final String _1450_15      = "clear";
	public static final String _1450_16      = "checkStatus";
	public static final String _1450_17      = "tryShareLocalTransaction";
	public static final String _1450_18      = "shareLocalTransaction";
	public static final String _1450_19      = "enlistLocalTransaction";
	public static final String _1450_20      = "enlistXAResource";
	public static final String _1450_21      = "getConnection";
	public static final String _1450_22      = "checkStatus";
	public static final String _1450_23      = "associateWithEnlistedConnection";
	public static final String _1450_24      = "addConnectionEventListener";
	public static final String _1450_25      = "lazyEnlist";
	public static final String _1450_26      = "tryShareLocalTransaction";
	public static final String _1450_27      = "dissociateConnections";

	/**
	 * Six entries, _1600_01 to _1600_06.
	 */
	public static final String _1600         = "ManagedConnectionManager";
	public static final String _1600_01      = "<init>";
	public static final String _1600_02      = "lazyEnlist";
	public static final String _1600_03      = "associateConnection";
	public static final String _1600_04      = "allocateConnection";
	public static final String _1600_05      = "getConnection";
	public static final String _1600_06      = "getSubject";

	/**
	 * Twenty-six entries and no "<init>". destroy appears at both _1650_06 and _1650_24.
	 */
	public static final String _1650         = "ManagedConnectionPool";
	public static final String _1650_01      = "getConnection";
	public static final String _1650_02      = "getTransaction";
	public static final String _1650_03      = "returnConnection";
	public static final String _1650_04      = "removeConnection";
	public static final String _1650_05      = "clearMapping";
	public static final String _1650_06      = "destroy";
	public static final String _1650_07      = "registerConnection";
	public static final String _1650_08      = "unregisterConnection";
	public static final String _1650_09      = "checkoutRegisteredConnection";
	public static final String _1650_10      = "shrink";
	public static final String _1650_11      = "dissociate";
	public static final String _1650_12      = "invalidate";
	public static final String _1650_13      = "setPooledTimeout";
	public static final String _1650_14      = "setDissociationtimeout";
	public static final String _1650_15      = "setInvalidationtimeout";
	public static final String _1650_16      = "startTimer";
	public static final String _1650_17      = "checkShrinkAllowed";
	public static final String _1650_18      = "checkDisposableAllowed";
	public static final String _1650_19      = "createManagedConnection";
	public static final String _1650_20      = "get";
	public static final String _1650_21      = "put";
	public static final String _1650_22      = "getConnectionPool";
	public static final String _1650_23      = "remove";
	public static final String _1650_24      = "destroy";
	public static final String _1650_25      = "invalidateAllConnections";
	public static final String _1650_26      = "idleConnections";

	/**
	 * Three entries and no "<init>".
	 */
	public static final String _1750         = "ManagedConnectionState";
	public static final String _1750_01      = "isDissociatable";
	public static final String _1750_02      = "isInvalidatable";
	public static final String _1750_03      = "ableToShareTransaction";

	/**
	 * Ten entries, _1800_01 to _1800_10.
	 */
	public static final String _1800         = "ManagedResourceAdapter";
	public static final String _1800_01      = "<init>";
	public static final String _1800_02      = "stop";
	public static final String _1800_03      = "start";
	public static final String _1800_04      = "endpointActivation";
	public static final String _1800_05      = "endpointDeactivation";
	public static final String _1800_06      = "getXAResources";
	public static final String _1800_07      = "getActivationSpecClass";
	public static final String _1800_08      = "getRealResourceAdapter";
	public static final String _1800_09      = "setLogger";
	public static final String _1800_10      = "completeRecovery";
	  
	/**
	 * Four entries, _1850_01 to _1850_04.
	 */
	public static final String _1850         = "WorkExecutor";
	public static final String _1850_01      = "<init>";
	public static final String _1850_02      = "execute";
	public static final String _1850_03      = "shutdown";
	public static final String _1850_04      = "createThreads";

	/**
	 * Eight entries, _1900_01 to _1900_08.
	 */
	public static final String _1900         = "WorkManager";
	public static final String _1900_01      = "<init>";
	public static final String _1900_02      = "init";
	public static final String _1900_03      = "doWork";
	public static final String _1900_04      = "startWork";
	public static final String _1900_05      = "scheduleWork";
	public static final String _1900_06      = "addWork";
	public static final String _1900_07      = "getXaResource";
	public static final String _1900_08      = "shutdown";

	/**
	 * The last group, with six entries; 1950 is the highest base code in the table.
	 */
	public static final String _1950         = "WorkWrapper";
	public static final String _1950_01      = "<init>";
	public static final String _1950_02      = "run";
	public static final String _1950_03      = "waitState";
	public static final String _1950_04      = "checkState";
	public static final String _1950_05      = "setState";
	public static final String _1950_06      = "dealState";
}
