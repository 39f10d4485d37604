/*
 * Holds the JDBC module's catalogue of log messages and a table of class and method names, all as
 * static fields, and passes the class to ErrorMsgManager.init once, during class initialization.
 * Each numbered message is a trio sharing one number: a writable int that starts at 0, a
 * java.util.logging.Level, and a text whose {0}, {1} and later slots take arguments. The String
 * groups _1200 to _3500 pair a class name with the names of its methods. The static block is the
 * last initializer, so every field above it already holds its value when that call runs.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Final and made only of static members, so no subclass can add entries and callers reach every
 * field through the class name without creating an instance.
 */
public final class JeusMessage_JDBC extends JeusMessage {
	/**
	 * A compile-time constant, so its value is copied into each class that reads it when that
	 * class is compiled; a changed value reaches those callers only after they are rebuilt.
	 */
	public static final String moduleName = "JDBC";
	
	/**
	 * Every numbered entry has this shape: a public non-final int _N that starts at 0 and that any
	 * code may reassign, plus final _N_LEVEL and _N_MSG fields. All three names must carry the
	 * same N. The numbers are not contiguous: there is no _16, and _24 is followed by _32, so code
	 * that walks 1 to 397 cannot assume every name exists.
	 */
	public static int _1 = 0;
	/**
	 * Level fields are not compile-time constants, so they get their values in textual order
	 * during class initialization. That order finishes before the static block at the end runs; if
	 * the block were moved above them, they would still be null while it ran.
	 */
	public static final Level _1_LEVEL = Level.WARNING;
	/**
	 * Each _MSG is a compile-time constant String that is inlined into referencing classes, so
	 * changed wording reaches callers only when they are recompiled. This text has one slot;
	 * filling it with "c1" gives "error occurred in the connection [c1]".
	 */
	public static final String _1_MSG = "error occurred in the connection [{0}]";
	
	public static int _2 = 0;
	/**
	 * FINEST (300) is the lowest level in this catalogue. Against an INFO threshold (800) this
	 * entry falls below the cut, while _1 at WARNING (900) passes it.
	 */
	public static final Level _2_LEVEL = Level.FINEST;
	/**
	 * Two slots, filled in order: "pool1" and "h7" give "connection handle of pool1 [h7] closed".
	 * Swapping the arguments swaps the two names in the output.
	 */
	public static final String _2_MSG = "connection handle of {0} [{1}] closed";
	
	public static int _3 = 0;
	/**
	 * _3 and _5 differ only in naming DataSource rather than XADataSource and in severity: WARNING
	 * here, SEVERE for _5.
	 */
	public static final Level _3_LEVEL = Level.WARNING;
	public static final String _3_MSG = "failed to create driver DataSource instance : pool[{0}]";
	
	public static int _4 = 0;
	public static final Level _4_LEVEL = Level.SEVERE;
	/**
	 * _99 has almost the same text, differing only in "a" for "the" and a space before the
	 * bracket. Both are SEVERE, but they stay separate numbered entries.
	 */
	public static final String _4_MSG = "failed to create the connection pool[{0}]";
	
	public static int _5 = 0;
	public static final Level _5_LEVEL = Level.SEVERE;
	public static final String _5_MSG = "failed to create driver XADataSource instance : pool[{0}]";
	
	public static int _6 = 0;
	public static final Level _6_LEVEL = Level.SEVERE;
	/**
	 * Has no slot, so the text is complete as written.
	 */
	public static final String _6_MSG = "failed to get DataSource instance from its Reference instance";
	
	public static int _7 = 0;
	public static final Level _7_LEVEL = Level.SEVERE;
	public static final String _7_MSG = "failed to get the PooledConnection[{0}]";
	
	public static int _8 = 0;
	public static final Level _8_LEVEL = Level.SEVERE;
	public static final String _8_MSG = "failed to get the disposable connection from the data source[{0}]";
	
	public static int _9 = 0;
	/**
	 * _9 and _12 mirror each other at FINEST with two slots each. The failure texts _10, _11 and
	 * _13 take only {0}.
	 */
	public static final Level _9_LEVEL = Level.FINEST;
	public static final String _9_MSG = "{0} : enlisted to {1}";
	
	public static int _10 = 0;
	public static final Level _10_LEVEL = Level.SEVERE;
	public static final String _10_MSG = "{0} : failed to enlist XAResource";
	
	public static int _11 = 0;
	public static final Level _11_LEVEL = Level.SEVERE;
	public static final String _11_MSG = "{0} : failed to enlist LocalXAResource";
	
	public static int _12 = 0;
	public static final Level _12_LEVEL = Level.FINEST;
	public static final String _12_MSG = "{0} : delisted from {1}";
	
	public static int _13 = 0;
	/**
	 * A delist failure is logged at INFO, below the SEVERE used for the enlist failures _10 and
	 * _11. A WARNING threshold passes those two but drops this one.
	 */
	public static final Level _13_LEVEL = Level.INFO;
	public static final String _13_MSG = "{0} : failed to delist XAResource";
	
	public static int _14 = 0;
	/**
	 * SEVERE, the highest level. Its pool name sits in brackets right after the word, as in
	 * "Connection pool[p1] disabled" for "p1".
	 */
	public static final Level _14_LEVEL = Level.SEVERE;
	public static final String _14_MSG = "Connection pool[{0}] disabled";
	
	public static int _15 = 0;
	public static final Level _15_LEVEL = Level.WARNING;
	public static final String _15_MSG = "problem in checking used connection for LocalXADataSource";
	
	public static int _17 = 0;
	public static final Level _17_LEVEL = Level.SEVERE;
	public static final String _17_MSG = "failed to init DBConnectionSocketImplFactory";
	
	public static int _18 = 0;
	public static final Level _18_LEVEL = Level.SEVERE;
	public static final String _18_MSG = "failed to register datasource [{0}] to the transaction manager";
	
	public static int _19 = 0;
	public static final Level _19_LEVEL = Level.SEVERE;
	public static final String _19_MSG = "connection pool[{0}] has not been created in engine container";
	
	public static int _20 = 0;
	public static final Level _20_LEVEL = Level.SEVERE;
	public static final String _20_MSG = "already destroyed : {0}";
	
	public static int _21 = 0;
	public static final Level _21_LEVEL = Level.SEVERE;
	public static final String _21_MSG = "failed to refresh the connection pool[{0}]";
	
	public static int _22 = 0;
	/**
	 * CONFIG (700) sits between INFO and FINE. The wording resembles _1, but there is no slot, so
	 * no connection is named.
	 */
	public static final Level _22_LEVEL = Level.CONFIG;
	public static final String _22_MSG = "error occured in connection";
	
	public static int _23 = 0;
	public static final Level _23_LEVEL = Level.WARNING;
	/**
	 * Connection first, xid second: "c1" and "x9" give "2PC not allowed; connection=[c1],
	 * xid=[x9]". _24, _32, _37 and _102 use the same connection-then-xid order, so callers can
	 * pass the same two arguments to each.
	 */
	public static final String _23_MSG = "2PC not allowed; connection=[{0}], xid=[{1}]";
	
	public static int _24 = 0;
	public static final Level _24_LEVEL = Level.WARNING;
	public static final String _24_MSG = "failed to commit; connection=[{0}], xid=[{1}]";
	
	public static int _32 = 0;
	public static final Level _32_LEVEL = Level.WARNING;
	public static final String _32_MSG = "failed to rollback; connection=[{0}], xid=[{1}]";
	
	public static int _33 = 0;
	public static final Level _33_LEVEL = Level.WARNING;
	/**
	 * A data source in {0} and a container in {1}. The closing period is part of the text, unlike
	 * most entries here.
	 */
	public static final String _33_MSG = "cluster data source[{0}] has not been created in the engine container[{1}].";
	
	public static int _37 = 0;
	/**
	 * A prepare failure is SEVERE, one step above the WARNING used by the commit, rollback and end
	 * failures _24, _32 and _102 that share its wording.
	 */
	public static final Level _37_LEVEL = Level.SEVERE;
	public static final String _37_MSG = "failed to prepare; connection=[{0}], xid=[{1}]";
	
	public static int _39 = 0;
	public static final Level _39_LEVEL = Level.INFO;
	/**
	 * INFO (800) ranks below the WARNING of most failover-related failures, such as _59.
	 */
	public static final String _39_MSG = "already failed back or not failed over : [{0}]";
	
	public static int _40 = 0;
	public static final Level _40_LEVEL = Level.CONFIG;
	/**
	 * CONFIG like _22. It pairs with _41, which reports the same data source failing to bind, at
	 * SEVERE.
	 */
	public static final String _40_MSG = "bound data source [{0}]";
	
	public static int _41 = 0;
	public static final Level _41_LEVEL = Level.SEVERE;
	public static final String _41_MSG = "failed to bind the data source [{0}]";
	
	public static int _43 = 0;
	public static final Level _43_LEVEL = Level.INFO;
	public static final String _43_MSG = "[{0}] is not the cluster data source.";
	
	public static int _44 = 0;
	public static final Level _44_LEVEL = Level.SEVERE;
	/**
	 * The angle brackets are literal text, not a slot. Only the {n} forms are slots, and this
	 * message has none.
	 */
	public static final String _44_MSG = "<export-name> is not set";
	
