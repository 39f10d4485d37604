package jeus.ejb.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jeus.util.Deserializer;

/**
 * When Caller and Callee is isolated by local level and its parameter is not Serializable,
 * to move the parameter from Caller to Callee,
 * CallerSide moves parameters into a stream in CallerSide's local view
 * and Calledside receives such stream object from CallerSide's local view
 * and reads such parameter using local CalleeSide classloader specifically.
 * <p/>
 * Whether classloaders are isolated is decided by loading the same class name
 * through both loaders and comparing the resulting classes.
 */
public class ClassReloader {

    private static final ClassLoader SYSTEM_CLASSLOADER = ClassLoader.getSystemClassLoader();

    /**
     * Fails if the object is not Serializable and was loaded by a classloader
     * other than the bootstrap or system classloader.
     *
     * @param interfaceName the interface name used in the error message
     * @param obj the object to check
     * @return always true when no exception is thrown
     */
    public static boolean checkObjectSerialization(String interfaceName, Object obj) {
        // Null and Serializable objects can be copied by reloadObject, so they always pass.
        if (obj == null || (obj instanceof Serializable)) {
            return true;
        }

        ClassLoader classloaderOfArg = obj.getClass().getClassLoader();
        // Classes from the bootstrap (null) or system loader are visible on both sides, so these
        // objects may cross without serialization.
        if (classloaderOfArg != null && classloaderOfArg != SYSTEM_CLASSLOADER) {
            throw new RuntimeException("Failed to serialize "+obj.getClass().getName()+" of "+interfaceName);
        }
        return true;
    }

    /**
     * This is to move object of non-Serializable between isolated classloaders.
     * A local classloader is serializing objects of parameter and return type
     * and an application classloader is reconstructing its instance.
     *
     * @param classLoaer the classloader used to read the object back
     * @param obj the object to reload
     * @return the object reconstructed with the given classloader
     * @throws java.io.IOException
     * @throws ClassNotFoundException
     */
    public static Object reloadObject(ClassLoader classLoaer, Object obj) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bout = null;
        ByteArrayInputStream bin = null;
        ObjectOutputStream oout = null;
        Deserializer oin = null;
        try {
            bout = new ByteArrayOutputStream();
            oout = new ObjectOutputStream(bout);
            oout.writeObject(obj);
            bin = new ByteArrayInputStream(bout.toByteArray());
            oin = new Deserializer(bin, classLoaer);
            return oin.readObject();
        } finally {
            if (oout != null) {
                try {
                    oout.close();
                } catch (IOException ex) {
                }
            }
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    /**
     * @param classLoaderOfCaller the caller's classloader
     * @param classLoaderOfCallee the callee's classloader
     * @param classNameToLoad the class loaded through both classloaders
     * @return true if classLoaderOfCaller and classLoaderOfCallee are isolated at runtime
     * @throws java.lang.ClassNotFoundException
     */
    public static boolean isIsolatedClassloadingMode(ClassLoader classLoaderOfCaller, ClassLoader classLoaderOfCallee, String classNameToLoad) throws ClassNotFoundException {
        // The same loader, or both loaders returning the same Class, means objects can be passed
        // directly.
        if (classLoaderOfCaller == classLoaderOfCallee)
            return false;
        Class loadedClassOfCaller = classLoaderOfCaller.loadClass(classNameToLoad);
        Class loadedClassOfCallee = classLoaderOfCallee.loadClass(classNameToLoad);
        if (loadedClassOfCaller == loadedClassOfCallee)
            return false;
        return true;
    }
}
