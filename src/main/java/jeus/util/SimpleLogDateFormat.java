/*
 * Turns a Date into a log timestamp by shifting its epoch milliseconds to local time, splitting
 * them into whole days and milliseconds of day, converting the day count to a Gregorian year,
 * month and day with fixed-date arithmetic, and letting CalendarDate render the result with the
 * pattern in form. getFixedDate and getCalendarDateFromFixedDate convert in opposite directions
 * over day numbers where 0001-01-01 is day 1, and floorDivide and mod keep the arithmetic right
 * for days before that.
 */
package jeus.util;

import java.util.Date;
import java.util.TimeZone;

/**
 * Formats dates using the default zone's raw offset fixed when the class loads, plus daylight
 * time when the formatted date falls inside it.
 */
public class SimpleLogDateFormat {
    /**
     * The default zone's raw offset; daylight time is added per date in format.
     */
    static int tz = TimeZone.getDefault().getRawOffset();
    private static final TimeZone zone = TimeZone.getDefault();
    String form = "yyy.MM.dd HH:mm:ss";

    /**
     * Returns a flat hour (3,600,000 ms) for any zone that observes daylight time, not that zone's
     * own savings; format does not call it.
     */
    public static int getDSTSavings(TimeZone timeZone) {
        if (timeZone.useDaylightTime())
            return 3600000;
        else
            return 0;
    }

    public SimpleLogDateFormat() {}

    public SimpleLogDateFormat(String s) {
        form = s;
    }

    public String format(Date d) {
        // E.g. with a +9:00 raw offset and no daylight time, 32,400,000 ms are added before the
        // value is split into days.
        long t = d.getTime() + tz + (zone.inDaylightTime(d) ? zone.getDSTSavings() : 0);
        CalendarDate cd = getCalendarDate(t);
        return cd.getLogTime(form);
    }

    public static CalendarDate getCalendarDate(long time) {
        long local = time;
        int oneDay = 86400000;
        // fixed date of 1970-01-01, counting 0001-01-01 as day 1
        long epochOffset = 719163L;
        // Division truncates toward zero, so a negative remainder is moved into the previous day:
        // time -1 gives days -1 and 86,399,999 ms, which is 1969-12-31 23:59:59.999.
        long days = local / oneDay;
        int millisInDay = (int) (local % oneDay);
        if (millisInDay < 0) {
            millisInDay += oneDay;
            days--;
        }
        days += epochOffset;
        CalendarDate result = getCalendarDateFromFixedDate(days);
        result.setTimeOfDay(millisInDay);
        return result;
    }

    // Fixed date (0001-01-01 is day 1) of the given year, zero-based month and day of month.
    public static final long getFixedDate(int y, int m, int d) {
        // Worked check for 1970-01-01 (y 1970, m 0, d 1): 718685 + 492 - 19 + 4 + 0 + 1 = 719163,
        // the epoch offset used in getCalendarDate.
        int prevYear = y - 1;
        m++;
        long l;
        if (prevYear >= 0) {
            l = 365L * prevYear + prevYear / 4 - prevYear / 100 + prevYear / 400 + (367 * m - 362) / 12 + d;
        } else {
            l = 365L * prevYear + floorDivide(prevYear, 4) - floorDivide(prevYear, 100) + floorDivide(prevYear, 400)
                    + floorDivide(367 * m - 362, 12) + d;
        }
        // The month term assumes a 30-day February, so dates from March on lose 2 days, or 1 in a
        // leap year.
        if (m > 2) {
            l -= isLeapYear(y) ? 1 : 2;
        }
        return l;
    }

    public static CalendarDate getCalendarDateFromFixedDate(long fixedDate) {
        int year = getYear(fixedDate);
        int dayOfYear = (int) (fixedDate - getFixedDate(year, 0, 1));
        // days to add so that months after February line up with a 30.6-day cycle
        int correction = 2;
        long marchFirst = getFixedDate(year, 2, 1);
        if (fixedDate < marchFirst) {
            correction = 0;
        } else if (fixedDate >= marchFirst && isLeapYear(year)) {
            correction = 1;
        }
        // For 1970-01-01: dayOfYear 0 and correction 0 give (0 + 373) / 367 = 1, minus 1 is month
        // 0, so the CalendarDate gets month 1 and day 1.
        int month = floorDivide(12 * (dayOfYear + correction) + 373, 367) - 1;
        int day = (int) (fixedDate - getFixedDate(year, month, 1) + 1L);
        return new CalendarDate(year, month + 1, day);
    }

    // Splits the day count into 400-, 100-, 4- and 1-year cycles to find the year.
    private static final int getYear(long fixedDate) {
        int n400, n100, n4, n1;
        if (fixedDate >= 0L) {
            long d0 = fixedDate - 1L;
            n400 = (int) (d0 / 146097L);
            int d1 = (int) (d0 % 146097L);
            n100 = d1 / 36524;
            int d2 = d1 % 36524;
            n4 = d2 / 1461;
            int d3 = d2 % 1461;
            n1 = d3 / 365;
            int dayOfYear = d3 % 365 + 1;
        } else {
            long d0 = fixedDate - 1L;
            n400 = (int) floorDivide(d0, 146097L);
            int d1 = (int) mod(d0, 146097L);
            n100 = floorDivide(d1, 36524);
            int d2 = mod(d1, 36524);
            n4 = floorDivide(d2, 1461);
            int d3 = mod(d2, 1461);
            n1 = floorDivide(d3, 365);
            int dayOfYear = mod(d3, 365) + 1;
        }
        int year = 400 * n400 + 100 * n100 + 4 * n4 + n1;
        // For fixed date 719163 the cycles give 4, 3, 17 and 1, so year is 1969 and becomes 1970;
        // when n100 or n1 is 4 the date is the last day of a leap cycle and already belongs to the
        // counted year.
        if (n100 != 4 && n1 != 4) {
            year++;
        }
        return year;
    }

    public static final boolean isLeapYear(int year) {
        return ((year >= 0) ? ((year & 0x3) == 0 && ((year % 100) != 0 || (year % 400) == 0)) : (mod(year, 4) == 0 && (mod(year, 100) != 0 || mod(
                year, 400) == 0)));
    }

    /**
     * Rounds toward negative infinity: floorDivide(-1, 4) gives -1 where plain division gives 0.
     */
    private static final long floorDivide(long numerator, long denominator) {
        return (numerator >= 0) ? numerator / denominator : ((numerator + 1) / denominator) - 1;
    }

    private static final int floorDivide(int numerator, int denominator) {
        return (numerator >= 0) ? numerator / denominator : ((numerator + 1) / denominator) - 1;
    }

    /**
     * The result takes the divisor's sign, e.g. mod(-1, 4) is 3.
     */
    private static final long mod(long x, long y) {
        return (x - y * floorDivide(x, y));
    }

    private static final int mod(int x, int y) {
        return (x - y * floorDivide(x, y));
    }
}
