/*
 * Collects the deployment module's log messages and the names of its classes and methods as static
 * constants on a JeusMessage subclass. Each message is three fields that share a number: an int
 * id, a java.util.logging Level, and a text whose {0}, {1} markers take arguments by position.
 * Every id starts at 0 and gets its value from the ErrorMsgManager.init call in the static block
 * at the end. Java runs that block once, after every field initializer above it, when the class is
 * first initialized. After the messages, String constants keyed _NNNN name a class, and keys
 * _NNNN_MM name one of its methods.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;
import jeus.util.StringUtil;

/**
 * The class declares only static members and no constructor, so Java gives it a default public
 * no-argument one. Callers use every entry through the class name and never need an instance.
 */
public class JeusMessage_Deploy extends JeusMessage
{
	/**
	 * This is a final String set from a literal, so it is a constant. Other classes copy "Deploy"
	 * in when they are compiled, and reading it does not by itself initialize this class or run
	 * the static block. The same holds for every _N_MSG built from literals alone and for every
	 * name constant below.
	 */
	public static final String moduleName = "Deploy";

	//invalid deployment uri : {0}
	public static int _1 = 0;
	/**
	 * The int id above is not final, so it is not a constant. A read of it from another class goes
	 * through this class and first forces its initialization, static block included, so the value
	 * assigned there is the one seen. A final int set to 0 would instead be copied into callers as
	 * 0. SEVERE is the highest standard Level, with value 1000.
	 */
	public static final java.util.logging.Level _1_LEVEL = Level.SEVERE;
	/**
	 * The text has one placeholder. With "x" as the argument it reads "invalid deployment uri :
	 * x".
	 */
	public static final String _1_MSG = "invalid deployment uri : {0}";

	//inspect deployment uri : {0}
	public static int _2 = 0;
	/**
	 * FINEST is the lowest standard Level, with value 300. Under the INFO threshold (800) that
	 * java.util.logging's default configuration sets, this message is dropped unless both the
	 * logger and its handler are lowered to FINEST.
	 */
	public static final java.util.logging.Level _2_LEVEL = Level.FINEST;
	/**
	 * It has the same one-argument form as _1_MSG and differs only in its wording and its level.
	 */
	public static final String _2_MSG = "inspect deployment uri : {0}";

	//the deployment manager is disconnected
	public static int _3 = 0;
	/**
	 * SEVERE, like _1, but the text below has no placeholder, so an argument passed with it has
	 * nowhere to appear.
	 */
	public static final java.util.logging.Level _3_LEVEL = Level.SEVERE;
	public static final String _3_MSG = "the deployment manager is disconnected";

	//JeusDeploymentManager uri information &lt;br&gt;hostname : {0}, security domain : {1}, jndi protocol : {2}
	public static int _4 = 0;
	/**
	 * Logged at FINEST, so it stays hidden under the default INFO threshold. The text takes three
	 * arguments, {0} to {2}, in the order hostname, security domain and jndi protocol.
	 */
	public static final java.util.logging.Level _4_LEVEL = Level.FINEST;
	/**
	 * StringUtil.lineSeparator joins the two parts here, so the break follows the host's line
	 * separator. The &lt;br&gt; in the comment above stands for that break.
	 */
	public static final String _4_MSG = "JeusDeploymentManager uri information " + StringUtil.lineSeparator +
	"hostname : {0}, security domain : {1}, jndi protocol : {2}";

	public static int _5 = 0;
	public static final java.util.logging.Level _5_LEVEL = Level.SEVERE;
	public static final String _5_MSG = "";

	//The user name and password are incorrect : {0}, {1}
	public static int _6 = 0;
	/**
	 * SEVERE, so it passes every threshold up to and including SEVERE itself.
	 */
	public static final java.util.logging.Level _6_LEVEL = Level.SEVERE;
	/**
	 * Two placeholders: {0} takes the first argument and {1} the second, in the order the caller
	 * passes them.
	 */
	public static final String _6_MSG = "The user name and password are incorrect : {0}, {1}";

	//JeusDeploymentManager jndi properties : {0}
	public static int _7 = 0;
	/**
	 * FINEST again, like _2, _4 and _10, so this text appears only when fine-grained logging is
	 * switched on.
	 */
	public static final java.util.logging.Level _7_LEVEL = Level.FINEST;
	/**
	 * A single placeholder carries the whole property listing, so its layout is whatever string
	 * the caller passes as that one argument.
	 */
	public static final String _7_MSG = "JeusDeploymentManager jndi properties : {0}";

	//module object name : {0}
	public static int _8 = 0;
	/**
	 * CONFIG (700) lies between INFO (800) and FINE (500), so the default INFO threshold drops it
	 * while a threshold of CONFIG or lower keeps it.
	 */
	public static final java.util.logging.Level _8_LEVEL = Level.CONFIG;
	/**
	 * With "m1" as the argument the text reads "module object name : m1".
	 */
	public static final String _8_MSG = "module object name : {0}";

	//Using the following application info : &lt;br&gt;{0}
	public static int _9 = 0;
	/**
	 * FINE (500) is one step above FINER and two above FINEST, so a logger set to FINE shows this
	 * message but not _2, _4, _7 or _10.
	 */
	public static final java.util.logging.Level _9_LEVEL = Level.FINE;
	/**
	 * Built like _4_MSG, with StringUtil.lineSeparator between the heading and {0}, so the
	 * argument starts on its own line using the host's separator. Compare _15_MSG and _16_MSG,
	 * which put a fixed "\n" in the same place.
	 */
	public static final String _9_MSG = "Using the following application info : " + StringUtil.lineSeparator +
	"{0}";

