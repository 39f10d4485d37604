package jeus.rmi.impl.transport;

import java.net.InetAddress;

/**
 * The fully qualified name of a local address, for the host name written into stubs
 * (jeus.rmi.useLocalHostname).
 */
public final class FQDN {

	public static String attemptFQDN(InetAddress addr) {
		// Falls back to the literal address when no name is returned.
		String name = addr.getCanonicalHostName();
		return name != null ? name : addr.getHostAddress();
	}
}
