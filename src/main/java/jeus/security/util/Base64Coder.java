/*
 * Converts between bytes, UTF-8 text and standard Base64 through java.util.Base64. It also derives
 * an alternate form by remapping each standard Base64 character through a second table.
 */
package jeus.security.util;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * Base64 conversions. The "alt" form uses an alphabet without upper-case letters, for stores that
 * ignore case.
 */
public class Base64Coder {

	private static final char[] ALT_ALPHABET =
			"!\"#$%&'(),-.:;<>@[]^`_{|}~abcdefghijklmnopqrstuvwxyz0123456789+?".toCharArray();

	public static String encode(String s) {
		try {
			return byteArrayToBase64(s.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String byteArrayToBase64(byte[] a) {
		return Base64.getEncoder().encodeToString(a);
	}

	/**
	 * @throws IllegalArgumentException if the text is not Base64
	 */
	public static byte[] base64ToByteArray(String s) {
		return Base64.getDecoder().decode(s);
	}

	public static String byteArrayToAltBase64(byte[] a) {
		String std = byteArrayToBase64(a);
		StringBuffer buf = new StringBuffer(std.length());
		for (int i = 0; i < std.length(); i++) {
			char c = std.charAt(i);
			int v;
			// Each letter, digit, '+' and '/' becomes its 0..63 index in the standard alphabet,
			// which then picks the alt character; for example 'C' gives 2 and 'c' gives 28.
			// Padding '=' falls through unchanged.
			if (c >= 'A' && c <= 'Z')
				v = c - 'A';
			else if (c >= 'a' && c <= 'z')
				v = c - 'a' + 26;
			else if (c >= '0' && c <= '9')
				v = c - '0' + 52;
			else if (c == '+')
				v = 62;
			else if (c == '/')
				v = 63;
			else {
				buf.append(c);
				continue;
			}
			buf.append(ALT_ALPHABET[v]);
		}
		return buf.toString();
	}
}
