/*
 * Acts both as an XAResource and as a set of ltid-based calls that forward transaction steps to
 * one remote server, named by tmServer. Every call looks up a link with TMServer.getLink(tmServer)
 * at call time, so no connection is cached in this class. The long-based methods send the local
 * transaction id and wrap ConnectorException in TMException. The Xid-based XAResource methods turn
 * link failures into XAException with XAER_RMERR. Both fields are final and set once in the
 * constructor.
 */
package jeus.transaction.root;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.net.ConnectorException;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.TMServer;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM2;

/**
 * connects real server's sub coordinator that manages XA resource managers.
 */
public final class CoordinatorResource implements XAResource {

	/**
	 * Shared by every instance; each method checks isLoggable first, so the argument array and the
	 * GTID lookup are built only when that level is enabled.
	 */
	private final static transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	/**
	 * Remote server that receives every forwarded call; its text is also what toString returns.
	 */
	private final TMInfo tmServer;
	/**
	 * Read only by recover, where it is sent to the remote server as the argument of the recovery
	 * query.
	 */
	private final TMInfo rootTmServer;
	
	public CoordinatorResource(TMInfo tmServer, TMInfo rootTmServer) {
		this.tmServer = tmServer;
		this.rootTmServer = rootTmServer;
	}
	
	public final TMInfo getTMServer() {
		if (logger.isLoggable(JeusMessage_TM2._4002_LEVEL)) {
			logger.logp(JeusMessage_TM2._4002_LEVEL, "CoordinatorResource", "getTMServer", JeusMessage_TM2._4002, tmServer);
		}
			
		return tmServer;
	}
	
