package jeus.transaction.comm;

import java.io.IOException;
import java.util.logging.Level;

import javax.transaction.xa.Xid;

import jeus.net.SocketStream;
import jeus.transaction.GTID;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.transaction.client.TMClient;
import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM0;
import jeus.util.message.JeusMessage_TM1;

/**
 * This class is an actual executor for a request from TMLink.
 * 
 */
final class Worker {
	private final static transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");
	private byte[] request;
	private final RootCoordinatorProxy rootProxy;
	private final SubCoordinatorProxy subProxy;
	
	/**
	 * the register of the brach transaction
	 */
	static final byte REQ_REGISTER_RESOURCE = 1;
	/**
	 * sent when the branch transaction has registered its resources
	 */
	static final byte REQ_REGISTERED_ACK = 17;
	/**
	 * Execute RootCoordinatr if there are more than one branch transactions within JVM
	 */
	static final byte REQ_PREPARE = 5;
	/**
	 * Execute SubCoordinator if one branch transaction 
	 */
	static final byte REQ_PREPARE_ACK = 6;
	/**
	 * At the time of recovery, if branch exists in the Log, execute SubCoordinator
	 */
	static final byte REQ_REPLAY_COMPLETION = 7;
	/**
	 * If there is a sure vote about all branch transactions with normal transaction end
	 * At the global transaction, execute RootCoordinator
	 */
	static final byte REQ_COMMIT = 9;
	/**
	 * Execute SubCoordinator if one branch transaction 
	 */
	static final byte REQ_COMMIT_ACK = 10; // sub coordinator
	/**
	 * In abnormal transaction ending (asynchronous rollback/time-out)
	 * Execute RootCoordinator
	 */
	static final byte REQ_ROLLBACK = 11;
	/**
	 * Execution of RootCoordinator only for one-phase transactions
	 * Execute RootCoordinator
	 */ 
	static final byte REQ_ONE_PHASE_COMMIT = 12;
	/**
	 * Execute SubCoordinator if one branch transaction 
	 */
	static final byte REQ_ONE_PHASE_COMMIT_ACK = 14; // sub coordinator
	/**
	 * DISPOSED unused
	 */
	static final byte REQ_DISCONNECT = 13;
	/**
	 * Execute TMClient
	 * locally commit/rollback the recovery XAResource which totally should be locally commit/rollback at client-side in single-phase transaction
	 */
	static final byte REQ_REMOTE_COMMIT = 15;
	/**
	 * Execute TMClient, the response of it
	 */
	static final byte REQ_REMOTE_COMMIT_ACK = 16;
	/**
	 * Execute RootCoordinator
	 */
	static final byte REQ_COMMIT_LOCAL_XA_RESOURCE = 18;
	/**
	 * Execute SubCoordinator, the response of it
	 */
	static final byte REQ_COMMIT_LOCAL_XA_RESOURCE_ACK=19;
	/**
	 * Execute RootCoordinator
	 */
	static final byte REQ_BEFORE_COMPLETION = 20;
	/**
	 * Execute SubCoordinator, the response of it
	 */
	static final byte REQ_BEFORE_COMPLETION_ACK = 21;
	/**
	 * Execute RootCoordinator
	 */
	static final byte REQ_FLUSH = 22;
	/**
	 * Execute SubCoordinator, the response of it
	 */
	static final byte REQ_FLUSH_ACK = 23;
	/**
	 * Execute SubCoordinator
	 */
	static final byte REQ_REQUST_FLUSH = 24;
	static final byte REQ_REQUEST_FLUSH_ACK = 25;
	static final byte REQ_REMOTE_XA_PREPARE = 26;
	static final byte REQ_REMOTE_XA_COMMIT = 27;
	/**
	 * executes TMServer
	 */
	static final byte REQ_XA_RESOURCE_RECOVER = 28; //ExtendedXAResource's recover.
	/**
	 * Executes TMServer, sets the global decision for the sub xids of a global XAResource.
	 */
	static final byte REQ_XA_RESOURCE_COMPLETION = 29;
	/**
	 * Executes TMServer, forgets the incomplete transactions for the sub xids.
	 */
	static final byte REQ_XA_RESOURCE_FORGET = 30;

