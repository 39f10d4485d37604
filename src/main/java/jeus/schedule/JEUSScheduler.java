package jeus.schedule;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Hashtable;

import jeus.util.message.JeusMessage_Scheduler;

/**
 * Scheduler that runs tasks on a shared executor per scope (node or container).
 */
public class JEUSScheduler implements Scheduler {
    /**
     * Scope chooses both the shared executor and the kind of controller that postRegister hands
     * back.
     */
    protected Integer scope;
    
    static final Integer NODE_SCOPE = new Integer(0);
    static final Integer CONTAINER_SCOPE = new Integer(1);
    
    /**
     * One executor slot per scope, indexed by the scope's int value. NODE_SCOPE and
     * CONTAINER_SCOPE must stay 0 and 1, or the array lookups go out of bounds.
     */
    private static final SchedulerExecutor[] executors = new SchedulerExecutor[2];
    private static final Object executorsLock = new Object();
    
    // default values   
    private static final int     DEFAULT_POOL_MIN = 1 ;
    private static final int     DEFAULT_POOL_MAX = 4 ;
    private static final long    DEFAULT_POOL_KEEPALIVE = 60*60*1000 ; // 1 hour
    
    /**
     * A scheduler created without an explicit scope uses the container scope.
     */
    public JEUSScheduler() {
        this(CONTAINER_SCOPE);
    }
    
    JEUSScheduler(Integer scope) {
        this.scope = scope;
    }
    
    static void init(Integer scope, int pool_min, int pool_max, long pool_keepalive)
    {
        synchronized(executorsLock) {
            // Only the first call for a scope creates the executor. Later calls keep the existing
            // one and ignore their pool arguments, and so does a call made after getExecutor has
            // already filled the slot with defaults.
            SchedulerExecutor executor = executors[scope.intValue()];
            if (executor == null) {
                executor = new SchedulerExecutor(pool_min, pool_max, pool_keepalive);
                executors[scope.intValue()] = executor;
            }
        }
    }
    
    static void stop(Integer scope)
    {
        synchronized(executorsLock) {
            SchedulerExecutor executor = executors[scope.intValue()];
            // The stopped executor stays in its slot and is not cleared. Later calls to
            // getExecutor and init for this scope therefore return or keep the shut-down instance
            // rather than building a new one.
            if (executor != null)
                executor.shutdown();
        } 
    }
    
    /**
     * Gets the executor of the given scope, creating it with the default
     * pool settings if it does not exist yet.
     *
     * @return the executor of the scope
     */
    static SchedulerExecutor getExecutor(Integer scope) {
        SchedulerExecutor executor;
        
        // Lookup and lazy creation share one lock with init and stop, so two threads never build
        // separate executors for the same scope.
        synchronized(executorsLock) {
            SchedulerExecutor current = executors[scope.intValue()];
            if (current == null) {
                // Defaults are one to four threads with a one-hour keep-alive (60*60*1000 =
                // 3,600,000 ms).
                current = new SchedulerExecutor(DEFAULT_POOL_MIN, DEFAULT_POOL_MAX, DEFAULT_POOL_KEEPALIVE) ;
                executors[scope.intValue()] = current;
			}
            executor = current;
		}
        return executor ;
    }
    
    protected SchedulerExecutor getExecutor() {
        return getExecutor(scope);
    }
    
    /**
     * <p> Cancels the executor of this scheduler's scope.
     */ 
    public void cancel() 
    {
        // This acts on the whole executor shared by every scheduler of this scope, not on this
        // instance alone.
        getExecutor().cancel();
        if (Logger.logger.isLoggable(JeusMessage_Scheduler._21_LEVEL))
			Logger.logger.log(JeusMessage_Scheduler._21_LEVEL, JeusMessage_Scheduler._21);
    }
        
