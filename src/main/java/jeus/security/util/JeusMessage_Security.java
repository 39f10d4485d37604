/*
 * Defines the Security module's log message catalogue, where each message is a triple sharing one
 * number: an int field _N, a java.util.logging Level _N_LEVEL and a text pattern _N_MSG. Patterns
 * carry positional placeholders such as {0} and {1}, which callers fill with arguments in that
 * order. When the class initializes, the static block passes this class to ErrorMsgManager.init.
 * Java runs static initializers in textual order, so every constant above that block is already
 * set at that point. The int fields are not final and get no value here, so they stay 0 unless
 * assigned elsewhere.
 */
package jeus.security.util;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;
import jeus.util.message.JeusMessage;

public class JeusMessage_Security extends JeusMessage {
	/**
	 * Module label for this catalogue; the numbered fields carry no module name of their own, so
	 * this string is what ties them to Security.
	 */
	public static final String moduleName = "Security";

	/**
	 * Declared without an initializer, so it starts at 0; being non-final it can be changed at
	 * runtime, unlike the Level and text constants beside it.
	 */
	public static int _1;

	/**
	 * FINE keeps per-connection traces such as messages 1 and 2 out of default java.util.logging
	 * output, whose root threshold is INFO.
	 */
	public static final Level _1_LEVEL = Level.FINE;

	/**
	 * {0} is the first argument, here the connection target; the same positional scheme runs
	 * through every _MSG below.
	 */
	public static final String _1_MSG = "New connection to [{0}]";

	public static int _2;

	public static final Level _2_LEVEL = Level.FINE;

	public static final String _2_MSG = "Already connection to [{0}]";

	public static int _3;

	public static final Level _3_LEVEL = Level.INFO;

	/**
	 * Three placeholders in order: two parts of the connection target and the retries left, e.g.
	 * arguments ("h", 1, 2) give "Fail to connection [h:1] retry remains count : 2".
	 */
	public static final String _3_MSG = "Fail to connection [{0}:{1}] retry remains count : {2}";

	public static int _4;

	public static final Level _4_LEVEL = Level.INFO;

	/**
	 * Uses the same two-part target format as message 3, also at INFO.
	 */
	public static final String _4_MSG = "ResurrectionEvent : [{0}:{1}]";

	public static int _5;

	public static final Level _5_LEVEL = Level.FINE;

	public static final String _5_MSG = "Enable Security NIO : {0}";

	/**
	 * Messages 6 through 38 are all INFO with fixed text and no placeholders, so callers pass no
	 * arguments for them.
	 */
	public static int _6;

	public static final Level _6_LEVEL = Level.INFO;

	public static final String _6_MSG = "Check codeSubject Fail";

	public static int _7;

	public static final Level _7_LEVEL = Level.INFO;

	public static final String _7_MSG = "MBean Instance Already Exist";

	public static int _8;

	public static final Level _8_LEVEL = Level.INFO;

	public static final String _8_MSG = "Fail to destroy mbean";

	public static int _9;

	public static final Level _9_LEVEL = Level.INFO;

	public static final String _9_MSG = "Fail to make Subject";

	public static int _10;

	public static final Level _10_LEVEL = Level.INFO;

	public static final String _10_MSG = "Fail to returns the CALLER principal of the EJB";

	public static int _11;

	public static final Level _11_LEVEL = Level.INFO;

	public static final String _11_MSG = "Fail to add permission";

	public static int _12;

	public static final Level _12_LEVEL = Level.INFO;

	public static final String _12_MSG = "Authentication failed: internal error occured";

	public static int _13;

	public static final Level _13_LEVEL = Level.INFO;

	public static final String _13_MSG = "Authentication failed: incorrect username and/or credentials presented";

	public static int _14;

	public static final Level _14_LEVEL = Level.INFO;

	public static final String _14_MSG = "Fail to remove cache";

	public static int _15;

	public static final Level _15_LEVEL = Level.INFO;

	public static final String _15_MSG = "Fai to write close";

	public static int _16;

	public static final Level _16_LEVEL = Level.INFO;

	public static final String _16_MSG = "Fil to output stream close";

	public static int _17;

	public static final Level _17_LEVEL = Level.INFO;

	public static final String _17_MSG = "Fail to makeing JAAS Subject based on JEUS Subject";

	public static int _18;

	public static final Level _18_LEVEL = Level.INFO;

	public static final String _18_MSG = "File to add domain";

	public static int _19;

	public static final Level _19_LEVEL = Level.INFO;

	public static final String _19_MSG = "File to remove domain";

	public static int _20;

	public static final Level _20_LEVEL = Level.INFO;

	public static final String _20_MSG = "Authorization fail : JACC";

	public static int _21;

	public static final Level _21_LEVEL = Level.INFO;

	public static final String _21_MSG = "File to lockout Subject";

	public static int _22;

	public static final Level _22_LEVEL = Level.INFO;

