/*
 * Installs a factory that makes every new Socket and ServerSocket use JeusSocketImpl, then sets
 * that class's logging switches from JeusNetProperties.
 */
package jeus.util;

import java.io.IOException;
import java.net.JeusSocketImpl;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketImpl;
import java.net.SocketImplFactory;

import jeus.util.properties.JeusNetProperties;

public class JeusSocketImplFactory implements SocketImplFactory {
	private static final JeusSocketImplFactory FACTORY = new JeusSocketImplFactory();
	
    public SocketImpl createSocketImpl() {
		return new JeusSocketImpl();
    }

	/**
	 * The JDK accepts each of these factory setters only once per JVM, and a second init throws
	 * SocketException.
	 */
	public static void init() throws IOException {
		Socket.setSocketImplFactory(FACTORY);
		ServerSocket.setSocketFactory(FACTORY);
		JeusSocketImpl.setLogging(JeusNetProperties.LOG_SERVER_SOCKET_PORT, JeusNetProperties.LOG_SOCKET_PORT, JeusNetProperties.LOG_SERVER_BIND_STACK, JeusNetProperties.LOG_BIND_STACK);
	}
}
