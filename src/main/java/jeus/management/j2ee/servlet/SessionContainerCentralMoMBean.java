package jeus.management.j2ee.servlet;

/**
 * It is implementation of SessionContainerMBean for providing mbean
 * functionality of central session container of JEUS.
 *
 */
public interface SessionContainerCentralMoMBean extends SessionContainerMoMBean {
    /**
     * J2EE J2EE_TYPE defined as "JeusService", describes the J2EE type string of the
     * objectname.
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * Session container type that specifies Jeus Central Session Monitor.
     */
    public static final String JEUS_TYPE = "SessionContainerCentral";

    /**
     * parentKeyMap is defined as "WebEngine", "J2EEServer" and "JeusManager"
     */
    public static final String[] parentKeyMap = { "WebEngine", "J2EEServer",
            "JeusManager" };
}
