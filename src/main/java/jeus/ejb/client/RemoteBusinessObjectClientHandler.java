/*
 * Handles calls on a dynamic proxy for one EJB session's remote business interface, routing each
 * call down one of three paths. A shared-loader direct call uses the handler given to
 * setLocalCallHandler. An isolated call uses a handler from a static map keyed by ejbId followed
 * by sessionId, with arguments and results reloaded across class loaders. A remote invocation
 * carries the interface name and a cached method signature. In clustered mode, failover exceptions
 * clear the local state and the call is retried remotely. Exceptions are unwrapped from
 * ServerException and, for interfaces that do not extend Remote, turned into EJB exceptions; proxy
 * equality compares ejbId, sessionId and interface name.
 */
package jeus.ejb.client;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.ejb.NoSuchEJBException;

import jeus.ejb.client.rmi.RemoteInvocationImpl;
import jeus.ejb.client.rmi.RemoteInvoker;
import jeus.ejb.client.rmi.RemoteInvokerClient;
import jeus.ejb.util.InvocationHandlerUtil;
import jeus.ejb.util.MethodUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB12;

public class RemoteBusinessObjectClientHandler extends RemoteInvokerClient
		implements InvocationHandler, Serializable
{
	private static final long serialVersionUID = 60L;
    public final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.client");
	private static final JeusLogger conLogger = ( JeusLogger ) JeusLogger.getLogger("jeus.ejb.container");

	/**
	 * Pairs the callee's handler with the callee's class loader so arguments can be reloaded into
	 * it and results reloaded out of it.
	 */
	private static class CalleeEJBInfo {
		private RemoteInvokerHandler businessObjectHandler;
		private ClassLoader classLoader;

		public CalleeEJBInfo(RemoteInvokerHandler businessObjectHandler, ClassLoader classLoader) {
			this.businessObjectHandler = businessObjectHandler;
			this.classLoader = classLoader;
		}

		public RemoteInvokerHandler getBusinessObjectHandler(){
			return businessObjectHandler;
		}

		public ClassLoader getClassLoader(){
			return classLoader;
		}

	}

    /**
     * Keys are ejbId and the internal session id joined with no separator, so each session has its
     * own entry; the map is shared by every handler in the JVM.
     */
    private static ConcurrentHashMap<String, CalleeEJBInfo> calleeEJBInfosInSameJVM = new ConcurrentHashMap<String, CalleeEJBInfo>();

    private final String ejbId;
    private final String sessionId;
    private final String interfaceName;
    /**
     * Computed once from the interface. It decides whether RemoteExceptions reach the caller
     * unchanged or are converted into EJBException or NoSuchEJBException.
     */
    private final boolean isRmiRemote;
    /**
     * Used only on the shared path: when true, arguments pass as they are; when false, each
     * argument that passes the serialization check is reloaded, giving the callee a copy.
     */
    private final boolean callByReference;

    /**
     * Zero means not yet computed; being transient, it is recomputed after deserialization.
     */
    private transient volatile int hashCode = 0;
    private transient ConcurrentHashMap<Method, String> signatureCache; 
    
    /**
     * Transient, so a deserialized handler starts without a shared-path handler and uses the map
     * or the remote path.
     */
    private transient volatile InvocationHandler localCallHandler; 
    private transient Class interfaceClass;

    public RemoteBusinessObjectClientHandler(String ejbId, String internalSessionId, Class interfaceClass, RemoteInvoker invoker, boolean callByReference) {
		super(invoker);
		
		this.ejbId = ejbId;
		this.sessionId = internalSessionId;
		this.interfaceName = interfaceClass.getName();
		this.isRmiRemote = Remote.class.isAssignableFrom(interfaceClass);
		this.callByReference = callByReference;
	}

    /**
     * Must be called before invoke for the shared path to be used; interfaceClass is later passed
     * as the proxy argument to the local handler.
     */
    public void setLocalCallHandler(Class interfaze, InvocationHandler localCallHandler){
    	assert (interfaze != null && localCallHandler != null);
    	interfaceClass = interfaze;
    	this.localCallHandler = localCallHandler;
    }
    
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		
		// Invoke calls to Object methods on the handler.
		if ( method.getDeclaringClass() == Object.class) {
			// Proxy sends only equals, hashCode and toString from Object to a handler, so the
			// first letter is enough: 'e' is equals, 'h' is hashCode, and anything else is
			// toString.
			switch ( method.getName().charAt(0)) {
			case 'e' : return isIdentical(proxy, args[0]);
			case 'h' : return this.hashCode();
			default : return InvocationHandlerUtil.invokeJavaObjectMethod(this, method, args);
			}
		}
		
		// Read before the try block so the catch can reload exceptions into the caller's loader.
		ClassLoader classLoaderOfCaller = Thread.currentThread().getContextClassLoader();
		try {
			CalleeEJBInfo calleeEJBInfo = null;

			//----------
			// Optimization #1
			// If business object is in the same JVM, try direct local call if classloading mode is shared or isolated.
			//----------
			if(localCallHandler != null){ // shared classloading
				if(callByReference){

					if(logger.isLoggable(JeusMessage_EJB12._9309_LEVEL)){
						logger.log(JeusMessage_EJB12._9309_LEVEL,"[RemoteBusinessObjectClientHandler](SHARED LOCAL CALL)-({2}) invoked {1} of {0} ", 
								new Object[]{interfaceName, method.getName(), "call by referenec"});
					}
					
					return executeLocalCall_Shared(localCallHandler, method, args);
				} else{
					
					if(logger.isLoggable(JeusMessage_EJB12._9309_LEVEL)){
						logger.log(JeusMessage_EJB12._9309_LEVEL,"[RemoteBusinessObjectClientHandler](SHARED LOCAL CALL)-({2}) invoked {1} of {0} ", 
								new Object[]{interfaceName, method.getName(), "call by value"});
					}
					
					// A null argument array stays null and is passed on as null.
					Object[] newargs = null;
					if(args != null){
				    	newargs = new Object[args.length];
				    	int i = 0;
						for(Object arg : args){
							if(ClassReloader.checkObjectSerialization(interfaceName, arg)){
								newargs[i] = ClassReloader.reloadObject(classLoaderOfCaller, arg);
							} else {
								newargs[i] = arg;
							}
							i++;
						}
					}
					
					return executeLocalCall_Shared(localCallHandler, method, newargs);
				}				
				
			} else if(ejbId != null && (calleeEJBInfo = calleeEJBInfosInSameJVM.get(ejbId + sessionId)) != null){ // isolated classloading

				RemoteInvokerHandler handler = calleeEJBInfo.getBusinessObjectHandler();
				ClassLoader classLoaderOfCallee = calleeEJBInfo.getClassLoader();
				
				if(logger.isLoggable(JeusMessage_EJB12._9310_LEVEL)){
					logger.log(JeusMessage_EJB12._9310_LEVEL,
							"[RemoteBusinessObjectClientHandler](ISOLATED LOCAL CALL) invoked {1} of {0}. class loader from map(callee) -({2}), context class loader(caller)-({3}), handler class loader-{4}  ", 
							new Object[]{interfaceName, method.getName(), classLoaderOfCallee, classLoaderOfCaller, handler.getClass().getClassLoader()});
				}

				//--------
				// Prepare args for callee call.
				//--------
				Object[] newargs = null;
				if(args != null){
			    	newargs = new Object[args.length];
			    	int i = 0;
					for(Object arg : args){
						if(ClassReloader.checkObjectSerialization(interfaceName, arg)){
							// Arguments must be loadable by the callee's loader; if a class is
							// missing there and the node is clustered, the entry is removed and
							// the original, unreloaded arguments are sent remotely.
							try{
							newargs[i] = ClassReloader.reloadObject(classLoaderOfCallee, arg);
							}catch(ClassNotFoundException ex){
								// When clustered, fall back to a remote call.
								if ( clustered ) {
									removeEJBInfoInSameJVM(ejbId + sessionId);
									return executeRemoteCall(method, args);
								}
								throw ex;
							}
						} else {
							newargs[i] = arg;
						}
						i++;
					}
				}
				
				//--------
				// Got valid calleeEJB handler.
				//--------
				Object result = executeLocalCall_Isolated(handler, method, newargs);
				
				//--------
				// Handle result. Reload return value with caller class loader.
				//--------
				if(ClassReloader.checkObjectSerialization(interfaceName, result)){
					result = ClassReloader.reloadObject(classLoaderOfCaller, result);
				}
				
				return result;

			}else {
				return executeRemoteCall(method, args);
			}
		} catch(Exception e) {
			Exception ex = e;
			
			// The entry is checked again at catch time, so an exception is reloaded only if the
			// isolated entry still exists; after a failover has removed it, the exception passes
			// on as it is.
			if(ejbId != null && calleeEJBInfosInSameJVM.get(ejbId + sessionId) != null){
				ex = (Exception)ClassReloader.reloadObject(classLoaderOfCaller, ex);
			}

			if (ex instanceof ServerException) {
				ServerException serverException = (ServerException) ex;
				if (serverException.detail != null
						&& serverException.detail instanceof RemoteException) {
					ex = (RemoteException) serverException.detail;
				}
			}
			// NoSuchObjectException becomes NoSuchEJBException with ", sid=" and the session id
			// appended, and other RemoteExceptions become EJBException, but only for interfaces
			// that do not extend Remote. Exceptions that are not RemoteExceptions are rethrown,
			// and Errors bypass this catch entirely.
			if (ex instanceof NoSuchObjectException) {
				if (!isRmiRemote) {
					throw new NoSuchEJBException(
							ex.getMessage() + ", sid=" + sessionId, ex);
				} else {
					throw ex;
				}
			} else if (ex instanceof RemoteException) {
				if (!isRmiRemote) {
					throw new EJBException(ex.getMessage(), ex);
				} else {
					throw ex;
				}
			} else {
				throw ex;
			}
		}
	}

    /**
     * On a clustered failover exception, clearing localCallHandler makes later calls through this
     * handler skip the shared path; removing the map entry also blocks the isolated path, and the
     * call is then retried remotely.
     */
    private Object executeLocalCall_Shared(InvocationHandler handler, Method method, Object[] args) throws Throwable{
		try {
			if(handler == null){
				return executeRemoteCall(method, args);
			} else{
				return handler.invoke(interfaceClass, method, args);
			}
		} catch (Throwable ex) {
			if (clustered && clusterSupport.isFailoverException(
					IsIdempotentMethod(getSignature(method)), ex)) {
				localCallHandler = null;
				removeEJBInfoInSameJVM(ejbId + sessionId);
				return executeRemoteCall(method, args);
			} else {
				throw ex;
			}
		}
	}
	
    private Object executeLocalCall_Isolated(RemoteInvokerHandler handler, Method method, Object[] args) throws Throwable{
		try {
			// Passes the interface name and signature as strings, not the Method object, to a
			// handler that may belong to another class loader. Only Exceptions are caught here, so
			// Errors propagate.
			return handler.invoke(interfaceName, getSignature(method), args);
		} catch (Exception ex) {
			if (clustered && clusterSupport.isFailoverException(
					IsIdempotentMethod(getSignature(method)), ex)) {
				removeEJBInfoInSameJVM(ejbId + sessionId);
				return executeRemoteCall(method, args);
			} else {
				throw ex;
			}
		}
	}
	
	private Object executeRemoteCall(Method method, Object[] args) throws Throwable {
		if(logger.isLoggable(JeusMessage_EJB12._9311_LEVEL)){
			logger.log(JeusMessage_EJB12._9311_LEVEL, "[RemoteBusinessObjectClientHandler](REMOTE CALL) invoked {1} of {0} ", 
					new Object[]{interfaceName, method.getName()});
		}
		
		String signature = getSignature(method);

		RemoteInvocationImpl invocation = new RemoteInvocationImpl();
		// Without the interface name the signature alone would not identify the target method
		// remotely.
		invocation.setInterface(interfaceName);
		invocation.setSignature(signature);
		invocation.setArgs(args);

		return super.invoke(invocation);
	}

	private String getSignature(Method method) {
		// Created lazily because a transient field is null after deserialization; each signature
		// is computed on the first miss and reused afterwards.
		if(signatureCache == null){
			signatureCache = new ConcurrentHashMap<Method, String>();
		}

		String sig = signatureCache.get(method);
		if(sig == null){
			sig = MethodUtils.getSignature(method);
			signatureCache.put(method, sig);
		}

		return sig;
	}

    /**
     * Follows the same replace-and-log rule as the business home registry, but keyed per session
     * by ejbId plus internal session id.
     */
    public static void putEJBInfoInSameJVM(String ejbIdPlusInternalSessionId, RemoteInvokerHandler businessObjectHandler, ClassLoader loader){
    	CalleeEJBInfo ejbInfo = calleeEJBInfosInSameJVM.get(ejbIdPlusInternalSessionId);
    	if(ejbInfo != null){
    		RemoteInvokerHandler oldHandler = ejbInfo.getBusinessObjectHandler();
    		ClassLoader oldClassLoader = ejbInfo.getClassLoader();
    		if(oldHandler != null && oldHandler != businessObjectHandler
    				&& oldClassLoader != null && oldClassLoader != loader){
    			if(conLogger.isLoggable(JeusMessage_EJB12._9351_LEVEL)){
    				conLogger.log(JeusMessage_EJB12._9351_LEVEL, "[{0}] LEAK DETECTED for static map of {1} used for local call opt. ( ejbId = {2} )", 
    		    			new Object[]{RemoteEJBHomeClientHandler.class.getName(), "business object handlers and class loaders", ejbIdPlusInternalSessionId});
    			}
    		}
    	}
    	
    	calleeEJBInfosInSameJVM.put(ejbIdPlusInternalSessionId, new CalleeEJBInfo(businessObjectHandler, loader));
    }

    public static void removeEJBInfoInSameJVM(String ejbIdPlusInternalSessionId) {
    	calleeEJBInfosInSameJVM.remove(ejbIdPlusInternalSessionId);
    }
    
	private boolean isIdentical(Object proxy, Object arg) {
		
		// Fast path for same instance
		if ( proxy == arg ) return true;
		
		// Compare with all handler instances
		if ( arg != null && Proxy.isProxyClass(arg.getClass())) {
			Object other = Proxy.getInvocationHandler( arg);
			if ( other instanceof RemoteBusinessObjectClientHandler ) {
				RemoteBusinessObjectClientHandler that = 
					(RemoteBusinessObjectClientHandler) other;
				// Equal when ejbId, session and interface all match, even if the handler instances
				// differ. Assumes ejbId and interfaceName are non-null; the session id may be null.
				if ( ejbId.equals(that.ejbId) &&
					Objects.equals(sessionId, that.sessionId) &&
					interfaceName.equals(that.interfaceName) ) {
					return true;
				}
			}
		} 
		return false;
	}
	
	@Override
	public int hashCode() {
		// For example, the result is 29 * ejbId.hashCode() + sessionId.hashCode(), with 0 for a
		// null part. interfaceName is left out, so handlers that isIdentical treats as equal
		// always share a hash.
		if ( hashCode == 0 ) {
			int result = (ejbId == null) ? 0 : ejbId.hashCode();
			result = 29 * result + (sessionId == null ? 0 : sessionId.hashCode() );
			hashCode = result;
		}
		return hashCode;
	}
	
}
