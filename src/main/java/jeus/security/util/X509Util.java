/*
 * Static helpers that check X.509 certificate paths and look up certificates, aliases, subject key
 * identifiers and private keys in Java KeyStore objects. The path checks build on each other:
 * isEmpty guards the others, validateOrdered walks adjacent pairs through validateIssuedBy, and
 * isOrdered, isIssuedBy and isSelfSigned are non-throwing forms that print a stack trace and
 * return false. Lookups enumerate aliases and compare each entry's certificate, taken from
 * getCertificate or the first element of its chain, against a subject DN, an issuer DN with a
 * serial number, SKI bytes or a SHA-1 thumbprint. SKIs come from getSKIBytesFromCert and are
 * carried as Base64 text inside SKI objects. Private-key lookups first resolve an alias, then take
 * a password from a per-user UserCertInfo map, falling back to a password the caller supplies.
 */
package jeus.security.util;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;
import org.bouncycastle.asn1.x509.X509NameTokenizer;

import jeus.security.base.SKI;
import jeus.security.base.SecurityException;
import jeus.security.resource.UserCertInfo;

public class X509Util {

	/**
	 * A null path, a null certificate list and a zero-length list all count as empty, so callers
	 * need no null checks of their own.
	 */
	public static boolean isEmpty(CertPath path) {
	    if (path != null) {
	        List certs = path.getCertificates();
	        return (certs == null || certs.size() <= 0);
	    }
	    return true;
	}

	/**
	 * Checks whether the CertPath contains a non-X509 certificate.
	 */
	public static boolean containsNonX509Certificate(CertPath cp) {
	    // A null or empty path counts as holding no foreign certificate.
	    if (isEmpty(cp)) return false;
	    List certs = cp.getCertificates();
	    for (int ii = 0; ii < certs.size(); ii++) {
	        Object cert = certs.get(ii);
	        // Returns true at the first element that is not an X509Certificate, even when the
	        // earlier entries are X.509.
	        if (!(cert instanceof X509Certificate))
	            return true;
	    }
	    return false;
	}

	/**
	 * Returns the certificates of the CertPath as X509Certificates.
	 */
	public static X509Certificate[] getCertificates(CertPath cp) {
	    // A null or empty path gives a zero-length array rather than null.
	    if (isEmpty(cp))
	        return new X509Certificate[0];
	    List certs = cp.getCertificates();
	    // Copying into an X509Certificate array throws ArrayStoreException if any element is of
	    // another type; validateOrdered rules that out by calling containsNonX509Certificate
	    // first.
	    return (X509Certificate[]) certs.toArray(new X509Certificate[certs.size()]);
	}

	/**
	 * Checks that each certificate in the chain is issued by the next one.
	 * @throws CertificateException
	 */
	public static void validateOrdered(CertPath cp) throws CertificateException {
	    // Null, empty and single-certificate paths pass without any checks.
	    if (isEmpty(cp))
	        return;
	    // This is an unchecked AssertionError, not a CertificateException, so isOrdered does not
	    // catch it and it reaches the caller.
	    if (containsNonX509Certificate(cp))
	        throw new AssertionError("Received a cert path containing a non-X509 certificate");
	    X509Certificate[] chain = getCertificates(cp);
	    if (chain == null || chain.length < 2)
	        return;

	    // Expects the leaf first. For [leaf, intermediate, root] it checks leaf against
	    // intermediate, then intermediate against root. The last element is never tested for
	    // self-signing, so a self-signed root at the end passes, while a self-signed certificate
	    // in any earlier position fails.
	    for (int ii = 0; ii < chain.length - 1; ii++) {
	        if (isSelfSigned(chain[ii]))
	            throw new CertificateException(chain[ii].toString());
	        validateIssuedBy(chain[ii], chain[ii + 1]);
	    }
	}

	/**
	 * Checks whether the CertPath is ordered;
	 * if valid then return true, else return false
	 */
	public static boolean isOrdered(CertPath path) {
	    // An ordering failure is printed and mapped to false; the AssertionError for a non-X.509
	    // entry is not caught here.
	    try {
	        validateOrdered(path);
	        return true;
	    } catch (CertificateException ce) {
	        ce.printStackTrace();
	        return false;
	    }
	}

