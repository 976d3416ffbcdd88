/*
 * Keeps one set of screen measurements in static fields and uses them to scale layout and font
 * sizes from a 720x1230 design to the real screen. The constructor must run first. It reads the
 * activity's display and stores the current and raw sizes, the density, the diagonal in inches and
 * the long-screen flag, then sets the App phone and size flags. initData is called next with the
 * window, to trim the current height by the visible frame's top inset. The trans* methods and
 * conversionFont only read these fields, so before setup the width and height rates are 0 and a
 * trans* call returns 0.
 */
package com.talbetec.BRClass.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.TIHeader;

public class SizeCtrl {
    /**
     * Current width and height. setDisplay stores them as portrait unless App.gIsMulti is set, and
     * initData may later shrink the height.
     */
    private static int m_nCurDisplayWidth;
    private static int m_nCurDisplayHeight;
    /**
     * Raw size read from the display in the constructor and swapped to portrait outside
     * multi-window mode. It drives phone detection, the inch diagonal and font scaling.
     */
    private static int m_nRawDisplayWidth;
    private static int m_nRawDisplayHeight;
    private static int m_nStatusBar;
    private static int m_nNavBar;
    private static int m_nSoftKeySize;
    /**
     * Ratios of the current size to DISPLAY_STANDARD_WIDTH and DISPLAY_STANDARD_HEIGHT. Every
     * trans* conversion multiplies by one of these.
     */
    private static float m_fRateDisplayWidth;
    private static float m_fRateDisplayHeight;
    private static float m_fDestiny;
    private static float m_fFontRate = 1.0f;
    /**
     * True when raw height divided by raw width is at least 1.9.
     */
    private static boolean m_isLongDis;
    private static double m_dScreenInch;
    private static float densityDpi;

    public static boolean IsInit = false;
    /**
     * Design size that the values passed to the trans* methods are written for.
     */
    public static int DISPLAY_STANDARD_WIDTH = 720;
    public static int DISPLAY_STANDARD_HEIGHT = 1230;
    public static int DISPLAY_RAW_WIDTH = 720;
    public static int DISPLAY_RAW_HEIGHT = 1280;

    /**
     * Sets App.IsPhone and the App size flags from the raw size and density, so the constructor
     * calls it only after those fields are filled. A raw width under 480 marks a phone. Otherwise
     * a density under 1.5 marks a non-phone, and any other case leaves IsPhone as it was. The
     * density-2.0 check below overrides both results.
     */
    public static void initPhonePlag(Context mContext) {

        if(SizeCtrl.getRawDeviceWidth() < 480)
        {
            App.IsPhone = true;
        }
        else
        {
            if (SizeCtrl.getDestiny() < 1.5f) {
                App.IsPhone = false;
            }
        }

        // 밀도가 2.0 이상이면 짧은 변의 인치(정수)가 2 이하일 때 폰
        if(SizeCtrl.getDestiny() >= 2.0f) {
            int minSize = Math.min(mContext.getResources().getDisplayMetrics().widthPixels, mContext.getResources().getDisplayMetrics().heightPixels);

            // densityDpi is an int, so this is integer division and the fraction is dropped before
            // the float conversion. For example, 1080 px at 420 dpi gives 2 (a phone), while 1600
            // px at 320 dpi gives 5 (not a phone).
            float dD = minSize / mContext.getResources().getDisplayMetrics().densityDpi;

            if (dD <= 2.0f) {
                App.IsPhone = true;
            } else {
                App.IsPhone = false;
            }
        }

        // IsSmall, IsFHD and IsQHD are only ever set to true here, never cleared, and all three
        // require IsPhone. A phone 2560 px tall gets both IsFHD and IsQHD.
        if(App.IsPhone && SizeCtrl.getRawDeviceHeight() <= 800)
        {
            App.IsSmall = true;
        }
        if(App.IsPhone && SizeCtrl.getRawDeviceHeight() >= 1920)
        {
            App.IsFHD = true;
        }

        if(App.IsPhone && SizeCtrl.getRawDeviceHeight() >= 2560)
        {
            App.IsQHD = true;
        }
    }

