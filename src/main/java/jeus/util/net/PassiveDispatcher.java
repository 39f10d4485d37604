/*
 * Receives connections that an adapter process forwards as file descriptors, and dispatches each
 * one to the virtual listener registered under its key. Construction connects a TCP control
 * channel to the adapter on localhost and sends this process's pid. When pipes are supported, it
 * also accepts a UNIX pipe. It then waits for an 'o' reply before starting the receive thread.
 * register and unregister send 'b' and 'c' packets over the same control channel, while run loops
 * on JeusTransceiver.receive until destroy clears running.
 */
package jeus.util.net;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.concurrent.Executor;

import jeus.util.CUtility;
import jeus.util.cnet.SocketProxy;
import jeus.util.message.JeusMessage_Network;

/**
 * PassiveDispatcher receive connections forwarded from active-adapters to single major port
 */
public class PassiveDispatcher extends SocketDispatcher {
    private String pipeName;
    private SocketChannel transSocketChannel;
    private boolean running;
    private boolean pipeSupported;
    private PipeServerSocket pserver;
    private PipeSocket pTransSocket;
    /* jeusmain pid */
    private int pPid = CUtility.thisProcessPID;
    /**
     * Descriptor receiver, built on the accepted pipe when pipes are supported and on the TCP
     * control socket otherwise.
     */
    private JeusTransceiver jtrans;

    public PassiveDispatcher(Executor executor, int listenport,
                             SocketDispatcherListener listener) throws IOException {
        super(executor, listenport, listener);

        receiverTable = new PassiveReceiverTable(getDispatcherName());
        pipeSupported = JeusNetUtil.pipeSupported;

        if (pipeSupported) {
            // E.g. pid 1234 gives "JPIPE_1234", which PipeServerSocket places under the JEUS pipe
            // directory because it is relative.
            pipeName = "JPIPE_" + CUtility.thisProcessPID;
        }

        // The handshake must complete before the thread starts, since run uses jtrans at once.
        initSocket();

        running = true;
        thread = new Thread(this);
        thread.setName("PassiveDispatcher-" + listenport);
        thread.start();

        if (logger.isLoggable(JeusMessage_Network._1015_LEVEL)) {
            logger.log(JeusMessage_Network._1015_LEVEL, JeusMessage_Network._1015);
        }
    }

    protected String getDispatcherName() {
        return "<PassiveDispatcher>";
    }

    /**
     * Setting running to false makes run() exit after its current receive, which closing the
     * control channel ends (the adapter then closes its end of the pipe); the pipe file is
     * deleted so a later start does not meet a stale path.
     */
    public void destroy() {
        running = false;
        try {
            if (pserver != null) {
                pserver.close();
                File f = new File(pserver.getPath());
                f.delete();
            }
        } catch (Exception ignored) {
        }
        closeSocket(transSocketChannel.socket());
        if (pTransSocket != null) closeSocket(pTransSocket);
    }

    private void initSocket() throws IOException {
        transSocketChannel = SocketChannel.open();
        // Blocking mode makes the one-byte reply read below wait for the adapter.
        transSocketChannel.configureBlocking(true);

        try {
            transSocketChannel.connect(new InetSocketAddress("localhost", listenport));
        } catch (UnresolvedAddressException ex) {
            IOException e = new IOException("cannot resolve address 'localhost', maybe the localhost is not registered in hosts file");
            e.initCause(ex);
            throw e;
        }

        Socket transSocket = transSocketChannel.socket();

        if (pipeSupported) {
            // The pipe listener exists before the pid packet goes out and before accept below
            // waits on it.
            pserver = new PipeServerSocket(pipeName);
        }

        // send jeusmain pid to adapter server
        byte opcode = (byte) 'a';
        byte[] buf = SocketProxy.makePacket(opcode, pPid + "");
        ByteBuffer b = ByteBuffer.wrap(buf);
        transSocketChannel.write(b);

        if (pipeSupported) {
            // On the pipe path, the accepted pipe rather than the TCP socket carries the
            // descriptors.
            pTransSocket = pserver.accept();
            if (pTransSocket != null) {
                jtrans = new JeusTransceiver(pTransSocket, -1);
            }
        } else {
            jtrans = new JeusTransceiver(transSocket, -1);
        }

        byte[] replyArr = new byte[1];
        transSocketChannel.read(ByteBuffer.wrap(replyArr));
        byte reply = replyArr[0];

        // Any reply byte other than 'o' aborts construction with IOException.
        if (reply != (byte) 'o'/* ok */) {
            throw new IOException("<PassiveDispatcher> (passive-mode) init failed. invalid reponse : " + String.valueOf(reply));
        }

        if (logger.isLoggable(JeusMessage_Network._1016_LEVEL)) {
            logger.log(JeusMessage_Network._1016_LEVEL, JeusMessage_Network._1016, String.valueOf(listenport));
        }
    }

    public Object register(VirtualListener event) throws IOException {
        // super.register's result is taken as an Integer key and sent as "id:key", e.g. id web
        // with key 3 gives web:3, the form RegRequestHandler splits at its first colon.
        Integer port = (Integer) super.register(event);
        String id = event.getId();

        String body = id + ":" + port;
        byte[] buf = SocketProxy.makePacket((byte) 'b', body);
        transSocketChannel.write(ByteBuffer.wrap(buf));

        return port;
    }

    public void unregister(VirtualListener event) {
        String id = event.getId();

        try {
            // A failed write is ignored so super.unregister still removes the local entry.
            byte[] buf = SocketProxy.makePacket((byte) 'c', id);
            transSocketChannel.write(ByteBuffer.wrap(buf));
        } catch (IOException ignored) {
        }

        super.unregister(event);
    }

    public void run() {
        while (running) {
            try {
                // The returned local port is the key the listener was registered under; an Integer
                // key matches the table's Integer keys by value.
                int rid = jtrans.receive();
                // running is checked again because destroy may clear it during receive.
                if (running) {
                    Integer id = new Integer(rid);
                    VirtualListener r = (VirtualListener) receiverTable.get(id);
                    // getNewSocketChannel can return null; then there is nothing to dispatch.
                    SocketChannel ch = jtrans.getNewSocketChannel();
                    if (ch == null) {
                        continue;
                    }
                    Socket socket = ch.socket();

                    // With no listener for the key, the forwarded connection is logged and closed
                    // rather than left open.
                    if (r == null) {
                        if (logger.isLoggable(JeusMessage_Network._1019_LEVEL)) {
                            logger.log(JeusMessage_Network._1019_LEVEL, JeusMessage_Network._1019, id);
                        }
                        closeSocket(socket);

                    } else {
                        if (logger.isLoggable(JeusMessage_Network._1018_LEVEL)) {
                            logger.log(JeusMessage_Network._1018_LEVEL, JeusMessage_Network._1018, new Object[]{socket, r.getId()});
                        }
                        // Handling runs on the executor so this thread goes straight back to
                        // receive.
                        executor.execute(new Dispatcher(r, socket));
                    }
                } else
                    return;
            } catch (IOException ioe) {
                ioe.printStackTrace();
                // An I/O error while running goes to listener.failover and the loop continues;
                // after destroy it ends the thread.
                if (running) {
                    listener.failover(ioe, this);
                } else {
                    return;
                }
            }
        } /*while(running)*/
    }

    private void closeSocket(Socket socket) {
        try {
            // Each step is tried on its own so one failure does not skip the rest.
            socket.shutdownInput();
        } catch (IOException ignored) {
        }
        try {
            socket.shutdownOutput();
        } catch (IOException ignored) {
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

} /* end of PassiveDispatcher */
