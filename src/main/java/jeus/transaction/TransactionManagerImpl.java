/*
 * Implements the transaction manager as one shared instance that delegates to other classes.
 * TMServer keeps the association between the calling thread and a Coordinator, Terminator ends
 * transactions, and ThreadContexts holds the pending timeout and the associated transaction ID.
 * begin() reads the timeout that setTransactionTimeout() stored, so that call must come first to
 * have effect. getTransaction(), getStatus(), setRollbackOnly() and getRollbackOnly() all look up
 * the current Coordinator. suspend() removes the association and hands back the transaction, which
 * resume() can later re-attach by its GTID. Each log call is guarded by isLoggable so that
 * messages are not formatted when the level is off.
 */
package jeus.transaction;

import java.util.logging.Level;

import javax.transaction.HeuristicMixedException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;

import jeus.util.ErrorMsgManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM4;

public final class TransactionManagerImpl implements TransactionManager {
    /**
     * Static, so every instance shares one logger.
     */
    private final static transient JeusLogger logger = (JeusLogger) JeusLogger
            .getLogger("jeus.transaction");

    /**
     * Created when the class is initialised; getTransactionManager() and
     * TxHelper.getTransactionManager() both return this object.
     */
    public final static TransactionManagerImpl txManager = new TransactionManagerImpl();

    protected TransactionManagerImpl() {
        super();
        if (logger.isLoggable(JeusMessage_TM4._6001_LEVEL)) {
            logger.logp(JeusMessage_TM4._6001_LEVEL, "TransactionManagerImpl",
                    "<init>", JeusMessage_TM4._6001);
        }
    }

    /**
     * Starts a transaction through TMServer.create, passing the timeout that ThreadContexts
     * currently holds.
     */
    public final void begin() throws NotSupportedException, SystemException {
        if (logger.isLoggable(JeusMessage_TM4._6002_LEVEL)) {
            logger.logp(JeusMessage_TM4._6002_LEVEL, "TransactionManagerImpl",
                    "begin", JeusMessage_TM4._6002);
        }
        try {
            TMServer.create(ThreadContexts.getNextTimeout());
        } catch (TMNotAvailableException e) {
            // Only the exception's text is kept; the original TMNotAvailableException is not
            // attached as a cause.
            throw new SystemException(e.toString());
        }
        if (logger.isLoggable(JeusMessage_TM4._6003_LEVEL)) {
            logger.logp(JeusMessage_TM4._6003_LEVEL, "TransactionManagerImpl",
                    "begin", JeusMessage_TM4._6003);
        }
    }

    /**
     * Passes the arguments to TMServer in the opposite order, factory first and then name.
     */
    public final void registerResource(String name,
                                       XAResourceFactory factory) throws TMException {
        TMServer.registerXAResourceReference(factory, name);
    }

