/*
 * Adapts a pooled JeusConnectionImpl to JeusManagedResource so that a resource tracker can close
 * it and describe it. close() skips connections that are already closed, and it can roll back
 * first, logging rollback failures and then closing anyway. toString appends the thread using the
 * connection and its connection trace when these are present.
 */
package jeus.jdbc.connectionpool;

import java.sql.SQLException;
import java.util.logging.Level;

import jeus.jdbc.common.JeusConnectionImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.message.JeusMessage_Manager1;
import jeus.util.trace.JeusManagedResource;

/**
 * This class wraps JeusConnection to be a managedResource instance.
 * 
 */
public class JDBCResource implements JeusManagedResource {
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc.connection");

	private final JeusConnectionImpl connection;

	/**
	 * False by default, in which case close does no rollback; only setShouldRollbackAutomatically
	 * changes it.
	 */
	private boolean shouldRollbackAutomatically;
	/**
	 * Passed through unchanged to getActionOnLeak; this class never reads it itself.
	 */
	private int actionOnLeak;

	public JDBCResource(JeusConnectionImpl connection, int actionOnLeak) {
		this.connection = connection;
		this.actionOnLeak = actionOnLeak;
	}

	public void close() throws SQLException {
		// An already closed connection is left alone, so calling close a second time does nothing.
		if (!connection.isClosed()) {
			if (logger.isLoggable(JeusMessage_Manager1._410_LEVEL)) {
				logger.log(JeusMessage_Manager1._410_LEVEL, JeusMessage_Manager1._410, connection.toString());
			}
			if (shouldRollbackAutomatically) {
				try {
					if (logger.isLoggable(Level.INFO)) {
						logger.log(Level.INFO, JeusMessage_JDBC._363, connection);
					}
					connection.rollback();
				} catch (Throwable th) {
					if (logger.isLoggable(Level.INFO)) {
						logger.log(Level.INFO, JeusMessage_JDBC._364, th);
					}
					// ignore;
				}
			}

			connection.close();
		}
	}

	@Override
	public String toString() {
		StringBuffer strBuffer = new StringBuffer(256);
		strBuffer.append(connection.toString());
		String threadName = connection.getThreadNameInUse();
		if (threadName != null) {
			strBuffer.append("\n").append("Thread in use : ").append(threadName).append("\n");
		}

		Throwable trace = connection.getConnectionTrace();
		if (trace != null) {
			strBuffer.append(ConnectionPoolImpl.getConnectionTraceAsString(trace));
		}
		return strBuffer.toString();
	}

	public void setShouldRollbackAutomatically(boolean b) {
		shouldRollbackAutomatically = b;
	}

	public int getActionOnLeak() {
		return actionOnLeak;
	}
}
