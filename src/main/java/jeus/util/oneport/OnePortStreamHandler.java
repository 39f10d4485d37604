/*
 * Identifies the protocol of one accepted connection on an executor thread and passes the
 * connection to the first recognizer that claims it. run tries the recognizers in array order,
 * rewinding a shared capturing input stream before each try so every recognizer reads the opening
 * bytes from the start. On a match it stops capture, clears the read timeout and delivers a socket
 * that replays the captured bytes. On any exception, or when none match, close shuts the
 * connection down, and the closed flag ends the loop.
 */
package jeus.util.oneport;

import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import jeus.io.handler.BlockingStreamHandler;
import jeus.io.handler.StreamHandler;
import jeus.util.logging.JeusLogger;

/**
 * StreamHandler for One Port which detects the protocol of an accepted socket
 * by {@link ProtocolRecognizer}.
 */
public class OnePortStreamHandler extends StreamHandler implements
		BlockingStreamHandler, Runnable {

	private static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.util.oneport");

	/**
	 * Captures the bytes that recognizers read so they can be rewound and replayed.
	 */
	private OnePortInputStream inputStream;

	/**
	 * Set at the end of close; it also stops the loop in run.
	 */
	private volatile boolean closed;

	private ProtocolRecognizer[] recognizers;

	private Executor executor;

	/**
	 * keeps the given recognizers and binds inputStream with accepted socket.
	 */
	public OnePortStreamHandler(Executor executor, Socket socket,
			ProtocolRecognizer[] protocolRecognizers) throws IOException {
		this.executor = executor;
		this.socket = socket;
		this.recognizers = protocolRecognizers;

		// The capturing stream is created from the socket before any recognizer runs.
		inputStream = OnePortIOFactory.getInstance().createInputStream(socket);
	}

	public void runThread() {
		// run executes on an executor thread, not on the caller's.
		executor.execute(this);
	}

	/**
	 * For each of recognizers, recognize supported protocol of accepted socket
	 */
	public void run() {
		// An empty array skips the loop and the socket is closed right away; a close from an
		// exception ends the loop after that recognizer.
		for (int i = 0; i < recognizers.length && !isClosed(); i++) {
			ProtocolRecognizer recognizer = recognizers[i];

			if (logger.isLoggable(Level.FINEST)) {
				logger.log(Level.FINEST, recognizer.getProtocol()
						+ " recognizer is trying to recognize new socket["
						+ socket.getInetAddress() + "].");
			}

			try {
				// reset buffer for trial
				inputStream.rewind();

				// if this is successful while reconigizing, deliver a
				// OnePortSocket to the recognizer of the protocol
				if (recognizer.accept(inputStream)) {
					// stop buffering to prevent unexpected buffering
					inputStream.stop();

					deregister(true);

					// log
					if (logger.isLoggable(Level.FINEST)) {
						logger.log(Level.FINEST, "New socket["
								+ socket.getInetAddress()
								+ "] is accepted by "
								+ recognizer.getProtocol() + " reconizer.");
					}

					// set timeout to 0, that's default
					socket.setSoTimeout(0);

					// read timeout is already disabled
					recognizer.recognized(OnePortIOFactory.getInstance()
							.createSocket(socket, inputStream));

					// exit
					return;
				}
			} catch (UnrecognizedVirtualPortException e) {
				// UnrecognizedVirtualPortException, EOFException and SocketException are
				// IOException subclasses, so their branches must come before the IOException one.
				if (logger.isLoggable(Level.FINE)) {
					logger.log(Level.FINE, "Unrecognized virutal port ["
							+ e.getVirtualPort() + "].");
				}

				close(e);
			} catch (EOFException e) {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.log(
									Level.FINE,
									"EOFException occurred while recognizing a socket by "
											+ recognizer.getProtocol()
											+ " reconizer.", e);
				}

				close(e);
			} catch (SocketException e) {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.log(
									Level.FINE,
									"SocketException occurred while recognizing a socket by "
											+ recognizer.getProtocol()
											+ " reconizer.", e);
				}

				close(e);
			} catch (IOException e) {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.log(
									Level.FINE,
									"IOException occurred while recognizing a socket by "
											+ recognizer.getProtocol()
											+ " reconizer.", e);
				}

				close(e);
			} catch (Error e) {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.log(
									Level.FINE,
									"Error occurred while recognizing a socket by "
											+ recognizer.getProtocol()
											+ " reconizer.", e);
				}

				// The Error is logged and not rethrown; the connection is closed like the other
				// failures.
				close(null);
			} catch (RuntimeException e) {
				if (logger.isLoggable(Level.FINE)) {
					logger
							.log(
									Level.FINE,
									"RuntimeException occurred while recognizing a socket by "
											+ recognizer.getProtocol()
											+ " reconizer.", e);
				}

				close(e);
			}
		}

		// no recognizer accepted the socket
		close(null);
	}

	/**
	 * Synchronized and returns early once closed, so after a failure inside the loop the final
	 * close(null) in run does nothing. Each shutdown step ignores its IOException so the following
	 * steps still run.
	 */
	public synchronized void close(Exception ex) {
		if (closed)
			return;

		deregister(true);

		try {
			socket.shutdownInput();
		} catch (IOException e1) {
		}

		try {
			socket.shutdownOutput();
		} catch (IOException e) {
		}

		try {
			socket.close();
		} catch (IOException e) {
		}

		// Set only after the shutdown steps; synchronization keeps a concurrent close from
		// repeating them.
		closed = true;
	}

	public synchronized boolean isClosed() {
		return closed;
	}

	public boolean writeInternal(Object[] dataArray) throws IOException {
		// This handler only reads for recognition; writing through it always throws.
		throw new UnsupportedOperationException("writeInternal");
	}

}
