/*
 * Remote endpoint that takes a RemoteInvocation and returns its response.
 */
package jeus.ejb.client.rmi;

import java.rmi.Remote;

public interface RemoteInvoker extends Remote {
	public RemoteInvocationResponse invoke(RemoteInvocation invocation) throws Exception;
}
