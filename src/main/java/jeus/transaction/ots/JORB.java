/*
 * Presents itself as a CORBA 2.3 ORB but forwards every operation to a delegate ORB built by
 * ORB.init, so the real ORB implementation is chosen from the jeus.CORBA.ORBClass setting. The
 * delegate is set in set_parameters, which ORB.init calls on a new instance before returning it,
 * and every forwarding method needs it set. When both the initial host and port are given,
 * delegates are shared through the static orbList keyed by "host:port", so all JORB instances for
 * the same endpoint use one delegate; without them each instance gets its own unshared delegate.
 * destroy takes the delegate out of the table before destroying it.
 */
package jeus.transaction.ots;

import java.applet.Applet;
import java.util.Hashtable;
import java.util.Properties;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;

import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Current;
import org.omg.CORBA.DynAny;
import org.omg.CORBA.DynArray;
import org.omg.CORBA.DynEnum;
import org.omg.CORBA.DynSequence;
import org.omg.CORBA.DynStruct;
import org.omg.CORBA.DynUnion;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORBPackage.InconsistentTypeCode;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.Request;
import org.omg.CORBA.ServiceInformationHolder;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.WrongTransaction;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA_2_3.ORB;

public class JORB extends ORB {
    /**
     * Standard ORB property keys; only when both are present in the properties does set_parameters
     * build a sharing key from them.
     */
    private final static String orbInitialHost = "org.omg.CORBA.ORBInitialHost";
    private final static String orbInitialPort = "org.omg.CORBA.ORBInitialPort";

    /**
     * The ORB that receives every call; it is null until set_parameters runs and may be the same
     * object held by other JORB instances with the same host and port.
     */
    private org.omg.CORBA.ORB _delegate;

    // { ip + ":" + port, org.omg.CORBA.ORB }
    private final static Hashtable orbList = new Hashtable();

    /**
     * Static fallback delegate class name, used by delegateProp when the properties carry no
     * jeus.CORBA.ORBClass; every constructor overwrites it from the system property, setting it to
     * null when that property is unset.
     */
    private static String defaultORBClassName = null;

    private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.corba");

