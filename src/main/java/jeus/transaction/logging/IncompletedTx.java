package jeus.transaction.logging;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.transaction.xa.Xid;

import jeus.transaction.GTID;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.TxStatus;
import jeus.transaction.XidImpl;
import jeus.transaction.info.IncompletedTransactionInfo;
import jeus.transaction.info.IncompletedTransactionInfoImpl;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.transaction.util.XidToString;

/**
 * Represents an incompleted transaction. It is used for recovery and console management purposes.
 * 
 */
public final class IncompletedTx implements Serializable {
	
	/**
	 * Equality is by ltid and time, but equals also matches a Long ltid or an external Xid.
	 * hashCode uses only the ltid, which keeps these consistent for Long.
	 */
	static final long serialVersionUID = 5174483528099738417L;

	/** LTID */
	private final long ltid;

	/** time for duplication */
	private final int time;

	/** external xid of root transaction */
	private Xid externalXid;
	
	/** global decision, -1 until one is set */
	private byte decision;
	
	private long createTime;

	private transient Object handback;

	
	/** xid's of child transactions */
	private final CopyOnWriteArrayList<XidInfo> childXids = new CopyOnWriteArrayList<XidInfo>();

	/** isRecovered of a root transaction which lives long enough to come across TM recovery */
	private boolean isRecovered;

	/** unique global transaction identifier */
	private final GTID gtid;

	private ResourceImpl otsResource;

	private int lastStatus;
	
	/** xid's of child transactions added at runtime */
	private transient CopyOnWriteArrayList<Xid> runtimeChildXids = new CopyOnWriteArrayList<Xid>();
	
