/*
 * Builds a Subject from a username and password collected by a JAAS CallbackHandler. doCreate
 * loads and instantiates the handler class named by the environment's jaasCallbackHandler, so it
 * must run before doGetSubject. doGetSubject asks for both values in one handle call, uses the
 * name as the principal and stores the password as a private credential.
 */
package jeus.security.impl.subfactory;

import javax.management.MBeanInfo;
import javax.management.ObjectName;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.Password;
import jeus.security.resource.PrincipalImpl;
import jeus.security.spi.SecurityInstaller;
import jeus.security.spi.SubjectFactoryService;

public class PasswordSubjectFactoryService extends SubjectFactoryService {
	/**
	 * Stays null until doCreate succeeds.
	 */
	private CallbackHandler handler;
	public Object getMBean() {
		return null;}

	protected MBeanInfo getMBeanInfo() {
		return null;}

	protected Subject doGetSubject() throws ServiceException {
		try {
			PasswordCallback pc = new PasswordCallback("Password: ", false);
			NameCallback uc = new NameCallback("Username: ");
			handler.handle(new Callback[]{uc, pc});
			Subject sub = new Subject(new PrincipalImpl(uc.getName()));
			// The String is copied before clearPassword wipes the char array. If the handler left
			// the password unset, this line throws and the failure surfaces as a ServiceException.
			sub.getPrivateCredentials().add(new Password(new String(pc.getPassword())));
			pc.clearPassword();
			return sub;
		} catch (Exception e) {
			throw new ServiceException("Failed to get username/password: exception occured", e);
		}
	}

	protected void doCreate() throws ServiceException, jeus.security.base.SecurityException {
		try {
			handler = (CallbackHandler) Class.forName(SecurityInstaller.getEnvironment().jaasCallbackHandler).newInstance();
		} catch (Exception e) {
			throw new ServiceException("Failed to create PasswordSubjectMakerService: exception occured", e);
		}
	}

	protected void doDestroy() {}

	public void doRegisterMBean(ObjectName parent) {}
}
