/*
 * A scheduled task that, when it fires, has the DBA helper force-close the one pooled connection
 * it was built with. Any Throwable from that call is caught and logged only when the _307 level is
 * enabled, so nothing escapes to the scheduler.
 */
package jeus.jdbc.connectionpool;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.scheduler.ScheduleTask;

public class ConnectionTimer extends ScheduleTask {
  private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");

	private ConnectionPoolDBAHelper dbaHelper;
	private JeusPooledConnection pcon;

	public ConnectionTimer(JeusPooledConnection pcon, ConnectionPoolDBAHelper dbaHelper) {
		this.dbaHelper = dbaHelper;
		this.pcon = pcon;
	}

	/**
	 * does forced close about current jeus pooled connection
	 */
	public void run() {

		try {
			dbaHelper.forcedClose(pcon);
		} catch (Throwable e) {
			if (logger.isLoggable(JeusMessage_JDBC._307_LEVEL))
				logger.logp(JeusMessage_JDBC._307_LEVEL, "ConnectionTimer", "run", JeusMessage_JDBC._307, e);
		}
	}
}
