/*
 * Serializable holder for a cipher algorithm name, key material and an ips byte array. Key
 * material is held as raw encoded bytes or as an already encrypted byte array, depending on the
 * constructor used.
 */
package jeus.security.util;

import java.io.Serializable;

import javax.crypto.SecretKey;

public class EncryptionInfo implements Serializable {

	static final long serialVersionUID = 7707071126021403147L;

	private String cipherAlgorithm;

	private SecretKey secretKey;

	private byte[] secretKeyBytes;

	private byte[] encryptedSecretKey;

	private byte[] ips;

	/**
	 * Only the encoded key bytes are kept and secretKey stays null, so getSecretKey returns null
	 * for objects built here.
	 */
	EncryptionInfo(String cipherAlgorithm, SecretKey secretKey, byte[] ips) {
		this.cipherAlgorithm = cipherAlgorithm;
		this.secretKey = null;
		this.secretKeyBytes = secretKey.getEncoded();
		this.ips = ips;
	}

	/**
	 * For a key held only in encrypted form: secretKey and secretKeyBytes both stay null, so
	 * getEncryptedSecretKey is the only key data.
	 */
	EncryptionInfo(String cipherAlgorithm, byte[] encryptedSecretKey, byte[] ips) {
		this.cipherAlgorithm = cipherAlgorithm;
		this.secretKey = null;
		this.secretKeyBytes = null;
		this.encryptedSecretKey = encryptedSecretKey;
		this.ips = ips;
	}

	String getCipherAlgorithm() {
		return cipherAlgorithm;
	}

	void setCipherAlgorithm(String cipherAlgorithm) {
		this.cipherAlgorithm = cipherAlgorithm;
	}

	SecretKey getSecretKey() {
		return secretKey;
	}

	byte[] getSecretKeyBytes() {
		return secretKeyBytes;
	}

	byte[] getEncryptedSecretKey() {
		return encryptedSecretKey;
	}

	byte[] getIps() {
		return ips;
	}

	// replaces the key object with its encoded bytes; fails if secretKey is already null
	void convertSecretKeyToByteArray() {
		secretKeyBytes = secretKey.getEncoded();
		secretKey = null;
	}

	/**
	 * Key bytes are never printed; ips, being an array, appears as its type and identity hash
	 * rather than its contents.
	 */
	public String toString() {
		return "cipherAlgorithm = " + cipherAlgorithm + ", secretKey = " + secretKey + ", ips = " + ips;
	}
}
