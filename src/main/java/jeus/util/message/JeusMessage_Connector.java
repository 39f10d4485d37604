/*
 * Holds the message catalogue for the JCA module as public static fields, three per message: an
 * int with no initializer, a java.util.logging.Level constant and a text template, all sharing one
 * name stem such as Connector_4, Connector_4_LEVEL and Connector_4_MSG. Templates mark argument
 * slots as {0} and {1} in java.text.MessageFormat syntax, and the bracketed word opening each text
 * is literal, not a slot. The static block at the end hands the class object to
 * ErrorMsgManager.init once, when the JVM first initializes the class, after every field
 * initializer above it has run.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * <pre>
 * This class contains the error messages of the module
 * called "JCA".
 * </pre>
 */
public final class JeusMessage_Connector extends JeusMessage {
    /**
     * Module label as a compile-time constant; JeusMessage_Console declares its own field of this
     * name, and a static field is read through the class named in the access, so each class yields
     * its own label.
     */
    public static final String moduleName = "JCA";

    /**
     * No initializer, so Java sets it to 0 when the class loads; like every int in this file it is
     * neither final nor assigned by the field declarations, so a value other than 0 can only come
     * from code outside them.
     */
    public static int Connector_1;
    /**
     * Level.OFF, whose intValue is Integer.MAX_VALUE in java.util.logging, is the level most
     * entries here carry; only the FINEST, WARNING and SEVERE entries differ.
     */
    public static final Level Connector_1_LEVEL = Level.OFF;
    /**
     * Has no slot, so the text stays the same whatever arguments come with it.
     */
    public static final String Connector_1_MSG = "[ConnectorDescriptor] exportName must be set";

    public static int Connector_2;
    public static final Level Connector_2_LEVEL = Level.OFF;
    /**
     * {0} is the only slot; with {0} = pool1 the text becomes [ConnectorDescriptor] [pool1]
     * ManagedConnectionFactory Class Name must be set.
     */
    public static final String Connector_2_MSG = "[ConnectorDescriptor] [{0}] ManagedConnectionFactory Class Name must be set";

    public static int Connector_3;
    public static final Level Connector_3_LEVEL = Level.OFF;
    public static final String Connector_3_MSG = "[ConnectorDescriptor] [{0}] Connection Interface Class Name must be set";

    public static int Connector_4;
    public static final Level Connector_4_LEVEL = Level.OFF;
    /**
     * Two slots: {0} fills the second bracket and {1} the trailing one, so {0} = pool1 and {1} =
     * -5 give [ConnectorDescriptor] [pool1] max must be greater than 0 [-5]; Connector_5 and
     * Connector_6 use the same two-slot layout.
     */
    public static final String Connector_4_MSG = "[ConnectorDescriptor] [{0}] max must be greater than 0 [{1}]";

    public static int Connector_5;
    public static final Level Connector_5_LEVEL = Level.OFF;
    public static final String Connector_5_MSG = "[ConnectorDescriptor] [{0}] resizingPeriod must be greater than 0 [{1}]";

    public static int Connector_6;
    public static final Level Connector_6_LEVEL = Level.OFF;
    public static final String Connector_6_MSG = "[ConnectorDescriptor] [{0}] waitingTime must be greater than 0 [{1}]";

    public static int Connector_7;
    public static final Level Connector_7_LEVEL = Level.OFF;
    /**
     * Connector_46_MSG repeats this text character for character, so editing one leaves the other
     * as it was.
     */
    public static final String Connector_7_MSG = "[ConnectorDescriptor] [{0}] For ManagedConnectionFactory supporting XATransaction, UserName and Password must be given for recovery process";

    public static int Connector_8;
    /**
     * FINEST (intValue 300) is the lowest level used in this class; Connector_18, Connector_21 and
     * Connector_41 share it.
     */
    public static final Level Connector_8_LEVEL = Level.FINEST;
    public static final String Connector_8_MSG = "[ConnectionEventListenerImpl] a connection error occurred";

    public static int Connector_9;
    public static final Level Connector_9_LEVEL = Level.OFF;
    public static final String Connector_9_MSG = "[ConnectionEventListenerImpl] Local Transaction begins while doing a global transaction";

    public static int Connector_10;
    public static final Level Connector_10_LEVEL = Level.OFF;
    public static final String Connector_10_MSG = "[ConnectionHelper] this connection is already closed";

    public static int Connector_11;
    public static final Level Connector_11_LEVEL = Level.OFF;
    public static final String Connector_11_MSG = "[ConnectionHelper] only one Connector supporting Local Transaction  can be included in a global transaction";

    public static int Connector_12;
    public static final Level Connector_12_LEVEL = Level.OFF;
    public static final String Connector_12_MSG = "[ConnectionHelper] a problem while checking the status of connector";

    public static int Connector_13;
    public static final Level Connector_13_LEVEL = Level.OFF;
    public static final String Connector_13_MSG = "[ConnectionManagerImpl] failed to create ConnectionManager ";

