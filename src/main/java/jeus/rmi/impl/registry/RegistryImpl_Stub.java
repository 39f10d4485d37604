/*
 * A client stub for the java.rmi.registry.Registry methods. The private call method looks up the
 * Registry method by name and parameter types and sends it through the stub's reference, tagged
 * with the hash Util computes for that method. Exceptions the method declares come back unchanged,
 * and undeclared checked exceptions come back wrapped in UnexpectedException. Each public method
 * then catches whichever of call's NotBoundException or AlreadyBoundException it does not declare
 * itself.
 */
package jeus.rmi.impl.registry;

import java.lang.reflect.Method;
import java.rmi.AccessException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.registry.Registry;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import jeus.rmi.impl.server.Util;

/**
 * The stub of a java.rmi.registry.Registry exported through the own RMI runtime (the class
 * MarshalInputStream lets through by name): each call goes through the reference by method hash.
 */
public final class RegistryImpl_Stub extends RemoteStub implements Registry {

	private static final long serialVersionUID = 2L;

	public RegistryImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * Calls the registry method; a checked exception the method does not declare comes back as
	 * UnexpectedException.
	 */
	private Object call(String name, Class[] types, Object... args) throws RemoteException, NotBoundException, AlreadyBoundException {
		Method m;
		try {
			// The name and types each public method passes match a Registry method, so a miss here
			// is treated as an internal error rather than a remote failure.
			m = Registry.class.getMethod(name, types);
		} catch (NoSuchMethodException e) {
			throw new InternalError(e.toString());
		}
		try {
			// The hash identifies the method to the receiving side; ref is the RemoteRef this stub
			// was built with.
			return ref.invoke(this, m, args, Util.computeMethodHash(m));
		} catch (RemoteException | NotBoundException | AlreadyBoundException | RuntimeException e) {
			// Example: for lookup a NotBoundException matches a declared type and is rethrown. For
			// bind the same exception matches none, so it reaches the wrap below. AccessException
			// passes as a RemoteException.
			for (Class declared : m.getExceptionTypes()) {
				if (declared.isInstance(e))
					throw e;
			}
			// Runtime exceptions always propagate as they are, declared or not.
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new UnexpectedException("undeclared checked exception", e);
		} catch (Exception e) {
			// Covers any other checked exception that ref.invoke, declared as throwing Exception,
			// may raise.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public Remote lookup(String name) throws RemoteException, NotBoundException, AccessException {
		try {
			return (Remote) call("lookup", new Class[] { String.class }, name);
		} catch (AlreadyBoundException e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void bind(String name, Remote obj) throws RemoteException, AlreadyBoundException, AccessException {
		try {
			call("bind", new Class[] { String.class, Remote.class }, name, obj);
		} catch (NotBoundException e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void unbind(String name) throws RemoteException, NotBoundException, AccessException {
		try {
			call("unbind", new Class[] { String.class }, name);
		} catch (AlreadyBoundException e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public void rebind(String name, Remote obj) throws RemoteException, AccessException {
		try {
			call("rebind", new Class[] { String.class, Remote.class }, name, obj);
		} catch (NotBoundException | AlreadyBoundException e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	public String[] list() throws RemoteException, AccessException {
		try {
			// list takes no parameters, so the type array is empty and no arguments follow.
			return (String[]) call("list", new Class[0]);
		} catch (NotBoundException | AlreadyBoundException e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
