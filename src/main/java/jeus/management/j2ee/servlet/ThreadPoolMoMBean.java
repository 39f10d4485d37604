package jeus.management.j2ee.servlet;

import java.util.Vector;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StateManageable;
import jeus.management.j2ee.StatisticsProvider;
import jeus.servlet.common.ThreadStateInfo;

/**
 * Management interface of a web container thread pool.
 *
 */
public interface ThreadPoolMoMBean extends J2EEManagedObjectMBean,
        StatisticsProvider, StateManageable {
    /**
     * JEUS J2EE_TYPE, describes the JEUS type string of the objectname.
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * JEUS JEUS_TYPE, describes the JEUS type string of the objectname.
     */
    public static final String JEUS_TYPE = "ThreadPool_WEBC";

    /**
     * Keys of the parent objects in the objectname.
     */
    public static final String[] parentKeyMap = { "ContextGroup", "WebEngine",
            "J2EEServer", "JeusManager" };

    /**
     * Get Thread State.
     *
     * @return thread state information, such as thread name.
     */
    public Vector<ThreadStateInfo> getThreadState_ALL_INFO();

    /**
     * Get Thread State.
     *
     * @param type 
     * @return thread state information, such as thread name.
     */
    public Vector<ThreadStateInfo> getThreadState(int type);

    /**
     * setting Method of default number of Threadpool.
     *
     * @param min 
     */
    public void setmin(int min);

    /**
     * get default number of thread pool.
     *
     * @return int
     */
    public int getmin();

    /**
     * setting Method of max number of Threadpool.
     *
     * @param max
     */
    public void setmax(int max);

    /**
     * get max number of thread pool.
     *
     * @return int
     */
    public int getmax();

    /**
     * setting Method of step number of Threadpool.
     *
     * @param step number of dynamic increased threads.
     */
    public void setstep(int step);

    /**
     * get step number of thread pool.
     *
     * @return int
     */
    public int getstep();

    /**
     * setting Method of max queue size.
     *
     * @param maxQueue
     */
    public void setmaxQueue(int maxQueue);

    /**
     * get max queue size.
     *
     * @return int
     */
    public int getmaxQueue();

    /**
     * set the maximum time that a thread keeps idle.
     *
     * @param  param
     */
    public void setmaxIdleTime(long param);

    /**
     * get the maximum time that a thread keeps idle.
     *
     * @return long
     */
    public long getmaxIdleTime();

    /**
     * set the max wait queue size.
     *
     * @param waitQueue
     */
    public void setmaxWaitQueue(int waitQueue);

    /**
     * get the max wait queue size.
     *
     * @return int
     */
    public int getmaxWaitQueue();

    /**
     * set the max thread active time.
     *
     * @param actiTim
     */
    public void setMaxThreadActiveTime(String actiTim);

    /**
     * set the notify threshold.
     *
     * @param notifyTime
     */
    public void setNotifyThreshold(String notifyTime);

    /**
     * set the restart threshold.
     *
     * @param restartTime
     */
    public void setRestartThreshold(String restartTime);

    /**
     * get the max thread active time.
     *
     * @return String
     */
    public String getMaxThreadActiveTime();

    /**
     * get the notify threshold.
     *
     * @return String
     */
    public String getNotifyThreshold();

    /**
     * get the restart threshold.
     *
     * @return String
     */
    public String getRestartThreshold();

    /**
     * set the thread interrupt execution.
     *
     * @param interrupt thread
     */
    public void setThreadInterruptExecution(String interrupt);

    /**
     * get the thread interrupt execution.
     *
     * @return String
     */
    public String getThreadInterruptExecution();

    /**
     * set the engine restart execution.
     *
     * @param  restart
     */
    public void setRestartEngineExecution(String restart);

    /**
     * get the engine restart execution.
     *
     * @return String
     */
    public String getRestartEngineExecution();

    /**
     * set the active timeout notification.
     *
     * @param notification
     */
    public void setActiveTimeoutNotification(String notification);

    /**
     * get the active timeout notification.
     *
     * @return String
     */
    public String getActiveTimeoutNotification();

    /**
     * Clears the statistics of the ThreadPool.
     */
    public void clearStats();

    /**
     * @param threadID
     */
    public boolean interruptThread(long threadID);

    /**
     * @param threadID
     */
    public String getThreadStackTrace(long threadID);
}
