package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * JeusMessage for Security
 * 
 */
public class JeusMessage_Security extends JeusMessage {
    /**
     * The module name for every message declared below. It is a compile-time constant, so reading
     * it may be inlined by other classes and need not trigger the static block at the end of this
     * class.
     */
    public static final String moduleName = "Security";

    /**
     * Message : New connection to [{0}]
     * Level   : FINE
     */
    public static int _1 = 0;
    /**
     * Each message N is a triple: an int _N, a Level _N_LEVEL and a String _N_MSG. The suffixes
     * _LEVEL and _MSG must match exactly, and all three must share the same N. The int fields are
     * left non-final and start at 0, so their value can change after class initialization. Callers
     * should read them at use time and not copy them into constants of their own.
     */
    public static final Level  _1_LEVEL = Level.FINE;
    /**
     * {0} follows the java.text.MessageFormat placeholder style. Each numbered argument must be
     * supplied in the order given, and an unfilled index is printed as the literal "{0}".
     */
    public static final String _1_MSG = "New connection to [{0}]";


    /**
     * Message : Already connection to [{0}]
     * Level   : FINE
     */
    public static int _2 = 0;
    public static final Level  _2_LEVEL = Level.FINE;
    public static final String _2_MSG = "Already connection to [{0}]";


    /**
     * Message : Fail to connection [{0}:{1}] retry remains count : {2}
     * Level   : INFO
     */
    public static int _3 = 0;
    public static final Level  _3_LEVEL = Level.INFO;
    /**
     * Placeholders are zero-based. Here {0} takes the domain and {1} takes the policy, so a caller
     * passing (domain, policy) gets "Domain[d] has policy p".
     */
    public static final String _3_MSG = "Fail to connection [{0}:{1}] retry remains count : {2}";


    /**
     * Message : ResurrectionEvent : [{0}:{1}]
     * Level   : INFO
     */
    public static int _4 = 0;
    /**
     * {0} is the vendor name that was reported as unsupported.
     */
    public static final Level  _4_LEVEL = Level.INFO;
    public static final String _4_MSG = "ResurrectionEvent : [{0}:{1}]";


    /**
     * Message : Enable Security NIO : {0}
     * Level   : FINE
     */
    public static int _5 = 0;
    public static final Level  _5_LEVEL = Level.FINE;
    /**
     * The backslash escapes add literal double quotes around {0}. For example, ("keys.dat") prints
     * Loading secret keys from "keys.dat".
     */
    public static final String _5_MSG = "Enable Security NIO : {0}";


    /**
     * Message : Check codeSubject Fail
     * Level   : INFO
     */
    public static int _6 = 0;
    /**
     * Logged at INFO, so this success message is visible under the default threshold.
     */
    public static final Level  _6_LEVEL = Level.INFO;
    public static final String _6_MSG = "Check codeSubject Fail";


    /**
     * Message : MBean Instance Already Exist
     * Level   : INFO
     */
    public static int _7 = 0;
    /**
     * The message takes no arguments and is logged at SEVERE.
     */
    public static final Level  _7_LEVEL = Level.INFO;
    /**
     * The message takes no arguments and is logged at SEVERE.
     */
    public static final String _7_MSG = "MBean Instance Already Exist";


    /**
     * Message : Fail to destroy mbean
     * Level   : INFO
     */
    public static int _8 = 0;
    public static final Level  _8_LEVEL = Level.INFO;
    public static final String _8_MSG = "Fail to destroy mbean";


    /**
     * Message : Fail to make Subject
     * Level   : INFO
     */
    public static int _9 = 0;
    public static final Level  _9_LEVEL = Level.INFO;
    public static final String _9_MSG = "Fail to make Subject";


    /**
     * Message : Fail to returns the CALLER principal of the EJB
     * Level   : INFO
     */
    public static int _10 = 0;
    public static final Level  _10_LEVEL = Level.INFO;
    public static final String _10_MSG = "Fail to returns the CALLER principal of the EJB";


    /**
     * Message : Fail to add permission
     * Level   : INFO
     */
    public static int _11 = 0;
    public static final Level  _11_LEVEL = Level.INFO;
    public static final String _11_MSG = "Fail to add permission";


    /**
     * Message : Authentication failed: internal error occured
     * Level   : INFO
     */
    public static int _12 = 0;
    public static final Level  _12_LEVEL = Level.INFO;
    public static final String _12_MSG = "Authentication failed: internal error occured";


