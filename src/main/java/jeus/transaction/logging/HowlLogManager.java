package jeus.transaction.logging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import jeus.transaction.GTID;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.ThreadContexts;
import jeus.transaction.XAResourceFactory;
import jeus.transaction.XidImpl;
import jeus.transaction.external.OTSXid;
import jeus.transaction.ots.OTSRecoveryThread;
import jeus.transaction.ots.impl.ResourceImpl;
import jeus.transaction.sub.SubCoordinator;
import jeus.transaction.util.XidToString;
import jeus.util.ByteUtil;
import jeus.util.JeusBootstrapProperties;
import jeus.util.OS;
import jeus.util.Serializer;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_OTS0;
import jeus.util.message.JeusMessage_TMRecovery0;

import org.objectweb.howl.log.Configuration;
import org.objectweb.howl.log.LogConfigurationException;
import org.objectweb.howl.log.LogException;
import org.objectweb.howl.log.LogRecord;
import org.objectweb.howl.log.ReplayListener;
import org.objectweb.howl.log.xa.XACommittingTx;
import org.objectweb.howl.log.xa.XALogRecord;
import org.objectweb.howl.log.xa.XALogger;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions._RecoveryCoordinatorStub;

public class HowlLogManager extends LogManager {
	// [5] Fields
	/**
	 * business log magic number
	 */
	private static final byte XA_RESOURCE_LOG = 0;
	private static final byte COMMIT_LOG = 1;
	private static final byte EXTERNAL_PREPARE_LOG = 2;
	private static final byte OTS_PREPARE_LOG = 3;

	private static final byte[] XA_RESOURCE_LOG_ARRAY = new byte[] {XA_RESOURCE_LOG};
	private static final byte[] COMMIT_LOG_ARRAY = new byte[] {COMMIT_LOG};
	private static final byte[] EXTERNAL_PREPARE_LOG_ARRAY = new byte[] {EXTERNAL_PREPARE_LOG};
	private static final byte[] OTS_PREPARE_LOG_ARRAY = new byte[] {OTS_PREPARE_LOG};
	
	/**
	 * first index : magic number, second index : start time of TM, third index : transaction id
	 */
	private static final int COMMIT_LOG_LENGTH = 3; 

	private static final int EXTERNAL_PREPARE_LENGTH = 6;
	/**
	 * index 6 : RecoveryCoordinator IOR String
	 */
	private static final int OTS_PREPARE_LENGTH = 7;
	/**
	 * Use this for general business log.
	 */
	private XALogger xaLog;
	/**
	 * TM Server's start time
	 */
	private byte[] startTimeBytes;
	/**
	 * committing log handles by local transaction id
	 */
	private final Hashtable<Long, XACommittingTx> committingTxMap = new Hashtable<Long,XACommittingTx>();
	protected static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction.recovery");

	private static final Serializer serializer = new Serializer();
	/**
	 * Use this for internal transaction management.
	 */
	private final SubCoordinatorXidContainer subXidContainer = new SubCoordinatorXidContainer();
	private long serverStartTime;

	/**
	 * use this for internal resource management.
	 */
	private XALogger resourceLog;
	private boolean running = false;
	private String name;
	
	//OTS
	private static final byte[] DUMMY_BYTES = new byte[0];
	private static final String CONTAINER_NAME_SEPARATOR = "_LOCATION_";

	protected final TxRecoveryDelegator txRecoveryDelegator;
	protected final String logDir;
	protected final TMInfo tmServer;
	
	// otsRecoveryThread is initialized only if recovered OTS transactions exist.
	protected OTSRecoveryThread otsRecoveryThread;

	// [6] Constructors
	public HowlLogManager(String name, TMInfo tmServer, String logDir) {
		this.name = name;
		this.tmServer = tmServer;
		txRecoveryDelegator = getTxRecoveryDelegator();

		// A path that exists but is not a directory is not used; the default log directory is
		// taken instead.
		if (logDir != null) {
			File tempDirFile = new File(logDir);
			if (tempDirFile.exists() && !tempDirFile.isDirectory()) {
				this.logDir = getLogDir();
			} else {
				this.logDir = logDir;
			}
		} else {
			this.logDir = getLogDir();
		}
	}

	public TxRecoveryDelegator getTxRecoveryDelegator() {
		if (txRecoveryDelegator != null) {
			return txRecoveryDelegator;
		} else {
			return new TxRecoveryDelegator(this, tmServer);
		}
	}

	public String getLogDir() {
		String tempLogDir;
		if (logDir != null) {
			tempLogDir = logDir;
		} else {
			// With no directory given, logs go to a TM folder under the JEUS log home.
			String jeusLogHome = JeusBootstrapProperties.JEUS_LOG_HOME;
			tempLogDir = jeusLogHome + File.separator + "TM";
		}
		return tempLogDir;
	}
	
