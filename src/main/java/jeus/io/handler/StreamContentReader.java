/*
 * Reads whole messages, recovers piggyback data from a byte array, and accepts named events.
 */
package jeus.io.handler;

import java.io.IOException;

public interface StreamContentReader {
    public Object readMessage() throws Exception;
    public Object getPiggybackData(byte [] pgBuf) throws IOException;
    public void close();
    public void eventOccurred(String symbol);
}
