/*
 * Represents a lunar date (year, month, day, leap flag) and converts it to and from java.util.Date
 * by counting days over the LunaDateConstants tables. Each LUNA_MONTH_TABLE row (index 0 = year
 * 1799) gives per month a 1-based key into DAYS_OF_MONTH. That entry holds the normal month's
 * length and, if it has a second element, the length of the leap month following it. Conversions
 * take an anchor pair of solar and lunar dates, count days from it, and walk the tables with
 * afterDays, beforeDays or getPeriodDays. Setters must run year, month, day in that order, since
 * each reads the fields set before it.
 */
package com.talbetec.BRClass.calutil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class LunaDate implements LunaDateConstants {

	/**
	 * Fallback anchor when no CACHE row fits; the code treats solar 1801-01-01 and this lunar date
	 * as the same day.
	 */
	private static final Date SOLRA_FIXED_DATE = DateUtils.toDate(1801, 1, 1);
	private static final LunaDate LUNA_FIXED_DATE = new LunaDate(1800, 11, 17, false);

	/**
	 * Nearer anchors that shorten the walk; each row is {solar year key, solar date, lunar year
	 * key, lunar date}, index 0 searched by toLunaDate and index 2 by toSolarDate.
	 */
	private static final Object[][] CACHE = {
				{1851, DateUtils.toDate(1851, 1, 1), 1850, new LunaDate(1850, 11, 29, false) },
				{1901, DateUtils.toDate(1901, 1, 1), 1900, new LunaDate(1900, 11, 11, false) },
				{1951, DateUtils.toDate(1951, 1, 1), 1950, new LunaDate(1950, 11, 24, false) },
				{2001, DateUtils.toDate(2001, 1, 1), 2000, new LunaDate(2000, 12, 7, false) }
	};

	/**
	 * Assigning these directly skips the range checks; the three-int constructor likewise leaves
	 * isLeaf false and gan, jee, ddi at 0.
	 */
	public int year, month, day, gan, jee, ddi;
	public boolean isLeaf ;

	public LunaDate(String date, String dateFormat, boolean isLeaf) throws ParseException {
		// The parsed year, month and day are taken as lunar fields as they stand, not converted
		// from solar.
		Date d = DateUtils.toDate(date, dateFormat);
		setYear(DateUtils.getYear(d));
		setMonth(DateUtils.getMonth(d), isLeaf);
		setDay(DateUtils.getDay(d));
	}
	public LunaDate(String date, boolean isLeaf) throws ParseException {
		if(date == null) {
			throw new IllegalArgumentException("Illegal Argument Date String {} : " + date);
		}
        Date d = DateUtils.toDate(date);
		setYear(DateUtils.getYear(d));
		setMonth(DateUtils.getMonth(d), isLeaf);
		setDay(DateUtils.getDay(d));
	}
	public LunaDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}
	public LunaDate(int year, int month, int day, boolean isLeaf) {
		// Throws IllegalArgumentException for any year, month, leap flag or day the tables do not
		// allow.
		setYear(year);
		setMonth(month, isLeaf);
		setDay(day);
	}
	// 년도 세팅
	protected void setYear(int year) {
		// Valid years are 1800 through LUNA_END_YEAR - 1.
		if(year < 1800 || year > LUNA_END_YEAR - 1) {
			throw new IllegalArgumentException("가능한 연도 범위는 1800 ~ " + (LUNA_END_YEAR - 1) + " 까지입니다.");
		}
		this.year = year;
		// E.g. 2000 gives gan 2006 % 10 = 6 and jee = ddi = 2008 % 12 = 4.
		this.gan = (year + 6) % 10;
		this.jee = this.ddi = (year + 8) % 12;
	}
	// 월 세팅
	protected void setMonth(int month, boolean isLeaf) {
		if(month < 1 || month > 12) {
			throw new IllegalArgumentException("가능한 월 범위는 1 ~ 12 까지입니다.");
		}
		if(isLeaf) {
			// Needs year already set; a leap month is allowed only when that month's entry has two
			// lengths.
			int[] daysOfMonth = getDaysOfMonthByIndex(year - 1799, month - 1);
			if(daysOfMonth.length != 2)
				throw new IllegalArgumentException("{0}년 {1}월은 윤달이 존재하지 않습니다. : " + year + " : " + month);
		}
		this.month = month;
		this.isLeaf = isLeaf;
	}
	// 일 세팅
	protected void setDay(int day) {
		// Day must lie in 1..month length, using the second length for a leap month; month and
		// isLeaf must already be set.
		int[] daysOfMonth = getDaysOfMonthByIndex(year - 1799, month - 1);
		int maxDay = isLeaf ? daysOfMonth[1] : daysOfMonth[0];
		if(day > maxDay || day < 1)
			throw new IllegalArgumentException(new StringBuilder("{0}년 {1}월({2}달)은 1일부터 {3}일까지만 존재합니다.({4}) : ").append(year).append(" : ").append(month).append(" : ").append(isLeaf ? "윤" : "평").append(" : ").append(maxDay).append(" : ").append(day).toString());
		this.day = day;
	}
	/**
	 * 음력 달의 할당된 날짜 수 배열 반환
	 * @param year
	 * @param month
	 */
	public static int[] getDaysOfMonthByIndex(int year, int month) {
		// 해당 음력년도, 달의 일수정보 테이블 참조 - 0일 시작 월자료 가져옴 (편의상 1을 빼줌)
		int daysOfMonth = LUNA_MONTH_TABLE[year][month], keyOfDays = daysOfMonth - 1;
		// 조회된 월의 해당 일수배열
		return DAYS_OF_MONTH[keyOfDays];
	}
	/**
	 * 음력 달의 할당된 날짜 수 배열 반환
	 * @param year
	 * @param month
	 */
	public static int[] getDaysOfMonth(int year, int month) {
		// 테이블 인덱스 0은 1799년
		return getDaysOfMonthByIndex(year - 1799, month - 1);
	}
	/**
	 * 해당 년의 총 일수 반환
	 * @param year
	 */
	public static int getDaysOfYearByIndex(int year) {
		int daysOfYear = 0;
		int[] daysOfMonth;
		// Adds each normal month and any leap month in the row, so a leap year counts thirteen
		// months.
		for (int month = 0; month < 12; month++) {
			daysOfMonth = getDaysOfMonthByIndex(year, month);
			daysOfYear += daysOfMonth[0];
			if(daysOfMonth.length > 1) daysOfYear += daysOfMonth[1];
		}
		return daysOfYear;
	}
	/**
	 * 해당 년의 총 일수 반환
	 * @param year
	 */
	public static int getDaysOfYear(int year) {
		// Converts a calendar year to a row index, e.g. 1800 gives row 1.
		return getDaysOfYearByIndex(year - 1799);
	}
	// 음력 날짜 얻어오기. - 입력받은 년, 월, 일 기준으로부터 입력 일수에 따른 음력 날짜 반환
	public static LunaDate toLunaDate(Date fromSolarDate) {
		int fromYear = DateUtils.getYear(fromSolarDate);
		Date cachedDate = null;
		LunaDate cachedLunaDate = null;
		// Takes the latest anchor whose solar year key is below the target year; e.g. 1990 picks
		// the 1951 row, while 1851 fails 1851 < 1851 on every row and falls back to 1801.
		for(int i=CACHE.length-1;i>=0;--i) {
			if(((Integer)CACHE[i][0]).intValue() < fromYear) {
				cachedDate = (Date)CACHE[i][1];
				cachedLunaDate = (LunaDate)CACHE[i][3];
				break;
			}
		}
		if(cachedDate == null || cachedLunaDate == null) {
			cachedDate = SOLRA_FIXED_DATE;
			cachedLunaDate = LUNA_FIXED_DATE;
		}
		int periodDays = DateUtils.getDaysBetween(cachedDate, fromSolarDate);
		// Cloned because addDays changes its receiver; changing the shared cached instance would
		// shift every later conversion.
		cachedLunaDate = (LunaDate)cachedLunaDate.clone();
		cachedLunaDate.addDays(periodDays);
		return cachedLunaDate;
	}
	// 음력 날짜 얻어오기. - 입력받은 년, 월, 일 기준으로부터 입력 일수에 따른 음력 날짜 반환
	public static LunaDate toLunaDate(int year, int month, int day) {
		return toLunaDate(DateUtils.toDate(year, month, day));
	}
	// 음력 날짜 얻어오기. - 입력받은 년, 월, 일 기준으로부터 입력 일수에 따른 음력 날짜 반환
	public static LunaDate toLunaDate() {
		return toLunaDate(new Date());
	}
	// 양력으로 변환
	public Date toSolarDate() {
		Date cachedDate = null;
		LunaDate cachedLunaDate = null;
		for(int i=CACHE.length-1;i>=0;--i) {
			// Same search keyed on the lunar year: lunar 1950 skips the 1950 row and uses the 1900
			// one.
			if(((Integer)CACHE[i][2]).intValue() < year) {
				cachedDate = (Date)CACHE[i][1];
				cachedLunaDate = (LunaDate)CACHE[i][3];
				break;
			}
		}
		if(cachedDate == null || cachedLunaDate == null) {
			cachedDate = SOLRA_FIXED_DATE;
			cachedLunaDate = LUNA_FIXED_DATE;
		}
		// Signed day count from the lunar anchor to this date, added to the matching solar anchor;
		// Calendar.add carries into month and year.
		int periodDays = cachedLunaDate.getPeriodDays(this);
		Calendar cal = DateUtils.toCalendar(cachedDate);
		cal.add(Calendar.DAY_OF_YEAR, periodDays);
		return cal.getTime();
	}
	/**
	 * 입력 일수만큼 이동한 날짜 반환
	 * @param addDays 이동할 일수
	 */
	public LunaDate addDays(int addDays) {
		// Changes and returns this; zero leaves it as is, a negative count goes to beforeDays with
		// its magnitude.
		if(addDays > 0) return afterDays(addDays);
		else if(addDays < 0) return beforeDays(0 - addDays);
		return this;
	}
	/**
	 * 이후의 일자 계산을 통한 값 반환
	 * @param addDays 추가할 날짜
	 */
	public LunaDate afterDays(int addDays) {
		if(addDays < 0)
			return beforeDays(0 - addDays);
		int addedDay = day + addDays, year = this.year, month = this.month;
		boolean _isLeaf = isLeaf, isLoop = true;
		final int SEARCH_YEAR = (year - 1799);
		int SEARCH_MONTH = (month - 1);
		// addedDay counts from the start of the current month; in a leap month the normal month's
		// length is added so counting starts at that normal month, which the walk visits first.
		if(_isLeaf) addedDay += getDaysOfMonthByIndex(SEARCH_YEAR, SEARCH_MONTH)[0];
		for(int i=SEARCH_YEAR;i<LUNA_MONTH_TABLE.length && isLoop;i++) {
			for(int j=SEARCH_MONTH;j<12 && isLoop;j++) {
				int[] daysOfMonth = getDaysOfMonthByIndex(i, j);
				// Whole months are peeled off: past the normal month, then past its leap month if
				// any; the first month the count fits in is the result. E.g. day 28 plus 5 in a
				// 29-day month without a leap month leaves 4, giving day 4 of the next month.
				if(addedDay > daysOfMonth[0]) {
					addedDay -= daysOfMonth[0];
					if(daysOfMonth.length > 1) {
						if(addedDay > daysOfMonth[1]) addedDay -= daysOfMonth[1];
						else {
							year = i+1799;
							month = j+1;
							_isLeaf = true;
							isLoop = false;
						}
					}
				} else {
					year = i+1799;
					month = j+1;
					_isLeaf = false;
					isLoop = false;
				}
			}
			// Only the starting year begins mid-year; later rows start at month index 0.
			SEARCH_MONTH = 0;
		}
		// Running past the last table row leaves isLoop true.
		if(isLoop)
			throw new IllegalArgumentException("계산 가능한 날짜 범위를 벗어났습니다. (1800 ~ " + (LUNA_END_YEAR - 1) + ")");
		setYear(year);
		setMonth(month, _isLeaf);
		setDay(addedDay);
		return this;
	}
	/**
	 * 이전의 일자 계산을 통한 값 반환
	 * @param beforeDays 뺄셈할 날짜
	 */
	public LunaDate beforeDays(int beforeDays) {
		if(beforeDays < 0)
			return afterDays(0 - beforeDays);
		int addedDay = day - beforeDays, year = this.year, month = this.month;
		boolean _isLeaf = isLeaf;
		// A normal month starts the scan at the previous month's index (month - 2); a leap month
		// starts at its own index, whose normal month comes before it. Month 1 gives -1, so the
		// inner loop skips and the scan moves to index 11 of the previous year.
		int SEARCH_YEAR = (this.year - 1799), SEARCH_MONTH = (this.month - (_isLeaf ? 1 : 2));
		if(_isLeaf) {
			int[] daysOfMonth = getDaysOfMonthByIndex(SEARCH_YEAR, SEARCH_MONTH);
			// The first loop step adds this back and stays in the leap month if positive; e.g.
			// leap day 5 minus 3 ends on leap day 2.
			if(daysOfMonth.length > 1) addedDay -= daysOfMonth[1];
		}
		// A count already at 1 or more keeps the current month; otherwise months are added back
		// newest first, a leap month before its normal month, until positive. E.g. day 3 minus 5
		// is -2, and a 30-day previous month gives day 28.
		for(int m=SEARCH_MONTH,i=SEARCH_YEAR;i>=0 && addedDay < 1;i--) {
			for(;m>=0 && addedDay < 1;m--) {
				int[] daysOfMonth = getDaysOfMonthByIndex(i, m);
				if(daysOfMonth.length > 1) {
					addedDay += daysOfMonth[1];
					if(addedDay > 0) {
						year = i+1799;
						month = m+1;
						_isLeaf = true;
					} else {
						addedDay += daysOfMonth[0];
						if(addedDay > 0) {
							year = i+1799;
							month = m+1;
							_isLeaf = false;
						} else {
							_isLeaf = false;
						}
					}
				} else {
					addedDay += daysOfMonth[0];
					if(addedDay > 0) {
						year = i+1799;
						month = m+1;
						_isLeaf = false;
					} else {
						_isLeaf = false;
					}
				}
			}
			m=11;
		}
		if(addedDay < 1)
			throw new IllegalArgumentException("계산 가능한 날짜 범위를 벗어났습니다. (18000101~" + (LUNA_END_YEAR - 1) + "12DD)");
		setYear(year);
		setMonth(month, _isLeaf);
		setDay(addedDay);
		return this;
	}
	/**
	 * 입력받은 날짜보다 이후의 날짜인경우 양수를 반환<br>
	 * 동일한 날짜인경우 0을 반환, 이전의 날짜인경우 음수를 반환<br>
	 * @param afterDate
	 */
	public int compare(LunaDate afterDate) {
		int beforeKey = 0, afterKey = 0;
		// Key = year*100000 + month*1000 + day*10 + leap bit, e.g. year 2000, month 5, leap day 3
		// gives 200005031; the leap bit only separates otherwise equal dates.
		beforeKey = (this.year * 100000) + (this.month * 1000) + (this.day * 10) + (this.isLeaf ? 1 : 0);
		afterKey = (afterDate.year * 100000) + (afterDate.month * 1000) + (afterDate.day * 10) + (afterDate.isLeaf ? 1 : 0);
		if(beforeKey < afterKey) return -1;
		else if(beforeKey == afterKey) return 0;
		else return 1;
	}
	/**
	 * 이 날짜와 입력받은 날짜 사이의 기간을 계산하여 반환
	 * @param afterDate
	 */
	public int getPeriodDays(LunaDate afterDate) {
		// Positive when afterDate is later, negative when earlier; counting always runs from the
		// earlier (infront) to the later (back) date.
		if(afterDate == null) return 0;
		else if(equals(afterDate)) return 0;
		int infrontYear, infrontMonth, infrontDay, backYear, backMonth, backDay;
		boolean infrontIsLeaf, backIsLeaf, isMinus;
		if(compare(afterDate) < 0) {
			isMinus = false;
			infrontYear = this.year;
			infrontMonth = this.month;
			infrontDay = this.day;
			infrontIsLeaf = this.isLeaf;
			backYear = afterDate.year;
			backMonth = afterDate.month;
			backDay = afterDate.day;
			backIsLeaf = afterDate.isLeaf;
		} else {
			isMinus = true;
			infrontYear = afterDate.year;
			infrontMonth = afterDate.month;
			infrontDay = afterDate.day;
			infrontIsLeaf = afterDate.isLeaf;
			backYear = this.year;
			backMonth = this.month;
			backDay = this.day;
			backIsLeaf = this.isLeaf;
		}
		int allDays;
		/** 이후 년도가 더 큰 경우 : 이후 년도의 경과 일수를 더하고 앞 년도의 마지막 날 기준으로 산정 */
		if(backYear > infrontYear) {
			allDays = 0;
			for(int y = infrontYear + 1;y < backYear;y++) {
				allDays += getDaysOfYear(y);
			}
			for(int i = 1; i < backMonth; ++i) {
				int[] innerArray = getDaysOfMonth(backYear, i);
				allDays += innerArray[0];
				if(innerArray.length > 1) allDays += innerArray[1];
			}
			int[] innerArray = getDaysOfMonth(backYear, backMonth);
			allDays += backIsLeaf ? innerArray[0] : 0;
			allDays += backDay;
			// 앞 년도의 12월 마지막 날로 기준 이동
			backMonth = 12;
			int[] prevArray = getDaysOfMonth(infrontYear, 12);
			backIsLeaf = prevArray.length > 1 ? true : false;
			backDay = backIsLeaf ? prevArray[1] : prevArray[0];
		} else {
			allDays = 0;
			infrontYear = backYear;
		}
		// 이후 월이 더 큰경우 : 사이 달의 일수를 더하고 앞 달의 마지막 날 기준으로 산정
		if(backMonth > infrontMonth) {
			for(int i=infrontMonth + 1;i < backMonth;++i) {
				int[] innerArray = getDaysOfMonth(infrontYear, i);
				allDays += innerArray[0];
				if(innerArray.length > 1) allDays += innerArray[1];
			}
			int[] innerArray = getDaysOfMonth(infrontYear, backMonth);
			if(backIsLeaf) allDays += innerArray[0];
			allDays += backDay;
			int[] prevArray = getDaysOfMonth(infrontYear, infrontMonth);
			backIsLeaf = prevArray.length > 1 ? true : false;
			backDay = backIsLeaf ? prevArray[1] : prevArray[0];
		} else {
			infrontMonth = backMonth;
		}
		// 현재거와 이후거 같은 달 기준으로 남은 날짜 산정
		int[] prevArray = getDaysOfMonth(infrontYear, infrontMonth);
		// Equal leap flags reduce to a day difference. E.g. front 5/28 in a 29-day month, back
		// 6/2: 2 days, then back becomes 5/29, adding 1, total 3.
		if(infrontIsLeaf == backIsLeaf) {
			backDay -= infrontDay;
		} else {
			// 다른 경우 : 앞 날짜는 평달, 뒤 날짜는 윤달이어야 함
			if(infrontIsLeaf || !backIsLeaf)
				throw new RuntimeException("이 에러는 발생할 수 없습니다.");
			allDays += (prevArray[0] - infrontDay);
		}
		allDays += backDay;
		return isMinus ? (0 - allDays) : allDays;
	}
	public int getYear() {return year;}
	public int getMonth() {return month;}
	public int getDay() {return day;}
	public boolean isLeaf() {return isLeaf;}
	public int getDdi() {return ddi;}
	/**
	 * Index by the values setYear stored, or 0 if it never ran.
	 */
	public String getDdiAsString() {return HANGUL_DDI[getDdi()];}
	public int getGan() {return gan;}
	public String getGanAsString() {return HANJA_GAN[getGan()];}
	public int getJee() {return jee;}
	public String getJeeAsString() {return HANJA_JEE[getJee()];}
	/**
	 * Goes through the validating constructor, so gan, jee and ddi are recomputed and out-of-range
	 * fields throw.
	 */
	public Object clone() {
		return new LunaDate(year, month, day, isLeaf);
	}
	public boolean equals(Object obj) {
		if(obj == null) return false;
		else if(obj.getClass() == getClass()) {
			LunaDate invokeObj = (LunaDate)obj;
			return year == invokeObj.year && month == invokeObj.month && day == invokeObj.day && isLeaf == invokeObj.isLeaf;
		}
		return false;
	}
	/**
	 * Same packing as compare, so equal dates share a hash code.
	 */
	public int hashCode() {
		return (year * 100000) + (month * 1000) + (day * 10) + (isLeaf ? 1 : 0);
	}
	public String toString() {
		StringBuilder sb = new StringBuilder("LunaDateUtils[year = ");
		sb.append(year).append(", month = ").append(month).append(", day = ").append(day).append(", isLeaf = ").append(isLeaf);
		sb.append(", gan = ").append(getGanAsString()).append(", jee = ").append(getJeeAsString()).append(", ddi = ").append(getDdiAsString()).append("]");
		return sb.toString();
	}
	/**
	 * Matches month, day and leap flag, ignoring the year.
	 */
	public boolean equalsMonth(LunaDate checkDate)
	{
		if(checkDate == null)
			return false;
		else
		{
			if(month != checkDate.month)
				return false;
			else
			{
				if(day != checkDate.day)
					return false;
				else
				{
					if(isLeaf != checkDate.isLeaf)
						return false;
					else
						return true;
				}
			}
		}
	}
}
