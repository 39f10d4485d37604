/*
 * Declares one mapping from an X.509 certificate chain to a Principal.
 */
package jeus.security.resource;

import java.security.Principal;
import java.security.cert.X509Certificate;

public interface CertificatePrincipal {

    public Principal toPrinicipal(X509Certificate[] chain);

}
