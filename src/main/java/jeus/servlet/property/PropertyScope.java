/*
 * Fixed set of four scopes, each ranked by a number: 9 for Container, down to 6 for Context. The
 * constructor is private, so outside code can use only these constants.
 */
package jeus.servlet.property;

public class PropertyScope {

	public static final PropertyScope SCOPE_CONTAINER = new PropertyScope(9, "Container");
	public static final PropertyScope SCOPE_CONTEXT_GROUP = new PropertyScope(8, "ContextGroup");
	public static final PropertyScope SCOPE_VIRTUAL_HOST = new PropertyScope(7, "VirtualHost");
	public static final PropertyScope SCOPE_CONTEXT = new PropertyScope(6, "Context");

	private int scope;
	private String description;

	private PropertyScope(int scope, String description) {
		this.scope = scope;
		this.description = description;
	}

	public String toString() {
		return this.description;
	}

	/**
	 * Returns true when the given scope's rank is equal to or higher than this one's. For example,
	 * SCOPE_CONTEXT.canOverride(SCOPE_CONTAINER) computes 9-6=3 and gives true, and the reverse
	 * computes -3 and gives false. A null argument throws NullPointerException.
	 */
	public boolean canOverride(PropertyScope scope) {
		if (scope.scope - this.scope < 0) {
			return false;
		} else {
			return true;
		}
	}
}
