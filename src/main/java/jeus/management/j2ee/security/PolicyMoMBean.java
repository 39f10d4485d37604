/*
 * Declares the management operations for security policies: listing policy ids, fetching a policy
 * by name, adding, removing and saving policies, reading and writing the policy repository, and
 * checking a resource or role against a named policy. Every operation declares checked exceptions
 * that callers must handle.
 */
package jeus.management.j2ee.security;

import java.util.Set;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.security.base.Policy;
import jeus.security.base.ServiceException;

public interface PolicyMoMBean extends J2EEManagedObjectMBean, StatisticsProvider {
    public static final String J2EE_TYPE = "JeusService";
    public static final String JEUS_TYPE = "SecurityPolicy";
    public static final String[] parentKeyMap = { "JeusManager" };

    Set getPolicyIds() throws Exception;
    Policy getPolicy(String name) throws Exception;
    void addPolicy(Policy policy) throws Exception;
    /**
     * Each add and remove has a form with a saveChanges flag and one without it, and removal also
     * accepts a policy name in place of a Policy.
     */
    void addPolicy(Policy policy, boolean saveChanges) throws Exception;
    void removePolicy(Policy policy, boolean saveChanges) throws Exception;
    void removePolicy(Policy policy) throws Exception;
    void removePolicy(String policyName, boolean saveChanges) throws Exception;
    void removePolicy(String policyName) throws Exception;
    void save() throws Exception;
    Object readPoliciesInRepository() throws ServiceException, jeus.security.base.SecurityException;
    void writePoliciesToRepository(Object context) throws ServiceException, jeus.security.base.SecurityException;
    boolean authorizeResource(String policyName, String resource, String caller) throws Exception;
    boolean authorizeRole(String policyName, String role) throws Exception; 
}
