package jeus.security.base;

import java.io.File;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.management.ObjectName;

import jeus.security.impl.login.JeusSecurityConfiguration;
import jeus.security.resource.CacheInfo;
import jeus.security.spi.AuthenticationRepositoryService;
import jeus.security.spi.AuthenticationService;
import jeus.security.spi.AuthorizationRepositoryService;
import jeus.security.spi.AuthorizationService;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;
import jeus.security.spi.SubjectFactoryService;
import jeus.security.spi.UserCertMappingService;
import jeus.security.util.Constants;
import jeus.security.util.NameAndPathUtil;
import jeus.security.util.OneToManyMap;
import jeus.util.ArrayListStack;
import jeus.util.EnvironmentCall;

/**
 * Represents a security domain ( i.e. security principal domain). Security is used within an Domain context.
 */

public final class Domain
{

    /**
     * System Domain, Global domain
     */
    public static final String SYSTEM_DOMAIN_NAME = "SYSTEM_DOMAIN";

    /**
     * Resolved once in the static block and never changed afterward.
     */
    private static String theDefaultDomainName;

    /**
     * JVM option to alter where default JEUS security configuration files stay.
     */
    public static final String DEFAULT_CONFIGURATION_DIRECTORY_PROPERTY_KEY = "jeus.security.default.configDir";

    /**
     * JVM option to assign name to the DEFAULT APPLICATION DOMAIN of JEUS security.
     */
    public static final String DEFAULT_DOMAIN_NAME_PROPERTY_KEY = "jeus.security.default.domainName";

    /**
     * Default Application Domain, Default domain for application.
     */
    public static final String DEFAULT_APPLICATION_DOMAIN_NAME;

    /**
     * Shared Domain, Common configuration/services which shared between domains.
     */
    public static final String SHARED_DOMAIN_NAME = "SHARED_DOMAIN";

    /**
     * Keep current domains as a per-thread stack.
     */
    private static ThreadLocal currentDomain;

    /**
     * Domain instance Holder.
     */
    private static Map domains;

    /**
     * Used for caching.
     */
    private static ThreadLocal currentDomainObj;

    /**
     * Shared domain for all domains.
     */
    public static final Domain SHARED_DOMAIN;

    /**
     * Security Services within the domain.
     */
    private OneToManyMap services = new OneToManyMap();

    /**
     * Name and description of this domain.
     */
    private String name;
    private String description = "(Description not available)";

    /**
     * Holds the domain MBean object.
     */
    private Object securityDomainMo = null;

    /**
     * Map of CodeSubjects by domain.
     */
    private static Map codeSubjects;

    /**
     * Map of AnonymousSubjects by domain.
     */
    private static Map anonymousSubjects;

    /**
     * Registry of services which can be only one service.
     */
    private Map onlyOneServices = new HashMap();

    /**
     * used when Domain is constructed using these information.
     */
    private JeusSecurityConfiguration loginConfig = null;

    /**
     * to be called by JeusSecurityConfiguration class. when cache configuration loaded, it set cacheInfo to Domain.
     */
    private CacheInfo cacheInfo;

    /**
     * when ssl configuration loaded, it set keyStore & trustStore to Domain.
     */
    private KeyStore keyStore;
    private String keyStorePath;
    private char[] keyStorePass;
    private char[] keyStoreKeyPass;
    private String keyStoreAlias;
    private KeyStore trustStore;
    private String trustStorePath;
    private char[] trustStorePass;

    /**
     * when policy configuration loaded, it set policy to Domain.
     */
    private String policyClassName = Constants.DEFAULT_POLICY_IMPL_CLASSNAME;
    private String userPrincipalClassName = Constants.DEFAULT_PRINCIPAL_IMPL_CLASSNAME;
    private String rolePrincipalClassName = Constants.DEFAULT_ROLE_PRINCIPAL_IMPL_CLASSNAME;

    private boolean enableDigistService;

    private boolean enableClientCertService;

    public JeusSecurityConfiguration getLoginConfig() {
        return loginConfig;
    }

    public void setLoginConfig(JeusSecurityConfiguration loginConfig) {
        this.loginConfig = loginConfig;
    }

