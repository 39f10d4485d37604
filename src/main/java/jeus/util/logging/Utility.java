package jeus.util.logging;

import java.nio.ByteBuffer;

/**
 * Static helpers that render bytes as two-digit hex text for log output and parse such text back
 * into bytes.
 */
public class Utility {
	// 바이트 덤프 최대 길이
	private static final int DUMP_MAX = 256;

	/**
	 * 32 byte 단위로 개행된다.
	 * @param bytes - 바이트 값
	 * @return 해당 바이트값에 대한 Dump 문자열 - 바이트별로 ' ' 를 구분자로 둔다.
	 */
	public static String getDump(byte[] bytes) {
		return getDump(bytes, 0, bytes.length, " ", "\n");
	}

	/**
	 * 32 byte 단위로 개행된다.
	 * @param bytes - 바이트 값
	 * @param length - 길이
	 * @return 해당 바이트값에 대한 Dump 문자열 - 바이트별로 ' ' 를 구분자로 둔다.
	 */
	public static String getDump(byte[] bytes, int length) {
		return getDump(bytes, 0, length, " ", "\n");
	}

	/**
	 * 32 byte 단위로 개행된다.
	 * @param bytes - 바이트 값
	 * @param offset - offset
	 * @param length - 길이
	 * @return 해당 바이트값에 대한 Dump 문자열 - 바이트별로 ' ' 를 구분자로 둔다.
	 */
	public static String getDump(byte[] bytes, int offset, int length) {
		return getDump(bytes, offset, length, " ", "\n");
	}

	/**
	 * 32 byte 단위로 개행된다.
	 * @param bytes - 바이트 값
	 * @param offset - offset
	 * @param length - 길이
	 * @return 해당 바이트값에 대한 Dump 문자열 - 바이트별로 '' 를 구분자로 둔다.
	 */
	public static String getDumpWoSpace(byte[] bytes, int offset, int length) {
		return getDump(bytes, offset, length, "", "\n");
	}

	/**
	 * 32 byte 단위로 개행된다.
	 * @param bytes - 바이트 값
	 * @return 해당 바이트값에 대한 Dump 문자열 - 바이트별로 '' 를 구분자로 둔다.
	 */
	public static String getDumpWoSpace(byte[] bytes) {
		return getDump(bytes, 0, bytes.length, "", "\n");
	}

	/**
	 * 32 byte 단위로 lineSeparator 를 넣어 개행한다.
	 * @param bytes - 바이트 값
	 * @param offset - offset
	 * @param length - 길이
	 * @param separator - 바이트별 구분자
	 * @param lineSeparator - 32 byte 마다 붙는 개행 문자
	 *
	 * @return 해당 바이트값에 대한 Dump 문자열
	 */
	public static String getDump(byte[] bytes, int offset, int length, String separator, String lineSeparator) {
		return getDump(bytes, offset, length, separator, lineSeparator, true);
	}

	/**
	 * Only the range that lies inside the array is dumped, so a length past the end is cut off
	 * rather than throwing. A new line follows every 32nd byte counted from offset, so a 64-byte
	 * range ends with a line separator.
	 */
	public static String getDump(byte[] bytes, int offset, int length, String separator, String lineSeparator, boolean toUpperCase) {
		StringBuffer buf = new StringBuffer();
		String str;
		for (int i = offset; i < Math.min(bytes.length, offset + length); i++) {
			str = Integer.toHexString(bytes[i] & 0xff);
			if (toUpperCase) {
				str = str.toUpperCase();
			}
			// Single hex digits get a leading zero so every byte takes two characters, for example
			// 0x0A gives "0A".
			buf.append(str.length() == 1 ? "0" : "").append(str).append(separator);

			if ((i - offset) % 32 == 31) {
				buf.append(lineSeparator);
			}
		}

		return buf.toString();
	}

