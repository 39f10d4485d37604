package jeus.util.logging;

import java.util.StringTokenizer;

/**
 * Produces hex and ASCII dumps of byte arrays.
 * 
 */
public class HexDumpUtility {
	/**
	 * Hexadecimal digits
	 */
	private static final String CHAR_SET = "0123456789abcdef";

	/**
	 * Hexadecimal digits as bytes
	 */
	private static final byte[] RGB_DIGITS = CHAR_SET.getBytes();

	/**
	 * Size of the buffer for one printed line
	 */
	private static final int PRINT_BUFFER_SIZE = 100;

	/**
	 * constant String HEX_DELIM
	 */
	private static final String HEX_DELIM = " .;:\r\n\t";

	/**
	 * Formatter for the offset at the start of each line
	 */
	private static final PrintfFormat formatter = new PrintfFormat("0x%4.4x  ");

	/**
	 * Get ASCII Dump
	 *
	 * @param rgb byte[]
	 *
	 * @return String
	 */
	public static String getAsciiDump(byte[] rgb) {
		return getAsciiDump(rgb, 0, rgb.length);
	}

	/**
	 * Get ASCII Dump
	 *
	 * @param rgb byte[]
	 * @param length length
	 *
	 * @return String
	 */
	public static String getAsciiDump(byte[] rgb, int length) {
		return getAsciiDump(rgb, 0, length);
	}

	/**
	 * Get ASCII Dump
	 *
	 * @param rgb byte[]
	 * @param offset offset
	 * @param length length
	 *
	 * @return String
	 */
	public static String getAsciiDump(byte[] rgb, int offset, int length) {
		// A null array gives an empty dump instead of an exception.
		if (rgb == null) {
			return "";
		}

		char[] rgbLine = null;
		int cb = 0;
		int cbLine = 0;
		int cbHexWidth = 0;
		int ib = 0;
		int i = 0;
		rgbLine = new char[PRINT_BUFFER_SIZE];
		StringBuffer stringBuffer = new StringBuffer();

		// An out-of-range offset falls back to 0, and a negative or too-long length is cut to the
		// bytes left after offset.
		if (offset > rgb.length || offset < 0) {
			offset = 0;
		}

		ib = offset;

		if (rgb.length - offset < length || length < 0) {
			length = rgb.length - offset;
		}

		cb = 0;

		while (length > 0) {
			// Each line starts with the running byte count in hex, e.g. the third line starts at
			// 0x0020.
			String str = formatter.sprintf(cb);
			System.arraycopy(str.toCharArray(), 0, rgbLine, 0, str.length());
			cbLine = str.length();
			cbHexWidth = (length > 16) ? 16 : length;

			for (i = 0; i < cbHexWidth; i++) {
				// High nibble, then low nibble: byte 0x4a gives "4a".
				rgbLine[cbLine++] = (char) (RGB_DIGITS[(rgb[i + ib] & 0xFF) >> 4]);
				rgbLine[cbLine++] = (char) (RGB_DIGITS[rgb[i + ib] & 0x0F]);

				// A ':' after the eighth byte splits the sixteen hex columns into two halves.
				if (i == 7) {
					rgbLine[cbLine++] = ':';
				} else {
					rgbLine[cbLine++] = ' ';
				}
			}

			// A short last line is padded with three spaces per missing byte so the text column
			// lines up.
			for (; i < 16; i++) {
				rgbLine[cbLine++] = ' ';
				rgbLine[cbLine++] = ' ';
				rgbLine[cbLine++] = ' ';
			}

			rgbLine[cbLine++] = ' ';

			for (i = 0; i < cbHexWidth; i++) {
				// Only printable ASCII 0x20 to 126 is shown; other bytes appear as '.'.
				if (rgb[i + ib] >= 0x20 && rgb[i + ib] <= 126) {
					rgbLine[cbLine++] = (char) rgb[i + ib];
				} else {
					rgbLine[cbLine++] = '.';
				}
			}

			rgbLine[cbLine] = 0;
			stringBuffer.append(rgbLine, 0, cbLine).append('\n');
			length -= cbHexWidth;
			ib += cbHexWidth;
			cb += cbHexWidth;
		}

		return stringBuffer.toString();
	}

	/**
	 * Get ASCII Dump From Hex
	 * 
	 * @param hexString hexString
	 * 
	 * @return String
	 */
	public static String getAsciiDumpFromHex(String hexString) {
		if (hexString == null) {
			return "";
		}

		StringTokenizer stringTokenizer = new StringTokenizer(hexString, HEX_DELIM);
		// The string length is an upper bound on the token count, so the array cannot overflow.
		byte[] rgb = new byte[hexString.length()];
		int cb = 0;

		int hex = 0;

		while (stringTokenizer.hasMoreTokens()) {
			try {
				// Tokens that are not hex become byte 0; values above 0xff keep only their low
				// byte.
				hex = Integer.parseInt(stringTokenizer.nextToken(), 16);
			} catch (NumberFormatException exception) {
				hex = 0;
			}

			rgb[cb++] = (byte) hex;
		}

		return getAsciiDump(rgb, cb);
	}

	// Simple test case of HexDump class
	public static void main(String[] args) {
		String test = "asdfkjh1234j12379`74~!@$~@%~!@%~@#4l23!@#!$";
		// Test with length
		System.out.println(getAsciiDump(test.getBytes(), test.length()));
		// Test with offset and length
		System.out.println(getAsciiDump(test.getBytes(), 5, test.length()));

		// Now do a test with a hex String as input.
		String test2 = "612@ \n \t   73 64 66 6b 6A 68 31:32 33 34 6a 31 32 33 37 39 60 37 34 7e 21 40 24:7e 40 25 7e 21 40 25 7e 40 23 34 6c 32 33 21 40:23 21 24";
		System.out.println(getAsciiDumpFromHex(test2));
	}
}
