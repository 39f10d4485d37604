/*
 * Contract for a component notified as ManagedResource objects are added and removed, plus integer
 * codes 0, 1, 2 and 9 for its implementations.
 */
package jeus.server.enginecontainer;

import jeus.util.trace.ManagedResource;

/** Unresclosure track & Resource Checker's interface
 */
public interface InvocationManagerInterface {

    static final int NO_ACTION = 0;
    static final int WARNING = 1;
    static final int AUTO_CLOSE = 2;
    
    public static final int NOT_SPECIFIED = 9;    
    
    public void removeResource(ManagedResource managedResource);

    public void addResource(ManagedResource managedResource);
}