	/**
	 * Type of the TxControlMessage sent back as a reply; it is a negative value, so it never
	 * equals a request code.
	 */
	private static final byte REPLY_TYPE = -1;

	/**
	 * is returned the value of code
	 * 
	 * describe
	 * case	REQ_REGISTER_RESOURCE : branch "REQ_REGISTER_RESOURCE"
	 * case REQ_REGISTERED_ACK : registeration branch "REQ_REGISTERED_ACK"
	 * case REQ_PREPARE : prepare completion protocol use branch "REQ_PREPARE"
	 * case REQ_PREPARE_ACK : prepare completion protocol use branch "REQ_PREPARE_ACK"
	 * case REQ_REPLAY_COMPLETION : Recovery protocol use branch "REQ_REPLAY_COMPLETION"
	 * case REQ_COMMIT : commit completion protocol use branch "REQ_COMMIT"
	 * case REQ_COMMIT_ACK : last Protocol use branch "REQ_COMMIT_ACK"
	 * case REQ_ROLLBACK : rollback completion protocol use branch "REQ_ROLLBACK"
	 * case REQ_ONE_PHASE_COMMIT : prepare completion protocol use branch "REQ_ONE_PHASE_COMMIT"
	 * case REQ_ONE_PHASE_COMMIT_ACK : last Protocol use branch "REQ_ONE_PHASE_COMMIT_ACK"
	 * case REQ_REMOTE_COMMIT : commit request use branch "REQ_REMOTE_COMMIT"
	 * case REQ_REMOTE_COMMIT_ACK : commit request use branch "REQ_REMOTE_COMMIT_ACK"
	 * case REQ_COMMIT_LOCAL_XA_RESOURCE : request to local XAResource, which uses Remote-Commit use branch "REQ_COMMIT_LOCAL_XA_RESOURCE"
	 * case REQ_COMMIT_LOCAL_XA_RESOURCE_ACK : request to local XAResource, which uses Remote-Commit use branch "REQ_COMMIT_LOCAL_XA_RESOURCE_ACK"
	 * case REQ_BEFORE_COMPLETION : synchronization beforeCompletion method use branch "REQ_BEFORE_COMPLETION"
	 * case REQ_BEFORE_COMPLETION_ACK : synchronization beforeCompletion method use branch "REQ_BEFORE_COMPLETION_ACK"
	 * case REQ_FLUSH : Flush in order protocol use branch "REQ_FLUSH"
	 * case REQ_FLUSH_ACK : Flush in order protocol use branch "REQ_FLUSH_ACK"
	 * case REQ_REQUST_FLUSH : Flush in order protocol use branch "REQ_REQUST_FLUSH"
	 * case REQ_REQUEST_FLUSH_ACK : Flush in order protocol use branch "REQ_REQUEST_FLUSH_ACK"
	 * case REQ_XA_RESOURCE_RECOVER : Recovering branch "REQ_XA_RESOURCE_RECOVER" 
	 * case REQ_XA_RESOURCE_FORGET : Recovering branch "REQ_XA_RESOURCE_FORGET"
	 * 
	 * default case : error message "invalid code : " + code
	 */
	private static String getState(byte code) {
		// REQ_XA_RESOURCE_COMPLETION has no case here and is shown as "invalid code"; this only
		// affects log text.
		switch (code) {
		case REQ_REGISTER_RESOURCE:
			return "REQ_REGISTER_RESOURCE";
		case REQ_REGISTERED_ACK:
			return "REQ_REGISTERED_ACK";
		case REQ_PREPARE:
			return "REQ_PREPARE";
		case REQ_PREPARE_ACK:
			return "REQ_PREPARE_ACK";
		case REQ_REPLAY_COMPLETION:
			return "REQ_REPLAY_COMPLETION";
		case REQ_COMMIT:
			return "REQ_COMMIT";
		case REQ_COMMIT_ACK:
			return "REQ_COMMIT_ACK";
		case REQ_ROLLBACK:
			return "REQ_ROLLBACK";
		case REQ_ONE_PHASE_COMMIT:
			return "REQ_ONE_PHASE_COMMIT";
		case REQ_ONE_PHASE_COMMIT_ACK:
			return "REQ_ONE_PHASE_COMMIT_ACK";
		case REQ_REMOTE_COMMIT:
			return "REQ_REMOTE_COMMIT";
		case REQ_REMOTE_COMMIT_ACK:
			return "REQ_REMOTE_COMMIT_ACK";
		case REQ_COMMIT_LOCAL_XA_RESOURCE:
			return "REQ_COMMIT_LOCAL_XA_RESOURCE";
		case REQ_COMMIT_LOCAL_XA_RESOURCE_ACK:
			return "REQ_COMMIT_LOCAL_XA_RESOURCE_ACK";
		case REQ_BEFORE_COMPLETION:
			return "REQ_BEFORE_COMPLETION";
		case REQ_BEFORE_COMPLETION_ACK:
			return "REQ_BEFORE_COMPLETION_ACK";
		case REQ_FLUSH:
			return "REQ_FLUSH";
		case REQ_FLUSH_ACK:
			return "REQ_FLUSH_ACK";
		case REQ_REQUST_FLUSH:
			return "REQ_REQUST_FLUSH";
		case REQ_REQUEST_FLUSH_ACK:
			return "REQ_REQUEST_FLUSH_ACK";
		case REQ_REMOTE_XA_PREPARE:
			return "REQ_REMOTE_XA_PREPARE";
		case REQ_REMOTE_XA_COMMIT:
			return "REQ_REMOTE_XA_COMMIT";
		case REQ_XA_RESOURCE_RECOVER:
			return "REQ_XA_RESOURCE_RECOVER";
		case REQ_XA_RESOURCE_FORGET:
			return "REQ_XA_RESOURCE_FORGET";
		default:
			return "invalid code : " + code;
		}
	}
	private TMInfo socketID;
	
