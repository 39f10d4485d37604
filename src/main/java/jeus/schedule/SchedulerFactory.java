/*
 * Returns the first Scheduler provider the class's service loader finds and throws
 * RuntimeException when there is none; getDefaultScheduler is the same call.
 */
package jeus.schedule;

import java.util.Iterator;

import jeus.internal.util.ServiceLoader;

public class SchedulerFactory {
	private static ServiceLoader<Scheduler> loader = ServiceLoader.load(Scheduler.class);

	private SchedulerFactory() {

	}

	public static Scheduler getDefaultScheduler() {
		return getInstance();
	}

	public static Scheduler getInstance() {
		Iterator<Scheduler> iterator = loader.iterator();
		if (iterator.hasNext()) {
			return iterator.next();
		} else {
			throw new RuntimeException("There is no JEUS Scheduler service provider");
		}
	}
}
