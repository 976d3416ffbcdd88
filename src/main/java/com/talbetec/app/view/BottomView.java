/*
 * Draws a horizontal bottom tab bar with Home, List and Cal buttons of equal width. Each TabButton
 * stacks an icon, a grey strip along its top and a theme-coloured strip over that grey one. A tap
 * or a selectTab call first resets every tab to its unselected icon with the coloured strip
 * hidden. It then highlights the chosen tab and, unless told not to, reports the tab id to
 * OnBottomListener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TITheme;
import com.jaldalor.ggtimetalbe.R;

public class BottomView extends BRLinear implements View.OnClickListener {
	/**
	 * These ids are both stored in TabButton.id and passed unchanged to onBottomMoved.
	 */
	public final static int TAB_ID_HOME = 4655;
	public final static int TAB_ID_CAL = 4656;
	public final static int TAB_ID_LIST = 4657;

	public TabButton m_btnHome;
	public TabButton m_btnCal;
	public TabButton m_btnList;

	private OnBottomListener m_listener;

	public interface OnBottomListener {
		public void onBottomMoved(int tab);
	}

	public BottomView(Context cxt, OnBottomListener listener) {
		super(cxt);

		m_listener = listener;
		createControl();
	}

	private void createControl() {
		setOrientation(BRLinear.HORIZONTAL);
		setBackgroundColor(Color.WHITE);

		// All three tabs start with the same drawable; their themed icons appear only once
		// selectTab runs.
		m_btnHome = new TabButton(getContext(), R.drawable.img_set_p, TAB_ID_HOME);
		m_btnCal = new TabButton(getContext(), R.drawable.img_set_p, TAB_ID_CAL);
		m_btnList = new TabButton(getContext(), R.drawable.img_set_p, TAB_ID_LIST);

		// Zero width with an equal weight of 100 splits the bar into three equal thirds.
		LinearParam param1 = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
		LinearParam param0 = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);
		LinearParam param2 = new LinearParam(0, LayoutParams.MATCH_PARENT, 100);

		// Insertion order sets screen order, so List sits in the middle and Cal on the right.
		addView(m_btnHome, param1);
		addView(m_btnList, param2);
		addView(m_btnCal, param0);

		m_btnHome.setOnClickListener(this);
		m_btnList.setOnClickListener(this);
		m_btnCal.setOnClickListener(this);
	}

	/**
	 * The null checks let this run even if a button has not been assigned.
	 */
	private void clearBtm() {
		if (m_btnHome != null) {
			m_btnHome.top.setVisibility(View.GONE);
			m_btnHome.img.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_HOME_UNSEL));
		}
		if (m_btnCal != null) {
			m_btnCal.top.setVisibility(View.GONE);
			m_btnCal.img.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_CAL_UNSEL));
		}
		if (m_btnList != null) {
			m_btnList.top.setVisibility(View.GONE);
			m_btnList.img.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_LIST_UNSEL));
		}
	}

	public void selectTab(int tab) {
		selectTab(tab, true);
	}

	/**
	 * For an unknown tab the switch matches nothing, so the current highlight stays, yet the
	 * listener is still notified when bSend is true.
	 */
	public void selectTab(int tab, boolean bSend) {
		switch (tab) {
		case TAB_ID_HOME:
			clearBtm();
			m_btnHome.top.setVisibility(View.VISIBLE);
			m_btnHome.img.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_HOME_SEL));
			break;

		case TAB_ID_CAL:
			clearBtm();
			m_btnCal.top.setVisibility(View.VISIBLE);
			m_btnCal.img.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_CAL_SEL));
			break;

		case TAB_ID_LIST:
			clearBtm();
			m_btnList.top.setVisibility(View.VISIBLE);
			m_btnList.img.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_LIST_SEL));
			break;
		}

		if (bSend) {
			m_listener.onBottomMoved(tab);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the three TabButtons register this listener, so the cast holds.
		selectTab(((TabButton)v).id);
	}

	class TabButton extends BRFrame {
		public int id;
		public View img;
		public View topBG;
		public View top;
		public BRLabel name;

		public TabButton(Context c, int backID, int id) {
			super(c);

			this.id = id;

			img = new View(c);
			img.setBackgroundResource(backID);
			FrameLayout.LayoutParams param = CreateUtil.createFrameParams(TISize.TabImgSize, TISize.TabImgSize);
			param.gravity = Gravity.CENTER;
			addView(img, param);

			topBG = new View(c);
			topBG.setBackgroundColor(0xFF777777);
			param = CreateUtil.createFrameParams(LayoutParams.MATCH_PARENT, TISize.TabBtmHeight);
			param.gravity = Gravity.TOP;
			addView(topBG, param);

			// The coloured strip is added after topBG with the same height and gravity, so it
			// covers the grey one while visible. It stays hidden until selectTab marks this tab.
			top = new View(c);
			top.setBackgroundColor(TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE));
			param = CreateUtil.createFrameParams(LayoutParams.MATCH_PARENT, TISize.TabBtmHeight);
			param.gravity = Gravity.TOP;
			addView(top, param);
			top.setVisibility(View.GONE);
		}
	}
}
