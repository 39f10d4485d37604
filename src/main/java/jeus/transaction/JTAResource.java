/*
 * Bridges the JTAResource management interface to the transaction manager's static state. Timeout
 * attributes read and write TMConfig fields directly, and the XA-style commit, rollback, recover
 * and forget act on the incomplete external transactions TMServer keeps. Other operations list
 * running and incomplete transactions as ProfileManager infos, list local resources whose
 * completion failed, and start recovery of a data source or an exported resource. register goes
 * through JMXManager.getInstance(), so it runs after JMXManager has started, as the server's start
 * does.
 */
package jeus.transaction;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.ObjectName;
import javax.management.j2ee.statistics.Stats;
import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.connectionpool.ConnectionPoolManager;
import jeus.management.JMXConstants;
import jeus.management.JMXManager;
import jeus.management.JMXManagerException;
import jeus.management.j2ee.J2EEManagedObject;
import jeus.management.j2ee.JTAResourceMBean;
import jeus.transaction.info.IncompletedTransactionInfo;
import jeus.transaction.info.TransactionInfo;
import jeus.transaction.info.XAResourceInfo;
import jeus.transaction.info.XAResourceInfoImpl;
import jeus.transaction.logging.IncompletedTx;
import jeus.transaction.logging.ReferenceInfo;
import jeus.transaction.profile.ProfileManager;
import jeus.transaction.resources.LocalResource;

/**
 * The JTAResource MBean of this server's transaction manager: its timeouts, the recovery of the
 * external transactions it left incomplete (what InterposedTransactionManager.recover asks every
 * server for), the transactions it runs, the resync of a resource and its statistics.
 */
public class JTAResource extends J2EEManagedObject implements JTAResourceMBean {
	/** Registers the JTA resource of the server serverName with the running JMXManager. */
	public static ObjectName register(String serverName) throws JMXManagerException {
		JTAResource resource = new JTAResource();
		Map<String, String> keys = new HashMap<String, String>();
		keys.put(JMXConstants.J2EE_TYPE_KEY, J2EE_TYPE);
		keys.put(JMXConstants.NAME_KEY, serverName);
		// The name and engine container keys both take serverName.
		keys.put(JMXConstants.ENGINE_CONTAINER_KEY, serverName);
		// The name JMXManager assigns is stored on the resource before it is returned, so the
		// MBean's getObjectName matches the registered name.
		resource.setObjectName(JMXManager.getInstance().registerMBean(resource, JTAResourceMBean.class, keys, parentKeyMap));
		return resource.getObjectName();
	}

	public Stats getstats() {
		return JTAStatisticsProvider.getStats();
	}

	/**
	 * These six pairs go straight to TMConfig's static fields, so a change here is seen by every
	 * reader of TMConfig in this process; any long is accepted without a range check.
	 */
	public long getactiveTimeout() {
		return TMConfig.activeTO;
	}

	public void setactiveTimeout(long activeTimeout) {
		TMConfig.activeTO = activeTimeout;
	}

	public long getprepareTimeout() {
		return TMConfig.prepareTO;
	}

	public void setprepareTimeout(long prepareTimeout) {
		TMConfig.prepareTO = prepareTimeout;
	}

	public long getpreparedTimeout() {
		return TMConfig.preparedTO;
	}

	public void setpreparedTimeout(long preparedTimeout) {
		TMConfig.preparedTO = preparedTimeout;
	}

	public long getcommitTimeout() {
		return TMConfig.commitTO;
	}

	public void setcommitTimeout(long commitTimeout) {
		TMConfig.commitTO = commitTimeout;
	}

	public long getrecoveryTimeout() {
		return TMConfig.recoveryTO;
	}

	public void setrecoveryTimeout(long recoveryTimeout) {
		TMConfig.recoveryTO = recoveryTimeout;
	}

	public long getuncompletedTimeout() {
		return TMConfig.uncompletedTO;
	}

	public void setuncompletedTimeout(long uncompletedTimeout) {
		TMConfig.uncompletedTO = uncompletedTimeout;
	}

