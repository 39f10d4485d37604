/*
 * Adapts a CORBA CosTransactions Resource to the JTA XAResource interface, so a JTA transaction
 * manager can drive a CORBA participant. prepare, commit, rollback and forget forward to the
 * wrapped resource. Each of them turns any CORBA exception into an XAException whose errorCode
 * follows the XA contract, and logs the failure with the xid and the resource. prepare also maps
 * the CORBA Vote onto XA return values. Branch association, recovery and timeouts are not
 * delegated. isSameRM compares the underlying CORBA references.
 */
package jeus.transaction.ots.jta;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicRollback;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Vote;

/**
 * JTAResource wraps CORBA Xa Resource and provides JTA style XAResource.
 * 
*/

public class JTAResource implements XAResource {
	private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction.ots");
	/**
	 * The CORBA resource that every two-phase call is forwarded to; getRealResource exposes this
	 * reference and isSameRM compares it.
	 */
	private Resource resource;
	
	public JTAResource(Resource resource) {
		this.resource = resource;
	}
	
	/**
	 * Asks the wrapped resource to vote and maps the CORBA Vote onto the XA contract: a rollback
	 * vote is reported by throwing XA_RBROLLBACK rather than by returning a value. The xid is used
	 * only in the log message.
	 */
	public int prepare(Xid xid) throws XAException {
		Vote v = null;
		
		try {
            v = resource.prepare();
        } catch (Throwable ex) {
        			 
			// translate CORBA exception to JTA XAException
			XAException xaEx = new XAException(ex.getMessage());
			if (ex instanceof HeuristicHazard) {
				xaEx.errorCode = XAException.XA_HEURHAZ;
			} else if (ex instanceof HeuristicMixed) {
				xaEx.errorCode = XAException.XA_HEURMIX;
			} else if (ex instanceof COMM_FAILURE || ex instanceof TRANSIENT) {
				// A communication failure or a transient error maps to XAER_RMFAIL, which tells
				// the caller the resource manager is unavailable; every other failure falls
				// through to XAER_RMERR.
				xaEx.errorCode = XAException.XAER_RMFAIL;
			} else {
				xaEx.errorCode = XAException.XAER_RMERR;
			}
			if (logger.isLoggable(JeusMessage_OTS0._1320_LEVEL)) {
				logger.logp(JeusMessage_OTS0._1320_LEVEL, "JTAResource", "prepare", JeusMessage_OTS0._1320, new String[] { xid.toString(), resource.toString() }, ex);
			}
			throw xaEx;
		}
        
		// The switch works on the Vote's integer value; for example a read-only vote has value 2
		// and returns XA_RDONLY, so this branch takes no part in the second phase.
		switch (v.value()) {
		case 0: // Commit
			return XAResource.XA_OK;
		case 1: // Rollback
			throw new XAException(XAException.XA_RBROLLBACK);
		case 2: // ReadOnly
			return XAResource.XA_RDONLY;
		default:
			// Any value outside 0 to 2 is treated as a protocol error and thrown with XA_RBPROTO.
			XAException xaEx = new XAException(v.value() + "is unknown");
			xaEx.errorCode = XAException.XA_RBPROTO;
			throw xaEx;
		}
	}
	
	/**
	 * onePhase selects commit_one_phase, which commits without a prior prepare; the plain commit
	 * expects a prepared resource, and a NotPrepared from it becomes XAER_PROTO.
	 */
	public void commit(Xid xid, boolean onePhase) throws XAException {
		try {
			if (onePhase)
				resource.commit_one_phase();
			else
				resource.commit();
        } catch (Throwable ex) {			 
			// translate CORBA exception to JTA XAException
			XAException xaEx = new XAException(ex.getMessage());
			if (ex instanceof HeuristicHazard) {
				xaEx.errorCode = XAException.XA_HEURHAZ;
			} else if (ex instanceof HeuristicMixed) {
				xaEx.errorCode = XAException.XA_HEURMIX;
			} else if (ex instanceof HeuristicCommit) {
				xaEx.errorCode = XAException.XA_HEURCOM;
			} else if (ex instanceof HeuristicRollback) {
				xaEx.errorCode = XAException.XA_HEURRB;
			} else if (ex instanceof NotPrepared) {
				xaEx.errorCode = XAException.XAER_PROTO;
			} else if (ex instanceof INV_OBJREF || ex instanceof OBJECT_NOT_EXIST) {
				// A reference that no longer resolves is logged and treated as success, so commit
				// returns normally instead of throwing.
				if (logger.isLoggable(JeusMessage_OTS0._1324_LEVEL)) {
					logger.logp(JeusMessage_OTS0._1324_LEVEL, "JTAResource", "commit", JeusMessage_OTS0._1324, new String[] { xid.toString(), resource.toString() }, ex);
				}
				return;
			} else {
				xaEx.errorCode = XAException.XAER_RMERR;
			}

			if (logger.isLoggable(JeusMessage_OTS0._1321_LEVEL)) {
				logger.logp(JeusMessage_OTS0._1321_LEVEL, "JTAResource", "commit", JeusMessage_OTS0._1321, new String[] { xid.toString(), resource.toString() }, ex);
			}
			throw xaEx;
		}
	}
	
