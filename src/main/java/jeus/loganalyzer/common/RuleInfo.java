/*
 * Carries the settings of one log search task: which modules and files to scan, the time window,
 * the formatter, record and logger types, and the read buffer size. The object is a serializable
 * bean filled by its constructor and then read or changed only through plain getters and setters,
 * which make no checks and no copies.
 */
package jeus.loganalyzer.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * RuleInfo is a class containing information for searching designated behavior from logs.
 */
public class RuleInfo implements Serializable {

    /**
     * The only constructor replaces this empty default with its argument, which may be null.
     */
    private Vector moduleList = new Vector();
    /**
     * Size of the buffer to read from logs
     */
    private long bufferSize = 1024*1024;
    /**
     * start and end date for the search
     */
    private long startDate;
    private long endDate;
    /**
     * Formatter class name for processing the formatter
     */
    private String formatterClassName;
    /**
     * LogRecord class name for format
     */
    private String logRecordClassName;
    /**
     * Logger type
     */
    private String loggerType;
    /**
     * Pattern of the file names to search
     */
    private String filePattern;
    /**
     * The name of the task
     */
    private String taskName;

    /**
     * Every field, the 1048576 buffer default included, is taken from the arguments; filePattern
     * comes before loggerType here, both Strings, so swapped arguments still compile.
     */
    public RuleInfo(String taskName, String formatterClassName, String logRecordClassName, String filePattern, String loggerType, long startDate, long endDate, Vector moduleList, long bufferSize) {
        this.taskName = taskName;
        this.formatterClassName = formatterClassName;
        this.logRecordClassName = logRecordClassName;
        this.loggerType = loggerType;
        this.moduleList = moduleList;
        this.startDate = startDate;
        this.endDate = endDate;
        this.bufferSize = bufferSize;
        this.filePattern = filePattern;
    }


//==============================================================================================
// GETTER AND SETTER
//==============================================================================================

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getBufferSize() {
        return bufferSize;
    }

    /**
     * Takes any value, zero or negative included, as nothing here checks it.
     */
    public void setBufferSize(long bufferSize) {
        this.bufferSize = bufferSize;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the stored Vector itself, so changes made by the caller show up in this rule.
     */
    public Vector getModuleList() {
        return moduleList;
    }

    /**
     * Stores the given Vector as it is, so the caller and this rule share it.
     */
    public void setModuleList(Vector moduleList) {
        this.moduleList = moduleList;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getFormatterClassName() {
        return formatterClassName;
    }

    public void setFormatterClassName(String formatterClassName) {
        this.formatterClassName = formatterClassName;
    }

    public String getLoggerType() {
        return loggerType;
    }

    public void setLoggerType(String loggerType) {
        this.loggerType = loggerType;
    }

    public String getLogRecordClassName() {
        return logRecordClassName;
    }

    public void setLogRecordClassName(String logRecordClassName) {
        this.logRecordClassName = logRecordClassName;
    }

    public String getFilePattern() {
        return filePattern;
    }

    public void setFilePattern(String filePattern) {
        this.filePattern = filePattern;
    }
}
