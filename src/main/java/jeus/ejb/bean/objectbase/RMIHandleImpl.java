/*
 * EJB handle for RMI that keeps a home handle plus either a primary key or a session ID. The EJB
 * object stub is transient; once it is gone, getEJBObject gets the home from the home handle and
 * rebuilds the object with findByPrimaryKey for entities, create for stateless sessions or
 * findByInstanceKey for stateful sessions.
 */
package jeus.ejb.bean.objectbase;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import jeus.ejb.client.RemoteEJBHomeClientHandler;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;

/**
 * Handle implementation
 */
public class RMIHandleImpl implements Handle, Serializable {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.bean.handle");

    transient EJBObject ejbObject;

    public Serializable pkey = null;

    public String sessionID = null;

    private HomeHandle homeHandle;

    /**
     * Set only by the four-argument constructor; the other constructors leave it false.
     */
    private boolean isUseDynamicProxy;

    /**
     * Construct handle
     *
     * @param obj        ejb object stub
     * @param sessionID: id of session
     * @param handle     home handle
     */
    public RMIHandleImpl(EJBObject obj, String sessionID, HomeHandle handle) {
        this.sessionID = sessionID;

        ejbObject = obj;
        homeHandle = handle;
    }

    public RMIHandleImpl(EJBObject obj, String sessionID, HomeHandle handle, boolean isUseDynamicProxy) {
        this.sessionID = sessionID;

        ejbObject = obj;
        homeHandle = handle;
        this.isUseDynamicProxy = isUseDynamicProxy;
    }

    /**
     * Construct handle
     *
     * @param obj        ejb object stub
     * @param pkey       primary key
     * @param handle     home handle
     */
    RMIHandleImpl(EJBObject obj, Serializable pkey, HomeHandle handle) {
        this.pkey = pkey;
        ejbObject = obj;
        homeHandle = handle;
    }

    /**
     * Returns EJBObject
     *
     * @return ejb object stub
     */
    public EJBObject getEJBObject() throws RemoteException {
        // The stub is null after deserialization, and a rebuilt object is not stored back, so each
        // later call resolves it again.
        if (ejbObject != null)
            return ejbObject;

        EJBHome home = homeHandle.getEJBHome();

        try {
            // A primary key takes precedence over the session ID; for example, pkey null with
            // sessionID "" takes the stateless path, while pkey null with sessionID "s1" takes the
            // stateful one.
            if (pkey != null) {
                return (EJBObject) getEntityObject(pkey, home);
            } else if (sessionID == null || sessionID.equals("")) {
                return (EJBObject) getStatelessSessionObject(home);
            } else {
                return (EJBObject) getStatefulSessionObject(sessionID, home);
            }
        } catch (Exception ex) {
            // Any reflection or lookup failure, including a missing finder, is wrapped with the
            // message "Exception in Handle".
            throw new RemoteException("Exception in Handle", ex);
        }
    }

    public static Object getEntityObject(Object key, Object testStub) throws IllegalAccessException,
            InvocationTargetException {
        Method[] methods = testStub.getClass().getMethods();

        // Invokes the first public method named findByPrimaryKey that getMethods returns, without
        // checking its parameter types.
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            if (method.getName().equals("findByPrimaryKey")) {
                return method.invoke(testStub, new Object[] { key });
            }
        }
        throw new JeusRuntimeException("No findByPrimaryKey method for the class " + testStub.getClass());
    }

    public static Object getStatefulSessionObject(String key, Object testStub) throws Exception {
        // A dynamic-proxy home with a RemoteEJBHomeClientHandler is queried through its handler;
        // any other stub must implement SessionCluster or the cast throws ClassCastException.
        if (Proxy.isProxyClass(testStub.getClass())) {
            InvocationHandler ih = Proxy.getInvocationHandler(testStub);

            if (ih instanceof RemoteEJBHomeClientHandler) {
                RemoteEJBHomeClientHandler ejbhomeCH = (RemoteEJBHomeClientHandler) ih;
                testStub = ejbhomeCH.findByInstanceKey(key);
                return testStub;
            }
        }

        testStub = ((SessionCluster) testStub).findByInstanceKey(key);
        return testStub;
    }

    public static Object getStatelessSessionObject(Object testStub) throws NoSuchMethodException, IllegalAccessException,
            InvocationTargetException {
        // A null parameter-type array selects the no-argument create method, and the null argument
        // array invokes it with no arguments.
        Method createMethod = testStub.getClass().getMethod("create", null);

        testStub = createMethod.invoke(testStub, null);
        return testStub;
    }

    public boolean isUseDynamicProxy() {
        return isUseDynamicProxy;
    }
}