	/**
	 * Formats the principal as an RFC 2253 string; a null principal gives null rather than an
	 * exception.
	 */
	public static String getName(X500Principal principal) {
		return (principal == null ? null : principal.getName("RFC2253"));
	}

	public static boolean sameX500Principal(X500Principal principal1, X500Principal principal2) {
		// Two nulls count as the same principal and exactly one null as different, so the
		// comparison below sees only non-null names.
		if (principal1 == null && principal2 == null)
			return true;
		if (principal1 != null && principal2 == null)
			return false;
		if (principal1 == null && principal2 != null)
			return false;

		String name1 = getName(principal1);
		String name2 = getName(principal2);

		// Plain case-sensitive string equality of the two RFC 2253 forms.
		return name1.equals(name2);
	}

	public static String getSubjectDN(X509Certificate cert) {
		return getName(cert.getSubjectX500Principal());
	}

	public static String getIssuerDN(X509Certificate cert) {
		return getName(cert.getIssuerX500Principal());
	}

	/**
	 * Joins the issuer DN and the decimal serial number with no separator; issuer CN=CA with
	 * serial 12 gives CN=CA12.
	 */
	public static String getIssuerDNAndSerialNo(X509Certificate cert) {
		return getIssuerDN(cert) + cert.getSerialNumber();
	}

	/**
	 * Checks name chaining before the signature. The subject's issuer DN must equal the issuer's
	 * subject DN as RFC 2253 strings, and then the subject's signature must verify under the
	 * issuer's public key.
	 */
	public static void validateIssuedBy(X509Certificate subject, X509Certificate issuer) throws CertificateException {
	    if (!getIssuerDN(subject).equals(getSubjectDN(issuer)))
	        throw new CertificateException(subject.toString() + ":" + issuer.toString());
	    try {
	        subject.verify(issuer.getPublicKey());
	    } catch (Exception e) {
	        throw new CertificateException(subject.toString() + ":" + issuer.toString());
	    }
	}

	/**
	 * Non-throwing form of validateIssuedBy. A mismatch prints its stack trace and returns false.
	 */
	public static boolean isIssuedBy(X509Certificate subject, X509Certificate issuer) {
	    try {
	        validateIssuedBy(subject, issuer);
	        return true;
	    } catch (CertificateException ce) {
	        ce.printStackTrace();
	        return false;
	    }
	}

	/**
	 * A certificate counts as self-signed when its issuer DN equals its own subject DN and its
	 * signature verifies with its own public key. Through isIssuedBy, any certificate that fails
	 * this check prints a stack trace.
	 */
	public static boolean isSelfSigned(X509Certificate cert) {
		return isIssuedBy(cert, cert);
	}

	/**
	 * Returns SKI bytes from the subject key identifier extension when present; otherwise it
	 * derives them by hashing part of an RSA public key. It returns null for a non-RSA key without
	 * the extension, or when SHA-1 is unavailable.
	 */
	public static byte[] getSKIBytesFromCert(X509Certificate cert) {
		String SKI_OID = "2.5.29.14";
		// X.509 cert's version must be v3 or later for having Extensions.
		byte[] derEncodedValue = cert.getExtensionValue(SKI_OID);
		// The extension is used only when the certificate reports version 3 or higher and
		// getExtensionValue returned bytes; otherwise control falls to the key-hash branch.
		if ((cert.getVersion() >= 3) && (derEncodedValue != null)) {

			// Keeps everything after the first four bytes of the raw extension value; a 24-byte
			// value gives a 20-byte identifier.
			byte[] SubjectKeyIdentifier = new byte[derEncodedValue.length - 4];
			System.arraycopy(derEncodedValue, 4, SubjectKeyIdentifier, 0, SubjectKeyIdentifier.length);
			return SubjectKeyIdentifier;
		} else {
			PublicKey key = cert.getPublicKey();
			// Only RSA keys have a fallback. Other key types print a message to standard error and
			// return null, which getAliasForX509Cert skips.
			if (!(key instanceof RSAPublicKey)) {
				System.err.println("Support for RSA key only");
				return null;
			} else {
				byte[] publicKey = key.getEncoded();
				// Skips the first 22 bytes of the key's encoded form and hashes the remainder with
				// SHA-1, so this branch always returns a 20-byte digest.
				byte[] subPubKey = new byte[publicKey.length - 22];
				System.arraycopy(publicKey, 22, subPubKey, 0, subPubKey.length);
				MessageDigest md;
				try {
					md = MessageDigest.getInstance("SHA-1");
				} catch (NoSuchAlgorithmException ne) {
					ne.printStackTrace();
					return null;
				}
				md.reset();
				md.update(subPubKey);
				return md.digest();
			}
		}
	}

