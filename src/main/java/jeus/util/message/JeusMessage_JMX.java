/*
 * Holds the JMX module's message catalogue as static fields: for each message a mutable int code
 * starting at 0, a java.util.logging Level giving its severity, and a text template whose
 * placeholders {0}, {1}, {2} are filled by argument index. The three fields of one entry share a
 * stem and differ only by the suffixes _LEVEL and _MSG, so a caller names one stem and reads its
 * level and template together. The static block at the end runs once, when the class is
 * initialized, after every field initializer above it. It then passes the class object to
 * ErrorMsgManager.init.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/*
 * This class contains JEUS resource messages offered by JMX.
 */
public class JeusMessage_JMX extends JeusMessage {
	/**
	 * This is a compile-time String constant, so classes that read it get the value copied in when
	 * they are compiled. After changing it, recompile those readers too.
	 */
	public static final String moduleName = "JMX";
	/**
	 * Code fields are public, static and not final, and each starts at 0. Any other value must be
	 * assigned at runtime. Because they are not final, callers read the current value instead of a
	 * copy fixed at compile time, unlike the _MSG strings.
	 */
	public static int JMX_1	 					= 0;
	public static final Level JMX_1_LEVEL			= Level.CONFIG;
	/**
	 * Placeholder {0} is filled by the first argument, here the subject.
	 */
	public static final String JMX_1_MSG 		= "MEJBUtility for the subject : {0}";
	/**
	 * The field name is the only key to an entry. JMX_1 and JMX_02 are distinct identifiers
	 * despite the different digit padding, and each must be spelled exactly.
	 */
	public static int JMX_02 = 0;
	public static final Level JMX_02_LEVEL = Level.CONFIG;
	public static final String JMX_02_MSG = "connecting RemoteMBeanServer {0}";
	public static int JMX_03 = 0;
	/**
	 * SEVERE ranks above the CONFIG level of JMX_02, so the failed connection outranks the
	 * connection attempt logged before it.
	 */
	public static final Level JMX_03_LEVEL 		= Level.SEVERE;
	public static final String JMX_03_MSG 		= "cannot connect to the RemoteMBeanServer {0}";
	public static int JMX_04 					= 0;
	public static final Level JMX_04_LEVEL 		= Level.FINE;
	/**
	 * This template has no placeholder, so its text is the same on every use; only templates with
	 * {n} markers carry per-call data.
	 */
	public static final String JMX_04_MSG 		= "cannot use Naming Service, maybe Naming Service is not initialized";
	public static int JMX_05 					= 0;
	public static final Level JMX_05_LEVEL 		= Level.CONFIG;
	public static final String JMX_05_MSG 		= "connect new server {0}";
	public static int JMX_06 					= 0;
	public static final Level JMX_06_LEVEL 		= Level.SEVERE;
	public static final String JMX_06_MSG 		= "JMXManager key of the ObjectName object does not exist in the JNDI : {0}";
	public static int JMX_07 					= 0;
	public static final Level JMX_07_LEVEL 		= Level.SEVERE;
	public static final String JMX_07_MSG 		= "ObjectName object for MEJBUtility should contain JMXManager property key to perform this operation";
	public static int JMX_08 					= 0;
	/**
	 * FINE ranks below INFO and CONFIG, so this retry notice sits among the least severe entries
	 * in the catalogue.
	 */
	public static final Level JMX_08_LEVEL 		= Level.FINE;
	public static final String JMX_08_MSG 		= "IOException occurred, retry";
	public static int JMX_09 					= 0;
	public static final Level JMX_09_LEVEL 		= Level.WARNING;
	/**
	 * WARNING rather than SEVERE marks a failure while closing the connection as less serious than
	 * the connection failures above.
	 */
	public static final String JMX_09_MSG 		= "exception occurred during closing RemoteMBeanServerConnection";
	public static int JMX_10 					= 0;
	public static final Level JMX_10_LEVEL 		= Level.WARNING;
	public static final String JMX_10_MSG 		= "exception occurred during sendNotification";
	public static int JMX_11 					= 0;
	public static final Level JMX_11_LEVEL 		= Level.INFO;
	public static final String JMX_11_MSG 		= "create MBean : {0}";
	public static int JMX_12 					= 0;
	public static final Level JMX_12_LEVEL 		= Level.SEVERE;
	public static final String JMX_12_MSG 		= "error in creating MBean";
	public static int JMX_13 					= 0;
	public static final Level JMX_13_LEVEL 		= Level.SEVERE;
	public static final String JMX_13_MSG 		= "JMXManager not initialized yet";
	public static int JMX_14 					= 0;
	public static final Level JMX_14_LEVEL 		= Level.SEVERE;
	public static final String JMX_14_MSG 		= "internal Jeus JMX Error";
	public static int JMX_15 					= 0;
	public static final Level JMX_15_LEVEL 		= Level.SEVERE;
	public static final String JMX_15_MSG 		= "must have name for this mbean";
	public static int JMX_16 					= 0;
	public static final Level JMX_16_LEVEL 		= Level.SEVERE;
	/**
	 * The placeholders appear as {1} then {0}, so the first argument (index 0) is the parent and
	 * the second is the child. For example, arguments ("P", "C") read "adding child C to the
	 * parent P".
	 */
	public static final String JMX_16_MSG 		= "error occurred during adding child {1} to the parent {0}";
	public static int JMX_17 					= 0;
	public static final Level JMX_17_LEVEL 		= Level.FINE;
	/**
	 * FINE, not WARNING, so finding the child already removed counts as routine here.
	 */
	public static final String JMX_17_MSG 		= "already removed child : {0}";
	public static int JMX_18 					= 0;
	public static final Level JMX_18_LEVEL 		= Level.WARNING;
	/**
	 * Has one argument, the MBean, at WARNING; compare JMX_17, the FINE entry for a child that is
	 * already removed.
	 */
	public static final String JMX_18_MSG 		= "cannot remove MBean {0} from parent";
	public static int JMX_19 					= 0;
	public static final Level JMX_19_LEVEL 		= Level.INFO;
	public static final String JMX_19_MSG 		= "destroy MBean : {0}";
	public static int JMX_20 					= 0;
	public static final Level JMX_20_LEVEL 		= Level.SEVERE;
	public static final String JMX_20_MSG 		= "exception occurred during destroying MBean {0}";
	public static int JMX_21 					= 0;
	public static final Level JMX_21_LEVEL 		= Level.SEVERE;
	/**
	 * Argument 0 is the current state and argument 1 is the MBean. For example, ("RUNNING", "M")
	 * reads "current state RUNNING for the MBean M".
	 */
	public static final String JMX_21_MSG 		= "this state manageable object is not in STOPPED or FAILED state : current state {0} for the MBean {1}";
	public static int JMX_22 					= 0;
	public static final Level JMX_22_LEVEL 		= Level.SEVERE;
	/**
	 * The argument order matches JMX_21, but the accepted states differ: this template names
	 * RUNNING, FAILED and STARTING, while JMX_21 names STOPPED and FAILED.
	 */
	public static final String JMX_22_MSG 		= "this state manageable object is not in RUNNING, FAILED or STARTING state : current state {0} for the MBean {1}";
	public static int JMX_23 					= 0;
	public static final Level JMX_23_LEVEL 		= Level.SEVERE;
	public static final String JMX_23_MSG 		= "exception occurred during deploying AppClientModule";
	public static int JMX_24 					= 0;
	public static final Level JMX_24_LEVEL 		= Level.WARNING;
	public static final String JMX_24_MSG 		= "undeploy for EJB Webservice endpoint module : {0}";
	public static int JMX_25 					= 0;
	public static final Level JMX_25_LEVEL 		= Level.SEVERE;
	/**
	 * Argument 0 is the module and argument 1 is the application it belongs to; JMX_31 uses the
	 * same order.
	 */
	public static final String JMX_25_MSG 		= "deploy failed for the module {0} of the application {1}";
	public static int JMX_26 					= 0;
	/**
	 * FINER is two steps below INFO, so this failure is recorded at a much lower level than the
	 * SEVERE deployment failures around it.
	 */
	public static final Level JMX_26_LEVEL 		= Level.FINER;
	public static final String JMX_26_MSG 		= "failed to remove application security policy : {0}";
	public static int JMX_27 					= 0;
	public static final Level JMX_27_LEVEL 		= Level.SEVERE;
	public static final String JMX_27_MSG 		= "file does not exist : {0}";
	public static int JMX_28 					= 0;
	public static final Level JMX_28_LEVEL 		= Level.SEVERE;
	/**
	 * The single argument is the ejb-jar path named in the text.
	 */
	public static final String JMX_28_MSG 		= "ejb-jar path {0} should be absolute";
	public static int JMX_29 					= 0;
	public static final Level JMX_29_LEVEL 		= Level.SEVERE;
	public static final String JMX_29_MSG 		= "failed to deploy EJB Webservice endpoint web module";
	public static int JMX_30 					= 0;
	public static final Level JMX_30_LEVEL 		= Level.SEVERE;
	public static final String JMX_30_MSG 		= "failed to register MBean";
	public static int JMX_31 					= 0;
	public static final Level JMX_31_LEVEL 		= Level.WARNING;
	public static final String JMX_31_MSG 		= "failed to undeploy module {0} for application {1}";
	public static int JMX_32 					= 0;
	public static final Level JMX_32_LEVEL 		= Level.SEVERE;
	public static final String JMX_32_MSG 		= "failed to open absolute path {0}";
	public static int JMX_33 					= 0;
	public static final Level JMX_33_LEVEL 		= Level.SEVERE;
	public static final String JMX_33_MSG 		= "failed to open file {0}";
	public static int JMX_34 					= 0;
	public static final Level JMX_34_LEVEL 		= Level.SEVERE;
	public static final String JMX_34_MSG 		= "exception occurred during EJB module {0} deployment";
	public static int JMX_35 					= 0;
	public static final Level JMX_35_LEVEL 		= Level.SEVERE;
	public static final String JMX_35_MSG 		= "exception occurred during EAR application {0} deployment";
	public static int JMX_36 					= 0;
	public static final Level JMX_36_LEVEL 		= Level.SEVERE;
	public static final String JMX_36_MSG 		= "failed to get deployment descriptor";
	public static int JMX_37 					= 0;
	public static final Level JMX_37_LEVEL 		= Level.SEVERE;
	public static final String JMX_37_MSG 		= "failed to query J2EEServers";
	public static int JMX_38 					= 0;
	public static final Level JMX_38_LEVEL 		= Level.SEVERE;
	public static final String JMX_38_MSG 		= "failed to down container {0}";
	public static int JMX_39 					= 0;
	public static final Level JMX_39_LEVEL 		= Level.SEVERE;
	/**
	 * As in JMX_16, {1} comes before {0}. The first argument is the container and the second is
	 * the engine, so ("c1", "e1") reads "failed to down engine e1 of the container c1".
	 */
	public static final String JMX_39_MSG 		= "failed to down engine {1} of the container {0}";
	public static int JMX_40 					= 0;
	public static final Level JMX_40_LEVEL 		= Level.SEVERE;
	public static final String JMX_40_MSG 		= "application to be deployed already deployed : {0}";
	public static int JMX_41 					= 0;
	public static final Level JMX_41_LEVEL 		= Level.SEVERE;
	/**
	 * The square brackets are literal text around the application name.
	 */
	public static final String JMX_41_MSG 		= "failed to deploy the application [{0}]";
	public static int JMX_42 					= 0;
	public static final Level JMX_42_LEVEL 		= Level.SEVERE;
	public static final String JMX_42_MSG 		= "deployment type should not be an exploded type";
	public static int JMX_43 					= 0;
	public static final Level JMX_43_LEVEL 		= Level.SEVERE;
	public static final String JMX_43_MSG 		= "the application information does not contain any component information";
	public static int JMX_44 					= 0;
	public static final Level JMX_44_LEVEL 		= Level.SEVERE;
	/**
	 * Takes two arguments: the application name first, then its ObjectName.
	 */
	public static final String JMX_44_MSG 		= "cannot find the deployed application : name {0}, corresponding ObjectName {1}";
	public static int JMX_45 					= 0;
	public static final Level JMX_45_LEVEL 		= Level.SEVERE;
	public static final String JMX_45_MSG 		= "authentication failed : {0}";
	public static int JMX_46 					= 0;
	public static final Level JMX_46_LEVEL 		= Level.CONFIG;
	/**
	 * Plain text at CONFIG, which ranks below INFO.
	 */
	public static final String JMX_46_MSG 		= "System MBeanServer started";
	public static int JMX_47 					= 0;
	public static final Level JMX_47_LEVEL 		= Level.SEVERE;
	public static final String JMX_47_MSG 		= "problem during JMXManager initialization";
	public static int JMX_48 					= 0;
	public static final Level JMX_48_LEVEL 		= Level.SEVERE;
	public static final String JMX_48_MSG 		= "jmx manager stop failed";
	public static int JMX_49 					= 0;
	public static final Level JMX_49_LEVEL 		= Level.SEVERE;
	public static final String JMX_49_MSG 		= "problem during registering MLet from {0}";
	public static int JMX_50 					= 0;
	public static final Level JMX_50_LEVEL 		= Level.SEVERE;
	public static final String JMX_50_MSG 		= "failed to start HTMLAdaptor";
	public static int JMX_51 		= 0;
	public static final Level JMX_51_LEVEL 	= Level.INFO;
	/**
	 * The JNDI name fills {0} inside literal brackets.
	 */
	public static final String JMX_51_MSG 	= "JMX Connector started with the JNDI name [{0}]";
	public static int JMX_52 		= 0;
	public static final Level JMX_52_LEVEL 	= Level.SEVERE;
	public static final String JMX_52_MSG 	= "remote Exception in JMXConnector Install : {0}";
	public static int JMX_53 					= 0;
	public static final Level JMX_53_LEVEL 		= Level.WARNING;
	public static final String JMX_53_MSG 		= "failed to stop HTMLAdaptor";
	public static int JMX_54 					= 0;
	public static final Level JMX_54_LEVEL 		= Level.WARNING;
	public static final String JMX_54_MSG 		= "13306=[JMXManager] Failed to stop RMIConnector";
	public static int JMX_55 					= 0;
	public static final Level JMX_55_LEVEL 		= Level.SEVERE;
	/**
	 * Argument 0 is the module name and argument 1 is the bean name.
	 */
	public static final String JMX_55_MSG 		= "ModuleName {0} or BeanName {1} seems to be incorrect";
	public static int JMX_56 					= 0;
	public static final Level JMX_56_LEVEL 		= Level.SEVERE;
	public static final String JMX_56_MSG 		= "internal error";
	public static int JMX_57 					= 0;
	public static final Level JMX_57_LEVEL 		= Level.SEVERE;
	public static final String JMX_57_MSG 		= "no engine container for name {0}";
	public static int JMX_58 					= 0;
	public static final Level JMX_58_LEVEL 		= Level.SEVERE;
	public static final String JMX_58_MSG 		= "no EJB engine for the name {0}";
	public static int JMX_59 					= 0;
	public static final Level JMX_59_LEVEL 		= Level.SEVERE;
	public static final String JMX_59_MSG 		= "module name seems to be incorrect : {0}";
	public static int JMX_60 					= 0;
	public static final Level JMX_60_LEVEL 		= Level.SEVERE;
	/**
	 * Argument 0 is the module name and argument 1 is the container holding the duplicates.
	 */
	public static final String JMX_60_MSG 		= "internal error, there are two or more modules for the name {0} as in the container {1}";
	public static int JMX_61 					= 0;
	public static final Level JMX_61_LEVEL 		= Level.SEVERE;
	/**
	 * Same argument order as JMX_60: module name first, then container.
	 */
	public static final String JMX_61_MSG 		= "there is no module for name {0} in the container {1}";
	public static int JMX_62 					= 0;
	public static final Level JMX_62_LEVEL 		= Level.SEVERE;
	public static final String JMX_62_MSG 		= "there is no jeus manager for name {0}";
	public static int JMX_63 					= 0;
	public static final Level JMX_63_LEVEL 		= Level.SEVERE;
	public static final String JMX_63_MSG 		= "there is no engine for name {0}";
	public static int JMX_64 					= 0;
	public static final Level JMX_64_LEVEL 		= Level.SEVERE;
	public static final String JMX_64_MSG 		= "there is no container manager for the node {0}";
	public static int JMX_65 					= 0;
	public static final Level JMX_65_LEVEL 		= Level.SEVERE;
	/**
	 * Takes the node first and the container second, the reverse of the container-first order in
	 * JMX_39.
	 */
	public static final String JMX_65_MSG 		= "there is no JVM for the node {0} and the container {1}";
	public static int JMX_66 					= 0;
	public static final Level JMX_66_LEVEL 		= Level.SEVERE;
	public static final String JMX_66_MSG 		= "there is no JDBCResource for the container {0}";
	public static int JMX_67 					= 0;
	public static final Level JMX_67_LEVEL 		= Level.SEVERE;
	public static final String JMX_67_MSG 		= "there is no JTAResource for the container {0}";
	public static int JMX_68 					= 0;
	public static final Level JMX_68_LEVEL 		= Level.SEVERE;
	public static final String JMX_68_MSG 		= "there is no JDBCResourceService for the node {0}";
	public static int JMX_69 					= 0;
	public static final Level JMX_69_LEVEL 		= Level.SEVERE;
	public static final String JMX_69_MSG 		= "there is no WebtResource for the container {0}";
	
