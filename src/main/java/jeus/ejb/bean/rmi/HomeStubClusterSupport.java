/*
 * Turns a home stub into the object used for remote calls. It first makes one remote call whose
 * result is discarded, so only its exceptions matter: getEJBMetaData for an EJBHome, ping for a
 * BusinessHome. It then unwraps a dynamic proxy to its handler.
 */
package jeus.ejb.bean.rmi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import javax.ejb.EJBHome;

import jeus.ejb.client.BusinessHome;
import jeus.ejb.client.RemoteEJBHomeClientHandler;

public class HomeStubClusterSupport extends StubClusterSupport {

    public HomeStubClusterSupport(Object stub) {
        super(stub);
    }

    public HomeStubClusterSupport() {
    }

    protected Object getActualStubFromHome(Object homeStub) throws Exception {
        if(homeStub instanceof EJBHome)
            ((EJBHome) homeStub).getEJBMetaData();
        else if(homeStub instanceof BusinessHome)
            ((BusinessHome) homeStub).ping();
        
        // A proxy is accepted only if its handler is a RemoteEJBHomeClientHandler. A stub that is
        // not a proxy is returned unchanged.
        if (homeStub instanceof Proxy) {
            InvocationHandler ih = Proxy.getInvocationHandler(homeStub);
            if (ih instanceof RemoteEJBHomeClientHandler) {
                return ih;
            } else
                throw new Exception("Unsupported EJBHome Proxy");
        }
        return homeStub;
    }

}