	public static final String _22_MSG = "File to link node";

	public static int _23;

	public static final Level _23_LEVEL = Level.INFO;

	public static final String _23_MSG = "Fail to execute resurrection event";

	public static int _24;

	public static final Level _24_LEVEL = Level.INFO;

	public static final String _24_MSG = "Fail to subject serialize";

	public static int _25;

	public static final Level _25_LEVEL = Level.INFO;

	public static final String _25_MSG = "Fail to send packet";

	public static int _26;

	public static final Level _26_LEVEL = Level.INFO;

	public static final String _26_MSG = "Fail to select network message";

	public static int _27;

	public static final Level _27_LEVEL = Level.INFO;

	public static final String _27_MSG = "Fail to initialize Non Blocking Acceptor";

	public static int _28;

	public static final Level _28_LEVEL = Level.INFO;

	public static final String _28_MSG = "Fail to close network";

	public static int _29;

	public static final Level _29_LEVEL = Level.INFO;

	public static final String _29_MSG = "Fail to get cipher";

	public static int _30;

	public static final Level _30_LEVEL = Level.INFO;

	public static final String _30_MSG = "Fail to handle event";

	public static int _31;

	public static final Level _31_LEVEL = Level.INFO;

	public static final String _31_MSG = "Fail to logout in NetworkService";

	public static int _32;

	public static final Level _32_LEVEL = Level.INFO;

	public static final String _32_MSG = "Fail to uninstall security";

	public static int _33;

	public static final Level _33_LEVEL = Level.INFO;

	public static final String _33_MSG = "Fail to occur handle event";

	public static int _34;

	public static final Level _34_LEVEL = Level.INFO;

	public static final String _34_MSG = "Fail to get keys in OneToManyMap";

	public static int _35;

	public static final Level _35_LEVEL = Level.INFO;

	public static final String _35_MSG = "Fail to setAttribute";

	public static int _36;

	public static final Level _36_LEVEL = Level.INFO;

	public static final String _36_MSG = "Fail to db access";

	public static int _37;

	public static final Level _37_LEVEL = Level.INFO;

	public static final String _37_MSG = "Runtime Exception occur";

	public static int _38;

	public static final Level _38_LEVEL = Level.INFO;

	public static final String _38_MSG = "Fail to invocation";

	public static int _39;

	/**
	 * CONFIG ranks below INFO, so this per-domain policy line shows only when configuration-level
	 * logging is enabled; {0} is the domain and {1} its policy.
	 */
	public static final Level _39_LEVEL = Level.CONFIG;

	public static final String _39_MSG = "Domain[{0}] has policy {1}";

	public static int _40;

	/**
	 * Messages 40 and 41 are SEVERE, the highest standard level, so they pass the default INFO
	 * threshold.
	 */
	public static final Level _40_LEVEL = Level.SEVERE;

	public static final String _40_MSG = "Fail to read reply message";

	public static int _41;

	public static final Level _41_LEVEL = Level.SEVERE;

	public static final String _41_MSG = "Fail to read network message";

	public static int _42;

	public static final Level _42_LEVEL = Level.WARNING;

	/**
	 * Messages 42 and 43 report the unrecognised value itself through {0}; 44 and 45 are WARNING
	 * with fixed text.
	 */
	public static final String _42_MSG = "Unknown opcode : {0}";

	public static int _43;

	public static final Level _43_LEVEL = Level.WARNING;

	public static final String _43_MSG = "Unknown message type : {0}";

	public static int _44;

	public static final Level _44_LEVEL = Level.WARNING;

	public static final String _44_MSG = "NetworkMessage is Exception";

	public static int _45;

	public static final Level _45_LEVEL = Level.WARNING;

	public static final String _45_MSG = "Fail to write network message";

	public static int _46;

	public static final Level _46_LEVEL = Level.WARNING;

	public static final String _46_MSG = "accounts.xml file not exist";

	public static int _47;

	public static final Level _47_LEVEL = Level.SEVERE;

	/**
	 * Messages 47 to 49 are all SEVERE; {0} in 47 is the rejected vendor name.
	 */
	public static final String _47_MSG = "The DB vendor {0} is not supported";

	public static int _48;

	public static final Level _48_LEVEL = Level.SEVERE;

	public static final String _48_MSG = "Informix doesn't support 'LOCATE' function";

	public static int _49;

	public static final Level _49_LEVEL = Level.SEVERE;

	public static final String _49_MSG = "Authorization failed";

	public static int _50;

	public static final Level _50_LEVEL = Level.FINE;

	/**
	 * Messages 50 to 62 mix levels: 50, 51, 55, 56, 58 and 62 are FINE, 53, 54, 57, 60 and 61 are
	 * SEVERE, and 52 and 59 are INFO, so several [ERROR]-prefixed texts stay hidden at the default
	 * threshold.
	 */
	public static final String _50_MSG = "[ERROR] entered master password is incorrect";

	public static int _51;

