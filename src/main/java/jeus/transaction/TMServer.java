/*
 * Runs the process-wide transaction manager as static state: initialization builds the network
 * link manager, the transaction log manager and a periodic coordinator-cleanup task, and shutdown
 * tears them down in reverse order. Between the two, nearly every public operation takes the read
 * side of one fair read-write lock and checks the running flag, so many transactions proceed
 * concurrently while initialize and shutdown hold the write side exclusively. Transactions begin
 * either locally through create, which makes a root coordinator keyed by a counter-issued local
 * id, or from an incoming context, which binds the thread to an existing or new sub-coordinator.
 * Recovery is started separately after initialization, and a background thread repeatedly
 * re-drives local resources whose commit or rollback failed.
 */
package jeus.transaction;

import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.net.ConnectorException;
import jeus.transaction.comm.TMLink;
import jeus.transaction.comm.TMLinkManager;
import jeus.transaction.logging.HowlLogManager;
import jeus.transaction.logging.IncompletedTx;
import jeus.transaction.logging.LogManager;
import jeus.transaction.logging.NullLogManager;
import jeus.transaction.logging.ReferenceInfo;
import jeus.transaction.logging.TxRecoveryDelegator;
import jeus.transaction.profile.ProfileListener;
import jeus.transaction.profile.ProfileManager;
import jeus.transaction.resources.JeusXAResource;
import jeus.transaction.resources.LocalResource;
import jeus.transaction.root.RootCoordinator;
import jeus.transaction.sub.RootCoordinatorDelegate;
import jeus.transaction.sub.SubCoordinator;
import jeus.util.ByteUtil;
import jeus.util.ErrorMsgManager;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM3;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusTMProperties;

import org.objectweb.howl.log.xa.XACommittingTx;

public final class TMServer
{
  private static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");
  
  /**
   * Port the link manager listens on; initForClient keeps an earlier value when given a
   * non-positive port, and initialize replaces it with the port the link manager found if it is
   * still non-positive.
   */
  private static int listenPort = 0;
  /**
   * Virtual port passed to the link manager; initForClient always resets it to -1.
   */
  private static int serverVirtualPort = -1;
  /**
   * Starting port handed to the link manager; for a server it equals the listen port.
   */
  private static int clientStartPort = 0;
  
  /**
   * Identity of this manager as reported by the link manager after init; compared with a
   * propagated GTID's TMInfo to tell whether a transaction started here. Null before the first
   * initialize.
   */
  private static TMInfo tmServer;
  /**
   * Prefix shared by every branch qualifier built in makeBQ: the BQ_MAGIC bytes followed by this
   * manager's TMInfo bytes.
   */
  public static byte[] bqbase;
  
  /**
   * Source of local transaction ids; getAndIncrement gives each root coordinator a distinct value,
   * starting at 0.
   */
  private static final AtomicLong localHandlerIDs = new AtomicLong(0L);
  private static final byte[] BQ_MAGIC = ByteUtil.convertToByte(-1416153395);
  private static final int BQ_SEQ_SIZE = 1;
  public static final int BQ_SEQ_INDEX = 0;
  /**
   * Offset in a branch qualifier where GTID bytes begin, one sequence byte plus bqbase; set only
   * once bqbase exists in initialize, so makeBQ depends on initialization having run.
   */
  private static int BQ_PRE_GTID_LENGTH;
  
  /**
   * Sleep between passes of the local resource retrial thread, read once from properties when the
   * class loads.
   */
  private static final long LOCAL_RESOURCE_RETRIAL_INTERVAL = JeusTMProperties.RECOVERY_INTERVAL;
  
  /**
   * A resource whose fail count exceeds this value is dropped from the retrial map.
   */
  private static final long LOCAL_RESOURCE_RETRIAL_COUNT = JeusTMProperties.RECOVERY_RETRIAL;
  
  /**
   * Milliseconds shutdown waits for the write lock, that is for in-flight operations holding the
   * read lock to finish, before destroying anyway.
   */
  public final static long SHUTDOWN_LOCK_TIMEOUT = 30000L;
  
  /**
   * Fallbacks of 1800000 ms each (30 minutes), used when the matching property is zero or
   * negative.
   */
  private static final long DEFAULT_COORDINATOR_CLEANUP_TIMEOUT_INTERVAL = 1800000L;
  
  private static final long DEFAULT_COORDINATOR_CLEANUP_TIMEOUT = 1800000L;
  
  private static ScheduleTask coordCleanupTask;
  
  /**
   * Fair lock: the read side guards ordinary operations and the write side guards initialize and
   * shutdown, so a waiting shutdown is not held off by a stream of newly arriving readers.
   */
  private static final ReentrantReadWriteLock rRWlock = new ReentrantReadWriteLock(true);
  private static final Lock readLock = rRWlock.readLock();
  private static final Lock writeLock = rRWlock.writeLock();
  
  /** true while the transaction manager is running. (see initialize). */
  private static AtomicBoolean running = new AtomicBoolean(false);
  /**
   * Chosen in initialize: a NullLogManager when logging is disabled by property, otherwise a
   * HowlLogManager writing under the configured log directory.
   */
  private static LogManager logManager;
  private static TMLinkManager linkManager;
  /**
   * Local resources whose completion failed, mapped to the phase byte given to
   * addFailedLocalResource; the retrial thread removes an entry once completion succeeds or its
   * fail count runs out.
   */
  private static final ConcurrentHashMap<LocalResource, Byte> failedLocalResources = new ConcurrentHashMap<LocalResource, Byte>();
  /**
   * Keeps at most one retrial thread alive; cleared by that thread when the map empties and by
   * internalDestroy to make it exit.
   */
  private static AtomicBoolean retrialThreadRunning = new AtomicBoolean(false);
  
