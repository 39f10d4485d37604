/*
 * Defines a catalog of log message entries for the module named "EJB". Each entry is a group of
 * three public static fields sharing one name: an int slot, a java.util.logging.Level and a text
 * pattern with positional {n} placeholders. The class has no methods, and other code reads these
 * fields by name. Java runs static initialization in textual order, so moduleName and every _LEVEL
 * and _MSG field already hold their values when the closing static block passes this class object
 * to jeus.util.ErrorMsgManager.init.
 */
package jeus.util.message;

/**
 * Because the class is final, new entries can only be added by editing it, not by subclassing. It
 * declares no constructor, so Java gives it a default no-argument one that calls the no-argument
 * constructor of jeus.util.message.JeusMessage. That superclass constructor must therefore exist
 * and be accessible from this package.
 */
public final class JeusMessage_EJB0 extends jeus.util.message.JeusMessage {

	/**
	 * Static fields are chosen by the type named at the access site, not by the runtime object.
	 * JeusMessage_EJB0.moduleName yields "EJB" even if JeusMessage declares a field of the same
	 * name, which this one would hide rather than override.
	 */
	public static final String moduleName = "EJB";

	/**
	 * _1003 has no initializer and is not final, so it reads 0 until some code assigns it. Being
	 * public and static, one value is shared by every reader of this class in its class loader.
	 * Every bare int entry field below behaves the same way.
	 */
	public static int _1003;
	/**
	 * In java.util.logging the levels used in this class rank FINEST < FINER < FINE < INFO <
	 * WARNING, so this entry sits at the most detailed end. Level is an object, not a compile-time
	 * constant, so readers fetch it at run time.
	 */
	public static final java.util.logging.Level _1003_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * A static final String set from a literal is a constant expression, so classes that name
	 * _1003_MSG copy its text when they are built, and changing the wording needs those classes
	 * rebuilt too. The arguments fill {0} then {1} by position: with arguments [ctx, obj], ctx
	 * lands after "context" and obj after "object".
	 */
	public static final String _1003_MSG = "associate ejb context {0} with ejb object {1}";

	/**
	 * The _1006 entry sits at FINER, one step above _1003's FINEST.
	 */
	public static int _1006;
	public static final java.util.logging.Level _1006_LEVEL = java.util.logging.Level.FINER;
	/**
	 * There is no placeholder here, so this text is complete with no arguments.
	 */
	public static final String _1006_MSG = "the caller has no principal";

	public static int _1008;
	public static final java.util.logging.Level _1008_LEVEL = java.util.logging.Level.FINE;
	public static final String _1008_MSG = "exception occurred while checking the caller principal";

	/**
	 * The _1011 entry repeats the level and text of _1008 exactly but remains a separate entry.
	 * Changing one does not change the other, and code that names either keeps working.
	 */
	public static int _1011;
	public static final java.util.logging.Level _1011_LEVEL = java.util.logging.Level.FINE;
	public static final String _1011_MSG = "exception occurred while checking the caller principal";

	public static int _1013;
	public static final java.util.logging.Level _1013_LEVEL = java.util.logging.Level.FINE;
	public static final String _1013_MSG = "ejb context {0} is not associated with any remote ejb home";

	public static int _1016;
	public static final java.util.logging.Level _1016_LEVEL = java.util.logging.Level.FINE;
	public static final String _1016_MSG = "ejb context {0} is not associated with any local ejb home";

	public static int _1018;
	public static final java.util.logging.Level _1018_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Only {0} appears here, so a single argument fills it; any further arguments have no
	 * placeholder to land in.
	 */
	public static final String _1018_MSG = "try to get environments for context {0}. deprecated and throwing exception";

	public static int _1022;
	public static final java.util.logging.Level _1022_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The _1022 and _1023 entries share FINER and have no placeholders.
	 */
	public static final String _1022_MSG = "allocate new user transaction instance";

	public static int _1023;
	public static final java.util.logging.Level _1023_LEVEL = java.util.logging.Level.FINER;
	public static final String _1023_MSG = "return existing user transaction instance";

