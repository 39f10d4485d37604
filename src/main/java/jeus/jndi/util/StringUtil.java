/*
 * Tells whether a property name starts with a naming prefix; a null name throws.
 */
package jeus.jndi.util;

public class StringUtil {
    public static boolean isNamingProperty(String name) {
        return name.startsWith("java.naming") || name.startsWith("jeus.naming") || name.startsWith("jeus.jndi");
    }
}
