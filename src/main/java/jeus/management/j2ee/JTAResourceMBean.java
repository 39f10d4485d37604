/*
 * Management interface for the transaction resource. It pairs a getter and setter for each of six
 * timeouts, declares resync, commit, rollback, recover and forget operations on Xids, and returns
 * views of current, recovered, incomplete and retrying transaction and XA resource state.
 */
package jeus.management.j2ee;

import java.rmi.RemoteException;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import jeus.transaction.TMException;
import jeus.transaction.info.IncompletedTransactionInfo;
import jeus.transaction.info.TransactionInfo;
import jeus.transaction.info.XAResourceInfo;
import jeus.transaction.logging.IncompletedTx;
import jeus.transaction.logging.ReferenceInfo;

public interface JTAResourceMBean extends J2EEResourceMBean, StatisticsProvider 
{
  public static final String J2EE_TYPE = "JTAResource";
  
  /**
   * Distinct int codes for three resource kinds, starting at 1, so zero matches none of them.
   */
  public static final int TYPE_SQL = 1;
  public static final int TYPE_JMS = 2;
  public static final int TYPE_CONNECTOR = 3;
  
  /**
   * Under standard MBean naming, each get/set pair forms one read-write attribute named after the
   * suffix, e.g. getactiveTimeout and setactiveTimeout expose activeTimeout as a long.
   */
  public long getactiveTimeout(); // long
  public void setactiveTimeout(long activeTimeout); // long
  
  public long getprepareTimeout(); // long
  public void setprepareTimeout(long prepareTimeout); // long
  
  public long getpreparedTimeout(); // long
  public void setpreparedTimeout(long preparedTimeout); // long
  
  public long getcommitTimeout(); // long
  public void setcommitTimeout(long commitTimeout); // long

  public long getrecoveryTimeout(); // long
  public void setrecoveryTimeout(long recoveryTimeout); // long
  public long getuncompletedTimeout(); // long
  public void setuncompletedTimeout(long uncompletedTimeout); // long
  
  public void resyncXAResource(int dbType, String DBName) throws RemoteException;
  /**
   * Same as above with an added gtrid string argument.
   */
  public void resyncXAResource(int dbType, String DBName, String gtrid) throws RemoteException;

  /**
   * These signatures mirror the commit, recover, rollback and forget methods of XAResource, except
   * that commit has no onePhase flag.
   */
  public void commit(Xid xid) throws XAException;
  public Xid[] recover(int flag) throws XAException;
  public void rollback(Xid xid) throws XAException;
  
  public ReferenceInfo[] getRecoveredXAResourceInfo();
  public ReferenceInfo[] getCurrentXAResourceInfo();
  
  public void removeXAResourceInfo(ReferenceInfo refInfo) throws TMException;
  public IncompletedTx[] getAllIncompletedTx();
  
  public void forget(Xid xidOfTx) throws XAException;
  public TransactionInfo[] getTransactionInfos();
  public IncompletedTransactionInfo[] getIncompletedTransactionInfos();
  public XAResourceInfo[] getRetryingXAResourceInfos();
}
