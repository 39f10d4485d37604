/*
 * Wraps a list of key and value properties; getProperty creates the list on first call and returns
 * the live list.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertiesType implements Serializable {
	protected List<PropertyType> property;

	public List<PropertyType> getProperty() {
		if (property == null)
			property = new ArrayList<PropertyType>();
		return property;
	}
}