	// [8] Overriding Methods
	/**
	{@inheritDoc}
	*/
	public final synchronized boolean start(long startTime) throws TMException {
		// A second start while running returns false and reopens nothing.
		if (running) {
			return false;
		}
		// These bytes are written into every commit record and read back as the int start time
		// during replay.
		startTimeBytes = ByteUtil.convertToByte(tmServer.getTime());
		this.serverStartTime = startTime;
		
		String location = tmServer.getLocationString();
		// The transaction log and the resource log are opened as separate files with different
		// buffer sizes; both are replayed on open, so recovered state exists before running is
		// set.
		xaLog = openXALogger("jeustx", 4, name, txRecoveryDelegator, logDir, location);
		resourceLog = openXALogger("jeusres", 16, name, txRecoveryDelegator, logDir, location);
		running = true;
		return true;
	}

	private static XALogger openXALogger(String fileName, int blockSize, String containerName, TxRecoveryDelegator txRecoveryDelegator, String logDir, String location) throws TMException {
		// HOWL configuration; each value can be overridden by a system property
		Properties howlprop = new Properties();
		String myhowlprop = System.getProperty("howl.log.ListConfiguration", "false");
		howlprop.put("listConfig", myhowlprop);
		
		myhowlprop =  System.getProperty("howl.log.BufferSize", String.valueOf(blockSize));
		howlprop.put("bufferSize",myhowlprop);

		myhowlprop = System.getProperty("howl.log.flushPartialBuffers", "false");
		howlprop.put("flushPartialBuffers", myhowlprop);
		
		myhowlprop = System.getProperty("howl.log.MinimumBuffers", "16");
		howlprop.put("minBuffers", myhowlprop);


		myhowlprop = System.getProperty("howl.log.MaximumBuffers", "16");
		howlprop.put("maxBuffers", myhowlprop);

		myhowlprop = System.getProperty("howl.log.MaximumBlocksPerFile", "500");
		howlprop.put("maxBlocksPerFile", myhowlprop);

		// Each container and location gets its own directory, for example "_server1_LOCATION_"
		// followed by the location string under the log directory.
		String def = logDir + File.separator + "_" + containerName + CONTAINER_NAME_SEPARATOR + location;
		myhowlprop = System.getProperty("howl.log.FileDirectory", def);
		howlprop.put("logFileDir", myhowlprop);
		myhowlprop = System.getProperty("howl.log.FileName", fileName);
		howlprop.put("logFileName", myhowlprop);

		myhowlprop = System.getProperty("howl.log.MaximumFiles", "2");
		howlprop.put("maxLogFiles", myhowlprop);

		myhowlprop = System.getProperty("howl.log.checksumEnabled", "false");
		howlprop.put("checksumEnabled", myhowlprop);

		// If OS is Windows, RandomAccessFile
		// open mode(logFileMode) is set by rw(random access read/write).
		String defaultLogFileMode = "rwd";
		if (OS.isWindows()) {
			defaultLogFileMode = "rw";
		}
		myhowlprop = System.getProperty("howl.log.logFileMode", defaultLogFileMode);
		howlprop.put("logFileMode", myhowlprop);

		if (logger.isLoggable(JeusMessage_TMRecovery0._1001_LEVEL)) {
			logger.logp(JeusMessage_TMRecovery0._1001_LEVEL, "HowlLogManager", 
					"<init>", JeusMessage_TMRecovery0._1001, fileName);
		}
		return howlOpenLog(howlprop, txRecoveryDelegator);
	}

	/**
	 * Howl can't open log data with multi thread. So,
	 * use synchronized keyword
	 */
	private static synchronized XALogger howlOpenLog(Properties phowlprop, TxRecoveryDelegator txRecoveryDelegator) throws TMException {
		XALogger xaLog;
		try {
			Configuration cfg = new Configuration(phowlprop);
			xaLog = new XALogger(cfg);
		} catch (LogConfigurationException e) {
			// Every setup or open failure is rethrown as TMException, so start() either opens both
			// logs or fails.
			throw new TMException("LogConfigurationException occured in XALogger() " + e.getMessage());
		} catch (IOException e) {
			throw new TMException("IOException occured in XALogger() " + e.getMessage());
		} catch (Exception e) {
			throw new TMException("Exception occurred in XALogger() " + e.getMessage());
		}

		ReplayListener myxarl = new resourceAcquirer(txRecoveryDelegator);
		try {
			xaLog.open(null);
		} catch (LogException e) {
			throw new TMException("LogException occured in xaLog.open()", e);
		} catch (IOException e) {
			throw new TMException("IOException occured in xaLog.open()", e);
		} catch (InterruptedException e) {
			throw new TMException("InterruptedException occured in xaLog.open()", e);
		} catch (ClassNotFoundException e) {
			throw new TMException("ClassNotFoundException occured in xaLog.open()", e);
		} catch (Exception e) {
			throw new TMException("Exception occurred in xaLog.open()", e);
		}
		// replay active transactions through the listener's onRecord()
		xaLog.replayActiveTx(myxarl);
		return xaLog;
	}

