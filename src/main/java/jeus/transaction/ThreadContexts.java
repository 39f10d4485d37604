package jeus.transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import javax.transaction.InvalidTransactionException;

import jeus.transaction.root.RootCoordinator;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM3;

/**
 * ThreadContexts plays role for bookkeeping of three types of objects
 * <br>&bull; Transaction Identifier (GTID) associated with each thread
 * <br>&bull; JeusLocalTransaction associated with each thread
 * <br>&bull; root and subordinate coordinators
 * 
 */
public final class ThreadContexts {
  private static final JeusLogger logger = (JeusLogger) JeusLogger
      .getLogger("jeus.transaction");

  private static final Object sync = new Object();

  /**
   * Maps threads to transactions
   */
  private static ThreadLocal<GTID> contexts = new ThreadLocal<GTID>();

  /**
   * Associates each thread to list of JeusLocalTransaction
   * running with the thread
   */
  private static final ThreadLocal<List<JeusLocalTransaction>> localTxList =
      new ThreadLocal<List<JeusLocalTransaction>>();

  // Stores root and subordinate coordinators

  /**
   * Maps GTID to corresponding root or subordinate coordinator
   */
  private static ConcurrentHashMap<GTID, Coordinator> coordTable;

  /**
   * Maps local transaction ID to root coordinator
   */
  private static ConcurrentHashMap<Long, Coordinator> localCoordTable;

  private static ThreadLocal<Long> nextTimeout = new ThreadLocal<Long>();

  // Resets the thread contexts and creates empty coordinator tables
  public static void initContexts(int initialMaxSize) {
    // Replacing the ThreadLocal drops every thread's GTID association at once; localTxList and
    // nextTimeout are final and keep their per-thread values.
    contexts = new ThreadLocal<GTID>();
    // Both tables stay null until this runs, so every method that reads coordTable or
    // localCoordTable requires initContexts to have been called first.
    coordTable = new ConcurrentHashMap<GTID, Coordinator>();
    localCoordTable = new ConcurrentHashMap<Long, Coordinator>();
  }

  /**
   * Returns GTID associated with the current thread
   * 
   * @return the GTID associated with the thread
   */
  public static GTID getAssociatedTransactionID() {
    return contexts.get();
  }

  /**
   * Associates given GTID with the current thread
   * 
   * @param gtid
   * the GTID to associate with the thread
   */
  public static void associateTransactionID(GTID gtid) {
    if (logger.isLoggable(JeusMessage_TM3._5532_LEVEL))
      logger.logp(JeusMessage_TM3._5532_LEVEL, "TMServer", "associateThread",
          JeusMessage_TM3._5532, new Object[] {
              Thread.currentThread(), gtid });

    // Set external xid to generated gtid
    if (gtid != null && gtid.getExternalXid() == null) {
      // Only a GTID whose external xid is still unset takes it from the root coordinator found
      // under its LTID; if no coordinator is registered, the GTID is associated unchanged.
      RootCoordinator coord = getCoordinator(gtid.getLTID());
      if (coord != null) {
        gtid.setExternalXid(coord.getExternalXid());
      }
    }

    contexts.set(gtid);
  }

  /**
   * Remove any GTID previously associated with the thread
   */
  public static void dissociateTransactionID() {
    contexts.set(null);
  }

  /**
   * Returns lists of JeusLocalTransaction
   * associated with the given thread
   * 
   * @return list of JeusLocalTransaction objects
   */
  public static List<JeusLocalTransaction> getAssociatedLocalTransactions() {
    return (List<JeusLocalTransaction>) localTxList.get();
  }

  /**
   * Associates JeusLocalTransaction instance with the current thread
   * 
   * @param localTx
   * the JeusLocalTransaction to associate with the thread
   */
  public static void associateLocalTransaction(JeusLocalTransaction localTx) {
    if (logger.isLoggable(JeusMessage_TM3._5539_LEVEL))
      logger.logp(JeusMessage_TM3._5539_LEVEL, "TMServer",
          "enlistLocalTransaction", JeusMessage_TM3._5539, Thread
              .currentThread());

    // The list is created lazily on the first association and then reused by this thread; it is an
    // unsynchronized ArrayList, so it must only be touched from its own thread.
    List<JeusLocalTransaction> list = getAssociatedLocalTransactions();
    if (list == null) {
      list = new ArrayList<JeusLocalTransaction>();
      localTxList.set(list);
    }

    // Adding the same transaction twice stores it twice, and dissociateLocalTransaction removes
    // only one occurrence per call.
    list.add(localTx);
  }

