/*
 * JNDI address whose content must be Serializable, so it is written and restored together with the
 * Reference holding it.
 */
package jeus.jndi.objectfactory;

import java.io.Serializable;

import javax.naming.RefAddr;

public class SerializableRefAddr extends RefAddr {
	private Serializable content;

	public SerializableRefAddr(String addrType, Serializable content) {
		super(addrType);
		this.content = content;
	}

	/**
	 * @see javax.naming.RefAddr#getContent()
	 */
	public Object getContent() {
		return content;
	}
}
