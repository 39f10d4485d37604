package jeus.transaction;

import java.io.IOException;
import java.util.logging.Level;

import javax.transaction.xa.Xid;

import jeus.transaction.logging.IncompletedTx;
import jeus.transaction.util.XidToString;
import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM2;

/**
 * represents Global Transaction Identifier. User's one transaction can be
 * included in multiple servers' context, all of which are represented as the
 * same Global Transaction Identifier. Namely, a GTID includes server and local
 * transaction information relating to its servers.
 */
public class GTID implements java.io.Serializable {
	// default serial version UID
	static final long serialVersionUID = -5666009527101199151L;

	/**
	 * logger
	 */
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.transaction");

	/**
	 * TMInfo
	 * 
	 * @serial
	 */
	private TMInfo tmInfo;

	/**
	 * Local Transaction ID
	 */
	protected long ltid;

	/**
	 * GTID
	 */
	private byte[] id;

	/**
	 * hashcode
	 */
	private int hashCode = -1;

	/**
	 * toString()
	 */
	private String str;

	private volatile boolean local;

	/**
	 * This flag is transient, so a deserialized GTID always starts as not timed out.
	 */
	private transient volatile boolean activeTimedOut;

	/**
	 * True when this gtid is expired.
	 */
	protected volatile boolean invalid;

	/**
	 * This field is transient; writeObject and readObject carry it by hand.
	 */
	protected transient Xid externalXid;

	/**
	 * The ltid takes 8 bytes after the variable-length TMInfo bytes.
	 */
	private static final int SIZE_GTID_EXCEPT_TMINFO = 8;

	private static final byte DUMMY_BYTE = 0;

	/**
	 * converted and maintained by xid format
	 */
	private transient XidImpl xidFormat;

	/**
	 * 24
	 */
	public static final int MAX_GTID_SIZE = 24;

	/**
	 * Generates GTID.
	 * 
	 * @param xid
	 *            external Xid
	 */
	public GTID(Xid xid) {
		if (logger.isLoggable(JeusMessage_TM2._4301_LEVEL))
			logger.logp(JeusMessage_TM2._4301_LEVEL, "GTID", "<init>",
					JeusMessage_TM2._4301);
		this.externalXid = xid;
	}

	/**
	 * constructor to make GTID. For internal use.
	 * 
	 * @param tmServer
	 *            TMInfo of this GTID
	 * @param ltid
	 *            ltid to set
	 */
	public GTID(TMInfo tmServer, long ltid) {
		this(tmServer, ltid, null);
	}

	/**
	 * constructor to make GTID. For internal use.
	 * 
	 * @param tmServer
	 *            TMInfo of this GTID
	 * @param ltid
	 *            ltid
	 * @param xid
	 *            external xid
	 */
	public GTID(TMInfo tmServer, long ltid, Xid xid) {
		this.tmInfo = tmServer;
		this.ltid = ltid;
		this.externalXid = xid;
		if (logger.isLoggable(JeusMessage_TM2._4303_LEVEL))
			logger.logp(JeusMessage_TM2._4303_LEVEL, "GTID", "<init>",
					JeusMessage_TM2._4303, this);
	}

	/**
	 * constructor to make GTID. For Recovery.
	 * 
	 * @param tmServer
	 *            TMInfo of this GTID
	 * @param ltid
	 *            ltid
	 * @param xid
	 *            external xid
	 * @param serverStartTime
	 *            serverStartTime stored in transaction log
	 */
	public GTID(TMInfo tmServer, long ltid, Xid xid, int serverStartTime) {
		// A fresh TMInfo carries the start time stored in the log; address, port and virtual port
		// come from tmServer.
		this.tmInfo = new TMInfo(tmServer.getIPAddress(), tmServer.getPort(),
				serverStartTime, tmServer.getVirtualPort());
		this.ltid = ltid;
		this.externalXid = xid;
		if (logger.isLoggable(JeusMessage_TM2._4303_LEVEL))
			logger.logp(JeusMessage_TM2._4303_LEVEL, "GTID", "<init>",
					JeusMessage_TM2._4303, this);
	}

	/**
	 * constructor
	 */
	public GTID(byte[] id) {
		this(id, 0);
	}

	/**
	 * Generate and initialize the instance using transaction id.
	 * 
	 * @param id
	 *            transaction GTID
	 * @param offset
	 *            offset of the GTID
	 */
	public GTID(byte[] id, int offset) {
		setGTID(id, offset);
		if (logger.isLoggable(JeusMessage_TM2._4304_LEVEL))
			logger.logp(JeusMessage_TM2._4304_LEVEL, "GTID", "<init>",
					JeusMessage_TM2._4304, this);
	}

	/**
	 * Sets GTID with <code>id</code>
	 * 
	 * @param id
	 *            new GTID
	 */
	public void setGTID(byte[] id) {
		setGTID(id, 0);
	}

