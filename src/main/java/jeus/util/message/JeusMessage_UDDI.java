/*
 * Defines the log message catalog for the UDDI module: each entry is an int id field, a
 * java.util.logging Level and a message template whose numbered placeholders such as {0} and {1}
 * are filled by the caller. The id fields are declared without values and nothing in this class
 * assigns them. The only code here that runs is the static block at the end, which hands the class
 * object to ErrorMsgManager.init after every Level and template above has been assigned. Some
 * later entries copy an earlier entry's Level instead of naming one, so changing the earlier Level
 * changes both.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Every entry below is three public static members sharing one numeric suffix: the bare name is
 * the int id, _LEVEL is its Level and _MSG is its template. The shared suffix is the only link
 * between the three in this class, so a new entry should keep it identical across all three names.
 */
public class JeusMessage_UDDI extends JeusMessage {

	/**
	 * A String constant like this one is copied into each class that reads it when that class is
	 * compiled, so a changed value reaches those classes only after they are recompiled.
	 */
	public static final String moduleName = "UDDI";

	/**
	 * The field is non-final and has no initializer, so it holds 0 until something outside this
	 * class assigns it; the same holds for every int id field in this class.
	 */
	public static int _0001;
	/**
	 * Entries _0001 to _0007 share the pass-through template {0}, and each uses a different one of
	 * the seven standard Levels in order from FINEST to SEVERE, so a caller chooses the severity
	 * of a free-form message by choosing the id.
	 */
	public static final Level _0001_LEVEL = Level.FINEST;
	public static final String _0001_MSG = "{0}";

	public static int _0002;
	public static final Level _0002_LEVEL = Level.FINER;
	public static final String _0002_MSG = "{0}";

	public static int _0003;
	public static final Level _0003_LEVEL = Level.FINE;
	public static final String _0003_MSG = "{0}";

	public static int _0004;
	public static final Level _0004_LEVEL = Level.CONFIG;
	public static final String _0004_MSG = "{0}";

	public static int _0005;
	public static final Level _0005_LEVEL = Level.INFO;
	public static final String _0005_MSG = "{0}";

	public static int _0006;
	public static final Level _0006_LEVEL = Level.WARNING;
	public static final String _0006_MSG = "{0}";

	public static int _0007;
	public static final Level _0007_LEVEL = Level.SEVERE;
	public static final String _0007_MSG = "{0}";

	public static int _0010;
	public static final Level _0010_LEVEL = Level.FINEST;

	/**
	 * 0 : method name
	 */
	public static final String _0010_MSG = "Enter: {0}";

	public static int _0011;
	/**
	 * Enter and return traces are at FINEST, so a logger set to INFO, or to any threshold above
	 * FINEST, drops them; an argument of findBusiness renders as Return: findBusiness.
	 */
	public static final Level _0011_LEVEL = Level.FINEST;
	public static final String _0011_MSG = "Return: {0}";

	public static int _1001;
	/**
	 * The detail entries _1001 to _1003 and _1012 are FINEST, while the whole request and response
	 * messages, _1011 and _1021, are FINE. Whole messages therefore appear one level before the
	 * individual values do.
	 */
	public static final Level _1001_LEVEL = Level.FINEST;
	public static final String _1001_MSG = "UDDI Registry Version = '{0}'";

	public static int _1002;
	public static final Level _1002_LEVEL = Level.FINEST;
	public static final String _1002_MSG = "Received Request generic = '{0}'";

	public static int _1003;
	public static final Level _1003_LEVEL = Level.FINEST;
	public static final String _1003_MSG = "Received Request xmlns = '{0}'";

	public static int _1011;
	public static final Level _1011_LEVEL = Level.FINE;
	public static final String _1011_MSG = "Received Request Message = {0}";

	public static int _1012;
	public static final Level _1012_LEVEL = Level.FINEST;
	public static final String _1012_MSG = "Received Request API = '{0}'";

	public static int _1021;
	public static final Level _1021_LEVEL = Level.FINE;
	public static final String _1021_MSG = "Sending Response Message = {0}";

	public static int _2001;
	public static final Level _2001_LEVEL = Level.INFO;
	public static final String _2001_MSG = "*** UDDI Starting: Initializing resources and subsystems. ***";

	public static int _2002;
	public static final Level _2002_LEVEL = Level.INFO;
	public static final String _2002_MSG = "*** UDDI Stopping: Cleaning up existing resources. ***";

