/*
 * Checks a subject remotely: an anonymous login provides a sender, then the subject is sent in a
 * network message. No local check is made.
 */
package jeus.security.impl.validation;

import java.io.Serializable;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.NetworkMessage;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SubjectValidationService;

public class ClientSubjectValidationService extends SubjectValidationService {

	public Object getMBean() {
		return null;
	}

	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	/**
	 * The method returns normally unless login or sendMessage throws, so a failed validation can
	 * only show up as an exception.
	 */
	protected void doCheckValidity(Subject subject) throws jeus.security.base.SecurityException, ServiceException {
		// check remote validation.
		boolean authenticated = false;
		try {
			LoginService.loginAnonymousSubject();

			// This flag is set only after login succeeds, so logout is skipped when the login
			// itself failed.
			authenticated = true;
			
			NetworkService.sendMessage(
					new NetworkMessage(
							(byte) 15, 
							LoginService.getCurrentSubject(), 
							new Serializable[] {subject}
						),
					false
			);
		} finally {
			//end login session if authenticated;
			if(authenticated) LoginService.logout();
		}
	}

	protected void doCreate() throws ServiceException, jeus.security.base.SecurityException {}

	protected void doDestroy() {}

	public void doRegisterMBean(ObjectName parent) {}

}
