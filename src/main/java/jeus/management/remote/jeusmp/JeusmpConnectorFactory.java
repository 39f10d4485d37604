/*
 * Turns a JNDI Reference into a remote management client. Addresses 0 to 4 hold the protocol, host
 * name, port, URL path and check timeout as strings, and address 5 holds a fallback host. The host
 * name is resolved to an address, and all values go with the lookup environment to the client
 * factory.
 */
package jeus.management.remote.jeusmp;

import java.net.UnknownHostException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import jeus.management.remote.JeusMPUtility;
import jeus.util.properties.JeusNetPropertyValues;

public class JeusmpConnectorFactory implements ObjectFactory {
	@Override
	@SuppressWarnings("rawtypes")
	public Object getObjectInstance(final Object obj, final Name name, final Context nameCtx, final Hashtable environment) throws Exception {
		final var ref = (Reference) obj;

		final String protocol = (String) ref.get(0).getContent();
		String host;
		try {
			// If the host name cannot be resolved, address 5 is used as the host string exactly as
			// stored.
			host = JeusNetPropertyValues.getByName((String) ref.get(1).getContent()).getHostAddress();
		} catch (final UnknownHostException ex) {
			host = (String) ref.get(5).getContent();
		}
		final int port = Integer.parseInt((String) ref.get(2).getContent());
		final String urlPath = (String) ref.get(3).getContent();
		final int checktmout = Integer.parseInt((String) ref.get(4).getContent());

		return JeusMPUtility.createJeusMPClient(protocol, host, port, urlPath, environment, checktmout);
	}
}
