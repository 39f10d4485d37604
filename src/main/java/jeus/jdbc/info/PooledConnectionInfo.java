/*
 * Records one pooled connection's state for monitoring: id, use count, generation, disposability,
 * active flag, last state-change time, the using thread's name and per-connection trace objects.
 * The active flag changes only through compare-and-set, so just one thread wins each activate or
 * deactivate step. Trace objects are kept in a map keyed by each connection's string form.
 */
package jeus.jdbc.info;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jeus.jdbc.common.JeusConnectionImpl;

public class PooledConnectionInfo implements Serializable {
	private static final long serialVersionUID = -3226315680404271470L;

	private int generation;
	private int useCount;
	private String connectionId;
	// AtomicBoolean makes the active state visible to other threads and allows compare-and-set.
	private AtomicBoolean isActive = new AtomicBoolean();
	private long stateChangedTime;
	private boolean disposable;
	private HashMap traceList;
	/**
	 * Volatile so a name set by the thread using the connection is visible to threads reading it
	 * for reports.
	 */
	private volatile String threadNameInUse;

	public PooledConnectionInfo(String connID, boolean isActive, int useCount, long stateChangedTime, int generation,
			boolean disposable) {
		this.connectionId = connID;
		this.isActive.set(isActive);
		this.useCount = useCount;
		this.stateChangedTime = stateChangedTime;
		this.generation = generation;
		this.disposable = disposable;
		traceList = new HashMap();
	}

	public int getUseCount() {
		return useCount;
	}

	public void incUseCount() {
		useCount++;
	}

	public String getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public boolean isActive() {
		return isActive.get();
	}

	/**
	 * Passing true succeeds only when the entry was inactive, and passing false only when it was
	 * active. Returns false when the flag already equals b, so two threads claiming the same entry
	 * cannot both succeed.
	 */
	public boolean compareAndSetIsActive(boolean b) {
		return b ? isActive.compareAndSet(false, b) : isActive.compareAndSet(true, b);

	}

	public int getGeneration() {
		return generation;
	}

	public void setGeneration(int generation) {
		this.generation = generation;
	}

	public long getStateChangedTime() {
		return stateChangedTime;
	}

	public void setStateChangedTime(long stateChangedTime) {
		this.stateChangedTime = stateChangedTime;
	}

	public boolean isDisposable() {
		return disposable;
	}

	public void setDisposable(boolean disposable) {
		this.disposable = disposable;
	}

	/**
	 * Keyed by jeusConn.toString(): setting again for the same connection replaces its entry, and
	 * unsetConnectionTrace removes it by the same key.
	 */
	public void setConnectionTrace(JeusConnectionImpl jeusConn) {
		traceList.put(jeusConn.toString(), jeusConn.getConnectionTrace());
	}

	/**
	 * Returns a shallow copy of the map, so callers can iterate it while entries are added or
	 * removed; the trace values themselves are shared.
	 */
	public Map getConnectionTraces() {
		return (HashMap) traceList.clone();
	}

	public void unsetConnectionTrace(JeusConnectionImpl jeusConn) {
		traceList.remove(jeusConn.toString());
	}

	public void clearAllConnectionTraces() {
		traceList.clear();
	}

	/**
	 * True when at least one connection trace is stored; it copies the map just to test whether it
	 * is empty.
	 */
	public boolean shouldShowTraceInformation() {
		return getConnectionTraces().isEmpty() ? false : true;
	}

	public void setThreadNameInUse(String name) {
		threadNameInUse = name;
	}

	public String getThreadNameInUse() {
		return threadNameInUse;
	}
}
