/*
 * Stand-in for sun.rmi.transport.proxy.HttpReceiveSocket (RMI over HTTP POST), removed from the
 * JDK in Java 9; TCPConnectionHandler unwraps a POSTed call with it. Reads the request header,
 * gives the body as input and answers with the written output as one HTTP 200 response.
 */
package sun.rmi.transport.proxy;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class HttpReceiveSocket extends Socket {

	private final Socket socket;

	private final InputStream in;

	private final OutputStream sockOut;

	private final ByteArrayOutputStream body = new ByteArrayOutputStream();

	private boolean answered;

	public HttpReceiveSocket(Socket socket, InputStream in, OutputStream out) throws IOException {
		this.socket = socket;
		this.sockOut = out != null ? out : socket.getOutputStream();
		DataInputStream din = new DataInputStream(in);
		long length = -1;
		String line;
		while ((line = din.readLine()) != null && line.length() > 0) {
			if (line.regionMatches(true, 0, "Content-length:", 0, 15))
				length = Long.parseLong(line.substring(15).trim());
		}
		if (line == null || length < 0)
			throw new IOException("HTTP request without Content-length");
		final long[] left = { length };
		this.in = new FilterInputStream(in) {
			public int read() throws IOException {
				if (left[0] <= 0)
					return -1;
				int b = super.read();
				if (b >= 0)
					left[0]--;
				return b;
			}

			public int read(byte[] b, int off, int len) throws IOException {
				if (left[0] <= 0)
					return -1;
				int n = super.read(b, off, (int) Math.min(len, left[0]));
				if (n > 0)
					left[0] -= n;
				return n;
			}
		};
	}

	public InputStream getInputStream() {
		return in;
	}

	public OutputStream getOutputStream() {
		return body;
	}

	public InetAddress getInetAddress() {
		return socket.getInetAddress();
	}

	public int getPort() {
		return socket.getPort();
	}

	public synchronized void close() throws IOException {
		if (!answered) {
			answered = true;
			String header = "HTTP/1.0 200 OK\r\nContent-type: application/octet-stream\r\nContent-length: " + body.size() + "\r\n\r\n";
			sockOut.write(header.getBytes(StandardCharsets.US_ASCII));
			body.writeTo(sockOut);
			sockOut.flush();
		}
		socket.close();
	}
}
