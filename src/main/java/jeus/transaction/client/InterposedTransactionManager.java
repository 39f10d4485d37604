package jeus.transaction.client;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import javax.management.MBeanServerInvocationHandler;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.transaction.HeuristicMixedException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.management.enterprise.agent.MEJBUtility;
import jeus.management.j2ee.JTAResourceMBean;
import jeus.transaction.TMConfig;
import jeus.transaction.TMException;
import jeus.transaction.TMService;
import jeus.transaction.comm.TMLink;
import jeus.transaction.util.XidToString;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusTMProperties;

/**
 * XAResource that lets an external transaction manager drive JEUS
 * transactions. Each XID started through this resource is mapped to a
 * RemoteGTID, and the XA calls are forwarded to the remote JEUS TM or, for
 * recovered XIDs, to the JTAResourceMBean that reported them.
 */
public final class InterposedTransactionManager implements XAResource {
	private static final transient JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");

	/*
	 * here is the start port number for the client transaction manager
	 */
	private static final int START_PORT = 19736;
	/**
	 * XID_MAPPER maps a string representation of the XID to its RemoteGTID.
	 */
	private static final ConcurrentHashMap XID_MAPPER;
	/* maps a string representation of a recovered XID to its JTAResourceMBean */
	private static final ConcurrentHashMap XID_TABLE;
	/*
	 * XIDs prepared through this resource, keyed by their string
	 * representation.
	 */
	private static final ConcurrentHashMap PREPARED_XIDS;

	/**
	 * Kept in milliseconds; getTransactionTimeout divides by 1000 and setTransactionTimeout
	 * multiplies by 1000.
	 */
	private long timeout = TMConfig.activeTO;

	private Hashtable env = null;

	private MEJBUtility mbsc;

	static {
		// Runs once per class load. A failure to start the TM client surfaces as a
		// RuntimeException, so the class cannot be used at all.
		try {
			TMService.initTMClient(null,
					JeusTMProperties.CLIENT_SPECIFIED_PORT, START_PORT);
		} catch (TMException ex) {
			throw new RuntimeException(ex);
		}

		XID_MAPPER = new ConcurrentHashMap();
		XID_TABLE = new ConcurrentHashMap();
		PREPARED_XIDS = new ConcurrentHashMap();
	}

	public InterposedTransactionManager(Hashtable env) {
		// The given Hashtable itself is filled in and kept, so the caller's map is changed too.
		this.env = setupEnv(env);
	}

	private Hashtable setupEnv(Hashtable env)
	{
		if (env == null)
		{
			env = new Hashtable();
		}

		// host : if java.naming.provider.url env is not set, then, set the local loop as a default.
		String host = (String)env.get(Context.PROVIDER_URL);
		// Lookup order for the provider URL is the env entry, then the system property, then the
		// local loopback address.
		if (host == null)
		{
			/* fall back to the system property, then to the local loopback address */
			String systemHost = System.getProperty(Context.PROVIDER_URL);
			if (systemHost != null)
				host = systemHost;
			else
				host = JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS;

			env.put(Context.PROVIDER_URL, host);
		}

		// mbean : we need mbean when invoking remote xa methods to the JTA resource
		// FIXME use package in a better way...
		env.put("USE_SECURITY_FOR_MEJB_UTILITY", Boolean.TRUE); // FIXME use constant with package semantics
		
		//user : check system property
		String user = (String)env.get(Context.SECURITY_PRINCIPAL);
		// The principal and the credentials come from system properties only when env lacks them,
		// and nothing is put when both are absent.
		if (user == null)
		{
			user = System.getProperty(Context.SECURITY_PRINCIPAL);
			if (user != null)
				env.put(Context.SECURITY_PRINCIPAL, user);
		}

		//password : check system password
		String password = (String)env.get(Context.SECURITY_CREDENTIALS);
		if (password == null)
		{
			password = System.getProperty(Context.SECURITY_CREDENTIALS);
			if (password != null)
				env.put(Context.SECURITY_CREDENTIALS, password);
		}
		
		return env;
	}

	public final int getTransactionTimeout() throws XAException {
		/*
		 * To avoid the overflow problem, we check it.
		 */
		long seconds = timeout / 1000L;
		// The value is clamped so the int cast cannot wrap. For example, a timeout of
		// 3,000,000,000,000 ms gives 3,000,000,000 s, which becomes Integer.MAX_VALUE.
		if (seconds > Integer.MAX_VALUE)
			seconds = Integer.MAX_VALUE;
		return (int) seconds;
	}

