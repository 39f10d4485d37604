/*
 * Catalogs the JMS module's log and error messages as groups of three static fields sharing a
 * numeric suffix: an int code slot, a java.util.logging Level for the entry's severity, and the
 * message text, some with numbered placeholders such as {0}. The Level and String fields are final
 * and set where declared. The int slots have no initializer and read as 0 unless something outside
 * this class assigns them. The static block at the bottom passes this class to
 * ErrorMsgManager.init once, during class initialization. Reading a _MSG string or moduleName
 * elsewhere does not by itself initialize the class, since those compile-time constants are copied
 * into the reader.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Declares only static members. With no constructor written, the compiler supplies a public
 * no-argument one that calls JeusMessage's no-argument constructor. Nothing here depends on an
 * instance, so the fields are read through the class name.
 */
public class JeusMessage_JMS extends JeusMessage {
	
	/**
	 * As a String constant, its value is copied into each class that reads it at compile time. A
	 * change here reaches those classes only after they are recompiled.
	 */
	public static final String moduleName = "JMS";
	
	/**
	 * Code slot for the entry whose level and text follow. It is neither final nor initialized
	 * here, so it reads 0 until written. Until then, any comparison between two such slots, for
	 * example _3000 == _3001, is true.
	 */
	public static int _3000;
	/**
	 * Severity is fixed per entry rather than chosen at the call site. Level.WARNING has the
	 * integer value 900, above INFO at 800 and below SEVERE at 1000. A logger set to INFO or
	 * WARNING keeps this entry and one set to SEVERE drops it.
	 */
	public static final Level _3000_LEVEL = Level.WARNING;
	/**
	 * Like the other _MSG fields, this is a compile-time constant, so classes that use it hold
	 * their own copy of the text. Edited wording shows up in those classes only after they are
	 * rebuilt.
	 */
	public static final String _3000_MSG = "Unexpected Exception";
	public static int _3001;
	/**
	 * SEVERE is the highest standard java.util.logging level, so this entry passes every logger
	 * threshold except Level.OFF.
	 */
	public static final Level _3001_LEVEL = Level.SEVERE;
	public static final String _3001_MSG = "Failed to start JEUS JMS Server.";
	public static int _3002;
	public static final Level _3002_LEVEL = Level.WARNING;
	public static final String _3002_MSG = "User is not expected to use this method.";
	public static int _3003;
	public static final Level _3003_LEVEL = Level.WARNING;
	public static final String _3003_MSG = "Sorry. Operation is not supported.";
	
	public static int _3100;
	public static final Level _3100_LEVEL = Level.WARNING;
	/**
	 * The single placeholder follows the colon with no space, so the value given for index 0 is
	 * joined directly to the text, as in "...AdminMessage:X".
	 */
	public static final String _3100_MSG = "Unexptected AdminMessage:{0}";
	public static int _3101;
	public static final Level _3101_LEVEL = Level.INFO;
	/**
	 * _3101 through _3106 sit at INFO, below the WARNING of _3100. Under a WARNING threshold these
	 * lines are suppressed while _3100 still shows.
	 */
	public static final String _3101_MSG = "Destination is not valid.";
	public static int _3102;
	public static final Level _3102_LEVEL = Level.INFO;
	/**
	 * _3102 and _3103 refuse local commit and rollback on an XA session. Under the JMS model, an
	 * XASession's work is completed through its XAResource by a transaction manager, not by the
	 * session.
	 */
	public static final String _3102_MSG = "Commit is not allowed in XASession.";
	public static int _3103;
	public static final Level _3103_LEVEL = Level.INFO;
	public static final String _3103_MSG = "Rollback is not allowed in XASession.";
	public static int _3104;
	public static final Level _3104_LEVEL = Level.INFO;
	/**
	 * In JMS, recover belongs to non-transacted sessions; a transacted session gets redelivery
	 * through rollback instead. That mismatch is the case this text reports.
	 */
	public static final String _3104_MSG = "Recover is not allowed in transacted session.";
	public static int _3105;
	public static final Level _3105_LEVEL = Level.INFO;
	/**
	 * _3105 and _3106 are the converse of _3102 and _3103. They cover commit and rollback on a
	 * session created without a transaction, where JMS acknowledges messages through the
	 * acknowledge mode instead.
	 */
	public static final String _3105_MSG = "Commit is not allowed in a not transacted session.";
	public static int _3106;
	public static final Level _3106_LEVEL = Level.INFO;
	public static final String _3106_MSG = "Rollback is not allowed in a not transacted session.";
	public static int _3120;
	public static final Level _3120_LEVEL = Level.INFO;
	/**
	 * {0} receives the factory type that could not be matched. Unlike _13001 further down, the
	 * text does not list the accepted types.
	 */
	public static final String _3120_MSG = "Unknown connection factory type: {0}";
	public static int _3121;
	public static final Level _3121_LEVEL = Level.INFO;
	/**
	 * Five placeholders, filled by position: {0} type, {1} name, {2} export name, {3} max thread
	 * number, {4} client id. Only the index ties a value to its slot, so values supplied in
	 * another order are printed under the wrong labels.
	 */
	public static final String _3121_MSG = "Add a connection factory: type={0}, name={1}, export name={2}, max thread no={3}, client id={4}";
	public static int _3122;
	public static final Level _3122_LEVEL = Level.INFO;
	public static final String _3122_MSG = "QueueBrowser is already closed.";
	public static int _3124;
	/**
	 * FINER has the integer value 400, below INFO, the default java.util.logging root threshold.
	 * With default configuration this per-connection trace line is filtered out.
	 */
	public static final Level _3124_LEVEL = Level.FINER;
	public static final String _3124_MSG = "Connection {0} is created.";
	public static int _3126;
	public static final Level _3126_LEVEL = Level.INFO;
	/**
	 * {0} shows the rejected acknowledge mode. JMS session acknowledge modes are int constants, so
	 * the value passed may be a bare number rather than a name.
	 */
	public static final String _3126_MSG = "Invalid session acknowledge mode:{0}";
	public static int _3127;
	public static final Level _3127_LEVEL = Level.INFO;
	public static final String _3127_MSG = "Invalid Destination";
	public static int _3128;
	public static final Level _3128_LEVEL = Level.WARNING;
	public static final String _3128_MSG = "Could not get the response message.";
	public static int _3129;
	public static final Level _3129_LEVEL = Level.INFO;
	public static final String _3129_MSG = "illegal state";
	public static int _3130;
	public static final Level _3130_LEVEL = Level.INFO;
	public static final String _3130_MSG = "Illegal argument:{0}";
	public static int _3131;
	public static final Level _3131_LEVEL = Level.INFO;
	/**
	 * _3131 and _3132 describe the same write-only and read-only states as _4224 and _4225 further
	 * down, which add a bracketed tag. The two pairs are separate entries with separate codes.
	 */
	public static final String _3131_MSG = "Message is in write-only mode.";
	public static int _3132;
	public static final Level _3132_LEVEL = Level.INFO;
	public static final String _3132_MSG = "Message is in read-only mode.";
	public static int _3133;
	public static final Level _3133_LEVEL = Level.INFO;
	/**
	 * {0} names the destination that still has a live consumer.
	 */
	public static final String _3133_MSG = "MessageConsumer is alive for destination {0}.";
	public static int _3134;
	public static final Level _3134_LEVEL = Level.INFO;
	public static final String _3134_MSG = "Destination is already set when the MessageConsumer is created.";
	public static int _3135;
	public static final Level _3135_LEVEL = Level.CONFIG;
	/**
	 * CONFIG, at 700, lies between INFO and FINE. The socket-mode lines in _3135 and _3136 are
	 * therefore hidden under a default INFO threshold and appear once the logger is lowered to
	 * CONFIG or below. The two texts are alternatives, one for each socket mode.
	 */
	public static final String _3135_MSG = "JMS server is in blocking socket mode.";
	public static int _3136;
	public static final Level _3136_LEVEL = Level.CONFIG;
	public static final String _3136_MSG = "JMS server is in non-blocking socket mode.";
	public static int _3150;
	public static final Level _3150_LEVEL = Level.INFO;
	/**
	 * _3150 to _3155 follow the XAResource verbs in order: start, end, prepare, commit, rollback
	 * and recover. Each has one placeholder right after the colon for the failure detail.
	 */
	public static final String _3150_MSG = "Start failed:{0}";
	public static int _3151;
	public static final Level _3151_LEVEL = Level.INFO;
	public static final String _3151_MSG = "End failed:{0}";
	public static int _3152;
	public static final Level _3152_LEVEL = Level.INFO;
	public static final String _3152_MSG = "Prepare failed:{0}";
	public static int _3153;
	public static final Level _3153_LEVEL = Level.INFO;
	public static final String _3153_MSG = "Commit failed:{0}";
	public static int _3154;
	public static final Level _3154_LEVEL = Level.INFO;
	public static final String _3154_MSG = "Rollback failed:{0}";
	public static int _3155;
	public static final Level _3155_LEVEL = Level.INFO;
	public static final String _3155_MSG = "Recover failed:{0}";

	public static int _3200;
	public static final Level _3200_LEVEL = Level.INFO;
	/**
	 * Network failures are logged at INFO here. _4007 and _4011 below report connection and
	 * sending errors at SEVERE, so the level seen depends on which entry is picked.
	 */
	public static final String _3200_MSG = "Network Communication Problem:{0}";

