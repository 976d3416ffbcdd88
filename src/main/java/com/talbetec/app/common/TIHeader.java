/*
 * Holds app-wide constants (intent and bundle keys, request and permission codes, store package
 * names, backup paths and colors) plus static helpers that other classes call directly. The
 * helpers map kind strings to ids and set the text scale gTextSize, which SizeCtrl.conversionFont
 * multiplies into every font size. They also treat "BLACK_NULL" and similar markers as empty, test
 * weekday bitmasks, refresh home-screen widgets and save a view as a JPEG. gVersion, gTextSize and
 * gLastDate are mutable static state shared by the whole process.
 */
package com.talbetec.app.common;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.util.BRUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TIHeader {

    // version
    public static final int VERSION_FREE_G = 0;
    public static final int VERSION_FREE_T = 1;

    public static final boolean USE_AD = true;
    public static final boolean USE_LANGUAGE = false;

    /**
     * Starts at VERSION_FREE_G (0); VERSION_FREE_T is 1.
     */
    public static int gVersion = VERSION_FREE_G;

    public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    public static final String AD_FULL_UNIT_ID = "YOUR_AD_FULL_UNIT_ID";

    /**
     * Ids returned by getKind; the date kind is -1 and the memo kind is 20.
     */
    public static final int ID_KIND_DATE = -1;
    public static final int ID_KIND_MEMO = 20;

    public static final String KIND_MEMO = "KIND_MEMO";
    public static final String KIND_DATE = "KIND_DATE";
    public static final String KIND_TITLE = "KIND_TITLE";

    public static final String KEY_YEAR = "KEY_YEAR";
    public static final String KEY_MONTH = "KEY_MONTH";
    public static final String KEY_MONTH_SEL = "KEY_MONTH_SEL";
    public static final String KEY_YEAR_SEL = "KEY_YEAR_SEL";
    public static final String KEY_MONTH_SAVE = "KEY_MONTH_SAVE";
    public static final String KEY_YEAR_SAVE = "KEY_YEAR_SAVE";
    public static final String KEY_DAY = "KEY_DAY";
    public static final String KEY_TEMP = "KEY_TEMP";

    public static final int RESULT_CODE_TIMER = 452154;
    /**
     * Lengths of a day and an hour in milliseconds. Day1 is a long.
     */
    public static final long Day1 = 86400000;
    public static final int Hour1 = 3600000;

    public static final String MARKET_PKG = "com.example.ggtimetalbe";
    public static final String MARKET_PLAN_PKG = "com.example.cplan";
    public static final String MARKET_TODO_PKG = "com.example.ggtodo";
    public static final String MARKET_CAL_PKG = "com.example.scalcu";
    public static final String MARKET_ATTEND_PKG = "com.example.cdiary";
    public static final String MARKET_RCPTMNG_PKG = "com.example.receipt";
    public static final String MARKET_HOUSE_PKG = "com.example.chouse";
    public static final String MARKET_POCKET_PKG = "com.example.pocketm";
    public static final String MARKET_GALLERY_PKG = "com.example.cpicmng";
    public static final String MARKET_THANKS_PKG = "com.example.thanksnote";
    public static final String MARKET_STANDARD_PKG = "com.example.cstandard";
    public static final String MARKET_SRECIVER_PKG = "com.example.receivercard";
    public static final String MARKET_DIARY_PKG = "com.example.ggdiary";
    public static final String MARKET_NOTEP_PKG = "com.example.ggnotepad";
    public static final String MARKET_DIET_PKG = "com.example.ggdiet";

    public static final String MARKET_URL = "https://play.google.com/store/apps/details?id=com.example.ggtimetalbe";

    public static final String BACKUP_FILE =	"backup_ti";
    public static final String BACKUPFILE_EXP = ".srt";
    public static final String BACKUPFILE_OLD_EXP = ".gyv";
    /**
     * Computed once at class load from the external storage directory, so both paths point into
     * its Download folder.
     */
    public static final String DEF_PATH =			Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
    public static final String BACKUPFOLDER_PATH =	Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download" + "/ggtimetable";
    /**
     * Backup base path without extension; BACKUPFILE_EXP and BACKUPFILE_OLD_EXP hold the two
     * extensions.
     */
    public static final String BACKUPFILE_PATH = BACKUPFOLDER_PATH+"/"+BACKUP_FILE;

    public static final String IMG_PATH_NEW =		"/diarypic/";
    public static final String IMG_PATH_OLD =		"/diarypic/";
    public static final String IMG_PATH_TEMP =			"/temp/";

    public static final String IMG_TEMP_NAME =			"pic";
    public static final String IMG_SUFFIX =				".srt";

    public static final String ERROR = "_error_";
    public static final String NONE = "NONE";

    public static final String RETURN_TYPE_RE = "RECENT_FILE";

    public static final String OPEN_WIDGET_SET = "OPEN_WIDGET_SET";
    public static final String OPEN_WIDGET_REFRESH = "OPEN_WIDGET_REFRESHg";

    // 색깔
    public static int ColorTitle_p = 0xfff7b4bd;
    /**
     * Colors are packed ARGB ints. Values starting with 0xff are opaque, and the 0xd0 ones below
     * are partly transparent.
     */
    public static int ColorTitle_g = 0xff686766;
    public static int ColorLine_p = 0xfff28593;
    public static int ColorLine_g = 0xffaaaaaa;
    public static int ColorHolly = 0xffff262d;
    public static int ColorSat = 0xff2d3bff;
    public static int ColorNormal = 0xff444444;

    public static int ColorHolly2 = 0xd0ff262d;
    public static int ColorNormal2 = 0xd0555555;

    public static int ColorHolly3 = 0xd0ff9ea2;
    public static int ColorSat3 = 0xff9ba5ff;
    public static int ColorNormal3 = 0xd0aaaaaa;

    public static int ColorTopBG_p = 0xfffcf9f9;
    public static int ColorTopBG_g = 0xfff9f9f9;

    public static int ColorSetLine = 0xffaaaaaa;

    public static int ColorLeft = 0xff909396;

    public static int CTextTitle_p = 0xffff8e8c;
    public static int CTextTitle_g = 0xff666666;
    public static int CTextBlack = 0xff444444;
    public static int CTextDDGray = 0xFF555555;
    public static int CTextDGray = 0xFF666666;
    public static int CTextDLGray = 0xFF777777;
    public static int CTextGray = 0xFF888888;
    public static int CTextLGray = 0xFFAAAAAA;
    public static int CTextLLGray = 0xFFCCCCCC;
    public static int CTextLLLGray = 0xFFEEEEEE;
    public static int CTextLLLLGray= 0xFFF5F5F5;

    public static int CTextWhite		 = 0xffffffff;

    public static int CTextGold = 0xFFBBBB33;

    public static final int COMMENT_CNT = 55;
    public static final int RANKING_CNT = 10;

    public static final int PERMISSION_CODE_PRO = 392835;
    public static final int PERMISSION_CODE_REG = 392836;
    public static final int REQUEST_SEL_FILE_RES = 7777777;

    public static final int TABLE_UNIQUE_ID = 20000;


    public static final int PERMISSION_CODE = 365322;

    public static boolean gIsInit = false;

    // 사용자 폰트
    public static float gTextSize = 1.0f;

    public static DateForm gLastDate = null;

    public static int getKind(String kind) {
        // Only KIND_MEMO gives 20. KIND_DATE, null and any other string all give -1.
        if(KIND_MEMO.equals(kind)) return ID_KIND_MEMO;
        else if(KIND_DATE.equals(kind)) return ID_KIND_DATE;
        else return ID_KIND_DATE;
    }

    public static String transKind(int ID_KIND) {
        // Only the memo id maps back to a string; every other id, including ID_KIND_DATE, returns
        // null.
        if(ID_KIND == ID_KIND_MEMO) return KIND_MEMO;
        else return null;
    }

    // 텍스트 사이즈
    public static void setTextSize(String data) {
        // Presets "0", "1", "3" and "4" give 0.75, 0.875, 1.125 and 1.25. "2", null or anything
        // else gives 1.0.
        if("0".equals(data)) {
            gTextSize = 0.75f;
        }
        else if("1".equals(data)) {
            gTextSize = 0.875f;
        }
        else if("3".equals(data)) {
            gTextSize = 1.125f;
        }
        else if("4".equals(data)) {
            gTextSize = 1.25f;
        }
        else {
            gTextSize = 1.0f;
        }
    }

    public static String checkText(String data) {
        // Null and the "BLACK_NULL" marker become an empty string; any other value is returned as
        // is.
        if(data == null) return "";
        if(data.equals("BLACK_NULL")) return "";
        return data;
    }

    private static boolean isNum(String s) {
        if (s == null) {
            return false;
        }
        // The pattern takes an optional sign, optional digits, an optional dot, then at least one
        // digit. "-12", ".5" and "3.14" match; "1." and "" don't.
        return s.matches("[-+]?\\d*\\.?\\d+");
    }


    public static int getRandomColor() {
        // Math.random() is below 1, so each color channel ends up between 0 and 254. An alpha of
        // 100 out of 255 makes the color translucent.
        return Color.argb(100, (int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
    }

    public static String transPayString(String data) {
        // "Lunch;<;Card" gives "Lunch(Card)", and "Lunch;<;BLACK_NULL" gives "Lunch". Input
        // without the separator comes back unchanged, and so does "Lunch;<;", because split drops
        // trailing empty parts. Parts after the second are ignored, and data must be non-null.
        String[] msg = data.split(";<;");

        if(msg.length > 1) {
            if(msg[1].equals("BLACK_NULL")) {
                return ""+msg[0];
            }
            return msg[0] + "("+msg[1]+")";
        }

        return data;
    }

    public static void update(Activity activity, Class widget) {
        // Sends ACTION_APPWIDGET_UPDATE explicitly to the given provider class with all of its
        // current widget ids, so the provider's update handling covers every placed instance.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity.getApplicationContext());

        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        intent.setClass(activity.getApplicationContext(), widget);

        int [] ids = appWidgetManager.getAppWidgetIds(new ComponentName(activity.getApplicationContext(), widget));

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

        activity.sendBroadcast(intent);
    }

    public static void init(Context c){
    }

    public static boolean isEmpty(DateForm date) {
        // A date counts as empty when it is null or its year is 0 or negative.
        return (date == null || date.year <= 0);
    }

    public static boolean isEmpty(String data) {
        // Besides null and "", the markers "BLACK_NULL", "FALSE", "false" and "null" count as
        // empty. Other spellings such as "False" do not.
        return (data == null || data.length() <= 0 || "BLACK_NULL".equals(data) || "FALSE".equals(data) || "false".equals(data) || "null".equals(data));
    }

    public static boolean checkRepeat(String weekday, int searchPos) {
        // weekday is a bitmask: bit 0x01 matches searchPos % 7 == 0, up to 0x40 for 6, and 128 or
        // more matches every position. Example: "5" sets 0x01 and 0x04, so positions 0, 2, 7 and 9
        // match and 1 doesn't.
        int tmp = BRUtil.parseInteger(weekday);
        if(tmp >= 128) return true;

        if((tmp&0x01) > 0 && searchPos%7 == 0) return true;

        if((tmp&0x02) > 0 && searchPos%7 == 1) return true;

        if((tmp&0x04) > 0 && searchPos%7 == 2) return true;

        if((tmp&0x08) > 0 && searchPos%7 == 3) return true;

        if((tmp&0x10) > 0 && searchPos%7 == 4) return true;

        if((tmp&0x20) > 0 && searchPos%7 == 5) return true;

        if((tmp&0x40) > 0 && searchPos%7 == 6) return true;

        return false;
    }


    public static void capture(Context context, View scrollview,String fileName) {
        // Saves the view's drawing cache as a JPEG at quality 90, written as fileName + ".jpg" in
        // the app's internal files directory and replacing any file of that name. A null argument
        // or an empty name by isEmpty, including "null", returns without writing. Every error is
        // printed and swallowed, so the caller gets no failure signal.
        if(context == null || scrollview == null || isEmpty(fileName)) return;

        try {
            String path = context.getFilesDir().getAbsolutePath() + "/" + fileName + ".jpg";

            scrollview.setDrawingCacheEnabled(true);

            // The bitmap is copied from the cache while caching is still on, because caching is
            // switched off on the next line.
            Bitmap bitmap = Bitmap.createBitmap(scrollview.getDrawingCache());

            scrollview.setDrawingCacheEnabled(false);
            File imageFile = new File(path);

            FileOutputStream fout = new FileOutputStream(imageFile);

            // The finally block closes the stream even when compress or flush throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                fout.flush();
            } finally {
                fout.close();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