    public SizeCtrl(Activity activity) {
        DisplayMetrics displayMetrics = null;
        Display display = activity.getWindowManager().getDefaultDisplay();

        // The current size goes through setDisplay first, so the rates exist and the raw-size
        // fallback below has values to copy.
        setDisplay(display.getWidth(), display.getHeight());

        displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        m_fDestiny = displayMetrics.density;

        m_nRawDisplayWidth = display.getWidth();
        m_nRawDisplayHeight = display.getHeight();
        // Uses the raw width and height just stored, before the portrait swap below.
        m_dScreenInch = checkDeviceInch(activity.getWindowManager());

        if (m_nRawDisplayWidth < 1) m_nRawDisplayWidth = m_nCurDisplayWidth;
        if (m_nRawDisplayHeight < 1) m_nRawDisplayHeight = m_nCurDisplayHeight;

        // In multi-window mode the raw size keeps the window's own orientation. Otherwise it is
        // swapped so the height is the longer side.
        if (!App.gIsMulti) {
            if (m_nRawDisplayHeight < m_nRawDisplayWidth) {
                int tmp = m_nRawDisplayHeight;
                m_nRawDisplayHeight = m_nRawDisplayWidth;
                m_nRawDisplayWidth = tmp;
            }
        }

        m_nSoftKeySize = 0;

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        densityDpi = metrics.densityDpi;

        // Example: 1080x2400 gives 2.22, a long display, while 1080x1920 gives 1.78, which is not.
        float dDis = (float)m_nRawDisplayHeight / (float)m_nRawDisplayWidth;
        if(dDis>=1.9)
            m_isLongDis = true;
        else
            m_isLongDis = false;

        // 폰 태블릿 플래그
        initPhonePlag(activity);
    }


    /**
     * Returns the diagonal in inches using Pythagoras on width/xdpi and height/ydpi. For example,
     * 1080 and 2400 px at 420 dpi give about 2.57 and 5.71 inches, so the diagonal is about 6.27.
     */
    private double checkDeviceInch(WindowManager p_wm)
    {
        DisplayMetrics dm = new DisplayMetrics();
        p_wm.getDefaultDisplay().getMetrics(dm);

        double x = Math.pow(m_nRawDisplayWidth / dm.xdpi, 2);//inches
        double y = Math.pow(m_nRawDisplayHeight / dm.ydpi, 2);//inches
        double screenInches = Math.sqrt(x + y);// 화면 사이즈(inch)

        return screenInches;
    }

    /**
     * Refines the current size from the window's visible frame and belongs after the constructor.
     * It sets IsInit and returns false on every path.
     */
    public static boolean initData(Window window) {
        IsInit = true;

        Rect rect = new Rect();
        View v = window.getDecorView();
        v.getWindowVisibleDisplayFrame(rect);
        float tmpRate = (float)m_nCurDisplayHeight / (float)m_nCurDisplayWidth;
        // In multi-window mode, a window shorter than 1.4 times its width gets a virtual height of
        // width times 1.4, so 800 wide becomes 1120 tall. A multi-window width that differs from
        // the frame's right edge turns multi-window mode off.
        if(App.gIsMulti && tmpRate < 1.4) {
            setDisplay(m_nCurDisplayWidth, (int)(m_nCurDisplayWidth*1.4));
        }
        else if(App.gIsMulti && m_nCurDisplayWidth != rect.right) App.gIsMulti = false;
        int h;
        // Only a top inset from 0 up to just under 10% of the height is trimmed, and a larger
        // frame bottom replaces the height first. Example: height 1280 gives a limit of 128, so a
        // top of 63 leaves 1217 and sets the soft key size to 63. Only the height rate is
        // recomputed.
        if (rect.top < (h = (int) (m_nCurDisplayHeight * 0.1f)) && rect.top >= 0) {
            if (m_nCurDisplayHeight != rect.bottom && m_nCurDisplayHeight < rect.bottom) m_nCurDisplayHeight = rect.bottom;
            m_nCurDisplayHeight = m_nCurDisplayHeight - rect.top;
            m_nSoftKeySize = rect.top;
            m_fRateDisplayHeight = (float) m_nCurDisplayHeight / (float) DISPLAY_STANDARD_HEIGHT;
        }
        return false;
    }

