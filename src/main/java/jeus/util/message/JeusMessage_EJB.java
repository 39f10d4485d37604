/*
 * Defines the EJB module's message catalogue as static fields. Each message gets an int id, a
 * java.util.logging Level and a text template whose {0} and {1} slots take arguments. A second
 * table of string constants follows, naming classes and the methods of each. The ids have no
 * initializer and are not final, so they read 0 unless assigned elsewhere, while every text and
 * all but the first two levels are final. Some texts are whole command-line help screens joined
 * with StringUtil.lineSeparator. The static block at the end passes this class to
 * ErrorMsgManager.init, and it runs only after every field initializer above it.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;
import jeus.util.StringUtil;

/**
 * Reading a compile-time constant such as moduleName or a literal _MSG string is inlined by javac
 * and does not initialize this class. Reading a non-final field such as EJB_3 or EJB_3_LEVEL does
 * initialize it, and only class initialization runs the static block at the end.
 */
public class JeusMessage_EJB extends JeusMessage {
	/**
	 * A static field is hidden, not overridden. If JeusMessage declares its own moduleName, a
	 * lookup through the JeusMessage type gets that field's value, not this one.
	 */
	public static final String moduleName="EJB";
	
	/**
	 * Each message is three fields sharing a stem: the int id, the _LEVEL and the _MSG text. The
	 * id has no initializer and is not final, so it holds 0 until something assigns it. Code that
	 * compares ids must not treat 0 as a real message.
	 */
	public static int EJB_3;
	/**
	 * Unlike the levels from EJB_10_LEVEL on, this one and EJB_4_LEVEL are not final. They can be
	 * reassigned at run time, and any later reader sees the new severity.
	 */
	public static Level EJB_3_LEVEL=Level.INFO;
	/**
	 * The form [ | -verbose] offers a choice between nothing and -verbose. The same bracket
	 * notation recurs in EJB_13_MSG and EJB_31_MSG, sometimes written without the space as [|...].
	 * The engine container name is the one positional argument.
	 */
	public static final String EJB_3_MSG="ejbadmin [ | -verbose] [engine container name]";

	public static int EJB_4;
	public static Level EJB_4_LEVEL=Level.SEVERE;
	/**
	 * Embeds a literal \n rather than StringUtil.lineSeparator, so its line break differs from the
	 * help texts whenever that separator is not \n. Its second line repeats EJB_3_MSG word for
	 * word, so a change to one usage line must also be made in the other.
	 */
	public static final String EJB_4_MSG="please set engine container name\nejbadmin [ | -verbose] [engine container name]";

	public static int EJB_10;
	public static final Level EJB_10_LEVEL=Level.SEVERE;
	/**
	 * Has no slot, so details such as the cause cannot be placed inside this text and have to be
	 * reported beside it.
	 */
	public static final String EJB_10_MSG="failed to get remote JMX connector";

	public static int EJB_11;
	public static final Level EJB_11_LEVEL=Level.INFO;
	/**
	 * The {0} slot opens the sentence. With start as the argument it renders as "start EJB Engine
	 * Controller", and with an empty argument it begins with a space.
	 */
	public static final String EJB_11_MSG="{0} EJB Engine Controller";

	public static int EJB_13;
	public static final Level EJB_13_LEVEL=Level.INFO;
	/**
	 * Built by joining pieces with StringUtil.lineSeparator, so its value is set during class
	 * initialization unless that field is itself a compile-time constant. It covers suspend/stop,
	 * resume/start, reload, deploy, distribute, moduleinfo, beaninfo, undeploy, modulelist,
	 * beanlist, compile, help and exit, most followed by ex> lines. Two separators in a row make
	 * the blank line between entries. It has no {n} slot, so it prints as written.
	 */
	public static final String EJB_13_MSG="ejbadmin command" + StringUtil.lineSeparator + " - [suspend/stop] "
			+ "[module name] : suspend services for the module" + StringUtil.lineSeparator + "    ex> suspend hello"
			+ " -> suspend hello module" + StringUtil.lineSeparator + StringUtil.lineSeparator
			+ " - [resume/start] [module name] : resume services for the module" + StringUtil.lineSeparator
			+ "    ex> resume hello -> resume hello module" + StringUtil.lineSeparator + StringUtil.lineSeparator
			+ " - reload module_name : reload EJB module" + StringUtil.lineSeparator + "    ex> reload hello -> "
			+ "reload hello" + StringUtil.lineSeparator + StringUtil.lineSeparator + " - deploy [ |-f] "
			+ "[ |-per] [ |-isolated] [ |-absolute-path] [ |-auto] [-localAppDD] " + StringUtil.lineSeparator
			+ "          [-writeAppDD] [-class-ftp-unit [|JAR] [|CLASS]] "
			+ "[ |-keep] [module name]" + StringUtil.lineSeparator
			+ "           : distribute and start the module" + StringUtil.lineSeparator
			+ "    option> -f : deploy module as fast deployment" + StringUtil.lineSeparator
			+ "            -per : make this module deployed at the "
			+ "startup of the container later" + StringUtil.lineSeparator
			+ "            -isolated : deploy module using isolated "
			+ "classloader from other " + StringUtil.lineSeparator
			+ "                        applications" + StringUtil.lineSeparator
			+ "            -keep : during deploying module, keep engine-generated source files"
			+ StringUtil.lineSeparator + " - distribute [ |-f] [ |-per] [ |-isolated] "
			+ "[ |-absolute-path] [ |-auto] [-localAppDD] " + StringUtil.lineSeparator
			+ "              [-writeAppDD] [-class-ftp-unit [|JAR] [|CLASS]] "
			+ "[ |-keep] [module name]" + StringUtil.lineSeparator
			+ "           : distribute the module with the same deploy option set"
			+ StringUtil.lineSeparator + "    ex> distribute hello -f -> distribute hello as fast "
			+ "deployment using .xml config file" + StringUtil.lineSeparator
			+ "    ex> distribute hello -ex -> distribute hello as an exploded component, default "
			+ StringUtil.lineSeparator + "                            is jar-archived component"
			+ StringUtil.lineSeparator + "    ex> distribute hello -isolated -> distribute hello "
			+ "as an exploded component, default " + StringUtil.lineSeparator
			+ "                                  option is jar-archived component" + StringUtil.lineSeparator
			+ StringUtil.lineSeparator + " - moduleinfo [ |module name] [ |-r regular expression] "
			+ ": monitoring module" + StringUtil.lineSeparator + "       for regular expression, please refer"
			+ " to the java.util.regex package API document" + StringUtil.lineSeparator
			+ "    ex> moduleinfo -> monitoring all modules" + StringUtil.lineSeparator
			+ "    ex> moduleinfo hello -> monitoring hello module" + StringUtil.lineSeparator
			+ "    ex> moduleinfo he*o -> list all modules whose name matches with "
			+ "the expression (including * or ?)" + StringUtil.lineSeparator
			+ "    ex> moduleinfo -r regular expression -> monitoring module that "
			+ "match to the regular expression" + StringUtil.lineSeparator
			+ "    ex> moduleinfo hello -k count -i interval -> monitoring hello "
			+ "module for the " + StringUtil.lineSeparator + "                                            "
			+ "number of specified count for each interval." + StringUtil.lineSeparator
			+ StringUtil.lineSeparator + " - beaninfo [ |module name] [bean name] [ |-r regular "
			+ "expression] : monitoring bean name" + StringUtil.lineSeparator
			+ "    ex> beaninfo hello -> monitoring all hello beans in the container"
			+ StringUtil.lineSeparator + "    ex> beaninfo app hello -> "
			+ "monitoring the hello bean of the app module in the container"
			+ StringUtil.lineSeparator + "    ex> beaninfo app hello -k count -i interval "
			+ "-> monitoring the hello bean of the app module for the "
			+ StringUtil.lineSeparator + "                                            number "
			+ "of specified count for each interval." + StringUtil.lineSeparator
			+ "    ex> beaninfo ap* he*0 -> monitoring beans whose name matches"
			+ " to the expression(include * or ?)" + StringUtil.lineSeparator
			+ "    ex> beaninfo -r regular expression -> monitoring beans that "
			+ "match to the regular expression" + StringUtil.lineSeparator
			+ StringUtil.lineSeparator + " - undeploy [ |-per] [ |-a] [module name] "
			+ ": stop and undeploy the module" + StringUtil.lineSeparator
			+ "    ex> undeploy hello -> undeploy hello" + StringUtil.lineSeparator
			+ "    ex> undeploy hello -per -> undeploy hello and remove it from the "
			+ "startup module list" + StringUtil.lineSeparator
			+ "    ex> undeploy -a -> undeploy all deployed modules" + StringUtil.lineSeparator
			+ StringUtil.lineSeparator + " - modulelist [ |module name] [ |-r regular expression] "
			+ ": list modules that match to the expression(including * or ?)" + StringUtil.lineSeparator
			+ "       for regular expression, please refer to the java.util.regex package API document"
			+ StringUtil.lineSeparator + "    ex> modulelist -> list all modules" + StringUtil.lineSeparator
			+ "    ex> modulelist a*b -> list all modules whose name matches to the expression"
			+ StringUtil.lineSeparator + StringUtil.lineSeparator
			+ " - beanlist [module name] [ |-r regular expression] : list beans in the module"
			+ StringUtil.lineSeparator
			+ "       for regular expression, please refer to the java.util.regex package API document"
			+ StringUtil.lineSeparator + "    ex> beanlist hello -> list all beans in hello" + StringUtil.lineSeparator
			+ "    ex> beanlist hello helloEJB -> list helloEJB bean in hello" + StringUtil.lineSeparator
			+ "    ex> beanlist he*o he*EJB -> list beans whose name matches to the expression"
			+ "(including * or ?)" + StringUtil.lineSeparator + "    ex> beanlist -r regular expression "
			+ "-> list module that match to the regular expression" + StringUtil.lineSeparator
			+ StringUtil.lineSeparator + " - compile [appcompiler arguments] "
			+ StringUtil.lineSeparator + "                          : compile ejb module" + StringUtil.lineSeparator
			+ "    ex> compile hello.jar -> compile hello standalone ejb module in the "
			+ "container application directory" + StringUtil.lineSeparator + StringUtil.lineSeparator
			+ " - help : print this help message" + StringUtil.lineSeparator + " - exit : exit ejbadmin"
			+ StringUtil.lineSeparator;

