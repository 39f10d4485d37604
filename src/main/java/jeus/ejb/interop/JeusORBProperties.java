package jeus.ejb.interop;

/**
 * Class names and property keys of the ORB in use; a subclass per ORB generation fills them in
 * its constructor, and setORBSystemProperties installs the RMI-IIOP delegates as system
 * properties before the first ORB is created.
 */
public abstract class JeusORBProperties {

	/**
	 * These stay null until a subclass constructor sets them; setIfAbsent skips a null value, so
	 * an unset class name installs no property.
	 */
	public static String IIOP_SSL_SOCKET_FACTORY_CLASS;
	public static String RMI_UTIL_CLASS;
	public static String RMI_STUB_CLASS;
	public static String RMI_PRO_CLASS;
	public static String OMG_ORB_INIT_HOST_PROPERTY;
	public static String OMG_ORB_INIT_PORT_PROPERTY;
	public static String SUN_USER_CONFIGURATOR_PREFIX;
	public static String SUN_ORB_ID_PROPERTY;
	public static String SUN_ORB_SERVER_HOST_PROPERTY;
	public static String SUN_ORB_SERVER_PORT_PROPERTY;
	public static String SUN_ORB_SOCKET_FACTORY_CLASS_PROPERTY;
	public static String SUN_ORB_IOR_TO_SOCKETINFO_CLASS_PROPERTY;
	public static String SUN_MAX_CONNECTIONS_PROPERTY;
	public static String ORB_LISTEN_SOCKET_PROPERTY;
	public static String JEUS_INTEROP_ORB;

	/**
	 * Sets the javax.rmi.CORBA delegates unless the user gave them; the ORB's management layer
	 * on Java 17 also needs gmbal told not to fail on multiple type bounds.
	 */
	public void setORBSystemProperties() {
		// A property the user already set, e.g. on the command line, is kept and never
		// overwritten.
		setIfAbsent("javax.rmi.CORBA.UtilClass", RMI_UTIL_CLASS);
		setIfAbsent("javax.rmi.CORBA.StubClass", RMI_STUB_CLASS);
		setIfAbsent("javax.rmi.CORBA.PortableRemoteObjectClass", RMI_PRO_CLASS);
		// This flag is set the same way, so a user's own value wins.
		setIfAbsent("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
	}

	private static void setIfAbsent(String key, String value) {
		if (value != null && System.getProperty(key) == null)
			System.setProperty(key, value);
	}
}
