package jeus.security.spi;

import java.util.Iterator;

import jeus.security.base.Domain;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;

/**
 * Security SPI class CredentialMappingService.
 * A CredentialMappingService is used to map from a Credential
 * to an AuthenticationService specific name for a user.  It is the
 * responsibility of every provider to implement this interface and
 * place it into the runtime space of a Domain for the security service
 * to work properly.  Meaning, any security service must first use this
 * service to get the name which it will use for the subject and then
 * must use it to perform a lookup in its repository for Subject
 * corresponding to the name.
 * A CredentialMappingService implementation can override an existing implementation
 * just by being deployed in the same domain.
 */
public abstract class CredentialMappingService extends Service {
	/**
	 * <p>Maps the passed <code>Credential</code> to a <code>Subject</code>
	 * name.
	 *
	 * @param credential The <code>Credential</code> mapping to a name.
	 * @return The name, null if security is not installed.
	 * @throws ServiceException If no service can map the credential to a name.
	 * @throws jeus.security.base.SecurityException If an exception occurs while getting the name.
	 */
	public static String getSubjectName(Object credential)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns null when security is not installed; otherwise it returns a name or throws.
		if (!SecurityInstaller.isSecurityInstalled()) return null;

		// Zero services is allowed here; with none registered the loop is skipped and the
		// ServiceException below is thrown.
		Iterator mappers
				= Domain.getCurrentDomain().getZeroOrMoreServices(CredentialMappingService.class).iterator();
		while (mappers.hasNext()) {
			CredentialMappingService cms = (CredentialMappingService) mappers.next();
			// Services that do not claim the credential are skipped, and the first claiming
			// service that succeeds wins, so registration order decides between overlapping
			// mappers.
			if (cms.handles(credential)) {
				try {
					// Failures from one mapper are discarded so the next claiming mapper can try;
					// the cause is lost and publishes no event.
					return cms.doGetSubjectName(credential);
				} catch (ServiceException se) {
				} catch (jeus.security.base.SecurityException se) {
				}
			}
		}

		// Reached when no service claims the credential or every claiming service failed.
		throw new ServiceException("Failed getting the Principal name of a user for the passed credential");
	}


	/**
	 * <p> Finds the name of the user described by the passed
	 * <code>Credential</code>.
	 *
	 * @param credential The credential object from which the subject
	 *         name should be gathered.
	 * @return The <code>Subject</code> name.
	 * @throws ServiceException If<code>Credential</code> mapping service error
	 *             is occurred.
	 * @throws jeus.security.base.SecurityException If any exception is thrown while getting the name.
	 */
	protected abstract String doGetSubjectName(Object credential)
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * Returns <code>true</code> if this <code>CredentialMappingService</code>
	 * handles the passed credential.
	 *
	 * @param credential The credential objects
	 * @return If this <code>CredentialMappingService</code> should be used to
	 *         map the passed credential.
	 */
	protected abstract boolean handles(Object credential);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class getType() {
		// Final so every mapper is found under CredentialMappingService.class by getSubjectName.
		return CredentialMappingService.class;
	}
}