	public static int _1027;
	public static final java.util.logging.Level _1027_LEVEL = java.util.logging.Level.FINER;
	public static final String _1027_MSG = "the caller has a security role {0}";

	public static int _1028;
	public static final java.util.logging.Level _1028_LEVEL = java.util.logging.Level.FINER;
	public static final String _1028_MSG = "the caller does not have a security role {0}";

	public static int _1029;
	/**
	 * WARNING is the highest level used anywhere in this class. The entries that use it are _1029,
	 * _1031, _1033, _1112, _1273, _1276, _1359 and _1361.
	 */
	public static final java.util.logging.Level _1029_LEVEL = java.util.logging.Level.WARNING;
	public static final String _1029_MSG = "exception occurred while checking whether the caller has a security role {0}";

	public static int _1031;
	public static final java.util.logging.Level _1031_LEVEL = java.util.logging.Level.WARNING;
	public static final String _1031_MSG = "exception occurred while in setting rollback only for transaction associated with current thread";

	public static int _1032;
	public static final java.util.logging.Level _1032_LEVEL = java.util.logging.Level.FINER;
	/**
	 * This text is the same as _1209 and _1282, and the three entries also share FINER.
	 */
	public static final String _1032_MSG = "transaction associated with current thread is set rollback only.";

	public static int _1033;
	public static final java.util.logging.Level _1033_LEVEL = java.util.logging.Level.WARNING;
	public static final String _1033_MSG = "failed to set security context";

	public static int _1035;
	public static final java.util.logging.Level _1035_LEVEL = java.util.logging.Level.FINER;
	public static final String _1035_MSG = "EJB Timer method calls cannot be called in this context";

	public static int _1050;
	public static final java.util.logging.Level _1050_LEVEL = java.util.logging.Level.FINER;
	public static final String _1050_MSG = "transaction related method is not available for bean managed transaction attitude";

	public static int _1051;
	public static final java.util.logging.Level _1051_LEVEL = java.util.logging.Level.FINER;
	public static final String _1051_MSG = "user transaction is not available for container managed transaction attitude";

	public static int _1104;
	public static final java.util.logging.Level _1104_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The _1104 and _1108 entries differ only in "local" versus "remote" and both take the context
	 * as {0}. Mixing up the two numbers would report the opposite case.
	 */
	public static final String _1104_MSG = "entity ejb context {0} is only associated with local ejb object";

	public static int _1105;
	public static final java.util.logging.Level _1105_LEVEL = java.util.logging.Level.FINER;
	public static final String _1105_MSG = "entity ejb context {0} is not associated with any ejb object nor not identified by primary key";

	public static int _1108;
	public static final java.util.logging.Level _1108_LEVEL = java.util.logging.Level.FINER;
	public static final String _1108_MSG = "entity ejb context {0} is only associated with remote ejb object";

	public static int _1109;
	public static final java.util.logging.Level _1109_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The _1109 entry has the same level and text as _1105, but the two are separate fields that
	 * can be changed apart.
	 */
	public static final String _1109_MSG = "entity ejb context {0} is not associated with any ejb object nor not identified by primary key";

	public static int _1111;
	public static final java.util.logging.Level _1111_LEVEL = java.util.logging.Level.FINER;
	public static final String _1111_MSG = "entity ejb context {0} is not associated with any ejb object";

	public static int _1112;
	public static final java.util.logging.Level _1112_LEVEL = java.util.logging.Level.WARNING;
	public static final String _1112_MSG = "exception occurred while getting primary key of entity object {0}";

	public static int _1114;
	public static final java.util.logging.Level _1114_LEVEL = java.util.logging.Level.FINER;
	public static final String _1114_MSG = "entity object {0} is not identified by any primary key.";

	public static int _1116;
	public static final java.util.logging.Level _1116_LEVEL = java.util.logging.Level.FINER;
	public static final String _1116_MSG = "entity ejb context is not associated with any ejb object or changing to passive/active state";

