package jeus.security.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import jeus.security.base.DecryptionException;
import jeus.security.base.EncryptionException;
import jeus.util.message.JeusMessage_Security;
import jeus.util.properties.JeusSecurityProperties;

/**
 * Encrypts and decrypts the passwords written in configuration files as "{algorithm}text"
 * (algorithms: Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES). base64 is an encoding and SHA a one-way
 * hash; DES, DESede, AES, SEED and Blowfish are ciphers (CBC, PKCS5 padding) whose secret keys are
 * made on first use and kept, one per algorithm, in the key file of the directory given to init().
 * In protect mode (jeus.server.protectmode) the keys are stored wrapped with the master password
 * (jeus.security.master).
 */
public class EncryptionUtil {

	/** The key file in the key directory: a serialized map of algorithm to EncryptionInfo. */
	public static final String KEY_FILE_NAME = "security.key";

	private static String keyPath;
	private static Provider provider;
	private static Map<String, EncryptionInfo> infos;

	public static void init(String keyDir) {
		init(keyDir, null);
	}

	/**
	 * @param keyDir the directory of the key file
	 * @param cipherProvider the provider of the ciphers; null takes the JDK's, and for SEED,
	 *            which the JDK has not, Bouncy Castle's
	 */
	public static synchronized void init(String keyDir, Provider cipherProvider) {
		// Clearing the map makes the next use read the key file of the new directory.
		keyPath = new File(keyDir, KEY_FILE_NAME).getPath();
		provider = cipherProvider;
		infos = null;
	}

	public static boolean checkAlgorithm(String algorithm) {
		return getAlgorithmName(algorithm) != null;
	}

	private static String getAlgorithmName(String algorithm) {
		if (algorithm != null) {
			String[] names = Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES;
			for (int i = 0; i < names.length; i++) {
				// The canonical spelling is returned, so "aes" becomes "AES".
				if (names[i].equalsIgnoreCase(algorithm))
					return names[i];
			}
		}
		return null;
	}

	public static String encryptPassword(String algorithm, String password) throws EncryptionException {
		String name = getAlgorithmName(algorithm);
		if (name == null)
			throw new EncryptionException(MessageFormat.format(JeusMessage_Security._59_MSG, algorithm));
		try {
			// SHA output cannot be decrypted; decryptPassword refuses it.
			byte[] bytes = password.getBytes("UTF-8");
			if (name.equals("base64"))
				return Base64Coder.byteArrayToBase64(bytes);
			if (name.equals("SHA"))
				return Base64Coder.byteArrayToBase64(MessageDigest.getInstance("SHA").digest(bytes));
			// A missing key for the algorithm is created and saved here on first encryption.
			return Base64Coder.byteArrayToBase64(getCipher(Cipher.ENCRYPT_MODE, getEncryptionInfo(name, true)).doFinal(bytes));
		} catch (EncryptionException e) {
			// This is rethrown as it is, so the generic catch below does not wrap it.
			throw e;
		} catch (IllegalStateException e) {
			// Setup failures (no key path, no master password, a key that cannot be unwrapped)
			// keep their own message.
			throw new EncryptionException(e.getMessage(), e);
		} catch (Exception e) {
			throw new EncryptionException(JeusMessage_Security._68_MSG, e);
		}
	}

	/**
	 * @param password the text written after "{algorithm}"
	 * @throws DecryptionException if the algorithm is unknown or one-way, the key is missing or
	 *             the text is not one that the key encrypted
	 */
	public static String decryptPassword(String algorithm, String password) throws DecryptionException {
		String name = getAlgorithmName(algorithm);
		// A hash cannot be reversed, so SHA is refused the same way as an unknown algorithm.
		if (name == null || name.equals("SHA"))
			throw new DecryptionException(MessageFormat.format(JeusMessage_Security._59_MSG, algorithm));
		try {
			byte[] bytes = Base64Coder.base64ToByteArray(password);
			if (!name.equals("base64")) {
				EncryptionInfo info = getEncryptionInfo(name, false);
				// Decryption never creates a key. A text encrypted with a key that is now absent
				// fails here.
				if (info == null)
					throw new DecryptionException(MessageFormat.format(JeusMessage_Security._64_MSG, "{" + algorithm + "}", name, keyPath));
				bytes = getCipher(Cipher.DECRYPT_MODE, info).doFinal(bytes);
			}
			return new String(bytes, "UTF-8");
		} catch (DecryptionException e) {
			throw e;
		} catch (IllegalStateException e) {
			throw new DecryptionException(e.getMessage(), e);
		} catch (Exception e) {
			throw new DecryptionException(MessageFormat.format(JeusMessage_Security._62_MSG, "decryption", "{" + algorithm + "}"), e);
		}
	}