	public static int _45 = 0;
	public static final Level _45_LEVEL = Level.FINEST;
	/**
	 * _45 is FINEST while _46 is SEVERE. Both start with {0} and a colon, and _46 adds a second
	 * value as {1}.
	 */
	public static final String _45_MSG = "{0} : <vendor> is not set";
	
	public static int _46 = 0;
	public static final Level _46_LEVEL = Level.SEVERE;
	public static final String _46_MSG = "{0} : Unsupported vendor : {1}";
	
	public static int _47 = 0;
	public static final Level _47_LEVEL = Level.SEVERE;
	/**
	 * _47 through _53 each state a lower bound for one pool setting and take one argument in {0}.
	 * All of them are SEVERE.
	 */
	public static final String _47_MSG = "MinPoolSize must be more than 0 : [{0}]";
	
	public static int _48 = 0;
	public static final Level _48_LEVEL = Level.SEVERE;
	public static final String _48_MSG = "MaxPoolSize must be bigger than 0 : [{0}]";
	
	public static int _49 = 0;
	public static final Level _49_LEVEL = Level.SEVERE;
	public static final String _49_MSG = "PoolSizeStep must be more than 0 : [{0}]";
	
	public static int _50 = 0;
	public static final Level _50_LEVEL = Level.SEVERE;
	public static final String _50_MSG = "PoolPeriod must be more than 0 : [{0}]";
	
	public static int _51 = 0;
	public static final Level _51_LEVEL = Level.SEVERE;
	public static final String _51_MSG = "WaitTime must be more than 0 : [{0}]";
	
	public static int _52 = 0;
	public static final Level _52_LEVEL = Level.SEVERE;
	/**
	 * For example, a minimum of 5 with a maximum of 3 breaks the rule this text states.
	 */
	public static final String _52_MSG = "MaxPoolSize shall be more than MinPoolSize : [{0}]";
	
	public static int _53 = 0;
	public static final Level _53_LEVEL = Level.SEVERE;
	/**
	 * The max-use limit checked here is the same setting that _356 later reports a connection
	 * reaching.
	 */
	public static final String _53_MSG = "MaxUseCount must be more than 0 : [{0}]";
	
	public static int _54 = 0;
	public static final Level _54_LEVEL = Level.SEVERE;
	public static final String _54_MSG = "datasource class name must be specified";
	
	public static int _55 = 0;
	public static final Level _55_LEVEL = Level.SEVERE;
	public static final String _55_MSG = "failed to get DataSource[{0}]";
	
	public static int _56 = 0;
	public static final Level _56_LEVEL = Level.SEVERE;
	/**
	 * Consistent with _79: when MinPoolSize equals MaxPoolSize their difference is 0, so the only
	 * step _79's bound allows is 0.
	 */
	public static final String _56_MSG = "PoolSizeStep must be 0 if MinPoolSize is the same as MaxPoolSize : [{0}]";
	
	public static int _57 = 0;
	public static final Level _57_LEVEL = Level.WARNING;
	/**
	 * 1000 milliseconds is one second. The literal !!!WARNING!!! prefix repeats, inside the text,
	 * the WARNING level set just above.
	 */
	public static final String _57_MSG = "!!!WARNING!!! - {0} : Resizing period needs to be bigger than 1000 millisecond.";
	
	public static int _59 = 0;
	public static final Level _59_LEVEL = Level.WARNING;
	/**
	 * Container in {0}, node in {1}. _62 keeps the same container-then-node order but shifts them
	 * to {1} and {2}.
	 */
	public static final String _59_MSG = "failback request has failed on the engine container[{0}] of the node[{1}].";
	
	public static int _60 = 0;
	public static final Level _60_LEVEL = Level.WARNING;
	/**
	 * _60 and _61 split a failed request by extent, every node versus some nodes. Both are WARNING
	 * and neither has a slot.
	 */
	public static final String _60_MSG = "request failed on every node";
	
	public static int _61 = 0;
	public static final Level _61_LEVEL = Level.WARNING;
	public static final String _61_MSG = "request failed on some nodes";
	
	public static int _62 = 0;
	public static final Level _62_LEVEL = Level.INFO;
	/**
	 * Three slots: a first argument, then the container in {1} and the node in {2}. The values
	 * "ds1", "c2" and "n3" give "failback succeeded : ds1, container[c2], node[n3]".
	 */
	public static final String _62_MSG = "failback succeeded : {0}, container[{1}], node[{2}]";
	
	public static int _63 = 0;
	public static final Level _63_LEVEL = Level.INFO;
	/**
	 * No slot. Logged at INFO rather than a warning level, like _43.
	 */
	public static final String _63_MSG = "manual failback not supported in load balancing mode or data source selector enabled mode.";
	
	public static int _78 = 0;
	public static final Level _78_LEVEL = Level.SEVERE;
	public static final String _78_MSG = "failed to get connection pool information";
	
	public static int _79 = 0;
	public static final Level _79_LEVEL = Level.SEVERE;
	/**
	 * Worked bound: with MinPoolSize 2 and MaxPoolSize 10 the difference is 8, so a PoolSizeStep
	 * of 8 satisfies this text and 9 does not.
	 */
	public static final String _79_MSG = "PoolSizeStep shall be equal or less than difference between MaxPoolSize and MinPoolSize : [{0}]";
	
	public static int _80 = 0;
	public static final Level _80_LEVEL = Level.SEVERE;
	/**
	 * Same more-than-0 form as _47 to _53, applied to a different setting.
	 */
	public static final String _80_MSG = "CheckQueryPeriod must be more than 0 : [{0}]";
	
	public static int _81 = 0;
	public static final Level _81_LEVEL = Level.SEVERE;
	public static final String _81_MSG = "problem in handling request";
	
	public static int _85 = 0;
	public static final Level _85_LEVEL = Level.SEVERE;
	/**
	 * SEVERE with no slot, like _81 just above it.
	 */
	public static final String _85_MSG = "improper command";
	
	public static int _94 = 0;
	public static final Level _94_LEVEL = Level.INFO;
	/**
	 * _94 and _95 pair a start notice at INFO with its failure at SEVERE. Both take the same
	 * single argument in {0}.
	 */
	public static final String _94_MSG = "initiated recovery procedure for [{0}]";
	
	public static int _95 = 0;
	public static final Level _95_LEVEL = Level.SEVERE;
	public static final String _95_MSG = "problem initiating recovery procedure for [{0}]";
	
	public static int _96 = 0;
	public static final Level _96_LEVEL = Level.SEVERE;
	public static final String _96_MSG = "failed to get JeusSocketImpl";
	
	public static int _99 = 0;
	public static final Level _99_LEVEL = Level.SEVERE;
	public static final String _99_MSG = "failed to create a connection pool [{0}]";
	
	public static int _100 = 0;
	public static final Level _100_LEVEL = Level.SEVERE;
	/**
	 * Starts with {0} and a colon, like _45. Here the missing setting is the class name, at
	 * SEVERE.
	 */
	public static final String _100_MSG = "{0} : DataSource Class Name is not set";
	
	public static int _102 = 0;
	public static final Level _102_LEVEL = Level.WARNING;
	public static final String _102_MSG = "failed to end XAResource; connection=[{0}], xid=[{1}]";
	
	public static int _103 = 0;
	public static final Level _103_LEVEL = Level.FINE;
	/**
	 * Three slots: control connection, previous connection, xid. FINE (500) places it below the
	 * WARNING failures _24 and _32 that share the connection/xid wording.
	 */
	public static final String _103_MSG = "rolled back by control connection[{0}]; previous connection=[{1}], xid=[{2}]";
	
	public static int _205 = 0;
	public static final Level _205_LEVEL = Level.INFO;
	/**
	 * INFO, not a failure level. {0} comes after the colon.
	 */
	public static final String _205_MSG = "update process is already progressing : {0}";
	
	public static int _206 = 0;
	public static final Level _206_LEVEL = Level.WARNING;
	/**
	 * _206 and _207 differ only in the word "clustered". Both are WARNING with one slot.
	 */
	public static final String _206_MSG = "failed to update clustered connection pool[{0}]";
	
	public static int _207 = 0;
	public static final Level _207_LEVEL = Level.WARNING;
	public static final String _207_MSG = "failed to update connection pool[{0}]";
	
	public static int _208 = 0;
	public static final Level _208_LEVEL = Level.INFO;
	/**
	 * Two words with no slot, logged at INFO.
	 */
	public static final String _208_MSG = "type properties";
	
	public static int _209 = 0;
	public static final Level _209_LEVEL = Level.SEVERE;
	/**
	 * <key> and <value> are literal text here, not slots. _210 uses the same bracket style for its
	 * key.
	 */
	public static final String _209_MSG = "input format must be <key> <value>";
	
	public static int _210 = 0;
	public static final Level _210_LEVEL = Level.SEVERE;
	public static final String _210_MSG = "<key> must be user or password ";
	
	public static int _213 = 0;
	public static final Level _213_LEVEL = Level.SEVERE;
	public static final String _213_MSG = "connection closed";
	
	public static int _214 = 0;
	public static final Level _214_LEVEL = Level.SEVERE;
	public static final String _214_MSG = "not supported type : {0}";
	
	public static int _215 = 0;
	public static final Level _215_LEVEL = Level.WARNING;
	public static final String _215_MSG = "problem occurred during event processing for closing the connection";
	
