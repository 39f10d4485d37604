/*
 * Holds the EJB module's catalog of log messages as plain static fields, one numbered entry per
 * message. Each entry is a trio sharing a numeric suffix: a non-final int id that nothing in this
 * class assigns, a java.util.logging.Level giving its severity, and a pattern string whose
 * numbered placeholders such as {0} take the values supplied where the message is logged. The
 * entries fall into bands: 9001–9106 for container, timeout, invocation and transaction tracing;
 * 9200–9208 for failover; 9301–9351 for class-loader checks; and 9401, 9402 and 9432 for
 * class-loader bookkeeping and method lookup. The only behavior is the static initializer, which
 * hands the class object to ErrorMsgManager.init when the class is first initialized.
 */
package jeus.util.message;

import jeus.util.ErrorMsgManager;

/**
 * Has only static members and no code that creates an instance. Reading moduleName or any _MSG
 * field does not initialize the class, because each is a compile-time constant that the compiler
 * copies into the reading class. Reading any int id or _LEVEL field does initialize it, and that
 * runs the static block. One result is that a caller which touches only message texts never
 * reaches the ErrorMsgManager.init call. Another is that a caller only picks up an edited text
 * after it is recompiled.
 */
public class JeusMessage_EJB12 {
    /**
     * Module label for this catalog. It is a constant string, so each reader holds its own inlined
     * copy.
     */
    public static final String moduleName = "EJB";
    /**
     * Each bare int id is public, static and not final. It starts at 0, and any class may
     * overwrite it; no statement here assigns one. Each id sits beside a _LEVEL and a _MSG field
     * with the same suffix, and a new message should follow the same three-field shape.
     */
    public static int _9001;
    /**
     * In java.util.logging, INFO ranks above FINE, FINER and FINEST. A logger set to INFO
     * therefore passes this record but drops the many FINE entries below.
     */
    public static final java.util.logging.Level _9001_LEVEL = java.util.logging.Level.INFO;
    /**
     * The text has no placeholder, so it reads the same every time; <resolution> is literal text
     * naming an element of EJBMain.xml.
     */
    public static final String _9001_MSG = "EJB passivation task is disabled. Please check the <resolution> of EJBMain.xml";
    public static int _9002;
    public static final java.util.logging.Level _9002_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9002 and 9003 differ only by "did not", so together they cover both outcomes of one export
     * step, with {0} as the exported target.
     */
    public static final String _9002_MSG = "exported RemoteInvokerServer for {0}";
    public static int _9003;
    public static final java.util.logging.Level _9003_LEVEL = java.util.logging.Level.FINE;
    public static final String _9003_MSG = "did not export RemoteInvokerServer for {0}";
    public static int _9004;
    public static final java.util.logging.Level _9004_LEVEL = java.util.logging.Level.WARNING;
    /**
     * A WARNING with fixed text; any cause has to travel alongside the record rather than inside
     * the pattern.
     */
    public static final String _9004_MSG = "problem in dispatch()";
    public static int _9005;
    public static final java.util.logging.Level _9005_LEVEL = java.util.logging.Level.FINE;
    /**
     * Takes three values: {0} from the stub, {1} the failover exception and {2} its detail.
     */
    public static final String _9005_MSG = "exception from RMI stub is {0}failover exception : {1}, detail : {2}";
    public static int _9006;
    public static final java.util.logging.Level _9006_LEVEL = java.util.logging.Level.FINEST;
    /**
     * FINEST is the lowest standard level, so this retry notice appears only under the most
     * verbose logging. {0} is the URL that was found before the stub lookup failed.
     */
    public static final String _9006_MSG = "Found a valid url [{0}] but couldn't get the stub from it. retry...";
    public static int _9007;
    public static final java.util.logging.Level _9007_LEVEL = java.util.logging.Level.INFO;
    public static final String _9007_MSG = "exception occurred during failover";
    public static int _9008;
    public static final java.util.logging.Level _9008_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9008, 9009, 9011 and 9012 trace a check of one interface method against the bean class: the
     * method's name, a same-named bean method, the parameter count and each parameter type.
     */
    public static final String _9008_MSG = "check method {0}";
    public static int _9009;
    public static final java.util.logging.Level _9009_LEVEL = java.util.logging.Level.FINE;
    public static final String _9009_MSG = "found bean method with same name : {0}";
    public static int _9010;
    public static final java.util.logging.Level _9010_LEVEL = java.util.logging.Level.FINE;
    public static final String _9010_MSG = "bean method return type differs, bean method return type : {0}, classloader : {1}, interface method return type : {3}, classloader : {4}";
    public static int _9011;
    public static final java.util.logging.Level _9011_LEVEL = java.util.logging.Level.FINE;
    public static final String _9011_MSG = "bean method param length differs, bean method param length : {0}, interface param length : {1}";
    public static int _9012;
    public static final java.util.logging.Level _9012_LEVEL = java.util.logging.Level.FINE;
    /**
     * For the values "1", "int" and "long", the pattern yields "bean method param type differs,
     * index : 1, bean type : int, interface type : long".
     */
    public static final String _9012_MSG = "bean method param type differs, index : {0}, bean type : {1}, interface type : {2}";
    public static int _9013;
    public static final java.util.logging.Level _9013_LEVEL = java.util.logging.Level.FINEST;
    /**
     * The "#" is literal text. With {0} = 3 and {1} = x, the output is "[MDB] created
     * MessageEndpoint#3 (x)".
     */
    public static final String _9013_MSG = "[MDB] created MessageEndpoint#{0} ({1})";
    public static int _9014;
    public static final java.util.logging.Level _9014_LEVEL = java.util.logging.Level.FINEST;
    /**
     * With the values 3, "onMessage" and x, the pattern yields "[MDB] MessageEndpoint#3.onMessage
     * (x)", naming the endpoint number, then the called method, then a detail.
     */
    public static final String _9014_MSG = "[MDB] MessageEndpoint#{0}.{1} ({2})";
    public static int _9015;
    public static final java.util.logging.Level _9015_LEVEL = java.util.logging.Level.INFO;
    /**
     * INFO with fixed text, as with 9007 and 9056; the failure detail is not part of the pattern.
     */
    public static final String _9015_MSG = "[MDB] exception occurred during MessageEndpoint call";
    public static int _9016;
    public static final java.util.logging.Level _9016_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9016 to 9021 report where a passive or disconnect timeout came from: jeus-ejb-dd.xml, the
     * jeus.ejb.entity.disconnect property, a jeus.ejb.all.* property, or a default. Each one
     * receives the chosen value as {0}.
     */
    public static final String _9016_MSG = "using passive timeout from jeus-ejb-dd.xml : {0}";
    public static int _9017;
    public static final java.util.logging.Level _9017_LEVEL = java.util.logging.Level.FINE;
    public static final String _9017_MSG = "using disconnect timeout from system property setting (jeus.ejb.entity.disconnect) : {0}";
    public static int _9018;
    public static final java.util.logging.Level _9018_LEVEL = java.util.logging.Level.FINE;
    public static final String _9018_MSG = "using passive timeout from system property setting (jeus.ejb.all.passivate) : {0}";
    public static int _9019;
    public static final java.util.logging.Level _9019_LEVEL = java.util.logging.Level.FINE;
    public static final String _9019_MSG = "using default passive timeout : {0}";
    public static int _9020;
    public static final java.util.logging.Level _9020_LEVEL = java.util.logging.Level.FINE;
    public static final String _9020_MSG = "using disconnect timeout from jeus-ejb-dd.xml : {0}";
    public static int _9021;
    public static final java.util.logging.Level _9021_LEVEL = java.util.logging.Level.FINE;
    public static final String _9021_MSG = "using disconnect timeout from system property setting (jeus.ejb.all.disconnect) : {0}";
    public static int _9022;
    public static final java.util.logging.Level _9022_LEVEL = java.util.logging.Level.INFO;
    /**
     * INFO; the text says a timer is cancelled after a ContainerException, and it carries no
     * placeholder.
     */
    public static final String _9022_MSG = "ContainerException occurred, cancel timer";
    public static int _9023;
    public static final java.util.logging.Level _9023_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9023 and 9024 report the setup of one instance or bean named by {0}: first its injections,
     * then its system interceptors.
     */
    public static final String _9023_MSG = "resolved all injections of {0} instance";
    public static int _9024;
    public static final java.util.logging.Level _9024_LEVEL = java.util.logging.Level.FINE;
    public static final String _9024_MSG = "initialized system interceptors for {0}";
    public static int _9025;
    public static final java.util.logging.Level _9025_LEVEL = java.util.logging.Level.FINE;
    /**
     * Takes two values: {0} names the MDB and {1} the arriving JMS message.
     */
    public static final String _9025_MSG = "JMS message comes to the MDB {0} : {1}";
    public static int _9026;
    public static final java.util.logging.Level _9026_LEVEL = java.util.logging.Level.WARNING;
    /**
     * The pattern repeats "Warning :" inside the text, on top of the WARNING level. {0} names the
     * bean that has no <abstract-schema-name>.
     */
    public static final String _9026_MSG = "Warning : <abstract-schema-name> element is not specified for {0}";
    public static int _9027;
    public static final java.util.logging.Level _9027_LEVEL = java.util.logging.Level.FINE;
    public static final String _9027_MSG = "problem handling security";
    public static int _9028;
    public static final java.util.logging.Level _9028_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9028 to 9034 trace how home objects are created and bound. The internal local and remote
     * BusinessHome steps log at FINE, while binding business interfaces and the local and remote
     * views logs at INFO. Entries starting with "[{0}]" put their first value in brackets ahead of
     * the text.
     */
    public static final String _9028_MSG = "created internal local BusinessHome object for {0}";
    public static int _9029;
    public static final java.util.logging.Level _9029_LEVEL = java.util.logging.Level.FINE;
    public static final String _9029_MSG = "[{0}] bound internal local BusinessHome object as {1}";
    public static int _9030;
    public static final java.util.logging.Level _9030_LEVEL = java.util.logging.Level.INFO;
    public static final String _9030_MSG = "[{0}] bound EJB business interface {1} as {2}";
    public static int _9031;
    public static final java.util.logging.Level _9031_LEVEL = java.util.logging.Level.INFO;
    public static final String _9031_MSG = "bound EJB {0} local view as {1}";
    public static int _9032;
    public static final java.util.logging.Level _9032_LEVEL = java.util.logging.Level.FINE;
    public static final String _9032_MSG = "created(Exported) internal remote BusinessHome object for {0}";
    public static int _9033;
    public static final java.util.logging.Level _9033_LEVEL = java.util.logging.Level.FINE;
    public static final String _9033_MSG = "[{0}] bound internal remote BusinessHome object as {1}";
    public static int _9034;
    public static final java.util.logging.Level _9034_LEVEL = java.util.logging.Level.INFO;
    public static final String _9034_MSG = "bound EJB {0} remote view as {1}";
    public static int _9035;
    public static final java.util.logging.Level _9035_LEVEL = java.util.logging.Level.FINE;
    /**
     * The "[{0}/{1}]" prefix joins two values with a slash, for example "[m/b]" for m and b. 9057
     * uses the same prefix.
     */
    public static final String _9035_MSG = "[{0}/{1}] session context created {2}";
    public static int _9036;
    public static final java.util.logging.Level _9036_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9036 and 9037 share one shape and differ only in the verb, removed or discarded, with {0} as
     * the instance.
     */
    public static final String _9036_MSG = "removed the bean instance {0}";
    public static int _9037;
    public static final java.util.logging.Level _9037_LEVEL = java.util.logging.Level.FINE;
    public static final String _9037_MSG = "discarded the bean instance {0}";
    public static int _9038;
    public static final java.util.logging.Level _9038_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9038 to 9040 cover teardown: unbinding a business interface, unexporting the remote business
     * home, and unbinding the local business home. Only the last has no bracketed prefix.
     */
    public static final String _9038_MSG = "[{0}] unbound business interface {1}";
    public static int _9039;
    public static final java.util.logging.Level _9039_LEVEL = java.util.logging.Level.FINE;
    public static final String _9039_MSG = "[{0}] Unexported remote business home";
    public static int _9040;
    public static final java.util.logging.Level _9040_LEVEL = java.util.logging.Level.FINE;
    public static final String _9040_MSG = "unbound local business home";
    public static int _9041;
    public static final java.util.logging.Level _9041_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9041 to 9048 repeat the timeout-source messages with the jeus.ejb.stateful.* properties.
     * 9044 and 9048 name the session manager configuration in JeusMain.xml and take no value.
     */
    public static final String _9041_MSG = "use disconnect timeout from jeus-ejb-dd.xml : {0}";
    public static int _9042;
    public static final java.util.logging.Level _9042_LEVEL = java.util.logging.Level.FINE;
    public static final String _9042_MSG = "use disconnect timeout from system property setting (jeus.ejb.stateful.disconnect) : {0}";
    public static int _9043;
    public static final java.util.logging.Level _9043_LEVEL = java.util.logging.Level.FINE;
    public static final String _9043_MSG = "use disconnect timeout from system property setting (jeus.ejb.all.disconnect) : {0}";
    public static int _9044;
    public static final java.util.logging.Level _9044_LEVEL = java.util.logging.Level.FINE;
    public static final String _9044_MSG = "use disconnect timeout from session manager configuration in JeusMain.xml";
    public static int _9045;
    public static final java.util.logging.Level _9045_LEVEL = java.util.logging.Level.FINE;
    public static final String _9045_MSG = "use passive timeout from jeus-ejb-dd.xml : {0}";
    public static int _9046;
    public static final java.util.logging.Level _9046_LEVEL = java.util.logging.Level.FINE;
    public static final String _9046_MSG = "use passive timeout from system property setting (jeus.ejb.stateful.passivate) : {0}";
    public static int _9047;
    public static final java.util.logging.Level _9047_LEVEL = java.util.logging.Level.FINE;
    public static final String _9047_MSG = "use passive timeout from system property setting (jeus.ejb.all.passivate) : {0}";
    public static int _9048;
    public static final java.util.logging.Level _9048_LEVEL = java.util.logging.Level.FINE;
    public static final String _9048_MSG = "use passive timeout from session manager configuration in JeusMain.xml";
    public static int _9049;
    public static final java.util.logging.Level _9049_LEVEL = java.util.logging.Level.FINE;
    /**
     * {0} is the init or ejbCreate method that was invoked.
     */
    public static final String _9049_MSG = "invoked the init/ejbCreate method {0}";
    public static int _9050;
    public static final java.util.logging.Level _9050_LEVEL = java.util.logging.Level.INFO;
    public static final String _9050_MSG = "problem in hadling the request";
    public static int _9051;
    public static final java.util.logging.Level _9051_LEVEL = java.util.logging.Level.WARNING;
    /**
     * 9051, 9054 and 9055 are the WARNING entries for failed session replication: during SFSB
     * creation, after a method call (with {0} the method and {1} the bean), and during fail-over
     * through findByInstanceKey.
     */
    public static final String _9051_MSG = "session replication failed during the SFSB[name={0}] creation";
    public static int _9052;
    public static final java.util.logging.Level _9052_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9052 logs a destroyed extended EntityManager with {0}. 9053 is its fixed-text failure
     * counterpart.
     */
    public static final String _9052_MSG = "destroyed extended EntityManager: {0}";
    public static int _9053;
    public static final java.util.logging.Level _9053_LEVEL = java.util.logging.Level.FINE;
    public static final String _9053_MSG = "exception during destroying extended EntityManager";
    public static int _9054;
    public static final java.util.logging.Level _9054_LEVEL = java.util.logging.Level.WARNING;
    public static final String _9054_MSG = "session replication failed after invocation of method[name={0}], SFSB[name={1}]";
    public static int _9055;
    public static final java.util.logging.Level _9055_LEVEL = java.util.logging.Level.WARNING;
    public static final String _9055_MSG = "session replication failed during the SFSB[name={0}] fail-over process(findByInstanceKey)";
    public static int _9056;
    public static final java.util.logging.Level _9056_LEVEL = java.util.logging.Level.INFO;
    public static final String _9056_MSG = "exception during remove bean";
    public static int _9057;
    public static final java.util.logging.Level _9057_LEVEL = java.util.logging.Level.FINE;
    public static final String _9057_MSG = "[{0}/{1}] finished creating/post-initializing a bean instance";
    public static int _9058;
    public static final java.util.logging.Level _9058_LEVEL = java.util.logging.Level.WARNING;
    /**
     * Uses the same three-part bracket of module name, bean name and session id as 9318, so the
     * two records can be matched for one session.
     */
    public static final String _9058_MSG = "[module name : {0}, bean name : {1}, session id : {2}] failed to destroy EJB because the EJBContext is already null.";
    public static int _9059;
    public static final java.util.logging.Level _9059_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9059 to 9062 each name, through {0}, the source of one of four generated implementation
     * classes: EJBHome, EJBObject, EJBLocalHome and EJBLocalObject.
     */
    public static final String _9059_MSG = "generating EJBHome impl class of {0}";
    public static int _9060;
    public static final java.util.logging.Level _9060_LEVEL = java.util.logging.Level.FINE;
    public static final String _9060_MSG = "generating EJBObject impl class of {0}";
    public static int _9061;
    public static final java.util.logging.Level _9061_LEVEL = java.util.logging.Level.FINE;
    public static final String _9061_MSG = "generating EJBLocalHome impl class of {0}";
    public static int _9062;
    public static final java.util.logging.Level _9062_LEVEL = java.util.logging.Level.FINE;
    public static final String _9062_MSG = "generating EJBLocalObject impl class of {0}";
    public static int _9063;
    public static final java.util.logging.Level _9063_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9063 to 9065 share the literal "--> " prefix, which marks a callback, an interceptor method
     * or a bean method as the next step.
     */
    public static final String _9063_MSG = "--> callback method {0}";
    public static int _9064;
    public static final java.util.logging.Level _9064_LEVEL = java.util.logging.Level.FINE;
    public static final String _9064_MSG = "--> intercept method {0}";
    public static int _9065;
    public static final java.util.logging.Level _9065_LEVEL = java.util.logging.Level.FINE;
    public static final String _9065_MSG = "--> bean method {0}";
    public static int _9066;
    public static final java.util.logging.Level _9066_LEVEL = java.util.logging.Level.FINE;
    /**
     * {0} is the kind of callback and {1} the object it ran on.
     */
    public static final String _9066_MSG = "invoked {0} callback on the {1}";
    public static int _9067;
    public static final java.util.logging.Level _9067_LEVEL = java.util.logging.Level.FINE;
    public static final String _9067_MSG = "created a interceptor instance {0}";
    public static int _9068;
    public static final java.util.logging.Level _9068_LEVEL = java.util.logging.Level.FINER;
    /**
     * 9068 to 9091 are FINER traces for transaction context handling. Their texts use the CORBA
     * Portable Interceptor operation names: send_request, receive_reply and receive_other on the
     * client side, and receive_request_service_contexts, send_reply, send_exception and send_other
     * on the server side.
     */
    public static final String _9068_MSG = "send_request called, ots component : ";
    public static int _9069;
    public static final java.util.logging.Level _9069_LEVEL = java.util.logging.Level.FINER;
    public static final String _9069_MSG = "return1";
    public static int _9070;
    public static final java.util.logging.Level _9070_LEVEL = java.util.logging.Level.FINER;
    public static final String _9070_MSG = "_NOTSUPPORT value, just return";
    public static int _9071;
    public static final java.util.logging.Level _9071_LEVEL = java.util.logging.Level.FINER;
    public static final String _9071_MSG = "transaction is not associated, return";
    public static int _9072;
    public static final java.util.logging.Level _9072_LEVEL = java.util.logging.Level.FINER;
    /**
     * 9072 pairs the outgoing dummy context with the current gtid. 9081, on the receiving side,
     * adds a third value, {2}, for the bytes.
     */
    public static final String _9072_MSG = "return dummy context : {0}, current gtid : {1}";
    public static int _9073;
    public static final java.util.logging.Level _9073_LEVEL = java.util.logging.Level.FINER;
    public static final String _9073_MSG = "return null context";
    public static int _9074;
    public static final java.util.logging.Level _9074_LEVEL = java.util.logging.Level.FINER;
    public static final String _9074_MSG = "send service context";
    public static int _9075;
    public static final java.util.logging.Level _9075_LEVEL = java.util.logging.Level.FINER;
    public static final String _9075_MSG = "receive_reply";
    public static int _9076;
    public static final java.util.logging.Level _9076_LEVEL = java.util.logging.Level.FINER;
    public static final String _9076_MSG = "receive_other";
    public static int _9077;
    public static final java.util.logging.Level _9077_LEVEL = java.util.logging.Level.FINER;
    /**
     * {0} is the OTS policy in effect when request service contexts are received. 9078 follows
     * with the contexts themselves.
     */
    public static final String _9077_MSG = "receive_request_service_contexts called, ots policy : {0}";
    public static int _9078;
    public static final java.util.logging.Level _9078_LEVEL = java.util.logging.Level.FINER;
    public static final String _9078_MSG = "service_contexts : {0}";
    public static int _9079;
    public static final java.util.logging.Level _9079_LEVEL = java.util.logging.Level.FINER;
    public static final String _9079_MSG = "return receive 1";
    public static int _9080;
    public static final java.util.logging.Level _9080_LEVEL = java.util.logging.Level.FINER;
    public static final String _9080_MSG = "no tx context, return";
    public static int _9081;
    public static final java.util.logging.Level _9081_LEVEL = java.util.logging.Level.FINER;
    public static final String _9081_MSG = "got dummy context : {0}, current gtid : {1}, byte : {2}";
    public static int _9082;
    public static final java.util.logging.Level _9082_LEVEL = java.util.logging.Level.FINER;
    public static final String _9082_MSG = "got null context";
    public static int _9083;
    public static final java.util.logging.Level _9083_LEVEL = java.util.logging.Level.FINER;
    public static final String _9083_MSG = "no interop";
    public static int _9084;
    public static final java.util.logging.Level _9084_LEVEL = java.util.logging.Level.FINER;
    public static final String _9084_MSG = "receive_request_service_contexts done";
    public static int _9085;
    public static final java.util.logging.Level _9085_LEVEL = java.util.logging.Level.FINER;
    /**
     * 9085, 9086 and 9087 log the branches taken before a reply: no transaction reply is needed,
     * the TransactionService is unavailable, or a transaction context is added to the reply.
     */
    public static final String _9085_MSG = "no tx reply required, return";
    public static int _9086;
    public static final java.util.logging.Level _9086_LEVEL = java.util.logging.Level.FINER;
    public static final String _9086_MSG = "TransactionService is not available";
    public static int _9087;
    public static final java.util.logging.Level _9087_LEVEL = java.util.logging.Level.FINER;
    public static final String _9087_MSG = "add transaction context to reply";
    public static int _9088;
    public static final java.util.logging.Level _9088_LEVEL = java.util.logging.Level.FINER;
    public static final String _9088_MSG = "send reply";
    public static int _9089;
    public static final java.util.logging.Level _9089_LEVEL = java.util.logging.Level.FINER;
    public static final String _9089_MSG = "send reply done";
    public static int _9090;
    public static final java.util.logging.Level _9090_LEVEL = java.util.logging.Level.FINER;
    public static final String _9090_MSG = "send exception";
    public static int _9091;
    public static final java.util.logging.Level _9091_LEVEL = java.util.logging.Level.FINER;
    public static final String _9091_MSG = "send other";
    public static int _9092;
    public static final java.util.logging.Level _9092_LEVEL = java.util.logging.Level.FINEST;
    /**
     * FINEST; {0} is the bean name and {1} its clustering information.
     */
    public static final String _9092_MSG = "clustering information of bean[name={0}] : {1}";
    public static int _9093;
    public static final java.util.logging.Level _9093_LEVEL = java.util.logging.Level.FINE;
    public static final String _9093_MSG = "processing annotations of bean class {0}";
    public static int _9094;
    public static final java.util.logging.Level _9094_LEVEL = java.util.logging.Level.FINE;
    public static final String _9094_MSG = "processing ejb-jar.xml descriptor of module {0}";
    public static int _9095;
    public static final java.util.logging.Level _9095_LEVEL = java.util.logging.Level.SEVERE;
    /**
     * SEVERE; {0} is the primary key field being written to the statement. 9096 below records the
     * SQL text of a failed query in {0}.
     */
    public static final String _9095_MSG = "exception occurred during setToDBStatement, cmPkeyFieldRW : {0}";
    public static int _9096;
    public static final java.util.logging.Level _9096_LEVEL = java.util.logging.Level.SEVERE;
    public static final String _9096_MSG = "exception occurred during executeQuery, SQL : {0}";
    public static int _9097;
    public static final java.util.logging.Level _9097_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9097 to 9103 trace an RMI socket factory: its timeout, client sockets by host and port, and
     * server sockets by port and backlog. Each SEVERE failure entry takes the same values as the
     * FINE create entry it matches.
     */
    public static final String _9097_MSG = "init EJBRMISocketFactory with timeout {0}";
    public static int _9098;
    public static final java.util.logging.Level _9098_LEVEL = java.util.logging.Level.FINE;
    public static final String _9098_MSG = "create RMI socket for host {0} and port {1}";
    public static int _9099;
    public static final java.util.logging.Level _9099_LEVEL = java.util.logging.Level.SEVERE;
    public static final String _9099_MSG = "exception for creating socket for host {0} and port {1}";
    public static int _9100;
    public static final java.util.logging.Level _9100_LEVEL = java.util.logging.Level.FINE;
    public static final String _9100_MSG = "create RMI server socket for port [{0}] and backlog [{1}]";
    public static int _9101;
    public static final java.util.logging.Level _9101_LEVEL = java.util.logging.Level.SEVERE;
    public static final String _9101_MSG = "exception for creating server socket for port [{0}] and backlog [{1}]";
    public static int _9102;
    public static final java.util.logging.Level _9102_LEVEL = java.util.logging.Level.WARNING;
    public static final String _9102_MSG = "there is no mapping for ejb-ref '{0}'";
    public static int _9103;
    public static final java.util.logging.Level _9103_LEVEL = java.util.logging.Level.FINE;
    /**
     * The server-socket variant takes only the port, with fixed text noting that the base port is
     * reused.
     */
    public static final String _9103_MSG = "create RMI server socket for port [{0}](baseport is reused)";
    public static int _9104;
    public static final java.util.logging.Level _9104_LEVEL = java.util.logging.Level.WARNING;
    /**
     * WARNING; fixed text about a transaction that has already timed out.
     */
    public static final String _9104_MSG = "the on-going transaction is already timed out";
    public static int _9105;
    public static final java.util.logging.Level _9105_LEVEL = java.util.logging.Level.WARNING;
    /**
     * {0} names whatever was used before it was initialized.
     */
    public static final String _9105_MSG = "{0} is not initialized";
    public static int _9106;
    public static final java.util.logging.Level _9106_LEVEL = java.util.logging.Level.INFO;
    /**
     * INFO; fixed text giving two possible reasons for a null transaction context.
     */
    public static final String _9106_MSG = "Associated transaction context is null. This coordinator may has a READ_ONLY state or Tx time is out.";