    /**
     * Stores a size as portrait unless App.gIsMulti is set, then recomputes both rates. For
     * example, 1920x1080 outside multi-window becomes width 1080 (rate 1.5) and height 1920 (rate
     * about 1.56).
     */
    private static void setDisplay(int nWidth, int nHeight) {
        if (App.gIsMulti || nHeight >= nWidth) {
            m_nCurDisplayWidth = nWidth;
            m_fRateDisplayWidth = (float) m_nCurDisplayWidth / DISPLAY_STANDARD_WIDTH;

            m_nCurDisplayHeight = nHeight;
            m_fRateDisplayHeight = (float) m_nCurDisplayHeight / DISPLAY_STANDARD_HEIGHT;
        } else {
            m_nCurDisplayWidth = nHeight;
            m_fRateDisplayWidth = (float) m_nCurDisplayWidth / DISPLAY_STANDARD_WIDTH;

            m_nCurDisplayHeight = nWidth;
            m_fRateDisplayHeight = (float) m_nCurDisplayHeight / DISPLAY_STANDARD_HEIGHT;
        }
    }

    public static int getCurDeviceWidthPixel() {
        return m_nCurDisplayWidth;
    }

    public static int getCurDeviceHeightPixel() {
        return m_nCurDisplayHeight;
    }

    public static int getRawDeviceWidth(){
        return m_nRawDisplayWidth;
    }

    public static int getRawDeviceHeight(){
        return m_nRawDisplayHeight;
    }

    public static float getDestiny() {
        return m_fDestiny;
    }

    /**
     * Scales a design width to pixels, returning the value untouched when the screen is exactly
     * 720 wide. A positive result below 1 becomes 1, so it can't round to 0, and results round
     * half up: at rate 1.5, 15 gives 22.5 and returns 23.
     */
    public static int transWidth(int value) {
        if( DISPLAY_STANDARD_WIDTH == m_nCurDisplayWidth ) return value;
        else {
            float ff = m_fRateDisplayWidth*value;
            if(ff<1.0f && ff>0) ff = 1.0f;
            return (int)getRouding(ff);
        }
    }

    /**
     * Same scaling as transWidth, then getSize. On a 1080-wide non-phone, 100 becomes 150 and then
     * 104.
     */
    public static int transWidthForCheck(int value) {
        if( DISPLAY_STANDARD_WIDTH != m_nCurDisplayWidth ) {
            float ff = m_fRateDisplayWidth*value;
            if(ff<1.0f && ff>0) ff = 1.0f;
            value = (int)getRouding(ff);
        }

        value = getSize(value);

        return value;
    }

    /**
     * Height counterpart of transWidth. It uses the height rate, which initData may have changed
     * after trimming the top inset.
     */
    public static int transHeight(int value) {
        if( DISPLAY_STANDARD_HEIGHT == m_nCurDisplayHeight ) return value;
        else {
            float ff = m_fRateDisplayHeight*value;
            if(ff<1.0f && ff>0) ff = 1.0f;
            return (int)getRouding(ff);
        }
    }

    /**
     * Height counterpart of transWidthForCheck, with the same getSize step.
     */
    public static int transHeightForCheck(int value) {
        if( DISPLAY_STANDARD_HEIGHT != m_nCurDisplayHeight ) {
            float ff = m_fRateDisplayHeight*value;
            if(ff<1.0f && ff>0) ff = 1.0f;
            value = (int)getRouding(ff);
        }

        value = getSize(value);

        return value;
    }