	public static int _216 = 0;
	public static final Level _216_LEVEL = Level.WARNING;
	public static final String _216_MSG = "problem occurred during connection close error event processing";
	
	public static int _217 = 0;
	public static final Level _217_LEVEL = Level.SEVERE;
	public static final String _217_MSG = "failed to load driver class [{0}]";
	
	public static int _218 = 0;
	public static final Level _218_LEVEL = Level.WARNING;
	public static final String _218_MSG = "failed to get the connection from pool[{0}]";
	
	public static int _220 = 0;
	public static final Level _220_LEVEL = Level.SEVERE;
	/**
	 * The slot sits after an equals sign inside the brackets, [={0}], so "pc1" prints as "[=pc1]".
	 * _337 and _338 use the same form.
	 */
	public static final String _220_MSG = "failed to get and prepare the handle of physical connection[={0}]";
	
	public static int _221 = 0;
	public static final Level _221_LEVEL = Level.FINER;
	/**
	 * _221 and _224 have identical text and level but remain separate numbers. _308 reports the
	 * same outcome in other words at FINEST.
	 */
	public static final String _221_MSG = "forcedClose successfully (sid : {0})";
	
	public static int _222 = 0;
	public static final Level _222_LEVEL = Level.SEVERE;
	/**
	 * _222, _225 and _309 each report a failed forced close for a sid at SEVERE, with different
	 * wording.
	 */
	public static final String _222_MSG = "failed to close session forcly (sid : {0})";
	
	public static int _223 = 0;
	public static final Level _223_LEVEL = Level.SEVERE;
	public static final String _223_MSG = "trying to send kill message to database";
	
	public static int _224 = 0;
	public static final Level _224_LEVEL = Level.FINER;
	public static final String _224_MSG = "forcedClose successfully (sid : {0})";
	
	public static int _225 = 0;
	public static final Level _225_LEVEL = Level.SEVERE;
	public static final String _225_MSG = "failed to forced close session (sid : {0})";
	
	public static int _226 = 0;
	public static final Level _226_LEVEL = Level.SEVERE;
	/**
	 * SEVERE with no slot.
	 */
	public static final String _226_MSG = "this connection is not in age table";
	
	public static int _250 = 0;
	public static final Level _250_LEVEL = Level.SEVERE;
	/**
	 * Ends with a colon and a space and has no slot.
	 */
	public static final String _250_MSG = "failed to forcedClose due to : ";
	
	public static int _300 = 0;
	public static final Level _300_LEVEL = Level.WARNING;
	/**
	 * _300 and _301 are WARNING. Only _301 has a slot, for the name of the DataSource being looked
	 * up.
	 */
	public static final String _300_MSG = "failed to get JNDI naming context";
	
	public static int _301 = 0;
	public static final Level _301_LEVEL = Level.WARNING;
	public static final String _301_MSG = "failed to lookup DataSource[{0}]";
	
	public static int _302 = 0;
	public static final Level _302_LEVEL = Level.SEVERE;
	/**
	 * Two slots joined by a colon inside one bracket: "ds1" and "T" give "DataSource[ds1:T] not
	 * supported. please check your configuration."
	 */
	public static final String _302_MSG = "DataSource[{0}:{1}] not supported. please check your configuration.";
	
	public static int _303 = 0;
	public static final Level _303_LEVEL = Level.WARNING;
	public static final String _303_MSG = "failed to getConnection from DataSource[{0}]";
	
	public static int _304 = 0;
	public static final Level _304_LEVEL = Level.SEVERE;
	/**
	 * SEVERE for the case where all have failed. A single failure (_305) and a revival (_306) are
	 * INFO, one level below WARNING.
	 */
	public static final String _304_MSG = "all data sources have failed";
	
	public static int _305 = 0;
	public static final Level _305_LEVEL = Level.INFO;
	public static final String _305_MSG = "DataSource[{0}] has failed";
	
	public static int _306 = 0;
	public static final Level _306_LEVEL = Level.INFO;
	public static final String _306_MSG = "DataSource[{0}] has been revived";
	
	public static int _307 = 0;
	public static final Level _307_LEVEL = Level.WARNING;
	/**
	 * WARNING with the [{0}] form. _351 reports a failed DBA operation with the operation in {0}
	 * and the data source in {1}.
	 */
	public static final String _307_MSG = "failed to kill database session of connection[{0}]";
	
	public static int _308 = 0;
	public static final Level _308_LEVEL = Level.FINEST;
	/**
	 * FINEST, below the FINER of _221 and _224, which say the same thing in other words.
	 */
	public static final String _308_MSG = "forcedClose performed successful (sid : {0})";
	
	public static int _309 = 0;
	public static final Level _309_LEVEL = Level.SEVERE;
	public static final String _309_MSG = "failed to forcedClose (sid : {0})";
	
	public static int _310 = 0;
	public static final Level _310_LEVEL = Level.FINEST;
	public static final String _310_MSG = "PooledConnection instance is newly created : {0}";
	
	public static int _311 = 0;
	public static final Level _311_LEVEL = Level.FINEST;
	public static final String _311_MSG = "reusing connection {0}";
	
	public static int _312 = 0;
	public static final Level _312_LEVEL = Level.FINEST;
	/**
	 * Query in {0}, connection in {1}. This is the reverse of the connection-first order used by
	 * _23.
	 */
	public static final String _312_MSG = "executing check query[{0}] for the connection[{1}]";
	
	public static int _313 = 0;
	public static final Level _313_LEVEL = Level.INFO;
	public static final String _313_MSG = "not working this connection ({0})";
	
	public static int _314 = 0;
	public static final Level _314_LEVEL = Level.SEVERE;
	public static final String _314_MSG = "failed to initialize pool [{0}]";
	
	public static int _315 = 0;
	public static final Level _315_LEVEL = Level.FINEST;
	/**
	 * _315 through _320 are six consecutive FINEST entries, one per received operation name, and
	 * none of them has a slot.
	 */
	public static final String _315_MSG = "OP_CPINFO received";
	
	public static int _316 = 0;
	public static final Level _316_LEVEL = Level.FINEST;
	public static final String _316_MSG = "OP_ENABLECP received";
	
	public static int _317 = 0;
	public static final Level _317_LEVEL = Level.FINEST;
	public static final String _317_MSG = "OP_DISABLECP received";
	
	public static int _318 = 0;
	public static final Level _318_LEVEL = Level.FINEST;
	public static final String _318_MSG = "OP_SHRINKCP received";
	
	public static int _319 = 0;
	public static final Level _319_LEVEL = Level.FINEST;
	public static final String _319_MSG = "OP_RESYNCCP received";
	
	public static int _320 = 0;
	public static final Level _320_LEVEL = Level.FINEST;
	public static final String _320_MSG = "OP_UPDATECP received";
	
	public static int _321 = 0;
	public static final Level _321_LEVEL = Level.SEVERE;
	public static final String _321_MSG = "failed to initialize cluster connection pool [{0}]";
	
	public static int _322 = 0;
	public static final Level _322_LEVEL = Level.FINE;
	public static final String _322_MSG = "failed to get connection from clustered connection pool [{0}]";
	
	public static int _323 = 0;
	public static final Level _323_LEVEL = Level.SEVERE;
	public static final String _323_MSG = "failed to create clustered connection pool [{0}]";
	
	public static int _324 = 0;
	public static final Level _324_LEVEL = Level.INFO;
	public static final String _324_MSG = "current DataSource ID of clustered list [{0}]";
	
	public static int _325 = 0;
	public static final Level _325_LEVEL = Level.FINE;
	/**
	 * Session id first, connection second. _326 reports a failure at the same step and takes only
	 * the connection.
	 */
	public static final String _325_MSG = "succeeded to get database session id[{0}] of connection[{1}]";
	
	public static int _326 = 0;
	public static final Level _326_LEVEL = Level.WARNING;
	public static final String _326_MSG = "failed to prepare database session id of connection[{0}]";
	
	public static int _327 = 0;
	public static final Level _327_LEVEL = Level.FINEST;
	/**
	 * _327 and _328 both put a full SQL string in {0} at FINEST, so the statement appears only
	 * when that lowest level is enabled.
	 */
	public static final String _327_MSG = "trying to get database session id, SQL={0}";
	
	public static int _328 = 0;
	public static final Level _328_LEVEL = Level.FINEST;
	public static final String _328_MSG = "kill session SQL : {0}";
	
	public static int _329 = 0;
	public static final Level _329_LEVEL = Level.FINEST;
	public static final String _329_MSG = "session id[{0}] does not exist in Oracle management table";
	
	public static int _330 = 0;
	public static final Level _330_LEVEL = Level.SEVERE;
	/**
	 * SEVERE with no slot, stating a configuration requirement rather than a runtime failure.
	 */
	public static final String _330_MSG = "the list of DataSources must be configured";
	
	public static int _331 = 0;
	public static final Level _331_LEVEL = Level.SEVERE;
	public static final String _331_MSG = "datasource type {0} is incorrect";
	
	public static int _332 = 0;
	public static final Level _332_LEVEL = Level.SEVERE;
	public static final String _332_MSG = "failed to execute query [{0}]";
	
	public static int _333 = 0;
	public static final Level _333_LEVEL = Level.SEVERE;
	public static final String _333_MSG = "failed to set up external function";
	
