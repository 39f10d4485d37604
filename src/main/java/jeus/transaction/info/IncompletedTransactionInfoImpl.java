/*
 * Record of an incompleted transaction that adds child xids and a decision string to the base
 * transaction info. Both stay null until their setters are called.
 */
package jeus.transaction.info;

import javax.transaction.xa.Xid;

/**
 * Implementation of {@link IncompletedTransactionInfo}.
 *
 */
public class IncompletedTransactionInfoImpl extends TransactionInfoImpl implements IncompletedTransactionInfo {
	private static final long serialVersionUID = 1791709822518463209L;
	
	private Xid[] childXids;

	private String decision;

	public IncompletedTransactionInfoImpl(Xid xid) {
		super(xid);
	}

	@Override
	public Xid[] getChildXids() {
		return childXids;
	}

	@Override
	public String getDecision() {
		return decision;
	}
	
	/**
	 * Keeps the caller's array reference as is.
	 */
	public void setChildXids(Xid[] childXids) {
		this.childXids = childXids;
	}

	public void setDecision(String decision) {
		this.decision = decision;
	}
}
