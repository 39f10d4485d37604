package jeus.util.objio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The object output stream of the RMI connections.
 */
public class ObjectOutputStream extends java.io.ObjectOutputStream {
	/**
	 * The superclass constructor writes the stream header at once, ahead of any object.
	 */
	public ObjectOutputStream(OutputStream out) throws IOException {
		super(out);
	}

	/** Forgets the objects written so far, so each message is written in full. */
	public void resetObjectData() throws IOException {
		reset();
	}
}
