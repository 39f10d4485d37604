/*
 * Installs the client security services into the shared domain and into one Domain per configured
 * domain name, creates them, and tears them down again on uninstall. installSecurityClient picks
 * services from the Environment flags: a socket network service when security management or local
 * authentication is required, and either a login service with authentication and subject
 * validation or a login service without authentication. Each configured domain may also get one
 * service loaded by class name from the matching index of clientSubjectFactoryServiceClassnames.
 * Every service is added before any createAll runs, and the shared domain is created before the
 * named domains.
 */
package jeus.security.impl.installer;

import java.util.Iterator;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.impl.atn.ClientAuthenticationService;
import jeus.security.impl.atnrep.ClientAuthenticationRepositoryService;
import jeus.security.impl.azn.ClientAuthorizationService;
import jeus.security.impl.aznrep.ClientAuthorizationRepositoryService;
import jeus.security.impl.login.ClientLoginService;
import jeus.security.impl.login.NoAuthClientLoginService;
import jeus.security.impl.network.ClientSocketNetworkService;
import jeus.security.impl.subfactory.PasswordSubjectFactoryService;
import jeus.security.impl.validation.ClientSubjectValidationService;
import jeus.security.spi.SecurityInstaller;

/**
 * As the name "ClientSecurityInstaller" suggests, this class is responsible for
 * installing and uninstalling all security services essential for the security
 * system to run properly.
 * <p>
 * In other words, <code>JeusClientSecurityInstaller</code> handles security
 * service installation/uninstallation requests automatically done by JEUS when
 * necessary.
 *
 * generally, this class uses following <code>jeus.security.base.Service</code>
 * classes for client
 *
 * <ol>
 * <li><code>ClientSocketNetworkService</code></li>
 * <li><code>ClientLoginService</code></li>
 * <li><code>CacheManagerService</code></li>
 * <li><code>ClientAuthenticationRepositoryService</code></li>
 * <li><code>ClientAuthenticationService</code></li>
 * <li><code>ClientAuthorizationRepositoryService</code></li>
 * <li><code>ClientAuthorizationService</code></li>
 * <li><code>ClientSubjectValidationService</code></li>
 * </ol>
 *
 */
public class JeusClientSecurityInstaller extends SecurityInstaller {

    /**
     * Create a new <code>JeusClientSecurityInstaller</code> instance.
     */
    public JeusClientSecurityInstaller() {
    }

    @Override
    public Object getMBean() {
	return null;
    }

    @Override
    protected MBeanInfo getMBeanInfo() {
	return null;
    }

    @Override
    protected synchronized void doCreate() throws ServiceException, jeus.security.base.SecurityException {
    }

    @Override
    public synchronized void doDestroy() {
    }

    @Override
    protected void doInstallSecurity(Environment config) throws ServiceException, jeus.security.base.SecurityException {
	installSecurityClient(config);
    }

    protected void installSecurityClient(Environment config) throws ServiceException, jeus.security.base.SecurityException {

	// /////////////////////////////////////////////////////////////////////
	// 0. Network Service
	// /////////////////////////////////////////////////////////////////////
	if (config.requiresSecurityManagement || config.requiresLocalAuthentication) {
	    // With neither flag set, no network service is added, but the authorization services below
	    // are still installed.
	    ClientSocketNetworkService csns = new ClientSocketNetworkService();
	    Domain.SHARED_DOMAIN.addService(csns);
	}

	// 0. cache manager
	Domain.SHARED_DOMAIN.addService(new CacheManagerService());

	// /////////////////////////////////////////////////////////////////////
	// 1. SharedDomain Setup
	// /////////////////////////////////////////////////////////////////////

        Domain.SHARED_DOMAIN.addService(new PasswordSubjectFactoryService());

	if (config.requiresLocalAuthentication) {
	    // with local authentication, ClientLoginService is used together with
	    // ClientAuthenticationService and ClientSubjectValidationService
	    Domain.SHARED_DOMAIN.addService(new ClientLoginService());
	    Domain.SHARED_DOMAIN.addService(new ClientAuthenticationService());
	    Domain.SHARED_DOMAIN.addService(new ClientSubjectValidationService());
	} else {
	    // otherwise NoAuthClientLoginService is used
	    Domain.SHARED_DOMAIN.addService(new NoAuthClientLoginService());
	}

	// Added whatever requiresLocalAuthentication says.
	Domain.SHARED_DOMAIN.addService(new ClientAuthenticationRepositoryService());

	Domain.SHARED_DOMAIN.addService(new ClientAuthorizationService());
	Domain.SHARED_DOMAIN.addService(new ClientAuthorizationRepositoryService());

	// /////////////////////////////////////////////////////////////////////
	// 2. Domain Setup
	// /////////////////////////////////////////////////////////////////////
	for (int i = 0; i < config.domains.length; i++) {
	    // Domains are matched to factory class names by array index, so with three domains and a
	    // one-element name array only the first domain gets the extra service.
	    Domain d = new Domain(config.domains[i]);

	    if ((config.clientSubjectFactoryServiceClassnames != null)
		    && (config.clientSubjectFactoryServiceClassnames.length > i)
		    && (config.clientSubjectFactoryServiceClassnames[i] != null)) {
		String csms = config.clientSubjectFactoryServiceClassnames[i];

		if (csms != null) {
		    Service s;

		    try {
			// The class needs a public no-argument constructor and must be a Service; any failure,
			// including a failed cast, aborts installation with a ServiceException and leaves the
			// services already added in place.
			s = (Service) Class.forName(csms).newInstance();
		    } catch (Exception e) {
			throw new ServiceException(
					"Failed to install security system: error while loading a ClientSubjectMakerService",
					e);
		    }

		    d.addService(s);
		}
	    }

	    // The domain is registered only after its optional service has been added.
	    Domain.addDomain(d);
	}

	// /////////////////////////////////////////////////////////////////////
	// 3. Startup phase
	// /////////////////////////////////////////////////////////////////////
	// SharedDomain createAll
	Domain.SHARED_DOMAIN.createAll();

	// each domain createAll
	for (int i = 0; i < config.domains.length; i++) {
	    // Each domain is fetched back by name from the registry filled in step 2 and is created
	    // after the shared domain.
	    Domain d = Domain.getDomain(config.domains[i]);

	    d.createAll();
	}
    }

    @Override
    public synchronized void doUninstallSecurity() {
	uninstallSecurityClient();
    }

    @Override
    public String addDomain(String domainname) {
	// Does nothing and returns null; domains are set up only from the Environment at install time.
	return null;
    }

    @Override
    public void removeDomain(String domainname) {
    }

    protected void uninstallSecurityClient() {
	// Current-domain associations are cleared before the domains themselves are destroyed.
	Domain.clearCurrentDomains();

	Iterator domains = Domain.getDomains().iterator();

	while (domains.hasNext()) {
	    // A failure in one domain is swallowed, so the loop moves on to the remaining domains and
	    // the shared domain is still torn down.
	    try {
		Domain d = (Domain) domains.next();
		d.destroyAll();
		d.clearServices();
	    } catch (Exception e) {
	    }
	}

	Domain.clearDomains();

	// The shared domain is destroyed last, after every named domain, which reverses the install
	// order.
	Domain.SHARED_DOMAIN.destroyAll();
	Domain.SHARED_DOMAIN.clearServices();
    }

    @Override
    public void doRegisterMBean(ObjectName parent) {
    }
}
