package jeus.jms.server.mbean.stats;

import java.io.Serializable;

/**
 * The statistics for the triplet {producer, queue, consumer}.
 */
public class JMSStatsInfo implements Serializable {

    /**
     * Total number of messages this producer has sent to the Queue.
     */
    private long arrivalCount;

    /**
     * (Most recent) time this producer has starts to send messages to the Queue.
     */
    private long arrivalStartTime;

    /**
     * (Most recent) time this producer has ceases to send messages to the Queue.
     */
    private long arrivalLastTime;

    /**
     * Total number of messages received by the consumer.
     */
    private long completionCount;

    /**
     * (Most recent) time this consumer has starts to consume messages from the Queue.
     */
    private long completionStartTime;

    /**
     * (Most recent) time this consumer has ceases to consume messages from the Queue.
     */
    private long completionLastTime;

    /**
     * Pending message count for a message selection for a subscriber.
     */
    private long pendingCount;
    
    
    /**
     * Retrieves the arrivalCount.
     * @return arrivalCount
     */
    public long getArrivalCount() {
		// Fields are plain longs without synchronization, so a reader may see values from
		// different updates when another thread writes.
		return arrivalCount;
	}

	/**
	 * Retrieves the arrivalStartTime.
	 * @return arrivalStartTime
	 */
	public long getArrivalStartTime() {
		return arrivalStartTime;
	}

	/**
	 * Retrieves the arrivalLastTime.
	 * @return arrivalLastTime
	 */
	public long getArrivalLastTime() {
		return arrivalLastTime;
	}

	/**
	 * Retrieves the completionCount.
	 * @return completionCount
	 */
	public long getCompletionCount() {
		return completionCount;
	}

	/**
	 * Retrieves the completionStartTime.
	 * @return completionStartTime
	 */
	public long getCompletionStartTime() {
		return completionStartTime;
	}

	/**
	 * Retrieves the completionLastTime.
	 * @return completionLastTime
	 */
	public long getCompletionLastTime() {
		return completionLastTime;
	}

	/**
	 * Retrieves the pendingCount.
	 * @return pendingCount
	 */
	public long getPendingCount() {
		return pendingCount;
	}

	/**
	 * Sets the arrivalCount property.
	 * @param count The arrivalCount to set
	 */
	public void setArrivalCount( long count ) {
		arrivalCount = count;
	}
	
	/**
	 * Sets the arrivalStartTime property.
	 * @param startTime The arrivalStartTime to set
	 */
	public void setArrivalStartTime( long startTime ) {
		arrivalStartTime = startTime;
	}
	
	/**
	 * Sets the arrivalLastTime property.
	 * @param lastSampleTime The arrivalLastTime to set
	 */
	public void setArrivalLastTime( long lastSampleTime ) {
		arrivalLastTime = lastSampleTime;
	}
	
	/**
	 * Sets the completionCount property.
	 * @param count The completionCount to set
	 */
	public void setCompletionCount(long count) {
		completionCount = count;
	}

	/**
	 * Sets the completionStartTime property.
	 * @param startTime The completionStartTime to set
	 */
	public void setCompletionStartTime(long startTime) {
		completionStartTime = startTime;
	}

	/**
	 * Sets the completionLastTime property.
	 * @param lastSampleTime The completionLastTime to set
	 */
	public void setCompletionLastTime(long lastSampleTime) {
		completionLastTime = lastSampleTime;
	}

	/**
	 * Sets the pendingCount property.
	 * @param count The pendingCount to set
	 */
	public void setPendingCount(long count) {
		pendingCount = count;
	}

	/**
	 * The label says QueueStatsInfo, and the field names compeltionLastTime and pendindCount are
	 * spelled differently from the fields, so text matched against this output must use these
	 * exact spellings.
	 */
	public String toString() {
        final StringBuffer buf = new StringBuffer("QueueStatsInfo[");
        buf.append("arrivalCount=");
        buf.append(arrivalCount);
        buf.append(",arrivalStartTime=");
        buf.append(arrivalStartTime);
        buf.append(",arrivalLastTime=");
        buf.append(arrivalLastTime);
        buf.append(",completionCount=");
        buf.append(completionCount);
        buf.append(",completionStartTime=");
        buf.append(completionStartTime);
        buf.append(",compeltionLastTime=");
        buf.append(completionLastTime);
        buf.append(",pendindCount=");
        buf.append(pendingCount);
        buf.append("]");
        return buf.toString();
	}    
}
