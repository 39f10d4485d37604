/*
 * Holds the log message catalog for the module tagged "XML": each entry is a triple sharing a
 * number N, namely an int field _N, a java.util.logging Level _N_LEVEL and a text pattern _N_MSG
 * whose {0}, {1} slots take numbered arguments. The int fields are not final and, as Java statics,
 * read 0 until something assigns them. The static block at the end passes the class to
 * ErrorMsgManager.init once, during class initialization, after every field initializer above has
 * run. Nothing in this class ties the three members of an entry together except the shared number
 * in their names, so a new entry needs all three.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Every member is static, so the class is used through its fields and never needs an instance.
 */
public class JeusMessage_Converter extends JeusMessage {

	/**
	 * Module tag for this catalog; the deprecated-properties catalog sets "PROPS" in the same
	 * place.
	 */
	public final static String moduleName = "XML";

	/**
	 * The trailing comment repeats the suffix number; the field has no initializer, so it reads 0
	 * until assigned.
	 */
	public static int  _6001; // 6001
	/**
	 * Entries 6001 to 6201 all log at FINEST, the lowest standard level, so they only appear when
	 * the logger is opened all the way down.
	 */
	public static final Level _6001_LEVEL = Level.FINEST;
	public final static String _6001_MSG = "configuration required - element [{0}] is mandatory.";
	

	public static int  _6002; // 6002
	public static final Level _6002_LEVEL = Level.FINEST;
	/**
	 * Takes two arguments: {0} is the element name and {1} the expected type, e.g. ("port", "int")
	 * gives "element [port] must be int type."
	 */
	public final static String _6002_MSG = "wrong type of value - element [{0}] must be {1} type.";
	

	public static int  _6003; // 6003
	public static final Level _6003_LEVEL = Level.FINEST;
	public final static String _6003_MSG = "configuration duplicated - element [{0}] must set once a file";
	

	public static int  _6101; // 6101
	public static final Level _6101_LEVEL = Level.FINEST;
	/**
	 * Entries 6101 to 6109 each take a single argument in {0}, a path or a name.
	 */
	public final static String _6101_MSG = "Failed to open absolute path {0}";
	

	public static int  _6102; // 6102
	public static final Level _6102_LEVEL = Level.FINEST;
	public final static String _6102_MSG = "Failed to extract archive {0}";
	

	public static int  _6103; // 6103
	public static final Level _6103_LEVEL = Level.FINEST;
	public final static String _6103_MSG = "Failed to make archive {0}";
	

	public static int  _6104; // 6104
	public static final Level _6104_LEVEL = Level.FINEST;
	public final static String _6104_MSG = "{0} already exists";
	

	public static int  _6105; // 6105
	public static final Level _6105_LEVEL = Level.FINEST;
	public final static String _6105_MSG = "Failed to get converter class {0}";
	

	public static int  _6106; // 6106
	public static final Level _6106_LEVEL = Level.FINEST;
	public final static String _6106_MSG = "Failed to get xmlTree for {0}";
	

	public static int  _6107; // 6107
	public static final Level _6107_LEVEL = Level.FINEST;
	public final static String _6107_MSG = "Failed to marshal descriptor for {0}";
	

	public static int  _6108; // 6108
	public static final Level _6108_LEVEL = Level.FINEST;
	public final static String _6108_MSG = "Failed to create {0}";
	

	public static int  _6109; // 6109
	public static final Level _6109_LEVEL = Level.FINEST;
	public final static String _6109_MSG = "{0} does not exist";
	

	public static int  _6201; // 6201
	public static final Level _6201_LEVEL = Level.FINEST;
	public final static String _6201_MSG = "ejbModule: {0} is not in EJB Home";
	

	public static int  _6301; // 6301
	/**
	 * Entries 6301 and 6401 are the first at WARNING; each fills two slots, e.g. 6401 gets the
	 * source and the target of the failed copy.
	 */
	public static final Level _6301_LEVEL = Level.WARNING;
	public final static String _6301_MSG = "occured exception while decrypting password : {0}, {1}";
	

	public static int  _6401; // 6401
	public static final Level _6401_LEVEL = Level.WARNING;
	public final static String _6401_MSG = "occured exception while copying file {0} to {1}";
	

	public static int  _6501; // 6501
	/**
	 * Entries 6501 to 6506 log at SEVERE; this one has no slot and is logged exactly as written.
	 */
	public static final Level _6501_LEVEL = Level.SEVERE;
	public final static String _6501_MSG = "Error Msg Initializing is Failed";
	

