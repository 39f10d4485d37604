/*
 * Holds forced and default encoding names.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class EncodingType implements Serializable {
	protected String forced;
	/**
	 * default is a Java keyword, so the field is renamed and mapped back to the default element by
	 * name.
	 */
	@XmlElement(name = "default")
	protected String _default;

	public String getForced() {
		return forced;
	}

	public String getDefault() {
		return _default;
	}
}
