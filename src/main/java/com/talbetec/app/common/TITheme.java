/*
 * Maps abstract color, image and background keys to concrete values for the current look, so
 * callers ask by enum instead of hard-coding per-theme resources. The shared static gTheme drives
 * every choice. Each lookup compares it only against THEME_PINK, so any other value, including
 * THEME_GRAY and THEME_BLUE, gets the gray variant. Colors come back as ARGB ints, partly from
 * TIHeader constants. Images come back as drawable resource ids, and backgrounds as Drawables
 * built through DrawUtil with sizes from TISize. Because gTheme is read at call time, views
 * reflect a theme change only when they look values up again.
 */
package com.talbetec.app.common;

import android.graphics.drawable.Drawable;

import com.talbetec.BRClass.util.DrawUtil;
import com.jaldalor.ggtimetalbe.R;

public class TITheme {
    /**
     * Theme codes stored in gTheme; only THEME_PINK changes a result in this class, so THEME_GRAY
     * and THEME_BLUE select the same gray values.
     */
    public static final int THEME_PINK = 1;
    public static final int THEME_GRAY = 2;
    public static final int THEME_BLUE = 3;
    /**
     * Process-wide, mutable and unsynchronized, starting as pink; assigning it affects every later
     * lookup from any class, and nothing here checks that it holds one of the three codes.
     */
    public static int gTheme = THEME_PINK;
    /**
     * Keys for getColor; every constant has a case there, so each one yields a theme-dependent
     * color.
     */
    public enum ColorID {
        ID_COLOR_TITLE,
        ID_COLOR_TOP_BG,
        ID_COLOR_LINE,
        ID_COLOR_BOX,
        ID_COLOR_SEL,
        ID_COLOR_UNSEL,
        ID_COLOR_TEXT,
        ID_COLOR_TOP_BG2,
        ID_COLOR_PW_BG
    }

    /**
     * Keys for getImg; every constant is mapped to a pink or gray drawable resource, and
     * ID_TOP_PEN and ID_IMG_PEN resolve to the same pair of resources.
     */
    public enum ImageID {
        ID_BTN_LEFT,
        ID_BTN_LLEFT,
        ID_BTN_RIGHT,
        ID_BTN_RRGHT,
        ID_DOT_MENU,
        ID_COMBO_MENU,
        ID_COMBO_LIST,
        ID_COMBO_LINE,
        ID_IMG_BACK,
        ID_IMG_CIRCLE,
        ID_IMG_CIRCLE_T,
        ID_IMG_PEN,
        ID_IMG_DONE,
        ID_IMG_CHECK_ON,
        ID_IMG_CHECK_OFF,
        ID_IMG_TABLE_CH,
        ID_IMG_TABLE_CH_M,
        ID_IMG_TABLE_CH_S,
        ID_INPUT_BG,
        ID_INPUT_LINE,
        ID_IMG_HOME_SEL,
        ID_IMG_HOME_UNSEL,
        ID_IMG_CAL_SEL,
        ID_IMG_CAL_UNSEL,
        ID_IMG_LIST_SEL,
        ID_IMG_LIST_UNSEL,
        ID_INPUT_PIC,
        ID_BTN_INFO,
        ID_BTN_PLUS,
        ID_TOP_MENU,
        ID_TOP_PEN,
        ID_IMG_PIC_EMPTY,
        ID_IMG_PIC_ADD,
        ID_PW_BTN_BACK,
        ID_PW_BTN_BACK2,
        ID_PW_NUM_FULL,
        ID_PW_NUM_EMPTY,
        ID_IMG_SHARE,
        ID_IMG_LIST_MODI,
        ID_RECENT_CHECK,
        ID_TAB_SEL,
        ID_IMG_DELETE,
        ID_IMG_MODIFY,
        ID_LINE_CENTER
    }

    /**
     * Keys for getDrawable; ID_HEADER_BG, ID_HEADER_COLOR_BG and ID_BOTTOM_BG depend on the theme,
     * ID_HEADER_GRAY_BG never does, and ID_POPUP_BG depends only on the focus flag.
     */
    public enum DrawID{
        ID_HEADER_BG,
        ID_HEADER_GRAY_BG,
        ID_HEADER_COLOR_BG,
        ID_POPUP_BG,
        ID_BOTTOM_BG
    }