	public static int _334 = 0;
	public static final Level _334_LEVEL = Level.SEVERE;
	public static final String _334_MSG = "error while resizing pool! please check the database connections and other possible errors, datasource = {0}";
	
	public static int _335 = 0;
	public static final Level _335_LEVEL = Level.FINEST;
	public static final String _335_MSG = "no associated session information on Tibero system table : connection pool[{0}]";
	
	public static int _336 = 0;
	public static final Level _336_LEVEL = Level.WARNING;
	public static final String _336_MSG = "problem checking used connection for ConnectionPoolDataSource";
	
	public static int _337 = 0;
	public static final Level _337_LEVEL = Level.INFO;
	public static final String _337_MSG = "trying again to create new physical connection from data source[={0}]";
	
	public static int _338 = 0;
	public static final Level _338_LEVEL = Level.WARNING;
	public static final String _338_MSG = "failed to create the new physical connection from data source[={0}]";
	
	public static int _339 = 0;
	public static final Level _339_LEVEL = Level.FINE;
	/**
	 * _339, _340 and _341 cover one periodic check at FINE, SEVERE and FINE. Only _340 has no
	 * slot.
	 */
	public static final String _339_MSG = "periodic check-query task fired. checking every idle connection. pool=[{0}]";
	
	public static int _340 = 0;
	public static final Level _340_LEVEL = Level.SEVERE;
	public static final String _340_MSG = "failure while periodic connection checking. trying to reconnect.";
	
	public static int _341 = 0;
	public static final Level _341_LEVEL = Level.FINE;
	public static final String _341_MSG = "close the physical connection[{0}] abnormally and replace it.";
	
	public static int _342 = 0;
	public static final Level _342_LEVEL = Level.WARNING;
	/**
	 * _342 to _344 are WARNING texts with no slot.
	 */
	public static final String _342_MSG = "LocalXADataSource cannot be unshareable resource";
	
	public static int _343 = 0;
	public static final Level _343_LEVEL = Level.WARNING;
	public static final String _343_MSG = "This operation can be used only on XA type datasource";
	
	public static int _344 = 0;
	public static final Level _344_LEVEL = Level.WARNING;
	public static final String _344_MSG = "already another local transaction resource are being used for current transaction";
	
	public static int _345 = 0;
	public static final Level _345_LEVEL = Level.INFO;
	/**
	 * Uses the [={0}] form, like _220, _337 and _338.
	 */
	public static final String _345_MSG = "connection pool[={0}] is full now.";
	
	public static int _346 = 0;
	public static final Level _346_LEVEL = Level.FINE;
	public static final String _346_MSG = "trying to look up connection pool {0}";
	
	public static int _347 = 0;
	public static final Level _347_LEVEL = Level.FINE;
	/**
	 * _346 and _347 are consecutive FINE steps that take the same pool argument in {0}.
	 */
	public static final String _347_MSG = "trying to get a connection from connection pool {0}";
	
	public static int _348 = 0;
	public static final Level _348_LEVEL = Level.FINE;
	public static final String _348_MSG = "trying to close [{0}] after tx has been completed.";
	
	public static int _349 = 0;
	public static final Level _349_LEVEL = Level.FINER;
	public static final String _349_MSG = "non-validation interval applied to [{0}].";
	
	public static int _350 = 0;
	public static final Level _350_LEVEL = Level.SEVERE;
	/**
	 * The same idea as _305 with one DataSource in {0}, but at SEVERE instead of INFO.
	 */
	public static final String _350_MSG = "DataSource[{0}] failed";
	
	public static int _351 = 0;
	public static final Level _351_LEVEL = Level.INFO;
	/**
	 * Two slots: the operation in {0}, the data source in {1}, which appears after an equals sign.
	 */
	public static final String _351_MSG = "DBA operation [{0}] failed. Please ensure that DataSource[={1}] user has required DBA role.";
	
	public static int _352 = 0;
	public static final Level _352_LEVEL = Level.FINE;
	public static final String _352_MSG = "exception occurred while destroying physical connection[{0}]";
	
	public static int _353 = 0;
	public static final Level _353_LEVEL = Level.FINEST;
	public static final String _353_MSG = "trying to close the connection handle of {0}";
	
	public static int _354 = 0;
	public static final Level _354_LEVEL = Level.INFO;
	public static final String _354_MSG = "cannot replace the connection : {0}";
	
	public static int _355 = 0;
	public static final Level _355_LEVEL = Level.SEVERE;
	public static final String _355_MSG = "the transaction associated with this thread has been already timed out : {0}";
	
	public static int _356 = 0;
	public static final Level _356_LEVEL = Level.INFO;
	/**
	 * The limit reported here is the MaxUseCount setting that _53 requires to be above 0.
	 */
	public static final String _356_MSG = "{0} reached max-use-count, this connection will be replaced";
	
	public static int _357 = 0;
	public static final Level _357_LEVEL = Level.FINE;
	public static final String _357_MSG = "could not return the connection[{0}] to the pool";
	
	public static int _358 = 0;
	public static final Level _358_LEVEL = Level.INFO;
	public static final String _358_MSG = "could not replace the connection.(it might be replaced at the next resizing job)";
	
	public static int _359 = 0;
	public static final Level _359_LEVEL = Level.SEVERE;
	public static final String _359_MSG = "datasource[{0}] password will be set to null string.";
	
	public static int _360 = 0;
	public static final Level _360_LEVEL = Level.FINE;
	/**
	 * Three slots, with the unit fixed in the text: "select 1", "12" and "c1" give "SQL[select 1],
	 * ElapsedTime[12ms], Connection[c1]". The caller passes a bare number because "ms" is already
	 * present.
	 */
	public static final String _360_MSG = "SQL[{0}], ElapsedTime[{1}ms], Connection[{2}]";
	
	public static int _361 = 0;
	public static final Level _361_LEVEL = Level.INFO;
	public static final String _361_MSG = "please check the class name of connection pool resizer : {0}";
	
	public static int _362 = 0;
	public static final Level _362_LEVEL = Level.WARNING;
	public static final String _362_MSG = "data source configuration test has been failed : {0}";
	
	public static int _363 = 0;
	public static final Level _363_LEVEL = Level.INFO;
	public static final String _363_MSG = "rollback the local tx of connection[{0}] which is not closed after use";
	
	public static int _364 = 0;
	public static final Level _364_LEVEL = Level.INFO;
	/**
	 * _363 reports an automatic rollback and _364 its failure. Both are INFO, and _364's text says
	 * the failure is ignored.
	 */
	public static final String _364_MSG = "failed to auto-rollback but it will be ignored";
	
	public static int _365 = 0;
	public static final Level _365_LEVEL = Level.WARNING;
	public static final String _365_MSG = "failed to put back the connection[{0}]";
	
	public static int _366 = 0;
	public static final Level _366_LEVEL = Level.INFO;
	/**
	 * INFO with a slot. The text adds a pointer to the pool information after the semicolon.
	 */
	public static final String _366_MSG = "connection[{0}] is already returned or destroyed; Please check the connection pool information.";
	
	public static int _367 = 0;
	public static final Level _367_LEVEL = Level.SEVERE;
	public static final String _367_MSG = "unexpectedly interrupted on the connection pool[{0}]";
	
	public static int _368 = 0;
	public static final Level _368_LEVEL = Level.SEVERE;
	/**
	 * Example: with a max pool size of 10, a current size of 11 is the state this SEVERE text
	 * reports.
	 */
	public static final String _368_MSG = "illegal state : current pool size is bigger than the max pool size, pool[{0}]";
	
	public static int _369 = 0;
	public static final Level _369_LEVEL = Level.SEVERE;
	public static final String _369_MSG = "failed to unbind the database data source : {0}";
	
	public static int _370 = 0;
	public static final Level _370_LEVEL = Level.SEVERE;
	public static final String _370_MSG = "failed to update the ConnectionPool : {0}";
	
	public static int _371 = 0;
	public static final Level _371_LEVEL = Level.SEVERE;
	public static final String _371_MSG = "failed to invoke DataSource method '{0}' of JDBC driver class '{1}'";
	
	public static int _372 = 0;
	public static final Level _372_LEVEL = Level.INFO;
	public static final String _372_MSG = "non-tx-delegated-data-source(delegation-datasource) is for LocalXADataSource or XADataSource : {0}";
	
	public static int _373 = 0;
	public static final Level _373_LEVEL = Level.INFO;
	public static final String _373_MSG = "succeeded to update data source[{0}]";
	
	public static int _374 = 0;
	public static final Level _374_LEVEL = Level.FINE;
	public static final String _374_MSG = "succeeded to destroy physical connection[{0}] forcibly";
	
	public static int _375 = 0;
	public static final Level _375_LEVEL = Level.FINE;
	public static final String _375_MSG = "connection[{0}] is already destroyed through Web Manager";
	
	public static int _377 = 0;
	public static final Level _377_LEVEL = Level.SEVERE;
	/**
	 * Three slots, in order: property in {0}, driver class in {1}, data source in {2}. Passing
	 * them in a different order mislabels each value.
	 */
	public static final String _377_MSG = "Could not find the property [{0}] in the driver's class [{1}] for the data source [{2}]. Please check if it is valid property for this data source.";
	
