/*
 * Serializable request that RemoteInvoker receives. It carries the interface name, method
 * signature and args, plus serialized security, transaction and GID data, and keyed context maps.
 */
package jeus.ejb.client.rmi;

import java.io.Serializable;

public interface RemoteInvocation extends Serializable {
	public String getInterface();

	public String getSignature();

	public Object[] getArgs();

	public byte[] getSecuritySubject();

	public byte[] getTxContext();

	public byte[] getGID();

	public Object getContext(Object key);

	public void setContext(Object key, Object value);

	public Object getTransientContext(Object key);

	public void setTransientContext(Object key, Object value);
}
