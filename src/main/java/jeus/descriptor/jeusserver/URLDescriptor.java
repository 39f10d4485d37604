/*
 * Links an export name to a URL string. validate() throws _335 for an empty name, which is checked
 * first, and _336 for an empty URL.
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;

import jeus.util.JeusException;
import jeus.util.message.JeusMessage_Manager;

public class URLDescriptor implements Serializable {
	/**
	 * Both fields start empty, so a new instance fails validate() until both setters are called
	 * with non-empty strings.
	 */
	private String exportName = new String();
	private String url = new String();
	
	public void validate() throws JeusException {
		if ( exportName.equals("") )
			throw new JeusException(JeusMessage_Manager._335);
		
		if ( url.equals("") )
			throw new JeusException(JeusMessage_Manager._336);
	}

	public String getExportName() {
		return exportName;
	}

	public void setExportName( String s) {
		exportName = s;
	}

	public String getURL() {
		return url;
	}

	public void setURL( String s) {
		url = s;
	}
	
	/**
	 * Uses the export name alone, without the URL, as the string form.
	 */
	public String toString() {
		return exportName;
	}
}