	/**
	 * Has no slot. EJB_21_MSG reports the same kind of failure but with the command text in {0},
	 * so the two differ only in whether the offending input is shown.
	 */
	public static int EJB_14;
	public static final Level EJB_14_LEVEL=Level.SEVERE;
	public static final String EJB_14_MSG="improper command";

	public static int EJB_19;
	public static final Level EJB_19_LEVEL=Level.SEVERE;
	/**
	 * Two slots: {0} takes the module and {1} the enclosing application, in the order the sentence
	 * reads, so swapped arguments would name them the wrong way round. With hello in app it reads
	 * "The module hello is deployed as a part of an application app, so it cannot be reloaded
	 * individually".
	 */
	public static final String EJB_19_MSG="The module {0} is deployed as a part "
			+ "of an application {1}, so it cannot be reloaded individually";

	public static int EJB_20;
	public static final Level EJB_20_LEVEL=Level.SEVERE;
	/**
	 * The offending option goes in {0}. For -x the text reads "illegal option : -x".
	 */
	public static final String EJB_20_MSG="illegal option : {0}";

	public static int EJB_21;
	public static final Level EJB_21_LEVEL=Level.SEVERE;
	/**
	 * {0} carries the command as typed. A command qux gives "Invalid command : qux".
	 */
	public static final String EJB_21_MSG="Invalid command : {0}";

	public static int EJB_22;
	public static final Level EJB_22_LEVEL=Level.SEVERE;
	public static final String EJB_22_MSG="failed to initailize Logger";

	public static int EJB_25;
	public static final Level EJB_25_LEVEL=Level.SEVERE;
	/**
	 * {0} is the module name. EJB_26_MSG is the deploy counterpart with the same shape.
	 */
	public static final String EJB_25_MSG="Failed to undeploy {0}";

	public static int EJB_26;
	public static final Level EJB_26_LEVEL=Level.SEVERE;
	public static final String EJB_26_MSG="Failed to deploy {0}";

	public static int EJB_27;
	public static final Level EJB_27_LEVEL=Level.SEVERE;
	/**
	 * The brackets around {0} keep an empty or blank command visible. With an empty argument the
	 * text reads "failed to get a command : []" rather than ending in a bare colon.
	 */
	public static final String EJB_27_MSG="failed to get a command : [{0}]";

	public static int EJB_28;
	public static final Level EJB_28_LEVEL=Level.SEVERE;
	public static final String EJB_28_MSG="failed to initialize Jeus Security Manager";

	public static int EJB_29;
	public static final Level EJB_29_LEVEL=Level.SEVERE;
	/**
	 * Uses the same {0}-for-module form as EJB_30_MSG, its start counterpart.
	 */
	public static final String EJB_29_MSG="Failed to stop the module {0}";

	public static int EJB_30;
	public static final Level EJB_30_LEVEL=Level.SEVERE;
	public static final String EJB_30_MSG="Failed to start the module {0}";

	public static int EJB_31;
	public static final Level EJB_31_LEVEL=Level.SEVERE;
	/**
	 * A help screen assembled from StringUtil.lineSeparator pieces like EJB_13_MSG, whose compile
	 * entry takes the appcompiler arguments described here. The option list explains -client,
	 * -keep and -jspmap. The ex> lines cover a directory, an .ear, a .jar and a .war input. Like
	 * EJB_13_MSG it has no slot.
	 */
	public static final String EJB_31_MSG="Application Compiler command" + StringUtil.lineSeparator
			+ " : make EJB stub classes, jsp servlets and webservice endpoint for application"
			+ StringUtil.lineSeparator + StringUtil.lineSeparator
			+ "usage : appcompiler [|-client client_view_path] " + "[|-keep] [|-jspmap]"
			+ StringUtil.lineSeparator + "        [|-ejb-jar ejb-jar.xml_path] "
			+ "[|-jeus-ejb-dd jeus-ejb-dd.xml_path]" + StringUtil.lineSeparator
			+ "        [ear_file_name_or_directory_name | archive_file_name_or_directory_name]"
			+ StringUtil.lineSeparator + StringUtil.lineSeparator + "  option> "
			+ StringUtil.lineSeparator + "    -client : specify client view path. <client-view-path>.jar file which contains"
			+ StringUtil.lineSeparator + "              stub files will be generated. If this is empty, stub files will be"
			+ StringUtil.lineSeparator + "              added to the module jar file."
			+ StringUtil.lineSeparator + "              This option is only used for EJB standalone module."
			+ StringUtil.lineSeparator + "    -keep   : keep generated stub sources to the client view path or jar file"
			+ StringUtil.lineSeparator + "    -jspmap : generate servlet-mapping table (jeus_jspmap.xml)"
			+ StringUtil.lineSeparator + StringUtil.lineSeparator
			+ "    ex> appcompiler app -> generate EJB stub files, jsp servlets "
			+ StringUtil.lineSeparator + "        " + "and webservice endpoints for the ear application in the app directory"
			+ StringUtil.lineSeparator + "    ex> appcompiler app.ear -> generate EJB stub files, jsp servlets "
			+ StringUtil.lineSeparator + "        and webservice endpoints for the ear application"
			+ StringUtil.lineSeparator
			+ "    ex> appcompiler standalone.jar -> generate EJB stub files " + StringUtil.lineSeparator
			+ "        and webservice endpoints for the standalone.jar file" + StringUtil.lineSeparator
			+ "    ex> appcompiler standalone.war -> generate jsp servlets" + StringUtil.lineSeparator
			+ "        and webservice endpoints for the standalone.war file" + StringUtil.lineSeparator;

