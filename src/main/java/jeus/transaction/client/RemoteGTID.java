package jeus.transaction.client;

import javax.transaction.Status;
import javax.transaction.xa.Xid;

import jeus.transaction.ContextSenderReceiver;
import jeus.transaction.GTID;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TxStatus;
import jeus.transaction.collector.OnePCommitResponseCollector;
import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM0;

/**
 * GTID of a transaction started by an external TM through the client. It
 * stays unspecified until a JEUS resource is used for the transaction.
 */
public final class RemoteGTID extends GTID {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

    /**
     * Stays true until specifyGTID runs, and decides which branch getPropagationContext takes.
     */
    private boolean unspecified = true;

    private boolean isRollbackOnly;

    /**
     * Stores the timeout passed by the caller, not an absolute time. It is written into the
     * propagation context capped to int.
     */
    private final long deadline;

    /* default is active */
    private boolean isActive = true;

    private byte[] propagationCtx;

    /*
     * collects the responses of the remote XA calls for this transaction.
     */
    public final OnePCommitResponseCollector collector = new OnePCommitResponseCollector();

    public static final int SIZE_TX_TIMEOUT = 4;

    private static final int SIZE_LENGTH = 1;

    private static final int SIZE_FORMAT_ID = 4;

    private static final int SIZE_TX_CONTEXT_TYPE = 1;

    /*
     * the unspecified remote gtid. it is consists of WSATMContext Type (1
     * byte), TX Timeout (4 bytes)
     */
    public static final int SIZE_UNSPECIFIED_GTID = SIZE_TX_CONTEXT_TYPE + SIZE_TX_TIMEOUT;

    public RemoteGTID(Xid xid, long timeout) {
        super(xid);
        if (logger.isLoggable(JeusMessage_TM0._1201_LEVEL)) {
            logger.logp(JeusMessage_TM0._1201_LEVEL, "RemoteGTID", "<init>", JeusMessage_TM0._1201);
        }
        this.deadline = timeout;
        if (logger.isLoggable(JeusMessage_TM0._1202_LEVEL)) {
            logger.logp(JeusMessage_TM0._1202_LEVEL, "RemoteGTID", "<init>", JeusMessage_TM0._1202, String.valueOf(timeout));
        }
    }

    public boolean isUnspecified() {
        if (logger.isLoggable(JeusMessage_TM0._1206_LEVEL)) {
            logger.logp(JeusMessage_TM0._1206_LEVEL, "RemoteGTID", "isUnspecified", JeusMessage_TM0._1206, this);
        }
        if (logger.isLoggable(JeusMessage_TM0._1207_LEVEL)) {
            logger.logp(JeusMessage_TM0._1207_LEVEL, "RemoteGTID", "isUnspecified", JeusMessage_TM0._1207, unspecified ? "not " : "");
        }
        return unspecified;
    }

    /**
     * Specifies this GTID with the propagation context received from the
     * remote TM.
     */
    public void specifyGTID(byte[] ctx) {
        if (logger.isLoggable(JeusMessage_TM0._1208_LEVEL)) {
            logger.logp(JeusMessage_TM0._1208_LEVEL, "RemoteGTID", "specifyGTID", JeusMessage_TM0._1208, Utility.getDump(ctx));
        }
        this.propagationCtx = ctx;
        // TODO this should be avoid as the format ID is depending on the TM
        setGTID(ctx);
        unspecified = false;
    }

    public boolean isRollbackOnly() {
        if (logger.isLoggable(JeusMessage_TM0._1209_LEVEL)) {
            logger.logp(JeusMessage_TM0._1209_LEVEL, "RemoteGTID", "isRollbackOnly", JeusMessage_TM0._1209, this);
        }
        if (logger.isLoggable(JeusMessage_TM0._1210_LEVEL)) {
            logger.logp(JeusMessage_TM0._1210_LEVEL, "RemoteGTID", "isRollbackOnly", JeusMessage_TM0._1210, (isRollbackOnly ? "" : "not "));
        }

        return isRollbackOnly;
    }

    public void setRollbackOnly() {
        if (logger.isLoggable(JeusMessage_TM0._1211_LEVEL)) {
            logger.logp(JeusMessage_TM0._1211_LEVEL, "RemoteGTID", "setRollbackOnly", JeusMessage_TM0._1211);
        }

        this.isRollbackOnly = true;
    }

