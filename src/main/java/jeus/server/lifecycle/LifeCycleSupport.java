/*
 * Base class that runs a state machine around subclass hooks: start and stop are final and
 * synchronized, set an in-progress state, call doStart or doStop, log, then record STARTED or
 * STOPPED. Any Throwable from a hook or the log call is logged as a failure, leaves the state
 * FAILED and is rethrown unchanged. The state field is volatile, so the unsynchronized query
 * methods and getState see the latest value without taking the lock.
 */
package jeus.server.lifecycle;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Lifecycle;

public abstract class LifeCycleSupport implements LifeCycle {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.server");

	//all compareTo use is dependent on this ordering;
	private transient volatile LifeCycleStates state = LifeCycleStates.STOPPED;

	protected abstract void doStart(Object[] objects) throws Throwable;

	protected abstract void doStop(Object[] objects) throws Throwable;

	public final synchronized void start(Object[] objects) throws Throwable {
		// Only STARTED is refused, and the check comes before the try, so the state stays STARTED;
		// STOPPED and FAILED components can be started again.
		if (state == LifeCycleStates.STARTED) {
			throw new AlreadyStartedException();
		}
		try {
			state = LifeCycleStates.STARTING;
			doStart(objects);

			if (logger.isLoggable(JeusMessage_Lifecycle._1100_LEVEL))
				logger.log(JeusMessage_Lifecycle._1100_LEVEL, JeusMessage_Lifecycle._1100, this);
			
			state = LifeCycleStates.STARTED;
		} catch (Throwable t) {
			
			if (logger.isLoggable(JeusMessage_Lifecycle._1101_LEVEL))
				logger.log(JeusMessage_Lifecycle._1101_LEVEL, JeusMessage_Lifecycle._1101, this);
				
			state = LifeCycleStates.FAILED;
			throw t;
		}
	}

	public void start() throws Throwable {
		start(new Object[0]);
	}

	public final synchronized void stop(Object[] objects) throws Throwable {
		// Stop goes ahead only from STARTING, STARTED or STOPPING: FAILED has ordinal 0 and
		// STOPPED 1, both below STARTING's 2, so a failed component cannot be stopped.
		if (state.compareTo(LifeCycleStates.STARTING) < 0) {
			throw new AlreadyStoppedException();
		}
		try {
			state = LifeCycleStates.STOPPING;
			doStop(objects);
			
			if (logger.isLoggable(JeusMessage_Lifecycle._1102_LEVEL))
				logger.log(JeusMessage_Lifecycle._1102_LEVEL, JeusMessage_Lifecycle._1102, this);
			
			state = LifeCycleStates.STOPPED;
		} catch (Throwable t) {
			
			if (logger.isLoggable(JeusMessage_Lifecycle._1103_LEVEL))
				logger.log(JeusMessage_Lifecycle._1103_LEVEL, JeusMessage_Lifecycle._1103, this);
			
			state = LifeCycleStates.FAILED;
			throw t;
		}
	}

	public void stop() throws Throwable {
		stop(new Object[0]);
	}

	public boolean isRunning() {
		return state == LifeCycleStates.STARTED || state == LifeCycleStates.STARTING;
	}

	public boolean isStarted() {
		return state == LifeCycleStates.STARTED;
	}

	public boolean isStarting() {
		return state == LifeCycleStates.STARTING;
	}

	public boolean isStopping() {
		return state == LifeCycleStates.STOPPING;
	}

	public boolean isFailed() {
		return state == LifeCycleStates.FAILED;
	}

	public LifeCycleStates getState() {
		return state;
	}
}