    /**
     * Ends the current transaction through Terminator.commit(null). Rollback and heuristic-mixed
     * failures are logged and then rethrown unchanged. Any other exception propagates without a
     * log entry, and the completion message is logged only when commit returns normally.
     */
    public final void commit() throws RollbackException,
            HeuristicMixedException, SecurityException, IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM4._6004_LEVEL)) {
            logger.logp(JeusMessage_TM4._6004_LEVEL, "TransactionManagerImpl",
                    "commit", JeusMessage_TM4._6004);
        }

        try {
            Terminator.commit(null);
        } catch (RollbackException re) {
            if (logger.isLoggable(JeusMessage_TM4._6006_LEVEL)) {
                logger.logp(JeusMessage_TM4._6006_LEVEL,
                        "TransactionManagerImpl", "commit",
                        JeusMessage_TM4._6006, re);
            }
            throw re;
        } catch (HeuristicMixedException hme) {
            if (logger.isLoggable(JeusMessage_TM4._6007_LEVEL)) {
                logger.logp(JeusMessage_TM4._6007_LEVEL,
                        "TransactionManagerImpl", "commit",
                        JeusMessage_TM4._6007, hme);
            }
            throw hme;
        }
        if (logger.isLoggable(JeusMessage_TM4._6005_LEVEL)) {
            logger.logp(JeusMessage_TM4._6005_LEVEL, "TransactionManagerImpl",
                    "commit", JeusMessage_TM4._6005);
        }
    }

    /**
     * A null transaction maps to STATUS_NO_TRANSACTION. Because getTransaction() returns null both
     * for an invalid association and for no association, both cases report "no transaction" here
     * instead of throwing.
     */
    public final int getStatus() throws SystemException {
        Transaction tx = getTransaction();

        if (tx == null) {
            return Status.STATUS_NO_TRANSACTION;
        } else {
            return tx.getStatus();
        }
    }

    /**
     * Has three outcomes. An InvalidTransactionException from TMServer yields null, a missing
     * Coordinator yields null, and otherwise the Coordinator's transaction is returned.
     */
    public final Transaction getTransaction() {
        if (logger.isLoggable(JeusMessage_TM4._6012_LEVEL)) {
            logger.logp(JeusMessage_TM4._6012_LEVEL, "TransactionManagerImpl",
                    "getTransaction", JeusMessage_TM4._6012);
        }

        Coordinator coord;
        try {
            coord = TMServer.getCoordinator();
        } catch (InvalidTransactionException e) {
            // At FINE the exception itself is logged with the thread; at the message's own level
            // only the thread is recorded.
            if (logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, "TransactionManagerImpl",
                        "getTransaction", JeusMessage_TM4._6013, Thread
                        .currentThread(), e);
            else if (logger.isLoggable(JeusMessage_TM4._6013_LEVEL))
                logger.logp(JeusMessage_TM4._6013_LEVEL,
                        "TransactionManagerImpl", "getTransaction",
                        JeusMessage_TM4._6013, Thread.currentThread());
            return null;
        }

        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM4._6014_LEVEL)) {
                logger.logp(JeusMessage_TM4._6014_LEVEL,
                        "TransactionManagerImpl", "getTransaction",
                        JeusMessage_TM4._6014, Thread.currentThread());
            }
            return null;
        }

        if (logger.isLoggable(JeusMessage_TM4._6015_LEVEL)) {
            logger.logp(JeusMessage_TM4._6015_LEVEL, "TransactionManagerImpl",
                    "getTransaction", JeusMessage_TM4._6015);
        }
        return coord.getTransaction();
    }

    /**
     * Re-attaches a previously suspended transaction to the calling thread; a null argument passes
     * the checks and changes nothing.
     */
    public final void resume(javax.transaction.Transaction tx) throws InvalidTransactionException,
            IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM4._6016_LEVEL)) {
            logger.logp(JeusMessage_TM4._6016_LEVEL, "TransactionManagerImpl",
                    "resume", JeusMessage_TM4._6016, tx);
        }

        // check current thread
        GTID gtid = ThreadContexts.getAssociatedTransactionID();

        // A thread whose associated ID exists but is invalid counts as free, so resume is allowed
        // there.
        if (gtid != null && !gtid.isInvalid()) {
            if (logger.isLoggable(JeusMessage_TM4._6017_LEVEL)) {
                logger.logp(JeusMessage_TM4._6017_LEVEL,
                        "TransactionManagerImpl", "resume",
                        JeusMessage_TM4._6017, Thread.currentThread());
            }
            throw new IllegalStateException(ErrorMsgManager.getLocalizedString(
                    JeusMessage_TM4._6017, Thread.currentThread()));
        }
        if (tx != null) {
            // The cast requires a TransactionImpl; any other javax.transaction.Transaction fails
            // here with ClassCastException.
            gtid = ((TransactionImpl) tx).getGTID();
            if (gtid == null || gtid.isInvalid()) {
                if (logger.isLoggable(JeusMessage_TM4._6018_LEVEL)) {
                    logger.logp(JeusMessage_TM4._6018_LEVEL,
                            "TransactionManagerImpl", "resume",
                            JeusMessage_TM4._6018, Thread.currentThread());
                }
                throw new InvalidTransactionException(ErrorMsgManager
                        .getLocalizedString(JeusMessage_TM4._6018, Thread
                                .currentThread()));
            }

            // Association is made by GTID, not by the transaction object, which is why an ID that
            // is missing or invalid is refused just above.
            TMServer.associateThread(gtid);
            if (logger.isLoggable(JeusMessage_TM4._6019_LEVEL)) {
                logger.logp(JeusMessage_TM4._6019_LEVEL,
                        "TransactionManagerImpl", "resume",
                        JeusMessage_TM4._6019);
            }
        }
    }

    /**
     * Rolls back through Terminator.rollback(null). Unlike commit(), failures are not logged here;
     * they simply propagate.
     */
    public final void rollback() throws IllegalStateException, SecurityException {
        if (logger.isLoggable(JeusMessage_TM4._6020_LEVEL)) {
            logger.logp(JeusMessage_TM4._6020_LEVEL, "TransactionManagerImpl",
                    "rollback", JeusMessage_TM4._6020);
        }

        Terminator.rollback(null);
        if (logger.isLoggable(JeusMessage_TM4._6021_LEVEL)) {
            logger.logp(JeusMessage_TM4._6021_LEVEL, "TransactionManagerImpl",
                    "rollback", JeusMessage_TM4._6021);
        }
    }

    /**
     * Both an invalid association and no association raise IllegalStateException, each with its
     * own localized message.
     */
    public final void setRollbackOnly() throws IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM4._6022_LEVEL)) {
            logger.logp(JeusMessage_TM4._6022_LEVEL,
                    "TransactionManagerImpl", "setRollbackOnly",
                    JeusMessage_TM4._6022);
        }

        Coordinator coord;
        try {
            coord = TMServer.getCoordinator();
        } catch (InvalidTransactionException e) {
            if (logger.isLoggable(JeusMessage_TM4._6023_LEVEL)) {
                logger.logp(JeusMessage_TM4._6023_LEVEL,
                        "TransactionManagerImpl", "setRollbackOnly",
                        JeusMessage_TM4._6023, Thread.currentThread());
            }
            throw new IllegalStateException(ErrorMsgManager.getLocalizedString(
                    JeusMessage_TM4._6023, Thread.currentThread()));
        }

        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM4._6024_LEVEL)) {
                logger.logp(JeusMessage_TM4._6024_LEVEL,
                        "TransactionManagerImpl", "setRollbackOnly",
                        JeusMessage_TM4._6024, Thread.currentThread());
            }
            throw new IllegalStateException(ErrorMsgManager.getLocalizedString(
                    JeusMessage_TM4._6024, Thread.currentThread()));
        }

        coord.setRollbackOnly();
        return;
    }

    /**
     * Uses the same lookup and failure handling as setRollbackOnly(), then returns the
     * Coordinator's flag.
     */
    public boolean getRollbackOnly() throws IllegalStateException {
        if (logger.isLoggable(JeusMessage_TM4._6114_LEVEL)) {
            logger.logp(JeusMessage_TM4._6114_LEVEL, "UserTransactionImpl",
                    "getRollbackOnly", JeusMessage_TM4._6114);
        }
        Coordinator coord;
        try {
            coord = TMServer.getCoordinator();
        } catch (InvalidTransactionException e) {
            if (logger.isLoggable(JeusMessage_TM4._6115_LEVEL)) {
                logger.logp(JeusMessage_TM4._6115_LEVEL, "UserTransactionImpl",
                        "getRollbackOnly", JeusMessage_TM4._6115, Thread
                        .currentThread());
            }
            throw new IllegalStateException(ErrorMsgManager.getLocalizedString(
                    JeusMessage_TM4._6115, Thread.currentThread()));
        }

        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM4._6116_LEVEL)) {
                logger.logp(JeusMessage_TM4._6116_LEVEL, "UserTransactionImpl",
                        "getRollbackOnly", JeusMessage_TM4._6116, Thread
                        .currentThread());
            }
            throw new IllegalStateException(ErrorMsgManager.getLocalizedString(
                    JeusMessage_TM4._6116, Thread.currentThread()));
        }

        boolean rollback = coord.isRollbackOnly();
        if (logger.isLoggable(JeusMessage_TM4._6117_LEVEL)) {
            logger.logp(JeusMessage_TM4._6117_LEVEL, "UserTransactionImpl",
                    "getRollbackOnly", JeusMessage_TM4._6117,
                    rollback ? "not " : "");
        }
        return rollback;
    }

    /**
     * Negative values are rejected; zero is accepted and stored. The value is converted from
     * seconds, so 30 is stored as 30000 for the next begin() to read through
     * ThreadContexts.getNextTimeout().
     */
    public final void setTransactionTimeout(int seconds)
            throws SystemException {
        if (logger.isLoggable(JeusMessage_TM4._6025_LEVEL)) {
            logger.logp(JeusMessage_TM4._6025_LEVEL, "TransactionManagerImpl",
                    "setTransactionTimeout", JeusMessage_TM4._6025, String
                    .valueOf(seconds));
        }
        if (seconds < 0) {
            throw new JeusSystemException(JeusMessage_TM4._6026, String
                    .valueOf(seconds));
        }

        ThreadContexts.setNextTimeout(seconds * 1000);
    }

    /**
     * Detaches the calling thread from its Coordinator. It returns null when no Coordinator was
     * attached, and otherwise returns the transaction, which can be given back to resume().
     */
    public final Transaction suspend() {
        if (logger.isLoggable(JeusMessage_TM4._6028_LEVEL)) {
            logger.logp(JeusMessage_TM4._6028_LEVEL, "TransactionManagerImpl",
                    "suspend", JeusMessage_TM4._6028);
        }

        Coordinator coord = TMServer.dissociateThread();
        if (coord == null) {
            if (logger.isLoggable(JeusMessage_TM4._6029_LEVEL)) {
                logger.log(JeusMessage_TM4._6029_LEVEL,
                        JeusMessage_TM4._6029, Thread.currentThread());
            }
            return null;
        }

        if (logger.isLoggable(JeusMessage_TM4._6030_LEVEL)) {
            logger.logp(JeusMessage_TM4._6030_LEVEL, "TransactionManagerImpl",
                    "suspend", JeusMessage_TM4._6030);
        }

        return coord.getTransaction();
    }

    /**
     * Returns the same instance as the txManager field.
     */
    public static TransactionManagerImpl getTransactionManager() {
        return txManager;
    }
}
