/*
 * Wraps an MBeanServer so that each MBeanServer call runs inside a JEUS login session. Each public
 * method calls login(), forwards the call to the wrapped server, and calls logout() in a finally
 * block. The identity comes from a Subject given at construction. If none was given, it comes from
 * the JAAS Subject bound to the caller's access control context, and with neither the call is
 * forwarded without a login. With no security manager installed, the wrapper also blocks creating
 * ClassLoader MBeans and calling addURL on MLet MBeans. The wrapped server is set once, by the
 * two-argument constructor or by setMBeanServer, and must be set before any call is forwarded.
 */
package jeus.management;

import java.io.ObjectInputStream;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.OperationsException;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.loading.ClassLoaderRepository;
import javax.management.remote.MBeanServerForwarder;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.util.JeusRuntimeException;
import jeus.util.message.JeusMessage_JMXRemote;

/**
 * As an MBeanServerForwarder it can be placed in front of a JMX connector server's MBeanServer,
 * which supplies the target through setMBeanServer.
 */
public class JeusMBeanServerAccessController implements MBeanServerForwarder {

    /**
     * Fixed identity used for every login. When it is null, the identity is looked up per call
     * from the access control context.
     */
    private Subject subject;

    /**
     * Target of every forwarded call. It stays null until set, and a call made before then fails
     * on the null reference.
     */
    private MBeanServer mbs;
    
    public JeusMBeanServerAccessController(Subject subject, MBeanServer mbs) {
    	this.mbs = mbs;
    	this.subject = subject;
    }

    /**
     * Leaves both fields null, so setMBeanServer must be called before use, and logins rely only
     * on the calling context's JAAS Subject.
     */
    public JeusMBeanServerAccessController() {
    }

    public MBeanServer getMBeanServer() {
        return mbs;
    }

    /**
     * Accepts exactly one non-null server. A second call throws IllegalArgumentException, and so
     * does a call after the two-argument constructor has supplied a server.
     */
    public void setMBeanServer(MBeanServer mbs) {
        if (mbs == null) {
            throw new IllegalArgumentException("Null MBeanServer");
        }
        if (this.mbs != null) {
            throw new IllegalArgumentException("MBeanServer object already " +
                    "initialized");
        }
        this.mbs = mbs;
    }
    

   	/**
   	 * With a configured subject, it always logs in as that subject. Otherwise it logs in only when
   	 * the calling context carries a JAAS Subject, which is first converted with
   	 * Subject.fromJAASSubject. A ServiceException during conversion or a JEUS SecurityException
   	 * during login becomes a JeusRuntimeException with message JMX_45. Any other failure is
   	 * wrapped together with its cause.
   	 */
   	private void login() {
		Subject s = null;
        boolean needLogin = false;
		if(subject == null) {
			needLogin = getSubjectFromAcc() != null;
			if(needLogin) {
				try {
					s = Subject.fromJAASSubject(getSubjectFromAcc());
				} catch (ServiceException e) {
					throw new JeusRuntimeException(JeusMessage_JMXRemote.JMX_45);
				} catch (Throwable e) {
					throw new JeusRuntimeException("Exception occurred", e);
				}
			}
		} else {
            s = subject;
            needLogin = true;
        }

		if(needLogin) {
			try {
				LoginService.login(s);
			} catch(jeus.security.base.SecurityException se) {
				throw new JeusRuntimeException(JeusMessage_JMXRemote.JMX_45);
			} catch (Throwable th) {
				throw new JeusRuntimeException("Exception occurred", th);
			}
		}
	}

