package jeus.security.spi;

import java.util.Set;

import jeus.security.base.Domain;
import jeus.security.base.Event;
import jeus.security.base.Policy;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.resource.ResourcePermission;

/**
 * An interface for the AuthorizationService specification. An
 * AuthorizationService implementation uses such interfaced one and this interface should be implemented for each
 * storage.
 */
public abstract class AuthorizationRepositoryService extends Service {
	/**
	 * Topic for policy added events.
	 *
	 * @see jeus.security.spi.EventHandlingService
	 */
	public static final String POLICY_ADDED_EVENT_TYPE
			= "security.authorization.repository.policy.added";

	/**
	 * Topic for policy removed events.
	 *
	 * @see jeus.security.spi.EventHandlingService
	 */
	public static final String POLICY_REMOVED_EVENT_TYPE
			= "security.authorization.repository.policy.removed";

	/**
	 * Topic for policy completely removed events.
	 *
	 * @see jeus.security.spi.EventHandlingService
	 */
	public static final String POLICY_REMOVED_COMPLETE_EVENT_TYPE
			= "security.authorization.repository.policy.removed.complete";

	/**
	 * Topic for policy saved events.
	 *
	 * @see jeus.security.spi.EventHandlingService
	 */
	public static final String POLICY_SAVED_EVENT_TYPE
			= "security.authorization.repository.policy.saved";

	/**
	 * Permission for adding policys.
	 */
	public static final ResourcePermission ADD_POLICY_PERMISSION
			= new ResourcePermission(AuthorizationRepositoryService.class.getName(), "addPolicy");

	/**
	 * Permission for removing policys.
	 */
	public static final ResourcePermission REMOVE_POLICY_PERMISSION
			= new ResourcePermission(AuthorizationRepositoryService.class.getName(), "removePolicy");

	/**
	 * Permission for getting the policy of context ID.
	 */
	public static final ResourcePermission GET_POLICY_PERMISSION
			= new ResourcePermission(AuthorizationRepositoryService.class.getName(), "getPolicy");

