/*
 * Shows an entry form over a dimmed screen for adding an entry on a chosen date. onCreate sets up
 * the shared singletons and takes the date from the one-shot KEY_DATE_SEL preference, or today
 * when it is empty. It builds the views at once, or after a 300 ms delay when sizes are not yet
 * measured. The form's close callback saves through MainWindow.saveDailyDataDoing, writes the date
 * back to preferences and finishes unless result is ID_NEW_NEXT. A calendar overlay, created on
 * first use, changes the form's date, and every pause asks TIHeader to update WIdgetTable.
 */
package com.jaldalor.ggtimetalbe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.MainWindow;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SelectCalView;
import com.talbetec.app.view.WidgetSetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaldalor.ggtimetalbe.widget.WIdgetTable;

public class WidgetRegistActivity extends Activity 
	implements  WidgetSetView.OnWidgetSetListener
{
	private BRLinear m_layoutMain;
	private BRFrame m_layoutBase;
	/**
	 * Date the form opens with; replaced when a day is picked in the calendar overlay, and written
	 * back to KEY_DATE_SEL after a save.
	 */
	private DateForm m_date;
	/**
	 * Null until initView runs, so the lifecycle methods test for null before casting.
	 */
	private View m_AdView;
	
	private boolean m_IsTerminal = false;
	private RegistView m_vRegist;
	private SelectCalView m_vSelectCal;
	
	@Override
	protected void onCreate(Bundle state)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(state);
		
		m_IsTerminal = false;
		new App();
		boolean isFirst = !SizeCtrl.IsInit;
		if (!SizeCtrl.IsInit) new SizeCtrl(this); 
		TIStr.init();
		new TIDataCtrl(this, null);
		
		App.gIsKitkat = false;
		
		{
			m_layoutBase = new BRFrame(this);
			{
				m_layoutBase.setBackgroundColor(0xaa000000);
			}
			addContentView(m_layoutBase, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		{
			String date = TIDataCtrl.getPFCMain(this).getString("KEY_DATE_SEL", "");
			if (date.length() > 0) {		// 날짜 선택시.
				m_date = new DateForm(date);
				TIDataCtrl.getPFCMain(this).setString("KEY_DATE_SEL", "");
				TIDataCtrl.getPFCMain(this).commit();
			} else {						// 오늘 날짜.
				m_date = CalendarUtils.getTodayYMD();
			}
		}
		
		// Without measured sizes, the views are built only after SizeCtrl.initData; otherwise
		// initView runs directly inside onCreate.
		if (isFirst) {
			m_layoutBase.postDelayed(new Runnable() {
				@Override
				public void run() {
					SizeCtrl.initData(getWindow());

					initView();
				}
			}, 300);
		} else {
			initView();
		}
	}
	
	private void initView()
	{
		// The width matches the base frame and the height wraps the form and the banner.
		FrameParam layoutParam = new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT);
		m_layoutMain = new BRLinear(this, LinearLayout.VERTICAL);
		{
			m_layoutBase.addView(m_layoutMain, layoutParam);
		}

		m_vRegist = new RegistView(this, new RegistView.OnRegistListener() {
			@Override
			public void onCloseRegist(boolean saved, RegistData curData, int result,
				RegistData oldData)
			{
				m_vRegist.hide();
				// Only a saved entry is written. The date is then stored so the next screen that
				// reads KEY_DATE_SEL opens on it.
				if (saved) {
					MainWindow.saveDailyDataDoing(curData, result, oldData, TIDataCtrl.getInstance().loadGroup(WidgetRegistActivity.this));
					
					TIDataCtrl.getPFCMain(WidgetRegistActivity.this).setString("KEY_DATE_SEL", m_date.toString());
					TIDataCtrl.getPFCMain(WidgetRegistActivity.this).commit();
				}
				// result 20013 keeps the activity open
				if (result != RegistView.ID_NEW_NEXT) {
					finish();
				}
			}
			@Override
			public void onSelectCalendarForRegist(DateForm date) {
				// The calendar overlay is built on the first request and added to the base frame
				// above the form; later requests reuse it.
				if (m_vSelectCal == null) {
					m_vSelectCal = new SelectCalView(WidgetRegistActivity.this, new SelectCalView.SelCalViewListener() {
						@Override
						public void onSelectedDate(SelectCalView v, DateForm date) {
							m_vRegist.setDate(date);
							// Kept so that a later save writes the picked day back to preferences.
							m_date = new DateForm(date);
						}
					});
					m_layoutBase.addView(m_vSelectCal, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
				}
				m_vSelectCal.show(date);
			}
		});
		{
			LinearParam param = new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.WRAP_CONTENT, 0, 1);
			m_layoutMain.addView(m_vRegist, param);
			m_vRegist.setBackgroundColor(0x00000000);
			
		}

		// After 300 ms the one-shot KEY_DATE_ID is read and cleared. The form opens as a new entry
		// on m_date only when that value was empty.
		m_vRegist.postDelayed(new Runnable() {
			@Override
			public void run() {
				String dateId = TIDataCtrl.getPFCMain(WidgetRegistActivity.this).getString("KEY_DATE_ID", "");
				TIDataCtrl.getPFCMain(WidgetRegistActivity.this).setString("KEY_DATE_ID", "");
				TIDataCtrl.getPFCMain(WidgetRegistActivity.this).commit();
				
				if (TIHeader.isEmpty(dateId) == true) {
					m_vRegist.show(new RegistData(m_date));
				}
			}
		}, 300);

		initAdView();
	}

	@Override
	public void onBackPressed()
	{
		// Back closes the calendar first. While the form is visible, checkCancel decides whether
		// the press is consumed; otherwise the activity closes.
		if (m_vSelectCal != null && m_vSelectCal.getVisibility() == View.VISIBLE) {
			m_vSelectCal.hide();
			return;
		}
		if (m_vRegist != null && m_vRegist.getVisibility() == View.VISIBLE && m_vRegist.checkCancel()) return;
		
		super.onBackPressed();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		{
			// Runs on every pause, including the one that follows finish after a save.
			TIHeader.update(this, WIdgetTable.class);
		}
		if (m_AdView != null) ((AdView) m_AdView).pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (m_AdView != null) ((AdView) m_AdView).resume();
	}

	@Override
	protected void onDestroy()
	{
		if (m_AdView != null) ((AdView) m_AdView).destroy();
		super.onDestroy();
	}
	@Override
	public void onClose(boolean resultOk) {
		finish();
	}
	
	private void initAdView()
	{
		m_AdView = new AdView(WidgetRegistActivity.this);
		
		AdView ad = (AdView) m_AdView;
		ad.setAdSize(AdSize.BANNER);
		ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		BRFrame layout = new BRFrame(this);
		{
			layout.addView(m_AdView, FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT);
			// The banner sits below the form inside a frame of fixed height TISize.gAdHeight.
			m_layoutMain.addView(layout, FrameParam.MATCH_PARENT, TISize.gAdHeight);
		}
		
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
	}
}
