/*
 * Static helpers that pack and unpack big-endian integers in byte arrays, format raw IPv4 or IPv6
 * address bytes as text, and compare two addresses byte by byte. No method checks bounds, so
 * callers must pass arrays with enough room from the offset.
 */
package jeus.util.cnet;

public class NetUtil {
	public final static int SIZE_IPv4_ADDR = 4;

	public final static int SIZE_IPv6_ADDR = 16;

	/**
	 * Only the low 16 bits of v are stored, high byte first; e.g. 0x1234 gives 0x12 then 0x34.
	 */
	public static void writeShort(byte[] buf, int off, int v) {
		buf[off + 0] = (byte) ((v >> 8 & 0xff));
		buf[off + 1] = (byte) (v & 0xff);
	}

	public static void writeInt(byte[] buf, int off, int v) {
		buf[off + 0] = (byte) ((v >> 24) & 0xff);
		buf[off + 1] = (byte) ((v >> 16) & 0xff);
		buf[off + 2] = (byte) ((v >> 8) & 0xff);
		buf[off + 3] = (byte) (v & 0xff);
	}

	/**
	 * With isLittleEndian the lowest byte goes to off, so 0x01020304 is stored as 04 03 02 01;
	 * otherwise the bytes come out as in the two-argument writeInt.
	 */
	public static void writeInt(byte[] buf, int off, int v, boolean isLittleEndian) {
		if (isLittleEndian) {
			buf[off + 3] = (byte) ((v >> 24) & 0xff);
			buf[off + 2] = (byte) ((v >> 16) & 0xff);
			buf[off + 1] = (byte) ((v >> 8) & 0xff);
			buf[off + 0] = (byte) (v & 0xff);
			return;
		}
		buf[off + 0] = (byte) ((v >> 24) & 0xff);
		buf[off + 1] = (byte) ((v >> 16) & 0xff);
		buf[off + 2] = (byte) ((v >> 8) & 0xff);
		buf[off + 3] = (byte) (v & 0xff);
	}

	/**
	 * Unsigned shifts keep the sign bit from smearing into lower bytes; byte 0 gets the most
	 * significant byte.
	 */
	public static void writeLong(byte[] buf, int off, long v) {
		buf[off + 7] = (byte) (v & 0xFF);
		buf[off + 6] = (byte) (v >>> 8 & 0xFF);
		buf[off + 5] = (byte) (v >>> 16 & 0xFF);
		buf[off + 4] = (byte) (v >>> 24 & 0xFF);
		buf[off + 3] = (byte) (v >>> 32 & 0xFF);
		buf[off + 2] = (byte) (v >>> 40 & 0xFF);
		buf[off + 1] = (byte) (v >>> 48 & 0xFF);
		buf[off + 0] = (byte) (v >>> 56 & 0xFF);
	}

	/**
	 * Masking with 0xFF stops sign extension before combining; bytes 0xFF 0xFE give 0xFFFE, which
	 * the short cast turns into -2.
	 */
	public static short readShort(byte[] buf, int off) {
		int ch1 = buf[off] & 0xFF;
		int ch2 = buf[off + 1] & 0xFF;
		return (short) ((ch1 << 8) + ch2);
	}

	public static int readInt(byte[] buf, int off) {
		int ch1 = buf[off] & 0xFF;
		int ch2 = buf[off + 1] & 0xFF;
		int ch3 = buf[off + 2] & 0xFF;
		int ch4 = buf[off + 3] & 0xFF;
		return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4;
	}

	/**
	 * The low word is masked to unsigned before adding, otherwise a negative readInt at off + 4
	 * would subtract from the high word.
	 */
	public static long readLong(byte[] buf, int off) {
		return ((long) readInt(buf, off) << 32)
				+ (readInt(buf, off + 4) & 0xFFFFFFFFL);
	}

	/**
	 * Any length other than 4 is formatted as 16 bytes in eight colon-separated groups. In each
	 * group the first byte is printed with no padding and the second always as two hex digits, so
	 * 0x20 0x01 gives "2001" and 0x0a 0x00 gives "a00". No runs of zero groups are shortened.
	 */
	public static String getIPAddrString(byte[] ipaddr) {
		if (ipaddr.length == SIZE_IPv4_ADDR)
			// IPV4
			return Integer.toString(ipaddr[0] & 0xFF) + "."
					+ Integer.toString(ipaddr[1] & 0xFF) + "."
					+ Integer.toString(ipaddr[2] & 0xFF) + "."
					+ Integer.toString(ipaddr[3] & 0xFF);

		// IPV6
		String retstr = "";

		retstr += Integer.toHexString(ipaddr[0] & 0xFF);
		retstr += String.format("%02x", ipaddr[1] & 0xFF);
		retstr += ":";
		retstr += Integer.toHexString(ipaddr[2] & 0xFF);
		retstr += String.format("%02x", ipaddr[3] & 0xFF);
		retstr += ":";
		retstr += Integer.toHexString(ipaddr[4] & 0xFF);
		retstr += String.format("%02x", ipaddr[5] & 0xFF);
		retstr += ":";
		retstr += Integer.toHexString(ipaddr[6] & 0xFF);
		retstr += String.format("%02x", ipaddr[7] & 0xFF);
		retstr += ":";
		retstr += Integer.toHexString(ipaddr[8] & 0xFF);
		retstr += String.format("%02x", ipaddr[9] & 0xFF);
		retstr += ":";
		retstr += Integer.toHexString(ipaddr[10] & 0xFF);
		retstr += String.format("%02x", ipaddr[11] & 0xFF);
		retstr += ":";
		retstr += Integer.toHexString(ipaddr[12] & 0xFF);
		retstr += String.format("%02x", ipaddr[13] & 0xFF);
		retstr += ":";
		retstr += Integer.toHexString(ipaddr[14] & 0xFF);
		retstr += String.format("%02x", ipaddr[15] & 0xFF);

		return retstr;
	}

	// return 1 if own is larger than target, -1 if smaller, 0 if the same
	public static int isLargeAddress(byte[] own, byte[] target) {
		if (own.length > target.length)
			return 1;

		for (int i = 0; i < own.length; i++) {
			if (own[i] > target[i])
				return 1;

			if (own[i] < target[i])
				return -1;
		}

		return 0;
	}
}