	/**
	 * Sends prepare for ltid to the remote server and wraps a ConnectorException in TMException.
	 * The completion message is logged only when the call returns normally. The other ltid-based
	 * methods below follow the same steps with a different remote call.
	 */
	public final void prepare(long ltid) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4003_LEVEL)) {
			logger.logp(JeusMessage_TM2._4003_LEVEL, "CoordinatorResource", "prepare", JeusMessage_TM2._4003, new Object[] { tmServer, getGTID(ltid) });
		}
			
		try {
			TMServer.getLink(tmServer).prepare(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4004_LEVEL)) {
			logger.logp(JeusMessage_TM2._4004_LEVEL, "CoordinatorResource", "prepare", JeusMessage_TM2._4004);
		}
	}

	public final void commit(long ltid) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4005_LEVEL)) {
			logger.logp(JeusMessage_TM2._4005_LEVEL, "CoordinatorResource", "commit", JeusMessage_TM2._4005, new Object[] { tmServer, getGTID(ltid) });
		}
			
		try {
			TMServer.getLink(tmServer).commit(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4006_LEVEL)) {
			logger.logp(JeusMessage_TM2._4006_LEVEL, "CoordinatorResource", "commit", JeusMessage_TM2._4006);
		}
	}

	public final void rollback(long ltid) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4007_LEVEL)) {
			logger.logp(JeusMessage_TM2._4007_LEVEL, "CoordinatorResource", "rollback", JeusMessage_TM2._4007, new Object[] { tmServer, getGTID(ltid) });
		}
			
		try {
			TMServer.getLink(tmServer).rollback(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4008_LEVEL)) {
			logger.logp(JeusMessage_TM2._4008_LEVEL, "CoordinatorResource", "rollback", JeusMessage_TM2._4008);
		}
	}

	public final void onePhaseCommit(long ltid) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4009_LEVEL)) {
			logger.logp(JeusMessage_TM2._4009_LEVEL, "CoordinatorResource", "onePhaseCommit", JeusMessage_TM2._4009, new Object[] { tmServer, getGTID(ltid) });
		}
			
		try {
			TMServer.getLink(tmServer).onePhaseCommit(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4010_LEVEL)) {
			logger.logp(JeusMessage_TM2._4010_LEVEL, "CoordinatorResource", "onePhaseCommit", JeusMessage_TM2._4010);
		}
	}

	/**
	 * Forwards the successful flag unchanged along with ltid; the log message records only the
	 * server and the GTID, not the flag.
	 */
	public final void registered(long ltid, boolean successful) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4011_LEVEL)) {
			logger.logp(JeusMessage_TM2._4011_LEVEL, "CoordinatorResource", "registered", JeusMessage_TM2._4011, new Object[] { tmServer, getGTID(ltid) });
		}
		
		try {
			TMServer.getLink(tmServer).registered(ltid, successful);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4012_LEVEL)) {
			logger.logp(JeusMessage_TM2._4012_LEVEL, "CoordinatorResource", "registered", JeusMessage_TM2._4012);
		}
	}

	public final void commitLocalXAResource(long ltid) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4013_LEVEL)) {
			logger.logp(JeusMessage_TM2._4013_LEVEL, "CoordinatorResource", "commitLocalXAResource", JeusMessage_TM2._4013, new Object[] { tmServer, getGTID(ltid) });
		}
			
		try {
			TMServer.getLink(tmServer).commitLocalXAResource(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4014_LEVEL)) {
			logger.logp(JeusMessage_TM2._4014_LEVEL, "CoordinatorResource", "commitLocalXAResource", JeusMessage_TM2._4014);
		}
	}

	public final void beforeCompletion(long ltid) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4015_LEVEL)) {
			logger.logp(JeusMessage_TM2._4015_LEVEL, "CoordinatorResource", "beforeCompletion", JeusMessage_TM2._4015, new Object[] { tmServer, getGTID(ltid) });
		}
		
		try {
			TMServer.getLink(tmServer).beforeCompletion(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4016_LEVEL)) {
			logger.logp(JeusMessage_TM2._4016_LEVEL, "CoordinatorResource", "beforeCompletion", JeusMessage_TM2._4016);
		}
	}

	public final void flush(long ltid) throws TMException {
		if (logger.isLoggable(JeusMessage_TM2._4017_LEVEL)) {
			logger.logp(JeusMessage_TM2._4017_LEVEL, "CoordinatorResource", "flush", JeusMessage_TM2._4017, new Object[] { tmServer, getGTID(ltid) });
		}
			
		try {
			TMServer.getLink(tmServer).flush(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM2._4018_LEVEL)) {
			logger.logp(JeusMessage_TM2._4018_LEVEL, "CoordinatorResource", "flush", JeusMessage_TM2._4018);
		}
	}

	public final String toString() {
		return tmServer.toString();
	}

    /**
     * Ignores onePhase and always calls resourceCompletion with true. A result other than XA_OK
     * becomes an XAException carrying that code, so a returned XA_RBROLLBACK is raised as
     * XA_RBROLLBACK. TMException and ConnectorException both become XAER_RMERR.
     */
    public final void commit(Xid xid, boolean onePhase) throws XAException {
		try {
			int error = TMServer.getLink(tmServer).resourceCompletion(xid, true);

			if (error != XAResource.XA_OK) {
				throw new XAException(error);
			}

			return;
		} catch (TMException e) {
			throw new XAException(XAException.XAER_RMERR);
		} catch (ConnectorException e) {
			throw new XAException(XAException.XAER_RMERR);
		}
	}

    /**
     * Does nothing, as does start; this class keeps no per-branch state.
     */
    public final void end(Xid xid, int flags) throws XAException {
	}

    public final void forget(Xid xid) throws XAException {
		try {
			TMServer.getLink(tmServer).forget(xid);
		} catch (ConnectorException e) {
			throw new XAException(XAException.XAER_RMERR);
		}
	}

    /**
     * Reports 0 without contacting the remote server.
     */
    public final int getTransactionTimeout() throws XAException {
		return 0;
	}

    /**
     * Always false, so no other XAResource is ever reported as the same resource manager.
     */
    public final boolean isSameRM(XAResource xares) throws XAException {
		return false;
	}

    /**
     * Returns 0, the value of XA_OK, without contacting the remote server.
     */
    public final int prepare(Xid xid) throws XAException {
		return 0;
	}

    /**
     * The flag is ignored; the Xids come from the remote server, which is queried with
     * rootTmServer.
     */
    public final Xid[] recover(int flag) throws XAException {
		try {
			return TMServer.getLink(tmServer).recover(rootTmServer);
		} catch (ConnectorException e) {
			throw new XAException(XAException.XAER_RMERR);
		}
	}

    /**
     * Mirrors commit but passes false to resourceCompletion. A code other than XA_OK is raised as
     * is, and link or TM failures become XAER_RMERR.
     */
    public final void rollback(Xid xid) throws XAException {
		try {
			int error = TMServer.getLink(tmServer).resourceCompletion(xid, false);

			if (error != XAResource.XA_OK) {
				throw new XAException(error);
			}
		} catch (ConnectorException e) {
			throw new XAException(XAException.XAER_RMERR);
		} catch (TMException e) {
			throw new XAException(XAException.XAER_RMERR);
		}
	}

    /**
     * Returns false, which the XAResource contract reads as the timeout not having been set.
     */
    public final boolean setTransactionTimeout(int seconds) {
		return false;
	}

    public final void start(Xid xid, int flags) {
	}

	/**
	 * Builds the GTID only for log messages, using the info from TMServer.getTMInfo() rather than
	 * tmServer. When that info is null, the messages show null instead of failing.
	 */
	private String getGTID(long ltid) {
		TMInfo rootInfo = TMServer.getTMInfo();
		
		if (rootInfo != null)
			return rootInfo.getGTID(ltid);
		else
			return null;
	}
}