  /**
   * Initialization time in ms, passed to the log manager when recovery starts and, reduced to int
   * range, to the link manager.
   */
  private static long startTime;
  
  /**
   * Server form: the same port serves as listen port and client start port, and the virtual port
   * is passed through unchanged.
   */
  public static void initForServer(TransactionManagerDescriptor desc, String name, int port, int vport) throws TMException
  {
    listenPort = port;
    serverVirtualPort = vport;
    clientStartPort = port;
    
    initialize(desc, name, listenPort, serverVirtualPort, clientStartPort);
  }
  
  /**
   * Client form with no virtual port; a non-positive port leaves listenPort as it was so that, if
   * still non-positive, initialize takes the port the link manager found.
   */
  public static void initForClient(TransactionManagerDescriptor desc, String name, int port, int startPort) throws TMException
  {
    if (port > 0)
    {
      listenPort = port;
    }
    serverVirtualPort = -1;
    clientStartPort = startPort;
    
    initialize(desc, name, listenPort, serverVirtualPort, clientStartPort);
  }
  
  /**
   * Builds all runtime state in order: profiling, configuration, link manager, thread contexts,
   * log manager, branch-qualifier prefix, context sender, cleanup task. The running flag is
   * flipped first, so a second or concurrent call returns at once without waiting for the first to
   * finish, while the write lock keeps every read-locked operation out until setup completes. Any
   * failure, checked or not, surfaces as a TMException and triggers shutdown, which proceeds
   * because running is already true and leaves it false so a later call can start over.
   */
  private static void initialize(TransactionManagerDescriptor desc, String name,  
		  										int port, int vport, int startPort) throws TMException
  {
    boolean success = false;
    if (!running.compareAndSet(false, true))
    {
      return;
    }

    writeLock.lock();
    try
    {
      if (logger.isLoggable(JeusMessage_TM3._5401_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5401_LEVEL,
          "TMServer", "init", JeusMessage_TM3._5401);
      }
      
      TMConfig.isClientTM = false;
      setTMProfile();
      TMConfig.configure(desc);
      
      byte[] ipaddr = JeusNetPropertyValues.getLocalInetAddress().getAddress();
      if (logger.isLoggable(JeusMessage_TM3._5415_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5415_LEVEL,
          "TMServer", "getEnvironments", JeusMessage_TM3._5415, Utility.getDump(ipaddr));
      }

      linkManager = new TMLinkManager(TMConfig.nonBlocking);
      startTime = System.currentTimeMillis();
      // Remainder by Integer.MAX_VALUE keeps the value in int range, e.g. 2147483650 becomes 3.
      int starttime = (int)((startTime) % Integer.MAX_VALUE);
      
      // Pool sizing comes from the descriptor when one is given, otherwise from the global
      // properties.
      int tmMin         = (desc != null? desc.getTMMin() : JeusTMProperties.tmMin);
      int tmMax         = (desc != null? desc.getTMMax() : JeusTMProperties.tmMax);
      long tmResizingPeriod = (desc != null? desc.getTMResizingPeriod() : JeusTMProperties.tmResizingPeriod);
      int tmCapacity    = (desc != null? desc.getTMCapacity() : JeusTMProperties.tmCapacity);
      ThreadContexts.initContexts(tmCapacity);
      
     
      if (logger.isLoggable(JeusMessage_TM3._5404_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5404_LEVEL,
          "TMServer", "init", JeusMessage_TM3._5404);
      }

      // Returns the port actually bound; it replaces listenPort only when no positive port was
      // configured.
      int foundPort = linkManager.init(ipaddr, port, startPort, starttime, vport, tmMin, tmMax, tmResizingPeriod);
      if (foundPort > 0 && listenPort <= 0)
      {
        listenPort = foundPort;
      }

      tmServer = linkManager.getMyInfo();
      
      if (logger.isLoggable(JeusMessage_TM3._5405_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5405_LEVEL,
          "TMServer", "init", JeusMessage_TM3._5405);
      }
      if (JeusTMProperties.NO_LOGGING) {
    	  logManager = new NullLogManager();
      } else {
          logManager = new HowlLogManager(name, tmServer, TMConfig.txLogDir);
      }

      // Must follow the assignment of tmServer, since the prefix embeds its bytes; the GTID offset
      // is derived right after, e.g. a 20-byte bqbase puts GTIDs at offset 21.
      bqbase = makeBQBase(tmServer);
      BQ_PRE_GTID_LENGTH = BQ_SEQ_SIZE + bqbase.length;

      ContextSenderReceiver.setContextSenderReceiver(new ServerContextSenderReceiver());

      // Non-positive property values fall back to the 30-minute defaults.
      long destroyTimeout = JeusTMProperties.COORDINATOR_DESTROY_TIMEOUT;
      if (destroyTimeout <= 0) 
      {
        destroyTimeout = DEFAULT_COORDINATOR_CLEANUP_TIMEOUT;
      }
      long destroyTimeoutInterval = JeusTMProperties.COORDINATOR_DESTROY_TIMEOUT_CHECK_INTERVAL;
      if (destroyTimeoutInterval <= 0) 
      {
        destroyTimeoutInterval = DEFAULT_COORDINATOR_CLEANUP_TIMEOUT_INTERVAL;
      }
      if (logger.isLoggable(JeusMessage_TM3._5407_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5407_LEVEL, 
          "TMServer", "init", JeusMessage_TM3._5407, 
          new String[] {String.valueOf(destroyTimeout), String.valueOf(destroyTimeoutInterval)});
      }
      // Kept in a field so internalDestroy can cancel it.
      coordCleanupTask = new CoordinatorCleanupTask(destroyTimeout);
      ScheduledExecutor.getInstance().scheduleWithFixedDelay(coordCleanupTask, destroyTimeoutInterval, 
        destroyTimeoutInterval);
      
      if (logger.isLoggable(JeusMessage_TM3._5412_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5412_LEVEL,
          "TMServer", "init", JeusMessage_TM3._5412, tmServer);
      }
      
      success = true;
      
    }
    catch (Throwable ex)
    {
      // TMExceptions pass through unchanged; anything else, errors included, is wrapped.
      if (ex instanceof TMException)
      {
        throw (TMException)ex;
      }
      throw new TMException(JeusMessage_TM3._5411, ex);
    }
    finally
    {
      // Released before calling shutdown, which acquires the write lock on its own.
      writeLock.unlock();
      
      if (!success)
      {
        try
        {
          shutdown();
        }
        catch (Throwable t)
        {
        }
      }
    }
  }

