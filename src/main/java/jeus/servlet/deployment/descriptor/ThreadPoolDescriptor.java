package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;

import jeus.sessionmanager.util.SessionManagerUtil;
import jeus.util.message.JeusMessage_WebContainer0;
import jeus.xml.binding.jeusDD.ThreadPoolType;

/**
 * java object for 'thread-pool' tag
 */
public class ThreadPoolDescriptor implements Serializable {
    // fields
    private int minThreadNum;
    private int maxThreadNum;
    /**
     * changingRate defaults to 1 and maxIdleTime to 300000; a maxQueue of -1 is the value used
     * when none is configured.
     */
    private int changingRate = 1;
    private long maxIdleTime = 300000;
    private int maxWaitQueue;
    private int maxQueue = -1;

    private ThreadStateNotifyDescriptor tsnDesc;
	/**
	 * When set, each setter below also writes its normalized value back into this bound type.
	 */
	private ThreadPoolType threadPoolType;
	
	public ThreadPoolType getThreadPoolType() {
		return threadPoolType;
	}

	public void setThreadPoolType(ThreadPoolType threadPoolType) {
		this.threadPoolType = threadPoolType;
	}

    /**
     * Set the minimum thread number
     * 
     * @param String
     *            num - the minimum thread number
     */
    public void setMinThreadNum(String num) throws DescriptorException {
        if (num != null) {
            try {
                minThreadNum = Integer.parseInt(num);
            } catch (NumberFormatException nfe) {
                throw new DescriptorException(JeusMessage_WebContainer0._1286, num);
            }
            if (minThreadNum < 0)
                minThreadNum = 1;
            if (threadPoolType != null)
            	threadPoolType.setMin((long) minThreadNum);
        }
        else
            throw new DescriptorException(JeusMessage_WebContainer0._1287);
    }

    /**
     * Set the maximum thread number
     * 
     * @param String
     *            num - the maximum thread number
     */
    public void setMaxThreadNum(String num) {
        if (num != null) {
            try {
                maxThreadNum = Integer.parseInt(num);
            } catch (NumberFormatException nfe) {
                maxThreadNum = minThreadNum;
            }
            if (maxThreadNum < 0 || maxThreadNum < minThreadNum)
                maxThreadNum = minThreadNum;
        }
        else
            maxThreadNum = minThreadNum;
        if (threadPoolType != null)
        	threadPoolType.setMax((long) maxThreadNum);
    }

    /**
     * Set the changing rate
     * 
     * @param String
     *            rate - the changing rate
     */
    public void setChangingRate(String rate) {
        if (rate != null) {
            try {
                changingRate = Integer.parseInt(rate);
            } catch (NumberFormatException nfe) {

            }
            if (changingRate < 0)
                changingRate = 1;
            if (threadPoolType != null)
            	threadPoolType.setStep((long) changingRate);
        }
    }

    /**
     * Set the maximum idle time
     * 
     * @param String
     *            time - the maximum idle time
     */
    public void setMaxIdleTime(String time) {
        if (time != null) {
            try {
                maxIdleTime = Long.parseLong(time);
                if (maxIdleTime > 0 && maxIdleTime < 1000)
                    maxIdleTime = 1000L;
            } catch (NumberFormatException nfe) {

            }
            if (threadPoolType != null)
            	threadPoolType.setMaxIdleTime(SessionManagerUtil.safeCasting(maxIdleTime));
        }
    }

    /**
     * Set the maximum wait queue
     * 
     * @param String
     *            queue - the maximum wait queue
     */
    public void setMaxWaitQueue(String queue) {
        if (queue != null) {
            try {
                maxWaitQueue = Integer.parseInt(queue);
            } catch (NumberFormatException nfe) {

            }
            if (maxWaitQueue < 0)
                maxWaitQueue = 0;
            if (threadPoolType != null)
            	threadPoolType.setMaxWaitQueue(maxWaitQueue);
        }
    }

    /**
     * Set the maximum queue
     * 
     * @param String
     *            queue - the maximum queue
     */
    public void setMaxQueue(String queue) {
        // No range check here, so any parsed int, negative ones included, is stored and written
        // through.
        if (queue != null) {
            try {
                maxQueue = Integer.parseInt(queue);
            } catch (NumberFormatException nfe) {

            }
            if (threadPoolType != null)
            	threadPoolType.setMaxQueue(maxQueue);
        }
    }

    public void setThreadStateNotifyDescriptor(ThreadStateNotifyDescriptor desc) {
        this.tsnDesc = desc;
    }

    /**
     * Get the minimum thread number
     * 
     * @return int - the minimum thread number
     */
    public int getMinThreadNum() {
        return this.minThreadNum;
    }

    /**
     * Get the maximum thread number
     * 
     * @return int - the maximum thread number
     */
    public int getMaxThreadNum() {
        return this.maxThreadNum;
    }

    /**
     * Get the changing rate
     * 
     * @return int - the changing rate
     */
    public int getChangingRate() {
        return this.changingRate;
    }

    /**
     * Get the maximum idle time
     * 
     * @return long - the maximum idle time
     */
    public long getMaxIdleTime() {
        return this.maxIdleTime;
    }

    /**
     * Get the maximum wait queue
     * 
     * @return int - the maximum wait queue
     */
    public int getMaxWaitQueue() {
        return this.maxWaitQueue;
    }

    /**
     * Get the maximum queue
     * 
     * @return int - the maximum queue
     */
    public int getMaxQueue() {
        return this.maxQueue;
    }

    /**
     * @return the thread state notify descriptor
     */
    public ThreadStateNotifyDescriptor getThreadStateNotifyDescriptor() {
        return this.tsnDesc;
    }

    /**
     * print the thread pool descriptor at root level
     * 
     * @param out
     *            the print writer
     */
    public void printDescriptor(PrintWriter out) {
        out.println("  ++ Thread Pool ++");
        out.println("    - minimum threads (tmin)    : " + minThreadNum);
        out.println("    - maximum threads (tmax)    : " + maxThreadNum);
        out.println("    - changing rate (trate)     : " + changingRate);
        out.println("    - maximum idle time (tidle) : " + maxIdleTime);
        out.println("    - maximum wait queue (tmwq) : " + maxWaitQueue);
        out.println("    - maximum  queue (tmq)      : " + maxQueue);

        if (this.tsnDesc != null) {
            this.tsnDesc.printDescriptor(out);
        }

        return;
    }

    /**
     * print the thread pool descriptor at context level
     * 
     * @param out
     *            the print writer
     */
    public void printDescriptor2(PrintWriter out) {
        out.println("    ++ Thread Pool ++");
        out.println("      - minimum threads (tmin)    : " + minThreadNum);
        out.println("      - maximum threads (tmax)    : " + maxThreadNum);
        out.println("      - changing rate (trate)     : " + changingRate);
        out.println("      - maximum idle time (tidle) : " + maxIdleTime);
        out.println("      - maximum wait queue (tmwq) : " + maxWaitQueue);
        out.println("      - maximum  queue (tmq)      : " + maxQueue);

        if (this.tsnDesc != null) {
            this.tsnDesc.printDescriptor2(out);
        }

        return;
    }
}
