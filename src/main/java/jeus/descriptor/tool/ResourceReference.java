/*
 * Describes one resource reference: its name, type, who authenticates to it, its sharing scope and
 * a description. All of these are stored as unchecked strings.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class ResourceReference implements Serializable{
	
	private java.lang.String description = null;
	private java.lang.String name = null;
	private java.lang.String type = null;
	/**
	 * Stored as given, with no check against a set of allowed values.
	 */
	private java.lang.String authority = null;
	private java.lang.String sharingScope = null;
	
	public void print() {
		System.out.println("  description = " + description);
		System.out.println("  name = " + name);
		System.out.println("  type = " + type);
		System.out.println("  authority = " + authority);

	}
	
	public ResourceReference() {}
	
	/**
	 * Takes the name before the description, the reverse of EJBReference's constructor.
	 * sharingScope is left null and must be set separately with setSharingScope.
	 */
	public ResourceReference(String name, String desc, String type, String auth) {
		this.name = name;
		this.description = desc;
		this.type = type;
		this.authority = auth;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public void setSharingScope(String sharingScope) {
		this.sharingScope = sharingScope;
	}

	public String getDescription(){
		return this.description;
	}

	public String getName() {
		return this.name;
	}

	public String getType() {
		return this.type;
	}
	
	public String getAuthority() {
		return this.authority;
	}

	public String getSharingScope() {
		return this.sharingScope;
	}

}