	/**
	 * Close LogManager. If no incomplete transactions remain, remove all current resource references,
	 * then close the logs.
	 */
	public final synchronized void close() throws TMException {
		if (!running) {
			return;
		}

		// Any OTS recovery thread is interrupted before the logs close, so it does not keep
		// working against closed logs.
		if (otsRecoveryThread != null) {
			otsRecoveryThread.interrupt();
			otsRecoveryThread = null;
		}

		// do not remove resource ref from howl log when subcoordinator which
		// hold external tx has remained, if not, failed to recover Tx when an
		// error occurred with completion requests to subcoordinator
		if (!txRecoveryDelegator.hasIncompletedTx()
				&& !subXidContainer.hasIncompleteSubTx()
				&& !ThreadContexts.hasActiveCoordinator()) {
			txRecoveryDelegator.removeAllCurrentResourceReferences();
		}

			try {
				if (xaLog != null) {
					xaLog.close();
				}
			} catch (Exception e) {
				throw new TMException("Exception occured in xaLog.close() ", e);
			}

			try {
				if (resourceLog != null) {
					resourceLog.close();
				}
			} catch (Exception e) {
				throw new TMException("Exception occured in resourceLog.close() ", e);
			}

		txRecoveryDelegator.destroy();

		running = false;
	}

	/**
	{@inheritDoc}
	*/
	final public void logXAResourceReference(String exportName, XAResourceFactory xaResourceFactory) throws TMException {
		// register XAResourceFactory is not occur in recovery thread
		synchronized (deferredResourcesForRegisterLock) {
			if (txRecoveryDelegator.inRecovery()) {
				deferredResourcesForRegister.add(new ResourceItem(exportName, xaResourceFactory));
				return;
			}
		}

		registerXaResourceFactory(exportName, xaResourceFactory);
	}

	private final List<ResourceItem> deferredResourcesForRegister = new ArrayList<ResourceItem>(); 
	private final Object deferredResourcesForRegisterLock = new Object();

	final public void registerDeferredXaResourceFactory() {
		synchronized (deferredResourcesForRegisterLock) {
			// While recovery is still running the queue is left as it is, so a later call can
			// flush it.
			if (txRecoveryDelegator.inRecovery()) {
				return;
			}

			for (ResourceItem resourceItem : deferredResourcesForRegister) {
				String exportName = resourceItem.getExportName();
				XAResourceFactory xaResourceFactory = resourceItem.getXaResourceFactory();

				try {
					// A failed registration is logged and dropped; the queue is cleared afterwards
					// either way, so nothing is retried.
					registerXaResourceFactory(exportName, xaResourceFactory);
				} catch (TMException e) {
					if (logger.isLoggable(JeusMessage_TMRecovery0._1009_LEVEL)) {
						logger.logp(JeusMessage_TMRecovery0._1009_LEVEL, "HowlLogManager", 
								"registerDeferredXaResourceFactory", JeusMessage_TMRecovery0._1009, 
								new String[] { exportName, xaResourceFactory == null ? "null" : xaResourceFactory.toString() }, e);					
					}
				}
			}
			deferredResourcesForRegister.clear();
		}
	}

	private void registerXaResourceFactory(String exportName, XAResourceFactory xaResourceFactory) throws TMException {
		if (logger.isLoggable(JeusMessage_TMRecovery0._1005_LEVEL)) {
			logger.logp(JeusMessage_TMRecovery0._1005_LEVEL, "HowlLogManager", 
					"registerXaResourceFactory", JeusMessage_TMRecovery0._1005,
					new String[] { exportName, xaResourceFactory == null ? "null" : xaResourceFactory.toString() });
		}

		try {
			byte[] nameByte = serializer.serialize(exportName);
			byte[] b = serializer.serialize(xaResourceFactory);
			// Each factory is written as a committed record of tag, serialized export name and
			// serialized factory, the three fields the replay reads back.
			XACommittingTx tx = resourceLog.putCommit(
				new byte[][] {XA_RESOURCE_LOG_ARRAY, nameByte, b});

			// The commit handle is stored as the handback so that removeRecoveredReferenceInfo can
			// later write the done record for it.
			ReferenceInfo value = new ReferenceInfo(xaResourceFactory, exportName, tx, serverStartTime);

			txRecoveryDelegator.addCurrentResourceRef(value, value);
		} catch (Throwable ex) {
			throw new TMException(JeusMessage_TMRecovery0._1006, ex);
		}
	}

