package jeus.util.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP request (e.g. RMI tunnelled in a POST): the request line and the headers
 * are read and skipped on construction; the body ends after Content-Length bytes when that
 * header is given, else with the underlying stream.
 */
public class HTTPInputStream extends FilterInputStream {
	/**
	 * -1 means no Content-Length was given, so the body runs to the end of the underlying stream.
	 */
	private long remaining = -1;

	public HTTPInputStream(InputStream in) throws IOException {
		super(in);
		String line;
		// The empty line after the headers ends the loop, leaving the stream at the first body
		// byte.
		while ((line = readLine()).length() > 0) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length"))
				remaining = Long.parseLong(line.substring(colon + 1).trim());
		}
	}

	/** Reads one header line without its CR LF; the request line is the first. */
	private String readLine() throws IOException {
		StringBuilder line = new StringBuilder();
		int c;
		while ((c = in.read()) != '\n') {
			if (c < 0)
				throw new IOException("the HTTP header ended before the body");
			if (c != '\r')
				line.append((char) c);
		}
		return line.toString();
	}

	public int read() throws IOException {
		if (remaining == 0)
			return -1;
		int c = in.read();
		if (c >= 0 && remaining > 0)
			remaining--;
		return c;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		if (remaining == 0)
			return -1;
		if (remaining > 0)
			len = (int) Math.min(len, remaining);
		int n = in.read(b, off, len);
		if (n > 0 && remaining > 0)
			remaining -= n;
		return n;
	}

	public int available() throws IOException {
		int n = in.available();
		return remaining < 0 ? n : (int) Math.min(n, remaining);
	}
}
