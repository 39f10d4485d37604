package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Log messages for the CORBA module. Each code has an int field, a _LEVEL and a _MSG; the {0}
 * placeholders take arguments in order.
 */
public final class JeusMessage_CORBA  extends JeusMessage  {

    public static final String moduleName = "CORBA";
    
    /** Code : 1001, Message : [ORB properties : {0}], Desc: ORB Properties */
    public static int _1001;
    public static final Level _1001_LEVEL = Level.CONFIG;
    public static final String _1001_MSG = "ORB properties : {0}";
    
    /** Code : 1002, Message : [ORB({0}) started], Desc: ORB start */
    public static int _1002;
    public static final Level _1002_LEVEL = Level.INFO;
    public static final String _1002_MSG = "ORB({0}) started";
    
    /** Code : 1003, Message : [Error in starting ORB], Desc: ORB start fail */
    public static int _1003;
    public static final Level _1003_LEVEL = Level.WARNING;
    public static final String _1003_MSG = "Error in starting ORB";
    
    //# tnameserv
    
    /** Code : 2001, Message : [exporting COS Naming Server...] */
    public static int _2001;
    public static final Level _2001_LEVEL  = Level.CONFIG;
    public static final String _2001_MSG = "exporting COS Naming Server...";

    /** Code : 2002, Message : [COS Naming Server port = {0}] */
    public static int _2002;
    public static final Level _2002_LEVEL  = Level.CONFIG;
    public static final String _2002_MSG = "COS Naming Server port = {0}";
    
    /** Code : 2003, Message : [Error in starting COS Naming Server] */    
    public static int _2003;
    public static final Level _2003_LEVEL  = Level.WARNING;
    public static final String _2003_MSG = "Error in starting COS Naming Server";
    
    /** Code : 2004, Message : [COS Naming Server successfully started] */ 
    public static int _2004;
    public static final Level _2004_LEVEL  = Level.INFO;
    public static final String _2004_MSG = "COS Naming Server successfully started";
    
    /** Code : 2005, Message : [Error in executing tnameserv process (please check if tnameserv is already started)],
     *  Desc: Tnameserv Service Option Error */
    public static int _2005;
    public static final Level _2005_LEVEL  = Level.SEVERE;
    public static final String _2005_MSG = "Error in executing tnameserv process (please check if tnameserv is already started)";
    
    /** Code : 2006, Message : [unexported COS Naming Server],
     *  Desc: Tnameserv Service UnExported */ 
    public static int _2006;
    public static final Level _2006_LEVEL  = Level.FINEST;
    public static final String _2006_MSG = "unexported COS Naming Server";
    
    /** Code : 3001, Message : [Although COS Naming Service was not configured,
     *  RMI/IIOP interoperability option of this container[{0}] is enabled.
     *  Please check server configuration. Do not deploy EJBs the export-iiop setting of which is enabled.] */
    
    public static int _3001;
    public static final Level _3001_LEVEL  = Level.WARNING;
    public static final String _3001_MSG = "Although COS Naming Service was not configured,"
        + " RMI/IIOP interoperability option of this container[{0}] is enabled."
        + " Please check server configuration. Do not deploy EJBs the export-iiop setting of which is enabled.";

    static {
        // Runs when the class is first loaded, so the message numbers are only set once something
        // touches this class.
        ErrorMsgManager.init(JeusMessage_CORBA.class);
    }
    
}
