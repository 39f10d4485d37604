/*
 * A message catalogue for the JMXR module, kept as static members in groups of three that share a
 * name prefix: an int id, a java.util.logging Level, and a message text that may contain numbered
 * placeholders such as {0}. The class has no instance state and no methods. Its only behaviour is
 * the static block at the end, which passes the class object to ErrorMsgManager.init once, when
 * the class is first initialized. Java runs static initializers in text order, so every final
 * Level and String above is already set when that call runs. The int ids are never assigned in
 * this code, so they hold 0 unless something else writes them.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Adds only static members to JeusMessage, so callers read the entries through the class and never
 * need an instance.
 */
public class JeusMessage_JMXRemote extends JeusMessage {

    /**
     * Public final constant; the module tag "JMXR" is used as it stands and is set before the
     * static block runs.
     */
    public final static String moduleName = "JMXR";
	
	/**
	 * Like every id field here, this is public, static and not final, with no initializer, so Java
	 * starts it at 0. Until something writes it, every unset id reads 0, and any two of them
	 * compare equal.
	 */
	public static int JMX_1;
	/**
	 * Under java.util.logging's ordering, a logger threshold of INFO filters out this CONFIG
	 * entry. The INFO entry JMX_11 would pass the same threshold.
	 */
	public final static Level JMX_1_LEVEL = Level.CONFIG;
	/**
	 * A final String initialized from a literal is a constant variable in Java. Reading JMX_1_MSG
	 * alone from another class therefore does not initialize this class or run its static block.
	 * Reading an int id or a Level field does.
	 */
	public final static String JMX_1_MSG = "making MEJBUtility for the subject : {0}";
	
	/**
	 * The numbering in names switches from JMX_1 to the zero-padded JMX_02. The digits are only
	 * part of each identifier, so callers must match the exact spelling.
	 */
	public static int JMX_02;
	public final static Level JMX_02_LEVEL = Level.CONFIG;
	public final static String JMX_02_MSG = "connecting RemoteMBeanServer {0}";
	
	public static int JMX_03;
	public final static Level JMX_03_LEVEL = Level.SEVERE;
	/**
	 * Pairs with JMX_02: both fill {0} with the same server, but JMX_02 logs the attempt at CONFIG
	 * and this entry logs the failure at SEVERE.
	 */
	public final static String JMX_03_MSG = "cannot connect to the RemoteMBeanServer {0}";
	
	public static int JMX_04;
	public final static Level JMX_04_LEVEL = Level.FINE;
	/**
	 * This text has no placeholder, so it reads the same whatever arguments accompany it. The FINE
	 * level keeps it out of logs filtered at INFO or above.
	 */
	public final static String JMX_04_MSG = "cannot use Naming Service, maybe Naming Service is not initialized";
	
	public static int JMX_05;
	public final static Level JMX_05_LEVEL = Level.CONFIG;
	public final static String JMX_05_MSG = "connect new server {0}";
	
	public static int JMX_06;
	public final static Level JMX_06_LEVEL = Level.SEVERE;
	public final static String JMX_06_MSG = "The JMXManager key of the ObjectName object does not exist in the JNDI : {0}";
	
	public static int JMX_07;
	public final static Level JMX_07_LEVEL = Level.SEVERE;
	/**
	 * Another text with no placeholder, unlike JMX_06, which reports the same missing JMXManager
	 * key and fills {0}.
	 */
	public final static String JMX_07_MSG = "The ObjectName object for MEJBUtility should contain JMXManager property key to perform this operation";
	
	public static int JMX_08;
	public final static Level JMX_08_LEVEL = Level.FINE;
	public final static String JMX_08_MSG = "IOException occurred, retry";
	
	public static int JMX_09;
	public final static Level JMX_09_LEVEL = Level.FINE;
	public final static String JMX_09_MSG = "Exception occurred during closing RemoteMBeanServerConnection";
	
	public static int JMX_10;
	public final static Level JMX_10_LEVEL = Level.WARNING;
	public final static String JMX_10_MSG = "Exception occurred during sendNotification";
	
