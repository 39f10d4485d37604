/*
 * Reads the log analyzer properties path, with no default passed.
 */
package jeus.util.properties;

import jeus.util.JeusProperties;

public class JeusLogAnalyzerProperties extends JeusProperties {

	public static final String PROPERTIES_PATH = getSystemProperty("loganalyzer.properties");
	
}
