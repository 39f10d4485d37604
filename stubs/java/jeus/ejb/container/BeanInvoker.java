/*
 * Stand-in for the EJB container's remote invoker: the EJB engine is not part of this project.
 * Serves a plain bean object over JDK RMI (methods found by MethodUtils signature), and a home
 * whose create gives the business-interface proxy of the client side, bound in naming so the
 * client proxies (RemoteBusinessHomeClientHandler, RemoteBusinessObjectClientHandler) run
 * against it. Each call's invocation is kept so the contexts it carried can be looked at.
 */
package jeus.ejb.container;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;

import jeus.ejb.client.BusinessHome;
import jeus.ejb.client.RemoteBusinessHomeClientHandler;
import jeus.ejb.client.RemoteBusinessObjectClientHandler;
import jeus.ejb.client.rmi.RemoteInvocation;
import jeus.ejb.client.rmi.RemoteInvocationResponse;
import jeus.ejb.client.rmi.RemoteInvoker;
import jeus.ejb.util.MethodUtils;

public class BeanInvoker implements RemoteInvoker {

	private final Object bean;

	private volatile RemoteInvocation lastInvocation;

	public BeanInvoker(Object bean) {
		this.bean = bean;
	}

	public RemoteInvocation getLastInvocation() {
		return lastInvocation;
	}

	public RemoteInvocationResponse invoke(RemoteInvocation invocation) throws Exception {
		lastInvocation = invocation;
		for (Method m : bean.getClass().getMethods()) {
			if (!MethodUtils.getSignature(m).equals(invocation.getSignature()))
				continue;
			m.setAccessible(true);
			try {
				return new Response(m.invoke(bean, invocation.getArgs()), invocation);
			} catch (InvocationTargetException e) {
				Throwable t = e.getTargetException();
				if (t instanceof Exception)
					throw (Exception) t;
				throw (Error) t;
			}
		}
		throw new RemoteException("no method " + invocation.getSignature());
	}

	/**
	 * Exports bean (its business interface iface) and its home, binds the home's client view at
	 * homeName and returns the bean's invoker.
	 */
	public static BeanInvoker bind(Context ctx, String homeName, final String ejbId, Object bean, final Class iface) throws Exception {
		BeanInvoker beanInvoker = new BeanInvoker(bean);
		final RemoteInvoker beanStub = (RemoteInvoker) UnicastRemoteObject.exportObject(beanInvoker, 0);
		BusinessHome home = new BusinessHome() {
			public void ping() {
			}

			public Object create(String interfaceName) {
				return Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface },
						new RemoteBusinessObjectClientHandler(ejbId, null, iface, beanStub, false));
			}

			public Object findByInstanceKey(String interfaceName, String instanceKey) {
				return create(interfaceName);
			}
		};
		RemoteInvoker homeStub = (RemoteInvoker) UnicastRemoteObject.exportObject(new BeanInvoker(home), 0);
		ctx.rebind(homeName, new RemoteBusinessHomeClientHandler(homeStub));
		return beanInvoker;
	}

	static class Response implements RemoteInvocationResponse {

		private static final long serialVersionUID = 1L;

		private final Object result;

		private final byte[] txContext;

		private final byte[] gid;

		private final Map<Object, Object> context = new HashMap<Object, Object>();

		Response(Object result, RemoteInvocation invocation) {
			this.result = result;
			this.txContext = invocation.getTxContext();
			this.gid = invocation.getGID();
		}

		public void setContext(Object key, Object value) {
			context.put(key, value);
		}

		public Object getContext(Object key) {
			return context.get(key);
		}

		public byte[] getTxContext() {
			return txContext;
		}

		public Object getResult() {
			return result;
		}

		public byte[] getGID() {
			return gid;
		}
	}
}
