/*
 * Redirects standard output and error into the JEUS logging system: setJeusStream replaces
 * System.out and System.err with instances that turn each print, println or write call into a
 * SystemOutRecord and hand it to the logger named for that stream. The overriding methods send
 * text only to the logger and never write to the stream passed to the constructor. The static out
 * and err fields are set when the class initializes, which happens before setJeusStream can run.
 */
package jeus.util;

import java.io.PrintStream;

import jeus.util.logging.JeusLogger;
import jeus.util.logging.SystemOutRecord;

public class JeusPrintStream extends PrintStream {

	/**
	 * Holds System.out as it was when this class initialized, which is before setJeusStream can
	 * replace it.
	 */
	public static PrintStream out = System.out;
	public static PrintStream err = System.err;
	
	/**
	 * The two logger names keep standard output and standard error records apart.
	 */
	public static void setJeusStream() {
		System.setOut(new JeusPrintStream(System.out, "jeus.system.out"));
		System.setErr(new JeusPrintStream(System.err, "jeus.system.err"));
	}
	
	private JeusLogger logger;
	
	public JeusPrintStream(PrintStream out, String loggerName) {
		super(out);
		// getLogger must return a JeusLogger for this name, or the cast throws ClassCastException.
		logger = (JeusLogger) JeusLogger.getLogger(loggerName);
	}
	
	/**
	 * not supported
	 * @see java.io.PrintStream#checkError()
	 */
	public boolean checkError() {
		throw new RuntimeException("Not supported");
	}
	
	/**
	 * not supported
	 */
	public void close() {
	}
	
	/**
	 * Flushes the logger rather than the wrapped stream, because the print and write methods only
	 * ever write to the logger.
	 */
	public void flush() {
		logger.flush();
	}

	public void print(boolean x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}
	
	public void print(char x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}

	/**
	 * String.valueOf(char[]) throws NullPointerException for a null array.
	 */
	public void print(char[] x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}

	public void print(double x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}

	public void print(float x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}

	public void print(int x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}

	public void print(long x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}

	public void print(Object x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x));
		logger.log(record);
	}

	/**
	 * x is passed unconverted, so a null reaches SystemOutRecord as null rather than the text
	 * "null" that print(Object) produces.
	 */
	public void print(String x) {
		SystemOutRecord record = new SystemOutRecord(x);
		logger.log(record);
	}

	public void println() {
		SystemOutRecord record = new SystemOutRecord("" + StringUtil.lineSeparator);
		logger.log(record);
	}

	/**
	 * Each println logs its text and the line separator as one record, e.g. println(5) logs "5"
	 * followed by StringUtil.lineSeparator.
	 */
	public void println(boolean x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(char x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(char[] x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(double x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(float x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(int x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(long x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(Object x) {
		SystemOutRecord record = new SystemOutRecord(String.valueOf(x) + StringUtil.lineSeparator);
		logger.log(record);
	}

	public void println(String x) {
		SystemOutRecord record = new SystemOutRecord(x + StringUtil.lineSeparator);
		logger.log(record);
	}
	

	/**
	 * y is the offset and z the length, decoded per call with the platform default charset, e.g.
	 * write(b, 2, 3) records the characters from b[2] through b[4].
	 */
	public void write(byte[] x, int y, int z) {
		SystemOutRecord record = new SystemOutRecord(new String(x, y, z));
		logger.log(record);
	}

	public void write(int x) {
		// Decodes the low byte with the platform default charset, e.g. write(65) records "A".
		SystemOutRecord record = new SystemOutRecord(new String(new byte[] { (byte) x }));
		logger.log(record);
	}
}
