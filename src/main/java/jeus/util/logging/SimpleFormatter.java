/*
 * Renders log records as bracketed header blocks (timestamp, level, build version, JVM-thread id,
 * an optional logger name, and for ErrorLogRecords a module-number and application block), then
 * the message and, if present, a stack trace framed by stackTrPrefix and stackTrPostfix.
 * getLogRecord parses such a line back into a map. setProperty chooses how levels are named and
 * whether logger names print. It also derives FORMATTER_ID, the key under which format caches its
 * output on a JeusLogRecord, so a record formatted again with the same settings is not rebuilt.
 * Stack traces end with the deepest cause found by following vendor-specific exception chains.
 */
package jeus.util.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;

import jeus.util.ErrorMsgManager;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.SimpleLogDateFormat;
import jeus.util.StringUtil;

public class SimpleFormatter extends JeusFormatter {
	/** The date format*/
	protected final static String dateFormat = "yyyy.MM.dd HH:mm:ss";

	/**
	 * Shared by every instance and by the static formatLogRecord; a subclass may reassign it in
	 * its static initializer, which changes timestamps for all users.
	 */
	protected static SimpleLogDateFormat logformat = new SimpleLogDateFormat(dateFormat);
	/**
	 * Created lazily by getLogRecord with the same pattern as dateFormat, and used only for
	 * parsing.
	 */
	protected static SimpleDateFormat dateformat;
	/**
	 * Empty argument array for the reflective getOracleError call.
	 */
	private static Object[] noArgs = new Object[0];
	protected static String lineSeparator = StringUtil.lineSeparator;
	
	protected boolean forcedNonLocalized = true;
	
	/**
	 * When true, format returns a SystemOutRecord's message untouched, with no header or line
	 * separator; setLogStdoutToRawFormat switches it for all instances.
	 */
	private static boolean logStdoutToRawFormat = true;
	
	private static Class oracleError;
	private static Method oracleErrorMethod;

	static
	{
		try{
			// Looked up reflectively so the Oracle driver is needed only at run time; if the class
			// is absent oracleError stays null and printStackTraces skips the ORA line, and a
			// failed method lookup leaves oracleErrorMethod null, whose resulting error is
			// swallowed there.
			oracleError = SimpleFormatter.class.getClassLoader().loadClass("oracle.jdbc.xa.OracleXAException");
			oracleErrorMethod = oracleError.getMethod("getOracleError");			
		}catch(ClassNotFoundException ex)
		{
		}catch(Throwable t)
		{
		}
	}
	
	protected static String FORMATTER_ID_PREFIX = "JEUS_SIMPLE_FORMATTER";
	/**
	 * Stays null until setProperty runs, so a formatter built with the no-arg constructor caches
	 * under a null key.
	 */
	protected String FORMATTER_ID;

	/**
	 * Maps a Level to its printed name; it is null under JAVA_LEVEL and LOCALIZED_LEVEL, and a
	 * level missing from the map prints as "null".
	 */
	protected HashMap levelMap;
	protected boolean isJavaLevel;
	protected boolean printLoggerName;

	/**
	 * Leaves levelMap null and isJavaLevel false, so levels print by localized name and no logger
	 * name is shown until setProperty is called.
	 */
	public SimpleFormatter() {
	}

	public SimpleFormatter(Map params) {
		setProperty(params);
	}
		
