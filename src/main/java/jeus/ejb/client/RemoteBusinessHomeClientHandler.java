/*
 * Acts as a client-side business home that serves ping and create either directly through a home
 * registered in a static, JVM-wide map under the callee EJB id, or as a remote invocation named by
 * a signature computed when the class loads. The local path is taken only after setCalleeEJBId has
 * been given an id that putEJBInfoInSameJVM registered. On the local path, create checks the
 * classloading mode and moves the result into the caller's class loader when they are isolated. In
 * clustered mode, local failures remove the map entry and the call is repeated remotely.
 * findByInstanceKey always goes remote, and remote results get cluster info attached when
 * clustered.
 */
package jeus.ejb.client;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.concurrent.ConcurrentHashMap;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.ejb.client.rmi.RemoteInvocationImpl;
import jeus.ejb.client.rmi.RemoteInvoker;
import jeus.ejb.client.rmi.RemoteInvokerClient;
import jeus.ejb.util.MethodUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB12;

public class RemoteBusinessHomeClientHandler extends RemoteInvokerClient implements
		BusinessHome, Serializable {
	private static final long serialVersionUID = 60L;
	private static final JeusLogger logger = ( JeusLogger ) JeusLogger.getLogger("jeus.ejb.client");
	private static final JeusLogger conLogger = ( JeusLogger ) JeusLogger.getLogger("jeus.ejb.container");	

	/**
	 * Each signature is computed once from this class's own methods and sent as the method
	 * identifier in every remote invocation; create's signature also feeds the idempotence check
	 * during failover.
	 */
	public static final String createMethodSig;
	public static final String findByInstanceKeyMethodSig;
	public static final String pingMethodSig;

	static {
		// A missing method fails class initialisation through the RuntimeException, so no handler
		// can exist without all three signatures.
		try{
			Method createMethod = RemoteBusinessHomeClientHandler.class.getMethod("create", new Class[]{String.class});
			createMethodSig = MethodUtils.getSignature(createMethod);

			Method findByInstanceKeyMethod = RemoteBusinessHomeClientHandler.class.getMethod("findByInstanceKey", new Class[]{String.class, String.class});
			findByInstanceKeyMethodSig = MethodUtils.getSignature(findByInstanceKeyMethod);

			Method pingMethod = RemoteBusinessHomeClientHandler.class.getMethod("ping");
			pingMethodSig = MethodUtils.getSignature(pingMethod);
		} catch(NoSuchMethodException e){
			throw new RuntimeException(e);
		}
	}
        
	/**
	 * Keeps the callee's class loader beside its home so that create can compare it with the
	 * caller's context loader.
	 */
	private static class CalleeEJBInfo{
		private BusinessHome businessHome;
		private ClassLoader classLoader;

		public CalleeEJBInfo(BusinessHome businessHome, ClassLoader classLoader) {
			this.businessHome = businessHome;
			this.classLoader = classLoader;
		}

		public BusinessHome getBusinessHome(){
			return businessHome;
		}

		public ClassLoader getClassLoader(){
			return classLoader;
		}

	}
        
    /**
     * Static, so every handler in the JVM shares it; an entry lasts until removeEJBInfoInSameJVM
     * drops it.
     */
    private static ConcurrentHashMap<String, CalleeEJBInfo> calleeEJBInfosInSameJVM = new ConcurrentHashMap<String, CalleeEJBInfo>();

	/**
	 * While this is null the map is never consulted and every call goes remote.
	 */
	private String ejbId;

	public RemoteBusinessHomeClientHandler(RemoteInvoker stub) {
		super(stub);
	}

	public void setCalleeEJBId(String ejbId){
		this.ejbId = ejbId;
	}

	public void ping() throws RemoteException {
		CalleeEJBInfo calleeEJBInfo = null;
		// The lookup runs only when an id is set; unlike create, a local ping neither propagates
		// cluster info nor translates exceptions.
		if(ejbId != null && (calleeEJBInfo = calleeEJBInfosInSameJVM.get(ejbId)) != null){ // local call
			BusinessHome homeImpl = calleeEJBInfo.getBusinessHome();
			homeImpl.ping();
		}else{
			RemoteInvocationImpl invocation = new RemoteInvocationImpl();
			invocation.setSignature(pingMethodSig);

			invokeRemoteMethod(invocation);
		}

	}

	public Object create(String interfaze) throws RemoteException {
		Object businessObject = null;
		
		//----------
		// When clustered, need to retry failed request sent to dead peer.
		//----------
		CalleeEJBInfo calleeEJBInfo = null;
		if(ejbId != null && (calleeEJBInfo = calleeEJBInfosInSameJVM.get(ejbId)) != null){ // local call
			// The thread context loader stands for the caller; it is compared with the callee's
			// loader to decide whether objects must be reloaded across loaders.
			ClassLoader classLoaderOfCaller = Thread.currentThread().getContextClassLoader();
			ClassLoader classLoaderOfCallee = calleeEJBInfo.getClassLoader();
			
			//----
			// Check classloading mode
			//----
			boolean isIsolatedClassloadingMode;
			try{
				isIsolatedClassloadingMode = ClassReloader.isIsolatedClassloadingMode(classLoaderOfCaller, classLoaderOfCallee, interfaze);
			}catch (ClassNotFoundException ex) {
				// In a cluster, removing the entry sends later calls for this id remote as well,
				// and this call is retried remotely at once.
				if ( clustered ) {
					removeEJBInfoInSameJVM(ejbId);
					return executeRemoteCreateMethodCall(interfaze);
				}
				throw new RuntimeException("Failed to check classloading mode", ex);
			}

			BusinessHome homeImpl = calleeEJBInfo.getBusinessHome();
			
			//--------
			// Got valid businessHome.create() result 
			//--------
			businessObject = executeLocalCreateMethodCall(homeImpl, interfaze);
			
			// In isolated mode the created object was loaded by the callee's loader, so it is
			// rebuilt through the caller's loader before return; any failure there becomes a
			// RuntimeException.
			if(isIsolatedClassloadingMode){
				try{
					businessObject = ClassReloader.reloadObject(classLoaderOfCaller, businessObject);
				} catch(Exception e){
					throw new RuntimeException("failed to reload BusinessHome with caller class loader.", e);
				}
				
				if(logger.isLoggable(JeusMessage_EJB12._9304_LEVEL)){
					logger.log(JeusMessage_EJB12._9304_LEVEL, "(ISOLATED LOCAL CALL) EJB3 remote view home create-{0}, its class loader-{1}", new Object[]{businessObject, businessObject.getClass().getClassLoader()});
				}
			} else{
				if(logger.isLoggable(JeusMessage_EJB12._9302_LEVEL)){
					logger.log(JeusMessage_EJB12._9302_LEVEL, "(SHARED LOCAL CALL) EJB3 remote view home create-{0}, its class loader-{1}", new Object[]{businessObject, businessObject.getClass().getClassLoader()});
				}
			}
			
			return businessObject;
			
		}else{
			return executeRemoteCreateMethodCall(interfaze);
		}
	}
	
	/**
	 * On failure, a clustered failover exception (judged with create's idempotence) removes the
	 * local entry and retries remotely. Otherwise RemoteException and RuntimeException pass
	 * unchanged and any other checked exception is wrapped in a RemoteException with an empty
	 * message.
	 */
	private Object executeLocalCreateMethodCall(BusinessHome homeImpl, String interfaze) throws RemoteException{
		try{
			Object obj = homeImpl.create(interfaze);

			if(clustered){
				propagateClusterInfo(obj);
			}

			return obj;
		} catch(Exception ex) {
			if (clustered && clusterSupport.isFailoverException(IsIdempotentMethod(createMethodSig), ex)) {
				removeEJBInfoInSameJVM(ejbId);
				return executeRemoteCreateMethodCall(interfaze);
			} else {
				//------
				// Wrap checked exceptions in RemoteException.
				//------
				if ( ex instanceof RemoteException)
					throw (RemoteException) ex;
				else if ( ex instanceof RuntimeException )
					throw (RuntimeException) ex;
				else
					throw new RemoteException("", ex);
			}
		}
	}

	/**
	 * The interface name is the single argument, matching create(String).
	 */
	private Object executeRemoteCreateMethodCall(String interfaze) throws RemoteException{
		RemoteInvocationImpl invocation = new RemoteInvocationImpl();
		invocation.setSignature(createMethodSig);
		invocation.setArgs(new Object[]{interfaze});

		Object businessObject = invokeRemoteMethod(invocation);
		
		if(logger.isLoggable(JeusMessage_EJB12._9303_LEVEL)){
			logger.log(JeusMessage_EJB12._9303_LEVEL, "(REMOTE CALL) EJB3 remote view home create-{0}, its class loader-{1}", new Object[]{businessObject, businessObject.getClass().getClassLoader()});
		}
		
		return businessObject;
	}

	/**
	 * There is no local path here, even when the callee is registered in this JVM.
	 */
	public Object findByInstanceKey(String interfaze, String sessionID) throws RemoteException {
		RemoteInvocationImpl invocation = new RemoteInvocationImpl();
		invocation.setSignature(findByInstanceKeyMethodSig);
		invocation.setArgs(new Object[]{interfaze, sessionID});

		return invokeRemoteMethod(invocation);
	}

	/**
	 * Catching Throwable means that an Error from the remote call also comes back wrapped in a
	 * RemoteException. A ServerException whose detail is a RemoteException is unwrapped first: for
	 * example, a ServerException carrying a NoSuchObjectException rethrows that
	 * NoSuchObjectException.
	 */
	private Object invokeRemoteMethod(RemoteInvocationImpl invocation) throws RemoteException {
		try{
			Object obj = super.invoke(invocation);

			if(clustered) {
				propagateClusterInfo(obj);				
			}

			return obj;
		} catch(Throwable e) {
			Throwable ex = e;
			//
			// for ServerException.
			//
	    	if (ex instanceof ServerException) {
		    	ServerException serverException = (ServerException)ex;
		    	if(serverException.detail != null && serverException.detail instanceof RemoteException ){
		    		ex = (RemoteException)serverException.detail;
		    	}
	    	}

	    	if ( ex instanceof RemoteException)
	    		throw (RemoteException) ex;
	    	else if ( ex instanceof RuntimeException )
	    		throw (RuntimeException) ex;
			else
				throw new RemoteException("", ex);
		}
	}

	/**
	 * Attaches the export name and cluster to a returned stub, either directly or on the
	 * invocation handler of a dynamic proxy; null and other objects are left untouched.
	 */
	private void propagateClusterInfo(Object obj){		
		if (obj instanceof JEUSClusterStub) {
			((JEUSClusterStub) obj).__jeus_setCluster(clusterSupport.getExportName(), clusterSupport.getCluster());
		} else if (obj != null && Proxy.isProxyClass(obj.getClass())) {
			InvocationHandler handler = Proxy.getInvocationHandler(obj);

			if (handler instanceof JEUSClusterStub) {
				((JEUSClusterStub) handler).__jeus_setCluster(clusterSupport.getExportName(), clusterSupport.getCluster());
			}
		}		
	}

    /**
     * Always replaces the entry. The leak message is logged only when both the previous home and
     * the previous loader are non-null and differ from the new ones; re-registering with the same
     * loader replaces the entry silently.
     */
    public static void putEJBInfoInSameJVM(String ejbId, BusinessHome home, ClassLoader loader){
    	CalleeEJBInfo ejbInfo = calleeEJBInfosInSameJVM.get(ejbId);
    	if(ejbInfo != null){
    		BusinessHome oldHome = ejbInfo.getBusinessHome();
    		ClassLoader oldClassLoader = ejbInfo.getClassLoader();
    		if(oldHome != null && oldHome != home
    				&& oldClassLoader != null && oldClassLoader != loader){
        		if(conLogger.isLoggable(JeusMessage_EJB12._9351_LEVEL)){
        			conLogger.log(JeusMessage_EJB12._9351_LEVEL,"[{0}] LEAK DETECTED for static map of {1} used for local call opt. ( ejbId = {2} )",
        					new Object[]{RemoteEJBHomeClientHandler.class.getName(), "business home impls and class loaders", ejbId});
        		}
    			
    		}
    	}
    	
    	calleeEJBInfosInSameJVM.put(ejbId, new CalleeEJBInfo(home, loader));
    }
    
    /**
     * After removal, handlers with this id take the remote path.
     */
    public static void removeEJBInfoInSameJVM(String ejbId){
    	calleeEJBInfosInSameJVM.remove(ejbId);
    }

}
