/*
 * Default ConnectionListener base: the connect, close and accept hooks only log at their own
 * levels, piggyback data passes through unchanged and writeDone does nothing. The class is
 * abstract, so subclasses override what they need and must supply the remaining interface methods,
 * including runDelegatedTask.
 */
package jeus.net;

import java.net.SocketException;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

public abstract class ConnectionListenerSupport implements ConnectionListener {
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.net");

	public void connectionConnected(SocketStream sockStream) throws SocketException {
		if (logger.isLoggable(JeusMessage_Network._402_LEVEL)) {
			logger.log(JeusMessage_Network._402_LEVEL, JeusMessage_Network._402, sockStream);
		}
	}

	public void connectionClosed(Exception e, SocketStream socketStream) {
		if (logger.isLoggable(JeusMessage_Network._403_LEVEL)) {
			logger.log(JeusMessage_Network._403_LEVEL, JeusMessage_Network._403, socketStream);
			// The trace prints to standard error only when the close level is loggable; a null
			// exception is allowed and only skips the trace.
			if (e != null) {
				e.printStackTrace();
			}
		}
	}

	public void connectionAccepted(SocketStream sockStream, int connectionType, Object piggybackedData) throws Exception {
		if (logger.isLoggable(JeusMessage_Network._404_LEVEL)) {
			logger.log(JeusMessage_Network._404_LEVEL, JeusMessage_Network._404, sockStream);
		}
	}

	/**
	 * Returns the given data as is, so by default every message type goes out unchanged.
	 */
	public Object getPiggybackData(int msgType, SocketStream sockStream, Object piggybackedData) {
		return piggybackedData;
	}

	public void writeDone(SocketStream sockStream) {
	}
}
