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
public class FreeBufferAsapStrategy implements BufferAllocationStrategy {
    private AdvancedByteBuffer buffer;

    public FreeBufferAsapStrategy(AdvancedByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer ensureBufferSize(int bufferSize) {
        int allocSize;

        // An oversized buffer is always replaced, even when it already fits the request.
        if(buffer.getByteBuffer().capacity() > ByteBufferCreator.DEFAULT_BUFFER_SIZE) {
            // Both the request and the pending bytes fit the default size, so the buffer shrinks
            // back to it.
            if(bufferSize < ByteBufferCreator.DEFAULT_BUFFER_SIZE && buffer.getByteBuffer().remaining() < ByteBufferCreator.DEFAULT_BUFFER_SIZE) {
                allocSize = ByteBufferCreator.DEFAULT_BUFFER_SIZE;
            } else if(bufferSize > buffer.getByteBuffer().remaining()) {
                allocSize = bufferSize;
            } else {
                // Never smaller than the pending data, so the copy below always fits.
                allocSize = buffer.getByteBuffer().remaining();
            }
        } else {
            if(bufferSize <= buffer.getByteBuffer().capacity()) {
                // Null means the caller keeps the current buffer.
                return null;
            } else {
                allocSize = bufferSize;
            }
        }

        ByteBuffer newInBuffer = ByteBufferCreator.allocateByteBuffer(true, allocSize);

        // Copies the old buffer's bytes from position to limit, so it must be in read mode; the
        // new buffer is left positioned after them.
        newInBuffer.put(buffer.getByteBuffer());

        return newInBuffer;
    }
}
