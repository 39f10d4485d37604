/*
 * Base for RMI stubs that hold a StubClusterSupport helper, to which cluster setup calls are
 * forwarded.
 */
package jeus.ejb.bean.rmi;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.jndi.jns.common.DynamicLinkRef;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public abstract class JEUSRMIStub extends RemoteStub implements JEUSClusterStub {

    private static final long serialVersionUID = -5496854709822437366L;

    /**
     * Null until __setClusterSupport runs. __jeus_setCluster dereferences this field, so that
     * setter must be called first or a NullPointerException follows.
     */
    protected StubClusterSupport clusterSupport;

    public JEUSRMIStub(RemoteRef ref) {
        super(ref);
    }

    public JEUSRMIStub() {
    }
    
    public StubClusterSupport getClusterSupport() {
        return clusterSupport;
    }

    public void __setClusterSupport(StubClusterSupport clusterSupport) {
        this.clusterSupport = clusterSupport;
    }
    
    public void __jeus_setCluster(String exportName, DynamicLinkRef linkRef) {
        clusterSupport.__jeus_setCluster(exportName, linkRef);
    }
}