	public static int _2003;
	public static final Level _2003_LEVEL = Level.INFO;
	/**
	 * {0} lists the utility tModels; _4501 below is the matching INFO entry for the case where
	 * they are built.
	 */
	public static final String _2003_MSG = "Utility tModels don't exist Utility tModels: {0}";

	public static int _2005;
	public static final Level _2005_LEVEL = Level.SEVERE;
	/**
	 * The configuration failures _2005 to _2008 are all SEVERE. _2007 and _2008 take as {0} the
	 * point from which the edges were found more than once or not at all.
	 */
	public static final String _2005_MSG = "Cannot UDDI Configuration file : {0}";

	public static int _2006;
	public static final Level _2006_LEVEL = Level.SEVERE;
	public static final String _2006_MSG = "Cannot UDDI Replication Configuration file : {0}";

	public static int _2007;
	public static final Level _2007_LEVEL = Level.SEVERE;
	public static final String _2007_MSG = "Cannot UDDI Replication Configuration file : multiple edges from {0} found.";

	public static int _2008;
	public static final Level _2008_LEVEL = Level.SEVERE;
	public static final String _2008_MSG = "Cannot UDDI Replication Configuration file : no edges from {0} found.";

	public static int _2011;
	/**
	 * _2011 to _2053 take their Level from the _10xx entry with the same wording, so changing
	 * _1011_LEVEL also changes _2011_LEVEL. These declarations must stay below the fields they
	 * read, because Java rejects a reference by simple name to a static field that is declared
	 * later in the same class.
	 */
	public static final Level _2011_LEVEL = _1011_LEVEL;
	public static final String _2011_MSG = "Received Request Message = {0}";

	public static int _2012;
	public static final Level _2012_LEVEL = _1012_LEVEL;
	public static final String _2012_MSG = "Received Request API = '{0}'";

	public static int _2021;
	public static final Level _2021_LEVEL = _1021_LEVEL;
	public static final String _2021_MSG = "Sending Response Message = {0}";

	public static int _2051;
	/**
	 * _2051 to _2053 repeat the text of _1001 to _1003 and, through these references, their FINEST
	 * level.
	 */
	public static final Level _2051_LEVEL = _1001_LEVEL;
	public static final String _2051_MSG = "UDDI Registry Version = '{0}'";

	public static int _2052;
	public static final Level _2052_LEVEL = _1002_LEVEL;
	public static final String _2052_MSG = "Received Request generic = '{0}'";

	public static int _2053;
	public static final Level _2053_LEVEL = _1003_LEVEL;
	public static final String _2053_MSG = "Received Request xmlns = '{0}'";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3111;
	/**
	 * Every _3xxx SQL entry uses this template at FINEST. With {0} set to SELECT 1 and {1} set to
	 * [], the text is SQL Statement: SELECT 1, a line break, [], and a final line break, so each
	 * statement and its bindings end on their own lines.
	 */
	public static final Level _3111_LEVEL = Level.FINEST;
	public static final String _3111_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3121;
	public static final Level _3121_LEVEL = Level.FINEST;
	public static final String _3121_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3131;
	public static final Level _3131_LEVEL = Level.FINEST;
	public static final String _3131_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3211;
	/**
	 * The _3xxx entries differ only in their ids, so the message text alone does not show which
	 * one produced a given record.
	 */
	public static final Level _3211_LEVEL = Level.FINEST;
	public static final String _3211_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3221;
	public static final Level _3221_LEVEL = Level.FINEST;
	public static final String _3221_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3261;
	public static final Level _3261_LEVEL = Level.FINEST;
	public static final String _3261_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3271;
	public static final Level _3271_LEVEL = Level.FINEST;
	public static final String _3271_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3231;
	public static final Level _3231_LEVEL = Level.FINEST;
	public static final String _3231_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3311;
	public static final Level _3311_LEVEL = Level.FINEST;
	public static final String _3311_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3321;
	public static final Level _3321_LEVEL = Level.FINEST;
	public static final String _3321_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3331;
	public static final Level _3331_LEVEL = Level.FINEST;
	public static final String _3331_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3411;
	public static final Level _3411_LEVEL = Level.FINEST;
	public static final String _3411_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3412;
	public static final Level _3412_LEVEL = Level.FINEST;
	public static final String _3412_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3413;
	public static final Level _3413_LEVEL = Level.FINEST;
	public static final String _3413_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3414;
	public static final Level _3414_LEVEL = Level.FINEST;
	public static final String _3414_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3415;
	public static final Level _3415_LEVEL = Level.FINEST;
	public static final String _3415_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3416;
	public static final Level _3416_LEVEL = Level.FINEST;
	public static final String _3416_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3511;
	public static final Level _3511_LEVEL = Level.FINEST;
	public static final String _3511_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3512;
	public static final Level _3512_LEVEL = Level.FINEST;
	public static final String _3512_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3513;
	public static final Level _3513_LEVEL = Level.FINEST;
	public static final String _3513_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3514;
	public static final Level _3514_LEVEL = Level.FINEST;
	public static final String _3514_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3515;
	public static final Level _3515_LEVEL = Level.FINEST;
	public static final String _3515_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3911;
	public static final Level _3911_LEVEL = Level.FINEST;
	public static final String _3911_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3912;
	public static final Level _3912_LEVEL = Level.FINEST;
	public static final String _3912_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3913;
	public static final Level _3913_LEVEL = Level.FINEST;
	public static final String _3913_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3914;
	public static final Level _3914_LEVEL = Level.FINEST;
	public static final String _3914_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3915;
	public static final Level _3915_LEVEL = Level.FINEST;
	public static final String _3915_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3916;
	public static final Level _3916_LEVEL = Level.FINEST;
	public static final String _3916_MSG = "SQL Statement: {0}\n{1}\n";
	
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	public static int _3917;
	public static final Level _3917_LEVEL = Level.FINEST;
	public static final String _3917_MSG = "SQL Statement: {0}\n{1}\n";

