package jeus.transaction.ots.impl;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import javax.transaction.RollbackException;
import javax.transaction.Transaction;
import javax.transaction.xa.Xid;

import jeus.transaction.GTID;
import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.Configuration;
import jeus.transaction.ots.GlobalTID;
import jeus.transaction.ots.jta.JTAResource;
import jeus.transaction.ots.jta.JTASynchronization;
import jeus.transaction.root.RootCoordinator;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.DomainManager;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.INVALID_TRANSACTION;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Policy;
import org.omg.CORBA.Request;
import org.omg.CORBA.SetOverrideType;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.CoordinatorHelper;
import org.omg.CosTransactions.CoordinatorPOA;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.NotSubtransaction;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SubtransactionAwareResource;
import org.omg.CosTransactions.SubtransactionsUnavailable;
import org.omg.CosTransactions.Synchronization;
import org.omg.CosTransactions.SynchronizationUnavailable;
import org.omg.CosTransactions.Unavailable;
import org.omg.CosTransactions.otid_t;
import org.omg.PortableServer.POA;

/**
 * This class implements the Coordinator interface defined in the CosTransactions IDL file.
 *
 * A coordinator is an object that provides access to operations defined on a transaction's
 * Control, Terminator, and Coordinator interfaces.
 *
 * All the control, coordinator, register operations are performed
 * through the Coordinator object of a transaction.
 */
public class CoordinatorImpl extends CoordinatorPOA implements Coordinator {

    /* the Logger instance */
    private final static JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction.ots");

    private static NO_IMPLEMENT no_implement = new NO_IMPLEMENT("This is a locally constrained object.");
    
    /**
     * Shared by every coordinator in the process, so each registered resource gets a distinct
     * sequence number across all transactions.
     */
    private static final AtomicInteger resSequence = new AtomicInteger();

    /* RecoveryCoordinator objects created for the registered Resource(s) */
    private Vector<RecoveryCoordinatorImpl> recoveryCoordinatorList
            = new Vector<>();

    /* id of the associated jeus transaction */
    private GTID gtid;

    /* reference to the associated global transaction id */
    private GlobalTID globalTID;

    /* reference to the associated jeus transaction */
    private RootCoordinator coord;

    /* reference to this object */
    private Coordinator thisRef;

    /* the POA */
    private POA poa;
    /* cache computed hash value */
    private int hash = 0;

    /**
     * Constructor
     */
    public CoordinatorImpl(GTID gtid,
            RootCoordinator coord) {

        this.gtid = gtid;
        this.coord = coord;
        // Null when the GTID carries no OTS xid; setGlobalTID can fill it in later.
        this.globalTID = getGlobalTIDFromJeusGTID(gtid);
        // Without a global TID the hash stays 0 until one is set.
        if (globalTID != null) {
            hash = globalTID.hashCode();
        }
    }

    /**
     * Returns null for a null GTID, a missing external xid, or an xid that is not an OTSXid.
     */
    public static GlobalTID getGlobalTIDFromJeusGTID(GTID gtid) {
        if (gtid == null) {
            return null;
        }
        Xid xid = gtid.getExternalXid();
        if (xid != null) {
            if (xid instanceof OTSXid) {
                return getGlobalTIDFromOTSXid((OTSXid) xid);
            }
        }
        return null;
    }

    private static GlobalTID getGlobalTIDFromOTSXid(OTSXid xid) {
        if (xid == null) {
            return null;
        }

        // Each link in the chain to the otid may be null, and any null gives a null result rather
        // than an exception.
        PropagationContext ctx = xid.getPropagationContext();

        if (ctx != null) {
            if (ctx.current != null) {
                if (ctx.current.otid != null) {
                    return new GlobalTID(ctx.current.otid);
                }
            }
        }
        return null;
    }

    /**
     * This is a methods that should never be called.
     * Coordinator objects can only be transported localy.
     *
     * @param oid the byte array of the object
     */
    public CoordinatorImpl(byte[] oid) {
        // Marks an instance built from an object id; every operation then prints a stack trace so
        // such use shows up in the log.
        isIncarnate = true;
        Thread.dumpStack();
    }

    private boolean isIncarnate;

