/*
 * Shows one day's entries in a dimmed popup, for the year, month and day passed in the intent
 * extras, and lets the user open an existing entry or start a new one in a registration view laid
 * over it. onCreate sets up the shared singletons and a vertical root layout. After 300 ms it
 * builds the views and loads all month data on a background task behind a progress bar. initView
 * sets m_date and m_popupDaily before the task starts, so the task's end callback can point the
 * popup at that date. Back presses close the overlays first, and closing the popup stores the
 * shown year and month in preferences.
 */
package com.jaldalor.ggtimetalbe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SelectCalView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class WidgetGetTableActivity extends Activity 
	implements DailyPopup.OnDailyLinstener, RegistView.OnRegistListener
	,SelectCalView.SelCalViewListener
{
	/**
	 * Vertical root: the main frame takes all the spare height, and initAdView appends the banner
	 * below it.
	 */
	private BRLinear m_BaseLayout;
	private BRFrame m_MainLayout;
	/**
	 * Starts null, then becomes an AdView in initAdView; the lifecycle methods check its type
	 * before forwarding pause, resume and destroy.
	 */
	private View m_AdView;
	
	private boolean m_IsTerminal = false;
	private DailyPopup m_popupDaily;
	/**
	 * Non-null while a background job runs. Each ended callback sets it back to null, so a
	 * non-null value makes saveDailyData return at once.
	 */
	private CustomTask m_task; 
	/**
	 * Date from the intent extras; its year and month are also what saveDailyPopupCloseDate
	 * stores.
	 */
	private DateForm m_date; 

	private RegistView m_vRegist;
	private SelectCalView m_vSelectCal;
	
	private BRProgressBar m_ProgressBar;
	
	@Override
	protected void onCreate(Bundle state)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(state);
		
		m_IsTerminal = false;
		new App();
		// Read before SizeCtrl is created so the delayed runnable knows whether the window sizes
		// still have to be measured through initData.
		boolean isFirst = !SizeCtrl.IsInit;
		if (!SizeCtrl.IsInit) new SizeCtrl(this); 
		TIStr.init();
		new TIDataCtrl(this, null);
		// The month data loaded below is read per table, so the tables are loaded first.
		TIDataCtrl.getInstance().loadGroup(this);
		
		App.gIsKitkat = false;
		
		m_BaseLayout = new BRLinear(this);
		m_BaseLayout.setOrientation(LinearLayout.VERTICAL);
		m_BaseLayout.setBackgroundColor(0xaa000000);
		{
			m_MainLayout = new BRFrame(this);
			// Height 0 with weight 1 makes the frame fill whatever height the banner below leaves.
			LinearParam param = new LinearParam(LinearParam.MATCH_PARENT, 0, 1);
			m_BaseLayout.addView(m_MainLayout, param);
		}
		addContentView(m_BaseLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		{
			m_ProgressBar = new BRProgressBar(this);
			// Added as a second content view so the progress bar covers the whole layout, banner
			// included.
			addContentView(m_ProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		
		TIHeader.init(this);

		if (isFirst) {
			// The 300 ms delay moves window measuring and view building out of onCreate.
			m_MainLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					SizeCtrl.initData(getWindow());

					initView();
					m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
						@Override
						public Object doing(Object... params) {
							TIDataCtrl.getInstance().loadAllMonthData();
							return null;
						}
						@Override
						public void ended(Object result) {
							m_task.cancel(true);
							m_task = null;
							m_ProgressBar.hideProgressBar();
							// Runs only after loadAllMonthData has returned, so the popup selects
							// the intent date with the month data already loaded.
							m_popupDaily.selectView(m_date);
						}
					});
					m_ProgressBar.showProgressBar();
					m_task.start();
				}
			}, 300);
		} else {
			// Sizes are already measured on this path, so only the views are built and the data
			// loaded.
			m_MainLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					initView();
					m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
						@Override
						public Object doing(Object... params) {
							TIDataCtrl.getInstance().loadAllMonthData();
							return null;
						}
						@Override
						public void ended(Object result) {
							m_task.cancel(true);
							m_task = null;
							m_ProgressBar.hideProgressBar();
							m_popupDaily.selectView(m_date);
						}
					});
					m_ProgressBar.showProgressBar();
					m_task.start();
				}
			}, 300);
		}
	}
	
	private void initView()
	{
		// Each of year, month and day falls back to -1 when its extra is absent. getExtras returns
		// null when the intent has no extras at all, so the launcher must supply a bundle.
		int year = getIntent().getExtras().getInt("KEY_YEAR", -1);
		int month = getIntent().getExtras().getInt("KEY_MONTH", -1);
		int day = getIntent().getExtras().getInt("KEY_DAY", -1);
		
		m_date = new DateForm(year, month, day);
		m_popupDaily = new DailyPopup(this, this, DailyPopup.TYPE_INPUT);
		{
			m_popupDaily.setParent(this, getWindow());
			m_MainLayout.addView(m_popupDaily, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		m_vRegist = new RegistView(this, this); 
		{
			m_vRegist.setParent(this, getWindow());
			m_MainLayout.addView(m_vRegist, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
			// Created hidden; selectDailyBtn shows it either filled with an existing entry or
			// empty.
			m_vRegist.setVisibility(View.GONE);
		}

		m_vSelectCal = new SelectCalView(this, this); 
		{
			m_MainLayout.addView(m_vSelectCal, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
			m_vSelectCal.setVisibility(View.GONE);
		}

		m_AdView = new View(this);
		{
			m_AdView.setBackgroundColor(0xff378523);
			initAdView();
		}
	}
	private void initAdView()
	{
		m_AdView = new AdView(WidgetGetTableActivity.this);
		
		AdView ad = (AdView) m_AdView;
		ad.setAdSize(AdSize.BANNER);
		ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		LinearParam param = new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT);
		// Added after the main frame, so the banner sits at the bottom of the vertical root.
		m_BaseLayout.addView(m_AdView, param);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
	}

	@Override
	protected void onPause()
	{
		// instanceof is also false while m_AdView is still null, before the delayed initView has
		// run.
		if (m_AdView instanceof AdView) ((AdView) m_AdView).pause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (m_AdView instanceof AdView) ((AdView) m_AdView).resume();
	}

	@Override
	protected void onDestroy()
	{
		if (m_AdView instanceof AdView) ((AdView) m_AdView).destroy();
		super.onDestroy();
	}
	
	
	@Override
	public void onBackPressed()
	{
		// Back closes the topmost overlay first: the registration view, then the calendar picker,
		// and only then the activity.
		if (m_vRegist != null) {
			if (m_vRegist.getVisibility() == View.VISIBLE) {
				m_vRegist.hide();
				return;
			}
		}
		if (m_vSelectCal != null) {
			if (m_vSelectCal.getVisibility() == View.VISIBLE) {
				m_vSelectCal.hide();
				m_vSelectCal.setId(-1);
				return;
			}
		}
		// Stores the displayed year and month before the activity closes.
		saveDailyPopupCloseDate();
		super.onBackPressed();
	}
	private void saveDailyPopupCloseDate()
	{
		// m_date stays null until the delayed initView runs, and in that case nothing is stored.
		if (m_date == null) return;
		TIDataCtrl.getPFCMain(this).setInt("KEY_YEAR_SEL", m_date.year);
		TIDataCtrl.getPFCMain(this).setInt("KEY_MONTH_SEL", m_date.month);
		TIDataCtrl.getPFCMain(this).commit();
	}

	@Override
	public void onSelectCalendarForRegist(DateForm date)
	{
	}
	@Override
	public void selectDailyBtn(View v, int btn, RegistData data, Object obj)
	{
		// SELECT opens the form with the tapped entry's data, REGIST opens an empty form, and
		// CLOSE stores the month and finishes.
		switch (btn) {
		case DailyPopup.TYPE_DAILY_SELECT:	m_vRegist.show(data); break;
		case DailyPopup.TYPE_DAILY_REGIST:	m_vRegist.show();	break;
		case DailyPopup.TYPE_DAILY_CLOSE: saveDailyPopupCloseDate();	finish(); break;
		}
	}
	@Override
	public void endedModifyList(DateForm date, ArrayList<RegistData> list)
	{
	}
	@Override
	public void onCloseRegist(boolean saved, RegistData curData, int result,
		RegistData oldData)
	{
		m_vRegist.hide();
	}

	private void refresh(DateForm date)
	{
		m_popupDaily.refresh(date);
	}

	private void saveDailyData(final RegistData curData, final int result, final RegistData oldData)
	{
		// Only one task runs at a time; a call made while the month load or an earlier save is
		// still running is ignored.
		if (m_task != null) return;
		m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
			@Override
			public Object doing(Object... params)
			{
				return null;
			}
			@Override
			public void ended(Object result)
			{
				m_task.cancel(true);
				m_task = null;
				m_ProgressBar.hideProgressBar();
				refresh(curData);
			}
		});
		m_ProgressBar.showProgressBar();
		m_task.start();
	}
	
	@Override
	public String getPrefID() {
		// Calls loadGroup again on every request and returns its value.
		return TIDataCtrl.getInstance().loadGroup(this);
	}

	@Override
	public void onSelectedDate(SelectCalView view, DateForm date) {
		m_vRegist.getVisibility();
	}
}