  /**
   * Removes given JeusLocalTransaction
   * associated with the current thread
   * 
   * @param localTx
   * the JeusLocalTransaction instance to remove
   */
  public static void dissociateLocalTransaction(JeusLocalTransaction localTx) {
    if (logger.isLoggable(JeusMessage_TM3._5540_LEVEL))
      logger.logp(JeusMessage_TM3._5540_LEVEL, "TMServer",
          "delistLocalTransaction", JeusMessage_TM3._5540, Thread
              .currentThread());

    List<JeusLocalTransaction> list = getAssociatedLocalTransactions();
    if (list != null) {
      // The list is kept even when it becomes empty, so getOnGoingLocalTxNum returns 0 through the
      // size and not through a null list.
      list.remove(localTx);
    }
  }

  /**
   * Returns number of on-going local transactions
   * associated with the current thread
   * 
   * @return the number of local transactions
   */
  public static int getOnGoingLocalTxNum() {
    List<JeusLocalTransaction> list = getAssociatedLocalTransactions();
    return (list == null) ? 0 : list.size();
  }

  /**
   * Returns the current transaction coordinator associated with the thread
   * 
   * @return the current transaction coordinator
   */
  public static Coordinator getCurrentCoordinator()
      throws InvalidTransactionException {
    if (logger.isLoggable(JeusMessage_TM3._5527_LEVEL))
      logger.logp(JeusMessage_TM3._5527_LEVEL, "TMServer", "getCoordinator",
          JeusMessage_TM3._5527, Thread.currentThread());

    GTID gtid = getAssociatedTransactionID();
    if (gtid == null) {
      if (logger.isLoggable(JeusMessage_TM3._5528_LEVEL))
        logger.logp(JeusMessage_TM3._5528_LEVEL, "TMServer", "getCoordinator",
            JeusMessage_TM3._5528, Thread.currentThread());

      return null;
    } else if (gtid.isInvalid()) {
      dissociateTransactionID();

      if (logger.isLoggable(JeusMessage_TM3._5563_LEVEL))
        logger.logp(JeusMessage_TM3._5563_LEVEL, "TMServer", "getCoordinator",
            JeusMessage_TM3._5563, new Object[] { gtid, Thread.currentThread() });

      return null;
    }

    Coordinator coord;
    // Local GTIDs are looked up by LTID in localCoordTable only, never in coordTable.
    if (gtid.isLocal()) {
      // Local transactions should access only local transactions table.
      if (logger.isLoggable(JeusMessage_TM3._5529_LEVEL))
        logger.logp(JeusMessage_TM3._5529_LEVEL, "TMServer", "getCoordinator",
            JeusMessage_TM3._5529, new Object[] {
                Thread.currentThread(), gtid });
      coord = (Coordinator) localCoordTable.get(new Long(gtid.getLTID()));
    } else {
      if (logger.isLoggable(JeusMessage_TM3._5530_LEVEL))
        logger.logp(JeusMessage_TM3._5530_LEVEL, "TMServer", "getCoordinator",
            JeusMessage_TM3._5530, new Object[] {
                Thread.currentThread(), gtid });
      coord = getCoordinator(gtid);
    }

    // A valid GTID with no registered coordinator means the transaction is gone; the thread
    // association is cleared first so later calls on this thread see no transaction, then the
    // exception is thrown.
    if (coord == null) {
      // No coordinator is registered for the associated GTID
      if (logger.isLoggable(JeusMessage_TM3._5531_LEVEL))
        logger.logp(JeusMessage_TM3._5531_LEVEL, "TMServer", "getCoordinator",
            JeusMessage_TM3._5531, Thread.currentThread());
      if (logger.isLoggable(JeusMessage_TM3._5556_LEVEL))
        logger.logp(JeusMessage_TM3._5556_LEVEL, "TMServer", "getCoordinator",
            JeusMessage_TM3._5556, Thread.currentThread());

      dissociateTransactionID();

      throw new InvalidTransactionException();
    }

    return coord;
  }

