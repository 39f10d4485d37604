/*
 * Holds the location constants, the test-mode switch and type checks for JNS contexts, used by
 * DynamicLinkRef.
 */
package jeus.jndi.jns.common;

import javax.naming.Reference;

import jeus.util.properties.JeusPropertyValues;

public class JNS {
    public static final int SERVER = 1;
    public static final int LOCAL = 2;
    public static final int CLIENT = 0;
    /**
     * When true, DynamicLinkRef skips remote lookups, failed-server checks and error logging.
     */
    public static boolean unitTestMode = false;

    public static int getLocation() {
        return JeusPropertyValues.JEUS_CATEGORY;
    }

    /**
     * Returns false for null or any non-Reference value.
     */
    public static boolean isJNSContext(Object oldValue) {
        return oldValue instanceof Reference &&
               ((Reference) oldValue).getClassName().equals("jeus.jndi.JNSContext");
    }

    public static boolean isJNSContext(String className) {
        return className.equals("jeus.jndi.JNSContext");
    }
}
