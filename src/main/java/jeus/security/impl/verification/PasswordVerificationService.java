/*
 * Checks a proof subject's password credentials against a reference subject's. handles accepts a
 * pair of subjects only when both are non-null and each holds at least one Password private
 * credential. doVerifyCredentials then returns quietly on the first reference and proof pair that
 * match, and otherwise throws a SecurityException.
 */
package jeus.security.impl.verification;

import java.util.Iterator;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.Password;
import jeus.security.spi.CredentialVerificationService;

/**
 * Verifies a password against the stored password of the user (plain, encrypted or one-way hashed,
 * see {@link Password#implies(Password)}).
 */
public class PasswordVerificationService extends CredentialVerificationService {

	public Object getMBean() {
		return null;
	}

	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	protected void doVerifyCredentials(Subject refSubject, Subject proofSubject) throws ServiceException, jeus.security.base.SecurityException {
		for (Iterator refs = refSubject.getPrivateCredentials(Password.class).iterator(); refs.hasNext();) {
			Password ref = (Password) refs.next();
			for (Iterator proofs = proofSubject.getPrivateCredentials(Password.class).iterator(); proofs.hasNext();) {
				Password proof = (Password) proofs.next();
				// A pair counts only when both plain passwords are non-null and the reference
				// implies the proof. With two reference and three proof passwords, up to six pairs
				// are tried.
				if (ref.getPlainPassword() != null && proof.getPlainPassword() != null && ref.implies(proof))
					return;
			}
		}
		throw new jeus.security.base.SecurityException("Password of " + proofSubject.getPrincipal() + " does not match");
	}

	protected boolean handles(Subject refSubject, Subject proofSubject) {
		return refSubject != null && refSubject.getPrivateCredentials(Password.class).size() > 0
				&& proofSubject != null && proofSubject.getPrivateCredentials(Password.class).size() > 0;
	}

	protected void doCreate() throws ServiceException {
	}

	protected void doDestroy() {
	}

	public void doRegisterMBean(ObjectName parent) {
	}
}
