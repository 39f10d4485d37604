/*
 * Holds a process-wide list of profile listeners and, while profiling is enabled, hands each
 * transaction stage event to them. Callers get the shared instance from getInstance, switch it on
 * with setEnable, register listeners, and then invoke callListener with a stage and a Coordinator
 * or IncompletedTx. The data is converted once to a TransactionInfo and passed to the matching
 * callback of each coordinator listener. The mutators and callListener all return at once while
 * enable is false, so setEnable(true) must come before listeners are added. Failures in conversion
 * or in a listener are logged or swallowed and never reach the caller.
 */
package jeus.transaction.profile;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jeus.transaction.Coordinator;
import jeus.transaction.info.TransactionInfo;
import jeus.transaction.logging.IncompletedTx;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM4;

/**
 * ProfileManager has ProfileListeners and calls listeners if needed.
*/
public class ProfileManager {
	private static final transient JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");
	/**
	 * Shared instance returned by getInstance.
	 */
	private static final ProfileManager PROFILE = new ProfileManager();
	/**
	 * Copy-on-write list: callListener iterates over a snapshot, so listeners added or removed
	 * during a dispatch do not disturb it and take effect on the next call.
	 */
	private List<ProfileListener> listeners = new CopyOnWriteArrayList<ProfileListener>();
	/**
	 * volatile so that a setEnable call on one thread is seen, without locking, by threads that
	 * dispatch events. Disabling does not clear the list; listeners registered earlier fire again
	 * once profiling is re-enabled.
	 */
	private volatile boolean enable = false;
    
	/**
	 * Adds a specified ProfileListener.
	 */
    public void addListener(ProfileListener listener) {
        // Null listeners and any call while disabled are ignored without notice. Duplicates are
        // not checked, so a listener added twice receives each event twice.
        if(listener == null || enable == false) return;
       
        listeners.add(listener);
        
        if(logger.isLoggable(JeusMessage_TM4._6400_LEVEL)){
        	logger.logp(JeusMessage_TM4._6400_LEVEL, "ProfileManager", "addListener", JeusMessage_TM4._6400, listener);
        }
    }
    
    /**
     * Removes a specified ProfileListener from this ProfileManager.
     */
    public void removeListener(ProfileListener listener) {
        if(listener == null || enable == false) return;
       
        // List.remove drops only the first occurrence, so a listener added twice needs two
        // removals.
        listeners.remove(listener);
        
        if(logger.isLoggable(JeusMessage_TM4._6401_LEVEL)){
        	logger.logp(JeusMessage_TM4._6401_LEVEL, "ProfileManager", "removeListener", JeusMessage_TM4._6401, listener);
        }
    }
    
    /**
     * Removes all ProfileListeners from this ProfileManager.
     */
    public void removeAllListeners() {
        if(enable == false) return;
        
        listeners.clear();
        
        if(logger.isLoggable(JeusMessage_TM4._6402_LEVEL)){
        	logger.logp(JeusMessage_TM4._6402_LEVEL, "ProfileManager", "removeAllListeners", JeusMessage_TM4._6402);
        }
    }
    
    /**
     * Calls all ProfileListeners which have registered.
     */
    public void callListener(final ProfileStages stage, final Object data) {
        if(stage == null || enable == false) return;
        // The outer catch swallows anything thrown outside the per-listener handler, so
        // callListener never throws to the transaction code that reports the stage.
        try {
            
           	// Built once per event and shared by all listeners. It is null when data is null, is
           	// of another type, or failed to convert.
           	TransactionInfo info = makeTransactionInfo(data);
           	
            Iterator<ProfileListener> iter = listeners.iterator();
            
            while(iter.hasNext()){
                ProfileListener listener = (ProfileListener)iter.next();
                try{
                    // Only a CoordinatorProfileStages paired with a CoordinatorProfileListener is
                    // dispatched; any other combination of stage and listener is just logged as
                    // skipped.
                    if(stage instanceof CoordinatorProfileStages && listener instanceof CoordinatorProfileListener){
                        callCoordinatorListener((CoordinatorProfileListener)listener,
                                                (CoordinatorProfileStages)stage, info);
                        
                    }else{
                    	if(logger.isLoggable(JeusMessage_TM4._6403_LEVEL)){
                    		logger.logp(JeusMessage_TM4._6403_LEVEL, "ProfileManager", "callListener", JeusMessage_TM4._6403, new String[]{stage.toString(), listener.toString()});
                    	}
                    }
                }catch(Throwable ex){
                	// A failing listener is logged and the loop moves on, so one listener cannot
                	// stop the rest from being notified.
                	if(logger.isLoggable(JeusMessage_TM4._6405_LEVEL)){
                		logger.logp(JeusMessage_TM4._6405_LEVEL, "ProfileManager", "callListener", JeusMessage_TM4._6405, new String[]{stage.toString(), listener.toString()}, ex);
                	}
                }
            }       
            
        } catch(Throwable ex){}
        
    }
    