	/**
	 * Decrypts "{algorithm}text"; any other text is a plain password and returned as it is.
	 */
	public static String decryptPassword(String expression) throws DecryptionException {
		if (expression != null && expression.startsWith("{")) {
			int end = expression.indexOf('}');
			// "{AES}abc" is decrypted as AES text "abc". "{foo}x" and "{}" are returned unchanged.
			// "{SHA}..." throws.
			if (end > 0 && checkAlgorithm(expression.substring(1, end)))
				return decryptPassword(expression.substring(1, end), expression.substring(end + 1));
		}
		return expression;
	}

	private static Cipher getCipher(int mode, EncryptionInfo info) throws Exception {
		String name = info.getCipherAlgorithm();
		Provider p = getProvider(name);
		// For DES the transformation is "DES/CBC/PKCS5Padding".
		String transformation = name + "/CBC/PKCS5Padding";
		Cipher cipher = p == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, p);
		byte[] key = info.getSecretKeyBytes();
		// Without plain key bytes, the stored key is unwrapped with the master password, using the
		// record's IV as salt.
		if (key == null) {
			try {
				key = wrapKey(Cipher.DECRYPT_MODE, info.getEncryptedSecretKey(), info.getIps());
			} catch (GeneralSecurityException e) {
				// A wrong master password surfaces here as a padding failure and becomes an
				// IllegalStateException naming the key file.
				throw new IllegalStateException(MessageFormat.format(JeusMessage_Security._53_MSG, keyPath), e);
			}
		}
		cipher.init(mode, new SecretKeySpec(key, name), new IvParameterSpec(info.getIps()));
		return cipher;
	}

	private static Provider getProvider(String name) {
		// Security.getProviders returns null when no installed provider offers the cipher. Only
		// then, and only without a given provider, is Bouncy Castle used.
		if (provider == null && Security.getProviders("Cipher." + name) == null)
			return new BouncyCastleProvider();
		return provider;
	}

	/**
	 * Returns the key record of the algorithm, read from the key file; with create, a missing one
	 * is made and the file written.
	 */
	private static synchronized EncryptionInfo getEncryptionInfo(String name, boolean create) throws Exception {
		// init must have been called first.
		if (keyPath == null)
			throw new IllegalStateException(JeusMessage_Security._56_MSG);
		// The file is read once and then cached until the next init. No file means an empty map.
		if (infos == null) {
			Map<String, EncryptionInfo> read = new HashMap<String, EncryptionInfo>();
			File file = new File(keyPath);
			if (file.exists()) {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				try {
					read = (Map<String, EncryptionInfo>) in.readObject();
				} finally {
					in.close();
				}
			}
			infos = read;
		}
		EncryptionInfo info = infos.get(name);
		if (info == null && create) {
			Provider p = getProvider(name);
			KeyGenerator generator = p == null ? KeyGenerator.getInstance(name) : KeyGenerator.getInstance(name, p);
			SecretKey key = generator.generateKey();
			// The IV matches the block size: 16 bytes for AES and SEED, 8 for DES, DESede and
			// Blowfish.
			byte[] ips = new byte[name.equals("AES") || name.equals("SEED") ? 16 : 8];
			new SecureRandom().nextBytes(ips);
			// In protect mode only the wrapped key is stored, and it can be unwrapped only with
			// the same master password.
			if (JeusSecurityProperties.PROTECTKEY_MODE)
				info = new EncryptionInfo(name, wrapKey(Cipher.ENCRYPT_MODE, key.getEncoded(), ips), ips);
			else
				info = new EncryptionInfo(name, key, ips);
			infos.put(name, info);
			try {
				File file = new File(keyPath);
				if (file.getParentFile() != null)
					file.getParentFile().mkdirs();
				ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
				try {
					out.writeObject(infos);
				} finally {
					out.close();
				}
			} catch (Exception e) {
				// If the file cannot be written, the new key is dropped, so the cache never holds
				// a key the file lacks.
				infos.remove(name);
				throw e;
			}
		}
		return info;
	}

	/** Wraps or unwraps a secret key with an AES key made from the master password. */
	private static byte[] wrapKey(int mode, byte[] key, byte[] salt) throws Exception {
		String master = JeusSecurityProperties.MASTER_PASSWORD;
		// Unlike getGlobalPassword, there is no default here; the property must be set.
		if (master == null)
			throw new IllegalStateException(JeusMessage_Security._54_MSG);
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
		// 10000 PBKDF2 rounds give a 128-bit output, which is a 16-byte AES key. Wrapping and
		// unwrapping must use the same salt.
		byte[] kek = factory.generateSecret(new PBEKeySpec(master.toCharArray(), salt, 10000, 128)).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(kek, "AES"));
		return cipher.doFinal(key);
	}
}
