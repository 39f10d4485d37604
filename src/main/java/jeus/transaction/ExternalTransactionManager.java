/*
 * Maps transaction ids from an outside coordinator (OTS xids and other external xids) to local
 * transactions and drives them through begin, prepare, commit and rollback. Two hashtables hold
 * the shared state: xidMapper links each xid to its Transaction from begin until the transaction
 * ends, and preparedXids keeps the vote from a stored prepare so a repeated prepare gets the same
 * answer and commit acts only on prepared xids. The begin methods create or re-associate a
 * coordinator on the calling thread through TMServer. Prepare, commit and rollback find the
 * coordinator from the transaction's GTID and drop the table entries when the transaction ends or
 * cannot be found. A per-thread slot holds the OTS propagation context apart from the tables.
 */
package jeus.transaction;

import java.util.Hashtable;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.Transaction;

import jeus.transaction.external.ExternalXid;
import jeus.transaction.external.OTSXid;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM2;

import org.omg.CORBA.INVALID_TRANSACTION;

public class ExternalTransactionManager {
    /**
     * Shared by all instances; each log call is guarded by isLoggable, so message arguments such
     * as the boxed timeout are built only when that level is enabled.
     */
    private static transient JeusLogger logger = (JeusLogger) JeusLogger
            .getLogger("jeus.transaction");

    /**
     * Key is the external xid, value the local Transaction; begin adds entries, while prepare,
     * commit, rollback and removeXID remove them.
     */
    private Hashtable xidMapper;

    // the transactions contained in this table have been prepared
    private Hashtable preparedXids;

    /**
     * Read from TMConfig once per instance; used by the OTS begin and by the one-argument
     * ExternalXid begin.
     */
    private long timeout = TMConfig.activeTO;

    // holds the OTS propagation context of the current thread
    private static ThreadLocal context = new ThreadLocal();

    public ExternalTransactionManager(int capacity) {
        if (logger.isLoggable(JeusMessage_TM2._4201_LEVEL))
            logger.logp(JeusMessage_TM2._4201_LEVEL, "ExternalTransactionManager",
                    "<init>", JeusMessage_TM2._4201);

        // create the mapping tables
        xidMapper = new Hashtable(capacity);
        // The same capacity is the initial size of both tables.
        preparedXids = new Hashtable(capacity);
    }

    public void clear() {
        if (logger.isLoggable(JeusMessage_TM2._4202_LEVEL))
            logger.logp(JeusMessage_TM2._4202_LEVEL, "ExternalTransactionManager",
                    "clear", JeusMessage_TM2._4202);

        // Only the xid mapping is emptied and released; entries in preparedXids are left as they
        // are.
        synchronized (xidMapper) {
            xidMapper.clear();
            xidMapper = null;
        }
    }

