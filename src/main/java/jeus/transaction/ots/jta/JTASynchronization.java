package jeus.transaction.ots.jta;

import javax.transaction.Synchronization;

import jeus.transaction.ots.impl.CoordinatorImpl;

/**
 * JTASynchronization wraps CORBA Synchronization and provides JTA 
 * style Synchronization.
 * 
 * @see Synchronization
 * @see org.omg.CosTransactions.Synchronization
*/
 
public class JTASynchronization implements Synchronization {

	private org.omg.CosTransactions.Synchronization sync;
	
	/**
	 * Keeps the CORBA Synchronization that both callbacks forward to.
	 */
	public JTASynchronization(org.omg.CosTransactions.Synchronization sync) {
	   this.sync = sync;
	}
    
	public void beforeCompletion() {
	    sync.before_completion();
	}
	
	/**
	 * The JTA status integer is converted to its CORBA Status before forwarding.
	 */
	public void afterCompletion(int status) {
	    sync.after_completion(CoordinatorImpl.getTxStatus(status));
	}
}
