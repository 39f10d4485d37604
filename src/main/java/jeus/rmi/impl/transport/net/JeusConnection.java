/*
 * Wraps a shared SocketStream as one RMI connection that writes into an in-memory buffer and sends
 * the whole buffer in one write. Callers fill the buffer through getObjectOutput or getDataOutput,
 * then call write, writeReply or write with a listener, and each of these clears the buffer. For
 * reading, setByteArrayInputStream must be called before getObjectInput or getDataInput. A static
 * table records which connections share a socket stream, and close destroys the stream only when
 * that table has no entry for it.
 */
package jeus.rmi.impl.transport.net;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.Vector;

import jeus.io.impl.blocking.util.ByteArrayInputStream;
import jeus.io.impl.blocking.util.ByteArrayOutputStream;
import jeus.io.impl.nio.util.ByteBufferCreator;
import jeus.io.impl.nio.util.ByteBufferOutputStream;
import jeus.net.ReplyListener;
import jeus.net.SocketStream;
import jeus.net.helper.MsgSync;
import sun.rmi.runtime.Log;
import jeus.rmi.impl.server.MarshalInputStream;
import jeus.rmi.impl.server.MarshalOutputStream;
import jeus.rmi.impl.transport.Channel;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.impl.transport.net.help.RMIPropertiesConstant;
import jeus.rmi.impl.transport.proxy.RMISocketInfo;
import jeus.rmi.impl.transport.support.ConnectionSupport;
import jeus.util.JeusException;
import jeus.util.properties.JeusRMIProperties;

public class JeusConnection extends ConnectionSupport {
    private SocketStream socketStream;
    /**
     * Ping-skip window in milliseconds; isDead sets it to twice the last measured ping time.
     */
    private long roundtrip = 5; // initial 5 milli-second;

    OutputStream baos = new ByteArrayOutputStream();

    ByteArrayInputStream bais;

    private DataOutput dout;

    private DataInput din;

    protected ObjectOutputStream oos = null;

    protected ObjectInputStream ois = null;

    public static final int NORMAL = 1;
    public static final int REQUEST = 2;
    public static final int REPLY = 3;
    public static final int REPLY_REQUEST = 4;

    /**
     * Several JeusConnection objects can share one SocketStream; this table lets close tell
     * whether any are still registered.
     */
    private static Hashtable activeConnections = new Hashtable(); // <SocketStream, Vector of JeusConnections>

    public JeusConnection(SocketStream socektStream) {
        this.socketStream = socektStream;

        // Channel mode writes into a pooled ByteBuffer of BUFFER_SIZE, and every later cast of
        // baos depends on this same flag.
        if (RMIPropertiesConstant.useChannel) {
            baos = new ByteBufferOutputStream(JeusRMIProperties.BUFFER_SIZE);
        } else {
            baos = new ByteArrayOutputStream();
        }

        // Every new connection registers itself, so its stream counts as in use from the start.
        addConnectionToActiveList(socektStream, this);
    }

    public SocketStream getSocketStream() {
        return socketStream;
    }

    public boolean isReusable() {
        Socket socket = socketStream.getSocket();
        // Only sockets that implement RMISocketInfo decide reuse for themselves; all other sockets
        // count as reusable.
        if (socket != null && socket instanceof RMISocketInfo) {
            return ((RMISocketInfo)socket).isReusable();
        }
        return true;
    }

    public void close() throws IOException {
        Transport.transportLog.log(Log.BRIEF, "close connection");
        Vector connectionsWithSameSocketStream = (Vector)activeConnections.get(getSocketStream());
        // if there are no active connections with this socket stream - destroy it
        if (connectionsWithSameSocketStream == null || connectionsWithSameSocketStream.size() == 0) {
            socketStream.destroy();
        }
        closeInternal();
    }

    public void closeInternal() throws IOException {
        if (baos != null) {
            if (RMIPropertiesConstant.useChannel) {
                // In channel mode the pooled buffer is handed back to ByteBufferCreator before the
                // stream is closed.
                ByteBuffer buffer = ((ByteBufferOutputStream)baos).getByteBuffer();
                if (buffer != null) {
                    ByteBufferCreator.freeByteBuffer(buffer);
                }
            }
            baos.close();
        }

        if (bais != null) {
            bais.close();
        }
        if (oos != null) {
            oos.close();
        }
        if (ois != null) {
            ois.close();
        }
    }

    public ObjectOutput getObjectOutput() throws IOException {
        if (oos == null) {
            oos = new MarshalOutputStream(baos);
        } else {
            // reset() makes ObjectOutputStream forget objects written earlier, so each call
            // serializes its objects in full.
            oos.reset();
        }
        return oos;
    }

    public void setByteArrayInputStream(byte[] messageArray) {
        if (bais == null) {
            bais = new ByteArrayInputStream();
        }

        bais.setByteArray(messageArray);
    }

    public ObjectInput getObjectInput(ClassLoader _cl) throws IOException {
        // Reading requires setByteArrayInputStream first; bais is reused, and each message
        // replaces its byte array.
        if (bais == null)
            throw new JeusException(
                    " set ByteArrayInputStream before get ObjectInput");

        if (ois == null) {
            ois = new MarshalInputStream(bais, _cl);
        } else {
            ((MarshalInputStream)ois).setFirstClassLoader(_cl);
        }

        return ois;
    }

    public DataOutput getDataOutput() throws IOException {
        if (dout == null)
            dout = new DataOutputStream(baos);
        return dout;
    }

