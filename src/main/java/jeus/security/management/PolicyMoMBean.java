/*
 * Declares the management interface for security policies. It covers listing policy ids, fetching
 * policies, adding and removing them by object or by name, and saving. It also moves policies to
 * and from a repository as an untyped Object and answers resource and role authorization checks.
 * Because it extends J2EEManagedObjectMBean and StatisticsProvider, implementers carry those
 * contracts too.
 */
package jeus.security.management;

import java.util.Set;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.security.base.Policy;
import jeus.security.base.ServiceException;

public interface PolicyMoMBean extends J2EEManagedObjectMBean, StatisticsProvider {
	public static final String J2EE_TYPE = "JeusService";
	public static final String JEUS_TYPE = "SecurityPolicy";

	public static final String[] parentKeyMap = { "JeusManager" };

	Set<String> getPolicyIds() throws Exception;

	Policy getPolicy(String policyName) throws Exception;

	void addPolicy(Policy policy) throws Exception;

	void addPolicy(Policy policy, boolean replace) throws Exception;

	void removePolicy(Policy policy, boolean compactSearch) throws Exception;

	void removePolicy(Policy policy) throws Exception;

	void removePolicy(String policyName, boolean compactSearch)
			throws Exception;

	void removePolicy(String policyName) throws Exception;

	void save() throws Exception;

	/**
	 * The Object returned by readPoliciesInRepository has the same declared type that
	 * writePoliciesToRepository accepts.
	 */
	Object readPoliciesInRepository() throws ServiceException,
			jeus.security.base.SecurityException;

	void writePoliciesToRepository(Object object) throws ServiceException,
			jeus.security.base.SecurityException;

	boolean authorizeResource(String domain, String resource, String user)
			throws Exception;

	boolean authorizeRole(String domain, String role)
			throws Exception;
}
