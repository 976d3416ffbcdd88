/*
 * Holds the app's screen-scaled layout sizes as public static ints that other code reads directly,
 * each made by passing a fixed number through SizeCtrl's height or width conversion. Java assigns
 * them once, when the class is first used, and init() assigns every size field again from
 * SizeCtrl's state at call time. get() returns three more sizes by key. Two of them are picked on
 * each call from App's IsPhone, IsSmall and IsFHD flags; the third is a month row height built
 * from TopHeight, CalMonWeekHeight, CalMoveHeight and gAdHeight and cached in DayBoxHeight. A
 * field read before init() can differ from the same field read after it.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Every member is static, so callers read the sizes as TISize.Name and never need an instance; the
 * class holds no state apart from these shared fields.
 */
public class TISize extends BRSizeDefine {
    /**
     * Keys for get(). Any other int matches no case in its switch, so get() returns 0 for it.
     */
    public static final int SIZE_THEIGHT	= 0;
    public static final int SIZE_BTNSIZE	= 1;
    /**
     * SIZE_MONROW is the only key whose result get() keeps between calls; the other two keys are
     * worked out again on each call.
     */
    public static final int SIZE_MONROW		= 2;

    /**
     * Each paddingN passes N through the height conversion only, so a padding used for a
     * horizontal gap still follows the height scale. These initializers run once, in text order,
     * on first use of TISize, so they hold whatever SizeCtrl reported at that moment until init()
     * assigns them again.
     */
    public static int padding1       = SizeCtrl.transHeightForCheck(1);
    public static int padding2       = SizeCtrl.transHeightForCheck(2);
    public static int padding3       = SizeCtrl.transHeightForCheck(3);
    public static int padding4       = SizeCtrl.transHeightForCheck(4);
    public static int padding5       = SizeCtrl.transHeightForCheck(5);
    public static int padding7       = SizeCtrl.transHeightForCheck(7);
    public static int padding10      = SizeCtrl.transHeightForCheck(10);
    public static int padding12      = SizeCtrl.transHeightForCheck(12);
    public static int padding13      = SizeCtrl.transHeightForCheck(13);
    public static int padding15      = SizeCtrl.transHeightForCheck(15);
    public static int padding20      = SizeCtrl.transHeightForCheck(20);
    public static int padding25      = SizeCtrl.transHeightForCheck(25);
    public static int padding30      = SizeCtrl.transHeightForCheck(30);
    public static int padding35      = SizeCtrl.transHeightForCheck(35);
    public static int padding40      = SizeCtrl.transHeightForCheck(40);
    public static int padding45      = SizeCtrl.transHeightForCheck(45);
    public static int padding50      = SizeCtrl.transHeightForCheck(50);
    public static int padding60      = SizeCtrl.transHeightForCheck(60);
    public static int padding70      = SizeCtrl.transHeightForCheck(70);
    public static int padding80      = SizeCtrl.transHeightForCheck(80);
    public static int padding100     = SizeCtrl.transHeightForCheck(100);
    public static int padding125     = SizeCtrl.transHeightForCheck(125);
    public static int padding135     = SizeCtrl.transHeightForCheck(135);
    public static int padding150     = SizeCtrl.transHeightForCheck(150);
    public static int padding200     = SizeCtrl.transHeightForCheck(200);
    public static int padding225     = SizeCtrl.transHeightForCheck(225);
    public static int padding250     = SizeCtrl.transHeightForCheck(250);
    public static int padding300     = SizeCtrl.transHeightForCheck(300);




    /**
     * Height set aside below the calendar and subtracted in get(SIZE_MONROW). It is 0 here and
     * only init() sets it, to 50 dp through transDpToPx rather than the conversions used by the
     * other fields. A month row height worked out before init() therefore sets aside no room for
     * it.
     */
    public static int gAdHeight           = 0;
    /**
     * Starts from 90 here, but init() assigns it from 95, so its value depends on whether init()
     * has run yet.
     */
    public static int CommonCellHeight    = SizeCtrl.transHeightForCheck(90);
    public static int CommontTopHeight    = SizeCtrl.transHeightForCheck(95);
    public static int SizeBtnWidth        = SizeCtrl.transWidthForCheck(82);
    public static int HeaderLineSize      = SizeCtrl.transHeightForCheck(4);
    /**
     * A width passed through the height conversion, the same one used by its partner
     * CommonTLHeight, so both follow the screen height.
     */
    public static int CommonTLWidth       = SizeCtrl.transHeightForCheck(670);
    public static int CommonTLHeight      = SizeCtrl.transHeightForCheck(730);
    public static int MainPopupWidth      = SizeCtrl.transWidthForCheck(700);
    /**
     * A height passed through the width conversion, so it follows screen width rather than height;
     * SearchPopupHeight and ExplorePopupHeight below are converted the same way.
     */
    public static int MainPopupHeight     = SizeCtrl.transWidthForCheck(1120);
    public static int BtnImgSize          = SizeCtrl.transHeightForCheck(48);