	// For Jms Server Code 4000-4099
	public static int _4000;
	/**
	 * The first server entry is SEVERE, but levels within 4000-4099 are mixed, so a code's range
	 * does not imply its severity.
	 */
	public static final Level _4000_LEVEL = Level.SEVERE;
	public static final String _4000_MSG = "[JMSServer] Not Booted, fail in initializing context";
	public static int _4001;
	public static final Level _4001_LEVEL = Level.SEVERE;
	/**
	 * {0} is the only variable part. At INFO, the line is visible under the default threshold.
	 */
	public static final String _4001_MSG = "JEUS JMS server of {0} is started.";
	public static int _4002;
	public static final Level _4002_LEVEL = Level.FINER;
	/**
	 * Two placeholders: {0} for the client entry and {1} for the total the text reports. For
	 * example, an addition that takes the count from 2 to 3 reads with 3 in {1}.
	 */
	public static final String _4002_MSG = "A client entry {0} is added. Total number of clients is {1}.";
	public static int _4004;
	public static final Level _4004_LEVEL = Level.WARNING;
	public static final String _4004_MSG = "[JMSServer] Down JMSServer";
	public static int _4005;
	public static final Level _4005_LEVEL = Level.INFO;
	public static final String _4005_MSG = "[JMSServer] the destination of the durable subscription is not found";
	public static int _4006;
	public static final Level _4006_LEVEL = Level.SEVERE;
	public static final String _4006_MSG = "Invalid License";
	public static int _4007;
	public static final Level _4007_LEVEL = Level.SEVERE;
	public static final String _4007_MSG = "[JMSServer] error while connecting to client";
	public static int _4008;
	public static final Level _4008_LEVEL = Level.INFO;
	/**
	 * {0} is the key whose lookup found no value.
	 */
	public static final String _4008_MSG = "Value does not exist for key {0}.";
	public static int _4009;
	public static final Level _4009_LEVEL = Level.INFO;
	/**
	 * {0} carries the port for which creating the ServerSocket failed. This not-booted report is
	 * logged at INFO, while _4000, the other not-booted report, is SEVERE.
	 */
	public static final String _4009_MSG = "[JMSServer] Not Booted, fail in creating ServerSocket, port number : {0}";

	// For JMSClientEntry 4010 - 4019
	public static int _4010;
	public static final Level _4010_LEVEL = Level.FINER;
	/**
	 * The JMSClientEntry texts _4010 to _4013 put {0} right after the bracketed tag to name the
	 * client entry. _4014 to _4016 have no placeholder, so they do not identify the entry.
	 */
	public static final String _4010_MSG = "[JMSClientEntry] {0} create connection";
	public static int _4011;
	public static final Level _4011_LEVEL = Level.SEVERE;
	public static final String _4011_MSG = "[JMSClientEntry] {0} an error occured during sending data";
	public static int _4013;
	public static final Level _4013_LEVEL = Level.SEVERE;
	public static final String _4013_MSG = "[JMSClientEntry] {0} exception occured during closing JMSClientEntry";
	public static int _4014;
	public static final Level _4014_LEVEL = Level.SEVERE;
	/**
	 * _4014, _4015 and _4016 name the three checked exceptions that loading a class by name and
	 * then instantiating it reflectively can raise: ClassNotFoundException, InstantiationException
	 * and IllegalAccessException. All three are SEVERE.
	 */
	public static final String _4014_MSG = "[JMSClientEntry] Class not found exception while dispatching message";
	public static int _4015;
	public static final Level _4015_LEVEL = Level.SEVERE;
	public static final String _4015_MSG = "[JMSClientEntry] Instantiation exception while dispatching message";
	public static int _4016;
	public static final Level _4016_LEVEL = Level.SEVERE;
	public static final String _4016_MSG = "[JMSClientEntry] illegal access exception while dispatching message";

	// For JMSServerController 4020 - 4039
	public static int _4020;
	public static final Level _4020_LEVEL = Level.INFO;
	/**
	 * _4020, _4023 and _4024 each report an empty registry of a different kind: destinations,
	 * clients or connection factories. Each puts the server in {0}.
	 */
	public static final String _4020_MSG = "[JMSServerController] No destination is registered to Server {0}";
	public static int _4021;
	public static final Level _4021_LEVEL = Level.WARNING;
	public static final String _4021_MSG = "[JMSServerController] Wrong admin tool operation";
	public static int _4022;
	public static final Level _4022_LEVEL = Level.INFO;
	public static final String _4022_MSG = "[JMSServerController] Exception occurred";
	public static int _4023;
	public static final Level _4023_LEVEL = Level.INFO;
	public static final String _4023_MSG = "[JMSServerController] No client is registered to Server : {0}";
	public static int _4024;
	public static final Level _4024_LEVEL = Level.INFO;
	public static final String _4024_MSG = "[JMSServerController] No ConnectionFactory is registered to Server {0}";
	public static int _4025;
	public static final Level _4025_LEVEL = Level.INFO;
	public static final String _4025_MSG = "[JMSServerController] Not implemented ";
	public static int _4026;
	public static final Level _4026_LEVEL = Level.INFO;
	/**
	 * _4026 and _4027 share a shape: {0} is the destination and {1} the export name it was bound
	 * under. A queue q bound under export name X therefore reads "Queue q is bound with export
	 * name X."
	 */
	public static final String _4026_MSG = "Queue {0} is bound with export name {1}.";
	public static int _4027;
	public static final Level _4027_LEVEL = Level.INFO;
	public static final String _4027_MSG = "Topic {0} is bound with export name {1}.";
	public static int _4030;
	public static final Level _4030_LEVEL = Level.INFO;
	public static final String _4030_MSG = "ConnectionFactory {0} binded.";
	public static int _4031;
	public static final Level _4031_LEVEL = Level.SEVERE;
	public static final String _4031_MSG = "[JMSServer] Exception occurred during initialization";
	public static int _4033;
	public static final Level _4033_LEVEL = Level.INFO;
	/**
	 * Four placeholders in order: topic name, client ID, durable name and selector.
	 */
	public static final String _4033_MSG = "durable subscriber with topic name {0}, client ID {1}, durable name {2} and selector {3} registered.";
	public static int _4034;
	public static final Level _4034_LEVEL = Level.SEVERE;
	/**
	 * SEVERE, like _4031 and _4035, for a wrong durable subscription setup in jms.xml.
	 */
	public static final String _4034_MSG = "[JMSServer] In jms.xml, configuration of durable subscription is wrong";
	public static int _4035;
	public static final Level _4035_LEVEL = Level.SEVERE;
	public static final String _4035_MSG = "[JMSServer] JMS Error";

	// For JMSConfig 4040 - 4059
	public static int _4040;
	public static final Level _4040_LEVEL = Level.INFO;
	/**
	 * Logged at INFO even though it reports a required setting, while the next entry, _4041, is
	 * SEVERE. The severity of a configuration failure comes from the entry chosen.
	 */
	public static final String _4040_MSG = "[JMSConfig] jeus.home must be set";
	public static int _4041;
	public static final Level _4041_LEVEL = Level.SEVERE;
	public static final String _4041_MSG = "[JMSConfig] Not Booted";
	public static int _4042;
	public static final Level _4042_LEVEL = Level.WARNING;
	/**
	 * WARNING rather than SEVERE, so a missing data source is reported below the level of the
	 * _4044 to _4047 database errors that follow.
	 */
	public static final String _4042_MSG = "[JMSConfig] Data Source is not set";
	public static int _4043;
	public static final Level _4043_LEVEL = Level.SEVERE;
	public static final String _4043_MSG = "[JMSConfig] Error while Configuring Adminitered Object ";
	public static int _4044;
	public static final Level _4044_LEVEL = Level.SEVERE;
	/**
	 * _4044 to _4049 form the DataSourceConfig failures. Only _4048, the failure to add a
	 * destination to the consumer table, is INFO; the rest are SEVERE.
	 */
	public static final String _4044_MSG = "[DataSourceConfig] cannot find DataSource export name";
	public static int _4045;
	public static final Level _4045_LEVEL = Level.SEVERE;
	public static final String _4045_MSG = "[DataSourceConfig] Data Connection failed while initialization";
	public static int _4046;
	public static final Level _4046_LEVEL = Level.SEVERE;
	public static final String _4046_MSG = "[DataSourceConfig] error while initializing table ";
	public static int _4047;
	public static final Level _4047_LEVEL = Level.SEVERE;
	public static final String _4047_MSG = "[DataSourceConfig] error while creating consumer table";
	public static int _4048;
	public static final Level _4048_LEVEL = Level.INFO;
	public static final String _4048_MSG = "[DataSourceConfig] error while adding destination to consumer table";
	public static int _4049;
	public static final Level _4049_LEVEL = Level.SEVERE;
	public static final String _4049_MSG = "[DataSourceConfig] error while creating Destination table";
	public static int _4050;
	public static final Level _4050_LEVEL = Level.INFO;
	public static final String _4050_MSG = "[LoggerConfig] set ErrorLogger";
	public static int _4051;
	public static final Level _4051_LEVEL = Level.FINER;
	/**
	 * Four placeholders: {0} destination, {1} message number, {2} threshold number, {3} sleep
	 * time. The text gives no unit for the sleep time, so that value prints bare.
	 */
	public static final String _4051_MSG = "Destination {0} flow controls: message no={1}, threshold no={2}, sleep time={3}.";
	public static int _4052;
	public static final Level _4052_LEVEL = Level.INFO;
	public static final String _4052_MSG = "[LoggerConfig]Do not AccessLog";
	public static int _4053;
	public static final Level _4053_LEVEL = Level.SEVERE;
	/**
	 * _4053 and _4054 have identical text and level, so the wording of a log line cannot tell
	 * which of them was used; only the code slot differs.
	 */
	public static final String _4053_MSG = "Client id {0} is duplicate.";
	public static int _4054;
	public static final Level _4054_LEVEL = Level.SEVERE;
	public static final String _4054_MSG = "Client id {0} is duplicate.";

