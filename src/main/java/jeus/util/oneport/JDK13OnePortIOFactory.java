/*
 * Factory for the pre-1.4 path: input streams read from the socket's plain stream, and sockets are
 * wrapped in JDK13OnePortSocket.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.net.Socket;

public class JDK13OnePortIOFactory extends OnePortIOFactory {

	public OnePortInputStream createInputStream(Socket aSocket) throws IOException {
		return new SocketOnePortInputStream(aSocket.getInputStream());
	}

	public Socket createSocket(Socket aSocket, OnePortInputStream aInputStream) throws IOException {
		return new JDK13OnePortSocket(aSocket, aInputStream);
	}

}