    // ----- Daemon task ---------------------------------------------------------

    
    /**
     * <p>Schedules the specified task for only one execution.
     * 
     * @param task 		the task to schedule
     * @return 		the schedule controller register to scheduler
     * @throws RemoteException  remote exception
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerSchedule(Schedule task, boolean isDaemon) 
            throws java.rmi.RemoteException 
    {
        // Only a null task is rejected here. There is no time or period to check for a run-once
        // task.
        validate(task);
        
        TaskHandler handler = new TaskHandler(getExecutor(), task, isDaemon, false);
        return postRegister(handler);
    } 
    
    
    /**
     * <p> Schdules the task which class is specified by the specified
     * taskClassName on the classptah.
     * 
     * @param  taskClassName    class name of task
     * @param  parameters       start parameters
     * @return ScheduleController the schedule controller register to scheduler
     * @see ScheduleController
     */
    public synchronized ScheduleController registerSchedule(final String taskClassName,
            final Hashtable parameters,
            final boolean isDaemon) 
            throws java.rmi.RemoteException {
        ScheduleListener task = instantiateScheduleListener(taskClassName);

        // The class must implement Schedule as well as ScheduleListener. Loading alone only
        // guarantees ScheduleListener.
        if (!(task instanceof Schedule)) {
            throw new JeusSchedulerException(JeusMessage_Scheduler._903, 
                    new String[]{taskClassName, Schedule.class.getName()});
        }  
        
        // Parameters reach the task only when it is a RemoteSchedule. For other Schedule classes
        // they are dropped.
        if (task instanceof RemoteSchedule) {
            ((RemoteSchedule)task).initialize(parameters);   
        }

        return registerSchedule((Schedule)task, isDaemon);
    }  
    
  
    /**
     * <p> Schdules the task which class is specified by the specified
     * taskClassName on the classptah.
     * 
     * @param  taskClassName    class name of task
     * @param  parameters       start parameters
     * @param  isThread         ignored
     * @return ScheduleController the schedule controller register to scheduler
     * @see ScheduleController
     */
    public synchronized ScheduleController registerSchedule(final String taskClassName,
            final Hashtable parameters,
            final boolean isDaemon,
            final boolean isThread) 
            throws java.rmi.RemoteException {
        // isThread has no effect. The call is the same as the three-argument form.
        return registerSchedule(taskClassName, parameters, isDaemon);
    }
    
    /**
     * Schedules the specified listener for only one execution at the specified time.
     *
     * @param   task
     *          task to be scheduled.
     *
     * @param   time
     *          the time at which task should be executed.
     *
     * @return ScheduleController the schedule controller register to scheduler
     * 
     * @exception java.lang.IllegalArgumentException
     *          if <tt>task</tt> or <tt>time</tt> is <tt>null</tt>.
     * 
     * @see ScheduleController
     */
    public synchronized ScheduleController registerSchedule(final ScheduleListener task,
                                 final Date time,
                                 final boolean isDaemon) 
                                 throws java.rmi.RemoteException {
        // Period 1 is passed only so the shared check passes. The handler itself gets period 0L
        // and maxCount -1L for a single run.
        validate(task, time, 1, null, -1L);

        TaskHandler handler = new TaskHandler(getExecutor(), task, time, 0L, null, -1L, isDaemon, false);
        return postRegister((TaskHandler)handler);
    }
    