    // EJB FailOver
    public static int _9200; // FINE
    public static final java.util.logging.Level _9200_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9200 to 9202 share a "[{0}][{1}]" prefix. With the values a and b, 9202 gives "[a][b]
     * waiting for a ticket TIMED OUT", closing the wait that 9201 opened.
     */
    public static final String _9200_MSG = "[{0}][{1}] new request is denied";

    public static int _9201; // FINE
    public static final java.util.logging.Level _9201_LEVEL = java.util.logging.Level.FINE;
    public static final String _9201_MSG = "[{0}][{1}] waiting for a ticket";

    public static int _9202; // FINE
    public static final java.util.logging.Level _9202_LEVEL = java.util.logging.Level.FINE;
    public static final String _9202_MSG = "[{0}][{1}] waiting for a ticket TIMED OUT";

    public static int _9203; // FINEST
    public static final java.util.logging.Level _9203_LEVEL = java.util.logging.Level.FINEST;
    /**
     * 9203 to 9208 follow the failover search. Once every node is on the fail list, the failed
     * ones are checked again; 9205 reports a stub found at {0}, and 9204 reports that none was
     * found.
     */
    public static final String _9203_MSG = "All nodes are in fail list so retry to check them to be alive";

    public static int _9204; // SEVERE
    public static final java.util.logging.Level _9204_LEVEL = java.util.logging.Level.SEVERE;
    public static final String _9204_MSG = "Even though retried all failed links, there is no available stub.";

