package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Containing Messages the would be showed to user in case of English, numbers between 3500 and 3999 are assigned.
 * (message number=JeusMessage_EJBXXXX._YYYY)
 */
public final class JeusMessage_EJB5 extends JeusMessage {
    /**
     * Same module tag as the other EJB message classes; this class covers the 3500 to 3999 range.
     */
    public final static String moduleName = "EJB";

    //[JeusMessage Inner Constant Fields]
    //[Start Inner Constant Fields]
    /** NLSProperty[primary key {0} for timer ejb does not exist] */
    public static int _3501 ;
    /**
     * WARNING level means this shows in default logs; {0} is the missing primary key.
     */
    public static final Level _3501_LEVEL = Level.WARNING;
    public static final String _3501_MSG = "primary key {0} for timer ejb does not exist";
    /** NLSProperty[ejb timeout method has been successfully called] */
    public static int _3504 ;
    public static final Level _3504_LEVEL = Level.FINE;
    public static final String _3504_MSG = "ejb timeout method has been successfully called";
    /** NLSProperty[exception occurred while clearing ejb pool] */
    public static int _3506 ;
    public static final Level _3506_LEVEL = Level.WARNING;
    public static final String _3506_MSG = "exception occurred while clearing ejb pool";
    /** NLSProperty[the exception is] */
    public static int _3507 ;
    public static final Level _3507_LEVEL = Level.FINE;
    /**
     * The text ends with no detail of its own; it is meant to be logged together with an exception
     * object, which supplies the content.
     */
    public static final String _3507_MSG = "the exception is";
    /** NLSProperty[exception occurred while creating local file db {0}] */
    public static int _3701 ;
    public static final Level _3701_LEVEL = Level.WARNING;
    public static final String _3701_MSG = "exception occurred while creating local file db {0}";
    /** NLSProperty[ejb object of session key {0} is already passive. throwing exception] */
    public static int _3702 ;
    public static final Level _3702_LEVEL = Level.FINE;
    /**
     * Fields from 3700 cover session passivation into a local file db; {0} is the session key.
     */
    public static final String _3702_MSG = "ejb object of session key {0} is already passive. throwing exception";
    /** NLSProperty[exception occurred while storing ejb object {0} of session key {1}] */
    public static int _3703 ;
    public static final Level _3703_LEVEL = Level.WARNING;
    /**
     * Two arguments in order: the ejb object first, then its session key.
     */
    public static final String _3703_MSG = "exception occurred while storing ejb object {0} of session key {1}";
    /** NLSProperty[cannot find ejb object of session key {0} in current file db. throwing exception] */
    public static int _3704 ;
    public static final Level _3704_LEVEL = Level.FINE;
    public static final String _3704_MSG = "cannot find ejb object of session key {0} in current file db. throwing exception";
    /** NLSProperty[exception occurred while loading ejb object of session key {0}] */
    public static int _3705 ;
    public static final Level _3705_LEVEL = Level.WARNING;
    /**
     * Shares wording with _3754, which covers the remote file db path; the number marks which
     * store failed.
     */
    public static final String _3705_MSG = "exception occurred while loading ejb object of session key {0}";
    /** NLSProperty[cannot find ejb object of session key {0} in current file db. throwing exception] */
    public static int _3706 ;
    public static final Level _3706_LEVEL = Level.FINE;
    /**
     * Identical to _3704 and _3753; kept as separate numbers to identify the call site.
     */
    public static final String _3706_MSG = "cannot find ejb object of session key {0} in current file db. throwing exception";
    /** NLSProperty[exception occurred while removing ejb object of session key {0}] */
    public static int _3707 ;
    public static final Level _3707_LEVEL = Level.WARNING;
    public static final String _3707_MSG = "exception occurred while removing ejb object of session key {0}";
    /** NLSProperty[exception occurred while acquiring naming context for remote file db] */
    public static int _3751 ;
    public static final Level _3751_LEVEL = Level.WARNING;
    /**
     * The remote file db needs a naming context first; failure here comes before any store, load
     * or remove message for that store.
     */
    public static final String _3751_MSG = "exception occurred while acquiring naming context for remote file db";
    /** NLSProperty[exception occurred while storing ejb object {0} of session key {1}] */
    public static int _3752 ;
    public static final Level _3752_LEVEL = Level.WARNING;
    public static final String _3752_MSG = "exception occurred while storing ejb object {0} of session key {1}";
    /** NLSProperty[cannot find ejb object of session key {0} in current file db. throwing exception] */
    public static int _3753 ;
    public static final Level _3753_LEVEL = Level.FINE;
    public static final String _3753_MSG = "cannot find ejb object of session key {0} in current file db. throwing exception";
    /** NLSProperty[exception occurred while loading ejb object of session key {0}] */
    public static int _3754 ;
    public static final Level _3754_LEVEL = Level.WARNING;
    public static final String _3754_MSG = "exception occurred while loading ejb object of session key {0}";
    /** NLSProperty[exception occurred while removing ejb object of session key {0}] */
    public static int _3755 ;
    public static final Level _3755_LEVEL = Level.WARNING;
    public static final String _3755_MSG = "exception occurred while removing ejb object of session key {0}";
    /** NLSProperty[trying to initiate instance pool of min size {0}. max size {1}] */
    public static int _3801 ;
    public static final Level _3801_LEVEL = Level.FINER;
    /**
     * {0} is the minimum and {1} the maximum pool size, in that order.
     */
    public static final String _3801_MSG = "trying to initiate instance pool of min size {0}. max size {1}";
    /** NLSProperty[instance pool is initiated] */
    public static int _3802 ;
    public static final Level _3802_LEVEL = Level.FINER;
    public static final String _3802_MSG = "instance pool is initiated";
    /** NLSProperty[return object {0} to instance pool] */
    public static int _3803 ;
    public static final Level _3803_LEVEL = Level.FINE;
    public static final String _3803_MSG = "return object {0} to instance pool";
    /** NLSProperty[return object {0} to instance pool] */
    public static int _3804 ;
    public static final Level _3804_LEVEL = Level.FINE;
    /**
     * Same text as _3803; the two numbers mark two different return paths into the pool.
     */
    public static final String _3804_MSG = "return object {0} to instance pool";
    /** NLSProperty[return object of instance pool] */
    public static int _3805 ;
    public static final Level _3805_LEVEL = Level.FINE;
    public static final String _3805_MSG = "return object of instance pool";
    /** NLSProperty[current instance pool is already cleared. throwing exception] */
    public static int _3806 ;
    public static final Level _3806_LEVEL = Level.WARNING;
    /**
     * WARNING rather than FINE because the message precedes an exception thrown on a pool that has
     * already been cleared.
     */
    public static final String _3806_MSG = "current instance pool is already cleared. throwing exception";
    /** NLSProperty[remove one element from instance pool] */
    public static int _3807 ;
    public static final Level _3807_LEVEL = Level.FINER;
    public static final String _3807_MSG = "remove one element from instance pool";
    /** NLSProperty[clear current instance pool] */
    public static int _3808 ;
    public static final Level _3808_LEVEL = Level.FINE;
    public static final String _3808_MSG = "clear current instance pool";
    /** NLSProperty[current ejb component is already disabled] */
    public static int _3851 ;
    public static final Level _3851_LEVEL = Level.WARNING;
    /**
     * Logged at WARNING when an operation reaches an ejb component that is already disabled.
     */
    public static final String _3851_MSG = "current ejb component is already disabled";
    /** NLSProperty[exception occurred while handling incoming message. exception will be ignored] */
    public static int _3901 ;
    public static final Level _3901_LEVEL = Level.INFO;
    /**
     * The text states the exception is ignored; a caller using this number should not rethrow, or
     * the log would mislead.
     */
    public static final String _3901_MSG = "exception occurred while handling incoming message. exception will be ignored";
    /** NLSProperty[exception occurred while closing session. ] */
    public static int _3902 ;
    public static final Level _3902_LEVEL = Level.FINE;
    /**
     * Trailing space in the text is part of the message; keep it if other text is appended after
     * it.
     */
    public static final String _3902_MSG = "exception occurred while closing session. ";
    /** NLSProperty[trying to get ejb create method from ejb bean] */
    public static int _3952 ;
    public static final Level _3952_LEVEL = Level.FINER;
    public static final String _3952_MSG = "trying to get ejb create method from ejb bean";
    /** NLSProperty[exception occurred while acquiring ejb create method] */
    public static int _3954 ;
    public static final Level _3954_LEVEL = Level.WARNING;
    public static final String _3954_MSG = "exception occurred while acquiring ejb create method";
    /** NLSProperty[exception occurred while initiating message driven bean container] */
    public static int _3955 ;
    public static final Level _3955_LEVEL = Level.WARNING;
    public static final String _3955_MSG = "exception occurred while initiating message driven bean container";
    /** NLSProperty[exception occurred while initializing message listener interface] */
    public static int _3958 ;
    public static final Level _3958_LEVEL = Level.WARNING;
    public static final String _3958_MSG = "exception occurred while initializing message listener interface";
    /** NLSProperty[message listener interface is initialized] */
    public static int _3959 ;
    public static final Level _3959_LEVEL = Level.FINE;
    public static final String _3959_MSG = "message listener interface is initialized";
    /** NLSProperty[exception occurred while starting service of current ejb compnent {0}] */
    public static int _3961 ;
    public static final Level _3961_LEVEL = Level.WARNING;
    public static final String _3961_MSG = "exception occurred while starting service of current ejb compnent {0}";
    /** NLSProperty[exception occurred while setting property name of {0} for activation spec] */
    public static int _3965 ;
    public static final Level _3965_LEVEL = Level.WARNING;
    /**
     * {0} is the property name being set on the activation spec.
     */
    public static final String _3965_MSG = "exception occurred while setting property name of {0} for activation spec";
    /** NLSProperty[exception occurred while activating current message driven bean] */
    public static int _3967 ;
    public static final Level _3967_LEVEL = Level.WARNING;
    public static final String _3967_MSG = "exception occurred while activating current message driven bean";
    /** NLSProperty[current message driven bean has been successfully activated] */
    public static int _3968 ;
    public static final Level _3968_LEVEL = Level.FINE;
    public static final String _3968_MSG = "current message driven bean has been successfully activated";
    /** NLSProperty[queue type destination with the export name {0} for current message driven ejb has been acquired.] */
    public static int _3972 ;
    public static final Level _3972_LEVEL = Level.FINE;
    /**
     * {0} is the export name of the queue destination; _3977 is the topic counterpart with the
     * same argument.
     */
    public static final String _3972_MSG = "queue type destination with the export name {0} for current message driven ejb has been acquired.";
    /** NLSProperty[queue connection consumer has been created] */
    public static int _3976 ;
    public static final Level _3976_LEVEL = Level.FINE;
    public static final String _3976_MSG = "queue connection consumer has been created";
    /** NLSProperty[topic type destination with the export name {0} for current message driven ejb has been acquired.] */
    public static int _3977 ;
    public static final Level _3977_LEVEL = Level.FINE;
    public static final String _3977_MSG = "topic type destination with the export name {0} for current message driven ejb has been acquired.";
    /** NLSProperty[topic connection consumer is created] */
    public static int _3981 ;
    public static final Level _3981_LEVEL = Level.FINE;
    public static final String _3981_MSG = "topic connection consumer is created";
    /** NLSProperty[durable topic connection consumer is created] */
    public static int _3983 ;
    public static final Level _3983_LEVEL = Level.FINE;
    /**
     * FINE level; marks the point after the consumers above are created and the JMS connection has
     * started.
     */
    public static final String _3983_MSG = "durable topic connection consumer is created";
    /** NLSProperty[JMS connection has started] */
    public static int _3985 ;
    public static final Level _3985_LEVEL = Level.FINE;
    public static final String _3985_MSG = "JMS connection has started";
    /** NLSProperty[exception occurred while initializing JMS server session] */
    public static int _3994 ;
    public static final Level _3994_LEVEL = Level.WARNING;
    public static final String _3994_MSG = "exception occurred while initializing JMS server session";
    /** NLSProperty[There is no onMessage() method in the message listener] */
    public static int _3995 ;
    public static final Level _3995_LEVEL = Level.WARNING;
    /**
     * WARNING raised when the message listener lacks an onMessage() method.
     */
    public static final String _3995_MSG = "There is no onMessage() method in the message listener";

    static {
        // Registers this class with ErrorMsgManager on first load, which fills in the int message
        // fields; until then each stays 0.
        ErrorMsgManager.init(JeusMessage_EJB5.class);
    }
}
