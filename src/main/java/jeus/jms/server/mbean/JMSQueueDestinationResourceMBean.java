/*
 * Adds queue operations to the destination contract: browse, count and remove queued messages,
 * read message and expiry totals and wait times, and list, count or requeue pending messages.
 */
package jeus.jms.server.mbean;

import java.util.List;

import javax.jms.JMSException;

public abstract interface JMSQueueDestinationResourceMBean extends JMSDestinationResourceMBean {
    public List getMessageInfo(String selector) throws JMSException;

    public int getRemainingMessages();

    public void removeMessage(String key) throws JMSException;

    public int removeAllMessages() throws JMSException;

    public long getMessageCount();

    public long getExpiredMessageCount();

    /**
     * Wait times come as separate max, min and total long values rather than one TimeStatistic.
     */
    public long getMessageWaitMaxTime();

    public long getMessageWaitMinTime();

    public long getMessageWaitTotalTime();

    public List getPendingMessageInfo(String key) throws JMSException;

    public void requeuePendingMessage(String key, boolean toFront) throws JMSException;

    public int getRemainingPendingMessages();
}
