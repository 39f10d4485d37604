/*
 * Reads server manager settings from system properties when the class initializes. These include
 * descriptor and SSL store paths under the config home, SSL algorithms, file monitoring, cluster
 * and container behaviour, RMI export ports and interop SSL stores. Several path defaults join
 * JEUS_CONFIG_HOME, VirtualDNS.LOCAL_VIRTUALNAME and a file name.
 */
package jeus.util.properties;

import java.io.File;

import jeus.util.JDKVendor;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;
import jeus.util.VirtualDNS;

public class JeusManagerProperties extends JeusProperties {
	/**
	 * For config home C and virtual name N, the default is C, separator, N, separator,
	 * ddinit.properties. This line joins the parts with File.separator, while the SSL paths below
	 * use JeusBootstrapPropertyValues.fs.
	 */
	public static final String DDINIT_PROPERTY_PATH = getSystemProperty("jeus.deploy.default",
			JEUS_CONFIG_HOME + File.separator + VirtualDNS.LOCAL_VIRTUALNAME + File.separator + "ddinit.properties");

	public static final String SSL_KEYSTORE 
	= getSystemProperty("jeus.ssl.keystore", JEUS_CONFIG_HOME 
			+ JeusBootstrapPropertyValues.fs + VirtualDNS.LOCAL_VIRTUALNAME + JeusBootstrapPropertyValues.fs + "keystore");

	public static final String SSL_KEYPASS 
	= getSystemProperty("jeus.ssl.keypass", "jeuskeypass");

	public static final String SSL_TRUSTSTORE 
	= getSystemProperty("jeus.ssl.truststore", JEUS_CONFIG_HOME 
			+ JeusBootstrapPropertyValues.fs + VirtualDNS.LOCAL_VIRTUALNAME + JeusBootstrapPropertyValues.fs + "truststore");

	public static final String SSL_TRUSTPASS 
	= getSystemProperty("jeus.ssl.trustpass", "jeuskeypass");
	
	/**
	 * The default algorithm name depends on the JDKVendor check, made once when the class
	 * initializes; the trust manager default below uses the same choice.
	 */
	public static final String SSL_KEY_MANAGER_FACTORY_ALGORITHM
	= getSystemProperty("ssl.KeyManagerFactory.algorithm", 
			JDKVendor.isIBMJDK() ? "IbmX509" : "SunX509");

	public static final String SSL_TRUST_MANAGER_FACTORY_ALGORITHM
	= getSystemProperty("ssl.TrustManagerFactory.algorithm", 
			JDKVendor.isIBMJDK() ? "IbmX509" : "SunX509");
	
	public static final long FILE_MONITOR_INTERVAL = getLongSystemProperty("jeus.server.filemonitor.interval", 5 * 1000);

	public static final String REPLICATE_SYSTEM_PROPERTIES = getSystemProperty("jeus.properties.replicate", "");


	/**
	 * Defaults to true, as do the useListenPortPerContainer and check-interrupted-status flags;
	 * the other booleans here default to false.
	 */
	public static final boolean DOWN_FOR_PRIMARY_BOOT = getBooleanSystemProperty("jeus.cluster.backup.downenable", true);

	public static final boolean CONTAINER_CHECK_ALIVE = getBooleanSystemProperty("jeus.server.containerCheckAlive", false);

	public static final boolean USE_LISTEN_PORT_PER_CONTAINER = getBooleanSystemProperty(
			"jeus.server.useListenPortPerContainer", true);

	public static final boolean ENABLE_JEUSSECURITY_MANAGER = getBooleanSystemProperty("jeus.security.enable.default.manager", false);


	/**
	 * Both RMI export port lookups pass -1 as the default.
	 */
	public static final int RMI_DEFAULT_EXPORT_PORT = getIntSystemProperty("jeusx.rmi.defaultPort", -1);
	
	public static final int RMI_DEFAULT_EXPORT_PORT_FOR_JEUSRMI = getIntSystemProperty("jeus.rmi.jeusrmi.defaultPort", -1);
	public static final boolean RMI_USE_BASEPORT = getBooleanSystemProperty("jeus.rmi.usebaseport", false);

	public static final String VM_BITS = getSystemProperty("jeus.vm.bits");
	
	// SSL keystore interoperability
	public static String INTEROP_SSL_KEYSTORE = getSystemProperty("jeus.interop.ssl.keystore");
	public static String INTEROP_SSL_KEYPASS = getSystemProperty("jeus.interop.ssl.keypass");
	public static String INTEROP_SSL_TRUSTSTORE = getSystemProperty("jeus.interop.ssl.truststore");
	public static String INTEROP_SSL_TRUSTPASS = getSystemProperty("jeus.interop.ssl.trustpass");

	/**
	 * 0L is passed as the default maximum down time per container.
	 */
	public static final long DOWN_TIMEOUT_PER_CONTAINER = getLongSystemProperty("jeus.server.maxdowntime", 0L);

	public final static boolean CHECK_INTERRUPTED_STATUS = getBooleanSystemProperty("jeus.server.check-interrupted-status",
			true);	
}
