/*
 * Catalogues the log messages for socket dispatching, pipe and UNIX domain sockets, non-blocking
 * buffers and socket lookup under the module name NET. Each message is a triple that shares one
 * number: a non-final static int, a java.util.logging Level fixed at declaration, and a text
 * template whose numbered placeholders such as {0} and {1} take arguments in order. The static
 * block at the end hands the class object to ErrorMsgManager.init once, when the class is first
 * initialized.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Declared final, so no subclass can add fields; each entry follows the same _N, _N_LEVEL, _N_MSG
 * naming pattern.
 */
public final class JeusMessage_NetUtil0 extends JeusMessage {
	/**
	 * A compile-time constant, so another class that reads it gets the value copied in at compile
	 * time, and the read does not initialize this class.
	 */
	public static final String moduleName = "NET";

	/**
	 * The only non-final member of each triple; no statement in this class assigns it, so it stays
	 * at Java's default 0 unless something else writes it. Unlike the String constants, reading it
	 * from another class initializes this class and so runs the static block.
	 */
	public static int _1002;
	/**
	 * WARNING has an intValue of 900, which puts it between INFO at 800 and SEVERE at 1000.
	 */
	public static final Level _1002_LEVEL = Level.WARNING;
	/**
	 * {0} takes the virtual listener; the <SocketDispatcher> prefix is part of the text itself.
	 */
	public static final String _1002_MSG = 
		"<SocketDispatcher> Failed to dispatch a socket to virtual listener {0}";
	
	public static int _1003;
	public static final Level _1003_LEVEL = Level.WARNING;
	public static final String _1003_MSG = 
		"<SocketDispatcher> virtual listener \'{0}\' is already registered. replaced with new one";
	
	public static int _1004;
	public static final Level _1004_LEVEL = Level.INFO;
	public static final String _1004_MSG = 
		"<SocketDispatcher> new virtual listener \'{0}\' registered";
	
	/**
	 * 1005 and 1006 both take the socket as {0} and both end by saying the socket was discarded;
	 * they differ only in read versus handle.
	 */
	public static int _1005;
	public static final Level _1005_LEVEL = Level.WARNING;
	public static final String _1005_MSG = 
		"<SocketDispatcher> Failed to read from socket({0}). socket discarded.";
	
	public static int _1006;
	public static final Level _1006_LEVEL = Level.WARNING;
	public static final String _1006_MSG = 
		"<SocketDispatcher> Failed to handle socket({0}). socket discarded.";
	
	public static int _1007;
	public static final Level _1007_LEVEL = Level.WARNING;
	public static final String _1007_MSG = 
		"<SocketDispatcher> unknown virtual listener(\'{0}\'). socket discarded.";
	
	/**
	 * Two arguments: {0} is the socket and {1} is the target virtual listener. For example, the
	 * arguments s1 and L2 give "dispatching socket(s1) to virtual listener(L2)".
	 */
	public static int _1008;
	public static final Level _1008_LEVEL = Level.INFO;
	public static final String _1008_MSG = 
		"<SocketDispatcher> dispatching socket({0}) to virtual listener({1})";
	
	public static int _1009;
	/**
	 * SEVERE, with an intValue of 1000, is the highest standard level; 1009, 1010, 1035, 1104,
	 * 1105 and 1109 in this class use it.
	 */
	public static final Level _1009_LEVEL = Level.SEVERE;
	public static final String _1009_MSG = 
		"<SocketDispatcher> invalid virtual listener id : {0}";
	
	/**
	 * The literal 0x comes right before {0}, so the argument appears directly after the prefix in
	 * the output.
	 */
	public static int _1010;
	public static final Level _1010_LEVEL = Level.SEVERE;
	public static final String _1010_MSG = 
		"<SocketDispatcher> invalid opcode : 0x{0}";
	
	/**
	 * {0} fills the part before -mode and {1} is the peer that was connected to.
	 */
	public static int _1011;
	public static final Level _1011_LEVEL = Level.INFO;
	public static final String _1011_MSG = 
		"<SocketDispatcher> ({0}-mode) successfully connected to {1}";
	
