/*
 * Implements a java.security.acl.Group that keeps members in two collections by type. Non-Group
 * principals go into a hashtable keyed and valued by the principal itself, and Group principals go
 * into a vector of subgroups. addMember and removeMember choose the collection with that same
 * instanceof test. isMember searches nested groups through each subgroup's own isMember but checks
 * individuals only in this group's table. members() and toString enumerate individuals first, then
 * subgroups.
 */
package jeus.security.resource;

import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import jeus.security.util.CompoundEnumeration;

/**
 * An implementation class of Group Principal
 * 
 */

public class GroupPrincipalImpl extends PrincipalImpl implements Group {
	/** Users */
	private Hashtable individuals;
	/** Sub Groups */
	private Vector subgroups;
	private String description = "No Description";

	public GroupPrincipalImpl(String groupName) {
		super(groupName);
		individuals = new Hashtable();
		subgroups = new Vector();
	}

	public GroupPrincipalImpl(String groupName, String description) {
		super(groupName);
		individuals = new Hashtable();
		subgroups = new Vector();
		this.description = description;
	}

	public Enumeration members() {
		Enumeration[] aenumeration = { individuals.keys(), subgroups.elements() };

		return new CompoundEnumeration(aenumeration);
	}

	/**
	 * Returns only the individual principals, never subgroups; an empty table gives an empty
	 * array.
	 */
	public Principal[] getMembers() {
		if (individuals != null)
		  return (Principal[])individuals.values().toArray(new Principal[0]);
		else
		  return null;
	}

	/**
	 * Unlike getMembers, this returns null rather than an empty array when there are no subgroups.
	 */
	public Principal[] getSubGroups() {
		if (subgroups != null && subgroups.size() > 0)
			return (GroupPrincipalImpl[])subgroups.toArray(new GroupPrincipalImpl[subgroups.size()]);
		else
			return null;
	}

	public int subGroupSize() {
		return subgroups.size();
	}

	public int principalSize() {
		return individuals.size();
	}

	public boolean removeMember(Principal user) {
		if (user instanceof Group) return subgroups.removeElement(user);
		else return individuals.remove(user) != null;
	}

	public boolean addMember(Principal group) throws IllegalArgumentException {
		// Self-addition is detected by comparing this group's name with the candidate's
		// toString(), not its getName(). Adding a principal that is already a member returns false
		// and changes nothing.
		if (getName().equals(group.toString())) throw new IllegalArgumentException("Group " + getName() + " can't be added to itself");
		if (isMember(group)) return false;

		if (group instanceof Group) subgroups.addElement(group);
		else individuals.put(group, group);

		return true;
	}

	public boolean isMember(Principal member) {
		if (member instanceof Group) {
			Enumeration iter = subgroups.elements();
			while (iter.hasMoreElements()) {
				Group group = (Group) iter.nextElement();
				if (group.equals(member) || group.isMember(member)) return true;
			}

		} else if (individuals.get(member) != null) return true;

		return false;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String toString() {
		StringBuffer tmp = new StringBuffer(getName());
		tmp.append("(members:");
		Enumeration iter = members();
		while (iter.hasMoreElements()) {
			tmp.append(iter.nextElement());
			tmp.append(',');
		}
		// Overwrites the trailing comma with ')'. With no members the last character is the ':' of
		// "(members:", so group g prints as "g(members)".
		tmp.setCharAt(tmp.length() - 1, ')');
		return tmp.toString();
	}

	/**
	 * Enumerates the subgroups when there are any, otherwise the individual keys, never both.
	 */
	private class IndexEnumeration implements Enumeration {
		private Enumeration iter;

		IndexEnumeration() {
			super();
			if (subgroups.size() > 0) iter = subgroups.elements();
			else iter = individuals.keys();
		}

		public boolean hasMoreElements() {
			boolean hasMore = iter != null && iter.hasMoreElements();
			return hasMore;
		}

		public Object nextElement() {
			Object next = null;

			if (iter != null) next = iter.nextElement();
			return next;
		}
	}
}
