package jeus.transaction.info;

import javax.transaction.xa.Xid;

/**
 * A transaction whose decision is made but not yet carried out on all of its branches.
 */
public interface IncompletedTransactionInfo extends TransactionInfo {
	Xid[] getChildXids();

	String getDecision();
}
