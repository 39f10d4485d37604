/*
 * URLConnection that reaches a class-file server through SocketProxy, sends the URL's file path as
 * a request, and exposes the reply stream after checking its status word. getInputStream sends the
 * request itself through getOutputStream, so callers need only getInputStream. Both methods
 * connect on demand and return the stream cached by their first call.
 */
package jeus.util.cnet.classftp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Map;

import jeus.util.cnet.SocketProxy;

public class ClassFTPConnection extends URLConnection implements ClassFTPProtocol {
	private Socket socket;
	private InputStream in;
	private OutputStream out;

	private boolean connected;

	private Hashtable headers = new Hashtable();

	public ClassFTPConnection(URL url) {
		super(url);
	}
	
	public synchronized void connect() throws IOException {

		URL u = getURL();
	
        	// Dials the URL's port minus 3 and passes the full port number as the identifier
        	// string; e.g. port 9739 dials 9736 with id "9739". The -1 is handed on as the connect
        	// timeout.
        	socket = SocketProxy.getConnection(u.getHost(), u.getPort() - 3, "" + u.getPort(), -1, false);
		connected = true;
	}

	public synchronized OutputStream getOutputStream() throws IOException {
		if (out != null) return out;
		if (!connected) connect();
		
		String path = url.getFile();
		byte[] request = path.getBytes();
		int len = request.length;

		out = new BufferedOutputStream(socket.getOutputStream());
		DataOutputStream dout = new DataOutputStream(out);
		// Request layout: OP_REQ, the path length, then the path bytes, with each int written
		// big-endian by DataOutputStream.
		dout.writeInt(OP_REQ);
		dout.writeInt(len);
		dout.write(request);
		dout.flush();

		return out;
	}

	public synchronized InputStream getInputStream() throws IOException {
		if (in != null) return in;
		if (!connected) connect();

		getOutputStream(); // send the file path to the server

		in = new BufferedInputStream(socket.getInputStream());
		DataInputStream din = new DataInputStream(in);
		int opcode = din.readInt();

		if (opcode != OP_RES_OK) {
			close(); // close on error

			throw new IOException("invalid response code : " + opcode);
		}

		// The headers are filled only here, so getContentLength, which the class loader relies on,
		// reports -1 until getInputStream has run.
		int length = din.readInt();
		headers.put("content-length", ""+length);

		// Just assume that the content type is text/plain now
		headers.put("content-type", "text/plain");

		return in;
	}

	public String getHeaderField(String name) {
		if (name == null) return null;
		return (String)headers.get(name);
	}

	public Map getHeaderFields() {
		return headers;
	}

	/**
	 * Does nothing unless connected; afterwards connected is false, so a later connect dials
	 * again.
	 */
	private synchronized void close() {
		if (connected) {
			if (in != null) try { in.close();  } catch (Exception e) {}
			if (socket != null) closeSocket();

			connected = false;
			socket = null;
			in = null;
		}
	}
	
	private void closeSocket() {
		try {	
			socket.shutdownInput();
		} catch (IOException e) {}
		try {
			socket.shutdownOutput();
		} catch (IOException e) {}
		try {
			socket.close();
		} catch (IOException e) {}
	}
}
