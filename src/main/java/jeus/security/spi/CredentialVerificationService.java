package jeus.security.spi;

import java.util.Iterator;

import jeus.security.base.Domain;
import jeus.security.base.Event;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

/**
 * Interface CredentialVerificationService
 * A CredentialVerificationService is used to verify a proof,
 * type of evidence, a user provides during authentication against
 * a reference proof stored during provisioning by the administrator.
 * A CredentialVerificationService implementation can override an existing implementation
 * just by being deployed in the same domain.
 */
public abstract class CredentialVerificationService extends Service {
	/**
	 * Topic for credential validation failure events.
	 *
	 * @see jeus.security.spi.EventHandlingService
	 */
	public static final String CREDENTIAL_VALIDATION_FAILED_EVENT_TYPE
			= "credential.validation.failed";

	/**
	 * This method verifies the <code>Credential</code> set of the passed
	 * <code>referenceSubject</code> to the <code>Credential</code> set of the
	 * passed <code>proofSubject</code>. For example, for each object in the
	 * <code>Credential</code> list of the passed <code>referenceSubject</code>,
	 * if the underlying <code>CredentialVerificationService</code> is
	 * configured to verify the objects which it should: PKCS10, for example,
	 * against the <code>Credential</code> list of the passed
	 * <code>proofSubject</code>, and if there is any object in the <code>
	 * Credential</code> list of the <code>proofSubject</code> and they are
	 * different from those in the <code>referenceSubject</code>'s, then the
	 * verification fails.
	 * <p>
	 * The applications might be interested in the reference implementation of
	 * this service, since it is not defined by the specification, that is to
	 * note which object each implementation verifies against which object.
	 *
	 * @param referenceSubject The <code>referenceSubject</code> including the
	 *               <code>Credential</code> objects which must be contained also
	 *               by the second subject.
	 * @param proofSubject The <code>proofSubject</code> including the
	 *               <code>Credential</code> objects which exactly the same as by
	 *               the first one.
	 * @throws ServiceException If there is a problem giving the service.
	 * @throws jeus.security.base.SecurityException If there is a problem providing this service, for example that
	 *             there is a <code>Credential</code> object that is deviated in the proof.
	 */
	public static void verifyCredentials(Subject referenceSubject,
			Subject proofSubject)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns normally when security is not installed, which callers see the same as a
		// successful verification.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		// Zero services is allowed; with none registered, verification always fails at the final
		// throw.
		Iterator validators
				= Domain.getCurrentDomain().getZeroOrMoreServices(CredentialVerificationService.class).iterator();
		while (validators.hasNext()) {
			CredentialVerificationService svs
					= (CredentialVerificationService) validators.next();
			// Only services that claim both subjects are tried; one success is enough to pass.
			if (svs.handles(referenceSubject, proofSubject)) {
				try {
					svs.doVerifyCredentials(referenceSubject, proofSubject);
					// Returns on the first successful verifier without consulting the others.
					return;
				} catch (jeus.security.base.SecurityException se) {
					// create & send event
					Event ev
							= new Event(se.getMessage(),
									CREDENTIAL_VALIDATION_FAILED_EVENT_TYPE,
									Event.WARNING,
									se,
									CredentialVerificationService.class.getName());
					// Each failing verifier publishes its own event keyed "subject" with the proof
					// subject, so one call can emit several failure events.
					ev.put("subject", proofSubject);
					EventHandlingService.handleEvent(ev);
				}
			}
		}

		// Reached when no verifier handled the pair or all that did failed; the individual causes
		// are not chained.
		throw new jeus.security.base.SecurityException("Failed to verify credentials");
	}

	/**
	 * This method verifies the <code>Credential</code> set of the passed
	 * <code>referenceSubject</code> to the <code>Credential</code> set of the
	 * passed <code>proofSubject</code>. For example, for each object in the
	 * <code>Credential</code> list of the passed <code>referenceSubject</code>,
	 * if the underlying <code>CredentialVerificationService</code> is
	 * configured to verify the objects which it should: PKCS10, for example,
	 * against the <code>Credential</code> list of the passed
	 * <code>proofSubject</code>, and if there is any object in the <code>
	 * Credential</code> list of the <code>proofSubject</code> and they are
	 * different from those in the <code>referenceSubject</code>'s, then the
	 * verification fails.
	 * <p>The applications might be interested in the reference implementation of
	 * this service, since it is not defined by the specification, that is to
	 * note which object each implementation verifies against which object.
	 *
	 * @param referenceSubject The <code>referenceSubject</code> including the
	 *               <code>Credential</code> objects which must be contained also
	 *               by the second subject.
	 * @param proofSubject The <code>proofSubject</code> including the
	 *               <code>Credential</code> objects which exactly the same as by
	 *               the first one.
	 * @throws ServiceException If there is a problem giving the service.
	 * @throws jeus.security.base.SecurityException If there is a problem providing this service, for example that
	 *             there is a <code>Credential</code> object that is deviated in the proof.
	 */
	protected abstract void doVerifyCredentials(Subject referenceSubject,
			Subject proofSubject)
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * Returns <code>true</code> if this
	 * <code>CredentialVerificationService</code> is capable of handling the
	 * <code>referenceSubject</code> and the <code>proofSubject</code> passed.
	 *
	 * @param refSubject The reference subject having the credentials
	 *                   which must be contained also by the second subject.
	 * @param proofSubject The proof subject with which the credentials of the
	 *               first subject is compared.
	 * @return If this implementation can handle the passed <code>Subject</code>
	 *         objects.
	 */
	protected abstract boolean handles(Subject refSubject,
			Subject proofSubject);


	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class getType() {
		// Final so every verifier is found under CredentialVerificationService.class.
		return CredentialVerificationService.class;
	}
}