	public static int JMX_11;
	public final static Level JMX_11_LEVEL = Level.INFO;
	public final static String JMX_11_MSG = "create MBean : {0}";
	
	public static int JMX_12;
	public final static Level JMX_12_LEVEL = Level.SEVERE;
	public final static String JMX_12_MSG = "Error in Creating Mbean";
	
	public static int JMX_13;
	public final static Level JMX_13_LEVEL = Level.SEVERE;
	public final static String JMX_13_MSG = "JMXManager is not initilaied Yet";
	
	public static int JMX_14;
	public final static Level JMX_14_LEVEL = Level.SEVERE;
	public final static String JMX_14_MSG = "Internal Jeus JMX Error";
	
	public static int JMX_15;
	public final static Level JMX_15_LEVEL = Level.SEVERE;
	public final static String JMX_15_MSG = "Must have name for this mbean";
	
	public static int JMX_16;
	public final static Level JMX_16_LEVEL = Level.SEVERE;
	/**
	 * The placeholders are numbered, not positional. With parent "P" and child "C" passed in that
	 * order, the text reads "adding child C to the parent P", even though {1} appears first.
	 */
	public final static String JMX_16_MSG = "Error occurred during adding child {1} to the parent {0}";
	
	public static int JMX_17;
	public final static Level JMX_17_LEVEL = Level.FINE;
	public final static String JMX_17_MSG = "already removed child : {0}";
	
	public static int JMX_18;
	public final static Level JMX_18_LEVEL = Level.WARNING;
	public final static String JMX_18_MSG = "Cannot remove this MBean {0} from its parent";
	
	public static int JMX_19;
	public final static Level JMX_19_LEVEL = Level.INFO;
	public final static String JMX_19_MSG = "Destroy MBean : {0}";
	
	public static int JMX_20;
	public final static Level JMX_20_LEVEL = Level.SEVERE;
	public final static String JMX_20_MSG = "Exception occurred during destroying MBean {0}";
	
	public static int JMX_21;
	public final static Level JMX_21_LEVEL = Level.SEVERE;
	/**
	 * Takes two arguments: {0} is the current state and {1} is the MBean. For example, arguments
	 * RUNNING and "m1" give "current state RUNNING for the MBean m1".
	 */
	public final static String JMX_21_MSG = "This state managable object is not in STOPPED or FAILED state : current state {0} for the MBean {1}";
	
	public static int JMX_22;
	public final static Level JMX_22_LEVEL = Level.SEVERE;
	/**
	 * Uses the same argument order as JMX_21, state then MBean, but names a different set of
	 * allowed states in its text.
	 */
	public final static String JMX_22_MSG = "This state managable object is not in RUNNING, FAILED or STARTING state : current state {0} for the MBean {1}";
	
	public static int JMX_23;
	public final static Level JMX_23_LEVEL = Level.SEVERE;
	public final static String JMX_23_MSG = "Exception occurred during deploying AppClientModule";
	
	public static int JMX_24;
	public final static Level JMX_24_LEVEL = Level.WARNING;
	public final static String JMX_24_MSG = "Undeploy for EJB Webservice endpoint module : {0}";
	
	public static int JMX_25;
	public final static Level JMX_25_LEVEL = Level.SEVERE;
	/**
	 * {0} is the module and {1} is the application, the same order JMX_31 uses for its undeploy
	 * warning.
	 */
	public final static String JMX_25_MSG = "Deploy failed for the module {0} of the application {1}";
	
	public static int JMX_26;
	public final static Level JMX_26_LEVEL = Level.FINER;
	public final static String JMX_26_MSG = "Fail to remove application security policy : {0}";
	
	public static int JMX_27;
	public final static Level JMX_27_LEVEL = Level.SEVERE;
	public final static String JMX_27_MSG = "The file does not exist : {0}";
	
	public static int JMX_28;
	public final static Level JMX_28_LEVEL = Level.SEVERE;
	public final static String JMX_28_MSG = "The ejb-jar path {0} should be absolute";
	