	/**
	 * From here on, stems begin with an underscore instead of JMX. Fields such as _119 and JMX_119
	 * below are separate entries with different texts, so the prefix is part of the key.
	 */
	public static int _70					= 0;
	public static final Level _70_LEVEL		= Level.SEVERE;
	public static final String _70_MSG 		= "problem during request handling";
	
	public static int _71				= 0;
	public static final Level _71_LEVEL	= Level.SEVERE;
	/**
	 * The J2EEApplication module name fills {0}.
	 */
	public static final String _71_MSG  = "exception occurred during J2EEApplication module {0} deployment";
	
	public static int _73					= 0;
	public static final Level _73_LEVEL		= Level.SEVERE;
	public static final String _73_MSG		= "cannot make InitialContext";

	public static int _74					= 0;
	public static final Level _74_LEVEL	= Level.SEVERE;
	public static final String _74_MSG	= "cannot get current subject";
	
	public static int _75					= 0;
	public static final Level _75_LEVEL	= Level.SEVERE;
	public static final String _75_MSG		= "internal exception from security module";
	
	/**
	 * The wide gap before "= 0" is only whitespace; the initial value is 0, as for every code
	 * field.
	 */
	public static int _76 										= 0;
	public static final Level _76_LEVEL		= Level.FINE;
	public static final String _76_MSG		= "trying to undeploy module {0}";
	
