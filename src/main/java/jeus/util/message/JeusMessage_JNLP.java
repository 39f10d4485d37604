package jeus.util.message;

import jeus.util.ErrorMsgManager;

/**
 * Message table for the JNLP module, in the same trio layout of number field, Level and pattern.
 */
public class JeusMessage_JNLP extends JeusMessage {
	
	/**
	 * Module label used for the JNLP messages.
	 */
	public static final String moduleName="JNLP";
	/**
	 * <PRE>
	 * 0001 failed to find a matching resource : {0}
	 * </PRE>
	 */
	public static int                  _1    = 0;
	public static final java.util.logging.Level _1_LEVEL = java.util.logging.Level.FINE;
	/**
	 * FINE level: this lookup miss is logged quietly, while the similar message 11 below, with no
	 * argument, is SEVERE.
	 */
	public static final String _1_MSG = "failed to find a matching resource : {0}";
	/**
	 * <PRE>
	 * 0002 problem handling a jnlp request {0}
	 * </PRE>
	 */
	public static int                  _2    = 0;
	public static final java.util.logging.Level _2_LEVEL = java.util.logging.Level.WARNING;
	public static final String _2_MSG = "problem handling a jnlp request {0}";
	/**
	 * <PRE>
	 * 0003 problem sending a jnlp request {0}
	 * </PRE>
	 */
	public static int                  _3    = 0;
	public static final java.util.logging.Level _3_LEVEL = java.util.logging.Level.WARNING;
	public static final String _3_MSG = "problem sending a jnlp request {0}";
	/**
	 * <PRE>
	 * 0004 problem during sending response. check log file
	 * </PRE>
	 */
	public static int                  _4    = 0;
	public static final java.util.logging.Level _4_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _4_MSG = "problem during sending response. check log file";
	/**
	 * <PRE>
	 * 0005 failed to send client application list page
	 * </PRE>
	 */
	public static int                  _5    = 0;
	public static final java.util.logging.Level _5_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _5_MSG = "failed to send client application list page";
	/**
	 * <PRE>
	 * 0006 failed to init JNLPServlet
	 * </PRE>
	 */
	public static int                  _6    = 0;
	public static final java.util.logging.Level _6_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _6_MSG = "failed to init JNLPServlet";
	/**
	 * <PRE>
	 * 0007 failed to initialize jnlp resource manager
	 * </PRE>
	 */
	public static int                  _7    = 0;
	public static final java.util.logging.Level _7_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _7_MSG = "failed to initialize jnlp resource manager";
	/**
	 * <PRE>
	 * 0008 JNLP resource config loading error
	 * </PRE>
	 */
	public static int                  _8    = 0;
	public static final java.util.logging.Level _8_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Despite describing an error, this entry is FINE, so it is hidden at default logging levels.
	 */
	public static final String _8_MSG = "JNLP resource config loading error";
	/**
	 * <PRE>
	 * 0009 failed to refresh resource information
	 * </PRE>
	 */
	public static int                  _9    = 0;
	public static final java.util.logging.Level _9_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _9_MSG = "failed to refresh resource information";
	/**
	 * <PRE>
	 * 0010 no matching resource with requested resource name {0}
	 * </PRE>
	 */
	public static int                  _10    = 0;
	public static final java.util.logging.Level _10_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Entries 10 and 16 share identical text, as do 18 and 19; only the number distinguishes the
	 * call site.
	 */
	public static final String _10_MSG = "no matching resource with requested resource name {0}";
	/**
	 * <PRE>
	 * 0011 failed to find a matching resource
	 * </PRE>
	 */
	public static int                  _11    = 0;
	public static final java.util.logging.Level _11_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _11_MSG = "failed to find a matching resource";
	/**
	 * <PRE>
	 * 0012 failed to make a jardiff
	 * </PRE>
	 */
	public static int                  _12    = 0;
	public static final java.util.logging.Level _12_LEVEL = java.util.logging.Level.FINE;
	public static final String _12_MSG = "failed to make a jardiff";
	/**
	 * <PRE>
	 * 0013 {0} does not exist. failed to create {1}
	 * </PRE>
	 */
	public static int                  _13    = 0;
	public static final java.util.logging.Level _13_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * Two arguments: {0} is what is missing and {1} is what could not be created.
	 */
	public static final String _13_MSG = "{0} does not exist. failed to create {1}";
	/**
	 * <PRE>
	 * 0014 a problem in making JarDiff file
	 * </PRE>
	 */
	public static int                  _14    = 0;
	public static final java.util.logging.Level _14_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _14_MSG = "a problem in making JarDiff file";
	/**
	 * <PRE>
	 * 0015 a problem in isSameEntry()
	 * </PRE>
	 */
	public static int                  _15    = 0;
	public static final java.util.logging.Level _15_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _15_MSG = "a problem in isSameEntry()";
	/**
	 * <PRE>
	 * 0016 no matching resource with requested resource name {0}
	 * </PRE>
	 */
	public static int                  _16    = 0;
	public static final java.util.logging.Level _16_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _16_MSG = "no matching resource with requested resource name {0}";
	/**
	 * <PRE>
	 * 0017 illegal key [{0}]
	 * </PRE>
	 */
	public static int                  _17    = 0;
	public static final java.util.logging.Level _17_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _17_MSG = "illegal key [{0}]";
	/**
	 * <PRE>
	 * 0018 invalid version information [{0}]
	 * </PRE>
	 */
	public static int                  _18    = 0;
	public static final java.util.logging.Level _18_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _18_MSG = "invalid version information [{0}]";
	/**
	 * <PRE>
	 * 0019 invalid version information [{0}]
	 * </PRE>
	 */
	public static int                  _19    = 0;
	public static final java.util.logging.Level _19_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _19_MSG = "invalid version information [{0}]";
	/**
	 * <PRE>
	 * 0020 a problem in isMatching()
	 * </PRE>
	 */
	public static int                  _20    = 0;
	public static final java.util.logging.Level _20_LEVEL = java.util.logging.Level.FINE;
	public static final String _20_MSG = "a problem in isMatching()";
	/**
	 * <PRE>
	 * 0021 a problem in isExtentionMatching()
	 * </PRE>
	 */
	public static int                  _21    = 0;
	public static final java.util.logging.Level _21_LEVEL = java.util.logging.Level.FINE;
	/**
	 * The pattern text is logged exactly as written here, including the spelling "Extention".
	 */
	public static final String _21_MSG = "a problem in isExtentionMatching()";
	/**
	 * <PRE>
	 * 0022 jnlp server config file : {0}
	 * </PRE>
	 */
	public static int                  _22    = 0;
	public static final java.util.logging.Level _22_LEVEL = java.util.logging.Level.INFO;
	/**
	 * INFO level, so this config-file path shows up at default logging.
	 */
	public static final String _22_MSG = "jnlp server config file : {0}";
	/**
	 * <PRE>
	 * 0023 there is no JNLPMain.xml in {0}
	 * </PRE>
	 */
	public static int                  _23    = 0;
	public static final java.util.logging.Level _23_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _23_MSG = "there is no JNLPMain.xml in {0}";
	/**
	 * <PRE>
	 * 0024 request resource name : {0}
	 * </PRE>
	 */
	public static int                  _24    = 0;
	public static final java.util.logging.Level _24_LEVEL = java.util.logging.Level.INFO;
	/**
	 * INFO level, so every request's resource name is logged at the default setting.
	 */
	public static final String _24_MSG = "request resource name : {0}";
	static {
		// One-time registration when the class loads; it must stay after every field it reads.
		ErrorMsgManager.init(JeusMessage_JNLP.class);
	}
}
