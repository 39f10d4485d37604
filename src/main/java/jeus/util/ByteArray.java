package jeus.util;

/**
 * A slice of a byte array: the array, the offset of the first byte and the number of bytes.
 */
public class ByteArray {
	private final byte[] array;
	private final int offset;
	private final int length;

	public ByteArray(byte[] array, int offset, int length) {
		// The array is kept, not copied. Offset and length are not checked against it.
		this.array = array;
		this.offset = offset;
		this.length = length;
	}

	public byte[] getArray() {
		return array;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}
}
