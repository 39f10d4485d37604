/*
 * Sends a RemoteInvocation through a RemoteInvoker stub. preInvoke attaches the caller's security
 * subject, transaction context, GID and work-area context first, and postInvoke applies the
 * transaction context and GID that come back. After setStubClusterSupport, each attempt takes the
 * current stub from the cluster support, and its handleException decides whether the loop retries.
 * Method idempotency, read from a method table and cached by signature, is passed to that
 * decision.
 */
package jeus.ejb.client.rmi;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.ejb.bean.rmi.StatefulSessionStubClusterSupport;
import jeus.ejb.bean.rmi.StubClusterSupport;
import jeus.ejb.util.MethodTable;
import jeus.jndi.jns.common.DynamicLinkRef;
import jeus.security.base.ServiceException;
import jeus.security.spi.LoginService;
import jeus.transaction.ContextSenderReceiver;
import jeus.transaction.TMCommonService;
import jeus.transaction.client.TMContextCarrier;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_EJB11;
import jeus.util.message.JeusMessage_EJB12;
import jeus.util.properties.JeusManagerProperties;
import jeus.util.trace.GID;
import jeus.util.trace.GIDException;
import jeus.workarea.WorkAreaServiceHelper;

public class RemoteInvokerClient implements JEUSClusterStub, Serializable {
	private static final long serialVersionUID = 60L;

	protected RemoteInvoker invokerStub;

	/**
	 * Set only by setStubClusterSupport. When false, invoke makes a single attempt on invokerStub
	 * and rethrows any failure.
	 */
	protected boolean clustered;
	protected StubClusterSupport clusterSupport;
	protected MethodTable idempotentMethods;
	/**
	 * Caches idempotency per method signature; it is created lazily in IsIdempotentMethod.
	 */
	protected ConcurrentHashMap<String, Boolean> idempotentMethodCache;

	public RemoteInvokerClient(RemoteInvoker stub) {
		this.invokerStub = stub;
	}

	/**
	 * IsIdempotentMethod reads idempotentMethods on every signature it has not yet cached.
	 */
	public void setStubClusterSupport(StubClusterSupport clusterSupport, MethodTable idempotentMethods) {
		assert (clusterSupport != null);

		this.clustered = true;
		this.clusterSupport = clusterSupport;
		this.idempotentMethods = idempotentMethods;
	}

	public Object invoke(RemoteInvocationImpl invocation) throws Throwable {
		// Runs once before the loop, so every retry resends the same invocation with the same
		// context and GID.
		preInvoke(invocation);

		String currentExportName = null;
		boolean idempotent = false;
		if (clustered) {
			String methodSig = invocation.getSignature();
			idempotent = IsIdempotentMethod(methodSig);
		}

		try {
			// The loop ends only on a return or when handleException throws. If handleException
			// returns normally, the call is tried again with a stub fetched afresh from the
			// cluster support.
			while (true) {
				try {
					RemoteInvoker invoker;
					if (clustered) {
						//in case of reset, must be in synchronized
						synchronized (clusterSupport) {
							// The export name is read together with the stub, so the name later
							// passed to handleException matches the stub that failed.
							currentExportName = clusterSupport.getExportName();
							RemoteInvokerClient invokerClient = (RemoteInvokerClient)clusterSupport.getStub();
							invoker = invokerClient.invokerStub;
						}
					} else {
						invoker = invokerStub;
					}

					RemoteInvocationResponse response = invoker.invoke(invocation);
					postInvoke(invocation, response);
					return response.getResult();
				} catch (Exception ex) {
					if (clustered) {
						clusterSupport.handleException(ex, currentExportName, idempotent);
					} else {
						throw ex;
					}
				}
			}
		} catch (Throwable ex) {
			// unwrap transaction and GID carriers
			if (ex instanceof TMContextCarrier) {
				// The transaction carrier is checked first and the GID carrier second, so a
				// carrier whose inner exception is a GIDException gets both unwrapped, propagated
				// and restored.
				TMContextCarrier car = (TMContextCarrier)ex;
				ContextSenderReceiver.contextPropagated(car.ctx, null);
				ex = car.ex;
			}
			if (ex instanceof GIDException) {
				GIDException gex = (GIDException)ex;
				GID.setCurrentGID(gex.gidBytes);
				ex = gex.ex;
			}

			throw ex;
		}
	}