	public static int JMX_29;
	public final static Level JMX_29_LEVEL = Level.SEVERE;
	public final static String JMX_29_MSG = "Fail to deploy EJB Webservice endpoint web module";
	
	public static int JMX_30;
	public final static Level JMX_30_LEVEL = Level.SEVERE;
	public final static String JMX_30_MSG = "Fail to register MBean";
	
	public static int JMX_31;
	public final static Level JMX_31_LEVEL = Level.WARNING;
	public final static String JMX_31_MSG = "fail to undeploy module {0} of the application {1}";
	
	public static int JMX_32;
	public final static Level JMX_32_LEVEL = Level.SEVERE;
	public final static String JMX_32_MSG = "Fail to open absolute path {0}";
	
	public static int JMX_33;
	public final static Level JMX_33_LEVEL = Level.SEVERE;
	public final static String JMX_33_MSG = "Fail to open file {0}";
	
	public static int JMX_34;
	public final static Level JMX_34_LEVEL = Level.SEVERE;
	public final static String JMX_34_MSG = "Exception occurred during deploying EJB module {0}";
	
	public static int JMX_35;
	public final static Level JMX_35_LEVEL = Level.SEVERE;
	public final static String JMX_35_MSG = "Exception occurred during deploying EAR application {0}";
	
	public static int JMX_36;
	public final static Level JMX_36_LEVEL = Level.SEVERE;
	public final static String JMX_36_MSG = "failed to get deployment descriptor";
	
	public static int JMX_37;
	public final static Level JMX_37_LEVEL = Level.SEVERE;
	public final static String JMX_37_MSG = "Fail to query J2EEServers";
	
	public static int JMX_38;
	public final static Level JMX_38_LEVEL = Level.SEVERE;
	public final static String JMX_38_MSG = "Fail to down container {0}";
	
	public static int JMX_39;
	public final static Level JMX_39_LEVEL = Level.SEVERE;
	/**
	 * Numbering is reversed against reading order: {0} is the container and {1} is the engine.
	 * Passing container "c1" then engine "e1" yields "Fail to down engine e1 of the container c1".
	 */
	public final static String JMX_39_MSG = "Fail to down engine {1} of the container {0}";
	
	public static int JMX_40;
	public final static Level JMX_40_LEVEL = Level.SEVERE;
	public final static String JMX_40_MSG = "The application to be deployed is already deployed : {0}";
	
	public static int JMX_41;
	public final static Level JMX_41_LEVEL = Level.SEVERE;
	public final static String JMX_41_MSG = "fail to deploy the application {0}";
	
	public static int JMX_42;
	public final static Level JMX_42_LEVEL = Level.SEVERE;
	public final static String JMX_42_MSG = "The deployment type should not be an exploded type";
	
	public static int JMX_43;
	public final static Level JMX_43_LEVEL = Level.SEVERE;
	public final static String JMX_43_MSG = "The application information does not contain any component information";
	
	public static int JMX_44;
	public final static Level JMX_44_LEVEL = Level.SEVERE;
	/**
	 * {0} takes the application name and {1} its ObjectName. Callers must pass both for the text
	 * to be complete.
	 */
	public final static String JMX_44_MSG = "Cannot find the deployed application : name {0}, corresponding ObjectName {1}";
	
	public static int JMX_45;
	public final static Level JMX_45_LEVEL = Level.SEVERE;
	public final static String JMX_45_MSG = "Authentication failed : {0}";
	
	public static int JMX_46;
	public final static Level JMX_46_LEVEL = Level.INFO;
	public final static String JMX_46_MSG = "Create Jeus System MBeanServer";
	
	public static int JMX_47;
	public final static Level JMX_47_LEVEL = Level.SEVERE;
	public final static String JMX_47_MSG = "problem during initalizing JMXManager";
	
	public static int JMX_48;
	public final static Level JMX_48_LEVEL = Level.SEVERE;
	public final static String JMX_48_MSG = "jmx manager stop failed";
	
	public static int JMX_49;
	public final static Level JMX_49_LEVEL = Level.SEVERE;
	public final static String JMX_49_MSG = "problem during registering MLet from {0}";
	
