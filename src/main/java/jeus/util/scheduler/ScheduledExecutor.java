/*
 * Abstract scheduler whose single shared instance is chosen and created when the class loads,
 * based on the running Java version. Callers obtain it through getInstance and schedule
 * ScheduleTask jobs with millisecond delays; subclasses do the actual scheduling, removal and bulk
 * cancellation.
 */
package jeus.util.scheduler;

import java.util.Date;

import jeus.util.JeusBootstrapPropertyValues;

public abstract class ScheduledExecutor {
	private static ScheduledExecutor instance;

	protected static final int THREAD_NUM = 2;
	/**
	 * Cached Class for ScheduledExecutor itself; its class loader is used to load the concrete
	 * implementation.
	 */
	static Class scheduledExecutorClass;

	static {
		try {
			// Pick the implementation matching the running Java version
			Class executor;
			// A version of 1.5 or higher selects ScheduledExecutorFor5; anything lower selects
			// ScheduledExecutorFor4, and both are loaded through the same loader.
			if (JeusBootstrapPropertyValues.JAVA_VERSION >= 1.5f) {
				if (scheduledExecutorClass == null) {
					scheduledExecutorClass = classForName("jeus.util.scheduler.ScheduledExecutor");
				}
				executor = scheduledExecutorClass.getClassLoader().loadClass("jeus.util.scheduler.ScheduledExecutorFor5");
			} else {
				if (scheduledExecutorClass == null) {
					scheduledExecutorClass = classForName("jeus.util.scheduler.ScheduledExecutor");
				}
				executor = scheduledExecutorClass.getClassLoader().loadClass("jeus.util.scheduler.ScheduledExecutorFor4");
			}
			
			// Any failure, such as a missing class or a missing public no-argument constructor, is
			// rethrown unchecked, which aborts initialization of this class.
			instance = (ScheduledExecutor) executor.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static ScheduledExecutor getInstance() {
		return instance;
	}

	public abstract void remove(Object future);

	public abstract void remove(ScheduleTask future);

	public abstract Object schedule(ScheduleTask command, long delay);

	public Object schedule(ScheduleTask command, Date delay) {
		// Turns an absolute time into a relative delay: a Date 5000 ms ahead gives delay 5000, and
		// a past Date gives a negative delay.
		return schedule(command, delay.getTime() - System.currentTimeMillis());
	}

	public abstract Object scheduleWithFixedDelay(ScheduleTask command, long initialDelay, long delay);

	public abstract Object scheduleAtFixedRate(ScheduleTask command, long initialDelay, long period);

	public abstract void cancelAll();

	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError so it can be called
	 * from the static initializer.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
