package jeus.security.impl.installer;

import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.base.ServiceException;
import jeus.security.impl.atn.ServerAuthenticationService;
import jeus.security.impl.atnrep.XMLAuthenticationRepositoryService;
import jeus.security.impl.azn.ServerAuthorizationService;
import jeus.security.impl.aznrep.XMLAuthorizationRepositoryService;
import jeus.security.impl.login.ServerLoginService;
import jeus.security.impl.network.ServerSocketNetworkService;
import jeus.security.impl.subfactory.PasswordSubjectFactoryService;
import jeus.security.impl.verification.PasswordVerificationService;
import jeus.security.spi.SecurityRuntimeException;

/**
 * Installs the security services of a server (master or slave) VM:
 *
 * <ol>
 * <li><code>ServerSocketNetworkService</code>, on the security port</li>
 * <li><code>ServerLoginService</code>, <code>ServerAuthenticationService</code>,
 * <code>PasswordVerificationService</code>, <code>ServerAuthorizationService</code> in the shared
 * domain</li>
 * <li><code>XMLAuthenticationRepositoryService</code> and <code>XMLAuthorizationRepositoryService</code>
 * in each domain, over the files of the domain's folder in the security configuration directory</li>
 * </ol>
 *
 * Uninstalling is the client installer's: all domains, then the shared domain.
 */
public class JeusServerSecurityInstaller extends JeusClientSecurityInstaller {

	protected void doInstallSecurity(Environment config) throws ServiceException, jeus.security.base.SecurityException {
		Domain.SHARED_DOMAIN.addService(new ServerSocketNetworkService());
		Domain.SHARED_DOMAIN.addService(new CacheManagerService());
		Domain.SHARED_DOMAIN.addService(new PasswordSubjectFactoryService());
		Domain.SHARED_DOMAIN.addService(new ServerLoginService());
		Domain.SHARED_DOMAIN.addService(new ServerAuthenticationService());
		Domain.SHARED_DOMAIN.addService(new PasswordVerificationService());
		Domain.SHARED_DOMAIN.addService(new ServerAuthorizationService());
		// The shared services are all added, then created together, before any domain is added.
		Domain.SHARED_DOMAIN.createAll();

		// A failing domain stops the loop; domains added before it stay installed.
		for (int i = 0; i < config.domains.length; i++) {
			try {
				addDomain(config.domains[i]);
			} catch (SecurityRuntimeException e) {
				// addDomain wraps only ServiceException in SecurityRuntimeException, so unwrapping
				// gives back the checked exception this method declares.
				throw (ServiceException) e.getCause();
			}
		}
	}

	/** Adds a domain with its repositories and creates them. */
	public String addDomain(String domainName) {
		// Failures are wrapped unchecked because this signature declares no checked exception.
		try {
			Domain d = new Domain(domainName);
			d.addService(new XMLAuthenticationRepositoryService());
			d.addService(new XMLAuthorizationRepositoryService());
			Domain.addDomain(d);
			// The repositories read their files here, through doCreate, after the domain is
			// registered.
			d.createAll();
			return domainName;
		} catch (ServiceException e) {
			throw new SecurityRuntimeException(e);
		}
	}

	public void removeDomain(String domainName) {
		try {
			Domain d = Domain.getDomain(domainName);
			// Services are destroyed while still attached, before being cleared and the domain
			// unregistered; the authentication repository stops its manager here.
			d.destroyAll();
			d.clearServices();
			Domain.removeDomain(d);
		} catch (ServiceException e) {
			throw new SecurityRuntimeException(e);
		}
	}
}
