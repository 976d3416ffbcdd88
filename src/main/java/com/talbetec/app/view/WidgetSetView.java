/*
 * Shows a widget settings panel with a header holding cancel and save buttons, a transparency seek
 * bar, and two rows whose buttons open CatePicker overlays for list count and text size. Starting
 * values are read from the preferences returned by TIDataCtrl.getPFCMain, and the current choices
 * are held in m_rate and in the view ids of the two row buttons. Each picker is created on its
 * first tap, laid over the panel, and hidden again when a choice arrives in onCateSelected or when
 * isPossibleBackKey runs. Save writes the three values, commits them and calls onClose(true);
 * cancel calls onClose(false) without writing anything.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.view.sub.CatePicker;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class WidgetSetView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener, CatePicker.OnCatePickerListener {

    /**
     * save is true after the save button and false after the cancel button.
     */
    public interface OnWidgetSetListener {
        void onClose(boolean save);
    }

    //    Main Layout
    private BRLinear m_layoutMain;
    private BRLinear m_layoutTop;
    private BRImgBtn m_btnCancel;
    private BRImgBtn m_btnSave;
    private BRLabel m_labelTitle;
    //    Content
    private BRLinear m_layoutContent;
    private BRSeek m_SeekBar;
    private BRLabel m_labelSeek;
    private BRLabel m_labelSeekBot1;
    private BRLabel m_labelSeekBot2;
    private BRButton m_comboCount;
    private BRButton m_comboTextSize;
    private CatePicker m_CountPicker;
    private CatePicker m_textsizePicker;

    //    DATA
    private float m_rate;
    private OnWidgetSetListener m_listener;

    public WidgetSetView(Context context, OnWidgetSetListener listener) {
        super(context);
        m_listener = listener;
        createControl();
    }

    private void createControl() {

        setBackgroundResource(R.drawable.pupup_bg2);

        // 1: vertical orientation
        m_layoutMain = new BRLinear(getContext(), 1);
        addView(m_layoutMain, -1, -1);

        // The title colour follows the theme: the pink title colour for THEME_PINK, otherwise the
        // _g colour.
        int colorText = TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.CTextTitle_p : TIHeader.CTextTitle_g;
        int colorBox = TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE);
        Drawable boxBG = DrawUtil.getRectBorder(TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG), colorBox,
                TISize.HeaderLineSize, 8);

        // 0: horizontal orientation
        m_layoutTop = new BRLinear(getContext(), 0);
        m_layoutTop.setBackground(boxBG);
        // lpBtn and lpBtn2 are identical square slots, RegistBtnHeight on each side, one for each
        // header button.
        LinearParam lpBtn = new LinearParam(TISize.RegistBtnHeight, TISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        LinearParam lpTitle = new LinearParam(0, -1, 1);
        LinearParam lpBtn2 = new LinearParam(TISize.RegistBtnHeight, TISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

        // Each header image and the button background come in a pink and a _g variant chosen by
        // the current theme.
        int cancelImg = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g;
        int bgButton = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g;
        int imgSave = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.img_done_p : R.drawable.img_done_g;
        m_btnCancel = new BRImgBtn(getContext(),
                bgButton, cancelImg, this);
        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, colorText);
        m_labelTitle.setText(TIStr.ID_SET_WIDGET);
        m_btnSave = new BRImgBtn(getContext(),
                bgButton, imgSave, this);

        m_layoutTop.addView(m_btnCancel, lpBtn);
        m_layoutTop.addView(m_labelTitle, lpTitle);
        m_layoutTop.addView(m_btnSave, lpBtn2);

        m_layoutContent = new BRLinear(getContext(), 1);
        m_labelSeek = CreateUtil.createLabel(getContext(), TIStr.ID_TRANSPARENCY, Gravity.CENTER, 16, TIHeader.CTextBlack);
        m_SeekBar = new BRSeek(getContext());
        BRLinear linearSeek = new BRLinear(getContext(), 0);
        m_labelSeekBot1 = CreateUtil.createLabel(getContext(), TIStr.ID_PERCENT_0, Gravity.CENTER_VERTICAL | Gravity.LEFT, 14, TIHeader.CTextDLGray);
        m_labelSeekBot2 = CreateUtil.createLabel(getContext(), TIStr.ID_PERCENT_100, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 14, TIHeader.CTextDLGray);

        LinearParam lpL = new LinearParam(-1, TISize.WidgetSeekTHeight, 0, 0, 0);
        LinearParam lpS = new LinearParam(-1, TISize.WidgetSeekHeight, 0, 0, 0);
        LinearParam lpBtmLabel = new LinearParam(-1, TISize.WidgetSeekTHeight, 0, 0, 0);
        LinearParam lpB = new LinearParam(0, -1, 1, 0, 0, 0, 0, 0);
        LinearParam lpB1 = new LinearParam(0, -1, 1, 0, 0, 0, 0, 0);
        m_layoutContent.addView(m_labelSeek, lpL);
        m_layoutContent.addView(m_SeekBar, lpS);
        m_layoutContent.addView(linearSeek, lpBtmLabel);
        linearSeek.addView(m_labelSeekBot1, lpB);
        linearSeek.addView(m_labelSeekBot2, lpB1);

        m_layoutMain.addView(m_layoutTop, new LinearParam(-1, TISize.CommontTopHeight));
        // -2 is Android's WRAP_CONTENT value, so the content block is only as tall as the seek bar
        // and its labels.
        m_layoutMain.addView(m_layoutContent, new LinearParam(-1, -2));

        m_layoutContent.setPadding(0, TISize.padding30, 0, 0);

        // The transparency is stored as an int with a default of 50. After this it changes only
        // when a drag on the seek bar ends, through onSeekEnded.
        m_rate = TIDataCtrl.getPFCMain(getContext()).getInt("KEY_WIDGET_TRANS", 50);
        m_SeekBar.setSeek(m_rate);
        m_SeekBar.setOnSeekListener(new BRSeek.OnSeekListener() {
            @Override
            public void onSeekEnded(BRSeek seekBar, float progress) {
                m_rate = progress;
            }
        });

        BRLabel labelC = CreateUtil.createLabel(getContext(), TIStr.ID_WIDTET_LIST_COUNT, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
        m_comboCount = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_COMBO_LINE), "", 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT), this);
        m_comboCount.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        m_comboCount.setPaddingLeft(TISize.padding10);

        int defCount = TIDataCtrl.getPFCMain(getContext()).getInt("KEY_WIDGET_LIST_C", 7);
        // The button's view id holds the chosen count, default 7. onCateSelected updates it and
        // the save handler reads it back.
        m_comboCount.setId(defCount);
        // The shown text is the number with "개" appended; onCateSelected strips that suffix to
        // recover the number.
        m_comboCount.setText(defCount + "개");

        BRLinear layoutLineC = new BRLinear(getContext(), 0);
        layoutLineC.setPadding(TISize.padding15, 0);
        layoutLineC.addView(labelC, -2, -1);
        layoutLineC.addView(CreateUtil.createDummyView(getContext(), true, 1));
        layoutLineC.addView(m_comboCount, new LinearParam(TISize.WidgetSetComboW, -1));

        BRLabel labelTextSize = CreateUtil.createLabel(getContext(), TIStr.ID_TEXT_SIZE, Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
        m_comboTextSize = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_COMBO_LINE), "", 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT), this);
        m_comboTextSize.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        m_comboTextSize.setPaddingLeft(TISize.padding10);

        int defSize = TIDataCtrl.getPFCMain(getContext()).getInt("KEY_WIDGET_TEXT_S", 2);
        // Here the view id holds an index into TIStr.gArrTextSizeT, default 2, and the label shows
        // the string at that index.
        m_comboTextSize.setId(defSize);
        m_comboTextSize.setText(TIStr.gArrTextSizeT[defSize]);

        BRLinear layoutLineF = new BRLinear(getContext(), 0);
        layoutLineF.setPadding(TISize.padding15, 0);
        layoutLineF.addView(labelTextSize, -2, -1);
        layoutLineF.addView(CreateUtil.createDummyView(getContext(), true, 1));
        layoutLineF.addView(m_comboTextSize, new LinearParam(TISize.WidgetSetComboW, -1));

        m_layoutMain.addView(layoutLineC, new LinearParam(-1, TISize.CommonCellHeight));
        m_layoutMain.addView(layoutLineF, new LinearParam(-1, TISize.CommonCellHeight));
    }

    /**
     * Returns true when a visible picker was hidden, which means the back press was used up here;
     * the count picker is checked first. false means no picker was open, so the caller can handle
     * back itself.
     */
    public boolean isPossibleBackKey() {
        if (m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE) {
            m_CountPicker.setVisibility(View.GONE);
            return true;
        } else if (m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE) {
            m_textsizePicker.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void setParent(Activity activity, Window wnd) {
        Rect visibleFrame = new Rect();
        if (wnd != null) {
            wnd.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        }
    }

    @Override
    public void onBtnClick(View v) {
        if (v.equals(m_btnSave)) {
            int countID = m_comboCount.getId();
            // Only counts 5 to 9 are written, matching the five picker entries. Any other id
            // leaves the stored count unchanged.
            if (countID > 4 && countID < 10) {
                TIDataCtrl.getPFCMain(getContext()).setInt("KEY_WIDGET_LIST_C", countID);
            }
            int sizeID = m_comboTextSize.getId();
            // Only size indexes 0 to 4 are written; anything else keeps the stored size.
            if (sizeID >= 0 && sizeID < 5) {
                TIDataCtrl.getPFCMain(getContext()).setInt("KEY_WIDGET_TEXT_S", sizeID);
            }
            // The cast truncates the seek value; for example, 42.7 is saved as 42.
            TIDataCtrl.getPFCMain(getContext()).setInt("KEY_WIDGET_TRANS", (int) m_rate);
            // Commit runs after all three set calls so the values are written together, before the
            // listener closes the panel.
            TIDataCtrl.getPFCMain(getContext()).commit();

            m_listener.onClose(true);
        } else if (v.equals(m_btnCancel)) {
            m_listener.onClose(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(m_comboCount)) {
            // Each picker is built and filled once. Later taps reuse it and only make it visible,
            // and -1 by -1 lays it over the whole panel.
            if (m_CountPicker == null) {
                m_CountPicker = new CatePicker(getContext(), this, TISize.WidgetCountPikerW, TISize.WidgetCountPikerH);
                addView(m_CountPicker, -1, -1);
                m_CountPicker.hideAddBtn();

                ArrayList<String> listCate = new ArrayList<>();
                // These entries are the counts 5 to 9 with the "개" suffix; they are the same
                // values the save check at 425 accepts.
                listCate.add("5개");
                listCate.add("6개");
                listCate.add("7개");
                listCate.add("8개");
                listCate.add("9개");

                m_CountPicker.setComboListData(listCate);
            }
            m_CountPicker.setVisibility(View.VISIBLE);
        } else if (v.equals(m_comboTextSize)) {
            if (m_textsizePicker == null) {
                m_textsizePicker = new CatePicker(getContext(), this, TISize.WidgetCountPikerW, TISize.WidgetCountPikerH);
                addView(m_textsizePicker, -1, -1);
                m_textsizePicker.hideAddBtn();

                ArrayList<String> listCate = new ArrayList<>();
                // The entries follow the order of gArrTextSizeT. The ID received in onCateSelected
                // is stored as the size id and, once saved, read back at 391 as an index into this
                // same array.
                for (int i = 0; i < TIStr.gArrTextSizeT.length; i++) {
                    listCate.add(TIStr.gArrTextSizeT[i]);
                }
                m_textsizePicker.setComboListData(listCate);
            }
            m_textsizePicker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCateSelected(int ID, String cate) {
        // The choice is routed by which picker is currently visible, checking the count picker
        // first. For a count such as "8개", the suffix is removed, "8" is parsed to 8 and stored as
        // the button id. For text size, the ID from CatePicker is stored directly.
        if (m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE) {
            m_comboCount.setText(cate);
            cate = cate.replace("개", "");
            m_comboCount.setId(BRUtil.parseInteger(cate));
            m_CountPicker.setVisibility(View.GONE);
        } else if (m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE) {
            m_comboTextSize.setText(cate);
            m_comboTextSize.setId(ID);
            m_textsizePicker.setVisibility(View.GONE);
        }
    }
}