    public static int HeaderHeight          = SizeCtrl.transHeightForCheck(78);
    /**
     * TopHeight, together with CalMonWeekHeight and CalMoveHeight below, feeds the month row
     * height in get(SIZE_MONROW). A change to any of them after that value is cached has no effect
     * until DayBoxHeight is back at 0.
     */
    public static int TopHeight             = SizeCtrl.transHeightForCheck(95);
    public static int TopComboSize          = SizeCtrl.transWidthForCheck(220);
    public static int CalMoveHeight         = SizeCtrl.transHeightForCheck(75);
    /**
     * CalMoveBtnW and CalMoveBtnH both pass 65 through the height conversion, so they always hold
     * equal values.
     */
    public static int CalMoveBtnW           = SizeCtrl.transHeightForCheck(65);
    public static int CalMoveBtnH           = SizeCtrl.transHeightForCheck(65);
    public static int MonthBtnHeight        = SizeCtrl.transHeightForCheck(85);
    public static int CalMonWeekHeight      = SizeCtrl.transHeightForCheck(50);
    /**
     * CalDayHeight and CalDayCount hold the same value, 32 passed through the height conversion,
     * here and in init().
     */
    public static int CalDayHeight          = SizeCtrl.transHeightForCheck(32);
    public static int CalDayCount           = SizeCtrl.transHeightForCheck(32);
    /**
     * Cache for get(SIZE_MONROW), where 0 means not yet computed. get() fills it and init() puts
     * it back to 0. Because the field is public, any code that writes 0 into it forces a recompute
     * on the next call.
     */
    public static int DayBoxHeight          = 0;

    public static int RegistNoteWidth       = SizeCtrl.transWidthForCheck(650);
    public static int RegistNoteHeight      = SizeCtrl.transHeightForCheck(500);
    public static int RegistWidth           = SizeCtrl.transWidthForCheck(700);
    public static int RegistHeight          = SizeCtrl.transHeightForCheck(1000);
    public static int RegistBtnHeight       = SizeCtrl.transHeightForCheck(80);
    public static int RegistCtrlHeight      = SizeCtrl.transHeightForCheck(85);
    public static int RegistColorPopupW     = SizeCtrl.transWidthForCheck(640);
    public static int RegistColorPopupH     = SizeCtrl.transHeightForCheck(710);
    public static int RegistDateW           = SizeCtrl.transWidthForCheck(210);
    public static int RegistColorW          = SizeCtrl.transWidthForCheck(130);
    /**
     * A width passed through the height conversion, unlike RegistColorBtn two lines down, which
     * goes through the width conversion.
     */
    public static int RegistColorBtnW       = SizeCtrl.transHeightForCheck(70);
    public static int RegistColorBtnH       = SizeCtrl.transHeightForCheck(50);
    public static int RegistColorBtn        = SizeCtrl.transWidthForCheck(72);
    public static int RegistColorSize       = SizeCtrl.transHeightForCheck(55);
    public static int RegistColorGap        = SizeCtrl.transWidthForCheck(46);
    public static int RegistBotHeight       = SizeCtrl.transHeightForCheck(95);
    public static int RegistCatePopupH      = SizeCtrl.transHeightForCheck(640);
    public static int RegistTextSpace       = SizeCtrl.transHeightForCheck(10);

    public static int ProfileRegWidth       = SizeCtrl.transWidthForCheck(680);
    public static int ProfileRegHeight      = SizeCtrl.transHeightForCheck(550);
    public static int ProfilePicSize        = SizeCtrl.transHeightForCheck(180);
    public static int ProfileInputH         = SizeCtrl.transHeightForCheck(80);

