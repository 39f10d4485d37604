package jeus.security.resource;

import java.security.Permission;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * TreeResourcePermission is a ResourcePermission whose actions are a list of
 * key=value properties. A name ending in "*" implies all names starting with
 * the part before the "*"; a bracketed suffix "[...]" of a name is ignored
 * when comparing names.
 */
@SuppressWarnings("serial")
public class TreeResourcePermission extends ResourcePermission {

 	/**
	 * this is the Hashtable that keeps the actions.
	 */
	private Hashtable actions = new Hashtable();
	/**
	 * this is the stringified version of actions.
	 */
	private String stringActions;

	/**
	 * @param name the name of this permission
	 */
	public TreeResourcePermission(String name) {
		this(name, "");
	}

	public TreeResourcePermission(String name, String actions) {
		super(name);

		if (actions != null) {
			actions = actions.trim();
			stringActions = actions;
			StringTokenizer st = new StringTokenizer(actions, ",");
			while (st.hasMoreTokens()) {
				String token = st.nextToken().trim();

				int iequal = token.indexOf('=');
				// A token with no "=", or with "=" as its first character, is skipped.
				if (iequal > 0) {
					String key = token.substring(0, iequal);
					String value = token.substring(iequal + 1);
					this.actions.put(key, value);
				}
			}
		}
	}

	public TreeResourcePermission(String name, Hashtable keyPropertyList) {
		super(name);
		// Copies the entries into this permission's own table, which means stringActions stays
		// null.
		actions.putAll(keyPropertyList); // duplicate
	}

	/**
	 * this is the keyPropertyList of this permission object.
	 */
	public Hashtable getKeyPropertyList() {
		return actions;
	}

	public boolean implies(Permission perm) {
		if (perm == null)
			return false;
		if (perm == this)
			return true;

		if (perm instanceof TreeResourcePermission) {
			TreeResourcePermission otherRP = (TreeResourcePermission) perm;

			// check name and actions
			if (nameImplies(getName(), otherRP.getName()) &&
        containsAll(otherRP.getKeyPropertyList())
      ) {
        return true;
      }
		}
		return false;
	}

	private boolean nameImplies(String myName, String otherName) {
		myName = extractName(myName);
		otherName = extractName(otherName);

		if (myName.equals("*")) {
			return true;
		}

		// Only the text before the first "*" is kept, so "a*b" behaves like "a*" and implies "ax".
		int starIndex = myName.indexOf("*");
		if (starIndex > -1) {
			String noStar = myName.substring(0, starIndex);
			return otherName.startsWith(noStar);
		} else {
			return otherName.equals(myName);
		}
	}
	
	/**
	 * Equality check for keyPropertyList.
	 * returns true if otherKP contains every key of this permission's
	 * actions with an equal value, false otherwise
	 */
	private boolean containsAll(Hashtable otherKP) {
		Hashtable src = actions;
    Enumeration keys = src.keys();
		while(keys.hasMoreElements()) {
			Object key = keys.nextElement();
				if(otherKP.containsKey(key)) {
					Object value = src.get(key);
					// Values are compared with equals, so "1" and " 1" differ. Spaces around the
					// "=" sign are not trimmed.
					if (!value.equals(otherKP.get(key))) {
						return false;
					}
				} else {
					return false;
				}
		}
		return true;
	}

	/**
	 *  Overrides Permission.equals.
	 */
	public boolean equals(Object other) {
		if (other == null)
			return false;
		if (other == this)
			return true;

		if (other instanceof TreeResourcePermission) {
			TreeResourcePermission resPerm = (TreeResourcePermission) other;

			// Compares the parsed tables rather than the action strings, so "a=1,b=2" equals
			// "b=2,a=1" and their hashCode values match.
			return (getName().equals(resPerm.getName()) &&
				actions.equals(resPerm.actions));
		}
		return false;
	}

	/**
	 * Overrides Permission.hashCode()
	 */
	public int hashCode() {
		return getName().hashCode() + actions.hashCode();
	}

	/**
	 * returns the actions string given at construction, or null if this
	 * permission was built from a keyPropertyList
	 *
	 * @returns a string representation of this permission's actions
	 */
	public String getActions() {
		return stringActions;
	}

	public String toString() {
		return "(" + this.getClass().getName() + " " + getName() + " " + actions + ")";
	}

	private String extractName(String name) {
		int bl = name.indexOf('[');
		int br = name.indexOf(']');
		// Cuts the name at the first "[" only when a "]" comes at or after it, so "res[x]" is
		// compared as "res".
		if (bl >= 0 && bl <= br) {
			name = name.substring(0, bl);
		}
		return name;
	}
}
