/*
 * Holds a calendar date as three public ints and compares, copies and formats it. The string
 * constructor and getString round-trip a year-month-day text, and the text "BLACK_NULL" stands for
 * an all-zero date; toString, toStringForm and toSetingDay give padded display forms.
 */
package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TIStr;

public class DateForm 
{
    /**
     * Results of checkSame: Slow when this (or the first) date is later than the other, Fast when
     * it is earlier.
     */
    public final static int Same = 0;
    public final static int Slow = -1;
    public final static int Fast = 1;
    public final static int error = -100;	    

    public int year;    //년
    public int month;   //월
    public int day;     //일
    
    public DateForm( int y, int m, int d )
    {
        year = y;
        month = m;
        day = d;
    }
    public DateForm( final DateForm date )
    {
        year = date.year;
        month = date.month;
        day = date.day;
    }
    public DateForm( )
    {
        year = 0;
        month = 0;
        day = 0;
    }    
    public DateForm( String strDate)
    {
        // When TIHeader.isEmpty is true the fields keep Java's default 0, the same as the
        // BLACK_NULL case.
        if ( TIHeader.isEmpty( strDate ) )
            return;
        if (strDate.equals("BLACK_NULL"))
        {
            year = 0;
            month = 0;
            day = 0;
            return;
        }
        String [] strarr = null;

        // The dash form is tried first, then underscores; with fewer than three parts both times
        // the fields stay 0. Parts after the third are ignored.
        strarr = strDate.split("-");
        if ( strarr.length > 2 )
        {
            year = BRUtil.parseInteger(strarr[0]);
            month = BRUtil.parseInteger(strarr[1]);
            day = BRUtil.parseInteger(strarr[2]);
            return;
        }
        strarr = strDate.split("_");
        if ( strarr.length > 2 )
        {
            year = BRUtil.parseInteger(strarr[0]);
            month = BRUtil.parseInteger(strarr[1]);
            day = BRUtil.parseInteger(strarr[2]);
        }
    }
    /**
     * Compares from year down, e.g. this 2020-5-1 against (2020, 4, 30) stops at month 5 > 4 and
     * returns Slow.
     */
    public int checkSame(int y, int m, int d)
    {
        if(year == y && month == m && day == d)
            return Same;
        if(year > y)
            return Slow;
        else if(year < y)
            return Fast;
        else
        {
            if(month > m) return Slow;
            else
            if(month < m) return Fast;
            else
            {
                if(day > d) return Slow;
                else
                if(day < d) return Fast;
                else
                {
                    return 100;
                }
            }
        }
    }
    public int checkSame(final DateForm rdate)
    {
        return checkSame(rdate.year, rdate.month, rdate.day);
    }
    public static int checkSame(final DateForm date1, final DateForm date2)
    {
        return checkSame(date1.year, date1.month, date1.day, date2.year, date2.month, date2.day);
    }

    public void copy(final DateForm date)
    {
        // A null source leaves this date unchanged; modify has no such check and throws
        // NullPointerException on null.
        if(date == null)
           return;

        year = date.year;
        month = date.month;
        day = date.day;
    }
    public void modify(final DateForm date)
    {
        year = date.year;
        month = date.month;
        day = date.day;
    }
    public String getString( )
    {
        // Any zero field yields the sentinel; otherwise the output is unpadded, e.g. 2020-5-1.
        if ( year == 0 || month == 0 || day == 0 )
            return "BLACK_NULL";
        return year+"-"+month+"-"+day;
    }
    public void clear()
    {
        // Uses -1 rather than 0, so getString does not report a cleared date as BLACK_NULL.
        year = -1;
        month = -1;
        day = -1;
    }


    public String toString( )
    {
        // Zero-padded, e.g. 2020-5-1 becomes "2020-05-01", which the string constructor reads
        // back.
        return String.format("%04d-%02d-%02d", year, month, day);
    }
    public String toStringForm( )
    {
        // Language index 0 selects the Korean suffix form; any other index gets toString's format.
        if (App.gIndexLanguge == 0) {
            return String.format("%04d년 %02d월 %02d일", year, month, day);
        }
        return String.format("%04d-%02d-%02d", year, month, day);
    }
    public static int checkSame(int y1, int m1, int d1, int y2, int m2, int d2)
    {
        if( y1 == y2 && m1 == m2 && d1 == d2)
            return Same;

        if( y1 > y2)
            return Slow;
        else if( y1 < y2)
            return Fast;

        if( m1 > m2) return Slow;
        else
        if( m1 < m2) return Fast;

        if( d1 > d2) return Slow;
        else
        if( d1 < d2) return Fast;
        else
        {
            return 100;
        }
    }

    public String toSetingDay() {
        // The value is clamped to 0..7, lowered by one, and -1 wraps to 6, giving an index into
        // TIStr.arrWeek; e.g. 1 gives 0, while 0 and 7 both give 6.
        int dayw = CalendarUtils.getWeekDay(this);
        if (dayw < 0) {
            dayw = 0;
        }
        if (dayw > 7) {
            dayw = 7;
        }

        --dayw;

        if (dayw < 0) {
            dayw = 6;
        }
        String szR = toString() + " " + TIStr.arrWeek[dayw];
        return szR;
    }
}
