package jeus.util.oneport;

import java.io.IOException;
import java.net.Socket;

/**
 * Interface to recognize protocol in ONE-PORT.
 */
public interface ProtocolRecognizer extends Comparable {

	/**
	 * real implementation of this interface should implete to return its own
	 * type of protocol.
	 */
	String getProtocol();

	/**
	 * real implementation of this interface should inspect protocol of accepted
	 * socket for each type of protocol.
	 */
	boolean accept(OnePortInputStream in) throws IOException;

	/**
	 * delivers the socket whose protocol has been recognized.
	 * 
	 * @param socket
	 * @throws IOException
	 */
	void recognized(Socket socket) throws IOException;

}