	public static int _1119;
	public static final java.util.logging.Level _1119_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The _1119 entry repeats _1116 word for word at the same FINER level, and neither has a
	 * placeholder.
	 */
	public static final String _1119_MSG = "entity ejb context is not associated with any ejb object or changing to passive/active state";

	public static int _1123;
	public static final java.util.logging.Level _1123_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * {1} is described as milliseconds since 1970 UTC, the same unit System.currentTimeMillis
	 * returns. With arguments [ctx, 1000], the text reads "last access time for ejb context ctx is
	 * 1000 msec since 1970 UTC."
	 */
	public static final String _1123_MSG = "last access time for ejb context {0} is {1} msec since 1970 UTC.";

	public static int _1124;
	public static final java.util.logging.Level _1124_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The _1124 entry takes the same two arguments in the same order as _1123; only the verb
	 * differs.
	 */
	public static final String _1124_MSG = "last access time for ejb context {0} is changed to {1} msec since 1970 UTC.";

	public static int _1125;
	public static final java.util.logging.Level _1125_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * {0} is the entity context and {1} the thread, and they are filled in that order.
	 */
	public static final String _1125_MSG = "ejb bean associated with entity context {0} is invoked by {1} thread.";

	public static int _1126;
	public static final java.util.logging.Level _1126_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1126_MSG = "one more thread is invoking ejb bean associated with entity context {0}";

	public static int _1127;
	public static final java.util.logging.Level _1127_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1127_MSG = "one thread finished invoking ejb bean associated with entity context {0}";

	public static int _1128;
	public static final java.util.logging.Level _1128_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1128_MSG = "set no thread is invoking ejb bean associated with entity context {0}";

	public static int _1130;
	public static final java.util.logging.Level _1130_LEVEL = java.util.logging.Level.FINER;
	public static final String _1130_MSG = "transaction of entity ejb is managed by container and user transaction is not allowed. throwing exception";

	public static int _1131;
	public static final java.util.logging.Level _1131_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1131_MSG = "ejb bean associated with entity ejb context is {0}";

	public static int _1132;
	public static final java.util.logging.Level _1132_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * {1} is placed directly before "committing" with no space, so the argument must carry its own
	 * trailing space. An argument of "not " gives "is not committing", while an empty string gives
	 * "is committing".
	 */
	public static final String _1132_MSG = "ejb bean associated with entity ejb context {0} is {1}committing";

	public static int _1133;
	public static final java.util.logging.Level _1133_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1133_MSG = "set primary key of entity ejb context {0} as {1}";

	public static int _1134;
	public static final java.util.logging.Level _1134_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1134_MSG = "get primary key {0} of entity ejb context {1}";

	public static int _1135;
	public static final java.util.logging.Level _1135_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * This entry has three placeholders with the same spacing rule: {1} touches "equal", so "not "
	 * gives "is not equal", and {2} takes the context, after {0} the other key.
	 */
	public static final String _1135_MSG = "another primary key {0} is {1}equal with primary key of entity ejb context {2}";

	public static int _1136;
	public static final java.util.logging.Level _1136_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1136_MSG = "checking whether timer service is available for entity ejb state {0}";

	public static int _1137;
	public static final java.util.logging.Level _1137_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * Here the placeholder comes right after "is", so the argument needs a leading space. " not"
	 * gives "timer service is not available", and an empty string gives "timer service is
	 * available"; {1} then takes the state.
	 */
	public static final String _1137_MSG = "timer service is{0} available for entity ejb state {1}";

	public static int _1202;
	public static final java.util.logging.Level _1202_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1202_MSG = "associate jms session {0} with message driven ejb context {1}";

	public static int _1205;
	public static final java.util.logging.Level _1205_LEVEL = java.util.logging.Level.FINER;
	public static final String _1205_MSG = "transaction related method is not available for bean managed transaction attitude";

