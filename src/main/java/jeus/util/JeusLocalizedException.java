package jeus.util;

/**
 * Accessors for a message number, its parameters and the cause.
 */
public interface JeusLocalizedException {
    int getMessageNumber();

    Object getParameter();

    Object[] getParameters();

    Throwable getCause();
}