	public static int _4001;
	public static final Level _4001_LEVEL = Level.FINEST;
	public static final String _4001_MSG = "Configuration file location : {0}";

	public static int _4501;
	public static final Level _4501_LEVEL = Level.INFO;
	/**
	 * This is the INFO counterpart of _2003, and {0} names the tModel that was built.
	 */
	public static final String _4501_MSG = "Utility tModels built : tModel = {0}";

	/**
	 * 0 : filename
	 */
	public static int _4921;
	public static final Level _4921_LEVEL = Level.INFO;
	/**
	 * _4921 and _4922 are both INFO and take one argument each: the users file name, then the
	 * location it is loaded from.
	 */
	public static final String _4921_MSG = "Using UDDI Users File : {0}";

	/**
	 * 0 : file location
	 */
	public static int _4922;
	public static final Level _4922_LEVEL = Level.INFO;
	public static final String _4922_MSG = "Load Users File at : {0}";

	public static int _4961;
	public static final Level _4961_LEVEL = Level.FINER;
	/**
	 * All three Cryptor entries are FINER, so even the class-not-found case in _4965 is hidden at
	 * an INFO threshold, unlike its SEVERE DataStore counterpart _5215.
	 */
	public static final String _4961_MSG = "Cryptor Implementation = {0}";

	 public static int _4965;
	 public static final Level _4965_LEVEL = Level.FINER;
	 public static final String _4965_MSG = "The specified Cryptor class '{0}' was not found in classpath";
	 
	 public static int _4966;
	 public static final Level _4966_LEVEL = Level.FINER;
	 public static final String _4966_MSG = "Exception while attempting to instantiate the implementation of Cryptor: {0}";


	public static int _5101;
	public static final Level _5101_LEVEL = Level.INFO;
	/**
	 * _5101 logs the properties location at INFO; a failure while reading from that location is
	 * _5115 at SEVERE.
	 */
	public static final String _5101_MSG = "Load UDDI Properties at : {0}";
	
	/**
	 * 0 : file location
	 */
	public static int _5115;
	public static final Level _5115_LEVEL = Level.SEVERE;
	public static final String _5115_MSG = "An error occured while loading properties from : {0}";	

	/**
	 * 0 : element type, 1 : key
	 */
	public static int _5125;
	public static final Level _5125_LEVEL = Level.SEVERE;
	/**
	 * Takes two arguments in order, the element type and then the lookup key; _5126 is the related
	 * case in which the element name itself is null.
	 */
	public static final String _5125_MSG = "Can't find a handler for element type '{0}' using key: {1}";

	/**
	 * no parameter
	 */
	public static int _5126;
	public static final Level _5126_LEVEL = Level.SEVERE;
	public static final String _5126_MSG = "Element lookup attempted using a null element name";

	/**
	 * 0 : classname
	 */
	public static int _5135;
	public static final Level _5135_LEVEL = Level.SEVERE;
	public static final String _5135_MSG = "Can't find function for class name '{0}'";