	public static int _1012;
	public static final Level _1012_LEVEL = Level.WARNING;
	public static final String _1012_MSG = 
		"<SocketDispatcher> virtual listener \'{0}\' unregistered";
	
	/**
	 * Entries 1013 through 1021 have no <SocketDispatcher> tag and no placeholder, so each one
	 * logs fixed text.
	 */
	public static int _1013;
	public static final Level _1013_LEVEL = Level.WARNING;
	public static final String _1013_MSG = 
		"socket closed";
	
	public static int _1014;
	public static final Level _1014_LEVEL = Level.WARNING;
	public static final String _1014_MSG = 
		"recv socket error";
	
	public static int _1015;
	public static final Level _1015_LEVEL = Level.WARNING;
	public static final String _1015_MSG = 
		"invalid msg type";
	
	public static int _1016;
	public static final Level _1016_LEVEL = Level.WARNING;
	public static final String _1016_MSG = 
		"recv socket error2";
	
	public static int _1017;
	public static final Level _1017_LEVEL = Level.WARNING;
	public static final String _1017_MSG = 
		"resource temporarily unavailable";
	
	public static int _1018;
	public static final Level _1018_LEVEL = Level.WARNING;
	public static final String _1018_MSG = 
		"unknown recv socket error";
	
	public static int _1019;
	public static final Level _1019_LEVEL = Level.WARNING;
	public static final String _1019_MSG = 
		"dup error";
	
	public static int _1020;
	public static final Level _1020_LEVEL = Level.WARNING;
	public static final String _1020_MSG = 
		"send error";
	
	public static int _1021;
	public static final Level _1021_LEVEL = Level.WARNING;
	public static final String _1021_MSG = 
		"unknown error";
    
	/**
	 * 1022 and 1023 show the rejected value as {0}.
	 */
	public static int _1022;
	public static final Level _1022_LEVEL = Level.WARNING;
	public static final String _1022_MSG = 
        "<SocketDispatcher> magic mismatch : {0}";
    
	public static int _1023;
	public static final Level _1023_LEVEL = Level.WARNING;
	public static final String _1023_MSG = 
        "<SocketDispatcher> invalid body length : {0}";
    
	public static int _1024;
	public static final Level _1024_LEVEL = Level.WARNING;
	public static final String _1024_MSG = 
        "EOF received";
    
	/**
	 * Entries 1025 through 1029 cover pipe and UNIX domain sockets; only 1027 and 1029 take an
	 * argument.
	 */
	public static int _1025;
	public static final Level _1025_LEVEL = Level.WARNING;
	public static final String _1025_MSG = 
     "UNIX domain socket not supported in this platform";
    
	public static int _1026;
	public static final Level _1026_LEVEL = Level.WARNING;
	public static final String _1026_MSG = 
     "PipeServerSocket impl is null";
    
	public static int _1027;
	public static final Level _1027_LEVEL = Level.WARNING;
	public static final String _1027_MSG = 
		"invalid size : {0}";
    
	public static int _1028;
	public static final Level _1028_LEVEL = Level.WARNING;
	public static final String _1028_MSG = 
		"PipeSocket impl is null";
      
   public static int _1029;
   public static final Level _1029_LEVEL = Level.WARNING;
   public static final String _1029_MSG = 
		"unsupported pipe socket option : {0}";
	
	public static int _1030;
	public static final Level _1030_LEVEL = Level.WARNING;
	public static final String _1030_MSG = 
		"<SocketDispatcher> Failed to create SSL server socket";
	
	public static int _1031;
	public static final Level _1031_LEVEL = Level.INFO;
	public static final String _1031_MSG = 
		"<SocketDispatcher> ActiveDispatcher started";
	
	public static int _1032;
	public static final Level _1032_LEVEL = Level.INFO;
	public static final String _1032_MSG = 
		"<SocketDispatcher> PassiveDispatcher started";
	
