/*
 * Static helpers for a month calendar view. getMonthData builds a MonthForm for a year and month
 * and fills each day with a SunDay that carries its lunar date from LunaDate and the holiday tags
 * added by getHolly. getHolly merges three sources, all keyed by month*100+day numbers: the
 * per-year arrHolyDate table, a switch over fixed solar dates, and a switch over the lunar month
 * and day. The other methods convert between DateForm, the "y_m_d" string form, display text
 * chosen by App.gIndexLanguge and epoch millis, and step by days or months with Calendar. The only
 * shared data is the static holiday table and constants; each method creates its own Calendar per
 * call.
 */
package com.talbetec.BRClass.calutil;

import android.util.Log;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
	public static final String GUBUN				= "\n";
	
	/**
	 * Each constant is a date written as month*100+day, matched in getHolly against nDay (solar)
	 * or nLuna (lunar); for example, 815 is month 8, day 15. seol_s and seol_l1 both hold 101, and
	 * gwang and chu1 both hold 815. This is legal because each pair is split across the two
	 * separate switches.
	 */
	public static final int seol_s					= 101;
	public static final int seol_l2					= 102;
	public static final int seol_l1					= 101;
	public static final int seol_l0					= 1231;
	public static final int gwang 					= 815;
	public static final int chu2 					= 816;
	public static final int chu0 					= 814;
	public static final int chu1 					= 815;
	public static final int white					= 314;
	public static final int gae 					= 1003;
	public static final int han 					= 1009;
	public static final int hyun 					= 606;
	public static final int seok 					= 408;
	public static final int child 					= 505;
	public static final int parent 					= 508;
	public static final int ticher 					= 515;
	public static final int sicmok 					= 405;
	public static final int geunro 					= 501;
	public static final int kowar 					= 625;
	public static final int jehun 					= 717;
	public static final int sam 					= 301;
	public static final int balen 					= 214;
	public static final int dokdo 					= 1025;
	public static final int christ 					= 1225;
	public static final int daebo 					= 115;
	
	
	/**
	 * One row per year. Element 0's day field holds the year that getHolly compares with
	 * SunDay.year. Each later element's day is a month*100+day value, and its tag and nHolly are
	 * passed to addTag when the day matches. A year with no row gets only the fixed-date tags.
	 */
	static Dates[][] arrHolyDate = 
		{ { new Dates(2000),
			new Dates(204,""),
		},
		{ new Dates(2001),
			new Dates(123,""),
	   },
	   
	  
		{ new Dates(2002),
				new Dates(211,""),
		},
		{ new Dates(2003),
				new Dates(131,""),
		},
		{ new Dates(2004),
				new Dates(121,""),
	    },
	   
	    { new Dates(2005),
		       new Dates(208,""),
		},
		{ new Dates(2006),
				new Dates(128,""),
	    },
	    
	   
	    { new Dates(2007),
				new Dates(217,""),
		},
	   
		{ new Dates(2008),
					new Dates(206,""),
		},
	   
	   
		{ new Dates(2009),
					new Dates(225,""),
		},
		{ new Dates(2010),
				new Dates(213,""),
		},
		{ new Dates(2011),
				new Dates(202,""),
		},
	  
		{ new Dates(2012),
				new Dates(122,""),
		},
		{ new Dates(2013),
				new Dates(209,""),
	    },
	   
		{ new Dates(2014),
			new Dates(130,""),
		},
	  
		{ new Dates(2015),
				new Dates(814,"대체공휴일"),
				new Dates(929,"대체공휴일"),
		},
	 
		{ new Dates(2016),
			    new Dates(210,"대체공휴일"),
		        new Dates(413,"20대총선"),
				new Dates(506,"임시공휴일"),
				new Dates(516,"성년의날", 1),
				new Dates(621,"하지", 1),
				new Dates(717,"초복", 1),
		        new Dates(727,"중복", 1),
				new Dates(805,"올림픽개막", 1),
				new Dates(816,"말복", 1),
				new Dates(1117,"2017수능", 1),
				new Dates(1221,"동지", 1)
			
		},
	
	
	   { new Dates(2017),
			    new Dates(127,""),
				new Dates(130,"대체공휴일"),
				new Dates(509,"19대 대선"),
				new Dates(515,"성년의날", 1),
				new Dates(621,"하지", 1),
				new Dates(712,"초복", 1),
		        new Dates(722,"중복", 1),
		        new Dates(811,"말복", 1),
		        new Dates(1006,"대체공휴일"),
				new Dates(1116,"2018수능", 1),
				new Dates(1222,"동지", 1),
			
		},
	    { new Dates(2018),
			    new Dates(215,""),
			    new Dates(507,"대체공휴일"),
				new Dates(613,"지방선거"),
				new Dates(621,"하지", 1),
				new Dates(717,"초복", 1),
		        new Dates(727,"중복", 1),
		        new Dates(816,"말복", 1),
		        new Dates(926,"대체공휴일"),
				new Dates(1222,"동지", 1),
			
		},
	
		{ new Dates(2019),
			new Dates(204,""),
		    new Dates(506,"대체공휴일"),
		},
		{ new Dates(2020),
			new Dates(124,""),
			new Dates(127,"대체공휴일"),
		},
		{ new Dates(2021),
			new Dates(211,""),
		},
		{ new Dates(2022),
			new Dates(131,""),
	    },
		
	    { new Dates(2023),
			new Dates(121,""),
		},
		{ new Dates(2024),
			new Dates(209,""),
	    },
		{ new Dates(2025),
			new Dates(128,""),
		},
		{ new Dates(2026),
			new Dates(216,""),
			
		},
	   
		{ new Dates(2027),
			new Dates(206,""),
		},
		{ new Dates(2028),
			new Dates(125,""),
		},
		
		{ new Dates(2029),
			new Dates(212,""),
		},
	};
		
	

	

	/**
	 * Gregorian leap-year rule. The non-short-circuit & and | give the same result as && and ||
	 * here. For example, 2000 is true, 1900 is false (divisible by 100 but not 400) and 2024 is
	 * true.
	 */
	public static boolean isYoonDal(int year) {
		
		if (year%4==0 & (year%100 != 0 | year%400 ==0)) {
			return true; 
		}
		
		return false;
	}
	
	
	
	/**
	 * Gets the month length as the day-of-year of the next month's first day minus that of this
	 * month's first day. For Feb 2024: Mar 1 is day 61 and Feb 1 is day 32, giving 29. December is
	 * fixed at 31 because next month's first day would fall in the following year.
	 */
	public static int getFinalDay(int year, int month) {
		
		
		Calendar cal 					= Calendar.getInstance();
		cal.set(year, month-1, 1);
		
		int days 						= 0;

		if (month 					== 12) {
			days 						= 31;
		}else {
			Calendar cal1 				= Calendar.getInstance();
			cal1.set(year, month, 1);

			days 						= cal1.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
		}
		
		return days; 
	}




	/**
	 * Builds the month grid. It fixes year and month, computes the day count, records the weekday
	 * of the 1st, then creates one SunDay per day with its lunar date and holiday tags.
	 */
	public static MonthForm getMonthData(int year, int month) {
		

		MonthForm mf 					= new MonthForm(year, month);
		Calendar cal 					= Calendar.getInstance();
		
		// A negative year or month means "current". Zero is not replaced.
		if (year 					< 0) {
			mf.year 					= cal.get(Calendar.YEAR);
		}
		
		if (month 					< 0) {
			mf.month 					= cal.get(Calendar.MONTH)+1;
		}
		
		
		// cal is left on the 1st of the month. Both the day-count difference below and startWeek
		// read it.
		cal.set(mf.year, mf.month-1, 1);
		
		switch(mf.month) {
		case 1 :
		case 3 :
		case 5 :
		case 7 :
		case 8 :
		case 10 :
		case 12: 
				{
				mf.dateCnt 					= 31;
				}
				break; 
				
		case 4 :
		case 6 :		
		case 9 :
		case 11: 
				{
				mf.dateCnt 					= 30;
				}
					break;
		// February and any other month value get their length by difference: the 1st of the
		// following month minus the 1st of this one, using the 0-based month shift in cal1.set.
		case 2 :
		default:
				{

					
					int y 					= 	 mf.year;
					int m 					= 	 mf.month;
					
					// first day of the following month minus first day of this month
					Calendar cal1 			= Calendar.getInstance();
					cal1.set(y, m, 1);

					mf.dateCnt 			= cal1.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
					
					// A zero or negative difference falls back to 28 days.
					if (mf.dateCnt 	<= 0) {
						mf.dateCnt			= 28;
					}					
				}
					break;
		}
		
		
		// Calendar.DAY_OF_WEEK of the 1st: 1 is Sunday and 7 is Saturday. The view can use it to
		// offset the first row.
		mf.startWeek 				= cal.get(Calendar.DAY_OF_WEEK); 
		SunDay[] arrWeek 			= new SunDay[mf.dateCnt];
		for(int i = 0; i < arrWeek.length; i++) {

			SunDay sd 					= new SunDay(mf.year,mf.month,i+1);
			int y 						= mf.year;
			int m 						= mf.month;
			int d 						= i+1;
			
			// lDate must be set before getHolly, which reads sunDay.lDate to build the lunar key.
			sd.lDate 				= LunaDate.toLunaDate(y, m, d);
			
			
			getHolly(sd);

			arrWeek[i] 					= sd;
		}
		
		
		mf.arrDay 						= arrWeek;
		
		Log.v("","");
		return mf;
	}

	/**
	 * Parses the "y_m_d" form written by getDataFromDate, or the literal "today" for the current
	 * date. An empty string or a blank first part yields (-1,-1,-1). A string with fewer than
	 * three parts throws ArrayIndexOutOfBoundsException on arrTmp[1] or arrTmp[2], and null throws
	 * NullPointerException at split.
	 */
	public static DateForm getDateFromData(String dateData) {
		if("today".equals(dateData)) {
			Calendar cal 					= Calendar.getInstance();
			return(new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DATE)));
		}
		
		String[] arrTmp					= dateData.split("_");
		
		if (dateData.length() > 0 && arrTmp.length > 0 && arrTmp[0].trim().length() > 0) {
			return(new DateForm(
					BRUtil.parseInteger(arrTmp[0]),
					BRUtil.parseInteger(arrTmp[1]),
					BRUtil.parseInteger(arrTmp[2])));
		}else {
			return(new DateForm(-1, -1,-1));
		}
	    
	}
	
	/**
	 * Writes the form read by getDateFromData, without zero padding; for example, 2024, 3, 5
	 * becomes "2024_3_5".
	 */
	public static String getDataFromDate(DateForm df) {
		
		return(df.year +"_"+df.month+"_"+df.day);
	}
	
	public static String getDataFromDate(int y, int m, int d) {
		
		return(y +"_"+m+"_"+d);
	}


	/**
	 * Adds every matching tag to the day, so one day can collect several: table entries for its
	 * year, one fixed solar date, and one lunar date. For example, a SunDay on March 1 gives nDay
	 * 301 and is tagged by the sam case.
	 */
	public static void getHolly(SunDay sunDay) {
		
		int nDay  							= (sunDay.month * 100 ) + sunDay.day; 
		int nLuna  							= (sunDay.lDate.getMonth()*100) + (sunDay.lDate.getDay());
				
		
		// Every row is scanned without breaking, so all rows whose header matches the year
		// contribute.
		for(int i=0; i < arrHolyDate.length ; i++) {
			
			if(arrHolyDate[i][0].day == sunDay.year) { // year 체크
				
				for(int j=1; j < arrHolyDate[i].length ; j++) {	
					
					
					
					if(arrHolyDate[i][j].day == nDay) {
						
						sunDay.addTag( 
								arrHolyDate[i][j].nHolly,
								arrHolyDate[i][j].tag);	
						
						
					}
					
				}
				
			};
			
			
		}

		// Fixed solar dates, applied every year regardless of the table.
		switch (nDay) {
		case seol_s: {
			sunDay.addTag(0, "신정");
		}
			break;
		case gwang: {
			sunDay.addTag(0, "광복절");
		}
			break;
		case hyun: {
			sunDay.addTag(0, "현충일");
		}
			break;
		case gae: {
			sunDay.addTag(0, "개천절");
		}
			break;
	
		case white: {
			sunDay.addTag(1, "화이트데이");
		}
			break;
		case han: {
			sunDay.addTag(0, "한글날");
		}
			break;
		case child: {
			sunDay.addTag(0, "어린이날");
		}
			break;
		case parent: {
			sunDay.addTag(1, "어버이날");
		}
			break;
		case ticher: {
			sunDay.addTag(1, "스승의날");
		}
			break;
		case sicmok: {
			sunDay.addTag(1, "식목일");
		}
			break;
		case geunro: {
			sunDay.addTag(1, "근로자의날");
		}
			break;
		case kowar: {
			sunDay.addTag(1, "6.25전쟁");
		}
			break;
		case jehun: {
			sunDay.addTag(1, "제헌절");
		}
			break;
		case balen: {
			sunDay.addTag(1, "발렌타인데이");
		}
			break;
		case dokdo: {
			sunDay.addTag(1, "독도의날");
		}
			break;
		case christ: {
			sunDay.addTag(0, "성탄절");
		}
			break;
		case sam: {
			
			sunDay.addTag(0, "삼일절");
			
		}
			break;
		
		default:
			break;
		}
		
		
		// Lunar dates use lDate's month and day only. Several of these cases add an empty tag with
		// flag 0.
		switch (nLuna) {
		case seol_l2: {
			sunDay.addTag(0, "");
			break;
		}

		case seol_l1: {
			sunDay.addTag(0, "설날");
			break;
		}
		case chu0: {
			sunDay.addTag(0, "");
			break;
		}
		case chu1: {
			sunDay.addTag(0, "추석");
			break;
		}
		case chu2: {
			sunDay.addTag(0, "");
			break;
		}
		case seok: {
			sunDay.addTag(0, "석가탄신일");
			break;
		}
		case daebo: {
			
			sunDay.addTag(1, "정월대보름");
			break;
		}
		case seol_l0: {
			
			sunDay.addTag(0, "");
			break;
		}
		
		default:
			break;
		}

	}
	





	public static String getTextYMD(DateForm df) {

		return(getTextYMD(df.year, df.month, df.day));
	}

	/**
	 * For App.KOR this gives "2024년 3월 5일"; otherwise it gives day first with zero padding, "05 .
	 * 03 . 2024".
	 */
	public static String getTextYMD(int year, int month, int day ) {
		if(App.gIndexLanguge == App.KOR) {
			return(year+"년 " + month+"월 "+day+"일");
		}else {
			return(String.format("%02d . %02d . %d", day,month,  year));
		}
	}

	/**
	 * For App.KOR this gives ISO-like "2024-03-05"; otherwise "05 . 03 . 2024".
	 */
	public static String getTextYMD2(DateForm df) {
		if(App.gIndexLanguge == App.KOR) {
			return(String.format("%d-%02d-%02d", df.year ,df.month,  df.day));
		}else {
			return(String.format("%02d . %02d . %d", df.day,df.month,  df.year));
		}
	}

	/**
	 * For App.KOR this gives "3/5" (month first, unpadded); otherwise "05.03" (day first, padded).
	 */
	public static String getTextMD(int month, int day) {
		if(App.gIndexLanguge == App.KOR) {
			return(month+ "/"+day);
		}else {
			return(String.format("%02d.%02d", day, month));
		}
	}

	/**
	 * bIsLeaf adds a prefix marking a leap lunar month. The Korean form is month-day with a dash,
	 * and the other form is day.month.
	 */
	public static String getTextLunaMD(int month, int day, boolean bIsLeaf ) {
		if(App.gIndexLanguge == App.KOR) {
			
			if(bIsLeaf){
				return(String.format(" 윤 %02d-%02d", month, day));
			}else {
			
				return(String.format("%02d-%02d", month, day));
			}
			
		}else {
			
			if(bIsLeaf){
				return(String.format(" leaf %02d.%02d", day,month ));
			}else {
			
				return(String.format("%02d.%02d", day,month ));
			}
		}

	}

	/**
	 * This compares the language index with 0 directly rather than App.KOR. Index 0 gives "2024년
	 * 3월"; any other index gives "3 . 2024".
	 */
	public static String getTextYM(int year, int month) {
		if(App.gIndexLanguge == 0) {
			return(year+ "년 "+month+"월");
		}else {
			return(month + " . "+ year);
		}
	}

	public static String getTextYM2(int year, int month) {

		String yy 		= year+"";
		// Keeps the third and fourth characters of years with four or more digits, so 2024 becomes
		// "24". Shorter years stay whole. The output is then "24/3" or "3.24".
		if (yy.length() > 3 ) yy 	= yy.substring(2,4);

		if(App.gIndexLanguge == 0) {
			return(yy+ "/"+month);
		}else {
			return(month + "."+ yy);
		}
	}

	public static DateForm getTodayYMD() {
		int[] aryYMD			= new int[3];

		Calendar cal			= Calendar.getInstance();
		aryYMD[0]			    = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added to give 1 to 12, as in every DateForm built
		// here.
		aryYMD[1]			    = cal .get(Calendar.MONTH) + 1;
		aryYMD[2]			    = cal.get(Calendar.DATE);

		return(new DateForm(aryYMD[0],aryYMD[1],aryYMD[2]));
	}



	/**
	 * Today minus nMyDay days, with Calendar rolling over months and years. On 2024-03-01 with 1,
	 * it returns 2024-02-29. A negative count moves forward.
	 */
	public static DateForm getBeforeDay(int nMyDay) {
		int[] aryYMD			= new int[3];

		Calendar cal			= Calendar.getInstance();
		cal.add(Calendar.DATE,-nMyDay);
		aryYMD[0]			    = cal.get(Calendar.YEAR);
		aryYMD[1]			    = cal .get(Calendar.MONTH) + 1;
		aryYMD[2]			    = cal.get(Calendar.DATE);

		return(new DateForm(aryYMD[0],aryYMD[1],aryYMD[2]));
	}

	public static DateForm getBeforeMonth(int nMyMonth) {
		int[] aryYMD			= new int[3];

		Calendar cal			= Calendar.getInstance();
		// Calendar.add on MONTH clamps the day to the target month's length; on March 31, 2024,
		// stepping back 1 gives February 29.
		cal.add(Calendar.MONTH,-nMyMonth);
		aryYMD[0]			    = cal.get(Calendar.YEAR);
		aryYMD[1]			    = cal.get(Calendar.MONTH) + 1;
		aryYMD[2]			    = cal.get(Calendar.DATE);

		return(new DateForm(aryYMD[0],aryYMD[1],aryYMD[2]));
	}



	/**
	 * Returns epoch millis for the start (time 000000) or end (time 235959) of the given day,
	 * parsed in the default time zone. Returns -1 if the built string fails to parse.
	 */
	public static long getLongTypeTime(DateForm dfData, boolean bIsStartTime) {

			long mTime  						= -1;

			SimpleDateFormat simpleDateFormat   = new SimpleDateFormat("yyyyMMddhhmmss");
			Date date   						= null;

			try {

					if (bIsStartTime) {

							date	        	= simpleDateFormat.parse(String.format("%04d%02d%02d000000",dfData.year,dfData.month,dfData.day));

					} else {

							date            	= simpleDateFormat.parse(String.format("%04d%02d%02d235959",dfData.year,dfData.month,dfData.day));

					}

			} catch (ParseException e) {

					e.printStackTrace();

					return mTime;

			}

			mTime       						= date.getTime();

			return mTime;
		}

	
	
	
	
	
	
	
	/**
	 * Steps one month back and wraps to December of the previous year. Results before 1930 are
	 * clamped to January 1930: (1930,1) becomes (1929,12), which becomes (1930,1).
	 */
	public static int[] getPreMonth(int nYear, int nMonth) {
		
		int[] arrayData 					= new int[2];

		nMonth 								= nMonth -1;

		if (nMonth <= 0) {
			nYear 							= nYear - 1;
			nMonth  						= 12;
		}
		
		if(nYear < 1930) {
			nYear 						    = 1930;
			nMonth 							= 1;
		}
		
		arrayData[0]						= nYear;
		arrayData[1]						= nMonth;
		
		return(arrayData);
	}
	
	/**
	 * Steps one month forward and wraps to January of the next year, with no upper bound:
	 * (2024,12) becomes (2025,1).
	 */
	public static int[] getNextMonth(int nYear, int nMonth) {
		
		int[] arrayData 					= new int[2];

		nMonth 								= nMonth +1;

		if (nMonth >= 13) {
			nYear 							= nYear + 1;
			nMonth  					    = 1;
		}
		
		
		arrayData[0]						= nYear;
		arrayData[1]						= nMonth;
		
		return(arrayData);
	}

	
	/**
	 * Same computation as getBeforeDay: today minus nMyDay days.
	 */
	public static DateForm getPreDay(int nMyDay){
	
		int[] aryZipYMD			= new int[3];

		Calendar cal			= Calendar.getInstance();
		cal.add(Calendar.DATE,-nMyDay);
		aryZipYMD[0]			= cal.get(Calendar.YEAR);
		aryZipYMD[1]			= cal .get(Calendar.MONTH) + 1;
		aryZipYMD[2]			= cal.get(Calendar.DATE);

		return(new DateForm(aryZipYMD[0],aryZipYMD[1],aryZipYMD[2]));
	}
	
	
	/**
	 * Sets the date fields on a current-time Calendar, then steps back one day across month and
	 * year boundaries: (2024,3,1) becomes (2024,2,29) and (2025,1,1) becomes (2024,12,31).
	 */
	public static DateForm getPreDay(DateForm datePreDay){
		
		int[] aryZipYMD			= new int[3];

		Calendar cal			= Calendar.getInstance();
		
		cal.set(Calendar.YEAR, datePreDay.year);
		cal.set(Calendar.MONTH, datePreDay.month-1);
		cal.set(Calendar.DAY_OF_MONTH, datePreDay.day);
		
		
		cal.add(Calendar.DATE,-1);
		aryZipYMD[0]			= cal.get(Calendar.YEAR);
		aryZipYMD[1]			= cal .get(Calendar.MONTH) + 1;
		aryZipYMD[2]			= cal.get(Calendar.DATE);

		return(new DateForm(aryZipYMD[0],aryZipYMD[1],aryZipYMD[2]));
	}
	
	/**
	 * Mirror of getPreDay(DateForm), stepping forward: (2024,12,31) becomes (2025,1,1).
	 */
	public static DateForm getNextDay(DateForm datePreDay){
		
		int[] aryZipYMD			= new int[3];

		Calendar cal			= Calendar.getInstance();
		
		cal.set(Calendar.YEAR, datePreDay.year);
		cal.set(Calendar.MONTH, datePreDay.month-1);
		cal.set(Calendar.DAY_OF_MONTH, datePreDay.day);
		
		
		cal.add(Calendar.DATE,1);
		aryZipYMD[0]			= cal.get(Calendar.YEAR);
		aryZipYMD[1]			= cal .get(Calendar.MONTH) + 1;
		aryZipYMD[2]			= cal.get(Calendar.DATE);

		return(new DateForm(aryZipYMD[0],aryZipYMD[1],aryZipYMD[2]));
	}
	


	/**
	 * Parses dfDay.toString() as yyyy-MM-dd and returns Calendar.DAY_OF_WEEK, from 1 for Sunday to
	 * 7 for Saturday. If the text does not parse, it returns -1.
	 */
	public static int getWeekDay(DateForm dfDay){
		
		Date date 							= null;
		String strDay                   	= dfDay.toString();
		
		SimpleDateFormat simpleDateFormat   = new SimpleDateFormat("yyyy-MM-dd");
		
		try {
			date 							= simpleDateFormat.parse(strDay);
		} catch (ParseException e) {
			e.printStackTrace();
			return(-1);
		}
		
		Calendar cal 						=  Calendar.getInstance();
		cal.setTime(date);
		
		
		return(cal.get(Calendar.DAY_OF_WEEK));
	}

	/**
	 * Returns the current hour (24-hour clock), minute and second as three ints, taken by
	 * formatting now as HH:mm:ss and splitting on ':'. If the split gave fewer than three parts,
	 * the array stays all zeros.
	 */
	public static int[] getCurrentTime(){
		
		   int[] aryTime 				= new int[3];
		   
		   Calendar cal 				= Calendar.getInstance();
		   
		   Date date 					= new Date(System.currentTimeMillis()) ;
		   
		   SimpleDateFormat sdf 		= new SimpleDateFormat("HH:mm:ss");

           String str 					= sdf.format(date);

           String[] arrTemp 			= str.split(":");
           
            if (arrTemp.length 		> 2) {
               	
            	aryTime[0] 				= BRUtil.parseInteger(arrTemp[0]);
            	aryTime[1] 				= BRUtil.parseInteger(arrTemp[1]);
            	aryTime[2] 				= BRUtil.parseInteger(arrTemp[2]);
           
            }
		  
		   return(aryTime);
	
		   
	   }

	
	/**
	 * Returns today minus the target in whole days, plus 1, or -1 for null. A target of today
	 * gives 1, yesterday gives 2 and tomorrow gives 0.
	 */
	public static int getDDday(DateForm dfTarget) { // 디데이 구하는 메소드 

		if(dfTarget == null) return(-1);
		
		
        long day 						= -1;
        try {

            Calendar today 				= Calendar.getInstance();
            Calendar dday 				= Calendar.getInstance();
            
            dday.set(dfTarget.year, dfTarget.month-1, dfTarget.day);

            // Only the date is set on dday, so both calendars share the current time of day.
            // Dividing each by the millis in a day (86400000) then gives day counts whose
            // difference is the calendar-day gap.
            day 						= dday.getTimeInMillis()/86400000;
            long tday 					= today.getTimeInMillis()/86400000;
            long count 					= tday-day; // 오늘 날짜에서 dday 날짜를 빼줍니다. 

            return(int) (count) + 1;

        }catch(Exception e) {
            e.printStackTrace();
        }

        return(-1);
    }


	
	

	
}
