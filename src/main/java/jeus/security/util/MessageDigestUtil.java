package jeus.security.util;

import java.security.MessageDigest;

/**
 * Password hashes for stored credentials.
 */
public class MessageDigestUtil {

	/**
	 * @param hashAlgorithm a MessageDigest algorithm, e.g. "MD5" or "SHA-256"
	 * @param hashEncoding "base64" or "hex" (the default)
	 * @param hashCharset the charset of the password bytes, or null for the platform's
	 * @throws IllegalArgumentException if the algorithm or charset is unknown
	 */
	public static String createPasswordHash(String hashAlgorithm, String hashEncoding, String hashCharset, String password) {
		try {
			// Without a charset the platform default is used, so the same password may hash
			// differently on hosts with other defaults.
			byte[] bytes = hashCharset == null ? password.getBytes() : password.getBytes(hashCharset);
			byte[] hash = MessageDigest.getInstance(hashAlgorithm).digest(bytes);
			// Any other value, null included, gives lower-case hex.
			if ("base64".equalsIgnoreCase(hashEncoding))
				return Base64Coder.byteArrayToBase64(hash);
			return new MD5Encoder().encode(hash);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}
}
