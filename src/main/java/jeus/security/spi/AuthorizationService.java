package jeus.security.spi;

import java.security.Permission;

import jeus.security.base.Domain;
import jeus.security.base.Event;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

/**
 * AuthorizationService specification.
 * An AuthorizationService implementation can override an existing implementation
 * just by being deployed in the same domain.
 */
public abstract class AuthorizationService extends Service {
	/**
	 * Topic for authorization failure events.
	 *
	 * @see jeus.security.spi.EventHandlingService
 	 */
	public static final String AUTHORIZATION_FAILED_EVENT_TYPE = "security.authorization.failed";

	/**
	 * This method checks whether the passed <code>Subject</code> has the
	 * appropriate <code>Permission</code> rights relative to the passed
	 * context ID. In the case of JEUS server, the context ID usually
	 * points to the thread of execution (or application) in which the service
	 * runs. If the targeted resource is allowed by permission, the
	 * access is granted, otherwise it is denied. This authorization
	 * check depends on what is in the <code>Policy</code> repository,
	 * and how the underlying service is configured to work.
	 *
	 * @param contextId The context ID against which the <code>Subject</code> is
	 *            checked. This is a target resource name.
	 * @param permission The <code>Permission</code> object containing the
	 *            the target resource and the action list allowed to be taken.
	 * @param subject The <code>Subject</code> to be checked.
	 * @throws jeus.security.base.AccessControlException If the
	 *             permission is denied.
	 * @throws jeus.security.base.SecurityException If an exception occurs during validation.
	 * @throws ServiceException If authorization service error occurs
	 *             while authenticating subject.
	 */
	public static void authorize(String contextId,
			Permission permission,
			Subject subject)
			throws ServiceException, jeus.security.base.SecurityException {
		// Resolves exactly one service; unlike the other lookups here there is no
		// SecurityInstaller check, so this call runs even when security is not installed.
		AuthorizationService as
				= (AuthorizationService)
				Domain.getCurrentDomain().getOneService(AuthorizationService.class);

		// Holds the failure so the event can be published before the exception is rethrown.
		jeus.security.base.SecurityException lastSE = null;

		try {
			// Only SecurityException is caught; a ServiceException from the implementation
			// propagates at once and no failure event is published.
			as.doAuthorize(contextId, permission, subject);
		} catch (jeus.security.base.SecurityException se) {
			lastSE = se;
		}

		// Null here means doAuthorize returned normally, which grants access.
		if (lastSE != null) {
			jeus.security.base.SecurityException se = lastSE;

			// create & send event
			Event ev
					= new Event(se.getMessage(),
							AUTHORIZATION_FAILED_EVENT_TYPE,
							Event.WARNING,
							se,
							AuthorizationService.class.getName());
			// Handlers read the failure context under "contextid", "permission" and "subject".
			ev.put("contextid", contextId);
			ev.put("permission", permission);
			ev.put("subject", subject);
			// handleEvent swallows handler errors, so the denial below is always thrown even if
			// event handling fails.
			EventHandlingService.handleEvent(ev);

			// Rethrows the original exception object, so callers still see its concrete type, such
			// as AccessControlException.
			throw se;
		}
	}

	/**
	 * This method checks whether the passed <code>Subject</code> has the
	 * appropriate <code>Permission</code> rights relative to the passed
	 * context ID. In the case of JEUS Server, the context ID usually;
	 * points to the thread of execution (or application) in which the service
	 * runs. If the targeted resource is allowed by permission, the access is
	 * granted, otherwise it is denied. This authorization check depends on
	 * what is in the <code>Policy</code> repository, and how the underlying
	 * service is configured to work.
	 *
	 * @param contextId The context ID against which the <code>SubJect</code> is
	 *            checked. This is a target resource name.
	 * @param permission The <code>Permission</code> object containing the
	 *            target resource and the action list allowed to be taken.
	 * @param user The <code>SubJect</code> to be checked.
	 * @throws jeus.security.base.AccessControlException If the
	 *             permission is denied.
	 * @throws jeus.security.base.SecurityException If an exception occurs during validation.
	 * @throws ServiceException If authorization service error occurs while authenticating subject.
	 */
	protected abstract void doAuthorize(String contextId,
			Permission permission,
			Subject user)
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class getType() {
		// Final so every implementation registers under this type, which authorize depends on when
		// it casts the single service.
		return AuthorizationService.class;
	}
}
