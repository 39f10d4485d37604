/*
 * Supplies bytes to the capturing OnePortInputStream from a plain InputStream; once closed it
 * reports nothing available and fails reads.
 */
package jeus.util.oneport;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class representing Socket version of OnePortInputStream than socket io
 * as usual.
 */
public class SocketOnePortInputStream extends OnePortInputStream {
    protected InputStream in;

    public SocketOnePortInputStream(InputStream in) {
	this(in, DEFAULT_BUFFER_SIZE);
    }

    public SocketOnePortInputStream(InputStream in, int size) {
	super(size);

	this.in = in;
    }

    private InputStream getInIfOpen() throws IOException {
	if (in == null)
	    throw new IOException("Stream closed");

	return in;
    }

    protected int fill0(byte[] dest, int off, int len) throws IOException {
	return getInIfOpen().read(dest, off, len);
    }

    protected int available0() throws IOException {
	// Reports 0 after close instead of throwing.
	return in != null ? in.available() : 0;
    }

    protected void close0() throws IOException {
	// Clearing in makes a repeated close do nothing and makes later reads fail with "Stream
	// closed".
	if (in != null) {
	    in.close();
	    in = null;
	}
    }

}
