package com.jaldalor.ggtimetalbe;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int main = 2131427362;
        public static int widget_layout = 2131427374;

        private layout() {
        }
    }

    public static final class id {
        public static int back_img = 2131230785;
        public static int btn_app_gogo_g = 2131230794;
        public static int btn_app_gogo_p = 2131230795;
        public static int btn_app_set_g = 2131230796;
        public static int btn_app_set_p = 2131230797;
        public static int btn_app_write_g = 2131230798;
        public static int btn_app_write_p = 2131230799;
        public static int btn_get = 2131230800;
        public static int btn_left_month_g = 2131230801;
        public static int btn_left_month_p = 2131230802;
        public static int btn_lock = 2131230803;
        public static int btn_lock_go = 2131230804;
        public static int btn_menu = 2131230805;
        public static int btn_menu_close = 2131230806;
        public static int btn_right_month_g = 2131230807;
        public static int btn_right_month_p = 2131230808;
        public static int layout_back_img = 2131230843;
        public static int layout_back_menu = 2131230844;
        public static int layout_lock = 2131230845;
        public static int layout_main = 2131230846;
        public static int layout_menu = 2131230847;
        public static int layout_top = 2131230848;
        public static int layout_top_ou = 2131230849;
        public static int menu_refresh = 2131230855;
        public static int menu_setttings = 2131230856;
        public static int text_bottom = 2131230924;
        public static int text_day = 2131230925;
        public static int text_line = 2131230926;
        public static int tv_top_menu = 2131230933;

        private id() {
        }
    }

    public static final class drawable {
        public static int app_gogo = 2131165266;
        public static int app_gogo_g = 2131165267;
        public static int app_gogo_m = 2131165268;
        public static int app_gogo_p = 2131165269;
        public static int app_info_g = 2131165270;
        public static int app_info_p = 2131165271;
        public static int app_write_g = 2131165272;
        public static int app_write_p = 2131165273;
        public static int arrow_down_g = 2131165274;
        public static int arrow_down_p = 2131165275;
        public static int arrow_g = 2131165276;
        public static int arrow_left_g = 2131165277;
        public static int arrow_left_p = 2131165278;
        public static int arrow_left_w = 2131165279;
        public static int arrow_right_g = 2131165280;
        public static int arrow_right_p = 2131165281;
        public static int arrow_right_w = 2131165282;
        public static int arrow_up_g = 2131165283;
        public static int arrow_up_p = 2131165284;
        public static int btn_add = 2131165285;
        public static int btn_back_3 = 2131165286;
        public static int btn_back_4_g = 2131165287;
        public static int btn_back_4_p = 2131165288;

        public static int btn_circle2_g = 2131165293;
        public static int btn_circle2_p = 2131165294;
        public static int btn_circle_g = 2131165295;
        public static int btn_circle_menu_g = 2131165296;
        public static int btn_circle_menu_p = 2131165297;
        public static int btn_circle_p = 2131165298;
        public static int btn_close = 2131165299;
        public static int btn_close2 = 2131165300;
        public static int btn_close3 = 2131165301;
        public static int btn_combo_add = 2131165302;
        public static int btn_detail_g = 2131165303;
        public static int btn_detail_p = 2131165304;

        public static int btn_expand2 = 2131165305;
        public static int btn_lock = 2131165306;
        public static int btn_normal = 2131165307;
        public static int btn_normal_cen = 2131165308;
        public static int btn_normal_g = 2131165309;
        public static int btn_normal_left_g = 2131165310;
        public static int btn_normal_left_p = 2131165311;
        public static int btn_normal_p = 2131165312;
        public static int btn_normal_right_g = 2131165313;
        public static int btn_normal_right_p = 2131165314;

        public static int check_dis = 2131165319;
        public static int check_off = 2131165320;
        public static int check_off_g = 2131165321;
        public static int check_off_p = 2131165322;
        public static int check_on = 2131165323;
        public static int check_on_g = 2131165324;
        public static int check_on_p = 2131165325;
        public static int circle_delete = 2131165326;
        public static int combo_line_g = 2131165327;
        public static int combo_line_p = 2131165328;
        public static int combo_list_bg = 2131165329;
        public static int combo_list_bg_g = 2131165330;
        public static int combo_list_bg_p = 2131165331;
        public static int combo_menu_g = 2131165332;
        public static int combo_menu_n = 2131165333;
        public static int combo_menu_p = 2131165334;

        public static int date_bg2 = 2131165354;
        public static int date_bg_g = 2131165355;
        public static int date_bg_p = 2131165356;
        public static int edit_drag_img = 2131165357;
        public static int empty = 2131165358;
        public static int exp_arrow = 2131165359;

        public static int header_g = 2131165362;
        public static int header_p = 2131165363;

        public static int icon_128 = 2131165370;
        public static int icon_at = 2131165371;
        public static int icon_cd = 2131165372;
        public static int icon_ch = 2131165373;
        public static int icon_cp = 2131165374;
        public static int icon_cs = 2131165375;
        public static int icon_cs2 = 2131165376;
        public static int icon_ct = 2131165377;
        public static int icon_dt = 2131165378;
        public static int icon_np = 2131165379;
        public static int icon_pm = 2131165380;
        public static int icon_rm = 2131165381;
        public static int icon_sc = 2131165382;
        public static int icon_sr = 2131165383;
        public static int icon_tn = 2131165384;

        public static int img_add = 2131165385;
        public static int img_back_g = 2131165386;
        public static int img_back_p = 2131165387;
        public static int img_cal_sel = 2131165388;
        public static int img_cal_sel_g = 2131165389;
        public static int img_cal_unsel = 2131165390;
        public static int img_cal_unsel_g = 2131165391;

        public static int img_circle_doted = 2131165392;
        public static int img_count = 2131165393;
        public static int img_delete_g = 2131165394;
        public static int img_delete_p = 2131165395;
        public static int img_done_g = 2131165396;
        public static int img_done_p = 2131165397;

        public static int img_expand = 2131165398;
        public static int img_expand_g = 2131165399;
        public static int img_file = 2131165400;
        public static int img_folder = 2131165401;
        public static int img_group_add_g = 2131165402;

        public static int img_home_sel = 2131165403;
        public static int img_home_sel_g = 2131165404;
        public static int img_home_unsel = 2131165405;
        public static int img_home_unsel_g = 2131165406;

        public static int img_list_modi_g = 2131165407;
        public static int img_list_modi_p = 2131165408;
        public static int img_list_sel = 2131165409;
        public static int img_list_sel_g = 2131165410;
        public static int img_list_unsel = 2131165411;
        public static int img_list_unsel_g = 2131165412;

        public static int img_menu_g = 2131165413;
        public static int img_menu_p = 2131165414;
        public static int img_pen_g = 2131165415;
        public static int img_pen_p = 2131165416;
        public static int img_pic_empty_g = 2131165417;
        public static int img_pic_empty_p = 2131165418;
        public static int img_plus_g = 2131165419;
        public static int img_plus_p = 2131165420;

        public static int img_recent_ckeck_g = 2131165421;
        public static int img_recent_ckeck_p = 2131165422;
        public static int img_remove = 2131165423;
        public static int img_search_g = 2131165424;
        public static int img_set_g = 2131165425;
        public static int img_set_p = 2131165426;
        public static int img_set_w = 2131165427;
        public static int img_share = 2131165428;
        public static int img_share3 = 2131165429;
        public static int img_share_g = 2131165430;
        public static int img_share_p = 2131165431;
        public static int img_today = 2131165432;
        public static int img_today2 = 2131165433;
        public static int img_trans = 2131165434;
        public static int indicator_n = 2131165435;
        public static int indicator_s = 2131165436;

        public static int input2 = 2131165437;
        public static int input_g = 2131165438;
        public static int input_g2 = 2131165439;
        public static int input_p = 2131165440;

        public static int left_bg_2 = 2131165441;
        public static int left_list_bg = 2131165442;

        public static int left_sel_2 = 2131165443;
        public static int line_center = 2131165444;
        public static int line_center_g = 2131165445;
        public static int menu_modify_g = 2131165446;
        public static int menu_modify_p = 2131165447;
        public static int menu_profile = 2131165448;
        public static int menu_set = 2131165449;

        public static int pic_add_bg_g = 2131165465;
        public static int pic_add_bg_p = 2131165466;
        public static int picker_sel = 2131165467;
        public static int profile_empty = 2131165468;
        public static int progress = 2131165469;
        public static int progressbar = 2131165470;
        public static int pupup_bg = 2131165471;
        public static int pupup_bg2 = 2131165472;
        public static int pw_num_back_g = 2131165473;
        public static int pw_num_back_p = 2131165474;
        public static int pw_num_full_g = 2131165475;
        public static int pw_num_full_p = 2131165476;
        public static int pw_num_g = 2131165477;
        public static int pw_num_p = 2131165478;
        public static int radio_off = 2131165479;
        public static int radio_on = 2131165480;

        public static int reg_bg2 = 2131165481;
        public static int reg_bg3 = 2131165482;

        public static int reg_input_pic_g = 2131165483;
        public static int reg_input_pic_p = 2131165484;
        public static int reg_label_bg_g = 2131165485;
        public static int reg_label_bg_p = 2131165486;
        public static int reg_label_line_g = 2131165487;
        public static int reg_label_line_p = 2131165488;
        public static int reg_tab_sel_g = 2131165489;
        public static int reg_tab_sel_p = 2131165490;
        public static int row_bg = 2131165491;

        public static int seek_back = 2131165492;
        public static int seek_circle = 2131165493;

        public static int seek_circle2 = 2131165494;
        public static int seek_gauge = 2131165495;
        public static int seek_touch = 2131165496;
        public static int set_btn_common = 2131165497;
        public static int shadow_bottom = 2131165498;

        public static int tab_normal2 = 2131165499;
        public static int table_ex = 2131165500;
        public static int table_on_g = 2131165501;
        public static int table_on_g_m = 2131165502;
        public static int table_on_g_s = 2131165503;
        public static int table_on_p = 2131165504;
        public static int table_on_p_m = 2131165505;
        public static int table_on_p_s = 2131165506;

        public static int today_bar = 2131165508;
        public static int toggle_0 = 2131165509;
        public static int toggle_1 = 2131165510;
        public static int toggle_2 = 2131165511;

        public static int wheel_bg = 2131165514;
        public static int wheel_val = 2131165515;
        public static int widget_icon = 2131165516;

        private drawable() {
        }
    }

    public static final class style {
        public static int Theme_App_Transparent = 2131558644;
        public static int Theme_App_Transparent_widget = 2131558645;
        public static int back_common = 2131558753;
        public static int day_back = 2131558754;
        public static int day_count = 2131558755;
        public static int day_lay_m = 2131558756;
        public static int day_lay_m_5 = 2131558757;
        public static int day_lay_m_6 = 2131558758;
        public static int day_layout = 2131558759;
        public static int day_text = 2131558760;
        public static int day_text_5 = 2131558761;
        public static int day_text_line = 2131558762;
        public static int day_text_m = 2131558763;
        public static int day_text_m_5 = 2131558764;
        public static int day_text_m_6 = 2131558765;
        public static int row_layout_d = 2131558766;
        public static int row_layout_m = 2131558767;
        public static int week_text = 2131558768;
        public static int week_text_5 = 2131558769;

        private style() {
        }
    }

    public static final class string {
        public static int app_name = 2131492892;
        public static int fri = 2131492922;
        public static int get = 2131492923;
        public static int hello = 2131492924;
        public static int mon = 2131492925;
        public static int sat = 2131492947;
        public static int sun = 2131492950;
        public static int thu = 2131492951;
        public static int tue = 2131492952;
        public static int wen = 2131492954;
        public static int widget_daily = 2131492955;
        public static int write = 2131492956;

        private string() {
        }
    }

    public static final class xml {
        public static int filepaths = 2131689472;
        public static int widget = 2131689474;

        private xml() {
        }
    }
}