	//getModulePath
	public static int _10 = 0;
	/**
	 * FINEST, the lowest standard level, so this message is the first to go when the threshold
	 * rises.
	 */
	public static final java.util.logging.Level _10_LEVEL = Level.FINEST;
	/**
	 * The text is a bare method-like word with no placeholder, so it reads the same on every call.
	 */
	public static final String _10_MSG = "getModulePath";

	//Could not load shared libraries configuration file [{0}]
	public static int _11 = 0;
	/**
	 * SEVERE (1000) is the highest standard level, so every logger and handler that is not turned
	 * off passes it.
	 */
	public static final java.util.logging.Level _11_LEVEL = Level.SEVERE;
	/**
	 * The argument sits inside square brackets. With "/a/libs.xml" the text reads "Could not load
	 * shared libraries configuration file [/a/libs.xml]".
	 */
	public static final String _11_MSG = "Could not load shared libraries configuration file [{0}]";

	//Could not resolve the library reference {0}
	public static int _12 = 0;
	/**
	 * WARNING (900) is above INFO (800), so the default threshold shows this message.
	 */
	public static final java.util.logging.Level _12_LEVEL = Level.WARNING;
	/**
	 * With "lib-a" as the argument the text reads "Could not resolve the library reference lib-a",
	 * with no brackets, unlike the neighbouring entries.
	 */
	public static final String _12_MSG = "Could not resolve the library reference {0}";

	//[WARNING] {0} is not exist. cannot copy.
	public static int _13 = 0;
	/**
	 * Logged at INFO (800) even though its text begins with "[WARNING]". Handlers filter on the
	 * Level, not on the text, so a handler set to WARNING (900) drops this message while one set
	 * to INFO keeps it.
	 */
	public static final java.util.logging.Level _13_LEVEL = Level.INFO;
	/**
	 * With "a.jar" as the argument the text reads "[WARNING] a.jar is not exist. cannot copy.",
	 * with the wording kept exactly as written.
	 */
	public static final String _13_MSG = "[WARNING] {0} is not exist. cannot copy.";

	//Read Archive Exception for module[{0}]
	public static int _14 = 0;
	/**
	 * SEVERE (1000), the same level as _1, _3, _6 and _11.
	 */
	public static final java.util.logging.Level _14_LEVEL = Level.SEVERE;
	/**
	 * The module name goes in brackets with no space before them. With "m1" the text reads "Read
	 * Archive Exception for module[m1]".
	 */
	public static final String _14_MSG = "Read Archive Exception for module[{0}]";

	//Try to deploy the application [{0}] with the following information : 
	//{1}
	public static int _15 = 0;
	/**
	 * INFO (800) is exactly the default threshold, so this message shows under the default
	 * configuration.
	 */
	public static final java.util.logging.Level _15_LEVEL = Level.INFO;
	/**
	 * Two arguments: {0} fills the brackets on the first line, and {1} follows a literal "\n" on
	 * the next line. That break is always a single newline character, whatever the host's line
	 * separator.
	 */
	public static final String _15_MSG = "Try to deploy the application [{0}] with the following information : \n" +
	"{1}";

	//Deployment is requested for the following application:
	//{0}
	public static int _16 = 0;
	/**
	 * FINE (500), so the default INFO threshold hides this request notice even though _15 logs at
	 * INFO.
	 */
	public static final java.util.logging.Level _16_LEVEL = Level.FINE;
	/**
	 * One argument, placed on the line after a literal "\n", as in _15_MSG.
	 */
	public static final String _16_MSG = "Deployment is requested for the following application:\n" +
	"{0}";

	//Fail to deploy application [{0}]; name already used
	public static int _17 = 0;
	/**
	 * A failed deployment reported at INFO (800). It shows under the default threshold, but a
	 * handler filtering at WARNING (900) or above drops it.
	 */
	public static final java.util.logging.Level _17_LEVEL = Level.INFO;
	/**
	 * With "app1" as the argument the text reads "Fail to deploy application [app1]; name already
	 * used".
	 */
	public static final String _17_MSG = "Fail to deploy application [{0}]; name already used";

	//cannot deploy EJB module without EJB engine
	public static int _18 = 0;
	/**
	 * _18 to _21 are all SEVERE, so these four refusals pass every threshold up to SEVERE.
	 */
	public static final java.util.logging.Level _18_LEVEL = Level.SEVERE;
	/**
	 * No placeholder. Each of _18 to _21 fixes the module kind and the missing engine in its own
	 * text, so a caller chooses the entry rather than passing an argument.
	 */
	public static final String _18_MSG = "cannot deploy EJB module without EJB engine";

	//cannot deploy web module without Web engine
	public static int _19 = 0;
	public static final java.util.logging.Level _19_LEVEL = Level.SEVERE;
	/**
	 * Same shape as _18_MSG with the web engine in place of the EJB engine, and likewise no
	 * argument.
	 */
	public static final String _19_MSG = "cannot deploy web module without Web engine";

	//cannot deploy EAR without Web engine
	public static int _20 = 0;
	public static final java.util.logging.Level _20_LEVEL = Level.SEVERE;
	/**
	 * Covers the EAR case with the web engine missing; _21_MSG covers the same case with the EJB
	 * engine missing.
	 */
	public static final String _20_MSG = "cannot deploy EAR without Web engine";

	//cannot deploy EAR without EJB engine
	public static int _21 = 0;
	public static final java.util.logging.Level _21_LEVEL = Level.SEVERE;
	/**
	 * The last of the four fixed-text SEVERE refusals; it takes no argument.
	 */
	public static final String _21_MSG = "cannot deploy EAR without EJB engine";

	//EAR does not contain web module[{0}]
	public static int _22 = 0;
	/**
	 * WARNING (900), like the manifest Class-Path entries _23 to _27 that follow.
	 */
	public static final java.util.logging.Level _22_LEVEL = Level.WARNING;
	/**
	 * The module name goes in brackets with no space before them. With "w1" the text reads "EAR
	 * does not contain web module[w1]".
	 */
	public static final String _22_MSG = "EAR does not contain web module[{0}]";

