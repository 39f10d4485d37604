package jeus.security.spi;

import jeus.security.base.Domain;
import jeus.security.base.SecurityException;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

/**
 * This abstract class is a service provider adapter that makes the Subject a login without an
 * explicit Subject uses (for example from a prompt or from properties).
 */
public abstract class SubjectFactoryService extends Service {

	/**
	 * Makes a Subject with the SubjectFactoryService of the current domain.
	 *
	 * @return the Subject made, or null when security is not installed
	 */
	public static Subject getSubject() throws ServiceException, SecurityException {
		// Only a missing installation gives null. Unlike the checks, a subject is made even while
		// security is off.
		if (!SecurityInstaller.isSecurityInstalled())
			return null;

		// The single SubjectFactoryService of the current domain is found by the type that getType
		// returns.
		SubjectFactoryService sfs = (SubjectFactoryService) Domain.getCurrentDomain().getOneService(SubjectFactoryService.class);
		return sfs.doGetSubject();
	}

	protected abstract Subject doGetSubject() throws ServiceException;

	/**
	 * This is final, so every subclass registers under this type, which the static lookup asks
	 * for.
	 */
	public final Class getType() {
		return SubjectFactoryService.class;
	}
}
