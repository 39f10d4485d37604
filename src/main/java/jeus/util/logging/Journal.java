/*
 * Declares a logging contract modeled on java.util.logging.Logger. It has message methods for the
 * info, warning, severe, debug and dev levels, plus log and directLog, most with a Throwable
 * variant. Integer-based level control is provided by setLogLevel, getLogLevel and isLoggable.
 * JournalFactory creates instances by logger name.
 */
package jeus.util.logging;

import java.util.logging.Level;

/**
 * Logging API similar to java.util.logging.Logger.
 */
public interface Journal {
    public String getLoggerName();

    public void info(String command);

    public void info(String command, Throwable t);

    public void warning(String message);

    public void warning(String command, Throwable t);

    public void severe(String message);

    public void severe(String command, Throwable t);

    public void log(String command);

    public void log(String command, Throwable t);

    public void debug(String command);

    public void debug(String command, Throwable t);

    public void dev(String command);

    public Level getEffectiveLevel();

    public void directLog(String message);

    public void directLog(String message, Throwable t);

    public void setUseParentHandlers(boolean useParentHandlers);

    public void setLogLevel(int level);

    public int getLogLevel();

    public boolean isLoggable(int level);
}
