package jeus.util.logging;

/**
 * Journal factory interface.
 */

public interface JournalFactory {

    public Journal createLogger(String loggerName);
}
