package jeus.management.j2ee;

/**
 * Allows a component that provides a web service to be identified
 * 
 * 
 */
public interface WebserviceProvider {
	/**
	 * Allows component that provides a Web Service to be identified
	 * @return true if this component provides a web service
	 */
	public boolean isWebserviceProvider();

}
