package jeus.util.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

/**
 * Input of a pipe (Unix domain) socket; reads wait at most the socket's SO_TIMEOUT (0 = no limit).
 */
public class PipeInputStream extends InputStream {
	private final PipeSocketImpl impl;

	public PipeInputStream(PipeSocketImpl impl) {
		this.impl = impl;
	}

	public int read() throws IOException {
		byte[] b = new byte[1];
		// Masked to 0-255 so a byte 0xff is not taken for end of stream.
		return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		if (off < 0 || len < 0 || off + len > b.length)
			throw new IndexOutOfBoundsException();
		if (len == 0)
			return 0;
		// Fetched on every call, so a read after close fails.
		int fd = impl.getFileDescriptor();
		if (fd < 0)
			throw new IOException("pipe socket closed");
		int n = read0(fd, b, off, len, impl.getTimeout());
		// Results of -2 and below are codes of read0, never counts.
		if (n == -2)
			throw new SocketTimeoutException("Read timed out");
		if (n < -2)
			throw new IOException("pipe socket read failed");
		return n;
	}

	public void close() throws IOException {
		impl.close();
	}

	/** Returns the count read, -1 at end of stream, -2 on timeout, -3 on error. */
	private static native int read0(int fd, byte[] b, int off, int len, int timeout);
}