	public static int EJB_32;
	public static final Level EJB_32_LEVEL=Level.FINE;
	/**
	 * FINE ranks below INFO in java.util.logging's order (SEVERE, WARNING, INFO, CONFIG, FINE,
	 * FINER, FINEST). A logger or handler left at INFO therefore drops this record.
	 */
	public static final String EJB_32_MSG="Target file : {0}";

	public static int EJB_34;
	public static final Level EJB_34_LEVEL=Level.SEVERE;
	/**
	 * {0} receives the rejected interval. The text asks for a value greater than 0, so 0 itself
	 * fails too: an interval of 0 renders as "The auto deploy interval should be greater than 0 :
	 * 0".
	 */
	public static final String EJB_34_MSG="The auto deploy interval should be "
			+ "greater than 0 : {0}";

	public static int EJB_35;
	public static final Level EJB_35_LEVEL=Level.WARNING;
	/**
	 * WARNING sits one step below SEVERE. The text has no slot, so it cannot say which wait was
	 * interrupted.
	 */
	public static final String EJB_35_MSG="Acquiring semaphore interruptted";

	/**
	 * EJB_36 to EJB_40 are FINEST traces, each a label followed by {0}. FINEST is the lowest
	 * standard level, so these appear only when both the logger and its handler accept FINEST or
	 * ALL.
	 */
	public static int EJB_36;
	public static final Level EJB_36_LEVEL=Level.FINEST;
	/**
	 * A true flag renders as "isKeepGenerated : true"; EJB_37_MSG and EJB_40_MSG follow the same
	 * label-colon-value pattern.
	 */
	public static final String EJB_36_MSG="isKeepGenerated : {0}";

	public static int EJB_37;
	public static final Level EJB_37_LEVEL=Level.FINEST;
	public static final String EJB_37_MSG="isEarApp : {0}";

	public static int EJB_38;
	public static final Level EJB_38_LEVEL=Level.FINEST;
	/**
	 * The path goes into {0} unchanged. An empty path leaves the line ending in "path : ".
	 */
	public static final String EJB_38_MSG="ejb-jar.xml path : {0}";

	public static int EJB_39;
	public static final Level EJB_39_LEVEL=Level.FINEST;
	public static final String EJB_39_MSG="jeus-ejb-dd.xml path : {0}";

	public static int EJB_40;
	public static final Level EJB_40_LEVEL=Level.FINEST;
	public static final String EJB_40_MSG="isExploded : {0}";

	public static int EJB_41;
	public static final Level EJB_41_LEVEL=Level.SEVERE;
	/**
	 * Takes the looked-up name in {0}. EJB_43_MSG says the same without a slot, for cases where no
	 * name is at hand.
	 */
	public static final String EJB_41_MSG="there is no bean corresponding to the {0}";

	public static int EJB_42;
	public static final Level EJB_42_LEVEL=Level.SEVERE;
	/**
	 * Has no slot, so the module that was asked for cannot appear in this text.
	 */
	public static final String EJB_42_MSG="there is no module corresponding to the request";

	public static int EJB_43;
	public static final Level EJB_43_LEVEL=Level.SEVERE;
	public static final String EJB_43_MSG="there is no bean corresponding to the request";

	public static int EJB_44;
	public static final Level EJB_44_LEVEL=Level.FINE;
	/**
	 * The template adds no unit after {0}, so any unit must come with the argument itself. A bare
	 * 250 would print as "elapsed time : 250".
	 */
	public static final String EJB_44_MSG="elapsed time : {0}";

	public static int EJB_45;
	public static final Level EJB_45_LEVEL=Level.WARNING;
	/**
	 * Plural and slot-less. EJB_46_MSG is the per-directory form that names the path in {0}.
	 */
	public static final String EJB_45_MSG="Failed to delete temporary directories";

	public static int EJB_46;
	public static final Level EJB_46_LEVEL=Level.WARNING;
	public static final String EJB_46_MSG="failed to delete temporary directory : {0}";

	public static int EJB_47;
	public static final Level EJB_47_LEVEL=Level.WARNING;
	public static final String EJB_47_MSG="failed to close ear archive";

	public static int EJB_48;
	public static final Level EJB_48_LEVEL=Level.SEVERE;
	/**
	 * Ends with a space and has no slot, so any target must be appended after it. Appending
	 * hello.jar yields "failed to compile hello.jar".
	 */
	public static final String EJB_48_MSG="failed to compile ";

	public static int EJB_49;
	public static final Level EJB_49_LEVEL=Level.SEVERE;
	public static final String EJB_49_MSG="name of application file or directory is omitted";

	public static int EJB_50;
	public static final Level EJB_50_LEVEL=Level.SEVERE;
	/**
	 * Ends with a space and pairs in wording with EJB_51_MSG, which starts with one. Joining
	 * "filename ", a name such as app.ear and " does not exist" gives "filename app.ear does not
	 * exist".
	 */
	public static final String EJB_50_MSG="filename ";

	public static int EJB_51;
	public static final Level EJB_51_LEVEL=Level.SEVERE;
	/**
	 * The leading space only reads right when this text follows a name directly. On its own it
	 * prints with a space before "does".
	 */
	public static final String EJB_51_MSG=" does not exist";

	public static int EJB_52;
	public static final Level EJB_52_LEVEL=Level.SEVERE;
	/**
	 * Has no slot and speaks of "this ClassCastException", so the text only makes sense when
	 * reported together with that exception.
	 */
	public static final String EJB_52_MSG="for appcompiler, DO NOT use classpath "
			+ "except bootstrap.jar to aviod this ClassCastException";

	/**
	 * Starts the name table. Each bare _NNNN constant holds a simple class name without package.
	 * The _NNNN_MM constants after it, up to the next bare one, hold method names of that class.
	 * The grouping exists only in the identifiers; no code links a method entry to its class
	 * field.
	 */
	public static final String _1000="EJBContextImpl";