  /**
   * Profiling is enabled only when the listener property is set. Names are split on commas,
   * semicolons and spaces; each class is loaded with this class's loader and created through its
   * no-argument constructor. Objects that are not ProfileListener are logged and ignored, and a
   * class that fails to load or instantiate is logged without stopping the remaining names.
   */
  private static void setTMProfile()
  {
    ProfileManager profileManager = ProfileManager.getInstance();
    String profileClasses = JeusTMProperties.PROFILE_LISTENER_CLASSES;
    if (profileClasses == null) 
    {
      profileManager.setEnable(false);
      return;
    }
    else
    {
      profileManager.setEnable(true);
    }

    StringTokenizer tokenizer = new StringTokenizer(profileClasses, ",; ");

    if (logger.isLoggable(JeusMessage_TM3._5570_LEVEL))
    {
      logger.logp(JeusMessage_TM3._5570_LEVEL,
        "TMServer", "setTMProfile", JeusMessage_TM3._5570, profileClasses);
    }

    while (tokenizer.hasMoreTokens())
    {
      String listener = tokenizer.nextToken().trim();
      try
      {
        if (logger.isLoggable(JeusMessage_TM3._5571_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5571_LEVEL,
            "TMServer", "setTMProfile", JeusMessage_TM3._5571, listener);
        }
        Class listenerClass = Class.forName(listener, true, TMServer.class.getClassLoader());
        Object obj = listenerClass.newInstance();
        if (obj instanceof ProfileListener)
        {
          profileManager.addListener((ProfileListener)obj);
        }
        else
        {
          if (logger.isLoggable(JeusMessage_TM3._5572_LEVEL))
          {
            logger.logp(JeusMessage_TM3._5572_LEVEL,
              "TMServer", "setTMProfile", JeusMessage_TM3._5572, obj);
          }
        }
      }
      catch (ClassNotFoundException cnfe)
      {
        if (logger.isLoggable(JeusMessage_TM3._5573_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5573_LEVEL,
            "TMServer", "setTMProfile", JeusMessage_TM3._5573, listener, cnfe);
        }
      }
      catch (InstantiationException ie)
      {
        if (logger.isLoggable(JeusMessage_TM3._5573_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5573_LEVEL,
            "TMServer", "setTMProfile", JeusMessage_TM3._5573, listener, ie);
        }
      }
      catch (IllegalAccessException iae)
      {
        if (logger.isLoggable(JeusMessage_TM3._5573_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5573_LEVEL,
            "TMServer", "setTMProfile", JeusMessage_TM3._5573, listener, iae);
        }
      }
    }
  }

  /**
   * Called from internalDestroy so a later initialize starts from an empty listener set.
   */
  private static void unsetTMProfile()
  {
    ProfileManager.getInstance().removeAllListeners();
  }

  /**
   * Taking the read lock makes this wait while initialize or shutdown holds the write lock, so it
   * does not report true while setup is still in progress.
   */
  public static boolean isInitialized()
  {	  
    readLock.lock();
    try
    {
      return running.get();
    }
    finally
    {
      readLock.unlock();
    }
    
  }
  
  /**
   * The compare-and-set lets only the first caller tear down, and clearing running first makes new
   * read-locked operations see the manager as stopped. It then waits up to SHUTDOWN_LOCK_TIMEOUT
   * for readers to drain and destroys under the write lock, or destroys without the lock if the
   * wait times out or is interrupted.
   */
  public static void shutdown()
  {
    if (!running.compareAndSet(true, false))
    {
      return;
    }
    
    try
    {
      // wait SHUTDOWN_LOCK_TIMEOUT ms for current TM tasks to be finished
      if (writeLock.tryLock(SHUTDOWN_LOCK_TIMEOUT, TimeUnit.MILLISECONDS)) {
          try {
              internalDestroy();
          }
          finally {
              writeLock.unlock();
          }
      } else {
          internalDestroy();
      }
    }
    catch (InterruptedException ie)
    {
      ie.printStackTrace();
      internalDestroy();
    }
  }