    /**
     * Returns the status of the transaction coordinated by the Coordinator.
     *
     * @return the status of the transaction.
     * The status value is determined by converting the JTA status value
     * of the associated root coordinator.
     *
     */
    public Status get_status() {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : get_status called");

        // JTA status codes are mapped to the OTS Status values; codes not listed map to
        // StatusUnknown.
        return getTxStatus(coord.getStatus());
    }

    public static Status getTxStatus(int i) {
        switch (i) {
        case javax.transaction.Status.STATUS_NO_TRANSACTION:
            return Status.StatusNoTransaction;
        case javax.transaction.Status.STATUS_UNKNOWN:
            return Status.StatusUnknown;
        case javax.transaction.Status.STATUS_ACTIVE:
            return Status.StatusActive;
        case javax.transaction.Status.STATUS_MARKED_ROLLBACK:
            return Status.StatusMarkedRollback;
        case javax.transaction.Status.STATUS_COMMITTED:
            return Status.StatusCommitted;
        case javax.transaction.Status.STATUS_ROLLEDBACK:
            return Status.StatusRolledBack;
        case javax.transaction.Status.STATUS_PREPARED:
            return Status.StatusPrepared;
        case javax.transaction.Status.STATUS_PREPARING:
            return Status.StatusPreparing;
        case javax.transaction.Status.STATUS_COMMITTING:
            return Status.StatusCommitting;
        case javax.transaction.Status.STATUS_ROLLING_BACK:
            return Status.StatusRollingBack;
        default:
            return Status.StatusUnknown;
        }
    }

    /**
     * No use currently.
     */
    public Status get_parent_status() {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : get_parent_status called");

        return get_status();
    }

    /**
     * No use currently.
     */
    public Status get_top_level_status() {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : get_top_level_status called");

        return get_status();
    }

    /**
     * Returns true if the target coordinator involves the same global transaction as this coordinator.
     * Returns false otherwise.
     *
     * @param tc the target coordinator to compare
     * @return true if the two coordinators have the same global transaction identifier.
     */
    public boolean is_same_transaction(Coordinator tc) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : is_same_transaction called");

        if (globalTID != null) {
            // Two coordinators are the same transaction when their transaction names, the string
            // form of the global TID, match.
            String name = globalTID.toString();
            return (name.equals(tc.get_transaction_name()));
        }
        // Without a global TID there is nothing to compare, so the call fails instead of returning
        // false.
        throw
                new INVALID_TRANSACTION("gtid is null", 0, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Returns true if and only if the target indicates the same transaction as this coordinator
     * or is a descendent of the same top-level transaction.
     *
     * @param tc the target coordinator to compare
     * @return &nbsp;true is the target coordinator fulfills the given condition
     */
    public boolean is_related_transaction(Coordinator tc) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : is_related_transaction called");

        // This delegates to the target, whose is_descendant_transaction compares names, so
        // relatedness here reduces to sameness.
        return tc.is_descendant_transaction(object());
    }

    /**
     * No use currently.
     */
    public boolean is_ancestor_transaction(Coordinator tc) {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : is_ancestor_transaction called");

        return tc.is_descendant_transaction(object());
    }

    /**
     * Returns true if the tc is the same transaction.
     * JEUS does not support transaction nesting,
     * therefore every transaction is the top level transaction.
     *
     * @param tc the target coordinator to compare
     * @return true if the tc is the same transaction.
     */
    public boolean is_descendant_transaction(Coordinator tc) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : is_descendant_transaction called");

