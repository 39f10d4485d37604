package jeus.util;

/**
 * A date (year, month 1-12, day) and a time of day, written as a log time stamp.
 */
public class CalendarDate {
	private final int year;
	private final int month;
	private final int day;
	/**
	 * The constructor does not set this, so it is 0 (midnight) until setTimeOfDay is called.
	 */
	private int millisOfDay;

	public CalendarDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public void setTimeOfDay(int millisOfDay) {
		this.millisOfDay = millisOfDay;
	}

	/**
	 * Writes the time in a pattern made of the letters y, M, d, H, m, s and S as SimpleDateFormat
	 * reads them (yy is the year in two digits, any other count the whole year); other characters
	 * are copied.
	 */
	public String getLogTime(String pattern) {
		StringBuffer buf = new StringBuffer(pattern.length() + 4);
		int i = 0;
		while (i < pattern.length()) {
			char c = pattern.charAt(i);
			int count = 1;
			// A run of one letter is counted, and its length sets the minimum digits. For example,
			// "MM" for month 3 writes "03".
			while (i + count < pattern.length() && pattern.charAt(i + count) == c)
				count++;
			i += count;
			int value;
			switch (c) {
			case 'y':
				// Exactly two y give the last two digits: year 123 with "yy" writes "23".
				value = count == 2 ? year % 100 : year;
				break;
			case 'M':
				value = month;
				break;
			case 'd':
				value = day;
				break;
			case 'H':
				// Hours are not taken mod 24, so a millisOfDay beyond one day gives 24 or more.
				value = millisOfDay / 3600000;
				break;
			case 'm':
				value = millisOfDay / 60000 % 60;
				break;
			case 's':
				value = millisOfDay / 1000 % 60;
				break;
			case 'S':
				value = millisOfDay % 1000;
				break;
			default:
				for (int k = 0; k < count; k++)
					buf.append(c);
				// Other characters are copied run by run with no quoting, so these letters cannot
				// appear as literal text.
				continue;
			}
			String digits = String.valueOf(value);
			// Values are padded to count digits but never cut: "y" for year 123 still writes
			// "123".
			for (int k = digits.length(); k < count; k++)
				buf.append('0');
			buf.append(digits);
		}
		return buf.toString();
	}
}
