/*
 * Keeps the state an SSL read needs next to the plain input buffer: the SSLEngine, a lock object,
 * and a second buffer for received network data. That second buffer is sized to the session's
 * packet buffer size, while the inherited buffer is sized to the application buffer size. read()
 * passes the whole object to SSLContentBufferWrapper.readSSL, which reaches this state through the
 * getters.
 */
package jeus.io.impl.nio.util.ssl;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLEngine;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.nio.util.AdvancedByteBuffer;
import jeus.io.impl.nio.util.ChannelInputStreamBuffer;
import jeus.io.protocol.message.ssl.SSLContentBufferWrapper;
import jeus.io.protocol.message.ssl.SSLInputStreamBuffer;

public class SSLChannelInputStreamBuffer extends ChannelInputStreamBuffer implements SSLInputStreamBuffer {
    private AdvancedByteBuffer sslInBuffer;
    private SSLEngine engine;
    private final Object lock;

    public SSLChannelInputStreamBuffer(StreamHandlerImpl endpoint, SSLEngine engine) {
        // With no explicit lock, the engine itself serves as the lock object.
        this(endpoint, engine, engine);
    }

    public SSLChannelInputStreamBuffer(StreamHandlerImpl endpoint, SSLEngine engine, Object lock) {
        super(endpoint, engine.getSession().getApplicationBufferSize());
        this.engine = engine;
        this.lock = lock;
        this.sslInBuffer = new AdvancedByteBuffer(engine.getSession().getPacketBufferSize());
    }

    @Override
    public int read() throws IOException{
        return SSLContentBufferWrapper.readSSL(this);
    }

    /**
     * Returns the inherited buffer, the one sized to the application buffer size, not the
     * packet-sized buffer from getSSLInBuffer.
     */
    public AdvancedByteBuffer getInBuffer() {
        return advancedByteBuffer;
    }

    public SSLEngine getEngine() {
        return engine;
    }

    public Object getLock() {
        return lock;
    }

    public StreamHandlerImpl getEndpoint() {
        return endpoint;
    }

    public AdvancedByteBuffer getSSLInBuffer() {
        return sslInBuffer;
    }

    @Override
    public int readBuffer(ByteBuffer inBuffer) throws IOException {
        return super.readBuffer(inBuffer);
    }
}
