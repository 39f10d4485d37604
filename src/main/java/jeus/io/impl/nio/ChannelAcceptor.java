/*
 * Runs an accept loop on a ServerSocketChannel and hands each accepted socket to a SocketListener.
 * One constructor opens and binds a new channel through initServerSocket; the other wraps the
 * channel of an existing ServerSocket. run loops while isRunning is true, and destroyInternal
 * closes the channel, which makes a blocked accept throw an AsynchronousCloseException that
 * reaches acceptFailed.
 */
package jeus.io.impl.nio;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

import jeus.io.Acceptor14;
import jeus.io.SocketListener;
import jeus.util.message.JeusMessage_Network;

public class ChannelAcceptor extends Acceptor14 {

    private ServerSocketChannel server;
    private SocketListener listener;

    public ChannelAcceptor(int listenPort, SocketListener listener, int backlog, InetAddress listenHost) throws IOException {

        server = ServerSocketChannel.open();
        this.listener = listener;

        ServerSocket socket = server.socket();
        initServerSocket(listenHost, listenPort, socket, backlog);
    }

    public ChannelAcceptor(ServerSocket serverSocket, SocketListener listener) throws IOException {
        this.server = serverSocket.getChannel();
        // getChannel returns null when the socket was not created from a ServerSocketChannel, and
        // this acceptor needs the channel.
        if( server == null ) 
            throw new RuntimeException("cannot support channel selector because this RMIServerSocketFactory cannot create serversocket channel");
        this.listener = listener;
        this.realListenPort = serverSocket.getLocalPort();
    }

    public void run() {
        SocketChannel socketChannel = null;
        Socket socket;
        while (isRunning()) {
            try {
                if (logger.isLoggable(JeusMessage_Network._4_LEVEL))
                    logger.log(JeusMessage_Network._4_LEVEL, JeusMessage_Network._4, this);

                socketChannel = server.accept();

                // Rechecked because the acceptor may have been stopped while accept was blocked;
                // the loop then ends without calling the listener.
                if (isRunning()) {
                    if (logger.isLoggable(JeusMessage_Network._5_LEVEL))
                        logger.log(JeusMessage_Network._5_LEVEL, JeusMessage_Network._5, this);
                    socket = socketChannel.socket();
                    listener.onSocket(socket);

                    acceptSucceed();
                } else {
                    return;
                }
            } catch (IOException e) {
                // The thread was interrupted during accept, which also closed the channel;
                // Thread.interrupted clears the interrupt status, and the loop ends in every case
                // since the channel can no longer accept.
                if (e instanceof ClosedByInterruptException) {
                    Thread.interrupted();
                    try {
                        if (isRunning()) {
                            if (logger.isLoggable(JeusMessage_Network._6_LEVEL))
                                logger.log(JeusMessage_Network._6_LEVEL, JeusMessage_Network._6, this, e);
                        }
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
                // Any other IOException goes to acceptFailed and the loop tries again.
                acceptFailed(e);
            }
        }
    }

    @Override
    protected void destroyInternal() {
        try {
            server.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getServerSocketPort() {
        return server.socket().getLocalPort();
    }

    @Override
    public String toString() {
        try {
            // Guards against a missing channel or socket so toString can be used in log messages
            // at any time.
            if( server == null || server.socket() == null )
                return "no server socket information";
            return server.socket().toString();
        }  catch( Throwable t ) {
            return "no server socket information";
        }
        
    }
}
