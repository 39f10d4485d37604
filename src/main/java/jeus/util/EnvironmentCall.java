/*
 * Routes environment-dependent calls through one shared instance chosen once in a static
 * initializer: the base class, or a server subclass loaded by reflection on newer JDKs. Each
 * public static method forwards to a protected Internal method on that instance, so a subclass
 * changes behavior by overriding only the Internal methods. In the base versions, security hooks
 * do nothing, and lookups return null or values read from system properties and the local host.
 * Some defaults call back through the static methods, so an overriding subclass also changes
 * derived values such as the SSL port and node name.
 */
package jeus.util;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.Permission;

import javax.jms.JMSException;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import jeus.deploy.archivist.FileArchive;
import jeus.io.helper.IOComponentCreator;
import jeus.io.helper.JeusIOComponentCreator;

/**
 * For just calling some JEUS specific functions via abstraction interface due to restricting JDK version down to JDK4 
 */
public class EnvironmentCall {

	/**
	 * Shared delegate for every static method; the static initializer or resetEnvironmentCall can
	 * replace it.
	 */
	private static EnvironmentCall call = new EnvironmentCall();

	// On a JDK above 1.4, use the server implementation if it can be loaded.
	static {
		// Any failure to load or instantiate the subclass is swallowed, leaving the base instance
		// in place; a loaded class that is not an EnvironmentCall also ends in this catch through
		// the cast.
		try {
			if (JeusBootstrapPropertyValues.isUpperJDK4()) {
				Class c = EnvironmentCall.class.getClassLoader().loadClass("jeus.util.ServerEnvironmentCall");
				call = (EnvironmentCall) c.newInstance();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * @return If JDK 1.5 or above, ServerEnvironmentCall returns, if not, EnvironmentCall is returned.
	 */
	public static EnvironmentCall getCall() {
		return call;
	}

	public static Object[] getCurrentUserPasswords() {
		return call.getUserPasswordsInternal();
	}

	protected Object[] getUserPasswordsInternal() {
		// In the base version this is a two-element array whose entries are both null.
		return new Object[] { null, null };
	}

	public static void loginCodeSubject() throws Exception {
		call.loginCodeSubjectInternal();
	}

	protected void loginCodeSubjectInternal() throws Exception {
	}

	public static void logoutWithRuntimeException() {
		call.logoutWithRuntimeExceptionInternal();
	}

	protected void logoutWithRuntimeExceptionInternal() {
	}

	public static FileArchive getConfigArchive() {
		return call.getConfigArchiveInternal();
	}

	protected FileArchive getConfigArchiveInternal() {
		return null;
	}

	public static void checkPermission(Permission permission) throws Exception {
		call.checkPermissionInternal(permission);
	}

	protected void checkPermissionInternal(Permission permission) throws Exception {
	}

	public static void checkCodeSubject() {
		call.checkCodeSubjectInternal();
	}

	protected void checkCodeSubjectInternal() {
	}

	/**
	 * This method is neither static nor forwarded through call, so callers reach subclass behavior
	 * by invoking it on getCall().
	 */
	public Object createSubject(String userName, String password) throws JMSException {
		return null;
	}

	public void authorize(Object subject, Permission permission) throws JMSException {
	}

	public static String getEnvName() {
		return call.getEnvNameInternal();
	}

	protected String getEnvNameInternal() {
		return null;
	}

	public static void resetEnvironmentCall() {
		// Drops any loaded subclass, so later static calls use the base defaults.
		call = new EnvironmentCall();
	}

	public static Object createJMSConsole(Object obj) {
		return call.createJMSConsoleInternal(obj);
	}

	protected Object createJMSConsoleInternal(Object obj) {
		return obj;
	}

	public static int getJeusBasePort() {
		return call.getJeusBasePortInternal();
	}

	protected int getJeusBasePortInternal() {
		// Throws NumberFormatException if jeus.baseport is set to a non-numeric value.
		return Integer.parseInt(System.getProperty("jeus.baseport", "9736"));
	}

	public static int getSecuritySSLPort() {
		return call.getSecuritySSLPortInternal();
	}

	protected int getSecuritySSLPortInternal() {
		// Goes through the static getJeusBasePort, so an overridden base port shifts this port as
		// well; the default 9736 gives 9742.
		return getJeusBasePort() + 6;
	}

	public static String getSecurityID() {
		return call.getSecurityIDInternal();
	}

	protected String getSecurityIDInternal() {
		// Any value of jeus.security.enable.oneport, even an empty one, turns on the fixed ID.
		if (System.getProperty("jeus.security.enable.oneport") == null)
			return null;
		else {
			return "SecurityServer";
		}
	}

	public static String getLocalFullHostName() {
		return call.getLocalFullHostNameInternal();
	}

	protected String getLocalFullHostNameInternal() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			// A lookup failure is printed and falls back to the literal localhost instead of
			// propagating.
			e.printStackTrace();
		}
		return "localhost";
	}

	public static String getLocalHostName() {
		return call.getLocalHostNameInternal();
	}

	protected String getLocalHostNameInternal() {
		String localHostName = getLocalFullHostName();
		// Keeps the text before the first dot, so app1.corp.local becomes app1; names without a
		// dot pass through unchanged.
		if (localHostName.indexOf('.') != -1) {
			return localHostName.substring(0, localHostName.indexOf('.'));
		}
		return localHostName;
	}

	public static String getLocalVirutalName() {
		return call.getLocalVirtualNameInternal();
	}

	protected String getLocalVirtualNameInternal() {
		return getLocalHostName();
	}

	public static String getRealNodeName(String targetNode) {
		return call.getRealNodeNameInternal(targetNode);
	}

	protected String getRealNodeNameInternal(String targetNode) {
		// targetNode is ignored here; the result is the short host name and base port, for example
		// app1:9736.
		return getLocalHostName() + ":" + getJeusBasePort();
	}

	public static IOComponentCreator getSecurityIOComponent(String name, int expectedConnectionNumber, boolean enableNIO) {
		return call.getSecurityIOComponentInternal(name, expectedConnectionNumber, enableNIO);
	}

	protected IOComponentCreator getSecurityIOComponentInternal(String name, int expectedConnectionNumber, boolean enableNIO) {
		// Outside one-port mode, any jeus.net.blocking value other than socket, including the
		// default channel, selects type 3.
		if (System.getProperty("jeus.security.enable.oneport") == null) {
			String blockingType = System.getProperty("jeus.net.blocking", "channel");
			// blocking type: 2 for plain sockets, 3 for channels
			if (blockingType.equals("socket")) {
				return IOComponentCreator.createBlockingCreator(name, 2, true);
			} else {
				return IOComponentCreator.createBlockingCreator(name, 3, true);
			}
		} else {
			// In one-port mode, expectedConnectionNumber only matters for the blocking creator,
			// whose name gets the IO- prefix.
			if (enableNIO) {
				return JeusIOComponentCreator.DEFAULT_CREATOR;
			} else {
				return JeusIOComponentCreator.createBlockingCreator("IO-" + name, expectedConnectionNumber);
			}
		}
	}

	public static SSLContext getSecuritySSLContext(boolean enableSSL) {
		return call.getSecuritySSLContextInternal(enableSSL);
	}

	/**
	 * Returns null when SSL is off; otherwise builds a TLS context from a JKS keystore and
	 * truststore whose paths and passwords come from jeus.ssl system properties, with the defaults
	 * shown as fallback.
	 */
	protected SSLContext getSecuritySSLContextInternal(boolean enableSSL) {
		if (enableSSL) {
			try {
				KeyStore ks = KeyStore.getInstance("JKS");
				String keypass = System.getProperty("jeus.ssl.keypass", "jeuskeypass");
				String keystorePath = System.getProperty("jeus.ssl.keystore", "keystore");
				char[] passphrase = keypass.toCharArray();
				FileInputStream fin = new FileInputStream(keystorePath);

				ks.load(fin, passphrase);

				// Keys are extracted with the same passphrase that unlocked the keystore.
				KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
				kmf.init(ks, passphrase);
				fin.close();

				KeyStore ts = KeyStore.getInstance("JKS");
				String trustpass = System.getProperty("jeus.ssl.trustpass", "jeustrustpass");
				String truststorePath = System.getProperty("jeus.ssl.truststore", "truststore");

				passphrase = trustpass.toCharArray();
				fin = new FileInputStream(truststorePath);
				ts.load(fin, passphrase);

				TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
				tmf.init(ts);

				fin.close();

				SSLContext sslContext = SSLContext.getInstance("TLS");
				// A null SecureRandom lets the provider choose its default source.
				sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

				return sslContext;

			} catch (Throwable ex) {
				// Any failure, including a missing store file, becomes an unchecked exception that
				// carries only the original message and not its cause.
				throw new RuntimeException(ex.getMessage());
			}

		}
		return null;
	}

	public static String getJeusConfigHome() {
		return call.getJeusConfigHomeInternal();
	}

	protected String getJeusConfigHomeInternal() {
		return null;
	}

	public static void initEncryptionUtil(Class c) throws IllegalAccessException, InstantiationException {
		call.initEncryptionUtilInternal(c);
	}

	protected void initEncryptionUtilInternal(Class c) throws IllegalAccessException, InstantiationException {
	}

	/**
	 * Splits the given node name into node name and port.
	 *
	 * @param nodeName
	 * @return a Object array. [0] is the node name and [1] is the port.
	 */
	public static Object[] getSecurityNodeAndPort(String nodeName) {
		return call.getSecurityNodeAndPortInternal(nodeName);
	}

	protected Object[] getSecurityNodeAndPortInternal(String nodeName) {
		// The base version delegates directly to StringUtil's split.
		return StringUtil.getNodeAndPort(nodeName);
	}

}
