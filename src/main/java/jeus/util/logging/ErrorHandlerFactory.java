package jeus.util.logging;

import java.util.logging.Formatter;

/**
 * Makes the file handlers of the server's error logs.
 */
public class ErrorHandlerFactory implements HandlerFactory {
	/**
	 * A shared instance. The field is not final, so it can be replaced.
	 */
	public static HandlerFactory handlerFactory = new ErrorHandlerFactory();

	/**
	 * Each call makes a new handler; only the formatter is set.
	 */
	public FileHandler createFileHandler(Formatter formatter) {
		FileHandler handler = new FileHandler();
		handler.setFormatter(formatter);
		return handler;
	}
}
