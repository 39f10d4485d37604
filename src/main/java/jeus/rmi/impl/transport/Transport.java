package jeus.rmi.impl.transport;

import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.security.AccessControlContext;

import jeus.rmi.spec.RemoteCall;
import jeus.rmi.spec.server.ObjID;
import jeus.util.properties.JeusRMIProperties;
import sun.rmi.runtime.Log;

/**
 * A way of receiving calls for exported objects; serviceCall is the server side's dispatch entry
 * for one incoming call.
 */
public abstract class Transport {

	public static final Log transportLog = Log.getLog("jeus.rmi.transport.misc", "transport", JeusRMIProperties.ENABLE_SERVER_LOG);

	/**
	 * Makes the target reachable by incoming calls.
	 */
	public void exportObject(Target target) throws RemoteException {
		// The table is static. A target with the same id or implementation replaces the earlier
		// entry.
		ObjectTable.putTarget(target);
	}

	protected abstract void checkAcceptPermission(AccessControlContext acc);

	/**
	 * Serves one call whose operation byte has been read: the object id, then the rest through the
	 * target's dispatcher. Returns false when the connection can no longer be used.
	 */
	public static boolean serviceCall(RemoteCall call) {
		Target target;
		try {
			// The object id follows the operation byte and comes before the method hash.
			ObjID id = ObjID.read(call.getDataInputStream());
			target = ObjectTable.getTarget(id);
			if (target == null) {
				// the rest of the request is not read, so the connection is given up
				writeException(call, new NoSuchObjectException("no such object in table"));
				return false;
			}
		} catch (IOException e) {
			transportLog.log(Log.BRIEF, "exception reading call header:", e);
			return false;
		}
		try {
			// dispatch reads the method hash from the stream itself.
			target.getDispatcher().dispatch(target.getImpl(), call, null, -1, 0);
			return true;
		} catch (IOException e) {
			transportLog.log(Log.BRIEF, "exception thrown marshalling result:", e);
			return false;
		}
	}

	public static void writeException(RemoteCall call, Exception e) throws IOException {
		// Return code 2, then the serialized exception, then a flush.
		ObjectOutput out = call.getResultStream(false);
		out.writeObject(e);
		call.releaseOutputStream();
	}
}