	//The manifest's Class-Path [{0}] doesn't exist and ignore it
	public static int _23 = 0;
	/**
	 * _23 to _27 all log at WARNING and all take the Class-Path value as {0} inside square
	 * brackets, so a caller passes the same single argument to whichever entry fits.
	 */
	public static final java.util.logging.Level _23_LEVEL = Level.WARNING;
	/**
	 * With "lib/x.jar" the text reads "The manifest's Class-Path [lib/x.jar] doesn't exist and
	 * ignore it".
	 */
	public static final String _23_MSG = "The manifest's Class-Path [{0}] doesn't exist and ignore it";

	//The manfiest's Class-Path [{0}] file is not zip format and ignore it
	public static int _24 = 0;
	public static final java.util.logging.Level _24_LEVEL = Level.WARNING;
	/**
	 * The text spells the word as "manfiest's", as _26_MSG does, while _23_MSG, _25_MSG and
	 * _27_MSG spell "manifest's", so a search of the logs for one spelling misses the other.
	 */
	public static final String _24_MSG = "The manfiest's Class-Path [{0}] file is not zip format and ignore it";

	//Failed to open the manifest's Class-Path [{0}] file (I/O error) and ignore it
	public static int _25 = 0;
	public static final java.util.logging.Level _25_LEVEL = Level.WARNING;
	/**
	 * One placeholder in brackets, as in _23_MSG, followed by the I/O wording.
	 */
	public static final String _25_MSG = "Failed to open the manifest's Class-Path [{0}] file (I/O error) and ignore it";

	//The manfiest's Class-Path [{0}] file is not available and only the ".jar" file and directory are available
	public static int _26 = 0;
	public static final java.util.logging.Level _26_LEVEL = Level.WARNING;
	/**
	 * The \" escapes put literal double quotes into the text, so the logged line shows .jar
	 * wrapped in quotes.
	 */
	public static final String _26_MSG = "The manfiest's Class-Path [{0}] file is not available and only the \".jar\" file and directory are available";

	//The manifest's Class-Path [{0}] refers the external classes or resources
	public static int _27 = 0;
	public static final java.util.logging.Level _27_LEVEL = Level.WARNING;
	/**
	 * The last message triple. After it come only String name constants, none of which has a Level
	 * or an int id.
	 */
	public static final String _27_MSG = "The manifest's Class-Path [{0}] refers the external classes or resources";

