package jeus.util.logging;

import java.io.Serializable;
import java.util.logging.Level;

/**
 * The FileHandlerView class is used for preparing the properties of the
 * FileHandler.
 * 
 *
 */
public class FileHandlerView implements Serializable {
	private String name;
	private Level level;
	private String pattern;
	private String owner;
	private String formatterClassName;
	private String logRecordClassName;
	private String loggerType;

	/**
	 * Creates a new FileHandlerView object.
	 * 
	 * @param handler the handler to describe
	 * @param owner the owner of the handler
	 */
	public FileHandlerView(FileHandler handler, String owner) {
		super();
		name = handler.getName();
		level = handler.getLevel();
		pattern = handler.getFilePattern();
		// Requires the handler to have a formatter; a null formatter throws here.
		formatterClassName = handler.getFormatter().getClass().getName();

		// Owners under "jeus.webaccess" are described as access loggers; every other owner as an
		// error logger.
		if (owner.startsWith("jeus.webaccess")) {
			logRecordClassName = "jeus.util.logging.JeusAccessRecord";
			loggerType = "ACCESS_LOGGER";
		} else {
			logRecordClassName = "jeus.util.logging.ErrorLogRecord";
			loggerType = "ERROR_LOGGER";
		}

		this.owner = owner;
	}

	/**
	 * Get owner of this handler. Owners starting with "jeus.webaccess" correspond to
	 * access log. All the others are error logs.
	 * 
	 * @return the owner
	 */
	public String getOwner() {
		return owner;
	}


	/**
	 * Set owner of this handler.
	 * 
	 * @param owner The owner to set
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Get Name of this handler.
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set Name of this handler.
	 * 
	 * @param name The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Get level of this handler
	 * 
	 * @return Returns the level
	 */
	public Level getLevel() {
		return level;
	}

	/**
	 * Set level of this handler
	 * 
	 * @param level The level to set
	 */
	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * Get pattern of the file to which this handler write
	 * 
	 * @return Returns the pattern
	 */
	public String getPattern() {
		return pattern;
	}

	/**
	 * Set pattern of the file to which this handler write
	 * 
	 * @param pattern The pattern to set
	 */
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	/**
	 * Get the name of the Formatter which will be used by this handler
	 * 
	 * @return Returns the formatter
	 */
	public String getFormatterClassName() {
		return formatterClassName;
	}

	/**
	 * Set the name of the Formatter which will be used by this handler
	 * 
	 * @param formatterClassName The formatter to set
	 */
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
		return this.logRecordClassName;
	}
	
	public void setLogRecordClassName(String logRecordClassName) {
		this.logRecordClassName = logRecordClassName;
	}

	/***
	 * Two views are equal when their names and patterns are equal.
	 * 
	 * @param o the object to compare
	 * @return equals 
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FileHandlerView)) {
			return false;
		}

		FileHandlerView view = (FileHandlerView) o;

		// Throws NullPointerException when this view's name or pattern is null and the other's is
		// not; equals is overridden without hashCode.
		return view.name.equals(name) && view.pattern.equals(pattern);
	}

}
