/*
 * Drives one registered task on a SchedulerExecutor. start checks the limits and arms a
 * TimerTaskWrapper; on the timer thread its run applies the count and end-time limits and hands a
 * Worker to the pool, which calls onTime and then afterOnTime to re-arm a fresh wrapper or stop
 * the handler. Fixed-rate periodic listener tasks are instead armed once in the Timer's repeating
 * mode. The atomic started, finished and executedCount fields are shared by the caller, timer and
 * pool threads, and start may run only once.
 */
package jeus.schedule;

import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Scheduler;

class TaskHandler
{
	private static JeusLogger logger = Logger.logger;
	private SchedulerExecutor executor;
	private ScheduleListener task;
	private boolean instanceOfSchedule;
	private boolean fixedRate = false;

	private Date firstTime;
	private long period; //periodic task's period
	private boolean periodic; //periodic task
	private Date endTime;
	private long maxcount;
	private boolean daemon;

	private TimerTaskWrapper timerTask;
	private AtomicBoolean started = new AtomicBoolean();
	private AtomicBoolean finished = new AtomicBoolean();
	private AtomicInteger executedCount = new AtomicInteger(0);

	/*
	 *    firstTime is the schedule's next time after now.
	 */
	TaskHandler(SchedulerExecutor executor, Schedule task, boolean daemon, boolean fixedRate)
	{
		this.instanceOfSchedule = true;
		// A result of zero or less marks the handler finished, so start arms nothing; period 1
		// sets periodic, and maxcount -1 sets no count limit.
		long nextTime = task.nextTime(System.currentTimeMillis());

		this.init(executor, task, new Date(nextTime), 1, null, -1, daemon, fixedRate);
		if (nextTime <= 0)
		{
			finished.set(true);
		}
	}

	/*
	 *    normal schedule between simple-schedule and schedule
	 */
	TaskHandler(SchedulerExecutor executor, ScheduleListener task, Date firstTime, long period, Date endTime, long maxcount, boolean daemon, boolean fixedRate)
	{
		this.init(executor, task, firstTime, period, endTime, maxcount, daemon, fixedRate);
	}

	/*
	 *    normal schedule between simple-schedule and schedule
	 */
	TaskHandler(SchedulerExecutor executor, ScheduleListener task, long delay, long period, Date endTime, long maxcount, boolean daemon, boolean fixedRate)
	{
		long current = System.currentTimeMillis();
		// Delay counts from construction, not from start: built at t with delay 5000, the first
		// time is t+5000 even if start runs later.
		Date firstTime = new Date(current + delay);

		this.init(executor, task, firstTime, period, endTime, maxcount, daemon, fixedRate);
	}

	private void init(SchedulerExecutor executor, ScheduleListener task, Date firstTime, long period, Date endTime, long maxcount, boolean daemon, boolean fixedRate)
	{
		assert executor != null && task != null;

		this.executor = executor;
		this.task = task;
		this.firstTime = firstTime;
		this.period = period;
		this.endTime = endTime;
		this.maxcount = maxcount;
		this.daemon = daemon;

		// A period of zero or less leaves periodic false, giving a one-shot task.
		if (period > 0)
		{
			periodic = true;
		}
		this.fixedRate = fixedRate;
	}

	private boolean isSetMaxCount()
	{
		// Negative counts such as -1 mean no limit here; zero is handled separately in start,
		// where it ends the task before any run.
		return maxcount > 0 ? true : false;
	}

	private boolean isFinished()
	{
		return finished.get();
	}

	void start()
	{
		// compareAndSet makes a second start fail even when it comes from another thread.
		if (!started.compareAndSet(false, true))
		{
			throw new IllegalStateException("Already started");
		}

		if (logger.isLoggable(JeusMessage_Scheduler._24_LEVEL))
		{
			logger.log(JeusMessage_Scheduler._24_LEVEL, JeusMessage_Scheduler._24, task.toString());
		}
		long current = System.currentTimeMillis();

		/*
		 * check time
		 */
		if (maxcount == 0)
		{
			// Nothing is armed when no runs are allowed, the end time has passed, or the end time
			// precedes the first time; e.g. firstTime 10:00 with endTime 09:00 never schedules.
			finished.set(true);
		}
		else if (endTime != null && endTime.getTime() < current)
		{
			finished.set(true);
		}
		else if (firstTime != null && endTime != null && endTime.before(firstTime))
		{
			finished.set(true);
		}
		if (finished.get())
		{
			if (logger.isLoggable(JeusMessage_Scheduler._15_LEVEL))
			{
				logger.log(JeusMessage_Scheduler._15_LEVEL, JeusMessage_Scheduler._15, task.toString());
			}
			return;
		}
		timerTask = new TimerTaskWrapper();

		// Only periodic, fixed-rate listener tasks use the repeating mode; everything else is
		// armed once here and re-armed by afterOnTime after each run.
		if (this.fixedRate && periodic && !instanceOfSchedule)
		{
			executor.scheduleAtFixedRate(timerTask, firstTime, period);
		}
		else
		{
			executor.schedule(timerTask, firstTime);
		}
	}

	private void cancelTask()
	{
		// timerTask is replaced on every re-arm, so this reaches the most recently armed wrapper.
		if (timerTask != null)
		{
			timerTask.cancel();
		}
	}

