/*
 * Gives the rest of the server static entry points into TMServer and ThreadContexts. It registers
 * XA resource factories and moves transaction identities (GTIDs) on and off the current thread. It
 * also reports on the thread's transaction: whether one is associated, alive or timed out, and
 * whether this TM created it. A thread counts as having no transaction when its GTID is null or
 * invalid. suspendCurrentTransaction and resumeCurrentTransaction work as a pair through the GTID
 * that the first one returns.
 */
package jeus.transaction;

import static jeus.util.message.JeusMessage_TM3.*;

import javax.transaction.xa.Xid;

import jeus.util.logging.JeusLogger;

public class TMCommonService {
	private static final JeusLogger logger =
		(JeusLogger) JeusLogger.getLogger("jeus.transaction");

	/** XAResourceFactory를 TMServer에 등록한다.
	 *  @param factory XAResourceFactory
	 *  @param exportName 데이터소스 이름
	 *  @exception TMException
	 */
	public static void registerDataSource(XAResourceFactory factory, String exportName) throws TMException {
		// A null factory is ignored without logging or error.
		if (factory == null)
			return;

		if (logger.isLoggable(_5705_LEVEL))
			logger.logp(_5705_LEVEL, "TMService", "registerDataSource",
					_5705, new String[]{exportName, factory.toString()});

		TMServer.registerXAResourceReference(factory, exportName);

		if (logger.isLoggable(_5706_LEVEL))
			logger.logp(_5706_LEVEL, "TMService", "registerDataSource", _5706);
	}

	/** 현재 스레드에 NullTransaction을 할당하도록 한다. 
	 */
	public static void associateNullTransaction() {
		if (logger.isLoggable(_5707_LEVEL))
			logger.logp(_5707_LEVEL, "TMService", "associateNullTransaction", _5707);

		ThreadContexts.dissociateTransactionID();
	}

	/** 현재 스레드에 tx를 할당한다.
	 */
	public static void associateTransactionContext(javax.transaction.Transaction tx) {
		if (logger.isLoggable(_5708_LEVEL))
			logger.logp(_5708_LEVEL, "TMService", "associateTransactionContext", _5708, tx);

		// tx must be a TransactionImpl, or the cast throws ClassCastException. The association
		// goes through TMServer rather than through ThreadContexts directly.
		TMServer.associateThread(((TransactionImpl)tx).getGTID());
	}
	
    public static GTID suspendCurrentTransaction() {
        if (logger.isLoggable(_5709_LEVEL))
            logger.logp(_5709_LEVEL, "TMService", "suspendCurrentTransaction", _5709);

        // The GTID is read before it is cleared so the caller can hand it back later. It is null
        // when the thread had no transaction.
        GTID id = ThreadContexts.getAssociatedTransactionID();
        ThreadContexts.dissociateTransactionID();
        return id;
    }

    public static void resumeCurrentTransaction(GTID id) {
        if (logger.isLoggable(_5710_LEVEL))
            logger.logp(_5710_LEVEL, "TMService", "resumeCurrentTransaction", _5710, id);

        // The id is reassociated as given, with no null or validity check.
        ThreadContexts.associateTransactionID(id);
    }
    
	/** 현재 스레드에 NullTransaction이 할당되어 있는지를 알아온다.
	 */
	public static boolean isAssociatedWithNullTransaction() {
		GTID gtid = ThreadContexts.getAssociatedTransactionID();
		boolean associated = (gtid == null || gtid.isInvalid());

		if (logger.isLoggable(_5711_LEVEL))
			logger.logp(_5711_LEVEL, "TMService", "isAssociatedWithNullTransaction", _5711, associated);

		return associated;
	}

	/**
	 * Always returns the opposite of isAssociatedWithNullTransaction.
	 */
	public static boolean isAssociatedWithTransaction() {
		GTID gtid = ThreadContexts.getAssociatedTransactionID();
		return (gtid != null && ! gtid.isInvalid());
	}
	
	/**
	 * Compares the thread's GTID with tx. A TransactionImpl is matched by its GTID, and a
	 * Transaction by a GTID rebuilt from its global transaction id bytes. Any other implementation
	 * gives false.
	 */
	public static boolean isAssociatedWithTransaction(javax.transaction.Transaction tx) {
		GTID gtid = ThreadContexts.getAssociatedTransactionID();
		if (gtid == null || gtid.isInvalid()) {
			return false;
		}
		
		else if (tx instanceof TransactionImpl) {
			TransactionImpl jeusTxImpl = (TransactionImpl)tx;
			return gtid.equals(jeusTxImpl.getGTID());
		}
		
		else if (tx instanceof Transaction) {
			Transaction jeusTx = (Transaction)tx;
			byte[] gtidBytes = jeusTx.getGlobalTransactionId();
			return (gtidBytes != null && gtid.equals(new GTID(gtidBytes)));
		}
		
		else {
			return false;
		}
	}

	public static void waitForRecovery() {
		TMServer.waitForRecovery();
	}

	public static boolean isTxTimeout() {
		GTID gtid = ThreadContexts.getAssociatedTransactionID();
		// Uses the active-phase timeout flag of the thread's GTID. A thread with no GTID is never
		// reported as timed out.
		return (gtid != null && gtid.isActiveTimedOut()); 
	}
	
	public static boolean isTxTimeout(javax.transaction.Transaction tx) {
		return (tx instanceof Transaction && ((Transaction)tx).isTimedOut());
	}

	public static boolean isTxTimeout(GTID gtid) {
		return (gtid != null && gtid.isActiveTimedOut()); 
	}
	
	public static long getAfterTxTimeout(javax.transaction.Transaction tx) {
		if (tx instanceof Transaction) {
			Transaction jeusTx = (Transaction)tx;
			// Gives how far tx has run past its timeout. For example, elapsed 35000 and timeout
			// 30000 gives 5000, and running exactly to the timeout gives 0. The units are whatever
			// both getters use.
			long afterTxTimeout = jeusTx.getElapseSinceBegin() - jeusTx.getTimeout();
			if (afterTxTimeout >= 0)
				return afterTxTimeout;
			else
				return -1;
		}
		else
			return -1;
	}
	
	/**
	 * 트랜잭션이 아직 유효한지를 알아온다.
	 * 
	 * @param gtid
	 */
	public static boolean isTxAlive(GTID gtid) {
		return (gtid != null && ! gtid.isInvalid());
	}
	
	/**
	 * Returns false for a null xid, null global id bytes, or a missing TMInfo. Otherwise TMInfo
	 * decides, using a GTID built from the Xid's global transaction id.
	 */
	public static boolean isGeneratedAtThisTM(Xid xid) {
		if (xid == null)
			return false;

		byte[] gtidBytes = xid.getGlobalTransactionId();
		if (gtidBytes == null)
			return false;

		TMInfo tmInfo = TMServer.getTMInfo();
		if (tmInfo == null)
			return false;
		
		GTID jeusGtid = new GTID(gtidBytes);
		return tmInfo.isGeneratedAtThisTM(jeusGtid);
	}
}
