/*
 * Adds an int returned by getActionOnLeak to ManagedResource.
 */
package jeus.util.trace;

public interface JeusManagedResource extends ManagedResource {
        public int getActionOnLeak();
}