  /**
   * Every step checks for null, so it also copes with state left by a partly failed initialize; a
   * log close failure is only logged and does not stop the link manager from being unexported.
   */
  private static void internalDestroy() {
	if (logger.isLoggable(JeusMessage_TM3._5445_LEVEL))
	{
	  logger.logp(JeusMessage_TM3._5445_LEVEL,
	  	"TMServer", "shutdown", JeusMessage_TM3._5445);
	}
	if (coordCleanupTask != null)
	{
	  try
	  {
	    coordCleanupTask.cancel();
	  }
	  catch (Throwable ex)
	  {
	  }
	  coordCleanupTask = null;
	}
	
	// close the log first, then unexport the link manager
	if (logger.isLoggable(JeusMessage_TM3._5447_LEVEL))
	{
	  logger.logp(JeusMessage_TM3._5447_LEVEL,
	    "TMServer", "shutdown", JeusMessage_TM3._5447);
	}
	try
	{
	  if (logManager != null) {
		logManager.close();
	  }
	}
	catch (TMException ex)
	{
	  if (logger.isLoggable(JeusMessage_TM3._5449_LEVEL))
	  {
	    logger.logp(JeusMessage_TM3._5449_LEVEL,
	      "TMServer", "shutdown", JeusMessage_TM3._5449, ex);
	  }
	}
	
	if (logger.isLoggable(JeusMessage_TM3._5446_LEVEL))
	{
	  logger.logp(JeusMessage_TM3._5446_LEVEL,
	    "TMServer", "shutdown", JeusMessage_TM3._5446);
	}
	if (linkManager != null)
	{
	  linkManager.unexport();
	}

	// The retrial thread sees this after its next sleep and exits without another pass.
	retrialThreadRunning.set(false);
	failedLocalResources.clear();
	unsetTMProfile();
	
	if (logger.isLoggable(JeusMessage_TM3._5450_LEVEL))
	{
	  logger.logp(JeusMessage_TM3._5450_LEVEL,
	    "TMServer", "shutdown", JeusMessage_TM3._5450);
	}

  }

