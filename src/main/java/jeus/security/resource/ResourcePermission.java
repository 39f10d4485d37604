/*
 * A named permission whose actions are kept both as the trimmed action string and as a list parsed
 * from it. implies grants access when this name covers the other name and either the action string
 * is exactly "*" or the list contains every action of the other. Equality requires the same name
 * and the same action list, in order.
 */
package jeus.security.resource;

import java.security.Permission;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Permission class which associates with resource name.
 * 
 */

public class ResourcePermission extends Permission {
	private ArrayList actions;
	private String stringActions = "";

	public ResourcePermission(String name) {
		this(name, "");
	}

	public ResourcePermission(String name, String actions) {
		super(name);
		this.actions = new ArrayList();

		if (actions == null) {
			this.actions.add("");
		} else {
			stringActions = actions.trim();
			// Splitting happens only when a comma appears after the first character. Otherwise the
			// original, untrimmed text becomes the only action: " read " keeps its spaces in the
			// list, while getActions returns "read".
			if (stringActions.indexOf(',') > 0) {
				this.actions = new ArrayList();
				StringTokenizer st = new StringTokenizer(stringActions, ",");

				while (st.hasMoreTokens()) {
					this.actions.add(st.nextToken().trim());
				}
			} else {
				this.actions.add(actions);
			}
		}
	}

	public boolean equals(Object anotherObject) {
		if (anotherObject == null) {
			return false;
		}

		if (anotherObject == this) {
			return true;
		}

		if (anotherObject instanceof ResourcePermission) {
			ResourcePermission resPerm = (ResourcePermission) anotherObject;
			return getName().equals(resPerm.getName()) && actions.equals(resPerm.actions);
		}

		return false;
	}

	public String getActions() {
		return stringActions;
	}

	public int hashCode() {
		if (actions == null) {
			return getName().hashCode();
		}

		return getName().hashCode() + actions.hashCode();
	}

	public boolean implies(Permission anotherPermission) {
		if (anotherPermission == null) {
			return false;
		}

		if (anotherPermission == this) {
			return true;
		}

		if (anotherPermission instanceof ResourcePermission) {
			ResourcePermission otherRP = (ResourcePermission) anotherPermission;

			if (nameImplies(getName(), otherRP.getName())) {
				if (getActions().equals("*"))
					return true;

				// The default action list is [""], so new ResourcePermission("r") does not imply a
				// permission with actions "read".
				if (actions.containsAll(otherRP.actions))
					return true;
			}
		}

		return false;
	}

	private boolean nameImplies(String myName, String otherName) {
		if (myName.equals("*"))
			return true;

		int starIndex = myName.indexOf("*");

		if (starIndex < 0) {
			return otherName.equals(myName);
		}

		String noStar = myName.substring(0, starIndex);

		return otherName.startsWith(noStar);
	}
}
