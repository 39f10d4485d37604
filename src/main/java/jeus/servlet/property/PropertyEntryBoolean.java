/*
 * Property entry holding a boolean, parsed from text with Boolean.valueOf and printed with
 * Boolean.toString.
 */
package jeus.servlet.property;

public class PropertyEntryBoolean extends PropertyEntry
{
	public boolean value;

	public PropertyEntryBoolean() {
	}

	public PropertyEntryBoolean(String key, PropertyScope scope, boolean value)
	{
		super(key, scope);
		this.value = value;
	}

	/**
	 * Copies only key, scope and value, as cloneEntry does; deprecated, open and description stay
	 * at their defaults.
	 */
	public PropertyEntryBoolean(PropertyEntryBoolean src)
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
		return "boolean";
	}

	public void setStringValue(String value)
	{
		// Gives true only for "true" in any letter case; any other text, including null or empty,
		// gives false.
		this.value = Boolean.valueOf(value);
	}

	public String getStringValue()
	{
		return Boolean.toString(value);
	}

	public PropertyEntry cloneEntry()
	{
		return new PropertyEntryBoolean(key, scope, value);
	}
}
