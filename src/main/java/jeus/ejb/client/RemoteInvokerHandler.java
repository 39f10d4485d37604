/*
 * Callee-side entry point that isolated local calls use, addressed by interface name and method
 * signature.
 */
package jeus.ejb.client;

public interface RemoteInvokerHandler {
	Object invoke(String interfaceName, String methodSig, Object[] args) throws Exception;
}