	/**
	 * Format the given LogRecord.
	 * @param logRecord the log record to be formatted.
	 * @return a formatted log record
	 */
	public String format(LogRecord logRecord) {
		// The raw check comes before the cache lookup, so raw output is never cached.
		if(logRecord instanceof SystemOutRecord && logStdoutToRawFormat)
		{
			return logRecord.getMessage();
		}		

		StringBuffer text = new StringBuffer();
						
		if(logRecord instanceof JeusLogRecord)
		{
			JeusLogRecord record = (JeusLogRecord)logRecord;

			// A hit means this record was already formatted by a formatter with the same
			// FORMATTER_ID.
			String formattedMessage = record.getFormattedMessage(FORMATTER_ID);
			if(formattedMessage != null)
			{
				return formattedMessage;
			}
		}
		
		Date dat = new Date(logRecord.getMillis());

		text.append('[');
		text.append(logformat.format(dat));
		text.append(']');
		
		Level level = logRecord.getLevel();
		String levelName;
		// levelMap takes precedence, then Java names, then localized names; setProperty sets at
		// most one of the first two.
		if(levelMap != null)
		{
			levelName = (String)levelMap.get(level);
		}
		else if(isJavaLevel)
		{
			levelName = level.getName();
		}
		else
		{
			levelName = level.getLocalizedName();
		}
		
		// BUILD_VERSION defaults to empty, which yields an empty "[]" block.
		text.append('[').append(levelName).append("][").append(BUILD_VERSION).append("] ");
		
		String jvmId;
		long threadId;
		
		// Records that are not JeusLogRecords fall back to the local JVM id and the current thread
		if(logRecord instanceof JeusLogRecord)
		{
			jvmId = ((JeusLogRecord)logRecord).getJvmId();
			threadId = ((JeusLogRecord)logRecord).getRealThreadID();			
		}
		else
		{
			jvmId = JeusLogRecord.JVM_ID;
			threadId = Thread.currentThread().getId();
		}
		
		// A null JVM id drops the whole execution block.
		if(jvmId != null)
		{
			text.append('[').append(jvmId).append('-').append(threadId).append("] ");
		}
		
		if(printLoggerName)
		{
			text.append('[').append(logRecord.getLoggerName()).append("] ");
		}		
		
		if(logRecord instanceof ErrorLogRecord)
		{
			ErrorLogRecord errRecord = (ErrorLogRecord)logRecord;
			
			int messageNumber = errRecord.getMessageNumber();
			// -1 marks a record without a message number; otherwise, for example, module "WEB" and
			// number 42 produce "[WEB-0042] ".
			if(messageNumber != -1)
			{
				text.append('[').append(errRecord.getSourceModuleName()).append('-').append(formatNumber(messageNumber)).append("] ");
			}			
			
			String appName = errRecord.getAppName();
			if (appName != null && !appName.equals("")) {
				text.append('[').append(appName).append("] ");
			}
			
			String message = errRecord.getLocalizedString();			
			text.append(message);
			text.append(lineSeparator);
		}
		else if(logRecord instanceof SystemOutRecord)
		{
			// Logger names other than the two standard streams add no tag, and this branch appends
			// no line separator, unlike the other two.
			if (logRecord.getLoggerName() == null)
			{
				text.append("[Unknown] ");	
			}
			else if(logRecord.getLoggerName().equals("jeus.system.out"))
			{
				text.append("[STDOUT] ");
			}
			else if(logRecord.getLoggerName().equals("jeus.system.err"))
			{
				text.append("[STDERR] ");
			}
	
			String message = logRecord.getMessage();
			text.append(message);	
		}
		else
		{
			// Formatter.formatMessage localizes the message and substitutes its parameters.
			String message = formatMessage(logRecord);
			text.append(message);
			text.append(lineSeparator);
		}

		if(logRecord.getThrown() != null)
		{
			// Any exception while printing the trace is swallowed, leaving whatever text was
			// appended so far.
			try{
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);

				text.append(stackTrPrefix).append(StringUtil.lineSeparator);
				printStackTraces(logRecord.getThrown(), pw);

				pw.close();
				text.append(sw.toString());
				text.append(stackTrPostfix).append(StringUtil.lineSeparator);
			}catch(Exception ex)
			{
			}
		}

		String formattedMessage = text.toString();
		// Caches the finished text on the record under FORMATTER_ID for later calls with the same
		// settings.
		if(logRecord instanceof JeusLogRecord)
		{
			((JeusLogRecord)logRecord).setFormattedMessage(FORMATTER_ID, formattedMessage);
		}		

