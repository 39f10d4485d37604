package jeus.server.service;

import java.util.List;

import jeus.management.j2ee.StatisticsProvider;

/**
 * Session server service that also supplies statistics.
 */
public interface SessionServerServiceMBean extends JEUSServiceMBean, StatisticsProvider {

    String J2EE_TYPE = "JeusService";
    String JEUS_TYPE = "SessionServerService";

    /**
     * Get Manager Names
     *
     * @return List of manager names
     */
    List getHandlerNames();
}
