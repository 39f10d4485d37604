/*
 * Carries one EJB reference entry: description, reference name, bean type, home and remote
 * interface names, and the link to the target bean. It is filled either by the six-argument
 * constructor or field by field through the setters, and read back through the matching getters.
 * print writes all six fields, indented, to standard output.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class EJBReference implements Serializable{

	private java.lang.String description = null;
	private java.lang.String name = null;
	private java.lang.String type = null;
	private java.lang.String home = null;
	private java.lang.String remote = null;
	private java.lang.String ejbLink = null;
	
	/**
	 * Null fields print as the text null, because string concatenation converts them.
	 */
	public void print() {
		System.out.println("  description = " + description);
		System.out.println("  name = " + name);
		System.out.println("  type = " + type);
		System.out.println("  home = " + home);
		System.out.println("  remote = " + remote);
		System.out.println("  ejblink = " + ejbLink);
	}
	
	public EJBReference() {}
	
	/**
	 * Arguments come in field order with the description first. No value is checked, so any of
	 * them may be null.
	 */
	public EJBReference(String desc, String name, String type, String home, String remote, String ejbLink) {
		this.description = desc;
		this.name = name;
		this.type = type;
		this.home = home;
		this.remote = remote;
		this.ejbLink = ejbLink;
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

	public void setHome(String home) {
		this.home = home;
	}

	public void setRemote(String remote) {
		this.remote = remote;
	}

	public void setEJBLink(String ejbLink) {
		this.ejbLink = ejbLink;
	}

	public String getDescription() {
		return this.description;
	}

	public String getName() {
		return this.name;
	}

	public String getType() {
		return this.type;
	}

	public String getHome() {
		return this.home;
	}

	public String getRemote() {
		return this.remote;
	}

	public String getEJBLink() {
		return this.ejbLink;
	}
	
}
