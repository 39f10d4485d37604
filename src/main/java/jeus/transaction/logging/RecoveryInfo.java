/*
 * Holds what one recovery pass collects: a start time, the list of uncompleted transactions, the
 * log files, the data source entries and a single data source log file. Public setters and add
 * methods fill it in. The package-private getters read it back. Each accessor logs its own message
 * at its own level before acting. The getters return the held Vectors themselves, so callers that
 * change a returned list change this object's state.
 */
package jeus.transaction.logging;

import static jeus.util.message.JeusMessage_TM2.*;

import java.io.File;
import java.util.Vector;

import jeus.util.logging.JeusLogger;

final class RecoveryInfo {
    private static final transient JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.transaction");    
	
	private int starttime;

	/**
	 * Stays null until setUncompletedTxList is called.
	 */
	private Vector uncompletedTxList;
	private final Vector logFiles; 
	
	private File dsLogFile;
	private final Vector dataSourceList;

	/**
	 * Both lists start with capacity 5 and grow as entries are added; starttime starts at 0.
	 */
	public RecoveryInfo() {
		logFiles = new Vector(5);
		dsLogFile = null;
		dataSourceList = new Vector(5);

        if (logger.isLoggable(_4801_LEVEL)) {
            logger.logp(_4801_LEVEL, "RecoveryInfo", "<init>", _4801);
        }
	}

	public final void setStarttime(int starttime) {
        if (logger.isLoggable(_4802_LEVEL)) {
            logger.logp(_4802_LEVEL, "RecoveryInfo", "setStarttime", _4802, new Integer(starttime));
        }
		this.starttime = starttime;
	}

	final int getStarttime() {
        if (logger.isLoggable(_4803_LEVEL)) {
            logger.logp(_4803_LEVEL, "RecoveryInfo", "getStarttime", _4803, new Integer(starttime));
        }
		return starttime;
	}

	/**
	 * When this level is loggable, size() is read for the message, so a null list fails here only
	 * with logging on.
	 */
	public final void setUncompletedTxList(Vector uncompletedTxList) {
        if (logger.isLoggable(_4804_LEVEL)) {
            logger.logp(_4804_LEVEL, "RecoveryInfo", "setUncompletedTxList", _4804, new Integer(uncompletedTxList.size()));
        }
		this.uncompletedTxList = uncompletedTxList;
	}

	final Vector getUncompletedTxList() {
        if (logger.isLoggable(_4805_LEVEL)) {
            logger.logp(_4805_LEVEL, "RecoveryInfo", "getUncompletedTxList", _4805);
        }
		return uncompletedTxList;
	}

	/**
	 * Entries are kept in insertion order and duplicates are not filtered.
	 */
	public final void addDataSourceInfo(Object log) {
        if (logger.isLoggable(_4806_LEVEL)) {
            logger.logp(_4806_LEVEL, "RecoveryInfo", "addDataSourceInfo", _4806, log);
        }
	    dataSourceList.add(log);
	}

	final Vector getDataSourceList() {
        if (logger.isLoggable(_4807_LEVEL)) {
            logger.logp(_4807_LEVEL, "RecoveryInfo", "getDataSourceList", _4807);
        }
		return dataSourceList;
	}

	public final void addLogFile(Object log) {
        if (logger.isLoggable(_4808_LEVEL)) {
            logger.logp(_4808_LEVEL, "RecoveryInfo", "addLogFile", _4808, log);
        }
		logFiles.add(log);
	}

	final Vector getLogFiles() {
        if (logger.isLoggable(_4809_LEVEL)) {
            logger.logp(_4809_LEVEL, "RecoveryInfo", "getLogFiles", _4809);
        }
		return logFiles;
	}

	/**
	 * Replaces any earlier file, and null clears it.
	 */
	public final void setDSLogFile(File log) {
        if (logger.isLoggable(_4810_LEVEL)) {
            logger.logp(_4810_LEVEL, "RecoveryInfo", "setDSLogFile", _4810, log);
        }
		this.dsLogFile = log;
	}

	final File getDSLogFile() {
        if (logger.isLoggable(_4811_LEVEL)) {
            logger.logp(_4811_LEVEL, "RecoveryInfo", "getDSLogFile", _4811, dsLogFile);
        }
		return dsLogFile;
	}
}
