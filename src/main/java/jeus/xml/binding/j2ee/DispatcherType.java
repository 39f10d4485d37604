/*
 * Holds one text value, bound as the element's own content through @XmlValue.
 */
package jeus.xml.binding.j2ee;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlValue;

public class DispatcherType implements Serializable {
	@XmlValue
	protected String value;

	public String getValue() {
		return value;
	}
}