    public static int TableSetWidth         = SizeCtrl.transWidthForCheck(640);
    public static int TableSetHeight        = SizeCtrl.transHeightForCheck(1040);
    public static int SubjectSetHeight      = SizeCtrl.transHeightForCheck(1070);
    public static int TableSetConWidth      = SizeCtrl.transWidthForCheck(180);
    public static int TableSetCellH         = SizeCtrl.transHeightForCheck(82);
    public static int SubSetDay             = SizeCtrl.transHeightForCheck(62);
    public static int SubSetClassCellH      = SizeCtrl.transHeightForCheck(68);
    public static int SubjectWidth          = SizeCtrl.transWidthForCheck(680);
    public static int SubjectHeight         = SizeCtrl.transHeightForCheck(1060);
    public static int SubjectRegHeight      = SizeCtrl.transHeightForCheck(860);
    public static int SubjectPlusSize       = SizeCtrl.transHeightForCheck(88);
    /**
     * init() assigns this field again, like the other sizes.
     */
    public static int SubjectTypeBtnW       = SizeCtrl.transWidthForCheck(80);
    public static int TableDayHeight1       = SizeCtrl.transHeightForCheck(68);
    public static int TableDayHeight2       = SizeCtrl.transHeightForCheck(58);

    public static int DailyWidth            = SizeCtrl.transWidthForCheck(700);
    public static int DailyHeight           = SizeCtrl.transHeightForCheck(1060);

    public static int LeftMenuWidth             = SizeCtrl.transWidthForCheck(500);
    public static int LeftImgWidth              = SizeCtrl.transWidthForCheck(60);
    public static int LeftProfileH              = SizeCtrl.transHeightForCheck(220);
    public static int LeftProfilePic            = SizeCtrl.transHeightForCheck(150);
    public static int LeftProfileMenu           = SizeCtrl.transHeightForCheck(48);
    public static int LeftProfileNameW          = SizeCtrl.transHeightForCheck(350);
    public static int LeftProfileNameH          = SizeCtrl.transHeightForCheck(60);

    public static int HomeTextHeight            = SizeCtrl.transHeightForCheck(56);
    public static int HomeCountViewH            = SizeCtrl.transHeightForCheck(165);
    public static int HomeTextSpace             = SizeCtrl.transWidthForCheck(12);
    public static int HomeListEmptyText         = SizeCtrl.transHeightForCheck(180);


    public static int SettingTopHeight          = SizeCtrl.transHeightForCheck(100);
    public static int SettingCellHeight         = SizeCtrl.transHeightForCheck(105);
    public static int SettingLeftWidth          = SizeCtrl.transWidthForCheck(290);
    public static int SettingSwitchWidth        = SizeCtrl.transWidthForCheck(200);
    public static int SettingBtnHeight          = SizeCtrl.transHeightForCheck(85);
    public static int SettingBtnWidth2          = SizeCtrl.transWidthForCheck(165);

    public static int ExploreCellHeight         = SizeCtrl.transHeightForCheck(80);
    public static int FolderImgSize             = SizeCtrl.transHeightForCheck(48);

    public static int SearchPopupWidth          = SizeCtrl.transWidthForCheck(620);
    public static int SearchPopupHeight         = SizeCtrl.transWidthForCheck(920);
    public static int ExplorePopupWidth         = SizeCtrl.transWidthForCheck(620);
    public static int ExplorePopupHeight        = SizeCtrl.transWidthForCheck(1000);

    public static int SettingRbtnWidth          = SizeCtrl.transWidthForCheck(120);

    public static int SettingTextSizePopupW     = SizeCtrl.transWidthForCheck(720);
    public static int SettingTextSizePopupH     = SizeCtrl.transHeightForCheck(410);
    public static int SettingArrHeight          = SizeCtrl.transHeightForCheck(60);

    /**
     * The picture popup's width and button width go through the height conversion, like its
     * heights, so the whole popup scales with screen height.
     */
    public static int PicPopupWidth             = SizeCtrl.transHeightForCheck(680);
    public static int PicPopupHeight            = SizeCtrl.transHeightForCheck(900);
    public static int PicPopupTopHeight         = SizeCtrl.transHeightForCheck(100);
    public static int PicPopupBotHeight         = SizeCtrl.transHeightForCheck(110);
    public static int PicPopupBtnWidth          = SizeCtrl.transHeightForCheck(240);

    public static int RegistInfoSize            = SizeCtrl.transHeightForCheck(65);
    public static int RegistExpandSize          = SizeCtrl.transHeightForCheck(85);

    public static int PicPopupIndi              = SizeCtrl.transHeightForCheck(24);

    public static int PWBackBtnSize             = SizeCtrl.transHeightForCheck(68);
    public static int PWBtnSize                 = SizeCtrl.transHeightForCheck(130);