	public static int _77						= 0;
	public static final Level _77_LEVEL		= Level.FINE;
	public static final String _77_MSG			= "module is already undeployed : {0}";
	
	/**
	 * Same text as _77, but SEVERE instead of FINE. Choosing between the two stems is the only way
	 * a caller sets how severe this undeploy notice is.
	 */
	public static int _78					= 0;
	public static final Level _78_LEVEL		= Level.SEVERE;
	public static final String _78_MSG		= "module is already undeployed : {0}";
	
	public static int _79							= 0;
	public static final Level _79_LEVEL			= Level.FINE;
	public static final String _79_MSG				= "set state to {0} for the MBean {1}";
	
	public static int _80								= 0;
	/**
	 * FINEST is the lowest java.util.logging level, and this is the only entry in the catalogue
	 * that uses it.
	 */
	public static final Level _80_LEVEL					= Level.FINEST;
	public static final String _80_MSG					= "exception is";

	public static int _81 								= 0;
	public static final Level _81_LEVEL 				= Level.SEVERE;
	public static final String _81_MSG 					= "there is no EngineMo for the engine name {0}";
	
	public static int _82 								= 0;
	public static final Level _82_LEVEL 				= Level.SEVERE;
	public static final String _82_MSG 					= "there is no LogService for the jvm {0}";
	
