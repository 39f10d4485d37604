/*
 * Narrows long or double values to int, clamping only at the top end.
 */
package jeus.sessionmanager.util;

public class SessionManagerUtil
{
	public static int safeCasting(long value)
	{
		int iVal;
		if(value > Integer.MAX_VALUE)
			iVal = Integer.MAX_VALUE;
		else
			iVal = (int)value;

		return iVal;
	}
	
	public static int safeCasting(double value)
	{
		int iVal;
		// The cast itself maps NaN to 0 and values below Integer.MIN_VALUE to Integer.MIN_VALUE.
		if(value > Integer.MAX_VALUE)
			iVal = Integer.MAX_VALUE;
		else
			iVal = (int)value;

		return iVal;
	}
}
