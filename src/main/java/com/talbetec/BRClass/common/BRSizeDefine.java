/*
 * Shared pixel sizes for controls, popups, combo cells, bars, switches and progress views, each
 * obtained by passing a base number through a SizeCtrl conversion. The field initializers run
 * once, when the class is first touched, so they reflect SizeCtrl's state at that moment. init()
 * repeats every conversion with the same base numbers to refresh the values after that state
 * changes. Any size added or edited must be changed in both places to stay consistent.
 */
package com.talbetec.BRClass.common;

import com.talbetec.BRClass.util.SizeCtrl;

public class BRSizeDefine {
    /**
     * Base numbers are given unconverted, and whatever SizeCtrl returns is stored as is;
     * ComboCellHeight, for instance, holds the converted value of 80, not 80 itself.
     */
    public static int Padding = SizeCtrl.transWidth(5);
    public static int ControlHeight = SizeCtrl.transHeight(70);
    public static int Padding10 = SizeCtrl.transWidthForCheck(10);

    public static int BtnImgSize = SizeCtrl.transHeightForCheck(36);
    public static int BtnImgSize2 = SizeCtrl.transHeightForCheck(60);
    public static int BtnImgSize3 = SizeCtrl.transHeightForCheck(54);

    public static int PopupWidth = SizeCtrl.transWidthForCheck(520);
    public static int PopupWidth2 = SizeCtrl.transWidthForCheck(580);
    public static int PopupTopHeight = SizeCtrl.transHeightForCheck(80);
    public static int PopupCloseSize = SizeCtrl.transHeightForCheck(80);
    public static int PopupBotHeight = SizeCtrl.transHeightForCheck(80);
    public static int PopupPadding = SizeCtrl.transHeightForCheck(30);
    public static int PopupBtnWidth = SizeCtrl.transWidthForCheck(210);
    public static int PopupBtnWidth2 = SizeCtrl.transWidthForCheck(175);
    public static int PopupBtnHeight = SizeCtrl.transHeightForCheck(70);

    /**
     * Per-row height that BRAddCombo uses both for its add button and for its list height
     * arithmetic.
     */
    public static int ComboCellHeight = SizeCtrl.transHeightForCheck(80);

    public static int BarHeight = SizeCtrl.transHeightForCheck(8);
    public static int BarCircle = SizeCtrl.transHeightForCheck(50);

    public static int SwitchBGWidth = SizeCtrl.transWidthForCheck(128);
    public static int SwitchBGHeight = SizeCtrl.transHeightForCheck(64);
    public static int SwitchBackBG = SizeCtrl.transWidthForCheck(50);

    /**
     * Both arrow dimensions go through transHeight, so they scale together.
     */
    public static int HArrowWidth = SizeCtrl.transHeight(13);
    public static int HArrowHeight = SizeCtrl.transHeight(14);

    public static int ProgressSize = SizeCtrl.transHeightForCheck(100);
    public static int ProgressWidth = SizeCtrl.transHeightForCheck(520);

    public static int RowLabelCW = SizeCtrl.transWidthForCheck(120);
    public static int RowLabelDE = SizeCtrl.transHeightForCheck(54);

    /**
     * Call after SizeCtrl's scaling inputs are set or change. It rewrites every field with the
     * same conversion and base number as its initializer.
     */
    public static void init() {
        Padding = SizeCtrl.transWidth(5);
        ControlHeight = SizeCtrl.transHeight(70);
        Padding10 = SizeCtrl.transWidthForCheck(10);

        BtnImgSize = SizeCtrl.transHeightForCheck(36);
        BtnImgSize2 = SizeCtrl.transHeightForCheck(60);
        BtnImgSize3 = SizeCtrl.transHeightForCheck(54);

        PopupWidth = SizeCtrl.transWidthForCheck(520);
        PopupWidth2 = SizeCtrl.transWidthForCheck(580);
        PopupTopHeight = SizeCtrl.transHeightForCheck(80);
        PopupCloseSize = SizeCtrl.transHeightForCheck(80);
        PopupBotHeight = SizeCtrl.transHeightForCheck(80);
        PopupPadding = SizeCtrl.transHeightForCheck(30);
        PopupBtnWidth = SizeCtrl.transWidthForCheck(210);
        PopupBtnWidth2 = SizeCtrl.transWidthForCheck(175);
        PopupBtnHeight = SizeCtrl.transHeightForCheck(70);

        ComboCellHeight = SizeCtrl.transHeightForCheck(80);

        BarHeight = SizeCtrl.transHeightForCheck(8);
        BarCircle = SizeCtrl.transHeightForCheck(50);

        SwitchBGWidth = SizeCtrl.transWidthForCheck(128);
        SwitchBGHeight = SizeCtrl.transHeightForCheck(64);
        SwitchBackBG = SizeCtrl.transWidthForCheck(50);

        HArrowWidth = SizeCtrl.transHeight(13);
        HArrowHeight = SizeCtrl.transHeight(14);
        ProgressSize = SizeCtrl.transHeightForCheck(100);
        ProgressWidth = SizeCtrl.transHeightForCheck(520);

        RowLabelCW = SizeCtrl.transWidthForCheck(120);
        RowLabelDE = SizeCtrl.transHeightForCheck(54);
    }
}
