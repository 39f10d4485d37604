package jeus.transaction;

import java.io.Serializable;

import javax.transaction.xa.XAResource;

/**
 * Makes the XA resource of one resource manager. It is written to the recovery log, so that
 * after a restart the transaction manager can reopen the resource and complete in-doubt
 * branches on it.
 */
public interface XAResourceFactory extends Serializable {
	/**
	 * Returns an XA resource of the resource manager.
	 */
	XAResource getXAResource() throws Exception;

	/**
	 * Releases an XA resource got from {@link #getXAResource()}.
	 */
	void close(XAResource xaResource);
}
