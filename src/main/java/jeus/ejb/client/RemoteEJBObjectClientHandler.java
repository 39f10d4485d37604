/*
 * Acts as the dynamic-proxy handler behind an EJB object interface, and routes each call one of
 * three ways. A shared local call goes to the handler set by setLocalCallHandler. An isolated
 * local call goes to a callee handler found in a JVM-wide static map, with values reloaded between
 * the two class loaders. Any other call goes out through the inherited RemoteInvokerClient.invoke.
 * In cluster mode, a failover exception on either local path drops that path and retries the call
 * remotely. Exceptions are then translated between RemoteException and EJBException, depending on
 * whether the interface extends java.rmi.Remote.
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
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.NoSuchEJBException;

import jeus.ejb.client.rmi.RemoteInvocationImpl;
import jeus.ejb.client.rmi.RemoteInvoker;
import jeus.ejb.client.rmi.RemoteInvokerClient;
import jeus.ejb.util.InvocationHandlerUtil;
import jeus.ejb.util.MethodUtils;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB12;

public class RemoteEJBObjectClientHandler extends RemoteInvokerClient
		implements InvocationHandler, Serializable {
	private static final long serialVersionUID = 60L;

	private static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.ejb.client");
	private static final JeusLogger conLogger = (JeusLogger)JeusLogger.getLogger("jeus.ejb.container");

	/**
	 * Shared by every handler in the JVM and keyed by ejbId concatenated with internalSessionId;
	 * for example, "ejb1" and "s7" give the key "ejb1s7". Entries are added by putEJBInfoInSameJVM
	 * and removed by removeEJBInfoInSameJVM, which the failover paths also call.
	 */
	private static ConcurrentHashMap<String, CalleeEJBInfo> calleeEJBInfosInSameJVM = new ConcurrentHashMap<String, CalleeEJBInfo>();

	/**
	 * Pairs a callee's handler with the class loader that isolated calls use to reload arguments
	 * for that callee.
	 */
	private static class CalleeEJBInfo {
		private RemoteInvokerHandler ejbObjectHandler;
		private ClassLoader classLoader;

		public CalleeEJBInfo(RemoteInvokerHandler ejbObjectHandler, ClassLoader classLoader) {
			this.ejbObjectHandler = ejbObjectHandler;
			this.classLoader = classLoader;
		}

		public RemoteInvokerHandler getEJBObjectHandler() {
			return ejbObjectHandler;
		}

		public ClassLoader getClassLoader() {
			return classLoader;
		}
	}

	private final String ejbId;
	private final String internalSessionId;

	private final String interfaceName;
	/**
	 * Decides the direction of exception translation in invoke: Remote interfaces get
	 * RemoteException, others get EJBException or NoSuchEJBException.
	 */
	private final boolean isRemoteInterface;

	/**
	 * Read only on the shared local path; when true, the arguments are handed over unchanged.
	 */
	private final boolean callByReference;

	/**
	 * Zero means not yet computed. The field is transient, so it is recomputed after
	 * deserialization.
	 */
	private transient volatile int hashCode = 0;

	/**
	 * Transient, so it is null after deserialization and is created lazily in getSignature.
	 */
	private transient ConcurrentHashMap<Method, String> signatureCache;

	//local call-related
	private transient InvocationHandler localCallHandler;
	/**
	 * Passed as the proxy argument to the shared local handler in executeLocalCall_Shared.
	 */
	private transient volatile Class interfaceClass;

	public RemoteEJBObjectClientHandler(
			String ejbId,
			String internalSessionId,
			Class interfaceClass,
			RemoteInvoker invoker,
			boolean callByReference) {
		super(invoker);

		this.ejbId = ejbId;
		this.internalSessionId = internalSessionId;
		this.interfaceName = interfaceClass.getName();
		this.isRemoteInterface = Remote.class.isAssignableFrom(interfaceClass);
		this.callByReference = callByReference;
	}

	/**
	 * Turns on the shared local path, which invoke checks before the static map. Both fields are
	 * transient, so a deserialized copy falls back to the map lookup or to a remote call.
	 */
	public void setLocalCallHandler(Class interfaze, InvocationHandler localCallHandler) {
		assert (interfaze != null && localCallHandler != null);
		this.interfaceClass = interfaze;
		this.localCallHandler = localCallHandler;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// Among Object's methods, only equals starts with 'e' and only hashCode starts with 'h',
		// so the first character is enough to tell them apart. Every other Object method is
		// delegated to InvocationHandlerUtil.
		if (method.getDeclaringClass() == Object.class) {
			switch (method.getName().charAt(0)) {
				case 'e':
					//equals
					return isIdentical(proxy, args[0]);
				case 'h':
					//hashCode
					return hashCode();
				default:
					return InvocationHandlerUtil.invokeJavaObjectMethod(this, method, args);
			}
		} else if (method.getDeclaringClass() == EJBObject.class) {
			// In EJBObject, only isIdentical has 'd' as its fourth character ("isId"). The other
			// methods (remove 'o', getEJBHome 'E', getHandle 'H', getPrimaryKey 'P') fall through
			// to normal routing.
			switch (method.getName().charAt(3)) {
				case 'd':
					//isIdentical
					return isIdentical(proxy, args[0]);
				default:
					//remove, getEJBHome, getHandle, getPrimaryKey. handled like any other call.
					break;
			}
		}

		// Captured before routing so that isolated-call results and exceptions can be reloaded
		// back into the caller's class loader.
		ClassLoader classloaderOfCaller = Thread.currentThread().getContextClassLoader();
		try {
			/* shared (not-isolated) call by value also goes here */

			CalleeEJBInfo calleeEJBInfo = null;
			// The order of the checks sets the priority: the shared handler first, then the static
			// map entry, then the remote stub.
			if (localCallHandler != null) {
				if (callByReference) {
					if (logger.isLoggable(JeusMessage_EJB12._9315_LEVEL)) {
						logger.log(JeusMessage_EJB12._9315_LEVEL, "[RemoteEJBObjectClientHandler](SHARED LOCAL CALL) invoked {1} of {0} ", new Object[]{interfaceName, method.getName(), "call by reference"});
					}

					return executeLocalCall_Shared(localCallHandler, method, args);
				}
				// call by value
				else {
					if (logger.isLoggable(JeusMessage_EJB12._9315_LEVEL)) {
						logger.log(JeusMessage_EJB12._9315_LEVEL, "[RemoteEJBObjectClientHandler](SHARED LOCAL CALL) invoked {1} of {0} ", new Object[]{interfaceName, method.getName(), "call by value"});
					}

					Object[] newargs = null;
					if (args != null) {
						newargs = new Object[args.length];

						int i = 0;
						// Flagged arguments are reloaded through the caller's own context class
						// loader, so the callee receives a copy. The result of a shared call is
						// returned without copying.
						for (Object arg : args) {
							// copy only the arguments that need serialization
							if (ClassReloader.checkObjectSerialization(interfaceName, arg))
								newargs[i++] = ClassReloader.reloadObject(classloaderOfCaller, arg);
							else
								newargs[i++] = arg;
						}
					}

					return executeLocalCall_Shared(localCallHandler, method, newargs);
				}
			} else if (ejbId != null && (calleeEJBInfo = calleeEJBInfosInSameJVM.get(ejbId + internalSessionId)) != null) {
				//isolated call

				RemoteInvokerHandler handler = calleeEJBInfo.getEJBObjectHandler();
				ClassLoader classLoaderOfCallee = calleeEJBInfo.getClassLoader();

				if (logger.isLoggable(JeusMessage_EJB12._9316_LEVEL)) {
					logger.log(JeusMessage_EJB12._9316_LEVEL, "[RemoteEJBObjectClientHandler](ISOLATED LOCAL CALL) invoked {1} of {0}. class loader from map(callee) -({2}), context class loader(caller)-({3}), handler class loader-{4} ", new Object[]{interfaceName, method.getName(), classLoaderOfCallee, classloaderOfCaller, handler.getClass().getClassLoader()});
				}

				//reload args with the callee's class loader
				Object[] newargs = null;
				if (args != null) {
					newargs = new Object[args.length];

					int i = 0;
					for (Object arg : args) {
						if (ClassReloader.checkObjectSerialization(interfaceName, arg)) {
							try {
								newargs[i++] = ClassReloader.reloadObject(classLoaderOfCallee, arg);
							} catch (ClassNotFoundException ex) {
								if (clustered) {
									removeEJBInfoInSameJVM(ejbId + internalSessionId);
									return executeRemoteCall(method, args);
								} else {
									throw ex;
								}
							}
						} else {
							newargs[i++] = arg;
						}
					}
				}

				Object result = executeLocalCall_Isolated(handler, method, newargs);

				// The callee returns objects from its own loader, so the result is reloaded into
				// the caller's context class loader before it is returned.
				if (result != null &&
						ClassReloader
								.checkObjectSerialization(interfaceName, result))
					//uses current context class loader
					result = ClassReloader.reloadObject(classloaderOfCaller, result);

				return result;
			} else {
				return executeRemoteCall(method, args);
			}
		} catch (Exception ex) {
			//exception should be reloaded with caller classloader only if not a remote call
			if (ejbId != null && calleeEJBInfosInSameJVM.get(ejbId + internalSessionId) != null) {
				ex = (Exception)ClassReloader.reloadObject(classloaderOfCaller, ex);
			}

			// Unwraps a ServerException whose detail is a RemoteException. For example, a
			// ServerException around a NoSuchObjectException becomes that NoSuchObjectException,
			// and then a NoSuchEJBException for a non-Remote interface.
			if (ex instanceof ServerException && ((ServerException)ex).detail != null && ((ServerException)ex).detail instanceof RemoteException) {
				ex = (RemoteException)(((ServerException)ex).detail);
			}

			if (ex instanceof NoSuchObjectException) {
				if (!isRemoteInterface) {
					throw new NoSuchEJBException(ex.getMessage(), ex);
				} else {
					throw ex;
				}
			} else if (ex instanceof RemoteException) {
				if (!isRemoteInterface) {
					throw new EJBException(ex.getMessage(), ex);
				} else {
					throw ex;
				}
			} else if (ex instanceof EJBException) {
				if (isRemoteInterface) {
					throw new RemoteException(ex.getMessage(), ex);
				} else {
					throw ex;
				}
			} else {
				throw ex;
			}
		}
	}

	/**
	 * A null handler goes straight to a remote call. On a clustered failover exception,
	 * localCallHandler is cleared so later calls skip this path, the map entry is removed, and
	 * this call is retried remotely with the same args it received.
	 */
	private Object executeLocalCall_Shared(InvocationHandler handler, Method method, Object[] args) throws Throwable {
		try {
			if (handler == null) {
				return executeRemoteCall(method, args);
			}

			return handler.invoke(interfaceClass, method, args);
		} catch (Throwable ex) {
			if (clustered && clusterSupport.isFailoverException(IsIdempotentMethod(getSignature(method)), ex)) {
				this.localCallHandler = null;
				removeEJBInfoInSameJVM(ejbId + internalSessionId);

				return executeRemoteCall(method, args);
			}

			throw ex;
		}
	}

	/**
	 * Calls the callee by interface name and cached signature string rather than by Method. On a
	 * clustered failover exception it removes the map entry and retries remotely with the argument
	 * array it was given.
	 */
	private Object executeLocalCall_Isolated(RemoteInvokerHandler handler, Method method, Object[] args) throws Throwable {
		try {
			return handler.invoke(interfaceName,
					getSignature(method),
					args);
		} catch (Exception ex) {
			if (clustered && clusterSupport.isFailoverException(IsIdempotentMethod(getSignature(method)), ex)) {
				removeEJBInfoInSameJVM(ejbId + internalSessionId);
				return executeRemoteCall(method, args);
			}

			throw ex;
		}
	}

	/**
	 * Packs the interface name, signature and args into a RemoteInvocationImpl. The superclass
	 * invoke then adds the caller's security, transaction, GID and work-area context and sends it.
	 */
	private Object executeRemoteCall(Method method, Object[] args) throws Throwable {
		if (logger.isLoggable(JeusMessage_EJB12._9317_LEVEL)) {
			logger.log(JeusMessage_EJB12._9317_LEVEL, "[RemoteEJBObjectClientHandler](REMOTE CALL) invoked {1} of {0} ", new Object[]{interfaceName, method.getName()});
		}

		String signature = getSignature(method);
		RemoteInvocationImpl invocation = new RemoteInvocationImpl();
		invocation.setInterface(interfaceName);
		invocation.setSignature(signature);
		invocation.setArgs(args);

		return super.invoke(invocation);
	}

	/**
	 * Computes each Method's signature once with MethodUtils and reuses it. The signature is also
	 * the key for the idempotency lookup.
	 */
	private String getSignature(Method method) {
		if (signatureCache == null) {
			signatureCache = new ConcurrentHashMap<Method, String>();
		}

		String sig = signatureCache.get(method);
		if (sig == null) {
			sig = MethodUtils.getSignature(method);
			signatureCache.put(method, sig);
		}

		return sig;
	}

	/**
	 * Always replaces any existing entry. A leak warning is logged only when the old entry has a
	 * different non-null handler and a different non-null class loader.
	 */
	public static void putEJBInfoInSameJVM(String ejbIdPlusInternalSessionId, RemoteInvokerHandler ejbObjectHandler, ClassLoader loader) {
		CalleeEJBInfo ejbInfo = calleeEJBInfosInSameJVM.get(ejbIdPlusInternalSessionId);
		if (ejbInfo != null) {
			RemoteInvokerHandler oldHandler = ejbInfo.getEJBObjectHandler();
			ClassLoader oldClassLoader = ejbInfo.getClassLoader();

			if (oldHandler != null &&
					oldHandler != ejbObjectHandler &&
					oldClassLoader != null &&
					oldClassLoader != loader &&
					conLogger.isLoggable(JeusMessage_EJB12._9351_LEVEL)) {
				conLogger.log(JeusMessage_EJB12._9351_LEVEL, "[{0}] LEAK DETECTED for static map of {1} used for local call opt. ( ejbId = {2} )", new Object[]{RemoteEJBObjectClientHandler.class.getName(), "EJB Object handlers and class loaders", ejbIdPlusInternalSessionId});
			}
		}

		calleeEJBInfosInSameJVM.put(ejbIdPlusInternalSessionId, new CalleeEJBInfo(ejbObjectHandler, loader));
	}

	public static void removeEJBInfoInSameJVM(String ejbIdPlusInternalSessionId) {
		calleeEJBInfosInSameJVM.remove(ejbIdPlusInternalSessionId);
	}

	/**
	 * True for the very same proxy, or for another proxy whose handler is of this class with equal
	 * ejbId, internalSessionId and interfaceName. A null argument or a non-proxy object gives
	 * false.
	 */
	private boolean isIdentical(Object proxy, Object arg) {
		if (proxy == arg) {
			return true;
		} else if (arg != null && Proxy.isProxyClass(arg.getClass())) {
			Object other = Proxy.getInvocationHandler(arg);
			if (!(other instanceof RemoteEJBObjectClientHandler)) {
				return false;
			}

			RemoteEJBObjectClientHandler that = (RemoteEJBObjectClientHandler)other;

			if (this.ejbId.equals(that.ejbId) &&
					this.internalSessionId.equals(that.internalSessionId) &&
					this.interfaceName.equals(that.interfaceName)) {

				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Combines only ejbId and internalSessionId, as 29 * ejbId.hashCode() +
	 * internalSessionId.hashCode(). Handlers that isIdentical treats as equal share both values,
	 * so they get the same hash.
	 */
	public int hashCode() {
		if (hashCode == 0) {
			int result = ejbId.hashCode();
			result = 29 * result + internalSessionId.hashCode();
			hashCode = result;
		}
		return hashCode;
	}
}