	/*
	 * 내부에서 셋팅한 스케줄링 조건에 의해서 스케줄링 종료를 나타낸다.
	 * callback을 요청하지는 않는다.
	 */
	void stop()
	{
		// getAndSet lets only the first caller cancel and log, whether the stop comes from
		// beforeOnTime, afterOnTime or outside.
		if (!finished.getAndSet(true))
		{
			cancelTask();
			if (logger.isLoggable(JeusMessage_Scheduler._15_LEVEL))
			{
				logger.log(JeusMessage_Scheduler._15_LEVEL, JeusMessage_Scheduler._15, task.toString());
			}
		}
	}

	long getPeriod()
	{
		return period;
	}

	Date getEndTime()
	{
		return endTime;
	}

	long getMaxCount()
	{
		return maxcount;
	}

	boolean isDaemon()
	{
		return daemon;
	}

	private class TimerTaskWrapper extends TimerTask
	{
		/**
		 * One Worker per wrapper; a fixed-rate wrapper reuses it on every firing.
		 */
		Worker worker = new Worker();
		AtomicLong executionStartTime = new AtomicLong();

		public void run()
		{
			try
			{
				if (!beforeOnTime())
				{
					return;
				}

				// Fixed-delay timing counts from this dispatch moment: dispatched at 1000 with
				// period 500, the next run is due at 1500 however long onTime takes, and a past
				// due time fires at once.
				executionStartTime.set(System.currentTimeMillis());
				// The job runs on the pool, so the timer thread returns at once and other tasks on
				// the same timer are not delayed.
				executor.execute(worker);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
		}

		private class Worker implements Runnable
		{
			public void run()
			{
				try
				{
					// Failures in onTime are logged and swallowed so afterOnTime still runs and
					// the schedule goes on.
					task.onTime();
				}
				catch (Throwable t)
				{
					if (logger.isLoggable(JeusMessage_Scheduler._6_LEVEL))
					{
						logger.log(JeusMessage_Scheduler._6_LEVEL, JeusMessage_Scheduler._6, task.toString(), t);
					}
				}

				afterOnTime();
			}
		}

		private boolean beforeOnTime()
		{
			// a firing scheduled just before the handler was stopped does not run
			if (isFinished())
			{
				return false;
			}
			boolean shouldCancel = false;
			boolean shouldStopNow = false;

			if (isSetMaxCount())
			{
				// Counted at firing, before the run: with maxcount 3 the third firing cancels
				// further timer firings but still lets this run proceed.
				int count = executedCount.incrementAndGet();

				if (count >= maxcount)
				{
					shouldCancel = true;
				}
			}
			long currentTime = System.currentTimeMillis();
			if (endTime != null)
			{
				// Past the end time this firing is skipped and the handler stopped.
				if (currentTime >= endTime.getTime())
				{
					shouldCancel = true;
					shouldStopNow = true;
				}
			}

			if (shouldCancel)
			{
				cancelTask();
			}
			if (shouldStopNow)
			{
				stop();
			}

			// true tells run to dispatch the Worker.
			return !shouldStopNow;
		}

		private void afterOnTime()
		{
			long currentTime = System.currentTimeMillis();
			boolean finished = false;

			/*
			 * TaskHandler terminating condition
			 */
			if (isSetMaxCount() && (executedCount.get() >= maxcount))
			{
				// executedCount was raised in beforeOnTime, so e.g. the third of three runs stops
				// here instead of re-arming.
				finished = true;
			}
			else if (endTime != null && currentTime >= endTime.getTime())
			{
				finished = true;
			}
			else
			{
				/*
				 * Judge whether scheduling is necessary.
				 * non-instanceOfSchedule and fixedRate Periodic TimerTaskWrapper should be excluded.
				 */
				if (instanceOfSchedule || (periodic && !fixedRate))
				{
					/*
					 * compute next start time
					 */
					long nextTime;
					// A Schedule picks its own next time from now; a plain fixed-delay task adds
					// the period to its dispatch time.
					if (instanceOfSchedule)
					{
						try
						{
							nextTime = ((Schedule)task).nextTime(currentTime);
						}
						catch (Throwable t)
						{
							/*
							 * DANGER :
							 * nextTime()에서 RuntimeException이 발생할 수 있다.
							 * 이러면, 스케줄링이 더 이상 동작하지 않는데
							 * 일단 해결을 위해 nextTime을 0으로 설정하여 종료되도록 하였다.
							 */
							if (logger.isLoggable(JeusMessage_Scheduler._25_LEVEL))
							{
								logger.log(JeusMessage_Scheduler._25_LEVEL, JeusMessage_Scheduler._25, task.toString(), t);
							}
							nextTime = 0;
						}
					}
					else
					{
						nextTime = executionStartTime.get() + period;
					}

					// Zero or less, whether returned by the Schedule or set after nextTime failed,
					// ends the handler.
					if (nextTime <= 0)
					{
						finished = true;
					}
					else
					{
						try
						{
							// A java.util.TimerTask can be scheduled only once, so each re-arm
							// needs a new wrapper, stored so that cancelTask reaches it.
							timerTask = new TimerTaskWrapper();
							// Timer.schedule throws IllegalStateException once the timer is
							// cancelled; it is swallowed, leaving the handler unarmed and not
							// finished.
							executor.schedule(timerTask, new Date(nextTime));
						}
						catch (IllegalStateException e)
						{
							// already cancelled
						}
					}
				}
			}

			/*
			 * stop the handler once scheduling is over.
			 */
			if (finished)
			{
				stop();
			}
		}
	}
}
