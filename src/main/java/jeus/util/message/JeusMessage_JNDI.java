/*
 * Holds the message catalog for the JNDI context module. Each numbered message is a triple of
 * public static fields: a mutable int, a java.util.logging Level and a text template, which other
 * classes read directly. A second block of string constants names classes and their methods,
 * grouped under a four-digit base with two-digit suffixes. The class hands itself to
 * ErrorMsgManager.init in a static initializer placed after every field, so all field initializers
 * above it have run when that call is made. Templates mark their arguments with numbered brace
 * placeholders such as {0} and {1}.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Each message number N appears as three fields sharing the prefix _N: _N, _N_LEVEL and _N_MSG.
 * The numbering is not contiguous, so code must not walk the numbers assuming every value from 1
 * upward exists.
 */
public class JeusMessage_JNDI extends JeusMessage {
	
	/**
	 * moduleName is a compile-time constant, so other classes that read it get the value inlined
	 * and do not trigger this class's static initializer.
	 */
	public static final String moduleName="JNDI.Context";
	/**
	 * <PRE>
	 * 0001 naming server not available
	 * </PRE>
	 */
	public static int                  _1    = 0;
	/**
	 * Each _N_LEVEL holds a Level object, not a compile-time constant, so reading one from another
	 * class forces this class to initialize and runs the ErrorMsgManager.init call at the end.
	 * java.util.logging ranks SEVERE (1000) above WARNING (900), INFO (800), CONFIG (700), FINE
	 * (500), FINER (400) and FINEST (300).
	 */
	public static final java.util.logging.Level _1_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * A string literal in a static final field is a compile-time constant, so like moduleName each
	 * _N_MSG is inlined into the code that reads it, and reading it alone does not run the static
	 * block.
	 */
	public static final String _1_MSG = "naming server not available";
	/**
	 * <PRE>
	 * 0002 OP_BIND ({0}//{1})
	 * </PRE>
	 */
	public static int                  _2    = 0;
	/**
	 * The OP_ trace entries use FINE (500), so a logger with an INFO (800) threshold drops them
	 * while still recording SEVERE failures such as _1 and _3.
	 */
	public static final java.util.logging.Level _2_LEVEL = java.util.logging.Level.FINE;
	/**
	 * The double slash between the placeholders is literal text. With a first argument ctx and a
	 * second a/b, the line reads OP_BIND (ctx//a/b).
	 */
	public static final String _2_MSG = "OP_BIND ({0}//{1})";
	/**
	 * <PRE>
	 * 0003 cannot bind empty name
	 * </PRE>
	 */
	public static int                  _3    = 0;
	/**
	 * _3 and _31 report the same refusal of an empty name, for bind and rebind respectively, and
	 * both use SEVERE.
	 */
	public static final java.util.logging.Level _3_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _3_MSG = "cannot bind empty name";
	/**
	 * <PRE>
	 * 0004 cannot force to be context what is not a context.
	 * </PRE>
	 */
	public static int                  _4    = 0;
	public static final java.util.logging.Level _4_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _4_MSG = "cannot force to be context what is not a context.";
	/**
	 * <PRE>
	 * 0005 name ({0}) not found.
	 * </PRE>
	 */
	public static int                  _5    = 0;
	public static final java.util.logging.Level _5_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * The placeholder is wrapped in parentheses, so a name x reads name (x) not found.
	 */
	public static final String _5_MSG = "name ({0}) not found.";
	/**
	 * <PRE>
	 * 0006 OP_CLOSE (JNSContext {0}-{1})
	 * </PRE>
	 */
	public static int                  _6    = 0;
	/**
	 * FINEST (300) is the lowest level in this class and is used by _6, _14 and _68. Those traces
	 * appear only when the logger threshold is lowered to FINEST or ALL.
	 */
	public static final java.util.logging.Level _6_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The two placeholders are joined by a hyphen, so arguments A and B yield OP_CLOSE (JNSContext
	 * A-B).
	 */
	public static final String _6_MSG = "OP_CLOSE (JNSContext {0}-{1})";
	/**
	 * <PRE>
	 * 0007 OP_COMPOSE_NAME (Prefix : {0}, Name : {1})
	 * </PRE>
	 */
	public static int                  _7    = 0;
	public static final java.util.logging.Level _7_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Unlike the other two-argument OP_ traces, this template separates its placeholders with a
	 * comma and labels them Prefix and Name.
	 */
	public static final String _7_MSG = "OP_COMPOSE_NAME (Prefix : {0}, Name : {1})";
	/**
	 * <PRE>
	 * 0008 OP_CREATE_SUBCONTEXT ({0}//{1}).
	 * </PRE>
	 */
	public static int                  _8    = 0;
	public static final java.util.logging.Level _8_LEVEL = java.util.logging.Level.FINE;
	public static final String _8_MSG = "OP_CREATE_SUBCONTEXT ({0}//{1}).";
	/**
	 * <PRE>
	 * 0009 OP_DESTROY_SUBCONTEXT ({0}//{1})
	 * </PRE>
	 */
	public static int                  _9    = 0;
	public static final java.util.logging.Level _9_LEVEL = java.util.logging.Level.FINE;
	public static final String _9_MSG = "OP_DESTROY_SUBCONTEXT ({0}//{1})";
	/**
	 * <PRE>
	 * 0010 OP_LIST ({0}//{1})
	 * </PRE>
	 */
	public static int                  _10    = 0;
	public static final java.util.logging.Level _10_LEVEL = java.util.logging.Level.FINE;
	public static final String _10_MSG = "OP_LIST ({0}//{1})";
	/**
	 * <PRE>
	 * 0011 name ((0)) is not empty.
	 * </PRE>
	 */
	public static int                  _11    = 0;
	public static final java.util.logging.Level _11_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _11_MSG = "name ((0)) is not empty.";
	/**
	 * <PRE>
	 * 0012 name ({0}) is not a context.
	 * </PRE>
	 */
	public static int                  _12    = 0;
	public static final java.util.logging.Level _12_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _12_MSG = "name ({0}) is not a context.";
	/**
	 * Unlike the _LEVEL and _MSG fields, every bare _N int is non-final and starts at 0, so any
	 * code can reassign it after the class loads. Nothing in this class writes to it.
	 */
	public static int                  _13    = 0;
	public static final java.util.logging.Level _13_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _13_MSG = "";
	/**
	 * <PRE>
	 * 0014 JNDI Connection is already closed. Trying to create the new JNSContext. (old JNSContext={0})
	 * </PRE>
	 */
	public static int                  _14    = 0;
	public static final java.util.logging.Level _14_LEVEL = java.util.logging.Level.FINEST;
	/**
	 * The only placeholder, {0}, sits at the end inside parentheses after old JNSContext=, and the
	 * level is FINEST, like _6.
	 */
	public static final String _14_MSG = "JNDI Connection is already closed. Trying to create the new JNSContext. (old JNSContext={0})";
	/**
	 * <PRE>
	 * 0015 OP_LISTBINDINGS ({0})
	 * </PRE>
	 */
	public static int                  _15    = 0;
	public static final java.util.logging.Level _15_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Takes a single placeholder, whereas OP_LOOKUP and most other OP_ templates take two joined
	 * by a double slash.
	 */
	public static final String _15_MSG = "OP_LISTBINDINGS ({0})";
	public static int                  _16    = 0;
	public static final java.util.logging.Level _16_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _16_MSG = "";
	/**
	 * <PRE>
	 * 0017 OP_LOOKUP ({0}//{1})
	 * </PRE>
	 */
	public static int                  _17    = 0;
	public static final java.util.logging.Level _17_LEVEL = java.util.logging.Level.FINE;
	public static final String _17_MSG = "OP_LOOKUP ({0}//{1})";
	/**
	 * <PRE>
	 * 0018 OP_LOOKUPLINK ({0})
	 * </PRE>
	 */
	public static int                  _18    = 0;
	public static final java.util.logging.Level _18_LEVEL = java.util.logging.Level.FINE;
	public static final String _18_MSG = "OP_LOOKUPLINK ({0})";
	public static int                  _19    = 0;
	public static final java.util.logging.Level _19_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _19_MSG = "";
	/**
	 * <PRE>
	 * 0020 OP_REBIND ({0}//{1})
	 * </PRE>
	 */
	public static int                  _20    = 0;
	public static final java.util.logging.Level _20_LEVEL = java.util.logging.Level.FINE;
	public static final String _20_MSG = "OP_REBIND ({0}//{1})";
	/**
	 * <PRE>
	 * 0021 cannot get Link Name from LinkRef Type Object
	 * </PRE>
	 */
	public static int                  _21    = 0;
	public static final java.util.logging.Level _21_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _21_MSG = "cannot get Link Name from LinkRef Type Object";
	public static int                  _22    = 0;
	public static final java.util.logging.Level _22_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _22_MSG = "";
	/**
	 * <PRE>
	 * 0023 cannot force as context which is not context.
	 * </PRE>
	 */
	public static int                  _23    = 0;
	public static final java.util.logging.Level _23_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _23_MSG = "cannot force as context which is not context.";
	public static int                  _24    = 0;
	public static final java.util.logging.Level _24_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _24_MSG = "";
	/**
	 * <PRE>
	 * 0025 OP_RENAME ({0}->{1})
	 * </PRE>
	 */
	public static int                  _25    = 0;
	public static final java.util.logging.Level _25_LEVEL = java.util.logging.Level.FINE;
	/**
	 * An arrow separates the two placeholders, so arguments a and b read OP_RENAME (a->b).
	 */
	public static final String _25_MSG = "OP_RENAME ({0}->{1})";
	public static int                  _26    = 0;
	public static final java.util.logging.Level _26_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _26_MSG = "";
	/**
	 * <PRE>
	 * 0027 OP_UNBIND ({0})
	 * </PRE>
	 */
	public static int                  _27    = 0;
	public static final java.util.logging.Level _27_LEVEL = java.util.logging.Level.FINE;
	public static final String _27_MSG = "OP_UNBIND ({0})";
	public static int                  _28    = 0;
	public static final java.util.logging.Level _28_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _28_MSG = "";
	/**
	 * <PRE>
	 * 0029 OP_BIND ({0}//{1}-{2}:{3}) 
	 * </PRE>
	 */
	public static int                  _29    = 0;
	public static final java.util.logging.Level _29_LEVEL = java.util.logging.Level.FINE;
	/**
	 * This second bind trace takes four placeholders, {0} through {3}, in the shape
	 * {0}//{1}-{2}:{3}. The text ends with a trailing space, as _64_MSG does.
	 */
	public static final String _29_MSG = "OP_BIND ({0}//{1}-{2}:{3}) ";
	public static int                  _30    = 0;
	public static final java.util.logging.Level _30_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _30_MSG = "";
	/**
	 * <PRE>
	 * 0031 cannot rebind empty name.
	 * </PRE>
	 */
	public static int                  _31    = 0;
	public static final java.util.logging.Level _31_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _31_MSG = "cannot rebind empty name.";
	public static int                  _32    = 0;
	public static final java.util.logging.Level _32_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _32_MSG = "";
	/**
	 * <PRE>
	 * 0033 OP_GET_ATTRS ({0}//{1})
	 * </PRE>
	 */
	public static int                  _33    = 0;
	public static final java.util.logging.Level _33_LEVEL = java.util.logging.Level.FINE;
	public static final String _33_MSG = "OP_GET_ATTRS ({0}//{1})";
	public static int                  _34    = 0;
	public static final java.util.logging.Level _34_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _34_MSG = "";
	/**
	 * <PRE>
	 * 0035 OP_MOD_ATTRS ({0}//{1})
	 * </PRE>
	 */
	public static int                  _35    = 0;
	public static final java.util.logging.Level _35_LEVEL = java.util.logging.Level.FINE;
	public static final String _35_MSG = "OP_MOD_ATTRS ({0}//{1})";
	/**
	 * <PRE>
	 * 0036 mod_op is not valid.
	 * </PRE>
	 */
	public static int                  _36    = 0;
	public static final java.util.logging.Level _36_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * mod_op here is literal text, not a placeholder, so the message is identical whatever
	 * operation was rejected.
	 */
	public static final String _36_MSG = "mod_op is not valid.";
	public static int                  _37    = 0;
	public static final java.util.logging.Level _37_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _37_MSG = "";
	/**
	 * <PRE>
	 * 0038 OP_SEARCH ({0}//{1})
	 * </PRE>
	 */
	public static int                  _38    = 0;
	public static final java.util.logging.Level _38_LEVEL = java.util.logging.Level.FINE;
	public static final String _38_MSG = "OP_SEARCH ({0}//{1})";
	public static int                  _39    = 0;
	public static final java.util.logging.Level _39_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _39_MSG = "";
	/**
	 * <PRE>
	 * 0040 getSchema() method not supported.
	 * </PRE>
	 */
	public static int                  _40    = 0;
	public static final java.util.logging.Level _40_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _40_MSG = "getSchema() method not supported.";
	/**
	 * <PRE>
	 * 0041 getSchemaClassDefinition() method not supported.
	 * </PRE>
	 */
	public static int                  _41    = 0;
	public static final java.util.logging.Level _41_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _41_MSG = "getSchemaClassDefinition() method not supported.";
	/**
	 * <PRE>
	 * 0042 getSchema() method not supported.
	 * </PRE>
	 */
	public static int                  _42    = 0;
	public static final java.util.logging.Level _42_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * _42 and _43 carry the same text and SEVERE level as _40 and _41, so the log text alone does
	 * not show which of the two numbers produced a line.
	 */
	public static final String _42_MSG = "getSchema() method not supported.";
	/**
	 * <PRE>
	 * 0043 getSchemaClassDefinition() method not supported.
	 * </PRE>
	 */
	public static int                  _43    = 0;
	public static final java.util.logging.Level _43_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _43_MSG = "getSchemaClassDefinition() method not supported.";
	/**
	 * <PRE>
	 * 0044 OP_ADD_LISTENER ({0}//{1})
	 * </PRE>
	 */
	public static int                  _44    = 0;
	public static final java.util.logging.Level _44_LEVEL = java.util.logging.Level.FINE;
	public static final String _44_MSG = "OP_ADD_LISTENER ({0}//{1})";
	/**
	 * <PRE>
	 * 0046 OP_REMOVE_LISTENER
	 * </PRE>
	 */
	public static int                  _46    = 0;
	public static final java.util.logging.Level _46_LEVEL = java.util.logging.Level.FINE;
	/**
	 * Has no placeholder, unlike _44_MSG, which takes two.
	 */
	public static final String _46_MSG = "OP_REMOVE_LISTENER";
	public static int                  _47    = 0;
	public static final java.util.logging.Level _47_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _47_MSG = "";
	/**
	 * <PRE>
	 * 0048 exception occurred when initializing JNSLocal client.
	 * </PRE>
	 */
	public static int                  _48    = 0;
	public static final java.util.logging.Level _48_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _48_MSG = "exception occured when initializing JNSLocal client.";
	/**
	 * <PRE>
	 * 0049 exception occurred when authenticating : {0}
	 * </PRE>
	 */
	public static int                  _49    = 0;
	public static final java.util.logging.Level _49_LEVEL = java.util.logging.Level.SEVERE;
	/**
	 * The single placeholder comes after a colon at the end of the text.
	 */
	public static final String _49_MSG = "exception occured when authenticating : {0}";
	/**
	 * <PRE>
	 * 0050 invalid user principal or credential.
	 * </PRE>
	 */
	public static int                  _50    = 0;
	public static final java.util.logging.Level _50_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _50_MSG = "invalid user principal or credential.";
	/**
	 * <PRE>
	 * 0051 failed to initialize JEUS Security Manager
	 * </PRE>
	 */
	public static int                  _51    = 0;
	public static final java.util.logging.Level _51_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _51_MSG = "failed to initialize JEUS Security Manager";
	/**
	 * <PRE>
	 * 0052 internal error for checking security
	 * </PRE>
	 */
	public static int                  _52    = 0;
	public static final java.util.logging.Level _52_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _52_MSG = "internal error for checking security";
	/**
	 * <PRE>
	 * 0053 login failed
	 * </PRE>
	 */
	public static int                  _53    = 0;
	public static final java.util.logging.Level _53_LEVEL = java.util.logging.Level.SEVERE;
	public static final String _53_MSG = "login failed";
	/**
	 * <PRE>
	 * 0060 started retrieving context '{0}' for binding
	 * </PRE>
	 */
	public static int _60 = 0;
	/**
	 * Uses the Level imported at the top of the file, which is the same java.util.logging.Level
	 * class that the earlier fields spell out in full. FINER (400) sits between FINE and FINEST.
	 */
	public static final Level _60_LEVEL = Level.FINER;
	public static final String _60_MSG = "started retrieving context '{0}' for binding";
	/**
	 * <PRE>
	 * 0061 failed to get context '{0}'. use forced binding : {1}
	 * </PRE>
	 */
	public static int _61 = 0;
	public static final Level _61_LEVEL = Level.FINER;
	/**
	 * Two placeholders: the context name inside quotes and, after the colon, a second value.
	 */
	public static final String _61_MSG = "failed to get context '{0}'. use forced binding : {1}";
	/**
	 * <PRE>
	 * 0062 context '{0}' acquired for binding
	 * </PRE>
	 */
	public static int _62 = 0;
	public static final Level _62_LEVEL = Level.FINER;
	public static final String _62_MSG = "context '{0}' acquired for binding";
	/**
	 * <PRE>
	 * 0063 JNSContext.close() was called in a different thread than one it was created in
	 * </PRE>
	 */
	public static int _63 = 0;
	public static final Level _63_LEVEL = Level.WARNING;
	/**
	 * WARNING (900) ranks just below SEVERE, so under an INFO threshold this thread mismatch is
	 * recorded, as is _73.
	 */
	public static final String _63_MSG = "JNSContext.close() was called in a different thread than one it was created in";
	/**
	 * <PRE>
	 * 0064 {0} {1} from {2} 
	 * </PRE>
	 */
	public static int _64 = 0;
	public static final Level _64_LEVEL = Level.FINE;
	/**
	 * Every word of this template except from comes from the arguments. Arguments a, b and c give
	 * a b from c, followed by a trailing space.
	 */
	public static final String _64_MSG = "{0} {1} from {2} ";
	/**
	 * <PRE>
	 * 0065 all JNDI servers seem to have failed, check fail nodes
	 * </PRE>
	 */
	public static int _65 = 0;
	public static final Level _65_LEVEL = Level.FINE;
	/**
	 * Logged at FINE even though the text reports that every server seems down, so an INFO
	 * threshold drops it. _66, _67 and _72 behave the same way.
	 */
	public static final String _65_MSG = "all JNDI servers seem to have failed, check fail nodes";
	/**
	 * <PRE>
	 * 0066 cannot connect to failed node {0}
	 * </PRE>
	 */
	public static int _66 = 0;
	public static final Level _66_LEVEL = Level.FINE;
	public static final String _66_MSG = "cannot connect to failed node {0}";
	/**
	 * <PRE>
	 * 0067 do failover
	 * </PRE>
	 */
	public static int _67 = 0;
	public static final Level _67_LEVEL = Level.FINE;
	public static final String _67_MSG = "do failover";
	/**
	 * <PRE>
	 * 0068 exception occurred for JEUSClusterContext
	 * </PRE>
	 */
	public static int _68 = 0;
	public static final Level _68_LEVEL = Level.FINEST;
	public static final String _68_MSG = "exception occurred for JEUSClusterContext";
	/**
	 * <PRE>
	 * 0069 exception occurred for JEUSClusterContext, rootCause
	 * </PRE>
	 */
	public static int _69 = 0;
	public static final Level _69_LEVEL = Level.FINER;
	/**
	 * _69 is logged one step above _68 (FINER 400 against FINEST 300), so with a FINER threshold
	 * only the rootCause variant appears.
	 */
	public static final String _69_MSG = "exception occurred for JEUSClusterContext, rootCause";
	/**
	 * <PRE>
	 * 0070 NameAlreadyBoundException occurred during binding context, just skip
	 * </PRE>
	 */
	public static int _70 = 0;
	public static final Level _70_LEVEL = Level.FINER;
	public static final String _70_MSG = "NameAlreadyBoundException occurred during binding context, just skip";
	/**
	 * <PRE>
	 * 0071 failed to make the context
	 * </PRE>
	 */
	public static int _71 = 0;
	public static final Level _71_LEVEL = Level.SEVERE;
	public static final String _71_MSG = "failed to make the context";
	/**
	 * <PRE>
	 * 0072 try to fail over because of failure in connecting to {0}: {1}
	 * </PRE>
	 */
	public static int _72 = 0;
	public static final Level _72_LEVEL = Level.FINE;
	/**
	 * {0} is followed directly by a colon and then {1}.
	 */
	public static final String _72_MSG = "try to fail over because of failure in connecting to {0}: {1}";
	/**
	 * <PRE>
	 * 0073 exception occurred during JNDI operation
	 * </PRE>
	 */
	public static int _73 = 0;
	public static final Level _73_LEVEL = Level.WARNING;
	public static final String _73_MSG = "exception occurred during JNDI operation";
	/**
	 * <PRE>
	 * 0074 canceling JNSLocal because {0}
	 * </PRE>
	 */
	public static int _74 = 0;
	public static final Level _74_LEVEL = Level.CONFIG;
	/**
	 * CONFIG (700) is used only here in this class. It falls between INFO and FINE, so an INFO
	 * threshold drops this line while a CONFIG or lower threshold keeps it.
	 */
	public static final String _74_MSG = "canceling JNSLocal because {0}";
	/**
	 * From here on the constants are plain names without a level or number triple. _1000 names a
	 * class and each _1000_NN names one of its methods, and the later groups follow the same
	 * base-plus-suffix scheme.
	 */
	public static final String _1000 = "JEUSClusterContext";
	/**
	 * <init> is the name the JVM gives to constructors. Suffix _01 of every group in this block
	 * holds it, so _01 always stands for the constructor of the named class.
	 */
	public static final String _1000_01 = "<init>";
	public static final String _1000_02 = "list";
	public static final String _1000_03 = "search";
	public static final String _1000_04 = "lookup";
	public static final String _1000_05 = "close";
	public static final String _1000_06 = "rename";
	public static final String _1000_07 = "getAttributes";
	public static final String _1000_08 = "getRandomContext";
	public static final String _1000_09 = "bind";
	public static final String _1000_10 = "rebind";
	public static final String _1000_11 = "unbind";
	public static final String _1000_12 = "listBindings";
	public static final String _1000_13 = "destroySubcontext";
	public static final String _1000_14 = "createSubcontext";
	public static final String _1000_15 = "lookupLink";
	public static final String _1000_16 = "getNameParser";
	public static final String _1000_17 = "composeName";
	public static final String _1000_18 = "addToEnvironment";
	public static final String _1000_19 = "removeFromEnvironment";
	public static final String _1000_20 = "getEnvironment";
	public static final String _1000_21 = "getNameInNamespace";
	public static final String _1000_22 = "modifyAttributes";
	public static final String _1000_23 = "getSchema";
	public static final String _1000_24 = "getSchemaClassDefinition";
	public static final String _1000_25 = "addNamingListener";
	public static final String _1000_26 = "removeNamingListener";
	public static final String _1000_27 = "targetMustExist";
	public static final String _1000_28 = "getReference";
	/**
	 * The _1050 group has only three entries: the constructor, getReference and makeContext.
	 */
	public static final String _1050 = "JEUSContext";
	public static final String _1050_01 = "<init>";
	public static final String _1050_02 = "getReference";
	public static final String _1050_03 = "makeContext";
	/**
	 * _1100 lists six entries. The last two, makeClusterContext and getInternalInitialContext,
	 * have no match in the _1250 group.
	 */
	public static final String _1100 = "JEUSContextFactory";
	public static final String _1100_01 = "<init>";
	public static final String _1100_02 = "makeContext";
	public static final String _1100_03 = "getObjectInstance";
	public static final String _1100_04 = "getInitialContext";
	public static final String _1100_05 = "makeClusterContext";
	public static final String _1100_06 = "getInternalInitialContext";
	/**
	 * Holds only the constructor entry, as the _1350 group does.
	 */
	public static final String _1150 = "JNSConstants";
	public static final String _1150_01 = "<init>";
	/**
	 * _1200 repeats most of the _1000 names but not always with the same suffix. lookup is _04 in
	 * both groups, but bind is _1000_09 and _1200_08, so a suffix from one group cannot be reused
	 * for another.
	 */
	public static final String _1200 = "JNSContext";
	public static final String _1200_01 = "<init>";
	public static final String _1200_02 = "list";
	public static final String _1200_03 = "search";
	public static final String _1200_04 = "lookup";
	public static final String _1200_05 = "close";
	public static final String _1200_06 = "rename";
	public static final String _1200_07 = "getAttributes";
	public static final String _1200_08 = "bind";
	public static final String _1200_09 = "rebind";
	public static final String _1200_10 = "unbind";
	public static final String _1200_11 = "listBindings";
	public static final String _1200_12 = "destroySubcontext";
	public static final String _1200_13 = "createSubcontext";
	public static final String _1200_14 = "lookupLink";
	public static final String _1200_15 = "getNameParser";
	public static final String _1200_16 = "composeName";
	public static final String _1200_17 = "addToEnvironment";
	public static final String _1200_18 = "removeFromEnvironment";
	public static final String _1200_19 = "getEnvironment";
	public static final String _1200_20 = "getNameInNamespace";
	public static final String _1200_21 = "modifyAttributes";
	public static final String _1200_22 = "getSchema";
	public static final String _1200_23 = "getSchemaClassDefinition";
	public static final String _1200_24 = "addNamingListener";
	public static final String _1200_25 = "removeNamingListener";
	public static final String _1200_26 = "targetMustExist";
	public static final String _1200_27 = "getReference";
	/**
	 * _1200_28 through _1200_30 have no counterpart in the _1000 group.
	 */
	public static final String _1200_28 = "getJNSLocal";
	public static final String _1200_29 = "makeContext";
	public static final String _1200_30 = "localDestroySubcontext";
	/**
	 * _1250 has the same first four entries as _1100, with the same suffixes _01 through _04.
	 */
	public static final String _1250 = "JNSContextFactory";
	public static final String _1250_01 = "<init>";
	public static final String _1250_02 = "makeContext";
	public static final String _1250_03 = "getObjectInstance";
	public static final String _1250_04 = "getInitialContext";
	/**
	 * The _1300 group holds the constructor and createInitialContextFactory.
	 */
	public static final String _1300 = "JNSInitialContextFactoryBuilder";
	public static final String _1300_01 = "<init>";
	public static final String _1300_02 = "createInitialContextFactory";
	public static final String _1350 = "Version";
	public static final String _1350_01 = "<init>";
	static {
		// This block must stay after every field. Java runs static initializers in textual order,
		// so moving it higher would let ErrorMsgManager.init run while the Level fields below it
		// are still null. It runs once, on the first active use of the class, such as a read of an
		// _N or _N_LEVEL field.
		ErrorMsgManager.init(JeusMessage_JNDI.class);
	}
}
