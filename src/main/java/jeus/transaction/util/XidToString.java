/*
 * Converts Xids to and from a dotted hex string made of the format id, the global transaction id
 * and, optionally, the branch qualifier; XidHashTable uses this string as its key. getXidHexString
 * builds the string. getXidFromXidHexString parses a three-part string back into an XidImpl and
 * returns null when a part is missing, the format id isn't hex, or Utility.getBytes returns null.
 * The class also wraps Xid arrays as XidImpl and renders XAException error codes as readable text.
 */
package jeus.transaction.util;

import java.util.StringTokenizer;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import jeus.transaction.XidImpl;
import jeus.util.logging.Utility;

/**
 * XidToString class makes a string representation of xid.
 * 
 */
public class XidToString {
	private static final int TMAX_SINGLE_GTID_LENGTH = 4;
	/**
	 * Serves as the pad digit that makes the format id hex even-length, and as the result for a
	 * hex string that is all zeros.
	 */
	private static final String ZERO = "0";
	
	/**
	 * get xid hex string without the branch qualifier (formatID.GlobalTID)
	 */
	public static String getGtidStringFromXid(Xid xid) {
		return getXidHexString(xid, false);
	}

	/**
	 * convert Xid to String name of the form: (formatID.GlobalTID.BQual)
	 */
	public static String getXidString(Xid xid) {
		return getXidHexString(xid);
	}

	/**
	 * get xid hex string including the branch qualifier
	 * 
	 */
	public static String getXidHexString(Xid xid) {
		return getXidHexString(xid, true);
	}

	/**
	 * get xid hex string, optionally including the branch qualifier
	 * 
	 */
	public static String getXidHexString(Xid xid, boolean includeBQ) {
		// A null Xid yields an empty string rather than throwing.
		if (xid == null) {
			return "";
		} else {
			String temp = null;
			
			// Format Id
			int formatId = xid.getFormatId();
			// Upper-case hex of the format id, with one leading zero when the length is odd: 500
			// gives 1F4, then 01F4; -1 gives FFFFFFFF, which stays unchanged.
			String formatIdString = Integer.toHexString(formatId)
					.toUpperCase();
			if (formatIdString.length() % 2 != 0) {
				formatIdString = ZERO + formatIdString;
			}
			
			// Global Id
			byte[] gtid = xid.getGlobalTransactionId();
			// A null or empty global id is written as 00, so every part is present and the dotted
			// layout stays fixed.
			String gtidString = "00";
			if (gtid != null) {
				temp = Utility.getDump(gtid, 0, gtid.length, "", "", true);
				if (temp.length() > 0) {
					gtidString = temp;
				}
			}

			StringBuffer xidBuf = new StringBuffer(128);
			if (includeBQ) {
				String bqString = "00";

				byte[] bq = xid.getBranchQualifier();
				if (bq != null) {
					temp = Utility.getDump(bq, 0, bq.length, "", "", true);
					if (temp.length() > 0) {
						bqString = temp;
					}
				}

				// Joins three dot-separated parts, e.g. 01F4.<gtid>.<bq>; without the branch
				// qualifier only the first two are joined, so all branches of one global
				// transaction give the same string.
				xidBuf.append(formatIdString).append('.').append(gtidString)
						.append('.').append(bqString);
			} else {
				xidBuf.append(formatIdString).append('.').append(gtidString);
			}
			return xidBuf.toString();
		}
	}

