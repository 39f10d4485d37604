package jeus.security.impl.azn;

import java.security.Permission;
import java.security.Principal;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.base.CodeSubject;
import jeus.security.base.Domain;
import jeus.security.base.Policy;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.AuthorizationRepositoryService;
import jeus.security.spi.AuthorizationService;
import jeus.security.spi.PolicyNotExistsException;
import jeus.security.util.PolicyManager;

/**
 * AuthorizationService of a server VM: grants a permission when the policy of the context in the
 * subject's domain grants it to one of the subject's principals (through a role), or leaves it
 * unchecked. Code subjects pass; a context without a policy is refused.
 */
public class ServerAuthorizationService extends AuthorizationService {

	public Object getMBean() {
		return null;
	}

	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	protected void doAuthorize(String contextId, Permission permission, Subject subject) throws ServiceException, jeus.security.base.SecurityException {
		if (CodeSubject.isCode(subject))
			return;
		if (contextId == null)
			contextId = Policy.DEFAULT_CONTEXT_ID;

		Domain domain = Domain.getCurrentDomain();
		if (subject != null) {
			try {
				domain = Domain.getDomain(subject.getDomainName());
			} catch (ServiceException e) {
				// a subject of an unknown domain is checked in the current one
			}
		}

		Policy policy;
		try {
			policy = AuthorizationRepositoryService.getPolicy(domain, contextId);
		} catch (PolicyNotExistsException e) {
			policy = null;
		}
		Principal[] principals = (subject == null) ? new Principal[0]
				: (Principal[]) subject.getPrincipals().toArray(new Principal[0]);
		if (!PolicyManager.authorize(contextId, policy, permission, principals))
			throw new jeus.security.base.SecurityException("Permission " + permission + " denied to "
					+ (subject == null ? null : subject.getPrincipal()) + " in context " + contextId);
	}

	protected void doCreate() throws ServiceException {
	}

	protected void doDestroy() {
	}

	public void doRegisterMBean(ObjectName parent) {
	}
}
