package jeus.server.service;

import javax.management.ObjectName;

import jeus.xml.binding.jeusDD.UrlEntryType;

/**
 * The URLResourceServiceMBean interface is a interface for MBean.
 * Basically this interface extends JeusServiceMBean interface.
 */
public interface URLResourceServiceMBean extends JEUSServiceMBean {
    /**
     * The hosting <I>J2EE Resource</I> type.
     */
	public static final String 	J2EE_TYPE = "JeusService";
	/**
     * The Type of this service.
     */
	public static final String 	JEUS_TYPE = "URLResourceService";

    /**
     * Binds the given URL entry as a resource and returns the ObjectName it was registered under.
     */
    public ObjectName bindURLResource(UrlEntryType ur);
}
