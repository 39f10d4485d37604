package jeus.rmi.impl.transport;

import java.rmi.Remote;

import jeus.rmi.impl.server.UnicastServerRef;
import jeus.rmi.spec.server.ObjID;

/**
 * An object exported through the own RMI runtime: the implementation, the dispatcher that calls
 * it, its id and the stub handed out for it.
 */
public final class Target {

	/**
	 * ObjectTable finds the target by this object's identity.
	 */
	private final Remote impl;

	private final UnicastServerRef disp;

	private final ObjID id;

	/**
	 * Null until UnicastServerRef.exportObject sets it after the export.
	 */
	private Remote stub;

	private Transport exportedTransport;

	public Target(Remote impl, UnicastServerRef disp, ObjID id) {
		this.impl = impl;
		this.disp = disp;
		this.id = id;
	}

	public Remote getImpl() {
		return impl;
	}

	public UnicastServerRef getDispatcher() {
		return disp;
	}

	public ObjID getObjectID() {
		return id;
	}

	public Remote getStub() {
		return stub;
	}

	public void setStub(Remote stub) {
		this.stub = stub;
	}

	public void setExportedTransport(Transport exportedTransport) {
		this.exportedTransport = exportedTransport;
	}

	public Transport getExportedTransport() {
		return exportedTransport;
	}
}
