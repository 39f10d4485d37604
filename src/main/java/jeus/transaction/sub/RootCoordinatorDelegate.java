/*
 * Holds one transaction id (ltid) together with the server that coordinates it. It forwards two
 * requests for that transaction, resource registration and flush, over the link that the
 * TMLinkManager returns for that server. The link is fetched again on each call, and a
 * ConnectorException is rethrown wrapped in TMException.
 */
package jeus.transaction.sub;

import jeus.net.ConnectorException;
import jeus.transaction.TMException;
import jeus.transaction.TMInfo;
import jeus.transaction.comm.TMLinkManager;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_TM3;

public final class RootCoordinatorDelegate {

	private final static transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");

	/**
	 * Must be non-null: the constructor's log call and every forwarded request go through it.
	 */
	private final TMLinkManager manager;
	private final TMInfo tmServer;
	/**
	 * Fixed at construction, so each delegate serves exactly one transaction.
	 */
	private final long ltid;

	/**
	 * Logs before assigning the fields and takes the GTID from manager, while the other methods
	 * take it from tmServer.
	 */
	public RootCoordinatorDelegate(TMInfo tmServer, long ltid, TMLinkManager manager) {
		if (logger.isLoggable(JeusMessage_TM3._5001_LEVEL)) {
			logger.logp(JeusMessage_TM3._5001_LEVEL, "RootCoordinator", "<init>", JeusMessage_TM3._5001, new Object[] { tmServer, manager.getGTID(ltid) });
		}
			
		this.tmServer = tmServer;
		this.ltid = ltid;
		this.manager = manager;
	}

	/**
	 * Completion is logged only when the remote call returns without a ConnectorException;
	 * requestFlush follows the same steps.
	 */
	public void registerResource() throws TMException {
		if (logger.isLoggable(JeusMessage_TM3._5004_LEVEL)) {
			logger.logp(JeusMessage_TM3._5004_LEVEL, "RootCoordinator", "registerResource", JeusMessage_TM3._5004, tmServer.getGTID(ltid));
		}
			
		try {
			manager.getLink(tmServer).registerResource(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM3._5005_LEVEL)) {
			logger.logp(JeusMessage_TM3._5005_LEVEL, "RootCoordinator", "registerResource", JeusMessage_TM3._5005);
		}
	}

	public TMInfo getTMInfo() {
		if (logger.isLoggable(JeusMessage_TM3._5006_LEVEL)) {
			logger.logp(JeusMessage_TM3._5006_LEVEL, "RootCoordinator", "getTMInfo", JeusMessage_TM3._5006, tmServer);
		}
			
		return tmServer;
	}

	public void requestFlush() throws TMException {
		if (logger.isLoggable(JeusMessage_TM3._5007_LEVEL)) {
			logger.logp(JeusMessage_TM3._5007_LEVEL, "RootCoordinator", "requestFlush", JeusMessage_TM3._5007, tmServer.getGTID(ltid));
		}
			
		try {
			manager.getLink(tmServer).requestFlush(ltid);
		} catch (ConnectorException e) {
			throw new TMException(e);
		}
		
		if (logger.isLoggable(JeusMessage_TM3._5008_LEVEL)) {
			logger.logp(JeusMessage_TM3._5008_LEVEL, "RootCoordinator", "requestFlush", JeusMessage_TM3._5008);
		}
	}

	public String toString() {
		return tmServer.toString();
	}
}