	public static int JMX_50;
	public final static Level JMX_50_LEVEL = Level.SEVERE;
	public final static String JMX_50_MSG = "fail to start HTMLAdaptor";
	
	public static int JMX_51;
	public final static Level JMX_51_LEVEL = Level.INFO;
	public final static String JMX_51_MSG = "JMXConnector Installed : {0}";
	
	public static int JMX_52;
	public final static Level JMX_52_LEVEL = Level.SEVERE;
	public final static String JMX_52_MSG = "Remote Exception in JMXConnector Install : {0}";
	
	public static int JMX_53;
	public final static Level JMX_53_LEVEL = Level.WARNING;
	public final static String JMX_53_MSG = "fail to stop HTMLAdaptor";
	
	public static int JMX_54;
	public final static Level JMX_54_LEVEL = Level.WARNING;
	/**
	 * Kept exactly as written, prefix included. Nothing in this class rewrites message texts.
	 */
	public final static String JMX_54_MSG = "13306=[JMXManager] fail to stop RMIConnector";
	
	public static int JMX_55;
	public final static Level JMX_55_LEVEL = Level.SEVERE;
	public final static String JMX_55_MSG = "ModuleName {0} or BeanName {1} seems to be incorrect";
	
	public static int JMX_56;
	public final static Level JMX_56_LEVEL = Level.SEVERE;
	public final static String JMX_56_MSG = "Intenal Error";
	
	public static int JMX_57;
	public final static Level JMX_57_LEVEL = Level.SEVERE;
	public final static String JMX_57_MSG = "there is no engine container for the name {0}";
	
	public static int JMX_58;
	public final static Level JMX_58_LEVEL = Level.SEVERE;
	public final static String JMX_58_MSG = "there is no EJB engine for the name {0}";
	
	public static int JMX_59;
	public final static Level JMX_59_LEVEL = Level.SEVERE;
	public final static String JMX_59_MSG = "Module name seems to be not correct : {0}";
	
	public static int JMX_60;
	public final static Level JMX_60_LEVEL = Level.SEVERE;
	/**
	 * {0} is the module name and {1} is the container, the same order JMX_61 uses for the case
	 * where no module matches.
	 */
	public final static String JMX_60_MSG = "internal error, there are two or more module for the name {0} in the container {1}";
	
	public static int JMX_61;
	public final static Level JMX_61_LEVEL = Level.SEVERE;
	public final static String JMX_61_MSG = "there is no module for the name {0} in the container {1}";
	
	public static int JMX_62;
	public final static Level JMX_62_LEVEL = Level.SEVERE;
	public final static String JMX_62_MSG = "there is no jeus manager for the name {0}";

	public static int JMX_63;
	public final static Level JMX_63_LEVEL = Level.SEVERE;
	public final static String JMX_63_MSG = "there is no engine for the name {0}";
	
	public static int JMX_64;
	public final static Level JMX_64_LEVEL = Level.SEVERE;
	public final static String JMX_64_MSG = "there is no container manager for the node {0}";
	
	public static int JMX_65;
	public final static Level JMX_65_LEVEL = Level.SEVERE;
	/**
	 * Needs two arguments, node first in {0}, then container in {1}. The neighbouring
	 * lookup-failure entries take only one.
	 */
	public final static String JMX_65_MSG = "there is no JVM for the node {0} and the container {1}";
	
	public static int JMX_66;
	public final static Level JMX_66_LEVEL = Level.SEVERE;
	public final static String JMX_66_MSG = "there is no JDBCResource for the container {0}";
	
	public static int JMX_67;
	public final static Level JMX_67_LEVEL = Level.SEVERE;
	public final static String JMX_67_MSG = "there is no JTAResource for the container {0}";
	
	public static int JMX_68;
	public final static Level JMX_68_LEVEL = Level.SEVERE;
	public final static String JMX_68_MSG = "there is no JDBCResourceService for the node {0}";
	
	public static int JMX_69;
	public final static Level JMX_69_LEVEL = Level.SEVERE;
	public final static String JMX_69_MSG = "there is no WebtResource for the container {0}";
	
