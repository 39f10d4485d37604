/*
 * Obtains a new stateless session bean object from a home stub by calling a no-argument create.
 * Apart from the optional business interface name, it keeps no state between lookups.
 */
package jeus.ejb.bean.rmi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import jeus.ejb.client.BusinessHome;
import jeus.ejb.client.RemoteEJBHomeClientHandler;

public class StatelessSessionStubClusterSupport extends StubClusterSupport {
    private String businessInterfaceName;
    private static final long serialVersionUID = -4849990803207500731L;

    public StatelessSessionStubClusterSupport(Object stub) {
        super(stub);
    }

    public StatelessSessionStubClusterSupport() {
    }
    
    public StatelessSessionStubClusterSupport(Object stub, String businessInterfaceName) {
        super(stub);
        this.businessInterfaceName = businessInterfaceName;
    }
    
    protected Object getActualStubFromHome(Object homeStub) throws Exception {
        // With no business interface name, create is found reflectively. For a proxy home it is
        // looked up on the home class recorded in its RemoteEJBHomeClientHandler, otherwise on the
        // stub's own runtime class.
        if(businessInterfaceName == null) {
            if (homeStub instanceof Proxy) {
                InvocationHandler ih = Proxy.getInvocationHandler(homeStub);
                if (ih instanceof RemoteEJBHomeClientHandler) {
                    RemoteEJBHomeClientHandler ejbhomeCH = (RemoteEJBHomeClientHandler) ih;
                    if (ejbhomeCH.getEJBHomeClass() != null) {
                        // getMethod finds only a public no-argument create, and a missing one
                        // throws NoSuchMethodException. Exceptions raised inside create arrive
                        // wrapped in InvocationTargetException.
                        Method createMethod = ejbhomeCH.getEJBHomeClass().getMethod("create");
                        Object ejbObjectStub = createMethod.invoke(homeStub);
                        // getInvocationHandler throws IllegalArgumentException if the created
                        // object is not a proxy.
                        return Proxy.getInvocationHandler(ejbObjectStub);
                    } else
                        throw new Exception("cannot find EJBHome Class");
                } else
                    throw new Exception("unsupprted EJBHome Proxy");
            }
            // the home is not a proxy; call its create method reflectively.
            Method createMethod = homeStub.getClass().getMethod("create");
            Object ejbObjectStub = createMethod.invoke(homeStub);
            // A home that is not a proxy returns the created stub itself, not a handler.
            return ejbObjectStub;
        } else {
             // A set name requires the home to be a BusinessHome. The object it creates for that
             // interface is unwrapped to its handler.
             BusinessHome bizHome = (BusinessHome) homeStub;
             Object bizObjectStub = bizHome.create(businessInterfaceName);
             return Proxy.getInvocationHandler(bizObjectStub);
        }
    }
}
