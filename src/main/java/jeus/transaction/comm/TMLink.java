package jeus.transaction.comm;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Level;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import jeus.net.AcceptorConnectionListener;
import jeus.net.NetworkControlPacket;
import jeus.net.SocketStream;
import jeus.net.helper.MsgSync;
import jeus.net.impl.SocketStream14;
import jeus.transaction.TMConfig;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TxStatus;
import jeus.transaction.XidImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM1;
import jeus.util.properties.JeusTMProperties;

/**
 * Network link between transaction managers
 */
public final class TMLink implements AcceptorConnectionListener {
    /**
     * Logger shared by all links under the "jeus.transaction" name.
     */
    private static final transient JeusLogger logger = (JeusLogger) JeusLogger
            .getLogger("jeus.transaction");
    /**
     * Fixed 3-byte constant and two 1-byte values set once in the static block below.
     */
    final private static byte[] magic = new byte[3];
    final private static byte[] value0 = new byte[1];
    final private static byte[] value1 = new byte[1];

    private final TMLinkManager manager;
    public TMInfo socketID;
    private SocketStream14 sockStream;

    static {
        magic[0] = 0x61;
        magic[1] = 0x24;
        magic[2] = 0x1e;

        value0[0] = 0x00;
        value1[0] = 0x01;
    }

    /**
     * Generate new TMLink
     *
     * @see TMLinkManager
     */
    public TMLink(TMLinkManager manager) {
        // The manager supplies this node's own info, GTID formatting and the executor pools used
        // by runDelegatedTask.
        this.manager = manager;
        if (logger.isLoggable(JeusMessage_TM1._3001_LEVEL)) {
            logger.logp(JeusMessage_TM1._3001_LEVEL, "TMLink", "<init>", JeusMessage_TM1._3001, manager.getMyInfo());
        }
    }

