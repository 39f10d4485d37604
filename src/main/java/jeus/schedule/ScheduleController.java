package jeus.schedule;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * Handle of a registered task, returned by the scheduler. Remote, since the node scheduler
 * hands out an exported controller.
 */
public interface ScheduleController extends Remote {
	/**
	 * Every call may cross RMI, so each one declares RemoteException even when the controller is
	 * local.
	 */
	public void cancel() throws RemoteException;

	public long getPeriod() throws RemoteException;

	public Date getEndTime() throws RemoteException;

	public long getMaxCount() throws RemoteException;

	public boolean isDaemon() throws RemoteException;
}
