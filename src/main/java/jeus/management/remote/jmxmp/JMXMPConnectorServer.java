/*
 * Builds a JMXMP connector server on GenericConnectorServer, first filling in a message connection
 * server when the environment has none. Every constructor ends in the four-argument one, whose
 * static completeEnv prepares the map before super runs. A null address becomes "jmxmp" with no
 * host and port 0.
 */
package jeus.management.remote.jmxmp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.generic.GenericConnectorServer;

import com.sun.jmx.remote.socket.SocketConnectionServer;

public class JMXMPConnectorServer extends GenericConnectorServer {

	/**
	 * Also read by SocketNonblockingConnectionServer for its wildcard flag.
	 */
	public static final String SERVER_ADDRESS_WILDCARD = "jmx.remote.server.address.wildcard";

	public JMXMPConnectorServer() throws IOException {
		this((MBeanServer) null);
	}

	public JMXMPConnectorServer(MBeanServer mbs) throws IOException {
		this(null, null, mbs);
	}

	public JMXMPConnectorServer(JMXServiceURL address, Map env) throws IOException {
		this(address, env, (MBeanServer) null);
	}

	public JMXMPConnectorServer(JMXServiceURL address, Map env, MBeanServer mbs) throws IOException {
		super(completeEnv(address, env), mbs);
	}

	private static Map completeEnv(JMXServiceURL address, Map env) throws IOException {
		// A caller-supplied message connection server is kept and the map is returned unchanged.
		if (env != null && env.containsKey("jmx.remote.message.connection.server"))
			return env;
		if (address == null) {
			address = new JMXServiceURL("jmxmp", null, 0);
		}
		// Copied so the caller's map is never changed.
		Map newEnv = (env == null ? new HashMap() : new HashMap(env));
		// A JeusMP environment brings its own synchro server, which the generic connector server
		// uses only when no message connection server is given.
		if (!newEnv.containsKey("com.sun.jmx.remote.generic.synchro.server"))
			newEnv.put("jmx.remote.message.connection.server", new SocketConnectionServer(address, newEnv));
		// With a null env, the result holds a single entry, a SocketConnectionServer for jmxmp on
		// port 0.
		return newEnv;
	}

}
