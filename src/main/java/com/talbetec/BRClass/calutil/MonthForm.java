package com.talbetec.BRClass.calutil;

/**
 * Month header; -1 fields mean the month data has not been loaded.
 */
public class MonthForm
{
	public final static int Same = 0;	    //같은 월
	public final static int Slow = -1;	    //이전 월
	public final static int Fast = 1;	    //다음 월
	public final static int error = -100;

	public int year;			//년
	public int month;			//월
	public int dateCnt;			//이 월에 존재하는 총 날자수
	public int startWeek;		//이 월의 시작 요일
	/**
	 * Per-day entries, shared by reference with the source in copy.
	 */
	public SunDay arrDay[];  	//이  달의 요일 --> 날자별 휴일테그 정보 시스템의 선언 포인터임

	public MonthForm()
	{
		year = -1;
		month = -1;
		dateCnt = -1;		//이 월에 존재하는 총 날자수
		startWeek = -1;		//이 월의 시작 요일
		arrDay = null;  	//이  달의 요일 --> 날자별 휴일테그 정보 시스템의 선언 포인터임
	}
	public MonthForm(int y, int m)
	{
		year = y;
		month = m;
		dateCnt = -1;		//이 월에 존재하는 총 날자수
		startWeek = -1;		//이 월의 시작 요일
		arrDay = null;  	//이  달의 요일 --> 날자별 휴일테그 정보 시스템의 선언 포인터임
	}
	public MonthForm(int y, int m, boolean bYes)
	{
		year = y;
		month = m;
		dateCnt = -1;		//이 월에 존재하는 총 날자수
		startWeek = -1;		//이 월의 시작 요일
		arrDay = null;  	//이  달의 요일 --> 날자별 휴일테그 정보 시스템의 선언 포인터임

		// Fills the fields from CalendarUtils.getMonthData. Without this, dateCnt, startWeek and
		// arrDay stay unset.
		if(bYes)
		{
			MonthForm pForm = CalendarUtils.getMonthData(y, m);
			copy( pForm );
		}
	}

	/**
	 * Slow means this month is later than the argument, Fast means earlier.
	 */
	public int checkSame(MonthForm date)
	{
		if(year == date.year && month == date.month)
			return Same;
		else
		if(year > date.year)
			return Slow;
		else
		if(year < date.year)
		{
			return Fast;
		}
		else
		{
			if(month > date.month) return Slow;
			else
			if(month < date.month) return Fast;
			else
				return error;
		}
	}
	public int checkSame(int y, int m)
	{
		if(year == y && month == m)
			return Same;
		else
			if(year > y)
				return Slow;
			else
				if(year < y)
				{
					return Fast;
				}
				else
				{
					if(month > m) return Slow;
					else
						if(month < m) return Fast;
						else
							return error;
				}
	}
	public void copy(final MonthForm date)
	{
		year = date.year;
		month = date.month;
		dateCnt = date.dateCnt;
		startWeek = date.startWeek;
		// The array is shared rather than duplicated, so changes through either form show in both.
		arrDay = date.arrDay;
	}

	public static int checkSame(int y1, int m1, int y2, int m2)
	{
		if(y1 == y2 && m1 == m2)
			return Same;
		else
			if(y1 > y2)
				return Slow;
			else
				if(y1 < y2)
				{
					return Fast;
				}
				else
				{
					if(m1 > m2) return Slow;
					else
						if(m1 < m2) return Fast;
						else
							return error;
				}
	}
}
