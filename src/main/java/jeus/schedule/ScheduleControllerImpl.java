/*
 * Adapts one TaskHandler to the remote ScheduleController interface: each call goes straight to
 * the handler, and export makes the object reachable over JDK RMI through the node scheduler's
 * server sockets.
 */
package jeus.schedule;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;

/**
 * Controller of one TaskHandler; exported with JDK RMI for node-scope schedulers.
 */
class ScheduleControllerImpl implements ScheduleController {
	private final TaskHandler handler;

	ScheduleControllerImpl(TaskHandler handler) {
		this.handler = handler;
	}

	/**
	 * Port 0 lets RMI pick a free port; the returned stub, not this object, is the remote
	 * reference.
	 */
	ScheduleController export() throws RemoteException {
		return (ScheduleController) UnicastRemoteObject.exportObject(this, 0, null, NodeScheduler.SERVER_SOCKETS);
	}

	/**
	 * Cancelling stops the handler itself; the controller keeps no state of its own.
	 */
	public void cancel() {
		handler.stop();
	}

	public long getPeriod() {
		return handler.getPeriod();
	}

	public Date getEndTime() {
		return handler.getEndTime();
	}

	public long getMaxCount() {
		return handler.getMaxCount();
	}

	public boolean isDaemon() {
		return handler.isDaemon();
	}
}