    public static int _9205; // INFO
    public static final java.util.logging.Level _9205_LEVEL = java.util.logging.Level.INFO;
    public static final String _9205_MSG = "Successfully found a valid stub from {0}";

    public static int _9206; // FINEST
    public static final java.util.logging.Level _9206_LEVEL = java.util.logging.Level.FINEST;
    /**
     * 9206 and 9207 describe the same lookup failure, with {0} the name and {1} the URLs. The
     * FINEST one comes while failed servers remain to be rechecked, and the SEVERE one comes once
     * they are found still dead.
     */
    public static final String _9206_MSG = "Fail to lookup [{0}] from url(s) [{1}] to fail over but try to check failed servers again.";

    public static int _9207; // SEVERE
    public static final java.util.logging.Level _9207_LEVEL = java.util.logging.Level.SEVERE;
    public static final String _9207_MSG = "Fail to lookup [{0}] from url(s) [{1}] which was in failed list. but they are still dead";

    public static int _9208; // FINEST
    public static final java.util.logging.Level _9208_LEVEL = java.util.logging.Level.FINEST;
    /**
     * FINEST; {0} is the candidate that was passed over because it is failed or matches the
     * current link.
     */
    public static final String _9208_MSG = " selected [{0}] but it is a failed server, a failed link or the same link as current link ";

