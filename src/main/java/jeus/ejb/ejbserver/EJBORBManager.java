/*
 * Holds the process-wide CORBA ORBs and POAs for the EJB server, all in static fields. The static
 * initializer parses the trusted-host list and sets ORB system properties for the running JDK
 * before any method runs. init builds either an interop ORB, using the JDK-specific property
 * builders and creating OTS POAs when enabled, or a plain default ORB. The getters,
 * getORBForNaming and destroy then read or clear that shared state. Registered ORBReceivers get
 * each ORB passed to setORB, and per-EJB CSI descriptors sit in a table keyed by name.
 */
package jeus.ejb.ejbserver;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import jeus.ejb.interop.JeusORBProperties;
import jeus.ejb.interop.JeusORBPropertiesForJDK4;
import jeus.ejb.interop.JeusORBPropertiesForJDK5;
import jeus.ejb.interop.ORBReceiver;
import jeus.ejb.interop.ORBUtil;
import jeus.transaction.ots.Configuration;
import jeus.transaction.ots.CoordinatorResourceServantActivator;
import jeus.transaction.ots.RecoveryCoordinatorServantActivator;
import jeus.transaction.ots.RecoveryManager;
import jeus.util.ErrorMsgManager;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusRuntimeException;
import jeus.util.StringUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB11;
import jeus.util.message.JeusMessage_EJB8;
import jeus.util.message.JeusMessage_OTS0;
import jeus.util.properties.JeusEJBProperties;
import jeus.util.properties.JeusManagerProperties;
import jeus.util.properties.JeusManagerPropertyValues;
import jeus.util.properties.JeusPropertyValues;
import jeus.xml.binding.jeusDD.EnableInteropType;
import jeus.xml.binding.jeusDD.KeystoreConfigType;
import jeus.xml.binding.jeusDD.SecurityInteropType;

import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;

public class EJBORBManager {

	private static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.ejb.ejbserver.orb");

	/**
	 * Receivers added through addORBReceiver; setORB hands the ORB to each one, and destroy
	 * empties the list.
	 */
	private static Vector orbReceivers = new Vector();

	/**
	 * The interop ORB, assigned only when init runs with interop on; getORB and getRootPOA throw
	 * while it is null.
	 */
	private static ORB orb;

	/**
	 * The ORB used when interop is off; with interop on, init makes it the same object as orb.
	 */
	private static ORB defaultORB;

	private static boolean enableInterop;

	private static ArrayList trustHosts = new ArrayList();

	/**
	 * CSI descriptors keyed by EJB name; as a Hashtable it rejects null keys and values.
	 */
	private static Hashtable ejbDescs = new Hashtable();

	/**
	 * Built lazily by getORBForNaming for callers outside the server, with sync as the lock.
	 */
	private static ORB clientORB = null;

	private static Object sync = new Object();

	private static final RecoveryManager rManager = new RecoveryManager();

	/**
	 * Root POA of the ORB built by the latest init; the OTS POAs are created under it.
	 */
	private static POA m_rootPOA;
	private static POA m_recoveryPOA;
	private static POA coordinatorPOA;

	/**
	 * Derived from the container base port in init; zero lets the ORB pick, and the SSL getters
	 * then ask the ORB for the real port.
	 */
	private static String orbPort;
	private static int sslport, ssltcport; // for CSIv2

	/**
	 * Set only by the two-argument init; when true, init creates and activates the OTS POAs.
	 */
	private static boolean useOts;

