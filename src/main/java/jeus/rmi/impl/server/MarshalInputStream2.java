/*
 * Thin wrapper that builds a jeus.util.objio ObjectInputStream over the given stream, adding no
 * behavior of its own.
 */
package jeus.rmi.impl.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.StreamCorruptedException;

import jeus.util.objio.ObjectInputStream;

public final class MarshalInputStream2 extends ObjectInputStream {
    public MarshalInputStream2(InputStream in) throws IOException, StreamCorruptedException {
        super(in);
    }
}
