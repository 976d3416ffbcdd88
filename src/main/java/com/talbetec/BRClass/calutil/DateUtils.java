package com.talbetec.BRClass.calutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/** Date helpers for LunaDate: build dates, read their fields, count days between them. */
public class DateUtils {

	/** Midnight of the given day in the default time zone; month runs 1-12. */
	public static Date toDate(int year, int month, int day) {
		Calendar cal = new GregorianCalendar();
		cal.clear();
		cal.set(year, month - 1, day);
		return cal.getTime();
	}

	public static Date toDate(String date, String format) throws ParseException {
		return new SimpleDateFormat(format, Locale.US).parse(date);
	}

	/** Parses yyyyMMdd. */
	public static Date toDate(String date) throws ParseException {
		return toDate(date, "yyyyMMdd");
	}

	public static Calendar toCalendar(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		return cal;
	}

	public static int getYear(Date date) {
		return toCalendar(date).get(Calendar.YEAR);
	}

	/** Month 1-12. */
	public static int getMonth(Date date) {
		return toCalendar(date).get(Calendar.MONTH) + 1;
	}

	public static int getDay(Date date) {
		return toCalendar(date).get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Whole calendar days from one date to the other. The local calendar fields are moved to UTC,
	 * where every day is 24 hours, so clock changes do not shift the count.
	 */
	public static int getDaysBetween(Date from, Date to) {
		long diff = toUtcMidnight(to) - toUtcMidnight(from);
		return (int) (diff / (24L * 60 * 60 * 1000));
	}

	private static long toUtcMidnight(Date date) {
		Calendar local = toCalendar(date);
		Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
		return utc.getTimeInMillis();
	}
}