	public static int  _6502; // 6502
	public static final Level _6502_LEVEL = Level.SEVERE;
	public final static String _6502_MSG = "Conversion Fail - {0}";
	

	public static int  _6503; // 6503
	public static final Level _6503_LEVEL = Level.SEVERE;
	public final static String _6503_MSG = "Failed to convert application {0}";
	

	public static int  _6504; // 6504
	public static final Level _6504_LEVEL = Level.SEVERE;
	public final static String _6504_MSG = "check the <connection-url> element format of {0} in  WEBMain.xml";
	

	public static int  _6505; // 6505
	public static final Level _6505_LEVEL = Level.SEVERE;
	public final static String _6505_MSG = "fill the <data-source-class-name> element of {0}";
	

	public static int  _6506; // 6506
	public static final Level _6506_LEVEL = Level.SEVERE;
	/**
	 * Three arguments: {0} is an element name that the text wraps in angle brackets, while {1} and
	 * {2} fill the words before "in WEBMain.xml".
	 */
	public final static String _6506_MSG = "check the <{0}> of {1} {2} in WEBMain.xml";
	

	public static int  _6510; // 6510
	/**
	 * From 6510 the entries are mainly progress notices logged at INFO.
	 */
	public static final Level _6510_LEVEL = Level.INFO;
	public final static String _6510_MSG = "DD Init Started..";
	

	public static int  _6511; // 6511
	public static final Level _6511_LEVEL = Level.INFO;
	public final static String _6511_MSG = "All J2EE DD exists, do not make J2EE DD";
	

	public static int  _6512; // 6512
	public static final Level _6512_LEVEL = Level.INFO;
	public final static String _6512_MSG = "JEUS DD exists, do not make JEUS DD";
	

	public static int  _6513; // 6513
	public static final Level _6513_LEVEL = Level.INFO;
	public final static String _6513_MSG = "DD Init finished..";
	

	public static int  _6514; // 6514
	public static final Level _6514_LEVEL = Level.INFO;
	public final static String _6514_MSG = "Loading classes";
	

	public static int  _6515; // 6515
	public static final Level _6515_LEVEL = Level.INFO;
	public final static String _6515_MSG = "No class found under basedir = {0}";
	

	public static int  _6516; // 6516
	public static final Level _6516_LEVEL = Level.INFO;
	public final static String _6516_MSG = "classes found under basedir = {0}";
	

	public static int  _6517; // 6517
	/**
	 * Entries 6517 and 6518 break the INFO run with SEVERE and take no arguments.
	 */
	public static final Level _6517_LEVEL = Level.SEVERE;
	public final static String _6517_MSG = "ClassNotFound";
	

	public static int  _6518; // 6518
	public static final Level _6518_LEVEL = Level.SEVERE;
	public final static String _6518_MSG = "NoClassNotFound";
	

	public static int  _6519; // 6519
	public static final Level _6519_LEVEL = Level.INFO;
	public final static String _6519_MSG = "BASE DIR is not set";
	

	public static int  _6520; // 6520
	public static final Level _6520_LEVEL = Level.INFO;
	/**
	 * Usage text for ddinit; the embedded \n breaks split it over several lines, and it has no
	 * numbered slot.
	 */
	public final static String _6520_MSG = "\nusage: <> is required argument, [] is optional argument.\n--------------------------------------------------------------------\n ddinit -property <property-file-path>\n or, \n ddinit [-property <property-file-path>] [[-level <log-level>] <source-archive-file or directory>]\n--------------------------------------------------------------------";
	

	public static int  _6521; // 6521
	public static final Level _6521_LEVEL = Level.INFO;
	/**
	 * From here on every _MSG field except 6555 lacks final, so code holding the class can
	 * reassign its text at runtime.
	 */
	public static String _6521_MSG = "parameters setting successful..";
	

	public static int  _6522; // 6522
	public static final Level _6522_LEVEL = Level.INFO;
	/**
	 * The text begins with [Warning] but the level is INFO, so a logger filtering at WARNING drops
	 * it; 6523, 6541 and 6542 follow the same pattern.
	 */
	public static String _6522_MSG = "[Warning] Could not find a bean class that declares all the methods contained in the remote interface '{0}'";
	

	public static int  _6523; // 6523
	public static final Level _6523_LEVEL = Level.INFO;
	public static String _6523_MSG = "[Warning] Guessing that '{0}' is the bean class for the remote interface '{1}'";
	

