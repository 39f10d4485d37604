/*
 * Byte array output stream that exposes its internal buffer and count, and can write an int at a
 * chosen position.
 */
package jeus.servlet.util;

import java.io.ByteArrayOutputStream;

import jeus.util.cnet.NetUtil;

public class JSVByteArrayOutputStream extends ByteArrayOutputStream
{
	private int maxcount = 0;
	
	public JSVByteArrayOutputStream()
	{
		super();
	}

	public JSVByteArrayOutputStream(int size)
	{
		super(size);
	}

	public int getCount()
	{
		return count;
	}
	
	public int getMaxCount()
	{
		return maxcount;
	}

	/**
	 * Returns the live internal buffer, not a copy; it may be longer than count, and only the
	 * first count bytes hold written data.
	 */
	public byte[] getByteArray()
	{return buf;}

	/**
	 * Writes v into the buffer at pos through NetUtil without changing count; maxcount only
	 * records the largest count seen when this is called.
	 */
	public void writeInt(int pos, int v)
	{
		NetUtil.writeInt(this.buf, pos, v);
		if(count > maxcount)
			maxcount = count;
	}

	public boolean isEqualTo(byte arrRef[])
	{
		if(arrRef == null || arrRef.length != count)
			return false;

		boolean isEqual = true;

		// Comparison starts at index 16, so the first 16 bytes never affect the result, though the
		// lengths must still match exactly.
		for(int i=16; i<count; i++)
		{
			if(arrRef[i] != buf[i])
			{
				isEqual = false;
				break;
			}
		}

		return isEqual;
	}
}