    /**
     * <p>Schedules the specified task for only one execution after the given delay.
     * 
     * @param task The task
     * @param delay The execution delayed after that amount of time
     * @return	the scheduler controller registered
     * @throws RemoteException  remote exception
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerSchedule(final ScheduleListener task,
                                 final long delay,
                                 final boolean isDaemon) 
                                 throws java.rmi.RemoteException {
        // A zero delay is accepted; only a negative delay is rejected.
        validate(task, delay, 1, null, -1L);
       
        TaskHandler handler = new TaskHandler(getExecutor(), task, delay, 0L, null, -1L, isDaemon, false);
        return postRegister(handler);
    }
    
    
    /**
     * <p> Schdules the specified task for an execution repeatedly.
     *
     * @param   task    the specfied task
     * @param firstTime the first execution time
     * @return	the scheduling controller registered
     * @throws RemoteException  remote exception
     * @throws	IllegalArgumentException if the task or firstTime is <tt>null</tt>
     * 	or the period is less than or equal to zero.
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerSchedule(final ScheduleListener task,
            Date firstTime,
            final long period,
            Date endTime,
            final long maxCount,
            final boolean isDaemon) throws java.rmi.RemoteException {
        // endTime and maxCount are passed to validate but not checked there, so null and any count
        // reach TaskHandler as given.
        validate(task, firstTime, period, endTime, maxCount);
        
        // The final false selects fixed-delay repetition. The AtFixedRate methods pass true
        // instead.
        TaskHandler handler = new TaskHandler(getExecutor(), task, firstTime, period, endTime, maxCount, isDaemon, false);
        
        return this.postRegister(handler);
    } 
    
	
    /** 
     * <p> Schdules the specified task for an execution repeatedly .</p>
     * 
     * @param   task       the specfied task
     * @param   delay      delay before the first run
     * @param   period     period to run
     * @param   endTime    the end time of transaction runing
     * @param	maxCount   the total number of times this event should occur
     * @return ScheduleController the schedule controller register to scheduler
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerSchedule(final ScheduleListener task,
            final long delay,
            final long period,
            Date endTime,
            final long maxCount,
            final boolean isDaemon) throws java.rmi.RemoteException {
        validate(task, delay, period, endTime, maxCount);
        
        TaskHandler handler = new TaskHandler(getExecutor(), task, delay, period, endTime, maxCount, isDaemon, false);
        
        return this.postRegister(handler);
    }
	
    
    /**
     * <p>Schedules the task which is class is specified by the specified taskClassName
     * on the classpath.</p>
     * 
     * @param taskClassName specify the class name of tranaction
     * @param firstTime first tranaction time to run
     * @param period . time sequence of transaction runnig
     * @param endTime endTime of transaction running
     * @param maxCount the total number of times this event should occur
     * @return the scheduling controller registered
     * @throws RemoteException  remote exception
     * @see ScheduleController
     */
    public synchronized ScheduleController registerSchedule(final String taskClassName,
            Date firstTime,
            final long period,
            Date endTime,
            final long maxCount,
            final boolean isDaemon) throws java.rmi.RemoteException {
        ScheduleListener task = instantiateScheduleListener(taskClassName);
        
        return registerSchedule(task, firstTime, period, endTime, maxCount, isDaemon);
    }
    
    
    /**
     * <p>Schedules the task which is class is specified by the specified taskClassName
     * on the classpath.</p>
     * 
     * @param taskClassName specify the class name of tranaction
     * @param delay  delay time after java call
     * @param period time sequence of transaction runnig
     * @param endTime endTime of transaction running
     * @param maxCount the total number of times this event should occur
     * @return the scheduling controller registered
     * @throws RemoteException  remote exception
     * @see ScheduleController
     */
    public synchronized ScheduleController registerSchedule(final String taskClassName,
            final long delay,
            final long period,
            Date endTime,
            final long maxCount,
            final boolean isDaemon) throws java.rmi.RemoteException {
        ScheduleListener task = instantiateScheduleListener(taskClassName);
        
        return registerSchedule(task, delay, period, endTime, maxCount, isDaemon);
    }
    
    
    