	/**
	 * An alias with neither a chain nor a certificate yields null from getCertificate.
	 */
	public static X509Certificate getCertInTrustStore(KeyStore trustStore, String alias) throws KeyStoreException {
		Certificate[] certs = trustStore.getCertificateChain(alias);
		// Only key entries have a chain, and their own certificate is element 0. A
		// trusted-certificate entry falls back to its single certificate.
		if (certs != null)
			return (X509Certificate) certs[0];

		return (X509Certificate) trustStore.getCertificate(alias);
	}

	public static String getAliasInTrustStore(KeyStore trustStore, X509Certificate cert) {

		Enumeration aliasList = null;
		try {
			aliasList = trustStore.aliases();
			while (aliasList.hasMoreElements()) {
				String alias = (String) aliasList.nextElement();
				// Trust-store entries are read only through getCertificate and cast to
				// X509Certificate.
				X509Certificate trustCert = (X509Certificate) trustStore.getCertificate(alias);
				// An entry is tried only when its subject DN equals the certificate's issuer DN.
				// The first entry whose public key verifies the signature wins. Verification
				// failures are printed and the scan goes on.
				if (cert.getIssuerDN().equals(trustCert.getSubjectDN())) {
					try {
						cert.verify(trustCert.getPublicKey());
						return alias;
					} catch (CertificateException e) {
						e.printStackTrace();
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					} catch (InvalidKeyException e) {
						e.printStackTrace();
					} catch (NoSuchProviderException e) {
						e.printStackTrace();
					} catch (SignatureException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (KeyStoreException e) {
			// A failure to list or read aliases is printed and ends the search with null instead
			// of propagating.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds an X.509 CertPath from the array in its given order. A null array gives null; a
	 * generation failure also gives null, after printing the stack trace.
	 */
	public static CertPath createCertPath(Certificate[] certs) {
		try {
			if (certs == null)
				return null;
			CertificateFactory certFact = CertificateFactory.getInstance("X.509");
			CertPath certPath = certFact.generateCertPath(java.util.Arrays.asList(certs));
			return certPath;
		} catch (CertificateException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the first trust-store certificate whose subject equals dn by Principal.equals;
	 * aliases without a certificate are skipped.
	 */
	public static X509Certificate getCertInTrustStore(KeyStore trustStore, Principal dn) throws KeyStoreException {
		Enumeration aliases = trustStore.aliases();
		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			X509Certificate cert = (X509Certificate) trustStore.getCertificate(alias);

			if (cert != null && cert.getSubjectDN().equals(dn))
				return cert;
		}
		return null;
	}

	/**
	 * Builds one SKI per alias in enumeration order, each the Base64 text of getSKIBytesFromCert.
	 * Two entries with the same key give duplicate SKIs.
	 */
	public static SKI[] getSKIsInTrustStore(KeyStore trustStore) throws Exception {
		Enumeration aliases = trustStore.aliases();
		ArrayList skiList = new ArrayList();

		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			X509Certificate cert = (X509Certificate) trustStore.getCertificate(alias);

			String skiValue = Base64Coder.byteArrayToBase64(getSKIBytesFromCert(cert));
			skiList.add(new SKI(skiValue));
		}

		return (SKI[]) skiList.toArray(new SKI[0]);

	}

	/**
	 * Decodes the wanted SKI and compares it with each entry's computed SKI through
	 * Arrays.compareByteArrays; returns the first match or null.
	 */
	public static X509Certificate getCertInTrustStore(KeyStore trustStore, SKI proofSKI) throws KeyStoreException {
		Enumeration aliases = trustStore.aliases();

		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			X509Certificate cert = (X509Certificate) trustStore.getCertificate(alias);
			byte[] proofSkiValue = Base64Coder.base64ToByteArray(proofSKI.getValue());
			byte[] skiValue = getSKIBytesFromCert(cert);

			if (Arrays.compareByteArrays(proofSkiValue, skiValue))
				return cert;
		}
		return null;

	}

	/**
	 * An entry matches only when both its issuer Principal and its serial number equal the
	 * arguments.
	 */
	public static X509Certificate getCertInTrustStore(KeyStore trustStore, Principal issuerDN, BigInteger serialNumber)
			throws KeyStoreException {
		Enumeration aliases = trustStore.aliases();
		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			X509Certificate cert = (X509Certificate) trustStore.getCertificate(alias);

			if (cert.getIssuerDN().equals(issuerDN) && cert.getSerialNumber().equals(serialNumber))
				return cert;
		}
		return null;

	}

	/**
	 * Looks up the user's alias in UserCertInfo, then returns the first certificate of that
	 * alias's chain, or the entry's own certificate when the alias has no chain.
	 */
	public static X509Certificate getCertInKeyStore(Map userCertMap, KeyStore keyStore, String user)
			throws KeyStoreException, SecurityException {
		X509Certificate cert = null;
		UserCertInfo userCertInfo = (UserCertInfo) userCertMap.get(user);
		// A missing user and a user without an alias raise the same SecurityException message.
		if (userCertInfo == null) {
			throw new SecurityException("Could not get Certificate: the alias does not exist for user{" + user + "}");
		}
		String alias = userCertInfo.getAlias();
		if (alias == null)
			throw new SecurityException("Could not get Certificate: the alias does not exist for user{" + user + "}");

		Certificate[] certs = keyStore.getCertificateChain(alias);
		if (certs == null || certs.length == 0) {
			// Gives null when the mapped alias is absent from the key store.
			cert = (X509Certificate) keyStore.getCertificate(alias);
		} else {
			cert = (X509Certificate) certs[0];
		}
		return cert;
	}

	/**
	 * Unlike the trust-store version, aliases with no certificate are skipped, so the array can be
	 * shorter than the number of aliases.
	 */
	public static SKI[] getSKIsInKeyStore(KeyStore keyStore) throws Exception {
		X509Certificate cert = null;
		Enumeration aliases = keyStore.aliases();
		ArrayList skiList = new ArrayList();

		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			Certificate[] certs = keyStore.getCertificateChain(alias);
			if (certs == null || certs.length == 0)
				cert = (X509Certificate) keyStore.getCertificate(alias);
			else
				cert = (X509Certificate) certs[0];
			if (cert != null) {
				String skiValue = Base64Coder.byteArrayToBase64(getSKIBytesFromCert(cert));
				skiList.add(new SKI(skiValue));
			}
		}
		SKI[] skis = (SKI[]) skiList.toArray(new SKI[skiList.size()]);
		return skis;
	}

	/**
	 * Searches only aliases with a non-empty chain, so an entry holding a trusted certificate
	 * alone is never matched here.
	 */
	public static X509Certificate getCertInKeyStore(KeyStore keyStore, SKI ski) throws KeyStoreException {
		X509Certificate cert = null;
		Enumeration aliases = keyStore.aliases();
		// Decoded once, before the loop, then compared with each chain head's computed SKI.
		byte[] proofSkiValue = Base64Coder.base64ToByteArray(ski.getValue());
		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			Certificate[] certs = keyStore.getCertificateChain(alias);
			if (certs != null && certs.length > 0) {
				cert = (X509Certificate) certs[0];
				byte[] skiValue = getSKIBytesFromCert(cert);
				if (Arrays.compareByteArrays(proofSkiValue, skiValue)) {
					return cert;
				}
			}
		}
		return null;

	}

	/**
	 * Only chain heads are considered; a match needs both the issuer Principal and the serial
	 * number to be equal.
	 */
	public static X509Certificate getCertInKeyStore(KeyStore keyStore, Principal issuerDN, BigInteger serial)
			throws KeyStoreException {
		X509Certificate cert = null;
		Enumeration aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			Certificate[] certs = keyStore.getCertificateChain(alias);
			if (certs != null && certs.length > 0) {
				cert = (X509Certificate) certs[0];
				if (cert.getIssuerDN().equals(issuerDN) && cert.getSerialNumber().equals(serial))
					return cert;
			}
		}
		return null;

	}

	/**
	 * Returns the first chain head whose subject Principal equals subjectDN; aliases without a
	 * chain are ignored.
	 */
	public static X509Certificate getCertInKeyStore(KeyStore keyStore, Principal subjectDN) throws KeyStoreException {
		X509Certificate cert = null;
		Enumeration aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String alias = (String) aliases.nextElement();
			Certificate[] certs = keyStore.getCertificateChain(alias);
			if (certs != null && certs.length > 0) {
				cert = (X509Certificate) certs[0];
				if (cert.getSubjectDN().equals(subjectDN))
					return cert;
			}
		}
		return null;
	}

