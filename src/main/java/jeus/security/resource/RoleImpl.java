package jeus.security.resource;

import jeus.security.base.Role;

/**
 * The default role: a role identified by its name alone.
 */
public class RoleImpl extends PrincipalImpl implements Role {
	private static final long serialVersionUID = 1L;

	/**
	 * Equality is by name and instanceof PrincipalImpl, so a role equals a principal of the same
	 * name.
	 */
	public RoleImpl(String name) {
		super(name);
	}
}
