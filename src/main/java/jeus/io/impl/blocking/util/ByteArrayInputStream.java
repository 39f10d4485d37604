package jeus.io.impl.blocking.util;

/**
 * A byte array input stream whose array can be replaced, so one stream (and the DataInputStream
 * or ObjectInputStream on top of it) serves every message read from a connection.
 */
public class ByteArrayInputStream extends java.io.ByteArrayInputStream {
	private static final byte[] EMPTY = new byte[0];

	public ByteArrayInputStream() {
		super(EMPTY);
	}

	/** Reads from the start of the given array from now on. */
	public synchronized void setByteArray(byte[] bytes) {
		// The array is used as given, not copied; it must not change while it is being read.
		buf = bytes;
		pos = 0;
		count = bytes.length;
		// The mark is reset too, so reset() cannot go back to a position in the previous array.
		mark = 0;
	}

	/** Returns the next len bytes as a new array. */
	public synchronized byte[] getBytes(int len) {
		return getBytes(new byte[len], 0, len);
	}

	/** Copies the next len bytes into dest at offset and returns dest. */
	public synchronized byte[] getBytes(byte[] dest, int offset, int len) {
		int n = read(dest, offset, len);
		// read returns -1 at the end, hence max(n, 0). For example, 3 left of 8 wanted gives "only
		// 3 of 8", and those 3 bytes are consumed anyway.
		if (n < len)
			throw new IndexOutOfBoundsException("only " + Math.max(n, 0) + " of " + len + " bytes are left");
		return dest;
	}
}
