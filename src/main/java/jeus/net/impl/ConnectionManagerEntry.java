package jeus.net.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

/**
 * 
 * ConnectionManagerEntry is a group of connections keyed by SocketID. 
 */
class ConnectionManagerEntry  {

	/**
	 * Maps each SocketID to the one stream held for it; a new stream for the same key replaces or
	 * is refused, never added beside it.
	 */
	private Map socketStreams = new HashMap();

	private volatile SocketStream streamArray[];

	/**
	 * Starts true so the first getSocketStreams call builds the array; every change to
	 * socketStreams must set it again.
	 */
	private volatile boolean invalidStreamArray = true;

	protected static final JeusLogger 
	logger=(JeusLogger)JeusLogger.getLogger("jeus.net");
	
	/**
	 * This method removes SocketStream having same serverName.
	 * @param socketStream SocketStream to remove.
	 */
	public synchronized boolean remove(SocketStream socketStream) {
		if (logger.isLoggable(JeusMessage_Network._611_LEVEL)) 
			logger.log(JeusMessage_Network._611_LEVEL, JeusMessage_Network._611, socketStream);
		
		SocketID socketID = socketStream.getSocketID();
		
		SocketStream ss = (SocketStream)socketStreams.get(socketID);
		// Identity check: a stream that was already replaced for this SocketID does not remove its
		// successor.
		if (ss != null && ss == socketStream) {
			socketStreams.remove(socketID); 
			invalidStreamArray = true;
			return true;
		}
		return false;
	}

	synchronized void destroy() {
		if (logger.isLoggable(JeusMessage_Network._612_LEVEL)) 
			logger.log(JeusMessage_Network._612_LEVEL, JeusMessage_Network._612);
		
		Collection streams = socketStreams.values();
		// Copies to an array first, because each stream's destroy may call back into remove and
		// change the map while it is iterated.
		SocketStream sock[] = (SocketStream[])streams.toArray(new SocketStream[streams.size()]);
 		for (int i = 0; i < sock.length; i++) {
			sock[i].destroy();
		}
	}
	
	synchronized void setConnection(SocketStream _sockStream) {
		if (logger.isLoggable(JeusMessage_Network._613_LEVEL)) 
			logger.log(JeusMessage_Network._613_LEVEL, JeusMessage_Network._613, _sockStream);

		SocketID socketID = _sockStream.getSocketID();		
		SocketStream prevSockStream = (SocketStream)socketStreams.get(socketID);
		
		if (prevSockStream != null) {
			// A previous stream whose SocketID equals its local SocketID wins, and the new stream
			// is dropped without being closed here.
			if (prevSockStream.getSocketID().equals(prevSockStream.getLocalSocketID())) {
				// Existing connection is kept. Do not replace it
				return;
			} else {
				// Destroys the existing connection and replaces it
				if (logger.isLoggable(JeusMessage_Network._614_LEVEL)) 
					logger.log(JeusMessage_Network._614_LEVEL, JeusMessage_Network._614, _sockStream);
				
				// The old stream is destroyed before the new one is put, so two streams for one
				// key never stay open together.
				prevSockStream.destroy();	
			}	
		}
 		socketStreams.put(socketID, _sockStream);
 		invalidStreamArray = true;
	}
		
	/**
	 * This methods returns SocketStream bound to specific serverName in group.
	 * @param serverName ServerName to get SocketStream
	 * @return SocketStream bound to specific serverName
	 */
	public synchronized SocketStream getSocketStream(SocketID serverName) {
		if (logger.isLoggable(JeusMessage_Network._615_LEVEL)) 
			logger.log(JeusMessage_Network._615_LEVEL, JeusMessage_Network._615, serverName);
		return (SocketStream)socketStreams.get(serverName);
	}
	
	/**
	 * This methods returns all SocketStreams in group.
	 * @return array of SocketStreams, rebuilt only after the group has changed
	 */
	public SocketStream[] getSocketStreams() {
		// Unsynchronized first check lets readers skip the lock while the array is current; a
		// caller may still get the array from just before a concurrent change.
		if(invalidStreamArray) {
			synchronized(this) {
				if(invalidStreamArray) {
					Collection streams = socketStreams.values();
					// A fresh array is built rather than filled in place, so arrays handed out
					// earlier stay unchanged.
					streamArray = (SocketStream[])streams.toArray(new SocketStream[streams.size()]);
					invalidStreamArray =false;
				}
			}
		}
		return streamArray;
	}	

}
