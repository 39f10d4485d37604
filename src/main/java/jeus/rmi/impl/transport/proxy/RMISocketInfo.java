/*
 * Lets a connection or socket report whether it may be reused.
 */
package jeus.rmi.impl.transport.proxy;

public interface RMISocketInfo {
	boolean isReusable();
}
