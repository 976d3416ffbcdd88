package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

public class TIStr extends BRStr {

    public static String ID_NOTHING_R;

    public static String ID_EVERY_DAY;
    public static String ID_EVERY_WEEK;
    public static String ID_EVERY_MONTH;
    public static String ID_EVERY_YEAR;

    public static String ID_EVERY_MONTH_2;
    public static String ID_EVERY_MONTH_3;

    public static String ID_EVERY_YEAR_L;

    public static String ID_MON;
    public static String ID_TUE;
    public static String ID_WED;
    public static String ID_THU;
    public static String ID_FRI;
    public static String ID_SAT;
    public static String ID_SUN;

    /**
     * The month is 1-based; anything outside 1 to 12 gives an empty string.
     */
    public static String getMonth(int month)
    {
        switch(month)
        {
            case 1: return "Jan";
            case 2: return "Feb";
            case 3: return "March";
            case 4: return "April";
            case 5: return "May";
            case 6: return "June";
            case 7: return "July";
            case 8: return "Aug";
            case 9: return "Sep";
            case 10: return "Oct";
            case 11: return "Nov";
            case 12: return "Dec";
        }
        return "";
    }

    /**
     * Index 0 to 3 picks the unit set; any other index returns null. Only KOR selects Korean
     * units.
     */
    public static String[] getTImeGubun(int i)
    {
        switch(i)
        {
            case 0:
                if(App.gIndexLanguge == App.KOR) return new String[]{"시","분","초"};
                else return new String[]{"hour","min","sec"};
            case 1:
                if(App.gIndexLanguge == App.KOR) return new String[]{"시","분"};
                else return new String[]{"hour","min"};
            case 2:
                if(App.gIndexLanguge == App.KOR) return new String[]{"분","초"};
                else return new String[]{"min","sec"};
            case 3:
                if(App.gIndexLanguge == App.KOR) return new String[]{"분"};
                else return new String[]{"min"};
        }
        return null;
    }


    public static String getReapeatString(int repeat)
    {
        String text = ID_NOTHING_R;
        // Only an exact single flag returns early; combined values such as 129 fall through, and
        // only their low seven bits are read, giving just Sunday.
        switch(repeat)
        {
            case 128:
                return ID_EVERY_DAY;
            case 256:
                return ID_EVERY_WEEK;
            case 512:
                return ID_EVERY_MONTH;
            case 1024:
                return ID_EVERY_YEAR;
            case 4096:
                return ID_EVERY_MONTH_2;
            case 8192:
                return ID_EVERY_MONTH_3;
            case 16384:
                return ID_EVERY_YEAR_L;
        }

        // Zero yields an empty string, not ID_NOTHING_R; negative values keep ID_NOTHING_R in
        // front of any day names.
        if(repeat >= 0)
            text = "";

        // Low seven bits mark the weekdays, Sunday first
        if((repeat & 1)>0)
        {
            text = text + ID_SUN ;
        }
        if((repeat & 2)>0)
        {
            // A space goes in only after earlier text, so 0x22 gives ID_MON, a space, then ID_FRI,
            // with no leading space.
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_MON ;
        }
        if((repeat & 4)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_TUE ;
        }
        if((repeat & 8)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_WED ;
        }
        if((repeat & 0x10)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_THU ;
        }
        if((repeat & 0x20)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_FRI ;
        }
        if((repeat & 0x40)>0)
        {
            if(text.length() > 0)
                text = text+" ";
            text = text + ID_SAT ;
        }

        return text;
    }
}