  /**
   * Removes the current transaction
   * from its associated thread.
   * 
   * @return the currently associated coordinator
   */
  static Coordinator dissociateFromThread() {
    if (logger.isLoggable(JeusMessage_TM3._5533_LEVEL))
      logger.logp(JeusMessage_TM3._5533_LEVEL, "TMServer",
          "dissociateThread", JeusMessage_TM3._5533, Thread.currentThread());

    GTID gtid = getAssociatedTransactionID();
    if (gtid == null || gtid.isInvalid()) {
      if (logger.isLoggable(JeusMessage_TM3._5534_LEVEL))
        logger.logp(JeusMessage_TM3._5534_LEVEL, "TMServer",
            "dissociateThread", JeusMessage_TM3._5534, Thread.currentThread());

      return null;
    } else {
      // The association is cleared before the lookup, so the thread is detached even if the lookup
      // finds no coordinator.
      dissociateTransactionID();

      Coordinator coord;
      if (gtid.isLocal()) {
        if (logger.isLoggable(JeusMessage_TM3._5535_LEVEL))
          logger.logp(JeusMessage_TM3._5535_LEVEL, "TMServer",
              "dissociateThread", JeusMessage_TM3._5535, new Object[] {
                  Thread.currentThread(), gtid });

        coord = (Coordinator) localCoordTable.get(new Long(gtid.getLTID()));
      } else {
        if (logger.isLoggable(JeusMessage_TM3._5536_LEVEL))
          logger.logp(JeusMessage_TM3._5536_LEVEL, "TMServer",
              "dissociateThread", JeusMessage_TM3._5536, new Object[] {
                  Thread.currentThread(), gtid });

        coord = getCoordinator(gtid);
      }

      return coord;
    }
  }

  /**
   * Returns the list of all the currently active local coordinators.
   * 
   * @return the list of coordinators
   */
  public static Vector getLocalCoordinatorList() {
    if (logger.isLoggable(JeusMessage_TM3._5520_LEVEL))
      logger.logp(JeusMessage_TM3._5520_LEVEL, "TMServer",
          "getLocalCoordinatorList", JeusMessage_TM3._5520);

    // Returns a snapshot copy; coordinators added or removed afterwards are not reflected in the
    // returned Vector.
    return new Vector(localCoordTable.values());
  }

  /**
   * Returns the list of currently active subordinate coordinators.
   * 
   * @return the list of subordinate coordinators.
   */
  public static Vector getSubCoordinatorList() {
    // Also a snapshot, and it holds every entry of coordTable, which includes root coordinators
    // stored by GTID as well as subordinate ones.
    return new Vector(coordTable.values());
  }

  /**
   * Removes the root or subordinate coordinator
   * associated with the given GTID
   * 
   * @param gtid
   * the GTID associated with the coodinator to remove 
   */
  public static void removeCoordinator(GTID gtid) {
    if (logger.isLoggable(JeusMessage_TM3._5523_LEVEL))
      logger.logp(JeusMessage_TM3._5523_LEVEL, "TMServer",
          "removeCoordinator", JeusMessage_TM3._5523, gtid);
    coordTable.remove(gtid);
    // The size check and the notify run outside any lock shared with put, so a coordinator added
    // right after the check is still seen by the waiter's own loop condition.
    if (coordTable.size() == 0) {
      synchronized (sync) {
        sync.notifyAll();
      }
    }
  }

  /**
   * Removes the root coordinator
   * associated with the given local transaction ID
   * 
   * @param ltid
   * the local transaction ID associated with the coodinator to remove
   */
  public static void removeCoordinator(long ltid) {
    if (logger.isLoggable(JeusMessage_TM3._5524_LEVEL))
      logger.logp(JeusMessage_TM3._5524_LEVEL, "TMServer",
          "removeCoordinator", JeusMessage_TM3._5524, "0x"
              + Long.toHexString(ltid).toUpperCase());

    localCoordTable.remove(new Long(ltid));
    if (localCoordTable.size() == 0) {
      synchronized (sync) {
        sync.notifyAll();
      }
    }
  }