        // Nesting is not supported, so a descendant can only be the transaction itself.
        return is_same_transaction(tc);
    }

    /**
     * Returns true since JEUS does not support transaction nesting.
     *
     * @return true since every transaction is the top level transaction.
     */
    public boolean is_top_level_transaction() {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : is_top_level_transaction called");

        return true;
    }

    /**
     * Returns a hash value for the current transaction.
     *
     * @return the hash value of the transaction
     */
    public int hash_transaction() {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : hash_transaction called");

        // The same value is returned for the top-level hash, since every transaction is top level.
        return hash;
    }

    /**
     * Returns a hash value determined by the identity of the top-level parent transaction.
     *
     * @return the hash value of the parent transaction
     */
    public int hash_top_level_tran() {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : hash_top_level_tran called");

        return hash;
    }

    /**
     * Registers the Resource object with the transaction service.
     *
     * @param r the Resource to register
     * @return the RecoveryCoordinator object, or null if the registration failed unexpectedly
     * @exception Inactive the transaction is not in the correct state
     * @exception TRANSACTION_ROLLEDBACK
     */
    public RecoveryCoordinator register_resource(Resource r)
            throws Inactive, TRANSACTION_ROLLEDBACK {

        try {
            if (isIncarnate) {
                Thread.dumpStack();
            }
            if (logger.isLoggable(JeusMessage_OTS0._1402_LEVEL)) {
                logger.
                        log(JeusMessage_OTS0._1402_LEVEL,
                            JeusMessage_OTS0._1402, r);
            }

            int state = coord.getStatus();

            // Any status other than active throws Inactive here, so a transaction marked
            // rollback-only also gets Inactive; the marked-rollback branch below is reached only
            // when the status is active.
            if (state != javax.transaction.Status.STATUS_ACTIVE) {
                throw new Inactive();
            } else if (state == javax.transaction.Status.STATUS_MARKED_ROLLBACK) {
                throw
                        new TRANSACTION_ROLLEDBACK(0, CompletionStatus.COMPLETED_NO);
            }

            Transaction currentTx = coord.getTransaction();

            // enlistResource
            currentTx.enlistResource(new JTAResource(r));

            // return RecoveryCoordinator
            RecoveryCoordinatorImpl recoveryCoordImpl
                    = new RecoveryCoordinatorImpl(gtid, resSequence.getAndIncrement());
            // Each recovery coordinator is kept so that destroy() can deactivate it along with
            // this coordinator.
            recoveryCoordinatorList.add(recoveryCoordImpl);

            return recoveryCoordImpl.object();

        } catch (Inactive | TRANSACTION_ROLLEDBACK e) {
            throw e;
        } catch (RollbackException e) {
            throw new TRANSACTION_ROLLEDBACK(e.getMessage(), 0, CompletionStatus.COMPLETED_NO);
        } catch (IllegalStateException e) {
            throw new Inactive(e.getMessage());
        } catch (javax.transaction.SystemException se) {
            throw new INTERNAL(se.getMessage(), 0, CompletionStatus.COMPLETED_NO);
        } catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_OTS0._1401_LEVEL)) {
                logger.log(JeusMessage_OTS0._1401_LEVEL,
                           JeusMessage_OTS0._1401, r, t);
            }
            return null;
        }
    }

    /**
     * Registers the synchronization callback.
     *
     * @param sync the Synchronization callback
     * @exception SystemException the synchronization object could not be created due to a local error.
     * @exception Inactive The transaction is not in the correct state to accept new participants.
     * @exception SynchronizationUnavailable the synchronization object is not supported.
     */
    public void register_synchronization(Synchronization sync)
            throws SystemException, Inactive, SynchronizationUnavailable {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        if (logger.isLoggable(JeusMessage_OTS0._1403_LEVEL)) {
            logger.
                    log(JeusMessage_OTS0._1403_LEVEL,
                        JeusMessage_OTS0._1403, sync);
        }
        int state = coord.getStatus();

        if (state != javax.transaction.Status.STATUS_ACTIVE) {
            throw new Inactive();
        }

        Transaction currentTx = coord.getTransaction();

        try {
            // The OTS callback is wrapped as a JTA synchronization so the JTA transaction drives
            // it at completion.
            currentTx.registerSynchronization(new JTASynchronization(sync));
        } catch (RollbackException e) {
            // JTA exceptions are turned into CORBA system exceptions, both marked as not having
            // completed.
            throw new TRANSACTION_ROLLEDBACK(e.getMessage(), 0, CompletionStatus.COMPLETED_NO);
        } catch (javax.transaction.SystemException se) {
            throw new INTERNAL(se.getMessage(), 0, CompletionStatus.COMPLETED_NO);
        }
        return;
    }

    /**
     * Registers the SubtransactionAwareResource callback object in the target transaction. <br>
     * NOT SUPPORTED !
     *
     * @param r the SubtransactionAwareResource to register
     * @exception Inactive the transaction is not in the correct state
     * @exception NotSubtransaction the transaction is not a subtransaction
     */
    public void register_subtran_aware(SubtransactionAwareResource r)
            throws Inactive, NotSubtransaction {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : register_subtran_aware called");

        throw
                new NotSubtransaction();
    }

    /**
     * Marks the coordinated transaction as rollback-only,
     * so that the only possible termination status is Status.StatusRolledBack.
     *
     * @exception Inactive the transaction has already terminated, or is in the process of terminating.
     */
    public void rollback_only()
            throws Inactive {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : rollback_only called");

        try {
            // Any failure to mark rollback-only, whatever its cause, is reported to the caller as
            // Inactive.
            coord.setRollbackOnly();
        } catch (Throwable t) {
            throw new Inactive(t.getMessage());
        }

    }

    /**
     * Returns a string representation of the transaction.
     * This may be useful for applications.
     *
     * @return a string representation of the transaction
     */
    public String get_transaction_name() {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : get_transaction_name called");

        if (globalTID != null) {
            return globalTID.toString();
        }
        throw
                new INVALID_TRANSACTION("gtid is null", 0, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Creates a nested transaction's Control Object. <br>
     * NOT SUPPORTED !
     *
     * @return the Sub-transaction's Control Object
     * @exception SubtransactionsUnavailable subtransaction is not supported.
     * @exception Inactive the current transaction has terminated or has been suspended.
     */
    public Control create_subtransaction()
            throws SubtransactionsUnavailable, Inactive {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : create_subtransaction called");
        throw
                new SubtransactionsUnavailable();
    }

    /**
     * Retrieves a PropagationContext structure.
     *
     * @return the PropagationContext structure
     */
    public PropagationContext get_txcontext() throws Unavailable {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : get_txcontext called");

        int state = coord.getStatus();
        // The second condition adds nothing: a marked-rollback status already differs from active,
        // so only an active transaction yields a context.
        if (state != javax.transaction.Status.STATUS_ACTIVE
                || state == javax.transaction.Status.STATUS_MARKED_ROLLBACK) {
            throw
                    new Unavailable();
        }

        // check timeout
        long timeLeft = coord.getRemainingTimeout();
        // A remaining timeout of zero or less means the transaction has timed out; this is
        // reported as rolled back rather than unavailable.
        if (timeLeft <= 0) {
            throw
                    new TRANSACTION_ROLLEDBACK(0, CompletionStatus.COMPLETED_NO);
        }

        // The cast assumes the external xid, when present, is an OTSXid; any other Xid type raises
        // ClassCastException.
        OTSXid xid = (OTSXid)coord.getExternalXid();
        if (xid != null) {
            return xid.getPropagationContext();
        }
        throw
                new Unavailable();
    }

    /**
     * Returns the CORBA reference of this coordinator,
     * activating it in the POA on first use.
     *
     * @return the CORBA reference of this coordinator
     */
    public final synchronized Coordinator object() {

        // The servant is activated once and the reference cached; the method is synchronized so
        // two threads cannot activate it twice.
        if (thisRef == null) {
            if (poa == null) {
                // The POA is looked up lazily and kept, so destroy() can deactivate through the
                // same POA.
                poa = Configuration.getPOA("OTSCoordinatorPOA");
            }

            try {
                poa.activate_object(this);
                thisRef
                        = CoordinatorHelper.narrow(poa.servant_to_reference(this));
            } catch (Exception exc) {
                if (logger.isLoggable(JeusMessage_OTS0._1209_LEVEL)) {
                    logger.
                            log(JeusMessage_OTS0._1209_LEVEL,
                                JeusMessage_OTS0._1209, exc);

                }
                throw
                        new INTERNAL("jts.create_coordinator_object_error");
            }
        }

        return thisRef;
    }

    /**
     * Destroy this object.
     * This method deactivate this object in the poa
     * and remove its reference.
     */
    public final synchronized void destroy() {

        if (poa != null
                && thisRef != null) {
            try {
                poa.
                        deactivate_object(poa.reference_to_id(thisRef));
                // The reference is cleared only when deactivation succeeds; after a failure a
                // later object() call returns the old reference.
                thisRef = null;
            } catch (Exception exc) {
                if (logger.isLoggable(JeusMessage_OTS0._1210_LEVEL)) {
                    logger.log(JeusMessage_OTS0._1210_LEVEL,
                               JeusMessage_OTS0._1210);
                }
            }
        }

        // Recovery coordinators are destroyed even if this coordinator was never activated or
        // failed to deactivate.
        for (int i = 0; i < recoveryCoordinatorList.size(); i++) {
            RecoveryCoordinatorImpl recoveryCoordinator = recoveryCoordinatorList.get(i);
            recoveryCoordinator.destroy();
        }
        recoveryCoordinatorList.clear();
    }

    /**
     * Compute hashCode.
     * This hash code is often used to representing transactions in hash tables.
     * <p>
     *
     * @return the hash code of this object
     */
    @Override
    public int hashCode() {
        // A hash of zero doubles as "not yet computed", so a TID whose hash is really 0 is
        // recomputed on every call, with the same result.
        if (hash == 0 && globalTID != null) {
            hash = globalTID.hashCode();
        }
        return hash;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Stays null for any object that is neither a CoordinatorImpl nor a CORBA object, which
        // makes the result false.
        otid_t otherTID = null;
        if (other instanceof CoordinatorImpl) {
            CoordinatorImpl otherCoord = (CoordinatorImpl)other;
            if (otherCoord.globalTID != null) {
                otherTID = otherCoord.globalTID.getRealTID();
            }
        } else if (other instanceof org.omg.CORBA.Object) {
            try {
                // narrow throws BAD_PARAM when the reference is not a Coordinator; that case is
                // treated as unequal rather than as an error.
                Coordinator coord = CoordinatorHelper.narrow((org.omg.CORBA.Object)other);
                // A remote coordinator that cannot supply a context is treated as an invalid
                // transaction, so equals may throw instead of returning false.
                PropagationContext pc = coord.get_txcontext();
                otherTID = pc.current.otid;
            } catch (BAD_PARAM ex) {
                return false;
            } catch (Unavailable ex) {
                throw
                        new INVALID_TRANSACTION(0, CompletionStatus.COMPLETED_NO);
            }
        }
        // Two coordinators without a global TID are never equal unless they are the same object.
        return otherTID != null && globalTID != null && globalTID.equals(otherTID);
    }

    /**
     * No use currently.
     */
    public org.omg.CORBA.Object _duplicate() {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _duplicate");

        // The same shared exception instance is thrown by every unsupported operation.
        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    public void _release() {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _release called");

        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    public boolean _is_a(String repository_id) {

        throw no_implement;
    }

    /**
     * No use currently.
     */
    public boolean _is_equivalent(org.omg.CORBA.Object that) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _is_equivalent");

        throw
                no_implement;
    }


    /**
     * No use currently.
     */
    public boolean _non_existent() {
        throw no_implement;
    }

    /**
     * No use currently.
     */
    public int _hash(int maximum) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _hash called");

        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    public Request _request(String operation) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _request");

        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    public Request _create_request(Context ctx,
                                   String operation,
                                   NVList arg_list,
                                   NamedValue result) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _create_request1");

        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    public Request _create_request(Context ctx,
                                   String operation,
                                   NVList arg_list,
                                   NamedValue result,
                                   ExceptionList exceptions,
                                   ContextList contexts) {

        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _create_request2");

        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    @SuppressWarnings("deprecation")
    public org.omg.CORBA.Object _get_interface_def() {
        throw no_implement;
    }

    /**
     * No use currently.
     */
    public Policy _get_policy(int policy_type) {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _get_policy");

        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    public DomainManager[] _get_domain_managers() {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _get_domain_managers");

        throw
                no_implement;
    }

    /**
     * No use currently.
     */
    public org.omg.CORBA.Object _set_policy_override(Policy[] policies,
                                                     SetOverrideType set_add) {
        if (isIncarnate) {
            Thread.dumpStack();
        }
        logger.log(Level.FINE,
                   "OTS Coordinator : _set_policy_override");

        throw
                no_implement;
    }

    /**
     * Sets the global TID from the given OTS xid if it has not been set yet.
     */
    public synchronized void setGlobalTID(Xid xid) {
        // Only the first OTS xid that yields a TID is used; later calls leave the TID and hash
        // unchanged.
        if (globalTID == null && (xid instanceof OTSXid)) {
            globalTID = getGlobalTIDFromOTSXid((OTSXid) xid);
            if (globalTID != null) {
                // The hash is refreshed together with the TID so hash_transaction and hashCode
                // stay consistent with equals.
                hash = globalTID.hashCode();
            }
        }
    }
}