	/**
	 * Class-name keys run from _1000 up in steps of 50. Each method name under a class takes that
	 * key plus a two-digit suffix starting at _01. So _1200_04 is the fourth name under the class
	 * keyed _1200.
	 */
	public static final String _1000 = "JeusDeployer50";
	/**
	 * "<init>" is the name the Java runtime gives a constructor, as
	 * StackTraceElement.getMethodName reports it. Every class group below uses _01 for that entry.
	 */
	public static final String _1000_01 = "<init>";
	public static final String _1000_02 = "main";
	public static final String _1000_03 = "testDistribute";
	/**
	 * JeusDeploymentException has only its _01 "<init>" entry, as CommandException at _2000 does.
	 */
	public static final String _1050 = "JeusDeploymentException";
	public static final String _1050_01 = "<init>";
	/**
	 * The "$" joins an outer class name to a nested one, as in the binary names Class.getName
	 * returns. These strings carry no package, so the value is "JeusDeploymentManager$DThread" and
	 * not a qualified name.
	 */
	public static final String _1100 = "JeusDeploymentManager$DThread";
	public static final String _1100_01 = "<init>";
	public static final String _1100_02 = "run";
	/**
	 * SThread's list matches DThread's, <init> then run, so run is _02 in both groups.
	 */
	public static final String _1150 = "JeusDeploymentManager$SThread";
	public static final String _1150_01 = "<init>";
	public static final String _1150_02 = "run";
	/**
	 * This group has the longest list, _01 to _38. The two-digit suffix allows at most 99 names
	 * per class.
	 */
	public static final String _1200 = "JeusDeploymentManager";
	public static final String _1200_01 = "<init>";
	public static final String _1200_02 = "access$000";
	public static final String _1200_03 = "access$100";
	public static final String _1200_04 = "start";
	public static final String _1200_05 = "stop";
	public static final String _1200_06 = "getTargets";
	public static final String _1200_07 = "distribute";
	public static final String _1200_08 = "undeploy";
	public static final String _1200_09 = "decomposeUri";
	public static final String _1200_10 = "initializeConnection";
	public static final String _1200_11 = "getJMXUtility";
	public static final String _1200_12 = "getTargetModuleIDsFromModuleName";
	public static final String _1200_13 = "handleCommonModules";
	public static final String _1200_14 = "getRunningModules";
	public static final String _1200_15 = "getNonRunningModules";
	public static final String _1200_16 = "getAvailableModules";
	public static final String _1200_17 = "createConfiguration";
	public static final String _1200_18 = "deploy";
	public static final String _1200_19 = "deployCommand";
	public static final String _1200_20 = "fillApplicationDDInfoFromArchive";
	public static final String _1200_21 = "getModuleList";
	public static final String _1200_22 = "getRuntimeFile";
	public static final String _1200_23 = "getModuleType";
	public static final String _1200_24 = "getApplicationDDInfo";
	public static final String _1200_25 = "mergeDeploymentPlan";
	public static final String _1200_26 = "fillApplicationDDFromModuleType";
	public static final String _1200_27 = "handleStatus";
	public static final String _1200_28 = "isRedeploySupported";
	public static final String _1200_29 = "redeploy";
	public static final String _1200_30 = "release";
	public static final String _1200_31 = "getDefaultLocale";
	public static final String _1200_32 = "getCurrentLocale";
	public static final String _1200_33 = "setLocale";
	public static final String _1200_34 = "getSupportedLocales";
	public static final String _1200_35 = "isLocaleSupported";
	public static final String _1200_36 = "getDConfigBeanVersion";
	public static final String _1200_37 = "isDConfigBeanVersionSupported";
	public static final String _1200_38 = "setDConfigBeanVersion";
	/**
	 * ModuleInfo's names run _01 to _13, with its getters and setters mixed together rather than
	 * paired.
	 */
	public static final String _1250 = "ModuleInfo";
	public static final String _1250_01 = "<init>";
	public static final String _1250_02 = "hashCode";
	public static final String _1250_03 = "equals";
	public static final String _1250_04 = "getModuleType";
	public static final String _1250_05 = "isDeployed";
	public static final String _1250_06 = "getModulePath";
	public static final String _1250_07 = "setModulePath";
	public static final String _1250_08 = "setModuleType";
	public static final String _1250_09 = "getModuleName";
	public static final String _1250_10 = "setAppName";
	public static final String _1250_11 = "getDistributedType";
	public static final String _1250_12 = "setDistributedType";
	public static final String _1250_13 = "setDeployed";
	public static final String _1300 = "TargetImpl";
	public static final String _1300_01 = "<init>";
	public static final String _1300_02 = "getName";
	public static final String _1300_03 = "getObjectName";
	public static final String _1300_04 = "getContainerName";
	public static final String _1300_05 = "getDescription";
	/**
	 * Names run _01 to _11, with toString at _02 right after the constructor entry.
	 */
	public static final String _1350 = "TargetModuleIDImpl";
	public static final String _1350_01 = "<init>";
	public static final String _1350_02 = "toString";
	public static final String _1350_03 = "getTarget";
	public static final String _1350_04 = "getModuleID";
	public static final String _1350_05 = "getWebURL";
	public static final String _1350_06 = "getParentTargetModuleID";
	public static final String _1350_07 = "getChildTargetModuleID";
	public static final String _1350_08 = "getModuleName";
	public static final String _1350_09 = "setTarget";
	public static final String _1350_10 = "addChildModuleID";
	public static final String _1350_11 = "setParentModuleID";
	/**
	 * The same method name sits at different suffixes in different groups: contains is _1400_02
	 * here, _1550_04 under FileArchive and _1650_03 under InputJarArchive. A suffix therefore
	 * identifies a name only within its class key.
	 */
	public static final String _1400 = "AbstractArchive";
	public static final String _1400_01 = "<init>";
	public static final String _1400_02 = "contains";
	public static final String _1400_03 = "delete";
	public static final String _1400_04 = "addEntry";
	public static final String _1400_05 = "getEntry";
	public static final String _1400_06 = "close";
	public static final String _1400_07 = "exists";
	public static final String _1400_08 = "renameTo";
	public static final String _1400_09 = "getManifest";
	public static final String _1400_10 = "entries";
	public static final String _1400_11 = "getArchiveUri";
	public static final String _1400_12 = "getEmbeddedArchive";
	public static final String _1400_13 = "closeEntry";
	public static final String _1400_14 = "supportsElementsOverwriting";
	public static final String _1400_15 = "getEntryURL";
	public static final String _1400_16 = "getArchiveUrl";
	public static final String _1450 = "AbstractArchiveFactory";
	public static final String _1450_01 = "<init>";
	public static final String _1450_02 = "createArchive";
	public static final String _1450_03 = "openArchive";
	public static final String _1500 = "ArchiveHelper";
	public static final String _1500_01 = "<init>";
	public static final String _1500_02 = "copy";
	public static final String _1500_03 = "copyWithoutClose";
	public static final String _1500_04 = "copyManifest";
	public static final String _1500_05 = "extractArchive";
	public static final String _1500_06 = "listArchiveEntries";
	/**
	 * FileArchive has _01 to _30. It repeats AbstractArchive's names at other suffixes, for
	 * example getManifest as _1550_15 against _1400_09, and adds entries of its own such as
	 * deleteDir.
	 */
	public static final String _1550 = "FileArchive";
	public static final String _1550_01 = "<init>";
	public static final String _1550_02 = "append";
	public static final String _1550_03 = "equals";
	public static final String _1550_04 = "contains";
	public static final String _1550_05 = "delete";
	public static final String _1550_06 = "addEntry";
	public static final String _1550_07 = "getEntry";
	public static final String _1550_08 = "deleteEntry";
	public static final String _1550_09 = "close";
	public static final String _1550_10 = "open";
	public static final String _1550_11 = "exists";
	public static final String _1550_12 = "renameTo";
	public static final String _1550_13 = "toURL";
	public static final String _1550_14 = "getFile";
	public static final String _1550_15 = "getManifest";
	public static final String _1550_16 = "entries";
	public static final String _1550_17 = "getArchiveUri";
	public static final String _1550_18 = "getEmbeddedArchive";
	public static final String _1550_19 = "closeEntry";
	public static final String _1550_20 = "supportsElementsOverwriting";
	public static final String _1550_21 = "getArchiveUrl";
	public static final String _1550_22 = "getEmbeddedJarArchive";
	public static final String _1550_23 = "create";
	public static final String _1550_24 = "deleteDir";
	public static final String _1550_25 = "getListOfFiles";
	public static final String _1550_26 = "module2Dir";
	public static final String _1550_27 = "module2DirOrigianl";
	public static final String _1550_28 = "getEmbeddedOutputJarArchive";
	public static final String _1550_29 = "jarArchive";
	public static final String _1550_30 = "copyEntry";
	public static final String _1600 = "FileArchiveFactory";
	public static final String _1600_01 = "<init>";
	public static final String _1600_02 = "createArchive";
	public static final String _1600_03 = "openArchive";
	public static final String _1600_04 = "openArchiveStatic";
	public static final String _1600_05 = "appendArchive";
	/**
	 * InputJarArchive runs _01 to _20; extractArchive here is _1650_19, while ArchiveHelper lists
	 * it as _1500_05.
	 */
	public static final String _1650 = "InputJarArchive";
	public static final String _1650_01 = "<init>";
	public static final String _1650_02 = "equals";
	public static final String _1650_03 = "contains";
	public static final String _1650_04 = "delete";
	public static final String _1650_05 = "addEntry";
	public static final String _1650_06 = "getEntry";
	public static final String _1650_07 = "close";
	public static final String _1650_08 = "open";
	public static final String _1650_09 = "exists";
	public static final String _1650_10 = "renameTo";
	public static final String _1650_11 = "getManifest";
	public static final String _1650_12 = "entries";
	public static final String _1650_13 = "getJarFile";
	public static final String _1650_14 = "getArchiveUri";
	public static final String _1650_15 = "getEmbeddedArchive";
	public static final String _1650_16 = "closeEntry";
	public static final String _1650_17 = "supportsElementsOverwriting";
	public static final String _1650_18 = "getArchiveUrl";
	public static final String _1650_19 = "extractArchive";
	public static final String _1650_20 = "create";
	public static final String _1700 = "JarArchiveFactory";
	public static final String _1700_01 = "<init>";
	public static final String _1700_02 = "createArchive";
	public static final String _1700_03 = "openArchive";
	public static final String _1700_04 = "openArchiveStatic";
	public static final String _1700_05 = "createArchiveStatic";
	public static final String _1700_06 = "openArchivesStatic";
	public static final String _1700_07 = "appendJarArchive";
	public static final String _1750 = "JarEntryInputStream";
	public static final String _1750_01 = "<init>";
	public static final String _1750_02 = "hashCode";
	public static final String _1750_03 = "equals";
	public static final String _1750_04 = "toString";
	public static final String _1750_05 = "mark";
	public static final String _1750_06 = "reset";
	public static final String _1750_07 = "available";
	public static final String _1750_08 = "close";
	public static final String _1750_09 = "read";
	public static final String _1750_10 = "skip";
	public static final String _1750_11 = "markSupported";
	/**
	 * MemoryMappedArchive has _01 to _16. Its first fifteen names follow AbstractArchive's order
	 * exactly, from <init> to getArchiveUrl, and toFileArchive is added at _16.
	 */
	public static final String _1800 = "MemoryMappedArchive";
	public static final String _1800_01 = "<init>";
	public static final String _1800_02 = "contains";
	public static final String _1800_03 = "delete";
	public static final String _1800_04 = "addEntry";
	public static final String _1800_05 = "getEntry";
	public static final String _1800_06 = "close";
	public static final String _1800_07 = "exists";
	public static final String _1800_08 = "renameTo";
	public static final String _1800_09 = "getManifest";
	public static final String _1800_10 = "entries";
	public static final String _1800_11 = "getArchiveUri";
	public static final String _1800_12 = "getEmbeddedArchive";
	public static final String _1800_13 = "closeEntry";
	public static final String _1800_14 = "supportsElementsOverwriting";
	public static final String _1800_15 = "getArchiveUrl";
	public static final String _1800_16 = "toFileArchive";
	/**
	 * OutputJarArchive runs _01 to _17, with open at _07 and create at the end at _17.
	 */
	public static final String _1850 = "OutputJarArchive";
	public static final String _1850_01 = "<init>";
	public static final String _1850_02 = "contains";
	public static final String _1850_03 = "delete";
	public static final String _1850_04 = "addEntry";
	public static final String _1850_05 = "getEntry";
	public static final String _1850_06 = "close";
	public static final String _1850_07 = "open";
	public static final String _1850_08 = "exists";
	public static final String _1850_09 = "renameTo";
	public static final String _1850_10 = "getManifest";
	public static final String _1850_11 = "entries";
	public static final String _1850_12 = "getArchiveUri";
	public static final String _1850_13 = "getEmbeddedArchive";
	public static final String _1850_14 = "closeEntry";
	public static final String _1850_15 = "supportsElementsOverwriting";
	public static final String _1850_16 = "getArchiveUrl";
	public static final String _1850_17 = "create";
	/**
	 * AbstractCommand's names run _01 to _11, and doCommand comes last, at _11.
	 */
	public static final String _1900 = "AbstractCommand";
	public static final String _1900_01 = "<init>";
	public static final String _1900_02 = "run";
	public static final String _1900_03 = "setParameters";
	public static final String _1900_04 = "getTargetModuleID";
	public static final String _1900_05 = "setTargetModuleID";
	public static final String _1900_06 = "getTarget";
	public static final String _1900_07 = "getJeusProgressObject";
	public static final String _1900_08 = "prepareBeforeCommand";
	public static final String _1900_09 = "getMBeanServerFacade";
	public static final String _1900_10 = "cleanupAfterCommand";
	public static final String _1900_11 = "doCommand";
	/**
	 * CommandBarrier has five names, _01 to _05.
	 */
	public static final String _1950 = "CommandBarrier";
	public static final String _1950_01 = "<init>";
	public static final String _1950_02 = "handleProgressEvent";
	public static final String _1950_03 = "getCompletedList";
	public static final String _1950_04 = "getFailedList";
	public static final String _1950_05 = "isCompleted";
	public static final String _2000 = "CommandException";
	public static final String _2000_01 = "<init>";
	public static final String _2050 = "CommandFactory";
	public static final String _2050_01 = "<init>";
	public static final String _2050_02 = "class$";
	public static final String _2050_03 = "createCommand";
	public static final String _2100 = "CommandUtils";
	public static final String _2100_01 = "<init>";
	public static final String _2100_02 = "fireRunningEvent";
	public static final String _2100_03 = "fireFailedEvent";
	public static final String _2100_04 = "fireCompletedEvent";
	public static final String _2100_05 = "whatType";
	/**
	 * DeploymentCommander runs _01 to _12, with status last at _12.
	 */
	public static final String _2150 = "DeploymentCommander";
	public static final String _2150_01 = "<init>";
	public static final String _2150_02 = "start";
	public static final String _2150_03 = "stop";
	public static final String _2150_04 = "distribute";
	public static final String _2150_05 = "undeploy";
	public static final String _2150_06 = "redeploy";
	public static final String _2150_07 = "setMaxPoolSize";
	public static final String _2150_08 = "setMinPoolSize";
	public static final String _2150_09 = "setWaitTime";
	public static final String _2150_10 = "doWork";
	public static final String _2150_11 = "waitUntilDone";
	public static final String _2150_12 = "status";
	public static final String _2200 = "DistributeCommand";
	public static final String _2200_01 = "<init>";
	public static final String _2200_02 = "class$";
	public static final String _2200_03 = "setParameters";
	public static final String _2200_04 = "doCommand";
	public static final String _2200_05 = "getCommandType";
	/**
	 * ICommand lists <init> at _01 like every other group, followed by seven names, to _08.
	 */
	public static final String _2250 = "ICommand";
	public static final String _2250_01 = "<init>";
	public static final String _2250_02 = "setParameters";
	public static final String _2250_03 = "getTargetModuleID";
	public static final String _2250_04 = "setTargetModuleID";
	public static final String _2250_05 = "getTarget";
	public static final String _2250_06 = "getJeusProgressObject";
	public static final String _2250_07 = "getMBeanServerFacade";
	public static final String _2250_08 = "getCommandType";
	/**
	 * _2300, _2350, _2400 and _2450 list the same three names in the same order. So doCommand is
	 * _02 and getCommandType is _03 in each, and only the class part of the key tells them apart.
	 */
	public static final String _2300 = "RedeployCommand";
	public static final String _2300_01 = "<init>";
	public static final String _2300_02 = "doCommand";
	public static final String _2300_03 = "getCommandType";
	public static final String _2350 = "StartCommand";
	public static final String _2350_01 = "<init>";
	public static final String _2350_02 = "doCommand";
	public static final String _2350_03 = "getCommandType";
	public static final String _2400 = "StopCommand";
	public static final String _2400_01 = "<init>";
	public static final String _2400_02 = "doCommand";
	public static final String _2400_03 = "getCommandType";
	public static final String _2450 = "UndeployCommand";
	public static final String _2450_01 = "<init>";
	public static final String _2450_02 = "doCommand";
	public static final String _2450_03 = "getCommandType";
	/**
	 * DConfigBeanImpl runs _01 to _16, with class$ at _03 between getName and getParent.
	 */
	public static final String _2500 = "DConfigBeanImpl";
	public static final String _2500_01 = "<init>";
	public static final String _2500_02 = "getName";
	public static final String _2500_03 = "class$";
	public static final String _2500_04 = "getParent";
	public static final String _2500_05 = "setParent";
	public static final String _2500_06 = "setValue";
	public static final String _2500_07 = "getDDBean";
	public static final String _2500_08 = "setDDBean";
	public static final String _2500_09 = "getXpaths";
	public static final String _2500_10 = "getTrimXPath";
	public static final String _2500_11 = "getDConfigBean";
	public static final String _2500_12 = "getMappingTable";
	public static final String _2500_13 = "removeDConfigBean";
	public static final String _2500_14 = "notifyDDChange";
	public static final String _2500_15 = "addPropertyChangeListener";
	public static final String _2500_16 = "removePropertyChangeListener";
	public static final String _2550 = "DConfigBeanRootImpl";
	public static final String _2550_01 = "<init>";
	public static final String _2550_02 = "getDConfigBean";
	/**
	 * DConfigMapTable, like DescriptorConstants at _3150, has only the _01 "<init>" entry.
	 */
	public static final String _2600 = "DConfigMapTable";
	public static final String _2600_01 = "<init>";
	/**
	 * _2650, _2700 and _2800 each list <init> and getMappingTable, so getMappingTable is _02 in
	 * all three.
	 */
	public static final String _2650 = "envConfigBean";
	public static final String _2650_01 = "<init>";
	public static final String _2650_02 = "getMappingTable";
	public static final String _2700 = "JeusBeanConfigBean";
	public static final String _2700_01 = "<init>";
	public static final String _2700_02 = "getMappingTable";
	public static final String _2750 = "JeusDeploymentConfiguration";
	public static final String _2750_01 = "<init>";
	public static final String _2750_02 = "save";
	public static final String _2750_03 = "removeDConfigBean";
	public static final String _2750_04 = "getDeployableObject";
	public static final String _2750_05 = "getDConfigBeanRoot";
	public static final String _2750_06 = "restore";
	public static final String _2750_07 = "restoreDConfigBean";
	public static final String _2750_08 = "saveDConfigBean";
	public static final String _2750_09 = "setDeploymentManager";
	public static final String _2750_10 = "getDeploymentManager";
	public static final String _2800 = "JNDIInfoConfigBean";
	public static final String _2800_01 = "<init>";
	public static final String _2800_02 = "getMappingTable";
	/**
	 * DeploymentFactoryImpl runs _01 to _06.
	 */
	public static final String _2850 = "DeploymentFactoryImpl";
	public static final String _2850_01 = "<init>";
	public static final String _2850_02 = "getDisplayName";
	public static final String _2850_03 = "handlesURI";
	public static final String _2850_04 = "getDeploymentManager";
	public static final String _2850_05 = "getDisconnectedDeploymentManager";
	public static final String _2850_06 = "getProductVersion";
	/**
	 * _2900, _2950, _3200, _3250, _3300, _3350, _3600 and _3650 each list <init>,
	 * getSchemaFileName and getSchemaModel, in that order.
	 */
	public static final String _2900 = "AppClientDeploymentDescriptorFile";
	public static final String _2900_01 = "<init>";
	public static final String _2900_02 = "getSchemaFileName";
	public static final String _2900_03 = "getSchemaModel";
	public static final String _2950 = "ApplicationDeploymentDescriptorFile";
	public static final String _2950_01 = "<init>";
	public static final String _2950_02 = "getSchemaFileName";
	public static final String _2950_03 = "getSchemaModel";
	public static final String _3000 = "ConfigurationDeploymentDescriptorFile";
	public static final String _3000_01 = "<init>";
	public static final String _3000_02 = "getSchemaBasedStream";
	public static final String _3050 = "ConnectorDeploymentDescriptorFile";
	public static final String _3050_01 = "<init>";
	public static final String _3050_02 = "main";
	public static final String _3050_03 = "getSchemaFileName";
	public static final String _3050_04 = "getSchemaModel";
	public static final String _3050_05 = "getSchemaBasedStream";
	public static final String _3050_06 = "moveElements";
	public static final String _3050_07 = "getSubtree";
	/**
	 * DeploymentDescriptorFile runs _01 to _07, with getSchemaBasedStream at _02, as in
	 * ConfigurationDeploymentDescriptorFile at _3000.
	 */
	public static final String _3100 = "DeploymentDescriptorFile";
	public static final String _3100_01 = "<init>";
	public static final String _3100_02 = "getSchemaBasedStream";
	public static final String _3100_03 = "getDeploymentDescriptor";
	public static final String _3100_04 = "isCorrespondingArchive";
	public static final String _3100_05 = "getModuleType";
	public static final String _3100_06 = "setAltDD";
	public static final String _3100_07 = "correctifyContent";
	public static final String _3150 = "DescriptorConstants";
	public static final String _3150_01 = "<init>";
	public static final String _3200 = "EjbDeploymentDescriptorFile";
	public static final String _3200_01 = "<init>";
	public static final String _3200_02 = "getSchemaFileName";
	public static final String _3200_03 = "getSchemaModel";
	public static final String _3250 = "WebDeploymentDescriptorFile";
	public static final String _3250_01 = "<init>";
	public static final String _3250_02 = "getSchemaFileName";
	public static final String _3250_03 = "getSchemaModel";
	public static final String _3300 = "WebservicesDeploymentDescriptorFile";
	public static final String _3300_01 = "<init>";
	public static final String _3300_02 = "getSchemaFileName";
	public static final String _3300_03 = "getSchemaModel";
	public static final String _3350 = "AppClientRuntimeDDFile";
	public static final String _3350_01 = "<init>";
	public static final String _3350_02 = "getSchemaFileName";
	public static final String _3350_03 = "getSchemaModel";
	/**
	 * This group and _3500 both run _01 to _05, adding postUnmarshal at _04 and preMarshal at _05
	 * after the three schema names.
	 */
	public static final String _3400 = "ApplicationRuntimeDDFile";
	public static final String _3400_01 = "<init>";
	public static final String _3400_02 = "getSchemaFileName";
	public static final String _3400_03 = "getSchemaModel";
	public static final String _3400_04 = "postUnmarshal";
	public static final String _3400_05 = "preMarshal";
	/**
	 * ConnectorRuntimeDDFile lists getSchemaModel at _02 and has no getSchemaFileName entry,
	 * unlike the other RuntimeDDFile groups.
	 */
	public static final String _3450 = "ConnectorRuntimeDDFile";
	public static final String _3450_01 = "<init>";
	public static final String _3450_02 = "getSchemaModel";
	public static final String _3500 = "EjbRuntimeDDFile";
	public static final String _3500_01 = "<init>";
	public static final String _3500_02 = "getSchemaFileName";
	public static final String _3500_03 = "getSchemaModel";
	public static final String _3500_04 = "postUnmarshal";
	public static final String _3500_05 = "preMarshal";
	/**
	 * WebRuntimeDDFile runs _01 to _04 and adds getSchemaBasedStream at _04.
	 */
	public static final String _3550 = "WebRuntimeDDFile";
	public static final String _3550_01 = "<init>";
	public static final String _3550_02 = "getSchemaFileName";
	public static final String _3550_03 = "getSchemaModel";
	public static final String _3550_04 = "getSchemaBasedStream";
	public static final String _3600 = "WebservicesClientRuntimeDDFile";
	public static final String _3600_01 = "<init>";
	public static final String _3600_02 = "getSchemaFileName";
	public static final String _3600_03 = "getSchemaModel";
	public static final String _3650 = "WebservicesRuntimeDDFile";
	public static final String _3650_01 = "<init>";
	public static final String _3650_02 = "getSchemaFileName";
	public static final String _3650_03 = "getSchemaModel";
	public static final String _3700 = "JeusArchiveHelper";
	public static final String _3700_01 = "<init>";
	public static final String _3700_02 = "getModuleType";
	public static final String _3700_03 = "getDeploymentDescriptor";
	/**
	 * JeusDDBean runs _01 to _15, the longest list in the _37xx to _39xx range.
	 */
	public static final String _3750 = "JeusDDBean";
	public static final String _3750_01 = "<init>";
	public static final String _3750_02 = "getXpath";
	public static final String _3750_03 = "getNormalizedXPath";
	public static final String _3750_04 = "getId";
	public static final String _3750_05 = "getRoot";
	public static final String _3750_06 = "getChildBean";
	public static final String _3750_07 = "getXPathNodes";
	public static final String _3750_08 = "addDefaultNamespace";
	public static final String _3750_09 = "getListOfMapping";
	public static final String _3750_10 = "exploreNode";
	public static final String _3750_11 = "getText";
	public static final String _3750_12 = "addXpathListener";
	public static final String _3750_13 = "removeXpathListener";
	public static final String _3750_14 = "getAttributeNames";
	public static final String _3750_15 = "getAttributeValue";
	public static final String _3800 = "JeusDDBeanRoot";
	public static final String _3800_01 = "<init>";
	public static final String _3800_02 = "getType";
	public static final String _3800_03 = "getDeployableObject";
	public static final String _3800_04 = "getModuleDTDVersion";
	public static final String _3800_05 = "getDDBeanRootVersion";
	public static final String _3800_06 = "getFilename";
	public static final String _3800_07 = "initializeNode";
	/**
	 * JeusDeployableObject runs _01 to _10.
	 */
	public static final String _3850 = "JeusDeployableObject";
	public static final String _3850_01 = "<init>";
	public static final String _3850_02 = "getType";
	public static final String _3850_03 = "getEntry";
	public static final String _3850_04 = "entries";
	public static final String _3850_05 = "getChildBean";
	public static final String _3850_06 = "getText";
	public static final String _3850_07 = "getModuleDTDVersion";
	public static final String _3850_08 = "getArchive";
	public static final String _3850_09 = "getDDBeanRoot";
	public static final String _3850_10 = "getClassFromScope";
	public static final String _3900 = "JeusDeployableObjectFactory";
	public static final String _3900_01 = "<init>";
	public static final String _3900_02 = "openDeployableObject";
	/**
	 * JeusJ2eeApplicationObject runs _01 to _13, with main at _02.
	 */
	public static final String _3950 = "JeusJ2eeApplicationObject";
	public static final String _3950_01 = "<init>";
	public static final String _3950_02 = "main";
	public static final String _3950_03 = "getModuleType";
	public static final String _3950_04 = "getChildBean";
	public static final String _3950_05 = "getText";
	public static final String _3950_06 = "addXpathListener";
	public static final String _3950_07 = "removeXpathListener";
	public static final String _3950_08 = "getDeployableObject";
	public static final String _3950_09 = "fillApplication";
	public static final String _3950_10 = "getDeployableObjects";
	public static final String _3950_11 = "getModuleUris";
	public static final String _3950_12 = "getModuleURI";
	public static final String _3950_13 = "testDeployableObject";
	public static final String _4000 = "PrefixResolverImpl";
	public static final String _4000_01 = "<init>";
	public static final String _4000_02 = "getBaseIdentifier";
	public static final String _4000_03 = "getNamespaceForPrefix";
	public static final String _4000_04 = "handlesNullPrefixes";
	public static final String _4050 = "XMLParserWrapper";
	public static final String _4050_01 = "<init>";
	public static final String _4050_02 = "parse";
	/**
	 * DeploymentStatusImpl runs _01 to _11, with the three state checks at _07 to _09.
	 */
	public static final String _4100 = "DeploymentStatusImpl";
	public static final String _4100_01 = "<init>";
	public static final String _4100_02 = "getMessage";
	public static final String _4100_03 = "getState";
	public static final String _4100_04 = "setStateType";
	public static final String _4100_05 = "getCommand";
	public static final String _4100_06 = "getAction";
	public static final String _4100_07 = "isCompleted";
	public static final String _4100_08 = "isFailed";
	public static final String _4100_09 = "isRunning";
	public static final String _4100_10 = "setFailException";
	public static final String _4100_11 = "getFailException";
	/**
	 * JeusProgressObject runs _01 to _16, with setResultTargetModuleIDs at _16, after
	 * fireProgressEvent.
	 */
	public static final String _4150 = "JeusProgressObject";
	public static final String _4150_01 = "<init>";
	public static final String _4150_02 = "stop";
	public static final String _4150_03 = "getCommandType";
	public static final String _4150_04 = "cancel";
	public static final String _4150_05 = "getTargetNumber";
	public static final String _4150_06 = "setChildProgress";
	public static final String _4150_07 = "getDeploymentStatus";
	public static final String _4150_08 = "setDeploymentStatus";
	public static final String _4150_09 = "getResultTargetModuleIDs";
	public static final String _4150_10 = "getClientConfiguration";
	public static final String _4150_11 = "isCancelSupported";
	public static final String _4150_12 = "isStopSupported";
	public static final String _4150_13 = "addProgressListener";
	public static final String _4150_14 = "removeProgressListener";
	public static final String _4150_15 = "fireProgressEvent";
	public static final String _4150_16 = "setResultTargetModuleIDs";
	public static final String _4200 = "ProgressHandler";
	public static final String _4200_01 = "<init>";
	public static final String _4200_02 = "run";
	public static final String _4200_03 = "getDeploymentStatus";
	public static final String _4200_04 = "handleProgressEvent";
	public static final String _4200_05 = "getCompletionState";
	/**
	 * AutoDeployTask and ContainerAutoDeployTask each run _01 to _04, and both have run at _02.
	 */
	public static final String _4250 = "AutoDeployTask";
	public static final String _4250_01 = "<init>";
	public static final String _4250_02 = "run";
	public static final String _4250_03 = "setModifiedTime";
	public static final String _4250_04 = "setDeployedObject";
	public static final String _4300 = "ContainerAutoDeployTask";
	public static final String _4300_01 = "<init>";
	public static final String _4300_02 = "run";
	public static final String _4300_03 = "deployAddedFiles";
	/**
	 * The highest key in the table. The class keys end at _4300, so the next class would take
	 * _4350 under the step-of-50 scheme.
	 */
	public static final String _4300_04 = "undeployRemovedFiles";

	// assigns the message ids declared above
	static
	{
		// Java runs this once, when the class is first initialized, and only after every field
		// initializer above it in textual order. So every Level and message field already holds
		// its value when init receives the class, and reading any int id from another class
		// triggers this step first.
		ErrorMsgManager.init(JeusMessage_Deploy.class);
	}
}
