/*
 * Checks a URL pattern string. It must have no line feed or carriage return, and must be either a
 * "*." extension pattern with no slash or a "/" path with no "*.". Anything else, including an
 * empty string, is rejected.
 */
package jeus.servlet.filter.util;

public class URLPattern
{
	private static final int NL = 0x0000000A;
	private static final int CR = 0x0000000D;

	public static boolean isValid(String urlPattern)
	{
		if(urlPattern.indexOf(NL) != -1 || urlPattern.indexOf(CR) != -1)
		{
			return false;
		}

		if(urlPattern.startsWith("*."))
		{
			if(urlPattern.indexOf('/') >= 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else if(urlPattern.startsWith("/"))
		{
			if(urlPattern.indexOf("*.") >= 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			return false;
		}
	}
}