	public static int _378 = 0;
	public static final Level _378_LEVEL = Level.INFO;
	public static final String _378_MSG = "Data source [{0}] is configured with DEPRECATED BlackBoxDataSource driver. Please configure this to use proper ConnectionPoolDataSource of the database's driver.";
	
	public static int _379 = 0;
	public static final Level _379_LEVEL = Level.FINE;
	public static final String _379_MSG = "Initsql successfully executed. Connection : {0}";
	
	public static int _380 = 0;
	public static final Level _380_LEVEL = Level.SEVERE;
	public static final String _380_MSG = "failed to execute Initsql";
	
	public static int _381 = 0;
	public static final Level _381_LEVEL = Level.SEVERE;
	public static final String _381_MSG = "failed to update the ClusterConnectionPool : {0}";
	
	public static int _382 = 0;
	public static final Level _382_LEVEL = Level.FINE;
	/**
	 * FINE, so it appears only when logging goes below INFO. The data source id is in {0}.
	 */
	public static final String _382_MSG = "auto-commit value of Connection is False. this may cause unintended result. dataSourceId : [{0}]";
	
	public static int _383 = 0;
	public static final Level _383_LEVEL = Level.FINE;
	/**
	 * {0} is the value passed to setAutoCommit, so false gives "Connection.setAutoCommit(false) is
	 * invoked."
	 */
	public static final String _383_MSG = "Connection.setAutoCommit({0}) is invoked.";
	
	public static int _384 = 0;
	public static final Level _384_LEVEL = Level.WARNING;
	/**
	 * _384 and _385 both take a data source first and a container second. _384 is WARNING, _385
	 * SEVERE.
	 */
	public static final String _384_MSG = "failed to bind datasource to this container. data-source-target [{0}] do not imply this container [{1}].";
	
	public static int _385 = 0;
	public static final Level _385_LEVEL = Level.SEVERE;
	public static final String _385_MSG = "failed to bind targeted datasource [{0}] to engine container [{1}]";
	
	public static int _386 = 0;
	public static final Level _386_LEVEL = Level.WARNING;
	public static final String _386_MSG = "failed to load data source accounts properties from {0}";
	
	public static int _387 = 0;
	public static final Level _387_LEVEL = Level.INFO;
	/**
	 * _386 and _387 pair a load failure at WARNING with an applied property at INFO, each with one
	 * slot.
	 */
	public static final String _387_MSG = "applied data source accounts property : {0}";
	
	public static int _388 = 0;
	public static final Level _388_LEVEL = Level.SEVERE;
	public static final String _388_MSG = "failed to set up data source selector of cluster data source : [{0}]";
	
	public static int _389 = 0;
	public static final Level _389_LEVEL = Level.FINE;
	public static final String _389_MSG = "selected component data source : [{0}]";
	
	public static int _390 = 0;
	public static final Level _390_LEVEL = Level.FINE;
	/**
	 * {0} holds whole seconds: 7 gives "[7] second(s)". _391 covers a remainder under one second,
	 * such as 0.4, which its text says becomes a 1-second minimum.
	 */
	public static final String _390_MSG = "Remaining transaction timeout [{0}] second(s) applied to statement query timeout";
	
	public static int _391 = 0;
	public static final Level _391_LEVEL = Level.FINE;
	public static final String _391_MSG = "Remaining transaction timeout is shorter than 1 second, so statement query timeout is set to 1 second as a minimum";
	
	public static int _392 = 0;
	public static final Level _392_LEVEL = Level.WARNING;
	public static final String _392_MSG = "To decrypt a password of the data source [{0}] failed";
	
	public static int _393 = 0;
	public static final Level _393_LEVEL = Level.WARNING;
	/**
	 * _393 and _396 are a WARNING pair with no slot, for taking an idle connection and for
	 * restoring it.
	 */
	public static final String _393_MSG = "To steal a idle connection failed by SQLException";
	
	public static int _394 = 0;
	public static final Level _394_LEVEL = Level.WARNING;
	public static final String _394_MSG = "Size-up request for connection matching info [{0}] could not offered";
	
	public static int _395 = 0;
	public static final Level _395_LEVEL = Level.WARNING;
	public static final String _395_MSG = "Exception occurred while size-up thread for data source [{0}] running";
	
	public static int _396 = 0;
	public static final Level _396_LEVEL = Level.WARNING;
	public static final String _396_MSG = "The stolen connection could not be restored by SQLException";
	
	public static int _397 = 0;
	public static final Level _397_LEVEL = Level.FINE;
	/**
	 * _389 and _397 have nearly the same text at FINE, differing only in capital letter and the
	 * word "the".
	 */
	public static final String _397_MSG = "Selected the component data source : [{0}]";
	

	
	/**
	 * Name table: each group stores a class name under _G and its member names under _G_NN. G runs
	 * from 1200 to 3500 in steps of 50, and all 47 of those values are used. These Strings have no
	 * level or message fields. Their numbers start above the highest message number, 397, so the
	 * two schemes never share a number.
	 */
	public static final String _1200 = "JeusResultSet";
	/**
	 * <init> is the JVM's name for a constructor. Every group except _3500 opens with it at _01.
	 */
	public static final String _1200_01 = "<init>";
	public static final String _1200_02 = "getObject";
	public static final String _1200_03 = "getBoolean";
	public static final String _1200_04 = "getByte";
	public static final String _1200_05 = "getShort";
	public static final String _1200_06 = "getInt";
	public static final String _1200_07 = "getLong";
	public static final String _1200_08 = "getFloat";
	public static final String _1200_09 = "getDouble";
	public static final String _1200_10 = "getBytes";
	public static final String _1200_11 = "getArray";
	public static final String _1200_12 = "getURL";
	public static final String _1200_13 = "next";
	public static final String _1200_14 = "getType";
	public static final String _1200_15 = "previous";
	public static final String _1200_16 = "close";
	public static final String _1200_17 = "getRef";
	public static final String _1200_18 = "getDate";
	public static final String _1200_19 = "getMetaData";
	public static final String _1200_20 = "getWarnings";
	public static final String _1200_21 = "clearWarnings";
	public static final String _1200_22 = "setFetchSize";
	public static final String _1200_23 = "getFetchDirection";
	public static final String _1200_24 = "getFetchSize";
	public static final String _1200_25 = "setFetchDirection";
	public static final String _1200_26 = "getString";
	public static final String _1200_27 = "first";
	public static final String _1200_28 = "getTime";
	public static final String _1200_29 = "last";
	public static final String _1200_30 = "getBigDecimal";
	public static final String _1200_31 = "getBlob";
	public static final String _1200_32 = "getClob";
	public static final String _1200_33 = "getTimestamp";
	public static final String _1200_34 = "wasNull";
	public static final String _1200_35 = "absolute";
	public static final String _1200_36 = "afterLast";
	public static final String _1200_37 = "beforeFirst";
	public static final String _1200_38 = "cancelRowUpdates";
	public static final String _1200_39 = "deleteRow";
	public static final String _1200_40 = "findColumn";
	public static final String _1200_41 = "getAsciiStream";
	public static final String _1200_42 = "getBinaryStream";
	public static final String _1200_43 = "getCharacterStream";
	public static final String _1200_44 = "getConcurrency";
	public static final String _1200_45 = "getCursorName";
	public static final String _1200_46 = "getRow";
	public static final String _1200_47 = "getStatement";
	public static final String _1200_48 = "getUnicodeStream";
	public static final String _1200_49 = "insertRow";
	public static final String _1200_50 = "isAfterLast";
	public static final String _1200_51 = "isBeforeFirst";
	public static final String _1200_52 = "isFirst";
	public static final String _1200_53 = "isLast";
	public static final String _1200_54 = "moveToCurrentRow";
	public static final String _1200_55 = "moveToInsertRow";
	public static final String _1200_56 = "refreshRow";
	public static final String _1200_57 = "relative";
	public static final String _1200_58 = "rowDeleted";
	public static final String _1200_59 = "rowInserted";
	public static final String _1200_60 = "rowUpdated";
	public static final String _1200_61 = "updateArray";
	public static final String _1200_62 = "updateAsciiStream";
	public static final String _1200_63 = "updateBigDecimal";
	public static final String _1200_64 = "updateBinaryStream";
	public static final String _1200_65 = "updateBlob";
	public static final String _1200_66 = "updateBoolean";
	public static final String _1200_67 = "updateByte";
	public static final String _1200_68 = "updateBytes";
	public static final String _1200_69 = "updateCharacterStream";
	public static final String _1200_70 = "updateClob";
	public static final String _1200_71 = "updateDate";
	public static final String _1200_72 = "updateDouble";
	public static final String _1200_73 = "updateFloat";
	public static final String _1200_74 = "updateInt";
	public static final String _1200_75 = "updateLong";
	public static final String _1200_76 = "updateNull";
	public static final String _1200_77 = "updateObject";
	public static final String _1200_78 = "updateRef";
	public static final String _1200_79 = "updateRow";
	public static final String _1200_80 = "updateShort";
	public static final String _1200_81 = "updateString";
	public static final String _1200_82 = "updateTime";
	/**
	 * _83 is the highest suffix in any group. Suffixes are two digits, so a group can hold at most
	 * 99 names.
	 */
	public static final String _1200_83 = "updateTimestamp";
	
