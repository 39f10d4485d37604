package jeus.util.logging;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import jeus.util.EnvironmentCall;
import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusLocalizedException;
import jeus.util.JeusRuntimeException;
import jeus.util.StringUtil;
import jeus.util.properties.JeusLoggerProperties;

/**
 *
 * JEUS extends the Logger in the java.util.logging package.
 * JeusLogger is created for each context, attached JeusHandler,
 * then output log to console or file. This will be configured by logging.properties. That is like below.
 * <p>Example. jeus.container.logger.handlers=jeus.util.logging.SimpleFileHandler, jeus.util.logging.AdvancedConsoleHandler
 * <p>The JeusLogger includes method {@link #getLogger} which needs parameter such as context, logger name.
 * If there is no JeusLogger assigned to that parameter, new JeusLogger is created and returned. Then User should call the JeusLogger Instances.
 * <p>The method of JeusLogger should be called in the method {@link #info}, {@link #warning}, and {@link #severe}, user needs to pass the message number that described at logging.properties, and also pass values for parameters.
 * <p>If messages are not arranged by {@link JeusLocalizedException} MessageBundle class, remove Message number and str before Calling a method.
 * <p>Also a method {@link #log}, {@link #logp} is similar to the previous. But in case of informative message, e.g. a step to represent overview, do not use it.
 * Because it can be confusing to user, therefore collect similar or similar formatted messages in this case. Seperate every line by using '\n' as seperator. eg.)
 * <p><b> Below calling methods should not be used.</b>
 * <p>mc.log(Level.INFO, JeusMessage.METAMATRIX_QUERY_008, new Object[] { "JEUS.xxx.yyy" }, ex2);
 * <p>mc.log(Level.SEVERE, JeusMessage.METAMATRIX_QUERY_014, new Object[] { "JEUS.xxx.yyy" });
 * <p>mc.log(Level.SEVERE, JeusMessage.METAMATRIX_QUERY_013, new Object[] { "JEUS.xxx.yyy", ex2.getMessage() }, ex2);
 * <p>mc.log(Level.SEVERE, JeusMessage.METAMATRIX_QUERY_049, new Object[] { "JEUS.xxx.yyy", ex2.getMessage() });
 * <p><b>Instead as like this, collect those messages in the one format.</b>
 * <p>mc.log(Level.INFO, JeusMessage.METAMATRIX_QUERY_008, new Object[]{ex2.getMessage(), "JEUS.xxx.yyy"});
 * <p>mc.log(Level.INFO, JeusMessage.METAMATRIX_QUERY_014, new Object[]{ex2.getMessage(), "JEUS.xxx.yyy"});
 * <p>mc.log(Level.INFO, JeusMessage.METAMATRIX_QUERY_013, new Object[]{ex2.getMessage(), "JEUS.xxx.yyy"});
 * <p>mc.log(Level.INFO, JeusMessage.METAMATRIX_QUERY_049, new Object[]{ex2.getMessage(), "JEUS.xxx.yyy"});
 */
public class JeusLogger extends Logger implements Journal
{
	/**
	 * Keys are logger-name prefixed entries from logging.properties, such as "<name>.level",
	 * "<name>.preset", "<name>.formatter" and "<name>.handlers". They are read again each time a
	 * logger is created.
	 */
	private static final Properties loggerProperties = new Properties();
	/**
	 * Maps a logger name to its JeusLogger. It is read and written only while holding the
	 * Logger.class lock in getLogger, so the same name always gives back the same instance.
	 */
	protected static final HashMap loggerMap = new HashMap();

	/**
	 * Maps a preset name to the property map built by setupHandler. A preset that fails to
	 * instantiate is removed in setupLogger.
	 */
	private static final HashMap presets = new HashMap();
	private static boolean adjustGlobalHandlerLevel;
	private SmtpHandler smtpHandler;
	private boolean isPredefinedLevel;
	protected boolean printEnvRoot;

	public final static String ACCESS_LOGGER_NAME = "jeus.webaccess";
	
	/* Formatter with the handler class name. */
	private static final Map<String, Formatter> handlernameFormatterMap = new HashMap<String, Formatter>();
	
	/**
	 * The default handlers are that created by default.
	 */
	private static Set<Handler> defaultHandlers = new HashSet<Handler>();