    /**
     * SelectKindWidth here and AddPopupWidth below are widths passed through the height
     * conversion.
     */
    public static int SelectKindWidth           = SizeCtrl.transHeightForCheck(400);
    public static int SelectKindCellHeight      = SizeCtrl.transHeightForCheck(95);

    public static int AddPopupWidth             = SizeCtrl.transHeightForCheck(580);
    public static int AddInnerHeight            = SizeCtrl.transHeightForCheck(550);
    public static int AddDelSize                = SizeCtrl.transHeightForCheck(65);
    public static int AddCellHeight             = SizeCtrl.transHeightForCheck(90);
    public static int InitSetLeftHeight         = SizeCtrl.transHeightForCheck(105);
    public static int AddLeftWidth              = SizeCtrl.transWidthForCheck(180);

    public static int AddBtnWidth               = SizeCtrl.transWidthForCheck(130);
    public static int IndiHearderModify         = SizeCtrl.transWidthForCheck(90);

    public static int ListCellColor             = SizeCtrl.transHeightForCheck(42);
    public static int ListCellNumW              = SizeCtrl.transWidthForCheck(65);
    public static int ListCellDelW              = SizeCtrl.transWidthForCheck(65);
    public static int ListCellWidth1_1          = SizeCtrl.transWidthForCheck(200);
    public static int ListCellHeight1           = SizeCtrl.transHeightForCheck(85);
    public static int ListCellDateH             = SizeCtrl.transHeightForCheck(54);
    public static int ListCellDelete            = SizeCtrl.transHeightForCheck(66);

    public static int SelectCalWidth            = SizeCtrl.transWidthForCheck(670);
    public static int SelectCalHeight           = SizeCtrl.transHeightForCheck(830);
    public static int SelectCalMove             = SizeCtrl.transHeightForCheck(80);
    public static int SelectCalDate             = SizeCtrl.transHeightForCheck(80);
    public static int SelectCalConfirm          = SizeCtrl.transHeightForCheck(100);

    public static int SearchCtrlHeight          = SizeCtrl.transHeightForCheck(85);

    public static int SearchBtnCal              = SizeCtrl.transWidthForCheck(170);
    public static int SearchBtnCate             = SizeCtrl.transWidthForCheck(180);
    public static int SearchBtnHeight           = SizeCtrl.transHeightForCheck(68);

    public static int WidgetSetWidth            = SizeCtrl.transWidthForCheck(720);
    public static int WidgetSetHeight           = SizeCtrl.transHeightForCheck(1100);
    public static int WidgetSeekTHeight         = SizeCtrl.transHeightForCheck(50);
    public static int WidgetSeekHeight          = SizeCtrl.transHeightForCheck(70);
    public static int WidgetSetComboW           = SizeCtrl.transWidthForCheck(180);;
    /**
     * WidgetCountPikerW and WidgetCountPikerH both pass 400 through the height conversion, so they
     * stay equal on any screen.
     */
    public static int WidgetCountPikerW         = SizeCtrl.transHeightForCheck(400);
    public static int WidgetCountPikerH         = SizeCtrl.transHeightForCheck(400);;

    public static int RepeatPOPHeight           = SizeCtrl.transHeightForCheck(640);
    public static int RepeatBtnHeight           = SizeCtrl.transHeightForCheck(78);
    public static int RepeatBtnWidth1           = SizeCtrl.transHeightForCheck(145);
    public static int RepeatBtnCheck            = SizeCtrl.transHeightForCheck(55);

    public static int TabImgSize                = SizeCtrl.transHeightForCheck(60);
    public static int TabBtmHeight              = SizeCtrl.transHeightForCheck(8);

    public static int SelRecentWidth            = SizeCtrl.transWidthForCheck(560);
    public static int SelRecentHeight           = SizeCtrl.transHeightForCheck(500);
    public static int RecentCheckSize           = SizeCtrl.transHeightForCheck(90);

    public static int GGOMPopupWidth            = SizeCtrl.transWidthForCheck(690);
    public static int GGOMPopupHeight           = SizeCtrl.transHeightForCheck(760);
    /**
     * The GGOM icon cell takes its width from the width conversion and its height from the height
     * conversion, so its width-to-height ratio changes with screen shape.
     */
    public static int GGOMIconSizeW             = SizeCtrl.transWidthForCheck(155);
    public static int GGOMIconSizeH             = SizeCtrl.transHeightForCheck(145);
    public static int GGOMImgSize               = SizeCtrl.transWidthForCheck(78);
    /**
     * init() assigns this field again, like the other sizes.
     */
    public static int GGOMIconGapW              = SizeCtrl.transWidthForCheck(13);
    public static int SharePopupHeight          = SizeCtrl.transHeightForCheck(500);
    public static int BackPopupWidth            = SizeCtrl.transWidthForCheck(680);

