package jeus.io.impl.blocking.util;

/**
 * The byte array output stream that the blocking message writers serialize into.
 */
public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
