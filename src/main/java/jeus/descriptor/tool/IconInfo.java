/*
 * Holds small and large icon references as plain strings with no checking. The two-argument
 * constructor routes through the setters, and either value may stay null.
 */
package jeus.descriptor.tool;

import java.io.Serializable;

public class IconInfo implements Serializable  {
	
	private java.lang.String smallIcon = null;
	private java.lang.String largeIcon = null;	
	
	public IconInfo() {}

	public IconInfo(String smallIcon, String largeIcon) {
		setSmallIcon(smallIcon);
		setLargeIcon(largeIcon);
	}
	
	public void setSmallIcon( String smallIcon ) {
		this.smallIcon = smallIcon;	
	}
	
	public void setLargeIcon( String largeIcon ) {
		this.largeIcon = largeIcon;	
	}
	
	public String getSmallIcon() {
		return this.smallIcon;	
	}
		
	public String getLargeIcon() {
		return this.largeIcon;	
	}
}
