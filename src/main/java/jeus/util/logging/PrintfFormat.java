/*
 * Parses a C printf-style format once into prefix, flags, width, precision, conversion letter and
 * suffix, and sprintf rebuilds the text from those fields for each value. For "0x%4.4x  " and 255,
 * the digits "ff" are zero-filled to precision 4, giving "0x00ff  ".
 */
package jeus.util.logging;

/**
 * A C printf format with one integer conversion (%d, %x, %X or %o), e.g. "0x%4.4x  ". The
 * precision gives the least number of digits, as in C.
 */
public class PrintfFormat {
	private final String prefix;
	private final String suffix;
	private boolean leftAlign;
	private boolean zeroPad;
	private int width;
	private int precision = -1;
	private char conversion;

	public PrintfFormat(String format) {
		int start = format.indexOf('%');
		if (start < 0)
			throw new IllegalArgumentException("no conversion in " + format);
		prefix = format.substring(0, start);
		int i = start + 1;
		// Flags may repeat in any order; in sprintf, '-' overrides '0'.
		for (; format.charAt(i) == '-' || format.charAt(i) == '0'; i++) {
			if (format.charAt(i) == '-')
				leftAlign = true;
			else
				zeroPad = true;
		}
		int n = i;
		while (Character.isDigit(format.charAt(i)))
			i++;
		if (i > n)
			width = Integer.parseInt(format.substring(n, i));
		if (format.charAt(i) == '.') {
			n = ++i;
			while (Character.isDigit(format.charAt(i)))
				i++;
			precision = i > n ? Integer.parseInt(format.substring(n, i)) : 0;
		}
		conversion = format.charAt(i);
		if ("dxXo".indexOf(conversion) < 0)
			throw new IllegalArgumentException("unsupported conversion %" + conversion);
		suffix = format.substring(i + 1);
	}

	public String sprintf(int value) {
		String digits;
		switch (conversion) {
		// Negative values print as unsigned two's complement here, e.g. -1 gives ffffffff; only
		// 'd' gets a minus sign.
		case 'x':
			digits = Integer.toHexString(value);
			break;
		case 'X':
			digits = Integer.toHexString(value).toUpperCase();
			break;
		case 'o':
			digits = Integer.toOctalString(value);
			break;
		default:
			// Widening to long keeps Integer.MIN_VALUE positive, giving 2147483648; the sign is
			// put back below.
			digits = String.valueOf(Math.abs((long) value));
		}
		StringBuffer buf = new StringBuffer(digits);
		while (buf.length() < precision)
			buf.insert(0, '0');
		if (conversion == 'd' && value < 0)
			buf.insert(0, '-');
		// With "%05d" and -42, zeros go after the sign, so "-42" becomes "-0042".
		char pad = zeroPad && !leftAlign && precision < 0 ? '0' : ' ';
		while (buf.length() < width) {
			if (leftAlign)
				buf.append(' ');
			else if (pad == '0' && buf.charAt(0) == '-')
				buf.insert(1, '0');
			else
				buf.insert(0, pad);
		}
		return prefix + buf + suffix;
	}
}
