/*
 * Picks the input source by socket kind: a socket backed by a SocketChannel is read through the
 * channel, and any other socket through its plain stream. Sockets are wrapped in
 * JDK14OnePortSocket, which also exposes the channel.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.net.Socket;
import java.nio.channels.SocketChannel;

public class JDK14OnePortIOFactory extends OnePortIOFactory {

	public OnePortInputStream createInputStream(Socket aSocket) throws IOException {
		SocketChannel tsc = aSocket.getChannel();
		if (tsc != null) {
			tsc.configureBlocking(true);
			return new SocketChannelOnePortInputStream(tsc);
		} else {
			return new SocketOnePortInputStream(aSocket.getInputStream());
		}
	}

	public Socket createSocket(Socket aSocket, OnePortInputStream aInputStream) throws IOException {
		return new JDK14OnePortSocket(aSocket, aInputStream);
	}

}
