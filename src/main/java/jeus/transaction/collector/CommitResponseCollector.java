/*
 * Tracks commit replies from subordinate coordinators: each received call records one reply and
 * lowers the count, so waiting returns true only if no reply came with fail false. Coordinators
 * added through addSubCoordinatorTMInfo stay listed until a reply with fail true removes them.
 */
package jeus.transaction.collector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jeus.transaction.TMInfo;
import jeus.util.message.JeusMessage_TM0;

public final class CommitResponseCollector extends AbstractBooleanCollector {
    private boolean done = true;
    private final CopyOnWriteArrayList<TMInfo> failedSubCoordinators = new CopyOnWriteArrayList<TMInfo>();
    
    public final synchronized void received(TMInfo subOrdinatorInfo, boolean fail) {
        if (logger.isLoggable(JeusMessage_TM0._1902_LEVEL))
            logger.logp(JeusMessage_TM0._1902_LEVEL, "CommitResponseCollector", "received", JeusMessage_TM0._1902, fail
                    ? "done" : "not-done");

        // One fail=false reply makes the result false for good, because nothing sets done back to
        // true.
        if (!fail)
            done = false;
        else
            removeSubCoordinatorTMInfo(subOrdinatorInfo);

        reduceTotalNum();
    }
    
    protected final boolean getResult() {
        return done;
    }
    
    public final void addSubCoordinatorTMInfo(TMInfo info) {
    	if(info == null)
    		return;
    	
    	failedSubCoordinators.add(info);
    }
    
    private final void removeSubCoordinatorTMInfo(TMInfo info) {
    	if(info == null)
    		return;
    	
    	failedSubCoordinators.remove(info);
    }
    
    /**
     * return List of subordinators that do not response with commit yet.
     * 
     * @return the list of failed subordinators 
     */
    public final List<TMInfo> getFailedSubCoordinators() {
    	// Returns a copy, so callers cannot change the tracked list.
    	return new CopyOnWriteArrayList<TMInfo>(failedSubCoordinators);
    }
}
