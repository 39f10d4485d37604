package jeus.net;

/**
 *
 * This is a interface for handling message. it is called by somed other class
 */
public interface MessageHandler {

	/**
	 * Handles the messages at the proper receive point. 
	 */
	void receiveMessage(Object msg, SocketStream stream, Object replyObj)throws Exception;
	
	/**
	 * If the connection of the socket stream is closed. it is called.
	 */	
	void connectionClosed(Exception cause, SocketStream stream);
}
