/*
 * Declares ByteBuffer writing, with optional piggyback bytes, and buffer allocation for stream
 * handlers.
 */
package jeus.io.impl;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface IStreamHandler14 {

    boolean write(ByteBuffer toBeWritten, byte[] piggybackData) throws IOException;
    
    boolean write(ByteBuffer toBeWritten) throws IOException;

    ByteBuffer createByteBuffer(int size);
}