    /**
     * <p>Register the specified task for an execution repeatedly at fixed time intervals.</p>
     *
     * @param   task
     *          the specified task
     *
     * @param   firstTime
     *          the first time transaction will be run.
     *
     * @param   period
     *          period in milliseconds to run
     *
     * @param   endTime
     *          the end time of transaction runing
     *
     * @param	maxCount  
     *          the total number of times this event should occur
     * 
     * @return  ScheduleController The scheduler controller registered.
     * 
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerScheduleAtFixedRate(
            final ScheduleListener task,
            final Date firstTime,
            final long period, 
            Date endTime,
            final long maxCount,
            final boolean isDaemon) throws java.rmi.RemoteException {
        validate(task, firstTime, period, endTime, maxCount);
        
        // true selects fixed-rate repetition for this handler.
        TaskHandler handler = new TaskHandler(getExecutor(), task, firstTime, period, endTime, maxCount, isDaemon, true);
        
        return this.postRegister(handler);
    }
    
    
    /**
     * <p>Register the specified task for an execution repeatedly at fixed time intervals.</p>
     *
     * @param   task
     *          the specified task
     *
     * @param   delay
     *          delay time after java call
     *
     * @param   period
     *          period in milliseconds to run
     *
     * @param   endTime
     *          the end time of transaction runing
     *
     * @param	maxCount  
     *          the total number of times this event should occur
     * 
     * @return  ScheduleController The scheduler controller registered.
     * 
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerScheduleAtFixedRate(
            final ScheduleListener task,
            final long delay,
            final long period, 
            Date endTime,
            final long maxCount,
            final boolean isDaemon) throws RemoteException {
        validate(task, delay, period, endTime, maxCount);
        
        TaskHandler handler = new TaskHandler(getExecutor(), task, delay, period, endTime, maxCount, isDaemon, true);
        
        return this.postRegister(handler);
    }    
    
    
    /**
     * <p>Register the specified task identified by the specified task class
     * name for an execution repeatedly at fixed time intervals.</p>
     *
     * @param   taskClassName 
     *          the name of task class
     *
     * @param   firstTime
     *          the first time transaction will be run.
     *
     * @param   period
     *          period in milliseconds to run
     *
     * @param   endTime
     *          the end time of transaction runing
     *
     * @param	maxCount  
     *          the total number of times this event should occur
     * 
     * @return  ScheduleController The scheduler controller registered.
     * 
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerScheduleAtFixedRate(
            final String taskClassName,
            final Date firstTime,
            final long period, 
            final Date endTime,
            final long maxCount,
            final boolean isDaemon) throws java.rmi.RemoteException {
        
        ScheduleListener task = instantiateScheduleListener(taskClassName);
                        
        return registerScheduleAtFixedRate(task, firstTime , period, endTime, maxCount, isDaemon);
    }
    
    /**
     * <p>Register the specified task identified by the specified task class
     * name for an execution repeatedly at fixed time intervals.</p>
     *
     * @param   taskClassName
     *          the name of task class
     *
     * @param   delay
     *          delay time after java call
     *
     * @param   period
     *          period in milliseconds to run
     *
     * @param   endTime
     *          the end time of transaction runing
     *
     * @param	maxCount  
     *          the total number of times this event should occur
     * 
     * @return  ScheduleController The scheduler controller registered.
     * 
     * @see ScheduleController
     */
    
    public synchronized ScheduleController registerScheduleAtFixedRate(
            final String taskClassName,
            final long delay,
            final long period, 
            final Date endTime,
            final long maxCount,
            final boolean isDaemon) throws java.rmi.RemoteException {
        
        ScheduleListener task = instantiateScheduleListener(taskClassName);
                        
        return registerScheduleAtFixedRate(task, delay , period, endTime, maxCount, isDaemon);
    }
    