	static {
		// check whether the global handler's default level adjust enable.
		// e.g. If a global handler's default level is INFO, a context log level set fine to DEBUG,
		// then DEBUG messages do not appear with out adjusting the global handler's default level.
		String adjustGlobalHandlerLevel = JeusBootstrapPropertyValues.getSystemProperty("logger.adjustGlobalLevel", "true");
		// Any value other than "true" (case ignored) turns off the lowering of root handler levels
		// in setAllHandlerLevel.
		JeusLogger.adjustGlobalHandlerLevel = adjustGlobalHandlerLevel.equalsIgnoreCase("true");
		
		try
		{
			// The presets are loaded before logging.properties and before any logger is created,
			// because addHandler looks up presets by name while each logger is initialized.
			File presetFile = new File(JeusLoggerProperties.LOGGING_PRESETS);

			if (presetFile.exists()) {
				BufferedInputStream is = new BufferedInputStream(new FileInputStream(presetFile));
				Properties presetProperties = new Properties();
				presetProperties.load(is);
				setupPresets(presetProperties);
			}
			
			File propertyFile = new File(JeusLoggerProperties.LOGGING_PROPERTIES);

			if (propertyFile.exists()) {
				BufferedInputStream is = new BufferedInputStream(new FileInputStream(propertyFile));
				loggerProperties.load(is);
			}

			LogManager logManager = LogManager.getLogManager();

			// With a JeusLogManager installed, entries whose keys do not start with "jeus" are
			// passed to it. This lets java.util.logging loggers outside the jeus tree pick them up
			// as well.
			if(logManager instanceof JeusLogManager)
			{
				Enumeration loggerNames = loggerProperties.keys();
				Properties nonJeusLoggerProperties = new Properties();
				while(loggerNames.hasMoreElements())
				{
					String loggerName = (String) loggerNames.nextElement();
					if(!loggerName.startsWith("jeus"))
						nonJeusLoggerProperties.put(loggerName, loggerProperties.get(loggerName));
				}

				if(!nonJeusLoggerProperties.isEmpty())
					((JeusLogManager) logManager).addJeusLoggingFileProperties(nonJeusLoggerProperties);
			}

			// attach the default ConsoleHandler.
			createDefaultJeusLogger("jeus");

		} catch(SecurityException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
			// Any failure other than SecurityException stops class initialization, so the class
			// cannot be used afterwards.
			throw new JeusRuntimeException(e);
		}
	}
	
	private static JeusLogger systemOutLogger;
	
	static {
		systemOutLogger = (JeusLogger)getLogger("jeus.system.out");
	}

	private static void setupPresets(Properties props) {
		String value = props.getProperty("logging.preset.names");

		if (value == null)
			return;

		// The split is on single whitespace characters, so two separators in a row produce an
		// empty name. Its lookup becomes ".handler".
		String[] names = value.split("\\s");

		for (int i = 0; i < names.length; i++) {
			String hanlderName = props.getProperty(names[i] + ".handler");
			// A name without a ".handler" entry is skipped and never becomes a preset.
			if (hanlderName == null)
				continue;
			String formatterName = props.getProperty(names[i] + ".formatter");
			String properties = props.getProperty(names[i] + ".properties");
			Map property = setupHandler(hanlderName, formatterName, properties);
			presets.put(names[i], property);
		}
	}

	/**
	 * Builds the map given to JeusHandler.setProperty. It holds "handler", "formatter"
	 * (SimpleFormatter when none is given) and every key=value pair from the comma-separated list.
	 * For example, "level=FINE, path=x" gives level→FINE and path→x.
	 */
	private static Map setupHandler(String handlerName, String formatterName, String pros) {
		Map propertyMap = new HashMap();
		propertyMap.put("handler", handlerName);
		propertyMap.put("formatter", formatterName == null ? SimpleFormatter.class.getName() : formatterName);

		String[] properties = pros == null ? new String[0] : pros.split(",");

		for (int i = 0; i < properties.length; i++) {
			String value = properties[i].trim();
			int index = value.indexOf("=");
			// Skips entries with no '=' or with an empty key such as "=x". "a=" still gives key a
			// with an empty value. A later duplicate key overwrites an earlier one, including
			// "handler" and "formatter".
			if (index <= 0 || index >= value.length())
				continue;
			propertyMap.put(value.substring(0, index), value.substring(index + 1));
		}

		return propertyMap;
	}

	protected JeusLogger(String name)
	{
		super(name, null);
	}

