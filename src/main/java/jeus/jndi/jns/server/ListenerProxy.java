package jeus.jndi.jns.server;

import javax.naming.Binding;
import javax.naming.Reference;
import javax.naming.event.NamingEvent;

import jeus.jndi.JNSConstants;
import jeus.jndi.JNSContext;
import jeus.jndi.jns.common.JNSCode;
import jeus.jndi.jns.common.Message;
import jeus.net.SocketStream;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNSServer;

/**
 * A naming listener of a client, held by the server: what it listens to and the connection its
 * events are pushed to (the client keeps the listener itself under the id).
 */
public class ListenerProxy {
	private static final JeusLogger logger = JNSServer.getLogger();

	/**
	 * Events of this listener are written on this connection only.
	 */
	private final SocketStream socketStream;
	private final Integer listenerID;
	private final String target;
	private final int scope;
	private final Integer type;
	private final String filter;

	public ListenerProxy(SocketStream socketStream, Integer listenerID, String target, int scope, Integer type,
			String filter) {
		this.socketStream = socketStream;
		this.listenerID = listenerID;
		this.target = target;
		this.scope = scope;
		this.type = type;
		this.filter = filter;
	}

	public SocketStream getSocketStream() {
		return socketStream;
	}

	public Integer getListenerID() {
		return listenerID;
	}

	String getTarget() {
		return target;
	}

	int getScope() {
		return scope;
	}

	String getFilter() {
		return filter;
	}

	/** Object-change listeners hear of changes only, namespace-change listeners of the rest. */
	boolean isInterested(int eventType) {
		// A null or unknown type hears every event.
		if (JNSContext.OBJECT_CHANGE_LISTENER.equals(type))
			return eventType == NamingEvent.OBJECT_CHANGED;
		if (JNSContext.NAMESPACE_CHANGE_LISTENER.equals(type))
			return eventType != NamingEvent.OBJECT_CHANGED;
		return true;
	}

	/** Pushes the event to the client; a failed push drops this listener. */
	void notify(Reference source, int eventType, Binding newBinding, Binding oldBinding) {
		Message event = new Message(JNSCode.EVENT, null);
		event.put(JNSConstants.LISTENER_ID, listenerID);
		event.put(JNSConstants.EVENT_SOURCE, source);
		// LISTENER_TYPE carries the event type here, not the listener's type.
		event.put(JNSConstants.LISTENER_TYPE, Integer.valueOf(eventType));
		event.put(JNSConstants.NEW_BD, newBinding);
		event.put(JNSConstants.OLD_BD, oldBinding);
		try {
			// The client finds its listener by listenerID.
			socketStream.write(event);
		} catch (Exception e) {
			// The failure is logged and not rethrown, so the caller goes on.
			if (logger.isLoggable(JeusMessage_JNSServer._93_LEVEL))
				logger.log(JeusMessage_JNSServer._93_LEVEL, JeusMessage_JNSServer._93, socketStream, e);
			// The server may already be unexported, and then there is nothing to remove the
			// listener from.
			JNSServer server = JNSServer.getJNSServer();
			if (server != null)
				server.getDirService().removeNamingListener(this);
		}
	}
}
