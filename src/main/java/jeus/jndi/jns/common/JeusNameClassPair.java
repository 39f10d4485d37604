package jeus.jndi.jns.common;

import javax.naming.NameClassPair;
import javax.naming.Reference;

/**
 * A listed name with its class; keeps the bound object's Reference (if it is one) and whether
 * the binding is local to the client.
 */
public class JeusNameClassPair extends NameClassPair {
	private static final long serialVersionUID = 1L;

	private Reference reference;
	private boolean localBinding;

	public JeusNameClassPair(String name, String className, Object bound, boolean localBinding) {
		super(name, className);
		// Only a Reference is kept; for any other bound object getReference returns null.
		if (bound instanceof Reference)
			reference = (Reference) bound;
		this.localBinding = localBinding;
	}

	public boolean isLocalBinding() {
		return localBinding;
	}

	public Reference getReference() {
		return reference;
	}

	/**
	 * Equal to a pair or a String with the same name.
	 */
	public boolean equals(Object o) {
		// Class name, reference and local flag are ignored, and hashCode hashes the name alone to
		// agree with this.
		if (o instanceof String)
			return getName().equals(o);
		return o instanceof NameClassPair && getName().equals(((NameClassPair) o).getName());
	}

	public int hashCode() {
		return getName().hashCode();
	}
}