	/**
	 * 0 : database implementation
	 */
	 public static int _5211;
	 public static final Level _5211_LEVEL = Level.FINER;
	 /**
	  * _5211 names the chosen DataStore class at FINER and _5215 reports that class missing at
	  * SEVERE, while _5216 carries the instantiation failure message only at FINER.
	  */
	 public static final String _5211_MSG = "DataStore Implementation = {0}";

	/**
	 * 0 : DataStore implementation classname
	 */
	 public static int _5215;
	 public static final Level _5215_LEVEL = Level.SEVERE;
	 public static final String _5215_MSG = "The registry is not configured correctly. The specified DataStore class '{0}' was not found in classpath";

	/**
	 * 0 : Exception Message
	 */
	 public static int _5216;
	 public static final Level _5216_LEVEL = Level.FINER;
	 public static final String _5216_MSG = "Exception while attempting to instantiate the implementation of DataStore: {0}";		
	 
	/**
	 * 0 : Token value, 1 : Username, 2 : Password
	 */
	public static int _5311;
	/**
	 * The FINER level keeps generated token values out of logs that run at FINE or any coarser
	 * threshold.
	 */
	public static final Level _5311_LEVEL = Level.FINER;
	/**
	 * Argument 2 is accepted but not placed into the message text, so the value the caller passes
	 * there does not show up in FINER output.
	 */
	public static final String _5311_MSG = "Generated token '{0}' for user: '{1}'";

	/**
	 * 0 : Class name, 1 : Instance ID
	 */
	public static int _5320;
	public static final Level _5320_LEVEL = Level.FINEST;
	/**
	 * _5320 and _5321 take the same pair of arguments, the class name and then the instance id, so
	 * a creation record and the later connection release for one instance can be matched by those
	 * two values.
	 */
	public static final String _5320_MSG = "Create a instance of '{0}:({1})'";

	/**
	 * 0 : Class name, 1 : Instance ID
	 */
	public static int _5321;
	public static final Level _5321_LEVEL = Level.FINEST;
	public static final String _5321_MSG = "Release a connection used by '{0}({1})'";

	public static int _5325;
	public static final Level _5325_LEVEL = Level.SEVERE;
	/**
	 * _5325 and _5326 are SEVERE and have no placeholder, so their text never includes the
	 * exception's own message.
	 */
	public static final String _5325_MSG = "Exception occured while attempting to aquire a JDBC connection";
	
	public static int _5326;
	public static final Level _5326_LEVEL = Level.SEVERE;
	public static final String _5326_MSG = "Exception occured while attempting to close a JDBC connection";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	 public static int _6111;
	 public static final Level _6111_LEVEL = Level.FINER;
	 /**
	  * The _611x entries reuse the _3xxx SQL template at FINER instead of FINEST, so these
	  * statements appear as soon as FINER is enabled.
	  */
	 public static final String _6111_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	 public static int _6112;
	 public static final Level _6112_LEVEL = Level.FINER;
	 public static final String _6112_MSG = "SQL Statement: {0}\n{1}\n";
 
	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	 public static int _6113;
	 public static final Level _6113_LEVEL = Level.FINER;
	 public static final String _6113_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	 public static int _6114;
	 public static final Level _6114_LEVEL = Level.FINER;
	 public static final String _6114_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	 public static int _6115;
	 public static final Level _6115_LEVEL = Level.FINER;
	 public static final String _6115_MSG = "SQL Statement: {0}\n{1}\n";

	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	 public static int _6116;
	 public static final Level _6116_LEVEL = Level.FINER;
	 public static final String _6116_MSG = "SQL Statement: {0}\n{1}\n";


	/**
	 * 0 : SQL statement string, 1 : bindings
	 */
	 public static int _6117;
	 public static final Level _6117_LEVEL = Level.FINER;
	 public static final String _6117_MSG = "SQL Statement: {0}\n{1}\n";

	public static int _8121;
	public static final Level _8121_LEVEL = Level.FINEST;
	/**
	 * _8121 to _8123 name three ways of finding resource {0}: the context class loader passed as
	 * {1}, another class loader passed as {1}, and ClassLoader.getSystemResource(), which takes no
	 * second argument.
	 */
	public static final String _8121_MSG = "Trying to find [{0}] using context classloader {1}";

	public static int _8122;
	public static final Level _8122_LEVEL = Level.FINEST;
	public static final String _8122_MSG = "Trying to find [{0}] using classloader {1}}";

	public static int _8123;
	public static final Level _8123_LEVEL = Level.FINEST;
	public static final String _8123_MSG = "Trying to find [{0}] using ClassLoader.getSystemResource()";


