/*
 * Recognizes RMI traffic on a shared port. accept reads the first four bytes as a big-endian int.
 * If they spell POST, it rewinds and reads the int again through an HTTP-decoding stream. The
 * result is then compared with the RMI transport magic number.
 */
package jeus.rmi.impl.transport.oneport;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.InputStream;

import jeus.util.net.HTTPInputStream;
import jeus.util.oneport.OnePortInputStream;
import jeus.util.oneport.OnePortServerSocket;

public class OnePortRMIServerSocket extends OnePortServerSocket {
	// HTTP magic number
	private static final int POST = 'P' << 24 | 'O' << 16 | 'S' << 8 | 'T';

	public OnePortRMIServerSocket() throws java.io.IOException {
		super();
	}
	
	public String getProtocol() {
		return "RMI";
	}
	
	public boolean accept(OnePortInputStream in) throws java.io.IOException {
		DataInput dIn = new DataInputStream(in);
		int magic = dIn.readInt();
		if (POST == magic) {
			// readInt has already taken four bytes, so the stream must be rewound for the HTTP
			// stream to parse the request from its start.
			in.rewind();
			InputStream httpIn = new HTTPInputStream(in);
			dIn = new DataInputStream(httpIn);
			magic = dIn.readInt();
		}
		// RMI transport magic number
		return (magic == 1246907721);
	}

	@Override
	public int compareTo(Object o) {
		// Sorts this recognizer ahead of one whose protocol is HTTP and otherwise defers to the
		// superclass; o must be a ProtocolRecognizer or the cast fails.
		String protocol = ((jeus.util.oneport.ProtocolRecognizer) o).getProtocol();
		if (protocol.equals("HTTP"))
			return -1;
		else
			return super.compareTo(o);
	}

	@Override
	public String toString() {
		return "OnePortRMIServerSocket";
	}
}
