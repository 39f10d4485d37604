/*
 * Holds the shared logger named jeus.workarea, used by the work area classes.
 */
package jeus.workarea;

import jeus.util.logging.JeusLogger;

/**
 *
 *  workarea logger
 *
 */

public class WorkAreaLogger {
    private static final String BASE = "jeus.workarea";
    final static JeusLogger logger = (JeusLogger)
            JeusLogger.getLogger(BASE);

}