	public final boolean setTransactionTimeout(int seconds) {
		if (seconds < 0)
			return false;
		// The multiply is in int arithmetic, so values above 2,147,483 seconds overflow before
		// being widened to long.
		timeout = seconds * 1000;
		return true;
	}

	public final boolean isSameRM(XAResource xaResource) throws XAException {
		// Every instance reports the same RM, because all of them share the static XID maps.
		if (xaResource instanceof InterposedTransactionManager)
			return true;
		return false;
	}

	/*
	 * Obtains all the JTAResourceMBeans through MEJB and collects the XIDs
	 * returned by each of them, together with the XIDs prepared here.
	 */
	public final Xid[] recover(int flag) throws XAException {
		JTAResourceMBean[] mbeans;
		try {
			mbeans = getJTAResourceMBeans();
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new XAException(XAException.XAER_RMERR);
		} catch (MalformedObjectNameException ex) {
			ex.printStackTrace();
			throw new XAException(XAException.XAER_RMERR);
		}

		ArrayList recoverXids = new ArrayList();

		/* Recover XID list from the enlisted JTA resource */
		synchronized (XID_TABLE) {
			// The table is rebuilt on each scan. XIDs that a previous scan mapped to an mbean are
			// dropped even if they are still pending.
			XID_TABLE.clear();
			for (int j = 0; j < mbeans.length; j++) {
				JTAResourceMBean mbean = mbeans[j];
				// A remote failure here propagates as an unchecked proxy exception, not as an
				// XAException.
				Xid[] xids = mbean.recover(flag);
				/*
				 * Now we merge the result of XIDs and register it to this
				 * invoked object
				 */
				for (int i = 0; i < xids.length; i++) {
					// The key is the GTID string from XidToString, so XIDs that map to the same
					// string share one entry and the last mbean wins.
					XID_TABLE.put(
							XidToString.getGtidStringFromXid(xids[i]), mbean);
					recoverXids.add(xids[i]);
				}
			}
		}

		/*
		 * recover the XIDs from the PREPARED_XIDS
		 */
		if (PREPARED_XIDS.size() > 0)
			recoverXids.addAll(PREPARED_XIDS.values());

		return (Xid[]) recoverXids.toArray(new Xid[recoverXids.size()]);
	}

	private JTAResourceMBean[] getJTAResourceMBeans() throws IOException,
			MalformedObjectNameException {

		// The MEJB connection is created lazily and reused for later recover calls on this
		// instance.
		if (mbsc == null) {
			mbsc = MEJBUtility.getMEJBUtility(env);
		}

		Hashtable keyMap = new Hashtable();

		keyMap.put("j2eeType", "JTAResource");
		ObjectName objName = new ObjectName("JEUS", keyMap);
		// Appending ",*" turns the exact name into a pattern, so JTAResource beans with extra key
		// properties also match.
		objName = new ObjectName(objName.toString() + ",*");
		Set nameSet = mbsc.queryNames(objName, null);
		ObjectName[] queryNames = (ObjectName[]) nameSet
				.toArray(new ObjectName[nameSet.size()]);
		/*
		 * queryNames now has all the JTAResourceMBean names.
		 */

		JTAResourceMBean[] jtaResourceMBeans = (JTAResourceMBean[]) Array
				.newInstance(JTAResourceMBean.class, queryNames.length);
		for (int i = 0; i < queryNames.length; i++) {
			jtaResourceMBeans[i] = (JTAResourceMBean) MBeanServerInvocationHandler
					.newProxyInstance(mbsc, queryNames[i],
							JTAResourceMBean.class, false);
		}
		return jtaResourceMBeans;
	}

