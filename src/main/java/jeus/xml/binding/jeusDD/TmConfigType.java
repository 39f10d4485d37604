/*
 * Read-only transaction manager settings: a pooling block, six Long timeouts, a capacity, two
 * flags and a log directory. Every field is an object type, so any setting absent from the file
 * reads as null, and unboxing it without a check throws NullPointerException.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class TmConfigType implements Serializable {
	/**
	 * Shares the PoolingType used by naming server and scheduler entries.
	 */
	protected PoolingType pooling;
	protected Long activeTimeout;
	protected Long prepareTimeout;
	protected Long preparedTimeout;
	protected Long commitTimeout;
	protected Long recoveryTimeout;
	protected Long uncompletedTimeout;
	protected Integer capacity;
	protected Boolean nonBlocking;
	protected Boolean automaticRecovery;
	protected String txLogDir;

	public PoolingType getPooling() {
		return pooling;
	}

	public Long getActiveTimeout() {
		return activeTimeout;
	}

	public Long getPrepareTimeout() {
		return prepareTimeout;
	}

	public Long getPreparedTimeout() {
		return preparedTimeout;
	}

	public Long getCommitTimeout() {
		return commitTimeout;
	}

	public Long getRecoveryTimeout() {
		return recoveryTimeout;
	}

	public Long getUncompletedTimeout() {
		return uncompletedTimeout;
	}

	public Integer getCapacity() {
		return capacity;
	}

	public Boolean isNonBlocking() {
		return nonBlocking;
	}

	public Boolean isAutomaticRecovery() {
		return automaticRecovery;
	}

	public String getTxLogDir() {
		return txLogDir;
	}
}
