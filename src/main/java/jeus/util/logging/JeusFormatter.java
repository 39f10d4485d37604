package jeus.util.logging;

import java.text.ParseException;
import java.util.Map;
import java.util.logging.Formatter;

/**
 * Contains common functionality for various JEUS Formatters. Extends a base
 * Formatter class.
 * 
 * 
 */
public abstract class JeusFormatter extends Formatter {

	/**
	 * This function applies the list of properties in the map.
	 * 
	 * @param properties
	 *            Formatter properties
	 */
	public abstract void setProperty(Map properties);

	/**
	 * This method returns the values of parameters applied to the formatter.
	 * 
	 * @return the map of formatter properties
	 * 
	 */
	public abstract Map getProperty();

	/**
	 * This function parses the provided string to a JeusLogRecord.
	 * 
	 * @param string
	 *            JeusLogRecord in string form
	 * @return JeusLogRecord in java.util.Map form
	 * @throws java.text.ParseException
	 *             Exception in parsing if JeusLogRecord is invalid
	 */
	public abstract Map getLogRecord(String string) throws ParseException;
}