	/**
	 * Recovers the resource registered as DBName: a data source (TYPE_SQL) through its pool, made
	 * from the server's configuration as a lookup would, which registers it under its id; JMS and
	 * connector resources by the export name they registered with.
	 */
	public void resyncXAResource(int dbType, String DBName) throws RemoteException {
		try {
			if (dbType == TYPE_SQL) {
				// createConnectionPool runs before resyncCP so that a pool exists under DBName to
				// resync.
				ConnectionPoolManager.createConnectionPool(DBName, null);
				ConnectionPoolManager.resyncCP(DBName);
			} else {
				TMService.startRecoveryWithExportName(DBName);
			}
		} catch (ConnectionPoolException e) {
			// Only pool failures are converted here, keeping their message and cause on the
			// RemoteException.
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The resource's recovery settles every in-doubt branch on it, gtrid's among them. */
	public void resyncXAResource(int dbType, String DBName, String gtrid) throws RemoteException {
		resyncXAResource(dbType, DBName);
	}

	public void commit(Xid xid) throws XAException {
		complete(xid, true);
	}

	/**
	 * The flag is ignored, so every call returns the full list whatever scan flags it carries.
	 */
	public Xid[] recover(int flag) throws XAException {
		return TMServer.getIncompleteExternalXids();
	}

	public void rollback(Xid xid) throws XAException {
		complete(xid, false);
	}

	/**
	 * Commit and rollback differ only in the decision passed: true commits the external
	 * transaction xid, false rolls it back.
	 */
	private static void complete(Xid xid, boolean commit) throws XAException {
		try {
			TMServer.setGlobalDecisionForUncompletedExternalTransaction(xid, commit);
		} catch (TMException e) {
			// A transaction manager failure becomes XAER_RMFAIL, with the TMException kept as its
			// cause.
			XAException xae = new XAException(XAException.XAER_RMFAIL);
			xae.initCause(e);
			throw xae;
		}
	}

	public void forget(Xid xidOfTx) throws XAException {
		try {
			TMServer.forgetIncompleteTx(xidOfTx);
		} catch (TMException e) {
			XAException xae = new XAException(XAException.XAER_RMFAIL);
			xae.initCause(e);
			throw xae;
		}
	}

	public ReferenceInfo[] getRecoveredXAResourceInfo() {
		return TMServer.getRecoveredXAResourceInfo();
	}

	public ReferenceInfo[] getCurrentXAResourceInfo() {
		return TMServer.getCurrentXAResourceInfo();
	}

	public void removeXAResourceInfo(ReferenceInfo refInfo) throws TMException {
		TMServer.removeXAResourceInfo(refInfo);
	}

	public IncompletedTx[] getAllIncompletedTx() {
		return TMServer.getAllincompletedTx();
	}

	public TransactionInfo[] getTransactionInfos() {
		List coordinators = ThreadContexts.getLocalCoordinatorList();
		// Sub coordinators are appended after the local ones, so the array lists local
		// coordinators first.
		coordinators.addAll(ThreadContexts.getSubCoordinatorList());
		return infos(coordinators, new TransactionInfo[0]);
	}

	public IncompletedTransactionInfo[] getIncompletedTransactionInfos() {
		return infos(Arrays.asList(TMServer.getAllincompletedTx()), new IncompletedTransactionInfo[0]);
	}

	/** The infos ProfileManager makes of the coordinators or incomplete transactions given. */
	private static <T> T[] infos(Collection<?> transactions, T[] type) {
		// Transactions for which ProfileManager makes no info are left out, so the array can be
		// shorter than the input; the empty type array only fixes the result's component type.
		List<TransactionInfo> infos = new ArrayList<TransactionInfo>();
		for (Object tx : transactions) {
			TransactionInfo info = ProfileManager.getInstance().makeTransactionInfo(tx);
			if (info != null) infos.add(info);
		}
		return infos.toArray(type);
	}

	public XAResourceInfo[] getRetryingXAResourceInfos() {
		List<XAResourceInfo> infos = new ArrayList<XAResourceInfo>();
		// Each key of the failed resource map is a LocalResource, and its name, xid and fail count
		// are copied into a new info.
		for (Object o : TMServer.getFailedLocalResources().keySet()) {
			LocalResource resource = (LocalResource) o;
			XAResourceInfoImpl info = new XAResourceInfoImpl();
			info.setName(resource.getName());
			info.setXid(resource.getXid());
			info.setFailCount(resource.getFailCount());
			infos.add(info);
		}
		return infos.toArray(new XAResourceInfo[0]);
	}

	public String getJ2EEType() {
		return J2EE_TYPE;
	}

	public String getJeusType() {
		// No type of its own is reported beyond the J2EE type.
		return null;
	}

	/**
	 * Tells management that getstats is backed, here by JTAStatisticsProvider.
	 */
	public boolean isstatisticsProvider() {
		return true;
	}
}
