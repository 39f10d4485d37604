/*
 * Exercises the scheduler with listeners that count their runs in an AtomicInteger and release a
 * CountDownLatch. Each test waits on the latch, then sleeps a while longer so an extra run would
 * still be counted before the exact count is checked. The cases are a fixed period with a maximum
 * count, a Schedule that picks its own next time, a task that cancels itself from inside onTime,
 * and the log record written when a task throws.
 */
package jeus.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import jeus.util.logging.ErrorLogRecord;
import jeus.util.logging.JeusLogger;

import org.junit.jupiter.api.Test;

class JEUSSchedulerTest {
	/**
	 * The latch opens after the expected number of runs, but runs keeps counting past it, so a
	 * surplus run shows up in the final assertion.
	 */
	static class Counter implements ScheduleListener {
		final AtomicInteger runs = new AtomicInteger();
		final CountDownLatch done;

		Counter(int expected) {
			done = new CountDownLatch(expected);
		}

		public void onTime() {
			runs.incrementAndGet();
			done.countDown();
		}
	}

	@Test
	void localTaskRunsAtItsPeriodUntilMaxCount() throws Exception {
		Scheduler scheduler = SchedulerFactory.getDefaultScheduler();
		Counter task = new Counter(3);
		long start = System.currentTimeMillis();
		// With a first delay of 0 and 40 ms between runs, the three runs fall at about 0, 40 and
		// 80 ms, which is why at least 80 ms must pass.
		scheduler.registerSchedule(task, 0L, 40L, null, 3L, true);
		assertTrue(task.done.await(5, TimeUnit.SECONDS));
		assertTrue(System.currentTimeMillis() - start >= 80, "three runs 40 ms apart");
		// 150 ms covers more than three further 40 ms periods, so a fourth run would raise the
		// count above 3.
		Thread.sleep(150);
		assertEquals(3, task.runs.get());
	}

	@Test
	void scheduleComputesItsOwnTimesAndEndsOnZero() throws Exception {
		final AtomicInteger runs = new AtomicInteger();
		final CountDownLatch done = new CountDownLatch(2);
		Schedule schedule = new Schedule() {
			public long nextTime(long now) {
				// runs is read before onTime increments it: with 0 and then 1 it returns now + 20,
				// and after the second run it returns 0, so exactly two runs are expected.
				return runs.get() < 2 ? now + 20 : 0;
			}

			public void onTime() {
				runs.incrementAndGet();
				done.countDown();
			}
		};
		new JEUSScheduler().registerSchedule(schedule, true);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		Thread.sleep(100);
		assertEquals(2, runs.get());
	}

	static class SelfCancelling extends Counter {
		/**
		 * Volatile because the test thread sets it after registerSchedule returns, while onTime
		 * reads it on the scheduler's thread.
		 */
		volatile ScheduleController controller;

		SelfCancelling() {
			super(1);
		}

		public void onTime() {
			try {
				// With no first delay, the first run can begin before registerSchedule has
				// returned the controller, so onTime waits until the field is set.
				while (controller == null)
					Thread.sleep(5);
				controller.cancel();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			super.onTime();
		}
	}

	@Test
	void aTaskCancelledWhileRunningRunsNoMore() throws Exception {
		SelfCancelling task = new SelfCancelling();
		task.controller = new JEUSScheduler().registerSchedule(task, 0L, 20L, null, Scheduler.UNLIMITED, true);
		assertTrue(task.done.await(5, TimeUnit.SECONDS));
		Thread.sleep(200);
		// At a 20 ms period, 200 ms would leave room for several more runs if the cancel had not
		// taken effect.
		assertEquals(1, task.runs.get());
	}

	@Test
	void aFailingTaskIsLoggedWithTheCataloguesText() throws Exception {
		final CountDownLatch logged = new CountDownLatch(1);
		final ErrorLogRecord[] record = new ErrorLogRecord[1];
		Handler handler = new Handler() {
			public void publish(LogRecord r) {
				// Keeps only the first record that carries a throwable; the cast relies on the
				// scheduler's logger publishing ErrorLogRecords.
				if (record[0] == null && r.getThrown() != null) {
					record[0] = (ErrorLogRecord) r;
					logged.countDown();
				}
			}

			public void flush() {
			}

			public void close() {
			}
		};
		JeusLogger.getLogger("jeus.schedule").addHandler(handler);
		ScheduleListener task = new ScheduleListener() {
			public void onTime() {
				throw new IllegalStateException("boom");
			}

			public String toString() {
				return "failing";
			}
		};
		// A 1000 ms period with a count of 1 gives a single run that throws.
		SchedulerFactory.getDefaultScheduler().registerSchedule(task, 0L, 1000L, null, 1L, true);
		assertTrue(logged.await(5, TimeUnit.SECONDS));
		JeusLogger.getLogger("jeus.schedule").removeHandler(handler);
		assertEquals(6, record[0].getMessageNumber());
		assertEquals("the scheduled task [failing] failed while running", record[0].getLocalizedString());
	}
}
