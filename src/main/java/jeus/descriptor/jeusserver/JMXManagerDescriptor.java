package jeus.descriptor.jeusserver;

import java.io.Serializable;
import java.util.Vector;

import jeus.xml.binding.jeusDD.JmxConnectorType;
import jeus.xml.binding.jeusDD.JmxManagerType;

/**
 * JMX manager settings: MLet URLs, lifecycle methods, HTML and SNMP adaptors and trap targets.
 * validate checks nothing, so ranges below are not enforced.
 */
public class JMXManagerDescriptor implements Serializable{

	private Vector mletFileURLs = new Vector();
	private Vector startupMethods = new Vector();
	private Vector startupParameters = new Vector();
	private Vector shutdownMethods = new Vector();
	private Vector shutdownParameters = new Vector();
	/**
	 * -1 is the initial value when no port has been set, for both the HTML and SNMP adaptors.
	 */
	private int htmlAdaptorPort = -1;

	private int snmpAdaptorPort	= -1;
	private long snmpVersion = 3;
	private int snmpMaxPacketSize = 4096;
	private boolean snmpSecurity = false;
	/**
	 * Kept alongside trapDemonPorts; the two lists are not checked against each other.
	 */
	private Vector trapDemonIpAddresses = new Vector();
	private Vector trapDemonPorts = new Vector();

	/**
	 * Trap socket pool bounds and period; nothing here makes sure min stays below max.
	 */
	private int snmpPoolMax = 10;
	private int snmpPoolMin = 1;
	/**
	 * 120000, read in milliseconds, is two minutes.
	 */
	private long snmpPoolPeriod = 120000;

	private JmxManagerType jmt;

	/**
	 * Empty constructor
	 */
	public JMXManagerDescriptor() {}

	/**
	 * Validates the JMXManager descriptor
	 */
	public void validate() {
	}

	/**
	 * Returns a vector of MLET file URLs
	 *
	 * @return Vector		Vector of MLET file URLs
	 */
	public Vector getMletFileURLs() {
	    return mletFileURLs;
	}
            
	/**
	 * Set a vector of MLET file URL
	 *
	 * @param v 		vector of MLET file URLs
	 */
	public void setMletFileURLs(Vector v) {
	    mletFileURLs = v;
	}
	/**
	 * Returns a vector of SNMP maintainers' IP address
	 *
	 * @return Vector		Vector of SNMP maintainers' IP address
	 */
	public Vector getTrapDemonIpAddresses() {
	    return trapDemonIpAddresses;
	}
            
	/**
	 * Set a vector of SNMP maintainers' IP address
	 *
	 * @param v 		vector of SNMP maintainers' IP address
	 */
	public void setTrapDemonIpAddresses(Vector v) {
	    trapDemonIpAddresses = v;
	}
	/**
	 * Returns a vector of SNMP maintainers' port number
	 *
	 * @return Vector		Vector of SNMP maintainers' port
	 */
	public Vector getTrapDemonPorts() {
	    return trapDemonPorts;
	}
            
	/**
	 * Set a vector of SNMP maintainers' port number
	 *
	 * @param v 		vector of SNMP maintainers' port
	 */
	public void setTrapDemonPorts(Vector v) {
	    trapDemonPorts = v;
	}
	/**
	 * Returns startup methods to execute
	 *
	 * @return Vector		startup methods
	 */
	public Vector getStartupMethods() {
	    return startupMethods;
	}
            
	/**
	 * Sets startup methods to execute
	 */
	public void setStartupMethods(Vector v) {
	    startupMethods = v;
	}
                
	/**
	 * Returns startup methods parameters
	 *
	 * @return Vector		startup methods parameters
	 */
	public Vector getStartupParameters() {
	    return startupParameters;
	}
            
	/**
	 * Sets startup method parameters
	 */
	public void setStartupParameters(Vector v) {
	    startupParameters = v;
	}
                
	/**
	 * Returns shutdown methods to execute
	 *
	 * @return Vector		shutdown methods
	 */
	public Vector getShutdownMethods() {
	    return shutdownMethods;
	}
            
	/**
	 * Sets shutdown methods to execute
	 */
	public void setShutdownMethods(Vector v) {
	    shutdownMethods = v;
	}
                
	/**
	 * Returns shutdown methods parameters
	 *
	 * @return Vector		shutdown methods parameters
	 */
	public Vector getShutdownParameters() {
	    return shutdownParameters;
	}
            
	/**
	 * Sets shutdown method parameters
	 */
	public void setShutdownParameters(Vector v) {
	    shutdownParameters = v;
	}

	/**
	 * Returns the HTML adaptor port
	 *
	 * @return int		HTML adaptor port
	 */
	public int getHTMLAdaptorPort() {
		return htmlAdaptorPort;
	}
            
	/**
	 * Sets HTML adaptor port
	 */
	public void setHTMLAdaptorPort(int i) {
		htmlAdaptorPort = i;
	}


	/**
	 * Sets SNMP adaptor port
	 */
	public void setSNMPAdaptorPort(int i) {
		snmpAdaptorPort = i;
	}

	/**
	 * Returns the SNMP adaptor port
	 *
	 * @return int		SNMP adaptor port
	 */
	public int getSNMPAdaptorPort() {
		return snmpAdaptorPort;
	}

	/** Sets SNMP version */
	public void setSNMPVersion(long i) {
		snmpVersion = i;
	}

	/**
	 * Returns the SNMP version
	 *
	 * @return long		SNMP version
	 */
	public long getSNMPVersion() {
		return snmpVersion;
	}

	/**
	 * Sets SNMP max. packet size
	 *
	 * @param i	SNMP max. packet size
	 */
	public void setSNMPMaxPacketSize(int i) {
		snmpMaxPacketSize = i;
	}

	/**
	 * Returns SNMP max. packet size
	 *
	 * @return int		SNMP max. packet size
	 */
	public int getSNMPMaxPacketSize() {
		return snmpMaxPacketSize;
	}

	/** Sets SNMP security. true enables the security */
	public void setSNMPSecurity(boolean i) {
		snmpSecurity = i;
	}

	/**
	 * Returns SNMP security. if the value is "true" then the security is enabled
	 *
	 * @return boolean		SNMP security
	 */
	public boolean getSNMPSecurity() {
		return snmpSecurity;
	}

	/*
	 * Sets the maximum number of sockets available to send traps.
	 */
	public void setSNMPPoolMax(int max) {
		snmpPoolMax = max;
	}
	/*
	 * Returns the maximum number of sockets available to send traps.
	 */
	public int getSNMPPoolMax() {
		return snmpPoolMax;
	}
	/*
	 * Sets the minimum number of sockets available to send traps.
	 */
	public void setSNMPPoolMin(int min) {
		snmpPoolMin = min;
	}
	/*
	 * Returns the minimum number of sockets available to send traps.
	 */
	public int getSNMPPoolMin() {
		return snmpPoolMin;
	}
	/*
	 * Sets the period of the socket authentication.
	 */
	public void setSNMPPoolPeriod(long period) {
		snmpPoolPeriod = period;
	}
	/*
	 * Returns the period of the socket authentication.
	 */
	public long getSNMPPoolPeriod() {
		return snmpPoolPeriod;
	}

	/**
	 * Returns null when no manager type was set, not an empty connector.
	 */
	public JmxConnectorType getJMXConnector()  {
		if(jmt == null)
			return null;
		return jmt.getJmxConnector();
	}

	public void setJmxManagerType(JmxManagerType jmt) {
		this.jmt = jmt;
	}
}