	public final int prepare(Xid xid) throws XAException {
		String xidString = XidToString.getGtidStringFromXid(xid);
		try {
			RemoteGTID rgtid = (RemoteGTID) XID_MAPPER.get(xidString);
			if (logger.isLoggable(Level.FINE))
				logger.log(Level.FINE, "prepare called for the xid : " + xid
						+ ", jeus gtid : " + rgtid);
			/*
			 * check whether the xid is already prepared or not.
			 */
			if (PREPARED_XIDS.containsKey(xidString) || rgtid == null)
				return XAResource.XA_RDONLY;

			checkGTID(rgtid, xid, false);

			if (rgtid.isUnspecified()) {
				if (logger.isLoggable(Level.FINE))
					logger.log(
							Level.FINE,
							"start was called but no JEUS resource has been used for this xid : "
									+ xid);
				// Nothing JEUS-side was enlisted, so the mapping is dropped now and commit or
				// rollback will later see no rgtid.
				XID_MAPPER.remove(xidString);
				rgtid.invalidate();
				XID_TABLE.remove(xidString); // FIXME need to exist?
				return XAResource.XA_RDONLY;
			} else {
				/*
				 * Ask the remote TM to prepare and wait for its response.
				 */
				byte response;
				try {
					TMLink link = TMClient.linkManager
							.getLink(rgtid.getTMInfo());
					// The entry must be registered before the request is sent so the reply can be
					// routed to rgtid.collector. It is removed in finally whatever the outcome.
					TMClient.responseCollector.put(rgtid, rgtid);
					link.remoteXAPrepare(rgtid.getLTID());

					response = rgtid.collector.waiting(TMConfig.commitTO);
				} catch (TMException ex) {
					ex.printStackTrace();
					throw new XAException(106);
				} finally {
					TMClient.responseCollector.remove(rgtid);
				}

				switch (response) {
				case 0: {
					if (logger.isLoggable(Level.FINE))
						logger.log(Level.FINE, "return XA_OK for this xid : "
								+ xid);
					// Recording the XID makes a later prepare return XA_RDONLY, and lets recover
					// report it.
					PREPARED_XIDS.put(xidString, xid);
					return XAResource.XA_OK;
				}
				case 3: {
					if (logger.isLoggable(Level.FINE))
						logger.log(Level.FINE, "return XA_RONLY for this xid : "
								+ xid);
					XID_MAPPER.remove(xidString);
					rgtid.invalidate();
					XID_TABLE.remove(xidString);
					return XAResource.XA_RDONLY;
				}
				default: {
					// Any other remote code is passed through unchanged as the XA error code.
					throw new XAException(response);
				}
				}
			}
		} catch (XAException ex) {
			// On any failure the mapping is torn down. If rgtid was null and the error came from
			// checkGTID, invalidate() throws NullPointerException here.
			RemoteGTID rgtid = (RemoteGTID) XID_MAPPER.remove(xidString);
			rgtid.invalidate();
			XID_TABLE.remove(xidString);
			throw ex;
		} catch (Throwable t) {
			RemoteGTID rgtid = (RemoteGTID) XID_MAPPER.remove(xidString);
			rgtid.invalidate();
			XID_TABLE.remove(xidString);
			t.printStackTrace();
			throw new XAException(XAException.XAER_RMERR);
		}
	}

	public final void forget(Xid xid) throws XAException {
		String xidString = XidToString.getGtidStringFromXid(xid);
		Xid preparedXid = (Xid) PREPARED_XIDS.get(xidString);
		// A prepared branch must be committed or rolled back first; forget is refused while the
		// XID is in PREPARED_XIDS.
		if (preparedXid != null)
			throw new XAException("cannot forget a prepared transaction");
		JTAResourceMBean mbean = (JTAResourceMBean) XID_TABLE.get(xidString);
		if (mbean != null) {
			try {
				mbean.forget(xid);
			} catch (javax.transaction.xa.XAException ex) {
				throw ex;
			}
		}
	}

	public final void rollback(Xid xid) throws XAException {
		String xidString = XidToString.getGtidStringFromXid(xid);
		JTAResourceMBean mbean = (JTAResourceMBean) XID_TABLE.get(xidString);
		// An XID found by recover is delegated to the mbean that reported it. Local state is
		// cleared in finally even when the mbean call fails.
		if (mbean != null) {
			try {
				mbean.rollback(xid);
			} catch (javax.transaction.xa.XAException ex) {
				throw ex;
			} finally {
				RemoteGTID rgtid = (RemoteGTID) XID_MAPPER.remove(xidString);
				if (rgtid != null)
					rgtid.invalidate();
				XID_TABLE.remove(xidString);
				PREPARED_XIDS.remove(xidString);
			}
		} else {
			RemoteGTID rgtid = null;
			try {
				rgtid = (RemoteGTID) XID_MAPPER.remove(xidString);
				if (logger.isLoggable(Level.FINE))
					logger.log(Level.FINE, "rollback called for the xid : "
							+ xid + ", jeus gtid : " + rgtid);
				// The mapping was already removed above. A null rgtid makes checkGTID throw
				// XAER_NOTA, which the RuntimeException catch does not intercept.
				rollback(rgtid, xid);
			} catch (RuntimeException ex) {
				ex.printStackTrace();
				throw new XAException(XAException.XAER_RMERR);
			} finally {
				if (rgtid != null)
					rgtid.invalidate();
				PREPARED_XIDS.remove(xidString);
			}
		}
	}