	/**
	 * Get the logging target name.
	 */
	public String getLoggerName()
	{
		return getName();
	}

	/**
	 * Logs an informative message with Throwable data.
	 * <br>
	 * JEUS database type logging convenience method.
	 * @param msg A string message
	 * @param t Throwable object
	 */
	public void info(String msg, Throwable t)
	{
		// Level checks are done here and in every overload before a record is built, so filtered
		// calls allocate nothing.
		if(!isLoggable(Level.INFO))
			return;

		log(Level.INFO, msg, t);
	}

	/**
	 * Logs a warning message with Throwable data.
	 * <br>
	 * JEUS database type logging convenience method.
	 * @param msg A string message
	 * @param t Throwable object
	 */
	public void warning(String msg, Throwable t)
	{
		if(!isLoggable(Level.WARNING))
			return;

		log(Level.WARNING, msg, t);
	}

	/**
	 * Logs a severe message with Throwable data.
	 * <br>
	 * JEUS database type logging convenience method.
	 * @param msg A string message
	 * @param t Throwable object
	 */
	public void severe(String msg, Throwable t)
	{
		if(!isLoggable(Level.SEVERE))
			return;

		log(Level.SEVERE, msg, t);
	}

	public void log(String msg)
	{
		directLog(msg);
	}
	