	/**
	 *
	 * @param dumpString String
	 * @return dump String to byte[]
	 */
	public static byte[] getBytes(String dumpString) {
		if (dumpString == null) {
			return null;
		}
		int stringLen = dumpString.length();
		if (stringLen % 2 != 0) {
			return null;
		}

		byte[] bytes = new byte[stringLen / 2];
		String byteString;
		for (int i = 0, byteIndex = 0; i < stringLen / 2; i++, byteIndex += 2) {
			byteString = dumpString.substring(byteIndex, byteIndex + 2);
			try {
				// The mask keeps values such as "FF" (255) in range for the byte cast, giving -1.
				bytes[i] = (byte) (Integer.valueOf(byteString, 16).intValue() & 0xff);
			} catch (NumberFormatException nfe) {
				return null;
			}
		}
		return bytes;
	}

	/**
	 * 여러 버퍼를 이어서 ' ' 구분자로 덤프하며 32 byte 단위로 개행된다.
	 * DUMP_MAX 를 넘으면 중단한다.
	 * @param buffer - 바이트 버퍼 배열
	 *
	 * @return Dump 문자열
	 */
	public static String getDump(ByteBuffer[] buffer) {
		StringBuffer buf = new StringBuffer();
		int index = 0;

		String str;

		for (int j = 0; j < buffer.length; ++j) {
			for (int i = 0; i < buffer[j].limit(); ++i) {
				str = Integer.toHexString(buffer[j].get(i) & 0xff);
				buf.append(str.length() == 1 ? "0" : "").append(str).append(" ");
				// The check comes after the append, so DUMP_MAX + 1 bytes (257) are written before
				// returning.
				if (index >= DUMP_MAX) {
					return buf.toString();
				}
				if (index % 32 == 31) {
					buf.append("\n");
				}
				++index;
			}
		}
		return buf.toString();
	}

	/**
	 * ' ' 구분자로 덤프하며 32 byte 단위로 개행된다.
	 * @param buffer - 바이트 버퍼
	 *
	 * @return Dump 문자열
	 */
	public static String getDump(ByteBuffer buffer, int limit) {
		return getDump(buffer, 0, limit);
	}

	public static String getDump(ByteBuffer buffer, int offset, int limit) {
		// 최대 DUMP_MAX byte 까지만 덤프한다.
		limit = Math.min(offset + DUMP_MAX, limit);

		StringBuffer buf = new StringBuffer();
		String str;

		for (int i = offset; i < limit; ++i) {
			str = Integer.toHexString(buffer.get(i) & 0xff);
			buf.append(str.length() == 1 ? "0" : "").append(str).append(' ');
			// No new line follows the last byte, so a dump of exactly 32 bytes has no trailing new
			// line.
			if (i != limit - 1 && (i - offset) % 32 == 31) {
				buf.append("\n");
			}
		}

		return buf.toString();
	}

	/**
	 * 최대 DUMP_MAX byte 를 32 byte 단위로 개행하여 덤프하고,
	 * 각 줄 뒤에 탭과 함께 문자 값을 붙인다.
	 * @param bytes 바이트 값
	 *
	 */
	public static String getAsciiDump(byte[] bytes, int offset, int length) {
		StringBuffer buffer = new StringBuffer(DUMP_MAX);
		StringBuffer ascii = new StringBuffer(16);
		String value;

		int to = Math.min(length, DUMP_MAX);

		for (int i = 0; i < to; ++i) {
			byte b = bytes[i + offset];
			value = Integer.toHexString(b & 0xff);
			if (value.length() == 1) {
				buffer.append('0');
			}

			// The cast sign-extends negative bytes, so 0x80 becomes U+FF80 and not U+0080.
			char c = (char) b;
			if (Character.isDefined(c)) {
				ascii.append(c);
			} else {
				ascii.append('-');
			}

			buffer.append(value).append(' ');

			if (i % 32 == 31) {
				buffer.append('\t').append(ascii.toString());
				ascii = new StringBuffer(16);

				if (i != to - 1) {
					buffer.append("\n");
				}
			}
		}

		// Pads the final row so its character column lines up. When the last row is already full,
		// (to - 1) % 32 is 31 and one blank cell is added, followed by a second tab with an empty
		// character part.
		for (int i = 0; i < 32 - (to - 1) % 32; i++) {
			buffer.append("   ");
		}

		buffer.append('\t').append(ascii.toString());

		return buffer.toString();
	}
}
