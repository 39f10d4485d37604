/*
 * Passes open socket descriptors to another process, and rebuilds received descriptors as Java
 * channels or sockets, over one control connection whose descriptor is held in fdVal. sendChannel
 * and sendSocket find the descriptor to pass and hand it to the native sendFdTo0. Receiving takes
 * two steps in a fixed order. First, receive runs the native recvFdFrom0, which fills the port,
 * pipe and descriptor fields. Then getNewSocketChannel or getNewSocket reads those fields and
 * plants the descriptor into JDK objects, using reflection handles that the static block looks up
 * once for the class.
 */
package jeus.util.net;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketImpl;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

import sun.nio.ch.JeusChannelTransceiverBase;
import sun.nio.ch.JeusTransSocketChannel;

/*
 * set file descriptor to targetPid
 */
public class JeusTransceiver extends JeusChannelTransceiverBase implements TransSocketConstants {
    /* target jeusmain process id */
    private int targetPid;
    /* file descriptor value for connected socket for container to send fd */
    private int fdVal;

    /**
     * Host used for both addresses built in getNewSocketChannel; nothing in this class changes it.
     */
    private String hostname = "localhost";

    /**
     * Handle on FileDescriptor's private int "fd"; writing it turns a received descriptor number
     * into a usable FileDescriptor.
     */
    private static final Field fdValField;
    /**
     * Handle on the private localAddress field of the channel class the base class reports, so a
     * rebuilt channel can carry its local address.
     */
    private static final Field localAddrField;
    /**
     * Socket.impl and then SocketImpl.fd form the chain getNewSocket follows to reach the
     * descriptor it overwrites.
     */
    private static final Field implField;

    private static final Field fdField;
    private static final Class implClass = SocketImpl.class;
    /**
     * Socket state flags; getNewSocket sets all three for non-pipe sockets so Socket methods treat
     * the rebuilt socket as already connected.
     */
    private static final Field connectedField;
    private static final Field boundField;
    private static final Field createdField;
    private static final Field lportField;
    private static final Field rportField;

    private Socket targetSocket;

    // filled in by the native receive
    private int localPort;
    /**
     * Like localPort, these stay 0 until a receive succeeds, since no Java code here assigns them.
     */
    private int remotePort;
    private int isPipe;
    private int newFd;

    static {
        // A missing field is rethrown as RuntimeException, which fails class initialization, so no
        // instance can be made on a runtime whose classes lack these private names.
        try {
            fdValField = FileDescriptor.class.getDeclaredField("fd");
            fdValField.setAccessible(true);

            Class targetClass = JeusChannelTransceiverBase.getChannelClass();
            localAddrField = targetClass.getDeclaredField("localAddress");
            localAddrField.setAccessible(true);

            targetClass = Socket.class;
            implField = targetClass.getDeclaredField("impl");
            implField.setAccessible(true);

            fdField = implClass.getDeclaredField("fd");
            fdField.setAccessible(true);

            connectedField = targetClass.getDeclaredField("connected");
            boundField = targetClass.getDeclaredField("bound");
            createdField = targetClass.getDeclaredField("created");
            connectedField.setAccessible(true);
            boundField.setAccessible(true);
            createdField.setAccessible(true);

            lportField = implClass.getDeclaredField("localport");
            rportField = implClass.getDeclaredField("port");
            lportField.setAccessible(true);
            rportField.setAccessible(true);

        } catch (NoSuchFieldException ex) {
            throw new RuntimeException(ex);
        }
        // touch JeusNetUtil so that its static initialization runs first
        boolean pipeSupport = JeusNetUtil.pipeSupported;
        // Native setup runs once per class load, after the reflection handles exist.
        initJeusTransceiver();
    }

    /**
     * new JeusTransceiver instance for socket
     * @param socket target socket
     */
    public JeusTransceiver(Socket socket, int peer) throws SocketException {
        // peer is the process that receives sent descriptors; PassiveDispatcher passes -1.
        targetPid = peer;
        // fdVal is the control connection's own descriptor: a pipe socket reports it directly, a
        // channel-backed socket through its channel, and any other socket through JeusTransSocket.
        if (socket instanceof PipeSocket) {
            fdVal = ((PipeSocket) socket).getfd();
        } else if (socket.getChannel() != null) {
            fdVal = getChannelFd(socket.getChannel());
        } else {
            fdVal = JeusTransSocket.getfd(socket);
        }
    }

    /**
     * new JeusTransceiver instance for socketChannel
     * @param sc target socketChannel
     */
    public JeusTransceiver(SocketChannel sc, int peer) {
        targetPid = peer;
        fdVal = getChannelFd(sc);
    }

