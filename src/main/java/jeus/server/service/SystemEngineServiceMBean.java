package jeus.server.service;

import jeus.util.JeusException;

/**
 * The SystemEngineServiceMBean interface is a interface for MBean.
 * Basically this interface extends JeusServiceMBean interface.
 */
public interface SystemEngineServiceMBean extends JEUSServiceMBean {
    /**
     * The hosting <I>J2EE Resource</I> type.
     */
    public static final String 	J2EE_TYPE = "JeusService";
    /**
     * The Type of this service.
     */
    public static final String 	JEUS_TYPE = "SystemEngineService";

    /**
     * Starts the admin HTTP listener; failures are reported as JeusException rather than returned.
     */
    public void startAdminHttpListener() throws JeusException;
    
    public void stopAdminHttpListener() throws JeusException;
    
    /**
     * Reports whether this service is currently active.
     */
    public boolean isActive();
}