	public static final Level _51_LEVEL = Level.FINE;

	public static final String _51_MSG = "key-encryption password is not initialized";

	public static int _52;

	public static final Level _52_LEVEL = Level.INFO;

	public static final String _52_MSG = "run-as role defined in ejb-jar.xml for {0} is not mapped to principal";

	public static int _53;

	public static final Level _53_LEVEL = Level.SEVERE;

	public static final String _53_MSG = "[ERROR] UTF-8 encoding is not supported";

	public static int _54;

	public static final Level _54_LEVEL = Level.SEVERE;

	public static final String _54_MSG = "[ERROR] algorithm {0} is not supported";

	public static int _55;

	public static final Level _55_LEVEL = Level.FINE;

	public static final String _55_MSG = "[ERROR] problem occured while init master password";

	public static int _56;

	public static final Level _56_LEVEL = Level.FINE;

	public static final String _56_MSG = "[ERROR] master password validation failed, message : {0}";

	public static int _57;

	public static final Level _57_LEVEL = Level.SEVERE;

	/**
	 * Three placeholders: {0} is what could not be decrypted, {1} the algorithm and {2} the key
	 * location; the escaped quotes put literal double quotes around {2}.
	 */
	public static final String _57_MSG = "[ERROR] cannot decrypt ({0}) because secret key for algorithm {1} does not exist in \"{2}\"";

	public static int _58;

	public static final Level _58_LEVEL = Level.FINE;

	public static final String _58_MSG = "[ERROR] problem occured while saving EncryptionInfo";

	public static int _59;

	public static final Level _59_LEVEL = Level.INFO;

	/**
	 * Generic template where {0} names what failed and {1} the operation under way, e.g. ("x",
	 * "y") gives "[ERROR] x failed while y".
	 */
	public static final String _59_MSG = "[ERROR] {0} failed while {1}";

	public static int _60;

	public static final Level _60_LEVEL = Level.SEVERE;

	public static final String _60_MSG = "[ERROR] can not decrypt password since secret key file path is not initialized";

	public static int _61;

	public static final Level _61_LEVEL = Level.SEVERE;

	public static final String _61_MSG = "[ERROR] master password is incorrect, can not use secret keys in {0}";

	public static int _62;

	public static final Level _62_LEVEL = Level.FINE;

	public static final String _62_MSG = "[ERROR] master password is not initialized";

	public static int _63;

	public static final Level _63_LEVEL = Level.INFO;

	/**
	 * INFO, unlike the SEVERE failure message 69, so a normal key load is visible at the default
	 * level; {0} appears inside literal quotes.
	 */
	public static final String _63_MSG = "Loading secret keys from \"{0}\"";

	public static int _64;

	public static final Level _64_LEVEL = Level.FINE;

	/**
	 * Socket traces 64 to 67 are all FINE; 65 repeats 64 and adds a third argument {2} for the
	 * context.
	 */
	public static final String _64_MSG = "[Socket] connect host : {0}, port : {1}";

	public static int _65;

	public static final Level _65_LEVEL = Level.FINE;

	public static final String _65_MSG = "[Socket] connect host : {0}, port : {1}, context : {2}";

	public static int _66;

	public static final Level _66_LEVEL = Level.FINE;

	public static final String _66_MSG = "[ServerSocket] listen port : {0}";

	public static int _67;

	public static final Level _67_LEVEL = Level.FINE;

	public static final String _67_MSG = "[ServerSocket] accept host : {0}, port : {1}";

	public static int _68;

	public static final Level _68_LEVEL = Level.SEVERE;

	public static final String _68_MSG = "[ERROR] encryption failed";

	public static int _69;

	public static final Level _69_LEVEL = Level.SEVERE;

	public static final String _69_MSG = "[ERROR] fail to load secret keys from {0}";

	public static int _70;

	public static final Level _70_LEVEL = Level.INFO;

	/**
	 * The one success message among the master-password entries, logged at INFO.
	 */
	public static final String _70_MSG = "your master password is valid";

	public static int _71;

	public static final Level _71_LEVEL = Level.SEVERE;

	/**
	 * SEVERE with no placeholders, so the text that failed to parse is not part of the message.
	 */
	public static final String _71_MSG = "wrong encoded text format";

	/**
	 * Caches this class's Class object; it has no initializer, so it is null until the static
	 * block below fills it.
	 */
	static Class jeusMessageSecurityClass;

	static {
		// The ternary loads the class by name only while the cache is null, then stores the
		// result. Class.forName on a class that this same thread is already initializing returns
		// that Class without running this block again.
		ErrorMsgManager.init(jeusMessageSecurityClass == null ? (jeusMessageSecurityClass = classForName("jeus.security.util.JeusMessage_Security")) : jeusMessageSecurityClass);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
	 * because a static initializer may not throw checked exceptions. initCause keeps the original
	 * exception as the cause, and the cast is needed because initCause returns Throwable.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