	// For Dispatcher 4060 - 4069
	public static int _4061;
	public static final Level _4061_LEVEL = Level.INFO;
	public static final String _4061_MSG = "[Dispatcher] send  acknowledge to client";
	public static int _4062;
	public static final Level _4062_LEVEL = Level.FINER;
	/**
	 * _4062, _4063 and _4065 take the same three values in the same order: client id, subscription
	 * name, selector. One argument list fits whichever of them applies.
	 */
	public static final String _4062_MSG = "Durable subscriber is created with client id {0}, name {1} and selector {2}.";
	public static int _4063;
	public static final Level _4063_LEVEL = Level.FINER;
	public static final String _4063_MSG = "replace durable subscriber with clientID {0}, name {1} and selector {2}.";
	public static int _4064;
	public static final Level _4064_LEVEL = Level.INFO;
	public static final String _4064_MSG = "The durable subscription has an active subscriber.";
	public static int _4065;
	public static final Level _4065_LEVEL = Level.FINER;
	public static final String _4065_MSG = "durable subscription is re-active  with clientID {0}, name {1}, selector {2}.";
	public static int _4066;
	public static final Level _4066_LEVEL = Level.FINER;
	/**
	 * _4066 has one more placeholder than _4062 and its siblings. The topic comes first as {0},
	 * shifting client ID, name and selector to {1}, {2} and {3}. Passing the three-value list used
	 * for _4062 would put the client id in the topic slot and leave no value for {3}.
	 */
	public static final String _4066_MSG = "create a durable subscription manager for topic {0} with clientID {1}, name {2}, selector {3}";
	public static int _4067;
	public static final Level _4067_LEVEL = Level.INFO;
	/**
	 * _4067 takes two values, client ID then name. Unlike the creation entries above, it has no
	 * selector slot.
	 */
	public static final String _4067_MSG = "[MessageDispatcher] remove durable subscription of clientID {0}, name {1}";
	public static int _4068;
	public static final Level _4068_LEVEL = Level.SEVERE;
	public static final String _4068_MSG = "[MessageDispatcher] error while adding JMSConsumer";
	// For JMSConnection 4070 - 4089
	public static int _4070;
	public static final Level _4070_LEVEL = Level.INFO;
	/**
	 * _4070 and _4071 are alternatives, chosen by whether the connection has been started. In the
	 * stopped case the text says the message is saved rather than delivered.
	 */
	public static final String _4070_MSG = "[JMSConnection] the connection is in start-mode, deliver message";
	public static int _4071;
	public static final Level _4071_LEVEL = Level.INFO;
	public static final String _4071_MSG = "[JMSConnection] the connection is in stopped-mode, save message and not deliver";
	public static int _4072;
	public static final Level _4072_LEVEL = Level.INFO;
	public static final String _4072_MSG = "[JMSConnection] {0} set ClientID";
	public static int _4073;
	public static final Level _4073_LEVEL = Level.INFO;
	public static final String _4073_MSG = "[JMSConnection] {0} ClientID is permitted";
	public static int _4074;
	public static final Level _4074_LEVEL = Level.WARNING;
	/**
	 * _4074 is WARNING while its neighbours _4072 and _4073 are INFO. Under a WARNING threshold
	 * only the duplicate client ID case survives.
	 */
	public static final String _4074_MSG = "[JMSConnection] {0} ClientID is duplicated";
	public static int _4075;
	public static final Level _4075_LEVEL = Level.FINER;
	public static final String _4075_MSG = "Connection {0} starts.";
	public static int _4076;
	public static final Level _4076_LEVEL = Level.FINER;
	public static final String _4076_MSG = "Connection {0} stops.";
	public static int _4077;
	public static final Level _4077_LEVEL = Level.INFO;
	/**
	 * _4077 and _4087 have the same text and the same INFO level, each naming the connection in
	 * {0}.
	 */
	public static final String _4077_MSG = "Connection {0} is closed.";
	public static int _4078;
	public static final Level _4078_LEVEL = Level.FINER;
	/**
	 * {0} is the connection and {1} the new session, in that order.
	 */
	public static final String _4078_MSG = "Connection {0} creates session {1}.";
	public static int _4079;
	public static final Level _4079_LEVEL = Level.INFO;
	public static final String _4079_MSG = "Connection {0} create queue connection consumer.";
	public static int _4080;
	public static final Level _4080_LEVEL = Level.INFO;
	public static final String _4080_MSG = "[JMSConnection] {0} create topic connection consumer";
	public static int _4081;
	public static final Level _4081_LEVEL = Level.INFO;
	public static final String _4081_MSG = "[JMSConnection] {0} create durable topic connection consumer";
	public static int _4085;
	public static final Level _4085_LEVEL = Level.SEVERE;
	public static final String _4085_MSG = "[JMSConnection] exception occurred during deleting temporary destinations";
	public static int _4086;
	public static final Level _4086_LEVEL = Level.INFO;
	public static final String _4086_MSG = "Durable subscruber {0} is unsubscribed.";
	public static int _4087;
	public static final Level _4087_LEVEL = Level.INFO;
	public static final String _4087_MSG = "Connection {0} is closed.";
	public static int _4088;
	public static final Level _4088_LEVEL = Level.FINER;
	/**
	 * {0} is the temporary destination and {1} its export name. At FINER, this line is hidden
	 * under an INFO threshold.
	 */
	public static final String _4088_MSG = "Remove a temporary destination {0} with export name {1}.";

	// For JMSConnectionConsumer 4090 - 4099
	public static int _4090;
	public static final Level _4090_LEVEL = Level.INFO;
	public static final String _4090_MSG = "[JMSConnectionConsumer] message recovered, send asynchronously";
	public static int _4091;
	public static final Level _4091_LEVEL = Level.WARNING;
	/**
	 * _4091 and _4118 both report a recovered message that had expired and was not sent, at
	 * WARNING; the surrounding recovery entries are INFO. Only the bracketed tag differs, telling
	 * whether the connection consumer or the plain consumer dropped it.
	 */
	public static final String _4091_MSG = "[JMSConnectionConsumer] the message recovered is expired and not sent";
	public static int _4092;
	public static final Level _4092_LEVEL = Level.FINER;
	/**
	 * FINER, like _4119 and _4120 for the plain consumer. Close events are traced only when the
	 * logger is lowered to FINER or below.
	 */
	public static final String _4092_MSG = "JMSConnectionConsumer {0} isclosed.";
	public static int _4093;
	public static final Level _4093_LEVEL = Level.INFO;
	public static final String _4093_MSG = "[JMSConnectionConsumer] stop. Successfully remove inner data";
	// For JMSConsumer 4100 - 4120
	public static int _4100;
	public static final Level _4100_LEVEL = Level.INFO;
	/**
	 * _4100 to _4111 read as the stages of a synchronous receive. The request arrives; then a
	 * message is sent at once, an expired one is passed over for the next, null is sent at once,
	 * or the consumer waits. A wait that times out also sends null.
	 */
	public static final String _4100_MSG = "[JMSConsumer] synchronous receive request comes";
	public static int _4101;
	public static final Level _4101_LEVEL = Level.INFO;
	public static final String _4101_MSG = "[JMSConsumer] send message immediately";
	public static int _4102;
	public static final Level _4102_LEVEL = Level.INFO;
	public static final String _4102_MSG = "[JMSConsumer] message is sent";
	public static int _4103;
	public static final Level _4103_LEVEL = Level.INFO;
	/**
	 * _4103 and _4108 both pass over expired messages: _4103 while answering a receive, _4108 for
	 * a stored message. Both are INFO, unlike the WARNING of the recovered-and-expired entries.
	 */
	public static final String _4103_MSG = "[JMSConsumer] the message is expired, try to the next message";
	public static int _4104;
	public static final Level _4104_LEVEL = Level.INFO;
	public static final String _4104_MSG = "[JMSConsumer] send null immediately";
	public static int _4105;
	public static final Level _4105_LEVEL = Level.INFO;
	public static final String _4105_MSG = "[JMSConsumer] wait for message";
	public static int _4106;
	public static final Level _4106_LEVEL = Level.INFO;
	public static final String _4106_MSG = "[JMSConsumer] set asynchronous receive";
	public static int _4107;
	public static final Level _4107_LEVEL = Level.INFO;
	public static final String _4107_MSG = "[JMSConsumer] send stored message";
	public static int _4108;
	public static final Level _4108_LEVEL = Level.INFO;
	public static final String _4108_MSG = "[JMSConsumer] the message stored is expired, not deliver";
	public static int _4109;
	public static final Level _4109_LEVEL = Level.INFO;
	public static final String _4109_MSG = "[JMSConsumer] set synchronous receive";
	public static int _4111;
	public static final Level _4111_LEVEL = Level.INFO;
	public static final String _4111_MSG = "[JMSConsumer] timeout, send null to client";
	public static int _4112;
	public static final Level _4112_LEVEL = Level.FINER;
	/**
	 * {0} is the message and {1} the consumer. _4112 is FINER, while _4114, taking the same two
	 * values for the asynchronous case, is INFO. Under default settings only the asynchronous
	 * delivery is logged.
	 */
	public static final String _4112_MSG = "message {0} received into {1}. send synchronously.";
	public static int _4113;
	public static final Level _4113_LEVEL = Level.INFO;
	public static final String _4113_MSG = "[JMSConsumer] message received, store to message queue";
	public static int _4114;
	public static final Level _4114_LEVEL = Level.INFO;
	public static final String _4114_MSG = "message id {0} is received into {1}.send it asynchronously to consumer.";
	public static int _4115;
	public static final Level _4115_LEVEL = Level.INFO;
	/**
	 * _4115, _4116 and _4117 split recovered messages three ways: synchronous send, storing to the
	 * message queue, or asynchronous send. They mirror _4112 to _4114 for new messages.
	 */
	public static final String _4115_MSG = "[JMSConsumer] message recovered, send synchronously";
	public static int _4116;
	public static final Level _4116_LEVEL = Level.INFO;
	public static final String _4116_MSG = "[JMSConsumer] message recovered, store to message queue";
	public static int _4117;
	public static final Level _4117_LEVEL = Level.INFO;
	public static final String _4117_MSG = "[JMSConsumer] message recovered, send asynchronously";
	public static int _4118;
	public static final Level _4118_LEVEL = Level.WARNING;
	public static final String _4118_MSG = "[JMSConsumer] the message recovered is expired and not sent";
	public static int _4119;
	public static final Level _4119_LEVEL = Level.FINER;
	/**
	 * _4119 and _4120 are both FINER with the consumer in {0}. One reports destruction and the
	 * other closing, so a consumer's end may show either text.
	 */
	public static final String _4119_MSG = "JMSConsumer {0} is destroyed.";
	public static int _4120;
	public static final Level _4120_LEVEL = Level.FINER;
	public static final String _4120_MSG = "JMSConsumer {0} is closed.";

