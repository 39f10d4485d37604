/*
 * Checked exception that LifeCycleSupport.start throws when the state is already STARTED.
 */
package jeus.server.lifecycle;

public class AlreadyStartedException extends Exception {
}
