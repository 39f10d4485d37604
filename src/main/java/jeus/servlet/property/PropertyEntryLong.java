/*
 * Property entry holding a long, parsed from and printed as decimal text.
 */
package jeus.servlet.property;

public class PropertyEntryLong extends PropertyEntry
{
	public long value;

	public PropertyEntryLong() {
	}

	public PropertyEntryLong(String key, PropertyScope scope, long value)
	{
		super(key, scope);
		this.value = value;
	}

	/**
	 * Copies only key, scope and value, as cloneEntry does; deprecated, open and description keep
	 * their defaults.
	 */
	public PropertyEntryLong(PropertyEntryLong src)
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
		return "long";
	}

	public void setStringValue(String value)
	{
		// Text with a suffix such as "12L", or outside the long range, throws
		// NumberFormatException and keeps the previous value.
		this.value = Long.valueOf(value);
	}

	public String getStringValue()
	{
		return Long.toString(value);
	}

	public PropertyEntry cloneEntry()
	{
		return new PropertyEntryLong(key, scope, value);
	}
}
