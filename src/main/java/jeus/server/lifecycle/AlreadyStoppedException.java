/*
 * Checked exception that LifeCycleSupport.stop throws when the state is FAILED or STOPPED.
 */
package jeus.server.lifecycle;

public class AlreadyStoppedException extends Exception {
}
