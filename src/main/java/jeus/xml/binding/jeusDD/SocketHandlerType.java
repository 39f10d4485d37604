/*
 * Adds an address and a primitive port, 0 when absent, to the handler.
 */
package jeus.xml.binding.jeusDD;

public class SocketHandlerType extends CommonHandlerType {
	protected String address;
	protected int port;

	public String getAddress() {
		return address;
	}

	public int getPort() {
		return port;
	}
}
