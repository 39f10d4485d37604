package jeus.ejb.bean.rmi;

import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.ServerInterceptor;

/**
 * This interface provides interceptors to the stub in order to intercept the stub to invoke
 * beforeIntercept or afterIntercept when RMI invoke operation is conducted.
 * 
 */
public interface RMIInterceptorProvider {
    /**
     * Returns an EJBServerInterceptor.
     *
     * @return                   an <code>EJBServerInterceptor</code> obect which is used in order to intercept the
     *                  stub in order to invoke beforeIntercept or afterIntercept when RMI invoke operation is
     *                  conducted.
     */
    ServerInterceptor getServerInterceptor();

    /**
     * Returns an EJBClientInterceptor.
     *
     * @return                   an <code>EJBClientInterceptor</code> obect which is used in order to intercept the
     *                  stub in order to invoke intercept or afterIntercept when RMI invoke operation is
     *                  conducted.
     */
    ClientInterceptor getClientInterceptor();
}
