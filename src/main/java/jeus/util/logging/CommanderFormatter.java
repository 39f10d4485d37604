package jeus.util.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;

import jeus.util.StringUtil;

/**
 * The format of command-line tools: the message text alone, one line per record, followed by the
 * stack trace of a thrown exception.
 */
public class CommanderFormatter extends JeusFormatter {
	/**
	 * Held as given by setProperty, not copied. format does not read it.
	 */
	private Map properties = new HashMap();

	public void setProperty(Map properties) {
		this.properties = properties;
	}

	public Map getProperty() {
		return properties;
	}

	public String format(LogRecord record) {
		StringBuffer text = new StringBuffer();
		// Catalogue records supply their own parameter-filled text. Other records go through the
		// Formatter's message formatting.
		if (record instanceof ErrorLogRecord)
			text.append(((ErrorLogRecord) record).getLocalizedString());
		else
			text.append(formatMessage(record));
		// A SystemOutRecord gets no line separator; any line end must already be in its text.
		if (!(record instanceof SystemOutRecord))
			text.append(StringUtil.lineSeparator);
		// The stack trace comes after the message line.
		if (record.getThrown() != null) {
			StringWriter sw = new StringWriter();
			record.getThrown().printStackTrace(new PrintWriter(sw));
			text.append(sw);
		}
		return text.toString();
	}

	/**
	 * The line is the message itself.
	 */
	public Map getLogRecord(String string) {
		// The whole line becomes the message; it is not parsed.
		Map map = new HashMap();
		map.put("message", string);
		return map;
	}
}
