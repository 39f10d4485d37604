package jeus.util.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Extends the LogRecord class for JEUS. This class is designed to support
 * the extensions of the java.util.logging.LogRecord structures specifically for
 * JEUS.
 * 
 * 
 */
public class JeusLogRecord extends LogRecord {

	/**
	 * Names of the fields of a log record
	 */
	protected static final ArrayList keys = new ArrayList();

	/**
	 * Id of the JVM on which this LogRecord was generated. Could be either
	 * ServerName or ClientID.
	 */
	public static String JVM_ID = "client";

	/**
	 * Remembers the thread id per thread so the thread name is extended only by that thread's
	 * first record.
	 */
	private static ThreadLocal<Long> realThreadIds = new ThreadLocal<>();

	private long realThreadID;
	
	/**
	 * Copies JVM_ID at construction; later changes to JVM_ID do not affect existing records.
	 */
	protected String jvmId = JVM_ID;

	static {
		keys.add("level");
		keys.add("message");
		keys.add("millis");
		keys.add("loggerName");
		keys.add("threadID");
	}

	/**
	 * Creates a new LogRecord with the given level and message values. The
	 * first record of a thread appends the JVM id and thread id to the
	 * thread's name.
	 * 
	 * @param level
	 *            a logging level value
	 * @param msg
	 *            the raw unlocalized message
	 */
	public JeusLogRecord(Level level, String msg) {
		super(level, msg);
		if (realThreadIds.get() == null) {
			realThreadIds.set(Thread.currentThread().getId());
			setThreadName();
		}
		realThreadID = realThreadIds.get().longValue();
	}

	private void setThreadName() {
		Thread t = Thread.currentThread();
		// Example: thread "main" with id 1 and JVM id "client" becomes "main [client-1]".
		String name = t.getName() + " [" +JVM_ID + "-" + realThreadIds.get() + "]";
		t.setName(name);
	}

	/**
	 * information will be placed into a map, the key is a field name, the
	 * values are field values
	 *
	 * @return map
	 */
	public Map getLogInfo() {
		HashMap map = new HashMap();
		map.put("level", getLevel());
		map.put("message", getMessage());
		map.put("millis", new Long(getMillis()));
		map.put("loggerName", getLoggerName());
		map.put("threadID", getRealThreadID());
		return map;
	}

	public String getJvmId() {
		return jvmId;
	}

	private String formattedMessage;

	/**
	 * One message is kept per record; formatter_id is ignored by both accessors.
	 */
	public String getFormattedMessage(String formatter_id) {
		return formattedMessage;
	}

	public void setFormattedMessage(String formatter_id, String formattedMessage) {
		this.formattedMessage = formattedMessage;
	}

	public long getRealThreadID() {
		return realThreadID;
	}
}
