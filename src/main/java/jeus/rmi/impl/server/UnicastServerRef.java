/*
 * Exporting reads the remote interfaces of the implementation's class into a hash-to-method table,
 * registers a Target with that dispatcher on the local server endpoint and returns a proxy stub
 * that addresses the endpoint through a UnicastRef. For each incoming call, Transport.serviceCall
 * reads the object id and hands the call to dispatch. dispatch reads the method hash and the
 * arguments, runs the server interceptor, invokes the method and writes a status byte with the
 * value or an exception. The method table is filled only in the constructor and is only read
 * afterwards, so calls on different connections can share it.
 */
package jeus.rmi.impl.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.ServerError;
import java.rmi.ServerException;
import java.rmi.UnmarshalException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.util.HashMap;
import java.util.Map;

import jeus.rmi.impl.transport.ClientEndpoint;
import jeus.rmi.impl.transport.EndpointCreator;
import jeus.rmi.impl.transport.ObjectTable;
import jeus.rmi.impl.transport.ServerEndpoint;
import jeus.rmi.impl.transport.StreamRemoteCall;
import jeus.rmi.impl.transport.Target;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.RemoteCall;
import jeus.rmi.spec.ServerInterceptor;
import jeus.rmi.spec.server.ObjID;
import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.util.properties.JeusRMIProperties;
import sun.rmi.runtime.Log;

/**
 * The server side of an object exported through the own RMI runtime: finds the called method by
 * its hash, reads the arguments, calls the object and writes the result or exception back.
 */
public final class UnicastServerRef implements Dispatcher {

	public static final Log callLog = Log.getLog("jeus.rmi.server.call", "RMI", JeusRMIProperties.ENABLE_SERVER_LOG);

	/**
	 * Keyed by Util.computeMethodHash, the same hash the proxy handler sends. Methods with the
	 * same name and descriptor in two interfaces share a key, and the later put replaces the
	 * earlier one.
	 */
	private final Map<Long, MethodInfo> hashToMethod = new HashMap<Long, MethodInfo>();

	private final ServerInterceptor serverInterceptor;

	/**
	 * Walks the class and each superclass but checks only their directly declared interfaces;
	 * Class.getMethods on an interface also returns the methods of its superinterfaces, so
	 * inherited remote methods still get an entry.
	 */
	private UnicastServerRef(Class implClass, ServerInterceptor serverInterceptor) {
		this.serverInterceptor = serverInterceptor;
		for (Class cl = implClass; cl != null; cl = cl.getSuperclass()) {
			for (Class intf : cl.getInterfaces()) {
				if (!Remote.class.isAssignableFrom(intf))
					continue;
				for (Method m : intf.getMethods()) {
					// Lets Method.invoke call methods of interfaces that are not public.
					m.setAccessible(true);
					hashToMethod.put(Util.computeMethodHash(m), new MethodInfo(m));
				}
			}
		}
	}

	/**
	 * Exports impl on the given port (0: any) of this host and returns its stub, a proxy of its
	 * remote interfaces. An impl that is an RMIInterceptorProvider gets its interceptors on both
	 * ends of each call.
	 */
	public static Remote exportObject(Remote impl, int port) throws RemoteException {
		// Null factories give the endpoint's default sockets.
		return exportObject(impl, port, null, null);
	}

	/**
	 * The same with the socket factories of the endpoint: ssf makes its server socket, csf (sent
	 * with the stub) the clients' sockets.
	 */
	public static Remote exportObject(Remote impl, int port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf) throws RemoteException {
		// Both stay null for other implementations. si goes to the dispatcher and ci into the
		// stub, so each interceptor runs on its own end.
		ServerInterceptor si = null;
		ClientInterceptor ci = null;
		if (impl instanceof RMIInterceptorProvider) {
			si = ((RMIInterceptorProvider) impl).getServerInterceptor();
			ci = ((RMIInterceptorProvider) impl).getClientInterceptor();
		}
		ServerEndpoint ep = (ServerEndpoint) EndpointCreator.getLocalEndpoint(port, csf, ssf);
		// Each export makes a new id, so exporting the same object twice gives two ids.
		ObjID id = new ObjID();
		Target target = new Target(impl, new UnicastServerRef(impl.getClass(), si), id);
		ep.exportObject(target);
		ClientEndpoint cep = EndpointCreator.createClientEndpoint(ep.getHost(), ep.getPort(), csf);
		Remote stub = Util.createProxy(impl.getClass(), new UnicastRef(cep, id), ci);
		target.setStub(stub);
		return stub;
	}

	/**
	 * Returns true or throws. The lookup is by identity, so only the exported instance itself is
	 * found.
	 */
	public static boolean unexportObject(Remote impl) throws NoSuchObjectException {
		if (ObjectTable.removeTarget(impl) == null)
			throw new NoSuchObjectException("object not exported");
		return true;
	}

