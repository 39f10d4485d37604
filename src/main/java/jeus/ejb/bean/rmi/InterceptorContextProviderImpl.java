/*
 * Gives client interceptors one mutable map for each invocation, reached through getContext.
 */
package jeus.ejb.bean.rmi;

import java.util.HashMap;
import java.util.Map;

import jeus.rmi.spec.InterceptorContextProvider;

final class InterceptorContextProviderImpl implements InterceptorContextProvider {

    /**
     * The same map is returned every time, so clearing it affects all holders.
     */
    @SuppressWarnings("unchecked")
    private Map context = new HashMap();

    public Map getContext() {
        return context;
    }

}
