/*
 * Pairs a daemon java.util.Timer, which fires tasks at their due time, with a named thread pool
 * that runs the real work, so the timer thread is never held by a job. Both are created lazily by
 * init, which every scheduling and execute call runs first, so the executor works again after
 * cancel or shutdown drops them. All methods synchronize on the instance.
 */
package jeus.schedule;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import jeus.util.PooledExecutorFactory;

class SchedulerExecutor
{
	private Timer timer;
	private ExecutorService poolExecutor;
	private int poolMin;
	private int poolMax;
	private long poolKeepAlive;
	/**
	 * Shared by all instances so every pool gets a distinct name, e.g. Scheduler1, then
	 * Scheduler2.
	 */
	private static AtomicInteger count = new AtomicInteger();

	SchedulerExecutor(int pool_min, int pool_max, long pool_keepalive)
	{
		this.poolMin = pool_min;
		this.poolMax = pool_max;
		this.poolKeepAlive = pool_keepalive;
	}

	synchronized void init()
	{
		if (this.timer == null)
		{
			// true makes the timer thread a daemon, so it does not keep the JVM running.
			this.timer = new Timer(true);
		}
		if (this.poolExecutor == null)
		{
			String poolName = "Scheduler" + count.incrementAndGet();
			this.poolExecutor = (ExecutorService) PooledExecutorFactory.createThreadPoolExecutor(poolName, this.poolMin, this.poolMax, this.poolKeepAlive);
		}
	}

	/**
	 * java.util.Timer fixed-rate mode times each repeat from firstTime plus multiples of period,
	 * catching up after a late firing.
	 */
	synchronized void scheduleAtFixedRate(TimerTask timerTask, Date firstTime, long period)
	{
		init();
		timer.scheduleAtFixedRate(timerTask, firstTime, period);
	}

	synchronized void schedule(TimerTask timerTask, Date firstTime)
	{
		init();
		timer.schedule(timerTask, firstTime);
	}

	/**
	 * Stops only the timer and its pending tasks; jobs already handed to the pool keep running.
	 */
	synchronized void cancel()
	{
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}

	synchronized void shutdown()
	{
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
		if (poolExecutor != null)
		{
			// shutdownNow interrupts running workers and discards queued ones; a later call builds
			// a new pool with a new name.
			poolExecutor.shutdownNow();
			poolExecutor = null;
		}
	}

	synchronized void execute(Runnable worker)
	{
		init();
		poolExecutor.execute(worker);
	}
}
