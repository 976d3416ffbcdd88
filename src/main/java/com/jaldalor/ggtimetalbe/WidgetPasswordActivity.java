/*
 * Asks for the password over a dimmed screen and hands the result back through preferences.
 * onCreate picks the date to keep, either the one-shot KEY_DATE_SEL preference or today. It then
 * sets up the shared singletons and, after 300 ms, adds a centred PasswordView in check mode. When
 * the view reports back, the date and the pass flag are written to preferences, TIHeader is asked
 * to update WIdgetTable, and the activity finishes.
 */
package com.jaldalor.ggtimetalbe;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.view.PasswordView;
import com.jaldalor.ggtimetalbe.widget.WIdgetTable;

public class WidgetPasswordActivity extends Activity 
	implements PasswordView.OnPasswordSelectListener
{
	private DateForm m_date; 
	private BRFrame m_MainLayout;
	private PasswordView m_vPassword;
	
	@Override
	protected void onCreate(Bundle state)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(state);
		
		{
			String date = TIDataCtrl.getPFCMain(this).getString("KEY_DATE_SEL", "");
			if (date.length() > 0) {		// 날짜 선택시.
				m_date = new DateForm(date);
				// The stored date is cleared right after reading, so it applies to one launch
				// only.
				TIDataCtrl.getPFCMain(this).setString("KEY_DATE_SEL", "");
				TIDataCtrl.getPFCMain(this).commit();
			} else {						// 오늘 날짜.
				m_date = CalendarUtils.getTodayYMD();
			}
		}
		
		new App();
		// Read before SizeCtrl is created so the delayed runnable knows whether to measure the
		// window first.
		boolean isFirst = !SizeCtrl.IsInit;
		if (!SizeCtrl.IsInit) new SizeCtrl(this); 
		TIStr.init();
		new TIDataCtrl(this, null);
		
		App.gIsKitkat = false;
		
		{
			m_MainLayout = new BRFrame(this);
			m_MainLayout.setBackgroundColor(0xaa000000);
		}
		addContentView(m_MainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		if (isFirst) {
			m_MainLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					SizeCtrl.initData(getWindow());
					initView();
				}
			}, 300);
		} else {
			m_MainLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					initView();
				}
			}, 300);
		}
	}
	
	private void initView()
	{
		m_vPassword = new PasswordView(this, this);
		{
			FrameParam param = new FrameParam(TISize.RegistWidth, TISize.RegistHeight);
			param.gravity = Gravity.CENTER;
			m_MainLayout.addView(m_vPassword, param);
		}
		
		// The outcome of the check arrives in onPasswordSelected.
		m_vPassword.show(PasswordView.TYPE_CHECK);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onPasswordSelected(PasswordView v, int mode, boolean resultOk, String oldPassword)
	{
		// The date is written back so the next reader of KEY_DATE_SEL sees the same day; KEY_PW_OK
		// is stored whether the check passed or failed.
		TIDataCtrl.getPFCMain(this).setString("KEY_DATE_SEL", m_date.toString());
		TIDataCtrl.getPFCMain(this).setBoolean("KEY_PW_OK", resultOk );
		TIDataCtrl.getPFCMain(this).commit();
		
		TIHeader.update(this, WIdgetTable.class);
		
		finish();
	}
}
