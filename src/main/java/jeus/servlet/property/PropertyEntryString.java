/*
 * Property entry whose value is the text itself, so setStringValue and getStringValue pass it
 * through unchanged.
 */
package jeus.servlet.property;

public class PropertyEntryString extends PropertyEntry 
{
	public String	value;
	
	public PropertyEntryString() 
	{
	
	}
	
	public PropertyEntryString(String key, PropertyScope scope, String value)
	{
		super(key, scope);
		this.value = value;
	}
	
	/**
	 * Copies key, scope and value only; deprecated, open and description are left at defaults, as
	 * in cloneEntry.
	 */
	public PropertyEntryString(PropertyEntryString src)
	{
		super(src.key, src.scope);
		this.value = src.value;
	}
	
	public String toString()
	{
		StringBuilder buf = new StringBuilder();
		buf.append(super.toString());
		buf.append(" ,[value]").append(value);
		
		return buf.toString();
	}
	
	public String getType()
	{
		return "String";
	}
	
	public void setStringValue(String value)
	{
		// No parsing takes place, so null or empty text is stored as is and returned unchanged.
		this.value = value;
	}
	
	public String getStringValue()
	{
		return value;
	}

	public PropertyEntry cloneEntry()
	{
		return new PropertyEntryString(key, scope, value);
	}
}
