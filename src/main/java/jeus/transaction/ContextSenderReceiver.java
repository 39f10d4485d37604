package jeus.transaction;

import java.io.DataInput;
import java.io.IOException;

import javax.transaction.xa.Xid;

import jeus.transaction.client.ClientContextSenderReceiver;
import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;

/**
 * abstracts the differences between the behaviors of JEUS server &amp; JEUS
 * client.
 * 
 */
public abstract class ContextSenderReceiver {
	protected static final transient JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.transaction");

	/**
	 * Null Transaction.
	 */
	public static final byte[] nullTxBytes = { 0 };
	static {
		// The literal holds 0; this block overwrites it, so the single byte is the null-context
		// marker -1 (0xFF).
		nullTxBytes[0] = PropagationContext.TYPE_NULL_CTX;
	}

	/**
	 * the current implementation that all calls are delegated to
	 */
	private static ContextSenderReceiver delegate;

	/**
	 * sets the <code>ContextSenderReceiver</code>.
	 */
	public static void setContextSenderReceiver(ContextSenderReceiver delegate) {
		ContextSenderReceiver.delegate = delegate;
	}

	static {
		// Client behaviour is the default; every static call below goes to whichever delegate
		// setContextSenderReceiver last installed.
		delegate = new ClientContextSenderReceiver();
	}

	protected abstract boolean processContextPropagated(byte[] ctx, Xid xid)
			throws TMNotAvailableException;

	public static boolean contextPropagated(byte[] ctx, Xid xid)
			throws TMNotAvailableException {
		return delegate.processContextPropagated(ctx, xid);
	}

	protected abstract byte[] processGetPropagationContext();

	public static byte[] getPropagationContext() {
		return delegate.processGetPropagationContext();
	}

	/**
	 * reads transaction propagation context in the stream processes the
	 * received transaction propagation depending on the propagation type
	 * received transaction propagation context may have GTID AND TImeout AND
	 * Xid (total 3 types) - based on JNI propagation context includes 2 bytes
	 * indicating the length of the context. 0 : null transaction will commence
	 * 1 : new transaction will commence 2 : transaction will commence in
	 * succession
	 * 
	 * @param din
	 *            the <code>DataInput</code>.
	 * @throws TMNotAvailableException
	 *             if TM is not available
	 * @return 0:null transaction will commence 1:new transaction will commence
	 *         2:transaction will commence in succession
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public static int readTMCtx(DataInput din) throws IOException {
		// The first byte is either a negative type marker or the high byte of the 2-byte length of
		// a full context. A full context whose length is 0xFD00 or more would be read as a marker.
		byte len = din.readByte();
		if (len == PropagationContext.TYPE_NULL_CTX) {
			byte[] ctx = { len };
			contextPropagated(ctx, null);
			return 0;
		} else if (len == PropagationContext.TYPE_UNSPECIFIED_CTX) {
			// The marker byte plus the 4 bytes that follow it, 5 bytes in all.
			byte[] ctx = new byte[5];
			ctx[0] = len;
			din.readFully(ctx, 1, 4);
			ContextSenderReceiver.contextPropagated(ctx, null);
			return 1;
		} else if (len == PropagationContext.TYPE_UNSPECIFIED_CTX_WITH_XID) {
			byte[] ctx = new byte[5];
			ctx[0] = len;
			din.readFully(ctx, 1, 4);
			// After the 5-byte header come the gtid and the branch qualifier, each with a one-byte
			// length, then a 4-byte format id.
			byte[] gtid = readByteArray(din);
			byte[] bq = readByteArray(din);
			int formatID = ByteUtil.readInt(din);
			XidImpl xid = new XidImpl(gtid, bq, formatID);

			contextPropagated(ctx, xid);
			return 1;
		} else {
			byte len2 = din.readByte();
			int length = ByteUtil.convertToUnsignedShort(
					new byte[] { len, len2 }, 0);
			// The 2 length bytes stay in front, as in the PropagationContext layout; for example,
			// length 28 gives a 30-byte array.
			byte[] ctx = new byte[length + 2];
			ctx[0] = len;
			ctx[1] = len2;
			din.readFully(ctx, 2, length);
			// Returns 2 only if the delegate accepts the context, otherwise 0, as for a null
			// transaction.
			return ContextSenderReceiver.contextPropagated(ctx, null) == true ? 2
					: 0;
		}
	}

	/**
	 * reads transaction propagation context in the stream processes the
	 * received transaction propagation depending on the propagation type
	 * received transaction propagation context may have GTID AND TImeout AND
	 * Xid (total 3 types) - based on JNI propagation context includes 2 bytes
	 * indicating the length of the context. 0 : null transaction will commence
	 * 1 : new transaction will commence 2 : transaction will commence in
	 * succession
	 * 
	 * @param bytes
	 *            the propagation context.
	 * @return 0:null transaction will commence 1:new transaction will commence
	 *         2:transaction will commence in succession
	 * @throws RuntimeException
	 *             if the propagation context cannot be processed.
	 */
	public static int readTMCtx(byte[] bytes) {
		int offset = 0;

		try {
			// Same layout as readTMCtx(DataInput). An array that is too short throws an index
			// exception, not IOException.
			byte len = bytes[offset++];

			if (len == PropagationContext.TYPE_NULL_CTX) {
				byte[] ctx = { len };

				contextPropagated(ctx, null);
				return 0;
			} else if (len == PropagationContext.TYPE_UNSPECIFIED_CTX) {
				byte[] ctx = new byte[5];

				ctx[0] = len;
				System.arraycopy(bytes, offset, ctx, 1, 4);
				contextPropagated(ctx, null);
				return 1;
			} else if (len == PropagationContext.TYPE_UNSPECIFIED_CTX_WITH_XID) {
				byte[] ctx = new byte[5];
				ctx[0] = len;
				System.arraycopy(bytes, offset, ctx, 1, 4);
				offset += 4;

				// Length bytes are signed here. A value of 0x80 or more gives a negative size, and
				// new byte[] throws NegativeArraySizeException.
				int gtidlength = bytes[offset++];
				byte[] gtid = new byte[gtidlength];
				System.arraycopy(bytes, offset, gtid, 0, gtidlength);
				offset += gtidlength;

				int bqlength = bytes[offset++];
				byte[] bq = new byte[bqlength];
				System.arraycopy(bytes, offset, bq, 0, bqlength);
				offset += bqlength;

				// The format id starts right after the branch qualifier; offset is not advanced
				// past it because nothing follows.
				int formatID = ByteUtil.convertToInt(bytes, offset);
				XidImpl xid = new XidImpl(gtid, bq, formatID);
				contextPropagated(ctx, xid);
				return 1;
			} else {
				byte len2 = bytes[offset++];
				int length = ByteUtil.convertToUnsignedShort(new byte[] { len,
						len2 }, 0);
				byte[] ctx = new byte[length + 2];
				ctx[0] = len;
				ctx[1] = len2;
				System.arraycopy(bytes, offset, ctx, 2, length);
				return ContextSenderReceiver.contextPropagated(ctx, null) == true ? 2
						: 0;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static byte[] readByteArray(DataInput din) throws IOException {
		// There is one signed length byte, so at most 127 bytes; negative values are rejected
		// before allocation.
		int length = din.readByte();
		if (length < 0) {
			throw new IOException("invalid length : " + length);
		}
		byte[] gtid = new byte[length];
		din.readFully(gtid, 0, length);

		return gtid;
	}
}