	// For JMSSession 4130~ 4149
	public static int _4130;
	public static final Level _4130_LEVEL = Level.SEVERE;
	/**
	 * SEVERE. Apart from _4141 and _4143, it is the only JMSSession entry above FINER and INFO.
	 */
	public static final String _4130_MSG = "[JMSSession] exception occurred during getJMSRedelivered() call";
	public static int _4131;
	public static final Level _4131_LEVEL = Level.FINER;
	public static final String _4131_MSG = "session {0} is closed.";
	public static int _4132;
	public static final Level _4132_LEVEL = Level.FINER;
	/**
	 * Four placeholders: {0} the session, {1} the new receiver, {2} the queue, {3} the selector.
	 */
	public static final String _4132_MSG = "Session {0} creates a QueueReceiver {1} for queue {2} with selector {3}.";
	public static int _4133;
	public static final Level _4133_LEVEL = Level.INFO;
	/**
	 * _4133 and _4134 share their first four values: session, topic, selector and noLocal. _4134
	 * adds the durable subscription name as {4}, so the argument list for _4133 extends by one
	 * value.
	 */
	public static final String _4133_MSG = "[JMSSession] {0} create non-durable topic subscriber for topic {1} and selector {2} and noLocal {3}";
	public static int _4134;
	public static final Level _4134_LEVEL = Level.INFO;
	public static final String _4134_MSG = "[JMSSession] {0} create durable topic subscriber for topic {1} and selector {2} and noLocal {3} with durable subscription {4}";
	public static int _4135;
	public static final Level _4135_LEVEL = Level.INFO;
	public static final String _4135_MSG = "[JMSSession] {0} start session";
	public static int _4136;
	public static final Level _4136_LEVEL = Level.INFO;
	public static final String _4136_MSG = "[JMSSession] {0} stop session";
	public static int _4138;
	public static final Level _4138_LEVEL = Level.INFO;
	public static final String _4138_MSG = "[JMSSession] {0} set this session to server session";
	public static int _4139;
	public static final Level _4139_LEVEL = Level.INFO;
	public static final String _4139_MSG = "[JMSSession] {0} checking destination {1}";
	public static int _4140;
	public static final Level _4140_LEVEL = Level.INFO;
	/**
	 * {0} is the session, {1} the browser and {2} the selector. This entry is INFO, unlike _4132
	 * for receivers, which is FINER.
	 */
	public static final String _4140_MSG = "Session {0} creates QueueBrowser {1} with selector {2}.";
	public static int _4141;
	public static final Level _4141_LEVEL = Level.SEVERE;
	public static final String _4141_MSG = "[JMSSession] {0} exception occurred during get queue name";
	public static int _4142;
	public static final Level _4142_LEVEL = Level.FINER;
	public static final String _4142_MSG = "session {0} recovers message.";
	public static int _4143;
	public static final Level _4143_LEVEL = Level.SEVERE;
	public static final String _4143_MSG = "[JMSSession] exception occurred during recover";
	public static int _4144;
	public static final Level _4144_LEVEL = Level.FINER;
	/**
	 * FINER, so a lookup that finds no session for the id in {0} is silent under an INFO
	 * threshold.
	 */
	public static final String _4144_MSG = "Session does not exist for session id {0}.";
	public static int _4145;
	public static final Level _4145_LEVEL = Level.FINER;
	public static final String _4145_MSG = "[JMSSession] {0} sent acknowledge message";
	public static int _4146;
	public static final Level _4146_LEVEL = Level.FINER;
	/**
	 * {0} is the session and {1} the acknowledged message.
	 */
	public static final String _4146_MSG = "Session {0} acknowledges a message {1}.";

	// for JMSTopicSubscriber 4150
	public static int _4150;
	public static final Level _4150_LEVEL = Level.INFO;
	public static final String _4150_MSG = "[JMSTopicSubscriber] exception occurred during deliver message from manager to consumer";
	// for durable subscription manager 4160 ~4169
	public static int _4160;
	public static final Level _4160_LEVEL = Level.INFO;
	/**
	 * _4160 to _4168 are all INFO, and _4165 is the only one with a placeholder, naming the
	 * consumer. They read as the stages of a message in a durable subscription, from receipt
	 * through acceptance to delivery or abandonment.
	 */
	public static final String _4160_MSG = "[DurableSubscriptionManager] add consumer to this durable subscription";
	public static int _4161;
	public static final Level _4161_LEVEL = Level.INFO;
	public static final String _4161_MSG = "[DurableSubscriptionManager] send non-acknowledged message to consumer";
	public static int _4162;
	public static final Level _4162_LEVEL = Level.INFO;
	public static final String _4162_MSG = "[DurableSubscriptionManager] send messages that are delivered to this subscription to consumer";
	public static int _4163;
	public static final Level _4163_LEVEL = Level.INFO;
	public static final String _4163_MSG = "[DurableSubscriptionManager] received a message";
	public static int _4164;
	public static final Level _4164_LEVEL = Level.INFO;
	public static final String _4164_MSG = "[DurableSubscriptionManager] the message is accepted, save to the message queue";
	public static int _4165;
	public static final Level _4165_LEVEL = Level.INFO;
	public static final String _4165_MSG = "[DurableSubscriptionManager] deliver message to the consumer {0}";
	public static int _4166;
	public static final Level _4166_LEVEL = Level.INFO;
	public static final String _4166_MSG = "[DurableSubscriptionManager] the message is not accepted. abandon";
	public static int _4167;
	public static final Level _4167_LEVEL = Level.INFO;
	/**
	 * _4167 and _4064 both report a durable subscription that still has an active subscriber,
	 * under separate codes and different wording.
	 */
	public static final String _4167_MSG = "The subscriber of the durable subscription is still active";
	public static int _4168;
	public static final Level _4168_LEVEL = Level.INFO;
	public static final String _4168_MSG = "[DurableSubscriptionManager] Non-acknowledged messages is remained in the durable subscription";

	// For topic Manager 4170~ 4179
	public static int _4170;
	public static final Level _4170_LEVEL = Level.FINER;
	/**
	 * _4170 to _4176 are FINER trace lines, except _4173, an INFO acknowledgement error tagged for
	 * the queue manager.
	 */
	public static final String _4170_MSG = "[NonDurableSubscriptionManager] received a message";
	public static int _4171;
	public static final Level _4171_LEVEL = Level.FINER;
	/**
	 * {0} is the message and {1} the consumer.
	 */
	public static final String _4171_MSG = "SubscriptionManager delivers message {0} to the consumer {1}";
	public static int _4172;
	public static final Level _4172_LEVEL = Level.FINER;
	/**
	 * {0} is the receiver and {1} the message. The subject comes first here, the reverse of _4171.
	 */
	public static final String _4172_MSG = "{0} receives a message {1}.";
	public static int _4173;
	public static final Level _4173_LEVEL = Level.INFO;
	public static final String _4173_MSG = "[QueueManager] error during acknowledging a message ";
	public static int _4174;
	public static final Level _4174_LEVEL = Level.FINER;
	/**
	 * _4174 takes message then target. _4176 takes topic then message, so each entry's argument
	 * order follows its own sentence.
	 */
	public static final String _4174_MSG = "Sends a message {0} to {1}.";
	public static int _4176;
	public static final Level _4176_LEVEL = Level.FINER;
	public static final String _4176_MSG = "Topic {0} received message {1}.";

	// For MessageCheck 4180
	public static int _4180;
	public static final Level _4180_LEVEL = Level.WARNING;
	/**
	 * {0} is the message's expiration and {1} the current time. The string ends with a tab, four
	 * spaces and a tab, which are part of the constant and follow {1} in the text.
	 */
	public static final String _4180_MSG = "[MessageCheck] the message is expired, expiration : {0} currentTime : {1}\t    \t";

	// For TopicMessageTable 4181
	public static int _4181;
	public static final Level _4181_LEVEL = Level.INFO;
	/**
	 * {0} names the message taken out of the topic message table.
	 */
	public static final String _4181_MSG = "[TopicMessageTable] the message {0} is removed from the message table";

