package jeus.management.j2ee.ejb;

import java.io.IOException;
import java.util.Map;

import javax.management.ObjectName;

import jeus.management.j2ee.manager.EngineMoMBean;
import jeus.management.j2ee.statistics.EJBStats;

/**
 * Management interface of the EJB engine.
 * 
 * 
 */

public interface EJBEngineMoMBean extends EngineMoMBean {
    /**
     * Name of the property for the active EJB management warning ratio.
     */
    public static final String ACTIVE_MANAGEMENT_WARNING_PERCENT = "ejb-active-management-ratio";

    /**
     * J2EE_TYPE defined as "JeusService"
     *
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * JEUS_TYPE defined as "EJBEngine"
     *
     */
    public static final String JEUS_TYPE = "EJBEngine";

    /**
     * parentKeyMap is defined as "JeusManager" and "J2EEServer"
     *
     */
    public static final String[] parentKeyMap = { "JeusManager", "J2EEServer" };

    /**
     * Returns the number of blocked threads.
     *
     * 
     * @return number
     */
    public int getblockThreadCount();

    /**
     * Retrieves the EJB's statistics.
     * 
     
     * @return statistics
     * @throws IOException IOException
     */
    public Map<ObjectName, EJBStats> getStats() throws IOException;
}
