/*
 * Declares the remote contract for registering timed jobs. A caller passes a Schedule, a
 * ScheduleListener instance or a listener class name, a first time given as a Date or as a delay,
 * and optionally a period, end time, run limit and daemon flag; each call returns a
 * ScheduleController. Because the interface extends java.rmi.Remote, every method declares
 * RemoteException so it can be exported over RMI. The AtFixedRate variants take the same arguments
 * as the periodic registerSchedule forms and differ only in timing mode.
 */
package jeus.schedule;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Hashtable;

public interface Scheduler extends Remote
{
	public static final String NODE_SCHEDULER_NAME = "jeus_service/Scheduler";
	/**
	 * Value meant for maxcount; TaskHandler counts runs only when maxcount is positive, so -1 sets
	 * no run limit there.
	 */
	public static final int UNLIMITED = -1;

	public ScheduleController registerSchedule(Schedule sched, boolean daemon)
	throws JeusSchedulerException,
	RemoteException;

	public ScheduleController registerSchedule(String listenerClassname, Hashtable arguments, boolean daemon)
	throws JeusSchedulerException,
	RemoteException;

	public ScheduleController registerSchedule(String listenerClassname, Hashtable arguments, boolean daemon, boolean fixedRate)
	throws JeusSchedulerException,
	RemoteException;

	/**
	 * Date form fixes an absolute first run; the delay form below counts milliseconds from the
	 * moment the handler is built.
	 */
	public ScheduleController registerSchedule(ScheduleListener task, Date firstTime, boolean daemon)
	throws IllegalArgumentException,
	JeusSchedulerException,
	RemoteException;

	public ScheduleController registerSchedule(ScheduleListener task, long delay, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	/**
	 * In TaskHandler a period of zero or less makes a one-shot task, a null endTime sets no
	 * deadline, and a maxcount of zero finishes before any run.
	 */
	public ScheduleController registerSchedule(ScheduleListener task, Date firstTime, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	public ScheduleController registerSchedule(ScheduleListener task, long delay, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	public ScheduleController registerSchedule(String listenerClassname, Date firstTime, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	public ScheduleController registerSchedule(String listenerClassname, long delay, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;
	/**
	 * In TaskHandler fixed-rate timing applies only to periodic listener tasks; Schedule objects
	 * and fixed-delay tasks are re-armed after each run instead.
	 */
	public ScheduleController registerScheduleAtFixedRate(ScheduleListener task, Date firstTime, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	public ScheduleController registerScheduleAtFixedRate(ScheduleListener task, long delay, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	public ScheduleController registerScheduleAtFixedRate(String listenerClassname, Date firstTime, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	public ScheduleController registerScheduleAtFixedRate(String listenerClassname, long delay, long period, Date endTime, long maxcount, boolean daemon)
	throws IllegalArgumentException, 
	JeusSchedulerException,
	RemoteException;

	public Date getTimeAfterNow(Date next, long afterNow)
	throws IllegalArgumentException,
	RemoteException;

	public void cancel()
	throws RemoteException;
}
