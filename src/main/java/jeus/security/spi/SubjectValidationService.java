package jeus.security.spi;

import java.util.Iterator;

import jeus.security.base.Domain;
import jeus.security.base.SecurityException;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

/**
 * This abstract class is a service provider adapter that checks whether a Subject is still valid
 * (not locked, not expired). Every SubjectValidationService of the current domain must accept it.
 */
public abstract class SubjectValidationService extends Service {

	/**
	 * @throws SecurityException when a service finds the subject invalid
	 */
	public static void checkValidity(Subject subject) throws ServiceException, SecurityException {
		// Without an installation, or with security off, every subject is valid.
		if (!SecurityInstaller.isSecurityInstalled())
			return;

		if (SecurityInstaller.isSecurityOff())
			return;

		// With no services every subject is valid. The first service that throws stops the check,
		// and later services are not asked.
		Iterator it = Domain.getCurrentDomain().getZeroOrMoreServices(SubjectValidationService.class).iterator();
		while (it.hasNext()) {
			((SubjectValidationService) it.next()).doCheckValidity(subject);
		}
	}

	protected abstract void doCheckValidity(Subject subject) throws SecurityException, ServiceException;

	public final Class getType() {
		return SubjectValidationService.class;
	}
}
