/*
 * Supplies the class names and ORB property keys for the com.sun.corba.se ORB packages by
 * assigning them to fields inherited from JeusORBProperties, so code that reads those fields
 * through an instance of this subclass gets this set of strings.
 */
package jeus.ejb.interop;

public class JeusORBPropertiesForJDK4 extends JeusORBProperties {

    /**
     * SUN_USER_CONFIGURATOR_PREFIX and SUN_ORB_IOR_TO_SOCKETINFO_CLASS_PROPERTY are not assigned
     * here and keep whatever the superclass gives them.
     */
    public JeusORBPropertiesForJDK4() {
        this.IIOP_SSL_SOCKET_FACTORY_CLASS = "jeus.ejb.interop.csi.CSISocketFactory";
        this.RMI_UTIL_CLASS = "com.sun.corba.se.internal.POA.ShutdownUtilDelegate";
        this.RMI_STUB_CLASS = "com.sun.corba.se.internal.javax.rmi.CORBA.StubDelegateImpl";
        this.RMI_PRO_CLASS = "com.sun.corba.se.internal.javax.rmi.PortableRemoteObject";
        this.OMG_ORB_INIT_HOST_PROPERTY = "org.omg.CORBA.ORBInitialHost";
        this.OMG_ORB_INIT_PORT_PROPERTY = "org.omg.CORBA.ORBInitialPort";
        this.SUN_ORB_ID_PROPERTY = "com.sun.CORBA.ORBid";
        this.SUN_ORB_SERVER_HOST_PROPERTY = "com.sun.CORBA.ORBServerHost";
        this.SUN_ORB_SERVER_PORT_PROPERTY = "com.sun.CORBA.ORBServerPort";
        this.SUN_ORB_SOCKET_FACTORY_CLASS_PROPERTY = "com.sun.CORBA.connection.ORBSocketFactoryClass";
        this.SUN_MAX_CONNECTIONS_PROPERTY = "com.sun.CORBA.connection.ORBHighWaterMark";
        this.ORB_LISTEN_SOCKET_PROPERTY = "com.sun.CORBA.connection.ORBListenSocket";
        this.JEUS_INTEROP_ORB = "jeus.ejb.interop.csi.CSIEJBORB";
    }
}