    /**
     * Looks up a size by key. Keys that match no case leave _v at 0. Unlike the fields, the first
     * two cases use SizeCtrl.transHeight rather than transHeightForCheck. They are worked out on
     * every call, so they follow App's flags as they stand at call time.
     */
    public static int get(int _i){
        int _v = 0;

        switch (_i) {
            case SIZE_THEIGHT:
                // On phones IsSmall is tested before IsFHD, so a device with both flags set gets
                // the small value. For example, a small phone gets transHeight(75), an FHD phone
                // 70, any other phone 80.
                if (App.IsPhone) {
                    if (App.IsSmall)
                        _v = SizeCtrl.transHeight(75);
                    else if (App.IsFHD)
                        _v = SizeCtrl.transHeight(70);
                    else
                        _v = SizeCtrl.transHeight(80);
                }
                else {
                    // Any device with IsPhone false lands here, whatever IsSmall or IsFHD say.
                    _v = SizeCtrl.transHeight(50);
                }
                break;

            case SIZE_BTNSIZE:
                // Uses the same flag order as SIZE_THEIGHT. A small phone gets 60, an FHD phone
                // 58, any other phone 67 and a non-phone 37, each passed through transHeight, so
                // the FHD value sits below the small-phone one.
                if (App.IsPhone) {
                    if (App.IsSmall)
                        _v = SizeCtrl.transHeight(60);
                    else if (App.IsFHD)
                        _v = SizeCtrl.transHeight(58);
                    else
                        _v = SizeCtrl.transHeight(67);
                }
                else {
                    _v = SizeCtrl.transHeight(37);
                }
                break;

            case SIZE_MONROW:
                // 0 marks the cache as empty. The formula can itself give 0, when 5 to 9 pixels
                // are left over and 1 - 1 results; then nothing is cached and every call
                // recomputes. A negative result is cached as it is.
                if(DayBoxHeight == 0) {
                    // The device height left after the top bar, weekday row, month move bar and ad
                    // height is divided over five rows with integer division, less one. Example:
                    // device height 1920, TopHeight 95, CalMonWeekHeight 50, CalMoveHeight 75 and
                    // gAdHeight 150 give (1920 - 370) / 5 - 1 = 310 - 1 = 309.
                    DayBoxHeight = (SizeCtrl.getCurDeviceHeightPixel() - TopHeight
                            - CalMonWeekHeight - CalMoveHeight - gAdHeight) / 5 - 1;
                }
                // Returns whatever DayBoxHeight holds. Because the field is public, that includes
                // a value written into it by other code.
                _v = DayBoxHeight;
                break;
        }

        return _v;
    }

