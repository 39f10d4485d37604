/*
 * Serializable reply carrying the call result, transaction context, GID and keyed context values.
 */
package jeus.ejb.client.rmi;

import java.io.Serializable;

public interface RemoteInvocationResponse extends Serializable {
	public void setContext(Object key, Object value);

	public Object getContext(Object key);

	public byte[] getTxContext();

	public Object getResult();

	public byte[] getGID();
}