	/**
	 * Returns the chain stored under the user's alias as a fixed-size list view over the array
	 * from getCertificateChain.
	 */
	public static List getCertificates(Map userCertMap, KeyStore keyStore, String user, char[] keyPasswdPropValue)
			throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, SecurityException {
		UserCertInfo userCertInfo = (UserCertInfo) userCertMap.get(user);
		if (userCertInfo == null) {
			throw new SecurityException("Could not get PrivateKey: the alias does not exist for user{" + user + "}");
		}
		String alias = userCertInfo.getAlias();
		char[] keypwd = userCertInfo.getKeyPassword();
		if (keypwd == null)
			keypwd = keyPasswdPropValue;
		Certificate certs[] = keyStore.getCertificateChain(alias);
		return java.util.Arrays.asList(certs);
	}

	/**
	 * Uses the user's own key password from UserCertInfo when it has one, otherwise
	 * keyPasswdPropValue, and reads the key under the mapped alias.
	 */
	public static PrivateKey getPrivateKey(Map userCertMap, KeyStore keyStore, String user, char[] keyPasswdPropValue)
			throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException, SecurityException {
		UserCertInfo userCertInfo = (UserCertInfo) userCertMap.get(user);
		if (userCertInfo == null) {
			throw new SecurityException("Could not get PrivateKey: the alias does not exist for user{" + user + "}");
		}
		String alias = userCertInfo.getAlias();
		char[] keypwd = userCertInfo.getKeyPassword();
		if (keypwd == null)
			keypwd = keyPasswdPropValue;
		// The cast expects the entry to hold a private key; getKey returns null for an unknown
		// alias.
		return (PrivateKey) keyStore.getKey(alias, keypwd);
	}

