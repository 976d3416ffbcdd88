/*
 * Sets up a timetable home-screen widget by drawing a chosen timetable group and handing the
 * result back to the widget host. onCreate prepares the size and data singletons and a dimmed
 * full-screen frame, then initView lays out a TimeTableView and picks a group from the saved group
 * count and the intent's "KEY" extra. A group may be picked directly or through a SelectKindPopup.
 * Picking one fills the table, saves its prefID, captures the view at 700 ms, then at 1500 ms
 * updates the widget, returns RESULT_OK and finishes. With no groups, a popup offers to open
 * MainActivity instead.
 */
package com.jaldalor.ggtimetalbe;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RemoteViews;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.SelectKindPopup;
import com.talbetec.app.view.TimeTableView;
import com.talbetec.app.view.WidgetSetView;
import com.jaldalor.ggtimetalbe.widget.WIdgetTable;

import java.util.ArrayList;

public class WidgetSetActivity extends Activity implements WidgetSetView.OnWidgetSetListener, SelectKindPopup.OnSelectKindListener {
	/**
	 * Keeps its default 0 when the intent carries no extras.
	 */
	private int						mAppWidgetId;
	private		RemoteViews		remoteView;
	private		AppWidgetManager	appWidgetManager;

	private	BRFrame					m_layoutBase		= null;
	private	BRLinear				m_layoutMain		= null;
	private WidgetSetView			m_vSetting			= null;

	private	TimeTableView			m_table;
	private ArrayList<GroupData>	m_arrGroup;
	private	SelectKindPopup			m_pSelTable;

	private	boolean					m_IsTerminal = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs before super.onCreate and addContentView, because a window feature can only be
		// requested before any content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		m_IsTerminal = false;

		new App();

		boolean isInit = false;
		// SizeCtrl is built only once per process, and isInit records that this launch built it,
		// so its window-based sizes still need to be read below.
		if (!SizeCtrl.IsInit)
		{
			new SizeCtrl(WidgetSetActivity.this);
			isInit = true;
		}

		// Initialize global class
		TIStr.init();

		new TIDataCtrl(this, null);

		App.gIsKitkat	= false;

		m_layoutBase = new BRFrame(this);
		m_layoutBase.setBackgroundColor(0xaa000000);