	/**
	 * The constructor for worker instance
	 * 
	 * intialize rootProxy, subProxy parameter
	 */
	public Worker(RootCoordinatorProxy rootProxy, SubCoordinatorProxy subProxy) {
		this.rootProxy = rootProxy;
		this.subProxy = subProxy;
		if(logger.isLoggable(JeusMessage_TM1._3301_LEVEL)){
			logger.logp(JeusMessage_TM1._3301_LEVEL, "Worker", "<init>", JeusMessage_TM1._3301);
		}
	}

	/**
	 * if a remote request is sent out to this TM, TMLink calls it.
	 * The request is a byte string whose first byte selects the task performed by acceptRequests.
	 */
	public void handleRequest(TMLink link, SocketStream oppositeSocketStream, byte[] request) {
		if(logger.isLoggable(JeusMessage_TM1._3307_LEVEL)){
			logger.logp(JeusMessage_TM1._3307_LEVEL, "Worker", "handleRequest",
				JeusMessage_TM1._3307, oppositeSocketStream.getSocketID());
		}
		// socketID and request are instance fields, so one Worker must not handle two requests at
		// once.
		this.socketID = link.socketID;
		this.request = request;
		
		// Any failure in the dispatch is logged and dropped; the sender gets no error reply from
		// here.
		try{
		    acceptRequests(oppositeSocketStream);
		}catch(Throwable t){
			if(logger.isLoggable(JeusMessage_TM1._3304_LEVEL)){
				logger.logp(JeusMessage_TM1._3304_LEVEL, "Worker", "run", 
					JeusMessage_TM1._3304, t);
			}
		}
	}

