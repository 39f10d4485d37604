package jeus.ejb.bean.rmi;

import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.jndi.jns.common.DynamicLinkRef;
import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.InterceptorContextProvider;

/**
 * RMIStub class. This class is super class of Stub class which is used by the
 * client.
 */
public abstract class RMIStub extends RemoteStub implements JEUSClusterStub {

    private static final long serialVersionUID = 8968326776380616953L;

    protected StubClusterSupport clusterSupport;

    /**
     * One context provider per thread, shared by all RMIStub instances so that intercept,
     * afterIntercept and exceptionOccurred of one call see the same map.
     */
    private static ThreadLocal clientInvoker = new ThreadLocal();
    private ClientInterceptor stubClientInterceptor;

    /**
     * Constructs <code>RMIStub</code> with <code>RemoteRef</code>
     *
     * @param  ref                  Remote reference
     */
    public RMIStub(RemoteRef ref) {
        super(ref);
    }

    public RMIStub() {
    }

    /**
     * invoke intercept operation to send request.
     *
     * @param  call                the information about RMI remote call
     *
     * @throws Exception
     */
    protected void callClientInterceptors(RemoteCall call) throws Exception {
        // Without an interceptor nothing is written, so the stub and server must agree on whether
        // an interceptor is used.
        if (stubClientInterceptor != null) {
            InterceptorContextProvider interceptorContextProvider = (InterceptorContextProvider) clientInvoker.get();
            if (interceptorContextProvider == null) {
                interceptorContextProvider = new InterceptorContextProviderImpl();
                clientInvoker.set(interceptorContextProvider);
            } else {
                // Clearing the map stops a RETURN_TX flag from an earlier call on this thread from
                // carrying over.
                interceptorContextProvider.getContext().clear();
            }
            stubClientInterceptor.intercept(call.getOutputStream(), interceptorContextProvider);
        }
    }

    /**
     * Called when an exception occurrs during method invoke operation.
     *
     * @param  ex                   the exception which occured during the method invoke operation
     *
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected void setException(Exception ex) throws Exception {
        if (stubClientInterceptor != null) {
            // Expects the provider that callClientInterceptors stored on this thread; the cast
            // assumes it is an InterceptorContextProviderImpl.
            InterceptorContextProviderImpl interceptedClientInvoker = (InterceptorContextProviderImpl) clientInvoker.get();
            try {
                stubClientInterceptor.exceptionOccurred(ex, interceptedClientInvoker);
            } catch (Throwable t) {
                // exceptionOccurred always ends by throwing, so this block only rethrows that
                // throwable without adding a wrapper.
                if (t instanceof Exception) {
                    throw (Exception) t;
                }
                throw (Error) t;
            }
        } else {
            throw ex;
        }
    }

    /**
     * Called when the operation is completed. afterIntercept will call the
     * registered interceptors which are called when afterIntercept is
     * conducted.
     *
     * @param  call                the information about RMI remote call
     *
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected void callAfterClientInterceptors(RemoteCall call)
            throws Exception {
        if (stubClientInterceptor != null) {
            InterceptorContextProvider interceptorContextProvider = (InterceptorContextProvider) clientInvoker.get();
            stubClientInterceptor.afterIntercept(call.getInputStream(), interceptorContextProvider);
        }
    }

    public static final int EJB_RMI_VERSION = 0;

    public StubClusterSupport getClusterSupport() {
        return clusterSupport;
    }

    public void __setClusterSupport(StubClusterSupport clusterSupport) {
        this.clusterSupport = clusterSupport;
    }
    
    /**
     * Needs clusterSupport to be set beforehand, as in JEUSRMIStub.
     */
    public void __jeus_setCluster(String exportName, DynamicLinkRef linkRef) {
        clusterSupport.__jeus_setCluster(exportName, linkRef);
    }

    public void setClientInterceptor(ClientInterceptor stubClientInterceptor) {
        this.stubClientInterceptor = stubClientInterceptor;
    }
}
