/*
 * Supplies bytes to the capturing OnePortInputStream by reading directly from a SocketChannel, and
 * it has no available count to report.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * This class representing SocketChannel version of OnePortInputStream than
 * socket io as usual.
 */
public class SocketChannelOnePortInputStream extends OnePortInputStream {
	private SocketChannel channel;

	public SocketChannelOnePortInputStream(SocketChannel channel) {
		this(channel, DEFAULT_BUFFER_SIZE);
	}

	public SocketChannelOnePortInputStream(SocketChannel channel, int size) {
		super(size);

		this.channel = channel;
	}

	private SocketChannel getScIfOpen() throws IOException {
		if (channel == null)
			throw new IOException("SocketChannel is closed");

		return channel;
	}

	@Override
	protected int fill0(byte[] dest, int off, int len) throws IOException {
		// The buffer views dest from off, with its limit at off+len capped at the array end, so
		// the read fills only that window; it returns the count read, or -1 at end of stream.
		ByteBuffer byteBuffer = ByteBuffer.wrap(dest, off, len);
		byteBuffer.position(off);
		byteBuffer.limit(Math.min(off + len, byteBuffer.capacity()));

		return getScIfOpen().read(byteBuffer);
	}

	@Override
	protected int available0() throws IOException {
		// A channel offers no byte count, so 0 is reported.
		return 0;
	}

	@Override
	protected void close0() throws IOException {
		if (channel != null) {
			channel.close();
			// Clearing the field makes a second close do nothing and makes later fills throw.
			channel = null;
		}
	}
}