	/**
	 * logCommit() append information about Transaction commit phase to log
	 * file. This method can be called by internal Coordinator or subordinate
	 * coordinator.
	 * 
	 * @param ltid
	 *            Local Transaction ID
	 * @param externalXid
	 *            External Xid which has caused this transaction. it can be
	 *            null...
	 * @param otsResource
	 *            RecoveryCoordinator is included in OtsResource. it can be
	 *            null...
	 * @throws TMException
	 *             unexpected exception is occurred in xaLog#putCommit()
	 */
	public final void logCommit(long ltid, Xid externalXid, ResourceImpl otsResource) throws TMException {
		byte[][] log;
		if (externalXid == null) {
			log = new byte[COMMIT_LOG_LENGTH][];
			log[0] = COMMIT_LOG_ARRAY;
		} else {
			if (externalXid instanceof OTSXid) {
				// The OTS layout is the external layout plus field 6, the recovery coordinator IOR
				// as bytes; with no OTS resource an empty array is stored so the field count stays
				// at 7.
				log = new byte[OTS_PREPARE_LENGTH][];
				log[0] = OTS_PREPARE_LOG_ARRAY;
				if (otsResource != null) {
					RecoveryCoordinator recoveryCoordinator = otsResource.getRecoveryCoordinator();
					log[6] = makeCorbaObjectToString(recoveryCoordinator);
				} else {
					log[6] = DUMMY_BYTES;
				}
			} else {
				log = new byte[EXTERNAL_PREPARE_LENGTH][];
				log[0] = EXTERNAL_PREPARE_LOG_ARRAY;
			}

			// Fields 3 to 5 carry the external Xid; the replay rebuilds it as global id, branch
			// qualifier and format id in this order.
			log[3] = externalXid.getGlobalTransactionId();
			log[4] = externalXid.getBranchQualifier();
			log[5] = ByteUtil.convertToByte(externalXid.getFormatId());
		}

		// Fields 1 and 2 are common to every commit record layout; the replay reads field 1 as an
		// int start time and field 2 as a long ltid, so the widths written here must match.
		log[1] = startTimeBytes;
		log[2] = ByteUtil.convertToByte(ltid);

		if (logger.isLoggable(JeusMessage_TMRecovery0._1007_LEVEL)) {
			logger.logp(JeusMessage_TMRecovery0._1007_LEVEL, "HowlLogManager", "logCommit", JeusMessage_TMRecovery0._1007, 
					new Object[] { new Long(ltid), XidToString.getXidString(externalXid) });
		}
		try {
			XACommittingTx tx = xaLog.putCommit(log);
			// The handle is kept by ltid so that logDone or addIncompletedTX can later find it; a
			// second commit for the same ltid replaces the earlier handle.
			committingTxMap.put(new Long(ltid), tx);
		} catch (Exception e) {
			throw new TMException(e);
		}
	}

	private byte[] makeCorbaObjectToString(org.omg.CORBA.Object recoveryCoordinator) {
		String objString = jeus.transaction.ots.Configuration.getORB().object_to_string(recoveryCoordinator);
		return objString.getBytes();
	}

	public final void logDone(long ltid) throws TMException {
		// A done record can only be written once per ltid, because the handle is removed here; a
		// second call throws.
		XACommittingTx tx = (XACommittingTx) committingTxMap.remove(new Long(ltid));
		if (tx == null) {
			throw new TMException("CommittingTx is null");
		}

		if (logger.isLoggable(JeusMessage_TMRecovery0._1008_LEVEL)) {
			logger.logp(JeusMessage_TMRecovery0._1008_LEVEL, "HowlLogManager", "longDone", 
					JeusMessage_TMRecovery0._1008, new Long(ltid));
		}
		logXaDone(tx);
	}

	/**
	 * add a Incompleted Transaction
	 * 
	 * @param ltid
	 *            local branch id
	 * @param time
	 *            transaction manager start time
	 * @param createtime
	 *            transaction creation time
	 * @param xid
	 *            external transaction id
	 * @param otsResource
	 *            resource is included in OTSResource
	 * @param indoubtXids
	 *            current child XIDs
	 * @param failedSubCoordinators
	 *            TMInfo list of a failed subcoordinators indoubt transaction add this transaction to IncompletedTx
	 */
	public final synchronized void addIncompletedTX(long ltid, int time, long createtime, Xid xid, ResourceImpl otsResource, List<Xid> indoubtXids, List<TMInfo> failedSubCoordinators) throws TMException {
		// Taking the handle out of the map moves ownership of the committing record to the
		// IncompletedTx, so logDone for the same ltid afterwards throws.
		XACommittingTx committingTx = (XACommittingTx) committingTxMap.remove(new Long(ltid));
		if (committingTx == null) {
			throw new TMException("CommittingTx is null");
		}

		IncompletedTx tx = new IncompletedTx(ltid, time, createtime, null, xid, committingTx, otsResource, false, (byte) 0, 8, failedSubCoordinators);

		for (Xid child : indoubtXids) {
			tx.addRuntimeChildXid(child);
		}

		txRecoveryDelegator.addIncompletedTx(tx, tx, xid, otsResource);
	}

	public void logXaDone(XACommittingTx tx) {
		if (tx == null) {
			return;
		}
		try {
			// Failures to write a done record are only logged at FINE; the record then stays
			// active and is replayed on the next start.
			xaLog.putDone((byte[][]) null, tx);
		} catch (Exception e) {
			logger.log(Level.FINE, "failed to put tx done log", e);
		}
	}

	public void logResourceDone(XACommittingTx tx) {
		if (tx == null) {
			return;
		}

		try {
			resourceLog.putDone((byte[][]) null, tx);
		} catch (Exception e) {
			logger.log(Level.FINE, "failed to put resource done log", e);
		}
	}

	/**
	 * This method will be called for indoubt tx by resource.
	 * 
	 * @param ltid
	 *            local branch id
	 * @param time
	 *            transaction manager start time
	 * @return the decision for the incompleted transaction
	 */
	public final byte getDecisionForIncompletedTx(long ltid, int time) {
		waitForRecovery();

		IncompletedTx tx = txRecoveryDelegator.getIncompletedTx(ltid, time);
		return TxRecoveryDelegator.getDecision(tx);
	}

