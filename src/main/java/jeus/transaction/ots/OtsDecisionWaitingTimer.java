/*
 * Schedules a one-shot task that, once JeusTMProperties.otsDecisionTO has elapsed, starts OTS
 * recovery for the given resource, and lets the most recently scheduled task be cancelled.
 */
package jeus.transaction.ots;

import jeus.transaction.ots.impl.ResourceImpl;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.properties.JeusTMProperties;

public class OtsDecisionWaitingTimer {
	private WaitingTimerTask task;
	
	public void startOtsDecisionWaitingTimer(ResourceImpl rsc) {
		task = new WaitingTimerTask(rsc);
		
		ScheduledExecutor.getInstance().schedule(task, JeusTMProperties.otsDecisionTO);
	}
	
	/**
	 * Needs a prior start, since task is null before then; only the latest task is cancelled.
	 */
	public void cancelOtsDecisionWaitingTimer() {
		task.cancel();
	}
	
	private class WaitingTimerTask extends ScheduleTask {
		private ResourceImpl waitingResource;
		
		WaitingTimerTask(ResourceImpl rsc) {
			waitingResource = rsc;
		}
		
		@Override
		public void run() {
			if (waitingResource == null)
				return;
			
			try {
				OTSRecoveryThread.replayOtsRecovery(waitingResource);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
}
