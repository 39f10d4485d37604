/*
 * A NoListenID that also carries a local host and port; the two constructors without a type keep
 * NoListenID's default client connection type.
 */
package jeus.net;

public class LocalBindingNoListenID extends NoListenID{
	private String localHost;
	private int localPort;
	
	/**
	 * With this constructor localHost stays null.
	 */
	public LocalBindingNoListenID(int localPort) {
		this.localPort = localPort;
	}
	
	public LocalBindingNoListenID(String localHost, int localPort) {
		this.localHost = localHost;
		this.localPort = localPort;
	}
	
	public LocalBindingNoListenID(int connectionSlave, String localHost, int localPort) {
		super(connectionSlave);
		this.localHost = localHost;
		this.localPort = localPort;
	}
	
	public String getLocalHost() {
		return localHost;
	}

	public int getLocalPort() {
		return localPort;
	}
}