  /**
   * Opens the log with the start time and launches recovery, returning true once the thread is
   * started; false means the manager is stopped or the log manager declined to start. create and
   * processPropagation call logManager.waitForRecovery before doing any work.
   */
  public static boolean startRecovery() throws TMException
  {
	  
    readLock.lock();
    try
    {
      if (!running.get())
      {
        // TM is not running
        return false;
      }
    
      if (logManager == null)
      {
        throw new TMException("transaction manager must be initialized before starting recovery");
      }
  
      if (!logManager.start(startTime))
      {
        return false;
      }
  
      if (logger.isLoggable(JeusMessage_TM3._5408_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5408_LEVEL,
          "TMServer", "startRecovery", JeusMessage_TM3._5408, tmServer);
      }
      
      // Recovery runs on its own thread, so this call returns, and drops its read lock, without
      // waiting for recovery to finish.
      Thread t = new RecoveryThread(logManager, "jeus.transaction.TMServer$RecoveryThread");
      t.start();
      
      if (logger.isLoggable(JeusMessage_TM3._5409_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5409_LEVEL,
          "TMServer", "startRecovery", JeusMessage_TM3._5409);
      }
    
      return true;
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Returns true when there is nothing to do (stopped) or after resyncing the given resources, and
   * false without resyncing while the log manager reports it is still in recovery.
   */
  public static boolean doRecovery(Map dslist)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
    	// TM is not running
        return true;
      }
	    
      if (logManager.inRecovery())
      {
        return false;
      }
      
      logManager.resyncXAResources(dslist);
      
      return true;
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Starts a fresh root transaction for a context that carries no transaction id. The thread's
   * current association is dropped first so create does not reject it, and the timeout is read as
   * an int from ctx at offset 1. A NotSupportedException from create is only logged, leaving the
   * thread with no transaction bound.
   */
  static void unspecifiedContextPropagated(byte[] ctx) throws TMNotAvailableException
  {
    if (logger.isLoggable(Level.FINE))
    {
      if (logger.isLoggable(JeusMessage_TM3._5506_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5506_LEVEL,
          "TMServer", "unspecifiedContextPropagated", JeusMessage_TM3._5506);
      }
      
      if (logger.isLoggable(JeusMessage_TM3._5556_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5556_LEVEL,
          "TMServer", "unspecifiedContextPropagated", JeusMessage_TM3._5556, Thread.currentThread());
      }
    }
    
    ThreadContexts.dissociateTransactionID();
    
    int time = ByteUtil.convertToInt(ctx, 1);
    
    try
    {
      create(time);
    }
    catch (NotSupportedException e)
    {
      if (logger.isLoggable(JeusMessage_TM3._5507_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5507_LEVEL,
          "TMServer", "unspecifiedContextPropagated", JeusMessage_TM3._5507, e);
      }
    }
  }

  static Coordinator create(long timeout) throws
    NotSupportedException,
    TMNotAvailableException
  {
    return create(null, timeout);
  }

  /**
   * Begins a root transaction on the calling thread, failing with NotSupportedException when the
   * thread has local transactions open or is already bound to a valid GTID. Otherwise the next
   * counter value becomes the local id, e.g. the third call since class load gets 2. The
   * RootCoordinator is stored under that id before the thread is bound, so
   * getRootCoordinator(ltid) finds it as soon as the association exists.
   */
  static Coordinator create(Xid xid, long timeout) throws
    NotSupportedException,
    TMNotAvailableException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      
      if (logger.isLoggable(JeusMessage_TM3._5508_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5508_LEVEL,
          "TMServer", "create", JeusMessage_TM3._5508,  String.valueOf(timeout));
      }
      // Called before any checks, so no transaction begins until the log manager lets this return.
      logManager.waitForRecovery();
      
      if (ThreadContexts.getOnGoingLocalTxNum() != 0)
      {
        if (logger.isLoggable(JeusMessage_TM3._5510_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5510_LEVEL,
            "TMServer", "create", JeusMessage_TM3._5510);
        }
        throw new NotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_TM3._5510));
      }
      
      GTID gtid = ThreadContexts.getAssociatedTransactionID();
      if ((gtid != null) && (!gtid.isInvalid()))
      {
        if (logger.isLoggable(JeusMessage_TM3._5511_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5511_LEVEL,
            "TMServer", "create", JeusMessage_TM3._5511);
        }
        throw new NotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_TM3._5511));
      }
  
      long ltid = localHandlerIDs.getAndIncrement();
      gtid = new GTID(tmServer, ltid, xid);
      gtid.setLocal();
  
      Coordinator coord = new RootCoordinator(gtid, logManager, timeout);
      ThreadContexts.putCoordinator(ltid, coord);
      
      if (logger.isLoggable(JeusMessage_TM3._5555_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5555_LEVEL,
          "TMServer", "create", JeusMessage_TM3._5555, new Object[]{gtid, Thread.currentThread()});
      }
      ThreadContexts.associateTransactionID(gtid);
      
      if (logger.isLoggable(JeusMessage_TM3._5512_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5512_LEVEL,
          "TMServer", "create", JeusMessage_TM3._5512);
      }
      
      JTAStatisticsProvider.incrementActiveCount();
      
      return coord;
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Takes the timeout and GTID from the incoming context and binds the thread through
   * processPropagation.
   */
  static boolean contextPropagated(PropagationContext ctx) throws TMNotAvailableException
  {
    long timeout = ctx.getTimeout();
    GTID gtid = ctx.getGTID();
    return processPropagation(gtid, timeout);
  }

  /**
   * Binds the calling thread to a propagated GTID. If its TMInfo equals this manager's, the
   * transaction began here: it is marked local, bound, and false is returned. Otherwise an
   * existing SubCoordinator is reused, or a new one is built around a RootCoordinatorDelegate that
   * reaches the originating manager through the link manager; with forcedRegister set, a new one
   * registers with its root at once. The result is the sub-coordinator's isRegCheckRequired.
   */
  private static boolean processPropagation(GTID gtid, long timeout) throws TMNotAvailableException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      
      if (logger.isLoggable(JeusMessage_TM3._5513_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5513_LEVEL,
          "TMServer", "contextPropagated", JeusMessage_TM3._5513, new Object[]{gtid, new Long(timeout)});
      }
      logManager.waitForRecovery();
      
      boolean result = false;
      
      if (gtid.getTMInfo().equals(tmServer))
      {
        if (logger.isLoggable(JeusMessage_TM3._5515_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5515_LEVEL,
            "TMServer", "contextPropagated", JeusMessage_TM3._5515, gtid);
        }
        gtid.setLocal();
        if (logger.isLoggable(JeusMessage_TM3._5555_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5555_LEVEL,
            "TMServer", "contextPropagated", JeusMessage_TM3._5555, new Object[]{gtid, Thread.currentThread()});
        }
        ThreadContexts.associateTransactionID(gtid);
        
        result = false;
      }
      else
      {
        // Coordinators for foreign GTIDs are stored under the GTID itself, whereas create stores
        // root ones under the local id.
        SubCoordinator coord = (SubCoordinator)ThreadContexts.getCoordinator(gtid);
        if (coord == null)
        {
          if (logger.isLoggable(JeusMessage_TM3._5516_LEVEL))
          {
            logger.logp(JeusMessage_TM3._5516_LEVEL,
              "TMServer", "contextPropagated", JeusMessage_TM3._5516, gtid);
          }
          RootCoordinatorDelegate root = new RootCoordinatorDelegate(
          	gtid.getTMInfo(), gtid.getLTID(), linkManager);
          coord = new SubCoordinator(root, gtid, timeout);
          // Stored before the thread is bound so getSubCoordinator finds it as soon as the
          // association exists.
          ThreadContexts.putCoordinator(gtid, coord);
          
          if (logger.isLoggable(JeusMessage_TM3._5555_LEVEL))
          {
            logger.logp(JeusMessage_TM3._5555_LEVEL,
              "TMServer", "contextPropagated", JeusMessage_TM3._5555,  new Object[]{gtid, Thread.currentThread()});
          }
          ThreadContexts.associateTransactionID(gtid);
          
          if (JeusTMProperties.forcedRegister)
          {
            if (logger.isLoggable(JeusMessage_TM3._5517_LEVEL))
            {
              logger.logp(JeusMessage_TM3._5517_LEVEL,
                "TMServer", "contextPropagated", JeusMessage_TM3._5517, gtid);
            }
            coord.registerOwnToRootCoordinator();
          }
        }
        else
        {
          if (logger.isLoggable(JeusMessage_TM3._5518_LEVEL))
          {
            logger.logp(JeusMessage_TM3._5518_LEVEL,
              "TMServer", "contextPropagated", JeusMessage_TM3._5518, gtid);
          }
          if (logger.isLoggable(JeusMessage_TM3._5555_LEVEL))
          {
            logger.logp(JeusMessage_TM3._5555_LEVEL,
              "TMServer", "contextPropagated", JeusMessage_TM3._5555,  new Object[]{gtid, Thread.currentThread()});
          }
          ThreadContexts.associateTransactionID(gtid);
        }
        result = coord.isRegCheckRequired();
      }
      
      return result;
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Takes no lock and skips the running check, so it can be called even when the manager is
   * stopped.
   */
  public static void disconnectContext()
  {
    if (logger.isLoggable(JeusMessage_TM3._5519_LEVEL))
    {
      logger.logp(JeusMessage_TM3._5519_LEVEL,
        "TMServer", "disconnectContext", JeusMessage_TM3._5519);
    }
    ThreadContexts.dissociateTransactionID();
  }

  /**
   * These lookups go straight to ThreadContexts without the lock or the running check.
   */
  public static SubCoordinator getSubCoordinator(GTID gtid)
  {
    return (SubCoordinator)ThreadContexts.getCoordinator(gtid);
  }

  public static RootCoordinator getRootCoordinator(long ltid)
  {
    return ThreadContexts.getCoordinator(ltid);
  }

  static void associateThread(GTID gtid)
  {
    ThreadContexts.associateTransactionID(gtid);
  }

  public static Coordinator getCoordinator() throws InvalidTransactionException
  {
    return ThreadContexts.getCurrentCoordinator();
  }

  static Coordinator dissociateThread()
  {
    return ThreadContexts.dissociateFromThread();
  }

  /**
   * Records a resource factory under its export name in the transaction log; a logging failure is
   * logged and swallowed, and a stopped manager ignores the call.
   */
  public static void registerXAResourceReference(XAResourceFactory factory, String exportName)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        // TM is not running
        return;
      }
      
      if (logManager != null)
      {
        if (logger.isLoggable(JeusMessage_TM3._5537_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5537_LEVEL,
            "TMServer", "registerDataSource", JeusMessage_TM3._5537, new Object[]{factory, exportName});
        }
        try
        {
          logManager.logXAResourceReference(exportName, factory);
        }
        catch (Exception e)
        {
          if (logger.isLoggable(JeusMessage_TM3._5817_LEVEL))
          {
            logger.logp(JeusMessage_TM3._5817_LEVEL,
              "TMServer", "localResourceRetrial", JeusMessage_TM3._5817, factory, e);
          }
        }
      }
      else
      {
        if (logger.isLoggable(JeusMessage_TM3._5538_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5538_LEVEL,
            "TMServer", "registerDataSource", JeusMessage_TM3._5538);
        }
      }
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Queues a local resource for background completion. putIfAbsent keeps the first phase recorded,
   * so a repeat call for the same resource changes nothing. Only the caller whose compare-and-set
   * flips retrialThreadRunning from false starts the daemon retrial thread; later additions are
   * picked up by that thread on a later pass.
   */
  public static void addFailedLocalResource(LocalResource localRsc, byte phase)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        // TM is not running
        return;
      }
      
      if (logger.isLoggable(JeusMessage_TM3._5818_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5818_LEVEL,
          "TMServer", "localResourceRetrial", JeusMessage_TM3._5818, localRsc);
      }
      if (failedLocalResources.putIfAbsent(localRsc, new Byte(phase)) != null)
      {
        // already registered
        return;
      }
      
      if (logger.isLoggable(JeusMessage_TM3._5820_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5820_LEVEL,
          "TMServer", "localResourceRetrial", JeusMessage_TM3._5820, new Integer(failedLocalResources.size()));
      }
      
      if (!retrialThreadRunning.compareAndSet(false, true))
      {
        return;
      }
      
      if (logger.isLoggable(JeusMessage_TM3._5819_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5819_LEVEL,
          "TMServer", "localResourceRetrial", JeusMessage_TM3._5819);
      }
      Thread retrialThread = new Thread(new LocalResourceRetrialThread(), "LocalResource Rertrial");
      retrialThread.setDaemon(true);
      retrialThread.start();
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Returns -1 when stopped; otherwise the decision comes from the log manager.
   */
  public static byte getDecisionForUncompletedTx(long ltid, int time)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return -1;
      }
      
      return logManager.getDecisionForIncompletedTx(ltid, time);
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Unlike the query methods, which return empty results or false when stopped, this and the other
   * decision and forget operations throw TMNotAvailableException.
   */
  public static void setGlobalDecisionForUncompletedExternalTransaction(Xid xid, boolean isCommit) throws
    TMException,
    XAException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      
      logManager.setGlobalDecisionForIncompletedTransaction(xid, isCommit);
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static Xid[] getIncompleteExternalXids()
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return new Xid[0];
      }
      return logManager.getIncompleteExternalXids();
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static void forgetIncompleteTx(Xid xid) throws TMException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      
      logManager.forgetIncompleteTx(xid);
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static void forgetIncompleteTxForSubXids(Xid xid) throws TMException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      
      logManager.forgetIncompleteTxForSubXids(xid);
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static IncompletedTx[] getAllincompletedTx()
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return new IncompletedTx[0];
      }
      return logManager.getAllIncompletedTx();
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static Xid[] getSubXids(TMInfo socketID) throws TMException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      return logManager.getSubXids(socketID);
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * True only when the log manager holds an incompleted entry for this Xid; false when stopped.
   */
  public static boolean checkExternalXidIncompleted(Xid xid)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return false;
      }
      return logManager.getIncompletedExternalTx(xid) != null;
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static ReferenceInfo[] getRecoveredXAResourceInfo()
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return new ReferenceInfo[0];
      }
      return logManager.getRecoveredXAResourceInfo();
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static ReferenceInfo[] getCurrentXAResourceInfo()
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return new ReferenceInfo[0];
      }
      return logManager.getCurrentXAResourceInfo();
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * Silently ignored when stopped, like the add and remove calls for sub-transactions below.
   */
  public static void removeXAResourceInfo(ReferenceInfo ref)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return;
      }
      logManager.removeRecoveredReferenceInfo(ref);
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static void addIncompleteSubTx(SubCoordinator coord)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return;
      }
      logManager.addIncompletedSubTX(coord);
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static void setGlobalDecisionForSubXids(Xid xid, boolean commit) throws TMException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      
      logManager.setGlobalDecisionForSubXids(xid, commit);
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static void removeIncompleteSubTx(SubCoordinator coord)
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        return;
      }
      logManager.removeIncompleteSubTx(coord);
    }
    finally
    {
      readLock.unlock();
    }
  }

  public static boolean completeRecoveredSubCoordinator(GTID gtid, boolean isCommit) throws TMException 
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new TMNotAvailableException("TMServer is not initialized or already destroyed");
      }
      
      return logManager.completeRecoveredSubCoordinator(gtid, isCommit);
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * A stopped manager is reported as ConnectorException, the same checked type the link lookup
   * declares.
   */
  public static TMLink getLink(TMInfo tmServer) throws ConnectorException
  {
    readLock.lock();
    try
    {
      if (!running.get())
      {
        throw new ConnectorException("TMServer is not initialized or already destroyed");
      }
      return linkManager.getLink(tmServer);
    }
    finally
    {
      readLock.unlock();
    }
  }

  /**
   * No lock is held while waiting, so a long wait here does not delay shutdown's write lock.
   */
  public static void waitForRecovery()
  {
    if (!running.get())
    {
      return;
    }
    
    if (logManager != null) {
    	logManager.waitForRecovery();
    }
  }

  public static TMInfo getTMInfo()
  {
    return tmServer;
  }

  /**
   * Still returns the last manager after shutdown, since internalDestroy does not clear the field.
   */
  public static LogManager getLogManager()
  {
    return logManager;
  }

  /**
   * Null unless the log is a HowlLogManager, e.g. when logging is disabled.
   */
  public static String getTxLogDir()
  {
    if (logManager instanceof HowlLogManager)
    {
      return ((HowlLogManager)logManager).getLogDir();
    }
    else
    {
      return null;
    }
  }

  /**
   * Layout is the seq byte at index 0, then bqbase, then the GTID bytes from BQ_PRE_GTID_LENGTH.
   * With a 20-byte bqbase and a 16-byte GTID the array is 37 bytes: seq at 0, bqbase at 1 to 20,
   * GTID at 21 to 36. Requires initialize to have set bqbase and the offset.
   */
  static byte[] makeBQ(GTID gtid, byte seq)
  {
    byte[] bq = new byte[BQ_PRE_GTID_LENGTH + gtid.getByteLength()];
    bq[BQ_SEQ_INDEX] = seq;
    System.arraycopy(bqbase, 0, bq, BQ_SEQ_SIZE, bqbase.length);
    gtid.toBytes(bq, BQ_PRE_GTID_LENGTH);
    return bq;
  }

  /**
   * Returns the live map itself, so callers see and can change the retrial queue directly.
   */
  public static ConcurrentHashMap getFailedLocalResources()
  {
    return failedLocalResources;
  }

  /**
   * Returns an empty array for a null TMInfo; otherwise the first four bytes receive BQ_MAGIC and
   * the TMInfo bytes follow at offset BQ_MAGIC.length.
   */
  public static byte[] makeBQBase(TMInfo tmInfo)
  {
    if (tmInfo == null)
    {
      return new byte[0];
    }
    
    byte[] bqBase = new byte[4 + tmInfo.getByteLength()];
    System.arraycopy(BQ_MAGIC, 0, bqBase, 0, BQ_MAGIC.length);
    tmInfo.toBytes(bqBase, BQ_MAGIC.length);
    return bqBase;
  }

  /**
   * Runs the log manager's doRecover once; any throwable is printed and ends the thread, so a
   * recovery failure never reaches startRecovery's caller.
   */
  public static final class RecoveryThread extends Thread {
	  
      private final LogManager logManager;
      
      public RecoveryThread(LogManager logManager, String name) {
          super(name);
          this.logManager = logManager;
      }
      public final void run() {
          if (logManager == null) {
        	  // recovery is not required
        	  return;
          }
          
          try {
              logManager.doRecover();
          }
          catch (Throwable ex) {
              ex.printStackTrace();
          }
      }
  }
  
  /**
   * Loops: sleep, exit if the running flag was cleared, then one pass over every queued resource.
   * It repeats while the map is non-empty and clears retrialThreadRunning once it empties, so the
   * next addFailedLocalResource starts a new thread.
   */
  private final static class LocalResourceRetrialThread implements Runnable {
    
    public void run()
    {
      byte decision;
      XAResourceFactory xaResourceFactory;
      XAResource xaResource, newXAResource;
      
      do
      {
        try
        {
          // Interruption only cuts the sleep short; the flag check below still decides whether to
          // continue.
          Thread.sleep(LOCAL_RESOURCE_RETRIAL_INTERVAL);
        }
        catch (InterruptedException e)
        {
        }
        
        if (!retrialThreadRunning.get())
        {
          // means that server is shutdown
          return;
        }
        
        // The ConcurrentHashMap iterator tolerates concurrent additions and supports remove;
        // entries added during a pass may be seen now or only on the next pass.
        for (Iterator iter = failedLocalResources.keySet().iterator(); iter.hasNext();)
        {
          LocalResource localRsc = (LocalResource)iter.next();
          byte phase = ((Byte)failedLocalResources.get(localRsc)).byteValue();
          // 4 is the value the check below treats as needing another try; a phase outside 0 to 3
          // leaves it unchanged.
          decision = 4;
          xaResourceFactory = null;
          newXAResource = null;
          try
          {
            // retrial using new reference of xaresourcefactory
            xaResource = localRsc.getXAResource();
            // For a JeusXAResource a fresh XAResource is fetched from its factory and swapped in
            // first, so the retry uses a newly obtained resource.
            if (xaResource instanceof JeusXAResource)
            {
              JeusXAResource jeusXAResource = (JeusXAResource)xaResource;
              xaResourceFactory = jeusXAResource.getXAResourceFactory();
              if (xaResourceFactory != null)
              {
                try
                {
                  newXAResource = xaResourceFactory.getXAResource();
                }
                catch (Exception e)
                {
                  // count the failure and give up once the retrial count is exceeded
                  localRsc.increaseFailCount();
                  // Dropped once its count exceeds LOCAL_RESOURCE_RETRIAL_COUNT, e.g. with a limit
                  // of 3 the fourth failure removes it.
                  if (localRsc.getFailCount() > LOCAL_RESOURCE_RETRIAL_COUNT)
                  {
                    iter.remove();
                  }
                  if (logger.isLoggable(JeusMessage_TM3._5823_LEVEL))
                  {
                    logger.logp(JeusMessage_TM3._5823_LEVEL,
                      "TMServer", "localResourceRetrial", JeusMessage_TM3._5823, localRsc, e);
                  }
                  continue;
                }
                if (newXAResource != null)
                {
                  jeusXAResource.replaceXAResource(newXAResource);
                }
              }
            }
            // Phase 1 retries commit; phases 0, 2 and 3 retry rollback with argument 1.
            switch (phase)
            {
              case 1:
                if (logger.isLoggable(JeusMessage_TM3._5822_LEVEL))
                {
                  logger.logp(JeusMessage_TM3._5822_LEVEL, "TMServer", "localResourceRetrial", 
                    JeusMessage_TM3._5822, new Object[]{"commit", localRsc});
                }
                decision = localRsc.commit();
                break;
              case 0:
              case 2:
              case 3:
                if (logger.isLoggable(JeusMessage_TM3._5822_LEVEL))
                {
                  logger.logp(JeusMessage_TM3._5822_LEVEL, "TMServer", "localResourceRetrial",
                    JeusMessage_TM3._5822, new Object[]{"rollback", localRsc});
                }
                decision = localRsc.rollback((byte)1);
                break;
            }
            // Any other result ends retrial for this resource and lets its owning transaction
            // finish if this was its last child.
            if (decision != 4)
            {
              iter.remove();
              
              completeTx(localRsc);
            }
            else
            {
              if (localRsc.getFailCount() > LOCAL_RESOURCE_RETRIAL_COUNT)
              {
                iter.remove();
              }
              if (logger.isLoggable(JeusMessage_TM3._5823_LEVEL))
              {
                logger.logp(JeusMessage_TM3._5823_LEVEL,
                  "TMServer", "localResourceRetrial", JeusMessage_TM3._5823, localRsc);
              }
            }
          }
          finally
          {
            // Runs on success, failure and the continue above, so each freshly obtained resource
            // is handed back to its factory after the attempt.
            if (xaResourceFactory != null && newXAResource != null)
            {
              xaResourceFactory.close(newXAResource);
            }
          }
        }
        if (logger.isLoggable(JeusMessage_TM3._5824_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5824_LEVEL,
            "TMServer", "localResourceRetrial", JeusMessage_TM3._5824, new Integer(failedLocalResources.size()));
        }
      } while (!failedLocalResources.isEmpty());
      
      retrialThreadRunning.set(false);
    }
    /**
     * Derives a GTID from the Xid's global transaction id; bytes that do not parse leave it null,
     * which completeTxFromJeusGtid treats as nothing to do. A null resource, Xid or id returns
     * early.
     */
    private void completeTx(LocalResource localResource)
    {
      if (localResource == null) return;
      Xid xid = localResource.getXid();
      if (xid == null) return;
      byte[] gtidBytes = xid.getGlobalTransactionId();
      if (gtidBytes == null) return;
      GTID jeusGtid = null;
      try
      {
        jeusGtid = new GTID(gtidBytes);
      }
      catch (Throwable t)
      {
        // not jeus gtid
      }
      completeTxFromJeusGtid(jeusGtid, xid);
    }
  }

  /**
   * No child to remove here: the transaction is completed only if it already has no children left.
   */
  public static void completeTxFromJeusGtid(GTID jeusGtid)
  {
    completeTxFromJeusGtid(jeusGtid, null);
  }

  /**
   * Finishes an incompleted transaction in the log once its last child is done. Nothing happens
   * when the GTID is null, unknown to the log, or has failed sub-coordinators. Otherwise the given
   * child Xid is removed and, if none remain, a done record is written using the handback as an
   * XACommittingTx and the entry is removed. Errors are logged and not rethrown.
   */
  private static void completeTxFromJeusGtid(GTID jeusGtid, Xid completedChild)
  {
    if (logger.isLoggable(JeusMessage_TM3._5826_LEVEL))
    {
      logger.logp(JeusMessage_TM3._5826_LEVEL, "TMServer", "completeTx", JeusMessage_TM3._5826, 
        new String[] {
          jeusGtid == null? "null":jeusGtid.toString(),
          completedChild == null? "null":completedChild.toString()
        }
      );
    }
    if (jeusGtid == null) return;
    try
    {
      IncompletedTx tx = logManager.getIncompletedTx(jeusGtid);
      if (tx == null) return;
      if (tx.hasFailedSubCoordinators()) return;
      if (completedChild != null)
      {
        tx.removeRuntimeChildXid(completedChild);
      }
      if (tx.isChildsEmpty())
      {
        // all childs are successfully completed
        // now complete
        logManager.logXaDone((XACommittingTx)tx.getHandback());
        logManager.removeIncompletedTx(tx);
        if (logger.isLoggable(JeusMessage_TM3._5827_LEVEL))
        {
          logger.logp(JeusMessage_TM3._5827_LEVEL, "TMServer", "completeTx", JeusMessage_TM3._5827, jeusGtid);
        }
      }
    }
    catch (Throwable t)
    {
      if (logger.isLoggable(JeusMessage_TM3._5825_LEVEL))
      {
        logger.logp(JeusMessage_TM3._5825_LEVEL, "TMServer", "completeTx", JeusMessage_TM3._5825, jeusGtid, t);
      }
    }
  }

  /**
   * Null unless the log is a HowlLogManager.
   */
  public static TxRecoveryDelegator getTxRecoveryDelegator()
  {
    if (!(logManager instanceof HowlLogManager))
    {
      return null;
    }
    
    HowlLogManager currentLogManager = (HowlLogManager)logManager;
    return currentLogManager.getTxRecoveryDelegator();
  }
}