    // EJB3 ClassLoader Check
    public static int _9301;
    public static final java.util.logging.Level _9301_LEVEL = java.util.logging.Level.FINEST;
    /**
     * Both literals are joined at compile time into one constant. The trailing space in the first
     * part keeps the two halves apart.
     */
    public static final String _9301_MSG = "[BusinessObjectFactory] remote interface-{0}, context class loader-{1}, " +
        "BusinessObjectFactory class loader-{2} ";

    public static int _9302;
    public static final java.util.logging.Level _9302_LEVEL = java.util.logging.Level.FINEST;
    /**
     * 9302 to 9304 log the same home creation for three call kinds: shared local, remote and
     * isolated local. In each, {0} is what was created and {1} its class loader.
     */
    public static final String _9302_MSG = "(SHARED LOCAL CALL) EJB3 remote view home create-{0}, its class loader-{1}";

    public static int _9303;
    public static final java.util.logging.Level _9303_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9303_MSG = "(REMOTE CALL) EJB3 remote view home create-{0}, its class loader-{1}";

    public static int _9304;
    public static final java.util.logging.Level _9304_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9304_MSG = "(ISOLATED LOCAL CALL) EJB3 remote view home create-{0}, its class loader-{1}";

    public static int _9305;
    public static final java.util.logging.Level _9305_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9305_MSG = "[BusinessObjectFactory] EJB3 local view home create-{0}, its class loader-{1}";

