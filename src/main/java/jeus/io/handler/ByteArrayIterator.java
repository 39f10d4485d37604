/*
 * Iterator with explicit calls around a pass; only endIteration may throw IOException.
 */
package jeus.io.handler;

import java.io.IOException;
import java.util.Iterator;

public interface ByteArrayIterator extends Iterator {
    void beginIteration();
    boolean hasOneMore();
    void endIteration() throws IOException;
}