    public int getStatus() {
        int status;
        if (isActive) {
            if (isRollbackOnly)
                status = Status.STATUS_MARKED_ROLLBACK;
            else
                status = Status.STATUS_ACTIVE;
        } else {
            if (isRollbackOnly)
                status = Status.STATUS_ROLLING_BACK;
            else
                status = Status.STATUS_COMMITTING;
        }

        if (logger.isLoggable(JeusMessage_TM0._1217_LEVEL)) {
            logger.logp(JeusMessage_TM0._1217_LEVEL, "RemoteGTID", "getStatus", JeusMessage_TM0._1217, new Object[] { this, TxStatus.getState(status) });
        }
        return status;
    }

    /**
     * Returns the current propagation context
     */
    public byte[] getPropagationContext() {
        if (logger.isLoggable(JeusMessage_TM0._1218_LEVEL)) {
            logger.logp(JeusMessage_TM0._1218_LEVEL, "RemoteGTID", "getPropagationContext", JeusMessage_TM0._1218, this);
        }
        // Invalidity is checked first, so an invalidated gtid always propagates the null
        // transaction bytes even after it was specified.
        if (invalid) {
            return ContextSenderReceiver.nullTxBytes;
        } else if (unspecified) {
            byte[] temp;
            /*
             * if unspecified, propagate the context type, the timeout and,
             * if any, the external xid
             */
            if (externalXid != null) {
                // The layout is type (1), timeout (4), gtid length (1), gtid bytes, bqual length
                // (1), bqual bytes and formatId (4). For example, a 3-byte gtid and a 2-byte bqual
                // give 1+4+1+3+1+2+4 = 16 bytes.
                temp = new byte[RemoteGTID.SIZE_TX_CONTEXT_TYPE + RemoteGTID.SIZE_TX_TIMEOUT
                    + RemoteGTID.SIZE_LENGTH + externalXid.getGlobalTransactionId().length
                    + RemoteGTID.SIZE_LENGTH + externalXid.getBranchQualifier().length
                    + RemoteGTID.SIZE_FORMAT_ID];

                /* should refactor the size to the XID domain */
                int offset = RemoteGTID.SIZE_TX_CONTEXT_TYPE + RemoteGTID.SIZE_TX_TIMEOUT;
                // The type byte is -3 when an external XID follows and -2 for the timeout-only
                // form.
                temp[0] = (byte) -3;
                offset = writeByteArray(externalXid.getGlobalTransactionId(), temp, offset);
                offset = writeByteArray(externalXid.getBranchQualifier(), temp, offset);
                ByteUtil.putInt(temp, offset, externalXid.getFormatId());
            } else {
                /*
                 * the size is equal to the type length plus timeout size
                 */
                temp = new byte[RemoteGTID.SIZE_TX_CONTEXT_TYPE + RemoteGTID.SIZE_TX_TIMEOUT];
                temp[0] = (byte) -2;
            }
            // The timeout goes right after the one-byte type. SIZE_LENGTH is used as the offset,
            // so it must equal SIZE_TX_CONTEXT_TYPE.
            ByteUtil.putInt(temp, RemoteGTID.SIZE_LENGTH, deadline > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) deadline);

            if (logger.isLoggable(JeusMessage_TM0._1220_LEVEL)) {
                logger.logp(JeusMessage_TM0._1220_LEVEL, "RemoteGTID", "getPropagationContext", JeusMessage_TM0._1220, Utility.getDump(temp));
            }
            return temp;
        } else {
            if (logger.isLoggable(JeusMessage_TM0._1221_LEVEL)) {
                logger.logp(JeusMessage_TM0._1221_LEVEL, "RemoteGTID", "getPropagationContext", JeusMessage_TM0._1221, Utility.getDump(this.propagationCtx));
            }
            return propagationCtx;
        }
    }

    /**
     * Writes the length of the given byte array followed by its content into
     * temp at offset, and returns the offset after it.
     */
    private int writeByteArray(byte[] globalTransactionId, byte[] temp, int offset) {
        // The length is stored in one byte, so arrays longer than 127 come out negative and longer
        // than 255 lose their high bits. XA limits GTID and bqual to 64 bytes.
        temp[offset] = (byte) globalTransactionId.length;
        offset++;
        System.arraycopy(globalTransactionId, 0, temp, offset, globalTransactionId.length);
        offset += globalTransactionId.length;
        return offset;
    }

    public void setGTID(byte[] id) {
        setGTID(id, 2);
    }

    public String toString() {
        if (unspecified)
            return "Unspecified"; // only used for client.
        return super.toString();
    }

    public void invalidate() {
        super.invalidate();
        // Besides marking the GTID invalid, this also clears the transaction from the calling
        // thread's context, whichever thread that is.
        ThreadContexts.dissociateTransactionID();
    }
}