    public static int Connector_14;
    public static final Level Connector_14_LEVEL = Level.OFF;
    public static final String Connector_14_MSG = "[ConnectionManagerImpl] failed to create Connection Sesssion";

    public static int Connector_15;
    public static final Level Connector_15_LEVEL = Level.OFF;
    public static final String Connector_15_MSG = "[ConnectionManagerImpl] failed to create Subject";

    public static int Connector_16;
    public static final Level Connector_16_LEVEL = Level.OFF;
    public static final String Connector_16_MSG = "[ConnectionManagerImpl] failed to get ManagedConnectioFactory from Reference";

    public static int Connector_17;
    public static final Level Connector_17_LEVEL = Level.OFF;
    public static final String Connector_17_MSG = "[ConnectionManagerImpl] This connection manager is not working";

    public static int Connector_18;
    public static final Level Connector_18_LEVEL = Level.FINEST;
    public static final String Connector_18_MSG = "[ConnectionManagerImpl] a problem during getting a connection";

    public static int Connector_19;
    public static final Level Connector_19_LEVEL = Level.OFF;
    public static final String Connector_19_MSG = "[ConnectionManagerImpl] a problem in innerGetConnection()";

    public static int Connector_20;
    public static final Level Connector_20_LEVEL = Level.OFF;
    public static final String Connector_20_MSG = "[ConnectionManagerImpl] Basic Password information must be given for Contained-managed authentication";

    public static int Connector_21;
    public static final Level Connector_21_LEVEL = Level.FINEST;
    public static final String Connector_21_MSG = "[ConnectionManagerImpl] failed to get authentication information";

    public static int Connector_22;
    public static final Level Connector_22_LEVEL = Level.OFF;
    public static final String Connector_22_MSG = "[ConnectionWrapperGenerator] failed to load Connection Interface class";

    public static int Connector_23;
    public static final Level Connector_23_LEVEL = Level.OFF;
    public static final String Connector_23_MSG = "[ConnectionWrapperGenerator] failed to get the method list of Connection Interface";

    public static int Connector_24;
    public static final Level Connector_24_LEVEL = Level.OFF;
    public static final String Connector_24_MSG = "[ConnectionWrapperGenerator] failed to create file [{0}]";

    public static int Connector_25;
    public static final Level Connector_25_LEVEL = Level.OFF;
    public static final String Connector_25_MSG = "[ConnectionWrapperGenerator] problem while generating a wrapper class";

    public static int Connector_26;
    public static final Level Connector_26_LEVEL = Level.OFF;
    public static final String Connector_26_MSG = "[ConnectionWrapperGenerator] problem while compiling generated class";

    public static int Connector_27;
    public static final Level Connector_27_LEVEL = Level.OFF;
    public static final String Connector_27_MSG = "[ConnectionWrapperGenerator] failed to delete generated file";

    public static int Connector_28;
    /**
     * WARNING (900) is carried only by Connector_28 and Connector_29.
     */
    public static final Level Connector_28_LEVEL = Level.WARNING;
    public static final String Connector_28_MSG = "[ConnectorBinder] ManagedConnectionFactory [{0}] bound";

    public static int Connector_29;
    public static final Level Connector_29_LEVEL = Level.WARNING;
    public static final String Connector_29_MSG = "[ConnectorBinder] failed to bind ManagedConnectionFactory [{0}]";

    public static int Connector_30;
    public static final Level Connector_30_LEVEL = Level.OFF;
    /**
     * {0} and {1} sit on either side of a literal ::, so {0} = Foo and {1} = bar give
     * [ConnectorBinder] failed to invoke method [Foo::bar].
     */
    public static final String Connector_30_MSG = "[ConnectorBinder] failed to invoke method [{0}::{1}]";

    public static int Connector_31;
    public static final Level Connector_31_LEVEL = Level.OFF;
    public static final String Connector_31_MSG = "[ConnectorManager] failed to create ConnectionFactory [{0}]";

    public static int Connector_32;
    public static final Level Connector_32_LEVEL = Level.OFF;
    public static final String Connector_32_MSG = "[ConnectorManager] problem while registering ConnectionFactory to TM [{0}]";

    public static int Connector_33;
    public static final Level Connector_33_LEVEL = Level.OFF;
    /**
     * The template ends in a space after the closing bracket, as Connector_13_MSG does; both
     * spaces pass into the output as written.
     */
    public static final String Connector_33_MSG = "[ConnectorManager] no such ConnectionFactory [{0}] ";

    public static int Connector_34;
    public static final Level Connector_34_LEVEL = Level.OFF;
    public static final String Connector_34_MSG = "[ConnectorManager] ConnectionFactory [{0}] is resynchronized";

    public static int Connector_35;
    public static final Level Connector_35_LEVEL = Level.OFF;
    public static final String Connector_35_MSG = "[ConnectorManager] problem while resynchronizing [{0}]";

    public static int Connector_36;
    public static final Level Connector_36_LEVEL = Level.OFF;
    public static final String Connector_36_MSG = "[JCALocalXAResourceWrapper] failed to start branch";

