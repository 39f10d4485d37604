/*
 * Defines the logger category names for the EJB subsystem as dot-separated paths under one base
 * name, and hands out loggers for any such category.
 */
package jeus.ejb;

import jeus.util.logging.JeusLogger;

public class EJBLoggers {
    private static final String BASE = "jeus.ejb";

    public static final String NO_CATEGORY = BASE;
    public static final String ENGINE = BASE + ".engine";
    public static final String CLIENT = BASE + ".client";
    public static final String DEPLOYMENT = BASE + ".deployment";
    /**
     * Built on DEPLOYMENT rather than BASE, so it reads "jeus.ejb.deployment.generator".
     */
    public static final String GENERATOR = DEPLOYMENT + ".generator";
    public static final String CONTAINER = BASE + ".container";
    public static final String SESSION_CONTAINER = CONTAINER + ".session";
    public static final String MDB_CONTAINER = CONTAINER + ".mdb";
    public static final String ENTITY_CONTAINER = CONTAINER + ".entity";

    public static final String RMI = BASE + ".rmi";
    public static final String IIOP = BASE + ".iiop";
    public static final String CLASSFTP = BASE + ".classftp";

    /**
     * Logger for the base category, created once when the class is initialized.
     */
    public static final JeusLogger logger = getLogger(BASE);

    public static JeusLogger getLogger(String category) {
        return (JeusLogger) JeusLogger.getLogger(category);
    }
}
