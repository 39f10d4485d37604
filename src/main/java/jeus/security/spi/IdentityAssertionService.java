package jeus.security.spi;

import java.util.Iterator;

import jeus.security.base.Domain;
import jeus.security.base.Event;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;

/**
 * IdentityAssertionService.
 * A IdentityAssertionService implementation is used to convert certain types of
 * credentials such as assertion token into a as a user token.
 * A IdentityAssertionService implementation can override an existing implementation
 * just by being deployed in the same domain.
 */
public abstract class IdentityAssertionService extends Service {

	/**
	 * Topic for identity assertion failure events.
	 *
	 * @see jeus.security.spi.EventHandlingService
   	 */
	public static final String IDENTITY_FAILED_EVENT_TYPE
			= "security.getidentity.failed";

	/**
	 * Gets the identity for the given IdentityAssertion token.
	 *
	 * @param cred The credential to obtain the principal name
	 * @return The user identity for this credential
	 * @throws ServiceException If a service error occurs during the identity assertion after verifying its validity.
	 * @throws jeus.security.base.SecurityException    If any exception is thrown while getting the identity of credentials.
	 */
	public static Object getIdentity(Object cred)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns null when security is not installed.
		if (!SecurityInstaller.isSecurityInstalled()) return null;

		// getOneOrMoreServices is used here, unlike the zero-or-more lookups in the mapping and
		// verification services.
		Iterator ass =
				Domain.getCurrentDomain().getOneOrMoreServices(IdentityAssertionService.class).iterator();
		jeus.security.base.SecurityException lastSE = null;

		// Services are tried in order, and the first one that returns wins; there is no handles()
		// filter, so every service is asked.
		while (ass.hasNext()) {
			IdentityAssertionService as
					= (IdentityAssertionService) ass.next();
			try {
				// A ServiceException here is not caught; it stops the loop and skips the failure
				// event.
				return as.doIdentity(cred);
			} catch (jeus.security.base.SecurityException se) {
				se.printStackTrace();
				// Only the last failure is kept and rethrown; earlier ones are printed but not
				// chained.
				lastSE = se;
			}
		}

		if (lastSE != null) {
			jeus.security.base.SecurityException se = lastSE;

			// create & send event
			Event ev
					= new Event(se.getMessage(),
							IDENTITY_FAILED_EVENT_TYPE,
							Event.WARNING,
							se,
							AuthenticationService.class.getName());
			// Handlers read the rejected credential under the key "identity".
			ev.put("identity", cred);
			EventHandlingService.handleEvent(ev);

			// The original exception is rethrown after the event, keeping its concrete type.
			throw se;
		}

		// Reached only when the iterator yields no services, since any failure sets lastSE and any
		// success returns.
		throw new ServiceException(
				"Authentication failed: no AuthenticationService instances configured");
	}

	/**
	 * Gets the identity for the given IdentityAssertion token.
	 *
	 * @param cred The credential to obtain the principal name
	 * @return The user identity for this credential
	 * @throws ServiceException If a service error occurs during the identity assertion after verifying its validity.
	 * @throws jeus.security.base.SecurityException    If any exception is thrown while getting the identity of credentials.
	 */
	protected abstract Object doIdentity(Object cred)
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class getType() {
		// Final so every assertion service is found under IdentityAssertionService.class.
		return IdentityAssertionService.class;
	}
}