	/**
	 * Handles a request sent as a TxControlMessage, selected by its type.
	 */
	public void handleRequest(TMLink link, SocketStream oppositeSocketStream, Object request) {
		if(logger.isLoggable(JeusMessage_TM1._3307_LEVEL)){
			logger.logp(JeusMessage_TM1._3307_LEVEL, "Worker", "handleRequest",
				JeusMessage_TM1._3307, oppositeSocketStream.getSocketID());
		}
		this.socketID = link.socketID;
		try {
			TxControlMessage msg = (TxControlMessage) request;
			byte type = msg.getType();
			switch (type) {
			case REQ_REPLAY_COMPLETION:
    			// For replay the peer identity comes from the message, not from the link, and
    			// replaces socketID.
    			socketID = (TMInfo) msg.getData()[0];
    			// The link is closed before the replay runs, so nothing is written back on this
    			// stream.
    			link.closeLink();
    
    			subProxy.replayCompletion(socketID);
				break;
			case REQ_XA_RESOURCE_COMPLETION:
				Object[] data = msg.getData();
				Xid xid = (Xid)data[0];
				// Unboxing throws if data[1] is null; the outer catch then only logs it.
				boolean isCommit = (Boolean)data[1];
				
				try {
				    TMServer.setGlobalDecisionForSubXids(xid, isCommit);
					// Reply 0 means the decision was applied; -7 is sent when it failed.
					oppositeSocketStream.writeReply(new Integer(0));
				} catch (IOException ie) {
					if (logger.isLoggable(JeusMessage_TM0._2841_LEVEL))
						logger.logp(JeusMessage_TM0._2841_LEVEL, "Worker", "handleRequest",
								JeusMessage_TM0._2841, socketID, ie);
				} catch (Throwable t) {
					if(logger.isLoggable(JeusMessage_TM1._3313_LEVEL)){
						logger.logp(JeusMessage_TM1._3313_LEVEL, "Worker", "run", 
							JeusMessage_TM1._3313, t);
					}
				
				// This write is outside the inner try, so an IOException here reaches the outer
				// catch and is only logged.
				oppositeSocketStream.writeReply(new Integer(-7));
				}
				break;
			case REQ_XA_RESOURCE_FORGET:
				data = msg.getData();
				xid = (Xid)data[0];
				
				TxControlMessage replyMsg = new TxControlMessage(REPLY_TYPE);
				try {
				    TMServer.forgetIncompleteTxForSubXids(xid);
					// A reply with null data means success; otherwise the data holds the single
					// Throwable that was raised.
					replyMsg.setData(null);
				} catch(Throwable t) {
					t.printStackTrace();
					replyMsg.setData(new Object[]{t});
				} finally {
					try {
						oppositeSocketStream.writeReply(replyMsg);
					} catch (IOException ie) {
						if (logger.isLoggable(JeusMessage_TM0._2841_LEVEL))
							logger.logp(JeusMessage_TM0._2841_LEVEL, "Worker", "handleRequest",
									JeusMessage_TM0._2841, socketID, ie);
					}
				}
				break;
			default:
				// Unknown types are only logged at FINE and get no reply.
				if(logger.isLoggable(Level.FINE)) {	
					logger.log(Level.FINE, "unknown tx control message type : " + type);
				}
				break;
			}
		} catch (Throwable t) {
			if(logger.isLoggable(JeusMessage_TM1._3304_LEVEL)){
				logger.logp(JeusMessage_TM1._3304_LEVEL, "Worker", "run", 
					JeusMessage_TM1._3304, t);
			}
		}
	}

