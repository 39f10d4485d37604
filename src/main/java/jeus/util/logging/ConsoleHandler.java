package jeus.util.logging;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.logging.ErrorManager;
import java.util.logging.LogRecord;

import jeus.util.JeusPrintStream;

/**
 * Writes records to the console. It writes to the original standard output kept in
 * JeusPrintStream.out, because System.out itself may be redirected into logging.
 */
public class ConsoleHandler extends JeusHandler {
	/**
	 * The default name is unique per instance, for example
	 * "jeus.util.logging.ConsoleHandler@1b6d3586".
	 */
	private String name = getClass().getName() + "@" + hashCode();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Takes no properties.
	 */
	public void setProperty(Map properties) {
	}

	public void publish(LogRecord record) {
		if (!isLoggable(record))
			return;
		String msg = format(record);
		// Null means the formatter failed, which format has already reported.
		if (msg == null)
			return;
		// Read on every record, so a replaced JeusPrintStream.out is picked up.
		PrintStream out = JeusPrintStream.out;
		try {
			String encoding = getEncoding();
			// Without an encoding, the PrintStream's own charset applies. Otherwise the text is
			// encoded here and the raw bytes are written.
			if (encoding == null) {
				out.print(msg);
			} else {
				byte[] bytes = msg.getBytes(encoding);
				out.write(bytes, 0, bytes.length);
			}
			out.flush();
		} catch (UnsupportedEncodingException e) {
			// Only an unknown encoding is caught; PrintStream reports I/O errors through its error
			// flag, not by throwing.
			reportError(null, e, ErrorManager.WRITE_FAILURE);
		}
	}

	public void flush() {
		JeusPrintStream.out.flush();
	}

	/**
	 * The console stays open.
	 */
	public void close() {
		// Only flushes; the console stream is never closed.
		flush();
	}
}
