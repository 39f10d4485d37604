/*
 * Base for typed property entries. Each subclass holds its own value field, converts it to and
 * from text, and copies itself through cloneEntry.
 */
package jeus.servlet.property;

public abstract class PropertyEntry 
{
	public String		key;
	public PropertyScope 	scope;
	public boolean 		deprecated;
	public boolean		open;
	public String 		description;

	public PropertyEntry() {}
	
	public PropertyEntry(String key, PropertyScope scope)
	{
		this.key = key;
		this.scope = scope;
	}
	
	public abstract String getType();
	
	public abstract void setStringValue(String value);
	
	public abstract String getStringValue();
	
	public abstract PropertyEntry cloneEntry();
	
	public String toString()
	{
		StringBuilder buf = new StringBuilder();
			
		// Subclass toString methods append " ,[value]" and the value after this key and scope
		// text.
		buf.append("[key]").append(key).append(" ");
		buf.append(",[scope]").append(scope);
		
		return buf.toString(); 
	}

}
