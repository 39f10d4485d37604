/*
 * Binds a caller-supplied ServerSocket to a host and port, where a null host gives a wildcard
 * address. On Windows it first tries a 300 ms connect to the same address and throws BindException
 * if that connect succeeds. Only after that check does it enable address reuse and bind with the
 * given backlog. Any IOException along the way calls destroyInternal before being rethrown.
 */
package jeus.io;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import jeus.util.OS;
import jeus.util.message.JeusMessage_Network;

public abstract class Acceptor14 extends Acceptor {
    protected void initServerSocket(InetAddress listenHost, int listenPort, ServerSocket socket, int backlog) throws IOException {
        try {
            if (logger.isLoggable(JeusMessage_Network._1_LEVEL)) {
                logger.log(JeusMessage_Network._1_LEVEL, JeusMessage_Network._1, listenHost + " : " + listenPort);
            }

            InetSocketAddress address;
            if (listenHost == null) {
                address = new InetSocketAddress(listenPort);
            } else {
                address = new InetSocketAddress(listenHost, listenPort);
            }

            // On Windows, check whether the port is already bound by trying to connect to it.
            if(OS.isWindows()) {
                boolean connected = false;
                Socket dummy = new Socket();
                try {				
                    dummy.connect(new InetSocketAddress(listenHost, listenPort), 300);
                    dummy.close();
                    // Reached only when connect returned without error, meaning something is
                    // already listening on the port.
                    connected = true;
                } catch (IOException ignore) {
    			}
    			
                if(connected){
    				throw new BindException("Port "+listenPort+" is already bound.");
                }
            }

            // Address reuse has to be set before bind for it to apply to this socket.
            socket.setReuseAddress(true);
            socket.bind(address, backlog);
        } catch (IOException e) {
            // release the resources already acquired when initialization fails
            destroyInternal();
            throw e;
        }
    }
}
