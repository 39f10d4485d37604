/*
 * Contract for components that start and stop, with or without an argument array, and report their
 * LifeCycleStates value through boolean queries and getState.
 */
package jeus.server.lifecycle;

public interface LifeCycle {
	void start(Object[] objects) throws Throwable;

	void start() throws Throwable;

	void stop(Object[] objects) throws Throwable;

	void stop() throws Throwable;

	boolean isRunning();

	boolean isStarted();

	boolean isStarting();

	boolean isStopping();

	boolean isFailed();

	LifeCycleStates getState();
}
