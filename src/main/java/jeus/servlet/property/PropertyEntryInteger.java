/*
 * Property entry holding an int, parsed from and printed as decimal text.
 */
package jeus.servlet.property;

public class PropertyEntryInteger extends PropertyEntry
{
	public int value;

	public PropertyEntryInteger() {
	}

	public PropertyEntryInteger(String key, PropertyScope scope, int value)
	{
		super(key, scope);
		this.value = value;
	}

	/**
	 * Copies only key, scope and value, as cloneEntry does; deprecated, open and description stay
	 * at their defaults.
	 */
	public PropertyEntryInteger(PropertyEntryInteger src)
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
		return "int";
	}

	public void setStringValue(String value)
	{
		// Null, empty, non-numeric or out-of-range text throws NumberFormatException and leaves
		// the old value in place.
		this.value = Integer.valueOf(value);
	}

	public String getStringValue()
	{
		return Integer.toString(value);
	}

	public PropertyEntry cloneEntry()
	{
		return new PropertyEntryInteger(key, scope, value);
	}
}