	private final List<TMInfo> failedSubCoordinators;

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		runtimeChildXids = new CopyOnWriteArrayList<Xid>();
	}



	public IncompletedTx() {
		// Default decision is -1 and last status is 2. The two-argument constructor uses status 5
		// instead.
		this(0, 0, 0, null, null, null, null, false, (byte)-1, 2, null);
	}

	public IncompletedTx(final long ltid, final int time) {
		this(ltid, time, 0, null, null, null, null, false, (byte)-1, 5, null);
	}
	
	/**
	 * Construct this object with ltid and counter
	 *
	 * @param ltid            logical transaction id 
	 * @param time            logical transaction counter
	 * @param createTime      creation time
	 * @param gtid            global transaction id
	 * @param externalXid     external transaction id
	 * @param handbackObj     handback object
	 * @param resource        resource
	 * @param needRecovery    it shows whether it needs recovery when recover is started. it has no influence on recover flow
	 * @param decision        decision
	 * @param lastStatus      2PC status
	 * @param failedSubCoordinators sub coordinators that failed
	 */
	public IncompletedTx(final long ltid, final int time, final long createTime, GTID gtid, Xid externalXid, 
			            Object handbackObj, ResourceImpl resource, boolean needRecovery, final byte decision, 
			            int lastStatus, List<TMInfo> failedSubCoordinators) {
		this.ltid = ltid;
		this.time = time;
		this.createTime = createTime;
		if (gtid == null)
			gtid = new GTID(TMServer.getTMInfo(), ltid, externalXid, time);
		
		this.gtid = gtid;
		if (externalXid != null) {
			// Stores a copy wrapped in XidImpl, not the caller's object.
			this.externalXid = new XidImpl(externalXid);
		}
		this.handback = handbackObj;
		this.otsResource = resource;
		this.isRecovered = needRecovery;
		this.decision = decision;
		this.lastStatus = lastStatus;
		this.failedSubCoordinators = failedSubCoordinators;
	}

	/**
	 * Returns GTID corresponding to this IncompletedTx.
	 * 
	 * @return gtid
	 */
	public GTID getGTID() {
		return gtid;
	}

	/**
	 * Overrides equals method in Object class.
	 *
	 * @param obj object to compare with
	 * @return <tt>true</tt> if the specified object is equal to itself; otherwise, <tt>false</tt>
	 */
	@Override
	public final boolean equals(final Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof IncompletedTx) {
			IncompletedTx tx = (IncompletedTx) obj;
			return tx.ltid == ltid && tx.time == time;
		}
		if (obj instanceof Long) {
			return ltid == (Long) obj;
		}
		if (obj instanceof Xid) {
			// Matches only when gtid, branch qualifier and format id are all equal. It is false
			// when there is no external xid.
			return externalXid != null && isTheSameXid(externalXid, (Xid) obj);
		}
		return false;
	}

    private static boolean isTheSameXid(Xid externalXid, Xid xid) {
	    if (!isTheSameByteArray(externalXid.getGlobalTransactionId(), xid.getGlobalTransactionId()))
	    	return false;
	    else if (!isTheSameByteArray(externalXid.getBranchQualifier(), xid.getBranchQualifier()))
	    	return false;
	    else if (externalXid.getFormatId() != xid.getFormatId())
	    	return false;
	    else
	    	return true;
    }

    private static boolean isTheSameByteArray(byte[] gtid, byte[] targetGtid) {
		// Both arrays must be non-null. A null array throws NullPointerException.
		if (gtid.length != targetGtid.length)
			return false;
		for (int i = 0; i < targetGtid.length; i++) {
			if (gtid[i] != targetGtid[i])
				return false;
		}
	    return true;
    }

	/**
	 * Returns a hash code value for the object.
	 *
	 * @return a hash code value for this object
	 */
	@Override
	public final int hashCode() {
		// The cast truncates the long. Ltids that differ only in the high 32 bits collide, which
		// is allowed because equals still tells them apart.
		return (int) ltid;
	}

	/**
	 * Returns external Xid.
	 * 
	 * @return external xid or <tt>null</tt>
	 */
	public final Xid getExternalXid() {
		return externalXid;
	}

	/**
	 * Set global decision for understanding global transaction's status
	 * @param decision global decision
	 */
	public final void setGlobalDecision(final byte decision) {
		this.decision = decision;
	}
	
	/**
	 * returns global decision.
	 * 
	 * @return decision when setGlobalDecision() method is called or -1.
	 */
	public final byte getDecision() {
		return decision;
	}
	
	/**
	 * returns lastStatus
	 * @return lastStatus
	 */
	public int getLastStatus() {
		return lastStatus;
	}
	
	/**
	 * Returns a String representation of this transaction.
	 * 
	 * @return a String representation
	 */
	@Override
	public final String toString() {
		if (externalXid == null) {
			return String.valueOf(ltid) + ":" + time + ":" + createTime;
		} else {
			return String.valueOf(ltid) + ":" + XidToString.getXidString(externalXid) + ":" + time + ":" + createTime;
		}
	}

	public final long getLTID() {
		return ltid;
	}

	public final Object getHandback() {
		return handback;
	}
	
	public final boolean isSameLTID(GTID gtid) {
		return ltid == gtid.getLTID() && time == gtid.getTime();
	}
	
	/**
	 * The stored list holds XidInfo entries. removeChildXid relies on XidInfo equality to find the
	 * matching entry.
	 */
	public final void addChildXid(Xid xid, ReferenceInfo info) {
		childXids.add(new XidInfo(xid, info));
	}
	
	public final void removeChildXid(Xid xid, ReferenceInfo info) {
		childXids.remove(new XidInfo(xid, info));
	}
	
	public final int getTime() {
		return time;
	}

	/**
	 * Returns the live copy-on-write list. Iterating it while entries are added or removed is
	 * safe.
	 */
	public final List getChildXids() {
		return (List) childXids;
	}

	public final boolean isRecovered() {
		return isRecovered;
	}
	
	public void setHandback(Object handbackObj) {
		handback = handbackObj;
	}
	
	public ResourceImpl getResource() {
		return otsResource;
	}

	/**
	 * Returns incompletedTxInfo to be displayed in MBean console.
	 *
	 * @return incompletedTxInfo or null if there is no gtid.
	 */
	public IncompletedTransactionInfo getIncompletedTransactionInfo() {

		IncompletedTransactionInfoImpl incompletedTxInfo = null;

		GTID gtid = getGTID();

		if (gtid != null) {
			// The console xid uses the GTID bytes, an empty branch qualifier and a fixed format
			// id.
			incompletedTxInfo = new IncompletedTransactionInfoImpl(new XidImpl(gtid.toBytes(), new byte[0], 256077));

			TMInfo tminfo = gtid.getTMInfo();
			if (tminfo != null)
				incompletedTxInfo.setCoordinator(tminfo.getIPString() + ":" + tminfo.getPort());

			Xid externalXid = gtid.getExternalXid();
			if (externalXid != null)
				incompletedTxInfo.setExternalXid(new XidImpl(externalXid));

			// -1 marks that no timeout or elapsed time applies to an incompleted transaction.
			incompletedTxInfo.setTimeout(-1);
			incompletedTxInfo.setElapseSinceBegin(-1);

			incompletedTxInfo.setStatus(TxStatus.getState(getLastStatus()));

			List childXidInfos = getChildXids();
			Vector<Xid> childXids = new Vector<Xid>();

			Iterator iter = childXidInfos.iterator();
			// Only XidInfo entries with a non-null xid are copied. Runtime child xids are added
			// afterwards as they are, without copying.
			while (iter.hasNext()) {
				Object xidInfo = iter.next();
				if (xidInfo instanceof XidInfo) {
					XidInfo info = (XidInfo) xidInfo;
					Xid xid = info.getXid();

					if (xid != null)
						childXids.add(new XidImpl(xid));
				}
			}
			childXids.addAll(runtimeChildXids);
			// An empty list leaves childXids null in the info object.
			if (! childXids.isEmpty())
				incompletedTxInfo.setChildXids((Xid [])childXids.toArray(new Xid[childXids.size()]));

			incompletedTxInfo.setDecision(TxStatus.getState(getDecision()));
			return incompletedTxInfo;
		}
		return null;
	}
	
	public void addRuntimeChildXid(Xid xid) {
		if (xid != null)
			runtimeChildXids.add(xid);
    }
	
	public void removeRuntimeChildXid(Xid xid) {
		if (xid != null)
			runtimeChildXids.remove(xid);
	}
	
	public boolean isChildsEmpty() {
		// True only when both the logged and the runtime child lists are empty.
		return childXids.isEmpty() && runtimeChildXids.isEmpty();
	}
	
	public boolean hasFailedSubCoordinators() {
		return failedSubCoordinators != null && ! failedSubCoordinators.isEmpty();
	}
	
	public boolean removeFailedSubCoordinator(TMInfo tmInfo) {
		// Returns false when the list or tmInfo is null, rather than throwing.
		return failedSubCoordinators != null && tmInfo != null ? failedSubCoordinators.remove(tmInfo) : false;
	}
}
