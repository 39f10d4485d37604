package jeus.jms.server.comm;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import jeus.jms.common.JMSServiceChannelAddress;

/**
 * The JMS broker of this process and the service channel addresses it listens on. A process that
 * runs no broker has one without addresses, so no address is local to it.
 */
public class JMSBroker {
	private static JMSBroker localBroker;

	private final Set<JMSServiceChannelAddress> serviceChannelAddresses;

	public JMSBroker(Collection<JMSServiceChannelAddress> serviceChannelAddresses) {
		// Copied into a HashSet, so later changes to the caller's collection do not change which
		// addresses count as local.
		this.serviceChannelAddresses = new HashSet<JMSServiceChannelAddress>(serviceChannelAddresses);
	}

	public static synchronized JMSBroker getLocalBroker() {
		// Created once, without addresses, on first call; synchronized so two threads cannot each
		// make one.
		if (localBroker == null)
			localBroker = new JMSBroker(new HashSet<JMSServiceChannelAddress>());
		return localBroker;
	}

	/** True when the address is one of this broker's service channels (host and port, see equals). */
	public boolean isLocalBrokerAddress(JMSServiceChannelAddress address) {
		return serviceChannelAddresses.contains(address);
	}
}
