package jeus.security.util;

/**
 * Lower-case hex text of an MD5 digest, as HTTP digest authentication writes it.
 */
public class MD5Encoder {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	public String encode(byte[] binaryData) {
		char[] buf = new char[binaryData.length * 2];
		for (int i = 0; i < binaryData.length; i++) {
			// High nibble first; & 0xf drops the sign bits, so byte -91 (0xa5) gives "a5".
			buf[2 * i] = HEX[(binaryData[i] >> 4) & 0xf];
			buf[2 * i + 1] = HEX[binaryData[i] & 0xf];
		}
		return new String(buf);
	}
}
