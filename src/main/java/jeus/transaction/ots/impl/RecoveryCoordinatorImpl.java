/*
 * Answers a participant's replay_completion query for one transaction branch: it reports the
 * outcome taken from the live coordinator, or else from the transaction manager's stored decision.
 * It then drives the caller's resource to commit or roll back on a separate thread. A servant is
 * built either from a GTID and a sequence number, in which case object() activates it in the
 * "OTSrecoveryPOA" under an id of the GTID bytes followed by a 4-byte sequence number, or from
 * such an id during recovery. A servant built the second way deactivates itself after one
 * replay_completion call. object() and destroy() are synchronized and share the poa and thisRef
 * fields.
 */
package jeus.transaction.ots.impl;

import jeus.transaction.Coordinator;
import jeus.transaction.GTID;
import jeus.transaction.TMServer;
import jeus.transaction.ThreadContexts;
import jeus.transaction.TxStatus;
import jeus.transaction.ots.Configuration;
import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;

import org.omg.CORBA.INTERNAL;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.RecoveryCoordinatorHelper;
import org.omg.CosTransactions.RecoveryCoordinatorPOA;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Status;
import org.omg.PortableServer.POA;

public class RecoveryCoordinatorImpl extends RecoveryCoordinatorPOA
{
    /**
     * Appended after the GTID bytes in the object id, so coordinators for the same transaction
     * with different sequence numbers get distinct ids.
     */
    private int seqNum;  
    private GTID gtid;
    /**
     * Reference created lazily by object() and cleared by destroy().
     */
    private RecoveryCoordinator thisRef; 
    /**
     * Resolved lazily on the first call to object(); destroy() falls back to looking the POA up
     * itself if this is still null.
     */
    private POA poa; 
	
	private static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction.ots");
    
    /** This boolean value flags whether recovery coordinator is created
     * at recovery phase or not. This value is true only if the
     * RecoveryCoordinator is created at recorery phase, and false otherwise.
     */
    private boolean incarnated; 


    /**
     * Creates a RecoveryCoordinator at recovery phase from its object key.
     * The key holds the GTID bytes followed by a 4-byte sequence number.
     *
     * @param key A byte array representing the object key for this recovery object.
     */
    public RecoveryCoordinatorImpl(byte[] key)
    { 
        // The key must hold at least 4 bytes; for a 20-byte key the first 16 become the GTID and
        // bytes 16 to 19 the sequence number, while a shorter key gives a negative array size and
        // the constructor throws.
        byte[] gtidBytes = new byte[key.length - 4];
        System.arraycopy(key, 0, gtidBytes, 0, gtidBytes.length);
        gtid = new GTID(gtidBytes);
        gtid.setLocal();
        
        // Reads the int at the same offset where object() writes it with ByteUtil.putInt, so an id
        // produced there decodes back to the same GTID and number.
        seqNum = ByteUtil.convertToInt(key, key.length - 4);
        incarnated = true;
    }
 
    /*
     * Creates a RecoveryCoordinator for the given transaction and
     * sequence number.
     */
    public RecoveryCoordinatorImpl(GTID gtid, int seqNum)
    { 
        // incarnated stays false here, so replay_completion leaves this servant active.
        this.gtid = gtid;
        this.seqNum = seqNum; 
    }

