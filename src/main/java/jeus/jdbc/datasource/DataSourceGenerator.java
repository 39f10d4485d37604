/*
 * Builds a driver data source object from a DBDSBindInfo. The configured class is loaded and
 * created through its no-argument constructor. Each configured property is then matched to a
 * public one-argument set method, and its value is converted to that parameter's type before the
 * call. Properties with no setter are logged and skipped, while a failing setter or conversion
 * stops creation with DBDataSourceException.
 */
package jeus.jdbc.datasource;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import jeus.descriptor.jeusserver.ResourceConfigurationProperty;
import jeus.util.JeusRootClassLoader;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;

/**
 * Makes the JDBC driver's data source object of a data source configuration: the configured class
 * is instantiated as a bean and every configured property is applied through its set method, the
 * value converted to the setter's parameter type.
 */
public class DataSourceGenerator {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

    public static Object getDataSource(DBDSBindInfo bindInfo) throws DBDataSourceException {
        String className = bindInfo.getDataSourceClassName();
        // A null or blank class name fails before any class loading.
        if (className == null || className.trim().equals("")) {
            throw new DBDataSourceException(JeusMessage_JDBC._54);
        }
        className = className.trim();
        // A class in the blackbox package is logged with message _378 and is still created.
        if (className.startsWith("jeus.jdbc.driver.blackbox.")) {
            logger.log(JeusMessage_JDBC._378_LEVEL, JeusMessage_JDBC._378, bindInfo.getDataSourceId());
        }

        Object dataSource;
        try {
            ClassLoader loader = JeusRootClassLoader.loader; // as DBDSBinder.getDSClassLoader()
            // With no root class loader set, the thread's context class loader is used.
            if (loader == null) {
                loader = Thread.currentThread().getContextClassLoader();
            }
            // Loading, static initialization and construction can fail with any Throwable, linkage
            // errors included; each one is wrapped together with the data source id.
            dataSource = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            throw new DBDataSourceException(JeusMessage_JDBC._3, bindInfo.getDataSourceId(), t);
        }

        for (Object item : bindInfo.getProperties()) {
            ResourceConfigurationProperty property = (ResourceConfigurationProperty) item;
            String name = property.getName();
            String value = property.getValue();
            // The property name is compared with DBDSBindInfo.PR_PASSWORD ignoring case.
            if (name.equalsIgnoreCase(DBDSBindInfo.PR_PASSWORD)) {
                // the list holds the password as configured (maybe encrypted); the bind info holds it decrypted
                value = bindInfo.getPassword();
                if (value == null) {
                    logger.log(JeusMessage_JDBC._359_LEVEL, JeusMessage_JDBC._359, bindInfo.getDataSourceId());
                    // A missing password is logged and passed on as an empty string, so the setter
                    // still runs.
                    value = "";
                }
            }
            // The setter is looked up on the runtime class of the created object, once for each
            // property.
            Method setter = findSetter(dataSource.getClass(), name);
            if (setter == null) {
                logger.log(JeusMessage_JDBC._377_LEVEL, JeusMessage_JDBC._377,
                        new Object[]{name, className, bindInfo.getDataSourceId()});
                continue;
            }
            try {
                // findSetter accepts only one-argument methods, so index 0 always exists; a
                // conversion failure, such as "abc" for an int setter, lands in the catch just
                // like a setter failure.
                setter.invoke(dataSource, convert(value, setter.getParameterTypes()[0]));
            } catch (Throwable t) {
                if (t instanceof InvocationTargetException) {
                    // The setter's own exception is logged and chained, not the reflection wrapper
                    // around it.
                    t = ((InvocationTargetException) t).getTargetException();
                }
                String[] args = {setter.getName(), className};
                logger.log(JeusMessage_JDBC._371_LEVEL, JeusMessage_JDBC._371, args, t);
                throw new DBDataSourceException(JeusMessage_JDBC._371, args, t);
            }
        }
        return dataSource;
    }

    /**
     * The public one-argument method set&lt;Name&gt;; the name's case is matched exactly first and
     * then loosely (URL for setUrl).
     */
    private static Method findSetter(Class clazz, String name) {
        // Example: "portNumber" gives "setPortNumber".
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        Method loose = null;
        for (Method m : clazz.getMethods()) {
            if (m.getParameterTypes().length != 1) {
                continue;
            }
            // If one name has several one-argument overloads, the first exact match that
            // getMethods returns wins, and that order is not specified.
            if (m.getName().equals(setterName)) {
                return m;
            }
            // Only the first case-insensitive match is kept, and it is used only when no exact
            // match exists.
            if (loose == null && m.getName().equalsIgnoreCase(setterName)) {
                loose = m;
            }
        }
        return loose;
    }

    private static Object convert(String value, Class target) throws IOException {
        // String and Object setters receive the value untrimmed, while every other type receives
        // it trimmed.
        if (target == String.class || target == Object.class) {
            return value;
        }
        value = value.trim();
        if (target == int.class || target == Integer.class) {
            return Integer.valueOf(value);
        } else if (target == long.class || target == Long.class) {
            return Long.valueOf(value);
        } else if (target == boolean.class || target == Boolean.class) {
            // Any text other than "true", in any case, gives false.
            return Boolean.valueOf(value);
        } else if (target == short.class || target == Short.class) {
            return Short.valueOf(value);
        } else if (target == byte.class || target == Byte.class) {
            return Byte.valueOf(value);
        } else if (target == double.class || target == Double.class) {
            return Double.valueOf(value);
        } else if (target == float.class || target == Float.class) {
            return Float.valueOf(value);
        } else if (target == char.class || target == Character.class) {
            // A char setter takes only the first character, so "yes" gives 'y'.
            return value.charAt(0);
        } else if (Properties.class.isAssignableFrom(target)) {
            // entries key=value, separated by ';' or new lines
            Properties props = new Properties();
            // Example: "user=a;role=b" becomes two entries, user=a and role=b.
            props.load(new StringReader(value.replace(';', '\n')));
            return props;
        }
        // Any other parameter type receives the trimmed string, so invoke throws
        // IllegalArgumentException unless that type is a supertype of String, and creation stops
        // as it does for any setter error.
        return value;
    }
}