	/**
	 * Heuristic outcomes from the resource map to the matching XA_HEUR codes. As in commit, a
	 * vanished object reference is logged and the method returns without error.
	 */
	public void rollback(Xid xid) throws XAException {
		try {
			resource.rollback();
        } catch (Throwable ex) {
			// translate CORBA exception to JTA XAException
			XAException xaEx = new XAException(ex.getMessage());
			if (ex instanceof TRANSACTION_ROLLEDBACK) {
				// no error code is set
			} else if (ex instanceof HeuristicCommit) {
				xaEx.errorCode = XAException.XA_HEURCOM;
			} else if (ex instanceof HeuristicRollback) {
				xaEx.errorCode = XAException.XA_HEURRB;
			} else if (ex instanceof HeuristicHazard) {
				xaEx.errorCode = XAException.XA_HEURHAZ;
			} else if (ex instanceof HeuristicMixed) {
				xaEx.errorCode = XAException.XA_HEURMIX;
			} else if (ex instanceof INV_OBJREF || ex instanceof OBJECT_NOT_EXIST) {
				if (logger.isLoggable(JeusMessage_OTS0._1325_LEVEL)) {
					logger.logp(JeusMessage_OTS0._1325_LEVEL, "JTAResource", "rollback", JeusMessage_OTS0._1325, new String[] { xid.toString(), resource.toString() }, ex);
				}
				return;
			} else {
				xaEx.errorCode = XAException.XAER_RMERR;
			}

			if (logger.isLoggable(JeusMessage_OTS0._1322_LEVEL)) {
				logger.logp(JeusMessage_OTS0._1322_LEVEL, "JTAResource", "rollback", JeusMessage_OTS0._1322, new String[] { xid.toString(), resource.toString() }, ex);
			}
			throw xaEx;
		}
	}
	
	/**
	 * Branch association is not tracked here, so start and end accept any xid and flags and do
	 * nothing.
	 */
	public void start(Xid xid, int flags) throws XAException {
	}
	
	public void end(Xid xid, int flags) throws XAException {
	}
	
	/**
	 * Recovery is not passed to the wrapped resource; the empty array reports no in-doubt branches
	 * for every flag value.
	 */
	public Xid[] recover(int flags) throws XAException {
		return new Xid[0];
	}
	
	/**
	 * Unlike commit and rollback, a reference that no longer resolves is logged here and the
	 * XAException is still thrown.
	 */
	public void forget(Xid xid) throws XAException {
		try {
			resource.forget();
        } catch (Throwable ex) {
			// translate CORBA exception to JTA XAException
			XAException xaEx = new XAException(ex.getMessage());
			if (ex instanceof INV_OBJREF || ex instanceof OBJECT_NOT_EXIST) {
				if (logger.isLoggable(JeusMessage_OTS0._1326_LEVEL)) {
					logger.logp(JeusMessage_OTS0._1326_LEVEL, "JTAResource", "forget", JeusMessage_OTS0._1326, new String[] { xid.toString(), resource.toString() }, ex);
				}
			} else if (ex instanceof COMM_FAILURE || ex instanceof TRANSIENT) {
				xaEx.errorCode = XAException.XAER_RMFAIL;
			} else {
				xaEx.errorCode = XAException.XAER_RMERR;
			}
            if (logger.isLoggable(JeusMessage_OTS0._1323_LEVEL)) {
                logger.logp(JeusMessage_OTS0._1323_LEVEL, "JTAResource",
                            "forget", JeusMessage_OTS0._1323, new String[] { xid.toString(), resource.toString() }, ex);
            }
			throw xaEx;
		}
	}
	
	/**
	 * The getter always reports 0, and setTransactionTimeout returns false, which tells the caller
	 * the value was not applied.
	 */
	public int getTransactionTimeout() throws XAException {
		return 0;
	}
	
	public boolean setTransactionTimeout(int sec) throws XAException {
	    return false;
	}
	
	/**
	 * Two wrappers count as one resource manager only when their CORBA references are equivalent
	 * by _is_equivalent; any other XAResource, including null, yields false.
	 */
	public boolean isSameRM(XAResource other) throws XAException {
	    boolean ret = false; 
		if(other instanceof JTAResource) {
		    JTAResource otherResource = (JTAResource) other; 
			org.omg.CORBA.Object otherReal = otherResource.getRealResource(); 
			ret = resource._is_equivalent(otherReal);
		}
		
		return ret; 
	}
	
	public org.omg.CORBA.Object getRealResource() {
	    return resource;
	}
	
}