	/**
	 * From here the names drop the JMX prefix and start with an underscore. These are separate
	 * fields: _119 and JMX_119 further down are two different entries with unrelated texts.
	 */
	public static int _70;
	public final static Level _70_LEVEL = Level.SEVERE;
	public final static String _70_MSG = "a problem during handling a request";
	
	public static int _71;
	public final static Level _71_LEVEL = Level.SEVERE;
	public final static String _71_MSG = "Exception occurred during deploying J2EEApplication module {0}";
	
	public static int _72;
	public final static Level _72_LEVEL = Level.SEVERE;
	public final static String _72_MSG = "Cannot deploy EAR module without EJB engine";
	
	public static int _73;
	public final static Level _73_LEVEL = Level.SEVERE;
	public final static String _73_MSG = "Cannot make InitialContext";
	
	public static int _74;
	public final static Level _74_LEVEL = Level.SEVERE;
	public final static String _74_MSG = "Cannot get current subject";
	
	public static int _75;
	public final static Level _75_LEVEL = Level.SEVERE;
	public final static String _75_MSG = "Internal Exception from security module";
	
	public static int _76;
	public final static Level _76_LEVEL = Level.FINE;
	public final static String _76_MSG = "try to undeploy the module {0}";
	
	public static int _77;
	public final static Level _77_LEVEL = Level.FINE;
	/**
	 * Shares its text with _78. Only the level separates them: FINE here, SEVERE there.
	 */
	public final static String _77_MSG = "the module is already undeployed : {0}";
	
	public static int _78;
	public final static Level _78_LEVEL = Level.SEVERE;
	/**
	 * Same text as _77 but SEVERE, so it still passes a logger filtered at WARNING, where _77
	 * would be dropped.
	 */
	public final static String _78_MSG = "the module is already undeployed : {0}";
	
	public static int _79;
	public final static Level _79_LEVEL = Level.FINE;
	public final static String _79_MSG = "set state to {0} for the MBean {1}";
	
	public static int _80;
	public final static Level _80_LEVEL = Level.FINEST;
	/**
	 * Carries no placeholder and ends without punctuation. The FINEST level means only the most
	 * verbose logger setting passes it.
	 */
	public final static String _80_MSG = "The Exception is";
	
	public static int _81;
	public final static Level _81_LEVEL = Level.SEVERE;
	public final static String _81_MSG = "there is no EngineMo for the engine name {0}";
	
	public static int _82;
	public final static Level _82_LEVEL = Level.SEVERE;
	public final static String _82_MSG = "there is no LogService for the jvm {0}";
	
	public static int _83;
	public final static Level _83_LEVEL = Level.SEVERE;
	public final static String _83_MSG = "This application is a system application and cannot be undeployed : {0}";
	
	public static int _84;
	public final static Level _84_LEVEL = Level.FINE;
	public final static String _84_MSG = "Fail to undeploy during destroy MBean : {0}";
	
	public static int _85;
	public final static Level _85_LEVEL = Level.FINE;
	public final static String _85_MSG = "Establishing the client connection from {0}";
	
	public static int _86;
	public final static Level _86_LEVEL = Level.FINE;
	public final static String _86_MSG = "Re-establishing the client connection... from {0}";
	
	public static int _87;
	public final static Level _87_LEVEL = Level.FINER;
	/**
	 * {0} names the connection. At FINER it appears only when logging is set below FINE.
	 */
	public final static String _87_MSG = "Wakeup the threads which are waiting a response frome the server to inform them of the connection failure for the {0}";
	
	public static int _88;
	public final static Level _88_LEVEL = Level.FINE;
	public final static String _88_MSG = "the client connection is established from {0}";
	
	public static int _89;
	public final static Level _89_LEVEL = Level.FINER;
	public final static String _89_MSG = "Send a message without response from {0}";
	
	public static int _90;
	public final static Level _90_LEVEL = Level.FINER;
	/**
	 * {0} is the message and {1} is where it came from. A caller passing only one argument leaves
	 * the text {1} unfilled.
	 */
	public final static String _90_MSG = "Send a message {0} with response from {1}";
	