  /**
   * Returns the root or subordinate coordinator associated with the given GTID.
   * <br><br><B>Note:</B>
   * given GTID is stored as key in coordinator table.
   *  
   * @param gtid the GTID of which coordinator returned
   * @return the coordinator corresponding to the given GTID
   */
  public static Coordinator getCoordinator(GTID gtid) {
    if (gtid == null) {
      return null;
    }

    // If local ltid returns local transaction.
    if (gtid.isLocal()) {
      // Local GTIDs are delegated to the LTID lookup, so the result comes from localCoordTable and
      // the GTID key itself is never used.
      return getCoordinator(gtid.getLTID());
    } else {
      if (logger.isLoggable(JeusMessage_TM3._5525_LEVEL))
        logger.logp(JeusMessage_TM3._5525_LEVEL, "TMServer", "getCoordinator",
            JeusMessage_TM3._5525, gtid);

      return (Coordinator) coordTable.get(gtid);
    }
  }

  /**
   * Returns the root coordinator associated with the given local transaction ID
   * 
   * @param ltid the local transaction ID of which coordinator returned
   * @return the root coordinator corresponding to the given local transaction ID
   */
  public static RootCoordinator getCoordinator(long ltid) {
    if (logger.isLoggable(JeusMessage_TM3._5526_LEVEL))
      logger.logp(JeusMessage_TM3._5526_LEVEL, "TMServer", "getCoordinator",
          JeusMessage_TM3._5526, "0x" + Long.toHexString(ltid).toUpperCase());

    // The cast assumes every value put into localCoordTable is a RootCoordinator; any other
    // Coordinator stored by putCoordinator(long, ...) fails here with a ClassCastException.
    return (RootCoordinator) localCoordTable.get(new Long(ltid));
  }

  /**
   * Stores the root or subordinate coordinator with the given GTID
   * 
   * @param gtid the GTID of which coordinator is stored
   * @param coord the coordinator to ne stored
   */
  public static void putCoordinator(GTID gtid, Coordinator coord) {
    // ConcurrentHashMap rejects null keys and values, so a null gtid or coord throws
    // NullPointerException; storing under an existing GTID replaces the earlier coordinator.
    coordTable.put(gtid, coord);
  }

  /**
   * Stores the root coordinator with the given local transaction ID
   * 
   * @param ltid the local transaction ID of which coordinator is stored
   * @param coord the coordinator to ne stored
   */
  public static void putCoordinator(long ltid, Coordinator coord) {
    localCoordTable.put(new Long(ltid), coord);
  }

  /**
   * @return whether there is active coordinators or not 
   */
  public static boolean hasActiveCoordinator() {
    return (coordTable.size() > 0 || localCoordTable.size() > 0);
  }

  /**
   * Waits until all currently active coordinators to be removed.
   * Threads invoking this method will be blocked until then
   * and will be resumed after it.
   */
  public static void waitForActiveCoordinator() {
    try {
      synchronized (sync) {
        // The loop re-checks both tables after every wake-up, because removeCoordinator notifies
        // when only one of the two tables has become empty while the other may still hold entries.
        while (coordTable.size() > 0 || localCoordTable.size() > 0) {
          if (logger.isLoggable(Level.WARNING)) {
            StringBuilder ltids = new StringBuilder();

            for (Long ltid : localCoordTable.keySet()) {
              ltids.append(ltid).append(", ");
            }

            StringBuilder gtids = new StringBuilder();

            for (GTID gtid : coordTable.keySet()) {
              gtids.append(gtid.toString()).append(", ");
            }

            if (logger.isLoggable(JeusMessage_TM3._5564_LEVEL))
              logger.log(JeusMessage_TM3._5564_LEVEL, JeusMessage_TM3._5564,
                  new Object[] { ltids.toString(), gtids.toString() });
          }

          // Woken only by the notifyAll in removeCoordinator when one of the two tables becomes
          // empty; the pending ltids and gtids are logged again on each pass before waiting again.
          sync.wait();
        }
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the value set by setNextTimeout on this thread, or TMConfig.activeTO when none has
   * been set or it has been cleared.
   */
  public static long getNextTimeout() {
    Long t = nextTimeout.get();
    if (t == null) {
      return TMConfig.activeTO;
    } else {
      return t.longValue();
    }
  }

  /**
   * A value of zero or below clears the per-thread override, so the next getNextTimeout() on this
   * thread falls back to TMConfig.activeTO instead of returning a non-positive timeout.
   */
  public static void setNextTimeout(long to_in_signal) {
    if (to_in_signal <= 0l) {
      initNextTimeout();
    } else {
      nextTimeout.set(to_in_signal);
    }
  }
  
  public static void initNextTimeout() {
    nextTimeout.remove();
  }
}
