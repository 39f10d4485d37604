package jeus.management.j2ee.webservices;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StateManageable;

public interface MetricsMBean extends J2EEManagedObjectMBean, StateManageable {

    /**
     * No J2EE_TYPE is declared here; parents range from server down to web or EJB module.
     */
    public static final String JEUS_TYPE = "WebServices";
    public static final String[] parentKeyMap = new String[]{"J2EEServer", "JeusManager", "J2EEApplication", "WebModule", "EJBModule"};

	/**
	 * @return total number of requests for this web service.
	 */
	public int getNumberOfRequests();
	
	/**
	 * @return total number of failed requests for this web service.
	 */
	public int getNumberOfFailedRequests();
	
	/**
	 * @return total number of successful requests for this web service.
	 */
	public int getNumberOfSuccessfulRequests();
	
	/**
	 * @return total service time in milliseconds for this web service.
	 */
	public long getServiceTime();
	
	/**
	 * @return max response time in milliseconds for this web service.
	 */
	public long getMaxResponseTime();
	
	/**
	 * @return last response time in milliseconds for this web service.
	 */
	public long getLastResponseTime();
}
