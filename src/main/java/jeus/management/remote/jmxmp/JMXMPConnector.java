package jeus.management.remote.jmxmp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXServiceURL;
import javax.management.remote.generic.GenericConnector;

import com.sun.jmx.remote.socket.SocketConnection;

/**
 * The client twin of {@link JMXMPConnectorServer}. A JeusMP environment brings its own synchro
 * client connection (com.sun.jmx.remote.generic.synchro.client), which the generic connector uses
 * when no plain message connection is given; without one a socket connection to the address is
 * made.
 */
public class JMXMPConnector extends GenericConnector {
	private static final String SYNCHRO_CLIENT = "com.sun.jmx.remote.generic.synchro.client";

	private final JMXServiceURL address;
	private final Map env;

	public JMXMPConnector(JMXServiceURL address, Map env) throws IOException {
		super(env);
		if (address == null)
			throw new IllegalArgumentException("null address");
		this.address = address;
		// The map is copied, so later changes to the caller's map do not reach connect.
		this.env = (env == null ? new HashMap() : new HashMap(env));
	}

	public void connect(Map env) throws IOException {
		// Connect-time entries override constructor entries key by key.
		Map newEnv = new HashMap(this.env);
		if (env != null)
			newEnv.putAll(env);
		// A socket is made only when neither a synchro client nor a message connection is given,
		// so one the caller supplies is never replaced. Each connect opens a new socket.
		if (!newEnv.containsKey(SYNCHRO_CLIENT) && !newEnv.containsKey(MESSAGE_CONNECTION))
			newEnv.put(MESSAGE_CONNECTION, new SocketConnection(address.getHost(), address.getPort()));
		super.connect(newEnv);
	}

	public String toString() {
		return getClass().getName() + ": JMXServiceURL=" + address;
	}
}