	private void rollback(RemoteGTID rgtid, Xid xid) throws XAException {
		// Passing true invalidates the gtid right after validation, so a repeated rollback fails
		// with XAER_NOTA.
		checkGTID(rgtid, xid, true);

		if (rgtid.isUnspecified()) {
			if (logger.isLoggable(Level.FINE))
				logger.log(
						Level.FINE,
						"start was called but no JEUS resource has been used for this xid : "
								+ xid);
		} else {
			try {
				TMLink link = TMClient.linkManager.getLink(rgtid.getTMInfo());
				TMClient.responseCollector.put(rgtid, rgtid);
				// The commit message with false asks the remote TM to roll back.
				link.remoteXACommit(rgtid.getLTID(), false);

				/*
				 * wait for the response of the remote rollback
				 */
				byte response = rgtid.collector.waiting(TMConfig.commitTO);

				switch (response) {
				// Remote code 4 is reported as a heuristic mixed outcome; every other code is
				// treated as a completed rollback.
				case 4: {
					/*
					 * a kind of backTranslation - hope the return code from the
					 * remote TM should be XA_HEUR'd.
					 */
					throw new XAException(XAException.XA_HEURMIX);
				}
				default: {
					// TODO exception
					break;
				}
				}
			} catch (TMException ex) {
				ex.printStackTrace();
				throw new XAException(106);
			} catch (XAException ex) {
				throw ex;
			} catch (Throwable t) {
				t.printStackTrace();
				throw new XAException(XAException.XAER_RMERR);
			} finally {
				TMClient.responseCollector.remove(rgtid);
			}
		}
	}