    /**
     * Message : Authentication failed: incorrect username and/or credentials presented
     * Level   : INFO
     */
    public static int _13 = 0;
    public static final Level  _13_LEVEL = Level.INFO;
    public static final String _13_MSG = "Authentication failed: incorrect username and/or credentials presented";


    /**
     * Message : Fail to remove cache
     * Level   : INFO
     */
    public static int _14 = 0;
    public static final Level  _14_LEVEL = Level.INFO;
    public static final String _14_MSG = "Fail to remove cache";


    /**
     * Message : Fai to write close
     * Level   : INFO
     */
    public static int _15 = 0;
    public static final Level  _15_LEVEL = Level.INFO;
    public static final String _15_MSG = "Fai to write close";


    /**
     * Message : Fil to output stream close
     * Level   : INFO
     */
    public static int _16 = 0;
    public static final Level  _16_LEVEL = Level.INFO;
    public static final String _16_MSG = "Fil to output stream close";


    /**
     * Message : Fail to makeing JAAS Subject based on JEUS Subject
     * Level   : INFO
     */
    public static int _17 = 0;
    public static final Level  _17_LEVEL = Level.INFO;
    public static final String _17_MSG = "Fail to makeing JAAS Subject based on JEUS Subject";


    /**
     * Message : File to add domain
     * Level   : INFO
     */
    public static int _18 = 0;
    public static final Level  _18_LEVEL = Level.INFO;
    public static final String _18_MSG = "File to add domain";


    /**
     * Message : File to remove domain
     * Level   : INFO
     */
    public static int _19 = 0;
    public static final Level  _19_LEVEL = Level.INFO;
    public static final String _19_MSG = "File to remove domain";


    /**
     * Message : Authorization fail : JACC
     * Level   : INFO
     */
    public static int _20 = 0;
    public static final Level  _20_LEVEL = Level.INFO;
    public static final String _20_MSG = "Authorization fail : JACC";


    /**
     * Message : File to lockout Subject
     * Level   : INFO
     */
    public static int _21 = 0;
    public static final Level  _21_LEVEL = Level.INFO;
    public static final String _21_MSG = "File to lockout Subject";


    /**
     * Message : File to link node
     * Level   : INFO
     */
    public static int _22 = 0;
    public static final Level  _22_LEVEL = Level.INFO;
    public static final String _22_MSG = "File to link node";


    /**
     * Message : Fail to execute resurrection event
     * Level   : INFO
     */
    public static int _23 = 0;
    public static final Level  _23_LEVEL = Level.INFO;
    public static final String _23_MSG = "Fail to execute resurrection event";


    /**
     * Message : Fail to subject serialize
     * Level   : INFO
     */
    public static int _24 = 0;
    public static final Level  _24_LEVEL = Level.INFO;
    public static final String _24_MSG = "Fail to subject serialize";


    /**
     * Message : Fail to send packet
     * Level   : INFO
     */
    public static int _25 = 0;
    public static final Level  _25_LEVEL = Level.INFO;
    public static final String _25_MSG = "Fail to send packet";


    /**
     * Message : Fail to select network message
     * Level   : INFO
     */
    public static int _26 = 0;
    public static final Level  _26_LEVEL = Level.INFO;
    public static final String _26_MSG = "Fail to select network message";


    /**
     * Message : Fail to initialize Non Blocking Acceptor
     * Level   : INFO
     */
    public static int _27 = 0;
    public static final Level  _27_LEVEL = Level.INFO;
    public static final String _27_MSG = "Fail to initialize Non Blocking Acceptor";


    /**
     * Message : Fail to close network
     * Level   : INFO
     */
    public static int _28 = 0;
    public static final Level  _28_LEVEL = Level.INFO;
    public static final String _28_MSG = "Fail to close network";


    /**
     * Message : Fail to get cipher
     * Level   : INFO
     */
    public static int _29 = 0;
    public static final Level  _29_LEVEL = Level.INFO;
    public static final String _29_MSG = "Fail to get cipher";


    /**
     * Message : Fail to handle event
     * Level   : INFO
     */
    public static int _30 = 0;
    public static final Level  _30_LEVEL = Level.INFO;
    public static final String _30_MSG = "Fail to handle event";


    /**
     * Message : Fail to logout in NetworkService
     * Level   : INFO
     */
    public static int _31 = 0;
    public static final Level  _31_LEVEL = Level.INFO;
    public static final String _31_MSG = "Fail to logout in NetworkService";