		return formattedMessage;
		}
	
	/**
	 * Builds the same header and trace layout for an arbitrary Formatter, using it only for the
	 * message text; it always prints JeusLogRecord.JVM_ID and never a logger name or error-record
	 * blocks, and the caller supplies the level naming that setProperty would otherwise choose.
	 */
	public static String formatLogRecord(Formatter formatter, LogRecord r, Map levelMap, boolean isJavaLevel)
	{
		Date dat = new Date(r.getMillis());
		StringBuffer text = new StringBuffer();
		text.append('[');
		text.append(logformat.format(dat));
		text.append(']');

		String message = formatter.formatMessage(r);

		String levelName;
		if(levelMap != null)
		{
			levelName = (String)levelMap.get(r.getLevel());
		}
		else if(isJavaLevel)
		{
			levelName = r.getLevel().getName();
		}
		else
		{
			levelName = r.getLevel().getLocalizedName();
		}
		
		text.append('[').append(levelName).append("][").append(BUILD_VERSION).append("] ");
		
		long threadId;
		
		// Records that are not JeusLogRecords fall back to the current thread
		if(r instanceof JeusLogRecord)
		{
			threadId = ((JeusLogRecord)r).getRealThreadID();
		}
		else
		{
			threadId = Thread.currentThread().getId();
		}	
		
		text.append('[').append(JeusLogRecord.JVM_ID).append('-').append(threadId).append("] ");
		
		text.append(message);

		text.append(lineSeparator);
		if(r.getThrown() != null)
		{
			try{
				text.append(stackTrPrefix).append(StringUtil.lineSeparator);
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);

				printStackTraces(r.getThrown(), pw);

				pw.close();
				text.append(sw.toString());
				text.append(stackTrPostfix).append(StringUtil.lineSeparator);
			}catch(Exception ex)
			{
			}
		}

		return text.toString();
	}

	/**
	 * Left-pads to four digits: 7 gives "0007" and 42 gives "0042"; numbers of four or more digits
	 * are returned unchanged.
	 */
	protected String formatNumber(int number)
	{
		String format = String.valueOf(number);
		int len = format.length();
		switch(len)
		{
			case 1:
				format = "000" + format;
				break;
			case 2:
				format = "00" + format;
				break;
			case 3:
				format = "0" + format;
				break;
		}

		return format;
	}
	/**
	 * Prints the Oracle XA error code first when the throwable is an OracleXAException, then the
	 * full trace, then the trace of the deepest cause from getCauseException if it differs from
	 * the throwable itself.
	 */
	protected static void printStackTraces(Throwable t, PrintWriter pw)
	{
		if(oracleError != null && oracleError.isInstance(t))
		{
			try{
				pw.println("[ORA - " + oracleErrorMethod.invoke(t, noArgs) + "] : " + t.getMessage());
			}catch(Throwable ex)
			{
			}
		}

		t.printStackTrace(pw);

		Throwable rootCause = getCauseException(t);
		if(t!= rootCause)
		{
			pw.println("Root Exception stack trace : ");
			rootCause.printStackTrace(pw);
		}
	}

	/**
	 * Follows one link per type (RemoteException.detail, SQLException's next exception, the root
	 * cause of naming, servlet and JSP exceptions, JMSException's linked exception, otherwise
	 * getCause unless JeusBootstrapPropertyValues.isUpperJDK4() is false) and returns the first
	 * throwable with no further link. For example, an SQLException whose next exception is an
	 * SQLException with none returns that second one.
	 */
	public static Throwable getCauseException(Throwable t)
	{
		for(;;)
		{
			Throwable nextT;
			
			if(t instanceof RemoteException)
			{
				RemoteException e = (RemoteException)t;
				nextT = e.detail;
			}
			else if(t instanceof SQLException)
			{
				SQLException e = (SQLException)t;
				nextT = e.getNextException();				
			}
			else if(t instanceof NamingException)
			{
				NamingException e = (NamingException)t;
				nextT = e.getRootCause();				
			}
			else if(t instanceof ServletException)
			{
				ServletException e = (ServletException)t;
				nextT = e.getRootCause();
			}
			else if(t instanceof JspException)
			{
				JspException e = (JspException)t;
				nextT = e.getRootCause();
			}
			else if(t instanceof JMSException)
			{
				JMSException e = (JMSException)t;
				nextT = e.getLinkedException();
			}
			else if(!JeusBootstrapPropertyValues.isUpperJDK4())
			{
				nextT = null;				
			}
			else
			{
				nextT = t.getCause();
			}


			if(nextT == null)
				return t;
			else
				t = nextT;
		}
	}

	///////////////////////////////////////////////
	// Property Support
	///////////////////////////////////////////////
	public static final String LEVEL_TYPE_KEY = "levelType";
	/**
	 * Values of LEVEL_TYPE_KEY; NUMBER_LEVEL is the default and also the fallback for any
	 * unrecognized value.
	 */
	public static final String NUMBER_LEVEL_TYPE = "NUMBER_LEVEL";
	public static final String JEUS_LEVEL_TYPE = "JEUS_LEVEL";
	public static final String JAVA_LEVEL_TYPE = "JAVA_LEVEL";
	public static final String LOCALIZED_LEVEL_TYPE = "LOCALIZED_LEVEL";
	public static final String LOGGER_NAME_KEY = "loggerName";

	
	/**
	 * Marker lines framing each stack trace in formatted output.
	 */
	public static final String stackTrPrefix = "<<__Exception__>>";
	public static final String stackTrPostfix = "<<__!Exception__>>";
	
	protected Map propertyMap;	
	/**
	 * Keeps propertyMap for getProperty and reads levelType and loggerName from it. For example,
	 * levelType "JEUS_LEVEL" with loggerName "true" prints SEVERE as "FATAL", adds the logger-name
	 * block and sets FORMATTER_ID to "JEUS_SIMPLE_FORMATTER_JEUS_LEVEL_true".
	 */
	public void setProperty(Map propertyMap) 
	{
		this.propertyMap = propertyMap;
		
		String levelType= (String)propertyMap.get(LEVEL_TYPE_KEY);
		if(levelType == null)
			levelType = NUMBER_LEVEL_TYPE;
			
		if(levelType.equals(JEUS_LEVEL_TYPE))
		{
			levelMap = new HashMap();
			levelMap.put(Level.SEVERE, "FATAL");
			levelMap.put(Level.WARNING, "NOTICE");
			levelMap.put(Level.INFO, Level.INFO.getName());
			levelMap.put(Level.CONFIG, "DEBUG");
			levelMap.put(Level.FINE, Level.FINE.getName());
			levelMap.put(Level.FINER, Level.FINER.getName());
			levelMap.put(Level.FINEST, Level.FINEST.getName());
		}
		else if(levelType.equals(JAVA_LEVEL_TYPE))
		{
			isJavaLevel = true;
		}
		else if(levelType.equals(LOCALIZED_LEVEL_TYPE))
		{
			// no level map; localized level names are used
		}
		else
		{
			// Numeric names run from "0" for SEVERE to "7" for JeusLevel.DEV.
			levelMap = new HashMap();
			levelMap.put(Level.SEVERE, "0");
			levelMap.put(Level.WARNING, "1");
			levelMap.put(Level.INFO, "2");
			levelMap.put(Level.CONFIG, "3");
			levelMap.put(Level.FINE, "4");
			levelMap.put(Level.FINER, "5");
			levelMap.put(Level.FINEST, "6");
			levelMap.put(JeusLevel.DEV, "7");
		}
		
		String loggerName= (String)propertyMap.get(LOGGER_NAME_KEY);
		// Boolean.valueOf enables logger names only for the text "true", in any letter case.
		if(loggerName == null)
			printLoggerName = false;
		else
			printLoggerName = Boolean.valueOf(loggerName).booleanValue();
			
		// The id embeds the raw levelType string, so an unrecognized value gets numeric names but
		// caches under its own key.
		FORMATTER_ID = FORMATTER_ID_PREFIX + "_" + levelType + "_" + printLoggerName;
	}

	public Map getProperty()
	{
		return propertyMap;
	}

	public static String BUILD_VERSION = "";
	/**
	 * Parses a line written by format into an ErrorLogRecord's info map, walking bracket blocks
	 * left to right: date, level, optional logger name, JVM-thread id, module-number block and an
	 * optional application name.
	 */
	public Map getLogRecord(String message) throws ParseException
	{
		if(dateformat == null)
		{
			dateformat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		}

		int openIndex = message.indexOf('[');
		int closeIndex = message.indexOf(']', openIndex );
		String date = message.substring(openIndex + 1, closeIndex );

		// Throws ParseException if the first block is not in the yyyy.MM.dd HH:mm:ss form.
		Date dat = dateformat.parse(date);
		openIndex = message.indexOf('[', closeIndex);
		closeIndex = message.indexOf(']', openIndex);

		String level = message.substring(openIndex + 1, closeIndex);
		Level levelObject;

		// A name that JeusLevel.parse rejects is taken as an index into ErrorMsgManager.levels,
		// which matches the numeric names setProperty writes.
		try{
			levelObject = JeusLevel.parse(level);
		}catch(IllegalArgumentException ex)
		{
			int levelType = Integer.parseInt(level);
			levelObject = ErrorMsgManager.levels[levelType];
		}
		openIndex = message.indexOf('[', closeIndex);

		String jvmId = null;
		String threadId = null;
		String loggerName = null;
		String sourceModule = null;
		String number = null;
		String appName = null;

		// Without a third block, number and threadId stay null and the record construction below
		// throws NumberFormatException.
		if(openIndex >= 0)
		{
			closeIndex = message.indexOf(']', openIndex);
			String executionId = message.substring(openIndex + 1, closeIndex);
			int index = executionId.indexOf('-');
			// A block without '-' is the logger name, so the execution id is in the next block.
			if(index < 0)
			{
				loggerName = executionId;
				
				openIndex = message.indexOf('[', closeIndex);
				closeIndex = message.indexOf(']', openIndex);
				executionId = message.substring(openIndex + 1, closeIndex);
				index = executionId.indexOf('-');
			}

			jvmId = executionId.substring(0, index);
			threadId = executionId.substring(index + 1);

			openIndex = message.indexOf('[', closeIndex);
			closeIndex = message.indexOf(']', openIndex);

			// The block after the execution id must be a module-number block such as "WEB-0042";
			// its number text is parsed back to an int below.
			String messageNumber = message.substring(openIndex + 1, closeIndex);
			index = messageNumber.indexOf('-');

			sourceModule = messageNumber.substring(0, index);
			number =  messageNumber.substring(index + 1);
			
			openIndex = message.indexOf('[', closeIndex);
			
			// An application name block directly follows the message number block
			if (openIndex >= 0 && openIndex - closeIndex == 2) {
				closeIndex = message.indexOf(']', openIndex);
				appName = message.substring(openIndex + 1, closeIndex);
			}
		}

		// Skips the "] " after the last parsed block; what remains is the message text.
		message = message.substring(closeIndex + 2);

		ErrorLogRecord record = 
			new ErrorLogRecord(sourceModule, Integer.parseInt(number), jvmId, Integer.parseInt(threadId), dat, levelObject, message, appName, loggerName);

		Map map = record.getLogInfo();

		map.put("dateFormat", dateFormat);

		return map;
	}

	/**
	 * Static, so it switches raw stdout output for every SimpleFormatter at once.
	 */
	public static void setLogStdoutToRawFormat(boolean value)
	{
		logStdoutToRawFormat = value;
	}
}