	static {
		// parse the ';'-separated list of trusted hosts
		String temp = JeusEJBProperties.CSI_TRUSTHOSTS;
		// Example: "h1;h2" yields h1 and h2, while "h1;" yields h1 and an empty last entry.
		if (temp != null) {
			int idx;
			while ((idx = temp.indexOf(';')) != -1) {
				trustHosts.add(temp.substring(0, idx));
				temp = temp.substring(idx + 1);
			}
			trustHosts.add(temp);
		}

		// Setting system properties can need permission, so the work runs in a privileged block.
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				JeusORBProperties orbprops;
				// JDK 1.4 gets the JDK4 properties and 1.5 or later gets the JDK5 ones; anything
				// older throws and fails class initialization.
				if (JeusBootstrapPropertyValues.isUpperJDK4()
						&& !JeusBootstrapPropertyValues.isUpperJDK5()) {
					orbprops = new JeusORBPropertiesForJDK4();
				} else if (JeusBootstrapPropertyValues.isUpperJDK5()) {
					orbprops = new JeusORBPropertiesForJDK5();
				} else {
					throw new JeusRuntimeException(
							"ORB cannot be used with unkown JDK version");
				}
				orbprops.setORBSystemProperties();
				return null;
			}
		});

	}

	/**
	 * Each receiver is told first, then ORBUtil gets the same ORB; a receiver added later is not
	 * given an earlier ORB.
	 */
	public static void setORB(ORB orb) {
		for (int i = 0; i < orbReceivers.size(); i++) {
			ORBReceiver orbReceiver = (ORBReceiver) orbReceivers.get(i);
			orbReceiver.setORB(orb);
		}
		ORBUtil.initORB(orb);
	}

	/**
	 * Each non-null SSL keystore or truststore setting from the interop config overwrites the
	 * global manager property; a null SSL config leaves them all as they were. enableInteropType
	 * itself must not be null.
	 */
	public static void init(boolean enableInterop,
			EnableInteropType enableInteropType) throws EJBServerException {
		KeystoreConfigType sslConfig = enableInteropType.getInteropSslConfig();
		useOts = enableInteropType.isUseOTS();

		if (sslConfig != null) {
			sslConfig.strip();

			if (sslConfig.getKeystorePath() != null)
				JeusManagerProperties.INTEROP_SSL_KEYSTORE = sslConfig.getKeystorePath();

			if (sslConfig.getKeystorePassword() != null)
				JeusManagerProperties.INTEROP_SSL_KEYPASS = sslConfig.getKeystorePassword();

			if (sslConfig.getTruststorePath() != null)
				JeusManagerProperties.INTEROP_SSL_TRUSTSTORE = sslConfig.getTruststorePath();

			if (sslConfig.getTruststorePassword() != null)
				JeusManagerProperties.INTEROP_SSL_TRUSTPASS = sslConfig.getTruststorePassword();
		}

		init(enableInterop);
	}

	/**
	 * Every failure here, the JDK check included, is logged and rethrown as EJBServerException
	 * with message 5002.
	 */
	public static void init(boolean enableInterop) throws EJBServerException {
		try {
			EJBORBManager.enableInterop = enableInterop;

			if (!JeusBootstrapPropertyValues.isUpperJDK4()) {
				throw new JeusRuntimeException(
						"Support for interoperability needs JDK 1.4 or above");
			}

			if (enableInterop) {
				// Zero lets the ORB choose ports. Example: with a nonzero category and container
				// base port 1000, the ORB port is 1001, SSL is 1002 and mutual-auth SSL is 1003.
				orbPort = "0";
				sslport = 0;
				ssltcport = 0;
				if (JeusPropertyValues.JEUS_CATEGORY != 0) {
					int containerBasePort = JeusManagerPropertyValues
							.getContainerBasePort();
					orbPort = String.valueOf(containerBasePort + 1);
					sslport = containerBasePort + 2;
					ssltcport = containerBasePort + 3;
				}

				Properties orbProps = new Properties();

				// The two ORB implementations use different property names.
				if (!JeusBootstrapPropertyValues.isUpperJDK5())
					setUpPropertiesFor4(orbProps);
				else
					setUpPropertiesFor5(orbProps);

				StringUtil.setPropertiesToMap(JeusEJBProperties.CORBA_PROP,
						orbProps);

				if (logger.isLoggable(JeusMessage_EJB11._7176_LEVEL)) {
					logger.log(JeusMessage_EJB11._7176_LEVEL,
							JeusMessage_EJB11._7176, orbProps.toString());
				}

				// The interop ORB also becomes the default and goes to the receivers and the OTS
				// configuration before the root POA is resolved from it.
				orb = ORB.init(new String[] {}, orbProps);
				setORB(orb);
				defaultORB = orb;
				Configuration.setORB(orb);

				m_rootPOA = (POA) orb.resolve_initial_references("RootPOA");

				// The OTS POAs hang off the root POA resolved just above, so this must come after
				// it.
				if (useOts)
					initOTS();

			} else {
				// Only an ephemeral server port is set here; orb keeps its earlier value, so
				// getORB still throws if it was never built.
				Properties orbProps = new Properties();
				orbProps.put("com.sun.CORBA.ORBServerPort", "0");
				defaultORB = ORB.init(new String[] {}, orbProps);
				m_rootPOA = (POA) defaultORB.resolve_initial_references("RootPOA");
			}

			if (logger.isLoggable(JeusMessage_EJB8._5001_LEVEL)) {
				logger.logp(JeusMessage_EJB8._5001_LEVEL, "EJBORBManager", "init",
						JeusMessage_EJB8._5001, (enableInterop ? "(interoparable) " : ""));
			}
		} catch (Throwable t) {
			if (logger.isLoggable(JeusMessage_EJB8._5002_LEVEL)) {
				logger.logp(JeusMessage_EJB8._5002_LEVEL, "EJBORBManager", "init",
						JeusMessage_EJB8._5002, t);
			}
			throw new EJBServerException(JeusMessage_EJB8._5002, t);
		}
	}

	/**
	 * Port and fragment-size keys are added only for interop, while the socket factory, listen
	 * sockets, initializer and ORB classes are set in every case.
	 */
	private static void setUpPropertiesFor5(Properties orbProps) {
		if (enableInterop) {
			orbProps.put("com.sun.corba.ee.ORBServerPort", orbPort);
			orbProps.put("com.sun.corba.ee.POA.ORBPersistentServerPort", orbPort);
			orbProps.put("com.sun.corba.ee.giop.ORBFragmentSize", "4096");
		}

		orbProps.put("org.omg.PortableInterceptor.ORBInitializerClass.jeus.ejb.interop.EJBORBInitializer", "");
		orbProps.put("com.sun.corba.ee.transport.ORBSocketFactoryClass",
				JeusORBProperties.IIOP_SSL_SOCKET_FACTORY_CLASS);
		// Example with sslport 1002 and ssltcport 1003: "SSL:1002,SSL_MUTUALAUTH:1003".
		orbProps.put("com.sun.corba.ee.transport.ORBListenSocket",
				"SSL:" + sslport + "," + "SSL_MUTUALAUTH" + ":"
						+ ssltcport);
		orbProps.put("com.sun.corba.ee.transport.ORBIORToSocketInfoClass",
				"jeus.ejb.interop.csi.CSIIORToSocketInfo");

		orbProps.put("org.omg.CORBA.ORBServerId", "1");
		orbProps.put("org.omg.CORBA.ORBClass", "jeus.ejb.interop.csi.CSIEJBORBFor5");

		orbProps.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
	}

	/**
	 * JDK 1.4 counterpart: the mutual-auth listener is named SSLWithTC, and with interop the
	 * initial-reference port is also set to orbPort.
	 */
	private static void setUpPropertiesFor4(Properties orbProps) {
		orbProps.put("com.sun.CORBA.ORBServerPort", orbPort);
		orbProps.put("com.sun.CORBA.connection.ORBSocketFactoryClass",
				"jeus.ejb.interop.csi.CSISocketFactory");
		orbProps.put("org.omg.CORBA.ORBClass", "jeus.ejb.interop.csi.CSIEJBORB");
		orbProps.put("org.omg.CORBA.ORBSingletonClass",
				"com.sun.corba.se.internal.corba.ORBSingleton");
		// Example with sslport 1002 and ssltcport 1003: "SSL:1002,SSLWithTC:1003".
		orbProps.put(JeusORBProperties.ORB_LISTEN_SOCKET_PROPERTY, "SSL:"
				+ sslport + ",SSLWithTC:" + ssltcport);
		orbProps.put("org.omg.PortableInterceptor." + "ORBInitializerClass.jeus.ejb.interop."
				+ "EJBORBInitializer", "");
		orbProps.put("com.sun.CORBA.POA.ORBServerId", "1");

		if (enableInterop) {
			orbProps.put(JeusORBProperties.OMG_ORB_INIT_PORT_PROPERTY, orbPort);
			orbProps.put("com.sun.CORBA.POA.ORBPersistentServerPort", orbPort);
			orbProps.put("com.sun.CORBA.giop.ORBFragmentSize", "4096");
		}

	}

	public static ORB getDefaultORB() {
		return defaultORB;
	}

	/**
	 * Throws whenever init has not built the interop ORB.
	 */
	public static ORB getORB() {
		if (orb == null)
			throw new JeusRuntimeException("OTS is not enabled for this container");
		return orb;
	}

	/**
	 * Checks only that the interop ORB exists, then returns the root POA from the latest init.
	 */
	public static POA getRootPOA() {
		if (orb == null)
			throw new JeusRuntimeException("OTS is not enabled for this container");

		return m_rootPOA;
	}

	/**
	 * Server callers get the interop or default ORB from the last init; all other callers share
	 * one client ORB built on first use.
	 */
	public static ORB getORBForNaming(boolean isInServer) {

		// when isInServer is true, return orb context of the server
		if (isInServer) {
			// interoperable mode
			if (enableInterop) {
				return orb;
			}
			// not interoperable mode
			else {
				return defaultORB;
			}
		}

		// The second null check inside the lock ensures that only the first thread to get the lock
		// builds the ORB.
		if (clientORB == null) {
			synchronized (sync) {
				if (clientORB == null) {
					createClientORB();
				}
			}
		}
		return clientORB;
	}

	/**
	 * Re-runs init with the client interop flag, which replaces the shared ORB fields, then picks
	 * the matching ORB. On failure clientORB stays null, so a later call tries again.
	 */
	private static void createClientORB() {
		try {
			init(JeusEJBProperties.CLIENT_INTEROP);
			clientORB = (JeusEJBProperties.CLIENT_INTEROP ? orb : defaultORB);
		} catch (Throwable t) {
			if (logger.isLoggable(JeusMessage_EJB8._5003_LEVEL)) {
				logger.logp(JeusMessage_EJB8._5003_LEVEL, "EJBORBManager",
						"createClientORB", JeusMessage_EJB8._5003);
			}
			throw new RuntimeException(
					ErrorMsgManager.getLocalizedString(JeusMessage_EJB8._5003));
		}
	}

	/**
	 * A configured port of zero means the ORB chose one, so the port is read from its acceptors.
	 */
	public static int getORBSSLPort() {
		return sslport != 0 ? sslport : listenPort("SSL");
	}

	public static int getORBSSLMutualAuthPort() {
		return ssltcport != 0 ? ssltcport : listenPort("SSL_MUTUALAUTH");
	}

	/**
	 * The port the interop ORB listens on for the socket type; for a port given as 0 the IORs
	 * must name the one the ORB took.
	 */
	private static int listenPort(String type) {
		// With no interop ORB there are no acceptors to read, so the result is 0.
		if (orb == null)
			return 0;
		// Returns the port of the first acceptor whose type matches exactly, or 0 if none does.
		for (com.sun.corba.ee.spi.transport.Acceptor acceptor : ((com.sun.corba.ee.spi.orb.ORB) orb).getTransportManager().getAcceptors()) {
			if (type.equals(acceptor.getType()))
				return acceptor.getPort();
		}
		return 0;
	}

	public static boolean isEnableInterop() {
		return enableInterop;
	}

	/**
	 * Errors from destroy are swallowed, and the finally block nulls each field anyway. Clearing
	 * clientORB makes a later getORBForNaming build a new one.
	 */
	public static void destroy() {
		if (enableInterop) {
			try {
				orb.destroy();
			} catch (Throwable t) {
			} finally {
				orb = null;
			}
		}

		// the default ORB is not destroyed on JDK 1.3
		if (!System.getProperty("java.version").startsWith("1.3")) {
			try {
				defaultORB.destroy();
			} catch (Throwable t) {
			} finally {
				defaultORB = null;
			}
		}

		orbReceivers.clear();
		clientORB = null;
	}

	public static void addORBReceiver(ORBReceiver interceptor) {
		orbReceivers.add(interceptor);
	}

	/**
	 * Exact string match against the parsed entries, so there is no pattern or name lookup.
	 */
	public static boolean isTrustedHost(String ipAddr) {
		return trustHosts.indexOf(ipAddr) != -1;
	}

	public static SecurityInteropType getEJBCSIDescriptor(String ejbName) {
		return (SecurityInteropType) ejbDescs.get(ejbName);
	}

	public static void addEJBCSIDescriptor(String ejbName,
			SecurityInteropType desc) {

		// Replaces any earlier descriptor under the same name.
		ejbDescs.put(ejbName, desc);
	}

	public static void removeEJBCSIDescriptor(String ejbName) {
		ejbDescs.remove(ejbName);
	}

	/**
	 * Creates the coordinator POA, then the recovery POA, then activates the managers. The
	 * recovery POA shares the root manager, so one activation covers both. Failures are rethrown
	 * unchecked, and init wraps them as EJBServerException.
	 */
	private static void initOTS() {

		try {
			coordinatorPOA = createCoordinatorPOA(m_rootPOA);
			m_recoveryPOA = createRecoveryPOA(m_rootPOA);

			m_rootPOA.the_POAManager().activate();
			coordinatorPOA.the_POAManager().activate();

			if (logger.isLoggable(JeusMessage_OTS0._1001_LEVEL)) {
				logger.log(JeusMessage_OTS0._1001_LEVEL,
						JeusMessage_OTS0._1001);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}

	public static void startOTSRecovery() {
		rManager.startOtsRecovery();
	}

	/**
	 * A persistent lifespan keeps references valid beyond this POA instance, and the
	 * servant-manager policy lets the activator create servants on demand.
	 */
	private static POA createRecoveryPOA(POA rootPOA) throws InvalidPolicy,
			AdapterAlreadyExists, WrongPolicy {
		// now create new recoveryCoordinator POA
		Policy[] policies = new Policy[2];
		policies[0] = rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
		policies[1] = rootPOA.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER);

		POA rcoordPOA = rootPOA.create_POA("OTSrecoveryPOA",
				rootPOA.the_POAManager(), policies);

		// Registered under the name it was created with so that OTS code can find it.
		Configuration.setPOA("OTSrecoveryPOA", rcoordPOA);
		RecoveryCoordinatorServantActivator rcrsa = new RecoveryCoordinatorServantActivator(
				orb);

		rcoordPOA.set_servant_manager(rcrsa);
		return rcoordPOA;
	}

	private static POA createCoordinatorPOA(POA rootPOA) throws InvalidPolicy,
			AdapterAlreadyExists, WrongPolicy {

		Policy[] tpolicy = new Policy[2];
		tpolicy[0] = rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
		tpolicy[1] = rootPOA.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER);
		// A null manager makes the POA create its own POAManager, which initOTS activates
		// separately.
		POA coordPOA = rootPOA.create_POA("OTSCoordinatorPOA", null, tpolicy);
		Configuration.setPOA("OTSCoordinatorPOA", coordPOA);

		CoordinatorResourceServantActivator crsa = new CoordinatorResourceServantActivator(
				orb);
		coordPOA.set_servant_manager(crsa);

		return coordPOA;
	}

	public static POA getCoordinatorPOA() {
		return coordinatorPOA;
	}

	public static POA getRecoveryPOA() {
		return m_recoveryPOA;
	}

	public static RecoveryManager getRecoveryManager() {
		return rManager;
	}

}
