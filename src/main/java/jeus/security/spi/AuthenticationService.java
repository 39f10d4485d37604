package jeus.security.spi;

import jeus.security.base.Domain;
import jeus.security.base.Event;
import jeus.security.base.SecurityException;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;

/**
 * This abstract class is a service provider adapter that works on security module's authentication phase.
 *
 */
public abstract class AuthenticationService extends Service {
    /**
     * Identifies the event type that is posted when authentication failed.
     */
    public static final String AUTHENTICATION_FAILED_EVENT_TYPE = "security.authentication.failed";

    /**
     * Authenticate the subject.
     * The Subject is the jeus.security.base.Subject
     *
     * @param subject Subject to authenticate.
     * @return jeus.security.base.Subject authenticated jeus.security.base.Subject or request subjct using this Module.
     * @throws ServiceException    when any error occurs in security module (system internal) while authenticating.
     * @throws SecurityException   when no user exists in authentication repository or otherwise.
     * @throws SecurityException user input pass is not matched with the repository pass.
     */
    public static Subject authenticate(Subject subject) throws ServiceException, SecurityException {
        // Both guards return null, so a null result can also mean security is not installed or
        // switched off, not only a missing subject.
        if (!SecurityInstaller.isSecurityInstalled()) return null;

        if (SecurityInstaller.isSecurityOff()) return null;

        return authenticate(subject, false);
    }

    /**
     * Authentiate the subject.
     * The subject is the jeus.security.base.Subject
     * A failed authentication posts an event before the exception is rethrown.
     *
     * @param subject      jeus.security.base.Subject to authenticate.
     * @param trustedClass is Subject passed in ? or ClassName passed in?
     * @return authenticated jeus.security.base.Subject or request subjct using this module.
     * @throws ServiceException    when any error occurs in security module (system internal) while authenticating.
     * @throws SecurityException   when no user exists in authentication repository or otherwise.
     * @throws SecurityException user input pass is not matched with the repository pass.
     */
    public static Subject authenticate(Subject subject, boolean trustedClass) throws
            ServiceException, SecurityException {

        // This overload does no installed or security-off check and always delegates to the
        // current domain's service.
        AuthenticationService as = (AuthenticationService) Domain.getCurrentDomain().getOneService(AuthenticationService.class);

        try {
            return as.doAuthenticate(subject, trustedClass);
        } catch (SecurityException lastSE) {
            if (lastSE != null) {
                // The failure event is a WARNING that carries the exception and the subject under
                // the key "subject".
                Event ev = new Event(lastSE.getMessage(),
                        AUTHENTICATION_FAILED_EVENT_TYPE,
                        Event.WARNING, lastSE, AuthenticationService.class.getName());
                ev.put("subject", subject);
                EventHandlingService.handleEvent(ev);
                // The original exception is rethrown after the event is posted. A ServiceException
                // from doAuthenticate passes through without an event.
                throw lastSE;
            }
            throw new ServiceException("Authentication failed: no AuthenticationService instances configured");
        }
    }


    /**
     * Autnenticate the subject.
     *
     * @param subject      to authenticate.
     * @param trustedClass is Subject passed in ? or ClassName passed in?
     * @return a authenticated subject or Null if authentication failed.
     * @throws jeus.security.base.ServiceException      when any error occurs in security module (system internal) while authenticating.
     * @throws jeus.security.base.SecurityException when no user exists in authentication repository or otherwise.
     * @throws jeus.security.base.SecurityException user input pass is not matched with the repository pass.
     */
    protected abstract Subject doAuthenticate(Subject subject, boolean trustedClass) throws
            ServiceException, SecurityException;

    /**
     * This is final so every implementation is registered and looked up under
     * AuthenticationService.class.
     */
    @Override
    public final Class getType() {
        return AuthenticationService.class;
    }
}
