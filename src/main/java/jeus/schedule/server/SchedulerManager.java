/*
 * Registers a Schedule with the default scheduler that SchedulerFactory supplies, passing false as
 * the second argument, and returns the controller the scheduler gives back.
 */
package jeus.schedule.server;

import java.rmi.RemoteException;

import jeus.schedule.JeusSchedulerException;
import jeus.schedule.Schedule;
import jeus.schedule.ScheduleController;
import jeus.schedule.Scheduler;
import jeus.schedule.SchedulerFactory;

public class SchedulerManager {
  // for server
  public static ScheduleController registerSchedule(Schedule s) throws JeusSchedulerException {
    try {
      Scheduler scheduler = SchedulerFactory.getDefaultScheduler();
      return scheduler.registerSchedule(s, false);
    } catch (RemoteException ex) {
      // Only the message of the RemoteException is carried over; its cause and stack trace are not
      // kept.
      throw new JeusSchedulerException(ex.getMessage());
    }
  }
}