	/**
	 * Runs to _31. The names match java.sql.Statement methods, like _1200's match
	 * java.sql.ResultSet.
	 */
	public static final String _1250 = "JeusStatement";
	public static final String _1250_01 = "<init>";
	public static final String _1250_02 = "close";
	public static final String _1250_03 = "execute";
	public static final String _1250_04 = "getWarnings";
	public static final String _1250_05 = "clearWarnings";
	public static final String _1250_06 = "setQueryTimeout";
	public static final String _1250_07 = "setFetchSize";
	public static final String _1250_08 = "addBatch";
	public static final String _1250_09 = "executeQuery";
	public static final String _1250_10 = "executeUpdate";
	public static final String _1250_11 = "cancel";
	public static final String _1250_12 = "clearBatch";
	public static final String _1250_13 = "executeBatch";
	public static final String _1250_14 = "getConnection";
	public static final String _1250_15 = "getFetchDirection";
	public static final String _1250_16 = "getFetchSize";
	public static final String _1250_17 = "getGeneratedKeys";
	public static final String _1250_18 = "getMaxFieldSize";
	public static final String _1250_19 = "getMaxRows";
	public static final String _1250_20 = "getMoreResults";
	public static final String _1250_21 = "getQueryTimeout";
	public static final String _1250_22 = "getResultSet";
	public static final String _1250_23 = "getResultSetConcurrency";
	public static final String _1250_24 = "getResultSetHoldability";
	public static final String _1250_25 = "getResultSetType";
	public static final String _1250_26 = "getUpdateCount";
	public static final String _1250_27 = "setCursorName";
	public static final String _1250_28 = "setEscapeProcessing";
	public static final String _1250_29 = "setFetchDirection";
	public static final String _1250_30 = "setMaxFieldSize";
	public static final String _1250_31 = "setMaxRows";
	
	/**
	 * The $ is the binary-name separator for a nested class, so this names Element nested inside
	 * the AgeTable that _1350 names.
	 */
	public static final String _1300 = "AgeTable$Element";
	public static final String _1300_01 = "<init>";
	
	public static final String _1350 = "AgeTable";
	public static final String _1350_01 = "<init>";
	public static final String _1350_02 = "put";
	public static final String _1350_03 = "remove";
	public static final String _1350_04 = "isYoung";
	public static final String _1350_05 = "isMaxUse";
	
	/**
	 * Twelve names. Some, such as getLogWriter and getLoginTimeout, also appear in _1600, each at
	 * its own suffix.
	 */
	public static final String _1400 = "ClusteredConnectionPool";
	public static final String _1400_01 = "<init>";
	public static final String _1400_02 = "initialize";
	public static final String _1400_03 = "getConnection";
	public static final String _1400_04 = "preMakeConnectionFromPool";
	public static final String _1400_05 = "getDataSource";
	public static final String _1400_06 = "getAlternativeConnection";
	public static final String _1400_07 = "getLogWriter";
	public static final String _1400_08 = "setLogWriter";
	public static final String _1400_09 = "setLoginTimeout";
	public static final String _1400_10 = "getLoginTimeout";
	public static final String _1400_11 = "notifyEventInConnection";
	public static final String _1400_12 = "getReference";
	
	public static final String _1450 = "ClusterDataSourceFactory";
	public static final String _1450_01 = "<init>";
	public static final String _1450_02 = "getObjectInstance";
	public static final String _1450_03 = "innerCreateConnectionPool";
	
	public static final String _1500 = "ConnectionEventListenerImpl";
	public static final String _1500_01 = "<init>";
	public static final String _1500_02 = "connectionClosed";
	public static final String _1500_03 = "connectionErrorOccurred";
	
	/**
	 * A method name can sit at different suffixes in different groups: setReadOnly is _1550_03
	 * here but _1950_02. A suffix only identifies a name together with its group.
	 */
	public static final String _1550 = "ConnectionHandle";
	public static final String _1550_01 = "<init>";
	public static final String _1550_02 = "equals";
	public static final String _1550_03 = "setReadOnly";
	public static final String _1550_04 = "isReadOnly";
	public static final String _1550_05 = "close";
	public static final String _1550_06 = "isClosed";
	public static final String _1550_07 = "commit";
	public static final String _1550_08 = "rollback";
	public static final String _1550_09 = "clearWarnings";
	public static final String _1550_10 = "createStatement";
	public static final String _1550_11 = "getAutoCommit";
	public static final String _1550_12 = "getCatalog";
	public static final String _1550_13 = "getHoldability";
	public static final String _1550_14 = "getMetaData";
	public static final String _1550_15 = "getTransactionIsolation";
	public static final String _1550_16 = "getTypeMap";
	public static final String _1550_17 = "getWarnings";
	public static final String _1550_18 = "nativeSQL";
	public static final String _1550_19 = "prepareCall";
	public static final String _1550_20 = "prepareStatement";
	public static final String _1550_21 = "releaseSavepoint";
	public static final String _1550_22 = "setAutoCommit";
	public static final String _1550_23 = "setCatalog";
	public static final String _1550_24 = "setHoldability";
	public static final String _1550_25 = "setSavepoint";
	public static final String _1550_26 = "setTransactionIsolation";
	public static final String _1550_27 = "setTypeMap";
	public static final String _1550_28 = "setConnectionTimer";
	public static final String _1550_29 = "forcedClose";
	
	/**
	 * Runs to _56, the second-largest group after _1200.
	 */
	public static final String _1600 = "ConnectionPool";
	public static final String _1600_01 = "<init>";
	public static final String _1600_02 = "class$";
	public static final String _1600_03 = "destroy";
	public static final String _1600_04 = "getType";
	public static final String _1600_05 = "disable";
	public static final String _1600_06 = "enable";
	public static final String _1600_07 = "initialize";
	public static final String _1600_08 = "update";
	public static final String _1600_09 = "isYoung";
	public static final String _1600_10 = "isMaxUse";
	public static final String _1600_11 = "getInfo";
	public static final String _1600_12 = "getConnection";
	public static final String _1600_13 = "timeout";
	public static final String _1600_14 = "getControlSession";
	public static final String _1600_15 = "enlistLocalXAResource";
	public static final String _1600_16 = "getLogWriter";
	public static final String _1600_17 = "setLogWriter";
	public static final String _1600_18 = "setLoginTimeout";
	public static final String _1600_19 = "getLoginTimeout";
	public static final String _1600_20 = "getReference";
	public static final String _1600_21 = "setClusteredConnectionPool";
	public static final String _1600_22 = "setStmtCaching";
	public static final String _1600_23 = "setFetchSize";
	public static final String _1600_24 = "setExternalFunction";
	public static final String _1600_25 = "initializeTM";
	public static final String _1600_26 = "setTxDelegate";
	public static final String _1600_27 = "setCheckQuery";
	public static final String _1600_28 = "setDBADelegate";
	public static final String _1600_29 = "initMonitoring";
	public static final String _1600_30 = "initPool";
	public static final String _1600_31 = "initPoolConfig";
	public static final String _1600_32 = "isHandleNullTransaction";
	public static final String _1600_33 = "getDriverVendorName";
	public static final String _1600_34 = "getPooledConnection";
	public static final String _1600_35 = "beforeReturnPooledConnection";
	public static final String _1600_36 = "getDisposableConnection";
	public static final String _1600_37 = "enlistXAResource";
	public static final String _1600_38 = "connectionClosed";
	public static final String _1600_39 = "disposableConnectionClosed";
	public static final String _1600_40 = "delistXAResource";
	public static final String _1600_41 = "connectionErrorOccurred";
	public static final String _1600_42 = "forcedConnectionClose";
	public static final String _1600_43 = "disposableConnectionErrorOccurred";
	public static final String _1600_44 = "getDBAConnection";
	public static final String _1600_45 = "innerGetConnection";
	public static final String _1600_46 = "beforeReturnConnection";
	public static final String _1600_47 = "innerGetPooledConnectionWithSizeup";
	public static final String _1600_48 = "getControlConnection";
	public static final String _1600_49 = "closeControlConnection";
	public static final String _1600_50 = "checkConnection";
	public static final String _1600_51 = "postGetReference";
	public static final String _1600_52 = "forcedShrink";
	public static final String _1600_53 = "aging";
	public static final String _1600_54 = "getCPInfo";
	public static final String _1600_55 = "isWorking";
	public static final String _1600_56 = "getRealDataSource";
	
	/**
	 * Has its own main entry at _02.
	 */
	public static final String _1650 = "ConnectionPoolController";
	public static final String _1650_01 = "<init>";
	public static final String _1650_02 = "main";
	public static final String _1650_03 = "class$";
	public static final String _1650_04 = "initializeConnection";
	public static final String _1650_05 = "getHostName";
	public static final String _1650_06 = "printHelp";
	public static final String _1650_07 = "getPrompt";
	public static final String _1650_08 = "getWelcomeMessage";
	public static final String _1650_09 = "processCmdArgs";
	public static final String _1650_10 = "processRequestOwn";
	public static final String _1650_11 = "waitForSeconds";
	public static final String _1650_12 = "printCPInfo";
	public static final String _1650_13 = "getJDBCResource";
	public static final String _1650_14 = "printFixSize";
	
	public static final String _1700 = "ConnectionPoolControllerException";
	public static final String _1700_01 = "<init>";
	
	public static final String _1750 = "ConnectionPoolException";
	public static final String _1750_01 = "<init>";
	