	public static int  _6524; // 6524
	public static final Level _6524_LEVEL = Level.INFO;
	public static String _6524_MSG = "Creating jeus descriptors";
	

	public static int  _6525; // 6525
	public static final Level _6525_LEVEL = Level.INFO;
	public static String _6525_MSG = "Creating descriptors";
	

	public static int  _6526; // 6526
	public static final Level _6526_LEVEL = Level.INFO;
	public static String _6526_MSG = "found EJBHome = {0}";
	

	public static int  _6527; // 6527
	public static final Level _6527_LEVEL = Level.INFO;
	public static String _6527_MSG = "found EJBLocalHome  = {0}";
	

	public static int  _6528; // 6528
	public static final Level _6528_LEVEL = Level.INFO;
	public static String _6528_MSG = "found Webservice Endpoint = {0}";
	

	public static int  _6529; // 6529
	public static final Level _6529_LEVEL = Level.INFO;
	public static String _6529_MSG = "Home Interface : {0}";
	

	public static int  _6530; // 6530
	public static final Level _6530_LEVEL = Level.INFO;
	public static String _6530_MSG = "Remote Interface : {0}";
	

	public static int  _6531; // 6531
	public static final Level _6531_LEVEL = Level.INFO;
	public static String _6531_MSG = "Unable to determine bean class for remote interface '{0}'";
	

	public static int  _6532; // 6532
	public static final Level _6532_LEVEL = Level.INFO;
	public static String _6532_MSG = "Unable to determine bean class for local interface '{0}'";
	

	public static int  _6533; // 6533
	public static final Level _6533_LEVEL = Level.INFO;
	public static String _6533_MSG = "Unable to determine bean class for webservice endpoint '{0}'";
	

	public static int  _6534; // 6534
	public static final Level _6534_LEVEL = Level.INFO;
	public static String _6534_MSG = "Bean Class : {0}";
	

	public static int  _6535; // 6535
	public static final Level _6535_LEVEL = Level.INFO;
	public static String _6535_MSG = "Found no EJBs in the specified directory.";
	

	public static int  _6536; // 6536
	public static final Level _6536_LEVEL = Level.INFO;
	/**
	 * The closing quote follows the period, so an argument of "classes" prints as 'classes.'
	 */
	public static String _6536_MSG = "Be sure the EJB classes are in the proper package heirarchy under the specified directory '{0}.'";
	

	public static int  _6537; // 6537
	public static final Level _6537_LEVEL = Level.INFO;
	public static String _6537_MSG = "Added cmr-field {0} for {1} with relation to {2}";
	

	public static int  _6538; // 6538
	public static final Level _6538_LEVEL = Level.INFO;
	public static String _6538_MSG = "Unable to determine CMR field for {0} with relation to {1}";
	

	public static int  _6539; // 6539
	public static final Level _6539_LEVEL = Level.INFO;
	/**
	 * Three slots: {0} the class, {1} the type it uses and {2} the method where that use occurs.
	 */
	public static String _6539_MSG = "Class {0} uses {1} in method {2}";
	

	public static int  _6540; // 6540
	public static final Level _6540_LEVEL = Level.INFO;
	public static String _6540_MSG = "  Setting prim-key-class to {0}";
	

	public static int  _6541; // 6541
	public static final Level _6541_LEVEL = Level.INFO;
	public static String _6541_MSG = "[Warning] Could not find a remote interface that equals 'create' method return type of home interface '{0}'";
	

	public static int  _6542; // 6542
	public static final Level _6542_LEVEL = Level.INFO;
	public static String _6542_MSG = "[Warning] Guessing that '{0}' is the remote interface for the home interface '{1}'";
	

	public static int  _6543; // 6543
	public static final Level _6543_LEVEL = Level.INFO;
	public static String _6543_MSG = "  Setting primkey-field to {0}, YOU SHOULD CHECK THIS";
	

	public static int  _6544; // 6544
	public static final Level _6544_LEVEL = Level.INFO;
	public static String _6544_MSG = "  Added cmp-field {0}";
	

	public static int  _6545; // 6545
	public static final Level _6545_LEVEL = Level.WARNING;
	/**
	 * No slot; the WARNING level marks a relation that is skipped rather than failed.
	 */
	public static String _6545_MSG = "The relation name in ejb-jar.xml is not specified, do not make corresponding jeus-relation in jeus-ejb-dd.xml";
	

