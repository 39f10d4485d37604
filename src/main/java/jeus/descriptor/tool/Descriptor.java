/*
 * Base value holder for the description, display name and icon that descriptor elements share. The
 * fields are protected so subclasses can read them directly, and each stays null until its setter
 * is called.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class Descriptor implements Serializable  {
	
	protected java.lang.String description = null;
	protected java.lang.String displayName = null;
	protected jeus.descriptor.tool.IconInfo icon = null;
	
	public Descriptor() {}

	public void setIconInfo(IconInfo icon) {
		this.icon = icon;
	}
		
	public void setDisplayName(String displayName) {
		this.displayName = displayName;	
	}
	
	public void setDescription(String description) {
		this.description = description;	
	}
	
	public IconInfo getIconInfo() {
		return this.icon;
	}
		
	public String getDisplayName() {
		return this.displayName;	
	}
	
	public String getDescription() {
		return this.description;	
	}

}