	/**
	 * <init> is the name the JVM gives constructors, so an entry with this value stands for the
	 * class's constructor, not for a method called init.
	 */
	public static final String _1000_01="<init>";
	public static final String _1000_02="setEJBObject";
	public static final String _1000_03="setContainer";
	public static final String _1000_04="getCallerIdentity";
	public static final String _1000_05="getCallerPrincipal";
	public static final String _1000_06="getEJBHome";
	public static final String _1000_07="getEJBLocalHome";
	public static final String _1000_08="getEnvironment";
	public static final String _1000_09="getRollbackOnly";
	public static final String _1000_10="getUserTransaction";
	public static final String _1000_11="isCallerInRole";
	public static final String _1000_12="setRollbackOnly";
	public static final String _1000_13="getContainer";
	public static final String _1000_14="checkTimerServiceMethodAccess";
	public static final String _1000_15="getTimerService";
	/**
	 * Twenty entries follow, _1100_01 to _1100_20 with no gap, so the next method added to this
	 * group would take _1100_21.
	 */
	public static final String _1100="EntityContextImpl";

	public static final String _1100_01="<init>";
	public static final String _1100_02="getEJBObject";
	public static final String _1100_03="getEJBLocalObject";
	public static final String _1100_04="getPrimaryKey";
	public static final String _1100_05="getCallerPrincipal";
	public static final String _1100_06="isCallerInRole";
	public static final String _1100_07="isModified";
	public static final String _1100_08="setIsModified";
	public static final String _1100_09="getLastAccessTime";
	public static final String _1100_10="setLastAccessTime";
	public static final String _1100_11="isInvoking";
	public static final String _1100_12="setIsInvoking";
	public static final String _1100_13="resetIsInvoking";
	public static final String _1100_14="getUserTransaction";
	public static final String _1100_15="setCommitting";
	public static final String _1100_16="isCommitting";
	public static final String _1100_17="setPrimaryKey";
	public static final String _1100_18="getIdentity";
	public static final String _1100_19="isSame";
	public static final String _1100_20="isTimerServiceNotAvailable";
	/**
	 * Several values here, such as getRollbackOnly and getUserTransaction, also appear under
	 * _1000. Only the key prefix tells which class an entry belongs to.
	 */
	public static final String _1200="MessageDrivenContextImpl";

	public static final String _1200_01="<init>";
	public static final String _1200_02="setSession";
	public static final String _1200_03="getSession";
	public static final String _1200_04="getRollbackOnly";
	public static final String _1200_05="setRollbackOnly";
	public static final String _1200_06="isTimerServiceNotAvailable";
	public static final String _1200_07="getUserTransaction";
	public static final String _1200_08="getEJBHome";
	public static final String _1200_09="getCallerPrincipal";
	public static final String _1200_10="isCallerInRole";
	public static final String _1200_11="setServerSession";
	public static final String _1200_12="getServerSession";
	public static final String _1250="SessionContextImpl";

	public static final String _1250_01="<init>";
	public static final String _1250_02="getEJBObject";
	public static final String _1250_03="getMessageContext";
	public static final String _1250_04="getEJBLocalObject";
	public static final String _1250_05="getCallerPrincipal";
	public static final String _1250_06="isCallerInRole";
	public static final String _1250_07="getRollbackOnly";
	public static final String _1250_08="setRollbackOnly";
	public static final String _1250_09="isTimerServiceNotAvailable";
	public static final String _1250_10="getUserTransaction";
	/**
	 * Has no <init> entry, unlike the groups before it, so no constructor name is listed for this
	 * class. Its six methods pair as write/read for EJBObject, EJBHome and Stub.
	 */
	public static final String _1350="HandleDelegateImpl";

	public static final String _1350_01="writeEJBObject";
	public static final String _1350_02="readEJBObject";
	public static final String _1350_03="writeEJBHome";
	public static final String _1350_04="readEJBHome";
	public static final String _1350_05="writeStub";
	public static final String _1350_06="readStub";
	/**
	 * Like _1350 this group starts straight with methods and lists no constructor.
	 */
	public static final String _1400="EJBEntityMObjectImpl";

	public static final String _1400_01="setContext";
	public static final String _1400_02="passivateContext";
	public static final String _1400_03="isDiamondCase";
	public static final String _1400_04="setContextWithTx";
	public static final String _1400_05="checkContext";
	public static final String _1400_06="disconnectContext";
	public static final String _1400_07="inTx";
	public static final String _1400_08="setTransaction";
	/**
	 * Values such as getPrimaryKey and __getPrimaryKey, or isIdentical and __isIdentical, are
	 * distinct strings under distinct keys. A lookup must match the exact spelling, underscores
	 * included.
	 */
	public static final String _1450="EJBEntityObjectImpl";

	public static final String _1450_01="isDiamondCase";
	public static final String _1450_02="isCreatedInTx";
	public static final String _1450_03="setCreatedInTx";
	public static final String _1450_04="setKey";
	public static final String _1450_05="isIdentified";
	public static final String _1450_06="initialize";
	public static final String _1450_07="setPrimaryKey";
	public static final String _1450_08="getPrimaryKey";
	public static final String _1450_09="__getPrimaryKey";
	public static final String _1450_10="isIdentical";
	public static final String _1450_11="__isIdentical";
	public static final String _1450_12="getRMIHandle";
	public static final String _1450_13="getIIOPHandle";
	public static final String _1450_14="waitLock";
	public static final String _1450_15="notifyLock";
	public static final String _1450_16="isWaiting";
	public static final String _1450_17="getIdentity";
	public static final String _1450_18="isSame";
	public static final String _1450_19="isUnexported";
	public static final String _1450_20="setUnexported";
	public static final String _1450_21="isCreateException";
	public static final String _1450_22="setCreateException";
	/**
	 * The value of _1550_06 matches _1000_03 exactly. Equal strings across groups are separate
	 * fields, and comparing values cannot show which class an entry came from.
	 */
	public static final String _1550="EJBHomeImpl";

	public static final String _1550_01="getRMIStub";
	public static final String _1550_02="getIIOPStub";
	public static final String _1550_03="writeReplace";
	public static final String _1550_04="export";
	public static final String _1550_05="unexport";
	public static final String _1550_06="setContainer";
	public static final String _1550_07="getContainer";
	public static final String _1550_08="setEJBLocalHomeImpl";
	public static final String _1550_09="getEJBMetaData";
	public static final String _1550_10="getHomeHandle";
	public static final String _1550_11="findWithInstantQL";
	public static final String _1550_12="__findWithInstantQL";
	public static final String _1550_13="setRemoteEJBHome";
	public static final String _1550_14="getRemoteEJBHome";
	/**
	 * All four values begin with an underscore or get, and none is a constructor. The group ends
	 * at _1650_04.
	 */
	public static final String _1650="EJBLocalObjectImpl";

	public static final String _1650_01="_createRelation";
	public static final String _1650_02="getFieldAccessorBean";
	public static final String _1650_03="_removeRelation";
	public static final String _1650_04="_getRelation";
	public static final String _1700="EJBMessageDrivenObjectImpl";

	public static final String _1700_01="<init>";
	public static final String _1700_02="onMessage";
	public static final String _1700_03="getEjbContext";
	/**
	 * The longest run before _2650, with thirty-one entries, _1750_01 to _1750_31, and no gaps.
	 */
	public static final String _1750="EJBObjectImpl";

