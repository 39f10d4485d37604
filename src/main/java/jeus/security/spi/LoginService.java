package jeus.security.spi;

import java.security.Permission;
import java.security.Principal;
import java.security.SecurityPermission;

import javax.security.auth.callback.CallbackHandler;

import jeus.security.base.AnonymousSubject;
import jeus.security.base.CodeSubject;
import jeus.security.base.Domain;
import jeus.security.base.SecurityException;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusRuntimeException;

/**
 * This is the parent class of all those implementations that perform the
 * login function. Subclasses of this class represent some specific
 * implementation of login.
 *
 * @see jeus.security.base.Subject
 */
public abstract class LoginService extends Service {

    /**
     * Handler for the JAAS login exchange; this class never reads it, so its use is left to
     * subclasses.
     */
    protected CallbackHandler jaasCallbackHandler;

    /**
     * The current login service instance retrieved from the current thread.
     */
    private static ThreadLocal currentLoginService;

    /**
     * Provides a subject for those codes that run in a domain but have no
     * corresponding Subject. Name of the domain is provided, and the code
     * subject for the domain is obtained and set as the current subject.
     *
     * @param domainName domain name
     * @throws ServiceException ServiceException
     */
    public static void loginCodeSubject(final String domainName) throws ServiceException, SecurityException {
        // If security is not installed, the call does nothing and the thread keeps running without
        // any subject.
        if (!SecurityInstaller.isSecurityInstalled())
            return;
        if (SecurityInstaller.isSecurityOff())
            return;
        Subject csub = Domain.getCodeSubject(domainName);
        loginCodeSubject(csub);
    }