	public static int _91;
	public final static Level _91_LEVEL = Level.FINER;
	public final static String _91_MSG = "Got a local ConnectionClosedException, retry.";
	
	public static int _92;
	public final static Level _92_LEVEL = Level.FINE;
	public final static String _92_MSG = "Closing this SynchroMessageConnection";
	
	public static int _93;
	public final static Level _93_LEVEL = Level.FINER;
	public final static String _93_MSG = "Closing the underlying connection";
	
	public static int _94;
	public final static Level _94_LEVEL = Level.FINER;
	public final static String _94_MSG = "Wakeup all threads waiting for responses";
	
	public static int _95;
	public final static Level _95_LEVEL = Level.FINE;
	/**
	 * Has no placeholder and logs at FINE, so this case stays out of logs filtered at INFO.
	 */
	public final static String _95_MSG = "Receive a MBeanServerResponseMessage but no one is waiting it.";
	
	public static int _96;
	public final static Level _96_LEVEL = Level.FINE;
	public final static String _96_MSG = "Send a message without response.";
	
	/**
	 * _96 through _99 repeat the texts of earlier entries with a trailing period: _97 matches _92
	 * and _98 matches _93. Their levels match those earlier entries, so choosing between them
	 * changes only the wording.
	 */
	public static int _97;
	public final static Level _97_LEVEL = Level.FINE;
	public final static String _97_MSG = "Closing this SynchroMessageConnection.";
	
	public static int _98;
	public final static Level _98_LEVEL = Level.FINER;
	public final static String _98_MSG = "Closing the underlying connection.";
	
	public static int _99;
	public final static Level _99_LEVEL = Level.FINER;
	public final static String _99_MSG = "Clean all threads waiting theire responses.";
	
	public static int _100;
	public final static Level _100_LEVEL = Level.FINE;
	public final static String _100_MSG = "Starts a SynchroMessageConnectionServerImpl.";
	
	public static int _101;
	public final static Level _101_LEVEL = Level.FINE;
	public final static String _101_MSG = "Waiting a coming client...";
	
	/**
	 * One of the few INFO entries in the socket-transport group, so it still shows when the
	 * threshold is raised to INFO. The FINE entries around it do not.
	 */
	public static int _102;
	public final static Level _102_LEVEL = Level.INFO;
	public final static String _102_MSG = "JMXConnector is shutting down";
	
	public static int _103;
	public final static Level _103_LEVEL = Level.FINE;
	public final static String _103_MSG = "OneSocketNonblockingConnection is created for the url {0}";
	
	public static int _104;
	public final static Level _104_LEVEL = Level.FINE;
	public final static String _104_MSG = "First time to connect to the server.";
	
	public static int _105;
	public final static Level _105_LEVEL = Level.FINE;
	public final static String _105_MSG = "Try to re-connect to the server.";
	
	public static int _106;
	public final static Level _106_LEVEL = Level.FINE;
	public final static String _106_MSG = "Waiting the state changing.";
	
	public static int _107;
	public final static Level _107_LEVEL = Level.FINE;
	public final static String _107_MSG = "Creating with a socket {0}";
	
	public static int _108;
	public final static Level _108_LEVEL = Level.FINE;
	public final static String _108_MSG = "Creating with a socket address: {0} {1}";
	
	public static int _109;
	public final static Level _109_LEVEL = Level.FINEST;
	public final static String _109_MSG = "Write a message to remote connector";
	
	public static int _110;
	public final static Level _110_LEVEL = Level.FINE;
	public final static String _110_MSG = "Close the socket connection.";

	public static int _111;
	public final static Level _111_LEVEL = Level.FINE;
	public final static String _111_MSG = "Exception occurred during closing connection";
	
	public static int _112;
	public final static Level _112_LEVEL = Level.FINE;
	public final static String _112_MSG = "Constructs a SocketNonblockingConnectionServer on {0}";
	
	public static int _113;
	public final static Level _113_LEVEL = Level.FINE;
	public final static String _113_MSG = "Starts the server now.";
	
