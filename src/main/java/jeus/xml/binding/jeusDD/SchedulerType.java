/*
 * A scheduler's thread pool, null when absent, and its jobs; getJob creates the job list on first
 * call and returns it live.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchedulerType implements Serializable {
	protected PoolingType threadPool;
	protected List<JobType> job;

	public PoolingType getThreadPool() {
		return threadPool;
	}

	public List<JobType> getJob() {
		if (job == null)
			job = new ArrayList<JobType>();
		return job;
	}
}
