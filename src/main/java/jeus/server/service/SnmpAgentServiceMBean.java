/*
 * Managed-object interface for reading and setting SNMP agent settings: version, maximum packet
 * size, a security switch and trap destinations.
 */
package jeus.server.service;

import java.util.Vector;

import jeus.management.j2ee.J2EEManagedObjectMBean;

public interface SnmpAgentServiceMBean extends J2EEManagedObjectMBean {

	public final static String J2EE_TYPE   = "JeusService";
	public final static String JEUS_TYPE   = "SnmpAgentService";
	public final static String[] parentKeyMap = { "JeusManager", "J2EEServer" };

	public long getSnmpVersion();
	public boolean isSecurityEnabled();
	public int getMaxPacketSize();

	/**
	 * Trap addresses and ports are separate raw Vectors, so their element types and pairing are
	 * not fixed by this interface.
	 */
	public Vector getTrapDemonIpAddress();
	public Vector getTrapDemonPorts();

	public void setSnmpVersion(long version);
	public void setMaxPacketSize(int packetsize);
	public void setSecurityEnable(boolean enable);

	public void setTrapDemonIpAddresses(Vector ipAddresses);
	public void setTrapDemonPorts(Vector ports);

}
