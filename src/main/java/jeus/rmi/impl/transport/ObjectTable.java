package jeus.rmi.impl.transport;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.server.RemoteObject;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import jeus.rmi.spec.server.ObjID;

/**
 * The objects exported through the own RMI runtime, found by id (incoming calls) and by
 * implementation (replacing it by its stub when it is marshalled).
 */
public final class ObjectTable {

	/**
	 * Both maps change together under the class lock.
	 */
	private static final Map<ObjID, Target> objTable = new HashMap<ObjID, Target>();

	/**
	 * Identity, so an implementation with its own equals or hashCode keeps its own entry.
	 */
	private static final Map<Remote, Target> implTable = new IdentityHashMap<Remote, Target>();

	static synchronized void putTarget(Target target) {
		objTable.put(target.getObjectID(), target);
		implTable.put(target.getImpl(), target);
	}

	public static synchronized Target getTarget(ObjID id) {
		return objTable.get(id);
	}

	public static synchronized Target getTarget(Remote impl) {
		return implTable.get(impl);
	}

	/**
	 * The id entry goes too, so incoming calls no longer find the object.
	 */
	public static synchronized Target removeTarget(Remote impl) {
		Target target = implTable.remove(impl);
		if (target != null)
			objTable.remove(target.getObjectID());
		return target;
	}

	/**
	 * The stub of an object exported here, else the one the JDK RMI runtime holds for it.
	 */
	public static Remote toStub(Remote obj) throws NoSuchObjectException {
		Target target = getTarget(obj);
		if (target != null)
			return target.getStub();
		// RemoteObject.toStub throws NoSuchObjectException when the JDK runtime has not exported
		// obj either.
		return RemoteObject.toStub(obj);
	}
}