	/**
	 * Sets GTID with <code>id</code>
	 * 
	 * @param id
	 *            new GTID
	 * @param offset
	 *            offset of the GTID
	 */
	protected void setGTID(byte[] id, int offset) {
		// Layout: TMInfo bytes, then an 8-byte ltid; a 10-byte TMInfo gives an 18-byte GTID.
		this.tmInfo = new TMInfo(id, offset);
		int tmInfoLength = this.tmInfo.getByteLength();

		this.ltid = ByteUtil.convertToLong(id, tmInfoLength + offset);
		int gtidByteLength = tmInfoLength + SIZE_GTID_EXCEPT_TMINFO;

		// The caller's array is kept uncopied only when it is exactly this GTID. Otherwise the
		// GTID is copied so id always starts at index 0.
		if (offset == 0 && id.length == gtidByteLength) {
			this.id = id;
		} else {
			byte[] tid = new byte[gtidByteLength];
			System.arraycopy(id, offset, tid, 0, gtidByteLength);
			this.id = tid;
		}

		// this.id always holds the GTID from index 0
		if (logger.isLoggable(JeusMessage_TM2._4305_LEVEL))
			logger.logp(JeusMessage_TM2._4305_LEVEL, "GTID", "setGTID",
					JeusMessage_TM2._4305,
					Utility.getDump(this.id, 0, gtidByteLength));
		// Clears the cached string so toString rebuilds it from the new id.
		str = null;
	}

	/**
	 * Returns TMInfo of this GTID.
	 * 
	 * @return TMInfo of this GTID
	 */
	public TMInfo getTMInfo() {
		if (logger.isLoggable(JeusMessage_TM2._4306_LEVEL))
			logger.logp(JeusMessage_TM2._4306_LEVEL, "GTID", "getTMInfo",
					JeusMessage_TM2._4306, tmInfo);
		return tmInfo;
	}

	/**
	 * mark this GTID is local
	 */
	public final void setLocal() {
		if (logger.isLoggable(JeusMessage_TM2._4308_LEVEL))
			logger.logp(JeusMessage_TM2._4308_LEVEL, "GTID", "setLocal",
					JeusMessage_TM2._4308, this);
		local = true;
	}

	/**
	 * return if it is a local transaction.
	 * 
	 * @return if it is a local transaction.
	 */
	public final boolean isLocal() {
		return local;
	}

	/**
	 * Returns IP address of this GTID.
	 * 
	 * @return IP address of this GTID
	 */
	public final byte[] getIPAddress() {
		return this.tmInfo.getIPAddress();
	}

	/**
	 * Returns port of this GTID.
	 * 
	 * @return port of this GTID
	 */
	public final int getPort() {
		return this.tmInfo.getPort();
	}

	/**
	 * Return the Local Transaction ID
	 * 
	 * @return the Local Transaction ID
	 */
	public long getLTID() {
		return this.ltid;
	}

	/**
	 * set the external Xid
	 * 
	 * @param xid
	 *            xid
	 */
	public final void setExternalXid(Xid xid) {
		externalXid = xid;
		// The coordinator registered for this GTID receives the same Xid. str is reset because
		// toString shows the Xid.
		ThreadContexts.getCoordinator(this).setExternalXid(xid);
		this.str = null;
	}

	/**
	 * Return the time stored in the TMInfo of this GTID
	 * 
	 * @return the time stored in the TMInfo of this GTID
	 */
	public final int getTime() {
		return tmInfo.getTime();
	}

	/**
	 * check equality
	 * 
	 * @param obj
	 *            GTID to be compared
	 * @return true if equals
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof GTID) {
			GTID target = (GTID) obj;
			// Equality uses only tmInfo and ltid; externalXid, local and invalid are ignored.
			return tmInfo.equals(target.tmInfo) && target.ltid == ltid;
		} else
			return false;
	}

	/**
	 * get hashcode
	 * 
	 * @return hash code of this GTID
	 */
	public final int hashCode() {
		// -1 marks "not computed", so a real hash of -1 is recomputed on each call. The mask keeps
		// the ltid part non-negative.
		if (this.hashCode == -1) {
			this.hashCode = tmInfo.hashCode() + (int) (this.ltid & 0x7FFFFFFFL);
		}
		return this.hashCode;
	}

	/**
	 * Returns the GTID expressed by <code>byte[]</code>.
	 * 
	 * @return the GTID expressed by <code>byte[]</code>.
	 */
	public final byte[] toBytes() {
		// Callers get the cached internal array itself, not a copy, so it must not be modified.
		if (this.id == null) {
			this.id = toBytes(0);
		}
		if (logger.isLoggable(JeusMessage_TM2._4315_LEVEL))
			logger.logp(JeusMessage_TM2._4315_LEVEL, "GTID", "toBytes",
					JeusMessage_TM2._4315, Utility.getDump(this.id));
		return this.id;
	}