	public static int _114;
	public final static Level _114_LEVEL = Level.FINE;
	public final static String _114_MSG = "Waiting a new connection...";
	
	public static int _115;
	public final static Level _115_LEVEL = Level.FINE;
	public final static String _115_MSG = "Stops the server now.";
	
	public static int _116;
	public final static Level _116_LEVEL = Level.SEVERE;
	/**
	 * _116 through _118 share one shape and level. Each is a SEVERE text with no placeholder,
	 * differing only in module and engine kind.
	 */
	public final static String _116_MSG = "Can not deploy EJB module without EJB engine";
	
	public static int _117;
	public final static Level _117_LEVEL = Level.SEVERE;
	public final static String _117_MSG = "Can not deploy EAR module without Servlet engine";
	
	public static int _118;
	public final static Level _118_LEVEL = Level.SEVERE;
	public final static String _118_MSG = "Can not deploy Web module without Servlet engine";
	
	public static int _119;
	public final static Level _119_LEVEL = Level.SEVERE;
	public final static String _119_MSG = "fail to read JeusMain.xml";
	
	/**
	 * Distinct from _119 above despite the shared digits. This entry takes two arguments, {0} the
	 * container and {1} a further detail joined by " : ".
	 */
	public static int JMX_119;
	public final static Level JMX_119_LEVEL = Level.SEVERE;
	public final static String JMX_119_MSG = "there is no JDBCResource for the container {0} : {1} ";
	
	public static int JMX_120;
	public final static Level JMX_120_LEVEL = Level.SEVERE;
	public final static String JMX_120_MSG = "there is no JDBCDataSource for the container {0} : {1} ";

	public static int JMX_121;
	public final static Level JMX_121_LEVEL = Level.SEVERE;
	public final static String JMX_121_MSG = "there is no DBConnectionPool for the container {0} : {1} ";

	public static int JMX_122;
	public final static Level JMX_122_LEVEL = Level.SEVERE;
	/**
	 * Takes three arguments. Given "c1", "a" and "b", the text reads "for the container c1 : a:b
	 * ", trailing space included as written.
	 */
	public final static String JMX_122_MSG = "there is no JMSResource for the container {0} : {1}:{2} ";

	public static int JMX_123;
	public final static Level JMX_123_LEVEL = Level.SEVERE;
	public final static String JMX_123_MSG = "there is no web module for the name {0} in the container {1}";

	public static int JMX_124;
	public final static Level JMX_124_LEVEL = Level.SEVERE;
	/**
	 * Three placeholders: {0} and {1} form a colon-joined name, and {2} is the container.
	 * Arguments "w", "s" and "c" give "w:s in the container c".
	 */
	public final static String JMX_124_MSG = "there is servlet for the name {0}:{1} in the container {2}";
	
	public static int JMX_125;
	public final static Level JMX_125_LEVEL = Level.SEVERE;
	public final static String JMX_125_MSG = "there is no WEB engine for the name {0}";

	public static int JMX_126;
	public final static Level JMX_126_LEVEL = Level.SEVERE;
	public final static String JMX_126_MSG = "there is no context group for the name {0} in the container {1}";
	
	public static int JMX_127;
	public final static Level JMX_127_LEVEL = Level.SEVERE;
	public final static String JMX_127_MSG = "the ObjectName({0}) does not exist in the container : {1}";

	public static int JMX_128;
	public final static Level JMX_128_LEVEL = Level.SEVERE;
	public final static String JMX_128_MSG = "there is no Thread Pool for the name {0}:{1} in the web container {2}";

	/**
	 * Same layout as JMX_124: a colon-joined name in {0}:{1}, then the container in {2}.
	 */
	public static int JMX_129;
	public final static Level JMX_129_LEVEL = Level.SEVERE;
	public final static String JMX_129_MSG = "The file {0} is not found";

	public static int JMX_130;
	public final static Level JMX_130_LEVEL = Level.SEVERE;
	public final static String JMX_130_MSG = "there is no connection info for the container {0} : {1} ";
	