    public static int _9306;
    public static final java.util.logging.Level _9306_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9306_MSG = "[BusinessObjectFactory] current export name : {0}";

    public static int _9307;
    public static final java.util.logging.Level _9307_LEVEL = java.util.logging.Level.FINEST;
    /**
     * The pattern places {1} before {0}, so the invoked method comes first in the text. For {0} =
     * MyBean and {1} = hello, it reads "[LocalBusinessObjectClientHandler] invoked hello of MyBean
     * ".
     */
    public static final String _9307_MSG = "[LocalBusinessObjectClientHandler] invoked {1} of {0} ";

    public static int _9308;
    public static final java.util.logging.Level _9308_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9308_MSG = "[LocalEJBHomeClientHandler] invoked {1} of {0} ";

    public static int _9309;
    public static final java.util.logging.Level _9309_LEVEL = java.util.logging.Level.FINEST;
    /**
     * 9309 to 9317 give each of three client handlers one entry per call kind. The shared-local
     * entries of the business-object and home handlers add a third value, {2}, in parentheses.
     */
    public static final String _9309_MSG = "[RemoteBusinessObjectClientHandler](SHARED LOCAL CALL)-({2}) invoked {1} of {0} ";

    public static int _9310;
    public static final java.util.logging.Level _9310_LEVEL = java.util.logging.Level.FINEST;
    /**
     * Isolated-local entries take five values. After the method and owner come the callee's class
     * loader from the map, the caller's context class loader and the handler's own class loader.
     * The literal is split in two and joined at compile time.
     */
    public static final String _9310_MSG = "[RemoteBusinessObjectClientHandler](ISOLATED LOCAL CALL) invoked {1} of {0}. " +
        "class loader from map(callee) -({2}), context class loader(caller)-({3}), handler class loader-{4}  ";

