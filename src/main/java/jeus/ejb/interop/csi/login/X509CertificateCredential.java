/*
 * Wraps an X.509 certificate chain as a credential. Equality compares the chain element by element
 * in order, and the hash, computed once at construction, is the sum of the certificates' hashes.
 */
package jeus.ejb.interop.csi.login;

import java.security.cert.X509Certificate;

public class X509CertificateCredential {
	private X509Certificate[] certChain;
	/**
	 * Set only in the constructor; equal chains give equal sums, so it agrees with equals.
	 */
	private int hashCode;

	public X509CertificateCredential(X509Certificate[] certChain) {
	    hashCode = 0;
            this.certChain = certChain;
            for (int i=0;i<certChain.length;i++) {
		hashCode += certChain[i].hashCode();
	    }
	}

	public X509Certificate[] getX509CertificateChain() {
		return certChain;
	}

	public boolean equals(Object o) {
		if (o instanceof X509CertificateCredential) {
			X509CertificateCredential pc = (X509CertificateCredential)o;
			X509Certificate[] certs = pc.getX509CertificateChain();
			if (certs.length != certChain.length)
				return false;
			for (int i=0;i<certs.length;i++) {
				if (!certs[i].equals(certChain[i])) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public int hashCode() {
            return hashCode;
	}

}