	/** 
	 * Convert xid hex string to xid object.
	 */
	public static Xid getXidFromXidHexString(String xidHex) {
		if (xidHex == null) {
			return null;
		}

		// StringTokenizer skips empty tokens, so a doubled dot does not create an empty part, and
		// any tokens after the third are ignored.
		StringTokenizer tokenizer = new StringTokenizer(xidHex, ".");
		if (tokenizer.hasMoreTokens()) {
			int formatId;
			try {
				// Parses in radix 16; hex above 7FFFFFFF is out of int range, throws, and makes
				// the result null.
				formatId = Integer.parseInt(tokenizer.nextToken(), 16);
			} catch (NumberFormatException e) {
				return null;
			}

			if (tokenizer.hasMoreTokens()) {
				// A null from Utility.getBytes is taken to mean the part could not be parsed.
				byte[] gtid = Utility.getBytes(tokenizer.nextToken());
				if (gtid == null) {
					return null;
				}

				if (tokenizer.hasMoreTokens()) {
					byte[] bq = Utility.getBytes(tokenizer.nextToken());
					if (bq == null) {
						return null;
					}
					// XidImpl takes the global id, the branch qualifier, then the format id, which
					// is the reverse of the string's order where the format id leads.
					return new XidImpl(gtid, bq, formatId);
				} else {
					// A two-part string, such as one from getGtidStringFromXid, has no branch
					// qualifier and gives null.
					return null;
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Builds a Tmax-style xid string of the form gtid1-gtid2-bqual:formatId.
	 */
	@SuppressWarnings("unused")
	private static String getTmaxXidString(Xid xid) {
		String gtidString = removeFrontPaddingFromHex(Utility.getDumpWoSpace(
				xid.getGlobalTransactionId(), 0, TMAX_SINGLE_GTID_LENGTH));
		String gtid2String = removeFrontPaddingFromHex(Utility.getDumpWoSpace(
				xid.getGlobalTransactionId(), TMAX_SINGLE_GTID_LENGTH,
				TMAX_SINGLE_GTID_LENGTH));
		String bqString = removeFrontPaddingFromHex(Utility
				.getDumpWoSpace(xid.getBranchQualifier()));
		int formatId = xid.getFormatId();

		StringBuffer xidBuf = new StringBuffer();
		xidBuf.append(gtidString);
		xidBuf.append('-');
		xidBuf.append(gtid2String);
		xidBuf.append('-');
		xidBuf.append(bqString);
		xidBuf.append(':');
		xidBuf.append(formatId);

		return xidBuf.toString();
	}

	/**
	 * Strips leading zeros from a hex string.
	 */
	public static String removeFrontPaddingFromHex(String string) {
		// Counts the leading '0' characters: 000A3 gives 3 and returns A3, while 000 or an empty
		// string consumes everything and returns 0.
		int fIndex = 0;
		while (fIndex < string.length() && string.charAt(fIndex) == '0') {
			fIndex++;
		}

		if (fIndex == string.length()) {
			return ZERO; // at least, return zero
		}
			
		if (fIndex > 0) {
			return string.substring(fIndex);
		} 
		return string;
	}

	/**
	 * Converts xids list to XidImpl list.
	 */
	public static Xid[] convertXids(Xid[] xids) {
		// The array's runtime type is XidImpl[], and each slot gets a fresh XidImpl built from the
		// matching input, so the result has the same length; an empty input gives an empty array.
		Xid[] xidImpls = new XidImpl[xids.length];
		for (int i = 0; i < xids.length; i++) {
			Xid xid = xids[i];
			xidImpls[i] = new XidImpl(xid);
		}
		return xidImpls;
	}
	
	/**
	 * Returns the literal of XAException error code.
	 */
	public static String getXAErrorCode(int i) {
		// Each listed XAException constant maps to a message with the number, the constant name
		// and its meaning, e.g. XA_RDONLY (3) gives "error code : 3, XA_RDONLY, ...".
		switch (i) {

		case XAException.XA_RBROLLBACK:
			return "error code : " + i
					+ ", XA_RBROLLBACK, Indicates that the rollback was caused by an unspecified reason.";
		case XAException.XA_RBCOMMFAIL:
			return "error code : " + i
					+ ", XA_RBCOMMFAIL, Indicates that the rollback was caused by a communication failure.";
		case XAException.XA_RBDEADLOCK:
			return "error code : " + i + ", XA_RBDEADLOCK, A deadlock was detected.";
		case XAException.XA_RBINTEGRITY:
			return "error code : " + i
					+ ", XA_RBINTEGRITY, A condition that violates the integrity of the resource was detected.";
		case XAException.XA_RBOTHER:
			return "error code : " + i
					+ ", XA_RBOTHER, The resource manager rolled back the transaction branch for a reason not on this list.";
		case XAException.XA_RBPROTO:
			return "error code : " + i
					+ ", XA_RBPROTO, A protocol error occurred in the resource manager.";
		case XAException.XA_RBTIMEOUT:
			return "error code : " + i
					+ ", XA_RBTIMEOUT, A transaction branch took too long.";
		// XA_RBTRANSIENT and XA_RBEND share the same value
		case XAException.XA_RBTRANSIENT:
			// One case covers both names, because two case labels with equal values would not
			// compile.
			return "error code : " + i
					+ ", XA_RBTRANSIENT, May retry the transaction branch. or XA_RBEND, The inclusive upper bound of the rollback error code.";

		case XAException.XAER_ASYNC:
			return "error code : " + i
					+ ", XAER_ASYNC, There is an asynchronous operation already outstanding.";
		case XAException.XAER_RMERR:
			return "error code : " + i
					+ ", XAER_RMERR, A resource manager error has occurred in the transaction branch.";
		case XAException.XAER_NOTA:
			return "error code : " + i + ", XAER_NOTA, The XID is not valid.";
		case XAException.XAER_INVAL:
			return "error code : " + i + ", XAER_INVAL, Invalid arguments were given.";
		case XAException.XAER_PROTO:
			return "error code : " + i
					+ ", XAER_PROTO, Routine was invoked in an improper context.";
		case XAException.XAER_RMFAIL:
			return "error code : " + i
					+ ", XAER_RMFAIL, Resource manager is unavailable.";
		case XAException.XAER_DUPID:
			return "error code : " + i + ", XAER_DUPID, The XID already exists.";
		case XAException.XAER_OUTSIDE:
			return "error code : " + i
					+ ", XAER_OUTSIDE, The resource manager is doing work outside a global transaction.";

		case XAException.XA_RDONLY:
			return "error code : " + i
					+ ", XA_RDONLY, The transaction branch was read-only and has been committed.";
		case XAException.XA_RETRY:
			return "error code : " + i
					+ ", XA_RETRY, Routine returned with no effect and may be reissued.";
		case XAException.XA_HEURMIX:
			return "error code : " + i
					+ ", XA_HEURMIX, The transaction branch has been heuristically committed and rolled back.";
		case XAException.XA_HEURRB:
			return "error code : " + i
					+ ", XA_HEURRB, The transaction branch has been heuristically rolled back.";
		case XAException.XA_HEURCOM:
			return "error code : " + i
					+ ", XA_HEURCOM, The transaction branch has been heuristically committed.";
		case XAException.XA_HEURHAZ:
			return "error code : " + i
					+ ", XA_HEURHAZ, The transaction branch may have been heuristically completed.";
		case XAException.XA_NOMIGRATE:
			return "error code : " + i
					+ ", XA_NOMIGRATE, Resumption must occur where the suspension occurred.";

		}
		// Any code without a case falls through to this generic message, which still shows the
		// number.
		return "error code : " + i + ", Unknown XAException error code";
	}
}