    public static int _9311;
    public static final java.util.logging.Level _9311_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9311_MSG = "[RemoteBusinessObjectClientHandler](REMOTE CALL) invoked {1} of {0} ";

    public static int _9312;
    public static final java.util.logging.Level _9312_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9312_MSG = "[RemoteEJBHomeClientHandler](SHARED LOCAL CALL)-({2}) invoked {1} of {0} ";

    public static int _9313;
    public static final java.util.logging.Level _9313_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9313_MSG = "[RemoteEJBHomeClientHandler](ISOLATED LOCAL CALL) invoked {1} of {0}. " +
        "class loader from map(callee) -({2}), context class loader(caller)-({3}), handler class loader-{4} ";

    public static int _9314;
    public static final java.util.logging.Level _9314_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9314_MSG = "[RemoteEJBHomeClientHandler](REMOTE CALL) invoked {1} of {0} ";

    public static int _9315;
    public static final java.util.logging.Level _9315_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9315_MSG = "[RemoteEJBObjectClientHandler](SHARED LOCAL CALL) invoked {1} of {0} ";

    public static int _9316;
    public static final java.util.logging.Level _9316_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9316_MSG = "[RemoteEJBObjectClientHandler](ISOLATED LOCAL CALL) invoked {1} of {0}. " +
        "class loader from map(callee) -({2}), context class loader(caller)-({3}), handler class loader-{4} ";

