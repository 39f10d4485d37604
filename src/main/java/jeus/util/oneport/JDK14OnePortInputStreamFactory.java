/*
 * Returns a channel-based one-port stream when the socket has a SocketChannel, first putting the
 * channel into blocking mode so reads wait for data. Otherwise it wraps the plain input stream.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.net.Socket;
import java.nio.channels.SocketChannel;

public class JDK14OnePortInputStreamFactory extends OnePortInputStreamFactory {

	public OnePortInputStream createInputStream(Socket aSocket) throws IOException {
		SocketChannel tsc = aSocket.getChannel();
		if (tsc != null) {
			tsc.configureBlocking(true);
			return new SocketChannelOnePortInputStream(tsc);
		} else {
			return new SocketOnePortInputStream(aSocket.getInputStream());
		}
	}

}
