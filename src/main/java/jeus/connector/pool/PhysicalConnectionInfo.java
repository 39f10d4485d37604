package jeus.connector.pool;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The class <code>PhysicalConnectionInfo</code> is for the convenience of per
 * physical connection management, which is owned by connection pool.
 * 
 * @see PhysicalConnectionPool
 * @see PhysicalConnection
 */
public class PhysicalConnectionInfo implements Serializable {
  private static final long serialVersionUID = -1726396225271644747L;

  /**
   * Physical connection assigned to.
   */
  private transient PhysicalConnection phyConn;

  /**
   * Generation of this physical connection.
   */
  private int generation;

  /**
   * Use count of this physical connection.
   */
  private int useCount;

  /**
   * Connection id of this physical connection.
   */
  private String connectionId;

  /**
   * Whether this physical connection is active.
   */
  private AtomicBoolean isActive = new AtomicBoolean();

  /**
   * The time stamp when this object is touched.
   */
  private long stateChangedTime;

  /** Whether disposable connection or not. */
  private boolean disposable;

  /**
   * Connection trace list.
   */
  private Map<String, Throwable> traceList = new HashMap<String, Throwable>();

  /**
   * Name of the thread using this connection.
   */
  private String threadNameInUse;

  /**
   * Creates {@code PhysicalConnectionInfo} with specified arguments.
   * 
   * @param pooledConn
   *          physical connection to set
   * 
   * @param connectionId
   *          connection id to set
   * 
   * @param isActive
   *          whether active or not to set
   * 
   * @param useCount
   *          use count to set
   * 
   * @param stateChangedTime
   *          time of the last state change
   * 
   * @param generation
   *          generation to set
   */
  public PhysicalConnectionInfo(PhysicalConnection pooledConn,
      String connectionId, boolean isActive, int useCount,
      long stateChangedTime, int generation, boolean disposable) {
    this.phyConn = pooledConn;
    this.connectionId = connectionId;
    this.isActive.set(isActive);
    this.useCount = useCount;
    this.stateChangedTime = stateChangedTime;
    this.generation = generation;

    this.disposable = disposable;
  }

  public PhysicalConnectionInfo() {
  }

  /** Returns physical connection assigned to. */
  public PhysicalConnection getPhysicalConnection() {
    return phyConn;
  }

  /** Returns use count of this physical connection. */
  public int getUseCount() {
    return useCount;
  }

  /** Increments use count of this physical connection. */
  public void incrementUseCount() {
    useCount++;
  }

  /** Returns connection id of this physical connection. */
  public String getConnectionId() {
    return connectionId;
  }

  public void setConnectionId(String id) {
    connectionId = id;
  }

  /** Returns whether this physical connection is active. */
  public boolean isActive() {
    return isActive.get();
  }

  /**
   * The argument is the target state, not the expected one: true succeeds only if inactive and
   * false only if active, so each transition is won by exactly one caller.
   */
  public boolean compareAndSetIsActive(boolean expect) {
    if (expect)
      return isActive.compareAndSet(false, expect);
    else
      return isActive.compareAndSet(true, expect);
  }

  /** Returns generation of this physical connection. */
  public int getGeneration() {
    return generation;
  }

  /** Sets generation of this physical connection. */
  public void setGeneration(int g) {
    generation = g;
  }

  public long getStateChangedTime() {
    return this.stateChangedTime;
  }

  public void setStateChangedTime(long stateChangedTime) {
    this.stateChangedTime = stateChangedTime;
  }

  /**
   * Returns whether disposable or not.
   */
  public boolean isDisposable() {
    return disposable;
  }

  /**
   * Sets disposable.
   */
  public void setDisposable(boolean disposable) {
    this.disposable = disposable;
  }

  /**
   * Sets connection trace to list.
   * 
   * @param handle
   *          physical connection to be traced.
   */
  public void setConnectionTrace(WrappedConnectionHandle handle) {
    // Entries are keyed by the handle's string form, so two handles with the same string replace
    // each other.
    traceList.put(handle.toString(), handle.getConnectionTrace());
  }

  public Map<String, Throwable> getConnectionTraces() {
    // Returns a copy so callers can iterate while the trace list changes.
    return new HashMap<String, Throwable>(traceList);
  }

  /**
   * Removes connection trace from list.
   * 
   * @param handle
   *          physical connection to be traced.
   */
  public void unsetConnectionTrace(WrappedConnectionHandle handle) {
    traceList.remove(handle.toString());
  }

  /** Clears connection trace list. */
  public void clearAllConnectionTraces() {
    traceList.clear();
  }

  public boolean shouldShowTraceInformation() {
    if (getConnectionTraces().isEmpty()) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Sets threadNameInUse value.
   * 
   * @param threadNameInUse
   */
  public void setThreadNameInUse(String threadNameInUse) {
    this.threadNameInUse = threadNameInUse;
  }

  /**
   * Returns threadNameInUse value.
   * 
   * @return threadNameInUse value.
   */
  public String getThreadNameInUse() {
    return threadNameInUse;
  }
}
