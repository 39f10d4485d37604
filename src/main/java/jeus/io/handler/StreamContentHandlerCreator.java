/*
 * Creates the reader, writer and ByteBuffer objects for a StreamHandlerImpl. The reader takes an
 * application length, and the writer and buffer take sizes. Two setters accept the buffer and
 * writer wrapper factories.
 */
package jeus.io.handler;

import java.io.IOException;
import java.nio.ByteBuffer;

import jeus.io.impl.StreamHandlerImpl;

public interface StreamContentHandlerCreator {
    public StreamContentReader createContentReader(StreamHandlerImpl handler, int appLength) throws IOException;
    public StreamContentWriter createContentWriter(int bufferSize, StreamHandlerImpl handler);
    public ByteBuffer createByteBuffer(int bufferLength);
    
    public void setStreamContentBufferWrapper(StreamContentBufferWrapper wrapper);
    public void setStreamContentWriterWrapper(StreamContentWriterWrapper wrapper);
}