	/**
	 * Its enableCP, disableCP, shrinkCP, resyncCP and updateCP names line up with the operations
	 * logged by _316 to _320.
	 */
	public static final String _1800 = "ConnectionPoolManager";
	public static final String _1800_01 = "<init>";
	public static final String _1800_02 = "destroy";
	public static final String _1800_03 = "timeout";
	public static final String _1800_04 = "getControlSession";
	public static final String _1800_05 = "getCPInfo";
	public static final String _1800_06 = "getDataSourceFromReference";
	public static final String _1800_07 = "innerCreateConnectionPool";
	public static final String _1800_08 = "enableCP";
	public static final String _1800_09 = "disableCP";
	public static final String _1800_10 = "shrinkCP";
	public static final String _1800_11 = "resyncCP";
	public static final String _1800_12 = "updateCP";
	public static final String _1800_13 = "createConnectionPool";
	public static final String _1800_14 = "getConnectionPool";
	
	/**
	 * nb_getObject keeps its underscore exactly as written; lookups match the string as stored.
	 */
	public static final String _1850 = "ConnectionStore";
	public static final String _1850_01 = "<init>";
	public static final String _1850_02 = "getPooledConnection";
	public static final String _1850_03 = "putObject";
	public static final String _1850_04 = "size";
	public static final String _1850_05 = "destroy";
	public static final String _1850_06 = "tryShrink";
	public static final String _1850_07 = "nb_getObject";
	public static final String _1850_08 = "wakeupAllBlockedThreads";
	public static final String _1850_09 = "clearForUpdate";
	
	public static final String _1900 = "ConnectionTimer";
	public static final String _1900_01 = "<init>";
	public static final String _1900_02 = "run";
	public static final String _1900_03 = "forcedClose";
	
	public static final String _1950 = "ConnectionWrapper";
	public static final String _1950_01 = "<init>";
	public static final String _1950_02 = "setReadOnly";
	public static final String _1950_03 = "isReadOnly";
	public static final String _1950_04 = "close";
	public static final String _1950_05 = "isClosed";
	public static final String _1950_06 = "commit";
	public static final String _1950_07 = "rollback";
	public static final String _1950_08 = "clearWarnings";
	public static final String _1950_09 = "createStatement";
	public static final String _1950_10 = "getAutoCommit";
	public static final String _1950_11 = "getCatalog";
	public static final String _1950_12 = "getHoldability";
	public static final String _1950_13 = "getMetaData";
	public static final String _1950_14 = "getTransactionIsolation";
	public static final String _1950_15 = "getTypeMap";
	public static final String _1950_16 = "getWarnings";
	public static final String _1950_17 = "nativeSQL";
	public static final String _1950_18 = "prepareCall";
	public static final String _1950_19 = "prepareStatement";
	public static final String _1950_20 = "releaseSavepoint";
	public static final String _1950_21 = "setAutoCommit";
	public static final String _1950_22 = "setCatalog";
	public static final String _1950_23 = "setHoldability";
	public static final String _1950_24 = "setSavepoint";
	public static final String _1950_25 = "setTransactionIsolation";
	public static final String _1950_26 = "setTypeMap";
	public static final String _1950_27 = "reOpen";
	public static final String _1950_28 = "setConnectionTimer";
	
	/**
	 * Mostly paired get and set names for one info type, 24 entries in all.
	 */
	public static final String _2000 = "CPInfo";
	public static final String _2000_01 = "<init>";
	public static final String _2000_02 = "getName";
	public static final String _2000_03 = "toString";
	public static final String _2000_04 = "setName";
	public static final String _2000_05 = "setActive";
	public static final String _2000_06 = "getActive";
	public static final String _2000_07 = "isWaiting";
	public static final String _2000_08 = "isWorking";
	public static final String _2000_09 = "getMin";
	public static final String _2000_10 = "getMax";
	public static final String _2000_11 = "getStep";
	public static final String _2000_12 = "getResizingPeriod";
	public static final String _2000_13 = "getWaitingTime";
	public static final String _2000_14 = "getOperationTO";
	public static final String _2000_15 = "setMin";
	public static final String _2000_16 = "setMax";
	public static final String _2000_17 = "setStep";
	public static final String _2000_18 = "setResizingPeriod";
	public static final String _2000_19 = "setIdle";
	public static final String _2000_20 = "setWaiting";
	public static final String _2000_21 = "setOperationTO";
	public static final String _2000_22 = "setWaitingTime";
	public static final String _2000_23 = "setWorking";
	public static final String _2000_24 = "getIdle";
	
	public static final String _2050 = "CPObjectFactory";
	public static final String _2050_01 = "<init>";
	public static final String _2050_02 = "getObjectInstance";
	
	/**
	 * Besides forcedClose and innerForcedClose, it lists two vendor-specific forced-close names.
	 */
	public static final String _2100 = "DBAConnection";
	public static final String _2100_01 = "<init>";
	public static final String _2100_02 = "forcedClose";
	public static final String _2100_03 = "innerForcedClose";
	public static final String _2100_04 = "oracleForcedClose";
	public static final String _2100_05 = "sybaseForcedClose";
	
	public static final String _2150 = "DBConnectionSocketImplFactory";
	public static final String _2150_01 = "<init>";
	public static final String _2150_02 = "createSocketImpl";
	
	public static final String _2200 = "DBConstants";
	public static final String _2200_01 = "<init>";
	
	public static final String _2250 = "DisposableConnectionEventListenerImpl";
	public static final String _2250_01 = "<init>";
	public static final String _2250_02 = "connectionClosed";
	public static final String _2250_03 = "connectionErrorOccurred";
	
	/**
	 * _2300 and _2350 share commit, rollback and enforceEnd. Only _2350 lists prepare, and only
	 * _2300 lists forcedClose.
	 */
	public static final String _2300 = "JDBCLocalXAResourceWrapper";
	public static final String _2300_01 = "<init>";
	public static final String _2300_02 = "commit";
	public static final String _2300_03 = "rollback";
	public static final String _2300_04 = "enforceEnd";
	public static final String _2300_05 = "forcedClose";
	
	public static final String _2350 = "JDBCXAResourceWrapper";
	public static final String _2350_01 = "<init>";
	public static final String _2350_02 = "commit";
	public static final String _2350_03 = "rollback";
	public static final String _2350_04 = "prepare";
	public static final String _2350_05 = "enforceEnd";
	
	public static final String _2400 = "JeusSQLException";
	public static final String _2400_01 = "<init>";
	
	public static final String _2450 = "XAControlConnection";
	public static final String _2450_01 = "<init>";
	public static final String _2450_02 = "close";
	public static final String _2450_03 = "getConnection";
	public static final String _2450_04 = "getXAResource";
	public static final String _2450_05 = "addConnectionEventListener";
	public static final String _2450_06 = "removeConnectionEventListener";
	
	/**
	 * Paired get and set names, plus validate and toString.
	 */
	public static final String _2500 = "ClusterDSBindInfo";
	public static final String _2500_01 = "<init>";
	public static final String _2500_02 = "toString";
	public static final String _2500_03 = "isPreConn";
	public static final String _2500_04 = "validate";
	public static final String _2500_05 = "getExportName";
	public static final String _2500_06 = "setExportName";
	public static final String _2500_07 = "getDataSourceList";
	public static final String _2500_08 = "setDataSourceList";
	public static final String _2500_09 = "setPreMakeBackupConnection";
	public static final String _2500_10 = "getDSList";
	public static final String _2500_11 = "getBackupDelegate";
	public static final String _2500_12 = "setBackupDelegate";
	
	public static final String _2550 = "DataSourceGenerator";
	public static final String _2550_01 = "<init>";
	public static final String _2550_02 = "getValue";
	public static final String _2550_03 = "getDataSource";
	public static final String _2550_04 = "getTypeClass";
	public static final String _2550_05 = "getWrapperClass";
	
	public static final String _2600 = "DataSourceInfo";
	public static final String _2600_01 = "<init>";
	
	public static final String _2650 = "DBDataSourceException";
	public static final String _2650_01 = "<init>";
	
	/**
	 * Five names, including bind and invokeMethod.
	 */
	public static final String _2700 = "DBDSBinder";
	public static final String _2700_01 = "<init>";
	public static final String _2700_02 = "getDSClassLoader";
	public static final String _2700_03 = "invokeMethod";
	public static final String _2700_04 = "bind";
	public static final String _2700_05 = "getConnectionPool";
	
