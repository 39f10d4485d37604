/*
 * Serializable status record for one XA resource: its name, xid, fail count, status and decision.
 * It is filled through setters after default construction, and unset fields read as null or 0.
 */
package jeus.transaction.info;

import java.io.Serializable;

import javax.transaction.xa.Xid;

/**
 * Implementation of {@link XAResourceInfo}.
 *
 */
public class XAResourceInfoImpl implements XAResourceInfo, Serializable {
	private static final long serialVersionUID = -1552985133396771717L;

	private String name;
	
	private Xid xid;
	
	/**
	 * Starts at 0 and changes only through setFailCount; nothing here increments it.
	 */
	private int failCount;

	private String status;
	
	private String decision;
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public Xid getXid() {
		return xid;
	}

	@Override
	public int getFailCount() {
		return failCount;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public String getDecision() {
		return decision;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setXid(Xid xid) {
		this.xid = xid;
	}

	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDecision(String decision) {
		this.decision = decision;
	}
}