	/**
	 * Declaration order leaves numeric order here: 6553 to 6556 come before 6546 to 6552, so find
	 * an entry by its number, not by its position.
	 */
	public static int  _6553; // 6553
	public static final Level _6553_LEVEL = Level.WARNING;
	public static String _6553_MSG = "[Warning] ignore the unacceptable value for creating-table property: {0}";
	

	public static int  _6554; // 6554
	public static final Level _6554_LEVEL = Level.SEVERE;
	public static String _6554_MSG = "can not find the ejb-jar.xml from {0}";
	

	public static int  _6555; // 6555
	public static final Level _6555_LEVEL = Level.SEVERE;
	/**
	 * Help text for ejbddinit, logged at SEVERE with no numbered slot; its only braces belong to
	 * the %{ejb-name} pattern example.
	 */
	public final static String _6555_MSG = "ejbddinit    generate the JEUS EJB deployment descriptor\n\nUsage:\n      ejbddinit [-property property_file_path] [-level log_level]\n                [application_file_or_directory_name]\n\n      arguments:\n        -property: set the path of property file. This property file\n                   can define the tag and value pairs which are proper\n                   to jeus-ejb-dd schema. (e.g., export-port=40001 ->\n                   set the export-port as 40001 for all existed EJBs,\n                   SampleBean.export-port=40004 -> set the export-port\n                   as 40004 for the SampleBean EJB) Especially, you\n                   can set the export-name using 'patterns' that make\n                   setting the export-name convenient.(e.g.,\n                   export-name=%{ejb-name}) For more detaliled usage\n                   about the patterns, refer to the manual.\n        -level: set log level\n        application_file_or_directory_name: specify the EJB application\n                                            file or directory name to\n                                            generate the JEUS EJB DD file\n                                            (jeus-ejb-dd.xml). The\n                                            generated file will be added\n                                            to the specified directory or\n                                            or new file whose name is the\n                                            specified name + \".new\".\n      examples:\n           ex> ejbddinit ejb.jar\n           -> generate the jeus-ejb-dd.xml for ejb.jar and create the new\n              file whose name is \"ejb.jar.new\" which has the generated\n              jeus-ejb-dd.xml file.\n           ex> ejbddinit ejb_dir\n           -> generate the jeus-ejb-dd.xml for ejb_dir and add the generated\n              jeus-ejb-dd.xml file to ejb_dir.\n           ex> ejbddinit -property ejb.property\n           -> generate the jeus-ejb-dd.xml based on the ejb.property\n           ex> ejbddinit -level FINE ejb.jar\n           -> generate the jeus-ejb-dd.xml for ejb.jar and set the log-level\n              as FINE.\n";
	

	public static int  _6556; // 6556
	public static final Level _6556_LEVEL = Level.WARNING;
	/**
	 * Deprecation notice at WARNING; {0} is the option name.
	 */
	public static String _6556_MSG = "Option [{0}] is deprecated.";
	

	public static int  _6546; // 6546
	public static final Level _6546_LEVEL = Level.INFO;
	public static String _6546_MSG = "found servlet context listner class : {0}";
	 

	public static int  _6547; // 6547
	public static final Level _6547_LEVEL = Level.INFO;
	public static String _6547_MSG = "found filter class : {0}";
	 

	public static int  _6548; // 6548
	public static final Level _6548_LEVEL = Level.INFO;
	public static String _6548_MSG = "found servlet class : {0}";
	 

	public static int  _6549; // 6549
	public static final Level _6549_LEVEL = Level.INFO;
	/**
	 * Same text as 6514 under a separate number; 6551 and 6552 likewise reword 6515 and 6516.
	 */
	public static String _6549_MSG = "Loading classes";
	 

	public static int  _6550; // 6550
	/**
	 * This is the only FINE entry in the catalog; {0} is the WAR path.
	 */
	public static final Level _6550_LEVEL = Level.FINE;
	public static String _6550_MSG = "WAR Path : {0}";
	 

	public static int  _6551; // 6551
	public static final Level _6551_LEVEL = Level.INFO;
	public static String _6551_MSG = "No class is found under basedir = {0}";
	 

	public static int  _6552; // 6552
	public static final Level _6552_LEVEL = Level.INFO;
	public static String _6552_MSG = "classes are found under basedir = {0}";
	 
	
	static {
    	// Runs once at class initialization, after every field initializer above in textual order,
    	// so init sees each entry's level and text already set.
    	ErrorMsgManager.init(JeusMessage_Converter.class);
    }
	
}
