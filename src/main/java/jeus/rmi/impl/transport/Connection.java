package jeus.rmi.impl.transport;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

/**
 * One connection of the own RMI runtime: the byte streams of sun.rmi.transport.Connection plus
 * the data and object streams a call reads and writes on them.
 */
public interface Connection {

	/**
	 * Whether the connection may carry another call after this one.
	 */
	boolean isReusable();

	void close() throws IOException;

	InputStream getInputStream() throws IOException;

	void releaseInputStream() throws IOException;

	OutputStream getOutputStream() throws IOException;

	void releaseOutputStream() throws IOException;

	ObjectOutput getObjectOutput() throws IOException;

	/**
	 * cl resolves the classes read from the object stream.
	 */
	ObjectInput getObjectInput(ClassLoader cl) throws IOException;

	DataOutput getDataOutput() throws IOException;

	DataInput getDataInput() throws IOException;

	Channel getChannel();
}
