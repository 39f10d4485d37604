/*
 * Static registry mapping EJB export names to the classloaders that should load their classes.
 * addLoader and removeLoader keep the map and log when an existing entry is overwritten or
 * removed. getLoader falls back to the calling thread's context classloader for names that have
 * not been registered.
 */
package jeus.ejb.client;

import java.util.HashMap;
import java.util.Map;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB12;

public class EJBLoaderFinder {
    private final static Map<String, ClassLoader> exportNameToLoader = new HashMap<String, ClassLoader>();
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.client");

    private EJBLoaderFinder() {
        // static class
    }

    public static void addLoader(String exportName, ClassLoader ejbClassLoader) {
        // A repeated export name replaces the earlier loader, and the log records that a previous
        // one existed.
        ClassLoader previousLoader = exportNameToLoader.put(exportName, ejbClassLoader);
        if (previousLoader != null) {
            if (logger.isLoggable(JeusMessage_EJB12._9401_LEVEL))
                logger.log(JeusMessage_EJB12._9401_LEVEL, JeusMessage_EJB12._9401, exportName);
        }
    }

    public static void removeLoader(String exportName) {
        ClassLoader previousLoader = exportNameToLoader.remove(exportName);
        if (previousLoader != null) {
            if (logger.isLoggable(JeusMessage_EJB12._9402_LEVEL))
                logger.log(JeusMessage_EJB12._9402_LEVEL, JeusMessage_EJB12._9402, exportName);
        }
    }

    /**
     * Unregistered names resolve to the current thread's context classloader, so the result
     * depends on which thread calls.
     */
    public static ClassLoader getLoader(String exportName) {
        ClassLoader classLoader = (ClassLoader) exportNameToLoader.get(exportName);
        // fall back to the thread's context classloader when none is registered
        if (classLoader == null) {
            classLoader = Thread.currentThread().getContextClassLoader();
        }

        return classLoader;
    }

}