	/**
	 * Scans every UserCertInfo for one whose alias equals the argument and returns its key
	 * password; the first match wins. Null means no entry matched or the matching entry has no
	 * password.
	 */
	private static char[] getKeyPasswordInUserCertInfo(Map userCertMap, String alias) {
		char[] keypwd = null;
		Iterator iter = userCertMap.values().iterator();
		while (iter.hasNext()) {
			UserCertInfo uci = (UserCertInfo) iter.next();
			if (uci.getAlias().equals(alias))
				return uci.getKeyPassword();
		}
		return keypwd;
	}

	/**
	 * Resolves the alias through getAliasForDN. The password comes from userCertMap, or from
	 * keyPasswdPropValue when the map is empty or yields null.
	 */
	public static PrivateKey getPrivateKey(Map userCertMap, KeyStore keyStore, Principal subjectDN,
			char[] keyPasswdPropValue) throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException,
			SecurityException {
		// The name string is compared with each certificate's getSubjectDN().getName(), so both
		// must be printed in the same form.
		String alias = getAliasForDN(keyStore, subjectDN.getName());
		char[] keyPassword = null;
		if (userCertMap.size() > 0) {
			keyPassword = getKeyPasswordInUserCertInfo(userCertMap, alias);
		}
		if (keyPassword == null) {
			keyPassword = keyPasswdPropValue;
		}
		return (PrivateKey) keyStore.getKey(alias, keyPassword);
	}

	/**
	 * Same password flow as the subject-DN variant, but the alias comes from matching the decoded
	 * SKI bytes.
	 */
	public static PrivateKey getPrivateKey(Map userCertMap, KeyStore keyStore, SKI ski, char[] keyPasswdPropValue)
			throws Exception {
		String alias;
		alias = getAliasForX509Cert(keyStore, Base64Coder.base64ToByteArray(ski.getValue()));
		char[] keyPassword = null;
		if (userCertMap.size() > 0) {
			keyPassword = getKeyPasswordInUserCertInfo(userCertMap, alias);
		}
		if (keyPassword == null) {
			keyPassword = keyPasswdPropValue;
		}
		return (PrivateKey) keyStore.getKey(alias, keyPassword);
	}

