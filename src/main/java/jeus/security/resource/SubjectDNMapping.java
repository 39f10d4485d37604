/*
 * Turns a certificate chain into a Principal, using only the first certificate's subject DN.
 */
package jeus.security.resource;

import java.security.Principal;
import java.security.cert.X509Certificate;

public class SubjectDNMapping implements CertificatePrincipal {
    public Principal toPrinicipal(X509Certificate certs[]) {
        Principal subject = certs[0].getSubjectDN();
        return subject;
    }
}
