/*
 * Static string helpers: one classifies an engine name by the substrings it contains, the other
 * splits a manifest Class-Path value into entries while keeping double-quoted paths whole.
 */
package jeus.management.util;

public class StringUtil {
	private static final String DOUBLE_QUOTATION = "\"";
	private static final String COMMA = ",";
	private static final String COLON = ":";
	private static final String SEMI_COLON = ";";
	private static final String SPACE = " ";
	private static final String WHITE_SPACE = " \t\n\r\f";
	private static final String DELIMITERS = "\",:; \t\n\r\f";

public static String getEngineJeusType(String engineName)
{
	// Takes the segment between the last two underscores, used only in the error message, so
	// "a_b_c" gives "b"; a name with no underscore throws StringIndexOutOfBoundsException here.
	String temp = engineName.substring(0, engineName.lastIndexOf('_'));
	temp = temp.substring(temp.lastIndexOf('_')+1);
	// Checks run in this order, so a name containing both ejb and servlet yields EJBEngine.
	if(engineName.indexOf("ejb") >= 0) {
		return "EJBEngine";
	}
	else if(engineName.indexOf("servlet") >= 0) {
		return "WebEngine";
	}
	else if(engineName.indexOf("jms") >= 0) {
		return "JMSEngine";
	}
	else if(engineName.indexOf("ws") >= 0) {
		return "WSEngine";
	}
	else {
		throw new RuntimeException("The engine type does not exist : " + temp);
	}
}

public static java.util.Vector<String> parseClasspathInManifest(String classpath) {
	java.util.Vector<String> path = new java.util.Vector<String>();
	boolean withinQuotation = false;
	String pathWithinQuotation = null;
	// Delimiters come back as tokens, so each space, quote, comma, colon, semicolon and control
	// character arrives as its own one-character token.
	java.util.StringTokenizer parser = new java.util.StringTokenizer(classpath,
			DELIMITERS, true);
	while (parser.hasMoreTokens()) {
		String token = parser.nextToken();
		// Spaces separate entries outside quotes but are kept as part of the path inside them.
		if (token.equals(SPACE)) {
			if (withinQuotation) {
				pathWithinQuotation += token;
			}
			continue;
		}

		int index = token.indexOf(DOUBLE_QUOTATION);
		if (withinQuotation) {
			if (index > -1) {
				withinQuotation = false;
				pathWithinQuotation += token.substring(0, index);
			} else {
				pathWithinQuotation += token;
				continue;
			}
		} else {
			if (index > -1) {
				withinQuotation = true;
				pathWithinQuotation = token.substring(index + 1);
				continue;
			} else {
				java.util.StringTokenizer subParser = null;
				// A separator token holds no other text, so splitting it adds nothing to the
				// result.
				if (token.indexOf(COMMA) > -1) {
					subParser = new java.util.StringTokenizer(token, COMMA);
				} else if (token.indexOf(COLON) > -1) {
					subParser = new java.util.StringTokenizer(token, COLON);
				} else if (token.indexOf(SEMI_COLON) > -1) {
					subParser = new java.util.StringTokenizer(token, SEMI_COLON);
				} else if (token.equals("\t") || token.equals("\r")
						|| token.equals("\n") || token.equals("\f")) {
					continue;
				}
				if (subParser != null) {
					while (subParser.hasMoreTokens()) {
						token = subParser.nextToken();
						path.add(token);
					}
					continue;
				}
			}
		}
		// Example: a.jar "b c.jar",d.jar gives [a.jar, b c.jar, d.jar]; text after an unclosed
		// quote is never added.
		String result = (pathWithinQuotation != null) ? pathWithinQuotation
				: token;
		pathWithinQuotation = null;
		path.add(result);
	}
	return path;
}

}
