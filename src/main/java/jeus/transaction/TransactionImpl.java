package jeus.transaction;

import static jeus.util.message.JeusMessage_TM3.*;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.resources.LocalResource;
import jeus.transaction.resources.LocalXAResourceWrapper;
import jeus.transaction.root.RootCoordinator;
import jeus.transaction.util.XidToString;
import jeus.util.ErrorMsgManager;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.properties.JeusTMProperties;

/**
 * Internal presentation of the <code>javax.transaction.Transaction</code>
 * object.
 */
public final class TransactionImpl
	implements Transaction {
    /**
     * Transaction specific logger
     */
    private final static transient JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");

	/** associated coordinator */
	private final Coordinator	coord;
	/** <code>GTID</code> of this transaction*/
	private final GTID			gtid;
	/** delisted XA resource objects (usedXARscs) and their associated XIDs (usedXIDs) */
	private final Vector		usedXARscs = new Vector(5);
	/**
	 * Parallel to usedXARscs: entry i here is the XIDInfo for the resource at index i there. Both
	 * are only changed together while holding the usedXARscs lock, and enlistResource removes the
	 * same index from both.
	 */
	private final Vector		usedXIDs = new Vector(5);
	/** transaction hashcode */
	private int					hashcode = -2;
	/** transaction local map */
	private Map transactionLocalMap = null;
	/**
	 * Set at most once per transaction; a second setLocalXAResource call throws instead of
	 * replacing it.
	 */
	private LocalXAResourceWrapper resource = null;

    /**
     * Create a transaction using the coordinator and GTID specified.
     * The GTID object is the unique identifier of this transaction.
     *
     * @param coord associated coordinator of this transaction
     * @param gtid transaction id of this transaction
     */
    public TransactionImpl(Coordinator coord, GTID gtid) {
		int timeout = 0;
        if (coord != null)  timeout = coord.getTimeoutInSeconds();

        if(logger.isLoggable(_5901_LEVEL)) {
            logger.logp(_5901_LEVEL, "TransactionImpl", "<init>",
                                            _5901, new Object[] {gtid, String.valueOf(timeout)});
        }
		
		this.coord = coord;
		this.gtid = gtid;
	}

    /**
     * Return the GTID of this transaction.
     *
     * @return the GTID of this transaction
     */
    public final GTID getGTID() {
        if(logger.isLoggable(_5902_LEVEL)) {
            logger.logp(_5902_LEVEL, "TransactionImpl",
                                            "getGTID", _5902, gtid);
        }

		return gtid;
	}

    /**
     * Return the coordinator associated with this transaction.
     *
     * @return the coordinator associated with this transaction
     */
    final Coordinator getCoordinator() {
        if(logger.isLoggable(_5903_LEVEL)) {
                        logger.logp(_5903_LEVEL, "TransactionImpl", "getCoordinator", 
                                            _5903, coord);
        }

        return coord;
	}

	/**
	 * Return the hashCode of this transaction object.
	 * Transactions having the same <code>GTID</code> have same hashCode.
	 *
	 * @return the hashCode of this transaction
	 */
	public final int hashCode() {
		// -2 marks "not yet computed"; -1 is the value for a null GTID. The result is cached
		// because gtid is final, so it cannot change.
		if (hashcode == -2) {
			if (gtid == null)
				hashcode = -1;
			else
				hashcode = gtid.hashCode();
		}

		return hashcode;
	}

	/**
	 * Compare two transactions.
	 * Two transaction objects are equal when the two <code>GTID</code>s associated
	 * with the objects are same.
	 *
	 * @param obj the object to be compared for equality with this transaction
	 *
	 * @return <code>true</code> if the specified object is equal to this transaction,
	 *		   <code>false</code> otherwise
	 */
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;

		// Only the GTID is compared, so two wrapper objects for the same transaction are equal and
		// hash alike in maps.
		if (obj instanceof TransactionImpl) {
			if (gtid == null)
				return ((TransactionImpl)obj).gtid == null;
			return gtid.equals(((TransactionImpl)obj).gtid);
		}

		return false;
	}

	/**
	 * Initiates two phase commit on transaction.
	 *
	 * @exception  RollbackException  if the transaction has been marked rollback only,
	 *                                either by the application or by the system as a
	 *                                result of errors in the system.
	 * @exception  HeuristicMixedException Thrown if two-phase commit outcome is
	 *                        heuristically mixed.
	 * @exception  HeuristicRollbackException Thrown if two-phase commit outcome is a
	 *                                        heuristic decision to roll back the
	 *                                        transaction.
	 * @exception  SecurityException Thrown if the thread is not permitted
	 *               to commit the transaction.
	 * @exception  SystemException - Thrown if the transaction manager encounters an
	 *               unexpected error condition.
	 */
	public final void commit() throws RollbackException,
									  HeuristicMixedException,
									  HeuristicRollbackException,
									  SecurityException,
									  SystemException {
        if(logger.isLoggable(_5904_LEVEL)) {
                        logger.logp(_5904_LEVEL, "TransactionImpl", "commit", 
                                            _5904, this);
        }

		if (coord == null) {
            if(logger.isLoggable(_5905_LEVEL)) {
                                logger.logp(_5905_LEVEL, "TransactionImpl",
                                                    "commit", _5905);
            }
			throw new JeusSystemException(_5905);
		}

		try {
			// Only a RootCoordinator can be committed from here; any other Coordinator type fails
			// this cast with ClassCastException rather than a transaction exception.
			Terminator.commit((RootCoordinator)coord);
        } catch (RollbackException re) {
            if(logger.isLoggable(_5907_LEVEL)) {
                                logger.logp(_5907_LEVEL, "TransactionImpl",
                                                    "commit", _5907, re);
            }
            // Rollback and heuristic-mixed outcomes are logged and rethrown unchanged; other
            // declared exceptions pass through without this log entry.
            throw re;
        } catch (HeuristicMixedException hme) {
            if(logger.isLoggable(_5908_LEVEL)) {
                                logger.logp(_5908_LEVEL, "TransactionImpl",
                                                    "commit", _5908, hme);
            }
            throw hme;
        }

        if(logger.isLoggable(_5906_LEVEL)) {
                    logger.logp(_5906_LEVEL, "TransactionImpl", "commit", 
                                            _5906);
        }
	}

	/**
	 * Disassociates the specified TM managed resource from this transaction.
	 *
	 * @param xaRsc <code>XAResource</code> of which to delist from this transaction
	 * @param flag one of the values of TMSUCCESS, TMSUSPEND, and TMFAIL.
	 *
	 * @return <code>true</code> on success,
	 *		   <code>false</code> otherwise
	 *
	 * @exception IllegalStateException if the transaction is in the Prepared, Committed or 
	 *				RolledBack state.
	 * @exception SystemException if the transaction manager encounters an unexpected error 
	 *				condition.
	 */
	public final boolean delistResource(XAResource xaRsc, int flag)
		throws IllegalStateException, SystemException {
        if(logger.isLoggable(_5909_LEVEL)) {
            logger.logp(_5909_LEVEL, "TransactionImpl",
                                            "delistResource", _5909, new Object [] {xaRsc, this});
        }


		if (coord == null) {
            if(logger.isLoggable(_5910_LEVEL)) {
                                logger.logp(_5910_LEVEL, "TransactionImpl",
                                                    "delistResource", _5910);
            }
			throw new JeusSystemException(_5910);
		}

		// get the associated xid with the xaResource
		Xid		xid = coord.getXidFromXAResource(xaRsc);
		// A resource never started in this transaction has no XID to end, so delisting it is
		// reported as a system error.
		if (xid == null) {
            if(logger.isLoggable(_5911_LEVEL)) {
                                logger.logp(_5911_LEVEL, "TransactionImpl",
                                                    "delistResource", _5911, xaRsc);
            }
			throw new JeusSystemException(_5911, xaRsc.toString());
		}

		try {
			// end() runs while holding the resource's own monitor, the same lock enlistResource
			// holds around start(), so start and end on one resource instance never interleave.
			synchronized (xaRsc) { // prevent multiple threads accessing same resource
                if(logger.isLoggable(_5912_LEVEL)) {
                                        logger.logp(_5912_LEVEL, "TransactionImpl",
                                                            "delistResource", _5912, xaRsc);
                }

		        xaRsc.end(xid, flag);
			}
		} catch (XAException ex) {
            if(logger.isLoggable(_5913_LEVEL)) {
                                logger.logp(_5913_LEVEL, "TransactionImpl",
                                                    "delistResource", _5913, new Object[] {xaRsc, new Integer(ex.errorCode)}, ex);
            }
			throw new JeusSystemException(_5913, new String[] {xaRsc.toString(), 
											String.valueOf(ex.errorCode)}, ex);
		}

		// The suspend flag tells a later enlist to use TMRESUME instead of TMJOIN. TMSUCCESS and
		// TMFAIL both record false.
		boolean suspend = false;

		// if this call is due to TMSUSPEND, mark it to enlist later
		if (flag == XAResource.TMSUSPEND)  suspend = true;

		// Add the ended xaRsc and xid to the corresponding vectors
		synchronized (usedXARscs) {
            if(logger.isLoggable(_5914_LEVEL)) {
                                logger.logp(_5914_LEVEL, "TransactionImpl",
                                                    "delistResource", _5914, new Object [] {xaRsc, xid});
            }

		    // Ended resources are kept so that a later enlist of the same resource manager reuses
		    // this branch XID instead of creating a new branch.
		    usedXARscs.add(xaRsc);
		    usedXIDs.add(new XIDInfo(xid, suspend));
		}

		return true;
	}

	/**
	 * Enlistes the specified TM managed resource into this transaction.
	 *
	 * @param xaRsc XAResource for enlisting into this transaction
	 *
	 * @return <code>true</code> on success,
	 *		   <code>false</code> otherwise
	 *
	 * @exception RollbackException if the transaction has been marked rollback only
	 * @exception IllegalStateException if the transaction is in the Prepared, Committed or 
	 *				RolledBack state.
	 * @exception SystemException if the transaction manager encounters an unexpected error 
	 *				condition.
	 */
	public final boolean enlistResource(XAResource xaRsc)
		throws RollbackException, IllegalStateException, SystemException {
        if(logger.isLoggable(_5915_LEVEL)) {
                        logger.logp(_5915_LEVEL, "TransactionImpl",
                                            "enlistResource", _5915, new Object[] {xaRsc, this});
        }

		if (coord == null) {
                    if(logger.isLoggable(_5916_LEVEL)) {
                                logger.logp(_5916_LEVEL, "TransactionImpl",
                                                    "enlistResource", _5916);
                    }

                    throw new JeusSystemException(_5916);
		}

		// Checked before any XA call, so a rollback-only transaction never starts a new branch.
		if (coord.isRollbackOnly()){
                    if(logger.isLoggable(_5917_LEVEL)) {
                                logger.logp(_5917_LEVEL, "TransactionImpl",
                                                    "enlistResource", _5917, coord);
                    }

                    throw new RollbackException(ErrorMsgManager.getLocalizedString(_5917, coord));
		}

		Xid				xid = null;
		int				flag = XAResource.TMNOFLAGS;
		XAResource		reusedRsc = null;

		// The whole search and XID choice runs under the list lock, so two concurrent enlists
		// cannot take the same ended entry.
		synchronized(usedXARscs){
                    // With DISABLE_JOIN set, the search is skipped and every enlist gets a fresh
                    // XID with TMNOFLAGS.
                    if(!JeusTMProperties.DISABLE_JOIN) { // search for compatible xids
			int				len = usedXARscs.size();
			XAResource		xa = null;

			for (int i = 0; i < len; i++) {
                            if(logger.isLoggable(_5918_LEVEL)) {
                                        logger.logp(_5918_LEVEL, "TransactionImpl",
                                                            "enlistResource", _5918);
                            }

                            xa = (XAResource)usedXARscs.elementAt(i);
                            try {
                                // The first earlier resource that isSameRM accepts wins, and its
                                // entry is removed, so each ended branch is resumed or joined at
                                // most once.
                                if (xa.isSameRM(xaRsc)) {
                                    XIDInfo		info = (XIDInfo)usedXIDs.elementAt(i);
                                    xid = info.xid;
                                    if(logger.isLoggable(_5919_LEVEL)) {
                                                    logger.logp(_5919_LEVEL, "TransactionImpl", "enlistResource", 
                                                                            _5919, new Object[] {xa, xid});
                                    }

                                    // A branch ended with TMSUSPEND must be continued with
                                    // TMRESUME; one ended with TMSUCCESS is re-entered with
                                    // TMJOIN.
                                    if (info.suspend) {
                                        if(logger.isLoggable(_5920_LEVEL)) {
                                                    logger.logp(_5920_LEVEL, "TransactionImpl",
                                                                        "enlistResource", _5920);
                                        }

                                        flag = XAResource.TMRESUME;
                                    } else {
                                        if(logger.isLoggable(_5921_LEVEL)) {
                                                    logger.logp(_5921_LEVEL, "TransactionImpl",
                                                                        "enlistResource", _5921);
                                        }

                                        flag = XAResource.TMJOIN;
                                    }

                                    usedXARscs.remove(i);
                                    usedXIDs.remove(i);
                                    reusedRsc = xa;
                                    break;
                                }
                            } catch (Throwable ex) {
                                if(logger.isLoggable(_5922_LEVEL)) {
                                        logger.logp(_5922_LEVEL, "TransactionImpl", "enlistResource", _5922, ex);
                                }
                            }
                        }
                    }

                    // no xid has been associated with the xaResource
                    if (xid == null) {
                        if(logger.isLoggable(_5923_LEVEL)) {
                            logger.logp(_5923_LEVEL, "TransactionImpl",
                                                "enlistResource", _5923, xaRsc);
                        }
                        // The XID comes from the coordinator, and flag stays TMNOFLAGS, so this
                        // starts a new branch.
                        xid = coord.createXID();
                    }
		}

        if(logger.isLoggable(_5926_LEVEL)) {
            logger.logp(_5926_LEVEL, "TransactionImpl",
                                            "enlistResource", _5926, xaRsc);
        }

		try {
			synchronized(xaRsc) {
		            xaRsc.start(xid, flag);
			}
		} catch(XAException ex) {
			String[] params = {xaRsc.toString(), XidToString.getXAErrorCode(ex.errorCode)};
            // Unlike the other log calls this is not guarded by isLoggable, so start failures are
            // always handed to the logger.
            logger.logp(_5927_LEVEL, "TransactionImpl", "enlistResource", _5927, params, ex);
			throw new JeusSystemException(_5927, params, ex);
		}

		// A new branch is registered with the coordinator once. A reused branch is already
		// registered under the earlier resource object, so its LocalResource is pointed at the
		// newly enlisted instance instead.
		if (reusedRsc == null) {
            if(logger.isLoggable(_5928_LEVEL)) {
                                logger.logp(_5928_LEVEL, "TransactionImpl",
                                                    "enlistResource", _5928, xaRsc);
            }

			coord.registerResource(new LocalResource(xaRsc, xid, false, coord));
		} else {
            if(logger.isLoggable(_5929_LEVEL)) {
                                logger.logp(_5929_LEVEL, "TransactionImpl", "enlistResource", 
                                            _5929, xaRsc);
            }

			LocalResource		rsc = coord.getLocalResource(reusedRsc);
			rsc.setXAResource(xaRsc);
		}

		return true;
	}

	/**
	 * Obtain the status of this transaction.
	 *
	 * @return the current <code>javax.transaction.Status</code> state
	 */
	public final int getStatus() {
		// A transaction without a coordinator reports no transaction rather than throwing, unlike
		// the other operations.
		if (coord == null)  return Status.STATUS_NO_TRANSACTION;
		return coord.getStatus();
	}


	/**
	 * Register the specified <code>Synchronization</code> object into this transaction.
	 * Synchronizations registered within a JTA transaction are invoked before or after
	 * invoking XA calls to the resources enlisted in the transaction.
	 *
	 * @param sync <code>Synchronization</code> object to register with the coordinator
	 *
	 * @exception RollbackException if the transaction has been marked rollback only.	  
	 * @exception IllegalStateException if the transaction is in the Prepared, Committed  
	 *				or RolledBack state. 
	 * @exception SystemException if the transaction manager encounters an unexpected error
	 *				condition.
	 */
	public final void registerSynchronization(Synchronization sync)
		throws RollbackException, IllegalStateException, SystemException {
		if (logger.isLoggable(_5933_LEVEL)) {
			logger.logp(_5933_LEVEL, "TransactionImpl", "registerSynchronization", _5933, new Object[] {sync, this});
		}
		if (coord == null) {
            if(logger.isLoggable(_5934_LEVEL)) {
                    logger.logp(_5934_LEVEL, "TransactionImpl", "registerSynchronization", _5934);
            }

            // Before failing, the synchronization's transaction reference is reset so it is not
            // left bound to a transaction it was never registered with.
            if(sync instanceof JeusSynchronization) {
                if(logger.isLoggable(_5935_LEVEL)) {
                    logger.logp(_5935_LEVEL, "TransactionImpl", "registerSynchronization", _5935);
                }
                
            	((JeusSynchronization) sync).resetTransaction();
            }
			
			throw new JeusSystemException(_5934);
		}
		
		coord.registerSynchronization(sync);
		if (logger.isLoggable(_5936_LEVEL)) {
			logger.logp(_5936_LEVEL, "TransactionImpl", "registerSynchronization", _5936, this);
		}
	}

	/**
	 * Rollback this transaction.
	 * After this method the transaction will be in the state of ROLLEDBACK.
	 */
	public final void rollback()
		throws IllegalStateException, SystemException {
        if(logger.isLoggable(_5937_LEVEL)) {
                    logger.logp(_5937_LEVEL, "TransactionImpl", "rollback", _5937, this);
        }

		if (coord == null) {
            if(logger.isLoggable(_5938_LEVEL)) {
                                logger.logp(_5938_LEVEL, "TransactionImpl",
                                                    "rollback", _5938);
            }

            throw new JeusSystemException(_5938);
		}

		Terminator.rollback(coord);

        if(logger.isLoggable(_5939_LEVEL)) {
                    logger.logp(_5939_LEVEL, "TransactionImpl", "rollback", 
                                            _5939, this);
		}
	}

	/**
	 * Modify this transaction such that the only
	 * outcome of the transaction is to roll back this transaction.
	 */
	public final void setRollbackOnly()
		throws IllegalStateException, SystemException {
        if(logger.isLoggable(_5940_LEVEL)) {
                    logger.logp(_5940_LEVEL, "TransactionImpl",
                                            "setRollbackOnly", _5940, this);
        }

		if (coord == null) {
            if(logger.isLoggable(_5941_LEVEL)) {
                                logger.logp(_5941_LEVEL, "TransactionImpl",
                                                    "setRollbackOnly", _5941);
            }

            throw new JeusSystemException(_5941);
		}

		coord.setRollbackOnly();

        if(logger.isLoggable(_5942_LEVEL)) {
                    logger.logp(_5942_LEVEL, "TransactionImpl",
                                            "setRollbackOnly", _5942, this);
        }
	}

	/**
	 * Clear all structures used in this transaction.
	 */
	public final void clear() {
        if(logger.isLoggable(_5943_LEVEL)) {
                    logger.logp(_5943_LEVEL, "TransactionImpl", "clear", 
                                            _5943);
        }

		// Only the ended-resource lists are emptied; the coordinator, local resource wrapper and
		// transaction local map are kept.
		usedXARscs.clear();
		usedXIDs.clear();

        if(logger.isLoggable(_5944_LEVEL)) {
                    logger.logp(_5944_LEVEL, "TransactionImpl", "clear", 
                                            _5944);
        }
	}

	/**
	 * XIDInfo stores xid with a boolean value representing the resource has been suspended.
	 */
	public final static class XIDInfo {
		/** xid of resource */
		public final Xid		xid;
		/** <code>true</code> when the resource was delisted with TMSUSPEND flag */
		public final boolean suspend;

		/**
		 * Constructs the object with xid and suspend information.
		 */
		public XIDInfo(Xid xid, boolean suspend) {
			this.xid = xid;
			this.suspend = suspend;
		}
	}
	
	public final void setLocalXAResource(LocalXAResourceWrapper xaRsc) {
		if (logger.isLoggable(_5945_LEVEL)) logger.log(_5945_LEVEL, _5945, this);
		if (resource != null) {
			if (logger.isLoggable(_5946_LEVEL)) logger.logp(_5946_LEVEL, "TransactionImpl", "setLocalXAResource", _5946);
			throw new JeusRuntimeException(_5946);
		}
		
		resource = xaRsc;
		if (logger.isLoggable(_5947_LEVEL)) logger.log(_5947_LEVEL, _5947, new Object[] {xaRsc, coord});
		// The local resource is registered with a null XID and the local flag true;
		// enlistLocalXAResource also starts it with a null XID.
		coord.registerResource(new LocalResource(xaRsc, null, true, coord));
		if (logger.isLoggable(_5948_LEVEL)) logger.log(_5948_LEVEL, _5948, coord);
	}
	
	public final LocalXAResourceWrapper getLocalXAResource() {
		if (logger.isLoggable(_5949_LEVEL)) logger.log(_5949_LEVEL, _5949, new Object[] {resource, this});
		return resource;
	}
	
	public final void enlistLocalXAResource(LocalXAResourceWrapper resource) throws XAException {
		if (logger.isLoggable(_5952_LEVEL)) logger.log(_5952_LEVEL, _5952, new Object[] {resource, this});
		// Registration comes first, so a second local resource is rejected before start() is
		// called. If start() then fails, the wrapper stays registered.
		setLocalXAResource(resource);
		resource.start(null, XAResource.TMNOFLAGS);
	}
	
	public final String toString() {
		if (gtid == null) return "null transaction";
		return "Transaction" + gtid;
	}
	
	public final void flush() throws TMException {
		if (logger.isLoggable(_5954_LEVEL)) logger.logp(_5954_LEVEL, "TransactionImpl", "flush", _5954, coord);
		// No null check on coord here, unlike the other coordinator calls.
		coord.flush();
		if (logger.isLoggable(_5955_LEVEL)) logger.logp(_5955_LEVEL, "TransactionImpl", "flush", _5955, coord);
	}
	
	Map getLocalMap() {
		// Created lazily and without synchronization, on the first TransactionLocal access for
		// this transaction.
		if(transactionLocalMap == null) {
			transactionLocalMap = new HashMap();
		}
		
		return transactionLocalMap;
	}

	public HashMap getTxLocalMap() {
		return (HashMap) getLocalMap();
	}

    public byte[] getGlobalTransactionId() {
        if (gtid != null) {
            // An external XID, when present, gives the global id; otherwise the GTID's own byte
            // form is used. With no GTID the result is an empty array, never null.
            Xid xid = gtid.getExternalXid();
            if (xid != null) {
                return xid.getGlobalTransactionId();
            } else {
                return gtid.toBytes();
            }
        } else {
            // return empty byte array
            return new byte[0];
        }
    }

    public long getElapseSinceBegin() {
        if (coord != null) {
            return coord.getElapseSinceBegin();
        } else {
            throw new IllegalStateException("this transaction is not associated with a coordinator");
        }
    }

    public long getRemainingTimeout() {
        if (coord != null) {
            return coord.getRemainingTimeout();
        } else {
            throw new IllegalStateException("this transaction is not associated with a coordinator");
        }
    }

    public long getTimeout() {
        if (coord != null) {
            return coord.getTimeout();
        } else {
            throw new IllegalStateException("this transaction is not associated with a coordinator");
        }
    }

    /**
     * A transaction with no GTID is never reported as timed out.
     */
    public boolean isTimedOut() {
        if (gtid != null) {
            return gtid.isActiveTimedOut();
        } else {            
            return false;
        }
    }

}