	public static final String _1750_01="getEJBLocalObjectImpl";
	public static final String _1750_02="getRMIStub";
	public static final String _1750_03="getIIOPStub";
	public static final String _1750_04="unexport";
	public static final String _1750_05="writeReplace";
	public static final String _1750_06="setContainer";
	public static final String _1750_07="getContainer";
	public static final String _1750_08="setContext";
	public static final String _1750_09="getContext";
	public static final String _1750_10="disconnectContext";
	public static final String _1750_11="checkContext";
	public static final String _1750_12="getEJBHome";
	public static final String _1750_13="innerRemove";
	public static final String _1750_14="getHandle";
	public static final String _1750_15="__getEJBLocalHome";
	public static final String _1750_16="getBean";
	public static final String _1750_17="isPassivated";
	public static final String _1750_18="isRemoved";
	public static final String _1750_19="setIsRemoved";
	public static final String _1750_20="getLastAccessTime";
	public static final String _1750_21="setLastAccessTime";
	public static final String _1750_22="isInvoking";
	public static final String _1750_23="setIsInvoking";
	public static final String _1750_24="resetIsInvoking";
	public static final String _1750_25="getTransaction";
	public static final String _1750_26="setTransaction";
	public static final String _1750_27="inTx";
	public static final String _1750_28="setCommitting";
	public static final String _1750_29="isCommitting";
	public static final String _1750_30="setInContainerMethod";
	public static final String _1750_31="clearInContainerMethod";
	/**
	 * Includes equals, a java.lang.Object method, listed here like any other name of the class.
	 */
	public static final String _1900="EJBStatefulSessionObjectImpl";

	public static final String _1900_01="setKey";
	public static final String _1900_02="getInstanceKey";
	public static final String _1900_03="setInstanceKey";
	public static final String _1900_04="equals";
	public static final String _1900_05="getPrimaryKey";
	public static final String _1900_06="__getPrimaryKey";
	public static final String _1900_07="isIdentical";
	public static final String _1900_08="__isIdentical";
	public static final String _1900_09="getRMIHandle";
	public static final String _1900_10="getIIOPHandle";
	public static final String _1900_11="getIdentity";
	public static final String _1900_12="isSame";
	public static final String _1950="EJBStatelessSessionObjectImpl";

	public static final String _1950_01="getPrimaryKey";
	public static final String _1950_02="__getPrimaryKey";
	public static final String _1950_03="isIdentical";
	public static final String _1950_04="__isIdentical";
	public static final String _1950_05="getRMIHandle";
	public static final String _1950_06="getIIOPHandle";
	/**
	 * Its six entries match _2150 value for value and in the same suffix order. A name found at
	 * _2000_NN therefore sits at _2150_NN as well.
	 */
	public static final String _2000="IIOPEJBMetaDataImpl";

	public static final String _2000_01="<init>";
	public static final String _2000_02="getHomeInterfaceClass";
	public static final String _2000_03="getRemoteInterfaceClass";
	public static final String _2000_04="getEJBHome";
	public static final String _2000_05="getPrimaryKeyClass";
	public static final String _2000_06="innerGetEJBHome";
	/**
	 * Lists getObj, which the similar _2200 group does not. The two handle groups therefore share
	 * getEJBObject under different suffixes: _02 here is getObj and _03 is getEJBObject, whereas
	 * _2200_02 is getEJBObject.
	 */
	public static final String _2050="IIOPHandleImpl";

	public static final String _2050_01="<init>";
	public static final String _2050_02="getObj";
	public static final String _2050_03="getEJBObject";
	public static final String _2100="IIOPHomeHandleImpl";

	public static final String _2100_01="<init>";
	public static final String _2100_02="getEJBHome";
	/**
	 * Mirrors _2000: <init>, getHomeInterfaceClass, getRemoteInterfaceClass, getEJBHome,
	 * getPrimaryKeyClass and innerGetEJBHome in the same order.
	 */
	public static final String _2150="RMIEJBMetaDataImpl";

	public static final String _2150_01="<init>";
	public static final String _2150_02="getHomeInterfaceClass";
	public static final String _2150_03="getRemoteInterfaceClass";
	public static final String _2150_04="getEJBHome";
	public static final String _2150_05="getPrimaryKeyClass";
	public static final String _2150_06="innerGetEJBHome";
	public static final String _2200="RMIHandleImpl";

	public static final String _2200_01="<init>";
	public static final String _2200_02="getEJBObject";
	/**
	 * Matches _2100 entry for entry: <init> at _01 and getEJBHome at _02.
	 */
	public static final String _2250="RMIHomeHandleImpl";

	public static final String _2250_01="<init>";
	public static final String _2250_02="getEJBHome";
	public static final String _2300="TimerHandleImpl";

	public static final String _2300_01="<init>";
	public static final String _2300_02="getTimer";
	public static final String _2350="TimerImpl";

	public static final String _2350_01="<init>";
	public static final String _2350_02="cancel";
	public static final String _2350_03="getTimeRemaining";
	public static final String _2350_04="getNextTimeout";
	public static final String _2350_05="getInfo";
	public static final String _2350_06="getHandle";
	public static final String _2400="TimerServiceImpl";

	public static final String _2400_01="<init>";
	public static final String _2400_02="createTimer";
	public static final String _2400_03="getTimers";
	public static final String _2400_04="getPrimaryKey";
	/**
	 * One of the groups with a single entry. _2500, _3650 and others have one entry each too.
	 */
	public static final String _2450="EJBSourceGenerator";

	public static final String _2450_01="generateCMPBaseClass";
	public static final String _2500="EJBMessageEndpointFactory";

	public static final String _2500_01="createMessageEndpointFactory";
	public static final String _2550="BMEntityContainer";

	public static final String _2550_01="<init>";
	public static final String _2550_02="setContextStatus";
	public static final String _2550_03="registerEJBBean";
	public static final String _2550_04="isReentrantNotAvailable";
	public static final String _2550_05="setTxToObject";
	public static final String _2550_06="handleObjectAfterInvokeHome";
	public static final String _2550_07="getEJBObjectsOf";
	public static final String _2550_08="processExceptionInClientTx";
	public static final String _2550_09="setContextToRequest";
	public static final String _2600="ClassLoaderStacks";

	public static final String _2600_01="update";
	public static final String _2600_02="restore";
	/**
	 * cmEJBPostLoad appears under both _2650_25 and _2650_31, so the value alone cannot tell which
	 * of the two entries was meant. isReentrantNotAvailable, setTxToObject and
	 * processExceptionInClientTx repeat names from _2550.
	 */
	public static final String _2650="CMEntityContainer";

