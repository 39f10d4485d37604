package jeus.util.logging;

import java.util.Date;
import java.util.Map;
import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * A log record of a numbered catalogue message (or a plain subject/message pair for mail
 * notices). The text is resolved through ErrorMsgManager with the record's parameters when it is
 * formatted.
 */
public class ErrorLogRecord extends JeusLogRecord {
	/** the catalogue code, when the record carries one */
	private int msgCode;
	/**
	 * Set only by the code constructor. It decides whether getLocalizedString uses the catalogue
	 * or the fixed text.
	 */
	private boolean hasCode;
	/** -1 means the record has no message number */
	private int messageNumber = -1;
	private String sourceModuleName;
	private String appName;
	private String subject;
	/** fixed text: records read back from a log file and subject/message records */
	private String text;

	/**
	 * The superclass message is the raw catalogue text, with its markers unfilled. The number and
	 * module come from the code.
	 */
	public ErrorLogRecord(Level level, int msgCode) {
		super(level, ErrorMsgManager.getRawString(msgCode));
		this.msgCode = msgCode;
		this.hasCode = true;
		this.messageNumber = ErrorMsgManager.getMessageNumber(msgCode);
		this.sourceModuleName = ErrorMsgManager.getSourceModule(msgCode);
	}

	/**
	 * No code: the message number stays -1, the module stays null, and getLocalizedString returns
	 * msg.
	 */
	public ErrorLogRecord(Level level, String subject, String msg) {
		super(level, msg);
		this.subject = subject;
		this.text = msg;
	}

	/**
	 * A record parsed back from a formatted log line.
	 */
	public ErrorLogRecord(String module, int number, String jvmId, int threadId, Date date, Level level,
			String message, String appName, String loggerName) {
		// msgCode is not set here, so the text read from the log is returned as it is.
		super(level, message);
		this.sourceModuleName = module;
		this.messageNumber = number;
		// jvmId is inherited.
		this.jvmId = jvmId;
		this.appName = appName;
		this.text = message;
		setThreadID(threadId);
		// With no date, the record keeps the time it was created.
		if (date != null)
			setMillis(date.getTime());
		setLoggerName(loggerName);
	}

	public int getMessageNumber() {
		return messageNumber;
	}

	public String getSourceModuleName() {
		return sourceModuleName;
	}

	/**
	 * The catalogue text with the record's parameters filled in.
	 */
	public String getLocalizedString() {
		if (!hasCode)
			return text;
		Object[] params = getParameters();
		// With no parameters, the text is looked up without arguments.
		if (params == null)
			return ErrorMsgManager.getLocalizedString(msgCode);
		return ErrorMsgManager.getLocalizedString(msgCode, params);
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getSubject() {
		return subject;
	}

	/**
	 * Adds to or overwrites keys in the superclass map. messageNumber is -1 when the record has
	 * none.
	 */
	public Map getLogInfo() {
		Map map = super.getLogInfo();
		map.put("message", getLocalizedString());
		map.put("sourceModuleName", sourceModuleName);
		map.put("messageNumber", Integer.valueOf(messageNumber));
		map.put("appName", appName);
		map.put("jvmId", jvmId);
		return map;
	}
}
