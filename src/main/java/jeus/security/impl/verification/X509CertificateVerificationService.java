/*
 * Accepts proof subjects that carry X.509 certificates and checks that each one is within its
 * validity period at the current time. The reference subject is never consulted.
 */
package jeus.security.impl.verification;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.logging.Level;

import javax.management.ObjectName;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.CredentialVerificationService;
import jeus.security.util.LoggerUtil;

public class X509CertificateVerificationService extends CredentialVerificationService {

	protected void doCreate() throws ServiceException, jeus.security.base.SecurityException {}

	protected void doDestroy() {}

	public void doRegisterMBean(ObjectName parent) {}

	/**
	 * refSubject is ignored; the proof subject needs at least one X509Certificate public
	 * credential.
	 */
	protected boolean handles(Subject refSubject, Subject proofSubject) {
		return
			proofSubject != null && proofSubject.getPublicCredentials(X509Certificate.class).size() > 0;	
	}

	protected void doVerifyCredentials(Subject refSub, Subject proofSub) throws ServiceException, jeus.security.base.SecurityException {
		// checks the validity period of each proof certificate
		Iterator iter = proofSub.getPublicCredentials(X509Certificate.class).iterator();
		while (iter.hasNext()) {
			X509Certificate cert = (X509Certificate) iter.next();
			// The level check avoids building the log string when FINE logging is off.
			if (LoggerUtil.logger.isLoggable(Level.FINE)) LoggerUtil.logger.log(Level.FINE, " Checking validity for '" + cert.getSubjectDN().getName() + "'");
			try {
				// The first expired or not-yet-valid certificate ends the check. Only its message
				// goes into the SecurityException, without the original exception as the cause.
				cert.checkValidity();
			} catch (Exception e) {
				throw new jeus.security.base.SecurityException(e.getMessage());
			}
		}
	}
}