    /**
     * Provides a subject for those codes that run in a domain but have no
     * corresponding Subject. The specified Subject is set as the current
     * subject. A SecurityPermission named "loginCodeSubject" is required when
     * a security manager is installed.
     *
     * @param cSub Subject to be logged in
     * @throws ServiceException ServiceException
     */
    public static void loginCodeSubject(final Subject cSub) throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled())
            return;
        Domain.setCurrentDomain(cSub.getDomainName());
        try {
            // The service of the subject's own domain is looked up and replaces the per-thread
            // cache, so a subject from another domain is not handed to a stale service.
            LoginService ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
            currentLoginService.set(ls);
            // The permission check runs only after the domain is set and the service cached. A
            // denial is a java.lang.SecurityException, not the jeus one, so neither catch block
            // runs, and the domain and cache stay as set.
            if (System.getSecurityManager() != null) {
                System.getSecurityManager().checkPermission(new SecurityPermission("loginCodeSubject"));
            }
            ls.doForceLogin(cSub);
        } catch (ServiceException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        } catch (SecurityException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        }
    }

    /**
     * Provides a subject to those codes that run in a domain but have no
     * corresponding Subject. The code Subject for the default domain is set
     * forcibly by calling loginCodeSubject(Subject) internally. A
     * SecurityPermission named "loginCodeSubject" is required when a security
     * manager is installed.
     *
     * @throws ServiceException ServiceException
     * @throws SecurityException SecurityException
     */
    public static void loginCodeSubject() throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled())
            return;
        if (SecurityInstaller.isSecurityOff())
            return;

        Subject csub = Domain.getCodeSubject(null);
        loginCodeSubject(csub);
    }

    /**
     * Provides an anonymous subject for those codes that run in a domain but
     * have no corresponding Subject. Name of the domain is provided, and the
     * anonymous subject for the domain is obtained and set as the current
     * subject.
     *
     * @param domainName
     *            domain name
     * @throws ServiceException
     *             ServiceException
     */
    public static void loginAnonymousSubject(final String domainName) throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled())
            return;
        if (SecurityInstaller.isSecurityOff())
            return;

        Subject csub = Domain.getAnonymousSubject(domainName);
        loginAnonymousSubject(csub);
    }

    /**
     * Provides an anonymous subject for those codes that run in a domain but
     * have no corresponding Subject. The specified Subject is set as the
     * subject of the current thread.
     *
     * @param anonymousSub
     *            anonymous subject to be logged in
     * @throws ServiceException
     *             ServiceException
     */
    public static void loginAnonymousSubject(final Subject anonymousSub) throws ServiceException, SecurityException {
        // Unlike loginCodeSubject(Subject), this does not check isSecurityInstalled and asks for
        // no permission. Callers that pass a subject directly must make sure security is installed
        // first.
        Domain.setCurrentDomain(anonymousSub.getDomainName());
        try {
            LoginService ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
            currentLoginService.set(ls);
            ls.doForceLogin(anonymousSub);
        } catch (ServiceException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        } catch (SecurityException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        }
    }

    /**
     * Provides an anonymous Subject to those codes that run in a domain but
     * have no corresponding Subject. The anonymous Subject for the default
     * domain is set forcibly by calling loginAnonymousSubject(Subject)
     * internally.
     *
     * @throws ServiceException ServiceException
     * @throws SecurityException SecurityException
     */
    public static void loginAnonymousSubject() throws ServiceException, SecurityException {
        if (!SecurityInstaller.isSecurityInstalled())
            return;
        if (SecurityInstaller.isSecurityOff())
            return;

        Subject csub = Domain.getAnonymousSubject(null);
        loginAnonymousSubject(csub);
    }

    @Override
    public final Class getType() {
        return LoginService.class;
    }

    /**
     * JAAS-like interface to expose internal function.
     * Returns the principal of the Subject associated with
     * the current execution thread.
     *
     * @return The current logged-in Principal
     * @throws ServiceException ServiceException
     */
    public static Principal getCurrentPrincipal() throws ServiceException, SecurityException {
        return getCurrentSubject().getPrincipal();
    }

    /**
     * Returns the appropriate Subject for the current execution thread. If
     * there is none, the anonymous Subject is returned.
     *
     * @return The current logged-in Subject
     * @throws ServiceException ServiceException
     */
    public static Subject getCurrentSubject() throws ServiceException, SecurityException {

        // Security being off wins over not being installed. It returns the shared anonymous
        // subject from getAnonymousSubject, which can be null on older JDKs, rather than the
        // domain one.
        if (SecurityInstaller.isSecurityOff())
            return getAnonymousSubject();

        if (!SecurityInstaller.isSecurityInstalled())
            return Domain.getAnonymousSubject();

        LoginService ls = (LoginService) currentLoginService.get();
        if (ls == null) {
            ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
            currentLoginService.set(ls);
        }

        Subject cur = ls.doGetCurrentSubject();
        // A null from the implementation never reaches the caller; the domain's anonymous subject
        // is returned in its place.
        if (cur == null)
            return Domain.getAnonymousSubject();

        return cur;
    }

    /**
     * Returns the latest user Subject of the execution thread. If there is
     * none, the anonymous Subject is returned.
     *
     * @return The latest user Subject
     * @throws ServiceException ServiceException
     */
    public static Subject getLatestUserSubject() throws ServiceException, SecurityException {
        // This method does not check isSecurityOff, so with security off it still asks the login
        // service.
        if (!SecurityInstaller.isSecurityInstalled())
            return Domain.getAnonymousSubject();

        LoginService ls = (LoginService) currentLoginService.get();
        if(ls == null){
            ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
            currentLoginService.set(ls);
        }
        Subject cur = ls.doGetLatestUserSubject();
        if(cur == null)
            return Domain.getAnonymousSubject();

        return cur;
    }

    public abstract Subject doGetCurrentSubject() throws ServiceException;

    public abstract Subject doGetLatestUserSubject() throws ServiceException;

    /**
     * Performs a login into the current domain, or into the default domain if
     * there is no current domain.
     *
     * @throws ServiceException ServiceException
     */
    public static void login() throws ServiceException, SecurityException {
        if (SecurityInstaller.isSecurityOff())
            return;
        login((String) null);
    }

    /**
     * Performs a login with a specified domain name. The method accepts the
     * domain to be logged in as its parameter. If the name of the domain is
     * null, it tries to log into the current domain. If the current domain is
     * also not available, login would be performed over the default domain.
     *
     * @param domainName domain name
     * @throws ServiceException ServiceException
     */
    public static void login(String domainName) throws ServiceException, SecurityException {

        if (SecurityInstaller.isSecurityOff())
            return;

        if (!SecurityInstaller.isSecurityInstalled())
            return;

        // With a null name, the current domain is pushed again so that one unset balances it. If
        // there is no current domain, the getter throws and the default domain is used instead.
        if (domainName == null) {
            try {
                Domain.setCurrentDomain(Domain.getCurrentDomain());
            } catch (Exception e) {
                Domain.setCurrentDomain(SecurityInstaller.getEnvironment().defaultDomainName);
            }
        } else {
            Domain.setCurrentDomain(domainName);
        }

        try {
            LoginService ls = (LoginService) currentLoginService.get();
            if (ls == null) {
                ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
                currentLoginService.set(ls);
            }
            ls.doLogin();
        } catch (ServiceException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        } catch (SecurityException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        }

    }

    /**
     * Performs an implementation-specific login sequence.
     *
     * @throws ServiceException ServiceException
     */
    protected abstract void doLogin() throws ServiceException, SecurityException;

    /**
     * Performs a login using a specified subject. Equivalent to
     * login(subject, false).
     *
     * @param subject subject to be logged in
     * @throws ServiceException ServiceException
     */
    public static void login(final Subject subject) throws ServiceException, SecurityException {
        if (SecurityInstaller.isSecurityOff())
            return;
        login(subject, false);
    }

    /**
     * Performs a login with a specified subject and a flag telling whether
     * the subject is trusted. A SecurityPermission named "runTrustedLogin" is
     * required for a trusted login, and one named "loginCodeSubject" for a
     * code subject, when a security manager is installed.
     *
     * @param subject subject to be logged in
     * @param trusted whether the subject is trusted
     */
    public static void login(final Subject subject, final boolean trusted) throws ServiceException, SecurityException {
        if (SecurityInstaller.isSecurityOff())
            return;

        if (!SecurityInstaller.isSecurityInstalled())
            return;

        // The null check runs after the security switches, so a null subject passes silently when
        // security is off or not installed.
        if (subject == null)
            throw new ServiceException("Login failed since Subject is null");

        // A trusted login needs runTrustedLogin only when a security manager is present. With no
        // manager, any caller may set trusted to true.
        if (trusted && System.getSecurityManager() != null)
            System.getSecurityManager().checkPermission(new SecurityPermission("runTrustedLogin"));


        Domain.setCurrentDomain(subject.getDomainName());

        try {
            // Unlike the other entry points, this always looks up the service of the subject's own
            // domain and replaces the per-thread cache. That way a subject from another domain is
            // not handed to a stale service.
            Service s = Domain.getCurrentDomain().getOneService(LoginService.class);
            LoginService ls = (LoginService) s;
            currentLoginService.set(ls);

            // Anonymous and code subjects skip doLogin's checks and are forced in. Only code
            // subjects need the loginCodeSubject permission.
            if (AnonymousSubject.isAnonymous(subject))
                ls.doForceLogin(subject);
            else if (CodeSubject.isCode(subject)) {
                if (System.getSecurityManager() != null) {
                    System.getSecurityManager().checkPermission(new SecurityPermission("loginCodeSubject"));
                }
                ls.doForceLogin(subject);
            } else
                ls.doLogin(subject, trusted);
        } catch (ServiceException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        } catch (SecurityException se) {
            Domain.unsetCurrentDomain();
            currentLoginService.set(null);
            throw se;
        }

    }

    /**
     * Performs login sequences using the specified subject. If the specified
     * Subject is invalid, an exception is thrown.
     *
     * @param subject Subject
     * @param trusted trusted
     * @throws ServiceException ServiceException
     */
    protected abstract void doLogin(Subject subject, boolean trusted) throws ServiceException, SecurityException;

    /**
     * Performs login sequences using the specified subject in the domain
     * identified by the given identifier.
     *
     * @param subject a subject to be logged in
     * @param trusted the subject is trusted
     * @param domainIdentifier identifier of the target domain
     * @throws ServiceException ServiceException
     * @throws SecurityException SecurityException
     */
    protected abstract void doLogin(Subject subject, boolean trusted, String domainIdentifier) throws ServiceException, SecurityException;

    protected abstract void doForceLogin(Subject subject) throws ServiceException;

    /**
     * Logs out the current Subject and returns it. The anonymous Subject is
     * returned when security is off or not installed.
     *
     * @return the logged out Subject
     * @throws ServiceException ServiceException
     */
    public static Subject logout() throws ServiceException, SecurityException {
        if (SecurityInstaller.isSecurityOff())
            return getAnonymousSubject();

        if (!SecurityInstaller.isSecurityInstalled())
            return getAnonymousSubject();

        try {
            LoginService ls = (LoginService) currentLoginService.get();
            if (ls == null) {
                ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
                currentLoginService.set(ls);
            }
            Subject sub = ls.doLogout();
            // The domain is unset only when a subject was really logged out, so a logout with
            // nothing on the stack does not pop a domain.
            if (sub != null)
                Domain.unsetCurrentDomain();
            return sub;
        } finally {
            // The cache is always dropped, even on failure, so the next call on this thread looks
            // up the service again.
            currentLoginService.set(null);
        }
    }

    /**
     * Performs logout of all the Subject logged into a thread. All the Subject
     * that were stacked for the current execution flow are cleared.
     *
     * @throws ServiceException ServiceException
     */
    public static void clearSubjectStack() throws ServiceException, SecurityException {
        try {
            LoginService ls = (LoginService) currentLoginService.get();
            if (ls == null) {
                ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
                currentLoginService.set(ls);
            }
            ls.doClearSubjectStack();
        } finally {
            // The cached service is dropped after clearing, whether or not the clear succeeded.
            currentLoginService.set(null);
        }
    }

    /**
     * Returns null when isUpperJDK4 is false. Callers such as getCurrentSubject and logout then
     * pass that null on.
     */
    public static Subject getAnonymousSubject() {
        if(JeusBootstrapPropertyValues.isUpperJDK4())
            return AnonymousSubject.DEFAULT_APPLICATION_DOMAIN_ANONYMOUSSUBJECT;
        else
            return null;
    }

    protected abstract Subject doLogout() throws ServiceException;

    protected abstract void doClearSubjectStack() throws ServiceException;


    /**
     * Checks the specified Permission for the current Subject. A null
     * context id is treated as "default". The check is skipped when the
     * current Subject is a code subject.
     *
     * @param contextID contextID
     * @param permission permission
     * @throws ServiceException ServiceException
     * @throws SecurityException SecurityException
     */
    public static void checkPermission(String contextID, final Permission permission) throws ServiceException,
            SecurityException {
        if (SecurityInstaller.isSecurityOff())
            return;

        if (!SecurityInstaller.isSecurityInstalled())
            return;

        // A null context id is treated the same as the explicit "default" used by the one-argument
        // overload.
        if (contextID == null)
            contextID = "default";

        LoginService ls = (LoginService) currentLoginService.get();
        if (ls == null) {
            ls = (LoginService) Domain.getCurrentDomain().getOneService(LoginService.class);
            currentLoginService.set(ls);
        }
        Subject subject = ls.doGetCurrentSubject();
        // A thread with no subject is checked as the domain's anonymous subject. A code subject
        // skips the check entirely. Either way, the subject found is not passed to
        // doCheckPermission; the implementation is left to find the current subject itself.
        if (subject == null)
            subject = Domain.getAnonymousSubject();
        // Exceptionally when the calling code has a code
        // subject, check is not done.
        else if (CodeSubject.isCode(subject))
            return;

        ls.doCheckPermission(contextID, permission);
    }

    /**
     * Checks the specified Permission for the current Subject in the
     * "default" context.
     *
     * @param permission The permission to be checked
     * @throws ServiceException no valid subject
     * @throws SecurityException SecurityException
     */
    public static void checkPermission(final Permission permission) throws ServiceException, SecurityException {
        checkPermission("default", permission);
    }

    protected abstract void doCheckPermission(final String contextID, final Permission permission)
            throws ServiceException, SecurityException;

    /**
     * Performs the function of {@link Subject#serialize()}
     * 
     * @return serialized value of the Subject
     * @throws SecurityException
     *             SecurityException
     * @throws jeus.security.base.ServiceException
     *             ServiceException
     */
    public static byte[] getCurrentSubjectSerialized() throws SecurityException,
            jeus.security.base.ServiceException {
        Subject subject = getCurrentSubject();
        return subject.serialize();
    }

    /**
     * Throws an exception if current subject is not a code subject.
     *
     * @see CodeSubject
     */
    public static void checkCodeSubject() {
        if (!isCodeSubject()) {
            throw new SecurityRuntimeException("Current subject is not code subject");
        }
    }

    /**
     * Returns whether current subject is a code subject.
     *
     * @return whether current subject is a code subject
     * @see CodeSubject
     */
    public static boolean isCodeSubject() {
        // With security off, every caller is treated as a code subject, so checkCodeSubject never
        // throws.
        if (SecurityInstaller.isSecurityOff())
            return true;

        // Failures are rethrown unchecked, so callers see no checked exceptions. A
        // JeusRuntimeException is rethrown as is, not wrapped a second time.
        try {
            return CodeSubject.isCode(getCurrentSubject());
        } catch (JeusRuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new JeusRuntimeException(e);
        }
    }

    static {
        // The value is inheritable, so a thread started after a login service was cached begins
        // with the same service. Cleanup in a parent thread does not reach children that already
        // exist.
        currentLoginService = new InheritableThreadLocal();
    }
}
