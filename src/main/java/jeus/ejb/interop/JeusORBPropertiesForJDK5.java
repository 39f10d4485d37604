/*
 * Supplies the class names and ORB property keys for the com.sun.corba.ee ORB packages by
 * assigning fields inherited from JeusORBProperties in the constructor. It also exposes several
 * keys as public constants that callers can use without an instance.
 */
package jeus.ejb.interop;

public class JeusORBPropertiesForJDK5 extends JeusORBProperties {

    /**
     * The two prefixes match the leading parts of the keys below: org.omg.CORBA. for the standard
     * keys and com.sun.corba.ee. for the implementation keys.
     */
    public static final String CORBA_PREFIX = "org.omg.CORBA.";

    public static final String SUN_PREFIX = "com.sun.corba.ee.";

    /**
     * SERVER_PORT_PROPERTY, SOCKET_FACTORY_CLASS_PROPERTY, LISTEN_SOCKET_PROPERTY and
     * IOR_TO_SOCKET_INFO_CLASS_PROPERTY hold the same strings that the constructor assigns to the
     * matching inherited fields, so a change to one must be copied to the other.
     */
    public static final String SERVER_PORT_PROPERTY = "com.sun.corba.ee.ORBServerPort";

    public static final String SOCKET_FACTORY_CLASS_PROPERTY = "com.sun.corba.ee.transport.ORBSocketFactoryClass";

    public static final String LISTEN_SOCKET_PROPERTY = "com.sun.corba.ee.transport.ORBListenSocket";

    public static final String IOR_TO_SOCKET_INFO_CLASS_PROPERTY = "com.sun.corba.ee.transport.ORBIORToSocketInfoClass";

    public static final String ORB_SERVER_ID_PROPERTY = "org.omg.CORBA.ORBServerId";

    public static final String PERSISTENT_SERVER_PORT_PROPERTY = "com.sun.corba.ee.POA.ORBPersistentServerPort";

    public static final String GIOP_FRAGMENT_SIZE = "com.sun.corba.ee.giop.ORBFragmentSize";


    public JeusORBPropertiesForJDK5() {
        this.IIOP_SSL_SOCKET_FACTORY_CLASS = "jeus.ejb.interop.csi.CSISocketFactoryFor5";
        this.RMI_UTIL_CLASS = "com.sun.corba.ee.impl.javax.rmi.CORBA.Util";
        this.RMI_STUB_CLASS = "com.sun.corba.ee.impl.javax.rmi.CORBA.StubDelegateImpl";
        this.RMI_PRO_CLASS = "com.sun.corba.ee.impl.javax.rmi.PortableRemoteObject";
        this.OMG_ORB_INIT_HOST_PROPERTY = "org.omg.CORBA.ORBInitialHost";
        this.OMG_ORB_INIT_PORT_PROPERTY = "org.omg.CORBA.ORBInitialPort";
        // Ends in a dot, unlike the full keys around it, so it is a prefix rather than a complete
        // property name.
        this.SUN_USER_CONFIGURATOR_PREFIX = "com.sun.corba.ee.ORBUserConfigurators.";
        this.SUN_ORB_ID_PROPERTY = "org.omg.CORBA.ORBId";
        this.SUN_ORB_SERVER_HOST_PROPERTY = "com.sun.corba.ee.ORBServerHost";
        this.SUN_ORB_SERVER_PORT_PROPERTY = "com.sun.corba.ee.ORBServerPort";
        this.SUN_ORB_SOCKET_FACTORY_CLASS_PROPERTY = "com.sun.corba.ee.transport.ORBSocketFactoryClass";
        this.SUN_ORB_IOR_TO_SOCKETINFO_CLASS_PROPERTY = "com.sun.corba.ee.transport.ORBIORToSocketInfoClass";
        this.SUN_MAX_CONNECTIONS_PROPERTY = "com.sun.corba.ee.connection.ORBHighWaterMark";
        this.ORB_LISTEN_SOCKET_PROPERTY = "com.sun.corba.ee.transport.ORBListenSocket";
        this.JEUS_INTEROP_ORB = "jeus.ejb.interop.csi.CSIEJBORBFor5";
    }
}
