/*
 * Keeps a per-thread stack of Subjects. Push adds to the top, pop removes the top, get reads the
 * top without removing it, and clear empties the stack for the current thread only.
 */
package jeus.ejb.interop.csi;

import java.util.ArrayList;

import jeus.security.base.Subject;

/**
 * This class provide the stack of invocation subjects.
 */
public class EJBCSISecurityManager {
    private static ThreadLocal securityContexts = new ThreadLocal();

    public static void pushSecurityContext(Subject sub) {
        ArrayList stack = (ArrayList)securityContexts.get();
        if(stack == null) {
            stack = new ArrayList();
            securityContexts.set(stack);
        }
        stack.add(sub);
    }
    public static Subject popSecurityContext() {
        ArrayList stack = (ArrayList)securityContexts.get();
      // Needs an earlier push on this thread. With no list yet, the call throws
      // NullPointerException; on an empty list, remove(-1) throws IndexOutOfBoundsException.
      return (Subject)stack.remove(stack.size() - 1);
    }

    public static Subject getSecurityContext() {
        ArrayList stack = (ArrayList)securityContexts.get();
        Subject sub = null;
        if(stack != null) {
            int size = stack.size();
            // Returns null both when no list exists yet and when the list is empty.
            if(size != 0)
                sub = (Subject) stack.get(size - 1);
        }
        return sub;
    }

    public static void clearSecurityContext()
    {
        // Stores a fresh empty list instead of null, so a later get returns null and a later pop
        // throws IndexOutOfBoundsException.
        securityContexts.set(new ArrayList());
    }
}
