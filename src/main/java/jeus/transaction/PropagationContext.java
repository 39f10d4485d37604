package jeus.transaction;

import java.io.Serializable;

import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM2;

/**
 * <code>PropagationContext</code> holds the transaction propagation context
 * in the following format.
 * <pre>
 * &lt;propagation_context&gt;:
 *  +--------+--------+---------+
 *  | LENGTH | GTID   | TIMEOUT |
 *  | 2byte  | ??byte | 4byte   |
 * </pre>
 * LENGTH is the length of GTID plus TIMEOUT.
 * 
 */
public final class PropagationContext implements Serializable {
	private static final transient JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.transaction");
	private final GTID gtid;
	private final long timeout;
	private final byte[] bytes;

	/**
	 * size of gtid length field (2 bytes)
	 */
	public static final int SIZE_GTID_LENGTH_FIELD = 2;

	/**
	 * -1 (0xFF), null transaction.
	 */
	public static final int TYPE_NULL_CTX = -1;

	/**
	 * -2 (0xFE), propagate transaction to default timeout.
	 */
	public static final int TYPE_UNSPECIFIED_CTX = -2;
	
	/**
	 * -3 (0xFD), propagate transaction with xid.
	 */
	public static final int TYPE_UNSPECIFIED_CTX_WITH_XID = -3;

	/**
	 * generate PropagationContext with <code>bytes</code>.
	 * 
	 * @param bytes
	 *            bytes to generate
	 */
	public PropagationContext(byte[] bytes) {
		if (logger.isLoggable(JeusMessage_TM2._4701_LEVEL))
			logger.logp(JeusMessage_TM2._4701_LEVEL, "PropagationContext",
					"<init>", JeusMessage_TM2._4701, Utility.getDump(bytes));

		this.bytes = bytes;

		// LENGTH covers the GTID plus the 4-byte timeout. For example, LENGTH 22 gives an 18-byte
		// GTID at offset 2 and the timeout at offset 20.
		int length = ByteUtil.convertToUnsignedShort(bytes, 0);
		int gtidLength = length - 4;
		byte[] result = new byte[gtidLength];
		System.arraycopy(bytes, SIZE_GTID_LENGTH_FIELD, result, 0, gtidLength);
		// Read as a 4-byte int, so the timeout never exceeds Integer.MAX_VALUE.
		this.timeout = ByteUtil.convertToInt(bytes, SIZE_GTID_LENGTH_FIELD
				+ gtidLength);
		this.gtid = new GTID(result);
	}

	/**
	 * generate PropagationContext with the given transaction id and timeout.
	 * 
	 * @param gtid
	 *            Transaction id
	 * @param timeout
	 *            Timeout value
	 */
	public PropagationContext(GTID gtid, long timeout) {
		if (logger.isLoggable(JeusMessage_TM2._4702_LEVEL))
			logger.logp(JeusMessage_TM2._4702_LEVEL, "PropagationContext",
					"<init>", JeusMessage_TM2._4702, new Object[] { gtid,
							String.valueOf(timeout), });

		this.gtid = gtid;
		this.timeout = timeout;
		byte[] gtidBytes = gtid.toBytes();
		int length = gtidBytes.length;
		byte[] result = new byte[SIZE_GTID_LENGTH_FIELD + length + 4];
		// Stored as an unsigned short, so GTID plus timeout must fit in 65535 bytes.
		ByteUtil.putUnsingedShort(result, 0, length + 4);
		System.arraycopy(gtidBytes, 0, result, SIZE_GTID_LENGTH_FIELD, length);

		// The field holds only 4 bytes, so timeouts above Integer.MAX_VALUE are clamped to it.
		ByteUtil.putInt(result, length + SIZE_GTID_LENGTH_FIELD,
				timeout > Integer.MAX_VALUE ? Integer.MAX_VALUE
						: (int) timeout);
		this.bytes = result;
	}

	/**
	 * return GTID
	 * 
	 * @return GTID
	 */
	public final GTID getGTID() {
		return gtid;
	}

	/**
	 * return timeout
	 * 
	 * @return timeout
	 */
	public final long getTimeout() {
		return timeout;
	}

	/**
	 * return the propagation context in byte[]
	 * 
	 * @return the propagation context in byte[]
	 */
	public final byte[] getBytes() {
		// Returns the internal array, not a copy.
		return bytes;
	}

	/**
	 * return string representation
	 * 
	 * @return string representation
	 */
	public final String toString() {
		return gtid + " : " + timeout + " msec";
	}
}