	/**
	 * returns incompletedTx corresponding to the xid
	 * 
	 * @param xid
	 * @return ref
	 */
	private IncompletedTx getMatchingIncompletedTx(Xid xid) {
		IncompletedTx tx;
		if (xid == null) {
			return null;
		}

		tx = txRecoveryDelegator.getTxFromXidList(xid);
		if (tx == null) {
			// JEUS xid: look up by the GTID in the global transaction id
			if (xid != null && xid.getFormatId() == 256077) {
				byte[] gtidBytes = xid.getGlobalTransactionId();
				if (gtidBytes == null) {
					return null;
				}
				
				GTID jeusGtid = new GTID(gtidBytes);
				tx = txRecoveryDelegator.getIncompletedTx(jeusGtid.getLTID(), jeusGtid.getTime());
			}
		}
		return tx;
	}

	/**
	 * set Global Decision for incomplete transactions. 
	 * 
	 * @param xid transaction Xid which is wanted to commit-rollback
	 * @param commit
	 *            true means commit, false means rollback
	 * @exception TMException
	 *                this Xid is not known to JEUS, or an error has occurred
	 *                when transaction completion is executed
	 */
	public final void setGlobalDecisionForIncompletedTransaction(Xid xid, boolean commit) throws TMException, XAException {
		waitForRecovery();
		IncompletedTx tx = getMatchingIncompletedTx(xid);

		if (tx == null) {
			throw new TMException(
					"This xid is not known to JEUS, maybe this xid is already recovered or " 
					+ "recover() is not called before calling commit or rollback : "
					+ XidToString.getXidString(xid));
		}

		if (logger.isLoggable(JeusMessage_TMRecovery0._1004_LEVEL)) {
			logger.logp(JeusMessage_TMRecovery0._1004_LEVEL, "HowlLogManager", "setGlobalDecisionForIncompletedExternalTransaction", 
					JeusMessage_TMRecovery0._1004, new Object[] { XidToString.getXidString(xid), commit ? "commit" : "rollback" });
		}

		Map currentFailedRef = null;
		// Decision 0 means commit and 1 means rollback, matching the decision byte used for
		// rebuilt transactions.
		byte decision = commit ? (byte) 0 : (byte) 1;
		tx.setGlobalDecision(decision);
		// For a transaction not rebuilt from the log, current resources are resynced first; the
		// log record is marked done and the transaction dropped only when no resource failed and
		// no children remain.
		if (!tx.isRecovered()) {
			currentFailedRef = txRecoveryDelegator.resyncCurrentXAResources();
			if (txRecoveryDelegator.isCompletedTx(tx)) {
				return;
			}

			if (currentFailedRef.size() == 0) {
				if (tx.isChildsEmpty()) {
					logXaDone((XACommittingTx) tx.getHandback());
					removeIncompletedTx(tx);
					return;
				} else
					throw new TMException("failed to recover " + "the xid(" + xid + ")" + " and " + "the incompleted tx(" + tx + ")");
			} else
				throw new TMException("failed to recover " + "the xid(" + xid + ")" + " and " + "the incompleted tx(" + tx + ")" + " because " + "current failed reference size = " + currentFailedRef.size());
		}

		// Recovered transactions are completed through their child Xids; a false result leaves the
		// transaction in place and reports failure.
		if (!txRecoveryDelegator.resyncChildTx(tx, xid)) {
			throw new TMException("failed to recover " + "the xid(" + xid + ")" + " and " + "the incompleted tx(" + tx + ")" + " because " + "recync child tx return false");
		}
	}

	/**
	 * return IncompletedTx correspondent to the given external xid. If
	 * non-recovered externalXid is given or incorrect value, return null
	 * 
	 * @param Xid
	 *            for incompleteTx
	 * @return IncompletedTX
	 */
	public IncompletedTx getIncompletedExternalTx(Xid xid) {
		waitForRecovery();
		return txRecoveryDelegator.getTxFromXidList(xid);
	}

	/**
	 * return IncompletedTx corresponding to GTID. GTID is globaltranaction ID.
	 * object contains such information as LTID. TM will provide lookup service
	 * using this method.
	 * 
	 * @param gtid
	 *            global transaction id
	 * @return IncompletedTX
	 */
	public IncompletedTx getIncompletedTx(GTID gtid) {
		if (gtid == null) {
			return null;
		}

		return txRecoveryDelegator.getIncompletedTx(gtid.getLTID(), gtid.getTime());
	}

	/**
	 * This method return OTS resources which should be
	 * re-built.
	 * 
	 * @return ResourceImpl[]
	 */
	public ResourceImpl[] getIncompletedOtsResources() {
		waitForRecovery();
		return txRecoveryDelegator.getIncompletedOtsResources();
	}

	/**
	 * return IncompletedTx correspondent to the given OTS resource.
	 * 
	 * @param rsc
	 *            OTS resource for incompleteTx
	 * @return IncompletedTX
	 */
	public IncompletedTx getIncompletedOtsTx(ResourceImpl rsc) {
		waitForRecovery();
		return txRecoveryDelegator.getIncompletedOtsTx(rsc);
	}

