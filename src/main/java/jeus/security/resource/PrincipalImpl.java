package jeus.security.resource;

import java.io.Serializable;
import java.security.Principal;

/**
 * The default user principal: a principal identified by its name alone.
 */
public class PrincipalImpl implements Principal, Serializable {
	/**
	 * Changing this value breaks the reading of principals serialized with the old one.
	 */
	private static final long serialVersionUID = 1L;

	private String name;

	/**
	 * The constructor rejects null, so equals, hashCode and toString never meet a null name.
	 */
	public PrincipalImpl(String name) {
		if (name == null)
			throw new IllegalArgumentException("principal name is null");
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// by name only, so a user and a group principal of the same name are one owner in a policy
		if (!(o instanceof PrincipalImpl))
			return false;
		return name.equals(((PrincipalImpl) o).name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