	/**
	 * Returns the <code>Policy</code> implementation for the passed context ID.
	 *
	 * @param contextId The context ID for which the policy should be returned.
	 * @return The <code>Policy</code> implementation
	 * @throws PolicyNotExistsException If there is no Policy implementation for
	 * the passed context ID.
	 * @throws jeus.security.base.SecurityException If the policy cannot be read.
	 * @throws ServiceException If no <code>AuthorizationRepositoryService</code>
	 *             implementation can be found.
	 */
	public static Policy getPolicy(String contextId)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Resolves the domain at call time, so the policy comes from whichever domain is current
		// on the calling thread rather than one fixed when the class loaded.
		return getPolicy(Domain.getCurrentDomain(), contextId);
	}

	/**
	 * Returns the <code>Policy</code> implementation for the passed context ID and domain.
	 *
	 * @param domain The domain object in which the AuthorizationRepositoryService object exists.
	 * @param contextId The context ID for which the policy should be returned.
	 * @return The <code>Policy</code> implementation.
	 * @throws PolicyNotExistsException If there is no Policy implementation for
	 *             the passed context ID.
	 * @throws jeus.security.base.SecurityException If the polcy cannot be read.
	 * @throws ServiceException If no <code>AuthorizationRepositoryService</code>
	 *             implementation can be found.
	 */
	public static Policy getPolicy(Domain domain, String contextId)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// When security is not installed this returns null instead of throwing
		// PolicyNotExistsException, so callers must treat null as "no security" and not as a
		// missing policy.
		if (!SecurityInstaller.isSecurityInstalled()) return null;

		// The service is looked up on every call rather than cached, so a newly deployed
		// repository implementation in the domain takes effect on the next call.
		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		// The cast holds because getType is final and returns
		// AuthorizationRepositoryService.class, so any service registered under this type is a
		// subclass of this class.
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// Whether an unknown context ID yields an exception or a value is left to the
		// implementation; this wrapper passes the result through unchanged.
		return ars.doGetPolicy(contextId);
	}

	/**
	 * Returns the <code>Policy</code> implementation for the passed context ID.
	 *
	 * @param contextId The context ID for which the policy should be returned.
	 * @return The <code>Policy</code> implementation.
	 * @throws PolicyNotExistsException If there is no Policy implementation for
	 *             the passed context ID.
	 * @throws jeus.security.base.SecurityException If the polcy cannot be read.
	 * @throws ServiceException If no <code>AuthorizationRepositoryService</code>
	 *             implementation can be found.
	 */
	protected abstract Policy doGetPolicy(String contextId)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException;

	/**
	 * Returns a <code>Set</code> of all the context IDs for
	 * <code>Policy</code> instances that are registered.
	 *
	 * @return The <code>Set</code> of context ID <code>String</code>
	 * objects.
	 * @throws ServiceException If authorization service error is occurred.
	 * @throws jeus.security.base.SecurityException If any exception is thrown while getting policy id list.
	 */
	public static Set getPolicyIds()
			throws ServiceException, jeus.security.base.SecurityException {
		// Delegates to the current domain; the same null-when-not-installed rule as getPolicy
		// applies to the returned set.
		return getPolicyIds(Domain.getCurrentDomain());
	}

	/**
	 * Returns a <code>Set</code> of all the context IDs for
	 * <code>Policy</code> instances that are registered.
	 *
	 * @param domain the domain to which this service belongs to
	 * @return <code>Set</code> of String
	 * @throws ServiceException If authorization service error is occurred.
	 * @throws jeus.security.base.SecurityException If any exception is thrown while getting policy id list.
	 */
	public static Set getPolicyIds(Domain domain)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns null, not an empty set, when security is not installed, so iterating the result
		// without a null check fails in that mode.
		if (!SecurityInstaller.isSecurityInstalled()) return null;

		// No event is published for reads; only add, remove and save publish events.
		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		return ars.doGetPolicyIds();
	}

	/**
	 * Returns an array of every policy model.
	 *
	 * @param domain The domain object on which <code>AuthorizationRepositoryService</code>
	 *            object exists.
	 * @return <code>Policy</code> models of every context
	 * @throws ServiceException If authorization repository service error is occured on
	 *             getPolicyIds.
	 * @throws jeus.security.base.SecurityException If any exception is thrown while getting policies.
	 */
	public static Policy[] getPolicys(Domain domain)
			throws ServiceException, jeus.security.base.SecurityException {
		// As with getPolicyIds, a null array here means security is not installed, not that no
		// policies exist.
		if (!SecurityInstaller.isSecurityInstalled()) return null;

		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// The array comes straight from the implementation, which decides whether it is a snapshot
		// or shared state.
		return ars.doGetPoliciesAsArray();
	}

	/**
	 * Returns a <code>Set</code> of all the context IDs for
	 * <code>Policy</code> instances that are registered.
	 *
	 * @return The <code>Set</code> of context ID <code>String</code>
	 * objects.
	 * @throws ServiceException If authorization service error is occurred.
	 * @throws jeus.security.base.SecurityException If any exception is thrown while getting policy id list.
	 */
	protected abstract Set doGetPolicyIds()
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * Returns an array of all the active policy objects.
	 *
	 * @return array of <code>Policy</code> objects.
	 * @throws ServiceException When an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException When an exception occurs.
	 */
	protected abstract Policy[] doGetPoliciesAsArray()
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * This method adds the passed policy to the <code>Policy</code>
	 * repository and to the ("in-memory") collection of currently valid
	 * Policy instances for the current domain.The mechanisms for adding the
	 * <code>Policy</code> to a server instance within the domain is
	 * implementation specific and could range from a broadcast message over a
	 * dedicated channel (whether it's JMS, RMI, or EJB), a multicast datagram,
	 * or a dedicated API call.
	 *
	 * @param policy The <code>Policy</code> to add
	 * @throws ServiceException If an error occurs while updating the internal collection.
	 * @throws jeus.security.base.SecurityException If an exception occurs while updating the internal collection.
	 */
	public static void addPolicy(Policy policy)
			throws ServiceException, jeus.security.base.SecurityException {
		// Defaults localAdd to false, so this overload asks the implementation to advertise the
		// policy across the domain.
		addPolicy(Domain.getCurrentDomain(), policy, false);
	}

	/**
	 * Adds the passed policy to the <code>Policy</code> repository and to
	 * the ("in-memory") collection of currently valid Policy instances for
	 * the passed domain. The mechanisms for adding the <code>Policy</code>
	 * to a server instance within the domain is implementation specific and
	 * could range from a broadcast message over a dedicated channel (whether
	 * it's JMS, RMI, or EJB), a multicast datagram, or a dedicated API call.
	 *
	 * @param domain The domain object in which the <code>AuthorizationRepositoryService</code>
	 *            object exists.
	 * @param policy The <code>Policy</code> to add
	 * @throws ServiceException If an error occurs while updating the internal collection.
	 * @throws jeus.security.base.SecurityException If an exception occurs while updating the internal collection.
	 */
	public static void addPolicy(Domain domain, Policy policy)
			throws ServiceException, jeus.security.base.SecurityException {
		// Same default as the one-argument form: false means a domain-wide add.
		addPolicy(domain, policy, false);
	}

	/**
	 * This method adds the passed policy to the <code>Policy</code> repository
	 * and to the ("in-memory") collection of currently valid  <code>Policy</code>
	 * instances for the current domain.The mechanisms for adding the Policy
	 * to a Server instance within the domain is implementation
	 * specific and could range from a broadcast message over a dedicated
	 * channel (whether its JMS, RMI, or EJB), a multicast datagram,
	 * or a dedicated API call.
	 *
	 * @param policy The <code>Policy</code> to add
	 * @param localAdd If 'true', the Policy should be added locally
	 *            (not advertized via JMS), else it
	 *            should be advertized to all servers in the domain.
	 * @throws ServiceException If an error occurs while updating the internal collection.
	 * @throws jeus.security.base.SecurityException If an exception occurs while updating the internal collection.
	 */
	public static void addPolicy(Policy policy, boolean localAdd)
			throws ServiceException, jeus.security.base.SecurityException {
		// Lets the caller choose a local-only add while still using the current domain.
		addPolicy(Domain.getCurrentDomain(), policy, localAdd);
	}

	/**
	 * Adds the passed policy to the <code>Policy</code> repository and to
	 * the ("in-memory") collection of currently valid  <code>Policy</code>
	 * instances for the current domain. The mechanisms for adding the
	 * Policy to a server instance within the domain is implementation specific
	 * and could range from a broadcast message over a dedicated channel (whether
	 * it's JMS, RMI, or EJB), a multicast datagram, or a dedicated API call.
	 *
	 * @param domain The domain object in which the <code>AuthorizationRepositoryService</code>
	 *            object exists.
	 * @param policy The <code>Policy</code> to add
	 * @param localAdd If 'true', the Policy should be added locally
	 *                 (not advertized via JMS), else it should be advertized to all servers in the domain.
	 * @throws ServiceException If an error occurs while updating the internal collection.
	 * @throws jeus.security.base.SecurityException If an exception occurs while updating the internal collection.
	 */
	public static void addPolicy(Domain domain, Policy policy,
			boolean localAdd)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns silently when security is not installed, so no add happens and no event is
		// published.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// The add runs before the event is built; if it throws, the exception propagates and
		// POLICY_ADDED_EVENT_TYPE is never published.
		ars.doAddPolicy(policy, localAdd);

		// create & send event
		Event ev
				= new Event("Added Policy data",
						POLICY_ADDED_EVENT_TYPE,
						Event.INFORMATION,
						null,
						AuthorizationRepositoryService.class.getName());
		// Listeners read the added policy under the key "policy"; renaming the key breaks handlers
		// that look it up.
		ev.put("policy", policy);
		// handleEvent catches and logs its own exceptions, so a failing handler cannot undo or
		// fail an add that has already happened.
		EventHandlingService.handleEvent(ev);
	}

	/**
	 * This is the actual method that adds the passed policy to the
	 * repository and to the ("in-memory") collection of currently valid
	 * Policy instances for the current domain. The mechanisms for
	 * adding the policy to a server instance within the domain is
	 * implementation specific and could range from a broadcast message
	 * over a dedicated channel (whether it's JMS, RMI, or EJB), a multicast
	 * datagram, or a dedicated API call.
	 *
	 * @param policy The <code>Policy</code> to add
	 * @param localAdd If true, the policy should be added locally
	 *            (not advertized via JMS), else it should be
	 *          advertized to all servers in the domain.
	 * @throws ServiceException If an error occurs while updating the internal collection.
	 * @throws jeus.security.base.SecurityException If an exception occurs while updating the internal collection.
	 */
	protected abstract void doAddPolicy(Policy policy, boolean localAdd)
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * Removes the policy from the policy repository and removes it from the
	 * in-memory collection of active policy instances.The mechanisms
	 * for removing the policy to a server instance within the domain
	 * is implementation specific and could range from a broadcast message
	 * over a dedicated channel (whether it's JMS, RMI, or EJB), a multicast
	 * datagram, or a dedicated API call.
	 *
	 * @param policy The policy to remove.
	 * @param localRemove If true, the policy should be removed locally
	 *            (not advertized via JMS), else it should be removed on all
	 *            servers in the domain.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed
	 *          context ID, meaning that there is no <code>Policy</code>
	 *             for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(Policy policy, boolean localRemove)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Passes the caller's localRemove through and resolves the domain at call time.
		removePolicy(Domain.getCurrentDomain(), policy, localRemove);
	}

	/**
	 * This method removes the passed policy from the
	 * <code>Policy</code> repository and from the collection of
	 * currently valid Policy instances for the passed domain.The mechanisms
	 * for removing the policy to a server instance within the
	 * domain is implementation specific and could range from a
	 * broadcast message over a dedicated channel (whether it's JMS,
	 * RMI, or EJB), a multicast datagram, or a dedicated API call.
	 *
	 * @param domain The domain instance which is associated with the policy to be
	 *            removed.
	 * @param policy the policy instance to be removed.
	 * @param localRemove If true, the policy should be removed locally
	 *            (not advertized via JMS), else it should be removed
	 *            on all servers in the domain.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID,
	 *             meaning that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(Domain domain, Policy policy, boolean localRemove)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Returns silently when security is not installed, skipping both the removal and its
		// event.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// Removal happens before the event; a PolicyNotExistsException or other failure here
		// propagates and suppresses POLICY_REMOVED_EVENT_TYPE.
		ars.doRemovePolicy(policy, localRemove);

		// create & send event
		Event ev
				= new Event("Removed Policy data",
						POLICY_REMOVED_EVENT_TYPE,
						Event.INFORMATION,
						null,
						AuthorizationRepositoryService.class.getName());
		// Uses the same "policy" key as the add event, so one handler can read either event type
		// the same way.
		ev.put("policy", policy);
		// Handler failures are swallowed by handleEvent, so the removal stands whatever the
		// listeners do.
		EventHandlingService.handleEvent(ev);
	}

	/**
	 * This method removes the passed policy from the
	 * <code>Policy</code> repository and from the collection of
	 * currently valid Policy instances for the current domain.
	 *
	 * @param policy the policy to be removed.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID,
	 *             meaning that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(Policy policy)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Defaults localRemove to false, requesting removal on all servers in the domain.
		removePolicy(Domain.getCurrentDomain(), policy, false);
	}

	/**
	 * This method removes the passed policy from the
	 * <code>Policy</code> repository and from the collection of
	 * currently valid Policy instances for the passed domain.
	 *
	 * @param domain The domain instance which is associated with the policy to be
	 *            removed.
	 * @param policy The policy instance to be removed.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID,
	 *             meaning that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(Domain domain, Policy policy)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Same domain-wide default as the single-argument overload.
		removePolicy(domain, policy, false);
	}

	/**
	 * This is the actual method that removes the passed policy
	 * from the <code>Policy</code> repository and from the collection
	 * of currently valid <code>Policy</code> instances for the
	 * current domain.The mechanisms for removing the policy to a
	 * server instance within the domain is implementation specific and
	 * could range from a broadcast message over a dedicated channel
	 * (whether it's JMS, RMI, or EJB), a multicast datagram, or a dedicated API
	 * call.
	 *
	 * @param policy Remove the specified policy instance from a storage.
	 * @param localRemove If true, the policy should be removed locally
	 *            (not advertized via JMS), else it should be removed on all
	 *            servers in the domain.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID,
	 *             meaning that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	protected abstract void doRemovePolicy(Policy policy, boolean localRemove)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException;

	/**
	 * This method removes the <code>Policy</code> instance for the
	 * passed context ID from the repository and from the collection of
	 * currently valid <code>Policy</code> instances for the passed
	 * domain.The mechanisms for removing the policy to a server
	 * instance within the domain is implementation specific and could
	 * range from a broadcast message over a dedicated channel (whether
	 * it's JMS, RMI, or EJB), a multicast datagram, or a dedicated API call.
	 *
	 * @param contextId The context ID for which the Policy instance should be
	 *            removed.
	 * @param localRemove If true, the policy should be removed locally
	 *          (not advertized via JMS), else it should be removed on all
	 *            servers in the domain.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID,
	 *             meaning that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(String contextId, boolean localRemove)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Overload keyed by context ID; it ends in the POLICY_REMOVED_COMPLETE_EVENT_TYPE path,
		// not the plain removed event.
		removePolicy(Domain.getCurrentDomain(), contextId, localRemove);
	}

	/**
	 * This method removes the <code>Policy</code> instance for the
	 * passed context ID from the repository and from the collection of
	 * currently valid <code>Policy</code> instances for the passed
	 * domain.The mechanisms for removing the policy to a server
	 * instance within the domain is implementation specific and could
	 * range from a broadcast message over a dedicated channel (whether
	 * it's JMS, RMI, or EJB), a multicast datagram, or a dedicated API call.
	 *
	 * @param domain The domain instance which is associated with the policy to
	 *            be removed.
	 * @param contextId The context ID for which the Policy instance should be removed.
	 * @param localRemove If true, the policy should be removed locally
	 *            (not advertized via JMS), else it should be removed on all
	 *            servers in the domain.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID,
	 *             meaning that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(Domain domain,
			String contextId,
			boolean localRemove)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Returns silently when security is not installed, skipping the removal and the event.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		// Calls the String overload of doRemovePolicy; the Policy overload is a separate abstract
		// method, so implementations must support both.
		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// remove policy from the persistent storage.
		ars.doRemovePolicy(contextId, localRemove);

		// create & send event
		Event ev
				= new Event("Completely removed Policy context",
						POLICY_REMOVED_COMPLETE_EVENT_TYPE,
						Event.INFORMATION,
						null,
						AuthorizationRepositoryService.class.getName());
		// This event carries the context ID under "contextid" and has no "policy" entry, unlike
		// the other removal event.
		ev.put("contextid", contextId);
		// Published only after doRemovePolicy returns normally.
		EventHandlingService.handleEvent(ev);
	}

	/**
	 * Removes the <code>Policy</code> instance for the passed context
	 * ID from the repository and from the collection of currently valid
	 * <code>Policy</code> instances for the current domain.
	 *
	 * @param contextId the context ID for which the policy should be removed.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID, meaning
	 *             that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(String contextId)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Defaults localRemove to false for a domain-wide removal by context ID.
		removePolicy(Domain.getCurrentDomain(), contextId, false);
	}

	/**
	 * Removes the <code>Policy</code> instance for the passed context
	 * ID from the repository and from the collection of currently valid
	 * <code>Policy</code> instances for the passed domain.
	 *
	 * @param domain The domain instance which is associated with the policy to
	 *            be removed.
	 * @param contextId The context ID for which the policy should be removed.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID,
	 *             meaning that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	public static void removePolicy(Domain domain, String contextId)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Same domain-wide default applied to an explicit domain.
		removePolicy(domain, contextId, false);
	}

	/**
	 * This is the actual method that removes the <code>Policy</code>
	 * instance for the passed context ID from the repository and from the
	 * collection of currently valid <code>Policy</code> instances for the
	 * current domain.The mechanisms for removing the policy to a
	 * server instance within the domain is implementation specific and
	 * could range from a broadcast message over a dedicated channel (whether
	 * it's JMS, RMI, or EJB), a multicast datagram, or a dedicated API call.
	 *
	 * @param contextId The context ID for which the <code>Policy</code>
	 *            should be removed.
	 * @param localRemove If 'true', the <code>Policy</code> should be removed locally
	 *            (not advertized via JMS), else it should be removed on all
	 *            servers within the domain.
	 * @throws PolicyNotExistsException If there is no <code>Policy</code>
	 *             implementation returned for the passed context ID, meaning
	 *             that there is no <code>Policy</code> for that context.
	 * @throws ServiceException If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException If an exception occurs while removing the policy.
	 */
	protected abstract void doRemovePolicy(String contextId, boolean localRemove)
			throws PolicyNotExistsException, ServiceException, jeus.security.base.SecurityException;


	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class getType() {
		// Final so every subclass registers under this one type, which the getOneService lookups
		// and casts in this class depend on.
		return AuthorizationRepositoryService.class;
	}

	/**
	 * This method saves all of the current in memory <code>Policy</code>
	 * entries to persistent storage within the current domain.
	 *
	 * @throws ServiceException If an authorization service error occurs
	 * @throws jeus.security.base.SecurityException If an exception occurs while saving the policy.
	 */
	public static void save()
			throws ServiceException, jeus.security.base.SecurityException {
		// Saves through the current domain's repository service.
		save(Domain.getCurrentDomain());
	}

	/**
	 * <p>Reloads all of the policy entries from persistent storage within
	 * the current domain.
	 *
	 * <p>All in-memory policy instances will be lost after refreshing.
	 *
	 * @throws ServiceException   If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException   If an exception occurs during refreshing routine.
	 */
	public static void refresh()
			throws ServiceException, jeus.security.base.SecurityException {
		// Refreshes the current domain; per the contract, in-memory policies are replaced by what
		// is stored.
		refresh(Domain.getCurrentDomain());
	}

	/**
	 * <p>This method saves all of the current in memory <code>Policy</code>
	 * entries to persistent storage within the passed domain.
	 *
	 * @param domain The domain within which policies should be saved.
	 * @throws ServiceException   If an authorization service error occurs
	 * @throws jeus.security.base.SecurityException   If an exception occurs while saving the policy.
	 */
	public static void save(Domain domain)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns silently when security is not installed, without saving or publishing
		// POLICY_SAVED_EVENT_TYPE.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// If the save throws, the saved event is not published, so listeners only see successful
		// saves.
		ars.doSave();

		// create & send event
		Event ev
				= new Event("Save Policy",
						POLICY_SAVED_EVENT_TYPE,
						Event.INFORMATION,
						null,
						AuthorizationRepositoryService.class.getName());
		// The saved event carries no extra entries; listeners get only its type and source.
		EventHandlingService.handleEvent(ev);
	}

	/**
	 * <p>This method saves all of the current in memory <code>Policy</code>
	 * entries to persistent storage within the current domain.
	 *
	 * @throws ServiceException   If an authorization service error occurs
	 * @throws jeus.security.base.SecurityException   If an exception occurs while saving the policy.
	 */
	protected abstract void doSave()
			throws ServiceException, jeus.security.base.SecurityException;

	/**
	 * <p>Reloads all of the policy entries from persistent storage within
	 * the passed domain.
	 *
	 * <p>All in-memory policy instances will be lost after refreshing.
	 *
	 * @param domain The domain within which policies should be
	 *            reloaded during refresh operation.
	 * @throws SubjectNotExistsException If an authorization service error occurs.
	 * @throws ServiceException   If an authorization service error occurs.
	 * @throws jeus.security.base.SecurityException   If an exception occurs during refreshing routine.
	 */
	public static void refresh(Domain domain)
			throws SubjectNotExistsException, ServiceException, jeus.security.base.SecurityException {
		// Returns silently when security is not installed.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// Unlike save, add and remove, refresh publishes no event, so listeners are not told that
		// in-memory state was replaced.
		ars.refreshRepositryService();
	}

	/**
	 * <p>Reads the policies in the storage, which is specified by the passed domain, and returns them.
	 *
	 * @param domain The domain in which the policy storage exists.
	 * @return The policy instances in this storage
	 * @throws jeus.security.base.ServiceException   If there is no proper service for reading the policy.
	 * @throws jeus.security.base.SecurityException   If an exception occurs while reading the service.
	 */
	public static Object readPolicy(Domain domain)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns null when security is not installed; otherwise the Object format is whatever the
		// implementation's storage uses.
		if (!SecurityInstaller.isSecurityInstalled()) return null;

		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// The result is meant to be passed back to writePolicy on a repository of the same
		// implementation, since the type is opaque here.
		return ars.readPoliciesInRepository();
	}

	/**
	 * <p>Writes the policies in the storage which is specified by the passed domain.
	 *
	 * @param domain The domain in which the policy storage exists.
	 * @param policies The actual policy list.
	 * @throws jeus.security.base.ServiceException   If there is no proper service for writing the policy.
	 * @throws jeus.security.base.SecurityException   If an exception occurs while writing the policy.
	 */
	public static void writePolicy(Domain domain, Object policies)
			throws ServiceException, jeus.security.base.SecurityException {
		// Returns silently when security is not installed, and publishes no event either way.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		Service s = domain.getOneService(AuthorizationRepositoryService.class);
		AuthorizationRepositoryService ars = (AuthorizationRepositoryService) s;
		// Passes the opaque object through unchecked; the implementation must validate its type.
		ars.writePoliciesToRepository(policies);
	}

	/**
	 * This method is called by the static
	 * <code>AuthorizationRepositoryService.refresh()</code> method to cause
	 * the implementation to refresh its internal data representation from any
	 * persistent stores. This method is used when the data in the persistent
	 * store changes and would like to have those current values reflected in
	 * the values used by the security service.
	 *
	 * @throws ServiceException If an authorization service error occurs.
	 */
	protected abstract void refreshRepositryService()
			throws ServiceException;

	/**
	 * Reads the policies in the persistance storage.
	 *
	 * @return The actual policies written previously.
	 * @throws ServiceException   If there is no proper service for reading the policy.
	 */
	protected abstract Object readPoliciesInRepository()
			throws ServiceException;

	/**
	 * Writes the policies in the persistance storage.
	 *
	 * @param policies The actual policies to be written.
	 * @throws ServiceException   If there is no proper service for writing the policy.
	 */
	protected abstract void writePoliciesToRepository(Object policies)
			throws ServiceException;
}
