/*
 * Sends bytes over the pipe socket descriptor given at construction, throwing IOException when the
 * native write0 reports an error.
 */
package jeus.util.net;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output of a pipe (Unix domain) socket.
 */
public class PipeOutputStream extends OutputStream {
	private final int fd;

	public PipeOutputStream(int fd) {
		this.fd = fd;
	}

	public void write(int b) throws IOException {
		write(new byte[] {(byte) b}, 0, 1);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		if (off < 0 || len < 0 || off + len > b.length)
			throw new IndexOutOfBoundsException();
		// write0 may take fewer bytes than asked: with len 10 and 4 written, the next call sends 6
		// starting at off + 4.
		while (len > 0) {
			int n = write0(fd, b, off, len);
			if (n < 0)
				throw new IOException("pipe socket write failed");
			off += n;
			len -= n;
		}
	}

	/** Returns the count written, or -1 on error. */
	private static native int write0(int fd, byte[] b, int off, int len);
}