	public static int _1206;
	public static final java.util.logging.Level _1206_LEVEL = java.util.logging.Level.FINER;
	/**
	 * {0} touches "set" with no space between them, so "not " yields "is not set rollback only"
	 * and an empty string yields "is set rollback only".
	 */
	public static final String _1206_MSG = "transaction associated with current thread is {0}set rollback only";

	public static int _1208;
	public static final java.util.logging.Level _1208_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The _1208 entry has the same text and level as _1050, _1205, _1278 and _1281, yet each is
	 * its own entry with its own name.
	 */
	public static final String _1208_MSG = "transaction related method is not available for bean managed transaction attitude";

	public static int _1209;
	public static final java.util.logging.Level _1209_LEVEL = java.util.logging.Level.FINER;
	public static final String _1209_MSG = "transaction associated with current thread is set rollback only.";

	public static int _1212;
	public static final java.util.logging.Level _1212_LEVEL = java.util.logging.Level.FINER;
	public static final String _1212_MSG = "user transaction is only allowed for bean managed transaction container";

	public static int _1214;
	public static final java.util.logging.Level _1214_LEVEL = java.util.logging.Level.FINER;
	public static final String _1214_MSG = "ejb home is not available for message driven ejb.";

	public static int _1217;
	public static final java.util.logging.Level _1217_LEVEL = java.util.logging.Level.FINER;
	public static final String _1217_MSG = "caller principal has no meaning to message driven ejb. throwing exception";

	public static int _1218;
	public static final java.util.logging.Level _1218_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * {0} takes the JMS server session and {1} the message driven context. The _1219 entry uses
	 * the same argument order.
	 */
	public static final String _1218_MSG = "associate jms server session {0} with message driven ejb context {1}";

	public static int _1219;
	public static final java.util.logging.Level _1219_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1219_MSG = "return jms server session {0} associated with message driven ejb context {1}";

	public static int _1253;
	public static final java.util.logging.Level _1253_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The remote object goes in {0} and the session context in {1}. This order is the reverse of
	 * the context-first wording of _1003, so argument arrays built for that entry do not fit this
	 * one.
	 */
	public static final String _1253_MSG = "return remote ejb object {0} associated with session ejb context {1}";

	public static int _1254;
	public static final java.util.logging.Level _1254_LEVEL = java.util.logging.Level.FINER;
	public static final String _1254_MSG = "session ejb context {0} is only associated with local ejb object";

	public static int _1255;
	public static final java.util.logging.Level _1255_LEVEL = java.util.logging.Level.FINER;
	public static final String _1255_MSG = "session ejb context {0} is not associated with ejb object";

	public static int _1257;
	public static final java.util.logging.Level _1257_LEVEL = java.util.logging.Level.FINER;
	public static final String _1257_MSG = "stateful session bean cannnot be a endpoint of web service category";

	public static int _1258;
	public static final java.util.logging.Level _1258_LEVEL = java.util.logging.Level.FINER;
	public static final String _1258_MSG = "session ejb context {0} is not publicated for web service endpoint";

	public static int _1262;
	public static final java.util.logging.Level _1262_LEVEL = java.util.logging.Level.FINER;
	public static final String _1262_MSG = "session ejb context {0} is only associated with remote ejb object";

	public static int _1263;
	public static final java.util.logging.Level _1263_LEVEL = java.util.logging.Level.FINER;
	public static final String _1263_MSG = "session ejb context {0} is not associated with any ejb object";

	public static int _1265;
	public static final java.util.logging.Level _1265_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The _1265 and _1269 entries repeat each other, as do _1266 and _1270. Each pair differs from
	 * the other only in "stateful" versus "stateless".
	 */
	public static final String _1265_MSG = "stateful session ejb context {0} is not associated with any ejb object.";

	public static int _1266;
	public static final java.util.logging.Level _1266_LEVEL = java.util.logging.Level.FINER;
	public static final String _1266_MSG = "stateless session ejb context {0} is not associated with any ejb object.";

	public static int _1269;
	public static final java.util.logging.Level _1269_LEVEL = java.util.logging.Level.FINER;
	public static final String _1269_MSG = "stateful session ejb context {0} is not associated with any ejb object.";

