/*
 * Adds getChannel, forwarding to the wrapped socket, where the inherited Socket version would
 * answer null.
 */
package jeus.util.oneport;

import java.net.Socket;
import java.nio.channels.SocketChannel;

public class JDK14OnePortSocket extends JDK13OnePortSocket {

    public JDK14OnePortSocket(Socket src, OnePortInputStream onePortInputStream) {
	super(src, onePortInputStream);
    }

    public SocketChannel getChannel() {
	return src.getChannel();
    }

}
