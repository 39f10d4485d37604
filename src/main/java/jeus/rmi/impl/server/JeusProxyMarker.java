package jeus.rmi.impl.server;

/**
 * This is just a marker for checking if the proxy is created by Jeus Proxy wrapper
 * 
 */
public interface JeusProxyMarker {
	
}