	/**
	 * Same password flow, with the alias found by the issuer name and serial number.
	 */
	public static PrivateKey getPrivateKey(Map userCertMap, KeyStore keyStore, Principal issuerDN,
			BigInteger serialNumber, char[] keyPasswdPropValue)
			throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, SecurityException {
		String alias = getAliasForX509Cert(keyStore, issuerDN.getName(), serialNumber);
		char[] keyPassword = null;
		if (userCertMap.size() > 0) {
			keyPassword = getKeyPasswordInUserCertInfo(userCertMap, alias);
		}
		if (keyPassword == null) {
			keyPassword = keyPasswdPropValue;
		}
		return (PrivateKey) keyStore.getKey(alias, keyPassword);
	}

	/**
	 * Asks the trust store first, then the key store; each decides membership through
	 * KeyStore.getCertificateAlias, which looks for a stored certificate equal to c.
	 */
	public static boolean isValid(KeyStore truststore, KeyStore keystore, X509Certificate c, boolean checkCrl)
			throws KeyStoreException {
		String trustAlias = truststore.getCertificateAlias(c);
		if (trustAlias == null) {
			String keyAlias = keystore.getCertificateAlias(c);
			if (keyAlias == null)
				return false;
		}
		return true;
	}

	/**
	 * Returns the first alias whose certificate's computed SKI equals skiBytes, or null. An alias
	 * enumeration failure becomes a SecurityException.
	 */
	public static String getAliasForX509Cert(KeyStore keystore, byte[] skiBytes) throws SecurityException {
		Certificate cert;
		byte data[];
		boolean found;
		found = false;
		try {
			for (Enumeration e = keystore.aliases(); e.hasMoreElements();) {
				String alias = (String) e.nextElement();
				Certificate candidates[] = keystore.getCertificateChain(alias);
				// Prefers the chain head and falls back to the entry's own certificate; aliases
				// with neither are skipped. The later alias lookups follow the same pattern.
				if (candidates == null || candidates.length == 0) {
					cert = keystore.getCertificate(alias);
					if (cert == null)
						continue;
				} else {
					cert = candidates[0];
				}
				if (!(cert instanceof X509Certificate))
					continue;
				data = getSKIBytesFromCert((X509Certificate) cert);
				// no SKI can be derived for non-RSA keys without the extension
				if (data != null && data.length == skiBytes.length && java.util.Arrays.equals(data, skiBytes)) {
					return alias;
				}
			}

			return null;
		} catch (KeyStoreException e) {
			throw new SecurityException(e.getMessage(), e);
		}
	}

	/**
	 * Compares Principal.getName() strings exactly, so the caller's subjectDN must match how the
	 * certificate's principal prints itself.
	 */
	public static String getAliasForDN(KeyStore keystore, String subjectDN) throws SecurityException {
		Certificate cert;
		try {
			for (Enumeration e = keystore.aliases(); e.hasMoreElements();) {
				String alias = (String) e.nextElement();
				Certificate candidates[] = keystore.getCertificateChain(alias);
				if (candidates == null || candidates.length == 0) {
					cert = keystore.getCertificate(alias);
					if (cert == null)
						continue;
				} else {
					cert = candidates[0];
				}
				if ((cert instanceof X509Certificate) && ((X509Certificate) cert).getSubjectDN().getName().equals(subjectDN))
					return alias;
			}

			return null;
		} catch (KeyStoreException e) {
			throw new SecurityException(e.getMessage(), e);
		}
	}

