package jeus.security.util;

import java.security.Permission;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import jeus.security.base.Domain;
import jeus.security.base.PermissionMap;
import jeus.security.base.Policy;
import jeus.security.base.ServiceException;
import jeus.security.spi.PolicyNotExistsException;
import jeus.util.message.JeusMessage_Security;

/**
 * This class stores policies in a hashtable.
 * So, all activities eventually go through 'policyTable' field.
 */
public class PolicyContainer {

	/**
	 * A Hashtable, so each single get or put is synchronized. Only addPolicy and the removePolicy
	 * methods take this object's lock for their whole sequence of steps.
	 */
	private Hashtable policyTable = new Hashtable();

	/**
	 * Returns true if no policy exists in this container.
	 *
	 * @return  true if no policy exists in this container.
	 */
	public boolean isEmpty() {

		return policyTable.isEmpty();
	}

	/**
	 * Returns the policy for the context id.
	 *
	 * @param contextId Unique id of the policy in a contect.
	 * @return The policy for the context id.
	 * @exception PolicyNotExistsException Thrown when context id is null or Policy for the id does not exist.
	 * @exception ServiceException  Thrown when some other internal problem occurs.
	 */
	public Policy getPolicy(String contextId) throws PolicyNotExistsException, ServiceException {

		if (contextId == null) {
			throw new PolicyNotExistsException("Failed getting Policy: context id is null");
		}

		Policy p = (Policy) policyTable.get(contextId);

		if (p == null) {
			// Only enu.toString() is logged below, which prints the Enumeration object itself
			// rather than the keys.
			Enumeration enu = policyTable.keys();
			String domain = Domain.getCurrentDomain().getName();
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._39_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._39_LEVEL, JeusMessage_Security._39, new String[] { domain, (enu.toString()) });
			}
			throw new PolicyNotExistsException("Failed getting policy: the Policy does not exist : " + domain + "/" + contextId);
		}
		else {
			return p;
		}
	}

	/**
	 * Returns the context ids of the stored policies.
	 *
	 * @return Context ids of the stored policies.
	 */
	public Set getContextIds() {
		// A copy, so callers can change the returned set without touching the table.
		Set result = new HashSet();
		result.addAll(policyTable.keySet());

		return result;
	}

	public void clearPolicies() {
		policyTable.clear();
	}

	/**
	 * Adds the policy
	 *
	 * @param policy The policy to add.
	 * @exception ServiceException  Thrown when policy is null.
	 */
	public synchronized void addPolicy(Policy policy) throws ServiceException {

		if (policy == null) {
			throw new ServiceException("Failed adding Policy: Policy to add is null");
		}

		// Merges with the first stored policy that shares any resource policy id. The input itself
		// is stored only when none matches.
		Policy p = getPolicyFromTable(policy);
		if (p == null) {
			addPolicyToTable(policy);
		}
		else {
			p.add(policy);
			// Re-puts the merged policy under all of its ids. Ids brought in by the added policy
			// now point to it too.
			addPolicyToTable(p);
		}
	}

	/**
	 * Removes the given policy from the stored policy.
	 *
	 * @param policy The policy to remove.
	 * @exception PolicyNotExistsException Thrown when Policy for the id does not exist.
	 * @exception ServiceException  Thrown when policy is null.
	 */
	public synchronized void removePolicy(Policy policy) throws PolicyNotExistsException, ServiceException {

		if (policy == null) {
			throw new ServiceException("Failed removing Policy: Policy to remove is null");
		}

		Policy p = getPolicyFromTable(policy);
		if (p == null) {
			throw new PolicyNotExistsException("Failed removing Policy: Policy to remove does not exist");
		}
		else {
			// The entries are cleared from the ids as they were before re-adding. Ids the removal
			// took away from p stay unmapped, while the remaining ids map to p again.
			removePolicyFromTable(p);
			p.remove(policy);
			addPolicyToTable(p);
		}
	}

	/**
	 * Removes the current Policy by context id.
	 *
	 * @param contextId Unique id of the context to remove.
	 * @exception PolicyNotExistsException Thrown when Policy for the id does not exist.
	 * @exception ServiceException  Thrown when context id is null.
	 */
	public synchronized void removePolicy(String contextId) throws PolicyNotExistsException, ServiceException {

		if (contextId == null) {
			throw new ServiceException("Failed removing Policy: context id is null");
		}

		Policy p = (Policy) policyTable.get(contextId);

		if (p == null) {
			throw new PolicyNotExistsException("Failed removing Policy: Policy for context id " + contextId + " does not exist");
		}

		policyTable.remove(contextId);
	}

	/**
	 * Return all policies in an array
	 *
	 * @return Array of all policies.
	 */
	public Policy[] getPoliciesAsArray() {

		// One element per key, so a policy stored under several ids appears several times.
		return (Policy[])policyTable.values().toArray(new Policy[0]);
	}

	/**
	 * Adds policies with an array
	 *
	 * @param policies The policies to add.
	 * @exception ServiceException  Thrown when policy is null.
	 */
	public void addPoliciesFromArray(Policy[] policies) throws ServiceException {

		// Not synchronized as a whole. Each element is added under the lock separately, and a null
		// element throws with the earlier ones already added.
		for (int i = 0; i < policies.length; i++) {
			addPolicy(policies[i]);
		}
	}

	/* Helper methods */
	private Policy getPolicyFromTable(Policy policy) {

		// Returns the match for the first id found in iteration order, or null when no id is
		// stored.
		Iterator ids = policy.getResourcePolicyIds().iterator();
		String id = null;
		Policy p = null;

		while (ids.hasNext()) {
			id = (String) ids.next();
			p = (Policy) policyTable.get(id);

			if (p != null)
				return p;
		}

		return null;
	}

	private void addPolicyToTable(Policy policy) {

		Iterator ids = policy.getResourcePolicyIds().iterator();
		String id = null;

		while (ids.hasNext()) {
			id = (String) ids.next();
			policyTable.put(id, policy);
		}
	}

	private void removePolicyFromTable(Policy policy) {

		Iterator ids = policy.getResourcePolicyIds().iterator();
		String id = null;

		while (ids.hasNext()) {
			id = (String) ids.next();
			policyTable.remove(id);
		}
	}

	/**
	 * This method authorizes with the given variables.
	 * The policy will be used to check the permissions.
	 *
	 * @param policy The policy that will be used to authorize.
	 * @param permission The permission to be checked.
	 * @param principals The principals who requested permission.
	 * @return  true if the action is permitted.
	 *          false if the action is not permitted.
	 */
	public static boolean authorize(String contextId, Policy policy, Permission permission, Principal[] principals) {
		return authorize(contextId, policy, permission, principals, null, null);
	}

	/**
	 * This method authorizes with the given variables.
	 * The policy will be used to check the permissions.
	 * If the policy does not decide, the request is delegated to delegatePolicy.
	 *
	 * @param policy The policy that will be used to authorize.
	 * @param permission The permission to be checked.
	 * @param principals The principals who requested permission.
	 * @param delegatePolicy The policy to delegate the request to if needed.
	 * @param pdDomain The protection domain to give to delegatePolicy if needed.
	 * @return  true if the action is permitted.
	 *          false if the action is not permitted.
	 */
	public static boolean authorize(String contextId, Policy policy, Permission permission, Principal[] principals, java.security.Policy delegatePolicy, ProtectionDomain pdDomain) {

		// With neither a policy nor a delegate, access is denied.
		if (policy == null && delegatePolicy == null) {
			return false;
		}

		if (policy != null) {
			if (principals != null) {
				PermissionMap.CheckResult result = policy.checkPermission(contextId, principals, permission);

				// The result is checked in this order: EXCLUDED denies before any grant is looked
				// at; a grant or UNCHECKED allows. Anything else falls through to the delegate.
				if (result == PermissionMap.EXCLUDED) {
					return false;
				}
				else if (result.isGranted()) {
					return true;
				}
				else if (result == PermissionMap.UNCHECKED) {
					return true;
				}
			}
			else {
				// With no principals, the check is made without principals.
				PermissionMap.CheckResult result = policy.checkPermission(contextId, permission);

				if (result == PermissionMap.EXCLUDED) {
					return false;
				}
				else if (result.isGranted()) {
					return true;
				}
				else if (result == PermissionMap.UNCHECKED) {
					return true;
				}
			}
		}

		if (delegatePolicy != null) {
			// Reached only when policy is null or gave no decision. pdDomain is passed on
			// unchanged and may be null.
			return delegatePolicy.implies(pdDomain, permission);
		}

		return false;
	}
}
