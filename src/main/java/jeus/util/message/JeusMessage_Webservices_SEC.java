/*
 * Message catalog for the WSS module. Each message is a group of three fields: an int code, a
 * java.util.logging Level and a pattern with a '{0}' slot for one argument. The String and Level
 * fields are fixed when the class loads. The int codes have no initializer, so they hold 0 until
 * the static block at the end hands the class to ErrorMsgManager.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public class JeusMessage_Webservices_SEC extends JeusMessage {

    /**
     * This is a compile-time constant, so other classes that read it get the literal copied in at
     * compile time, and changing it means recompiling those callers.
     */
    public static final String moduleName = "WSS";

    /**
     * This field is not final and has no initializer, so it reads 0 until something assigns it.
     * The numbering skips from 6008 to 6011 and later jumps to 6021 and 6031; that gap shows only
     * in the field names.
     */
    public static int _6001;
    public static final Level _6001_LEVEL = Level.SEVERE;
    public static final String _6001_MSG = "WSS: UnsupportedSecurityToken: '{0}'";

    public static int _6002;
    public static final Level _6002_LEVEL = Level.SEVERE;
    public static final String _6002_MSG = "WSS: UnsupportedAlgorithm: '{0}'";

    public static int _6003;
    public static final Level _6003_LEVEL = Level.SEVERE;
    /**
     * The _M constant holds the bare text without the argument slot, and _MSG is built from it, so
     * _6003_MSG is "WSS: InvalidSecurity: '{0}'". Editing _M changes both fields.
     */
    public static final String _6003_M = "WSS: InvalidSecurity";
    public static final String _6003_MSG = _6003_M + ": '{0}'";

    public static int _6004;
    public static final Level _6004_LEVEL = Level.SEVERE;
    public static final String _6004_M = "WSS: InvalidSecurityToken";
    public static final String _6004_MSG = _6004_M + ": '{0}'";

    public static int _6005;
    public static final Level _6005_LEVEL = Level.SEVERE;
    public static final String _6005_M = "WSS: FailedAuthentication";
    public static final String _6005_MSG = _6005_M + ": '{0}'";

    public static int _6006;
    public static final Level _6006_LEVEL = Level.SEVERE;
    public static final String _6006_M = "WSS: FailedCheck";
    public static final String _6006_MSG = _6006_M + ": '{0}'";

    public static int _6007;
    public static final Level _6007_LEVEL = Level.SEVERE;
    public static final String _6007_MSG = "WSS: SecurityTokenUnavailable: '{0}'";

    public static int _6008;
    public static final Level _6008_LEVEL = Level.SEVERE;
    public static final String _6008_MSG = "WSS: MessageExpired: '{0}'";

    public static int _6011; // INVALID CONFIGURATION
    public static final Level _6011_LEVEL = Level.SEVERE;
    public static final String _6011_M = "WSS: Invalid Configuration";
    public static final String _6011_MSG = _6011_M + ": '{0}'";

    public static int _6012; // UNEXPECTED ERROR
    public static final Level _6012_LEVEL = Level.SEVERE;
    public static final String _6012_M = "WSS: Unexpected Error";
    public static final String _6012_MSG = _6012_M + ": '{0}'";

    public static int _6021;
    /**
     * In this group the pattern comes before the Level. Within a group, field order only decides
     * the order in which the fields are initialized.
     */
    public static final String _6021_MSG = "WSS: WARNING: '{0}'";
    public static final Level _6021_LEVEL = Level.WARNING;

    public static int _6031;
    public static final String _6031_MSG = "WSS: DEBUG: '{0}'";
    public static final Level _6031_LEVEL = Level.FINE;

    // message codes are assigned by ErrorMsgManager
    static {
        // Static initializers run in textual order, so keeping this block last means every Level
        // and message field above is already assigned when this call runs.
        ErrorMsgManager.init(JeusMessage_Webservices_SEC.class);
    }
}
