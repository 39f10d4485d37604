/*
 * Holds the JTMAX module's log message catalogue as 50 numbered entries, each an int _N starting
 * at 0, a java.util.logging Level _N_LEVEL and a template _N_MSG. The entries trace server startup
 * (config load, ServiceManager, logger, fieldkey table, WebtSystem, JtmaxListener), Webt buffer
 * reading and processing per port, and EJB service calls with their argument and return types.
 * They also cover replies to tmax clients and XA commands. Placeholders {0}, {1} and up are
 * positional, and each template fixes its own order, so the same value, such as a port, sits at
 * different positions in different entries.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public class JeusMessage_JTmax extends JeusMessage {

    // JTMAX

    public final static String moduleName = "JTMAX";

    /**
     * Like every int entry here, it is non-final and set only to 0 in this class; the matching
     * _1_LEVEL and _1_MSG share its number.
     */
    public static int _1 = 0;

    public final static Level _1_LEVEL = Level.INFO;

    public final static String _1_MSG = "JTmax server(ver:{0}) invoked...";

    public static int _2 = 0;

    public final static Level _2_LEVEL = Level.INFO;

    public final static String _2_MSG = "startup method invoked under {0}";

    public static int _3 = 0;

    public final static Level _3_LEVEL = Level.INFO;

    public final static String _3_MSG = "config file loaded:{0}";

    public static int _4 = 0;

    public final static Level _4_LEVEL = Level.SEVERE;

    /**
     * Pairs with entry 3: the same config file in {0} is logged at INFO on success and at SEVERE
     * here on failure.
     */
    public final static String _4_MSG = "loading config file failed:{0}";

    public static int _5 = 0;

    public final static Level _5_LEVEL = Level.FINE;

    public final static String _5_MSG = "ServiceManager created and initialized";

    public static int _6 = 0;

    public final static Level _6_LEVEL = Level.SEVERE;

    public final static String _6_MSG = "initialization of ServiceManager failed";

    public static int _7 = 0;

    public final static Level _7_LEVEL = Level.FINE;

    public final static String _7_MSG = "JtmaxManager created and initialized";

    public static int _8 = 0;

    public final static Level _8_LEVEL = Level.SEVERE;

    public final static String _8_MSG = "initialization of logger failed";

    public static int _9 = 0;

    public final static Level _9_LEVEL = Level.FINE;

    public final static String _9_MSG = "logger initialized";

    public static int _10 = 0;

    public final static Level _10_LEVEL = Level.SEVERE;

    public final static String _10_MSG = "unsupported handler";

    public static int _11 = 0;

    public final static Level _11_LEVEL = Level.FINE;

    public final static String _11_MSG = "Webt logger initialized";

    public static int _12 = 0;

    public final static Level _12_LEVEL = Level.SEVERE;

    public final static String _12_MSG = "creating of fieldkey table failed:{0}";

    public static int _13 = 0;

    public final static Level _13_LEVEL = Level.FINE;

    /**
     * Entries 12 and 13 report the same step: failure at SEVERE with the cause in {0}, and success
     * at FINE with no argument.
     */
    public final static String _13_MSG = "fieldkey table created";

    public static int _14 = 0;

    public final static Level _14_LEVEL = Level.FINER;

    /**
     * FINER is used only by entries 14 and 28 in this class. It is the lowest level here, below
     * FINE, so these lines need the most detailed logging setting to appear.
     */
    public final static String _14_MSG = "charset of Webt was set:{0}";

    public static int _15 = 0;

    public final static Level _15_LEVEL = Level.SEVERE;

    public final static String _15_MSG = "initialization of WebtSystem failed";

    public static int _16 = 0;

    public final static Level _16_LEVEL = Level.INFO;

    public final static String _16_MSG = "WebtSystem initialized";

    public static int _17 = 0;

    public final static Level _17_LEVEL = Level.SEVERE;

    public final static String _17_MSG = "initialization of JtmaxListener failed:port({0})";

    public static int _18 = 0;

    public final static Level _18_LEVEL = Level.SEVERE;

    /**
     * Reports the same failure as entry 17, but without the port placeholder.
     */
    public final static String _18_MSG = "initialization of JtmaxListener failed";

    public static int _19 = 0;

    public final static Level _19_LEVEL = Level.INFO;

    public final static String _19_MSG = "JtmaxListener was initialized completely";

    public static int _20 = 0;

    public final static Level _20_LEVEL = Level.FINE;

    public final static String _20_MSG = "JtmaxListener was initialized:port({0})";

    public static int _21 = 0;

    public final static Level _21_LEVEL = Level.SEVERE;

    public final static String _21_MSG = "initialization of JTmaxServer failed: caused by the following";

    public static int _22 = 0;

    public final static Level _22_LEVEL = Level.SEVERE;

    public final static String _22_MSG = "JTmaxServer(version:{0}) was initialized successfully";

    public static int _23 = 0;

    public final static Level _23_LEVEL = Level.SEVERE;

    public final static String _23_MSG = "JTmaxServer shutdown completely";

    public static int _24 = 0;

    public final static Level _24_LEVEL = Level.FINE;

    /**
     * Takes two arguments: {0} is printed with {1} in parentheses after "port:", so the values X
     * and 9000 give "X(port:9000) started". Entry 25 uses the same layout for shutdown.
     */
    public final static String _24_MSG = "{0}(port:{1}) started";

    public static int _25 = 0;

    public final static Level _25_LEVEL = Level.FINE;

    public final static String _25_MSG = "{0}(port:{1}) shutdown";

    public static int _26 = 0;

    public final static Level _26_LEVEL = Level.SEVERE;

    public final static String _26_MSG = "reading buffer via webt failed:{0}(port:{1})";

    public static int _27 = 0;

    public final static Level _27_LEVEL = Level.FINE;

    public final static String _27_MSG = "reading buffer via webt completed:{0}(port:{1})";

    public static int _28 = 0;

    public final static Level _28_LEVEL = Level.FINER;

    public final static String _28_MSG = "processing the requested webtbuffer started:{0}(port:{1})";

    public static int _29 = 0;

    public final static Level _29_LEVEL = Level.SEVERE;

    /**
     * The widest template here, with four arguments. {0} and {1} are as in entries 26 to 28,
     * followed by TPError at {2} and URCode at {3}.
     */
    public final static String _29_MSG = "when processing webtbuffer an error occurred:{0}(port:{1}), TPError:{2}, URCode:{3}";

    public static int _30 = 0;

    public final static Level _30_LEVEL = Level.FINE;

    /**
     * The port moves to {2} here because the service name takes {0`. As a result, arguments built
     * for entries 26 to 28 cannot be reused unchanged.
     */
    public final static String _30_MSG = "EJB service(name:{0}) started:{1}(port:{2})";

    public static int _31 = 0;

    public final static Level _31_LEVEL = Level.SEVERE;

    /**
     * The two literals are joined at compile time into one constant. The leading space of the
     * second half makes the result read "MethodName:{1}, arg types:{2}" rather than running the
     * words together.
     */
    public final static String _31_MSG = "initialization of EJB service failed;ServiceName:{0} MethodName:{1}," +
        " arg types:{2}";

    public static int _32 = 0;

    public final static Level _32_LEVEL = Level.INFO;

    public final static String _32_MSG = "EJB service initialized: {0}";

    public static int _33 = 0;

    public final static Level _33_LEVEL = Level.FINE;

    public final static String _33_MSG = "EJB service was already initialized: {0}";

    public static int _34 = 0;

    public final static Level _34_LEVEL = Level.SEVERE;

    public final static String _34_MSG = "initialization of EJB service failed: {0}";

    public static int _35 = 0;

    public final static Level _35_LEVEL = Level.FINE;

    public final static String _35_MSG = "argument type: {0}";

    public static int _36 = 0;

    public final static Level _36_LEVEL = Level.FINE;

    public final static String _36_MSG = "type:{0}, value:{1}";

    public static int _37 = 0;

    public final static Level _37_LEVEL = Level.FINE;

    public final static String _37_MSG = "extracting argument from field buffer completed";

    public static int _38 = 0;

    public final static Level _38_LEVEL = Level.FINE;

    public final static String _38_MSG = "return type: {0}";

    public static int _39 = 0;

    public final static Level _39_LEVEL = Level.INFO;

    public final static String _39_MSG = "return value is null";

    public static int _40 = 0;

    public final static Level _40_LEVEL = Level.FINE;

    public final static String _40_MSG = "type of return value: {0}";

    public static int _41 = 0;

    public final static Level _41_LEVEL = Level.FINE;

    public final static String _41_MSG = "EJB service was done completely: {0}";

    public static int _42 = 0;

    public final static Level _42_LEVEL = Level.INFO;

    /**
     * Split over two lines only for width; it is a single constant with no placeholder.
     */
    public final static String _42_MSG =
        "processing the request from a tmax client completed successfully";

    public static int _43 = 0;

    public final static Level _43_LEVEL = Level.FINE;

    public final static String _43_MSG = "message was prcessed completely";

    public static int _44 = 0;

    public final static Level _44_LEVEL = Level.FINE;

    public final static String _44_MSG = "result sent to tmax client";

    public static int _45 = 0;

    public final static Level _45_LEVEL = Level.SEVERE;

    public final static String _45_MSG = "sending buffer to tmax failed";

    public static int _46 = 0;

    public final static Level _46_LEVEL = Level.SEVERE;

    public final static String _46_MSG = "error occurred while doing service";

    public static int _47 = 0;

    public final static Level _47_LEVEL = Level.INFO;

    public final static String _47_MSG = "command:{0}, xid:{1}";

    public static int _48 = 0;

    public final static Level _48_LEVEL = Level.INFO;

    /**
     * Shares the command-then-xid layout of entry 47, so the same two arguments fill both, and
     * both are logged at INFO.
     */
    public final static String _48_MSG = "exception when doing XA; command:{0}, xid:{1}";

    public static int _49 = 0;

    public final static Level _49_LEVEL = Level.FINE;

    public final static String _49_MSG = "Jtmax listener(port:{0}) started";

    public static int _50 = 0;

    public final static Level _50_LEVEL = Level.FINE;

    public final static String _50_MSG = "Webt header was set with Error";

    static {
        // Sits after all fields so that every _N_LEVEL is set before ErrorMsgManager.init receives
        // the class. It also ensures no later int initializer can overwrite values written during
        // that call.
        ErrorMsgManager.init(JeusMessage_JTmax.class);
    }
}