    static {
        // initialize default domain name
        String theConfigurationDirectory = System.getProperty(DEFAULT_CONFIGURATION_DIRECTORY_PROPERTY_KEY);
        if (theConfigurationDirectory == null) {
            String jeusConfigHome = EnvironmentCall.getJeusConfigHome();
            if (jeusConfigHome == null) {
                // put in current dir.
                theConfigurationDirectory = "./";
            } else {
                // The per-server security folder is used when no directory is given by the JVM
                // option.
                theConfigurationDirectory = jeusConfigHome + File.separator + EnvironmentCall.getLocalVirutalName()
                        + File.separator + "security";
            }
        }
        theDefaultDomainName = System.getProperty(DEFAULT_DOMAIN_NAME_PROPERTY_KEY);
        if (theDefaultDomainName == null) {
            theDefaultDomainName = "DEFAULT_APPLICATION_DOMAIN";
        }
        File theFile = new File(NameAndPathUtil.getPathWithEndingSeparator(theConfigurationDirectory)
                + theDefaultDomainName);
        // If the named default domain has no folder in the configuration directory, SYSTEM_DOMAIN
        // becomes the default.
        if (!theFile.exists()) {
            theDefaultDomainName = SYSTEM_DOMAIN_NAME;
        }

        DEFAULT_APPLICATION_DOMAIN_NAME = theDefaultDomainName;

        // a child thread starts with only the parent's current domain
        currentDomain = new InheritableThreadLocal() {
            @Override
            protected Object initialValue() {
                return new ArrayListStack();
            }

            @Override
            protected Object childValue(Object parentValue) {
                ArrayListStack s = new ArrayListStack();
                ArrayListStack parentStack = (ArrayListStack) parentValue;
                if (!parentStack.isEmpty()) {
                    s.push(parentStack.peek());
                }
                return s;
            }
        };

        domains = new Hashtable();
        currentDomainObj = new ThreadLocal();
        // Created after the domains table, but never put into it, so getDomain(SHARED_DOMAIN_NAME)
        // does not find it.
        SHARED_DOMAIN = new Domain(SHARED_DOMAIN_NAME);
        codeSubjects = new Hashtable();
        anonymousSubjects = new Hashtable();
    }