    /**
     * Message : Fail to uninstall security
     * Level   : INFO
     */
    public static int _32 = 0;
    public static final Level  _32_LEVEL = Level.INFO;
    public static final String _32_MSG = "Fail to uninstall security";


    /**
     * Message : Fail to occur handle event
     * Level   : INFO
     */
    public static int _33 = 0;
    public static final Level  _33_LEVEL = Level.INFO;
    public static final String _33_MSG = "Fail to occur handle event";


    /**
     * Message : Fail to get keys in OneToManyMap
     * Level   : INFO
     */
    public static int _34 = 0;
    public static final Level  _34_LEVEL = Level.INFO;
    public static final String _34_MSG = "Fail to get keys in OneToManyMap";


    /**
     * Message : Fail to setAttribute
     * Level   : INFO
     */
    public static int _35 = 0;
    public static final Level  _35_LEVEL = Level.INFO;
    public static final String _35_MSG = "Fail to setAttribute";


    /**
     * Message : Fail to db access
     * Level   : INFO
     */
    public static int _36 = 0;
    public static final Level  _36_LEVEL = Level.INFO;
    public static final String _36_MSG = "Fail to db access";


    /**
     * Message : Runtime Exception occur
     * Level   : INFO
     */
    public static int _37 = 0;
    public static final Level  _37_LEVEL = Level.INFO;
    public static final String _37_MSG = "Runtime Exception occur";


    /**
     * Message : Fail to invocation
     * Level   : INFO
     */
    public static int _38 = 0;
    public static final Level  _38_LEVEL = Level.INFO;
    public static final String _38_MSG = "Fail to invocation";


    /**
     * Message : Domain[{0}] has policy {1}
     * Level   : CONFIG
     */
    public static int _39 = 0;
    public static final Level  _39_LEVEL = Level.CONFIG;
    public static final String _39_MSG = "Domain[{0}] has policy {1}";


    /**
     * Message : Fail to read reply message
     * Level   : SEVERE
     */
    public static int _40 = 0;
    public static final Level  _40_LEVEL = Level.SEVERE;
    public static final String _40_MSG = "Fail to read reply message";


    /**
     * Message : Fail to read network message
     * Level   : SEVERE
     */
    public static int _41 = 0;
    public static final Level  _41_LEVEL = Level.SEVERE;
    public static final String _41_MSG = "Fail to read network message";


    /**
     * Message : Unknown opcode : {0}
     * Level   : WARNING
     */
    public static int _42 = 0;
    public static final Level  _42_LEVEL = Level.WARNING;
    public static final String _42_MSG = "Unknown opcode : {0}";


    /**
     * Message : Unknown message type : {0}
     * Level   : WARNING
     */
    public static int _43 = 0;
    public static final Level  _43_LEVEL = Level.WARNING;
    public static final String _43_MSG = "Unknown message type : {0}";


    /**
     * Message : NetworkMessage is Exception
     * Level   : WARNING
     */
    public static int _44 = 0;
    public static final Level  _44_LEVEL = Level.WARNING;
    public static final String _44_MSG = "NetworkMessage is Exception";


    /**
     * Message : Fail to write network message
     * Level   : WARNING
     */
    public static int _45 = 0;
    public static final Level  _45_LEVEL = Level.WARNING;
    public static final String _45_MSG = "Fail to write network message";


    /**
     * Message : accounts.xml file not exist
     * Level   : WARNING
     */
    public static int _46 = 0;
    public static final Level  _46_LEVEL = Level.WARNING;
    public static final String _46_MSG = "accounts.xml file not exist";


    /**
     * Message : The DB vendor {0} is not supported
     * Level   : SEVERE
     */
    public static int _47 = 0;
    public static final Level  _47_LEVEL = Level.SEVERE;
    public static final String _47_MSG = "The DB vendor {0} is not supported";


    /**
     * Message : Informix doesn't support 'LOCATE' function
     * Level   : SEVERE
     */
    public static int _48 = 0;
    public static final Level  _48_LEVEL = Level.SEVERE;
    public static final String _48_MSG = "Informix doesn't support 'LOCATE' function";


    /**
     * Message : Authorization failed
     * Level   : SEVERE
     */
    public static int _49 = 0;
    public static final Level  _49_LEVEL = Level.SEVERE;
    public static final String _49_MSG = "Authorization failed";


