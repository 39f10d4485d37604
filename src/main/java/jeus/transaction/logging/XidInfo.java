/*
 * Pairs a branch xid with its resource reference as a serializable value. Two XidInfo objects are
 * equal when both fields are equal or both are null, and hashCode combines the same fields, so
 * XidInfo objects can serve as keys in hash maps and sets.
 */
package jeus.transaction.logging;

import java.io.Serializable;

import javax.transaction.xa.Xid;

/**
 * A branch xid of a transaction together with the XA resource it was prepared on.
 */
public class XidInfo implements Serializable {
	private final Xid xid;
	private final ReferenceInfo referenceInfo;

	public XidInfo(Xid xid, ReferenceInfo referenceInfo) {
		this.xid = xid;
		this.referenceInfo = referenceInfo;
	}

	public Xid getXid() {
		return xid;
	}

	public ReferenceInfo getReferenceInfo() {
		return referenceInfo;
	}

	/**
	 * Example: an xid hash of 2 and a reference hash of 5 give 2*31+5 = 67. A null field counts as
	 * 0.
	 */
	public int hashCode() {
		return (xid == null ? 0 : xid.hashCode()) * 31 + (referenceInfo == null ? 0 : referenceInfo.hashCode());
	}

	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof XidInfo))
			return false;
		XidInfo other = (XidInfo) obj;
		return (xid == null ? other.xid == null : xid.equals(other.xid))
				&& (referenceInfo == null ? other.referenceInfo == null : referenceInfo.equals(other.referenceInfo));
	}
}