	/**
	 * 0 : resource name
	 */
	 public static int _8125;
	 public static final Level _8125_LEVEL = Level.SEVERE;
	 /**
	  * The escaped quotes are part of the text, so a resource named uddi.properties renders as
	  * Exception thrown from Loader.getResource("uddi.properties").
	  */
	 public static final String _8125_MSG = "Exception thrown from Loader.getResource(\"{0}\")";

	public static int _8131;
	public static final Level _8131_LEVEL = Level.FINEST;
	/**
	 * _8131 to _8135 repeat the text and levels of _8121 to _8125 under separate ids.
	 */
	public static final String _8131_MSG = "Trying to find [{0}] using context classloader {1}";

	public static int _8132;
	public static final Level _8132_LEVEL = Level.FINEST;
	public static final String _8132_MSG = "Trying to find [{0}] using classloader {1}}";

	public static int _8133;
	public static final Level _8133_LEVEL = Level.FINEST;
	public static final String _8133_MSG = "Trying to find [{0}] using ClassLoader.getSystemResource()";


	/**
	 * 0 : resource name
	 */
	 public static int _8135;
	 public static final Level _8135_LEVEL = Level.SEVERE;
	 public static final String _8135_MSG = "Exception thrown from Loader.getResource(\"{0}\")";

	 public static int _8141;
	 public static final Level _8141_LEVEL = Level.FINEST;
	 /**
	  * _8141 and _8142 take no argument and state which loader was chosen. _8145 and _8146 are the
	  * SEVERE failures for the same two loaders, and each takes the class name.
	  */
	 public static final String _8141_MSG = "Using the Context ClassLoader";

         public static int _8142;
         public static final Level _8142_LEVEL = Level.FINEST;
         public static final String _8142_MSG = "Using the System ClassLoader";

	/**
	 * 0 : classname
	 */
	 public static int _8145;
	 public static final Level _8145_LEVEL = Level.SEVERE;
	 public static final String _8145_MSG = "Failed to load the class {0} with context class loader";

	/**
	 * 0 : classname
	 */
	 public static int _8146;
	 public static final Level _8146_LEVEL = Level.SEVERE;
	 public static final String _8146_MSG = "Failed to load the class {0} with system class loader";

	/**
	 * 0 : DataSource name
	 */
	 public static int _8211;
	 public static final Level _8211_LEVEL = Level.FINE;
	 /**
	  * _8211 logs the JNDI name at FINE before the lookup. _8215 is the WARNING for a failed
	  * lookup and has no placeholder.
	  */
	 public static final String _8211_MSG = "Using JNDI to aquire a JDBC DataSource with name: '{0}'";

	 public static int _8215;
	 public static final Level _8215_LEVEL = Level.WARNING;
	 public static final String _8215_MSG = "Exception occurred while attempting to acquire a JDBC DataSource from JNDI";

	/**
	 * 0 : exception message
	 */
	public static int _9003;
	public static final Level _9003_LEVEL = Level.FINE;
	/**
	 * _9003 and _9006 have identical text at FINE and WARNING, so the id chosen decides whether
	 * the exception is visible at an INFO threshold.
	 */
	public static final String _9003_MSG = "RegistryException: {0}";
	
	/**
	 * 0 : exception message
	 */
	public static int _9006;
	public static final Level _9006_LEVEL = Level.WARNING;
	public static final String _9006_MSG = "RegistryException: {0}";
	
	/**
	 * 0 : Exception Message
	 */
	public static int _9011;
	public static final Level _9011_LEVEL = Level.FINEST;
	public static final String _9011_MSG = "SQLException: {0}";

	/**
	 * 0 : faultString
	 */
	public static int _9051;
	public static final Level _9051_LEVEL = Level.WARNING;
	public static final String _9051_MSG = "AxisFault: {0}";

	/**
	 * 0 : exception message
	 */
	public static int _9091;
	public static final Level _9091_LEVEL = Level.SEVERE;
	public static final String _9091_MSG = "Exception: {0}";

	
	static {
		// Static initializers run in textual order, so this call runs after every _LEVEL and _MSG
		// field above is set; placed above them, it would see the _LEVEL fields still null. It
		// runs on the first read of a non-constant field such as an int id or a _LEVEL. It does
		// not run on a read of moduleName or a _MSG string alone, because those constants are
		// compiled into the reading class.
		ErrorMsgManager.init(JeusMessage_UDDI.class);
	}
}
