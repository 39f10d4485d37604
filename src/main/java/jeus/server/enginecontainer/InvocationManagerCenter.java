/*
 * Static relay that forwards resource add and remove calls to one registered
 * InvocationManagerInterface. Until setInvocationManager is called, or after it is called with
 * null, both forwarding methods do nothing, so callers need no null check of their own.
 */
package jeus.server.enginecontainer;

import jeus.util.trace.ManagedResource;

/** 
 * Handle InvocationManager's request and pass it.
 */
public class InvocationManagerCenter {
    private static InvocationManagerInterface invocationManager;
    
    public static void removeResource(ManagedResource managedResource) {
        if(invocationManager!=null) {
            invocationManager.removeResource(managedResource);
        }
    }
    public static void addResource(ManagedResource managedResource) {
        if(invocationManager!=null) {
            invocationManager.addResource(managedResource);
        }
    }    
    public static void setInvocationManager(InvocationManagerInterface invocationManager) {
        InvocationManagerCenter.invocationManager = invocationManager;
    }

}