    //sending send-requested container to jeusmain
    public void sendChannel(SocketChannel channel, int newLocalPort) throws IOException {
        // The channel is recorded in the base class before its descriptor is read; this path
        // passes socketType 1 and fromChannel 1.
        setChannel(channel);
        int tobeSent = getChannelFd(channel);
        int ret = sendFdTo0(fdVal, targetPid, tobeSent, newLocalPort, 0, 1, 1);
        // Native result codes: -2 becomes "send error", -1 "dup error", any other negative
        // "unknown error"; zero or more is success.
        if (ret < 0) {
            switch (ret) {
                case -2:
                    throw new IOException("send error");
                case -1:
                    throw new IOException("dup error");
                default:
                    throw new IOException("unknown error");
            }
        }
    }

    //sending send-requested container to jeusmain
    public void sendSocket(Socket sock, int newLocalPort) throws IOException {
        // Only a channel-backed socket is also recorded with setChannel, and fromChannel tells the
        // native side which lookup found the descriptor.
        targetSocket = sock;
        int fd;
        int fromChannel;
        if (sock.getChannel() != null) {
            fd = super.getChannelFd(sock.getChannel());
            setChannel(sock.getChannel());
            fromChannel = 1;
        } else {
            fd = JeusTransSocket.getfd(sock);
            fromChannel = 0;
        }
        // Same call as in sendChannel except socketType 0 and the fromChannel flag chosen above.
        int ret = sendFdTo0(fdVal, targetPid, fd, newLocalPort, 0, 0, fromChannel);
        if (ret < 0) {
            switch (ret) {
                case -2:
                    throw new IOException("send error");
                case -1:
                    throw new IOException("dup error");
                default:
                    throw new IOException("unknown error");
            }
        }
    }

    /**
     * Runs the native receive on the control connection and, on success, returns the received
     * local port, which PassiveDispatcher uses as its receiver-table key.
     */
    public int receive() throws IOException {
        int ret = recvFdFrom0(fdVal);
        // Negative codes become IOExceptions, e.g. -1 gives "socket closed" and -10 "resource
        // temporarily unavailable"; an unlisted code gives "unknown recv socket error".
        if (ret < 0) {
            switch (ret) {
                case -10:
                    throw new IOException("resource temporarily unavailable");
                case -4:
                    throw new IOException("recv socket error2");
                case -3:
                    throw new IOException("invalid msg type");
                case -2:
                    throw new IOException("recv socket error");
                case -1:
                    throw new IOException("socket closed");
                default:
                    throw new IOException("unknown recv socket error");
            }
        }
        return localPort;
    }

    /**
     * Must follow a successful receive, since it reads remotePort, localPort and newFd; e.g.
     * remotePort 8080 and localPort 9000 give remote localhost:8080 and local localhost:9000.
     */
    public SocketChannel getNewSocketChannel() throws IOException {
        remoteAddr = new InetSocketAddress(hostname, remotePort);
        localAddr = new InetSocketAddress(hostname, localPort);

        JeusTransSocketChannel newChannel;
        try {
            //FileDescriptor from the received fd value
            FileDescriptor fd;
            // The received descriptor is written into a new FileDescriptor, so the channel wraps
            // it without opening anything.
            fd = new FileDescriptor();
            fdValField.setInt(fd, newFd);

            //SocketChannel generate
            Selector selector = Selector.open();
            newChannel = new JeusTransSocketChannel(selector.provider(), fd, remoteAddr);
            try {
                selector.close();
            } catch (Exception ignored) {
            }

            //set LocalAddress
            localAddrField.set(newChannel, localAddr);
        } catch (Exception ex) {
            // Any failure is printed and reported as null rather than thrown, so callers must
            // check for null.
            ex.printStackTrace();
            newChannel = null;
        }
        return newChannel;
    }

    /**
     * Must also follow a successful receive; JeusTransSocket is built with localPort, and its
     * SocketImpl's descriptor is then overwritten with newFd, failures again giving null.
     */
    public Socket getNewSocket() throws IOException {
        Socket newSocket;
        try {
            newSocket = new JeusTransSocket(localPort);
            Object implobj = implField.get(newSocket);
            Object fdObj = fdField.get(implobj);

            //set fd value
            fdValField.setInt(fdObj, newFd);

            //set port
            if (isPipe != 1) {
                // Pipe descriptors (isPipe 1) skip ports and state flags; any other value,
                // including 0, gets both ports set and connected, bound and created set to true.
                lportField.setInt(implobj, localPort);
                rportField.setInt(implobj, remotePort);
            }

            //set socket attribute
            if (isPipe != 1) {
                connectedField.setBoolean(newSocket, true);
                boundField.setBoolean(newSocket, true);
                createdField.setBoolean(newSocket, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            newSocket = null;
        }
        return newSocket;
    }

    /* -------------------------- native functions --------------------------*/
    /* send file desc.                                          */
    private native int sendFdTo0(int fd, int targetPid, int fdToSend, int newLocalPort, int option, int socketType, int fromChannel) throws IOException;

    /* receive file desc. */
    private native int recvFdFrom0(int fd) throws IOException;

    /* jeus transceiver initialization */
    private static native void initJeusTransceiver0();

    private static void initJeusTransceiver() {
        initJeusTransceiver0();
    }
}