	public static int _1270;
	public static final java.util.logging.Level _1270_LEVEL = java.util.logging.Level.FINER;
	public static final String _1270_MSG = "stateless session ejb context {0} is not associated with any ejb object.";

	public static int _1271;
	public static final java.util.logging.Level _1271_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The _1271 entry has the same text as _1258 but sits at FINEST rather than FINER, so the two
	 * are not interchangeable when the level matters.
	 */
	public static final String _1271_MSG = "session ejb context {0} is not publicated for web service endpoint";

	public static int _1272;
	public static final java.util.logging.Level _1272_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The _1272 entry is the positive counterpart of _1271. It shares the same level and takes the
	 * context as {0}.
	 */
	public static final String _1272_MSG = "session ejb context {0} is publicated for web service endpoint";

	public static int _1273;
	public static final java.util.logging.Level _1273_LEVEL = java.util.logging.Level.WARNING;
	public static final String _1273_MSG = "exception occurred while in cheking whether the caller has a security role {0}";

	public static int _1276;
	public static final java.util.logging.Level _1276_LEVEL = java.util.logging.Level.WARNING;
	public static final String _1276_MSG = "exception occurred while in cheking whether the caller has a security role {0}";

	public static int _1278;
	public static final java.util.logging.Level _1278_LEVEL = java.util.logging.Level.FINER;
	public static final String _1278_MSG = "transaction related method is not available for bean managed transaction attitude";

	public static int _1281;
	public static final java.util.logging.Level _1281_LEVEL = java.util.logging.Level.FINER;
	public static final String _1281_MSG = "transaction related method is not available for bean managed transaction attitude";

	public static int _1282;
	public static final java.util.logging.Level _1282_LEVEL = java.util.logging.Level.FINER;
	public static final String _1282_MSG = "transaction associated with current thread is set rollback only.";

	public static int _1284;
	public static final java.util.logging.Level _1284_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The is{0} spacing rule of _1137 applies here too: the argument needs a leading space, such
	 * as " not", and {1} takes the session state.
	 */
	public static final String _1284_MSG = "timer service is{0} available for current session ejb state {1}";

	public static int _1286;
	public static final java.util.logging.Level _1286_LEVEL = java.util.logging.Level.FINER;
	public static final String _1286_MSG = "user transaction is not available for container managed transaction attitude";

	public static int _1351;
	public static final java.util.logging.Level _1351_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The _1351 to _1358 entries form attempt-then-success pairs for object and home in both
	 * directions. All sit at FINEST and none takes an argument.
	 */
	public static final String _1351_MSG = "try to serialize ejb object to output stream";

	public static int _1352;
	public static final java.util.logging.Level _1352_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1352_MSG = "successfully serialized ejb object";

	public static int _1353;
	public static final java.util.logging.Level _1353_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1353_MSG = "try to deserialize ejb object from input stream";

	public static int _1354;
	public static final java.util.logging.Level _1354_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1354_MSG = "successfully deserialized ejb object";

	public static int _1355;
	public static final java.util.logging.Level _1355_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1355_MSG = "try to serialize ejb home to output stream";

	public static int _1356;
	public static final java.util.logging.Level _1356_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1356_MSG = "successfully serialized ejb home";

	public static int _1357;
	public static final java.util.logging.Level _1357_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1357_MSG = "try to deserialize ejb home from input stream";

	public static int _1358;
	public static final java.util.logging.Level _1358_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1358_MSG = "successfully deserialized ejb home";

	public static int _1359;
	public static final java.util.logging.Level _1359_LEVEL = java.util.logging.Level.WARNING;
	/**
	 * The _1359 and _1361 entries are the WARNING counterparts of the FINEST serialization pairs
	 * above, and neither has a placeholder.
	 */
	public static final String _1359_MSG = "exception occurred while serializing remote object";