	public static int _83						= 0;
	public static final Level _83_LEVEL			= Level.SEVERE;
	/**
	 * The application name fills {0}; the text ties undeploy refusal to system applications.
	 */
	public static final String _83_MSG			= "application is a system application and cannot be undeployed : {0}";
	
	public static int _84							= 0;
	public static final Level _84_LEVEL			= Level.FINE;
	public static final String _84_MSG				= "failed to undeploy during destroy MBean : {0}";
	
	public static int _85							= 0;
	public static final Level _85_LEVEL			= Level.FINE;
	public static final String _85_MSG				= "establishing the client connection from {0}";
	
	public static int _86						= 0;
	public static final Level _86_LEVEL			= Level.FINE;
	public static final String _86_MSG			= "re-establishing the client connection... from {0}";
	
	public static int _87								= 0;
	public static final Level _87_LEVEL					= Level.FINER;
	/**
	 * FINER places this thread-wakeup notice below the FINE connection messages around it; {0} is
	 * the connection it concerns.
	 */
	public static final String _87_MSG					= "waking up threads which are waiting a response frome the server to inform them of the connection failure for {0}";
	
	public static int _88							= 0;
	public static final Level _88_LEVEL				= Level.FINE;
	public static final String _88_MSG				= "client connection has been established from {0}";
	
