/*
 * Supplies the ORB's transport with server and client sockets, choosing TLS or plain TCP from the
 * socket type string the ORB passes in. Both SSL types build one process-wide TLS context through
 * initSSL, whose factories sit in static fields reused by every instance, so the first successful
 * call fixes them for the life of the class. Plain sockets are NIO-channel backed when the ORB
 * given to setORB reports the "SocketChannel" type, and ordinary java.net sockets otherwise,
 * including when no ORB has been set. Sockets created or accepted here have Nagle's algorithm
 * turned off.
 */
package jeus.ejb.interop.csi;

import com.sun.corba.ee.spi.transport.Acceptor;
import com.sun.corba.ee.spi.orb.ORB;
import com.sun.corba.ee.spi.transport.ORBSocketFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import jeus.security.util.EncryptionUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB11;
import jeus.util.properties.JeusManagerProperties;

/**
 * Specifies the tcp socket factory operations.
 */
public class CSISocketFactoryFor5 implements ORBSocketFactory, Serializable {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.interop.csi");

    /**
     * Built once by initSSL and shared by all instances; null until the first SSL socket is
     * requested.
     */
    private static SSLServerSocketFactory ssf;
    private static SSLSocketFactory sf;
    /**
     * Set only after both factories exist, so a failed initialisation is tried again on the next
     * SSL request.
     */
    private static boolean sslInitialized = false;

    /**
     * Resolves key store and trust store paths and passwords, preferring the interop settings and
     * falling back to the general SSL settings, whose stored passwords are decrypted first while
     * interop passwords are used as given. It loads both as JKS stores, builds a TLS context from
     * them and keeps its factories. Being synchronized, concurrent first callers wait and then see
     * the flag set. Any failure is logged and rethrown as a RuntimeException carrying only the
     * message.
     */
    private static synchronized void initSSL() {
        if (sslInitialized) return;

        try {
            String keyfile = JeusManagerProperties.INTEROP_SSL_KEYSTORE;
            if (keyfile == null) keyfile = JeusManagerProperties.SSL_KEYSTORE;
            String keypass = JeusManagerProperties.INTEROP_SSL_KEYPASS;
            if (keypass == null) keypass = EncryptionUtil.decryptPassword(JeusManagerProperties.SSL_KEYPASS);
            String trustfile = JeusManagerProperties.INTEROP_SSL_TRUSTSTORE;
            if (trustfile == null) trustfile = JeusManagerProperties.SSL_TRUSTSTORE;
            String trustpass = JeusManagerProperties.INTEROP_SSL_TRUSTPASS;
            if (trustpass == null) trustpass = EncryptionUtil.decryptPassword(JeusManagerProperties.SSL_TRUSTPASS);

            KeyStore ks = KeyStore.getInstance("JKS");
            char[] passphrase = keypass.toCharArray();
            FileInputStream fin = new FileInputStream(keyfile);
            ks.load(fin, passphrase);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The key store password is also the password used to recover each private key entry.
            kmf.init(ks, passphrase);
            fin.close();

            KeyStore ts = KeyStore.getInstance("JKS");
            passphrase = trustpass.toCharArray();
            fin = new FileInputStream(trustfile);
            ts.load(fin, passphrase);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ts);
            fin.close();

            SSLContext ctx = SSLContext.getInstance("TLS");
            // A null random source lets the context pick its default one.
            ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

            ssf = ctx.getServerSocketFactory();
            sf = ctx.getSocketFactory();

            if (logger.isLoggable(JeusMessage_EJB11._7093_LEVEL)) {
                logger.log(JeusMessage_EJB11._7093_LEVEL, JeusMessage_EJB11._7093);
            }
            sslInitialized = true;
        } catch (Throwable ex) {
            if (logger.isLoggable(JeusMessage_EJB11._7094_LEVEL)) {
                logger.log(JeusMessage_EJB11._7094_LEVEL, JeusMessage_EJB11._7094, ex);
            }
            // Only the message travels with this exception; the stack trace of the cause is in the
            // log entry above.
            throw new RuntimeException(ex.getMessage());
        }
    }

    private ORB orb;

    /**
     * Set ORB.
     *
     * @param orb the ORB whose settings decide the plain socket type
     */
    public void setORB(ORB orb) {
        this.orb = orb;
    }

    /**
     * Creates an unbound server socket of the requested kind, then binds it to the given address.
     */
    public ServerSocket createServerSocket(String type, InetSocketAddress inetSocketAddress) throws IOException {
        // SSL_MUTUALAUTH and SSL get an SSL socket, any other type a plain one
        ServerSocket serverSocket = null;
        if (type.equals("SSL_MUTUALAUTH")) {
            initSSL();
            SSLServerSocket ss = (SSLServerSocket) ssf.createServerSocket();
            // Mutual authentication: the handshake fails unless the client presents a certificate.
            ss.setNeedClientAuth(true);
            serverSocket = ss;
        } else if (type.equals("SSL")) {
            initSSL();
            SSLServerSocket ss = (SSLServerSocket) ssf.createServerSocket();
            // Plain SSL asks for a client certificate but still accepts clients that send none.
            ss.setWantClientAuth(true);
            serverSocket = ss;
        } else {
            // Channel-backed sockets need both a set ORB and an acceptor socket type of
            // "SocketChannel".
            if (orb != null && orb.getORBData().acceptorSocketType().equals("SocketChannel")) {
                ServerSocketChannel serverSocketChannel = ServerSocketChannel.open();
                serverSocket = serverSocketChannel.socket();
            } else {
                serverSocket = new ServerSocket();
            }
        }

        try {
            // A bind failure is rethrown with the address in the message and the original
            // exception as its cause.
            serverSocket.bind(inetSocketAddress);
        } catch (IOException ex) {
            IOException e = new IOException("Exception in binding socket - " + inetSocketAddress);
            e.initCause(ex);
            throw e;
        }

        return serverSocket;
    }

    /**
     * Opens a connected client socket; unlike createServerSocket, both SSL types are handled alike
     * here, since whether a client certificate is needed is decided on the server side.
     */
    public Socket createSocket(String type, InetSocketAddress inetSocketAddress) throws IOException {
        // SSL_MUTUALAUTH and SSL get an SSL socket, any other type a plain one
        Socket socket = null;
        if (type.equals("SSL_MUTUALAUTH") || type.equals("SSL")) {
            initSSL();
            socket = sf.createSocket(inetSocketAddress.getHostName(), inetSocketAddress.getPort());
        } else {
            if (orb != null && orb.getORBData().connectionSocketType().equals("SocketChannel")) {
                // SocketChannel.open with an address connects at once and leaves the channel in
                // blocking mode.
                SocketChannel socketChannel = SocketChannel.open(inetSocketAddress);
                socket = socketChannel.socket();
            } else {
                socket = new Socket(inetSocketAddress.getHostName(), inetSocketAddress.getPort());
            }
        }
        socket.setTcpNoDelay(true);
        return socket;
    }

    /**
     * Gives sockets accepted on the server side the same no-delay setting that createSocket gives
     * client sockets.
     */
    public void setAcceptedSocketOptions(Acceptor acceptor, ServerSocket serverSocket, Socket socket)
            throws SocketException {
        socket.setTcpNoDelay(true);
    }
}