	/**
	 * Only TMFAIL has an effect: the JEUS transaction mapped to the xid is
	 * rolled back, or its gtid invalidated if no JEUS resource was used.
	 */
	public final void end(Xid xid, int flags) throws XAException {
		String xidString = XidToString.getGtidStringFromXid(xid);
		try {
			if (logger.isLoggable(Level.FINE)) {
				logger.log(
						Level.FINE,
						"end called for the xid : " + xid + ", and flag "
								+ flags + ", rgtid : "
								+ XID_MAPPER.get(xidString));
			}
			// TMSUCCESS and TMSUSPEND are no-ops; the mapping stays until commit or rollback.
			if (flags == TMFAIL)
			{
				RemoteGTID rgtid = (RemoteGTID) XID_MAPPER.remove(xidString);
				if (rgtid != null) {
					if (!rgtid.isUnspecified()) {
						if (logger.isLoggable(Level.FINE)) {
							logger.log(Level.FINE,
									"end called with TMFail for the xid : "
											+ xid
											+ ", rollback JEUS transaction");
						}
						// The mapping has already been removed, so a later commit or rollback for
						// this XID sees no rgtid and gets XAER_NOTA.
						rollback(rgtid, xid);
					} else {
						if (logger.isLoggable(Level.FINE)) {
							logger.log(
									Level.FINE,
									"end called with TMFail for the xid : "
											+ xid + ", invalidate JEUS gtid");
						}
						rgtid.invalidate();
					}
				}
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace();
			throw new XAException(XAException.XAER_RMERR);
		}
	}

	public final void start(Xid xid, int flag) throws XAException {
		try {
			if (logger.isLoggable(Level.FINE)) {
				logger.log(
						Level.FINE,
						"start called for the xid : " + xid + ", and flag "
								+ flag + ", gtid : "
								+ Utility.getDump(xid.getGlobalTransactionId())
								+ ", bq : "
								+ Utility.getDump(xid.getBranchQualifier())
								+ ", format ID : " + xid.getFormatId());
			}

			String xidString = XidToString.getGtidStringFromXid(xid);
			// A repeated start for the same XID, such as a join or a resume, reuses the existing
			// RemoteGTID.
			if (!XID_MAPPER.containsKey(xidString)) {
				TMClient.create(xid, timeout);
				// This relies on TMClient.create having stored the new RemoteGTID in the calling
				// thread's context.
				RemoteGTID gtid = (RemoteGTID) TMClient.contexts.get();
				XID_MAPPER.put(xidString, gtid);
				if (logger.isLoggable(Level.FINE))
					logger.log(Level.FINE, "Jeus GTID for the xid : " + xid
							+ " is " + gtid);
			} else {
				if (logger.isLoggable(Level.FINE))
					logger.log(
							Level.FINE,
							"the xid is already started, just return : " + xid);
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace();
			throw new XAException(XAException.XAER_RMERR);
		} catch (NotSupportedException ex) {
			ex.printStackTrace();
			throw new XAException(XAException.XAER_RMERR);
		}
	}

	public final void commit(Xid xid, boolean onePhaseCommit)
			throws XAException {
		String xidString = XidToString.getGtidStringFromXid(xid);
		JTAResourceMBean mbean = (JTAResourceMBean) XID_TABLE.get(xidString);
		// Recovered XIDs are committed through their mbean. The onePhaseCommit flag is not passed
		// on in this path.
		if (mbean != null) {
			try {
				mbean.commit(xid);
			} catch (javax.transaction.xa.XAException ex) {
				throw ex;
			} finally {
				RemoteGTID rgtid = (RemoteGTID) XID_MAPPER.remove(xidString);
				if (rgtid != null)
					rgtid.invalidate();
				XID_TABLE.remove(xidString);
				PREPARED_XIDS.remove(xidString);
			}
		} else {
			RemoteGTID rgtid = null;
			try {
				rgtid = (RemoteGTID) XID_MAPPER.remove(xidString);
				if (logger.isLoggable(Level.FINE))
					logger
							.log(
									Level.FINE,
									"commit called for xid " + xid
											+ " with onePhaseCommit "
											+ onePhaseCommit + ", jeus gtid : "
											+ rgtid);
				checkGTID(rgtid, xid, false);

				// A transaction with no JEUS resource used has nothing to commit remotely. The
				// finally block still invalidates it.
				if (rgtid.isUnspecified()) {
					if (logger.isLoggable(Level.FINE))
						logger.log(
								Level.FINE,
								"start was called but no JEUS resource has been used for this xid : "
										+ xid);
					return;
				}

				if (onePhaseCommit) {
					// TMClient.commit works on the thread's current transaction, so rgtid stands
					// in for it during the call and the thread's own one is put back after.
					Object current = TMClient.contexts.get();
					TMClient.contexts.set(rgtid);
					try {
						TMClient.commit();
					} catch (RollbackException ex) {
						ex.printStackTrace();
						throw new XAException(XAException.XA_RBROLLBACK);
					} catch (HeuristicMixedException ex) {
						ex.printStackTrace();
						throw new XAException(XAException.XA_HEURMIX);
					} catch (SystemException ex) {
						ex.printStackTrace();
						throw new XAException(XAException.XAER_RMERR);
					} finally {
						TMClient.contexts.set(current == rgtid ? null : current);
					}
				} else {
					byte response;
					try {
						TMLink link = TMClient.linkManager.getLink(rgtid
								.getTMInfo());
						TMClient.responseCollector.put(rgtid, rgtid);
						link.remoteXACommit(rgtid.getLTID(), true);
						response = rgtid.collector
								.waiting(TMConfig.commitTO);
					} catch (TMException ex) {
						ex.printStackTrace();
						throw new XAException(106);
					} catch (Throwable t) {
						t.printStackTrace();
						throw new XAException(XAException.XAER_RMERR);
					} finally {
						TMClient.responseCollector.remove(rgtid);
					}

					switch (response) {
					// Remote codes are 0 for committed, 1 for heuristic rollback and 4 for
					// heuristic mixed. Any other code returns normally.
					case 0:
						return;
					case 1:
						throw new XAException(XAException.XA_HEURRB);
					case 4: {
						throw new XAException(XAException.XA_HEURMIX);
					}
					default: {
						break;
					}
					}
				}
			} finally {
				if (rgtid != null)
					rgtid.invalidate();
				PREPARED_XIDS.remove(xidString);
			}
		}
	}

	private void checkGTID(RemoteGTID rgtid, Xid xid, boolean invalidateGTID)
			throws XAException {
		// A gtid that is missing or already invalidated means start was never called or the branch
		// is finished. Both cases are reported as an unknown XID.
		if (rgtid == null || rgtid.isInvalid()) {
			/*
			 * check whether it invoked start earlier or not. if
			 * start is not invoked, then, it could not invoked XA
			 * CALL
			 */
			if (logger.isLoggable(Level.FINE))
				logger.log(Level.FINE, "start is not called for this xid : "
						+ xid);
			throw new XAException(XAException.XAER_NOTA);
		} else {
			if (invalidateGTID)
				rgtid.invalidate();
		}
	}
}
