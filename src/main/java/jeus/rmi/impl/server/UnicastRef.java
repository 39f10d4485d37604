/*
 * The client side of a call into the own RMI runtime, holding the target's endpoint and object id.
 * invoke takes a connection from the endpoint's channel and writes the arguments in one of two
 * ways chosen from MethodInfo. It then runs the call and reads the result according to the
 * method's return-type number. Last, it frees the connection and tells the channel whether it can
 * be reused. Serialization writes and reads the endpoint and then the id, in that order.
 */
package jeus.rmi.impl.server;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;

import jeus.rmi.impl.transport.Channel;
import jeus.rmi.impl.transport.ClientEndpoint;
import jeus.rmi.impl.transport.ClientStreamRemoteCall;
import jeus.rmi.impl.transport.Connection;
import jeus.rmi.impl.transport.EndpointCreator;
import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.server.ObjID;
import jeus.util.properties.JeusRMIProperties;
import sun.rmi.runtime.Log;

/**
 * The client side reference to an object exported through the own RMI runtime: its endpoint and
 * id. A call opens (or reuses) a connection of the endpoint's channel and runs a
 * ClientStreamRemoteCall on it.
 */
public class UnicastRef implements RemoteRef {

	private static final long serialVersionUID = 8258372400816541186L;

	/**
	 * Whether this log is active is set by the client log property.
	 */
	public static final Log clientCallLog = Log.getLog("jeus.rmi.client.call", "RMI", JeusRMIProperties.ENABLE_CLIENT_LOG);

	private ClientEndpoint ep;

	private ObjID id;

	/**
	 * The no-argument constructor leaves ep and id null until readExternal fills them in.
	 */
	public UnicastRef() {
	}

	public UnicastRef(ClientEndpoint ep, ObjID id) {
		this.ep = ep;
		this.id = id;
	}

	public Object invoke(Remote obj, Method method, Object[] params, long opnum) throws Exception {
		// The long passed in is forwarded as the method hash, with no client interceptor.
		return invoke(obj, method, params, opnum, null);
	}

	public Object invoke(Remote obj, Method method, Object[] params, long hash, ClientInterceptor interceptor) throws Exception {
		if (clientCallLog.isLoggable(Log.VERBOSE))
			clientCallLog.log(Log.VERBOSE, "method: " + method);
		Channel channel = ep.getChannel();
		Connection conn = channel.newConnection();
		// Starts false, so any failure before the call succeeds hands the connection back as not
		// reusable.
		boolean reuse = false;
		try {
			Class[] types = method.getParameterTypes();
			// Methods MethodInfo marks as simple have their arguments written as raw values on the
			// data stream; all others go through the object stream, one writeObject per parameter.
			boolean simple = MethodInfo.isSimpleParams(method);
			// This number decides both the void flag given to the call and which read returnValue
			// performs.
			byte returnType = MethodInfo.getReturnTypeNumber(method);
			ClientStreamRemoteCall call = new ClientStreamRemoteCall(conn, id, -1, hash, simple, returnType,
					MethodInfo.isVoidReturn(returnType), method, method.getDeclaringClass().getClassLoader());
			call.setClientIntercepter(interceptor);
			try {
				if (simple) {
					for (int i = 0; i < types.length; i++)
						Util.writeSimple(call.getDataOutputStream(), types[i], params[i]);
				} else {
					ObjectOutput out = call.getOutputStream();
					for (int i = 0; i < types.length; i++)
						out.writeObject(params[i]);
				}
			} catch (IOException e) {
				// An IOException while writing the arguments is reported as MarshalException, a
				// RemoteException.
				throw new MarshalException("error marshalling arguments", e);
			}
			try {
				call.executeCall();
			} catch (Exception e) {
				// an exception the server sent leaves the connection usable, unless the object was
				// not found: the server then drops the connection
				reuse = call.getServerException() == e && !(e instanceof NoSuchObjectException);
				throw e;
			}
			// Reached only when executeCall succeeded, so the connection may go back to the
			// channel for the next call.
			reuse = true;
			return returnValue(call, returnType);
		} finally {
			// Always runs, so each connection taken from the channel is handed back, with reuse
			// deciding its fate.
			channel.free(conn, reuse);
		}
	}

	/**
	 * Primitive results are read with the matching typed read and boxed. For example, a method
	 * returning int maps to Return_Int and comes back as an Integer. Void gives null, and any
	 * other number is read as an object.
	 */
	private static Object returnValue(ClientStreamRemoteCall call, byte returnType) throws IOException, ClassNotFoundException {
		switch (returnType) {
		case MethodInfo.Return_Void:
			return null;
		case MethodInfo.Return_Int:
			return call.readInt();
		case MethodInfo.Return_Boolean:
			return call.readBoolean();
		case MethodInfo.Return_Byte:
			return call.readByte();
		case MethodInfo.Return_Char:
			return call.readChar();
		case MethodInfo.Return_Short:
			return call.readShort();
		case MethodInfo.Return_Long:
			return call.readLong();
		case MethodInfo.Return_Float:
			return call.readFloat();
		case MethodInfo.Return_Double:
			return call.readDouble();
		default:
			return call.readObject();
		}
	}

	/**
	 * The stub-and-skeleton (JDK 1.1) call form is not spoken by this runtime.
	 */
	public RemoteCall newCall(RemoteObject obj, Operation[] op, int opnum, long hash) throws RemoteException {
		throw new UnsupportedOperationException("JDK 1.1 stub calls are not supported");
	}

	public void invoke(RemoteCall call) throws Exception {
		throw new UnsupportedOperationException("JDK 1.1 stub calls are not supported");
	}

	public void done(RemoteCall call) throws RemoteException {
		throw new UnsupportedOperationException("JDK 1.1 stub calls are not supported");
	}

	/**
	 * Null: the reference is written as a serialized object (its class name included).
	 */
	public String getRefClass(ObjectOutput out) {
		return null;
	}

	public int remoteHashCode() {
		// Uses only the id, which is consistent with remoteEquals, since equal references always
		// share an id.
		return id.hashCode();
	}

	public boolean remoteEquals(RemoteRef obj) {
		if (!(obj instanceof UnicastRef))
			return false;
		UnicastRef ref = (UnicastRef) obj;
		// References are equal when they have the same object id and their endpoints have the same
		// port and host.
		return id.equals(ref.id) && ep.getPort() == ref.ep.getPort() && ep.getHost().equals(ref.ep.getHost());
	}

	public String remoteToString() {
		return getClass().getName() + " [endpoint:" + ep + "(remote),objID:" + id + "]";
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		// The endpoint must be written before the id, because readExternal reads them back in that
		// order.
		ep.write(out);
		id.write(out);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The endpoint is read back through EndpointCreator and cast to ClientEndpoint, so a
		// stream holding another kind of endpoint fails here with a ClassCastException.
		ep = (ClientEndpoint) EndpointCreator.read(in);
		id = ObjID.read(in);
	}
}