	// For connection 4200~
	public static int _4200;
	public static final Level _4200_LEVEL = Level.INFO;
	/**
	 * Entries _4200 through _4292 are all INFO, even those reporting a failed connection or an
	 * internal exception. They are visible under the default threshold but not under WARNING.
	 */
	public static final String _4200_MSG = "[ConnectionFactory] exception occurred during connecting to JMS Provider";
	public static int _4201;
	public static final Level _4201_LEVEL = Level.INFO;
	public static final String _4201_MSG = "[Connection] internal exception occurred in JEUS JMS Runtime due to abnormal system condition";
	public static int _4202;
	public static final Level _4202_LEVEL = Level.INFO;
	public static final String _4202_MSG = "[Connection] the connection is closed, can't use services of connection";
	public static int _4203;
	public static final Level _4203_LEVEL = Level.INFO;
	public static final String _4203_MSG = "[Connection] connection is already closed";
	public static int _4204;
	public static final Level _4204_LEVEL = Level.INFO;
	public static final String _4204_MSG = "[Connection] clientID is already set or other action is performed by Connection";
	public static int _4205;
	public static final Level _4205_LEVEL = Level.INFO;
	public static final String _4205_MSG = "[Connection] the client ID is not accepted, may be duplicated";
	public static int _4206;
	public static final Level _4206_LEVEL = Level.INFO;
	public static final String _4206_MSG = "[TopicConnection] argument is invalid (null)";
	public static int _4207;
	public static final Level _4207_LEVEL = Level.INFO;
	/**
	 * _4207, _4208 and _4209 each put the user in {0}. They give authentication, login and
	 * authorization failures distinct codes.
	 */
	public static final String _4207_MSG = "[Connection] User {0} authentication failed";
	public static int _4208;
	public static final Level _4208_LEVEL = Level.INFO;
	public static final String _4208_MSG = "[Connection] User {0} login failed";
	public static int _4209;
	public static final Level _4209_LEVEL = Level.INFO;
	public static final String _4209_MSG = "[Connection] User {0} authorization failed";
	public static int _4210;
	public static final Level _4210_LEVEL = Level.INFO;
	public static final String _4210_MSG = "[Connection] JSM Exception occurred. Consult to JSM Manager.. ";
	public static int _4211;
	public static final Level _4211_LEVEL = Level.INFO;
	public static final String _4211_MSG = "[MessageConsumer] already closed";
	public static int _4212;
	public static final Level _4212_LEVEL = Level.INFO;
	public static final String _4212_MSG = "[MessageConsumer] object is already closed";
	public static int _4215;
	public static final Level _4215_LEVEL = Level.INFO;
	public static final String _4215_MSG = "[ConnectionConsumer] object is already closed.";
	public static int _4216;
	public static final Level _4216_LEVEL = Level.INFO;
	public static final String _4216_MSG = "[ConnectionConsumer] error while sending messages";
	public static int _4217;
	public static final Level _4217_LEVEL = Level.INFO;
	public static final String _4217_MSG = "[ConnectionConsumer] error while waiting for session closing";
	public static int _4220;
	public static final Level _4220_LEVEL = Level.INFO;
	/**
	 * _4220 and _4221 cover reading from a message stream: running out of data, and finding data
	 * of a different type from the one requested.
	 */
	public static final String _4220_MSG = "Unexpected end of message stream";
	public static int _4221;
	public static final Level _4221_LEVEL = Level.INFO;
	public static final String _4221_MSG = "there is a problem in stream, or the type you request may be different in the stream.";
	public static int _4222;
	public static final Level _4222_LEVEL = Level.INFO;
	public static final String _4222_MSG = "[JMS Message] there is a problem in stream";
	public static int _4223;
	public static final Level _4223_LEVEL = Level.INFO;
	public static final String _4223_MSG = "The value must be Integer or Double, Bytes, Stream, or String object.";
	public static int _4224;
	public static final Level _4224_LEVEL = Level.INFO;
	public static final String _4224_MSG = "[JMS Message] this message is in Write-Only mode. can't read data";
	public static int _4225;
	public static final Level _4225_LEVEL = Level.INFO;
	public static final String _4225_MSG = "[JMS Message] this message is in Read-Only mode. can't write data";
	public static int _4226;
	public static final Level _4226_LEVEL = Level.INFO;
	public static final String _4226_MSG = "[JMS Message] this message is not cleared";
	public static int _4227;
	public static final Level _4227_LEVEL = Level.INFO;
	public static final String _4227_MSG = "[JMS Message] the name specified is null";
	public static int _4228;
	public static final Level _4228_LEVEL = Level.INFO;
	public static final String _4228_MSG = "[JMS Message] type of the property is not proper";
	public static int _4229;
	public static final Level _4229_LEVEL = Level.INFO;
	public static final String _4229_MSG = "[JMS Message] value of the property does not exists.";
	public static int _4230;
	public static final Level _4230_LEVEL = Level.INFO;
	/**
	 * JMS requires an object message body to implement java.io.Serializable, which is the
	 * condition this entry names.
	 */
	public static final String _4230_MSG = "[JMS Message] the object is not serializable";
	public static int _4231;
	public static final Level _4231_LEVEL = Level.INFO;
	public static final String _4231_MSG = "[JMS Message] there is a problem in stream.";
	public static int _4232;
	public static final Level _4232_LEVEL = Level.INFO;
	public static final String _4232_MSG = "[JMS Message] there is no wrapper class for the type";
	public static int _4233;
	public static final Level _4233_LEVEL = Level.INFO;
	public static final String _4233_MSG = "[JMS Message] the byte field is not completely read";
	public static int _4240;
	public static final Level _4240_LEVEL = Level.INFO;
	public static final String _4240_MSG = "[MessageConversion] type conversion is invalid to the type";
	public static int _4250;
	public static final Level _4250_LEVEL = Level.INFO;
	public static final String _4250_MSG = "[Message Producer] object is already closed";
	public static int _4251;
	public static final Level _4251_LEVEL = Level.INFO;
	public static final String _4251_MSG = "[Message Producer] destination to send the message to is null";
	public static int _4260;
	public static final Level _4260_LEVEL = Level.INFO;
	public static final String _4260_MSG = "[ServerSessionPool] the message listener class is not found";
	public static int _4270;
	public static final Level _4270_LEVEL = Level.INFO;
	public static final String _4270_MSG = "[Session] exception occurred for using index list";
	public static int _4271;
	public static final Level _4271_LEVEL = Level.INFO;
	/**
	 * _4271 and _4272 are untagged closed-object texts, alongside tagged variants such as _4203,
	 * _4211, _4281 and _4291.
	 */
	public static final String _4271_MSG = "Session is already closed.";
	public static int _4272;
	public static final Level _4272_LEVEL = Level.INFO;
	public static final String _4272_MSG = "Connection is already closed.";
	public static int _4273;
	public static final Level _4273_LEVEL = Level.INFO;
	public static final String _4273_MSG = "[Session] abnormal interrupt occurred";
	public static int _4274;
	public static final Level _4274_LEVEL = Level.INFO;
	public static final String _4274_MSG = "[Session] error while adding new producer ";
	public static int _4280;
	public static final Level _4280_LEVEL = Level.INFO;
	public static final String _4280_MSG = "[QueueSession] the queue does not exists in JMS provider";
	public static int _4281;
	public static final Level _4281_LEVEL = Level.INFO;
	public static final String _4281_MSG = "[QueueSession] object is already closed";
	public static int _4290;
	public static final Level _4290_LEVEL = Level.INFO;
	public static final String _4290_MSG = "[TopicSession] the topic is not exists in JMS provider";
	public static int _4291;
	public static final Level _4291_LEVEL = Level.INFO;
	public static final String _4291_MSG = "[TopicSession] object is already closed";
	public static int _4292;
	public static final Level _4292_LEVEL = Level.INFO;
	/**
	 * Under JMS, a durable subscription is identified by client id together with subscription
	 * name, which makes an unset client id a reportable state.
	 */
	public static final String _4292_MSG = "Client id is not set.";
	// For AccessLogger 4310 - 4319
	public static int _4310;
	public static final Level _4310_LEVEL = Level.INFO;
	public static final String _4310_MSG = "[AccessLogger] AccessLogger starts";
	public static int _4311;
	public static final Level _4311_LEVEL = Level.INFO;
	/**
	 * _4311 and _4312 take the same two values, host in {0} and port in {1}. A connect and its
	 * disconnect can be matched in the log by that pair.
	 */
	public static final String _4311_MSG = "Client from host={0}, port={1} is connected.";
	public static int _4312;
	public static final Level _4312_LEVEL = Level.INFO;
	public static final String _4312_MSG = "Client of host={0}, port={1} is disconnected.";
	// Other Error 4400~
	public static int _4400;
	public static final Level _4400_LEVEL = Level.INFO;
	public static final String _4400_MSG = "Interrup Exception";
	// utility class 4410~
	public static int _4410;
	public static final Level _4410_LEVEL = Level.INFO;
	/**
	 * {0} is the index and {1} the list size. For a list of size 5 and index 7, the line reads
	 * "index : 7 size : 5".
	 */
	public static final String _4410_MSG = "[IndexList] the specified index is not correct, the other uses the index : {0} size : {1}";
	public static int _4411;
	public static final Level _4411_LEVEL = Level.INFO;
	public static final String _4411_MSG = "[IndexList] the flag of the specified index is false, no item to replace";
	// For thread
	public static int _4420;
	public static final Level _4420_LEVEL = Level.INFO;
	/**
	 * {0} is the thread limit in use.
	 */
	public static final String _4420_MSG = "JMS server is using {0} as the maxmum number of threads.";
	public static int _4421;
	public static final Level _4421_LEVEL = Level.INFO;
	public static final String _4421_MSG = "[ReadWriteLock] Thread does not have lock";

	// For ThreadPool 4430~ 

	public static int _4430;
	public static final Level _4430_LEVEL = Level.INFO;
	public static final String _4430_MSG = "[ThreadPool] No objectPool is specified for the thread pool";

	// For BytesIO 4440~ 
	public static int _4440;
	public static final Level _4440_LEVEL = Level.INFO;
	public static final String _4440_MSG = "[BytesIO] error while serializing object";

	// For Get admin message 4460~ 4499
	public static int _4460;
	public static final Level _4460_LEVEL = Level.INFO;
	/**
	 * The GetAdminMessage entries _4460 to _4496 are all INFO and have no placeholders. A failure
	 * logs which admin message kind was being read, but nothing about its contents.
	 */
	public static final String _4460_MSG = "[GetAdminMessage] Destination is not found";
	public static int _4461;
	public static final Level _4461_LEVEL = Level.INFO;
	public static final String _4461_MSG = "[GetAdminMessage] error while getting admin message type";
	public static int _4462;
	public static final Level _4462_LEVEL = Level.INFO;
	public static final String _4462_MSG = "[GetAdminMessage] error while setting array list";
	public static int _4463;
	public static final Level _4463_LEVEL = Level.INFO;
	public static final String _4463_MSG = "[GetAdminMessage] error while setting delivery information";
	public static int _4464;
	public static final Level _4464_LEVEL = Level.INFO;
	public static final String _4464_MSG = "[GetAdminMessage] error while getting Acknowledge message";
	public static int _4465;
	public static final Level _4465_LEVEL = Level.INFO;
	public static final String _4465_MSG = "[GetAdminMessage] error while getting BrowseQueue message";
	public static int _4466;
	public static final Level _4466_LEVEL = Level.INFO;
	public static final String _4466_MSG = "[GetAdminMessage] error while getting CheckDestination message";
	public static int _4467;
	public static final Level _4467_LEVEL = Level.INFO;
	public static final String _4467_MSG = "[GetAdminMessage] error while getting CheckQueue message";
	public static int _4468;
	public static final Level _4468_LEVEL = Level.INFO;
	public static final String _4468_MSG = "error while getting CreateConnection message";
	public static int _4469;
	public static final Level _4469_LEVEL = Level.INFO;
	public static final String _4469_MSG = "[GetAdminMessage] error while getting CreateDurableConnectionConsumer message";
	public static int _4470;
	public static final Level _4470_LEVEL = Level.INFO;
	public static final String _4470_MSG = "[GetAdminMessage] error while getting CreateDurableSubscriber message";
	public static int _4471;
	public static final Level _4471_LEVEL = Level.INFO;
	public static final String _4471_MSG = "[GetAdminMessage] error while getting CreateNonDurableSubscriber message";
	public static int _4472;
	public static final Level _4472_LEVEL = Level.INFO;
	public static final String _4472_MSG = "[GetAdminMessage] error while getting CreateQueueConnectionConsumer message";
	public static int _4473;
	public static final Level _4473_LEVEL = Level.INFO;
	public static final String _4473_MSG = "[GetAdminMessage] error while getting CreateReceiver message";
	public static int _4474;
	public static final Level _4474_LEVEL = Level.INFO;
	public static final String _4474_MSG = "[GetAdminMessage] error while getting CreateSession message";
	public static int _4475;
	public static final Level _4475_LEVEL = Level.INFO;
	public static final String _4475_MSG = "[GetAdminMessage] error while getting CreateTemporaryQueue message";
	public static int _4476;
	public static final Level _4476_LEVEL = Level.INFO;
	public static final String _4476_MSG = "[GetAdminMessage] error while getting CreateTemporaryTopic message";
	public static int _4477;
	public static final Level _4477_LEVEL = Level.INFO;
	public static final String _4477_MSG = "[GetAdminMessage] error while getting CreateTopicConnectionConsumer message";
	public static int _4478;
	public static final Level _4478_LEVEL = Level.INFO;
	public static final String _4478_MSG = "[GetAdminMessage] error while getting DeleteTemporaryDestination message";
	public static int _4479;
	public static final Level _4479_LEVEL = Level.INFO;
	public static final String _4479_MSG = "[GetAdminMessage] error while getting MessageEntry message";
	public static int _4480;
	public static final Level _4480_LEVEL = Level.INFO;
	public static final String _4480_MSG = "[GetAdminMessage] error while getting Recover message";
	public static int _4481;
	public static final Level _4481_LEVEL = Level.INFO;
	public static final String _4481_MSG = "[GetAdminMessage] error while getting SetClient message";
	public static int _4482;
	public static final Level _4482_LEVEL = Level.INFO;
	public static final String _4482_MSG = "[GetAdminMessage] error while getting SetServerSession message";
	public static int _4483;
	public static final Level _4483_LEVEL = Level.INFO;
	public static final String _4483_MSG = "[GetAdminMessage] error while getting AsychronousReceive message";
	public static int _4484;
	public static final Level _4484_LEVEL = Level.INFO;
	public static final String _4484_MSG = "[GetAdminMessage] error while getting SynchronousReceive message";
	public static int _4485;
	public static final Level _4485_LEVEL = Level.INFO;
	public static final String _4485_MSG = "[GetAdminMessage] error while getting SynchronousRequest message";
	public static int _4486;
	public static final Level _4486_LEVEL = Level.INFO;
	public static final String _4486_MSG = "[GetAdminMessage] error while getting Unsubscribe message";
	public static int _4487;
	public static final Level _4487_LEVEL = Level.INFO;
	public static final String _4487_MSG = "[GetAdminMessage] error while getting StatConnection message";
	public static int _4488;
	public static final Level _4488_LEVEL = Level.INFO;
	public static final String _4488_MSG = "[GetAdminMessage] error while getting StopConnection message";
	public static int _4489;
	public static final Level _4489_LEVEL = Level.INFO;
	public static final String _4489_MSG = "[GetAdminMessage] error while getting CloseConnection message";
	public static int _4490;
	public static final Level _4490_LEVEL = Level.INFO;
	public static final String _4490_MSG = "[GetAdminMessage] error while getting CloseSession message";
	public static int _4491;
	public static final Level _4491_LEVEL = Level.INFO;
	public static final String _4491_MSG = "[GetAdminMessage] error while getting StartSession message";
	public static int _4492;
	public static final Level _4492_LEVEL = Level.INFO;
	public static final String _4492_MSG = "[GetAdminMessage] error while getting StopSession message";
	public static int _4493;
	public static final Level _4493_LEVEL = Level.INFO;
	public static final String _4493_MSG = "[GetAdminMessage] error while getting CloseConsumer message";
	public static int _4494;
	public static final Level _4494_LEVEL = Level.INFO;
	public static final String _4494_MSG = "[GetAdminMessage] error while getting StopConnectionConsumer message";
	public static int _4495;
	public static final Level _4495_LEVEL = Level.INFO;
	public static final String _4495_MSG = "[GetAdminMessage] error while getting CloseConnectionConsumer message";
	public static int _4496;
	public static final Level _4496_LEVEL = Level.INFO;
	public static final String _4496_MSG = "[GetAdminMessage] error while getting PersistentReceived message";

