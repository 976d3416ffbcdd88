/*
 * Hosts one full-screen MainWindow, tracks views layered over it, and forwards lifecycle events,
 * permission results, activity results and the back key to it. onCreate sets the window flags and
 * calls start. start builds the window, installs an insets listener and a back callback, and adds
 * a progress overlay. It then posts size setup and control setup to run after the view is
 * attached. The back key goes to the newest tracked view that implements BackeyInterface, and
 * restartApp tears everything down before running start again.
 */
package com.jaldalor.ggtimetalbe;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.layout.BRActivity;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.view.MainWindow;
import com.jaldalor.ggtimetalbe.widget.WIdgetTable;

import java.util.ArrayList;

public class MainActivity extends BRActivity
{
    private MainWindow		m_MainWindow;
    private BRProgressBar 	m_ProgressBar;

    // 다른 Accitivy가 붙어 있는 경우
    private ArrayList<View> m_arrChild;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Drawing the bar backgrounds without the translucent flag lets the app paint the status
        // bar area itself, using the top inset passed to setStatusBarBg below.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        start();
    }

    private void start() {
        super.init();

        // presseBackey later reaches this activity back through App.getMainActivity for the
        // vibrator service.
        App.setMainActivity(MainActivity.this);
        // A fresh list is made on every start, so after restartApp no stale overlay remains
        // listed.
        m_arrChild		= new ArrayList<>();

        // The stored text size falls back to "2" when no value is saved, and it is applied before
        // the MainWindow is constructed.
        TIHeader.setTextSize(TIDataCtrl.getPFCMain(this).getString("KEY_TEXT_SIZE", "2"));

        m_MainWindow		= new MainWindow(this);
        setContentView(m_MainWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        m_MainWindow.initBase();

        // Side and bottom padding come from the system bars while top padding stays 0, so content
        // runs under the status bar. setStatusBarBg gets the top inset height instead, and the
        // light-status-bar flag is set to false so the icons are drawn light. The insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(m_MainWindow, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, 0,
                    bars.right, bars.bottom);

            Window window = getWindow();
            WindowInsetsControllerCompat windowInsetsController =
                    WindowCompat.getInsetsController(window, window.getDecorView());

            windowInsetsController.setAppearanceLightStatusBars(false);
            m_MainWindow.setStatusBarBg(bars.top);

            return insets;
        });
        // 백키 컨트롤
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presseBackey();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        m_ProgressBar	= new BRProgressBar(this);
        // The overridden addContentView keeps the progress bar out of m_arrChild.
        addContentView(m_ProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Posting delays this until after the content view is attached. checkInitSize(true) then
        // recomputes sizes unconditionally, and a non-empty saved KEY_DATE_SEL reopens that daily
        // view.
        m_MainWindow.post(new Runnable()
        {
            @Override
            public void run()
            {
                checkInitSize(true);
                m_MainWindow.initControl(getWindow());

                String strSel = TIDataCtrl.getPFCMain().getString("KEY_DATE_SEL", "");
                if(!TIHeader.isEmpty(strSel))
                {
                    m_MainWindow.selectDailyView(strSel);
                }
            }
        });
    }

    public MainWindow getMainWindow()
    {
        return m_MainWindow;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params)
    {
        // The view is attached first; the list only records it afterwards, and never records a
        // progress bar.
        super.addContentView(view, params);
        if(view instanceof BRProgressBar)
        {
            return;
        }
        m_arrChild.add(view);
    }

    /**
     * Only removes the entry from m_arrChild; the view stays attached to the window.
     */
    public void removContentView(View v)
    {
        for(int i = 0 ; i < m_arrChild.size() ; i++)
        {
            if(m_arrChild.get(i).equals(v))
            {
                m_arrChild.remove(v);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        BRLog.e("onResume MainActivity CStandard : ");

        // When App.getInstance() returns null, a new App is constructed, and this activity is
        // registered again in either case.
        if(App.getInstance() == null)
        {
            new App();
        }
        App.getInstance();
        App.setMainActivity(MainActivity.this);

        // Passing false recomputes sizes only when TISize.gAdHeight is below 1.
        checkInitSize(false);

        if(m_MainWindow != null)
        {
            m_MainWindow.onResume();
        }
    }

    /**
     * With _IsInit true, sizes are always recomputed; with false, recomputation is skipped once
     * TISize.gAdHeight is 1 or more.
     */
    private void checkInitSize(boolean _IsInit)
    {
        // 처음 Resume 될때 사이즈 초기화 한다.
        if(!_IsInit)
        {
            if(TISize.gAdHeight >= 1)
            {
                return;
            }

        }
        // 사이즈 설정
        SizeCtrl.initData(getWindow());
        BRSizeDefine.init();
        TISize.init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty result array counts as a denial for
        // PERMISSION_CODE, while PERMISSION_CODE_PRO reacts only to a grant.
        if (requestCode == TIHeader.PERMISSION_CODE){
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                m_MainWindow.cancelPermisson();
            }
        }
        else if (requestCode == TIHeader.PERMISSION_CODE_PRO){
            if(grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                m_MainWindow.okPermisson(requestCode);
            }
        }
        else if (requestCode == TIHeader.PERMISSION_CODE_REG){
            if(grantResults != null && grantResults.length > 0){
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }else{
                }
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        BRLog.e("onPause MainActivity CStandard : ");

        m_MainWindow.onPause();
        // KEY_PW_OK is reset to false and committed on every pause, and then the widget for
        // WIdgetTable is refreshed.
        TIDataCtrl.getPFCMain(this).setBoolean("KEY_PW_OK", false);
        TIDataCtrl.getPFCMain(this).commit();
        TIHeader.update(this, WIdgetTable.class);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        m_MainWindow.onDestroy();
    }

    /**
     * 70. ProgressBar 보여주기
     */
    public void showProgress()
    {
        m_ProgressBar.showProgressBar();
    }

    /**
     * 71. ProgressBar 숨기기
     */
    public void hideProgress()
    {
        m_ProgressBar.hideProgressBar();
    }

    /**
     * 61. 백키가 눌렸을때
     */
    public void presseBackey()
    {
        // The list is scanned from newest to oldest; the first BackeyInterface view takes the
        // press and nothing else runs.
        if (m_arrChild.size() > 0)
        {
            for (int i = m_arrChild.size() - 1; i >= 0; i--)
            {
                if(m_arrChild.get(i) instanceof BackeyInterface)
                {
                    ((BackeyInterface) m_arrChild.get(i)).eventBackkey();
                    return;
                }
            }
        }

        // Exit needs two presses. The first press sets m_IsTerminal, vibrates for 20 ms, shows
        // string 501 and schedules a reset after 4000 ms. For example, presses at 0 s and 3 s
        // finish the activity, but a second press at 5 s counts as a new first press.
        if(m_MainWindow.isPossibleBackKey())
        {
            if(m_IsTerminal)
            {
                m_MainWindow.setVisibility(View.GONE);
                finish();
                return;
            }

            // 두번이 백키 이지만 4초 있다가 안눌려지면 다시 리셋 시킨다.

            m_MainWindow.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    m_IsTerminal = false;
                }
            }, 4000);

            // The NullPointerException catch covers a missing main activity or a missing vibrator
            // service.
            try
            {
                ((Vibrator)App.getMainActivity().getSystemService(App.getMainActivity().VIBRATOR_SERVICE)).vibrate(20);
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }

            m_IsTerminal = true;
            BRPopup.showToast(this, TIStr.get(501));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        m_MainWindow.onActivityResult(requestCode, resultCode, data);
    }

    /* 뷰를 모두 제거하고 다시 생성함.*/
    public void restartApp()
    {
        // Walking backward keeps indexes valid while removing entries; a view without a parent
        // stays in the list.
        if(m_arrChild.size() > 0)
        {
            for (int i = m_arrChild.size() - 1; i >= 0; i--)
            {
                View view = m_arrChild.get(i);
                if(view.getParent() != null)
                {
                    ((ViewGroup)view.getParent()).removeView(view);
                    view.setFocusable(false);
                    m_arrChild.remove(view);
                }
            }
        }

        if(m_MainWindow.getParent() != null)
        {
            ((ViewGroup)m_MainWindow.getParent()).removeView((View)m_MainWindow);
            m_MainWindow.setFocusable(false);
        }
        // The old window is destroyed and released before start builds a new one.
        m_MainWindow.onDestroy();
        m_MainWindow = null;

        if(m_ProgressBar.getParent() != null)
        {
            ((ViewGroup)m_ProgressBar.getParent()).removeView((View)m_ProgressBar);
            m_ProgressBar.setFocusable(false);
            m_arrChild.remove(m_ProgressBar);
        }

        m_ProgressBar = null;

        // start recreates the list, window, callbacks and progress bar from scratch.
        start();
    }
}
