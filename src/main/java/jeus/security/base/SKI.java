package jeus.security.base;

import java.io.Serializable;

/**
 * Equality compares the wrapped string. hashCode is derived from the wrapped string, so equal
 * instances hash alike.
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

	public int hashCode() {
		return ski == null ? 0 : ski.hashCode();
	}
}
