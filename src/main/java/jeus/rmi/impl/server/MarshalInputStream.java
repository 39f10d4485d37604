/*
 * Deserializes RMI payloads, resolving each class through RMIClassLoader with the codebase
 * annotation that MarshalOutputStream writes after every class descriptor. For each class or proxy
 * descriptor the annotation is read first. Then the JDK's latest user-defined loader is fetched by
 * reflection and passed as the default loader. Annotations are ignored when codebase-only mode is
 * on, whether from JeusRMIProperties or through useCodebaseOnly(). An AccessControlException is
 * recovered only for classes registered in permittedSunClasses.
 */
package jeus.rmi.impl.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.Permission;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Map;

import java.rmi.server.RMIClassLoader;
import jeus.util.properties.JeusRMIProperties;

public final class MarshalInputStream extends ObjectInputStream {
    /**
     * Read once at class initialization; each instance copies it into useCodebaseOnly, which can
     * afterwards only be switched on.
     */
    private static final boolean useCodebaseOnlyProperty;

    static {
        useCodebaseOnlyProperty = JeusRMIProperties.USE_CODE_BASE_ONLY;
    }

    /**
     * Maps class names whose access-control failures checkSunClass may override to class objects
     * loaded in the static initializer; only the registry stub is registered.
     */
    protected static Map permittedSunClasses = new HashMap(3);

    private boolean skipDefaultResolveClass = false;
    private boolean useCodebaseOnly;
    {
        useCodebaseOnly = useCodebaseOnlyProperty;
    }

    private final static Class[] NO_ARGS = new Class[0];
    /**
     * Handle to the private static ObjectInputStream.latestUserDefinedLoader, made accessible once
     * and invoked with a null receiver on every resolve.
     */
    private static Method lastestUserLoaderMethod = null;

    static {
        // Any failure here aborts class initialization: a missing stub class or denied reflective
        // access becomes NoClassDefFoundError, and a missing method becomes Error.
        try {
            String name = "jeus.rmi.impl.registry.RegistryImpl_Stub";
            permittedSunClasses.put(name, Class.forName(name));
            lastestUserLoaderMethod = (Method) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    Method result = null;
                    try {
                        Class io = ObjectInputStream.class;
                        result = io.getDeclaredMethod("latestUserDefinedLoader", NO_ARGS);
                        result.setAccessible(true);
                        return result;
                    } catch (NoSuchMethodException nsme) {
                        throw new Error("java.io.ObjectInputStream latestUserDefinedLoader " + nsme);
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError("Missing system class: " + e.getMessage());
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new NoClassDefFoundError("java.io.ObjectInputStream dose not allow to use latestUserDefinedLoader method for security reason");
        }
    }

    private ClassLoader firstClassLoader = null;

    public MarshalInputStream(InputStream in, ClassLoader _cl) throws IOException, StreamCorruptedException {
        super(in);
        firstClassLoader = _cl;
        enableResolveObject(true);
    }

    public MarshalInputStream(InputStream in) throws IOException, StreamCorruptedException {
        super(in);
        enableResolveObject(true);
    }

    public void setFirstClassLoader(ClassLoader _cl) {
        firstClassLoader = _cl;
    }

    public final void close() throws IOException {
        super.close();
    }

    @Override
    protected final Class resolveClass(ObjectStreamClass classDesc) throws IOException, ClassNotFoundException {
        // The annotation must be consumed first because MarshalOutputStream.annotateClass writes
        // it right after the class descriptor; skipping it would misalign the rest of the stream.
        Object annotation = readLocation();
        String className = classDesc.getName();

        ClassLoader defaultLoader = null;
        try {
            defaultLoader = (ClassLoader) lastestUserLoaderMethod.invoke(null, (Object[]) null);
        } catch (IllegalAccessException e) {
            throw new ClassNotFoundException("Cannot find the latest user classloader", e);
        } catch (IllegalArgumentException e) {
            throw new ClassNotFoundException("Cannot find the latest user classloader", e);
        } catch (InvocationTargetException e) {
            throw new ClassNotFoundException("Cannot find the latest user classloader", e);
        }

        String codebase = null;
        // In codebase-only mode, or when the annotation is null or not a String, codebase stays
        // null for RMIClassLoader.
        if (!useCodebaseOnly) {
            if (annotation instanceof String) {
                codebase = (String) annotation;
            }
        }
        try {
            return RMIClassLoader.loadClass(codebase, className, defaultLoader);
        } catch (AccessControlException e) {
            return checkSunClass(className, e);
        } catch (ClassNotFoundException e) {
            try {
                // Last resort only for names that start lowercase and contain no dot, such as int,
                // which default ObjectInputStream resolution handles; a name like java.lang.Foo
                // skips this. If the fallback also fails, the original exception is rethrown.
                if (Character.isLowerCase(className.charAt(0)) && className.indexOf('.') == -1) {
                    return super.resolveClass(classDesc);
                }
            } catch (ClassNotFoundException e2) {
            }

            throw e;
        }
    }

    @Override
    protected final Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
        // Uses the same read order and codebase rule as resolveClass, applied to a dynamic proxy's
        // interface list; no fallback is tried.
        Object annotation = readLocation();

        ClassLoader defaultLoader = null;
        try {
            defaultLoader = (ClassLoader) lastestUserLoaderMethod.invoke(null, (Object[]) null);
        } catch (IllegalAccessException e) {
            throw new ClassNotFoundException("Cannot find the latest user classloader", e);
        } catch (IllegalArgumentException e) {
            throw new ClassNotFoundException("Cannot find the latest user classloader", e);
        } catch (InvocationTargetException e) {
            throw new ClassNotFoundException("Cannot find the latest user classloader", e);
        }

        String codebase = null;
        if (!useCodebaseOnly) {
            if (annotation instanceof String) {
                codebase = (String) annotation;
            }
        }

        return RMIClassLoader.loadProxyClass(codebase, interfaces, defaultLoader);
    }

    /**
     * Returns the preloaded class only if className is registered and the denied permission is
     * package access to jeus.rmi.impl.server or jeus.rmi.impl.registry; anything else rethrows the
     * original exception. Example: RegistryImpl_Stub denied
     * accessClassInPackage.jeus.rmi.impl.registry yields the cached class.
     */
    private Class checkSunClass(String className, AccessControlException e) throws AccessControlException {
        Permission perm = e.getPermission();
        String name = null;
        if (perm != null) {
            name = perm.getName();
        }
        Class resolvedClass = (Class) permittedSunClasses.get(className);

        if (name == null || resolvedClass == null) {
            throw e;
        } else if (name.equals("accessClassInPackage.jeus.rmi.impl.server") || name.equals("accessClassInPackage.jeus.rmi.impl.registry")) {
            return resolvedClass;
        }

        throw e;
    }

    /**
     * Reads the format written by MarshalOutputStream.writeLocation: a zero byte means no
     * annotation, and any other byte is followed by a modified-UTF-8 string.
     */
    protected final Object readLocation() throws IOException, ClassNotFoundException {
        byte isNull = readByte();

        if (isNull == 0) {
            return null;
        }
        return readUTF();
    }

    final void skipDefaultResolveClass() {
        skipDefaultResolveClass = true;
    }

    /**
     * Once set it cannot be cleared, so every later resolution on this stream ignores annotations.
     */
    final void useCodebaseOnly() {
        useCodebaseOnly = true;
    }

    protected Object resolveObject(Object obj) throws IOException {
        return obj;
    }
}