    /**
     * The result comes from the live coordinator if one is registered for the GTID, otherwise from
     * the TM's recorded decision; the resource itself is driven later by RecoveryActionThread, so
     * the reply does not wait for the commit or rollback.
     */
    public Status replay_completion(Resource res) throws NotPrepared
    {
        Status s = null;    

        try{
            if(logger.isLoggable(JeusMessage_OTS0._1201_LEVEL)){
                logger.logp(JeusMessage_OTS0._1201_LEVEL, "RecoveryCoordinatorImpl", "replay_completion", JeusMessage_OTS0._1201, new Object[]{ gtid, res });
            }
        
            // Kept as the answer when no coordinator exists and gtid is null, for example after
            // destroy() has cleared it.
            s = Status.StatusRolledBack;
            
            // first, if Tx is currently active, return its status.
            Coordinator coord = ThreadContexts.getCoordinator(gtid);

            if (coord != null) {
                int status = coord.getStatus();
                
                if(logger.isLoggable(JeusMessage_OTS0._1202_LEVEL)){
                    logger.logp(JeusMessage_OTS0._1202_LEVEL, "RecoveryCoordinatorImpl", "replay_completion", JeusMessage_OTS0._1202,
                            new String[]{(gtid == null) ? "null" : gtid.toString(), TxStatus.getState(status)});
                }

                // Maps the coordinator's numeric states; an active or rollback-marked transaction
                // is forced to rollback-only and NotPrepared is thrown, which skips the action
                // thread but still runs the finally block.
                switch (status) {
                    case 0: // active
                    case 1: // marked rollback
                        try {
                            coord.setRollbackOnly();
                        }
                        catch (Throwable exc) {
                            exc.printStackTrace();
                        }
                        throw new NotPrepared();
                    case 2: // prepared
                        // A prepared transaction has no outcome yet, so StatusUnknown makes the
                        // action thread only log and leave the resource alone.
                        s = Status.StatusUnknown;                   
                        break;
                    case 3: // committed
                        s = Status.StatusCommitted;
                        break;
                    case 4: // rolled back
                        s = Status.StatusRolledBack;
                        break;
                    case 8: // committing
                        s = Status.StatusCommitting;
                        break;
                    default:
                        s = Status.StatusRolledBack;
                        break;
                }
            }
            else if (gtid != null) {
                // Decision 0 means commit and 1 means rollback; any other value becomes
                // StatusUnknown below.
                byte decision = TMServer.getDecisionForUncompletedTx(gtid.getLTID(), gtid.getTime());
                
                if(logger.isLoggable(JeusMessage_OTS0._1203_LEVEL)){
                    //Decision value를 Text로 변경
                    logger.logp(JeusMessage_OTS0._1203_LEVEL, "RecoveryCoordinatorImpl", "replay_completion", JeusMessage_OTS0._1203, new Object[]{
                        gtid
                    ,  (decision == 0 ? "COMMIT" : (decision == 1 ? "ROLLBACK" : "Unknown : " + decision))});
                }

                switch (decision) {
                    case 0: // commit
                        s = Status.StatusCommitted;
                        break;
                    case 1: // rollback
                        s = Status.StatusRolledBack;
                        break;
                    default:
                        s = Status.StatusUnknown;
                        break;
                }
            }
            
            // The thread receives the current gtid reference, so a later destroy() that nulls the
            // field does not affect which transaction it completes.
            Thread t = new RecoveryActionThread(res, s, gtid);
            t.start();
            
            return s;
        }
        finally {
            // Runs on both the normal return and the NotPrepared path, so a recovery-phase servant
            // answers exactly one call before deactivating.
            if(incarnated){ destroy(); }
        }
    }

    /**
     * Carries out the decided outcome on the resource; its log lines read the outer gtid field,
     * which destroy() may already have set to null, hence the null checks.
     */
    private class RecoveryActionThread extends Thread {
        private final Resource resource;
        private final Status finalStatus;
        private final GTID jeusGtid;

        public RecoveryActionThread(Resource resource, Status finalStatus, GTID gtid) {
            setName("RecoveryActionThread");
            this.resource = resource;
            this.finalStatus = finalStatus;
            this.jeusGtid = gtid;
        }

        @Override
        public void run() {
            // Only committed and rolled-back outcomes touch the resource; StatusUnknown and
            // StatusCommitting fall to the default branch.
            switch (finalStatus.value()) {
                case Status._StatusCommitted:
                    //리소스에 대해 commit 호출
                    if (logger.isLoggable(JeusMessage_OTS0._1206_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1206_LEVEL, "RecoveryCoordinatorImpl", "replay_completion",
                                JeusMessage_OTS0._1206, new String[] { "commit", resource.toString(),
                                (gtid == null) ? "null" : gtid.toString() });
                    }
                    try {
                        // The transaction is completed in the TM only after the resource is
                        // driven, so if commit or rollback on the resource fails, it stays
                        // incomplete for a later replay.
                        resource.commit();
                        TMServer.completeTxFromJeusGtid(jeusGtid);

                        if (logger.isLoggable(JeusMessage_OTS0._1207_LEVEL)) {
                            logger.logp(JeusMessage_OTS0._1207_LEVEL, "RecoveryCoordinatorImpl", "replay_completion",
                                    JeusMessage_OTS0._1207, new String[] { "commit", resource.toString(),
                                    (gtid == null) ? "null" : gtid.toString() });
                        }
                    }
                    catch (Throwable t) {
                        if (logger.isLoggable(JeusMessage_OTS0._1211_LEVEL)) {
                            logger.logp(JeusMessage_OTS0._1211_LEVEL, "RecoveryCoordinatorImpl", "replay_completion",
                                    JeusMessage_OTS0._1211, new String[] { "commit", resource.toString(),
                                    (gtid == null) ? "null" : gtid.toString() }, t);
                        }
                    }
                    break;

                case Status._StatusRolledBack:
                    //리소스에 대해 rollback 호출
                    if (logger.isLoggable(JeusMessage_OTS0._1206_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1206_LEVEL, "RecoveryCoordinatorImpl", "replay_completion",
                                JeusMessage_OTS0._1206, new String[] { "rollback", resource.toString(),
                                (gtid == null) ? "null" : gtid.toString() });
                    }
                    try {
                        resource.rollback();
                        TMServer.completeTxFromJeusGtid(jeusGtid);

                        if (logger.isLoggable(JeusMessage_OTS0._1207_LEVEL)) {
                            logger.logp(JeusMessage_OTS0._1207_LEVEL, "RecoveryCoordinatorImpl", "replay_completion",
                                    JeusMessage_OTS0._1207, new String[] { "rollback", resource.toString(),
                                    (gtid == null) ? "null" : gtid.toString() });
                        }
                    }
                    catch (Throwable t) {
                        if (logger.isLoggable(JeusMessage_OTS0._1211_LEVEL)) {
                            logger.logp(JeusMessage_OTS0._1211_LEVEL, "RecoveryCoordinatorImpl", "replay_completion",
                                    JeusMessage_OTS0._1211, new String[] { "rollback", resource.toString(),
                                    (gtid == null) ? "null" : gtid.toString() }, t);
                        }
                    }
                    break;

                // completeTxFromJeusGtid is not called here, so the TM keeps the transaction
                // incomplete.
                default:
                    //그 외의 상태이면 로그만 남기고 무시
                    if (logger.isLoggable(JeusMessage_OTS0._1208_LEVEL)) {
                        logger.logp(JeusMessage_OTS0._1208_LEVEL, "RecoveryCoordinatorImpl", "replay_completion",
                                JeusMessage_OTS0._1208, new String[] { resource.toString(),
                                (gtid == null) ? "null" : gtid.toString(), String.valueOf(finalStatus.value()) });
                    }
                    break;

            }
        }
    }