	public static int _89								= 0;
	public static final Level _89_LEVEL					= Level.FINER;
	public static final String _89_MSG					= "sending a message without response from {0}";
	
	public static int _90								= 0;
	public static final Level _90_LEVEL				= Level.FINER;
	/**
	 * Argument 0 is the message and argument 1 is its source. In _89, the only argument is the
	 * source.
	 */
	public static final String _90_MSG					= "sending a message {0} with response from {1}";
	
	public static int _91							= 0;
	public static final Level _91_LEVEL				= Level.FINER;
	/**
	 * Contains no placeholder; the retry it reports is logged at FINER.
	 */
	public static final String _91_MSG				= "got a local ConnectionClosedException, retry.";
	
	public static int _92								= 0;
	public static final Level _92_LEVEL				= Level.FINE;
	public static final String _92_MSG					= "closing this SynchroMessageConnection";
	
	public static int _93							= 0;
	public static final Level _93_LEVEL				= Level.FINER;
	public static final String _93_MSG				= "closing the underlying connection";
	
	public static int _94						= 0;
	public static final Level _94_LEVEL			= Level.FINER;
	public static final String _94_MSG			= "waking up all threads awaiting for responses";
	
	public static int _95						= 0;
	public static final Level _95_LEVEL			= Level.FINE;
	public static final String _95_MSG			= "receiving MBeanServerResponseMessage but no listeners.";
	
