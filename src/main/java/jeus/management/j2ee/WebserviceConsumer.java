package jeus.management.j2ee;

/**
 * Allows a component that consumes a web service to be identified.
 * 
 *
 */
public interface WebserviceConsumer {
	/**
	 * Allows component that consumes a Web Service to be identified
	 * @return true if this component consumes a web service
	 */
	public boolean isWebserviceConsumer();

}
