/*
 * Declares paired before and after callbacks for the prepare, decision, commit, one phase commit,
 * rollback, destroy and active timeout stages of a coordinator. Each callback takes the
 * TransactionInfo of the transaction at that stage.
 */
package jeus.transaction.profile;

import jeus.transaction.info.TransactionInfo;

/**
 * A listener called before and after each stage of a coordinator.
 */
public interface CoordinatorProfileListener extends ProfileListener {
	void beforePrepare(TransactionInfo transactionInfo);

	void afterPrepare(TransactionInfo transactionInfo);

	void beforeSetDecision(TransactionInfo transactionInfo);

	void afterSetDecision(TransactionInfo transactionInfo);

	void beforeCommit(TransactionInfo transactionInfo);

	void afterCommit(TransactionInfo transactionInfo);

	/**
	 * One phase commit has its own pair, so a listener can tell it apart from a prepare followed
	 * by a commit.
	 */
	void beforeOnePhaseCommit(TransactionInfo transactionInfo);

	void afterOnePhaseCommit(TransactionInfo transactionInfo);

	void beforeRollback(TransactionInfo transactionInfo);

	void afterRollback(TransactionInfo transactionInfo);

	void beforeDestroy(TransactionInfo transactionInfo);

	void afterDestroy(TransactionInfo transactionInfo);

	void beforeActiveTimeout(TransactionInfo transactionInfo);

	void afterActiveTimeout(TransactionInfo transactionInfo);
}
