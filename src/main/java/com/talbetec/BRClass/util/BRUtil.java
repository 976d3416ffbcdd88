/*
 * Provides static helpers for the rest of the program. They parse text to numbers with a zero
 * fallback, format numbers, dates and times, and convert bitmaps to and from JPEG bytes and
 * Base64. They also check input characters, read heap usage, and query installed packages through
 * the main activity. Each method stands alone and holds no state, except that the package queries
 * depend on App.getMainActivity() returning non-null and goMarket shows a toast on failure.
 */
package com.talbetec.BRClass.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRPopup;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class BRUtil {
    /**
     * Copies the array element by element, in order, into a new STRArray.
     */
    public static STRArray getArrayListToString(String[] temp) {
        STRArray arrTemp = new STRArray();
        for (int i = 0; i < temp.length; i++) {
            arrTemp.add(temp[i]);
        }
        return arrTemp;
    }

	public static String[] getStringListToArray(ArrayList<String> temp) {
		int size = temp.size();
        String[] arrTemp = new String[size];
        for (int i = 0; i < size; i++) {
            arrTemp[i] = temp.get(i);
        }
        return arrTemp;
    }

    /**
     * Builds a pattern of cipher zeros so DecimalFormat left-pads with zeros. For example, value 7
     * with cipher 3 uses "000" and gives "007", while a value with more digits than cipher is not
     * cut.
     */
    public static String intToStr(int value, int cipher) {
        String format = "";
        for (int i = 0; i < cipher; i++) {
            format += "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(value);
    }

    /**
     * Returns 0 for null, empty or unparsable text, so a real 0 cannot be told apart from a
     * failure. Surrounding whitespace is trimmed before parsing.
     */
    public static int parseInteger(CharSequence src) {
        int result = 0;
        if (TextUtils.isEmpty(src))
            return result;
        String temp = src.toString().trim();
        try {
            result = Integer.parseInt(temp);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public static Long parseLong(CharSequence src) {
        Long result = (long) 0;
        if (TextUtils.isEmpty(src))
            return result;
        String temp = src.toString().trim();
        try {
            result = Long.parseLong(temp);
        } catch (Exception e) {
            result = (long) 0;
        }
        return result;
    }

    public static double parseDouble(CharSequence src) {
        double result = 0;
        if (TextUtils.isEmpty(src))
            return result;
        String temp = src.toString().trim();
        try {
            result = Double.parseDouble(temp);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * Reads hex as an unsigned 32-bit value and maps it to a signed int using two's complement.
     */
    public static int dec(String hex) {
        int rslt = 0;
        long dec = Long.parseLong(hex, 16);

        // Values of 2^31 and above become dec - 2^32. For example, "FFFFFFFF" is 4294967295, which
        // gives -(2147483648 - 2147483647) = -1.
        if (dec >= 0x80000000l)
            rslt = (int) ((0x80000000L - (dec - 0x80000000L)) * (-1));
        else
            rslt = (int) dec;

        return rslt;
    }

    /**
     * Inserts a comma every three digits in the part before the first '.', skipping a leading
     * sign. An empty string is returned unchanged.
     */
    public static String setCommaFor3Jari(String data) {
        int zeroNpos = 0;
        int dotNpos = 0;

        if (data.length() > 0) {

            if(data.substring(0, 1).equals("+") || data.substring(0, 1).equals("-")){
                zeroNpos = 1;
            }

            dotNpos = data.length();
            if(data.indexOf(".") >= 0){
                dotNpos = data.indexOf(".");
            }

            // Steps back three places from the dot while more than three digits remain. For
            // "-1234567.89", zeroNpos is 1 and dotNpos is 8. Commas go in at 5 and then at 2,
            // giving "-1,234,567.89".
            while (dotNpos - 3 > zeroNpos) {
                dotNpos -= 3;
                data = data.substring(0, dotNpos) + "," + data.substring(dotNpos, data.length());
            }
        }
        return data;
    }

    public static byte[] BitMapToByteArr(Bitmap bitmap) {
        if (bitmap == null)
            return null;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    public static Bitmap ByteArrToBitMap(byte[] array) {
        try {
            Bitmap bmp = BitmapFactory.decodeByteArray(array, 0, array.length);
            return bmp;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * isLimitSize 0 decodes at full size. A value of 1 picks milder downsampling, and any other
     * nonzero value picks stronger downsampling. Any exception returns null.
     */
    public static Bitmap StringToBitMap(String encodedString, int isLimitSize) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            BitmapFactory.Options options = new BitmapFactory.Options();

            if (isLimitSize != 0) {
                // read only the bounds first to pick a sample size
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, boundsOptions);
                int height = boundsOptions.outHeight;
                if (boundsOptions.outWidth > boundsOptions.outHeight)
                    height = boundsOptions.outWidth;

                // Uses the longer side of the image. For example, a 2000 px image with isLimitSize
                // 1 gets sample size 8, so BitmapFactory decodes about 1/8 of each dimension.
                // Images of 400 px or less are never reduced.
                if(height > 400){
                    if(height>3000) {
                        options.inSampleSize = isLimitSize == 1 ? 16 : 64;
                    } else if(height>1600) {
                        options.inSampleSize = isLimitSize == 1 ? 8 : 32;
                    } else if (height > 800) {
                        options.inSampleSize = isLimitSize == 1 ? 4 : 16;
                    } else {
                        options.inSampleSize = isLimitSize == 1 ? 2 : 8;
                    }
                }else{
                    options.inSampleSize = 1;
                }
            } else {
                options.inSampleSize = 1;
            }

            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses JPEG at quality 100, so any alpha channel is lost. A null bitmap gives "" rather than
     * null.
     */
    public static String BitMapToString(Bitmap bitmap) {
        if (bitmap == null)
            return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }

    /**
     * The month is zero-based in Calendar, hence the +1, and the result reads like "2024-03-09" in
     * yyyy-MM-dd form.
     */
    public static String getTodayDate() {
        String rslt = "";
        Calendar cal = Calendar.getInstance();
        rslt = String.format("%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        return rslt;
    }

    public static String getCurrentTime(Boolean[] is24TimeTemp) {
        return getCurrentTimeForPlus(0, is24TimeTemp);
    }

    /**
     * plustime is added in milliseconds. The hour is formatted 00 to 23 from the device's default
     * time zone.
     */
    public static String getCurrentTimeForPlus(int plustime, Boolean[] is24TimeTemp) {
        String hour = "00";
        String min = "00";

        long ctime = System.currentTimeMillis();
        ctime += plustime;

        Date currentTime = new Date(ctime);
        SimpleDateFormat sdf_hour = new SimpleDateFormat("HH");
        SimpleDateFormat sdf_min = new SimpleDateFormat("mm");
        hour = sdf_hour.format(currentTime);
        min = sdf_min.format(currentTime);

        // When the array is given, hours 12 to 23 switch to 12-hour form and set the flag false.
        // For example, 13 becomes "01" and 12 stays "12". Hours 0 to 11 keep their two-digit form,
        // such as "00", and set the flag true.
        if (is24TimeTemp != null) {
            int temphour = BRUtil.parseInteger(hour);
            is24TimeTemp[0] = true;
            if (temphour > 11) {
                is24TimeTemp[0] = false;
                temphour %= 12;
                if (temphour == 0)
                    temphour = 12;

                if (temphour < 10)
                    hour = "0" + temphour;
                else
                    hour = temphour + "";
            }
        }
        return hour + ":" + min;
    }

    public static String getSimpleTime(int ctime, final String strPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(strPattern);
        return sdf.format(ctime);
    }

    public static String getSimpleTime(long ctime, final String strPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(strPattern);
        return sdf.format(ctime);
    }

    /**
     * When isProduction is true, this opens the market details page for the package. Otherwise it
     * sends a collaboration intent to a fixed external store activity. If no activity handles it,
     * a toast with string 999 is shown.
     */
    public static void goMarket(boolean isProduction, String package_name, Context w) {
        try {
            if (isProduction) {
                String goo = "market://details?id=" + package_name;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(goo));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                w.startActivity(intent);
            } else {
                // The URI is sent as raw bytes in an extra, together with a requester id, as the
                // external activity reads them.
                String uri = "PRODUCT_VIEW/" + package_name + "/0";
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
                intent.setAction("COLLAB_ACTION");
                intent.putExtra("com.skt.skaf.COL.URI", uri.getBytes());
                intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
                w.startActivity(intent);
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            BRPopup.showToast(w, BRStr.get(999));
        }
    }

    /**
     * Accepts only ASCII '0' to '9'. Signs, dots and spaces fail, and "" is false, while a null
     * argument throws.
     */
    public static boolean isNum(String str) {
        if (str.equals(""))
            return false;

        int tempint;
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            tempint = (int) temp;
            if (tempint < 48 || tempint > 57)
                return false;
        }
        return true;
    }

    public static boolean isNumNComa(char c) {
        int tempint;
        if (c == ',')
            return true;

        tempint = (int) c;
        if (tempint < 48 || tempint > 57)
            return false;
        return true;
    }

    /**
     * Treats null, "" and the literal "BLACK_NULL" as empty.
     */
    public static boolean isEmpty(String str) {
        return !(str != null && str.length() > 0) || "BLACK_NULL".equals(str);
    }

    /**
     * Strips only leading space characters, not tabs or other whitespace. A string of only spaces
     * gives "".
     */
    public static String trimFront(String temp) {
        String rslt = temp;
        int i = 0;
        while (i < temp.length()) {
            char a = temp.charAt(i);
            if (a == ' ') {
                i++;
                rslt = temp.substring(i, temp.length());
            } else {
                break;
            }
        }
        return rslt;
    }


    /**
     * Heap sizes are in whole megabytes. The share threshold is 20% for heaps up to 32 MB, 40% up
     * to 128 MB, and 60% above that.
     */
    public static boolean checkFreeMemory() {
        int total = 0;
        int free = 0;
        boolean isEnough = false;

        int minMallocRate = 60;
        int heap_mb = (int) Runtime.getRuntime().maxMemory() / (1024 * 1024);
        if (heap_mb <= 32) minMallocRate = 20;
        else if (heap_mb <= 128) minMallocRate = 40;

        // For example, a 256 MB heap uses rate 60, giving a threshold of 153 MB.
        int minMallocSize = (int) (heap_mb * (minMallocRate / 100.0));

        total = (int) Runtime.getRuntime().totalMemory() / (1024 * 1024);
        free = (int) Runtime.getRuntime().freeMemory() / (1024 * 1024);
        int curSize = total - free;

        // The result is true only when heap in use (total minus free) is above the threshold, so
        // 160 MB used against 153 returns true.
        if (curSize > minMallocSize)
            isEnough = true;

        return isEnough;
    }


    public static boolean isAppInstalled(String uri) {
        if (App.getMainActivity() != null) {
            PackageManager pm = App.getMainActivity().getPackageManager();
            @SuppressWarnings("deprecation")
            List<ApplicationInfo> app_list = pm.getInstalledApplications(0);
            for (ApplicationInfo info : app_list) {
                String pkgName = info.packageName;
                if (pkgName.equals(uri))
                    return true;
            }
        }
        return false;
    }

    /**
     * version must have at least one slot. It is written only when the package is found and is
     * left untouched otherwise.
     */
    public static boolean isAppInstalledNVersion(String uri, int[] version) {
        boolean isInstalled = false;
        if (App.getMainActivity() != null) {
            PackageManager pm = App.getMainActivity().getPackageManager();
            List<PackageInfo> list = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
            for (int i = 0; i < list.size(); i++) {
                PackageInfo packageInfo = list.get(i);

                if (packageInfo.packageName.equals(uri)) {
                    isInstalled = true;
                    version[0] = packageInfo.versionCode;
                }
            }
        }
        return isInstalled;
    }

    /**
     * Counts digits, '.', ',' and ASCII letters as half a unit each and every other character as
     * one. For example, "ab!" gives 0.5 + 0.5 + 1 = 2.0, and null or "" gives 0.
     */
    public static float getStringCnt(String str) {
        float rslt = 0;
        if (str != null && str.length() > 0) {
            int i = 0;
            while (i < str.length()) {
                String temp = str.substring(i, i + 1);

                boolean isR = Pattern.matches("^[0-9.,A-Za-z]+$", temp);
                if (isR) {
                    rslt += 0.5;
                } else {
                    rslt++;
                }
                i++;
            }
        }
        return rslt;
    }

}
