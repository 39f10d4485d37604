package jeus.transaction.logging;

import java.sql.SQLException;

import javax.jms.JMSException;
import javax.jms.XAConnectionFactory;
import javax.naming.Reference;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

import jeus.jdbc.connectionpool.CPObjectFactory;
import jeus.jdbc.connectionpool.ConnectionPoolManager;
import jeus.jms.client.facility.factory.ConnectionFactoryOF;
import jeus.jms.wrapper.ForeignJMSConnectionFactoryOF;
import jeus.transaction.TMException;
import jeus.util.message.JeusMessage_TM3;

/**
 * XAResourceFactory for JEUS JDBC and JMS resources. 
 *
 */
public final class JEUSXAResourceFactory extends AbstractXAResourceFactory {

	private static final long serialVersionUID = 4569278415872772529L;

	/*
	 * a javax.sql or javax.jms XA connection
	 */
	private transient Object xaConnection;
	
	public JEUSXAResourceFactory(final Reference ref) {
		super(ref);
	}
	
	/**
	 * Open resource.
	 * 
	 * @throws Exception when failed to open resource
	 */
	@Override protected void open() throws Exception {
		// The resource kind is chosen by the Reference's factory class name. An unknown name
		// throws TMException.
		final String factoryClassName = ref.getFactoryClassName();
		if (factoryClassName.equals(CPObjectFactory.class.getName())) {
			// JDBC: a control XAConnection is taken from the pool. It is stored before
			// getXAResource so close() can release it on failure.
			XAConnection sqlXaConnection = ConnectionPoolManager.getControlSession(ref);
			this.xaConnection = sqlXaConnection;
			try {
				xaResource = sqlXaConnection.getXAResource();
			}catch(SQLException e){
				// close will try to close xaconnection
				close(null);
				throw e;
			}

			logger.log(JeusMessage_TM3._5497_LEVEL, JeusMessage_TM3._5497, new Object[] {sqlXaConnection.toString(), xaResource});
		} else if(factoryClassName.equals(ConnectionFactoryOF.class.getName())) {
			// JEUS JMS: a new XA connection is created and stored before the session is made, so
			// close() can release it if that step fails.
			XAConnectionFactory factory = ((XAConnectionFactory)new ConnectionFactoryOF().getObjectInstance(ref, null, null, null));
			javax.jms.XAConnection jmsXaConnection = factory.createXAConnection();
			xaConnection = jmsXaConnection;

			try{
				this.xaResource = jmsXaConnection.createXASession().getXAResource();
			}catch(JMSException e){
				// close will try to close xaconnection
				close(null);
				throw e;
			}
		} else if (factoryClassName.equals(ForeignJMSConnectionFactoryOF.class.getName())){
			// Same steps as above, for a foreign JMS provider.
			XAConnectionFactory factory = ((XAConnectionFactory)new ForeignJMSConnectionFactoryOF().getObjectInstance(ref, null, null, null));
			javax.jms.XAConnection jmsXaConnection = factory.createXAConnection();
			xaConnection = jmsXaConnection;

			try{
				this.xaResource = jmsXaConnection.createXASession().getXAResource();
			}catch(JMSException e){
				// close will try to close xaconnection
				close(null);
				throw e;
			}
		} else {
			throw new TMException("Unknown resource reference : "+factoryClassName);

		}
	}
	
	/**
	 * Closes the underlying XA connection and drops the cached XAResource.
	 */
	public synchronized void close(XAResource xaResource) {
		// The connection is taken and both fields are cleared before closing, so the cache is
		// empty even if close throws.
		Object recon = xaConnection;
		this.xaResource = null;
		this.xaConnection = null;
		
		try {
			if (recon != null) {
				if (recon instanceof XAConnection) {
					// xaResource here is the parameter, not the field. It is null when called from
					// open().
					logger.logp(JeusMessage_TM3._5491_LEVEL, "TMServer", "resyncXAResources", JeusMessage_TM3._5491, new String [] { recon.toString(), xaResource == null ? "null" : xaResource.toString() });
					((XAConnection) recon).close();
				} else if (recon instanceof javax.jms.XAConnection)
					((javax.jms.XAConnection)recon).close();
				else {
					logger.log(JeusMessage_TM3._5565_LEVEL, JeusMessage_TM3._5565, recon.getClass());
				}
			}
		} catch (Throwable t) {
			logger.logp(JeusMessage_TM3._5494_LEVEL, "TMServer", "resyncXAResources", JeusMessage_TM3._5494, t);
		}
	}
	
	/**
	 * Creates and returns a copy of this object.
	 * 
	 * @return a clone of this instance
	 * @exception CloneNotSupportedException if cloning is not supported
	 */
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/**
	 * Returns a String printed out.
	 * 
	 * @return a String printed out
	 */
	public String toString() {
		return "XAResourceFactory[" + ref.getFactoryClassName() + ":" + ref.getClassName() + "]";
	}
}