	/**
	 * 1033 and 1034 share the <NBBuffer> tag and differ only in header versus body; {0} is the
	 * count reached when EOF came.
	 */
	public static int _1033;
	public static final Level _1033_LEVEL = Level.WARNING;
	public static final String _1033_MSG = 
		"<NBBuffer> EOF received while reading header. current count = {0}";
	
	public static int _1034;
	public static final Level _1034_LEVEL = Level.WARNING;
	public static final String _1034_MSG = 
		"<NBBuffer> EOF received while reading body. current count = {0}";
		
	/**
	 * {0} names the mode, as in 1011, and {1} is the response that was rejected.
	 */
	public static int _1035;
	public static final Level _1035_LEVEL = Level.SEVERE;
	public static final String _1035_MSG = 
		"<SocketDispatcher> ({0}-mode) init failed. invalid reponse : {1}";

	/**
	 * The numbering jumps from 1035 to 1100, and no fields use the numbers in between.
	 */
	public static int _1100;
	public static final Level _1100_LEVEL = Level.WARNING;
	public static final String _1100_MSG = 
		"webtob home property ($WEBTOBDIR or $JEUS_WSDIR) not set";

	public static int _1101;
	public static final Level _1101_LEVEL = Level.WARNING;
	public static final String _1101_MSG = 
		"SSL socket({0}) handshaking failed";
	
    public static int _1102;
    public static final Level _1102_LEVEL = Level.WARNING;
    public static final String _1102_MSG =
        "<SocketDispatcher> operation interrupted while dispatching socket({0}) to virtual listener({1})";
	
    public static int _1103;
    public static final Level _1103_LEVEL = Level.WARNING;
    public static final String _1103_MSG =
        "<SocketDispatcher> operation blocked while dispatching socket({0}) to virtual listener({1}). socket closed.";

    /**
     * 1104 and 1105 mirror each other: each names the other dispatcher as the fallback, and {0} is
     * the cause.
     */
    public static int _1104;
    public static final Level _1104_LEVEL = Level.SEVERE;
    public static final String _1104_MSG =
        "<SocketDispatcher> ActiveDispatcher init failed. trying PassiveDispatcher... cause : {0}";

    public static int _1105;
    public static final Level _1105_LEVEL = Level.SEVERE;
    public static final String _1105_MSG =
        "<SocketDispatcher> PassiveDispatcher init failed. trying ActiveDispatcher... cause : {0}";

    /**
     * FINEST, with an intValue of 300, is the lowest standard level. 1106 and 1107 share their
     * first five arguments, {0} to {4}, and 1107 adds the path as {5}, so it takes six arguments.
     */
    public static int _1106;
    public static final Level _1106_LEVEL = Level.FINEST;
    public static final String _1106_MSG =
        "<NetUtil> trying to get socket... addr = {0}, port = {1}, timeout = {2}, usingPipe = {3}, usingNIO = {4}";

    public static int _1107;
    public static final Level _1107_LEVEL = Level.FINEST;
    public static final String _1107_MSG =
        "<NetUtil> trying to get socket... addr = {0}, port = {1}, timeout = {2}, usingPipe = {3}, usingNIO = {4}, path = {5}";

    /**
     * Unlike 1012, which logs a removal that succeeded, this entry logs a listener name that was
     * not found during unregistration.
     */
    public static int _1108;
    public static final Level _1108_LEVEL = Level.WARNING;
    public static final String _1108_MSG =
        "<SocketDispatcher> unknown virtual listener(\'{0}\'). unregister failed";

    public static int _1109;
    public static final Level _1109_LEVEL = Level.SEVERE;
    public static final String _1109_MSG =
        "<SocketDispatcher> JeusManager already exists";

	static {
		// Java runs static initializers in textual order, so every Level field above is already
		// set when this call receives the class object.
		ErrorMsgManager.init(JeusMessage_NetUtil0.class);
	}
}
