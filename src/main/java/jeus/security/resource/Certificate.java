/*
 * Wraps a java.security.cert.Certificate together with proof that its holder has the matching
 * private key. The key is transient, so writeObject encrypts the current time with it and
 * serializes the time and the encrypted bytes. On the receiving side, verify decrypts those bytes
 * with the certificate's public key and compares them with the time string. When the key is still
 * present, verify builds a fresh proof first.
 */
package jeus.security.resource;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.PrivateKey;

import javax.crypto.Cipher;

import jeus.security.util.Arrays;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

public class Certificate implements Serializable {

    static final long serialVersionUID = 5985260746365850018L;

    private long timeStamp;

    private byte[] cipher;

    private String algorithm;

    private java.security.cert.Certificate cert;

    /**
     * Being transient, this is null after deserialization, so the instance then relies on the
     * serialized timeStamp and cipher.
     */
    private transient PrivateKey privateKey;

    private String trustStore;

    private String alias;

    public Certificate() {

    }

    public Certificate(java.security.cert.Certificate cert, PrivateKey privateKey) {
        this.privateKey = privateKey;
        this.algorithm = privateKey.getAlgorithm();
        this.cert = cert;
    }
    
    public Certificate(String algorithm, String trustStore, String alias) {
        this.algorithm = algorithm;
        this.trustStore = trustStore;
        this.alias = alias;
    }

    public boolean verify() {
        try {
            // Checks that the certificate is signed by its own public key; a failed check throws
            // and verify returns false.
            cert.verify(cert.getPublicKey());

            if (privateKey != null) {
                timeStamp = System.currentTimeMillis();
                cipher = getCipher(timeStamp);
            }

            Cipher ciph = Cipher.getInstance(algorithm);
            ciph.init(Cipher.DECRYPT_MODE, cert.getPublicKey());
            byte[] plaintext = ciph.doFinal(cipher);
            // With timeStamp 42, the plaintext must equal the bytes of "42". Any exception along
            // the way returns false.
            return Arrays.compareByteArrays(plaintext, Long.toString(timeStamp).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private synchronized byte[] getCipher(long timeStamp) {
        try {
            if (privateKey == null) {
                return null;
            }
            Cipher ciph = Cipher.getInstance(algorithm);
            ciph.init(Cipher.ENCRYPT_MODE, privateKey);
            return ciph.doFinal(Long.toString(timeStamp).getBytes());
        } catch (Exception e) {
            if (LoggerUtil.logger.isLoggable(JeusMessage_Security._29_LEVEL)) {
                LoggerUtil.logger.log(JeusMessage_Security._29_LEVEL, JeusMessage_Security._29, e);
            }
            return null;
        }
    }

    public java.security.cert.Certificate getCertificate() {
        return cert;
    }

    /**
     * Refreshes the proof before defaultWriteObject, so each serialized copy carries a write-time
     * timestamp, encrypted when a private key is present.
     */
    private synchronized void writeObject(ObjectOutputStream out) throws IOException {
        timeStamp = System.currentTimeMillis();
        cipher = getCipher(timeStamp);
        out.defaultWriteObject();
    }

    private synchronized void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
