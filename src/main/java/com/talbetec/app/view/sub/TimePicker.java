/*
 * Builds a popup time picker whose wheels are fixed by nType: minutes, minutes and seconds, or a
 * 12-hour hour wheel with minutes and optionally seconds plus an AM/PM column. The view installs
 * itself as the custom view of a BRPopup, so show and hide open and close that popup. setTime
 * turns a 24-hour hour into a wheel position and an AM/PM choice. The confirm button turns the
 * position and isAMPM back into a 24-hour hour, passes it to OnTimerPickerListener and closes the
 * popup.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.UIPicker;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;

public class TimePicker extends FrameLayout implements View.OnClickListener {
    private UIPicker m_up;

	private BRButton m_btnConfirm;
	private LinearLayout layoutMain;
	private OnTimerPickerListener m_listener;
	private BRPopup m_popup;

	/**
	 * Type codes passed to the constructor. Wheel setup, setTime and onClick all branch on them,
	 * so nType must be one of these four.
	 */
	public static final int TYPE_TIME_M = 2996;//분
	public static final int TYPE_TIME_MS = 2997;//분:초
	public static final int TYPE_TIME_HM = 2998;//시:분
	public static final int TYPE_TIME_HMS = 2999;//시:분:초
	private int nType;
	private int nCellHeight;
	private BRLinear layoutAP;
	private Button btnAM;
	private Button btnPM;
	/**
	 * True while AM is selected. On confirm it decides whether 1200 is added for PM, and only
	 * setSelectAP assigns it.
	 */
	private boolean isAMPM;

	/**
	 * For TYPE_TIME_M and TYPE_TIME_MS, nHour carries minutes and any unused slot gets -1. For the
	 * hour types, nHour is 0..23.
	 */
	public interface OnTimerPickerListener {
		public void onSelectedTime(TimePicker tp, int nHour, int nMin, int nSec);
	}

	public TimePicker(Context context, int nType,OnTimerPickerListener listener) {
		super(context);
		m_listener = listener;
		this.nType = nType;
		createControl();
	}

	protected BRLinear m_layoutTop;

	protected BRImgBtn m_btnBack;

	protected BRLabel m_labelTitle;

	private void createControl(){
        setBackgroundColor(0x44000000);
		// Sizes are scaled by SizeCtrl from fixed design values, and cellHeight becomes the width
		// of the AM/PM column.
		int mainWidth = SizeCtrl.transWidthForCheck(620);
		int mainHeight = SizeCtrl.transHeightForCheck(600);
		int cellHeight = SizeCtrl.transHeightForCheck(200);
		SizeCtrl.transHeightForCheck(70);
		SizeCtrl.transHeightForCheck(120);
		//Main
		layoutMain = new LinearLayout(getContext());
		layoutMain.setOrientation(LinearLayout.VERTICAL);
		layoutMain.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
		FrameLayout.LayoutParams flp = new LayoutParams(mainWidth, mainHeight,Gravity.CENTER);
		addView(layoutMain,flp);

        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_HEADER_BG));
        layoutMain.addView(m_layoutTop, ViewGroup.LayoutParams.MATCH_PARENT, TISize.CommontTopHeight);

        int color = TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT);
        int img = TITheme.getImg(TITheme.ImageID.ID_IMG_BACK);
        int imgCircle = TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE);

        m_btnBack = new BRImgBtn(getContext(), imgCircle, img, new BRImgBtn.OnBtnClickListener() {
            @Override
            public void onBtnClick(View vBtn) {
                hide();
            }
        });

        LinearParam params = new LinearParam(TISize.MonthBtnHeight, TISize.MonthBtnHeight);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = TISize.padding5;
        params.rightMargin = TISize.padding30;

        LinearParam params2 = new LinearParam(TISize.SizeBtnWidth, TISize.MonthBtnHeight);
        params2.gravity = Gravity.CENTER_VERTICAL;
        params2.rightMargin = TISize.padding5;
        params2.leftMargin = TISize.padding30;

        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, color);
        m_labelTitle.setText(TIStr.ID_SETTIME);
        LinearParam params1 = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        m_layoutTop.addView(m_btnBack, params);
        m_layoutTop.addView(m_labelTitle, params1);
        m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, TISize.SizeBtnWidth - TISize.padding30));


        //Beautify for topbar
        int line = TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE);
        View viewLineSection = new View(getContext());
        viewLineSection.setBackgroundColor(line);
        layoutMain.addView(viewLineSection, new LinearParam(-1, TISize.HeaderLineSize));


		// Wheel indices run left to right, and the minute and second wheels span 0..59 with
		// two-digit formatting.
		switch(nType){
			case TYPE_TIME_M:
				m_up = new UIPicker(getContext(),0);
				m_up.setWheelInfo(0, 0, 59, "%02d");
				m_up.setGubunTitle(TIStr.getTImeGubun(3));
				break;
			case TYPE_TIME_MS:
				m_up = new UIPicker(getContext(),1);
				m_up.setWheelInfo(0, 0, 59, "%02d");
				m_up.setWheelInfo(1, 0, 59, "%02d");
				m_up.setGubunTitle(TIStr.getTImeGubun(2));
				break;
			case TYPE_TIME_HM:
				m_up = new UIPicker(getContext(),1);
				// The hour wheel shows 1..12 but is addressed by zero-based position. That is why
				// setTime takes (hour + 11) % 12 and onClick adds 1.
				m_up.setWheelInfo(0, 1, 12);
				m_up.setWheelInfo(1, 0, 59, "%02d");
				m_up.setGubunTitle(TIStr.getTImeGubun(1));
				break;
			case TYPE_TIME_HMS:
				m_up = new UIPicker(getContext(),2);
				m_up.setWheelInfo(0, 1, 12);
				m_up.setWheelInfo(1, 0, 59, "%02d");
				m_up.setWheelInfo(2, 0, 59, "%02d");
				m_up.setGubunTitle(TIStr.getTImeGubun(0));
				break;
		}

		// The row below the header holds the AM/PM column at a fixed width of cellHeight on the
		// left, and the picker takes the rest by weight 1.
		BRLinear layoutMainSub = new BRLinear(getContext());
		layoutAP = new BRLinear(getContext(),LinearLayout.VERTICAL);
		layoutMain.addView(layoutMainSub,new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layoutMainSub.addView(layoutAP,new LinearParam(cellHeight, LayoutParams.MATCH_PARENT));
		layoutMainSub.addView(m_up, new LinearParam(0, LayoutParams.MATCH_PARENT,1,0,0,0,TISize.padding15,0));

		btnAM = CreateUtil.createButton(getContext(), 0, TIStr.ID_AM, this);
		btnPM = CreateUtil.createButton(getContext(), 0, TIStr.ID_PM, this);
		btnAM.setTextColor(Color.WHITE);
		btnPM.setTextColor(Color.WHITE);
		// Spacer views are placed before, between and after the AM and PM buttons.
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));
		layoutAP.addView(btnAM,new LinearParam(TISize.RepeatBtnHeight, TISize.RepeatBtnHeight, 0, 1, 0, 0, 0, 0));
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));
		layoutAP.addView(btnPM,new LinearParam(TISize.RepeatBtnHeight, TISize.RepeatBtnHeight, 0, 1, 0, 0, 0, 0));
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));

		m_btnConfirm = CreateUtil.createButton(getContext(), TIStr.ID_CONFIRN,Gravity.CENTER,TIHeader.CTextBlack, this);
		m_btnConfirm.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 2));
		layoutMain.addView(m_btnConfirm, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, TISize.SelectCalConfirm,0,0,TISize.padding10,0,0));
		// Only the hour types show the AM/PM column, and they start with AM, which setTime may
		// change. Other types hide it and never call setSelectAP.
		if(nType == TYPE_TIME_HMS || nType == TYPE_TIME_HM){
			setSelectAP(true);
		}else{
			layoutAP.setVisibility(View.GONE);
		}
		// The popup hosts this view, so show and hide act through it rather than through this
		// view's visibility.
		m_popup = new BRPopup(getContext(), 0);
		m_popup.setCustomView(this);
	}

	/**
	 * Exposes the wheel so callers can work with it beyond what setTime offers.
	 */
	public UIPicker getPicker() {
		return m_up;
	}

	/**
	 * Records the choice and repaints both buttons: the selected one in the title color and the
	 * other in the second top background color.
	 */
	private void setSelectAP(boolean ap){
		isAMPM = ap;

		int nRecentRound = TISize.padding2;
		int nTitle = TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE);
		int nTop = TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG2);
		if(isAMPM){
			btnAM.setBackground(DrawUtil.getRoundRectBorder(100, nTitle, nTitle, nRecentRound));
			btnPM.setBackground(DrawUtil.getRoundRectBorder(100, nTop, nTop, nRecentRound));
		}else{
			btnAM.setBackground(DrawUtil.getRoundRectBorder(100, nTop, nTop, nRecentRound));
			btnPM.setBackground(DrawUtil.getRoundRectBorder(100, nTitle, nTitle, nRecentRound));
		}
	}

	/**
	 * Changes visibility only; isAMPM keeps its last value and still applies on confirm for the
	 * hour types.
	 */
	public void setVisibleAMPM(boolean isVisible){
		layoutAP.setVisibility(isVisible?View.VISIBLE:View.GONE);
	}

	/**
	 * Takes the hour first in 24-hour form. It expects one value for TYPE_TIME_M, two for
	 * TYPE_TIME_MS and TYPE_TIME_HM, and three for TYPE_TIME_HMS; fewer throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setTime(int ... values){
		boolean isAm = false;
		switch(nType){
			case TYPE_TIME_M:
				m_up.setPickerData(values[0]);
				break;
			case TYPE_TIME_MS:
				m_up.setPickerData(values[0],values[1]);
				break;
			case TYPE_TIME_HMS:
			case TYPE_TIME_HM:
				isAm = true;
				// Maps the hour to a zero-based position on the 1..12 wheel. Hour 13 gives
				// position 0 (shows 1) with PM, hour 0 gives 11 (shows 12) with AM, and hour 12
				// gives 11 (shows 12) with PM.
				int hour = (values[0] + 11) % 12;
				if(values[0] > 11){// PM from noon on
					isAm = false;
                }
				setSelectAP(isAm);
				if(nType == TYPE_TIME_HMS){
					m_up.setPickerData(hour, values[1], values[2]);
				}else if(nType == TYPE_TIME_HM){
					m_up.setPickerData(hour, values[1]);
				}
				break;
		}
	}

	public void show() {
		m_popup.show();
	}

	public void hide(){
		m_popup.close();
	}

	/**
	 * Confirm reports the wheel values and closes, while the AM and PM buttons only change the
	 * selection.
	 */
	@Override
	public void onClick(View v) {
		if(v.equals(m_btnConfirm)){
			// Holds one position per wheel. For the 0..59 wheels the position is the value itself,
			// as setTime passes minutes and seconds unchanged.
			int[] data = m_up.getData();
            switch (nType) {
                case TYPE_TIME_M:
                    m_listener.onSelectedTime(this, data[0], -1, -1);
                    break;
                case TYPE_TIME_MS:
                    m_listener.onSelectedTime(this, data[0], data[1], -1);
                    break;
                case TYPE_TIME_HMS:
                case TYPE_TIME_HM:
                    // Turns the position back into 1..12 and then treats 12 as 0, so time is
                    // hour*100 plus minute, with 1200 added for PM. Position 0, minute 30, PM
                    // gives 1330, so hour 13. Position 11 with AM gives hour 0, and with PM gives
                    // hour 12.
                    data[0] += 1;
                    if (data[0] == 12) {
                        data[0] = 0;
                    }
                    int time = data[0] * 100 + data[1];
                    if (!isAMPM) {
                        time += 1200;
                    }
                    if (nType == TYPE_TIME_HMS) {
                        // Dividing by 100 drops the minutes, since they stay below 100.
                        m_listener.onSelectedTime(this, time / 100, data[1], data[2]);
                    }
                    if (nType == TYPE_TIME_HM) {
                        m_listener.onSelectedTime(this, time / 100, data[1], -1);
                    }
                    break;
            }
			// Runs only after the listener has been called, so the popup closes last.
			hide();
		} else if(v.equals(btnAM)){
			setSelectAP(true);
		} else if(v.equals(btnPM)){
			setSelectAP(false);
		}
	}

}