	/**
	 * Compares issuer names as sorted RDN tokens, so component order is ignored: CN=CA,O=Org and
	 * O=Org,CN=CA give the same token list.
	 */
	public static String getAliasForX509Cert(KeyStore keystore, String issuer, BigInteger serialNumber)
			throws SecurityException {
		Vector issuerRDN = splitAndTrim(issuer);
		boolean useSerialNumber = true;

		Certificate cert;
		try {
			for (Enumeration e = keystore.aliases(); e.hasMoreElements();) {
				String alias = (String) e.nextElement();
				Certificate candidates[] = keystore.getCertificateChain(alias);
				if (candidates == null || candidates.length == 0) {
					cert = keystore.getCertificate(alias);
					if (cert == null)
						continue;
				} else {
					cert = candidates[0];
				}
				if (!(cert instanceof X509Certificate))
					continue;
				X509Certificate x509cert = (X509Certificate) cert;
				// With useSerialNumber fixed at true, this skips every certificate whose serial
				// number differs from serialNumber.
				if (useSerialNumber && (!useSerialNumber || x509cert.getSerialNumber().compareTo(serialNumber) != 0))
					continue;
				Vector cerRDN = splitAndTrim(x509cert.getIssuerX500Principal().getName());
				if (cerRDN.equals(issuerRDN)) {
					return alias;
				}
			}

			return null;
		} catch (KeyStoreException e) {
			throw new SecurityException(e.getMessage(), e);
		}
	}

	/**
	 * Splits a DN into its RDN strings with X509NameTokenizer and sorts them lexically, giving an
	 * order-independent form for Vector.equals.
	 */
	private static Vector splitAndTrim(String inString) {
		X509NameTokenizer nmTokens = new X509NameTokenizer(inString);
		Vector vr = new Vector();
		while (nmTokens.hasMoreTokens()) {
			vr.add(nmTokens.nextToken());
		}
		Collections.sort(vr);
		return vr;
	}

	/**
	 * Finds the alias whose certificate's SHA-1 digest over its DER encoding equals thumb; one
	 * digest instance is reused for every candidate.
	 */
	public static String getAliasForX509CertThumb(KeyStore keystore, byte[] thumb) throws SecurityException {
		MessageDigest sha;
		try {
			sha = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e1) {
			throw new SecurityException(e1.getMessage(), e1);
		}
		try {
			for (Enumeration e = keystore.aliases(); e.hasMoreElements();) {
				String alias = (String) e.nextElement();
				Certificate candidates[] = keystore.getCertificateChain(alias);
				Certificate cert;
				if (candidates == null || candidates.length == 0) {
					cert = keystore.getCertificate(alias);
					if (cert == null)
						continue;
				} else {
					cert = candidates[0];
				}
				if (!(cert instanceof X509Certificate))
					continue;
				sha.reset();
				try {
					sha.update(cert.getEncoded());
				} catch (CertificateEncodingException e1) {
					throw new SecurityException(e1.getMessage(), e1);
				}
				byte[] data = sha.digest();
				if (java.util.Arrays.equals(data, thumb)) {
					return alias;
				}
			}

			return null;
		} catch (KeyStoreException e) {
			throw new SecurityException(e.getMessage(), e);
		}
	}

	/**
	 * Splits the subject name on delimiter, trims each piece and keeps the text after the first
	 * '='. It stops at the first key equal to certAttrKey, so with no match it returns the last
	 * piece's value. For CN=web, O=Org with delimiter ',' and key CN, the result is web; an empty
	 * subject gives an empty string.
	 */
	public static String getSubjectDNFromCertificate(X509Certificate x509Certificate, String certAttrKey,
			String delimiter) {
		String subjectDN = x509Certificate.getSubjectDN().getName();
		StringTokenizer subjectDNToken = new StringTokenizer(subjectDN, delimiter);
		String returnValue = "";
		String subjectDNTemp = "";
		while (subjectDNToken.hasMoreTokens()) {
			subjectDNTemp = subjectDNToken.nextToken().trim();
			int eqalSignPosition = subjectDNTemp.indexOf("=");
			String key = subjectDNTemp.substring(0, eqalSignPosition);
			returnValue = subjectDNTemp.substring(eqalSignPosition + 1);
			if (key.equals(certAttrKey))
				break;
		}
		if (delimiter != null && delimiter.length() > 0
				&& returnValue.indexOf(delimiter) != -1) {
			returnValue = returnValue.substring(0, returnValue.indexOf(delimiter));
		}
		return returnValue;
	}

	/**
	 * Public no-argument constructor; every method is static, so an instance holds no state.
	 */
	public X509Util() {
	}
}