	// For GetJMSMessage 4500 ~ 
	public static int _4500;
	public static final Level _4500_LEVEL = Level.INFO;
	/**
	 * _4505 to _4509 name the five JMS body kinds in order: text, bytes, object, stream and map.
	 */
	public static final String _4500_MSG = "[GetJMSMessage] error while getting delivery message information";
	public static int _4501;
	public static final Level _4501_LEVEL = Level.INFO;
	public static final String _4501_MSG = "[GetJMSMessage] naming exception";
	public static int _4502;
	public static final Level _4502_LEVEL = Level.INFO;
	public static final String _4502_MSG = "[GetJMSMessage] error while getting destination information";
	public static int _4503;
	public static final Level _4503_LEVEL = Level.INFO;
	public static final String _4503_MSG = "[GetJMSMessage] error while setting message";
	public static int _4504;
	public static final Level _4504_LEVEL = Level.INFO;
	public static final String _4504_MSG = "[GetJMSMessage] error while making message object";
	public static int _4505;
	public static final Level _4505_LEVEL = Level.INFO;
	public static final String _4505_MSG = "[GetJMSMessage] error while getting text message";
	public static int _4506;
	public static final Level _4506_LEVEL = Level.INFO;
	public static final String _4506_MSG = "[GetJMSMessage] error while getting byte message";
	public static int _4507;
	public static final Level _4507_LEVEL = Level.INFO;
	public static final String _4507_MSG = "[GetJMSMessage] error while getting object message";
	public static int _4508;
	public static final Level _4508_LEVEL = Level.INFO;
	public static final String _4508_MSG = "[GetJMSMessage] error while getting stream message";
	public static int _4509;
	public static final Level _4509_LEVEL = Level.INFO;
	public static final String _4509_MSG = "[GetJMSMessage] error while getting map message";

	// For Send admin message 4520~
	public static int _4520;
	public static final Level _4520_LEVEL = Level.INFO;
	/**
	 * The SendAdminMessage entries _4520 to _4546 are INFO with no placeholders and largely name
	 * the same admin message kinds as the Get entries above. For example, _4465 and _4526 both
	 * concern BrowseQueue, one for reading and one for sending.
	 */
	public static final String _4520_MSG = "[SendAdminMessage] error while sending admin type";
	public static int _4521;
	public static final Level _4521_LEVEL = Level.INFO;
	public static final String _4521_MSG = "[SendAdminMessage] error while sending delivery information";
	public static int _4522;
	public static final Level _4522_LEVEL = Level.INFO;
	public static final String _4522_MSG = "[SendAdminMessage] error while reading admin type";
	public static int _4523;
	public static final Level _4523_LEVEL = Level.INFO;
	public static final String _4523_MSG = "[SendAdminMessage] error while sending message to network";
	public static int _4524;
	public static final Level _4524_LEVEL = Level.INFO;
	public static final String _4524_MSG = "[SendAdminMessage] error while sending arraylist";
	public static int _4525;
	public static final Level _4525_LEVEL = Level.INFO;
	public static final String _4525_MSG = "[SendAdminMessage] error while sending Acknowledge message";
	public static int _4526;
	public static final Level _4526_LEVEL = Level.INFO;
	public static final String _4526_MSG = "[SendAdminMessage] error while sending BrowseQueue message";
	public static int _4527;
	public static final Level _4527_LEVEL = Level.INFO;
	public static final String _4527_MSG = "[SendAdminMessage] error while sending CheckDestination message";
	public static int _4528;
	public static final Level _4528_LEVEL = Level.INFO;
	public static final String _4528_MSG = "[SendAdminMessage] error while sending CheckQueue message";
	public static int _4529;
	public static final Level _4529_LEVEL = Level.INFO;
	public static final String _4529_MSG = "[SendAdminMessage] error while sending CreateConnection message";
	public static int _4530;
	public static final Level _4530_LEVEL = Level.INFO;
	public static final String _4530_MSG = "[SendAdminMessage] error while sending CreateDurableConnection messsage";
	public static int _4531;
	public static final Level _4531_LEVEL = Level.INFO;
	public static final String _4531_MSG = "[SendAdminMessage] error while sending CreateDurableSubscriber message";
	public static int _4532;
	public static final Level _4532_LEVEL = Level.INFO;
	public static final String _4532_MSG = "[SendAdminMessage] error while sending CreateNonDurableSubscriber message";
	public static int _4533;
	public static final Level _4533_LEVEL = Level.INFO;
	public static final String _4533_MSG = "[SendAdminMessage] error while sending CreateQueueConnectionConsumer message";
	public static int _4534;
	public static final Level _4534_LEVEL = Level.INFO;
	public static final String _4534_MSG = "[SendAdminMessage] error while sending CreateQueueReceiver message";
	public static int _4535;
	public static final Level _4535_LEVEL = Level.INFO;
	public static final String _4535_MSG = "[SendAdminMessage] error while sending CreateSession message";
	public static int _4536;
	public static final Level _4536_LEVEL = Level.INFO;
	public static final String _4536_MSG = "[SendAdminMessage] error while sending CreateTemporaryQueue message";
	public static int _4537;
	public static final Level _4537_LEVEL = Level.INFO;
	public static final String _4537_MSG = "[SendAdminMessage] error while sending CreateTemporaryTopic message";
	public static int _4538;
	public static final Level _4538_LEVEL = Level.INFO;
	public static final String _4538_MSG = "[SendAdminMessage] error while sending CreateTopicConnectionConsumer message";
	public static int _4539;
	public static final Level _4539_LEVEL = Level.INFO;
	public static final String _4539_MSG = "[SendAdminMessage] error while sending DeleteTemporaryDestination message";
	public static int _4540;
	public static final Level _4540_LEVEL = Level.INFO;
	public static final String _4540_MSG = "[SendAdminMessage] error while sending MessageEntry message";
	public static int _4541;
	public static final Level _4541_LEVEL = Level.INFO;
	public static final String _4541_MSG = "[SendAdminMessage] error while sending Recover message";
	public static int _4542;
	public static final Level _4542_LEVEL = Level.INFO;
	public static final String _4542_MSG = "[SendAdminMessage] error while sending SetClientID message";
	public static int _4543;
	public static final Level _4543_LEVEL = Level.INFO;
	public static final String _4543_MSG = "[SendAdminMessage] error while sending SetServerSession message";
	public static int _4544;
	public static final Level _4544_LEVEL = Level.INFO;
	public static final String _4544_MSG = "[SendAdminMessage] error while sending SynchronousRequest message";
	public static int _4545;
	public static final Level _4545_LEVEL = Level.INFO;
	public static final String _4545_MSG = "[SendAdminMessage] error while sending Unsubscribe message";
	public static int _4546;
	public static final Level _4546_LEVEL = Level.INFO;
	public static final String _4546_MSG = "[SendAdminMessage] error while sending PersistentReceived message";

