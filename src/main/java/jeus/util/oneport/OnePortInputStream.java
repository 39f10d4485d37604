package jeus.util.oneport;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input of a socket accepted on the one port while its protocol is recognized. Every byte read
 * is kept, so each {@link ProtocolRecognizer} can {@link #rewind()} and sniff from the start.
 * After {@link #stop()} the kept bytes are replayed once from the start and then the stream ends
 * (-1); it is the first part of the accepted socket's input, followed by the socket's own
 * stream. Closing a stopped stream leaves the socket open.
 */
public abstract class OnePortInputStream extends InputStream {
	/**
	 * Public and not final: a change only affects streams created afterwards.
	 */
	public static int DEFAULT_BUFFER_SIZE = 512;

	private byte[] buf;
	private int count;
	private int pos;
	private boolean stopped;

	public OnePortInputStream(int size) {
		// A size of 0 or less takes the default.
		buf = new byte[size > 0 ? size : DEFAULT_BUFFER_SIZE];
	}

	/** Reads from the socket; -1 at end of stream. */
	protected abstract int fill0(byte[] dest, int off, int len) throws IOException;

	protected abstract int available0() throws IOException;

	protected abstract void close0() throws IOException;

	/** Reads the next bytes from the socket into the buffer; false at end of stream. */
	private boolean fill() throws IOException {
		// Doubles when full, e.g. 512 to 1024, so no byte is dropped before stop.
		if (count == buf.length) {
			byte[] bigger = new byte[buf.length * 2];
			System.arraycopy(buf, 0, bigger, 0, count);
			buf = bigger;
		}
		int n;
		// A zero-length read is retried, so fill returns only with bytes or at end of stream.
		do {
			n = fill0(buf, count, buf.length - count);
		} while (n == 0);
		if (n < 0)
			return false;
		count += n;
		return true;
	}

	public synchronized int read() throws IOException {
		// After stop nothing more is taken from the socket; the rest comes from its own stream.
		if (pos >= count && (stopped || !fill()))
			return -1;
		return buf[pos++] & 0xff;
	}

	public synchronized int read(byte[] b, int off, int len) throws IOException {
		if (len == 0)
			return 0;
		if (pos >= count && (stopped || !fill()))
			return -1;
		int n = Math.min(len, count - pos);
		System.arraycopy(buf, pos, b, off, n);
		pos += n;
		return n;
	}

	public synchronized int available() throws IOException {
		// After stop only the kept bytes count.
		return (count - pos) + (stopped ? 0 : available0());
	}

	/** Starts reading again from the first byte read. */
	public synchronized void rewind() {
		pos = 0;
	}

	/** Ends buffering: the kept bytes are read once more from the start, then the stream ends. */
	public synchronized void stop() {
		pos = 0;
		stopped = true;
	}

	public synchronized void close() throws IOException {
		if (stopped) {
			// Marks the kept bytes as consumed so this stream ends while the socket stays open.
			pos = count;
			return;
		}
		close0();
	}
}
