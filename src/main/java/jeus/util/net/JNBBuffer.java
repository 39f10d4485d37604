package jeus.util.net;

import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import jeus.io.impl.nio.util.ByteBufferCreator;
import jeus.util.ByteUtil;
import jeus.util.cnet.SockPassConstants;

/**
 * The class <tt>JNBBuffer</tt> is used by
 * <tt>nio.SocketDispatcher</tt> to read streams from socket
 * channels without blocking.
 * <p/>
 * The is a wrapped class for reading from socket channel.
 * The streams read by socket channel need to be parsed by the receiver.
 * <p/>
 * It also provides transceiver which makes it possible to pass file descriptors
 * between processes.
 * <p/>
 * The lifetime of this object ends as soon as calls to the <tt>destroy()</tt>.
 */

public final class JNBBuffer {
    private SocketChannel sc;
    /**
     * Fixed 12-byte frame header: magic bytes first, opcode at byte 7, and the
     * big-endian-or-otherwise int body length read by ByteUtil from bytes 8 to 11.
     */
    private ByteBuffer header = ByteBufferCreator.allocateByteBuffer(true, 12, true);
    private ByteBuffer body = null;
    private byte[] hdrbuf = new byte[12];
    private byte[] bodybuf;
    private int opcode;
    private JeusTransceiver strans;
    private boolean destroyed;
    private Vector id;
    private static final int READ_HEADER = 0;
    private static final int READ_BODY = 1;
    private int status = READ_HEADER;
    private PipeSocket psock;

    /**
     * Every constructed buffer is added here and removed only in destroy(), so a buffer that is
     * never destroyed stays reachable through this set.
     */
    static Set bufferList = Collections.synchronizedSet(new HashSet());
    private final Object sendingSync = new Object();
    private final AbstractActiveDispatcher dispatcher;
    /**
     * Constructs a <tt>JNBBuffer</tt> and wraps the givne socket
     * channel <tt>ch</tt>.
     *
     * @param ch the socket channel to wrap
     */

    JNBBuffer(SocketChannel ch, AbstractActiveDispatcher _dispatcher) {
        sc = ch;
        destroyed = false;
        id = new Vector();
        dispatcher = _dispatcher;
        reset();
        bufferList.add(this);
    }

    /**
     * Only the first call creates a transceiver. The current body must hold a decimal pid such as
     * "1234", or an IOException is thrown. The OK reply always goes back over sc, even when a pipe
     * is used.
     */
    synchronized void setTransceiver(boolean pipeSupported) throws IOException {
        if (strans == null) {
            String pids = getBodyString();
            int pid;
            try {
                pid = Integer.parseInt(pids);
            } catch(Exception e) {
                throw new IOException("invalid pid : "+pids);
            }

            // enable Pipe

            if (pipeSupported) {
                // The pipe name is the body text with a prefix, e.g. body "1234" gives
                // "JPIPE_1234".
                psock = new PipeSocket("JPIPE_"+pids, true, true);
                strans = new JeusTransceiver(psock, pid);

            } else {
                strans = new JeusTransceiver(sc, pid);
            }
            // respond

            ByteBuffer b = ByteBuffer.wrap(SockPassConstants.OP_SOCKTRANS_REG_OK_BYTES);
            sc.write(b);

        }
    }

    void sendSocketChannel(SocketChannel channel, int dstport) throws IOException {
        // Serializes sends so concurrent callers cannot interleave channel transfers on the one
        // transceiver.
        synchronized(sendingSync) {
            if (strans == null) throw new IOException("strans is null");
            strans.sendChannel(channel, dstport);
        }
    }

    void addId(String identifier) {
        // Duplicate identifiers are ignored, so each id appears at most once.
        if (id.indexOf(identifier) == -1) id.add(identifier);
    }

    /**
     * Returns the vector of string which represents the identifiers
     * registedered so far.
     *
     * @return identifiers
     */
    public Vector getId() {
        return id;
    }

    /**
     * Remove the <tt>JNBBuffer</tt> from the registered identifier map specified by the <tt>id</tt>.
     *
     * @param identifier the object to remove
     */
    public void removeId(String identifier) {
        id.removeElement(identifier);
    }



