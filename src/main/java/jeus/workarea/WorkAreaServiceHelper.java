/*
 * Public entry point. Each getUserWorkArea call returns a new stateless wrapper over the same
 * thread-local stack. The propagation methods export the current stack as a map or install one
 * received from elsewhere.
 */
package jeus.workarea;

public class WorkAreaServiceHelper {

    public static UserWorkArea getUserWorkArea() {
        return new UserWorkAreaImpl();
    }

    public static void clearUserWorkArea() {
        UserWorkAreaImpl.clear();
    }

    public static Object getPropagationContext() {
        Object obj = WorkAreaPropagationContext.getCurrent();
        return obj;
    }

    public static void setPropagatedContext(Object obj) {
        WorkAreaPropagationContext.setPropagatedContext(obj);
    }


}