    /**
     * The first call activates the servant and caches the narrowed reference; later calls return
     * the cached one until destroy() clears it.
     */
    public final synchronized RecoveryCoordinator object(){
        if(thisRef == null) {
			if(poa == null){
				poa = Configuration.getPOA("OTSrecoveryPOA");	
			}

            try{
				if(this.gtid != null) {
	                byte[] tidBytes = gtid.toBytes();
    	            // Id layout is GTID bytes then the sequence number, e.g. a 16-byte GTID gives
    	            // a 20-byte id with the int at offset 16, matching the byte[] constructor.
    	            byte[] idBytes = new byte[tidBytes.length + 4];
        	        System.arraycopy(tidBytes, 0, idBytes, 0, tidBytes.length);
            	    ByteUtil.putInt(idBytes, tidBytes.length, seqNum);
		            poa.activate_object_with_id(idBytes, this);
					org.omg.CORBA.Object obj = poa.create_reference_with_id(idBytes, RecoveryCoordinatorHelper.id());
					this.thisRef = RecoveryCoordinatorHelper.narrow(obj);
				}
				else{
					// Without a GTID the POA assigns the id, so such a reference cannot be decoded
					// by the byte[] constructor.
					poa.activate_object(this);
            		org.omg.CORBA.Object obj = poa.servant_to_reference(this);
            		this.thisRef = RecoveryCoordinatorHelper.narrow(obj);
				}
            }
            catch(Exception e){
                if(logger.isLoggable(JeusMessage_OTS0._1204_LEVEL)){
                    logger.logp(JeusMessage_OTS0._1204_LEVEL, "RecoveryCoordinatorImpl", "object", JeusMessage_OTS0._1204);
                }
                // Any activation or narrowing failure becomes a CORBA INTERNAL and thisRef stays
                // null.
                throw new INTERNAL("jts.create_recoverycoordinator_error");
            }
        }

        return thisRef;
    }

	/**
	 * Deactivates the servant by reference when object() has run, or by the servant's own id
	 * otherwise, then resets the transaction fields.
	 */
	final synchronized void destroy(){

		try{
			if(poa != null && thisRef != null){
	            this.poa.deactivate_object(poa.reference_to_id(thisRef));
				thisRef = null;	
			}else {

				POA rcPoa;

				if(poa == null){
					rcPoa = Configuration.getPOA("OTSrecoveryPOA");
				}else {
					rcPoa = poa;
				}

				if(thisRef == null ){
					// A recovery-phase servant built from a key never went through object(), so
					// its id is looked up from the servant itself.
					rcPoa.deactivate_object(rcPoa.servant_to_id(this));		
				}
				else {
					rcPoa.deactivate_object(rcPoa.reference_to_id(thisRef));
					thisRef = null;
				}
			}

		}
		catch(Exception e){
			// Deactivation errors are only logged; the fields below are reset either way.
			if(logger.isLoggable(JeusMessage_OTS0._1205_LEVEL)){
				logger.logp(JeusMessage_OTS0._1205_LEVEL, "RecoveryCoordinatorImpl", "destroy", JeusMessage_OTS0._1205, e);
			}
		}

		gtid = null;
		seqNum = 0;
	}

}
