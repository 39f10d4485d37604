/*
 * Message catalog for the WORKAREA module. Each entry pairs an int code, which stays 0 until the
 * static block at the end runs, with a Level and a pattern. Codes 1000 to 1002 cover creating,
 * completing and cleaning up WorkAreas, and 1100 to 1102 cover propagation.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public class JeusMessage_WorkArea extends JeusMessage {
    public static final String moduleName = "WORKAREA";

    public static int _1000;
    public static final Level _1000_LEVEL = Level.FINE;
    /**
     * This pattern has two slots, {0} before the stack number and {1} inside the parentheses,
     * filled in argument order.
     */
    public static final String _1000_MSG="WorkArea [{0}](stack#={1}) created.";
    public static int _1001;
    public static final Level _1001_LEVEL = Level.FINE;
    public static final String _1001_MSG="WorkArea [{0}](stack#={1}) completed.";
    public static int _1002;
    public static final Level _1002_LEVEL = Level.FINE;
    public static final String _1002_MSG="WorkAreas(stack size={0}) cleaned up.";

    public static int _1100;
    public static final Level _1100_LEVEL = Level.FINE;
    public static final String _1100_MSG="WorkArea will be propagated (stack-size={0},last-stack-name={1}).";
    public static int _1101;
    public static final Level _1101_LEVEL = Level.FINE;
    public static final String _1101_MSG="WorkArea(stack-size={0},last-stack-name={1}) is propagated from remote.";
    public static int _1102;
    /**
     * This is the only WARNING in the file and the only pattern without a slot; the other five
     * messages log at FINE and take arguments.
     */
    public static final Level _1102_LEVEL = Level.WARNING;
    public static final String _1102_MSG="Error while processing propagated WorkArea";

    // message codes are assigned by ErrorMsgManager
    static {
        ErrorMsgManager.init(JeusMessage_WorkArea.class);
    }
}