	public static int _1361;
	public static final java.util.logging.Level _1361_LEVEL = java.util.logging.Level.WARNING;
	public static final String _1361_MSG = "exception occurred while in deserializing remote object. null instance will be returned";

	public static int _1401;
	public static final java.util.logging.Level _1401_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1401_MSG = "associate ejb context {0} with ejb object {1}";

	public static int _1402;
	public static final java.util.logging.Level _1402_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1402_MSG = "context is passivated by request";

	public static int _1404;
	public static final java.util.logging.Level _1404_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * {0} touches "in", so "not " gives "is not in transactional diamond case". The _1452 entry
	 * has the same text.
	 */
	public static final String _1404_MSG = "current ejb object is {0}in transactional diamond case";

	public static int _1405;
	public static final java.util.logging.Level _1405_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * {0} is the ejb context and {1} its transaction. The _1406 entry uses the same argument
	 * order.
	 */
	public static final String _1405_MSG = "add ejb context {0} of transaction {1} to current ejb object";

	public static int _1406;
	public static final java.util.logging.Level _1406_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1406_MSG = "return ejb context {0} associated with transaction {1}";

	public static int _1407;
	public static final java.util.logging.Level _1407_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1407_MSG = "remove ejb context associated with transaction {0} from current ejb object";

	public static int _1409;
	public static final java.util.logging.Level _1409_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The argument goes directly before "participated", so it must end with a space when it is not
	 * empty.
	 */
	public static final String _1409_MSG = "current entity ejb object is {0}participated in transaction";

	public static int _1410;
	public static final java.util.logging.Level _1410_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1410_MSG = "cleanup all transactions participated by current entity ejb object";

	public static int _1452;
	public static final java.util.logging.Level _1452_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1452_MSG = "current ejb object is {0}in transactional diamond case";

	public static int _1454;
	public static final java.util.logging.Level _1454_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The _1454 and _1455 entries place {0} directly before "created", so the same trailing-space
	 * rule applies to both.
	 */
	public static final String _1454_MSG = "ejb instance of current ejb object is {0}created in transaction";

	public static int _1455;
	public static final java.util.logging.Level _1455_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1455_MSG = "set ejb instance of current ejb object is {0}created in transaction";

	public static int _1456;
	public static final java.util.logging.Level _1456_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1456_MSG = "set primary key {0} for the ejb object stub {1}";

	public static int _1458;
	public static final java.util.logging.Level _1458_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * {0} sits directly before the following word with no space, as in _1404.
	 */
	public static final String _1458_MSG = "current entity session ejb object is {0}identifyed by primary key";

	public static int _1459;
	public static final java.util.logging.Level _1459_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1459_MSG = "initialize current entity session ejb object";

	public static int _1460;
	public static final java.util.logging.Level _1460_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1460_MSG = "set primary key {0} for current ejb entity object";

	public static int _1463;
	public static final java.util.logging.Level _1463_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1463_MSG = "permission acquired to get primary key of current entity ejb object";

	public static int _1464;
	public static final java.util.logging.Level _1464_LEVEL = java.util.logging.Level.FINEST;
	public static final String _1464_MSG = "skip security check for the container to get primary key of current entity ejb object";

	public static int _1466;
	public static final java.util.logging.Level _1466_LEVEL = java.util.logging.Level.FINER;
	/**
	 * The _1466 and _1471 entries share FINER and differ only in the "via local interface" ending,
	 * as do _1479 and _1487 at FINE.
	 */
	public static final String _1466_MSG = "caller does not have permission to get primary key of current entity ejb object";

	public static int _1471;
	public static final java.util.logging.Level _1471_LEVEL = java.util.logging.Level.FINER;
	public static final String _1471_MSG = "caller does not have permission to get primary key of current entity ejb object via local interface";

	public static int _1478;
	public static final java.util.logging.Level _1478_LEVEL = java.util.logging.Level.FINE;
	/**
	 * {0} is the ejb object being compared. The _1486 entry takes the same single argument for the
	 * local interface case.
	 */
	public static final String _1478_MSG = "exception occurred while in cheking identity of ejb object {0} with current entity ejb object";

