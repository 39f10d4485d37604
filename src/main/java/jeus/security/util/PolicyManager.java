/*
 * Keeps policies in a SecurityCache keyed by resource-policy id and answers permission checks
 * against them. A policy added with any id already in the cache is merged into the stored policy,
 * and the merged object is put back under every id it reports, so several keys can share one
 * Policy object. Methods that add or remove policies are synchronized; lookups and listings are
 * not. The static authorize methods rely only on their arguments and use no cache state.
 */
package jeus.security.util;

import java.security.Permission;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jeus.security.base.Domain;
import jeus.security.base.PermissionMap;
import jeus.security.base.Policy;
import jeus.security.base.ServiceException;
import jeus.security.resource.DefaultCache;
import jeus.security.resource.LRUCache;
import jeus.security.resource.SecurityCache;
import jeus.security.spi.PolicyNotExistsException;
import jeus.util.message.JeusMessage_Security;

public class PolicyManager {
	
	private SecurityCache policyCache;
	
	/**
	 * A timeout of -1 selects an LRUCache; any other value builds a DefaultCache that is created
	 * and started here before first use.
	 */
	public PolicyManager(int minSize, int maxSize, long timeout) {
		if (timeout == -1) {
			policyCache = new LRUCache(minSize, maxSize, true);
		} else {
			policyCache = new DefaultCache(minSize, maxSize, timeout);
			policyCache.create();
			policyCache.start();
		}
	}
	
	public void stop() {
		policyCache.stop();
	}
	
	public void clear() {
		policyCache.destroy();
	}

	public boolean isEmpty() {
		return (policyCache.size() <= 0);
	}

	public Policy getPolicy(String contextId) throws PolicyNotExistsException, ServiceException {
		if (contextId == null) {
			throw new PolicyNotExistsException("Failed getting Policy: context id is null");
		}

		Policy p = (Policy) policyCache.get(contextId);

		// On a miss, the keys still valid in the cache are logged with the current domain name
		// before the exception is raised.
		if (p == null) {
			List keys = policyCache.getValidKeys();
			String domain = Domain.getCurrentDomain().getName();
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._39_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._39_LEVEL, JeusMessage_Security._39, new String[] { domain, (keys.toString()) });
			}
			throw new PolicyNotExistsException("Failed getting policy: the Policy does not exist : " + domain + "/" + contextId);
		}
		else {
			return p;
		}

	}
	
	public Set getContextIds() {
		Set result = new HashSet();
		result.addAll(policyCache.getValidKeys());

		return result;
	}
	
	public synchronized void addPolicy(Policy policy) throws ServiceException {
		if (policy == null) {
			throw new ServiceException("Failed adding Policy: Policy to add is null");
		}

		// The first stored policy found under any of the incoming ids receives the merge.
		// Re-putting it maps ids that only the incoming policy had to the same shared object.
		Policy p = getPolicyFromTable(policy);

		if (p == null) {
			addPolicyToTable(policy);
		}
		else {
			p.add(policy);
			addPolicyToTable(p);
		}
	}
	
	public synchronized void removePolicy(Policy policy) throws PolicyNotExistsException, ServiceException {
		if (policy == null) {
			throw new ServiceException("Failed removing Policy: Policy to remove is null");
		}

		Policy p = getPolicyFromTable(policy);

		if (p == null) {
			throw new PolicyNotExistsException("Failed removing Policy: Policy to remove does not exist");
		}
		else {
			// Old ids are dropped before remove(policy) and re-added afterwards. Ids that p no
			// longer reports after the removal therefore leave the cache, while the rest point
			// back to p.
			removePolicyFromTable(p);
			p.remove(policy);
			addPolicyToTable(p);
		}
	}
	
	/**
	 * Removes the policy stored for the given context id.
	 * 
	 * @param contextId
	 * @throws PolicyNotExistsException
	 * @throws ServiceException
	 */
	public synchronized void removePolicy(String contextId) throws PolicyNotExistsException, ServiceException {
		if (contextId == null) {
			throw new ServiceException("Failed removing Policy: context id is null");
		}

		Policy p = (Policy) policyCache.get(contextId);

		if (p == null) {
			throw new PolicyNotExistsException("Failed removing Policy: Policy for context id " + contextId + " does not exist");
		}
		
		// Only this one key is dropped. Other ids that map to the same Policy object stay in the
		// cache.
		policyCache.remove(contextId);
	}
	
	public Policy[] getPoliciesAsArray() {
		return (Policy[])policyCache.values().toArray(new Policy[0]);
	}
	
	/**
	 * Each element goes through addPolicy, so a null element throws ServiceException after the
	 * earlier ones are already added.
	 */
	public void addPoliciesFromArray(Policy[] policies) throws ServiceException {
		for (int i = 0; i < policies.length; i++) {
			addPolicy(policies[i]);
		}
	}
	
	/* Helper methods */
	private Policy getPolicyFromTable(Policy policy) {
		// Returns the cached policy for the first id that hits, in the iteration order of
		// getResourcePolicyIds.
		Iterator ids = policy.getResourcePolicyIds().iterator();
		String id = null;
		Policy p = null;

		while (ids.hasNext()) {
			id = (String) ids.next();
			p = (Policy) policyCache.get(id);

			if (p != null) return p;
		}

		return null;
	}

	private void addPolicyToTable(Policy policy) {
		Iterator ids = policy.getResourcePolicyIds().iterator();
		String id = null;

		while (ids.hasNext()) {
			id = (String) ids.next();
			policyCache.put(id, policy);
		}
	}

	private void removePolicyFromTable(Policy policy) {
		Iterator ids = policy.getResourcePolicyIds().iterator();
		String id = null;

		while (ids.hasNext()) {
			id = (String) ids.next();
			policyCache.remove(id);
		}
	}

	public static boolean authorize(String contextId, Policy policy, Permission permission, Principal[] principals) {
		return authorize(contextId, policy, permission, principals, null, null);
	}

	/**
	 * Decision order: EXCLUDED denies, a granted or UNCHECKED result allows, and any other result
	 * falls through to delegatePolicy with pdDomain. Null principals use the check without
	 * principals. With no policy and no delegate, the answer is false.
	 */
	public static boolean authorize(String contextId, Policy policy, Permission permission, Principal[] principals, java.security.Policy delegatePolicy, ProtectionDomain pdDomain) {
		if (policy == null && delegatePolicy == null) return false;

		if (policy != null) {
			if (principals != null) {
				PermissionMap.CheckResult result = policy.checkPermission(contextId, principals, permission);

				if (result == PermissionMap.EXCLUDED) {
					return false;
				}
				else if (result.isGranted()) {
					return true;
				}
				else if (result == PermissionMap.UNCHECKED)
					return true;
			}
			else {
				PermissionMap.CheckResult result = policy.checkPermission(contextId, permission);

				if (result == PermissionMap.EXCLUDED) {
					return false;
				}
				else if (result.isGranted()) {
					return true;
				}
				else if (result == PermissionMap.UNCHECKED) return true;
			}
		}

		if (delegatePolicy != null) return delegatePolicy.implies(pdDomain, permission);

		return false;
	}
	
}
