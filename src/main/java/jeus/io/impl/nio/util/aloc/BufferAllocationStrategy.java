/*
 * Declares one call that, given a needed size, may return a replacement ByteBuffer.
 */
package jeus.io.impl.nio.util.aloc;

import java.nio.ByteBuffer;

public interface BufferAllocationStrategy {
    public ByteBuffer ensureBufferSize(int bufferSize);
}
