package jeus.transaction.info;

import javax.transaction.xa.Xid;

/**
 * What the transaction manager shows of a transaction to monitoring and profile listeners.
 */
public interface TransactionInfo {
	Xid getXid();

	String getCoordinator();

	Xid getExternalXid();

	long getTimeout();

	long getElapseSinceBegin();

	String getStatus();

	String[] getXaResources();

	Thread getBeginThread();
}