    /**
     * Picks a color by key and by whether gTheme equals THEME_PINK; the literal colors here all
     * carry alpha 0xFF. For example, ID_COLOR_BOX gives 0xFFFF8E8C under pink and 0xFF9B8E8D under
     * gray or blue. A null id throws NullPointerException at the switch, because switching on an
     * enum dereferences it.
     */
    public static int getColor( ColorID id ){
        switch ( id ){
            case ID_COLOR_TITLE:{
                if( gTheme == THEME_PINK ) return 0xFFFC8E8C;
                else return 0xFF888888;
            }
            case ID_COLOR_TOP_BG:{
                // Top background, line and text colors come from TIHeader's paired constants, so
                // changing those constants also changes what this returns.
                if( gTheme == THEME_PINK ) return TIHeader.ColorTopBG_p;
                else return TIHeader.ColorTopBG_g;
            }
            case ID_COLOR_LINE:{
                if( gTheme == THEME_PINK ) return TIHeader.ColorLine_p;
                else return TIHeader.ColorLine_g;
            }
            case ID_COLOR_BOX:{
                if( gTheme == THEME_PINK ) return 0xFFFF8E8C;
                else return 0xFF9B8E8D;
            }
            case ID_COLOR_SEL:{
                if( gTheme == THEME_PINK ) return 0xFFEFBDC4;
                else return 0xFFC0C0C0;
            }
            case ID_COLOR_UNSEL:{
                if( gTheme == THEME_PINK ) return 0xFFEDD0D4;
                else return 0xFFEFEFEF;
            }
            case ID_COLOR_TEXT:{
                if( gTheme == THEME_PINK ) return TIHeader.CTextTitle_p;
                else return TIHeader.CTextTitle_g;
            }
            case ID_COLOR_TOP_BG2:{
                if( gTheme == THEME_PINK ) return 0xFFF9D5D4;
                else return 0xFFCCCCCC;
            }
            case ID_COLOR_PW_BG:{
                if( gTheme == THEME_PINK ) return 0xFFFCEDF4;
                else return 0xFFFCFCFC;
            }
        }
        // Reached only if a ColorID gains no case; 0 is fully transparent black, so such a color
        // would silently draw nothing rather than fail.
        return 0;
    }