	/**
	 * Serves one call whose object id has been read. Throws IOException when the connection is out
	 * of step and has to be dropped.
	 */
	public void dispatch(Remote impl, RemoteCall call, ObjectInput unused, int opnum, long hash) throws IOException {
		StreamRemoteCall scall = (StreamRemoteCall) call;
		DataInput din = call.getDataInputStream();
		// The hash parameter is ignored and overwritten: the hash is read from the stream right
		// after the object id.
		hash = din.readLong();
		MethodInfo info = hashToMethod.get(hash);
		// The arguments stay unread, so the connection is out of step. The exception is written
		// back and then thrown so that serviceCall drops the connection.
		if (info == null) {
			UnmarshalException e = new UnmarshalException("unrecognized method hash: method not supported by remote object");
			Transport.writeException(call, e);
			throw e;
		}
		Method method = info.getMethod();
		boolean simple = info.isSimpleParam();
		call.setInfo(method, info.getReturn_type_number(), info.isVoidReturn(), simple);
		// Must come before getInputStream, because StreamRemoteCall creates its object input
		// lazily with this loader.
		scall.setClassLoader(impl.getClass().getClassLoader());
		if (callLog.isLoggable(Log.VERBOSE))
			callLog.log(Log.VERBOSE, "method: " + method);

		Class[] types = method.getParameterTypes();
		Object[] args = new Object[types.length];
		DataInput in;
		try {
			in = simple ? din : call.getInputStream();
			for (int i = 0; i < types.length; i++)
				args[i] = simple ? Util.readSimple(din, types[i]) : ((ObjectInput) in).readObject();
		} catch (Exception e) {
			UnmarshalException ue = new UnmarshalException("error unmarshalling arguments", e);
			Transport.writeException(call, ue);
			throw ue;
		}
		try {
			// Runs after the arguments are read and before the invocation. An IOException drops
			// the connection; any other exception is written back as the call's result, the method
			// is not invoked, and handleFinally still runs.
			if (serverInterceptor != null) {
				try {
					serverInterceptor.intercept(in, scall);
				} catch (IOException e) {
					throw e;
				} catch (Exception e) {
					Transport.writeException(call, e);
					return;
				}
			}
			Object result;
			try {
				result = method.invoke(impl, args);
			} catch (InvocationTargetException e) {
				writeException(call, e.getTargetException(), scall);
				return;
			} catch (IllegalAccessException e) {
				writeException(call, e, scall);
				return;
			}
			DataOutput dout = call.getDataOutputStream();
			if (info.isVoidReturn()) {
				// A void method gets status 85 and no value; any other method gets status 1
				// followed by writeResult.
				dout.writeByte(85);
			} else {
				dout.writeByte(1);
				writeResult(call, dout, info, result);
			}
			if (serverInterceptor != null)
				serverInterceptor.afterIntercept(dout, scall);
			call.releaseOutputStream();
		} finally {
			if (serverInterceptor != null)
				serverInterceptor.handleFinally(scall);
		}
	}

	/**
	 * The interceptor may replace the exception by throwing another one. An Error is wrapped in a
	 * ServerError and any other non-Exception throwable in a ServerException, so the cast below
	 * always holds.
	 */
	private void writeException(RemoteCall call, Throwable t, StreamRemoteCall scall) throws IOException {
		if (serverInterceptor != null) {
			try {
				serverInterceptor.exceptionOccurred(t, scall);
			} catch (Throwable rethrown) {
				t = rethrown;
			}
		}
		if (t instanceof Error)
			t = new ServerError("Error occurred in server thread", (Error) t);
		else if (!(t instanceof Exception))
			t = new ServerException("Throwable occurred in server thread", new Exception(t));
		if (callLog.isLoggable(Log.BRIEF))
			callLog.log(Log.BRIEF, "exception: ", t);
		Transport.writeException(call, (Exception) t);
	}

	/**
	 * The value in the form ClientStreamRemoteCall.executeCall reads for the return type.
	 */
	private static void writeResult(RemoteCall call, DataOutput dout, MethodInfo info, Object result) throws IOException {
		// Types numbered below Return_String are written raw. Otherwise null is written as 0. A
		// value is written as 1 followed by either 2 and writeUTF, or 1 and a serialized object.
		// The limit 65535/3 = 21845 chars keeps writeUTF under its 65535-byte cap, since a char
		// takes at most three bytes. A 30000-char String therefore goes through the object stream.
		if (info.getReturn_type_number() < MethodInfo.Return_String) {
			Util.writeSimple(dout, info.getMethod().getReturnType(), result);
			return;
		}
		if (result == null) {
			dout.writeByte(0);
			return;
		}
		dout.writeByte(1);
		if (result instanceof String && ((String) result).length() <= 65535 / 3) {
			dout.writeByte(2);
			dout.writeUTF((String) result);
		} else {
			dout.writeByte(1);
			ObjectOutput out = call.getOutputStream();
			out.writeObject(result);
			out.flush();
		}
	}
}