	/**
	 * Remove from the recovered reference list and mark its resource log done
	 */
	public final void removeRecoveredReferenceInfo(ReferenceInfo ref) {
		ReferenceInfo storedRef = txRecoveryDelegator.removeRecoveredResourceRef(ref);
		if (storedRef != null) {
			logResourceDone((XACommittingTx) storedRef.getHandback());
		}
	}

	/**
	 * Add a subCoordinator information to the sub xid container. These information will be
	 * recovered when recover() is called.
	 */
	public final void addIncompletedSubTX(SubCoordinator coord) {
		subXidContainer.putRecoverXidMap(coord);
	}

	/**
	 * return an array of Xids which a server is interested in.
	 * 
	 * @param socketID
	 *            TMInfo of tm server
	 * @return an array of related xids for socketID.
	 * @exception TMException
	 *                failed resources remain.
	 */
	public final Xid[] getSubXids(TMInfo socketID) throws TMException {
		waitForRecovery();

		if (txRecoveryDelegator.failedRsrcRemains()) {
			throw new TMException("Due to failed resources, cannot recover");
		}

		return subXidContainer.getXids(socketID);
	}

	/**
	 * set a Global Decision for a subcoordinator
	 * 
	 * @param xid
	 *            xid of coordinator which is wanted to commit-rollback
	 * @param commit
	 *            true means commit, false means rollback
	 * @exception TMException
	 *                an error has occurred when transaction completion is
	 *                executed
	 */
	public final void setGlobalDecisionForSubXids(Xid xid, boolean commit) throws TMException {
		subXidContainer.setGlobalDecision(xid, commit);
	}

	public final void removeIncompleteSubTx(SubCoordinator coord) {
		subXidContainer.removeIncompleteSubTx(coord);
	}

	public void removeIncompletedTx(IncompletedTx tx) {
		br: {
			// Each check leaves the block early, so a null transaction, one not in the list, or
			// one without an external Xid stops the removal at that point.
			if (tx == null) {
				break br;
			}

			IncompletedTx obj = (IncompletedTx) txRecoveryDelegator.removeTxFromIncompletedTxList(tx);
			if (obj == null) {
				break br;
			}

			Xid externalXid = obj.getExternalXid();
			if (externalXid == null) {
				break br;
			}

			txRecoveryDelegator.removeTxFromXidList(externalXid, tx.getResource());
		}
	}

	/**
	 * Returns true if TM contains tx which has GTID, otherwise returns false.
	 * if subcoordinator explicitly call resync after recover recovered
	 * subcoordinator will call this method
	 * 
	 * @param gtid
	 *            jeus global transaction id
	 * @param commit
	 *            true if global decision tx is commit, false if global
	 *            decision tx is rollback
	 * @return true if containing correspond ref, false otherwise
	 */
	public boolean completeRecoveredSubCoordinator(GTID gtid, boolean commit) throws TMException {
		return subXidContainer.setGlobalDecision(gtid, commit);
	}

	/**
	 * wait until recover() finished
	 */
	public void waitForRecovery() {
		txRecoveryDelegator.waitForRecovery();
	}

	/**
	 * The method recovers transactions and starts OTS recovery if needed.
	 */
	public synchronized void doRecover() {
		txRecoveryDelegator.doTxRecovery();
		doRecoverOTS();
	}

	private void doRecoverOTS() {
		ResourceImpl[] resources = getIncompletedOtsResources();
		// The thread is created only when recovered OTS resources exist.
		if (resources == null || resources.length <= 0) {
			return;
		}

		if (logger.isLoggable(JeusMessage_OTS0._1101_LEVEL)) {
			logger.logp(JeusMessage_OTS0._1101_LEVEL, "HowlLogManager", "doRecoverOTS", JeusMessage_OTS0._1101, new Integer(resources.length));
		}

		ArrayList<ResourceImpl> list = new ArrayList<ResourceImpl>();
		for (int i = 0; i < resources.length; i++) {
			list.add(resources[i]);
		}
		// A running recovery thread is interrupted and replaced, so at most one OTS recovery
		// thread is kept.
		if (otsRecoveryThread != null) {
			otsRecoveryThread.interrupt();
		}
		otsRecoveryThread = getOTSRecoveryThread(tmServer, "OTS Recovery Thread", list);
		otsRecoveryThread.start();
	}

	protected OTSRecoveryThread getOTSRecoveryThread(TMInfo tmInfo, String name, List<ResourceImpl> list) {
		return new OTSRecoveryThread(tmInfo, name, list);
	}
	/**
	 * resync the recovered XA resources
	 */
	public final synchronized Map resyncXAResources(Map recoveredResourceMap) {
		return txRecoveryDelegator.resyncXAResources(recoveredResourceMap, true);
	}


	public final boolean hasIncompletedTx() {
		waitForRecovery();
		return txRecoveryDelegator.hasIncompletedTx();
	}


	/**
	 * This method returns all external transaction IDs in the .jeustx file or memory.
	 */
	public final Xid[] getIncompleteExternalXids() {
		waitForRecovery();
		return txRecoveryDelegator.getIncompletedExternalXids();
	}