    /**
     * Returns an R.drawable id, the pink resource when gTheme is THEME_PINK and the gray one
     * otherwise. Every case returns from both branches, so the cases written without braces never
     * fall through to the next label.
     */
    public static int getImg( ImageID id ){
        switch ( id ){
            case ID_IMG_BACK: {
                if( gTheme == THEME_PINK ) return R.drawable.img_back_p;
                if( gTheme == THEME_PINK ) return R.drawable.img_back_g;
                else return R.drawable.img_back_g;
            }
            case ID_IMG_CIRCLE:{
                if( gTheme == THEME_PINK ) return R.drawable.btn_circle2_p;
                if( gTheme == THEME_PINK ) return R.drawable.btn_circle2_g;
                else return R.drawable.btn_circle2_g;
            }
            case ID_IMG_CIRCLE_T:{
                if( gTheme == THEME_PINK ) return R.drawable.btn_circle_p;
                if( gTheme == THEME_PINK ) return R.drawable.btn_circle_g;
                else return R.drawable.btn_circle_g;
            }
            case ID_IMG_PEN:{
                if( gTheme == THEME_PINK ) return R.drawable.img_pen_p;
                else return R.drawable.img_pen_g;
            }
            case ID_IMG_DONE:{
                if( gTheme == THEME_PINK ) return R.drawable.img_done_p;
                else return R.drawable.img_done_g;
            }
            case ID_IMG_CHECK_ON:{
                if( gTheme == THEME_PINK ) return R.drawable.check_on_p;
                if( gTheme == THEME_PINK ) return R.drawable.check_on_g;
                else return R.drawable.check_on_g;
            }
            case ID_IMG_CHECK_OFF:{
                if( gTheme == THEME_PINK ) return R.drawable.check_off_p;
                if( gTheme == THEME_PINK ) return R.drawable.check_off_g;
                else return R.drawable.check_off_g;
            }
            case ID_IMG_TABLE_CH:{
                if( gTheme == THEME_PINK ) return R.drawable.table_on_p;
                if( gTheme == THEME_PINK ) return R.drawable.table_on_g;
                else return R.drawable.table_on_g;
            }
            case ID_IMG_TABLE_CH_M:{
                if( gTheme == THEME_PINK ) return R.drawable.table_on_p_m;
                if( gTheme == THEME_PINK ) return R.drawable.table_on_g_m;
                else return R.drawable.table_on_g_m;
            }
            case ID_IMG_TABLE_CH_S:{
                if( gTheme == THEME_PINK ) return R.drawable.table_on_p_s;
                if( gTheme == THEME_PINK ) return R.drawable.table_on_g_s;
                else return R.drawable.table_on_g_s;
            }
            case ID_BTN_LEFT:{
                if( gTheme == THEME_PINK ) return R.drawable.arrow_left_p;
                else return R.drawable.arrow_left_g;
            }
            case ID_BTN_RIGHT:
                if( gTheme == THEME_PINK ) return R.drawable.arrow_right_p;
                else return R.drawable.arrow_right_g;
            case ID_DOT_MENU:
                if( gTheme == THEME_PINK ) return R.drawable.btn_detail_p;
                else return R.drawable.btn_detail_g;
            // ID_BTN_LLEFT and ID_BTN_RRGHT map to the up and down arrow resources, not to further
            // left or right arrows.
            case ID_BTN_LLEFT:
                if( gTheme == THEME_PINK ) return R.drawable.arrow_up_p;
                else return R.drawable.arrow_up_g;
            case ID_BTN_RRGHT:
                if( gTheme == THEME_PINK ) return R.drawable.arrow_down_p;
                else return R.drawable.arrow_down_g;
            case ID_COMBO_LIST:
                if( gTheme == THEME_PINK ) return R.drawable.combo_list_bg_p;
                else return R.drawable.combo_list_bg_g;
            case ID_COMBO_MENU:
                if( gTheme == THEME_PINK ) return R.drawable.combo_menu_p;
                else return R.drawable.combo_menu_g;
            case ID_COMBO_LINE:
                if( gTheme == THEME_PINK ) return R.drawable.combo_line_p;
                else return R.drawable.combo_line_g;
            case ID_INPUT_BG:
                if( gTheme == THEME_PINK ) return R.drawable.reg_label_bg_p;
                else return R.drawable.reg_label_bg_g;
            case ID_INPUT_PIC:
                if( gTheme == THEME_PINK ) return R.drawable.reg_input_pic_p;
                else return R.drawable.reg_input_pic_g;
            case ID_INPUT_LINE:
                if( gTheme == THEME_PINK ) return R.drawable.reg_label_line_p;
                else return R.drawable.reg_label_line_g;
            // The pink navigation icons use resource names with no suffix, while their gray
            // counterparts add _g.
            case ID_IMG_HOME_SEL:
                if( gTheme == THEME_PINK ) return R.drawable.img_home_sel;
                else return R.drawable.img_home_sel_g;
            case ID_IMG_HOME_UNSEL:
                if( gTheme == THEME_PINK ) return R.drawable.img_home_unsel;
                else return R.drawable.img_home_unsel_g;
            case ID_IMG_CAL_SEL:
                if( gTheme == THEME_PINK ) return R.drawable.img_cal_sel;
                else return R.drawable.img_cal_sel_g;
            case ID_IMG_CAL_UNSEL:
                if( gTheme == THEME_PINK ) return R.drawable.img_cal_unsel;
                else return R.drawable.img_cal_unsel_g;
            case ID_IMG_LIST_SEL:
                if( gTheme == THEME_PINK ) return R.drawable.img_list_sel;
                else return R.drawable.img_list_sel_g;
            case ID_IMG_LIST_UNSEL:
                if( gTheme == THEME_PINK ) return R.drawable.img_list_unsel;
                else return R.drawable.img_list_unsel_g;
            case ID_BTN_INFO:
                if( gTheme == THEME_PINK ) return R.drawable.app_info_p;
                else return R.drawable.app_info_g;
            case ID_BTN_PLUS:
                if( gTheme == THEME_PINK ) return R.drawable.img_plus_p;
                else return R.drawable.img_plus_g;
            case ID_TOP_MENU:
                if( gTheme == THEME_PINK ) return R.drawable.img_menu_p;
                else return R.drawable.img_menu_g;
            case ID_TOP_PEN:
                if( gTheme == THEME_PINK ) return R.drawable.img_pen_p;
                else return R.drawable.img_pen_g;
            case ID_IMG_PIC_EMPTY:
                if( gTheme == THEME_PINK ) return R.drawable.img_pic_empty_p;
                else return R.drawable.img_pic_empty_g;
            case ID_IMG_PIC_ADD:
                if( gTheme == THEME_PINK ) return R.drawable.pic_add_bg_p;
                else return R.drawable.pic_add_bg_g;

            case ID_PW_BTN_BACK:
                if( gTheme == THEME_PINK ) return R.drawable.btn_back_4_p;
                else return R.drawable.btn_back_4_g;
            case ID_PW_BTN_BACK2:
                if( gTheme == THEME_PINK ) return R.drawable.pw_num_back_p;
                else return R.drawable.pw_num_back_g;
            case ID_PW_NUM_FULL:
                if( gTheme == THEME_PINK ) return R.drawable.pw_num_full_p;
                else return R.drawable.pw_num_full_g;
            case ID_PW_NUM_EMPTY:
                if( gTheme == THEME_PINK ) return R.drawable.pw_num_p;
                else return R.drawable.pw_num_g;
            case ID_IMG_SHARE:
                if( gTheme == THEME_PINK ) return R.drawable.img_share_p;
                else return R.drawable.img_share_g;
            case ID_IMG_LIST_MODI:
                if( gTheme == THEME_PINK ) return R.drawable.img_list_modi_p;
                else return R.drawable.img_list_modi_g;
            case ID_RECENT_CHECK:
                if( gTheme == THEME_PINK ) return R.drawable.img_recent_ckeck_p;
                else return R.drawable.img_recent_ckeck_g;
            case ID_TAB_SEL:
                if( gTheme == THEME_PINK ) return R.drawable.reg_tab_sel_p;
                else return R.drawable.reg_tab_sel_g;
            case ID_IMG_DELETE:
                if( gTheme == THEME_PINK ) return R.drawable.img_delete_p;
                else return R.drawable.img_delete_g;
            case ID_IMG_MODIFY:
                if( gTheme == THEME_PINK ) return R.drawable.menu_modify_p;
                else return R.drawable.menu_modify_g;

            case ID_LINE_CENTER:
                if( gTheme == THEME_PINK ) return R.drawable.line_center;
                else return R.drawable.line_center_g;
        }
        // Reached only for an ImageID with no case; 0 is not a valid resource id, so loading it
        // would fail at the caller.
        return 0;
    }

