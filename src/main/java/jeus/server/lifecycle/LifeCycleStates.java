/*
 * Lifecycle states; LifeCycleSupport.stop compares them by declaration order, so reordering them
 * changes which states it accepts.
 */
package jeus.server.lifecycle;

public enum LifeCycleStates {
	FAILED, STOPPED, STARTING, STARTED, STOPPING
}
