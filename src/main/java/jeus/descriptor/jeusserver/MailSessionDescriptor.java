/*
 * Describes a mail session that is exported under a name, along with its properties table.
 * validate() rejects an empty export name first and then an empty properties table, each with its
 * own message.
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;
import java.util.Hashtable;

import jeus.util.JeusException;
import jeus.util.message.JeusMessage_Manager;

public class MailSessionDescriptor implements Serializable {
	/**
	 * Starts empty, so validate() fails with _333 until setExportName() gives it a non-empty
	 * value.
	 */
	private String exportName = new String();
	public Hashtable properties = new Hashtable(0);
	
	public void validate() throws JeusException {
		if ( exportName.equals("") )
			throw new JeusException(JeusMessage_Manager._333);

		if ( properties.size() == 0 )
			throw new JeusException(JeusMessage_Manager._334);
	}
	
	public String getExportName() {
		return exportName;
	}
	
	public void setExportName( String s) {
		exportName = s;
	}
	
	/**
	 * Shows the export name, so an unnamed session prints as an empty string.
	 */
	public String toString() {
		return exportName;
	}
}