    // issues begin
    public boolean begin(OTSXid xid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM2._4203_LEVEL))
            logger.logp(JeusMessage_TM2._4203_LEVEL, "ExternalTransactionManager",
                    "begin", JeusMessage_TM2._4203, new Object[]{xid,
                    new Long(timeout)});

        // Returns true only when this call created a transaction or re-associated the thread with
        // one; it returns false when a coordinator already on the thread was adopted or the thread
        // already held the mapped transaction.
        try {
            Transaction tx = (Transaction) xidMapper.get(xid);

            boolean setTx = false;

            // For an unmapped xid, a transaction already running on the thread is adopted for the
            // xid instead of creating a new one.
            if (tx == null) {
                if (logger.isLoggable(JeusMessage_TM2._4204_LEVEL))
                    logger.logp(JeusMessage_TM2._4204_LEVEL,
                            "ExternalTransactionManager", "begin",
                            JeusMessage_TM2._4204);

                Coordinator coord;

                try {
                    coord = ThreadContexts.getCurrentCoordinator();
                } catch (InvalidTransactionException ex) {
                    ex.printStackTrace(); // should not happen
                    coord = null;
                }

                if (coord != null) {
                    tx = coord.getTransaction();
                } else {
                    try {
                        // NotSupportedException is treated as a leftover association on the
                        // thread: it is dropped and creation is retried once, and a second failure
                        // goes to the outer catch.
                        TMServer.create(xid, timeout);
                    } catch (NotSupportedException e) { // dangling reference
                        TMServer.dissociateThread();
                        TMServer.create(xid, timeout);
                    }
                    tx = TMServer.getCoordinator().getTransaction();

                    setTx = true;
                }

                // Both branches record the mapping, so a later begin with the same xid takes the
                // re-association path.
                xidMapper.put(xid, tx);
            } else {
                if (logger.isLoggable(JeusMessage_TM2._4205_LEVEL))
                    logger.logp(JeusMessage_TM2._4205_LEVEL,
                            "ExternalTransactionManager", "begin",
                            JeusMessage_TM2._4205, xid);

                GTID gtid = ((TransactionImpl) tx).getGTID();
                // A mapped xid whose GTID no longer has a coordinator raises INVALID_TRANSACTION,
                // which the catch below wraps into a TMException like any other Throwable.
                Coordinator prevCoordinator = ThreadContexts.getCoordinator(gtid);
                if (prevCoordinator == null) {
                    throw new INVALID_TRANSACTION("the gtid " + gtid + " is invalid, no coordinator");
                }

                Coordinator coord = null;
                try {
                    coord = ThreadContexts.getCurrentCoordinator();
                } catch (InvalidTransactionException ex) {
                    ex.printStackTrace();       // should not happen
                    coord = null;
                }

                // Re-associates only when the thread has no coordinator or a different
                // transaction; if it already holds tx, nothing changes and false is returned.
                if (coord == null ||
                    tx != coord.getTransaction()) {
                    TMServer.associateThread(gtid);
                    setTx = true;
                }

            }

            return setTx;
        } catch (Throwable t) { // NotSupportedException, InvalidTransactionException
            // Catches every Throwable, runtime exceptions included, so callers see only
            // TMException.
            throw new TMException(JeusMessage_TM2._4206, t);
        }
    }

    // begins with the default timeout
    public void begin(ExternalXid xid) throws TMException {
        // Delegates with the instance timeout.
        begin(xid, timeout);
    }

    // creates a new transaction for xid, or associates the current thread
    // with the transaction already mapped to xid
    public void begin(ExternalXid xid, long timeOut) throws TMException {
        if (logger.isLoggable(JeusMessage_TM2._4207_LEVEL))
            logger.logp(JeusMessage_TM2._4207_LEVEL, "ExternalTransactionManager",
                    "begin", JeusMessage_TM2._4207, new Object[]{xid,
                    new Long(timeout)});

        // Unlike the OTS variant, this does not look for a coordinator already on the thread; an
        // unmapped xid always gets a new transaction.
        try {
            Transaction tx = (Transaction) xidMapper.get(xid);

            if (tx == null) {
                if (logger.isLoggable(JeusMessage_TM2._4208_LEVEL))
                    logger.logp(JeusMessage_TM2._4208_LEVEL,
                            "ExternalTransactionManager", "begin",
                            JeusMessage_TM2._4208);

                // create must run before getCoordinator, which returns the coordinator this create
                // put on the thread.
                TMServer.create(timeOut);

                tx = TMServer.getCoordinator().getTransaction();
                xidMapper.put(xid, tx);
            } else {
                if (logger.isLoggable(JeusMessage_TM2._4209_LEVEL))
                    logger.logp(JeusMessage_TM2._4209_LEVEL,
                            "ExternalTransactionManager", "begin",
                            JeusMessage_TM2._4209, xid);

                // For a known xid, the thread is attached to the existing transaction through its
                // GTID.
                TMServer.associateThread(((TransactionImpl) tx).getGTID());
            }
        } catch (Throwable t) { // NotSupportedException, InvalidTransactionException
            throw new TMException(JeusMessage_TM2._4210, t);
        }
    }

    // issues prepare
    public int prepare(ExternalXid xid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM2._4211_LEVEL)) {
            logger.logp(JeusMessage_TM2._4211_LEVEL, "ExternalTransactionManager",
                    "prepare", JeusMessage_TM2._4211, xid);
        }

        // An xid that is not mapped gets 2 without touching any coordinator, and an xid that
        // is already prepared gets its earlier vote, so a repeated prepare is answered without
        // preparing again.
        Object prevResult = preparedXids.get(xid);
        if (prevResult != null)
            return ((Integer) prevResult).intValue();
        if (xidMapper.get(xid) == null)
            return 2;

        // The transaction is fetched again after the null check above.
        Transaction tx = (Transaction) xidMapper.get(xid);

        if (tx == null) // something weird happened
            throw new TMException(JeusMessage_TM2._4212, xid.toString());

        // and then prepare it
        GTID gtid = ((TransactionImpl) tx).getGTID();
        // A null or invalid GTID is reported as a time-out; the xid was never stored as prepared
        // (that case returned above), so only the mapping is removed.
        if ((gtid == null) || gtid.isInvalid()) {
            xidMapper.remove(xid);

            TMServer.dissociateThread();

            throw new TMException("[ExternalTransactionManager]" +
                    " there is no such transaction because time-out");
        }

        // The coordinator is looked up by the LTID taken from the GTID.
        Coordinator coord = ThreadContexts.getCoordinator(((TransactionImpl) tx).getGTID().getLTID());

        if (coord == null) {
            xidMapper.remove(xid);

            TMServer.dissociateThread();

            throw new TMException(JeusMessage_TM2._4230,
                    ((TransactionImpl) tx).getGTID().toString());
        }

        if (logger.isLoggable(JeusMessage_TM2._4213_LEVEL)) {
            logger.logp(JeusMessage_TM2._4213_LEVEL, "ExternalTransactionManager",
                    "prepare", JeusMessage_TM2._4213, new Object[]{coord.getGTID(),
                    xid});
        }

        // Once disableActiveTO returns false the timeout has already rolled the transaction back,
        // so vote 1 is returned without running beforeCompletion.
        try {
            // invoke before completion
            // But, if coordinator's timeout has already operated rollback,
            // below operation should return false
            if (!(coord.disableActiveTO())) {
                // since coordinator has been already rollbacked.
                xidMapper.remove(xid); // remove from the mapping table first

                TMServer.dissociateThread();

                if (logger.isLoggable(JeusMessage_TM2._4214_LEVEL))
                    logger.logp(JeusMessage_TM2._4214_LEVEL,
                            "ExternalTransactionManager", "prepare",
                            JeusMessage_TM2._4214, xid);

                return 1;
            }

            coord.beforeCompletion();

            // If beforeCompletion marked the transaction rollback-only, it is rolled back,
            // destroyed and unmapped, and vote 1 is returned; the thread association is not
            // changed here.
            if (coord.isRollbackOnly()) {
                if (logger.isLoggable(JeusMessage_TM2._4215_LEVEL)) {
                    logger.logp(JeusMessage_TM2._4215_LEVEL,
                            "ExternalTransactionManager", "prepare",
                            JeusMessage_TM2._4215,
                            new Object[]{coord.getGTID(), xid});
                }

                coord.rollback();
                coord.destroy();

                xidMapper.remove(xid);

                return 1;
            }

            int result = coord.prepare();

            if (logger.isLoggable(JeusMessage_TM2._4217_LEVEL)) {
                logger.logp(JeusMessage_TM2._4217_LEVEL,
                        "ExternalTransactionManager", "prepare",
                        JeusMessage_TM2._4217, new Object[]{
                        coord.getGTID(), xid,
                        TxStatus.getState(result)});
            }

            // Example: coord.prepare() returns 2, so afterCompletion(3) and destroy run, the
            // mapping is removed and 2 is returned; the xid is never put in preparedXids, so a
            // later commit returns at once.
            if (result == 2) {
                if (logger.isLoggable(JeusMessage_TM2._4218_LEVEL))
                    logger.logp(JeusMessage_TM2._4218_LEVEL,
                            "ExternalTransactionManager", "prepare",
                            JeusMessage_TM2._4218, new Object[]{
                            coord.getGTID(), xid});

                coord.afterCompletion(3);
                coord.destroy();

                xidMapper.remove(xid);
            } else {
                // Any other vote is stored so that a repeated prepare returns it and commit will
                // go ahead.
                preparedXids.put(xid, new Integer(result));
            }

            return result;
        } catch (Throwable t) {
            // A failure is only logged, not rethrown; control falls through to vote 1 with both
            // table entries left in place.
            if (logger.isLoggable(JeusMessage_TM2._4219_LEVEL))
                logger.logp(JeusMessage_TM2._4219_LEVEL,
                        "ExternalTransactionManager", "prepare",
                        JeusMessage_TM2._4219, xid, t);
        }

        return 1;
    }

    // issues commit
    public void commit(ExternalXid xid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM2._4220_LEVEL))
            logger.logp(JeusMessage_TM2._4220_LEVEL, "ExternalTransactionManager",
                    "commit", JeusMessage_TM2._4220, xid);

        // Only xids stored by prepare are committed; an unknown or unprepared xid returns
        // silently.
        if (!preparedXids.containsKey(xid))
            return;

        Transaction tx = (Transaction) xidMapper.get(xid);

        if (tx == null) // something weird happened
            throw new TMException(JeusMessage_TM2._4221, xid.toString());

        // and really commit it
        GTID gtid = ((TransactionImpl) tx).getGTID();
        // Both table entries are dropped before the time-out exception is thrown.
        if ((gtid == null) || gtid.isInvalid()) {
            xidMapper.remove(xid);    // remove from the mapping table first
            preparedXids.remove(xid);

            TMServer.dissociateThread();

            throw new TMException("[ExternalTransactionManager]" +
                    " there is no such transaction because time-out");
        }

        Coordinator coord = ThreadContexts.getCoordinator(((TransactionImpl) tx).getGTID().getLTID());

        if (coord == null) {
            xidMapper.remove(xid);    // remove from the mapping table first
            preparedXids.remove(xid);

            TMServer.dissociateThread();

            throw new TMException(JeusMessage_TM2._4222, xid.toString());
        }

        // The finally block removes both entries whether commit succeeds or throws; on failure the
        // thread is also dissociated first.
        try {
            coord.commit();
            coord.destroy();
        }

        catch (Throwable t) {
            TMServer.dissociateThread();

            throw new TMException(JeusMessage_TM2._4223, xid.toString(), t);
        } finally {
            preparedXids.remove(xid);
            xidMapper.remove(xid);
        }
    }

    // issues rollback
    public void rollback(ExternalXid xid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM2._4224_LEVEL))
            logger.logp(JeusMessage_TM2._4224_LEVEL, "ExternalTransactionManager",
                    "rollback", JeusMessage_TM2._4224, xid);

        // An unmapped xid is ignored, so a second rollback for the same xid does nothing.
        if (!xidMapper.containsKey(xid))
            return;

        // if xid does not exist in prepare table, this rollback must be
        // invoked by timeout
        boolean isForced = preparedXids.containsKey(xid) ? false : true;

        Transaction tx = (Transaction) xidMapper.get(xid);

        if (tx == null) // something weird happened
            throw new TMException(JeusMessage_TM2._4225, xid.toString());

        // and really rollback it
        GTID gtid = ((TransactionImpl) tx).getGTID();
        if ((gtid == null) || gtid.isInvalid()) {
            xidMapper.remove(xid);    // remove from the mapping table first

            // The prepared entry is removed only when one exists, that is, when the rollback is
            // not forced.
            if (!isForced)
                preparedXids.remove(xid);

            TMServer.dissociateThread();

            throw new TMException("[ExternalTransactionManager]" +
                    " there is no such transaction because time-out");
        }

        Coordinator coord = ThreadContexts.getCoordinator(((TransactionImpl) tx).getGTID().getLTID());

        if (coord == null) {
            xidMapper.remove(xid);

            if (!isForced)
                preparedXids.remove(xid);

            TMServer.dissociateThread();

            throw new TMException(JeusMessage_TM2._4226, xid.toString());
        }

        // For an unprepared xid, disableActiveTO returning false means the timer already rolled
        // back, so this only logs; for a prepared xid the check is skipped and rollback runs,
        // since prepare already disabled the timer.
        try {
            // if rollback is requested by timer, disableActiveTO() must be
            // called
            // But, if coordinator's timeout has already operated rollback,
            // because of deadlock or case that a transaction is made rollback,
            // below operation should return false
            if (isForced && !(coord.disableActiveTO())) {
                if (logger.isLoggable(JeusMessage_TM2._4227_LEVEL))
                    logger.logp(JeusMessage_TM2._4227_LEVEL,
                            "ExternalTransactionManager", "rollback",
                            JeusMessage_TM2._4227, coord.getGTID());
            } else {
                if (logger.isLoggable(JeusMessage_TM2._4228_LEVEL))
                    logger.logp(JeusMessage_TM2._4228_LEVEL,
                            "ExternalTransactionManager", "rollback",
                            JeusMessage_TM2._4228, new Object[]{
                            coord.getGTID(), xid});

                coord.rollback();
                coord.destroy();
            }
        } catch (Throwable t) {
            TMServer.dissociateThread();

            throw new TMException(JeusMessage_TM2._4229, xid.toString(), t);
        } finally {
            // Both tables are cleaned up whether rollback succeeded, was skipped or threw.
            if (!isForced) {
                preparedXids.remove(xid);
            }
            xidMapper.remove(xid);
        }
    }

    public void disconnectThreadContext() {
        // Delegates to TMServer; the tables and the propagation context are not touched.
        TMServer.disconnectContext();
    }

    // does xid exist in member map
    public boolean contains(OTSXid xid) {
        // Reports only whether a mapping exists; prepared state is not checked.
        return xidMapper.containsKey(xid);
    }

    // sets the OTS propagation context of the current thread
    public void setCosPropagationContext(
            org.omg.CosTransactions.PropagationContext pctx) {
        // Stored per thread; passing null also ends the thread's local transaction association.
        context.set(pctx);

        if (pctx == null)
            TMServer.dissociateThread();
    }

    public org.omg.CosTransactions.PropagationContext getCosPropagationContext() {
        Object obj = context.get();

        // Null when this thread never set a context or it was unset.
        if (obj == null)
            return null;

        return (org.omg.CosTransactions.PropagationContext) obj;
    }

    public void removeXID(Object otsXid) {
        // Removes only the mapping; no coordinator is touched, and any entry in preparedXids
        // stays.
        xidMapper.remove(otsXid);
    }

    public void unsetCosPropagationContext(boolean unsetJeusTx) {
        // The context is cleared in either case; the local association is ended only when
        // unsetJeusTx is true.
        context.set(null);

        if (unsetJeusTx)
            TMServer.dissociateThread();
    }
}
