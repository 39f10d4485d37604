/*
 * Base XA resource factory that keeps a JNDI Reference and lazily opens one cached XAResource.
 * getXAResource calls the subclass's open only while nothing is cached, and throws TMException if
 * open still leaves it null.
 */
package jeus.transaction.logging;

import javax.naming.Reference;
import javax.transaction.xa.XAResource;

import jeus.transaction.TMException;
import jeus.transaction.XAResourceFactory;
import jeus.util.logging.JeusLogger;

public abstract class AbstractXAResourceFactory implements XAResourceFactory {
	static final long serialVersionUID = 211470946405539397L;
	protected static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction.logging");

	protected final Reference ref;
	
	/**
	 * Transient, so after deserialization it is null and the next getXAResource opens it again.
	 */
	protected transient XAResource xaResource;

	protected AbstractXAResourceFactory(final Reference ref) {
		this.ref = ref;
	}

	
	/**
	 * Synchronized so concurrent callers share a single open call instead of racing to open twice.
	 */
	public synchronized XAResource getXAResource() throws Exception {
		if (xaResource == null) {
			open();
		}

		if (xaResource == null) {
			throw new TMException("failed to get a XAResource");
		}

		return xaResource;
	}
	
	/**
	 * Get reference pointing to itself.
	 * 
	 * @return reference of resource
	 */
	public final Reference getReference() {
		return ref;
	}
	
	/**
	 * Open resource.
	 * 
	 * @throws Exception when failed to open resource
	 */
	protected abstract void open() throws Exception;
}
