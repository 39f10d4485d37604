/*
 * Service management interface for running analyses from a RuleInfo and reading their results,
 * which are addressed by task name and pattern name.
 */
package jeus.server.service;

import java.io.IOException;

import jeus.loganalyzer.StackTraceResult;
import jeus.loganalyzer.analysis.Task;
import jeus.loganalyzer.common.RuleInfo;

public interface LogAnalyzerServiceMBean extends JEUSServiceMBean {

    String J2EE_TYPE = "JeusService";

    String JEUS_TYPE = "LogAnalyzerService";

    public StackTraceResult stackTrace(String taskName, String patternName, long elementIndex) throws IOException;

    public void executeAnalyzer(RuleInfo ruleInfo) throws Exception;

    public Task[] getTasks() throws Exception;

    public int getTotalRowsCount(String taskName, String patternName) throws IOException;

    public String[] getColumns(String taskName, String patternName);

    /**
     * Rows come back as string arrays inside a two-dimensional array, with start and size
     * selecting the page; getTotalRowsCount takes the same task and pattern names.
     */
    public String[][] getRows(String taskName, String patternName, int start, int size) throws Exception;

    public String[] getResultNames(String taskName) throws IOException;

    public void removeTask(String taskName) throws Exception;

    public String getExcelPath(String taskName, String patternName) throws IOException;

}