	// For SendJMSMessage 4550~
	public static int _4550;
	public static final Level _4550_LEVEL = Level.INFO;
	/**
	 * _4555 to _4559 repeat the body kinds of _4505 to _4509 in the same order, fifty codes
	 * higher. _4505 text pairs with _4555 text, and _4509 map with _4559 map.
	 */
	public static final String _4550_MSG = "[SendJMSMessage] error while sending JMS message type";
	public static int _4551;
	public static final Level _4551_LEVEL = Level.INFO;
	public static final String _4551_MSG = "[SendJMSMessage] error while sending delivery message information";
	public static int _4552;
	public static final Level _4552_LEVEL = Level.INFO;
	public static final String _4552_MSG = "[SendJMSMessage] error while sending delivery package information";
	public static int _4553;
	public static final Level _4553_LEVEL = Level.INFO;
	public static final String _4553_MSG = "[SendJMSMessage] error while sending header information";
	public static int _4554;
	public static final Level _4554_LEVEL = Level.INFO;
	public static final String _4554_MSG = "[SendJMSMessage] error while sending message";
	public static int _4555;
	public static final Level _4555_LEVEL = Level.INFO;
	public static final String _4555_MSG = "[SendJMSMessage] error while sending text message";
	public static int _4556;
	public static final Level _4556_LEVEL = Level.INFO;
	public static final String _4556_MSG = "[SendJMSMessage] error while sending bytes message";
	public static int _4557;
	public static final Level _4557_LEVEL = Level.INFO;
	public static final String _4557_MSG = "[SendJMSMessage] error while sending object message";
	public static int _4558;
	public static final Level _4558_LEVEL = Level.INFO;
	public static final String _4558_MSG = "[SendJMSMessage] error while sending stream message";
	public static int _4559;
	public static final Level _4559_LEVEL = Level.INFO;
	public static final String _4559_MSG = "[SendJMSMessage] error while sending map message";
	public static int _4560;
	public static final Level _4560_LEVEL = Level.INFO;
	/**
	 * _4560 and _4523 both report a failure sending to the network, the first for JMS messages and
	 * the second for admin messages.
	 */
	public static final String _4560_MSG = "[SendJMSMessage] error while sending message to network";

	// For PersistentTable 4590~
	public static int _4590;
	public static final Level _4590_LEVEL = Level.INFO;
	/**
	 * PersistentTable entries mix levels. Creating and deleting tables, removing a persistent
	 * object, the connection error, the missing destinations and saving the consumer number are
	 * INFO. Saving, serializing, statement and result-set handling, message removal, id
	 * replacement, reading the consumer number and closing the connection are SEVERE.
	 */
	public static final String _4590_MSG = "[PersistentTable] error while creating table";
	public static int _4591;
	public static final Level _4591_LEVEL = Level.INFO;
	public static final String _4591_MSG = "[PersistentTable] error while deleting table";
	public static int _4592;
	public static final Level _4592_LEVEL = Level.SEVERE;
	public static final String _4592_MSG = "[PersistentTable] error while saving message";
	public static int _4593;
	public static final Level _4593_LEVEL = Level.SEVERE;
	public static final String _4593_MSG = "[PersistentTable] error while getting serializer object";
	public static int _4594;
	public static final Level _4594_LEVEL = Level.SEVERE;
	public static final String _4594_MSG = "[PersistentTable] error while serializing object";
	public static int _4595;
	public static final Level _4595_LEVEL = Level.SEVERE;
	public static final String _4595_MSG = "[PersistentTable] error while closing query statement";
	public static int _4596;
	public static final Level _4596_LEVEL = Level.SEVERE;
	public static final String _4596_MSG = "[PersistentTable] error while making message object";
	public static int _4597;
	public static final Level _4597_LEVEL = Level.SEVERE;
	public static final String _4597_MSG = "[PersistentTable] error while executing query statement";
	public static int _4598;
	public static final Level _4598_LEVEL = Level.SEVERE;
	public static final String _4598_MSG = "[PersistentTable] error while closing result set.";
	public static int _4599;
	public static final Level _4599_LEVEL = Level.SEVERE;
	public static final String _4599_MSG = "[PersistentTable] error while getting the message information for saving";
	public static int _4600;
	public static final Level _4600_LEVEL = Level.INFO;
	public static final String _4600_MSG = "[PersistentTable] error while removing persistent object";
	public static int _4601;
	public static final Level _4601_LEVEL = Level.INFO;
	public static final String _4601_MSG = "[PersistentTable] Database Connection Error";
	public static int _4602;
	public static final Level _4602_LEVEL = Level.INFO;
	public static final String _4602_MSG = "[PersistentTable] cannot find the destination to get reply";
	public static int _4603;
	public static final Level _4603_LEVEL = Level.INFO;
	public static final String _4603_MSG = "[PersistentTable] cannot find the destination";
	public static int _4604;
	public static final Level _4604_LEVEL = Level.SEVERE;
	public static final String _4604_MSG = "[PersistentTable] error while removing persistent message";
	public static int _4605;
	public static final Level _4605_LEVEL = Level.SEVERE;
	public static final String _4605_MSG = "[PersistentTable] error while replace with new message id";
	public static int _4606;
	public static final Level _4606_LEVEL = Level.SEVERE;
	/**
	 * _4606 and _4607 both concern the consumer number: reading it is reported at SEVERE, saving
	 * it at INFO.
	 */
	public static final String _4606_MSG = "[PersistentTable] problem with getting consumer number";
	public static int _4607;
	public static final Level _4607_LEVEL = Level.INFO;
	public static final String _4607_MSG = "[PersistentTable] problem with saving consumer number";
	public static int _4608;
	public static final Level _4608_LEVEL = Level.SEVERE;
	public static final String _4608_MSG = "[PersistentTable] error while closing connection ";

	// For PersistentClientEntryTable
	public static int _4639;
	public static final Level _4639_LEVEL = Level.SEVERE;
	/**
	 * The connection-closing failure appears as _4608, _4639 and _4641, one per table class, all
	 * SEVERE.
	 */
	public static final String _4639_MSG = "[PersistentClientEntryTable] error while closing connection";

	// For PersistentConsumersTable 4640 ~ 4659
	public static int _4640;
	public static final Level _4640_LEVEL = Level.SEVERE;
	/**
	 * _4640 through _4650 are all SEVERE. _4650's text is only the exception class name, with no
	 * table tag.
	 */
	public static final String _4640_MSG = "[PersistentConsumersTable] error while doing update query";
	public static int _4641;
	public static final Level _4641_LEVEL = Level.SEVERE;
	public static final String _4641_MSG = "[PersistentConsumersTable] error while closing connection";
	public static int _4644;
	public static final Level _4644_LEVEL = Level.SEVERE;
	public static final String _4644_MSG = "[PersistentConsumersTable] error while doing select query";
	public static int _4645;
	public static final Level _4645_LEVEL = Level.SEVERE;
	public static final String _4645_MSG = "[PersistentConsumersTable] error while closing ResultSet";
	public static int _4646;
	public static final Level _4646_LEVEL = Level.SEVERE;
	public static final String _4646_MSG = "[PersistentConsumersTable] error while closing PreparedStatement";
	public static int _4650;
	public static final Level _4650_LEVEL = Level.SEVERE;
	public static final String _4650_MSG = "SQLException";

	// For MessageSelector 4700 ~ 4749
	public static int _4700;
	public static final Level _4700_LEVEL = Level.INFO;
	/**
	 * A JMS selector is evaluated with SQL-style three-valued logic, where a comparison involving
	 * a missing value is unknown rather than true or false. _4700 names that third outcome.
	 */
	public static final String _4700_MSG = "[MessageSelector] the result of message selector is unknown";
	public static int _4701;
	public static final Level _4701_LEVEL = Level.INFO;
	public static final String _4701_MSG = "[MessageSelector] the case must not be occurred";
	public static int _4702;
	public static final Level _4702_LEVEL = Level.INFO;
	/**
	 * _4702, _4703 and _4704 each put an identifier in {0}. They differ only in the value kind,
	 * string, number or boolean, that the identifier was taken to have as a header field.
	 */
	public static final String _4702_MSG = "[MessageSelector] the identity {0} is not the header field of JMS Message that have a String value";
	public static int _4703;
	public static final Level _4703_LEVEL = Level.INFO;
	public static final String _4703_MSG = "[MessageSelector] the identity {0} is not the header field of JMS Message that have a number value";
	public static int _4704;
	public static final Level _4704_LEVEL = Level.INFO;
	public static final String _4704_MSG = "[MessageSelector] the identity {0} is not the header field of JMS Message that have a boolean value";
	public static int _4705;
	public static final Level _4705_LEVEL = Level.INFO;
	/**
	 * In a selector's LIKE clause the ESCAPE value must be exactly one character, so ESCAPE '!' is
	 * accepted and ESCAPE '!!' is not. An escape of any other length is what _4705 reports.
	 */
	public static final String _4705_MSG = "[MessageSelector] the escape string is not a single character";
	public static int _4706;
	public static final Level _4706_LEVEL = Level.INFO;
	/**
	 * {0} carries the selector as given, so the whole expression appears in the text.
	 */
	public static final String _4706_MSG = "Invalid selector:{0}";

	// For CheckJMSServer 4800~
	public static int _4800;
	public static final Level _4800_LEVEL = Level.INFO;
	public static final String _4800_MSG = "[checkJMSServer] JMS server is not set";
	public static int _4801;
	public static final Level _4801_LEVEL = Level.INFO;
	public static final String _4801_MSG = "[checkJMSServer] JMS server is Dead";
	public static int _4802;
	public static final Level _4802_LEVEL = Level.INFO;
	/**
	 * _4802 and _4803 share text and level, trailing spaces included, so only the code separates
	 * them.
	 */
	public static final String _4802_MSG = "[checkJMSServer] Server checking thread is dead.  ";
	public static int _4803;
	public static final Level _4803_LEVEL = Level.INFO;
	public static final String _4803_MSG = "[checkJMSServer] Server checking thread is dead.  ";

