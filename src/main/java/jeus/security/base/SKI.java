package jeus.security.base;

import java.io.Serializable;

/**
 * Equality compares the wrapped string. hashCode is not overridden, so equal instances may hash
 * differently.
 */
public class SKI implements Serializable { 
	private String ski = null;

	public SKI(String ski) {
		this.ski = ski;
	}

	public String getValue() {
		return ski;
	}

	/**
	 * A null wrapped value makes this throw NullPointerException for any other SKI.
	 */
	public boolean equals( Object sk ) {
		if( sk==null )
			return false;
		else if( sk instanceof SKI )
			return ski.equals(((SKI)sk).ski);
		else return false;
	}
}