    /**
     * Converts dp to pixels with densityDpi/160 and truncates: at 480 dpi, 10 dp gives 30 px and
     * 10.5 dp gives 31.
     */
    public static int transDpToPx(float value) {
        return (int)(value * (densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Inverse of transDpToPx, also truncating: at 420 dpi (ratio 2.625), 100 px gives 38 dp.
     */
    public static int transPxToDp(float value) {
        return (int)(value / (densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Phones keep the value. Other devices multiply it by a factor just under 0.7 and truncate, so
     * 100 becomes 69, not 70.
     */
    private static int getSize(int value) {
        if (App.IsPhone) {
            return value;
        }
        else
        {
            value = (int)(value * 0.699999988079071);
        }
        return value;
    }

    /**
     * Scales a font size three times: by m_fFontRate, by a screen factor, and by
     * TIHeader.gTextSize. Density under 1.5 picks the factor from the diagonal in inches;
     * otherwise the factor comes from the raw width in dp.
     */
    public static float conversionFont(float fValue) {
        fValue = fValue * m_fFontRate;

        float conversionDar = 1.f;

        if(m_fDestiny < 1.5f) {
            if (m_dScreenInch <= 7)
            {
                conversionDar = 1.05f;
            } else if (m_dScreenInch <= 8)
            {
                conversionDar = 1.15f;
            } else if (m_dScreenInch <= 9)
            {
                conversionDar = 1.25f;
            } else
            {
                conversionDar = 1.35f;
            }
        } else {
            int fWidth = m_nRawDisplayWidth;
            // Example: 1080 px at density 3.0 is 360 dp, which is under 380 with a width of at
            // most 1080, so the factor is 0.82. 1440 px at 3.5 is about 411 dp, giving 0.9225.
            float fDis = fWidth / m_fDestiny;

            if (fDis < 380)
            {
                if(fWidth <= 1080)
                {
                    conversionDar = 0.82f;
                }
                else if(fWidth <= 1440)
                {
                    conversionDar = 0.86f;
                }
                else
                {
                    conversionDar = 0.88f;
                }
            }
            else if (fDis < 400)
            {
                conversionDar = 0.915f;
            }
            else if (fDis < 420)
            {
                conversionDar = 0.9225f;
            }
            else if (fDis < 440)
            {
                conversionDar = 0.935f;
            }
            else
            {
                conversionDar = 0.95f;
            }
        }

        fValue *= conversionDar;

        // With m_fFontRate at 1.0, factor 0.82 and gTextSize 1.125, a size of 20 returns 18.45.
        return fValue * TIHeader.gTextSize;
    }

    /**
     * Reads the visible frame's top from the main activity's window and caches it. While App or
     * its main activity is missing, the cached value is returned unchanged. A measured 0 stays 0
     * in the cache, so it is measured again on the next call.
     */
    public static int getStatusBarHeight() {
        int result = 0;

        Rect rectgle = new Rect();

        if (App.getInstance() != null && App.getMainActivity() != null && m_nStatusBar == 0){
            Window window = App.getMainActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            result = rectgle.top;
            m_nStatusBar = result;
        }
        result = m_nStatusBar;
        return result;
    }

    /**
     * Cached like getStatusBarHeight. For example, raw height 2400 with a frame bottom of 2274
     * gives 126.
     */
    public static int getNavBarHeight() {
        int result = 0;

        Rect rectgle = new Rect();

        if (App.getInstance() != null && App.getMainActivity() != null && m_nNavBar == 0){
            Window window = App.getMainActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            // Raw height minus the visible-frame bottom, cached the same way as the status bar.
            result = SizeCtrl.getRawDeviceHeight() - rectgle.bottom;
            m_nNavBar = result;
        }
        result = m_nNavBar;
        return result;
    }

    /**
     * Overwrites the cache; storing 0 makes the next getStatusBarHeight measure again.
     */
    public static void setStatusBarHeight(int nValue) {
        m_nStatusBar = nValue;
    }

    /**
     * Overwrites the cache; storing 0 makes the next getNavBarHeight measure again.
     */
    public static void setNavBarHeight(int nValue) {
        m_nNavBar = nValue;
    }

    /**
     * Returns the top inset recorded by initData, or 0 if initData has not trimmed the height.
     */
    public static int getSoftkeySize() {
        return m_nSoftKeySize;
    }

    public static boolean getLongDisplay() {
        return m_isLongDis;
    }

    /**
     * (2v+1)/2 equals v + 0.5, and callers cast to int, so positive values round half up: 22.5
     * gives 23, and 22.4 gives 22.
     */
    private static float getRouding(float val) {
        // 반올림
        return (2 * val + 1) / 2;
    }

}