    /**
     * Message : Password file should contain 3 lines.
     * Level   : SEVERE
     */
    public static int _50 = 0;
    public static final Level  _50_LEVEL = Level.SEVERE;
    public static final String _50_MSG = "Password file should contain 3 lines." ;


    /**
     * Message : Password file not found
     * Level   : SEVERE
     */
    public static int _51 = 0;
    public static final Level  _51_LEVEL = Level.SEVERE;
    public static final String _51_MSG = "Password file not found" ;


    /**
     * Message : [ERROR] Exception occuredwhile reading password file
     * Level   : SEVERE
     */
    public static int _52 = 0;
    public static final Level  _52_LEVEL = Level.SEVERE;
    public static final String _52_MSG = "[ERROR] Exception occured" +
            "while reading password file" ;


    /**
     * Message : [ERROR] master password is incorrect, can not use secret
     * keys in {0}
     * Level   : SEVERE
     */
    public static int _53 = 0;
    public static final Level  _53_LEVEL = Level.SEVERE;
    public static final String _53_MSG = "[ERROR] master password is " +
            "incorrect, can not use secret keys in {0}" ;


    /**
     * Message : [ERROR] master password is not initialized
     * Level   : FINE
     */
    public static int _54 = 0;
    public static final Level  _54_LEVEL = Level.FINE;
    public static final String _54_MSG = "[ERROR] master password is not" +
            " initialized" ;


    /**
     * Message : run-as role defined in ejb-jar.xml for {0} is not mapped to
     * principal
     * Level   : INFO
     */
    public static int _55 = 0;
    public static final Level  _55_LEVEL = Level.INFO;
    public static final String _55_MSG = "run-as role defined in ejb-jar.xml" +
            " for {0} is not mapped to principal" ;


    /**
     * Message : [ERROR] can not decrypt password since secret key file path
     * is not initialized
     * Level   : SEVERE
     */
    public static int _56 = 0;
    public static final Level  _56_LEVEL = Level.SEVERE;
    public static final String _56_MSG = "[ERROR] can not decrypt password" +
            " since secret key file path is not initialized" ;


    /**
     * Message : Loading secret keys from "{0}"
     * Level   : CONFIG
     */
    public static int _57 = 0;
    public static final Level  _57_LEVEL = Level.CONFIG;
    public static final String _57_MSG = "Loading secret keys from \"{0}\"" ;


    /**
     * Message : [ERROR] UTF-8 encoding is not supported
     * Level   : SEVERE
     */
    public static int _58 = 0;
    public static final Level  _58_LEVEL = Level.SEVERE;
    public static final String _58_MSG = "[ERROR] UTF-8 encoding is not" +
            " supported" ;


    /**
     * Message : [ERROR] algorithm {0} is not supported
     * Level   : SEVERE
     */
    public static int _59 = 0;
    public static final Level  _59_LEVEL = Level.SEVERE;
    public static final String _59_MSG = "[ERROR] algorithm {0} is not" +
            " supported" ;


    /**
     * Message : [ERROR] problem occured while init master password
     * Level   : FINE
     */
    public static int _60 = 0;
    public static final Level  _60_LEVEL = Level.FINE;
    public static final String _60_MSG = "[ERROR] problem occured while init" +
            " master password" ;


    /**
     * Message : [ERROR] problem occured while saving EncryptionInfo
     * Level   : FINE
     */
    public static int _61 = 0;
    public static final Level  _61_LEVEL = Level.FINE;
    public static final String _61_MSG = "[ERROR] problem occured while saving" +
            " EncryptionInfo" ;


    /**
     * Message : [ERROR] {0} failed while {1}
     * Level   : INFO
     */
    public static int _62 = 0;
    public static final Level  _62_LEVEL = Level.INFO;
    public static final String _62_MSG = "[ERROR] {0} failed while {1}" ;


    /**
     * Message : [ERROR] master password validation failed, message : {0}
     * Level   : FINE
     */
    public static int _63 = 0;
    public static final Level  _63_LEVEL = Level.FINE;
    public static final String _63_MSG = "[ERROR] master password validation" +
            " failed, message : {0}" ;


    /**
     * Message : [ERROR] cannot decrypt ({0}) because secret key for algorithm
     * {1} does not exist in "{2}"
     * Level   : SEVERE
     */
    public static int _64 = 0;
    public static final Level  _64_LEVEL = Level.SEVERE;
    public static final String _64_MSG = "[ERROR] cannot decrypt ({0})" +
            " because secret key for algorithm {1} does not exist in" +
            " \"{2}\"" ;