	public static final String _2650_01="<init>";
	public static final String _2650_02="makePersistentLayer";
	public static final String _2650_03="initializeDBInformation";
	public static final String _2650_04="readEJBDBInfo";
	public static final String _2650_05="getEngineType";
	public static final String _2650_06="isLocalIntfForManagement";
	public static final String _2650_07="getCMPVersion";
	public static final String _2650_08="beforeExportHome";
	public static final String _2650_09="afterGetEJBObjectImpl";
	public static final String _2650_10="registerEJBBean";
	public static final String _2650_11="undeployPerContainer";
	public static final String _2650_12="isReentrantNotAvailable";
	public static final String _2650_13="setTxToObject";
	public static final String _2650_14="initCMFields";
	public static final String _2650_15="handleObjectAfterInvokeHome";
	public static final String _2650_16="findEntities";
	public static final String _2650_17="findByPrimaryKeys";
	public static final String _2650_18="processExceptionInClientTx";
	public static final String _2650_19="processExceptionInNullTx";
	public static final String _2650_20="createTable";
	public static final String _2650_21="closeConnection";
	public static final String _2650_22="deleteTable";
	public static final String _2650_23="checkTable";
	public static final String _2650_24="getAllEntities";
	public static final String _2650_25="cmEJBPostLoad";
	public static final String _2650_26="cmEJBCreate";
	public static final String _2650_27="getPrimaryKey";
	public static final String _2650_28="getConnection";
	public static final String _2650_29="cmEJBRemove";
	public static final String _2650_30="cmEJBLoad";
	public static final String _2650_31="cmEJBPostLoad";
	public static final String _2650_32="cmEJBStore";
	public static final String _2650_33="cmEJBActivate";
	public static final String _2650_34="setContextStatus";
	public static final String _2650_35="cmEJBSelect";
	public static final String _2650_36="findWithInstantQL";
	public static final String _2650_37="setContextToRequest";
	/**
	 * Forty-seven entries, _2850_01 to _2850_47, with no gaps. The values are kept exactly as
	 * spelled, so a lookup by name must use the same spelling.
	 */
	public static final String _2850="Container";

	public static final String _2850_01="<init>";
	public static final String _2850_02="initPOA";
	public static final String _2850_03="initEJBBeanInfo";
	public static final String _2850_04="initEJBHomeInfo";
	public static final String _2850_05="getExportURL";
	public static final String _2850_06="initEJBObjectInfo";
	public static final String _2850_07="getIIOPStub";
	public static final String _2850_08="registerEnviroments";
	public static final String _2850_09="bindResourceEnvRef";
	public static final String _2850_10="bindMessageDestinationRef";
	public static final String _2850_11="bindResourceRef";
	public static final String _2850_12="bindEjbRef";
	public static final String _2850_13="bindEjbLocalRef";
	public static final String _2850_14="bindEnvEntry";
	public static final String _2850_15="bindServiceRef";
	public static final String _2850_16="unregisterEnvironments";
	public static final String _2850_17="registerSecurities";
	public static final String _2850_18="setRunAsName";
	public static final String _2850_19="registerEJBHome";
	public static final String _2850_20="setEJBServer";
	public static final String _2850_21="getContainerName";
	public static final String _2850_22="getModuledBeanName";
	public static final String _2850_23="suspend";
	public static final String _2850_24="resume";
	public static final String _2850_25="startService";
	public static final String _2850_26="initDurableTimers";
	public static final String _2850_27="getEJBHome";
	public static final String _2850_28="getEJBLocalHome";
	public static final String _2850_29="getEJBMetaData";
	public static final String _2850_30="getHomeHandle";
	public static final String _2850_31="getContainerInfo";
	public static final String _2850_32="undeploy";
	public static final String _2850_33="isUndeployed";
	public static final String _2850_34="isIIOP";
	public static final String _2850_35="isLocalInvocationOptimized";
	public static final String _2850_36="getEJBLocalObjectStub";
	public static final String _2850_37="initializeMetaData";
	public static final String _2850_38="getModuleName";
	public static final String _2850_39="getSecurityPolicyID";
	public static final String _2850_40="getBeanName";
	public static final String _2850_41="addTimerId";
	public static final String _2850_42="getTimerIds";
	public static final String _2850_43="remove";
	public static final String _2850_44="destoryTimers";
	public static final String _2850_45="invokeEJBTimeout";
	public static final String _2850_46="getDurableTimerSetting";
	public static final String _2850_47="getContextMap";
	public static final String _3150="EntityCache";

	public static final String _3150_01="<init>";
	public static final String _3150_02="remove";
	public static final String _3150_03="rearrangeCache";
	public static final String _3150_04="clearEJBBean";
	/**
	 * The suffixes jump from _3200_35 to _3200_38. disconnectEJBBean (_21 and _33) and
	 * afterCompletion (_38 and _42) each appear twice, so neither the suffixes nor the values form
	 * a dense one-to-one list.
	 */
	public static final String _3200="EntityContainer";

	public static final String _3200_01="<init>";
	public static final String _3200_02="initializePool";
	public static final String _3200_03="loadPkeyClass";
	public static final String _3200_04="startService";
	public static final String _3200_05="internalCreateEJBObject";
	public static final String _3200_06="internalCreateEJBBean";
	public static final String _3200_07="getEJBObjectInstance";
	public static final String _3200_08="getInitializedObject";
	public static final String _3200_09="connectObjectWithNewContext";
	public static final String _3200_10="getEJBObjectWithPkey";
	public static final String _3200_11="internalRegisterEJBBean";
	public static final String _3200_12="undeploy";
	public static final String _3200_13="preTxFilter";
	public static final String _3200_14="preCheckOTSTx";
	public static final String _3200_15="preInvokeTx";
	public static final String _3200_16="ejbLoad";
	public static final String _3200_17="preInvoke";
	public static final String _3200_18="throwMappedException";
	public static final String _3200_19="restoreResources";
	public static final String _3200_20="removeEJBBean";
	public static final String _3200_21="disconnectEJBBean";
	public static final String _3200_22="callUnsetEntityContext";
	public static final String _3200_23="removeWithPrimaryKey";
	public static final String _3200_24="destroyInstance";
	public static final String _3200_25="getEJBObjectOfInternal";
	public static final String _3200_26="checkValidObjectImpl";
	public static final String _3200_27="connectContext";
	public static final String _3200_28="callEjbActivate";
	public static final String _3200_29="passivateEJB";
	public static final String _3200_30="callEjbPassivate";
	public static final String _3200_31="passivateEJBs";
	public static final String _3200_32="passivator";
	public static final String _3200_33="disconnectEJBBean";
	public static final String _3200_34="getContainerInfo";
	public static final String _3200_35="beforeStatistic";
	public static final String _3200_38="afterCompletion";
	public static final String _3200_39="releaseSingleObject";
	public static final String _3200_40="postInvokeTx";
	public static final String _3200_41="postTxFilter";
	public static final String _3200_42="afterCompletion";
	public static final String _3200_43="postInvoke";
	public static final String _3200_44="preInvokeHome";
	public static final String _3200_45="postInvokeHome";
	public static final String _3200_46="beforeCompletion";
	public static final String _3200_47="initInvokeTimer";
	public static final String _3200_48="timeoutMethodInvoke";
	public static final String _3200_49="throwException";
	public static final String _3650="EntitySessionManager";

	public static final String _3650_01="<init>";
	/**
	 * store, load and remove sit at _02, _03 and _04 both here and in _3750. Only the _01 entry
	 * differs: makeDBFile here, <init> there.
	 */
	public static final String _3700="LocalFileDB";

	public static final String _3700_01="makeDBFile";
	public static final String _3700_02="store";
	public static final String _3700_03="load";
	public static final String _3700_04="remove";
	public static final String _3750="RemoteFileDB";

	public static final String _3750_01="<init>";
	public static final String _3750_02="store";
	public static final String _3750_03="load";
	public static final String _3750_04="remove";
	public static final String _3800="InstantRecycler";

	public static final String _3800_01="<init>";
	public static final String _3800_02="putObject";
	public static final String _3800_03="putObjectAtInit";
	public static final String _3800_04="getObject";
	public static final String _3800_05="checkCleared";
	public static final String _3800_06="removeOneElement";
	public static final String _3800_07="clear";
	public static final String _3850="MDServerSessionPoolImpl";

	public static final String _3850_01="getServerSession";
	public static final String _3900="MDServerSessionThread";

