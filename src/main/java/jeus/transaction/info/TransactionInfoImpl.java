/*
 * Serializable holder for a transaction's monitoring data. The constructor sets only the xid, and
 * every other field is filled through setters. Each getter returns whatever was last set, so
 * numeric fields read 0 and object fields read null until set.
 */
package jeus.transaction.info;

import java.io.Serializable;

import javax.transaction.xa.Xid;

/**
 * Implementation of {@link TransactionInfo}.
 *
 */
public class TransactionInfoImpl implements TransactionInfo, Serializable {
	private static final long serialVersionUID = 6553458818572482780L;

	private Xid xid;
	
	private String coordinator;

	private Xid externalXid;

	private long timeout;

	private long elapseSinceBegin;
	
	private String status;
	
	private String[] xaResources;
	
	/**
	 * Transient because Thread is not serializable, so a deserialized copy always reports a null
	 * begin thread.
	 */
	private transient Thread beginThread;

	public TransactionInfoImpl(Xid xid) {
		this.xid = xid;
	}

	@Override
	public Xid getXid() {
		return xid;
	}

	@Override
	public String getCoordinator() {
		return coordinator;
	}

	@Override
	public Xid getExternalXid() {
		return externalXid;
	}

	@Override
	public long getTimeout() {
		return timeout;
	}

	@Override
	public long getElapseSinceBegin() {
		return elapseSinceBegin;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public String[] getXaResources() {
		return xaResources;
	}

	@Override
	public Thread getBeginThread() {
		return beginThread;
	}

	public void setXid(Xid xid) {
		this.xid = xid;
	}

	public void setCoordinator(String coordinator) {
		this.coordinator = coordinator;
	}

	public void setExternalXid(Xid externalXid) {
		this.externalXid = externalXid;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public void setElapseSinceBegin(long elapseSinceBegin) {
		this.elapseSinceBegin = elapseSinceBegin;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The array is stored by reference, and getXaResources hands back that same array, so later
	 * changes by either side are shared.
	 */
	public void setXaResources(String[] xaResources) {
		this.xaResources = xaResources;
	}

	public void setBeginThread(Thread beginThread) {
		this.beginThread = beginThread;
	}
}