	/**
	 * 47 names, mostly get and set pairs for one bind-info type. The numeric-limit names here
	 * match the settings checked by _47 to _53.
	 */
	public static final String _2750 = "DBDSBindInfo";
	public static final String _2750_01 = "<init>";
	public static final String _2750_02 = "toString";
	public static final String _2750_03 = "validate";
	public static final String _2750_04 = "getExportName";
	public static final String _2750_05 = "setExportName";
	public static final String _2750_06 = "getBackupDelegate";
	public static final String _2750_07 = "setBackupDelegate";
	public static final String _2750_08 = "getDataSourceClassName";
	public static final String _2750_09 = "getVendor";
	public static final String _2750_10 = "isEncrypt";
	public static final String _2750_11 = "setVendor";
	public static final String _2750_12 = "setDataSourceClassName";
	public static final String _2750_13 = "getDataSourceType";
	public static final String _2750_14 = "setDataSourceType";
	public static final String _2750_15 = "getMin";
	public static final String _2750_16 = "setMin";
	public static final String _2750_17 = "getMax";
	public static final String _2750_18 = "setMax";
	public static final String _2750_19 = "getStep";
	public static final String _2750_20 = "setStep";
	public static final String _2750_21 = "getResizingPeriod";
	public static final String _2750_22 = "setResizingPeriod";
	public static final String _2750_23 = "getWaiting";
	public static final String _2750_24 = "setWaiting";
	public static final String _2750_25 = "getWaitingTime";
	public static final String _2750_26 = "setWaitingTime";
	public static final String _2750_27 = "getOperationTO";
	public static final String _2750_28 = "setOperationTO";
	public static final String _2750_29 = "isDelegationRequired";
	public static final String _2750_30 = "setDelegationRequired";
	public static final String _2750_31 = "getNullTxDelegate";
	public static final String _2750_32 = "setNullTxDelegate";
	public static final String _2750_33 = "setEncrypt";
	public static final String _2750_34 = "setMaxUseCount";
	public static final String _2750_35 = "getMaxUseCount";
	public static final String _2750_36 = "isDBARequired";
	public static final String _2750_37 = "setDBARequired";
	public static final String _2750_38 = "getDBADelegate";
	public static final String _2750_39 = "setDBADelegate";
	public static final String _2750_40 = "setCheckQuery";
	public static final String _2750_41 = "getCheckQuery";
	public static final String _2750_42 = "getDbaTO";
	public static final String _2750_43 = "setDbaTO";
	public static final String _2750_44 = "setStmtCachingSize";
	public static final String _2750_45 = "getStmtCachingSize";
	public static final String _2750_46 = "getFetchSize";
	public static final String _2750_47 = "setFetchSize";
	
	/**
	 * _2800 and _3150 list the same 25 names after <init>, in the same order.
	 */
	public static final String _2800 = "BlackboxConnection";
	public static final String _2800_01 = "<init>";
	public static final String _2800_02 = "setReadOnly";
	public static final String _2800_03 = "isReadOnly";
	public static final String _2800_04 = "close";
	public static final String _2800_05 = "createStatement";
	public static final String _2800_06 = "prepareStatement";
	public static final String _2800_07 = "prepareCall";
	public static final String _2800_08 = "nativeSQL";
	public static final String _2800_09 = "setAutoCommit";
	public static final String _2800_10 = "getAutoCommit";
	public static final String _2800_11 = "commit";
	public static final String _2800_12 = "rollback";
	public static final String _2800_13 = "isClosed";
	public static final String _2800_14 = "getMetaData";
	public static final String _2800_15 = "setCatalog";
	public static final String _2800_16 = "getCatalog";
	public static final String _2800_17 = "setTransactionIsolation";
	public static final String _2800_18 = "getTransactionIsolation";
	public static final String _2800_19 = "getWarnings";
	public static final String _2800_20 = "clearWarnings";
	public static final String _2800_21 = "getTypeMap";
	public static final String _2800_22 = "setTypeMap";
	public static final String _2800_23 = "setHoldability";
	public static final String _2800_24 = "getHoldability";
	public static final String _2800_25 = "setSavepoint";
	public static final String _2800_26 = "releaseSavepoint";
	
	/**
	 * _2850 and _3200 both hold <init>, getPooledConnection and getReference, in that order.
	 */
	public static final String _2850 = "BlackboxConnectionPoolDataSource";
	public static final String _2850_01 = "<init>";
	public static final String _2850_02 = "getPooledConnection";
	public static final String _2850_03 = "getReference";
	
	public static final String _2900 = "BlackboxDataSource";
	public static final String _2900_01 = "<init>";
	public static final String _2900_02 = "setProperty";
	public static final String _2900_03 = "setURL";
	public static final String _2900_04 = "getLogWriter";
	public static final String _2900_05 = "getConnection";
	public static final String _2900_06 = "executeQuery";
	public static final String _2900_07 = "getReference";
	public static final String _2900_08 = "setOracleCaching";
	public static final String _2900_09 = "getLoginTimeout";
	public static final String _2900_10 = "setLoginTimeout";
	public static final String _2900_11 = "setLogWriter";
	public static final String _2900_12 = "setDriverClassName";
	public static final String _2900_13 = "setPassword";
	public static final String _2900_14 = "setUser";
	public static final String _2900_15 = "setImplicitCachingEnabled";
	public static final String _2900_16 = "setMaxStatements";
	public static final String _2900_17 = "setQuery";
	
	public static final String _2950 = "BlackboxDataSourceFactory";
	public static final String _2950_01 = "<init>";
	public static final String _2950_02 = "getObjectInstance";
	
	/**
	 * _3000 and _3350 match name for name, as do _1500 and _2250.
	 */
	public static final String _3000 = "BlackboxPooledConnection";
	public static final String _3000_01 = "<init>";
	public static final String _3000_02 = "close";
	public static final String _3000_03 = "innerClosed";
	public static final String _3000_04 = "getConnection";
	public static final String _3000_05 = "addConnectionEventListener";
	public static final String _3000_06 = "removeConnectionEventListener";
	public static final String _3000_07 = "innerErrorOccurred";
	
	public static final String _3050 = "DB2DataSourceWrapper";
	public static final String _3050_01 = "<init>";
	public static final String _3050_02 = "getReference";
	
	public static final String _3100 = "DB2DataSourceWrapperFactory";
	public static final String _3100_01 = "<init>";
	public static final String _3100_02 = "class$";
	public static final String _3100_03 = "getObjectInstance";
	
	public static final String _3150 = "MSSQLConnection";
	public static final String _3150_01 = "<init>";
	public static final String _3150_02 = "setReadOnly";
	public static final String _3150_03 = "isReadOnly";
	public static final String _3150_04 = "close";
	public static final String _3150_05 = "createStatement";
	public static final String _3150_06 = "prepareStatement";
	public static final String _3150_07 = "prepareCall";
	public static final String _3150_08 = "nativeSQL";
	public static final String _3150_09 = "setAutoCommit";
	public static final String _3150_10 = "getAutoCommit";
	public static final String _3150_11 = "commit";
	public static final String _3150_12 = "rollback";
	public static final String _3150_13 = "isClosed";
	public static final String _3150_14 = "getMetaData";
	public static final String _3150_15 = "setCatalog";
	public static final String _3150_16 = "getCatalog";
	public static final String _3150_17 = "setTransactionIsolation";
	public static final String _3150_18 = "getTransactionIsolation";
	public static final String _3150_19 = "getWarnings";
	public static final String _3150_20 = "clearWarnings";
	public static final String _3150_21 = "getTypeMap";
	public static final String _3150_22 = "setTypeMap";
	public static final String _3150_23 = "setHoldability";
	public static final String _3150_24 = "getHoldability";
	public static final String _3150_25 = "setSavepoint";
	public static final String _3150_26 = "releaseSavepoint";
	
	public static final String _3200 = "MSSQLConnectionPoolDataSource";
	public static final String _3200_01 = "<init>";
	public static final String _3200_02 = "getPooledConnection";
	public static final String _3200_03 = "getReference";
	
	public static final String _3250 = "MSSQLDataSource";
	public static final String _3250_01 = "<init>";
	public static final String _3250_02 = "getLogWriter";
	public static final String _3250_03 = "getConnection";
	public static final String _3250_04 = "getReference";
	public static final String _3250_05 = "getLoginTimeout";
	public static final String _3250_06 = "setLoginTimeout";
	public static final String _3250_07 = "setLogWriter";
	public static final String _3250_08 = "setServerName";
	public static final String _3250_09 = "setPassword";
	public static final String _3250_10 = "setUser";
	
	public static final String _3300 = "MSSQLDataSourceFactory";
	public static final String _3300_01 = "<init>";
	public static final String _3300_02 = "getObjectInstance";
	
	public static final String _3350 = "MSSQLPooledConnection";
	public static final String _3350_01 = "<init>";
	public static final String _3350_02 = "close";
	public static final String _3350_03 = "innerClosed";
	public static final String _3350_04 = "getConnection";
	public static final String _3350_05 = "addConnectionEventListener";
	public static final String _3350_06 = "removeConnectionEventListener";
	public static final String _3350_07 = "innerErrorOccurred";
	
	/**
	 * Four names after <init>. They also appear in _1600, but at different suffixes.
	 */
	public static final String _3400 = "OracleConnectionPool";
	public static final String _3400_01 = "<init>";
	public static final String _3400_02 = "setExternalFunction";
	public static final String _3400_03 = "postGetReference";
	public static final String _3400_04 = "beforeReturnConnection";
	public static final String _3400_05 = "beforeReturnPooledConnection";
	
	public static final String _3450 = "SybaseConnectionPool";
	public static final String _3450_01 = "<init>";
	public static final String _3450_02 = "beforeReturnConnection";
	
	/**
	 * The only group that does not start with <init>. It holds a single name.
	 */
	public static final String _3500 = "PoolForServlet";
	public static final String _3500_01 = "connect";
	

	

	







	
	static {
		// Runs once, at class initialization, after every field initializer above it, because
		// static initializers run in textual order. If the call throws, the first access to the
		// class fails with ExceptionInInitializerError, or with the Error itself, and later
		// accesses fail with NoClassDefFoundError.
		ErrorMsgManager.init(JeusMessage_JDBC.class);
	}
}