    /**
     * Returns the JAAS Subject tied to the current access control context, or null if there is
     * none. Under a security manager, Subject.getSubject needs a permission, so the lookup runs
     * inside doPrivileged.
     */
    private javax.security.auth.Subject getSubjectFromAcc() {
        // The context is captured before entering doPrivileged, so the Subject looked up is the
        // caller's and not the one of the privileged frame.
        final AccessControlContext acc = AccessController.getContext();
        javax.security.auth.Subject s = null;
        if(System.getSecurityManager() == null) {
            s = javax.security.auth.Subject.getSubject(acc);
        } else {
            s = ((javax.security.auth.Subject) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    return javax.security.auth.Subject.getSubject(acc);
                }}));
        }
        return s;
    }

    /**
     * Repeats login()'s test so that logout runs in the same cases login was attempted: always
     * with a configured subject, otherwise only when the context carries a JAAS Subject. Any
     * exception from LoginService.logout is wrapped in JeusRuntimeException.
     */
    private void logout() {
        boolean needLogout = false;
        if (subject == null) {
            needLogout = getSubjectFromAcc() != null;
        } else {
            needLogout = true;
        }

        if (needLogout) {
            try {
                LoginService.logout();
            } catch (Exception e) {
                throw new JeusRuntimeException("Exception occurred", e);
            }
        }
    }

    /**
     * methods of MBeanServer
     */

	public void addNotificationListener(ObjectName name,
			NotificationListener listener, NotificationFilter filter,
			Object handback) throws InstanceNotFoundException {
		// Pattern shared by every forwarded method: log in, delegate, then log out in finally so
		// the session ends even when the delegate throws. If login() itself throws, the finally
		// still calls logout().
		try {
			login();
			getMBeanServer().addNotificationListener(name, listener, filter, handback);
		} finally {
			logout();
		}
	}

	public void addNotificationListener(ObjectName name, ObjectName listener,
			NotificationFilter filter, Object handback)
			throws InstanceNotFoundException {
		try {
			login();
			getMBeanServer().addNotificationListener(name, listener, filter, handback);
		} finally {
			logout();
		}
	}

	public ObjectInstance createMBean(String className, ObjectName name)
			throws ReflectionException, InstanceAlreadyExistsException,
			MBeanRegistrationException, MBeanException,
			NotCompliantMBeanException {
		try {
			login();
			// Without a security manager, the object is instantiated and checked before it is
			// registered, so a ClassLoader is rejected before it ever reaches the server. With a
			// security manager installed, the server's own createMBean path is used instead.
			SecurityManager sm = System.getSecurityManager();
			if (sm == null) {
				Object object = getMBeanServer().instantiate(className);
				checkClassLoader(object);
				return getMBeanServer().registerMBean(object, name);
			} else {
				return getMBeanServer().createMBean(className, name);
			}
		} finally {
			logout();
		}
	}

    /**
     * Throws java.lang.SecurityException, not the JEUS SecurityException caught in login(). It is
     * reached only on the no-security-manager path of the createMBean overloads.
     */
    private void checkClassLoader(Object object) throws SecurityException {
        if (object instanceof ClassLoader) {
            String msg =
                    "Access denied! Creating an MBean that is a " +
                            "ClassLoader is forbidden unless a security manager is " +
                            "installed.";
            throw new SecurityException(msg);
        }
    }

    /**
     * Applies only when no security manager is installed. Then an invocation named addURL on an
     * MBean that is an instance of javax.management.loading.MLet is rejected. Because of the
     * short-circuit &&, isInstanceOf is queried only for addURL, and it throws
     * InstanceNotFoundException for an unregistered name.
     */
    private void checkMLetAddURL(ObjectName name, String operationName)
            throws InstanceNotFoundException {
        SecurityManager sm = System.getSecurityManager();
        if (sm == null) {
            if (operationName.equals("addURL") && getMBeanServer().isInstanceOf(name,
                    "javax.management.loading.MLet")) {
                String msg =
                        "Access denied! MLet method addURL cannot be " +
                                "invoked unless a security manager is installed.";
                throw new SecurityException(msg);
            }
        }
    }

	public ObjectInstance createMBean(String className, ObjectName name,
			Object[] params, String[] signature) throws ReflectionException,
			InstanceAlreadyExistsException, MBeanRegistrationException,
			MBeanException, NotCompliantMBeanException {
		try {
			login();
			SecurityManager sm = System.getSecurityManager();
			// Same check as the two-argument form; the constructor arguments are passed through to
			// instantiate.
			if (sm == null) {
				Object object = getMBeanServer().instantiate(className, params, signature);
				checkClassLoader(object);
				return getMBeanServer().registerMBean(object, name);
			} else {
				return getMBeanServer().createMBean(className, name, params, signature);
			}
		} finally {
			logout();
		}
	}

	public ObjectInstance createMBean(String className, ObjectName name,
			ObjectName loaderName) throws ReflectionException,
			InstanceAlreadyExistsException, MBeanRegistrationException,
			MBeanException, NotCompliantMBeanException,
			InstanceNotFoundException {
		try {
			login();
			SecurityManager sm = System.getSecurityManager();
			// Same check, with the class loaded through the loader MBean named by loaderName.
			if (sm == null) {
				Object object = getMBeanServer().instantiate(className, loaderName);
				checkClassLoader(object);
				return getMBeanServer().registerMBean(object, name);
			} else {
				return getMBeanServer().createMBean(className, name, loaderName);
			}
		} finally {
			logout();
		}
	}

	public ObjectInstance createMBean(String className, ObjectName name,
			ObjectName loaderName, Object[] params, String[] signature)
			throws ReflectionException, InstanceAlreadyExistsException,
			MBeanRegistrationException, MBeanException,
			NotCompliantMBeanException, InstanceNotFoundException {
		try {
			login();
			SecurityManager sm = System.getSecurityManager();
			// Same check, combining a loader MBean with constructor arguments.
			if (sm == null) {
				Object object = getMBeanServer().instantiate(className,
						loaderName, params, signature);
				checkClassLoader(object);
				return getMBeanServer().registerMBean(object, name);
			} else {
				return getMBeanServer().createMBean(className, name,
						loaderName, params, signature);
			}
		} finally {
			logout();
		}
	}

	/**
	 * The deprecated MBeanServer methods are still part of the interface, so they are forwarded
	 * with the warnings suppressed.
	 */
	@SuppressWarnings("deprecation")
	public ObjectInputStream deserialize(ObjectName name, byte[] data)
			throws InstanceNotFoundException, OperationsException {
		try {
			login();
			return getMBeanServer().deserialize(name, data);
		} finally {
			logout();
		}
	}

	@SuppressWarnings("deprecation")
	public ObjectInputStream deserialize(String className, byte[] data)
			throws OperationsException, ReflectionException {
		try {
			login();
			return getMBeanServer().deserialize(className, data);
		} finally {
			logout();
		}
	}

	@SuppressWarnings("deprecation")
	public ObjectInputStream deserialize(String className,
			ObjectName loaderName, byte[] data) throws InstanceNotFoundException,
			OperationsException, ReflectionException {
		try {
			login();
			return getMBeanServer().deserialize(className,
					loaderName, data);
		} finally {
			logout();
		}
	}

	public Object getAttribute(ObjectName name, String attribute)
			throws MBeanException, AttributeNotFoundException,
			InstanceNotFoundException, ReflectionException {
		try {
			login();
			return getMBeanServer().getAttribute(name, attribute);
		} finally {
			logout();
		}
	}

	public AttributeList getAttributes(ObjectName name, String[] attributes)
			throws InstanceNotFoundException, ReflectionException {
		try {
			login();
			return getMBeanServer().getAttributes(name, attributes);
		} finally {
			logout();
		}
	}

	public ClassLoader getClassLoader(ObjectName loaderName)
			throws InstanceNotFoundException {
		try {
			login();
			return getMBeanServer().getClassLoader(loaderName);
		} finally {
			logout();
		}
	}

	public ClassLoader getClassLoaderFor(ObjectName mbeanName)
			throws InstanceNotFoundException {
		try {
			login();
			return getMBeanServer().getClassLoaderFor(mbeanName);
		} finally {
			logout();
		}
	}

	/**
	 * Even read-only calls such as this one run between login and logout.
	 */
	public ClassLoaderRepository getClassLoaderRepository()  {
		try {
			login();
			return getMBeanServer().getClassLoaderRepository();
		} finally {
			logout();
		}
	}

	public String getDefaultDomain()  {
		try {
			login();
			return getMBeanServer().getDefaultDomain();
		} finally {
			logout();
		}
	}

	public String[] getDomains()  {
		try {
			login();
			return getMBeanServer().getDomains();
		} finally {
			logout();
		}
	}

	public Integer getMBeanCount()  {
		try {
			login();
			return getMBeanServer().getMBeanCount();
		} finally {
			logout();
		}
	}

	public MBeanInfo getMBeanInfo(ObjectName name)
			throws InstanceNotFoundException, IntrospectionException,
			ReflectionException {
		try {
			login();
			return getMBeanServer().getMBeanInfo(name);
		} finally {
			logout();
		}
	}

	public ObjectInstance getObjectInstance(ObjectName name)
			throws InstanceNotFoundException {
		try {
			login();
			return getMBeanServer().getObjectInstance(name);
		} finally {
			logout();
		}
	}

	@SuppressWarnings("deprecation")
	public Object instantiate(String className) throws ReflectionException,
			MBeanException {
		try {
			login();
			// Forwarded as is; unlike createMBean, no ClassLoader check is applied to the
			// instantiated object.
			return getMBeanServer().instantiate(className);
		} finally {
			logout();
		}
	}

	@SuppressWarnings("deprecation")
	public Object instantiate(String className, Object[] params,
			String[] signature) throws ReflectionException, MBeanException {
		try {
			login();
			return getMBeanServer().instantiate(className, params, signature);
		} finally {
			logout();
		}
	}

	@SuppressWarnings("deprecation")
	public Object instantiate(String className, ObjectName loaderName)
			throws ReflectionException, MBeanException,
			InstanceNotFoundException {
		try {
			login();
			return getMBeanServer().instantiate(className, loaderName);
		} finally {
			logout();
		}
	}

	@SuppressWarnings("deprecation")
	public Object instantiate(String className, ObjectName loaderName,
			Object[] params, String[] signature) throws ReflectionException,
			MBeanException, InstanceNotFoundException {
		try {
			login();
			return getMBeanServer().instantiate(className, loaderName,
					params, signature);
		} finally {
			logout();
		}
	}

	public Object invoke(ObjectName name, String operationName,
			Object[] params, String[] signature)
			throws InstanceNotFoundException, MBeanException,
			ReflectionException {
		try {
			login();
			// Runs after login and before forwarding, so the isInstanceOf lookup happens inside
			// the caller's session, and a rejected addURL never reaches the server.
			checkMLetAddURL(name, operationName);
			return getMBeanServer().invoke(name, operationName, params, signature);
		} finally {
			logout();
		}
	}

	public boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException {
		try {
			login();
			return getMBeanServer().isInstanceOf(name, className);
		} finally {
			logout();
		}
	}

	public boolean isRegistered(ObjectName name) {
		try {
			login();
			return getMBeanServer().isRegistered(name);
		} finally {
			logout();
		}
	}

	/**
	 * Raw Set, as in the MBeanServer signature; it holds ObjectInstance elements here and
	 * ObjectName elements in queryNames.
	 */
	public Set queryMBeans(ObjectName name, QueryExp query) {
		try {
			login();
			return getMBeanServer().queryMBeans(name, query);
		} finally {
			logout();
		}
	}

	public Set queryNames(ObjectName name, QueryExp query) {
		try {
			login();
			return getMBeanServer().queryNames(name, query);
		} finally {
			logout();
		}
	}

	public ObjectInstance registerMBean(Object object, ObjectName name)
			throws InstanceAlreadyExistsException,
			MBeanRegistrationException, NotCompliantMBeanException {
		try {
			login();
			// The object is registered as given, with no ClassLoader check on this path.
			return getMBeanServer().registerMBean(object, name);
		} finally {
			logout();
		}
	}

	public void removeNotificationListener(ObjectName name,
			NotificationListener listener) throws InstanceNotFoundException,
			ListenerNotFoundException {
		try {
			login();
			getMBeanServer().removeNotificationListener(name, listener);
		} finally {
			logout();
		}
	}

	public void removeNotificationListener(ObjectName name,
			NotificationListener listener, NotificationFilter filter,
			Object handback) throws InstanceNotFoundException,
			ListenerNotFoundException {
		try {
			login();
			getMBeanServer().removeNotificationListener(name, listener, filter, handback);
		} finally {
			logout();
		}
	}

	public void removeNotificationListener(ObjectName name, ObjectName listener)
			throws InstanceNotFoundException, ListenerNotFoundException {
		try {
			login();
			getMBeanServer().removeNotificationListener(name, listener);
		} finally {
			logout();
		}
	}

	public void removeNotificationListener(ObjectName name,
			ObjectName listener, NotificationFilter filter, Object handback)
			throws InstanceNotFoundException, ListenerNotFoundException {
		try {
			login();
			getMBeanServer().removeNotificationListener(name, listener, filter, handback);
		} finally {
			logout();
		}
	}

	public void setAttribute(ObjectName name, Attribute attribute)
			throws InstanceNotFoundException, AttributeNotFoundException,
			InvalidAttributeValueException, MBeanException,
			ReflectionException {
		try {
			login();
			getMBeanServer().setAttribute(name, attribute);
		} finally {
			logout();
		}
	}

	public AttributeList setAttributes(ObjectName name, AttributeList attributes) throws InstanceNotFoundException, ReflectionException {
		try {
			login();
			return getMBeanServer().setAttributes(name, attributes);
		} finally {
			logout();
		}
	}

	public void unregisterMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException {
		try {
			login();
			getMBeanServer().unregisterMBean(name);
		} finally {
			logout();
		}
	}
}