	public static int _96						= 0;
	public static final Level _96_LEVEL			= Level.FINE;
	public static final String _96_MSG			= "sending message without response.";
	
	/**
	 * Differs from _92 only by the final period, and has the same FINE level.
	 */
	public static int _97							= 0;
	public static final Level _97_LEVEL			= Level.FINE;
	public static final String _97_MSG				= "closing this SynchroMessageConnection.";
	
	public static int _98						= 0;
	public static final Level _98_LEVEL			= Level.FINER;
	/**
	 * Differs from _93 only by the final period, and has the same FINER level.
	 */
	public static final String _98_MSG			= "closing the underlying connection.";
	
	public static int _99						= 0;
	public static final Level _99_LEVEL			= Level.FINER;
	public static final String _99_MSG			= "cleaning all threads awaiting responses.";
	
	/**
	 * _100, _101 and _102 are plain texts at FINE with no arguments.
	 */
	public static int _100									= 0;
	public static final Level _100_LEVEL					= Level.FINE;
	public static final String _100_MSG						= "starting SynchroMessageConnectionServerImpl.";
	
	public static int _101										= 0;
	public static final Level _101_LEVEL						= Level.FINE;
	public static final String _101_MSG							= "waiting for client...";
	
	public static int _102									= 0;
	public static final Level _102_LEVEL					= Level.FINE;
	public static final String _102_MSG						= "stopping SynchroMessageConnectionServerImpl object.";
	
	public static int _103							= 0;
	public static final Level _103_LEVEL			= Level.FINE;
	/**
	 * The URL fills {0}.
	 */
	public static final String _103_MSG				= "OneSocketNonblockingConnection created for url {0}";
	
	public static int _104								= 0;
	public static final Level _104_LEVEL					= Level.FINE;
	public static final String _104_MSG					= "first attempt connecting to the server.";
	
	public static int _105										= 0;
	public static final Level _105_LEVEL							= Level.FINE;
	public static final String _105_MSG							= "trying to re-connect to the server.";
	
	public static int _106									= 0;
	public static final Level _106_LEVEL						= Level.FINE;
	public static final String _106_MSG						= "awaiting change state.";
	
	public static int _107									= 0;
	public static final Level _107_LEVEL						= Level.FINE;
	public static final String _107_MSG						= "creating with socket {0}";
	
	public static int _108							= 0;
	public static final Level _108_LEVEL				= Level.FINE;
	/**
	 * Takes two arguments, shown separated by a space after the colon.
	 */
	public static final String _108_MSG				= "creating with socket address: {0} {1}";
	