    @SuppressWarnings("unchecked")
    public Domain(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public Domain(String name, String description) {
        this(name);
        if (description != null) {
            this.description = description;
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean containsService(Class type) {
        return services.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public void addService(Service s) {
        s.setDomain(this);
        services.put(s.getType(), s);
        // These service types keep a single instance per domain, and a later add replaces the
        // earlier one in onlyOneServices.
        if (s.getType() == LoginService.class || s.getType() == AuthenticationService.class
                || s.getType() == AuthorizationService.class || s.getType() == AuthenticationRepositoryService.class
                || s.getType() == AuthorizationRepositoryService.class || s.getType() == NetworkService.class
                || s.getType() == UserCertMappingService.class || s.getType() == SubjectFactoryService.class) {
            onlyOneServices.put(s.getType(), s);
        }
    }

    public void removeService(Service s) {
        s.setDomain(null);
        services.removeValue(s.getType(), s);
        if (s.getType() == LoginService.class || s.getType() == AuthenticationService.class
                || s.getType() == AuthorizationService.class || s.getType() == AuthenticationRepositoryService.class
                || s.getType() == AuthorizationRepositoryService.class || s.getType() == NetworkService.class
                || s.getType() == UserCertMappingService.class || s.getType() == SubjectFactoryService.class) {
            // This removes the type's single entry no matter which instance is stored there.
            onlyOneServices.remove(s.getType());
        }
    }

    public void createAll() throws ServiceException, SecurityException {
        for (Iterator iter = services.values().iterator(); iter.hasNext();) {
            Service s = (Service) iter.next();
            s.create();
        }
    }

    public void destroyAll() {
        for (Iterator iter = services.values().iterator(); iter.hasNext();) {
            Service s = (Service) iter.next();
            s.destroy();
        }
    }

    public void clearServices() {
        services.clear();
        onlyOneServices.clear();
    }

    /**
     * Returns this domain's services first, then the shared domain's, and creates any that are not
     * created yet.
     */
    public Collection getServices(Class type) throws ServiceException, SecurityException {
        ArrayList services = new ArrayList();
        Collection orgServices = this.services.get(type);
        services.addAll(orgServices);
        // search for shared services
        if (this != Domain.SHARED_DOMAIN) {
            // The SHARED_DOMAIN check stops the recursion.
            services.addAll(Domain.SHARED_DOMAIN.getServices(type));
        }
        if (services.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        // create services if needed
        for (Iterator iter = services.iterator(); iter.hasNext();) {
            Service s = (Service) iter.next();
            if (!s.isCreated()) {
                s.create();
            }
        }
        return services;
    }

    public Service getOneService(Class type) throws ServiceException, SecurityException {
        Service service = (Service) onlyOneServices.get(type);
        if (service == null) {

            // The shared domain returns null instead of throwing, so that the caller below can
            // report the missing service for its own domain name.
            if (name.equals(SHARED_DOMAIN_NAME)) {
                return null;
            }
            // search for shared services
            service = Domain.SHARED_DOMAIN.getOneService(type);
            if (service == null) {
                throw new ServiceException("Error getting Service: no Service of type " + type.getName()
                        + " in domain " + getName() + " was found");
            }
        }
        return service;
    }

    /**
     * Return services of type in domain.
     *
     * @param type kind of service
     * @return service collection of type
     */
    public Collection getOneOrMoreServices(Class type) throws ServiceException, SecurityException {
        Collection services = getServices(type);
        if (services.size() == 0) {
            throw new ServiceException("Error getting Service: no Service of type " + type.getName() + " in domain "
                    + getName() + " was found");
        }
        return services;
    }

    /**
     * Return all services of type in domain.
     *
     * @param type kind of service
     * @return service collection of type. empty collection if no service of type.
     */
    public Collection getZeroOrMoreServices(Class type) throws ServiceException, SecurityException {
        return getServices(type);
    }

    /**
     * Return all services in domain.
     *
     * @return collection of services
     */
    public Collection getServices() {
        return services.values();
    }

    public boolean isEmptyService() {
        return services.isEmpty();
    }

    public static Domain getDomain(String name) throws ServiceException {
        Domain d = (Domain) domains.get(name);
        if (d == null) {
            throw new ServiceException("Error getting domain: the domain named " + name + " does not exist");
        }
        return d;
    }

    public static Collection getDomains() {
        return domains.values();
    }

    @SuppressWarnings("unchecked")
    public static void addDomain(Domain d) throws ServiceException {
        if (d == null) {
            throw new ServiceException("Error adding domain: domain is null");
        }
        // A domain with the same name replaces the old one, and new code and anonymous subjects
        // are made for it.
        domains.put(d.getName(), d);

        // Create CodeSubject and AnonymousSubject for this domain
        codeSubjects.put(d.getName(), new CodeSubject(d.getName()));
        anonymousSubjects.put(d.getName(), new AnonymousSubject(d.getName()));
    }

    public static void removeDomain(Domain d) throws ServiceException {
        if (d == null) {
            throw new ServiceException("Error removing domain: domain is null");
        }
        domains.remove(d.getName());

        // Remove CodeSubject and AnonymousSubject for this domain
        codeSubjects.remove(d.getName());
        anonymousSubjects.remove(d.getName());
    }

    /**
     * remove all domains.
     */
    public static void clearDomains() {
        domains.clear();

        // Clear CodeSubjects and AnonymousSubjects of all domains
        codeSubjects.clear();
        anonymousSubjects.clear();
    }

    public static void setCurrentDomain(String domainName) throws ServiceException {
        setCurrentDomain(getDomain(domainName));
    }

    /**
     * Pushes onto this thread's stack. Each call must be matched by unsetCurrentDomain to bring
     * back the previous domain.
     */
    public static void setCurrentDomain(Domain d) {
        ArrayListStack s = (ArrayListStack) currentDomain.get();
        s.push(d);
        currentDomainObj.set(d);
    }

    /**
     * Returns null only when the stack is empty and security is not installed. Otherwise falls
     * back to the installed default domain.
     */
    public static Domain getCurrentDomain() throws ServiceException {
        // return cached value if possible
        Domain domain = (Domain) currentDomainObj.get();
        if (domain == null) {
            ArrayListStack s = (ArrayListStack) currentDomain.get();
            if (s.empty()) {
                // no current domain without installed security
                if (!SecurityInstaller.isSecurityInstalled()) {
                    return null;
                }
                // The fallback is cached but not pushed, so a later unsetCurrentDomain on an empty
                // stack still throws.
                currentDomainObj.set(Domain.getDomain(SecurityInstaller.getEnvironment().defaultDomainName));
                return (Domain) currentDomainObj.get();
            }
            // if not cached cache
            currentDomainObj.set(s.peek());
            return (Domain) currentDomainObj.get();
        } else {
            // return cache
            return domain;
        }
    }

    /**
     * Throws when nothing was pushed. The cache is reset to the new top so getCurrentDomain stays
     * in step with the stack.
     */
    public static void unsetCurrentDomain() throws ServiceException {
        ArrayListStack s = (ArrayListStack) currentDomain.get();
        if (s.empty()) {
            throw new ServiceException("Error unsetting current domain: current domain not set");
        }

        s.pop();
        // reset cache
        if (s.empty()) {
            currentDomainObj.set(null);
        } else {
            currentDomainObj.set(s.peek());
        }
    }

    /**
     * clear current domains.
     */
    public static void clearCurrentDomains() {
        ArrayListStack s = (ArrayListStack) currentDomain.get();
        s.clear();
        currentDomainObj.set(null);
    }

    public void registerMBean(ObjectName parent) {
    }

    public void unregisterMBean() {
    }

    public String getObjectName() {
        return null;
    }

    /**
     * get Code Subject for current domain.
     * If current domain is null then return codeSubjects for SYSTEM_DOMAIN
     */
    public static CodeSubject getCodeSubject() {
        return getCodeSubject(null);
    }

    /**
     * get Code Subject for domain.
     */
    public static CodeSubject getCodeSubject(String name) {
        // Null or empty means the current thread's cached domain, or SYSTEM_DOMAIN when none is
        // cached.
        if (name == null || name.equals("")) {
            name = getCodeSubjectDomainName();
        }

        CodeSubject codeS = (CodeSubject) codeSubjects.get(name);
        // Created lazily for names never added, so a name that does not exist still gets a code
        // subject.
        if (codeS == null) {
            codeS = new CodeSubject(name);
            codeSubjects.put(name, codeS);
            return codeS;
        } else {
            return codeS;
        }
    }

    /**
     * Return AnonymousSubject of default domain.
     */
    public static Subject getAnonymousSubject() {
        return getAnonymousSubject(null);
	}

	/**
	 * Return AnonymousSubject of a domain.
	 */
	public static Subject getAnonymousSubject(String name) {
		// Null or empty means the default application domain, not the current domain.
		if (name == null || name.equals("")) {
			name = DEFAULT_APPLICATION_DOMAIN_NAME;
		}

		Subject subject = (Subject) anonymousSubjects.get(name);
		if (subject == null) {
			subject = new AnonymousSubject(name);
			anonymousSubjects.put(name, subject);
			return subject;
		}
		return subject;
    }

    /**
     * Return domain-name of current domain.
     * if current domain is null so that domain-name which represent global-scope then return SYSTEM_DOMAIN_NAME.
     *
     * @return domain-name
     */
    private static String getCodeSubjectDomainName() {
        // a. Global or Local
        Domain domain = (Domain) currentDomainObj.get();
        if (domain == null) {
            // a-1) SYSTEM
            return SYSTEM_DOMAIN_NAME;
        }
        // a-2) Local domain
        return domain.getName();
    }

    /**
     * @return Returns the cacheInfo.
     */
    public CacheInfo getCacheInfo() {
        return cacheInfo;
    }

    /**
     * @param cacheInfo The cacheInfo to set.
     */
    public void setCacheInfo(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    /**
     * @return Returns the keyStore.
     */
    public KeyStore getKeyStore() {
        return keyStore;
    }

    /**
     * @param keyStore The keyStore to set.
     */
    public void setKeyStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * @return Returns the keyStorePass.
     */
    public char[] getKeyStorePass() {
        return keyStorePass;
    }

    /**
     * @param keyStorePass The keyStorePass to set.
     */
    public void setKeyStorePass(char[] keyStorePass) {
        this.keyStorePass = keyStorePass;
    }

    /**
     * @return Returns the trustStore.
     */
    public KeyStore getTrustStore() {
        return trustStore;
    }

    /**
     * @param trustStore The trustStore to set.
     */
    public void setTrustStore(KeyStore trustStore) {
        this.trustStore = trustStore;
    }

    /**
     * @return Returns the trustStorePass.
     */
    public char[] getTrustStorePass() {
        return trustStorePass;
    }

    /**
     * @param trustStorePass The trustStorePass to set.
     */
    public void setTrustStorePass(char[] trustStorePass) {
        this.trustStorePass = trustStorePass;
    }

    /**
     * @return Returns the policyClassName.
     */
    public String getPolicyClassName() {
        return policyClassName;
    }

    /**
     * @param policyClassName The policyClassName to set.
     */
    public void setPolicyClassName(String policyClassName) {
        this.policyClassName = policyClassName;
    }

    /**
     * @return Returns the principalClassName.
     */
    public String getUserPrincipalClassName() {
        return userPrincipalClassName;
    }

    /**
     * @param userPrincipalClassName The principalClassName to set.
     */
    public void setUserPrincipalClassName(String userPrincipalClassName) {
        this.userPrincipalClassName = userPrincipalClassName;
    }

    /**
     * @return Returns the rolePrincipalClassName.
     */
    public String getRolePrincipalClassName() {
        return rolePrincipalClassName;
    }

    /**
     * @param rolePrincipalClassName The rolePrincipalClassName to set.
     */
    public void setRolePrincipalClassName(String rolePrincipalClassName) {
        this.rolePrincipalClassName = rolePrincipalClassName;
    }

    /**
     * @return Returns the securityDomainMo.
     */
    public Object getDomainMBean() {
        return securityDomainMo;
    }

    /**
     * @param domainBean The securityDomainMo to set.
     */
    public void setDomainMBean(Object domainBean) {
        securityDomainMo = domainBean;
    }

    /**
     * @return Returns the enableClientCertService.
     */
    public boolean isEnableClientCertService() {
        return enableClientCertService;
    }

    /**
     * @param enableClientCertService The enableClientCertService to set.
     */
    public void setEnableClientCertService(boolean enableClientCertService) {
        this.enableClientCertService = enableClientCertService;
    }

    /**
     * @return Returns the enableDigistService.
     */
    public boolean isEnableDigistService() {
        return enableDigistService;
    }

    /**
     * @param enableDigistService The enableDigistService to set.
     */
    public void setEnableDigistService(boolean enableDigistService) {
        this.enableDigistService = enableDigistService;
    }

    /**
     * @return Returns the keyStorePath.
     */
    public String getKeyStorePath() {
        return keyStorePath;
    }

    /**
     * @param keyStorePath The keyStorePath to set.
     */
    public void setKeyStorePath(String keyStorePath) {
        this.keyStorePath = keyStorePath;
    }

    public char[] getKeyStoreKeyPass() {
        return keyStoreKeyPass;
    }

    public void setKeyStoreKeyPass(char[] keyStoreKeyPass) {
        this.keyStoreKeyPass = keyStoreKeyPass;
    }

    /**
     * @return Returns the trustStorePath.
     */
    public String getTrustStorePath() {
        return trustStorePath;
    }

    /**
     * @param trustStorePath The trustStorePath to set.
     */
    public void setTrustStorePath(String trustStorePath) {
        this.trustStorePath = trustStorePath;
    }

    public String getKeyStoreAlias() {
        return keyStoreAlias;
    }

    public void setKeyStoreAlias(String keyStoreAlias) {
        this.keyStoreAlias = keyStoreAlias;
    }
}
