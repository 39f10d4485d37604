/*
 * Identifies a remote node by host, base port and optional virtual ID, and replaces loopback hosts
 * with the configured local address when built from a host and port. equals may resolve a host
 * name to an IP so that a name and an address for the same node can compare equal, which is why
 * hashCode uses only the port and virtual ID. needConnect gives a fixed order between two nodes by
 * comparing host strings, then ports, then virtual IDs.
 */
package jeus.net.impl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.logging.Level;

import jeus.net.SocketID;
import jeus.util.logging.JeusLogger;
import jeus.util.properties.JeusNetPropertyValues;

/**
 * 
 * Usually used as a key when processing with SocketStreams. Therefore, equals
 * is implemented using host, port and virtualID, and hashcode using port and virtualID.
 */
public class NodeInfo implements SocketID {

	private static final long serialVersionUID = 2162307734134523000L;
	
	protected String host;

	protected int port;

	protected String virtualID;
	
	protected String realNodeName;

	protected int type;

	protected boolean notConnectable;

	public NodeInfo(String conID ) {
		super();		
		// Only a bracketed IPv6 form is parsed: host becomes the text between '[' and the first
		// ']', so "[::1]:7001" gives "::1". Port, type and realNodeName keep their default values.
		int i = conID.indexOf("[");
		if(i>=0){
			if(! conID.contains("]")){
				throw new IllegalArgumentException("invalid ipv6 address");
			}
			host = conID.substring(i+1,conID.indexOf("]")); 
		}
	}

	public NodeInfo(String host, int port) {		
		this(host, port, null, -1);
	}

	public NodeInfo(String host, int port, int type) {		
		this(host, port, null, type);
	}

	public NodeInfo(String host, int port, String virtualID) {
		this(host, port, virtualID, -1);
	}
	
	public NodeInfo(String host, int port, String virtualID, int type) {
		super();
		// The host is normalized before realNodeName is built, so the host field and the name
		// agree.
		host = checkLocalHost(host);		
		this.host = host;
		this.port = port;
		this.virtualID = virtualID;
		this.type = type;
		this.realNodeName = makeRealNodeName(host, port);
	}
	
	private String makeRealNodeName(String host, int port){
		String rn;
		int i = host.indexOf(":");
		// Two or more colons without brackets means a bare IPv6 address, which gets brackets so
		// the port stays separable: "fe80::1" with 7001 gives "[fe80::1]:7001", while "node1"
		// gives "node1:7001".
		if(i>=0 && host.indexOf(":",i+1)>=0  && !(host.contains("[") && host.contains("]") )){
			rn="["+host+"]:"+port;
		}else{
			rn=host+":"+port;
		}
		return rn;
	}

	private String checkLocalHost(String host) {
		try {
			// getByName may perform a name lookup; a host it cannot resolve is returned unchanged.
			InetAddress addr = InetAddress.getByName(host);
			if(addr.isLoopbackAddress() || addr.isAnyLocalAddress() || host.equals("localhost")){
				return JeusNetPropertyValues.LOCAL_HOSTADDRESS;
			}										
		} catch (UnknownHostException e) {
			// ignore error.
		}
		return host;
	}

	public String getHost() {
		return host;
	}	

	public int getBasePort() {
		return port;
	}

	public String toString() {
		return getRealNodeName()+"("+virtualID+")";
	}

	public boolean equals(Object o) {
		if(o instanceof NodeInfo) {
			NodeInfo serverName = (NodeInfo)o;						
			String thisHost = this.host;								
			String thatHost = serverName.getHost();
			boolean isThisAnIP = isIpAddress(thisHost);
			boolean isThatAnIP = isIpAddress(thatHost);

			try {
				// when only one side is an IP address, resolve the other side to an IP
				if(isThisAnIP && !isThatAnIP) {
					thatHost = InetAddress.getByName(thatHost).getHostAddress();
				}else if (!isThisAnIP && isThatAnIP){
					thisHost = InetAddress.getByName(thisHost).getHostAddress();
				} 
			}catch(Throwable his) {
				JeusLogger logger = (JeusLogger)
				JeusLogger.getLogger("jeus.net");
				logger.log(Level.SEVERE, "can not exchange hostName to IP "+thisHost+" , "+thatHost);
			}
			
			// A null virtualID matches only another null virtualID.
			if (virtualID == null) {
				return serverName.getVirtualID() == null && thatHost.equals(thisHost) && 
				serverName.getBasePort() == this.port;
			} else {
				return virtualID.equals(serverName.getVirtualID()) && thatHost.equals(thisHost) && 
				serverName.getBasePort() == this.port;
			}

		}
		return false;
	}

	private boolean isIpAddress(String ip){
		// Any '.' or ':' after the first character counts, so a dotted host name such as
		// "a.example" is also treated as an address.
		return ip.indexOf('.')>0 || ip.indexOf(':')>0 ;
	}

	public boolean isSameHostPort(NodeInfo serverName) {
		return serverName.getHost().equals(this.host)
		&& serverName.getBasePort() == this.port;
	}

	/**
	 * Leaves out the host, since equals may match a name on one side with an IP on the other.
	 */
	public int hashCode() {
		if(virtualID != null) {
			return port ^ virtualID.hashCode();
		} else {
			return port;
		}
	}

	public boolean needConnect(SocketID o) {
		if(o instanceof NodeInfo) {
			NodeInfo nodeInfo = (NodeInfo)o;
			// Orders each pair by the higher host string, then the higher port, then the higher
			// virtualID: on the same host, port 7002 against 7001 returns true and the reverse
			// returns false. When host and port match and either virtualID is null, both sides get
			// false.
			if (this.host.compareTo(nodeInfo.host) > 0) {
				return true;
			} else if (this.host.equals(nodeInfo.host)) {
				if (this.port == nodeInfo.port) {
					if (virtualID == null || nodeInfo.virtualID == null) {
						return false;
					}
					return this.virtualID.compareTo(nodeInfo.virtualID) > 0;
				} else {
					return this.port  > nodeInfo.port;
				}
			} else {
				return false;
			}
		}
		return false;			
	}

	public String getVirtualID() {
		return this.virtualID;
	}

	public int getConnectionType() {
		return this.type;
	}
	
	public void setConnectionType(int type) {
		this.type = type;
	}
	
	public void setNotConnectable() {
		this.notConnectable = true;
	}

	public boolean isNotConnectable() {
		return this.notConnectable;
	}

	public String getRealNodeName(){
		return this.realNodeName;
	}
}
