/*
 * Adapts a shared XA-style transaction manager to the CORBA OTS Resource interface. Each servant
 * wraps one OTSXid and turns the coordinator's prepare, commit, rollback, commit_one_phase and
 * forget calls into calls on the static TMXAResource. XAException codes are mapped to OTS votes,
 * heuristic exceptions or CORBA system exceptions. An atomic flag lets one completion call run at
 * a time and is reset on failure so a retry can proceed. object() lazily activates the servant in
 * the coordinator POA under the transaction's OTID, and destroy() deactivates it and drops it from
 * the static per-xid resource cache.
 */
package jeus.transaction.ots.impl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import jeus.transaction.TMXAResource;
import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.Configuration;
import jeus.transaction.util.XidToString;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.DomainManager;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicRollback;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.ResourceHelper;
import org.omg.CosTransactions.ResourcePOA;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.Vote;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class ResourceImpl
		extends ResourcePOA implements Resource {
    private static final JeusLogger logger =
            (JeusLogger) JeusLogger.getLogger("jeus.transaction.ots");

	/**
	 * Obtained once at class load and shared by every instance; all completion work is delegated
	 * to it.
	 */
	private static final TMXAResource	manager = TMXAResource.getTMXAResource();

	/**
	 * Identifies the transaction; its OTID bytes become the POA object id in object(), and it keys
	 * both static maps.
	 */
	private OTSXid xid;
	private RecoveryCoordinator recoveryCoord;
    /**
     * Set by the first completion call (commit, rollback, commit_one_phase or forget). Each catch
     * block resets it to false so a failed attempt can be retried, while a repeated or concurrent
     * call finds it true and only logs.
     */
    private transient AtomicBoolean isAlreadyCompleted =
            new AtomicBoolean(false);
    /**
     * Cached by object() on first use; destroy() falls back to a fresh lookup of the same POA name
     * when this is still null.
     */
    private transient POA poa;
	/**
	 * Reference built by object(); destroy() clears it after deactivation so a later object() call
	 * builds a new one.
	 */
	private transient Resource thisRef;

	/**
	 * Intended outcome per xid while commit or rollback is in progress. The entry stays behind if
	 * the manager throws, because removeDecision is reached only after a successful call.
	 */
	private static transient ConcurrentHashMap decisionPerXid =
			new ConcurrentHashMap();
	/**
	 * Resources keyed by xid. putCachedResource keeps the first one registered, and destroy()
	 * removes the entry.
	 */
	private static transient ConcurrentHashMap resourcePerXid =
			new ConcurrentHashMap();

	/**
	 * One shared instance, thrown by every CORBA Object method at the end of the class.
	 */
	private static NO_IMPLEMENT no_implement =
			new NO_IMPLEMENT("This is a locally constrained object.");

	public ResourceImpl(OTSXid xid) {
		this.xid = xid;
	}

	/*
	 * Votes the outcome of the transaction according to the
	 * result of the prepare request to the transaction manager.
	 *
	 * @return a Vote (Commit or Rollback or Readonly)
	 * @exception HeuristicMixed
	 * @exception HeuristicHazard
	 */
    public Vote	prepare() throws HeuristicMixed, HeuristicHazard {
		// Kept when prepare throws an XAException other than RMFAIL or RMERR; this code matches
		// neither XA_OK nor XA_RDONLY, so the vote becomes VoteRollback.
		int rc = XAException.XAER_PROTO;
		try {
			rc = manager.prepare(this.xid, this);
		} catch (XAException e) {
            if (logger.isLoggable(JeusMessage_OTS0._1306_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1306_LEVEL, "ResourceImpl", "prepare", JeusMessage_OTS0._1306, new String[] {xid == null? "null" : xid.toString(), XidToString.getXAErrorCode(e.errorCode)}, e);
            }
            // Resource-manager failures escape as an unchecked RuntimeException instead of a vote;
            // every other XA code falls through to the vote logic below.
            if((e.errorCode == XAException.XAER_RMFAIL) || (e.errorCode == XAException.XAER_RMERR)) {
				throw  new RuntimeException(e);
			}
		}

		if(rc == XAResource.XA_OK) {
			return Vote.VoteCommit;
		} else if(rc == XAResource.XA_RDONLY) {
			// Read-only and rollback votes end this resource's part in the transaction, so the
			// servant is deactivated now; a commit vote keeps it active for the second phase.
			destroy();
			return Vote.VoteReadOnly;
		} else {
			destroy();
			return Vote.VoteRollback;
		}
	}

	/*
	 * Rollbacks the transaction and throws several exceptions
	 * According to the result of TM's rollback
	 *
	 * @exception HeuristicCommit
	 * @exception HeuristicMixed
	 * @exception HeuristicHazard
	 * @exception SystemException
	 */
    public void	rollback()
			throws HeuristicCommit, HeuristicMixed, HeuristicHazard, SystemException {
		// Only one completion proceeds. For example, a second rollback after a successful one
		// finds the flag already true, logs, and returns without calling the manager.
		if (isAlreadyCompleted.compareAndSet(false, true) == false) {
            if (logger.isLoggable(JeusMessage_OTS0._1305_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1305_LEVEL, "ResourceImpl", "rollback", JeusMessage_OTS0._1305, xid == null? "null" : xid.toString());
            }
            return;
		}

		try {
			// Recorded before the manager call so the outcome is visible while the rollback is in
			// flight, and remains visible if it fails.
			putDecision(xid, Status.StatusRolledBack);

			manager.rollback(this.xid);

			removeDecision(xid);
		}
		catch (Throwable t)
		{
			// Reopens the guard so a later rollback can retry; the recorded decision is left in
			// place.
			isAlreadyCompleted.set(false);
			destroy();

			// A non-XA failure leaves the outcome unknown, so it is reported as INTERNAL with
			// COMPLETED_MAYBE.
			if (!(t instanceof XAException)) {
				INTERNAL internal =
						new INTERNAL(0, CompletionStatus.COMPLETED_MAYBE);
				internal.initCause(t);
                if (logger.isLoggable(JeusMessage_OTS0._1307_LEVEL)) {
					logger.logp(JeusMessage_OTS0._1307_LEVEL, "ResourceImpl",
							    "rollback", JeusMessage_OTS0._1307,
							    xid == null? "null" : xid.toString(), t);
				}
				
				throw  internal;
			}

			XAException e = (XAException)t;

            if (logger.isLoggable(JeusMessage_OTS0._1308_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1308_LEVEL, "ResourceImpl", "rollback", JeusMessage_OTS0._1308, new String[] {xid == null? "null" : xid.toString(), XidToString.getXAErrorCode(e.errorCode)}, e);
            }

			// The manager does not know the branch, so rollback returns normally; the finally
			// block still deactivates the servant.
			if (e.errorCode == XAException.XAER_NOTA)
				return;

			if (e.errorCode == XAException.XA_HEURCOM) {
				throw new HeuristicCommit(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURHAZ) {
				throw new HeuristicHazard(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURMIX) {
				throw new HeuristicMixed(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURRB) {
				// A heuristic rollback agrees with the requested outcome, so no exception is
				// raised.
				return;
			} else if (e.errorCode == XAException.XA_RETRY ||
					   e.errorCode == XAException.XA_RBTRANSIENT ||
					   e.errorCode == XAException.XA_RBCOMMFAIL) {
				// Retry and transient rollback codes become TRANSIENT so the coordinator can try
				// again.
				throw new TRANSIENT();
			}

			// Any remaining XA code, such as XAER_RMERR, ends here as INTERNAL.
			INTERNAL internal = new
					INTERNAL(0, CompletionStatus.COMPLETED_MAYBE);
			internal.initCause(t);
			throw  internal;
		} finally {
			// Runs on every path, including the normal returns from inside the catch block.
			destroy();
		}
	}

	/*
	 * Commits the transaction and throws several exceptions
	 * According to the result of TM's commit
	 *
	 * @exception NotPrepared
	 * @exception HeuristicRollback
	 * @exception HeuristicMixed
	 * @exception HeuristicHazard
	 * @exception SystemException
	 */
    public void	commit()
			throws NotPrepared, HeuristicRollback, HeuristicHazard,
			HeuristicMixed, SystemException {

		// Same single-completion guard as rollback, shared through the same flag, so a commit
		// after a rollback is ignored.
		if (isAlreadyCompleted.compareAndSet(false, true) == false) {
            if (logger.isLoggable(JeusMessage_OTS0._1305_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1305_LEVEL, "ResourceImpl", "commit", JeusMessage_OTS0._1305, xid == null? "null" : xid.toString());
            }
            return;
		}

		try {
			// The committed decision is recorded before the manager call and cleared only on
			// success.
			putDecision(xid, Status.StatusCommitted);

			// Differs from the call in commit_one_phase only by this false flag.
			manager.commit(this.xid, false);

			removeDecision(xid);
		}
		catch(Throwable t) {
			// Guard reopened for a retry; the finally block still deactivates the servant before
			// any exception leaves.
			isAlreadyCompleted.set(false);

			if (!(t instanceof XAException)) {
				INTERNAL internal =
						new INTERNAL(0, CompletionStatus.COMPLETED_MAYBE);
				internal.initCause(t);
                if (logger.isLoggable(JeusMessage_OTS0._1300_LEVEL)) {
					logger.logp(JeusMessage_OTS0._1300_LEVEL, "ResourceImpl",
							    "commit", JeusMessage_OTS0._1300,
							    xid == null? "null" : xid.toString(), t);
				}
				
				throw  internal;
			}

			XAException e = (XAException)t;

            if (logger.isLoggable(JeusMessage_OTS0._1301_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1301_LEVEL, "ResourceImpl", "commit", JeusMessage_OTS0._1301, new String[] {xid == null? "null" : xid.toString(), XidToString.getXAErrorCode(e.errorCode)}, e);
            }

			// Unlike rollback, an unknown branch here is an error and is reported as
			// OBJECT_NOT_EXIST.
			if (e.errorCode == XAException.XAER_NOTA) {
				throw new OBJECT_NOT_EXIST (t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURRB) {
				throw new HeuristicRollback(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURHAZ) {
				throw new HeuristicHazard(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURMIX) {
				throw new HeuristicMixed(t.getMessage());
			} else if (e.errorCode == XAException.XA_RBPROTO) {
				// A protocol rollback code means the branch was not prepared, which maps to
				// NotPrepared.
				throw new NotPrepared(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURCOM) {
				// A heuristic commit matches the requested outcome, so commit returns normally.
				return;
			} else if (e.errorCode == XAException.XA_RETRY ||
					   e.errorCode == XAException.XA_RBTRANSIENT ||
					   e.errorCode == XAException.XA_RBCOMMFAIL) {
				// Retryable codes become TRANSIENT, the same as in rollback.
				throw new TRANSIENT();
			}

			// Remaining codes in the XA rollback range, for example XA_RBDEADLOCK, mean the branch
			// rolled back after a commit decision, so they are reported as HeuristicRollback.
			if (e.errorCode >= XAException.XA_RBBASE && e.errorCode <= XAException.XA_RBEND) {
				// 101, 105 and 107 are handled above
				throw new HeuristicRollback(t.getMessage());
			} else {
				// Any code outside the rollback range, such as XAER_RMERR, is reported as
				// INTERNAL.
				throw new INTERNAL(0, CompletionStatus.COMPLETED_MAYBE);
			}
		} finally {
			destroy();
		}

	}

	/*
	 * Commits the transaction(according to the one-phase commit protocol)
	 * and Throws Exceptions according to result of transaction-manager's
	 * commit-one-phase invocation.
	 *
	 * @exception HeuristicHazard
	 * @exception SystemException
	 */
    public void	commit_one_phase() throws HeuristicHazard, SystemException {

		// Same guard as commit; only the first completion call on this resource reaches the
		// manager.
		if (isAlreadyCompleted.compareAndSet(false, true) == false) {
            if (logger.isLoggable(JeusMessage_OTS0._1305_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1305_LEVEL, "ResourceImpl", "commit_one_phase", JeusMessage_OTS0._1305, xid == null? "null" : xid.toString());
            }
            return;
		}

		try {
			putDecision(xid, Status.StatusCommitted);

			// Passes true, unlike the false passed by two-phase commit().
			manager.commit(this.xid, true);

			removeDecision(xid);
		}
		catch(Throwable t) {
			// Guard reopened so the one-phase commit can be retried.
			isAlreadyCompleted.set(false);

			if (!(t instanceof XAException)) {
				INTERNAL internal =
						new INTERNAL(0, CompletionStatus.COMPLETED_MAYBE);
				internal.initCause(t);
                if (logger.isLoggable(JeusMessage_OTS0._1302_LEVEL)) {
					logger.logp(JeusMessage_OTS0._1302_LEVEL, "ResourceImpl",
							    "commit_one_phase", JeusMessage_OTS0._1302,
							    xid == null? "null" : xid.toString(), t);
				}
				
				throw  internal;
			}

			XAException e = (XAException)t;
            if (logger.isLoggable(JeusMessage_OTS0._1303_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1303_LEVEL, "ResourceImpl", "commit_one_phase", JeusMessage_OTS0._1303, new String[] {xid == null? "null" : xid.toString(), XidToString.getXAErrorCode(e.errorCode)}, e);
            }

			// An unknown branch ends quietly here, as in rollback.
			if (e.errorCode == XAException.XAER_NOTA) {
				return;
			} else if (e.errorCode == XAException.XA_HEURRB) {
				// HeuristicHazard is the only heuristic exception this operation declares, so
				// rollback, hazard and mixed outcomes all collapse into it.
				throw new HeuristicHazard(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURHAZ) {
				throw new HeuristicHazard(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURMIX) {
				throw new HeuristicHazard(t.getMessage());
			} else if (e.errorCode == XAException.XA_HEURCOM) {
				// A heuristic commit matches the requested outcome, so the method returns
				// normally.
				return;
			} else if (e.errorCode == XAException.XA_RETRY ||
					   e.errorCode == XAException.XA_RBTRANSIENT ||
					   e.errorCode == XAException.XA_RBCOMMFAIL) {
				throw new TRANSIENT();
			}

			// Rollback-range codes other than those handled above also become HeuristicHazard,
			// with the XAException attached as the cause.
			if (e.errorCode >= XAException.XA_RBBASE && e.errorCode <= XAException.XA_RBEND) {
				// 101 and 107 are handled above
				HeuristicHazard hazex = new HeuristicHazard();
				hazex.initCause(t);
				throw hazex;
			}
			else {
				INTERNAL internal =
						new INTERNAL(0, CompletionStatus.COMPLETED_MAYBE);
				internal.initCause(t);
				throw internal;
			}
		} finally {
			destroy();
		}
	}

	/*
	 * Notifies to caller that the transaction mgr
	 * forgets the transaction
	 */
	public void	forget() {
		// forget shares the completion flag, so it runs only if no completion call has already
		// taken it.
		if (isAlreadyCompleted.compareAndSet(false, true) == false) {
            if (logger.isLoggable(JeusMessage_OTS0._1305_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1305_LEVEL, "ResourceImpl", "forget", JeusMessage_OTS0._1305, xid == null? "null" : xid.toString());
            }
            return;
		}

		try {
			manager.forget(this.xid);
		} catch(Throwable t) {
			// Failures are logged but not rethrown; errorCode stays null for a throwable that is
			// not an XAException.
			isAlreadyCompleted.set(false);

			String errorCode = null;
			if (t instanceof XAException) {
				errorCode = XidToString.getXAErrorCode( ((XAException)t).errorCode);
			}

            if (logger.isLoggable(JeusMessage_OTS0._1304_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1304_LEVEL, "ResourceImpl", "commit_one_phase", JeusMessage_OTS0._1304, new String[] {xid == null? "null" : xid.toString(), errorCode}, t);
            }
		}

		// Runs whether or not the manager call failed.
		destroy();
	}

	public void	setRecoveryCoordinator(RecoveryCoordinator recoveryCoord) {
		this.recoveryCoord = recoveryCoord;
	}

	public RecoveryCoordinator getRecoveryCoordinator() {
		return this.recoveryCoord;
	}

	/**
	 * Synchronized together with destroy() so building and clearing thisRef never interleave; on a
	 * later call it returns the cached reference without touching the POA.
	 */
	public final synchronized Resource object() {
		if(thisRef == null) {
			try {
				if(poa == null)
					poa = Configuration.getPOA("OTSCoordinatorPOA");
				// Using the OTID as the object id gives every reference for the same transaction
				// the same id.
				byte[] idBytes = xid.getOTID();
	
				try {
					// After successful activation thisRef is still null, so the reference is made
					// by create_reference_with_id below.
					poa.activate_object_with_id(idBytes, this);
				}
				catch (ServantAlreadyActive saae) {
                    // The servant is already active; this is only logged, and a reference is then
                    // created below.
                    if (logger.isLoggable(JeusMessage_OTS0._1212_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1212_LEVEL, "ResourceImpl", "object", JeusMessage_OTS0._1212, new String[] {xid.toString(), toString()}, saae);
                    }
				}
				catch (ObjectAlreadyActive oaae) {
                    // Another servant already holds this id, so the reference already bound to it
                    // is reused.
                    if (logger.isLoggable(JeusMessage_OTS0._1213_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1213_LEVEL, "ResourceImpl", "object", JeusMessage_OTS0._1213, new String[] {xid.toString(), toString()}, oaae);
                    }
					
					try {
						org.omg.CORBA.Object obj =
								poa.id_to_reference(idBytes);
						// If the lookup fails, the empty catch blocks leave thisRef null, and the
						// fallback below creates a reference.
						thisRef = ResourceHelper.narrow(obj);
					}
					catch (ObjectNotActive oe) {
					}
					catch (WrongPolicy wp) {
					}
				} 
				
				// Reached after every outcome of the activation attempt that still lacks a
				// reference.
				if(thisRef == null) {
					org.omg.CORBA.Object obj =
							poa.create_reference_with_id(idBytes,
							ResourceHelper.id());
					thisRef = ResourceHelper.narrow(obj);
				}
			}
			catch(Throwable t) {
                // Any failure is surfaced as INTERNAL; thisRef stays null, so the next call tries
                // again.
                if (logger.isLoggable(JeusMessage_OTS0._1214_LEVEL)) {
                    logger.logp(JeusMessage_OTS0._1214_LEVEL, "ResourceImpl", "object", JeusMessage_OTS0._1214, new String[] {xid.toString(), toString()}, t);
                }
				throw new INTERNAL();
			}
		}
		return thisRef;
	}
	
	/**
	 * Deactivates to POA
	 */
	public final synchronized void destroy()
	{
		try {
			// With a cached reference, its id is taken from that reference; otherwise it is
			// derived from the servant itself.
			if(poa != null && thisRef != null) {
				poa.deactivate_object(poa.reference_to_id(thisRef));
				thisRef = null;
			} else {
				POA rcPoa;
				if (poa == null) {
					rcPoa = Configuration.getPOA("OTSCoordinatorPOA");
				}
				else {
					rcPoa = poa;
				}
				// servant_to_id throws when this servant is not active in that POA, which ends in
				// the catch block.
				if(thisRef == null)
					rcPoa.deactivate_object(rcPoa.servant_to_id(this));
				else {
					rcPoa.deactivate_object(rcPoa.reference_to_id(thisRef));
					thisRef = null;
				}
			}
		}
		catch(Exception exc) {
            // Deactivation failures are logged and swallowed, so callers such as prepare and
            // commit are not affected.
            if (logger.isLoggable(JeusMessage_OTS0._1205_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1205_LEVEL, "RecoveryCoordinatorImpl", "destroy", JeusMessage_OTS0._1205, exc);
            }
            return;
		} finally {
			// The cache entry is removed even when deactivation fails.
			removeCachedResource(xid);
		}
	}


	// ********************************************
	// 	Other useful methods
	// ********************************************

	public OTSXid getOTSXid() {
		return this.xid;
	}

	/**
	 * Null arguments are ignored; a later put for the same xid overwrites the earlier status.
	 */
	public static void putDecision(OTSXid xid, Status status) {
		if(xid == null || status == null)
			return;
		decisionPerXid.put(xid, status); 
	}

	public static Status getDecision(OTSXid xid) {
		// Returns null for a null xid or when no decision is recorded.
		if(xid == null)
			return null;

		return (Status) decisionPerXid.get(xid);
	}

	public static void removeDecision(OTSXid xid) {
		if(xid == null) {
			return;
        }
        
		decisionPerXid.remove(xid);
	}

	public static void putCachedResource(OTSXid xid, ResourceImpl resource) {
		if(xid == null || resource == null)
			return;

		// putIfAbsent keeps the first resource registered for an xid; later ones are ignored until
		// removeCachedResource runs.
		resourcePerXid.putIfAbsent(xid, resource);
	}

	public static ResourceImpl getCachedResource(OTSXid xid) {
		if(xid == null)
			return null;

		return (ResourceImpl) resourcePerXid.get(xid);
	}

	public static void removeCachedResource(OTSXid xid) {
		if(xid == null)
			return;

		resourcePerXid.remove(xid);
	}


	// **************************************
	// Methods of CORBA Object
	// **************************************

	public org.omg.CORBA.Object _duplicate() {
		// Every CORBA Object method from here on throws the shared NO_IMPLEMENT instead of acting.
		throw no_implement;
	}

	public void _release() {
		throw no_implement;
	}

	public boolean _is_a(String id) {
		throw no_implement;
	}

	public boolean _is_equivalent(org.omg.CORBA.Object obj) {
		throw no_implement;
	}

	public boolean _non_existent() {
		throw no_implement;
	}

	public int _hash(int max) {
		throw no_implement;
	}

	public Request _request(java.lang.String operation) {
		throw no_implement;
	}
	public Request _create_request(org.omg.CORBA.Context ctx,
								   java.lang.String operation,
								   org.omg.CORBA.NVList arg_list,
								   org.omg.CORBA.NamedValue result) {
		throw no_implement;
	}
	public Request _create_request(org.omg.CORBA.Context ctx,
								   java.lang.String operation,
								   org.omg.CORBA.NVList arg_list,
								   org.omg.CORBA.NamedValue result,
								   org.omg.CORBA.ExceptionList exceptions,
								   org.omg.CORBA.ContextList contexts) {
		throw no_implement;
	}

	public org.omg.CORBA.Object _get_interface_def() {
		throw no_implement;
	}

	public org.omg.CORBA.Policy _get_policy(int policy_type) {
		throw no_implement;
	}

	public DomainManager[] _get_domain_managers() {
		throw no_implement;
	}

	public org.omg.CORBA.Object _set_policy_override(
			org.omg.CORBA.Policy[] policies,
			org.omg.CORBA.SetOverrideType set_add) {
		throw no_implement;
	}

}