	public static int _109								= 0;
	public static final Level _109_LEVEL					= Level.FINE;
	public static final String _109_MSG					= "write a message to remote connector";
	
	public static int _110									= 0;
	public static final Level _110_LEVEL					= Level.FINE;
	public static final String _110_MSG						= "close the socket connection.";
	
	public static int _111							= 0;
	public static final Level _111_LEVEL				= Level.FINE;
	public static final String _111_MSG				= "exception occurred during closing connection";
	
	public static int _112							= 0;
	public static final Level _112_LEVEL			= Level.FINE;
	/**
	 * The single argument fills {0} after "on".
	 */
	public static final String _112_MSG				= "constructs a SocketNonblockingConnectionServer on {0}";
	
	public static int _113											= 0;
	public static final Level _113_LEVEL							= Level.FINE;
	public static final String _113_MSG								= "starts the server now.";
	
	public static int _114									= 0;
	public static final Level _114_LEVEL					= Level.FINE;
	public static final String _114_MSG						= "awaiting a new connection...";
	
	public static int _115											= 0;
	public static final Level _115_LEVEL							= Level.FINE;
	public static final String _115_MSG								= "stopping server now.";
	
	/**
	 * Literal square brackets surround the name in {0}.
	 */
	public static int _118 						= 0;
	public static final Level _118_LEVEL 			= Level.SEVERE;
	public static final String _118_MSG 			= "no JDBCClusterDataSourceService for [{0}]";
	
	public static int _119 											= 0;
	public static final Level _119_LEVEL 								= Level.SEVERE;
	/**
	 * No placeholder, so the text names one fixed file in every use.
	 */
	public static final String _119_MSG 								= "failed to read JeusMain.xml";
	
	public static int _120 					= 0;
	public static final Level _120_LEVEL 	= Level.SEVERE;
	public static final String _120_MSG 	= "no JDBCDataSourceService for [{0}]";
	
	public static int JMX_119 													= 0;
	public static final Level JMX_119_LEVEL 									= Level.SEVERE;
	/**
	 * The template ends with a space after {1}, and that space stays in the formatted text;
	 * JMX_120 and JMX_121 end the same way.
	 */
	public static final String JMX_119_MSG 										= "there is no JDBCResource for container {0} : {1} ";
		
	public static int JMX_120 													= 0;
	public static final Level JMX_120_LEVEL 									= Level.SEVERE;
	public static final String JMX_120_MSG 										= "there is no JDBCDataSource for container {0} : {1} ";
	
	
	public static int JMX_121 													= 0;
	public static final Level JMX_121_LEVEL 									= Level.SEVERE;
	public static final String JMX_121_MSG 										= "there is no DBConnectionPool for container {0} : {1} ";
	
	public static int JMX_122 													= 0;
	public static final Level JMX_122_LEVEL 									= Level.SEVERE;
	/**
	 * Three placeholders joined by colons. For example, ("c1", "a", "b") reads "container c1 : a:b
	 * " with the trailing space kept.
	 */
	public static final String JMX_122_MSG										= "there is no JMSResource for container {0} : {1}:{2} ";
	
	public static int JMX_123 													= 0;
	public static final Level JMX_123_LEVEL 									= Level.SEVERE;
	public static final String JMX_123_MSG										= "there is no web module for name {0} in container {1}";
	
	public static int JMX_124 													= 0;
	public static final Level JMX_124_LEVEL 									= Level.SEVERE;
	/**
	 * Three arguments: the first two are joined by a colon as the name, and the third is the
	 * container.
	 */
	public static final String JMX_124_MSG 										= "there is servlet for name {0}:{1} in container {2}";
	
	public static int JMX_125 													= 0;
	public static final Level JMX_125_LEVEL 									= Level.SEVERE;
	public static final String JMX_125_MSG 										= "there is no servlet engine for name {0}";
	
	public static int JMX_126 													= 0;
	public static final Level JMX_126_LEVEL 									= Level.SEVERE;
	public static final String JMX_126_MSG 										= "there is no context group for name {0} in container {1}";
	
	public static int JMX_127 													= 0;
	public static final Level JMX_127_LEVEL 									= Level.SEVERE;
	/**
	 * The parentheses are literal text around the ObjectName in {0}; the container fills {1}.
	 */
	public static final String JMX_127_MSG 										= "the ObjectName({0}) does not exist in container : {1}";
	
