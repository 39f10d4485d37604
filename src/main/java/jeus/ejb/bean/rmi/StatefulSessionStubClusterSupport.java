/*
 * Re-obtains a stateful session bean's remote object from a home stub, using the stored session
 * ID. After each lookup it replaces that ID with the one the returned object reports. When a proxy
 * result is found, its invocation handler is returned rather than the proxy.
 */
package jeus.ejb.bean.rmi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import jeus.ejb.bean.objectbase.SessionCluster;
import jeus.ejb.client.BusinessHome;
import jeus.ejb.client.RemoteBusinessObjectClientHandler;
import jeus.ejb.client.RemoteEJBHomeClientHandler;
import jeus.ejb.client.RemoteEJBObjectClientHandler;

public class StatefulSessionStubClusterSupport extends StubClusterSupport {
    private String sessionID;
    private String businessInterfaceName;
    static final long serialVersionUID = 5929629453015998804L;

    public StatefulSessionStubClusterSupport(Object stub) {
        super(stub);
    }

    public StatefulSessionStubClusterSupport() {
    }

    public StatefulSessionStubClusterSupport(Object stub, String businessInterfaceName, String sessionID) {
        super(stub);
        this.sessionID = sessionID;
        this.businessInterfaceName = businessInterfaceName;
    }
    
    protected Object getActualStubFromHome(Object homeStub) throws Exception {
        // A null business interface name selects the EJBHome path, which handles a proxy home or a
        // SessionCluster. A non-null name selects the BusinessHome path.
        if(businessInterfaceName == null) {
            if (homeStub instanceof Proxy) {
                InvocationHandler ih = Proxy.getInvocationHandler(homeStub);
                if (ih instanceof RemoteEJBHomeClientHandler) {
                    RemoteEJBHomeClientHandler ejbhomeCH = (RemoteEJBHomeClientHandler) ih;
                    Object ejbObjectStub = ejbhomeCH.findByInstanceKey(sessionID);
                    Object iv = Proxy.getInvocationHandler(ejbObjectStub);
                    // The ID is copied back from the handler so the next lookup uses the value the
                    // found object now reports.
                    sessionID = ((RemoteEJBObjectClientHandler) iv).getSessionID();
                    return iv;
                } else
                    throw new Exception("unsupprted EJBHome Proxy");
            }
    
            // the home is not a proxy; look up the instance through the cluster stub.
            Object obj = ((SessionCluster) homeStub).findByInstanceKey(sessionID);
    
            // Each stub kind's cluster support is cast to StatefulSessionStubClusterSupport to
            // read its ID. A result of any other type keeps the old sessionID.
            if (obj instanceof JEUSRMIStub)
                sessionID = ((StatefulSessionStubClusterSupport) ((JEUSRMIStub) obj).getClusterSupport()).sessionID;
    
            else if (obj instanceof RMIStub) {
                sessionID = ((StatefulSessionStubClusterSupport) ((RMIStub) obj).getClusterSupport()).sessionID;
            }
            return obj;
        } else {
            // The interface name selects which business object the home returns for this session
            // ID. The proxy's handler is then unwrapped to refresh the ID.
            Object bizObjectStub = ((BusinessHome) homeStub).findByInstanceKey(businessInterfaceName,sessionID);
            Object iv = Proxy.getInvocationHandler(bizObjectStub);
            sessionID =  ((RemoteBusinessObjectClientHandler)iv).getSessionID();

            return iv;
        }
    }


    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }

}
