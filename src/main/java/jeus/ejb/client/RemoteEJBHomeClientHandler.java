package jeus.ejb.client;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.NoSuchEJBException;
import javax.ejb.RemoveException;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.ejb.client.rmi.RemoteInvocationImpl;
import jeus.ejb.client.rmi.RemoteInvoker;
import jeus.ejb.client.rmi.RemoteInvokerClient;
import jeus.ejb.util.InvocationHandlerUtil;
import jeus.ejb.util.MethodUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB12;

public class RemoteEJBHomeClientHandler extends RemoteInvokerClient implements
        InvocationHandler, Serializable {

	private static final long serialVersionUID = 60L;

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.client");
    private static final JeusLogger conLogger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.container");

    // signature of the findByInstanceKey method
    public static final String findByInstanceKeyMethodSig;

    private static ConcurrentHashMap<String, CalleeEJBInfo> calleeEJBInfosInSameJVM;

	private static class CalleeEJBInfo {
		private InvocationHandler ejbHomeHandler;
		private ClassLoader classLoader;

		public CalleeEJBInfo(InvocationHandler ejbHomeHandler, ClassLoader classLoader) {
			this.ejbHomeHandler = ejbHomeHandler;
			this.classLoader = classLoader;
		}

		public InvocationHandler getEJBHomeHandler() {
			return ejbHomeHandler;
		}

		public ClassLoader getClassLoader() {
			return classLoader;
		}
	}

    static {

        try {
            Method findByInstanceKeyMethod = RemoteEJBHomeClientHandler.class.getMethod(
                    "findByInstanceKey", String.class);
            // The signature is computed once at class load. A missing method fails class
            // initialization, so the handler is never usable without it.
            findByInstanceKeyMethodSig = MethodUtils.getSignature(findByInstanceKeyMethod);
        }catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

        calleeEJBInfosInSameJVM = new ConcurrentHashMap<String, CalleeEJBInfo>();
    }

    /**
     * A null ejbId disables the same-JVM lookup, so every call is made remotely.
     */
    private final String ejbId; // It can be null

    private final String remoteHomeInterfaceName;
    private final boolean isRemoteHomeInterface;
    private final boolean callByReference;
    private transient ConcurrentHashMap<Method, String> signatureCache;

    public RemoteEJBHomeClientHandler(String ejbId, Class interfaceClass, RemoteInvoker invoker, boolean callByReference) {
        super(invoker);
        this.ejbId = ejbId;
        this.remoteHomeInterfaceName = interfaceClass.getName();
        this.isRemoteHomeInterface = Remote.class.isAssignableFrom(interfaceClass);
        this.callByReference = callByReference;
    }

    public Object getClientProxy() {
        try {

            // The proxy class is defined in the thread context loader, so the returned proxy
            // implements the interface as the calling code sees it.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // proxy always uses it's caller class loader!!
            Class interfaceCls = cl.loadClass(remoteHomeInterfaceName);
            Class proxyClass = Proxy.getProxyClass(cl, interfaceCls);
            Constructor constructor = proxyClass.getConstructor(InvocationHandler.class);
            return constructor.newInstance(this);
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (InstantiationException e) {

            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {

            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {

            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // handle java.lang.Object methods
        if( method.getDeclaringClass() == Object.class ) {
            return InvocationHandlerUtil.invokeJavaObjectMethod(this, method, args);
        }

        ClassLoader classLoaderOfCaller = Thread.currentThread().getContextClassLoader();
        try {
	        CalleeEJBInfo calleeEJBInfo = null;

	        // LOCAL CALL
	        if (ejbId != null && (calleeEJBInfo = calleeEJBInfosInSameJVM.get(ejbId)) != null) {
	            InvocationHandler homeHandler = calleeEJBInfo.getEJBHomeHandler();
	            ClassLoader classLoaderOfCallee = calleeEJBInfo.getClassLoader();
	            // checks if caller and callee are loaded by the same class loader
	            boolean isolatedMode = false;
	            try {
	                // This decides whether caller and callee see the home interface through the
	                // same class loader. If they do, arguments can be passed without copying
	                // through the callee's loader.
	                isolatedMode = ClassReloader.isIsolatedClassloadingMode(classLoaderOfCaller, classLoaderOfCallee, remoteHomeInterfaceName);
	            }catch (ClassNotFoundException e) {

	                /*
	                 * it is possible to have stale stubs in the static collections.
	                 * in that case, it must be removed from the collections.
	                 * when cluster environment is enabled, and failure occurs
	                 * then another attempt should be made before giving up.
	                 */
	                if (clustered) {
	                    // The map can hold stale entries. When clustered, the entry is removed and
	                    // the call retried remotely. Without a cluster there is nowhere else to
	                    // go, so the error is rethrown.
	                    removeEJBInfoInSameJVM(ejbId);
	                    return executeRemoteCall(method, args);
	                }else {
	                    throw e;
	                }
	            }

	            if (!isolatedMode) { // call it as a shared local call

	                Class remoteHomeInterfaceClass = classLoaderOfCaller.loadClass(remoteHomeInterfaceName);
	                // By reference, the argument array reaches the EJB unchanged, so any change
	                // the bean makes to an argument is visible to the caller.
	                if (this.callByReference) {
	                    // local invocation by reference
	                    if (logger.isLoggable(JeusMessage_EJB12._9312_LEVEL)) {
	                        logger.log(JeusMessage_EJB12._9312_LEVEL,
	                            "[RemoteEJBHomeClientHandler](SHARED LOCAL CALL)-({2}) invoked {1} of {0} ",
	                            new Object[] {remoteHomeInterfaceName, method.getName(), "call by reference"} );
	                    }
	                    return executeLocalCall_Shared(homeHandler, remoteHomeInterfaceClass, method, args);
	                }else {
	                    // local invocation by value
	                    if (logger.isLoggable(JeusMessage_EJB12._9312_LEVEL)) {
	                        logger.log(JeusMessage_EJB12._9312_LEVEL,
	                            "[RemoteEJBHomeClientHandler](SHARED LOCAL CALL)-({2}) invoked {1} of {0} ",
	                            new Object[] {remoteHomeInterfaceName, method.getName(), "call by value"} );
	                    }

	                    // need to check serializability
	                    Object[] newargs = null;
	                    if (args != null) {
	                        newargs = new Object[args.length];

	                        int i = 0;
	                        // Only arguments that pass the serialization check are copied, but i
	                        // advances for every argument, so an argument that fails the check
	                        // leaves a null in its own slot and later arguments keep their places.
	                        for (Object arg : args) {
	                            if (ClassReloader.checkObjectSerialization(remoteHomeInterfaceName, arg)) {
	                                newargs[i] = ClassReloader.reloadObject(classLoaderOfCaller, arg);
	                            }
	                            i++;
	                        }
	                    }

	                    return executeLocalCall_Shared(homeHandler, remoteHomeInterfaceClass, method, newargs);
	                }
	            }
	            // else it has to be called as an isolated local call

                if (logger.isLoggable(JeusMessage_EJB12._9313_LEVEL)) {
                    logger.log(JeusMessage_EJB12._9313_LEVEL,
						"[RemoteEJBHomeClientHandler](ISOLATED LOCAL CALL) invoked {1} of {0}. class loader from map(callee) -({2}), context class loader(caller)-({3}), handler class loader-{4} ",
                        new Object[] {remoteHomeInterfaceName, method.getName(), classLoaderOfCallee, classLoaderOfCaller, homeHandler.getClass().getClassLoader()} );
                }

	            // need to duplicate objects with EJB class's class loader
	            Object[] newargs = null;

	            if (args != null) {
	                newargs = new Object[args.length];

	                int i = 0;
	                // As in the shared by-value path, i advances for every argument, so skipped
	                // ones leave a null in their own slot and later arguments keep their places.
	                for (Object arg : args) {
	                    if (ClassReloader.checkObjectSerialization(remoteHomeInterfaceName, arg)) {
	                        try {
	                            // Each argument is rebuilt through the callee's class loader, so
	                            // the EJB sees classes it can cast, even when the caller loaded
	                            // the same class names from another loader.
	                            newargs[i] = ClassReloader.reloadObject(classLoaderOfCallee, arg);
	                        }catch (ClassNotFoundException e) {
	                            // A ClassNotFoundException here means the registered callee loader
	                            // can no longer resolve the type. When clustered, the map entry is
	                            // dropped and the call falls back to remote, so later calls skip
	                            // the local path.
	                            if (clustered) {
	                                removeEJBInfoInSameJVM(ejbId);
	                                return executeRemoteCall(method, args);
	                            }else {
	                                throw e;
	                            }
	                        }
	                    }
	                    i++;
	                }
	            }

	            // duplicate the returned value with the caller's class loader
	            Object result = executeLocalCall_Isolated((RemoteInvokerHandler)homeHandler, method, newargs);
	            // The result is copied back into the caller's class loader, so the caller can cast
	            // it to its own view of the return type. A null result is returned as is.
	            if (result != null && ClassReloader.checkObjectSerialization(remoteHomeInterfaceName, result)) {
	                result = ClassReloader.reloadObject(classLoaderOfCaller, result);
	            }

	            return result;
	        } else {
	          // REMOTE CALL
	    	  return executeRemoteCall(method, args);
	        }

        }catch (Exception e) {
            Exception ex = e;
            // duplicate any exception thrown by a local EJB with the caller's class loader.
            if(ejbId != null && calleeEJBInfosInSameJVM.get(ejbId) != null)
                ex = (Exception) ClassReloader.reloadObject( classLoaderOfCaller, ex );

            // A ServerException that wraps a RemoteException is unwrapped one level, so the
            // callee's RemoteException reaches the caller instead of the wrapper.
            if(ex instanceof ServerException){
                ServerException e1 = (ServerException) ex;
                if ((e1.detail != null) && (e1.detail instanceof RemoteException)) {
                    ex = (RemoteException) e1.detail;
                }
            }

            // if NoSuchObjectException thrown from server side,
            // throw equivalent NoSuchEJBException for non-remote home interfaces
            if(ex instanceof NoSuchObjectException ){
                // Clients of a home interface that does not extend Remote get only unchecked EJB
                // exceptions: NoSuchObjectException becomes NoSuchEJBException, and other
                // RemoteExceptions become EJBException.
                if( !isRemoteHomeInterface )
                    throw new NoSuchEJBException( ex.getMessage(), ex );
                else
                    throw ex;
            }else if(ex instanceof RemoteException) {
                if(!isRemoteHomeInterface)
                    throw new EJBException(ex.getMessage(), ex);
                else
                    throw ex;
            }else{
                throw ex;
            }
        }
    }

    private Object executeLocalCall_Shared(InvocationHandler handler, Class remoteHomeInterfaceClass, Method method, Object[] args ) throws Throwable {
        try {
            Object obj = handler.invoke( remoteHomeInterfaceClass, method, args );

            // prepare for incoming failover
        	if (clustered) {
                // propagate the cluster info for the incoming failover stubs
                // so that the next failover call can be made as well
                propagateClusterInfo(obj);
        	}

            return obj;
        }catch(Throwable ex) {
            // Only failures that the cluster support judges safe to fail over, which depends on
            // whether the method is idempotent, trigger a retry. The local entry is removed first,
            // so the retry and later calls go remote.
            if (clustered && clusterSupport.isFailoverException(IsIdempotentMethod(getSignature(method)), ex)) {
                /*
                 * clear the EJB info for the same JVM invocation
                 * and retry as a remote call
                 */
                removeEJBInfoInSameJVM( ejbId );
                return executeRemoteCall(method, args);
            }else {
                throw ex;
            }
        }
    }

    private Object executeLocalCall_Isolated(RemoteInvokerHandler handler, Method method, Object[] args) throws Throwable {
    	try {
            // The isolated handler is called by interface name and signature string rather than by
            // Method, because the caller's Method object belongs to a class from another loader.
            Object obj = handler.invoke(remoteHomeInterfaceName, getSignature(method), args);

            // prepare for incoming failover
            if (clustered) {
                // propagate the cluster info for the incoming failover stubs
                // so that the next failover call can be made as well
                propagateClusterInfo(obj);
            }

            return obj;
        } catch (Exception ex) {
            if (clustered && clusterSupport.isFailoverException(IsIdempotentMethod(getSignature(method)), ex)) {
                /*
                 * clear the EJB info for the same JVM invocation
                 * and retry as a remote call
                 */
                removeEJBInfoInSameJVM( ejbId );
                 return executeRemoteCall(method, args);
            }else {
                throw ex;
            }
        }
    }

    private Object executeRemoteCall(Method method, Object[] args) throws Throwable {

        if (logger.isLoggable(JeusMessage_EJB12._9314_LEVEL)) {
            logger.log(JeusMessage_EJB12._9314_LEVEL,
					"[RemoteEJBHomeClientHandler](REMOTE CALL) invoked {1} of {0} ",
					new Object[]{remoteHomeInterfaceName, method.getName()} );
        }

	    String signature = getSignature(method);

	    RemoteInvocationImpl invocation = new RemoteInvocationImpl();
	    invocation.setInterface(remoteHomeInterfaceName);
	    invocation.setSignature(signature);
	    invocation.setArgs(args);

	    return invokeRemoteMethod(invocation);
    }

    private Object invokeRemoteMethod(RemoteInvocationImpl invocation) throws Exception {

        try {

            Object obj = super.invoke(invocation);

            // prepare for incoming failover
            if (clustered) {
                // propagate the cluster info for the incoming failover stubs
                // so that the next failover call can be made as well
                propagateClusterInfo(obj);
            }

            return obj;

        } catch (Throwable e) {
            Throwable ex = e;
            // The exception is narrowed so that the declared home-method exceptions
            // (RemoveException, CreateException, RemoteException) and unchecked ones pass through
            // unchanged. Any other checked exception or Error is wrapped in a RemoteException.
            if (ex instanceof ServerException) {
                ServerException se = (ServerException) ex;
                if (se.detail != null && se.detail instanceof RemoteException) {
                    ex = (RemoteException)se.detail;
                }
            }
            if(ex instanceof RemoveException){
                throw (RemoveException)ex;
            }else if (ex instanceof CreateException){
                throw (CreateException)ex;
            }else if (ex instanceof RemoteException){
                throw (RemoteException)ex;
            }else if (ex instanceof RuntimeException){
                throw (RuntimeException)ex;
            }else{
                throw new RemoteException("", ex);
            }
        }
    }

    /*
     * This method is used for healing fail-over.
     * when the stub unmarshalled with old id which group id is dead.
     * new obj contains unmarsahlled stub with new group id, so the stubs should be corrected.
     */
    private void propagateClusterInfo(Object obj) {
        // Stubs returned by a failover call may still carry the old cluster identity. They are
        // updated with the current export name and cluster so that their next failover has
        // somewhere to go.
        if(obj instanceof JEUSClusterStub){
            ((JEUSClusterStub)obj).__jeus_setCluster( clusterSupport.getExportName(), clusterSupport.getCluster() );

        }else if( obj!=null && Proxy.isProxyClass( obj.getClass() ) ) {
            InvocationHandler handler = Proxy.getInvocationHandler( obj );
            if( handler instanceof JEUSClusterStub )
                ((JEUSClusterStub)handler).__jeus_setCluster( clusterSupport.getExportName(), clusterSupport.getCluster() );
        }
    }

    private String getSignature(Method method) {
    	// The cache is transient, so it is null after deserialization and is created lazily. Two
    	// threads may race here; the loser's map is discarded, which only costs a recomputed
    	// signature.
    	if(signatureCache == null) {
    		signatureCache = new ConcurrentHashMap<>();
    	}

    	String sig = signatureCache.get(method);
    	if(sig == null) {
    		sig = MethodUtils.getSignature(method);
    		signatureCache.put(method, sig);
        }

    	return sig;
    }

    public Class getEJBHomeClass() {

        try {

            ClassLoader currentLoader = Thread.currentThread().getContextClassLoader();
            return currentLoader.loadClass(remoteHomeInterfaceName);

        } catch (ClassNotFoundException e) {

            e.printStackTrace();
            return null;
        }
    }

    public Object findByInstanceKey(String sessionID) throws Exception {

        RemoteInvocationImpl invocation = new RemoteInvocationImpl();
        // No interface name is set on this invocation; only the signature and the session id are
        // sent.
        invocation.setSignature(findByInstanceKeyMethodSig);
        invocation.setArgs(new Object[] { sessionID });

        return invokeRemoteMethod(invocation);
    }

    /**
     * Registers the home handler and class loader of an EJB in this JVM
     * so that calls to it can be made locally.
     */
    public static void putEJBInfoInSameJVM(String ejbId, InvocationHandler ejbHomeHandler, ClassLoader loader) {

    	// Registering again under the same id replaces the entry. A leak is logged only when both
    	// the handler and the loader differ from the old ones, which suggests an earlier
    	// deployment's loader is still referenced.
    	CalleeEJBInfo ejbInfo = calleeEJBInfosInSameJVM.get(ejbId);

        if (ejbInfo != null) {

            InvocationHandler oldIH = ejbInfo.getEJBHomeHandler();
            ClassLoader oldClassLoader = ejbInfo.getClassLoader();
            if(oldIH != null && oldIH != ejbHomeHandler && oldClassLoader != null && oldClassLoader != loader ) {
                if(conLogger.isLoggable(JeusMessage_EJB12._9351_LEVEL)) {
				    conLogger.log(JeusMessage_EJB12._9351_LEVEL,
                        "[{0}] LEAK DETECTED for static map of {1} used for local call opt. ( ejbId = {2} )",
                        new Object []{RemoteEJBHomeClientHandler.class.getName(), "EJB home handlers and class loaders", ejbId} );
                }
            }
        }

        calleeEJBInfosInSameJVM.put(ejbId, new CalleeEJBInfo(ejbHomeHandler, loader));
    }

    public static void removeEJBInfoInSameJVM(String ejbId) {
        calleeEJBInfosInSameJVM.remove(ejbId);
    }

}