	// For JMS XA Transaction 4900~ 4949
	public static int _4901;
	public static final Level _4901_LEVEL = Level.INFO;
	/**
	 * The XA entries report transaction-handler and resource-wrapper problems at INFO. The
	 * exception is _4906 for enforceEnd, which is FINER and hidden under default settings.
	 */
	public static final String _4901_MSG = "[JMSTransactionHandler] a problem during enlisting a xa resource";
	public static int _4903;
	public static final Level _4903_LEVEL = Level.INFO;
	/**
	 * {0} names what the resource was enlisted to.
	 */
	public static final String _4903_MSG = "[JMSTransactionHandler] enlisted to {0}";
	public static int _4906;
	public static final Level _4906_LEVEL = Level.FINER;
	public static final String _4906_MSG = "[JMSXAResourceWrapper] a problem during enforceEnd";
	public static int _4907;
	public static final Level _4907_LEVEL = Level.INFO;
	public static final String _4907_MSG = "[JMSXAResourceWrapper] a problem during commit";
	public static int _4908;
	public static final Level _4908_LEVEL = Level.INFO;
	public static final String _4908_MSG = "[JMSXAResourceWrapper] a problem during prepare";
	public static int _4909;
	public static final Level _4909_LEVEL = Level.INFO;
	public static final String _4909_MSG = "[JMSXAResourceWrapper] a problem during rollback";
	public static int _4910;
	public static final Level _4910_LEVEL = Level.INFO;
	/**
	 * _4910 reports an attempted two-phase commit on the local resource wrapper. _4911 and _4912
	 * cover its plain commit and rollback.
	 */
	public static final String _4910_MSG = "[JMSLocalXAResourceWrapper] 2PC is tried";
	public static int _4911;
	public static final Level _4911_LEVEL = Level.INFO;
	public static final String _4911_MSG = "[JMSLocalXAResourceWrapper] commit";
	public static int _4912;
	public static final Level _4912_LEVEL = Level.INFO;
	public static final String _4912_MSG = "[JMSLocalXAResourceWrapper] rollback";
	public static int _4913;
	public static final Level _4913_LEVEL = Level.INFO;
	/**
	 * _4913 to _4916 restate the rule of _3102 and _3103 for each wrapper type, queue and topic,
	 * all at INFO.
	 */
	public static final String _4913_MSG = "[XAQueueSessionWrapper] commit() is not allowed";
	public static int _4914;
	public static final Level _4914_LEVEL = Level.INFO;
	public static final String _4914_MSG = "[XAQueueSessionWrapper] rollback() is not allowed";
	public static int _4915;
	public static final Level _4915_LEVEL = Level.INFO;
	public static final String _4915_MSG = "[XATopicSessionWrapper] commit() is not allowed";
	public static int _4916;
	public static final Level _4916_LEVEL = Level.INFO;
	public static final String _4916_MSG = "[XATopicSessionWrapper] rollback() is not allowed";

	public static int _4917;
	public static final Level _4917_LEVEL = Level.SEVERE;
	/**
	 * SEVERE, unlike the INFO entries of the XA group it follows numerically.
	 */
	public static final String _4917_MSG = "JMS cluster is only supported in JEUS Enterprise Edition license.";

	// For JMSSourceDescriptor
	public static int _13000;
	public static final Level _13000_LEVEL = Level.INFO;
	/**
	 * The descriptor checks _13000 to _13005 each name one required setting: exportName, resource
	 * type, Qmanager, Queue, Topic or FactoryClassName. None has a placeholder, so the rejected
	 * value does not appear.
	 */
	public static final String _13000_MSG = "[JMSSourceDescriptor] exportName must be set";
	public static int _13001;
	public static final Level _13001_LEVEL = Level.INFO;
	/**
	 * Lists eight accepted resource types. _13012, _13051 and _13100 carry the same list under
	 * their own tags, so a change to the set of types touches all four texts.
	 */
	public static final String _13001_MSG = "[JMSSourceDescriptor] ResourceType must be QCF, TCF, Q, T, XAQCF, XATCF, LOCALQCF, or LOCALTCF";
	public static int _13002;
	public static final Level _13002_LEVEL = Level.INFO;
	public static final String _13002_MSG = "[JMSSourceDescriptor] Qmanager must be set";
	public static int _13003;
	public static final Level _13003_LEVEL = Level.INFO;
	public static final String _13003_MSG = "[JMSSourceDescriptor] Queue must be set";
	public static int _13004;
	public static final Level _13004_LEVEL = Level.INFO;
	public static final String _13004_MSG = "[JMSSourceDescriptor] Topic must be set";
	public static int _13005;
	public static final Level _13005_LEVEL = Level.INFO;
	public static final String _13005_MSG = "[JMSSourceDescriptor] FactoryClassName must be set";

	// For JMSSourceBinder
	public static int _13012;
	public static final Level _13012_LEVEL = Level.INFO;
	public static final String _13012_MSG = "[JMSSourceBinder] ResourceType must be QCF, TCF, Q, T, XAQCF, XATCF, LOCALQCF, or LOCALTCF";
	public static int _13013;
	public static final Level _13013_LEVEL = Level.INFO;
	/**
	 * {0} holds the detail of the failed rebind. _13101 does the same for the SonicMQ binder.
	 */
	public static final String _13013_MSG = "[JMSSourceBinder] fail to rebind ({0})";

	// For ConnectionFactoryWrapper
	public static int _13014;
	public static final Level _13014_LEVEL = Level.INFO;
	public static final String _13014_MSG = "[ConnectionFactoryWrapper] fail to create XAQueueConnectionFactoryWrapper ({0})";

	// For ConFactoryWrapperFactory
	public static int _13016;
	public static final Level _13016_LEVEL = Level.INFO;
	/**
	 * Accepts only the four XA and LOCAL types out of the eight listed in the descriptor and
	 * binder texts, and shows the rejected type in {0}.
	 */
	public static final String _13016_MSG = "[ConFactoryWrapperFactory] ResourceType must be XAQCF, XATCF, LOCALQCF, or LOCALTCF ({0})";

	// For JMSConFactoryManager
	public static int _13017;
	public static final Level _13017_LEVEL = Level.INFO;
	/**
	 * In _13017 and _13018, {0} names the factory whose creation or registration failed.
	 */
	public static final String _13017_MSG = "[JMSConFactoryManager] fail to create ConnectionFactory ({0})";
	public static int _13018;
	public static final Level _13018_LEVEL = Level.INFO;
	public static final String _13018_MSG = "[JMSConFactoryManager] fail to register XAConnectionFactory ({0})";
	public static int _13019;
	public static final Level _13019_LEVEL = Level.SEVERE;
	/**
	 * _13019 reports the start of a recovery procedure and _13020 a failure to start one. Both are
	 * SEVERE, with the target in {0}.
	 */
	public static final String _13019_MSG = "[JMSConFactoryManager] recovery procedure for [{0}] initiated";
	public static int _13020;
	public static final Level _13020_LEVEL = Level.SEVERE;
	public static final String _13020_MSG = "[JMSConFactoryManager] a problem in initiating recovery procedure for [{0}]";

	// For SonicMQJMSDescriptor
	public static int _13050;
	public static final Level _13050_LEVEL = Level.INFO;
	/**
	 * The SonicMQ descriptor codes run from _13050 to _13062 without 13052, so there is no
	 * counterpart to _13002's Qmanager check.
	 */
	public static final String _13050_MSG = "[SonicMQJMSDescriptor] exportName must be set";
	public static int _13051;
	public static final Level _13051_LEVEL = Level.INFO;
	public static final String _13051_MSG = "[SonicMQJMSDescriptor] ResourceType must be QCF, TCF, Q, T, XAQCF, XATCF, LOCALQCF, or LOCALTCF";

	public static int _13053;
	public static final Level _13053_LEVEL = Level.INFO;
	public static final String _13053_MSG = "[SonicMQJMSDescriptor] Queue must be set";
	public static int _13054;
	public static final Level _13054_LEVEL = Level.INFO;
	public static final String _13054_MSG = "[SonicMQJMSDescriptor] Topic must be set";

	public static int _13055;
	public static final Level _13055_LEVEL = Level.INFO;
	/**
	 * _13055, _13057, _13059 and _13060 expect integers. _13056, _13058, _13061 and _13062 expect
	 * true or false. None has a placeholder, so the rejected value is not shown.
	 */
	public static final String _13055_MSG = "[SonicMQJMSDescriptor] BrokerPort must be set with integer";

	public static int _13056;
	public static final Level _13056_LEVEL = Level.INFO;
	public static final String _13056_MSG = "[SonicMQJMSDescriptor] LoadBalancing must be set with 'true' or 'false'";
	public static int _13057;
	public static final Level _13057_LEVEL = Level.INFO;
	public static final String _13057_MSG = "[SonicMQJMSDescriptor] MonitorInterval must be set with integer";
	public static int _13058;
	public static final Level _13058_LEVEL = Level.INFO;
	public static final String _13058_MSG = "[SonicMQJMSDescriptor] PersistentDelivery must be set with 'true' or 'false'";
	public static int _13059;
	public static final Level _13059_LEVEL = Level.INFO;
	public static final String _13059_MSG = "[SonicMQJMSDescriptor] PrefetchCount must be set with integer";
	public static int _13060;
	public static final Level _13060_LEVEL = Level.INFO;
	public static final String _13060_MSG = "[SonicMQJMSDescriptor] PrefetchThreshold must be set with integer";
	public static int _13061;
	public static final Level _13061_LEVEL = Level.INFO;
	public static final String _13061_MSG = "[SonicMQJMSDescriptor] Sequential must be set with 'true' or 'false'";
	public static int _13062;
	public static final Level _13062_LEVEL = Level.INFO;
	public static final String _13062_MSG = "[SonicMQJMSDescriptor] SelectorAtBroker must be set with 'true' or 'false'";
	public static int _13100;
	public static final Level _13100_LEVEL = Level.INFO;
	/**
	 * _13100 repeats the eight-type list of _13001 and _13012 under the binder tag.
	 */
	public static final String _13100_MSG = "[SonicMQJMSBinder] ResourceType must be QCF, TCF, Q, T, XAQCF, XATCF, LOCALQCF, or LOCALTCF";
	public static int _13101;
	public static final Level _13101_LEVEL = Level.INFO;
	public static final String _13101_MSG = "[SonicMQJMSBinder] fail to rebind ({0})";

	static {
		// Java runs static initializers in textual order, so this block runs after every field
		// initializer above it and ErrorMsgManager.init sees every _LEVEL and _MSG already set. If
		// init throws an unchecked exception, class initialization fails with
		// ExceptionInInitializerError. Later uses of the class in the same loader, including reads
		// of the _LEVEL fields, then throw NoClassDefFoundError, while _MSG constants already
		// compiled into callers still print.
		ErrorMsgManager.init(JeusMessage_JMS.class);
	}
}
