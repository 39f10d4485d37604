package jeus.transaction;

import java.io.Serializable;
import java.util.Arrays;

import javax.transaction.xa.Xid;

import jeus.transaction.util.XidToString;

/**
 * Value implementation of {@link Xid}: a format id, a global transaction id and a branch
 * qualifier. Xids made by this transaction manager carry the format id {@link #JEUS_FORMAT_ID}.
 */
public class XidImpl implements Xid, Serializable {
	/**
	 * Format id of the xids this transaction manager makes; recovery treats it as "ours".
	 */
	public static final int JEUS_FORMAT_ID = 9736;

	private int formatId;
	private byte[] gtid;
	private byte[] bq;
	/**
	 * A value of 0 means not yet computed, so a hash that really is 0 is recomputed on every call.
	 * The field is transient, so it is recomputed after deserialization.
	 */
	private transient int hash;

	/**
	 * Lets subclasses fill the fields through setXid.
	 */
	protected XidImpl() {
	}

	public XidImpl(Xid xid) {
		this(xid.getGlobalTransactionId(), xid.getBranchQualifier(), xid.getFormatId());
	}

	public XidImpl(byte[] gtid, byte[] bq) {
		this(gtid, bq, JEUS_FORMAT_ID);
	}

	public XidImpl(byte[] gtid, byte[] bq, int formatId) {
		setXid(gtid, bq, formatId);
	}

	/**
	 * The first gtidLength bytes of xid are the global transaction id, the rest is the branch
	 * qualifier.
	 */
	public XidImpl(byte[] xid, int gtidLength, int formatId) {
		// For example, 10 bytes with gtidLength 4 give a 4-byte gtid and a 6-byte qualifier. A
		// gtidLength longer than the array gives an empty qualifier, and a negative one throws.
		int n = Math.min(gtidLength, xid.length);
		setXid(Arrays.copyOfRange(xid, 0, n), Arrays.copyOfRange(xid, n, xid.length), formatId);
	}

	protected void setXid(byte[] gtid, byte[] bq, int formatId) {
		// Copying on the way in, and in the getters, keeps the arrays unchanged, so the cached
		// hash stays valid. A null array becomes an empty one.
		this.gtid = gtid == null ? new byte[0] : gtid.clone();
		this.bq = bq == null ? new byte[0] : bq.clone();
		this.formatId = formatId;
		this.hash = 0;
	}

	public int getFormatId() {
		return formatId;
	}

	public byte[] getGlobalTransactionId() {
		return gtid.clone();
	}

	public byte[] getBranchQualifier() {
		return bq.clone();
	}

	public int hashCode() {
		if (hash == 0)
			hash = (31 * formatId + Arrays.hashCode(gtid)) * 31 + Arrays.hashCode(bq);
		return hash;
	}

	/**
	 * Equal to any {@link Xid} with the same format id, global transaction id and branch
	 * qualifier.
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof Xid))
			return false;
		Xid other = (Xid) obj;
		// Another XidImpl is compared on its fields directly, which avoids the copies the getters
		// make.
		if (other instanceof XidImpl) {
			XidImpl o = (XidImpl) other;
			return formatId == o.formatId && Arrays.equals(gtid, o.gtid) && Arrays.equals(bq, o.bq);
		}
		return formatId == other.getFormatId() && Arrays.equals(gtid, other.getGlobalTransactionId())
				&& Arrays.equals(bq, other.getBranchQualifier());
	}

	public String toString() {
		return XidToString.getXidString(this);
	}
}