	public final void forgetIncompleteTx(Xid xid) throws TMException {
		waitForRecovery();

		IncompletedTx tx = getMatchingIncompletedTx(xid);
		if (tx == null) {
			return;
		}

		// The log record is marked done and the transaction removed only when every child forget
		// completed; otherwise both stay so the forget can be retried.
		boolean completionDone = txRecoveryDelegator.forgetChildTx(tx.getChildXids(), xid);
		if (completionDone) {
			logXaDone((XACommittingTx) tx.getHandback());
			removeIncompletedTx(tx);
		} else {
			throw new TMException("forget() is not completed: " + completionDone + ", failedResources : " + txRecoveryDelegator.failedResourceSize());
		}
	}

	public final void forgetIncompleteTxForSubXids(Xid xid) throws TMException {
		subXidContainer.forgetIncompletedTx(xid);
	}

	/**
	 * Return an array of ReferenceInfo which each of ReferenceInfo is XAResource
	 * reference to XAResourceFactory information.
	 */
	public final ReferenceInfo[] getRecoveredXAResourceInfo() {
		return txRecoveryDelegator.getRecoveredXAResourceInfo();
	}

	public final ReferenceInfo[] getCurrentXAResourceInfo() {
		return txRecoveryDelegator.getCurrentXAResourceInfo();
	}


	public boolean inRecovery() {
		return txRecoveryDelegator.inRecovery();
	}


	public final IncompletedTx[] getAllIncompletedTx() {
		waitForRecovery();
		return txRecoveryDelegator.getAllIncompletedTx();
	}


	void addToSubXidContainer(TMInfo tmInfo, Xid xid, ReferenceInfo info) {
		subXidContainer.putRecoverXidMap(tmInfo, xid, info);
	}

	boolean moreIncompletedSubTx() {
		return subXidContainer.hasIncompleteSubTx();
	}

	void replayCompletionForSubTx() {
		subXidContainer.sendReplayCompletion();
	}

	public SubCoordinatorXidContainer getSubXidContainer() {
		return subXidContainer;
	}

	/**
	 * A transaction counts as running from logCommit until logDone or addIncompletedTX takes its
	 * handle.
	 */
	public synchronized boolean isRunningTx(long tx) {
		return committingTxMap.get(new Long(tx)) != null;
	}

	public boolean hasPendingRecoveryThread() {
		return txRecoveryDelegator.isResourceMonitorThreadRunning() || (otsRecoveryThread != null && otsRecoveryThread.isRunning());
	}

	private final static class ResourceItem {
		private final String exportName;
		private final XAResourceFactory xaResourceFactory;

		public ResourceItem(String exportName, XAResourceFactory xaResourceFactory) {
			this.exportName = exportName;
			this.xaResourceFactory = xaResourceFactory;
		}

		public String getExportName() {
			return exportName;
		}

		public XAResourceFactory getXaResourceFactory() {
			return xaResourceFactory;
		}
	}

	// replays the logged records when the log is opened
	private static final class resourceAcquirer implements ReplayListener {
		private TxRecoveryDelegator txRecoveryDelegator;

		public resourceAcquirer(TxRecoveryDelegator txRecoveryDelegator) {
			this.txRecoveryDelegator = txRecoveryDelegator;
		}