    /**
     * To register resource to transaction coordinator
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to register resource or error occurred in
     *                communication
     */
    public final void registerResource(long ltid)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3019_LEVEL)) {
            logger.logp(JeusMessage_TM1._3019_LEVEL, "TMLink", "registerResource", JeusMessage_TM1._3019, socketID.getGTID(ltid));
        }
        try {
            // Frame layout: 1-byte opcode (1), 8-byte ltid, then 1 byte for the
            // reliable-registration flag, 10 bytes in all.
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 1);
            buf.putLong(ltid);
            buf.put(JeusTMProperties.reliableRegistration ? (byte) 1 : (byte) 0);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3020, socketID.getGTID(ltid), t);
        }
    }

    /**
     * Send prepare request to transaction coordinator
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to send prepare request
     */
    public final void prepare(long ltid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3021_LEVEL)) {
            logger.logp(JeusMessage_TM1._3021_LEVEL, "TMLink", "prepare", JeusMessage_TM1._3021, new Object[] {
                    socketID, manager.getGTID(ltid) });
        }
        try {
            // Opcode 5 plus the 8-byte ltid is 9 bytes, with no trailing status byte.
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 5);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3022, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * Send prepare response to transaction coordinator
     *
     * @param ltid
     *            transaction ID
     * @param txState
     *            TxStatus define value
     * @exception TMException
     *                When failed to response prepare request
     * @see TxStatus
     */
    public final void prepareResponse(long ltid, byte txState)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3023_LEVEL)) {
            logger.logp(JeusMessage_TM1._3023_LEVEL, "TMLink", "prepareResponse", JeusMessage_TM1._3023, new Object[] {
                    TxStatus.getState(txState), socketID.getGTID(ltid) });
        }
        try {
            // Opcode 6, ltid, then the TxStatus byte as given; the value is not checked here.
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 6);
            buf.putLong(ltid);
            buf.put(txState);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3024, new String[] {
                    TxStatus.getState(txState), socketID.getGTID(ltid) }, t);
        }
    }

    /**
     * When transaction coordinator had fault and had restarted, request to
     * transaction branches complete transactions. By this transaction branches
     * will rollback local transaction on indoubt-state or send complete success
     * to transaction coordinator
     *
     * @exception TMException
     *                When failed to request to transaction branches
     */
    public final void replayCompletion()
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3025_LEVEL)) {
            logger.logp(JeusMessage_TM1._3025_LEVEL, "TMLink", "replayCompletion", JeusMessage_TM1._3025, socketID);
        }
        try {
            // Replay is sent as a control message carrying this node's info, not as a raw byte
            // frame.
            TxControlMessage txControlMsg =
                    new TxControlMessage((byte) 7);
            txControlMsg.setData(new Object[] { manager.getMyInfo() });
            sockStream.write(txControlMsg);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3026, socketID.toString(), t);
        }
    }

    /**
     * Sends transaction commit request to transaction branches
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to commit transactions
     */
    public final void commit(long ltid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3029_LEVEL)) {
            logger.logp(JeusMessage_TM1._3029_LEVEL, "TMLink", "commit", JeusMessage_TM1._3029, new Object[] {
                    socketID, manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 9);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3030, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * Send commit complete response to transaction coordinator
     *
     * @param ltid
     *            transaction ID
     * @param sucesscommit
     *            transaction commit complete status
     * @exception TMException
     *                When failed to response
     */
    public final void commitResponse(long ltid, boolean sucesscommit)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3031_LEVEL)) {
            logger.logp(JeusMessage_TM1._3031_LEVEL, "TMLink", "commitResponse", JeusMessage_TM1._3031, new Object[] {
                    sucesscommit ? "done" : "fail", socketID.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 10);
            buf.putLong(ltid);
            // Here 1 means commit succeeded. Compare remoteCommit and
            // commitLocalXAResourceResponse, where 0 means commit.
            buf.put(sucesscommit ? (byte) 1 : (byte) 0);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3032, new String[] {
                    sucesscommit ? "done" : "fail", socketID.getGTID(ltid) }, t);
        }
    }

    /**
     * Send rollback request to transaction brances
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to request rollback
     */
    public final void rollback(long ltid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3033_LEVEL)) {
            logger.logp(JeusMessage_TM1._3033_LEVEL, "TMLink", "rollback", JeusMessage_TM1._3033, new Object[] {
                    socketID, manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 11);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3034, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * when transaction has participate only one branch, cooridnator request to
     * branch commit to process onephase commit progress
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to request to commit
     */
    public final void onePhaseCommit(long ltid)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3035_LEVEL)) {
            logger.logp(JeusMessage_TM1._3035_LEVEL, "TMLink", "onePhaseCommit", JeusMessage_TM1._3035, new Object[] {
                    socketID, manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 12);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3036, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * Response to onephase commit by sending commit or commit fail to
     * transaction coordinator
     *
     * @param ltid
     *            transaction ID
     * @param txState
     *            local transaction commit response status
     * @exception TMException
     *                When failed to onephase commit progress
     * @see TxStatus
     */
    public final void onePhaseCommitResponse(long ltid, byte txState)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3037_LEVEL)) {
            logger.logp(JeusMessage_TM1._3037_LEVEL, "TMLink", "onePhaseCommitResponse", JeusMessage_TM1._3037, new Object[] {
                    TxStatus.getState(txState), socketID.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 14);
            buf.putLong(ltid);
            buf.put(txState);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3038, new String[] {
                    TxStatus.getState(txState), socketID.getGTID(ltid) }, t);
        }
    }

    /**
     * When error occurred during registration process between transaction
     * branches and coordinator, close communication for shutdown
     */
    protected final void closeLink() {
        if (logger.isLoggable(JeusMessage_TM1._3039_LEVEL)) {
            logger.logp(JeusMessage_TM1._3039_LEVEL, "TMLink", "closeLink", JeusMessage_TM1._3039);
        }
        // The stream is destroyed here with no null check, so this needs a prior connect callback.
        sockStream.destroy();
        if (logger.isLoggable(JeusMessage_TM1._3041_LEVEL)) {
            logger.logp(JeusMessage_TM1._3041_LEVEL, "TMLink", "closeLink", JeusMessage_TM1._3041);
        }
    }

    /**
     * Remote commit request
     *
     * @param ltid
     *            transaction ID
     * @param doCommit
     *            commit or rollback
     * @exception TMException
     *                When remote commit progress is failed
     */
    public final void remoteCommit(long ltid, boolean doCommit)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3042_LEVEL)) {
            logger.logp(JeusMessage_TM1._3042_LEVEL, "TMLink", "remoteCommit", JeusMessage_TM1._3042, new Object[] {
                    doCommit ? "commit" : "rollback", socketID.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 15);
            buf.putLong(ltid);
            // The flag is inverted relative to commitResponse: 0 asks for commit and 1 for
            // rollback.
            buf.put((byte) (doCommit ? 0 : 1));
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3043, new String[] {
                    doCommit ? "commit" : "rollback", socketID.getGTID(ltid) }, t);
        }
    }

    /**
     * remote commit progress response by sending commit or commit fail to
     * transaction coordinator
     *
     * @param ltid
     *            transaction ID
     * @param txState
     *            local transaction commit status
     */
    public final void remoteCommitResponse(long ltid, byte txState)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3044_LEVEL)) {
            logger.logp(JeusMessage_TM1._3044_LEVEL, "TMLink", "remoteCommitResponse", JeusMessage_TM1._3044, new Object[] {
                    TxStatus.getState(txState), manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 16);
            buf.putLong(ltid);
            buf.put(txState);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3045, new String[] {
                    TxStatus.getState(txState), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * Send registration result to the peer
     *
     * @param ltid
     *            transaction ID
     * @param successupdate
     *            registration status
     * @exception TMException
     *                When failed to send registration result
     */
    public final void registered(long ltid, boolean successupdate)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3046_LEVEL)) {
            logger.logp(JeusMessage_TM1._3046_LEVEL, "TMLink", "registered", JeusMessage_TM1._3046, new Object[] {
                    socketID, manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 17);
            buf.putLong(ltid);
            // The status byte is 1 for success and 0 for failure.
            if (successupdate)
                buf.put((byte) 0x01);
            else
                buf.put((byte) 0x00);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3047, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * To commit Local XA Resource.
     *
     * @param ltid
     *            local Local transaction ID
     */
    public final void commitLocalXAResource(long ltid)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3048_LEVEL)) {
            logger.logp(JeusMessage_TM1._3048_LEVEL, "TMLink", "commitLocalXAResource", JeusMessage_TM1._3048, new Object[] {
                    socketID, manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 18);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3049, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * Response to Local Transaction commit request
     *
     * @param ltid
     *            transaction ID
     * @param successupdate
     *            transaction complete status
     */
    public final void commitLocalXAResourceResponse(long ltid,
                                                     boolean successupdate) throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3050_LEVEL)) {
            logger.logp(JeusMessage_TM1._3050_LEVEL, "TMLink", "commitLocalXAResourceResponse", JeusMessage_TM1._3050, new Object[] {
                    successupdate ? "commit" : "rollback", manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 19);
            buf.putLong(ltid);
            // 0 reports commit and 1 reports rollback, matching the remoteCommit encoding rather
            // than commitResponse.
            buf.put(successupdate ? (byte) 0 : (byte) 1);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3051, new String[] {
                    successupdate ? "commit" : "rollback", manager.getGTID(ltid) }, t);
        }
    }

    /**
     * Method called to process synchronization before transaction complete
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to process synchronization progress
     */
    public final void beforeCompletion(long ltid)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3052_LEVEL)) {
            logger.logp(JeusMessage_TM1._3052_LEVEL, "TMLink", "beforeCompletion", JeusMessage_TM1._3052, new Object[] {
                    socketID, manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 20);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3053, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * Response to synchronization request
     *
     * @param ltid
     *            transaction ID
     * @param txState
     *            Synchronization progress status
     * @exception TMException
     *                When failed to response
     */
    public final void beforeCompletionResponse(long ltid, byte txState)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3054_LEVEL)) {
            logger.logp(JeusMessage_TM1._3054_LEVEL, "TMLink", "beforeCompletionResponse", JeusMessage_TM1._3054, new Object[] {
                    TxStatus.getState(txState), manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 21);
            buf.putLong(ltid);
            buf.put(txState);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3055, new String[] {
                    TxStatus.getState(txState), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * TemResource flush method by sending request
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to request flush
     */
    public final void flush(long ltid) throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3057_LEVEL)) {
            logger.logp(JeusMessage_TM1._3057_LEVEL, "TMLink", "flush", JeusMessage_TM1._3057, new Object[] { socketID,
                    manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 22);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3058, new String[] {
                    socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * To do flush operation by sending flush request to high-level transaction
     * manager
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to request flush
     */
    public final void requestFlush(long ltid)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3059_LEVEL)) {
            logger.logp(JeusMessage_TM1._3059_LEVEL, "TMLink", "requestFlush", JeusMessage_TM1._3059, socketID.getGTID(ltid));
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            // Request-flush uses opcode 24, while the response methods below use 23 and 25. The
            // numbers are not in call order.
            buf.put((byte) 24);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3060, socketID.getGTID(ltid), t);
        }
    }

    /**
     * Response to flush request
     *
     * @param ltid
     *            transaction ID
     * @param txState
     *            flush request complete status
     * @exception TMException
     *                When failed to response to flush request
     */
    public final void flushResponse(long ltid, byte txState)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3061_LEVEL)) {
            logger.logp(JeusMessage_TM1._3061_LEVEL, "TMLink", "flushResponse", JeusMessage_TM1._3061, new Object[] {
                    TxStatus.getState(txState), socketID.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 23);
            buf.putLong(ltid);
            buf.put(txState);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3062, new String[] {
                    TxStatus.getState(txState), socketID.getGTID(ltid) }, t);
        }
    }

    /**
     * To send result of flush request from low-level manager to high-level
     * manager
     *
     * @param ltid
     *            transaction ID
     * @param txState
     *            flush complete status
     * @exception TMException
     *                When failed to send result of flush request
     */
    public final void flushRequestResponse(long ltid, byte txState)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3063_LEVEL)) {
            logger.logp(JeusMessage_TM1._3063_LEVEL, "TMLink", "flushRequestResponse", JeusMessage_TM1._3063, new Object[] {
                    TxStatus.getState(txState), socketID, manager.getGTID(ltid) });
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 25);
            buf.putLong(ltid);
            buf.put(txState);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3064, new String[] {
                    TxStatus.getState(txState), socketID.toString(), manager.getGTID(ltid) }, t);
        }
    }

    /**
     * xa -compliant prepare method. This is to evade transaction to do
     * recursive call in JTA Function
     *
     * @param ltid
     *            transaction ID
     * @exception TMException
     *                When failed to send prepare request
     */
    public final void remoteXAPrepare(long ltid)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3066_LEVEL)) {
            logger.logp(JeusMessage_TM1._3066_LEVEL, "TMLink", "remoteXAPrepare", JeusMessage_TM1._3066);
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(9);
            buf.put((byte) 26);
            buf.putLong(ltid);
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            // Unlike the other senders, the cause is not attached to this exception.
            throw new TMException(JeusMessage_TM1._3067);
        }
    }

    /**
     * xa-compliant commit method. This is to evade recursive calling in JTA function
     *
     * @param ltid
     *            transaction ID
     * @param isCommit
     *            commit or rollback
     * @exception TMException
     *                When failed to remote commit
     */
    public final void remoteXACommit(long ltid, boolean isCommit)
            throws TMException {
        if (logger.isLoggable(JeusMessage_TM1._3068_LEVEL)) {
            // The check uses the 3068 level, but the record is written at the 3066 level.
            logger.logp(JeusMessage_TM1._3066_LEVEL, "TMLink", "remoteXACommit", JeusMessage_TM1._3068);
        }
        try {
            ByteBuffer buf = sockStream.getByteBuffer(10);
            buf.put((byte) 27);
            buf.putLong(ltid);
            // The flag follows remoteCommit: 0 means commit and 1 means rollback.
            buf.put((byte) (isCommit ? 0 : 1));
            sockStream.write(buf);
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3069, t);
        }
    }

    public final void runDelegatedTask(Runnable messageProcessor,
                                        boolean isReplyPacket, Object control) {
        // Work is routed by the role of the peer: links whose socketID reports isServer() false go
        // to the client pool. A link with no socketID yet, or a server peer, goes to the server
        // pool.
        if (this.socketID != null && ! this.socketID.isServer()) {
            manager.pooledExecutorClient.execute(messageProcessor);
        } else {
            manager.pooledExecutorServer.execute(messageProcessor);
        }
    }

    /**
     * The piggyback data is returned unchanged; this link adds nothing of its own.
     */
    public Object getPiggybackData(int msgType, SocketStream ss,
                                   Object pigData) {
        return pigData;
    }

    /**
     * Nothing needs to happen after a write finishes.
     */
    public void writeDone(SocketStream ss) {
    }

    public final void connectionConnected(SocketStream ss) {
        // sockStream is set only by the connect and establish callbacks. Every send method needs
        // one of them to have run first.
        sockStream = (SocketStream14)ss;
    }
    public final void connectionEstablished(SocketStream ss) {
        sockStream = (SocketStream14)ss;
    }

    public final void connectionAllowed(SocketStream ss,
                                         NetworkControlPacket ncp,
                                         int connectionType,
                                         Object connectionData)
        throws IOException
    {
        // socketID is set only here and in connectionAccepted. The send methods dereference it in
        // logging and error paths, so calling them before either callback has run can fail with a
        // NullPointerException.
        socketID = (TMInfo)ss.getSocketID();
        // The control packet is answered with Integer 1 on the same stream before the connection
        // is used.
        ncp.setData(Integer.valueOf(1));
        ss.write(ncp);
    }

    public final void connectionAccepted(SocketStream ss,
                                          int connectionType,
                                          Object connectionData) {
        socketID = (TMInfo)ss.getSocketID();
    }

    /**
     * Only abnormal closes, where an exception is passed, are logged; a normal close does nothing
     * here.
     */
    public final void connectionClosed(Exception closeException, SocketStream ss) {
        if (closeException != null) {
            logger.log(Level.FINE, "exception occurred from TMLink connection : " + ss, closeException);
        }
    }

    public final void receiveMessage(Object message, SocketStream ss,
                                      Object controlInfo) {

		if (logger.isLoggable(JeusMessage_TM1._3016_LEVEL)) {
			logger.logp(JeusMessage_TM1._3016_LEVEL, "NonBlockingTMLink", "init", JeusMessage_TM1._3016);
		}
		try {
			// A new Worker is made for each incoming message. Raw byte arrays and decoded control
			// objects go to separate handleRequest overloads.
			Worker w = new Worker(manager.rootProxy, manager.subProxy);
			if ( message instanceof byte[])
				w.handleRequest(this, ss, (byte[])message);
			else
				w.handleRequest(this, ss, message);
		} catch (Throwable t) {
			// Any failure while handling one message destroys the whole stream, not only that
			// request.
			if (logger.isLoggable(JeusMessage_TM1._3018_LEVEL)) {
				logger.logp(JeusMessage_TM1._3018_LEVEL, "NonBlockingTMLink", "handle", JeusMessage_TM1._3018, socketID, t);
			}
			ss.destroy();
		}
    }


    /**
     * JTA recover method.
     * When transaction coordinator had fault and restarted, transaction branches
     * will print in-doubt transaction
     *
     * @param rootID
     *            ID of transaction coordinator
     * @return the set of GTIDs of in-doubt transactions
     */
    public final Xid[] recover(TMInfo rootID)
            throws XAException {
        try {
            MsgSync wmsg = new MsgSync(TMConfig.recoveryTO);
    		ByteBuffer buf = null;
    				
			// With no root ID the request is the 1-byte code 28 alone. With a root ID it is 28, a
			// placeholder ltid of -1 and the serialized root info. For example, a 20-byte root
			// encoding gives 1 + 8 + 20 = 29 bytes.
			if ( rootID == null) {
				int bufferSize = 1;
				buf = sockStream.getReqeustByteBuffer(bufferSize);
				buf.put((byte) 28);
			} else {
				long dummyLtid = -1;
				byte[] rootIdToBytes = rootID.toBytes();
	            int bufferSize = 1 + 8 + rootIdToBytes.length;
				buf = sockStream.getReqeustByteBuffer(bufferSize);
				buf.put((byte) 28);
				buf.putLong(dummyLtid);
				buf.put(rootIdToBytes);
			} 
			// The MsgSync passed with the request is what waitReply blocks on; the wait is bounded
			// by TMConfig.recoveryTO.
			sockStream.write(buf, wmsg);
            TxControlMessage msg = (TxControlMessage) wmsg.waitReply();
            Object[] result = (Object [])msg.getData();

            // The reply payload is an Object[]; an instanceof test against Xid[] passes only when
            // the peer sent an Xid array. Anything else is taken to carry a Throwable-like object
            // in slot 0 and is turned into XAER_RMFAIL.
            if ((result instanceof Xid[]) == false) {
				((Exception) result[0]).printStackTrace();
	            throw new XAException(XAException.XAER_RMFAIL);
            }
            return (Xid[]) result;
        } catch (XAException xae) {
			throw xae;
		} catch (Throwable t) {
            sockStream.destroy();
	    t.printStackTrace();
            throw new XAException(XAException.XAER_RMERR);
        }
    }

	/**
	  * JTA forget method. When heuristic determine completed transaction, remove   global transaction ID
	  * from in-doubt lists of resource manager
	  *
	  * @param xid GTID of transasction to remove from in-doubt lists
	  */

	public final void forget(Xid xid)
			throws XAException {
        try {
            MsgSync wmsg = new MsgSync(TMConfig.recoveryTO);
            TxControlMessage msg = new TxControlMessage((byte) 30);
            msg.setData(new Object[] { new XidImpl(xid) });
            sockStream.write(msg, wmsg);
            TxControlMessage result = (TxControlMessage) wmsg.waitReply();

            Object[] resultVar = result.getData();
            // A null data array from the peer means forget succeeded. Any non-null array is read
            // as failure, with slot 0 holding a Throwable.
            if (resultVar != null) {
				((Throwable) resultVar[0]).printStackTrace();
                throw new XAException(XAException.XAER_RMERR);
            }
        } catch (XAException xae) {
            throw xae;
        } catch (Throwable t) {
            sockStream.destroy();
	    t.printStackTrace();
            throw new XAException(XAException.XAER_RMFAIL);
        }
    }


    /**
     * Sends a completion request for the given xid and waits without timeout
     * for the return code.
     */
    public final int resourceCompletion(Xid xid, boolean filter)
            throws TMException {
        try {
            // A timeout of 0 is used here, while recover and forget use TMConfig.recoveryTO; per
            // the method comment the caller waits without timeout until the peer replies.
            MsgSync wmsg = new MsgSync(0L);
            TxControlMessage msg = new TxControlMessage((byte) 29);
            msg.setData(new Object[] { new XidImpl(xid), Boolean.valueOf(filter) });
            sockStream.write(msg, wmsg);
            // The reply is cast to Integer and unboxed, so a null or non-Integer reply is caught
            // below and becomes a TMException.
            Integer result = (Integer)wmsg.waitReply();
            return result.intValue();
        } catch (Throwable t) {
            sockStream.destroy();
            throw new TMException(JeusMessage_TM1._3069, t);
        }
    }


}