    /**
     * Assigns the sizes again from SizeCtrl's current state and clears the month row cache. Call
     * it before the first get(SIZE_MONROW), because gAdHeight is only non-zero after this method
     * has run. SubjectTypeBtnW and GGOMIconGapW are assigned here as well.
     */
    public static void init() {
       // Uses the same numbers as the field initializers, except for gAdHeight and
       // CommonCellHeight, but converts them with SizeCtrl's state at the time of the call. A
       // number changed in only one of the two places gives different sizes before and after
       // init().
       padding1       = SizeCtrl.transHeightForCheck(1);
       padding2       = SizeCtrl.transHeightForCheck(2);
       padding3       = SizeCtrl.transHeightForCheck(3);
       padding4       = SizeCtrl.transHeightForCheck(4);
       padding5       = SizeCtrl.transHeightForCheck(5);
       padding7       = SizeCtrl.transHeightForCheck(7);
       padding10      = SizeCtrl.transHeightForCheck(10);
       padding12      = SizeCtrl.transHeightForCheck(12);
       padding13      = SizeCtrl.transHeightForCheck(13);
       padding15      = SizeCtrl.transHeightForCheck(15);
       padding20      = SizeCtrl.transHeightForCheck(20);
       padding25      = SizeCtrl.transHeightForCheck(25);
       padding30      = SizeCtrl.transHeightForCheck(30);
       padding35      = SizeCtrl.transHeightForCheck(35);
       padding40      = SizeCtrl.transHeightForCheck(40);
       padding45      = SizeCtrl.transHeightForCheck(45);
       padding50      = SizeCtrl.transHeightForCheck(50);
       padding60      = SizeCtrl.transHeightForCheck(60);
       padding70      = SizeCtrl.transHeightForCheck(70);
       padding80      = SizeCtrl.transHeightForCheck(80);
       padding100     = SizeCtrl.transHeightForCheck(100);
       padding125     = SizeCtrl.transHeightForCheck(125);
       padding135     = SizeCtrl.transHeightForCheck(135);
       padding150     = SizeCtrl.transHeightForCheck(150);
       padding200     = SizeCtrl.transHeightForCheck(200);
       padding225     = SizeCtrl.transHeightForCheck(225);
       padding250     = SizeCtrl.transHeightForCheck(250);
       padding300     = SizeCtrl.transHeightForCheck(300);


        // The only size here given in dp: 50 dp through transDpToPx. It is subtracted before
        // get(SIZE_MONROW) divides by five, so each month row loses about a fifth of it; for
        // example, 150 pixels makes each row about 30 pixels shorter.
        gAdHeight           = SizeCtrl.transDpToPx(50.0F);
        // Assigned from 95 here, not the 90 of its field initializer, so after init() it equals
        // CommontTopHeight.
        CommonCellHeight    = SizeCtrl.transHeightForCheck(95);
        CommontTopHeight    = SizeCtrl.transHeightForCheck(95);
        SizeBtnWidth        = SizeCtrl.transWidthForCheck(82);
        HeaderLineSize      = SizeCtrl.transHeightForCheck(4);
        CommonTLWidth       = SizeCtrl.transHeightForCheck(670);
        CommonTLHeight      = SizeCtrl.transHeightForCheck(730);
        MainPopupWidth      = SizeCtrl.transWidthForCheck(700);
        MainPopupHeight     = SizeCtrl.transWidthForCheck(1120);
        BtnImgSize          = SizeCtrl.transHeightForCheck(48);

        HeaderHeight          = SizeCtrl.transHeightForCheck(78);
        TopHeight             = SizeCtrl.transHeightForCheck(95);
        TopComboSize          = SizeCtrl.transWidthForCheck(220);
        CalMoveHeight         = SizeCtrl.transHeightForCheck(75);
        CalMoveBtnW           = SizeCtrl.transHeightForCheck(65);
        CalMoveBtnH           = SizeCtrl.transHeightForCheck(65);
        MonthBtnHeight        = SizeCtrl.transHeightForCheck(85);
        CalMonWeekHeight      = SizeCtrl.transHeightForCheck(50);
        CalDayHeight          = SizeCtrl.transHeightForCheck(32);
        CalDayCount           = SizeCtrl.transHeightForCheck(32);
        // Cleared after gAdHeight, TopHeight, CalMoveHeight and CalMonWeekHeight above have taken
        // their new values, so the next get(SIZE_MONROW) recomputes from them. Without this reset,
        // a cached row height would stay sized from the old inputs.
        DayBoxHeight          = 0;

        RegistNoteWidth       = SizeCtrl.transWidthForCheck(650);
        RegistNoteHeight      = SizeCtrl.transHeightForCheck(500);
        RegistWidth           = SizeCtrl.transWidthForCheck(700);
        RegistHeight          = SizeCtrl.transHeightForCheck(1000);
        RegistBtnHeight       = SizeCtrl.transHeightForCheck(80);
        RegistCtrlHeight      = SizeCtrl.transHeightForCheck(85);
        RegistColorPopupW     = SizeCtrl.transWidthForCheck(640);
        RegistColorPopupH     = SizeCtrl.transHeightForCheck(710);
        RegistDateW           = SizeCtrl.transWidthForCheck(210);
        RegistColorW          = SizeCtrl.transWidthForCheck(130);
        RegistColorBtnW       = SizeCtrl.transHeightForCheck(70);
        RegistColorBtnH       = SizeCtrl.transHeightForCheck(50);
        RegistColorBtn        = SizeCtrl.transWidthForCheck(72);
        RegistColorSize       = SizeCtrl.transHeightForCheck(55);
        RegistColorGap        = SizeCtrl.transWidthForCheck(46);
        RegistBotHeight       = SizeCtrl.transHeightForCheck(95);
        RegistCatePopupH      = SizeCtrl.transHeightForCheck(640);
        RegistTextSpace       = SizeCtrl.transHeightForCheck(10);

        ProfileRegWidth       = SizeCtrl.transWidthForCheck(680);
        ProfileRegHeight      = SizeCtrl.transHeightForCheck(550);
        ProfilePicSize        = SizeCtrl.transHeightForCheck(180);
        ProfileInputH         = SizeCtrl.transHeightForCheck(80);

        TableSetWidth         = SizeCtrl.transWidthForCheck(640);
        TableSetHeight        = SizeCtrl.transHeightForCheck(1040);
        SubjectSetHeight      = SizeCtrl.transHeightForCheck(1070);
        TableSetConWidth      = SizeCtrl.transWidthForCheck(180);
        TableSetCellH         = SizeCtrl.transHeightForCheck(82);
        SubSetDay             = SizeCtrl.transHeightForCheck(62);
        SubSetClassCellH      = SizeCtrl.transHeightForCheck(68);
        SubjectWidth          = SizeCtrl.transWidthForCheck(680);
        SubjectHeight         = SizeCtrl.transHeightForCheck(1060);
        SubjectRegHeight      = SizeCtrl.transHeightForCheck(860);
        SubjectPlusSize       = SizeCtrl.transHeightForCheck(88);
        SubjectTypeBtnW       = SizeCtrl.transWidthForCheck(80);
        TableDayHeight1       = SizeCtrl.transHeightForCheck(68);
        TableDayHeight2       = SizeCtrl.transHeightForCheck(58);

        DailyWidth            = SizeCtrl.transWidthForCheck(700);
        DailyHeight           = SizeCtrl.transHeightForCheck(1060);

        LeftMenuWidth             = SizeCtrl.transWidthForCheck(500);
        LeftImgWidth              = SizeCtrl.transWidthForCheck(60);
        LeftProfileH              = SizeCtrl.transHeightForCheck(220);
        LeftProfilePic            = SizeCtrl.transHeightForCheck(150);
        LeftProfileMenu           = SizeCtrl.transHeightForCheck(48);
        LeftProfileNameW          = SizeCtrl.transHeightForCheck(350);
        LeftProfileNameH          = SizeCtrl.transHeightForCheck(60);

        HomeTextHeight            = SizeCtrl.transHeightForCheck(56);
        HomeCountViewH            = SizeCtrl.transHeightForCheck(165);
        HomeTextSpace             = SizeCtrl.transWidthForCheck(12);
        HomeListEmptyText         = SizeCtrl.transHeightForCheck(180);


        SettingTopHeight          = SizeCtrl.transHeightForCheck(100);
        SettingCellHeight         = SizeCtrl.transHeightForCheck(105);
        SettingLeftWidth          = SizeCtrl.transWidthForCheck(290);
        SettingSwitchWidth        = SizeCtrl.transWidthForCheck(200);
        SettingBtnHeight          = SizeCtrl.transHeightForCheck(85);
        SettingBtnWidth2          = SizeCtrl.transWidthForCheck(165);

        ExploreCellHeight         = SizeCtrl.transHeightForCheck(80);
        FolderImgSize             = SizeCtrl.transHeightForCheck(48);

        SearchPopupWidth          = SizeCtrl.transWidthForCheck(620);
        // Like MainPopupHeight, this height and ExplorePopupHeight two lines down go through the
        // width conversion.
        SearchPopupHeight         = SizeCtrl.transWidthForCheck(920);
        ExplorePopupWidth         = SizeCtrl.transWidthForCheck(620);
        ExplorePopupHeight        = SizeCtrl.transWidthForCheck(1000);

        SettingRbtnWidth          = SizeCtrl.transWidthForCheck(120);

        SettingTextSizePopupW     = SizeCtrl.transWidthForCheck(720);
        SettingTextSizePopupH     = SizeCtrl.transHeightForCheck(410);
        SettingArrHeight          = SizeCtrl.transHeightForCheck(60);

        // The picture popup's widths go through the height conversion here too, matching the field
        // initializers.
        PicPopupWidth             = SizeCtrl.transHeightForCheck(680);
        PicPopupHeight            = SizeCtrl.transHeightForCheck(900);
        PicPopupTopHeight         = SizeCtrl.transHeightForCheck(100);
        PicPopupBotHeight         = SizeCtrl.transHeightForCheck(110);
        PicPopupBtnWidth          = SizeCtrl.transHeightForCheck(240);

        RegistInfoSize            = SizeCtrl.transHeightForCheck(65);
        RegistExpandSize          = SizeCtrl.transHeightForCheck(85);

        PicPopupIndi              = SizeCtrl.transHeightForCheck(24);

        PWBackBtnSize             = SizeCtrl.transHeightForCheck(68);
        PWBtnSize                 = SizeCtrl.transHeightForCheck(130);

        // SelectKindWidth and AddPopupWidth below are again widths passed through the height
        // conversion, as in the field initializers.
        SelectKindWidth           = SizeCtrl.transHeightForCheck(400);
        SelectKindCellHeight      = SizeCtrl.transHeightForCheck(95);

        AddPopupWidth             = SizeCtrl.transHeightForCheck(580);
        AddInnerHeight            = SizeCtrl.transHeightForCheck(550);
        AddDelSize                = SizeCtrl.transHeightForCheck(65);
        AddCellHeight             = SizeCtrl.transHeightForCheck(90);
        InitSetLeftHeight         = SizeCtrl.transHeightForCheck(105);
        AddLeftWidth              = SizeCtrl.transWidthForCheck(180);

        AddBtnWidth               = SizeCtrl.transWidthForCheck(130);
        IndiHearderModify         = SizeCtrl.transWidthForCheck(90);

        ListCellColor             = SizeCtrl.transHeightForCheck(42);
        ListCellNumW              = SizeCtrl.transWidthForCheck(65);
        ListCellDelW              = SizeCtrl.transWidthForCheck(65);
        ListCellWidth1_1          = SizeCtrl.transWidthForCheck(200);
        ListCellHeight1           = SizeCtrl.transHeightForCheck(85);
        ListCellDateH             = SizeCtrl.transHeightForCheck(54);
        ListCellDelete            = SizeCtrl.transHeightForCheck(66);

        SelectCalWidth            = SizeCtrl.transWidthForCheck(670);
        SelectCalHeight           = SizeCtrl.transHeightForCheck(830);
        SelectCalMove             = SizeCtrl.transHeightForCheck(80);
        SelectCalDate             = SizeCtrl.transHeightForCheck(80);
        SelectCalConfirm          = SizeCtrl.transHeightForCheck(100);

        SearchCtrlHeight          = SizeCtrl.transHeightForCheck(85);

        SearchBtnCal              = SizeCtrl.transWidthForCheck(170);
        SearchBtnCate             = SizeCtrl.transWidthForCheck(180);
        SearchBtnHeight           = SizeCtrl.transHeightForCheck(68);

        WidgetSetWidth            = SizeCtrl.transWidthForCheck(720);
        WidgetSetHeight           = SizeCtrl.transHeightForCheck(1100);
        WidgetSeekTHeight         = SizeCtrl.transHeightForCheck(50);
        WidgetSeekHeight          = SizeCtrl.transHeightForCheck(70);
        WidgetSetComboW           = SizeCtrl.transWidthForCheck(180);;
        // Both picker sides pass 400 through the height conversion, so they remain equal after
        // init() as before it.
        WidgetCountPikerW         = SizeCtrl.transHeightForCheck(400);
        WidgetCountPikerH         = SizeCtrl.transHeightForCheck(400);;

        RepeatPOPHeight           = SizeCtrl.transHeightForCheck(640);
        RepeatBtnHeight           = SizeCtrl.transHeightForCheck(78);
        RepeatBtnWidth1           = SizeCtrl.transHeightForCheck(145);
        RepeatBtnCheck            = SizeCtrl.transHeightForCheck(55);

        TabImgSize                = SizeCtrl.transHeightForCheck(60);
        TabBtmHeight              = SizeCtrl.transHeightForCheck(8);

        SelRecentWidth            = SizeCtrl.transWidthForCheck(560);
        SelRecentHeight           = SizeCtrl.transHeightForCheck(500);
        RecentCheckSize           = SizeCtrl.transHeightForCheck(90);

        // The GGOM sizes mix both conversions, as in the field initializers, so icon cells keep a
        // shape that depends on the screen's aspect ratio.
        GGOMPopupWidth            = SizeCtrl.transWidthForCheck(690);
        GGOMPopupHeight           = SizeCtrl.transHeightForCheck(760);
        GGOMIconSizeW             = SizeCtrl.transWidthForCheck(155);
        GGOMIconSizeH             = SizeCtrl.transHeightForCheck(145);
        GGOMImgSize               = SizeCtrl.transWidthForCheck(78);
        GGOMIconGapW              = SizeCtrl.transWidthForCheck(13);
        SharePopupHeight          = SizeCtrl.transHeightForCheck(500);
        // Last assignment. init() never calls get(), so DayBoxHeight stays 0 until the next
        // get(SIZE_MONROW), and the other two keys are never cached at all.
        BackPopupWidth            = SizeCtrl.transWidthForCheck(680);


    }

}