    public static int Connector_37;
    public static final Level Connector_37_LEVEL = Level.OFF;
    public static final String Connector_37_MSG = "[JCALocalXAResourceWrapper] local xa resource must be committed within 1 phase";

    public static int Connector_38;
    public static final Level Connector_38_LEVEL = Level.OFF;
    public static final String Connector_38_MSG = "[JCALocalXAResourceWrapper] failed to commit a branch";

    public static int Connector_39;
    public static final Level Connector_39_LEVEL = Level.OFF;
    public static final String Connector_39_MSG = "[JCALocalXAResourceWrapper] failed to rollback a branch";

    public static int Connector_40;
    public static final Level Connector_40_LEVEL = Level.OFF;
    public static final String Connector_40_MSG = "[JCAXAResourceWrapper] failed to commit a branch";

    public static int Connector_41;
    public static final Level Connector_41_LEVEL = Level.FINEST;
    public static final String Connector_41_MSG = "[JCAXAResourceWrapper] failed to end a branch";

    public static int Connector_42;
    public static final Level Connector_42_LEVEL = Level.OFF;
    public static final String Connector_42_MSG = "[JCAXAResourceWrapper] failed to prepare a branch";

    public static int Connector_43;
    public static final Level Connector_43_LEVEL = Level.OFF;
    public static final String Connector_43_MSG = "[JCAXAResourceWrapper] failed to rollback a branch";

    public static int Connector_44;
    public static final Level Connector_44_LEVEL = Level.OFF;
    public static final String Connector_44_MSG = "[ManagedConnectionPool] timeout during waiting for a connection";

    public static int Connector_45;
    public static final Level Connector_45_LEVEL = Level.OFF;
    public static final String Connector_45_MSG = "[PoolTable] all connections are busy";

    public static int Connector_46;
    public static final Level Connector_46_LEVEL = Level.OFF;
    /**
     * Same text as Connector_7_MSG, kept as a separate constant with its own int and level.
     */
    public static final String Connector_46_MSG = "[ConnectorDescriptor] [{0}] For ManagedConnectionFactory supporting XATransaction, UserName and Password must be given for recovery process";

    public static int Connector_47;
    public static final Level Connector_47_LEVEL = Level.OFF;
    public static final String Connector_47_MSG = "[ConnectionWrapperGenerator] generating wrapper class for [{0}]";

    public static int Connector_48;
    public static final Level Connector_48_LEVEL = Level.OFF;
    public static final String Connector_48_MSG = "[ConnectionHelper] failed to create a ConnectionHelper";

    public static int Connector_49;
    public static final Level Connector_49_LEVEL = Level.OFF;
    /**
     * Everything after the bracketed tag is {0}, so the argument alone decides the message: {0} =
     * done gives [ConnectionWrapperGenerator] done.
     */
    public static final String Connector_49_MSG = "[ConnectionWrapperGenerator] {0}";

    public static int Connector_50;
    public static final Level Connector_50_LEVEL = Level.OFF;
    public static final String Connector_50_MSG = "[ConnectionWrapperGenerator] compiling the generated files ...";

    public static int Connector_51;
    public static final Level Connector_51_LEVEL = Level.OFF;
    public static final String Connector_51_MSG = "[ConnectionWrapperGenerator] deleting the generated .java files ...";

    public static int Connector_52;
    /**
     * SEVERE (1000) appears only here in this class, the highest level it uses apart from OFF.
     */
    public static final Level Connector_52_LEVEL = Level.SEVERE;
    public static final String Connector_52_MSG = "[ConnectionHelper] problem in committing an uncompleted local transaction forcibly";


    public static int Connector_53;
    public static final Level Connector_53_LEVEL = Level.OFF;
    public static final String Connector_53_MSG = "[ConnectorProperty] each property has name, type, and value";

    public static int Connector_54;
    public static final Level Connector_54_LEVEL = Level.OFF;
    /**
     * Four literals joined by + are folded at compile time into one constant; no separator is
     * added between pieces, so the text reads Integer,java.lang.Double with no space there, while
     * Long, java.lang.Float gets one from that literal's leading space.
     */
    public static final String Connector_54_MSG = "[ConnectorProperty] type value must be one of " +
            "java.lang.Boolean, java.lang.String, java.lang.Integer," +
            "java.lang.Double, java.lang.Byte, java.lang.Short, java.lang.Long," +
            " java.lang.Float, and java.lang.Character";

    public static int Connector_55;
    public static final Level Connector_55_LEVEL = Level.OFF;
    public static final String Connector_55_MSG = "[ManagedConnectionHandler] Error occurred while destroying managed connection";

    static {
        // Runs once, on the first active use of the class, and after every static field above
        // holds its value, because Java runs static initializers in source order; an exception
        // thrown by init would surface as ExceptionInInitializerError and leave the class
        // unusable.
        ErrorMsgManager.init(JeusMessage_Connector.class);
    }
}
