package jeus.io.impl.nio.util;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An input stream over the remaining bytes of a ByteBuffer; the buffer can be replaced, so one
 * stream serves every message read from a channel.
 */
public class ByteBufferInputStream extends InputStream {
	private ByteBuffer buffer;

	public void setByteBuffer(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	public int read() {
		// Masked to 0..255, so the byte -1 (0xFF) returns 255 and is not taken as the end of the
		// stream.
		return buffer.hasRemaining() ? buffer.get() & 0xff : -1;
	}

	public int read(byte[] b, int off, int len) {
		// As InputStream requires, asking for zero bytes returns 0 even at the end.
		if (len == 0)
			return 0;
		if (!buffer.hasRemaining())
			return -1;
		int n = Math.min(len, buffer.remaining());
		buffer.get(b, off, n);
		return n;
	}

	public int available() {
		return buffer == null ? 0 : buffer.remaining();
	}
}
