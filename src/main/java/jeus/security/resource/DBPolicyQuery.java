package jeus.security.resource;

import java.util.Set;

import jeus.security.base.Policy;
import jeus.security.base.ServiceException;

/**
 * Interface for DB query to query the system security policy.
 */
public interface DBPolicyQuery extends DBQuery {
    /**
     * Returns the policy corresponding to the policy id from the DB.
     *
     * @param policyId Policy id
     * @return Policy of the corresponding id
     * @throws ServiceException if an error occurs
     */
    Policy queryGetPolicy(String policyId) throws ServiceException;

    /**
     * Returns the IDs of all policies from the DB.
     *
     * @return IDs of all policies
     * @throws ServiceException if an error occurs
     */
    Set queryGetPolicyIds() throws ServiceException;

    /**
     * Stores the policy in the DB.
     *
     * @param policy the policy which needs to be stored in the DB
     * @throws ServiceException if an error occurs
     */
    void queryAddPolicy(Policy policy) throws ServiceException;

    /**
     * Removes the policy from the DB.
     *
     * @param policy Policy to remove
     * @throws ServiceException if an error occurs
     */
    void queryRemovePolicy(Policy policy) throws ServiceException;

    /**
     * Removes the policy from the DB.
     *
     * @param policyId The ID of the policy to be removed
     * @throws ServiceException if an error occurs
     */
    void queryRemovePolicy(String policyId) throws ServiceException;

    /**
     * Commits the policies to the DB.
     *
     * @param policies an array of policies to be committed to the DB
     * @throws ServiceException if an error occurs
     */

    void queryPolicySave(Policy[] policies) throws ServiceException;

}