	public static int _1479;
	public static final java.util.logging.Level _1479_LEVEL = java.util.logging.Level.FINE;
	public static final String _1479_MSG = "caller does not have permission to check identity";

	public static int _1486;
	public static final java.util.logging.Level _1486_LEVEL = java.util.logging.Level.FINE;
	public static final String _1486_MSG = "exception occurred while in cheking identity of ejb object {0} with current entity ejb object via local interface";

	public static int _1487;
	public static final java.util.logging.Level _1487_LEVEL = java.util.logging.Level.FINE;
	public static final String _1487_MSG = "caller does not have permission to check identity via local interface";

	public static int _1491;
	public static final java.util.logging.Level _1491_LEVEL = java.util.logging.Level.FINE;
	/**
	 * This entry has four placeholders, filled in the order bean, primary key, thread,
	 * transaction. An argument array such as [b, pk, t, tx] must keep that order, or values land
	 * under the wrong label.
	 */
	public static final String _1491_MSG = "try to acquire fifo lock for current entity ejb object ((bean=[{0}], primary-key=[{1}], thread=[{2}], tx=[{3}])";

	public static int _1492;
	public static final java.util.logging.Level _1492_LEVEL = java.util.logging.Level.FINE;
	public static final String _1492_MSG = "fifo lock is held by current thread, current thread : {0}, ejb object : {1}";

	public static int _1493;
	public static final java.util.logging.Level _1493_LEVEL = java.util.logging.Level.FINE;
	/**
	 * This entry takes only three arguments, bean, primary key and thread, with no transaction. An
	 * array built for _1491 would leave its fourth value unused here.
	 */
	public static final String _1493_MSG = "release fifo lock for current entity ejb object ((bean=[{0}], primary-key=[{1}], thread=[{2}])";

	public static int _1494;
	public static final java.util.logging.Level _1494_LEVEL = java.util.logging.Level.FINER;
	public static final String _1494_MSG = "try to checking whether fifo lock for current entity ejb object is held by other thread.";

	public static int _1495;
	public static final java.util.logging.Level _1495_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Unlike _1137, this text has spaces on both sides of {0}, so the argument is "not" without
	 * padding, or empty for the positive case. An empty argument leaves two spaces between "is"
	 * and "held".
	 */
	public static final String _1495_MSG = "fifo lock for current entity ejb object is {0} held by other thread.";

	public static int _1496;
	public static final java.util.logging.Level _1496_LEVEL = java.util.logging.Level.INFO;
	/**
	 * This entry has five placeholders, {0} to {4}: bean, primary key, owner thread, owner
	 * transaction and locked time, in that order. It and _1497 are the only INFO entries.
	 */
	public static final String _1496_MSG = "Lock timeout occured. (bean=[{0}], primary-key=[{1}], lock-owner-thread=[{2}], lock-owner-tx=[{3}], locked-time=[{4}])";

	public static int _1497;
	public static final java.util.logging.Level _1497_LEVEL = java.util.logging.Level.INFO;
	/**
	 * The _1497 entry reports the same event as _1496 with no placeholders, for use when those
	 * details are not supplied.
	 */
	public static final String _1497_MSG = "Lock timeout occured";

	public static int _1499;
	public static final java.util.logging.Level _1499_LEVEL = java.util.logging.Level.FINER;
	/**
	 * _1499 is the last entry. New entries must be declared above the static block so they are
	 * already set when it runs.
	 */
	public static final String _1499_MSG = "checking whether current entity ejb object is exported";

	static{
		// This block runs once, when the class is initialized, and after every field initializer
		// above it because static initialization follows textual order. A field moved below it
		// would still hold null or 0 during the init call. If init throws an unchecked exception,
		// initialization fails with ExceptionInInitializerError, and later uses of the class get
		// NoClassDefFoundError.
		jeus.util.ErrorMsgManager.init(JeusMessage_EJB0.class);
	}
}
