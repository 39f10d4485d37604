package jeus.util.message;

import jeus.util.ErrorMsgManager;

/**
 * Message table for the common JNDI module, covering the fail list, the cluster check service and
 * DynamicLinkRef handling.
 */
public class JeusMessage_JNSCommon extends JeusMessage {
	
	/**
	 * Module label, distinct from the "JNDI.Context" label of the context messages.
	 */
	public static final String moduleName="JNDI.Common";
	/**
	 * <PRE>
	 * 0001 remove fail list2 : {0}, list : {1}
	 * </PRE>
	 */
	public static int                  _1    = 0;
	public static final java.util.logging.Level _1_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Two arguments: {0} is the entry removed and {1} is the list it came from.
	 */
	public static final String _1_MSG = "remove fail list2 : {0}, list : {1}";
	/**
	 * <PRE>
	 * 0002 cancel cluster check service
	 * </PRE>
	 */
	public static int                  _2    = 0;
	public static final java.util.logging.Level _2_LEVEL = java.util.logging.Level.INFO;
	/**
	 * Messages 2, 5, 6 and 7 are INFO so that scheduling changes and node recovery appear at
	 * default logging; the other list traces are FINE.
	 */
	public static final String _2_MSG = "cancel cluster check service";
	/**
	 * <PRE>
	 * 0003 check fail list : {0}, list : {1}, classloader : {2}
	 * </PRE>
	 */
	public static int                  _3    = 0;
	public static final java.util.logging.Level _3_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Takes three arguments; {2} is a classloader, so callers must pass all three.
	 */
	public static final String _3_MSG = "check fail list : {0}, list : {1}, classloader : {2}";
	/**
	 * <PRE>
	 * 0004 add fail list : {0}, list : {1}
	 * </PRE>
	 */
	public static int                  _4    = 0;
	public static final java.util.logging.Level _4_LEVEL = java.util.logging.Level.FINE;
	public static final String _4_MSG = "add fail list : {0}, list : {1}";
	/**
	 * <PRE>
	 * 0005 schedule cluster check service
	 * </PRE>
	 */
	public static int                  _5    = 0;
	public static final java.util.logging.Level _5_LEVEL = java.util.logging.Level.INFO;
	public static final String _5_MSG = "schedule cluster check service";
	/**
	 * <PRE>
	 * 0006 DO NOT reschedule cluster check service
	 * </PRE>
	 */
	public static int                  _6    = 0;
	public static final java.util.logging.Level _6_LEVEL = java.util.logging.Level.INFO;
	/**
	 * The capitals in "DO NOT" are part of the logged text.
	 */
	public static final String _6_MSG = "DO NOT reschedule cluster check service";
	/**
	 * <PRE>
	 * 0007 the JNDI Server {0} is working, remove from fail list
	 * </PRE>
	 */
	public static int                  _7    = 0;
	public static final java.util.logging.Level _7_LEVEL = java.util.logging.Level.INFO;
	public static final String _7_MSG = "the JNDI Server {0} is working, remove from fail list";
	/**
	 * <PRE>
	 * 0008 remove fail list for checkFailNode : {0}, list : {1}
	 * </PRE>
	 */
	public static int                  _8    = 0;
	public static final java.util.logging.Level _8_LEVEL = java.util.logging.Level.FINE;
	public static final String _8_MSG = "remove fail list for checkFailNode : {0}, list : {1}";
	/**
	 * <PRE>
	 * 0009 The JNDI server is still failed : {0}
	 * </PRE>
	 */
	public static int                  _9    = 0;
	public static final java.util.logging.Level _9_LEVEL = java.util.logging.Level.FINE;
	public static final String _9_MSG = "The JNDI server is still failed : {0}";
	/**
	 * <PRE>
	 * 0010 exception occurred getting local binding of DynamicLinkRef
	 * </PRE>
	 */
	public static int                  _10    = 0;
	public static final java.util.logging.Level _10_LEVEL = java.util.logging.Level.FINE;
	public static final String _10_MSG = "exception occurred getting local binding of DynamicLinkRef";
	/**
	 * <PRE>
	 * 0011 exception occurred in selecting available link from the clustered link
	 * </PRE>
	 */
	public static int                  _11    = 0;
	public static final java.util.logging.Level _11_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * The only SEVERE entry in this table; the other failures here are logged at FINE or INFO.
	 */
	public static final String _11_MSG = "exception occurred in selecting available link from the clustered link";
	/**
	 * <PRE>
	 * 0012 failed to connect to server {0} from dynamin link ref
	 * </PRE>
	 */
	public static int                  _12    = 0;
	public static final java.util.logging.Level _12_LEVEL = java.util.logging.Level.FINE;
	/**
	 * The pattern is logged exactly as written, including the spelling "dynamin".
	 */
	public static final String _12_MSG = "failed to connect to server {0} from dynamin link ref";
	/**
	 * <PRE>
	 * 0013 all links seem to have failed, try to check fail nodes
	 * </PRE>
	 */
	public static int                  _13    = 0;
	public static final java.util.logging.Level _13_LEVEL = java.util.logging.Level.FINE;
	public static final String _13_MSG = "all links seem to have failed, try to check fail nodes";
	/**
	 * <PRE>
	 * 0014 add link list to the DynamicLinkRef : {0}
	 * </PRE>
	 */
	public static int                  _14    = 0;
	public static final java.util.logging.Level _14_LEVEL = java.util.logging.Level.FINE;
	public static final String _14_MSG = "add link list to the DynamicLinkRef : {0}";
	/**
	 * <PRE>
	 * 0015 remove link from the DynamicLinkRef : {0}
	 * </PRE>
	 */
	public static int                  _15    = 0;
	public static final java.util.logging.Level _15_LEVEL = java.util.logging.Level.FINE;
	public static final String _15_MSG = "remove link from the DynamicLinkRef : {0}";
	/**
	 * <PRE>
	 * 0016 replicate link to the DynamicLinkRef : {0}
	 * </PRE>
	 */
	public static int                  _16    = 0;
	public static final java.util.logging.Level _16_LEVEL = java.util.logging.Level.FINE;
	public static final String _16_MSG = "replicate link to the DynamicLinkRef : {0}";
	/**
	 * <PRE>
	 * 0017 add new DynamicLinkRef : {0}
	 * </PRE>
	 */
	public static int                  _17    = 0;
	public static final java.util.logging.Level _17_LEVEL = java.util.logging.Level.FINE;
	public static final String _17_MSG = "add new DynamicLinkRef : {0}";
	/**
	 * <PRE>
	 * 0018 add DynamicLinkRef called, but use old one : {0}, propagated new one : {1}
	 * </PRE>
	 */
	public static int                  _18    = 0;
	public static final java.util.logging.Level _18_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Two arguments: {0} is the existing reference that is kept and {1} is the newly propagated
	 * one.
	 */
	public static final String _18_MSG = "add DynamicLinkRef called, but use old one : {0}, propagated new one : {1}";
	static {
		// Registers this class once on load; it must stay below all field declarations.
		ErrorMsgManager.init(JeusMessage_JNSCommon.class);
	}
}