	/**
	 * Dispatches the request by its first byte.
	 * Bytes 1-8 hold the ltid, byte 9 holds the flag or result of the request.
	 */
	private void acceptRequests(SocketStream oppositeSocketStream) {
		if(logger.isLoggable(JeusMessage_TM1._3309_LEVEL)){
			logger.logp(JeusMessage_TM1._3309_LEVEL, "Worker", "acceptRequests",
				JeusMessage_TM1._3309, new Object[]{getState(request[0]), socketID});
		}

		// A request of one byte carries no ltid and runs with ltid 0.
		long ltid = 0;
		// The ltid is read from the 8 bytes after the code, e.g. bytes 1 to 8 of a 10-byte
		// request.
		if (request.length > 1) ltid = ByteUtil.convertToLong(request, 1);

		// Cases reading request[9] assume at least 10 bytes; a shorter request throws and is
		// logged by handleRequest.
		switch (request[0]) {
		case REQ_REGISTER_RESOURCE:
			// Any non-zero flag byte counts as true.
			subProxy.registerResource(ltid, socketID, request[9] != 0);
			break;
		case REQ_PREPARE:
			rootProxy.prepare(new GTID(socketID, ltid), socketID, ltid);
			break;
		case REQ_PREPARE_ACK:
			subProxy.prepareResponse(ltid, socketID, request[9]);
			break;
		case REQ_COMMIT:
			rootProxy.commit(new GTID(socketID, ltid), socketID, ltid);
			break;
		case REQ_COMMIT_ACK:
			subProxy.commitResponse(ltid, socketID, request[9] != 0);
			break;
		case REQ_ROLLBACK:
			// Rollback needs only the GTID, built from the sender and the ltid.
			RootCoordinatorProxy.rollback(new GTID(socketID, ltid));
			break;
		case REQ_ONE_PHASE_COMMIT:
			rootProxy.onePhaseCommit(new GTID(socketID, ltid), socketID, ltid);
			break;
		case REQ_ONE_PHASE_COMMIT_ACK:
			subProxy.onePhaseCommitResponse(ltid, request[9]);
			break;
		case REQ_REMOTE_COMMIT:
			// Here a zero byte means commit, the reverse of the non-zero tests used in the ack
			// cases.
			TMClientProxy.remoteCommit(ltid, request[9] == 0, socketID);
			break;
		case REQ_REMOTE_COMMIT_ACK:
			TMClient.remoteCommitResponse(new GTID(socketID, ltid), request[9]);
			break;
		case REQ_REGISTERED_ACK:
			// Unlike other flags, only the exact value 1 counts as true here.
			RootCoordinatorProxy.registered(new GTID(socketID, ltid), request[9] == 1);
			break;
		case REQ_COMMIT_LOCAL_XA_RESOURCE:
			rootProxy.commitLocalXAResource(new GTID(socketID, ltid), socketID, ltid);
			break;
		case REQ_COMMIT_LOCAL_XA_RESOURCE_ACK:
			subProxy.commitLocalXAResourceResponse(ltid, request[9] == 0);
			break;
		case REQ_BEFORE_COMPLETION:
			rootProxy.beforeCompletion(new GTID(socketID, ltid), socketID, ltid);
			break;
		case REQ_BEFORE_COMPLETION_ACK:
			subProxy.beforeCompletionResponse(ltid, request[9]);
			break;
		case REQ_FLUSH:
			rootProxy.flush(new GTID(socketID, ltid), socketID, ltid);
			break;
		case REQ_FLUSH_ACK:
			subProxy.flushResponse(ltid, request[9]);
			break;
		case REQ_REQUST_FLUSH:
			subProxy.requestFlush(ltid, socketID);
			break;
		case REQ_REQUEST_FLUSH_ACK:
			RootCoordinatorProxy.requestFlushResponse(new GTID(socketID, ltid), request[9]);
			break;
		case REQ_REMOTE_XA_PREPARE:
			TMClientProxy.remoteXAPrepare(ltid, socketID);
			break;
		case REQ_REMOTE_XA_COMMIT:
			TMClientProxy.remoteXACommit(ltid, request[9] == 0, socketID);
			break;
		case REQ_XA_RESOURCE_RECOVER:
			// Without extra bytes the sender itself is taken as the root TM server.
			TMInfo rootTmServer = socketID;
			if( request.length > 9 ) {
				try { 
					// Bytes from 9 on, when present, describe the root TM server; if they cannot
					// be parsed the sender is used and only a log entry is made.
					rootTmServer = new TMInfo(request, 9);
				} catch (Throwable t) {
					if(logger.isLoggable(JeusMessage_TM1._3314_LEVEL)){
						logger.logp(JeusMessage_TM1._3314_LEVEL, "Worker", "acceptRequests",
							JeusMessage_TM1._3314, oppositeSocketStream.getSocketID(), t);
					}
				}
			}
			TxControlMessage msg = new TxControlMessage(REPLY_TYPE);
			try {
			    // The reply holds either the Xid array or a one-element array with the
			    // TMException; other throwables leave without any reply.
			    Xid[] subXids = TMServer.getSubXids(rootTmServer);
				msg.setData(subXids);
		    } catch(TMException e) {
				e.printStackTrace();
				msg.setData(new Object[]{e});
			}
			try {
				oppositeSocketStream.writeReply(msg);
			} catch (IOException ie) {
				if (logger.isLoggable(JeusMessage_TM0._2841_LEVEL)) {
					logger.logp(JeusMessage_TM0._2841_LEVEL, "Worker", "acceptRequests", JeusMessage_TM0._2841, socketID, ie);
				}
			}
			break;
		// Unknown codes, including REQ_DISCONNECT, are ignored silently.
		default:
			break;
		}
	}
}