	public void log(String msg, Throwable t)
	{
		directLog(msg, t);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 */
	public void log(Level level, int msgNum)
	{
		if(!isLoggable(level))
			return;

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param messageParameter Message parameter
	 */
	public void log(Level level, int msgNum, Object param1)
	{
		if(!isLoggable(level))
			return;

		Object[] params = new Object[]{param1};
		log(level, msgNum, params);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param messageParameter Message parameters
	 */
	public void log(Level level, int msgNum, Object[] params)
	{
		if(!isLoggable(level))
			return;

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setParameters(params);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param t Throwable object<br>
	 * If there is an error, the exception information will be included.
	 */
	public void log(Level level, int msgNum, Throwable t)
	{
		if(!isLoggable(level))
			return;

		Object[] params = null;

		// A JeusLocalizedException with a positive message number replaces both the caller's
		// number and the parameters with its own. With zero or a negative number, the caller's
		// values are kept.
		if (t instanceof JeusLocalizedException) {
			JeusLocalizedException ex = (JeusLocalizedException) t;
			int exNum = ex.getMessageNumber();
			if (exNum > 0) {
				msgNum = exNum;
				params = ex.getParameters();
			}
		}

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setThrown(t);
		lr.setParameters(params);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param messageParameter Message parameter
	 * @param t Throwable object<br>
	 * If there is an error, the exception information will be included.
	 */
	public void log(Level level, int msgNum, Object param1, Throwable t)
	{
		if(!isLoggable(level))
			return;

		Object[] params;

		if (t instanceof JeusLocalizedException) {
			JeusLocalizedException ex = (JeusLocalizedException) t;
			int exNum = ex.getMessageNumber();
			if (exNum > 0) {
				msgNum = exNum;
				// The caller's param1 is dropped whenever the exception supplies its own message
				// number.
				params = ex.getParameters();
			} else {
				params = new Object[] { param1 };
			}
		} else {
			params = new Object[] { param1 };
		}

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setParameters(params);
		lr.setThrown(t);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param messageParameter Message parameter
	 * @param t Throwable object<br>
	 * If there is an error, the exception information will be included.
	 */
	public void log(Level level, int msgNum, Object[] params, Throwable t)
	{
		if(!isLoggable(level))
			return;

		if (t instanceof JeusLocalizedException) {
			JeusLocalizedException ex = (JeusLocalizedException) t;
			int exNum = ex.getMessageNumber();
			if (exNum > 0) {
				msgNum = exNum;
				params = ex.getParameters();
			}
		}

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setParameters(params);
		lr.setThrown(t);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param sourceClass caller class
	 * @param sourceMethod caller method
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param messageParameter Message parameter<br>
	 *            If there is an error, the exception information will be included.
	 * @param t Throwable object
	 */
	public void logp(Level level, String sourceClass, String sourceMethod, int msgNum, Object param1, Throwable t)
	{
		logp(level, sourceClass, sourceMethod, msgNum, new Object[]{param1}, t);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param sourceClass caller class
	 * @param sourceMethod caller method
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param messageParameter Message parameter<br>
	 *            If there is an error, the exception information will be included.
	 * @param t Throwable object
	 */
	public void logp(Level level, String sourceClass, String sourceMethod, int msgNum, Object[] params, Throwable t)
	{
		if(!isLoggable(level))
			return;

		if (t instanceof JeusLocalizedException) {
			JeusLocalizedException ex = (JeusLocalizedException) t;
			int exNum = ex.getMessageNumber();
			if (exNum > 0) {
				msgNum = exNum;
				params = ex.getParameters();
			}
		}

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setParameters(params);
		lr.setThrown(t);
		lr.setSourceClassName(sourceClass);
		lr.setSourceMethodName(sourceMethod);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param sourceClass caller class
	 * @param sourceMethod caller method
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 */
	public void logp(Level level, String sourceClass, String sourceMethod, int msgNum)
	{
		if(!isLoggable(level))
			return;

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setSourceClassName(sourceClass);
		lr.setSourceMethodName(sourceMethod);
		lr.setLoggerName(getName());
		log(lr);
	}

	public void logp(Level level, String sourceClass, String sourceMethod, int msgNum, Object param1)
	{
		if(!isLoggable(level))
			return;

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		Object[] params = new Object[]{param1};
		lr.setParameters(params);
		lr.setSourceClassName(sourceClass);
		lr.setSourceMethodName(sourceMethod);
		lr.setLoggerName(getName());
		log(lr);
	}
	
	public void logp(Level level, String sourceClass, String sourceMethod, int msgNum, Object[] params)
	{
		if(!isLoggable(level))
			return;

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setParameters(params);
		lr.setSourceClassName(sourceClass);
		lr.setSourceMethodName(sourceMethod);
		lr.setLoggerName(getName());
		log(lr);
	}
	
	/**
	 * Logs a message with resouce bundle's key and message bundle data.
	 * <br>
	 * Log JEUS standard message. (Resource Bundle message)
	 * @param severity message type
	 * @param sourceClass caller class
	 * @param sourceMethod caller method
	 * @param messageNumber message number<br>
	 *            The message number must be in standard JEUS message format.<br>
	 *            System message output format<br>
	 *            JEUS.$context.$process.$intMessageNumber<br>
	 *            $context = JEUS context thread name $process = JEUS process name (JEUS module, component name) $intMessageNumber = 3-digit message number<br>
	 *            In order to manage identical message number of different $context and $process, above style message number is recommended. Ex)
	 * <pre>
	 * mc.info(JeusMessage_OLT.OLT_26001, groupName);
	 * mc.severe(JeusMessage_JDBC._33003, targetServer, realPoolName);
	 * </pre>
	 * @param t Throwable object<br>
	 * If there is an error, the exception information will be included.
	 */
	public void logp(Level level, String sourceClass, String sourceMethod, int msgNum, Throwable t)
	{
		if(!isLoggable(level))
			return;

		Object[] params = null;

		if (t instanceof JeusLocalizedException) {
			JeusLocalizedException ex = (JeusLocalizedException) t;
			int exNum = ex.getMessageNumber();
			if (exNum > 0) {
				msgNum = exNum;
				params = ex.getParameters();
			}
		}

		ErrorLogRecord lr = new ErrorLogRecord(level, msgNum);
		lr.setThrown(t);
		lr.setSourceClassName(sourceClass);
		lr.setParameters(params);
		lr.setSourceMethodName(sourceMethod);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * This replaces Logger.log for ErrorLogRecord. It applies the logger filter and then walks the
	 * handlers itself, from this logger up to each parent while getUseParentHandlers holds.
	 * Callers must check isLoggable first, because this method does no level check of its own.
	 */
	private void log(ErrorLogRecord record)
	{
		Filter filter = getFilter();
		if (filter != null) {
			if(!filter.isLoggable(record))
			return;
		}

		// Only loggers named under "jeus.servlet" set printEnvRoot (see initializeLogger), so only
		// their records carry the environment name.
		if(printEnvRoot)
			record.setAppName(EnvironmentCall.getEnvName());

		Logger logger = this;
		do {
			Handler[] targets = logger.getHandlers();
			if (targets != null) {
				for (int i = 0; i < targets.length; i++) {
					targets[i].publish(record);
				}
			}

			if (!logger.getUseParentHandlers()) {
				break;
			}
			logger = logger.getParent();
		} while (logger != null);
	}
	
	/**
	 * SystemOutRecord goes through the standard Logger.log path, so level and filter checks come
	 * from the superclass.
	 */
	public void log(SystemOutRecord r) {
		r.setLoggerName(getName());
		super.log(r);
	}

	/**
	 * Directly logs the input message.
	 * <br>
	 * Convenience method that logs error message in the delimited format in JEUS #exception tag.
	 * @param msg Logging Message
	 */
	public void directLog(String msg)
	{
		log(Level.SEVERE, msg);
	}

	/**
	 * Directly logs the input message.
	 * <br>
	 * Convenience method that logs error message in the delimited format in JEUS #exception tag.
	 * @param msg Logging Message
	 * @param t Throwable object
	 */
	public void directLog(String msg, Throwable t)
	{
		Object[] params = null;

		JeusLogRecord lr = new JeusLogRecord(Level.SEVERE, msg);
		lr.setThrown(t);
		lr.setParameters(params);
		lr.setLoggerName(getName());
		log(lr);
	}

	/**
	 * Directly logs the Throwable object input.
	 * <br>
	 * Convenience method that logs error message in the delimited format in JEUS #exception tag.
	 * @param t Throwable object
	 */
	public void directLog(Throwable t)
	{
		// Writes the exception line and each stack frame as separate SEVERE records, one per
		// frame. The cause chain is not written.
		directLog(t.toString());
		StackTraceElement[] trace = t.getStackTrace();
		for(int i=0; i<trace.length; i++) {
			directLog("\tat " + trace[i]);
		}
	}
	
	/**
	 * It helps user to print such as System.out.print.
	 * But it uses JeusLogger inside that change console message to file message at the production release.
	 * @param obj msg
	 */
	public static void printRawOutput(String obj) {
		// Flushes after every record so the raw output appears at once, the way System.out would.
		// systemOutLogger is set up in the second static block.
		SystemOutRecord record = new SystemOutRecord(String.valueOf(obj), true);
		systemOutLogger.log(record);
		systemOutLogger.flush();
	}
	public static void printlnRawOutput(String obj) {
		printRawOutput(String.valueOf(obj) + StringUtil.lineSeparator);
	}
	/**
	 * Debug
	 */
	public void debug(String msg)
	{
		log(JeusLevel.DEBUG, msg);
	}

	/**
	 * Development
	 */
	public void dev(String msg)
	{
		log(JeusLevel.DEV, msg);
	}
	/**
	 * Debug
	 */
	public void debug(String msg, Throwable e)
	{
		log(JeusLevel.DEBUG, msg, e);
	}

	/**
	 * Print current thread information at DEV level.
	 */
	public void debugp(String msg) {
		log(JeusLevel.DEV, "[" + Thread.currentThread() + "]" + msg);
	}

	/**
	 * This creates the default attached to context handlers. If you use the
	 * default configuration file, you use this method also.
	 * @return @see JeusLogger
	 */
	public static JeusLogger createDefaultJeusLogger(String name)
	{
		// The logger stops forwarding to parent handlers, so output goes only to its own handlers.
		JeusLogger logger = (JeusLogger) getLogger(name);
		logger.setUseParentHandlers(false);
		
		boolean isDefaultConsoleHandlerCreated = true;
		
		// When a ConsoleHandler is already attached, the new one still replaces it through
		// addHandler, but it is not recorded as a default handler.
		for (Handler currentHandler : logger.getHandlers()) {
			if(currentHandler instanceof ConsoleHandler)
				isDefaultConsoleHandlerCreated = false;
		}

		Handler handler = getDefaultHandler();
		logger.addHandler(handler);

		//Keep the default console handler to output to the os console
		if(isDefaultConsoleHandlerCreated)
			defaultHandlers.add(handler);

		// A level taken from configuration in initializeLogger is kept; otherwise the level is
		// forced to INFO.
		if(!logger.isPredefinedLevel())
			logger.setLevel(Level.INFO);

		return logger;
	}

	private static Handler getDefaultHandler() {
		ConsoleHandler handler = new ConsoleHandler();
		handler.setProperty(Collections.EMPTY_MAP);
		// The handler passes everything, so only the logger level decides what is printed.
		handler.setLevel(Level.ALL);

		SimpleFormatter formatter = new SimpleFormatter();
		formatter.setProperty(Collections.EMPTY_MAP);
		handler.setFormatter(formatter);
		return handler;
	}

	/**
	 * Creates a logger that writes only to the console with the commander format.
	 */
	public static JeusLogger createDefaultConsoleJeusLogger(String name)
	{
		JeusLogger logger = (JeusLogger) getLogger(name);

		Handler[] handlers = logger.getHandlers();

		// Every existing handler, including file handlers, is removed so that this logger writes
		// only to the console.
		for (int i = 0; i < handlers.length; i++) {
			Handler handler = handlers[i];
			logger.removeHandler(handler);
		}
		logger.setUseParentHandlers(false);

		Handler h = new ConsoleHandler();
		h.setLevel(Level.ALL);

		CommanderFormatter formatter = new CommanderFormatter();
		formatter.setProperty(Collections.EMPTY_MAP);
		h.setFormatter(formatter);
		logger.addHandler(h);
		return logger;
	}

	/**
	 * get the JeusLogger.
	 */
	public static Logger getLogger(String name)
	{
		// The lock is on Logger.class. initializeLogger may call getLogger again for an ancestor
		// name; this works because the lock is reentrant.
		synchronized(Logger.class) {
			
			JeusLogger logger = (JeusLogger) loggerMap.get(name);
			if (logger != null){
				return logger;
			} 
			return initializeLogger(name, new JeusLogger(name));			
		}
	}

	protected static Logger initializeLogger(String name, JeusLogger logger)
	{
		// Applies to the name prefix "jeus.servlet", so a name such as "jeus.servletx" also
		// matches.
		if(name.startsWith("jeus.servlet"))
			logger.printEnvRoot = true;

		// The logger is registered with LogManager before level lookup, so getParent links are
		// available while the ancestor search below runs.
		LogManager.getLogManager().addLogger(logger);

		String preDefinedLoggerLevel = getPredefinedLevel(name);

		// With no level for this exact name, the loop strips trailing segments, for example
		// "jeus.a.b" → "jeus.a" → "jeus", until an ancestor has a configured level.
		if (preDefinedLoggerLevel == null) {
			int ix;
			String pname = name;
			do {
				ix = pname.lastIndexOf(".");
				if (ix < 0) {
					break;
				}
				pname = pname.substring(0, ix);
				preDefinedLoggerLevel = getPredefinedLevel(pname);
			} while (preDefinedLoggerLevel == null);

			// No ancestor has a level, so the logger is stored with a null level and no ancestor
			// is created.
			if (ix < 0){
				loggerMap.put(name, logger);
				addHandler(name, logger);
				return logger;
			}
			// Creates the configured ancestor, if it is missing, so that this logger inherits its
			// level through getParent.
			getLogger(pname);
		} else {
			Level predefinedLevel = JeusLevel.parse(preDefinedLoggerLevel.trim());
			logger.setPredefinedLevel(predefinedLevel);
			// Only the root logger's handlers are adjusted, so a finer level set for one logger
			// can still reach the root handlers.
			setAllHandlerLevel(predefinedLevel, Logger.getLogger(""));
		}

		loggerMap.put(name, logger);
		addHandler(name, logger);
		return logger;
	}

	/**
	 * Unlike Logger, this returns null when neither the logger nor any ancestor has a level.
	 * Callers that pass the result to Handler.setLevel must handle that case, as setupLogger does.
	 */
	public Level getEffectiveLevel()
	{
		Level logLevel = getLevel();
		if (logLevel != null)
			return logLevel;

		Logger parentlogger = this;
		do {
			parentlogger = parentlogger.getParent();
			if (parentlogger == null)
				return null;
			logLevel = parentlogger.getLevel();
		} while (logLevel == null);
		return logLevel;
	}

	protected void setPredefinedLevel(Level predefinedLevel)
	{
		isPredefinedLevel = true;
		this.setLevel(predefinedLevel);
	}

	public static String getPredefinedLevel(String pname)
	{
		// Lookup order is the system property "<name>.log.level", then "<name>.level" in
		// logging.properties, then the LogManager property. The first one found wins.
		String loggerLevel = System.getProperty(pname + ".log.level");
		if (loggerLevel != null)
			return loggerLevel;

		loggerLevel = loggerProperties.getProperty(pname + ".level");
		if (loggerLevel != null)
			return loggerLevel;

		return LogManager.getLogManager().getProperty(pname + ".level");
	}

	/**
	 * Attaches handler assigned to the context.
	 */
	protected static void addHandler(String name, JeusLogger logger)
	{
		// A missing ".preset" entry gives a null key, which presets does not contain, so no preset
		// handler is added.
		String preset = loggerProperties.getProperty(name + ".preset");

		if (presets.containsKey(preset))
			setupLogger(logger, preset);

		String f = loggerProperties.getProperty(name + ".formatter");
		// Without a ".formatter" entry, any ".handlers" entry for this name is ignored as well.
		if (f == null)
			return;
		Formatter formatter;
		try {
			formatter = (Formatter) Class.forName(f).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			// A formatter class that cannot be loaded falls back to SimpleFormatter instead of
			// failing logger creation.
			formatter = new SimpleFormatter();
		}

		if (formatter instanceof JeusFormatter)
			((JeusFormatter) formatter).setProperty(Collections.EMPTY_MAP);

		String handlers = loggerProperties.getProperty(name + ".handlers");

		if (handlers != null) {
			StringTokenizer tokenizer = new StringTokenizer(handlers, ",");
			while (tokenizer.hasMoreTokens()) {
				String handlerName = tokenizer.nextToken();
				try {
					Handler handler = (Handler) Class.forName(handlerName).newInstance();
					// Handlers take the logger's effective level at creation time and do not
					// follow later changes to the logger level.
					handler.setLevel(logger.getEffectiveLevel());
					handler.setFormatter(formatter);
					logger.addHandler(handler);
					// Recording the formatter makes later addHandler calls with this handler class
					// reuse it.
					handlernameFormatterMap.put(handler.getClass().getName(), formatter);
					//Registered as a default log handler
					if(handler instanceof FileHandler)
						defaultHandlers.add(handler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void setupLogger(JeusLogger logger, String preset) {
		Map property = (Map) presets.get(preset);

		String handlerName = (String) property.get("handler");
		String formatterName = (String) property.get("formatter");

		try {

			JeusFormatter formatter = (JeusFormatter) Class.forName(formatterName).newInstance();
			JeusHandler handler = (JeusHandler) Class.forName(handlerName).newInstance();

			formatter.setProperty(Collections.EMPTY_MAP);
			handler.setProperty(property);

			handler.setFormatter(formatter);

			// When the preset defines "level", the handler is expected to apply it from the
			// property map given to setProperty.
			if (!property.containsKey("level")) {
				Level effectiveLevel = logger.getEffectiveLevel();

				if (effectiveLevel != null)
					handler.setLevel(effectiveLevel);
				else
					handler.setLevel(Level.ALL);
			}

			logger.addHandler(handler);
		} catch (Exception e) {
			e.printStackTrace();
			// A preset that fails is removed, so later loggers do not try it again.
			presets.remove(preset);
		}
	}

	protected static void setAllHandlerLevel(Level preDefinedLevel, Logger logger)
	{
		if(adjustGlobalHandlerLevel) {
			Handler[] handlers = logger.getHandlers();
			for (int i = 0; i < handlers.length; i++) {
				Handler handler = handlers[i];
				Level handlerLevel = handler.getLevel();
				// A lower intValue means a finer level. Levels are only ever lowered here, never
				// raised: a handler at INFO (800) with a predefined FINE (500) becomes 500, while
				// a predefined WARNING (900) leaves it at 800.
				if (preDefinedLevel.intValue() < handlerLevel.intValue())
					handler.setLevel(preDefinedLevel);
			}
		}
	}

	/**
	 * Closes attached handlers. Be careful you should use when necessary, because logging data outputted after close can be lost.
	 */
	public void close()
	{
		Handler[] handlers = getHandlers();
		for (int i = 0; i < handlers.length; i++) {
			Handler handler = handlers[i];
			handler.close();
			// Each handler is closed and then detached, so the logger has no handlers afterwards.
			this.removeHandler(handler);
		}
	}

	/**
	 * Flushes the attached handlers.
	 */
	public void flush()
	{
		Handler[] handlers = getHandlers();
		for (int i = 0; i < handlers.length; i++) {
			Handler handler = handlers[i];
			handler.flush();
		}
	}

	/**
	 * Gets all logging target names.
	 */
	public static String[] getLoggerNames()
	{
		Set keySet = loggerMap.keySet();
		return (String[]) keySet.toArray(new String[keySet.size()]);
	}

	/**
	 * Registers the SmtpHandler of this logger.
	 */
	public void setSmtpHandler(Handler handler)
	{
		// The cast fails with ClassCastException for anything that is not an SmtpHandler.
		smtpHandler = (SmtpHandler) handler;
	}

	public SmtpHandler getSmtpHandler()
	{
		return smtpHandler;
	}

	/**
	 * Uses this logger's SmtpHandler, or else the nearest JeusLogger ancestor that has one.
	 * Returns null when none is found.
	 */
	private SmtpHandler getValidSmtpHandler() {
		if (smtpHandler != null)
			return smtpHandler;

		Logger currentLogger = getParent();
		SmtpHandler currentHandler = null;

		while(currentLogger != null) {
			if (currentLogger instanceof JeusLogger)
				currentHandler = ((JeusLogger) currentLogger).getSmtpHandler();
			if (currentHandler != null)
				return currentHandler;
			currentLogger = currentLogger.getParent();
		}

		return null;
	}

	public void sendEmailNotification(Level severe, String msg) {
		sendEmailNotification(severe, null, msg, null);
	}

	public void sendEmailNotification(Level severe, String msg, Throwable e) {
		sendEmailNotification(severe, null, msg, e);
	}

	public void sendEmailNotification(Level severe, String subject, String msg) {
		sendEmailNotification(severe, subject, msg, null);
	}

	public void sendEmailNotification(Level severe, String subject, String msg, Throwable e) {
		SmtpHandler validSmtpHandler = getValidSmtpHandler();

		// Without any SmtpHandler up the chain, the notification is dropped silently.
		if (null != validSmtpHandler) {
			ErrorLogRecord record = new ErrorLogRecord(severe, subject, msg);
			record.setThrown(e);
			record.setLoggerName(getName());
			validSmtpHandler.publish(record);
		}
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(64);
		buf.append('[').append(getName()).append(':').append(getLevel()).append(']');

		Handler[] handlers = getHandlers();
		for(int i=0; i<handlers.length; i++) {
			buf.append(handlers[i]);
			if(i != handlers.length - 1)
				buf.append(',');
		}
		return buf.toString();
	}

	/**
	 * return true if log level is set by user.
	 */
	public boolean isPredefinedLevel() {
		return isPredefinedLevel;
	}

	public int getLogLevel() {
		return getEffectiveLevel().intValue();
	}
	public void setLogLevel(int level) {
		setLevel(JeusLevel.getTempLevel(level));
	}

	public boolean isLoggable(int level)
	{
		Level curLevel = getLevel();
		// Integer.MAX_VALUE is always rejected. A null level on this logger also returns false,
		// with no fallback to a parent level.
		return level != Integer.MAX_VALUE && curLevel != null && level >= curLevel.intValue();
	}
	
	public synchronized void addHandler(Handler handler) throws SecurityException {
		// A logger keeps at most one ConsoleHandler: adding one removes any existing
		// ConsoleHandler first.
		if(handler instanceof ConsoleHandler) {
			for(Handler currentHandler : getHandlers()) {
				if(currentHandler instanceof ConsoleHandler)
					super.removeHandler(currentHandler);
			}
		}
		
		// A formatter registered for this handler class in handlernameFormatterMap replaces
		// whatever formatter the caller set.
		if(null != handlernameFormatterMap.get(handler.getClass().getName())) 
			handler.setFormatter(handlernameFormatterMap.get(handler.getClass().getName()));
		
		super.addHandler(handler);
	};
	
	public synchronized void removeHandler(Handler handler) throws SecurityException {
		super.removeHandler(handler);		
	};
	
	/**
	 * The default handler refer the log output(FileHandler, Console Handler) which are created when a logger added by default.
	 * That is, although add/remove some handlers(publisher, smtp), the default handler is remain.
	 * @return The default handlers. This can be null.
	 */
	public synchronized Handler[] getDefaultHandlers() {
		// The set is shared by all loggers, yet the lock is this instance. It returns null rather
		// than an empty array when nothing is registered.
		if(defaultHandlers.isEmpty())
			return null;
		
		Handler[] handlers = new Handler[defaultHandlers.size()];
		int i = 0;
		for(Handler handler : defaultHandlers) {
			handlers[i] = handler;
			i++;
		}
		
		return handlers;
	}

	public synchronized void clearDefaultHandlers() {
		defaultHandlers.clear();
	}}
