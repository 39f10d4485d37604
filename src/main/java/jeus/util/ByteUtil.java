/*
 * Builds byte arrays from ints, longs and shorts with the most significant byte first. It reads
 * them back with masking so sign bits do not spread, and formats bytes as hex. Every long read and
 * write goes through the int helpers as two ints, high half first.
 */
package jeus.util;

import java.io.DataInput;
import java.io.IOException;

/**
 * Converts between numbers and bytes in network (big-endian) order, the order DataInput and
 * DataOutput use, so values written here read back through readInt and the reverse.
 */
public class ByteUtil {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	public static byte[] convertToByte(int value) {
		byte[] b = new byte[4];
		putInt(b, 0, value);
		return b;
	}

	public static byte[] convertToByte(long value) {
		byte[] b = new byte[8];
		putLong(b, 0, value);
		return b;
	}

	public static byte[] convertToBytes(short value) {
		return new byte[] { (byte) (value >>> 8), (byte) value };
	}

	public static int convertToInt(byte[] b) {
		return convertToInt(b, 0);
	}

	public static int convertToInt(byte[] b, int offset) {
		// Each byte is masked with 0xff before shifting, or a negative byte such as 0x80 would
		// sign-extend and set all higher bits. Example: {0,0,1,2} gives 258.
		return (b[offset] & 0xff) << 24 | (b[offset + 1] & 0xff) << 16 | (b[offset + 2] & 0xff) << 8 | (b[offset + 3] & 0xff);
	}

	public static long convertToLong(byte[] b) {
		return convertToLong(b, 0);
	}

	public static long convertToLong(byte[] b, int offset) {
		// The low int is masked to 32 bits so its sign cannot fill the high half. Example: bytes
		// 00 00 00 01 FF FF FF FF give 0x1FFFFFFFF.
		return (long) convertToInt(b, offset) << 32 | (convertToInt(b, offset + 4) & 0xffffffffL);
	}

	public static int convertToUnsignedShort(byte[] b, int offset) {
		// The result ranges from 0 to 65535, never negative.
		return (b[offset] & 0xff) << 8 | (b[offset + 1] & 0xff);
	}

	public static void putInt(byte[] b, int offset, int value) {
		// Only the low 8 bits survive each byte cast. Example: 258 writes 00 00 01 02.
		b[offset] = (byte) (value >>> 24);
		b[offset + 1] = (byte) (value >>> 16);
		b[offset + 2] = (byte) (value >>> 8);
		b[offset + 3] = (byte) value;
	}

	public static void putLong(byte[] b, int offset, long value) {
		putInt(b, offset, (int) (value >>> 32));
		putInt(b, offset + 4, (int) value);
	}

	public static void putUnsingedShort(byte[] b, int offset, int value) {
		b[offset] = (byte) (value >>> 8);
		b[offset + 1] = (byte) value;
	}

	public static int readInt(DataInput in) throws IOException {
		return in.readInt();
	}

	public static int getHashCode(byte[] b) {
		return java.util.Arrays.hashCode(b);
	}

	/** Two lower-case hex digits per byte, e.g. {0x0a, (byte) 0xff} gives "0aff". */
	public static String toHexString(byte[] b) {
		char[] c = new char[b.length * 2];
		for (int i = 0; i < b.length; i++) {
			// The & 0xf after the shift drops the sign bits of a negative byte, keeping the index
			// within 0 to 15.
			c[2 * i] = HEX[(b[i] >> 4) & 0xf];
			c[2 * i + 1] = HEX[b[i] & 0xf];
		}
		return new String(c);
	}
}
