package jeus.security.impl.atn;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.Domain;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.SystemPassword;
import jeus.security.spi.AuthenticationRepositoryService;
import jeus.security.spi.AuthenticationService;
import jeus.security.spi.CredentialVerificationService;
import jeus.security.spi.SubjectNotExistsException;
import jeus.security.spi.SubjectValidationService;

/**
 * AuthenticationService of a server VM: looks the subject up in the AuthenticationRepositoryService
 * of its domain and verifies its credentials against the stored ones. The result is the stored
 * subject (with its groups) carrying the caller's credentials. A subject that proves the system
 * password is another VM of the system and is returned as it is.
 */
public class ServerAuthenticationService extends AuthenticationService {

	public Object getMBean() {
		return null;
	}

	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	protected Subject doAuthenticate(Subject subject, boolean trustedClass) throws ServiceException, jeus.security.base.SecurityException {
		if (subject == null)
			throw new jeus.security.base.SecurityException("Authentication failed: the subject is null");
		// This check runs before the principal check, so a system-password subject needs no
		// principal and skips the lookup, verification and validity check.
		if (SystemPassword.checkSystemPassword(subject))
			return subject;
		if (subject.getPrincipal() == null)
			throw new jeus.security.base.SecurityException("Authentication failed: the subject has no principal");

		String name = subject.getPrincipal().getName();
		Subject reference;
		try {
			// The lookup uses the subject's own domain. A ServiceException from Domain.getDomain
			// for an unknown domain propagates to the caller.
			reference = AuthenticationRepositoryService.getSubject(Domain.getDomain(subject.getDomainName()), name);
		} catch (SubjectNotExistsException e) {
			throw new jeus.security.base.SecurityException("Authentication failed: no user " + name + " in domain " + subject.getDomainName());
		}
		// A missing user may come back as an exception or as null; both give the same failure.
		if (reference == null)
			throw new jeus.security.base.SecurityException("Authentication failed: no user " + name + " in domain " + subject.getDomainName());

		// Trusted callers skip only the credential check; the stored subject's validity is still
		// checked.
		if (!trustedClass)
			CredentialVerificationService.verifyCredentials(reference, subject);
		SubjectValidationService.checkValidity(reference);

		// The result is a clone of the stored subject, keeping its principals and groups, with the
		// caller's domain name. Its private credentials and credential factories are replaced by
		// the caller's.
		Subject result = (Subject) reference.clone();
		result.setDomainName(subject.getDomainName());
		result.getPrivateCredentials().clear();
		result.getPrivateCredentials().addAll(subject.getPrivateCredentials());
		result.getCredentialFactories().clear();
		result.getCredentialFactories().addAll(subject.getCredentialFactories());
		return result;
	}

	protected void doCreate() throws ServiceException {
	}

	protected void doDestroy() {
	}

	public void doRegisterMBean(ObjectName parent) {
	}
}
