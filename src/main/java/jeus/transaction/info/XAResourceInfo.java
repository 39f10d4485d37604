package jeus.transaction.info;

import javax.transaction.xa.Xid;

/**
 * A branch on an XA resource that the transaction manager keeps retrying.
 */
public interface XAResourceInfo {
	String getName();

	Xid getXid();

	int getFailCount();

	String getStatus();

	String getDecision();
}