	public static final String _3900_01="run";
	/**
	 * preInvokeTx is listed twice, at _3950_12 and _3950_20, and the group runs to _3950_27
	 * without gaps.
	 */
	public static final String _3950="MessageDrivenContainer";

	public static final String _3950_01="<init>";
	public static final String _3950_02="initMessageListenerInfo";
	public static final String _3950_03="getTxAttr";
	public static final String _3950_04="startService";
	public static final String _3950_05="activateEndpoint";
	public static final String _3950_06="initializeConnection";
	public static final String _3950_07="createServerSessionPool";
	public static final String _3950_08="createServerSession";
	public static final String _3950_09="createEJBBean";
	public static final String _3950_10="undeploy";
	public static final String _3950_11="preInvoke";
	public static final String _3950_12="preInvokeTx";
	public static final String _3950_13="postInvoke";
	public static final String _3950_14="leaveUserLog";
	public static final String _3950_15="passivator";
	public static final String _3950_16="getContainerInfo";
	public static final String _3950_17="beforeStatistic";
	public static final String _3950_18="preTxFilter";
	public static final String _3950_19="beforeDelivery";
	public static final String _3950_20="preInvokeTx";
	public static final String _3950_21="postInvokeTx";
	public static final String _3950_22="postTxFilter";
	public static final String _3950_23="initInvokeTimer";
	public static final String _3950_24="timeoutMethodInvoke";
	public static final String _3950_25="isTransactedMethod";
	public static final String _3950_26="getTxAttrForMethod";
	public static final String _3950_27="afterDelivery";
	public static final String _4150="RelationManager";

	public static final String _4150_01="<init>";
	public static final String _4150_02="setContainer";
	public static final String _4150_03="createRelationFromPair";
	public static final String _4150_04="removeRelationFromPair";
	public static final String _4150_05="addRelation";
	public static final String _4150_06="removeRelation";
	public static final String _4150_07="manageRelation";
	public static final String _4150_08="checkIllegalArgument";
	public static final String _4150_09="removeRelations";
	public static final String _4150_10="getFieldValuesForCascadeRemove";
	public static final String _4150_11="cascadeRemove";
	/**
	 * The suffixes go from _4200_03 straight to _4200_06. processExceptionInNullTx (_12 and _15)
	 * and postInvokeTx (_11 and _18) each appear twice.
	 */
	public static final String _4200="SessionContainer";

	public static final String _4200_01="<init>";
	public static final String _4200_02="preCheckOTSTx";
	public static final String _4200_03="preTxFilter";
	public static final String _4200_06="throwMappedException";
	public static final String _4200_07="startService";
	public static final String _4200_08="internalCreateEJBBean";
	public static final String _4200_09="undeploy";
	public static final String _4200_10="preInvoke";
	public static final String _4200_11="postInvokeTx";
	public static final String _4200_12="processExceptionInNullTx";
	public static final String _4200_13="restoreResource";
	public static final String _4200_14="processExceptionInClientTx";
	public static final String _4200_15="processExceptionInNullTx";
	public static final String _4200_16="postTxFilter";
	public static final String _4200_17="postInvoke";
	public static final String _4200_18="postInvokeTx";
	public static final String _4350="SessionManager";

	public static final String _4350_01="removeCurrent";
	/**
	 * reuseContext appears at both _4400_17 and _4400_19. The seven preTxFilter entries from _27
	 * to _33 are distinct names.
	 */
	public static final String _4400="StatefulSessionContainer";

	public static final String _4400_01="<init>";
	public static final String _4400_02="initializePool";
	public static final String _4400_03="initializeFileDB";
	public static final String _4400_04="initializeSessionID";
	public static final String _4400_05="internalCreateEJBObject";
	public static final String _4400_06="getEJBObjectInstance";
	public static final String _4400_07="getInitializedObject";
	public static final String _4400_08="undeploy";
	public static final String _4400_09="prepareProcessingRequest";
	public static final String _4400_10="finishProcessingRequest";
	public static final String _4400_11="preInvokeHome";
	public static final String _4400_12="postInvokeHome";
	public static final String _4400_13="findByInstanceKey";
	public static final String _4400_14="removeWithInstanceKey";
	public static final String _4400_15="removeEJBBean";
	public static final String _4400_16="restoreResource";
	public static final String _4400_17="reuseContext";
	public static final String _4400_18="internalRemoveEJBBean";
	public static final String _4400_19="reuseContext";
	public static final String _4400_20="connectContext";
	public static final String _4400_21="passivator";
	public static final String _4400_22="passivateEJB";
	public static final String _4400_23="getContainerInfo";
	public static final String _4400_24="beforeStatistic";
	public static final String _4400_25="preCheckRemoveTx";
	public static final String _4400_26="prevTx";
	public static final String _4400_27="preTxFilterBeanManaged";
	public static final String _4400_28="preTxFilterNever";
	public static final String _4400_29="preTxFilterMandatory";
	public static final String _4400_30="preTxFilterRequiresNew";
	public static final String _4400_31="preTxFilterSuports";
	public static final String _4400_32="preTxFilterRequired";
	public static final String _4400_33="preTxFilterNotSupported";
	public static final String _4400_34="preInvokeTx";
	public static final String _4400_35="postHandleTx";
	public static final String _4400_36="beforeCompletion";
	public static final String _4400_37="afterCompletion";
	public static final String _4400_38="initInvokeTimer";
	public static final String _4400_39="timeoutMethodInvoke";
	public static final String _4400_40="createPoolElement";
	/**
	 * Shares several values with _4400, such as prepareProcessingRequest, finishProcessingRequest,
	 * preTxFilterBeanManaged and postHandleTx, but under different suffixes, so suffixes cannot be
	 * carried from one container group to the other.
	 */
	public static final String _4650="StatelessSessionContainer";

	public static final String _4650_01="<init>";
	public static final String _4650_02="initEJBEndpointInfo";
	public static final String _4650_03="initializePool";
	public static final String _4650_04="createEJB";
	public static final String _4650_05="callEjbCreate";
	public static final String _4650_06="getEJBObjectInstance";
	public static final String _4650_07="undeploy";
	public static final String _4650_08="prepareProcessingRequest";
	public static final String _4650_09="preInvokeTx";
	public static final String _4650_10="finishProcessingRequest";
	public static final String _4650_11="passivator";
	public static final String _4650_12="preTxFilterBeanManaged";
	public static final String _4650_13="postHandleTx";
	public static final String _4650_14="initInvokeTimer";
	public static final String _4650_15="timeoutMethodInvoke";
	public static final String _4650_16="beforeRemove";
	/**
	 * createTimer appears twice, at _4750_11 and _4750_20. The table holds one key per entry, not
	 * one per name.
	 */
	public static final String _4750="TimerContainer";

	public static final String _4750_01="<init>";
	public static final String _4750_02="deployTimerBean";
	public static final String _4750_03="setTimerBeanDDFile";
	public static final String _4750_04="destroyTimers";
	public static final String _4750_05="scheduleTask";
	public static final String _4750_06="cancelTimer";
	public static final String _4750_07="cancelTask";
	public static final String _4750_08="getInfo";
	public static final String _4750_09="expungeTimer";
	public static final String _4750_10="calcNextFixedRateExpiration";
	public static final String _4750_11="createTimer";
	public static final String _4750_12="getTimerIds";
	public static final String _4750_13="getNextTimeout";
	public static final String _4750_14="deliverTimeout";
	public static final String _4750_15="tryRedeliverTimeout";
	public static final String _4750_16="prepareNextPeriodicTimeout";
	public static final String _4750_17="timerExists";
	public static final String _4750_18="setLastExpiration";
	public static final String _4750_19="initDurableTimers";
	public static final String _4750_20="createTimer";
	public static final String _4900="ActiveManager";