    private void checkMagic(byte[] buf) throws IOException {

        for (int i = 0; i < SockPassConstants.MAGIC.length; i++) {
            if (SockPassConstants.MAGIC[i] != buf[i]) {
                throw new IOException("<SocketDispatcher> magic mismatch : " + new String(buf, 0, 7));
            }
        }
    }

    private int getBodyLength(byte[] buf) {
        return ByteUtil.convertToInt(buf, 8);
    }

    /**
     * Returns true when there is a complete stream to parse.
     *
     * @return true when readData is done.
     */
    boolean readData() throws IOException {
        int n;
        // 30000 ms timeout while a frame is in progress. It is cleared to 0 only after a full body
        // has been read.
        sc.socket().setSoTimeout(30000);
        switch (status) {
            case READ_HEADER:
                n = sc.read(header);
                if (n < 0) throw new EOFException("<JNBBuffer> EOF received while reading header.");
                // Partial header: the buffer keeps its position, so the next call continues
                // filling the same 12 bytes.
                if (header.hasRemaining()) return false;

                header.flip();
                header.get(hdrbuf);
                // After flip the limit is 12, and rewind keeps it, so the next header read again
                // fills exactly 12 bytes.
                header.rewind();

                checkMagic(hdrbuf);

                opcode = hdrbuf[7];

                int bodylen = getBodyLength(hdrbuf);
                // Negative lengths are rejected. Zero is allowed: the empty body buffer has
                // nothing remaining and completes in the same call.
                if (bodylen < 0) {
                    throw new IOException("<SocketDispatcher> invalid body length : " + bodylen);
                }
                body = ByteBufferCreator.allocateByteBuffer(true, bodylen, true);
                bodybuf = new byte[bodylen];

                status = READ_BODY;

                break;

            case READ_BODY:
                break;

            default:
                throw new RuntimeException();
        }

        // Reached from both states, so a header and its body can complete in a single call when
        // both are available.
        n = sc.read(body);
        if (n < 0) throw new EOFException("<JNBBuffer> EOF received while reading header.");
        if (body.hasRemaining()) return false;

        body.flip();
        body.get(bodybuf);
        // The direct buffer is released once copied. bodybuf keeps the contents until reset().
        ByteBufferCreator.freeByteBuffer(body);
        body = null;
        status = READ_HEADER;
        sc.socket().setSoTimeout(0);

        return true;
    }

    /**
     * Sets the buffer to read next stream.
     */
    void reset() {
        // Does not touch status, so it is only meaningful between complete frames.
        opcode = 0;
        if (header != null) header.rewind();
        body = null;
        bodybuf = null;
    }

    /**
     * Returns the opcode read from the header.
     *
     * @return the opcode
     */
    int getOpcode() {
        return opcode;
    }

    /**
     * Returns the string which represents the body contents.
     *
     * @return the body string
     */
    String getBodyString() {
        // Null until a body has been read since the last reset. Decoding uses the platform default
        // charset.
        if (bodybuf == null) return null;
        return new String(bodybuf);
    }

    /**
     * Destroys this object and closes the socket channel.
     * The object wapped by this class no longer has any
     * meaning after destroying.
     */
    void destroy() {
        // Idempotent: later calls do nothing. Input and output are shut down before close, and
        // each step ignores its own failure so the later steps still run.
        if (destroyed == false) {
            
            bufferList.remove(this);
            
            destroyed = true;
            
            ByteBufferCreator.freeByteBuffer(header);
            header = null;
            
            if (sc != null) {
                Socket socket = sc.socket();
                
                try {
                    socket.shutdownInput();
                }catch(IOException ex) {
                }
                
                try {
                    socket.shutdownOutput();
                }catch(IOException ex) {/*Ignore*/}

				try {
					socket.close();
				}catch(IOException ex) {/*Ignore*/}
            }
            if (psock != null) try { psock.close(); } catch(IOException ex) {}
            // Drops this buffer from every dispatcher listener entry it was registered under.
            if (id.size() > 0) {
                dispatcher.removeListenerById(id.toArray(), this);
                id.clear();
            }
        }

    }

	public void setSocketChannel(SocketChannel socketChannel) {
		sc = socketChannel;
	}

	public SocketChannel getSocketChannel() {
		return sc;
	}

}
