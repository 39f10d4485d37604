package sun.nio.ch;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.StandardProtocolFamily;
import java.nio.channels.spi.SelectorProvider;

/**
 * A connected socket channel over a descriptor received from another process.
 */
public class JeusTransSocketChannel extends SocketChannelImpl {
	public JeusTransSocketChannel(SelectorProvider sp, FileDescriptor fd, InetSocketAddress remote) throws IOException {
		// Built the way an accepted channel is: already connected to remote, and IPv4 only.
		super(sp, StandardProtocolFamily.INET, fd, remote);
	}
}