		public final void onRecord(LogRecord lr) {
			switch (lr.type) {
			// Only records of this HOWL type are turned into recovery state; every other record
			// type is ignored here.
			case 16512:
				byte[][] data = lr.getFields();
				int startTime;
				long ltid;
				IncompletedTx tx;

				// The first field of every business record is the one-byte type tag written from
				// the *_LOG_ARRAY constants, so these tag values must stay in step with what
				// logCommit and registerXaResourceFactory write; an unrecognised tag throws and
				// stops the replay.
				byte type = data[0][0];
				// XA resource reference
				switch (type) {
				case XA_RESOURCE_LOG:
					String exportName = null;
					try {
						// Deserialization failures are logged and the record is skipped, so a
						// resource factory whose class is no longer on the classpath does not stop
						// the replay of the remaining records.
						exportName = (String) serializer.deserializeWithCNFE(data[1]);
						XAResourceFactory resourceRef = (XAResourceFactory) serializer.deserializeWithCNFE(data[2]);

						if (logger.isLoggable(JeusMessage_TMRecovery0._1101_LEVEL)) {
							logger.log(JeusMessage_TMRecovery0._1101_LEVEL, JeusMessage_TMRecovery0._1101, resourceRef);
						}

						// The record's time of day is kept as the reference's time, where live
						// registrations use the server start time instead.
						ReferenceInfo value = new ReferenceInfo(resourceRef, exportName, ((XALogRecord) lr).getTx(), lr.tod);
						txRecoveryDelegator.addRecorveredResourceRef(value, value);
					} catch (Exception e) {
						// if class object doesn't exist, Howl library hides exception type so we cannot catch it. 
						if (e instanceof ClassNotFoundException) {
							if (logger.isLoggable(JeusMessage_TMRecovery0._1105_LEVEL)) {
								logger.log(JeusMessage_TMRecovery0._1105_LEVEL, JeusMessage_TMRecovery0._1105,
										new Object[] { exportName, ClassNotFoundException.class.getName() + ":" + e.getMessage() });
							}
						} else {
							if (logger.isLoggable(JeusMessage_TMRecovery0._1106_LEVEL)) {
								logger.log(JeusMessage_TMRecovery0._1106_LEVEL, JeusMessage_TMRecovery0._1106,
										exportName, e);
							}
						}
					}
					break;
				// Internal Commit Record. There are only recovery object
				// No recovery handler(XAResource) is provided
				case COMMIT_LOG:
					startTime = ByteUtil.convertToInt(data[1]);
					ltid = ByteUtil.convertToLong(data[2]);
					// Records rebuilt from the log are marked recovered (true), unlike
					// transactions added at runtime through addIncompletedTX.
					tx = new IncompletedTx(ltid, startTime, lr.tod,
							new GTID(txRecoveryDelegator.tmServer, ltid, null, startTime), null, ((XALogRecord) lr).getTx(), null, true, (byte) 0, 2, null);
					if (logger.isLoggable(JeusMessage_TMRecovery0._1102_LEVEL)) {
						logger.logp(JeusMessage_TMRecovery0._1102_LEVEL, "HowlLogManager$resourceAcquirer", "onRecord", 
								JeusMessage_TMRecovery0._1102, new Long(ltid));
					}
					txRecoveryDelegator.addIncompletedTx(tx, tx, null, null);
					break;
				case EXTERNAL_PREPARE_LOG:
					startTime = ByteUtil.convertToInt(data[1]);
					ltid = ByteUtil.convertToLong(data[2]);
					Xid xid = new XidImpl(data[3], data[4], ByteUtil.convertToInt(data[5]));
					tx = new IncompletedTx(ltid, startTime, lr.tod,
							new GTID(txRecoveryDelegator.tmServer, ltid, null, startTime), xid, ((XALogRecord) lr).getTx(), null, true, (byte) -1, 2, null);
					if (logger.isLoggable(JeusMessage_TMRecovery0._1103_LEVEL)) {
						logger.logp(JeusMessage_TMRecovery0._1103_LEVEL, "HowlLogManager$resourceAcquirer", "onRecord", 
								JeusMessage_TMRecovery0._1103, new Object[] { new Long(ltid), XidToString.getXidString(xid) });
					}
					txRecoveryDelegator.addIncompletedTx(tx, tx, xid, null);
					break;
				case OTS_PREPARE_LOG:
					startTime = ByteUtil.convertToInt(data[1]);
					ltid = ByteUtil.convertToLong(data[2]);
					OTSXid otsXid = new OTSXid(data[3], data[4], ByteUtil.convertToInt(data[5]));
					ResourceImpl rsc;
					byte decision;
					// An empty field 6 means the commit record was written without an OTS resource
					// (DUMMY_BYTES), so no recovery coordinator can be rebuilt and the transaction
					// gets decision 0 with no resource; otherwise the decision stays -1 and the
					// resource is rebuilt from the stored IOR.
					if (data[6].length > 0) {
						// A resource already cached for this Xid is reused, so replaying the same
						// Xid twice does not create a second ResourceImpl or stub.
						rsc = ResourceImpl.getCachedResource(otsXid);
						if (rsc == null) {
							rsc = new ResourceImpl(otsXid);
							_RecoveryCoordinatorStub recoveryCoord = new _RecoveryCoordinatorStub();
							// The stub receives the delegate of the object parsed from the IOR
							// string, so it talks to the same remote recovery coordinator that
							// logCommit stored.
							makeCorbaObjectFromString(data[6], recoveryCoord);
							rsc.setRecoveryCoordinator(recoveryCoord);
							ResourceImpl.putCachedResource(otsXid, rsc);
						}
						decision = -1;
					} else {
						rsc = null;
						decision = 0;
					}
					tx = new IncompletedTx(ltid, startTime, lr.tod,
							new GTID(txRecoveryDelegator.tmServer, ltid, null, startTime), otsXid, ((XALogRecord) lr).getTx(), rsc, true, decision, 2, null);

					if (logger.isLoggable(JeusMessage_TMRecovery0._1103_LEVEL)) {
						logger.logp(JeusMessage_TMRecovery0._1103_LEVEL, "HowlLogManager$resourceAcquirer", "onRecord", 
								JeusMessage_TMRecovery0._1103, new Object[] { new Long(ltid), XidToString.getXidString(otsXid) });
					}
					txRecoveryDelegator.addIncompletedTx(tx, tx, otsXid, rsc);
					break;
				default:
					throw new RuntimeException("Unknown log data : " + data.length);
				}
				break;
			}
		}

		private void makeCorbaObjectFromString(byte[] data, _RecoveryCoordinatorStub recoveryCoord) {
			String str = new String(data);
			org.omg.CORBA.Object obj = jeus.transaction.ots.Configuration.getORB().string_to_object(str);
			Delegate delegate = ((ObjectImpl) obj)._get_delegate();
			recoveryCoord._set_delegate(delegate);
		}

		public final void onError(LogException exception) {
			exception.printStackTrace();
		}

		public final LogRecord getLogRecord() {
			// Every replayed record is read into this XALogRecord buffer.
			return new XALogRecord(120);
		}
	}
}