    /**
     * Converts a Coordinator or an IncompletedTx into a TransactionInfo. For example, an
     * IncompletedTx yields its getIncompletedTransactionInfo result, while a String yields null.
     * An exception during conversion is logged with the data and also gives null.
     */
    public TransactionInfo makeTransactionInfo(Object data){
        if(data == null) return null;
        TransactionInfo info = null;
        try{
            if(data instanceof Coordinator){
                info = ((Coordinator)data).getTransactionInfoFromCoordinator();
                
            }else if(data instanceof IncompletedTx){
                info = ((IncompletedTx)data).getIncompletedTransactionInfo();
                
            }else{
                info = null;
            }		 
        }catch(Throwable ex){
        	if(logger.isLoggable(JeusMessage_TM4._6406_LEVEL)){
        		logger.logp(JeusMessage_TM4._6406_LEVEL, "ProfileManager", "makeTransactionInfo", JeusMessage_TM4._6406, data);
        	}
        }
        
        return info;
        
    }
        
    /**
     * Maps each stage constant, compared by reference, to the listener callback of the same name.
     * A stage constant without a branch is logged, and no callback runs.
     */
    private void callCoordinatorListener(CoordinatorProfileListener listener, CoordinatorProfileStages stage,
                                         TransactionInfo info){
        if(listener == null){
            return;
            
        }else if(stage == CoordinatorProfileStages.BEFORE_PREPARE){
            listener.beforePrepare(info);
            
        }else if(stage == CoordinatorProfileStages.AFTER_PREPARE){
            listener.afterPrepare(info);
            
        }else if(stage == CoordinatorProfileStages.BEFORE_SETDECISION){
            listener.beforeSetDecision(info);
            
        }else if(stage == CoordinatorProfileStages.AFTER_SETDECISION){
            listener.afterSetDecision(info);
            
        }else if(stage == CoordinatorProfileStages.BEFORE_COMMIT){
            listener.beforeCommit(info);
            
        }else if(stage == CoordinatorProfileStages.AFTER_COMMIT){
            listener.afterCommit(info);
            
        }else if(stage == CoordinatorProfileStages.BEFORE_ONEPHASECOMMIT){
            listener.beforeOnePhaseCommit(info);
            
        }else if(stage == CoordinatorProfileStages.AFTER_ONEPHASECOMMIT){
            listener.afterOnePhaseCommit(info);
            
        }else if(stage == CoordinatorProfileStages.BEFORE_ROLLBACK){
            listener.beforeRollback(info);
            
        }else if(stage == CoordinatorProfileStages.AFTER_ROLLBACK){
            listener.afterRollback(info);
            
        }else if(stage == CoordinatorProfileStages.BEFORE_DESTROY){
            listener.beforeDestroy(info);
            
        }else if(stage == CoordinatorProfileStages.AFTER_DESTROY){
            listener.afterDestroy(info);
            
        }else if(stage == CoordinatorProfileStages.BEFORE_ACTIVETIMEOUT){
            listener.beforeActiveTimeout(info);
            
        }else if(stage == CoordinatorProfileStages.AFTER_ACTIVETIMEOUT){
            listener.afterActiveTimeout(info);
            
        }else {
        	if(logger.isLoggable(JeusMessage_TM4._6404_LEVEL)){
        		logger.logp(JeusMessage_TM4._6404_LEVEL, "ProfileManager", "callCoordinatorListener", JeusMessage_TM4._6404, new String[]{stage.toString(), listener.toString()});
        	}
        }
        
    }
    
    /**
     * Enables registered Profile Listeners by setting the global attribute.
     * @param enable enable profiler(if true), else disable
     * @see ProfileListener
     */
    public void setEnable(boolean enable){
        // Affects later calls only; a dispatch already inside callListener finishes its loop.
        this.enable = enable; 
    }
    
    public static ProfileManager getInstance(){
        return PROFILE;
    }
    
}
