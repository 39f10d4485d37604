/*
 * Declares a factory method that builds a FileHandler for a given Formatter.
 */
package jeus.util.logging;

import java.util.logging.Formatter;

public interface HandlerFactory {
	public FileHandler createFileHandler(Formatter formatter);

}