	public static final String _4900_01="run";
	public static final String _4900_02="restart";
	public static final String _4950="EJBModule";

	public static final String _4950_01="startService";
	public static final String _4950_02="resume";
	public static final String _4950_03="suspend";
	public static final String _4950_04="passivate";
	public static final String _5000="EJBORBManager";

	public static final String _5000_01="init";
	public static final String _5000_02="createClientORB";
	/**
	 * <init> appears at both _5050_01 and _5050_26, so this group lists two constructor entries.
	 * The group runs without gaps to _5050_29.
	 */
	public static final String _5050="EJBServer";

	public static final String _5050_01="<init>";
	public static final String _5050_02="initEnvironment";
	public static final String _5050_03="convertLoggingType";
	public static final String _5050_04="convertHandlerPropertySetType";
	public static final String _5050_05="getContainer";
	public static final String _5050_06="initRootClassLoader";
	public static final String _5050_07="invokeAppMethod";
	public static final String _5050_08="getClassFromString";
	public static final String _5050_09="getObjectFromString";
	public static final String _5050_10="getArgumentObjectsFromString";
	public static final String _5050_11="getArrayObjectFromString";
	public static final String _5050_12="deploy";
	public static final String _5050_13="checkPrimaryKeyClass";
	public static final String _5050_14="getMethodFullName";
	public static final String _5050_15="suspend";
	public static final String _5050_16="resume";
	public static final String _5050_17="undeploy";
	public static final String _5050_18="reloadWebContainer";
	public static final String _5050_19="undeployContainers";
	public static final String _5050_20="getModuleList";
	public static final String _5050_21="getBeanList";
	public static final String _5050_22="getEJBInfo";
	public static final String _5050_23="down";
	public static final String _5050_24="deployBean";
	public static final String _5050_25="undeployBean";
	public static final String _5050_26="<init>";
	public static final String _5050_27="main";
	public static final String _5050_28="initTimerContainer";
	public static final String _5050_29="exportController";
	public static final String _5300="BeanSchema";

	public static final String _5300_01="sortRelations";
	public static final String _5300_02="setCMRFieldName";
	public static final String _5350="EJBCreatorForCMP20";

	public static final String _5350_01="create";
	public static final String _5400="CMRFieldRW";

	public static final String _5400_01="setPairContainer";
	public static final String _5400_02="read";
	public static final String _5450="EJBCreator";

	public static final String _5450_01="initCreator";
	public static final String _5450_02="createBLOBCLOB";
	public static final String _5500="EJBFinder";

	public static final String _5500_01="checkForPrimaryKeyExistence";
	public static final String _5550="EJBKeyGenerator";

	public static final String _5550_01="<init>";
	public static final String _5550_02="initKeyGenerator";
	public static final String _5550_03="getOracleNextKey";
	public static final String _5550_04="getUserSequenceNextKey";
	public static final String _5550_05="getKeyUpdateAndQuery";
	public static final String _5550_06="getKeyQuery";
	public static final String _5550_07="createDefaultSequenceTable";
	public static final String _5550_08="checkExistSequenceTable";
	public static final String _5550_09="getConnection";
	public static final String _5550_10="releaseResource";
	/**
	 * Twenty-three entries, _5600_01 to _5600_23, with no gaps. The last nine are generate...
	 * names.
	 */
	public static final String _5600="EJBSQLGenerator";

	public static final String _5600_01="<init>";
	public static final String _5600_02="getPkeyFieldInfo";
	public static final String _5600_03="analyzeDataSchema";
	public static final String _5600_04="generateSQLs";
	public static final String _5600_05="initClassInfo";
	public static final String _5600_06="getTableName";
	public static final String _5600_07="removeMark";
	public static final String _5600_08="getEJBBeanCMFields";
	public static final String _5600_09="makeDBColumnName";
	public static final String _5600_10="getJDBCTypesForFields";
	public static final String _5600_11="getPkeyClassFields";
	public static final String _5600_12="getFindMethods";
	public static final String _5600_13="getMethodArgs";
	public static final String _5600_14="checkColumnSharing";
	public static final String _5600_15="generateCreateTableSQL";
	public static final String _5600_16="generateDeleteTableSQL";
	public static final String _5600_17="generateEJBLoadSQL";
	public static final String _5600_18="generateEJBStoreSQL";
	public static final String _5600_19="generateEJBCreateSQL";
	public static final String _5600_20="generateEJBRemoveSQL";
	public static final String _5600_21="generateEJBFindSQLs";
	public static final String _5600_22="generateCachingSQL";
	public static final String _5600_23="generateEJBTableCheckSQL";
	public static final String _5750="EJBStorer";

	public static final String _5750_01="storeBLOBCLOB";
	public static final String _5800="EJBTableChecker";

	public static final String _5800_01="checkExistenceOfTable";
	/**
	 * getTableName here repeats _5600_06's value under a different class prefix.
	 */
	public static final String _5850="ModuleSchema";

	public static final String _5850_01="<init>";
	public static final String _5850_02="generateModuleSchema";
	public static final String _5850_03="initRelationSchema";
	public static final String _5850_04="makeCMRFields";
	public static final String _5850_05="initCMRFieldRW";
	public static final String _5850_06="getTableName";
	public static final String _5950="Cloner";

	public static final String _5950_01="<init>";
	public static final String _5950_02="cloneObject";
	public static final String _6000="EJBRMISocketFactory";

	public static final String _6000_01="<init>";
	public static final String _6050="EJBRootClassLoader";

	public static final String _6050_01="<init>";
	public static final String _6050_02="remove";
	public static final String _6050_03="get";
	public static final String _6050_04="load";
	public static final String _6100="FileUtil";

	public static final String _6100_01="copyFile";
	public static final String _6150="IIOPCompiler";

	public static final String _6150_01="compile";
	public static final String _6200="JavaCompiler";

	public static final String _6200_01="compile";
	public static final String _6250="RemoteThreadManager";

	public static final String _6250_01="getThread";
	public static final String _6300="HandlerThread";

	public static final String _6300_01="resumeNew";
	public static final String _6350="HttpRequestHandler";

	public static final String _6350_01="setSocket";
	public static final String _6350_02="processRequest";
	public static final String _6350_03="innerProcessRequest";
	public static final String _6400="WebLinkManager";

	public static final String _6400_01="<init>";
	public static final String _6400_02="run";
	public static final String _6450="WebServer";

	public static final String _6450_01="<init>";
	public static final String _6450_02="export";
	public static final String _6450_03="unexport";
	/**
	 * The only class-name entry with no _NNNN_MM method names after it. Every other bare _NNNN
	 * constant in the table is followed by at least one.
	 */
	public static final String _6650="JeusRMICompiler";

	static {
		// Java runs static field initializers and static blocks in textual order, so every field
		// above already holds its declared value when ErrorMsgManager.init receives this Class
		// object. A field declared below this block would still hold its default at that call.
		ErrorMsgManager.init(JeusMessage_EJB.class);
	}
}