    public DataInput getDataInput() throws IOException {
        if (bais == null)
            throw new JeusException(
                    " set ByteArrayInputStream before get ObjectInput");

        // A new DataInputStream is made on every call over the current bais, while getDataOutput
        // keeps the DataOutputStream it made first.
        din = new DataInputStream(bais);
        return din;
    }

    private static final byte[] PING_MSG = new byte[] {0x02, 0x52 };

    /*
     * Pings the server over the socket stream to determine whether
     * the connection is still alive. The ping is skipped if the
     * connection was used within the last measured round trip time.
     */
    public boolean isDead() {
        long start = System.currentTimeMillis();

        // Example: with roundtrip 5 and a last use at t=100, a check at t=103 returns alive
        // without pinging; at t=105 or later it pings.
        if (roundtrip > 0 && start < (lastuse + roundtrip)) {
            return false;
        }

        MsgSync sync = new MsgSync(JeusRMIProperties.WAIT_TIME_OUT);
        byte[] returnValue = new byte[1];
        try {
            socketStream.write(PING_MSG, sync);
            // The reply is cast to byte[] and only its first byte is examined.
            returnValue = (byte[])sync.waitReply();

        } catch (IOException e) {
            Transport.transportLog.log(Log.VERBOSE, "exception: ", e);
            Transport.transportLog.log(Log.BRIEF, "server ping failed");
            return true;
        }

        if (returnValue[0] == 0x53) {
            // Example: a ping sent at t=1000 and answered at t=1004 sets roundtrip to 8, widening
            // the skip window.
            roundtrip = (System.currentTimeMillis() - start) * 2;
            return false;
        } else {
            // Any first byte other than 0x53 counts as dead, just like an I/O failure.
            return true;
        }
    }

    public void write() throws IOException {
        try {
            if (RMIPropertiesConstant.useChannel) {
                socketStream.write(((ByteBufferOutputStream)baos)
                        .getByteBuffer());
            } else {
                socketStream.write(((ByteArrayOutputStream)baos).toByteArray());
            }
        } catch (IOException e) {
            throw e;
        } finally {
            // The buffer is cleared in finally, so a failed send still leaves the connection ready
            // for the next message.
            resetOutputStream();
        }
    }

    public void writeReply() throws IOException {
        try {
            if (RMIPropertiesConstant.useChannel) {
                socketStream.writeReply(((ByteBufferOutputStream)baos)
                        .getByteBuffer());
            } else {
                socketStream.writeReply(((ByteArrayOutputStream)baos)
                        .toByteArray());
            }

        } catch (IOException e) {
            throw e;
        } finally {
            // Same as write, but the bytes go through the stream's reply path.
            resetOutputStream();
        }
    }

    public void write(ReplyListener listener) throws IOException {
        try {
            if (RMIPropertiesConstant.useChannel) {
                socketStream.write(((ByteBufferOutputStream)baos)
                        .getByteBuffer(), listener);
            } else {
                socketStream.write(((ByteArrayOutputStream)baos).toByteArray(),
                        listener);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            // The listener is handed to the socket stream along with the bytes.
            resetOutputStream();
        }
    }

    protected void resetOutputStream() {
        if (baos != null) {
            if (RMIPropertiesConstant.useChannel) {
                ((ByteBufferOutputStream)baos).close();
            } else {
                ((ByteArrayOutputStream)baos).reset();
            }
        }
    }

    /**
     * Works only in channel mode, because it casts baos to ByteBufferOutputStream. It allocates a
     * buffer if none is present, then skips the header bytes for the message type: 8 for NORMAL,
     * 20 for REQUEST or REPLY, and 24 for REPLY_REQUEST. Any other type leaves the position
     * unchanged.
     */
    public void intializeBuffer(int bufferType) {
        ByteBuffer buffer = ((ByteBufferOutputStream)baos).getByteBuffer();
        if (buffer == null) {
            buffer = ((ByteBufferOutputStream)baos)
                    .setByteBuffer(JeusRMIProperties.BUFFER_SIZE);
        }

        switch (bufferType) {
            case NORMAL :
                buffer.position(8);
                break;
            case REQUEST :
                buffer.position(20);
                break;
            case REPLY :
                buffer.position(20);
                break;
            case REPLY_REQUEST :
                buffer.position(24);
                break;
            default :
                break;
        }
    }

    public InputStream getInputStream() throws IOException {
        return null;
    }

    public void releaseInputStream() throws IOException {
    }

    public OutputStream getOutputStream() throws IOException {
        return baos;
    }

    public void releaseOutputStream() throws IOException {
    }

    public Channel getChannel() {
        return null;
    }

    /**
     * Both static methods lock on the class, so registering and removing connections never run at
     * the same time.
     */
    public static synchronized void addConnectionToActiveList(SocketStream socektStream, JeusConnection conn) {
        Vector connections = (Vector)activeConnections.get(socektStream);
        if (connections == null) {
            connections = new Vector();
            activeConnections.put(socektStream, connections);
        }
        connections.add(conn);
    }

    public static synchronized void removeConnectionToActiveList(SocketStream socektStream, JeusConnection conn) {
        Vector connections = (Vector)activeConnections.get(socektStream);
        if (connections != null) {
            connections.remove(conn);
            // Empty lists are removed, so close sees null for a stream with no registered
            // connections.
            if (connections.isEmpty()) {
                activeConnections.remove(socektStream);                
            }
        }
    }
}
