/*
 * Supplies RMI client sockets made by the JVM's default RMI socket factory, each given the read
 * timeout fixed at construction; being Serializable lets it be sent along with exported stubs.
 */
package jeus.util;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMISocketFactory;

public class JeusRMIClientSocketFactory implements RMIClientSocketFactory, Serializable {
	private static final long serialVersionUID = -2074438635112826537L;
	private static RMISocketFactory defaultFactory = RMISocketFactory.getDefaultSocketFactory();
	private int timeout;
	
    public JeusRMIClientSocketFactory(int operationTO) {
        timeout = operationTO;
    }
    
    public Socket createSocket(String host, int port) throws IOException {
        Socket soc = defaultFactory.createSocket(host, port);
        // The timeout is in milliseconds, and 0 lets reads block without limit.
        soc.setSoTimeout(timeout);
        return soc;
    }
}