    /**
     * Message : your master password is valid
     * Level   : INFO
     */
    public static int _65 = 0;
    public static final Level  _65_LEVEL = Level.INFO;
    public static final String _65_MSG = "your master password is valid" ;


    /**
     * Message : [ERROR] fail to load secret keys from {0}
     * Level   : SEVERE
     */
    public static int _67 = 0;
    public static final Level  _67_LEVEL = Level.SEVERE;
    public static final String _67_MSG = "[ERROR] fail to load secret keys" +
            " from {0}" ;


    /**
     * Message : [ERROR] encryption failed
     * Level   : SEVERE
     */
    public static int _68 = 0;
    public static final Level  _68_LEVEL = Level.SEVERE;
    public static final String _68_MSG = "[ERROR] encryption failed";


    /**
     * Message : encrypted format is old, must change to powerful new one
     * Level   : FINE
     */
    public static int _69 = 0;
    public static final Level  _69_LEVEL = Level.FINE;
    public static final String _69_MSG = "encrypted format is old, must change" +
            " to powerful new one";


    /**
     * Message : [ERROR] problem occured while get DB Connection
     * Level   : INFO
     */
    public static int _70 = 0;
    public static final Level  _70_LEVEL = Level.INFO;
    public static final String _70_MSG = "[ERROR] problem occured while get DB" +
            " Connection";


    /**
     * Message : [ERROR] Failed reading accounts.xml XML file: exception occured
     * Level   : SEVERE
     */
    public static int _71 = 0;
    public static final Level  _71_LEVEL = Level.SEVERE;
    public static final String _71_MSG = "[ERROR] Failed reading accounts.xml" +
            " XML file: exception occured";


    /**
     * Message : [ERROR] fail to add subject to xml file
     * Level   : SEVERE
     */
    public static int _72 = 0;
    public static final Level  _72_LEVEL = Level.SEVERE;
    public static final String _72_MSG = "[ERROR] fail to add subject to xml" +
            " file";


    /**
     * Message : [ERROR] cannot decrypt configured password
     * Level   : SEVERE
     */
    public static int _73 = 0;
    public static final Level  _73_LEVEL = Level.SEVERE;
    public static final String _73_MSG = "[ERROR] cannot decrypt configured"
        + " password";


    /**
     * Message : [ERROR] timeout to wait for security reply message
     * Level   : SEVERE
     */
    public static int _74 = 0;
    public static final Level  _74_LEVEL = Level.SEVERE;
    public static final String _74_MSG = "[ERROR] timeout to wait for "
        + "security reply message";


    /**
     * Message : [ERROR] fail to send security request
     * Level   : SEVERE
     */
    public static int _75 = 0;
    public static final Level  _75_LEVEL = Level.SEVERE;
    public static final String _75_MSG = "[ERROR] fail to send security"
        + " request";


    /**
     * Message : retry to send reqeust to security server node {0} with new
     * connection
     * Level   : SEVERE
     */
    public static int _76 = 0;
    public static final Level  _76_LEVEL = Level.SEVERE;
    public static final String _76_MSG = "retry to send reqeust to security"
        + " server node {0} with new connection";


    /**
     * Message : desired default application domain's directory path = {0}
     * Level   : FINER
     */
    public static int _77 = 0;
    public static final Level  _77_LEVEL = Level.FINER;
    public static final String _77_MSG = "desired default application domain's"
        + " directory path = {0}";


    /**
     * Message : Security environment has been changed successfully
     * Level   : FINE
     */
    public static int _78 = 0;
    public static final Level  _78_LEVEL = Level.FINE;
    public static final String _78_MSG = "Security environment has been"
        + " changed successfully";


    /**
     * Message : Security server address has been changed to {0}
     * Level   : FINE
     */
    public static int _79 = 0;
    public static final Level  _79_LEVEL = Level.FINE;
    public static final String _79_MSG = "Security server address has been"
        + " changed to {0}";

    static {
    	// This block must stay after every field declaration. Java runs static initializers in the
    	// order they appear, so placing the call here ensures every _N, _N_LEVEL and _N_MSG field
    	// already holds its declared value when ErrorMsgManager.init receives this class.
    	ErrorMsgManager.init(JeusMessage_Security.class);
    }
}
