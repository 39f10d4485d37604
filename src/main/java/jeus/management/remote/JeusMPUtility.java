/*
 * Builds JMXMP connector endpoints for both sides. exportJeusMPConnector picks a one-socket or a
 * per-port nonblocking connection server, adds protocol and profile settings to the caller's env,
 * wraps that server in a synchro server and starts a connector server on the shared MBean server
 * behind an access controller. createJeusMPClient calls createJeusMPURLAndEnv, which builds the
 * service URL and passes it to createJeusMPEnv to get a copied environment with a matching
 * nonblocking connection; the client then connects with both.
 */
package jeus.management.remote;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.generic.MessageConnection;
import javax.management.remote.generic.MessageConnectionServer;

import jeus.management.JeusMBeanServerAccessController;
import jeus.management.remote.generic.ClientSynchroMessageNonblockingConnectionImpl;
import jeus.management.remote.generic.SynchroMessageNonblockingConnectionServerImpl;
import jeus.management.remote.jeusmp.OneSocketNonblockingConnection;
import jeus.management.remote.jeusmp.OneSocketNonblockingConnectionServer;
import jeus.management.remote.jeusmp.SocketNonblockingConnection;
import jeus.management.remote.jeusmp.SocketNonblockingConnectionServer;
import jeus.management.remote.security.JeusSecurityClientHandler;
import jeus.security.base.Subject;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;
import jeus.util.properties.JeusJMXPropertyValues;
import jeus.util.properties.JeusNetPropertyValues;

public class JeusMPUtility {

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.management.remote");

	/**
	 * For TCP connector with JMXMPConnectorServer
	 * @throws IOException
	 */
	public static JMXConnectorServer exportJeusMPConnector(int connectorPort, int basePort,
			String virtualID,  Hashtable env)
	throws IOException {

		JMXServiceURL url;
		MessageConnectionServer connectionServer;
		// A connectorPort of 0 means no dedicated port: the server shares basePort and uses
		// virtualID as the URL path. Any other value gets its own socket server on that port with
		// no path.
		if (connectorPort == 0) {
			url = new JMXServiceURL("jmxmp",
					JeusNetPropertyValues.LOCAL_HOSTADDRESS, basePort,
					virtualID);
			connectionServer = new OneSocketNonblockingConnectionServer(url, env);
		}
		else {
			url = new JMXServiceURL("jmxmp",
					JeusNetPropertyValues.LOCAL_HOSTADDRESS, connectorPort);
			connectionServer = new SocketNonblockingConnectionServer(url, env);
		}


		if (logger.isLoggable(JeusMessage_JMXRemote.JMX_138_LEVEL)) {
			logger.log(JeusMessage_JMXRemote.JMX_138_LEVEL,JeusMessage_JMXRemote.JMX_138,url.toString());
		}

		// These entries are written into the caller's own env, not a copy, and must be in place
		// before the connector server is created from it.
		env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"jeus.management.remote.protocol");
		env.put("jmx.remote.profile.provider.pkgs",
				"jeus.management.remote.profile");
		env.put("jmx.remote.server.address.wildcard", "true");
		env.put("jmx.remote.profiles", "JEUS/PLAIN");

		// The prebuilt connection server goes in under this key, so the generic connector uses it
		// in place of opening its own socket.
		env.put("com.sun.jmx.remote.generic.synchro.server",
				new SynchroMessageNonblockingConnectionServerImpl(
						connectionServer, env));

		JMXConnectorServer cs = JMXConnectorServerFactory.newJMXConnectorServer(
				url, env, JeusJMXPropertyValues.mBeanServer);

		// The forwarder is set before start(), so every request the connector accepts passes
		// through the access controller.
		cs.setMBeanServerForwarder(new JeusMBeanServerAccessController());
		cs.start();
		return cs;
	}

	public static JMXConnector createJeusMPClient(String protocol,
			String host, int port, String urlPath, Hashtable environment, int checktmout)
	throws IOException{
		// Index 0 of the array holds the JMXServiceURL and index 1 holds the environment
		// Hashtable; the connect call below casts them in that order.
		Object[] urlAndEnv = createJeusMPURLAndEnv(protocol, host, port,
				urlPath, environment, checktmout);
		
		return JMXConnectorFactory.connect((JMXServiceURL)urlAndEnv[0], (Map)urlAndEnv[1]);
	}


	public static Object[] createJeusMPURLAndEnv(String protocol,
			String host, int port, String urlPath,
			Hashtable environment, int checktmout)
	throws MalformedURLException {

		JMXServiceURL url = new JMXServiceURL(protocol, host, port, urlPath);

		Hashtable t = createJeusMPEnv(environment, url, checktmout);
		return new Object [] {url,t};
	}

	/**
	 * It is not for the external use.
	 */
	public static Hashtable createJeusMPEnv(Hashtable environment, JMXServiceURL url, int checktmout){

		// The entries are copied into a new table, so the puts below leave the caller's
		// environment unchanged; a null environment fails in the Hashtable constructor.
		Hashtable t = new Hashtable(environment);

		// a URL path selects the one-port connection
		String urlForOnePort = url.getURLPath();
		MessageConnection connection;
		// A null or empty path, as in a URL built with urlPath "", selects the plain socket
		// connection; any other path selects the one-port connection, which is given that path.
		if (urlForOnePort != null && ! urlForOnePort.equals("")) {
			connection = new OneSocketNonblockingConnection(
					url.getHost(), url.getPort(), url.getURLPath(), checktmout);
		}
		else {
			connection = new SocketNonblockingConnection(
					url.getHost(), url.getPort(), checktmout);
		}

		t.put("jmx.remote.profiles", "JEUS/PLAIN");
		t.put("jmx.remote.profile.provider.pkgs", "jeus.management.remote.profile");
		t.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"jeus.management.remote.protocol");

		// A timeout set as a system property is copied into the environment and logged; when the
		// property is absent, no timeout entry is added here.
		String jmxmpRequestWaitTime = System.getProperty("jmx.remote.x.request.timeout");
		if (jmxmpRequestWaitTime != null) {
			t.put("jmx.remote.x.request.timeout", jmxmpRequestWaitTime);
			if (logger.isLoggable(JeusMessage_JMXRemote._151_LEVEL)) {
				logger.log(JeusMessage_JMXRemote._151_LEVEL,JeusMessage_JMXRemote._151, jmxmpRequestWaitTime);
			}
		}
		t.put("com.sun.jmx.remote.generic.synchro.client",
				new ClientSynchroMessageNonblockingConnectionImpl(
						connection, t));
		// The subject is added only when the caller supplied none under "jeus.subject".
		Subject s = (Subject) t.get("jeus.subject");
		if (s == null) {
			JeusSecurityClientHandler.putSubject(t);
		}
		return t;
	}
}