	public static int JMX_131;
	public final static Level JMX_131_LEVEL = Level.INFO;
	public final static String JMX_131_MSG = "deprecated command (starteng/downeng) for engine.";
	
	public static int JMX_132;
	public final static Level JMX_132_LEVEL = Level.INFO;
	public final static String JMX_132_MSG = "The RMIConnector service url is {0}";
	
    public static int JMX_133;
    public final static Level JMX_133_LEVEL = Level.INFO;
    /**
     * JMX_133 to JMX_137 carry the "[persistence]" tag inside the text itself. Nothing else in
     * this class adds it.
     */
    public final static String JMX_133_MSG = "[persistence] persistence unit root {0} is discovered";
    
    public static int JMX_134;
    public final static Level JMX_134_LEVEL = Level.INFO;
    public final static String JMX_134_MSG = "[persistence] persistence.xml descriptor is detected";
    
    public static int JMX_135;
    public final static Level JMX_135_LEVEL = Level.WARNING;
    public final static String JMX_135_MSG = "[persistence] Parsing EXCEPTION: persistence.xml could not be parsed";
    
    public static int JMX_136;
    public final static Level JMX_136_LEVEL = Level.INFO;
    public final static String JMX_136_MSG = "[persistence] Loading persistence unit root {0}...";

    public static int JMX_137;
    public final static Level JMX_137_LEVEL = Level.SEVERE;
    public final static String JMX_137_MSG = "[persistence] COULD NOT INITIALIZE PERSISTENCE UNITS";
    
    public static int JMX_138;
	public final static Level JMX_138_LEVEL = Level.INFO;
	/**
	 * Same shape as JMX_132, with one {0} for a service url, but this is a separate id and text.
	 */
	public final static String JMX_138_MSG = "The JMXConnector service url is {0}";
	
	/**
	 * The numbers jump from the 130s to _150. The digits are only names, and nothing in this class
	 * relies on them being consecutive.
	 */
	public static int _150;
	public final static Level _150_LEVEL = Level.INFO;
	public final static String _150_MSG = "Exception occurred during handling message [{0}]";

	public static int _151;
	public final static Level _151_LEVEL = Level.FINE;
	/**
	 * {0} sits right before "ms" with no space. An argument rendered as 5000 yields "Set JMXRemote
	 * request timeout 5000ms".
	 */
	public final static String _151_MSG = "Set JMXRemote request timeout {0}ms";
	
	public static int _152;
	public final static Level _152_LEVEL = Level.FINE;
	/**
	 * Same millisecond layout as _151. Here it logs the wait before a response arrives, and _153
	 * at FINEST logs what is left afterwards.
	 */
	public final static String _152_MSG = "waiting to response message from JMXConnectorServer, timeout = {0}ms";

	public static int _153;
	public final static Level _153_LEVEL = Level.FINEST;
	/**
	 * Logs at FINEST, the most verbose level. It appears only when a logger is opened fully,
	 * unlike the FINE entries above it.
	 */
	public final static String _153_MSG = "after response message : remining timeout = {0}ms";

	public static int _154;
	public final static Level _154_LEVEL = Level.INFO;
	public final static String _154_MSG = "IOException occured, socket is already closed when setting option to socket";
	
	public static int _155;
	public final static Level _155_LEVEL = Level.INFO;
	public final static String _155_MSG = "InterruptedException occured";
	
	public static int _156;
	public final static Level _156_LEVEL = Level.WARNING;
	/**
	 * {0} sits inside square brackets, so a connector name "s1" is shown as "[s1]". The WARNING
	 * level lets it pass a logger set at WARNING.
	 */
	public final static String _156_MSG = "cannot stop JMXConnectorServer beacause JMXConnectorServer do not receive command to stop, JMXConnectorServer is [{0}]";

	static {
		// Runs once, when the class is initialized. It runs after every field initializer above,
		// because Java runs static initializers in text order, so the Level and String constants
		// are already set when the class is handed over.
		ErrorMsgManager.init(JeusMessage_JMXRemote.class);
	}
}
