/*
 * Exception for XML conversion failures. Each constructor forwards to JeusException, with message
 * parameters typed as String or String[] rather than Object.
 */
package jeus.tool.common.xml;

import jeus.util.JeusException;

/**
 * XMLConverterException is Exception for XML Conversion.
 */
@SuppressWarnings("serial")
public class XMLConverterException extends JeusException
{
	public XMLConverterException(String message, Throwable cause) { super(message, cause); }
	/**
	 * These messageID forms accept only String parameters, which is narrower than the Object forms
	 * of the other exception classes here.
	 */
	public XMLConverterException(int messageID, String param, Throwable cause) { super(messageID, param, cause); }
	public XMLConverterException(int messageID, String[] params, Throwable cause) { super(messageID, params, cause); }
	public XMLConverterException(int messageID, Throwable cause) { super(messageID, cause); }
	public XMLConverterException(String message) { super(message);	}
	public XMLConverterException(int messageID) { super(messageID); }
	public XMLConverterException(int messageID, String param) { super(messageID, param); }
	public XMLConverterException(int messageID, String[] params) { super(messageID, params); }
	/**
	 * A bare cause gets the fixed message "XML Parsing error" rather than being passed on alone,
	 * as it is in the other exception classes.
	 */
	public XMLConverterException(Throwable cause) { super("XML Parsing error", cause); }
}
