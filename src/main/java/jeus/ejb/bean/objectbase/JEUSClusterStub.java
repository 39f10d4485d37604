package jeus.ejb.bean.objectbase;

import jeus.jndi.jns.common.DynamicLinkRef;

/**
 * Interface for EJB Object stub for clustering.
 *
 */
public interface JEUSClusterStub {

    /**
     * Assign master cluster information to the stub.
     *
     */
    public void __jeus_setCluster(final String masterURI, final DynamicLinkRef __jeus_hainfo);
}
