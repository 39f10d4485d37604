package jeus.transaction.ots;

import java.util.Arrays;

import jeus.util.logging.Utility;

import org.omg.CosTransactions.otid_t;

/**
 * Value wrapper of an OTS transaction id ({@link otid_t}), equal to another GlobalTID or an
 * otid_t with the same format id, branch qualifier length and tid bytes.
 */
public final class GlobalTID {
	private final otid_t tid;
	private final int hash;

	public GlobalTID(otid_t tid) {
		this.tid = tid;
		// The hash is computed once from the three fields equals compares. The tid bytes must not
		// change afterwards, or lookups by hash miss.
		this.hash = (tid.formatID * 31 + tid.bqual_length) * 31 + Arrays.hashCode(tid.tid);
	}

	public otid_t getRealTID() {
		return tid;
	}

	public boolean equals(Object obj) {
		otid_t other;
		if (obj instanceof GlobalTID)
			other = ((GlobalTID) obj).tid;
		else if (obj instanceof otid_t)
			other = (otid_t) obj;
		else
			return false;
		// bqual_length counts too, so equal tid bytes with a different branch qualifier length are
		// not equal.
		return tid.formatID == other.formatID && tid.bqual_length == other.bqual_length && Arrays.equals(tid.tid, other.tid);
	}

	public int hashCode() {
		return hash;
	}

	public String toString() {
		// The format id is in hex and the length in decimal. For example, format id 255 with
		// length 4 starts as "ff.4.".
		return Integer.toHexString(tid.formatID) + "." + tid.bqual_length + "." + Utility.getDump(tid.tid);
	}
}
