/*
 * SSL variant of the blocking channel reader. The inherited buffer is sized from the session's
 * application buffer size, and a separate sslInBuffer from the packet buffer size. read() hands
 * the work to SSLContentBufferWrapper.readSSL, which can reach the engine, lock, both buffers and
 * endpoint through the accessors here.
 */
package jeus.io.impl.blockingChannel.util.ssl;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLEngine;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blockingChannel.util.BlockingChannelInputStreamBuffer;
import jeus.io.impl.nio.util.AdvancedByteBuffer;
import jeus.io.protocol.message.ssl.SSLContentBufferWrapper;
import jeus.io.protocol.message.ssl.SSLInputStreamBuffer;

public class SSLBlockingChannelInputStreamBuffer extends BlockingChannelInputStreamBuffer implements SSLInputStreamBuffer {
    private AdvancedByteBuffer sslInBuffer;
    private SSLEngine engine;
    private final Object lock;

    public SSLBlockingChannelInputStreamBuffer(StreamHandlerImpl endpoint, SSLEngine engine) {
        // With no lock given, the engine itself is the lock.
        this(endpoint, engine, engine);
    }

    public SSLBlockingChannelInputStreamBuffer(StreamHandlerImpl endpoint, SSLEngine engine, Object lock) {
        super(endpoint, engine.getSession().getApplicationBufferSize());

        this.engine = engine;
        this.lock = lock;
        sslInBuffer = new AdvancedByteBuffer(engine.getSession().getPacketBufferSize());
    }

    public int read() throws IOException {
        return SSLContentBufferWrapper.readSSL(this);
    }

    /**
     * Returns the inherited buffer, not sslInBuffer.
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

    /**
     * Public override that exposes the raw channel read unchanged.
     */
    public int readBuffer(ByteBuffer inBuffer) throws IOException {
        return super.readBuffer(inBuffer);
    }
}
