package jeus.io.impl.nio.util.aloc;

import java.nio.ByteBuffer;

import jeus.io.impl.nio.util.AdvancedByteBuffer;
import jeus.io.impl.nio.util.ByteBufferCreator;

/**
 * There are two implementations about {@link BufferAllocationStrategy}.<br/>
 * {@link FreeBufferAsapStrategy} replaces a buffer larger than {@link jeus.io.impl.nio.util.ByteBufferCreator#DEFAULT_BUFFER_SIZE}
 * with one sized to the pending data whenever it is asked, which reduces memory usage.<br/>
 * {@link MinimizeBufferCopyStrategy} grows the buffer only when needed and shrinks it back to
 * {@link jeus.io.impl.nio.util.ByteBufferCreator#DEFAULT_BUFFER_SIZE} once it has no remaining data.<br/>
 *
 */
public class MinimizeBufferCopyStrategy implements BufferAllocationStrategy {
    private AdvancedByteBuffer buffer;

    public MinimizeBufferCopyStrategy(AdvancedByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer ensureBufferSize(int bufferSize) {
        // Grows only when the request exceeds capacity, copying the pending bytes into the front
        // of the new buffer.
        if(bufferSize > buffer.getByteBuffer().capacity()) {
            ByteBuffer newInBuffer = ByteBufferCreator.allocateByteBuffer(true, bufferSize);
            newInBuffer.put(buffer.getByteBuffer());
            return newInBuffer;
        }

        // Shrinks only when nothing is pending, so no copy is needed and the new buffer is
        // returned empty.
        if(buffer.getByteBuffer().capacity() > ByteBufferCreator.DEFAULT_BUFFER_SIZE && !buffer.getByteBuffer().hasRemaining()) {
            return ByteBufferCreator.allocateByteBuffer(true, ByteBufferCreator.DEFAULT_BUFFER_SIZE);
        }

        // Keeping the current buffer is the path that avoids a copy.
        return null;
    }
}