    public JORB() {
        this._delegate = null;

        // A failure reading the system property, such as a SecurityException, is only logged, and
        // the static default keeps whatever value it had.
        try {
            defaultORBClassName = System
                    .getProperty("jeus.CORBA.ORBClass");
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_OTS0._1002_LEVEL)) {
                logger.log(JeusMessage_OTS0._1002_LEVEL, JeusMessage_OTS0._1002, t);
            }
        }
    }

    // ORB function start
    public boolean poll_next_response() {
        // Like every other ORB operation in this class, this is passed straight to the delegate,
        // so calling it before set_parameters throws NullPointerException.
        return _delegate.poll_next_response();
    }

    public String[] list_initial_services() {
        return _delegate.list_initial_services();
    }

    public Any create_any() {
        return _delegate.create_any();
    }

    public Context get_default_context() {
        return _delegate.get_default_context();
    }

    public ContextList create_context_list() {
        return _delegate.create_context_list();
    }

    public Environment create_environment() {
        return _delegate.create_environment();
    }

    public ExceptionList create_exception_list() {
        return _delegate.create_exception_list();
    }

    public NVList create_list(int count) {
        return _delegate.create_list(count);
    }

    public Request get_next_response() throws WrongTransaction {
        return _delegate.get_next_response();
    }

    public void send_multiple_requests_deferred(Request[] req) {
        _delegate.send_multiple_requests_deferred(req);
    }

    public void send_multiple_requests_oneway(Request[] req) {
        _delegate.send_multiple_requests_oneway(req);
    }

    /**
     * A bound of 0 asks for an unbounded string type code, following the CORBA rules the delegate
     * implements.
     */
    public TypeCode create_string_tc(int bound) {
        return _delegate.create_string_tc(bound);
    }

    public TypeCode create_wstring_tc(int bound) {
        return _delegate.create_wstring_tc(bound);
    }

    public TypeCode create_recursive_sequence_tc(int bound, int offset) {
        return _delegate.create_recursive_sequence_tc(bound, offset);
    }

    public OutputStream create_output_stream() {
        return _delegate.create_output_stream();
    }

    public String object_to_string(org.omg.CORBA.Object obj) {
        return _delegate.object_to_string(obj);
    }

    /**
     * Applet variant: a null props becomes an empty Properties, which has no host or port and so
     * always yields a private, unshared delegate. With host "h1" and port "2809" the key is
     * "h1:2809", and a second JORB given the same pair reuses the first one's delegate instead of
     * calling ORB.init.
     */
    protected void set_parameters(Applet app, Properties props) {
        if (props == null)
            props = new Properties();

        // Values are read with get, so defaults chained into props are ignored, and a value that
        // is not a String would fail the cast.
        String host = (String) props.get(orbInitialHost);
        String port = (String) props.get(orbInitialPort);

        if (host == null || port == null) {
            // Whatever ORBClass arrived is dropped, and delegateProp then sets it to the delegate
            // class, so ORB.init builds the delegate rather than another JORB; props is the
            // caller's object and is changed in place.
            props.remove("org.omg.CORBA.ORBClass");
            props = delegateProp(props);

            this._delegate = org.omg.CORBA.ORB.init(app, props);
            return;
        }

        String hostKey = host + ":" + port;

        // The first lookup runs without the lock; the repeat inside the synchronized block means
        // two threads racing on a new key create only one delegate.
        this._delegate = (org.omg.CORBA.ORB) orbList.get(hostKey);

        if (this._delegate == null) {
            synchronized (orbList) {
                this._delegate = (org.omg.CORBA.ORB) orbList.get(hostKey);

                if (this._delegate == null) {
                    props.remove("org.omg.CORBA.ORBClass");
                    props = delegateProp(props);

                    this._delegate = org.omg.CORBA.ORB.init(app, props);
                    // The registered delegate is reused by later instances with the same key until
                    // destroy removes it.
                    orbList.put(hostKey, this._delegate);
                }
            }
        }
    }

    /**
     * Same flow as the applet variant, passing the command-line args to ORB.init instead.
     */
    protected void set_parameters(String[] args, Properties props) {
        if (props == null)
            props = new Properties();

        String host = (String) props.get(orbInitialHost);
        String port = (String) props.get(orbInitialPort);

        if (host == null || port == null) {
            props.remove("org.omg.CORBA.ORBClass");
            props = delegateProp(props);

            this._delegate = org.omg.CORBA.ORB.init(args, props);
            return;
        }

        String hostKey = host + ":" + port;

        this._delegate = (org.omg.CORBA.ORB) orbList.get(hostKey);

        if (this._delegate == null) {
            synchronized (orbList) {
                this._delegate = (org.omg.CORBA.ORB) orbList.get(hostKey);

                if (this._delegate == null) {
                    props.remove("org.omg.CORBA.ORBClass");
                    props = delegateProp(props);

                    this._delegate = org.omg.CORBA.ORB.init(args, props);
                    orbList.put(hostKey, this._delegate);
                }
            }
        }
    }

    /**
     * Picks the delegate class: jeus.CORBA.ORBClass from props first, then the static default, and
     * a RuntimeException when neither exists. Naming JORB itself is rejected because ORB.init
     * would then build another JORB, whose set_parameters would look for a delegate again.
     */
    private Properties delegateProp(Properties props) {
        if (props == null)
            props = new Properties();

        String delegateORBClass = props.getProperty("jeus.CORBA.ORBClass");

        if (delegateORBClass == null) {
            if (defaultORBClassName == null)
                throw new RuntimeException("there is no value of <jeus.CORBA.ORBClass>");

            delegateORBClass = defaultORBClassName;
        }

        if (delegateORBClass.equals("jeus.transaction.ots.JORB"))
            throw new RuntimeException("jeus.transaction.ots.JORB class-name cannot be value of <jeus.CORBA.ORBClass>");

        // This is the standard key ORB.init reads to choose which class to instantiate.
        props.setProperty("org.omg.CORBA.ORBClass", delegateORBClass);
        return props;
    }

    public org.omg.CORBA.Object resolve_initial_references(String object_name)
            throws InvalidName {
        // Initial references are resolved by the delegate, which received the initial host and
        // port in its own properties.
        return _delegate.resolve_initial_references(object_name);
    }

    public org.omg.CORBA.Object string_to_object(String str) {
        return _delegate.string_to_object(str);
    }

    public TypeCode get_primitive_tc(TCKind tcKind) {
        return _delegate.get_primitive_tc(tcKind);
    }

    public TypeCode create_array_tc(int length, TypeCode element_type) {
        return _delegate.create_array_tc(length, element_type);
    }

    public TypeCode create_sequence_tc(int bound, TypeCode element_type) {
        return _delegate.create_sequence_tc(bound, element_type);
    }

    public NamedValue create_named_value(String s, Any any, int flags) {
        return _delegate.create_named_value(s, any, flags);
    }

    public TypeCode create_interface_tc(String id, String name) {
        return _delegate.create_interface_tc(id, name);
    }

    public TypeCode create_enum_tc(String id, String name, String[] members) {
        return _delegate.create_enum_tc(id, name, members);
    }

    public TypeCode create_exception_tc(String id, String name, StructMember[] members) {
        return _delegate.create_exception_tc(id, name, members);
    }

    public TypeCode create_struct_tc(String id, String name, StructMember[] members) {
        return _delegate.create_struct_tc(id, name, members);
    }

    public TypeCode create_alias_tc(String id, String name,
                                    TypeCode original_type) {
        return _delegate.create_alias_tc(id, name, original_type);
    }

    public TypeCode create_union_tc(String id, String name,
                                    TypeCode discriminator_type, UnionMember[] members) {
        return _delegate.create_union_tc(id, name, discriminator_type, members);
    }

    public void connect(org.omg.CORBA.Object obj) {
        _delegate.connect(obj);
    }

    /**
     * values().remove drops the first table entry whose value is this delegate, so the next JORB
     * for that host and port creates a fresh delegate; for a JORB built without host and port
     * there is no entry and the removal changes nothing.
     */
    public void destroy() {
        synchronized (orbList) {
            orbList.values().remove(_delegate);
        }
        _delegate.destroy();
    }

    public void disconnect(org.omg.CORBA.Object obj) {
        _delegate.disconnect(obj);
    }

    public NVList create_operation_list(org.omg.CORBA.Object oper) {
        return _delegate.create_operation_list(oper);
    }

    public TypeCode create_native_tc(String id, String name) {
        return _delegate.create_native_tc(id, name);
    }

    public TypeCode create_abstract_interface_tc(String id, String name) {
        return _delegate.create_abstract_interface_tc(id, name);
    }

    public TypeCode create_fixed_tc(short digits, short scale) {
        return _delegate.create_fixed_tc(digits, scale);
    }

    public TypeCode create_value_tc(String id, String name,
                                    short type_modifier, TypeCode concrete_base, ValueMember[] members) {
        return _delegate.create_value_tc(id, name, type_modifier,
                concrete_base, members);
    }

    public TypeCode create_recursive_tc(String id) {
        return _delegate.create_recursive_tc(id);
    }

    public TypeCode create_value_box_tc(String id, String name,
                                        TypeCode boxed_type) {
        return _delegate.create_value_box_tc(id, name, boxed_type);
    }

    public Current get_current() {
        return _delegate.get_current();
    }

    /**
     * Blocks in the delegate until it is shut down.
     */
    public void run() {
        _delegate.run();
    }

    public void shutdown(boolean wait_for_completion) {
        _delegate.shutdown(wait_for_completion);
    }

    public boolean work_pending() {
        return _delegate.work_pending();
    }

    public void perform_work() {
        _delegate.perform_work();
    }

    public boolean get_service_information(short service_type, ServiceInformationHolder service_info) {
        return _delegate.get_service_information(service_type, service_info);
    }

    public DynAny create_dyn_any(Any value) {
        return _delegate.create_dyn_any(value);
    }

    public DynAny create_basic_dyn_any(TypeCode type)
            throws InconsistentTypeCode {
        return _delegate.create_basic_dyn_any(type);
    }

    public DynStruct create_dyn_struct(TypeCode type)
            throws InconsistentTypeCode {
        return _delegate.create_dyn_struct(type);
    }

    public DynSequence create_dyn_sequence(TypeCode type)
            throws InconsistentTypeCode {
        return _delegate.create_dyn_sequence(type);
    }

    public DynArray create_dyn_array(TypeCode type)
            throws InconsistentTypeCode {
        return _delegate.create_dyn_array(type);
    }

    public DynUnion create_dyn_union(TypeCode type)
            throws InconsistentTypeCode {
        return _delegate.create_dyn_union(type);
    }

    public DynEnum create_dyn_enum(TypeCode type) throws InconsistentTypeCode {
        return _delegate.create_dyn_enum(type);
    }

    /**
     * Policy creation errors from the delegate, such as PolicyError, reach the caller unchanged.
     */
    public Policy create_policy(int type, Any val) throws PolicyError {
        return _delegate.create_policy(type, val);
    }
}
