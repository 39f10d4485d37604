/*
 * Builds one-port input streams for the pre-1.4 path by wrapping the socket's plain input stream.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.net.Socket;

public class JDK13OnePortInputStreamFactory extends OnePortInputStreamFactory {

	public OnePortInputStream createInputStream(Socket aSocket) throws IOException {
		return new SocketOnePortInputStream(aSocket.getInputStream());
	}

}
