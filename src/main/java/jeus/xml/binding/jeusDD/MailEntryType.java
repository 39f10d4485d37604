/*
 * Binds a mail entry as an export name plus a list of properties; the list is created on first
 * access, so callers never get null.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MailEntryType implements Serializable {
	protected String exportName;
	protected List<PropertyType> property;

	public String getExportName() {
		return exportName;
	}

	public List<PropertyType> getProperty() {
		if (property == null)
			property = new ArrayList<PropertyType>();
		return property;
	}
}