    public Date getTimeAfterNow(Date time, long period) {
        if (time == null) {
            throw new IllegalArgumentException("time is null");
        }
            
        if (period <= 0L) {
            throw new IllegalArgumentException("period is non-positive");
        }
        
        Date now = new Date();
        Date firstTime;
        
        long currentTime = now.getTime();
        long givenTime   = time.getTime();
        // A time equal to now, or in the future, is returned unchanged as a new Date. Only a past
        // time is moved forward.
        if (givenTime < currentTime) {
            // calculate the first schedulable time after now
            long diff = currentTime - givenTime;
            // Rounds up to the next point on the original grid of period steps that lies strictly
            // after now. Example: time = 1000, now = 1250, period = 100 gives diff = 250, 250 %
            // 100 = 50, next = 1250 + 50 = 1300. When diff is an exact multiple of the period, the
            // result is a full period past now, not now itself.
            long nextTime = currentTime + (period - diff % period);
            firstTime = new Date(nextTime);
        } else {
            // it's okay
            firstTime = new Date(givenTime);
        }   
        
        return firstTime;
    }
    
    ///////////////////// utils //////////////////////////////////////////////
    private ScheduleListener instantiateScheduleListener(String taskClassName) throws JeusSchedulerException {
        // The class is resolved through the calling thread's context class loader, so what can be
        // found depends on the caller's thread.
        try {
            Class schedClass = Thread.currentThread().
                getContextClassLoader().
                    loadClass(taskClassName);
            
            // This calls the public no-argument constructor. A class that does not implement
            // ScheduleListener fails at this cast and is reported through the ClassCastException
            // branch.
            ScheduleListener task = (ScheduleListener)schedClass.newInstance();
            return task;
        } catch (ClassNotFoundException ex) {
            throw new JeusSchedulerException("", ex);
        } catch (InstantiationException ex) {
            throw new JeusSchedulerException(JeusMessage_Scheduler._902, new String[]{taskClassName}, ex);
        } catch (ClassCastException ex) {
            throw new JeusSchedulerException(JeusMessage_Scheduler._903, 
                    new String[]{taskClassName, ScheduleListener.class.getName()}, ex);
        } catch (Throwable t) {
            throw new JeusSchedulerException(JeusMessage_Scheduler._900, new String[]{taskClassName}, t);
        }
    }

    protected void validate(ScheduleListener task) throws IllegalStateException, IllegalArgumentException {
        if (task == null) {
            throw new IllegalArgumentException("task is null");
        }
    }
    
    /**
     * Only task, firstTime and period are enforced. endTime and maxCount pass through unchecked.
     */
    protected void validate(ScheduleListener task, Date firstTime,
                                    long period, 
                                    Date endTime,
                                    long maxCount) throws IllegalStateException, IllegalArgumentException {
        if (task == null) {
            throw new IllegalArgumentException("task is null");
        }

        if (firstTime == null) {
            throw new IllegalArgumentException("firstTime cannot be null");
        }
        if (period <= 0) {
            throw new IllegalArgumentException("period cannot be non-positive");
        }
    }

    /**
     * Delay may be zero, period must be at least 1. endTime and maxCount are not checked.
     */
    protected void validate(ScheduleListener task,
                                        long delay,
                                        long period, 
                                        Date endTime,
                                        long maxCount) throws IllegalStateException, IllegalArgumentException {
        if (task == null) {
            throw new IllegalArgumentException("task is null");
        }

        if (delay < 0) {
            throw new IllegalArgumentException("delay cannot be negative");
        }

        if (period <= 0) {
            throw new IllegalArgumentException("period cannot be non-positive");
        }     
    }
        
        
    /**
     * The controller is built and, for node scope, exported before the handler starts, so the
     * caller gets a controller for a task that is already running. If export throws, the handler
     * is never started.
     */
    protected ScheduleController postRegister(TaskHandler handler) throws java.rmi.RemoteException
    {
        ScheduleControllerImpl controller = 
            new ScheduleControllerImpl(handler);
        
        ScheduleController control;
        // Scope is compared with equals, so any Integer with value 0 counts as node scope. Only
        // node scope exports a remote controller; every other scope returns the local object
        // directly.
        if (scope.equals(NODE_SCOPE)) {
        	// node scope hands out the exported remote controller
        	control = controller.export();
        } else {
            control = (ScheduleController)controller;
        }
        handler.start();
        return control;
    }
}
