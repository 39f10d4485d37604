/*
 * Millisecond-precision variant of SimpleFormatter; its static block replaces the shared inherited
 * logformat, so once it is loaded every SimpleFormatter prints milliseconds.
 */
package jeus.util.logging;

import java.util.Map;

import jeus.util.SimpleLogDateFormat;

public class SimpleMillisFormatter extends SimpleFormatter {
	protected final static String dateFormat = "yyyy.MM.dd HH:mm:ss.SSS";

	public SimpleMillisFormatter() {
	}

	public SimpleMillisFormatter(Map params) {
		setProperty(params);
	}
	static
	{
		logformat = new SimpleLogDateFormat(dateFormat);	
	}

	protected static String FORMATTER_ID_PREFIX = "JEUS_SIMPLE_MILLIS_FORMATTER";
}