		addContentView(m_layoutBase, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// Find the widget id from the intent.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) 
		{
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		appWidgetManager = AppWidgetManager.getInstance(this);
		remoteView = new RemoteViews(getPackageName(), R.layout.widget_layout);

		// When SizeCtrl is new, it waits 300 ms after the frame is attached before
		// SizeCtrl.initData reads the window and initView uses the sizes; otherwise the sizes
		// already exist and the views are built at once.
		if (isInit)
		{
			m_layoutBase.postDelayed(new Runnable() {
				@Override
				public void run() {
					SizeCtrl.initData(getWindow());
					initView();
				}
			}, 300);
		}
		else
		{
			initView();
		}
	}

	private void initView()
	{
		FrameParam fp = new FrameParam(0, 0, 0, 0, TISize.WidgetSetWidth, TISize.WidgetSetHeight, Gravity.CENTER);
		m_layoutMain = new BRLinear(this, BRLinear.VERTICAL);
		m_layoutBase.addView(m_layoutMain, fp);

		LinearParam lp;

		lp = new LinearParam(TISize.WidgetSetWidth, TISize.WidgetSetHeight, 0, Gravity.CENTER);
		m_table = new TimeTableView(this, new TimeTableView.OnTableSelectListener() {
			@Override
			public void selectedCell(int week, int cls) {
			}
		});
		// Despite its name this is the table height: the device height minus the top bar and ad
		// heights, e.g. 1920 - 100 - 150 = 1670.
		int width = SizeCtrl.getCurDeviceHeightPixel() - TISize.TopHeight - TISize.gAdHeight;
		m_layoutMain.addView(m_table, new LinearParam(ViewGroup.LayoutParams.FILL_PARENT, width, 0, 0, 0, 0, 0));
		// Draws an empty 8 x 5 grid until a group is shown.
		m_table.refresh(8, 5, null, true);
		m_table.setBackgroundColor(0xfff9f9f9);
		
		String strPrefID = "";

		try
		{
			// Bundle.getString returns null when "KEY" is absent, which the branches below treat
			// as a separate case.
			Bundle bundle = getIntent().getExtras();
			if (bundle != null)
				strPrefID = bundle.getString("KEY");
		}
		catch(NullPointerException e)
		{
			strPrefID = "";
		}

		TIDataCtrl.getInstance().loadGroup(this);
		m_arrGroup = TIDataCtrl.getInstance().getGroupArray();
		// With several groups, the refresh key reselects the group whose prefID was saved, while
		// the set key or no key opens the selection popup; any other key, or no prefID match,
		// finishes the activity.
		if (m_arrGroup != null && m_arrGroup.size() > 1)
		{
			boolean bOK = false;
			if (strPrefID != null)
			{
				if ("OPEN_WIDGET_REFRESHg".equals(strPrefID))
				{
					String strGroupID = TIDataCtrl.getPFCMain().getString("KEY_WIDGET_PICNAME", "");
					for (int i = 0; i < m_arrGroup.size(); i++)
					{
						if (m_arrGroup.get(i).prefID.equals(strGroupID))
						{
							onSelectKindPopup(0, i, null);
							bOK = true;
						}
					}
				}
				else if ("OPEN_WIDGET_SET".equals(strPrefID))
				{
					createSelPopup();
					bOK = true;
				}
			}
			else
			{
				createSelPopup();
				bOK = true;
			}

			if (bOK == false)
				finish();
		}
		else if (m_arrGroup != null && m_arrGroup.size() == 1)
		{
			if (strPrefID != null)
			{
				if ("OPEN_WIDGET_REFRESHg".equals(strPrefID))
				{
					onSelectKindPopup(0, 0, null);
				}
				else if ("OPEN_WIDGET_SET".equals(strPrefID))
				{
					onSelectKindPopup(0, 0, null);
				}
				else
				{
					onSelectKindPopup(0, 0, null);
				}
			}
			else
			{
				onSelectKindPopup(0, 0, null);
			}
		}
		else
		{
			// Null or empty group list: button 0 starts MainActivity in a new task, and every
			// button closes this activity.
			BRPopup popup = new BRPopup(this, 3,
					TIStr.get(584), new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn(BRPopup popup, int which) {
					if (which == 0) {
						Intent intent = new Intent(WidgetSetActivity.this, MainActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
					finish();
					return true;
				}
			});
			popup.show(this);
		}

		// Built in every branch; onBackPressed asks it whether to swallow the back key.
		m_vSetting = new WidgetSetView(this, this);
		m_vSetting.setParent(this, getWindow());
	}

	private void createSelPopup() {
		m_pSelTable = new SelectKindPopup(this, this);
		m_layoutBase.addView(m_pSelTable, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		ArrayList<String> list = new ArrayList<String>();
		// Titles keep the order of m_arrGroup, so the index the popup returns to onSelectKindPopup
		// is a group index.
		for (GroupData groupData : m_arrGroup) {
			list.add(groupData.title);
		}
		m_pSelTable.show(SelectKindPopup.ID_MENU_FREE, TIStr.ID_SELECT_TABLE, list, null);
	}

	private void showTable(GroupData arrGroup)
	{
		// Row count is endClass - startClass + 1, e.g. classes 1 to 7 give 7 rows, and endDay
		// gives the column count.
		m_table.refresh(arrGroup.endClass - arrGroup.startClass + 1, arrGroup.endDay, arrGroup, true);

		int clsCount = arrGroup.endClass - arrGroup.startClass + 1;

		for (int day = 0; day < arrGroup.arrSub.length; day++) {
			for (int cls = 0; cls < arrGroup.arrSub[day].length; cls++) {
				m_table.clear(day, cls);
				if (arrGroup.arrSub[day][cls] != null) {
					TableSub arr = arrGroup.arrSub[day][cls];
					if (!TIHeader.isEmpty(arr.name)) {
						m_table.setText(day, cls, arr, clsCount);
					}

					String color = arrGroup.arrSub[day][cls].color;
					int nColor;
					// An empty value or "FFFFFF" gives opaque white; otherwise an "FF" alpha is
					// prefixed to the RGB hex, so "CC3300" becomes "FFCC3300".
					if (TIHeader.isEmpty(color) || "FFFFFF".equals(color)) {
						nColor = 0xffffffff;
					} else {
						nColor = BRUtil.dec("FF" + color);
					}
					m_table.setCellColor(day, cls, nColor);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Clears the stored KEY_PW_OK flag and commits it, then asks TIHeader to refresh the
		// WIdgetTable widgets.
		TIDataCtrl.getPFCMain(this).setBoolean("KEY_PW_OK", false);
		TIDataCtrl.getPFCMain(this).commit();

		TIHeader.update(this, WIdgetTable.class);
	}

	@Override
	public void onBackPressed() {
		if (m_vSetting != null && m_vSetting.isPossibleBackKey()) {
			return;
		}

		super.onBackPressed();
	}

	public void complete()
	{
		// Pushes remoteView to the configured widget and returns the same widget id with
		// RESULT_OK, which the host reads as a completed configuration.
		appWidgetManager.updateAppWidget(mAppWidgetId, remoteView);

		// Make sure we pass back the original appWidgetId
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		setResult(RESULT_OK, resultValue);
	}

	@Override
	public void onClose(boolean bResult) {
		// Only a true result reports success; the activity finishes either way.
		if (bResult)
			complete();

		finish();
	}

	@Override
	public void onSelectKindPopup(int category, int id, Object obj)
	{
		if (m_pSelTable != null)
			m_pSelTable.hide();

		// id is an index into m_arrGroup, whether it comes from the popup or from initView.
		final GroupData gd = m_arrGroup.get(id);
		if (gd != null)
			showTable(gd);

		TIDataCtrl.getPFCMain().setString("KEY_WIDGET_PICNAME", gd.prefID);
		TIDataCtrl.getPFCMain().commit();

		// The 700 ms delay lets the refreshed table lay out before it is captured under the
		// group's prefID, and the 1500 ms task runs after that capture, so the widget updates only
		// once the image exists.
		m_table.postDelayed(new Runnable() {
			@Override
			public void run() {
				TIHeader.capture(WidgetSetActivity.this, m_table, gd.prefID);
			}
		}, 700);
		m_table.postDelayed(new Runnable() {
			@Override
			public void run() {
				complete();
				WidgetSetActivity.this.finish();
			}
		}, 1500);
	}
}