	/**
	 * Checks the cache first, then the method table. A signature missing from the table counts as
	 * non-idempotent: for example, an unlisted signature caches FALSE and later calls return from
	 * the cache.
	 */
	protected boolean IsIdempotentMethod(String methodSig) {
		if (idempotentMethodCache == null) {
			idempotentMethodCache = new ConcurrentHashMap<String, Boolean>();
		} else {
			Object bool = idempotentMethodCache.get(methodSig);
			if (bool != null) {
				return (Boolean)bool;
			}
		}

		Object bool = (Boolean)idempotentMethods.getValue(methodSig);
		if (bool == null) {
			idempotentMethodCache.put(methodSig, Boolean.FALSE);
			return false;
		} else {
			idempotentMethodCache.put(methodSig, (Boolean)bool);
			return (Boolean)bool;
		}
	}

    /**
     * Steps run in this order: interrupt check, security subject, transaction context,
     * transaction-timeout check, GID, and work-area context. Any failure among these is thrown as
     * an EJBException before anything is sent.
     */
    public void preInvoke(RemoteInvocationImpl invocation) {
		
		JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.ejb.client");
		if (logger.isLoggable(JeusMessage_EJB11._8201_LEVEL)) {
			logger.log(JeusMessage_EJB11._8201_LEVEL, JeusMessage_EJB11._8201, new Object[] {Thread.currentThread(), Boolean.valueOf(Thread.currentThread().isInterrupted())});
		}
		if (JeusManagerProperties.CHECK_INTERRUPTED_STATUS)
		{
			// Thread.interrupted also clears the thread's interrupt flag.
			if (Thread.interrupted()) {
				throw new EJBException("the current thread is interrrupted");
			}
		}

        try {
			invocation.setSecuritySubject(LoginService.getCurrentSubjectSerialized());
		} catch (jeus.security.base.SecurityException e) {
			throw new EJBException(e);
		} catch (ServiceException e) {
			throw new EJBException(e);
		}

        invocation.setTxContext(ContextSenderReceiver.getPropagationContext());
        // The timeout is checked after the propagation context has been captured, and it aborts
        // the call before sending.
        if (TMCommonService.isTxTimeout()) {
            throw new EJBException(JeusMessageBundles.getMessage(JeusMessage_EJB12._9104));
        }

        // If GID is in use, create or increase the thread-local GID.
        if (GID.useGID) {
            byte[] gidBytes = GID.getCurrentGIDBytes();
            if (gidBytes == null) {
                GID.createCurrentGID();
                GID.increaseSeqNumber();
                gidBytes = GID.getCurrentGIDBytes();
            } else {
                // Both branches increase the sequence number, so each outgoing call carries a new
                // sequence value.
                GID.increaseSeqNumber();
                gidBytes = GID.getCurrentGIDBytes();
            }
            invocation.setGID(gidBytes);
        }
		
		Object wacontext = WorkAreaServiceHelper.getPropagationContext();
		if (wacontext != null)
		{	
			invocation.setContext("jeus.workarea.context", wacontext);
		}
    }

    public void postInvoke(RemoteInvocation request, RemoteInvocationResponse response) {
        // read the returned tx context only for the context kinds -2 and -3
        byte[] ctx = request.getTxContext();
        // If the request carried no transaction context, the response's context is not read.
        // ctx[0] is the first byte of the request's context.
        if (ctx != null && (ctx[0] == -2 || ctx[0] == -3)) {
            ContextSenderReceiver.readTMCtx(response.getTxContext());
        }
        if (response.getGID() != null) {
            // A GID in the response replaces the thread's current GID.
            GID.setCurrentGID(response.getGID());
        }
    }

	/**
	 * Only forwards to the cluster support in cluster mode; otherwise it does nothing.
	 */
	public void __jeus_setCluster(String selectedExportName, DynamicLinkRef linkRef) {
		if (clustered) {
			clusterSupport.__jeus_setCluster(selectedExportName, linkRef);
		}
	}

	public void setSessionID(String newSessionID) {
		//must be a stateful session stub, so no need to check if clustered
		((StatefulSessionStubClusterSupport)clusterSupport).setSessionID(newSessionID);
	}

	public String getSessionID() {
		//must be a stateful session stub, so no need to check if clustered
		return ((StatefulSessionStubClusterSupport)clusterSupport).getSessionID();
	}

	public StubClusterSupport getClusterSupport() {
		return clusterSupport;
	}

}
