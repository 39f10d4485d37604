package jeus.rmi.impl.server;

import java.io.IOException;
import java.io.OutputStream;
import java.rmi.Remote;
import java.rmi.server.RemoteStub;

import jeus.rmi.impl.transport.ObjectTable;
import jeus.rmi.impl.transport.Target;
import jeus.util.objio.ObjectOutputStream;

/**
 * MarshalOutputStream on the jeus.util.objio stream (object stream types 4 to 8): an object
 * exported through the own runtime is written as its stub.
 */
public final class MarshalOutputStream2 extends ObjectOutputStream {

	public MarshalOutputStream2(OutputStream out) throws IOException {
		super(out);
		enableReplaceObject(true);
	}

	protected Object replaceObject(Object obj) throws IOException {
		// Stubs pass unchanged. A remote object with no target is not exported here and is written
		// as itself.
		if (obj instanceof Remote && !(obj instanceof RemoteStub)) {
			Target target = ObjectTable.getTarget((Remote) obj);
			if (target != null)
				return target.getStub();
		}
		return obj;
	}
}