	/**
	 * Returns the GTID expressed by <code>byte[]</code>.
	 * 
	 * @param offset
	 *            offset of the GTID
	 * @return the GTID expressed by <code>byte[]</code>.
	 */
	public final byte[] toBytes(int offset) {
		// offset leaves that many leading bytes free for the caller's own use.
		byte[] result = new byte[SIZE_GTID_EXCEPT_TMINFO
				+ tmInfo.getByteLength() + offset];
		toBytes(result, offset);
		return result;
	}

	public int getByteLength() {
		return SIZE_GTID_EXCEPT_TMINFO + tmInfo.getByteLength();
	}

	public int toBytes(byte[] result, int offset) {
		// The result array needs getByteLength() bytes free from offset; the method returns the
		// offset just past the GTID.
		offset = tmInfo.toBytes(result, offset);
		ByteUtil.putLong(result, offset, this.ltid);
		offset += 8;

		return offset;
	}

	/**
	 * debug output format
	 * 
	 * @return the string representation of this object
	 */
	public String toString() {
		// The string is cached; setGTID, setExternalXid and invalidate reset it.
		if (str == null) {
			byte[] gtid = toBytes();
			String gtidString = "unknown";
			if (gtid != null && gtid.length > 0)
				gtidString = Utility.getDump(gtid, 0, gtid.length, "", "", true);

			if (externalXid == null) {
				str = "[JEUS GTID=" + gtidString + "]";
			} else {
				str = "[JEUS GTID=" + gtidString + ", External XID="
						+ XidToString.getXidString(externalXid) + "]";
			}
		}
		return str;
	}

	public final boolean isServer() {
		return tmInfo.isServer();
	}

	/**
	 * return virtual port
	 * 
	 * @return virtual port
	 */
	public final int getVPort() {
		return tmInfo.getVirtualPort();
	}

	public boolean isInvalid() {
		return invalid;
	}

	public void invalidate() {
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "invalidate GTID : " + this);
		}
		// Drops the external Xid and the cached string, so toString no longer shows the Xid.
		invalid = true;
		externalXid = null;
		str = null;
	}

	/**
	 * get external Xid
	 * 
	 * @return external xid
	 */
	public final Xid getExternalXid() {
		return this.externalXid;
	}

	public final boolean isSameGTID(TMInfo tmServer, IncompletedTx recoverTx) {
		return (tmServer.isGeneratedAtThisTM(this) && recoverTx
				.isSameLTID(this));
	}

	public final Xid getXidFormat() {
		// Built lazily from toBytes() and a branch qualifier from TMServer.makeBQ, then reused.
		if (xidFormat == null)
			xidFormat = new XidImpl(toBytes(), TMServer.makeBQ(this,
					DUMMY_BYTE));
		return xidFormat;
	}

	// =========================================================
	// Java Object serializing methods.
	// =========================================================

	private void writeObject(java.io.ObjectOutputStream s)
			throws java.io.IOException {
		// Written after the default fields in this order: gtid length and bytes, bq length and
		// bytes, format id. A leading 0 stands for no Xid.
		s.defaultWriteObject();

		if (externalXid == null) {
			s.writeInt(0);
		} else {
			s.writeInt(externalXid.getGlobalTransactionId().length);
			s.write(externalXid.getGlobalTransactionId());

			s.writeInt(externalXid.getBranchQualifier().length);
			s.write(externalXid.getBranchQualifier());

			s.writeInt(externalXid.getFormatId());
		}
	}

	private void readObject(java.io.ObjectInputStream s)
			throws java.io.IOException, java.lang.ClassNotFoundException {
		s.defaultReadObject();

		// The order must mirror writeObject. A gtid length of 0 means no external Xid; lengths
		// beyond the Xid limits are rejected before allocation.
		int gtidLength = s.readInt();
		if (gtidLength != 0) {
			if (gtidLength < 0 || gtidLength > Xid.MAXGTRIDSIZE) {
				throw new IOException("invalid gtid length : " + gtidLength);
			}
			byte[] gtidBytes = new byte[gtidLength];

			// A short read is reported as an error and is not retried.
			int result = s.read(gtidBytes);
			if (result != gtidLength) {
				throw new IOException("error while reading gtid");
			}

			int bqLength = s.readInt();
			if (bqLength < 0 || bqLength > Xid.MAXBQUALSIZE) {
				throw new IOException("invalid bq length : " + bqLength);
			}
			byte[] bqBytes = new byte[bqLength];

			result = s.read(bqBytes);
			if (result != bqLength) {
				throw new IOException("error while reading bq");
			}

			int format = s.readInt();

			this.externalXid = new XidImpl(gtidBytes, bqBytes, format);
		}
	}

	/**
	 * set active timeout flag.
	 */
	public void activeTimeOut() {
		// CoordinatorCleanupTask only destroys coordinators whose GTID has this flag set.
		activeTimedOut = true;
	}

	/**
	 * return whether active timeout happend or not.
	 */
	public boolean isActiveTimedOut() {
		return activeTimedOut;
	}
}
