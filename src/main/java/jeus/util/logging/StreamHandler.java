package jeus.util.logging;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.ErrorManager;
import java.util.logging.LogRecord;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusOutputStreamWriter;

/**
 * A handler that writes formatted records to an output stream that a subclass opens (and may
 * replace, e.g. on rotation). After each record the subclass is told how many bytes were written.
 */
public abstract class StreamHandler extends JeusHandler {
	/**
	 * Null until a subclass calls setOutputStream and after close. Records published meanwhile are
	 * dropped.
	 */
	private JeusOutputStreamWriter writer;
	private boolean doneHeader;

	/**
	 * Replaces the output; the previous one is flushed and closed.
	 */
	protected synchronized void setOutputStream(OutputStream out, int bufferSize) {
		// The old output gets its tail (if its head was written) and is flushed and closed before
		// it is replaced.
		closeWriter();
		writer = new JeusOutputStreamWriter(out, getEncoding(), bufferSize);
		// The new output gets the head again with its first record.
		doneHeader = false;
	}

	/**
	 * Reopens the log file when it is gone.
	 */
	protected abstract void makeLogFile();

	/**
	 * Called after each record with the number of bytes written for it.
	 */
	protected abstract void checkFileExist(long writtenByte, LogRecord record) throws FileNotFoundException;

	public synchronized void publish(LogRecord record) {
		if (writer == null || !isLoggable(record))
			return;
		String msg = format(record);
		if (msg == null)
			return;
		try {
			if (!doneHeader) {
				// The head goes out with the first record. An output that never receives a record
				// gets neither head nor tail.
				msg = getFormatter().getHead(this) + msg;
				doneHeader = true;
			}
			writer.write(msg);
			// The count includes the head on the first record. A FileNotFoundException from the
			// subclass is reported as a write failure, like any other exception here.
			checkFileExist(byteLength(msg), record);
		} catch (Exception e) {
			reportError(null, e, ErrorManager.WRITE_FAILURE);
		}
	}

	private long byteLength(String msg) throws UnsupportedEncodingException {
		String encoding = getEncoding();
		// This counts encoded bytes, not characters: "é" counts 2 in UTF-8. An unknown encoding
		// throws and is reported by publish.
		return msg.getBytes(encoding == null ? JeusBootstrapPropertyValues.FILE_ENCODING : encoding).length;
	}

	public synchronized void flush() {
		if (writer == null)
			return;
		try {
			writer.flush();
		} catch (Exception e) {
			reportError(null, e, ErrorManager.FLUSH_FAILURE);
		}
	}

	public synchronized void close() {
		closeWriter();
	}

	/**
	 * Called only from synchronized methods.
	 */
	private void closeWriter() {
		if (writer == null)
			return;
		try {
			// A tail is written only where a head was.
			if (doneHeader)
				writer.write(getFormatter().getTail(this));
			writer.flush();
			writer.close();
		} catch (IOException e) {
			reportError(null, e, ErrorManager.CLOSE_FAILURE);
		}
		// Cleared even when closing failed, so the broken writer is not used again.
		writer = null;
	}
}
