package jeus.net;

import java.net.SocketException;

/**
 * <p>A listener whose implementations can interface with a NetworkManager.
 * It allows the NetworkManager to provide most methods for MessageHandler
 * so that  all MessageHandlers share common life cycle.</p>
 * <p> A ConnectionListener can follow only and only one NetworkManager</p>
 * <p> A ConnectionListener can be sensitive to some of the events on a connection</p> 
 *
 */
public interface ConnectionListener extends MessageHandler {
	/**
	 * Called when a socket stream is connected.
	 * @param sockStream a newly connected socket streams
	 * @throws SocketException 
	 */
	public void connectionConnected(SocketStream sockStream) throws SocketException ;
    
    /**
     * Called when a listener manager accepts a connection on a ServerSocket.
     * The method is to allow ConnectionListener to take control of the
     * accepted connection.
     * 
     * @param sockStream A accepted(connected) socket stream
     * @param connectionType a type of the connection
     * @param piggybackedData a piggybacked data
     * 
     * @throws Exception
     */
    public void connectionAccepted(SocketStream sockStream, int connectionType, Object piggybackedData) throws Exception;
    
    /**
     * A ConnectionListener uses this method to request NetworkManager to run a Runnable.
     * Usually the runnable reads data on a socket stream in an event driven manner.
     * @param runnable a Runnable to be run
     * @param urgent a boolean means whether the runnable will be run on queued request threads.
     * @param receiver a MessageHandler where a received message is processed
     */
    public void runDelegatedTask(java.lang.Runnable runnable, boolean urgent, Object receiver);
    
    /**
     * Returns a write-ready data for specific message type.
     * For the most message type, it returns originData unchanged.
     * 
     * @param msgType A message type to be sent
     * @param sockStream A socket stream where a message will be sent
     * @param originData A unpiggybacked message data
     * @return a write-ready data
     */
    public Object getPiggybackData(int msgType, SocketStream sockStream, Object originData);
    
    /**
     * Called when all write (socket write system call) requests to the sockStream is completed.
     * The method serves as a ready-to-send notifier.
     * @param sockStream a socket stream where will be written
     */
    public void writeDone(SocketStream sockStream);
}