    public static int _9317;
    public static final java.util.logging.Level _9317_LEVEL = java.util.logging.Level.FINEST;
    public static final String _9317_MSG = "[RemoteEJBObjectClientHandler](REMOTE CALL) invoked {1} of {0} ";

    public static int _9318;
    public static final java.util.logging.Level _9318_LEVEL = java.util.logging.Level.FINE;
    /**
     * FINE; uses the same bracket of module, bean and session id as 9058, here for a completed
     * destroy callback.
     */
    public static final String _9318_MSG = "[module name : {0}, bean name : {1}, session id : {2}] called session destroy callback method.";

    public static int _9351;
    public static final java.util.logging.Level _9351_LEVEL = java.util.logging.Level.FINE;
    /**
     * {0} fills the leading bracket, {1} names the owner of the static map used for local calls,
     * and {2} is the ejbId.
     */
    public static final String _9351_MSG = "[{0}] LEAK DETECTED for static map of {1} used for local call opt. ( ejbId = {2} )";


    public static int _9432;
    public static final java.util.logging.Level _9432_LEVEL = java.util.logging.Level.WARNING;
    /**
     * Declared ahead of 9401 and 9402 despite its higher number; fields are found by name, so
     * declaration order has no effect. {2} names the EJB class whose business method was not
     * found.
     */
    public static final String _9432_MSG = "[module name : {0}, bean name : {1}] EJB class ({2}) business method not found";

    public static int _9401;
    public static final java.util.logging.Level _9401_LEVEL = java.util.logging.Level.FINE;
    /**
     * 9401 and 9402 are paired outcomes for the class loader kept under export name {0}: it either
     * remained, or was already removed or never added.
     */
    public static final String _9401_MSG = "EJB classloader for export-name : {0} was remained";

    public static int _9402;
    public static final java.util.logging.Level _9402_LEVEL = java.util.logging.Level.FINE;
    public static final String _9402_MSG = "EJB classloader for export-name : {0} was already removed or not added";

    static {
        // Runs once, when the JVM first initializes this class. If ErrorMsgManager.init throws an
        // unchecked exception, that first use fails with ExceptionInInitializerError, and later
        // uses of the class fail with NoClassDefFoundError.
        ErrorMsgManager.init(JeusMessage_EJB12.class);
    }
}