    /**
     * Overload for the unfocused look; of all the DrawID cases, only ID_POPUP_BG reads the flag.
     */
    public static Drawable getDrawable( DrawID id ){
        return getDrawable( id, false );
    }

    /**
     * Calls DrawUtil.getGradientRoundRectBorder on every request, passing eight corner values, a
     * color array, a border color and TISize.padding1 as the width. Nothing here caches the
     * result. Every case puts the same color in both slots of the color array.
     */
    public static Drawable getDrawable(DrawID id, boolean bFocus) {
        switch ( id ){
            case ID_HEADER_BG:{
                int color;
                // The pink and gray branches differ only in the fill color; corners, the
                // 0xFFEEEEEE border and the width match, so keep them in step when editing either
                // one.
                if (gTheme == THEME_PINK) {
                    color = TIHeader.ColorTopBG_p;
                    // The first four corner values are TISize.padding20 and the last four are
                    // zero, the mirror image of ID_BOTTOM_BG's array.
                    return DrawUtil.getGradientRoundRectBorder(
                            new float[]{TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, 0.0f, 0.0f, 0.0f, 0.0f},
                            new int[]{color, color},
                            0xFFEEEEEE,
                            TISize.padding1);
                } else {
                    color = TIHeader.ColorTopBG_g;
                    return DrawUtil.getGradientRoundRectBorder(
                            new float[]{TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, 0.0f, 0.0f, 0.0f, 0.0f},    // 모서리
                            new int[]{color, color},
                            0xFFEEEEEE,
                            TISize.padding1);
                }
            }
            case ID_HEADER_GRAY_BG:{
                // A fixed gray fill that ignores gTheme, with the same corner, border and width
                // arguments as ID_HEADER_BG.
                int color = 0xFF777777;
                return DrawUtil.getGradientRoundRectBorder(
                        new float[]{TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, 0.0f, 0.0f, 0.0f, 0.0f},    // 모서리
                        new int[]{color, color},
                        0xFFEEEEEE,
                        TISize.padding1);
            }
            case ID_HEADER_COLOR_BG:{
                // Fills with the theme's text color, so this header follows gTheme through
                // getColor.
                int color = getColor( ColorID.ID_COLOR_TEXT );
                return DrawUtil.getGradientRoundRectBorder(
                        new float[]{TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, 0.0f, 0.0f, 0.0f, 0.0f},    // 모서리
                        new int[]{color, color},
                        0xFFEEEEEE,
                        TISize.padding1);
            }
            case ID_POPUP_BG:{
                // Focus lowers the alpha from 0xFF to 0xF4, out of 255, leaving the popup slightly
                // translucent. All eight corner values are padding20 here.
                int color0 = bFocus ? 0xF4F9F9F9 : 0xFFF9F9F9;    // 그라디언트 시작 색
                return DrawUtil.getGradientRoundRectBorder(
                        new float[]{TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20},    // 모서리
                        new int[]{color0, color0},
                        0xFFEEEEEE,
                        TISize.padding1);
            }
            case ID_BOTTOM_BG:{
                // Uses the same theme-driven fill as ID_HEADER_COLOR_BG, but puts the zero corner
                // values first and passes a border color of 0, which is fully transparent in ARGB.
                int color = getColor( ColorID.ID_COLOR_TEXT );
                return DrawUtil.getGradientRoundRectBorder(
                        new float[]{0.0f, 0.0f, 0.0f, 0.0f, TISize.padding20, TISize.padding20, TISize.padding20, TISize.padding20},    // 모서리
                        new int[]{color, color},
                        0,
                        TISize.padding1);
            }
        }
        // Reachable only for a DrawID without a case, in which case callers receive null.
        return null;
    }
}
