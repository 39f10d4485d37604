/*
 * Listens to coordinator profile events but acts only once an active timeout has been handled;
 * every other callback has an empty body. It builds one log line from the transaction's Xid and
 * timeout. It then interrupts the thread that began the transaction, or only logs when no such
 * thread is recorded.
 */
package jeus.transaction.profile.sample;

import jeus.transaction.info.TransactionInfo;
import jeus.transaction.profile.CoordinatorProfileListener;
import jeus.util.logging.JeusLogger;

/**
 * A custom implementation of {@link jeus.transaction.profile.CoordinatorProfileListener}.
 *
 * When a transaction hits its active timeout, this listener logs the event and interrupts the thread
 * that began the transaction, if that thread is known.
 *
 * @see jeus.transaction.profile.CoordinatorProfileListener
 */
public class ActiveTimeoutInterruptListener implements CoordinatorProfileListener {
  private final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction.profile");

  @Override
  public void beforePrepare(TransactionInfo transactionInfo) {
  }

  @Override
  public void afterPrepare(TransactionInfo transactionInfo) {
  }

  @Override
  public void beforeSetDecision(TransactionInfo transactionInfo) {
  }

  @Override
  public void afterSetDecision(TransactionInfo transactionInfo) {
  }

  @Override
  public void beforeCommit(TransactionInfo transactionInfo) {
  }

  @Override
  public void afterCommit(TransactionInfo transactionInfo) {
  }

  @Override
  public void beforeOnePhaseCommit(TransactionInfo transactionInfo) {
  }

  @Override
  public void afterOnePhaseCommit(TransactionInfo transactionInfo) {
  }

  @Override
  public void beforeRollback(TransactionInfo transactionInfo) {
  }

  @Override
  public void afterRollback(TransactionInfo transactionInfo) {
  }

  @Override
  public void beforeDestroy(TransactionInfo transactionInfo) {
  }

  @Override
  public void afterDestroy(TransactionInfo transactionInfo) {
  }

  /**
   * Nothing is done before the timeout is processed; the matching after-callback holds all the
   * behaviour.
   */
  @Override
  public void beforeActiveTimeout(TransactionInfo transactionInfo) {
  }

  @Override
  public void afterActiveTimeout(TransactionInfo transactionInfo) {
    // May be null when the transaction info holds no begin thread; the branch below handles that
    // case.
    Thread beginThread = transactionInfo.getBeginThread();

    StringBuilder logMessage = new StringBuilder(256);
    logMessage.append("ActiveTimeoutInterruptListener#afterActiveTimeout is called. ")
              .append("Transaction of which Xid is [")
              .append(transactionInfo.getXid())
              .append("], active timeout is ")
              .append(transactionInfo.getTimeout()).append("(ms)");

    // With no thread to interrupt, the message is finished with a note and the method returns
    // after a single log call.
    if(beginThread == null) {
      logMessage.append(". Cannot find transaction begin thread.");

      logger.log(logMessage.toString());
      return;
    }

    logMessage.append(" and associated thread is ")
              .append(beginThread)
              .append(" is timed out. ")
              .append("Interrupt this thread.");
    logger.log(logMessage.toString());

    // Interrupting does not stop the thread: it sets its interrupt flag, and only a thread blocked
    // in an interruptible call, or one that checks the flag, reacts to it.
    beginThread.interrupt();
  }
}
