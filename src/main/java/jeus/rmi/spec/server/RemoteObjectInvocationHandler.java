/*
 * Each call on the proxy arrives here. Object's methods are answered locally without a remote
 * call. Any other method is sent through the UnicastRef with its hash and the client interceptor.
 * Checked exceptions the method does not declare are wrapped.
 */
package jeus.rmi.spec.server;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;

import jeus.ejb.bean.rmi.StubClusterSupport;
import jeus.rmi.impl.server.UnicastRef;
import jeus.rmi.impl.server.Util;
import jeus.rmi.spec.ClientInterceptor;

/**
 * The invocation handler of the proxy stubs of the own RMI runtime: calls go through the
 * UnicastRef with the exported object's client interceptor; like the JDK's handler, plus the
 * cluster support of a clustered stub.
 */
public class RemoteObjectInvocationHandler extends RemoteObject implements InvocationHandler {

	private static final long serialVersionUID = -1924389236412963213L;

	private final ClientInterceptor clientInterceptor;

	/**
	 * Set after construction and not used by invoke.
	 */
	private StubClusterSupport clusterSupport;

	public RemoteObjectInvocationHandler(RemoteRef ref, ClientInterceptor clientInterceptor) {
		super(ref);
		this.clientInterceptor = clientInterceptor;
	}

	public StubClusterSupport getClusterSupport() {
		return clusterSupport;
	}

	public void __setClusterSupport(StubClusterSupport clusterSupport) {
		this.clusterSupport = clusterSupport;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// The equals case compares the handlers, which RemoteObject.equals does by their refs. Two
		// stubs of the same exported object are therefore equal.
		if (method.getDeclaringClass() == Object.class) {
			String name = method.getName();
			if (name.equals("hashCode"))
				return hashCode();
			if (name.equals("equals")) {
				Object obj = args[0];
				return proxy == obj || (obj != null && Proxy.isProxyClass(obj.getClass())
						&& equals(Proxy.getInvocationHandler(obj)));
			}
			if (name.equals("toString"))
				return "Proxy[" + getClass().getSimpleName() + "," + ref.remoteToString() + "]";
			throw new IllegalArgumentException("unexpected Object method: " + method);
		}
		try {
			// The hash is recomputed on each call and must match the key in the server's table.
			return ((UnicastRef) ref).invoke((Remote) proxy, method, args, Util.computeMethodHash(method), clientInterceptor);
		} catch (Exception e) {
			// Declared checked exceptions and RuntimeExceptions pass through unchanged; any other
			// checked exception becomes an UnexpectedException.
			if (!(e instanceof RuntimeException)) {
				Class cl = e.getClass();
				for (Class declared : method.getExceptionTypes()) {
					if (declared.isAssignableFrom(cl))
						throw e;
				}
				throw new UnexpectedException("unexpected exception", e);
			}
			throw e;
		}
	}
}