	public static int JMX_128													= 0;
	public static final Level JMX_128_LEVEL 									= Level.SEVERE;
	/**
	 * Same layout as JMX_124: name parts {0}:{1}, then the web container as {2}.
	 */
	public static final String JMX_128_MSG 										= "there is no Thread Pool for name {0}:{1} in web container {2}";
	
	public static int JMX_129 													= 0;
	public static final Level JMX_129_LEVEL 									= Level.SEVERE;
	public static final String JMX_129_MSG 										= "file {0} is not found";
	
	public static int JMX_130													= 0;
	public static final Level JMX_130_LEVEL 									= Level.SEVERE;
	public static final String JMX_130_MSG 										= "no connection infomation for container {0} : {1} ";
	
	public static int JMX_131													= 0;
	public static final Level JMX_131_LEVEL										= Level.INFO;
	/**
	 * INFO, with no arguments.
	 */
	public static final String JMX_131_MSG 										= "deprecated command (starteng/downeng) for engine.";
	
	public static int JMX_132													= 0;
	public static final Level JMX_132_LEVEL										= Level.INFO;
	public static final String JMX_132_MSG 										= "RMIConnector service url is {0}";
	
	public static int JMX_133													= 0;
	public static final Level JMX_133_LEVEL										= Level.INFO;
	/**
	 * "[persistence]" is literal text that starts the message, not a placeholder; the persistence
	 * entries JMX_133 to JMX_137 all begin with it.
	 */
	public static final String JMX_133_MSG 										= "[persistence] persistence unit root {0} discovered";
	
	public static int JMX_134													= 0;
	public static final Level JMX_134_LEVEL										= Level.INFO;
	public static final String JMX_134_MSG 										= "[persistence] persistence.xml descriptor detected";
	
	public static int JMX_135													= 0;
	public static final Level JMX_135_LEVEL										= Level.WARNING;
	/**
	 * WARNING, between the INFO notices and the SEVERE JMX_137 in this persistence group.
	 */
	public static final String JMX_135_MSG 										= "[persistence] Parsing EXCEPTION: persistence.xml could not be parsed";
	
	public static int JMX_136													= 0;
	public static final Level JMX_136_LEVEL										= Level.INFO;
	public static final String JMX_136_MSG 										= "[persistence] Loading persistence unit root {0}...";
	
	public static int JMX_137													= 0;
	public static final Level JMX_137_LEVEL										= Level.SEVERE;
	/**
	 * The only SEVERE entry in the persistence group.
	 */
	public static final String JMX_137_MSG 										= "[persistence] COULD NOT INITIALIZE PERSISTENCE UNITS";
	
	public static int JMX_138													= 0;
	public static final Level JMX_138_LEVEL										= Level.INFO;
	/**
	 * Same form as JMX_132, with the service URL in {0}.
	 */
	public static final String JMX_138_MSG 										= "The JMXConnector service url is {0}";
	
	public static int JMX_139													= 0;
	public static final Level JMX_139_LEVEL										= Level.SEVERE;
	/**
	 * The engine container name fills {0} inside literal brackets.
	 */
	public static final String JMX_139_MSG 										= "Failed to make the proper ObjectName. The engine cotnainer name [{0}] seems incorrect";
	
	public static int JMX_140													= 0;
	public static final Level JMX_140_LEVEL										= Level.SEVERE;
	/**
	 * The container name fills {0}. JMX_141 has the same layout for web engines.
	 */
	public static final String JMX_140_MSG 										= "There are two or more EJB engines in the engine container [{0}]. An engine container should have an EJB engine.";
	
	public static int JMX_141													= 0;
	public static final Level JMX_141_LEVEL										= Level.SEVERE;
	public static final String JMX_141_MSG 										= "There are two or more web(servlet) engines in the engine container [{0}]. An engine container should have an web(servlet) engine.";
	
	static {
		// Runs once at class initialization. Because the block is last in the class body, it runs
		// after every static field initializer above, so the Level fields are already set when
		// init receives the class. If the block were moved above a field, init would run before
		// that field's initializer, and a _LEVEL field there would still be null at that moment.
		ErrorMsgManager.init(JeusMessage_JMX.class);
	}
}
