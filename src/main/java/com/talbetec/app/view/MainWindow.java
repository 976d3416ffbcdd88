/*
 * Builds the app's root screen and routes every child view's callbacks. A vertical base column
 * holds a status-bar spacer, the main column and a banner-ad strip. The main column holds the top
 * menu, one of the home, calendar or month-list views, and a hidden bottom bar. Many full-screen
 * overlays are stacked above that base in the frame and stay hidden until shown. Children report
 * actions here; the handlers open other overlays, save day entries through TIDataCtrl in a
 * CustomTask, and refresh whichever main view is visible. Most handlers read the selected table's
 * prefID from m_SelPrefID. initBase must run before setStatusBarBg and initControl, and some save
 * paths load an interstitial ad.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.ProfileData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.sub.GoGGomView;
import com.talbetec.app.view.sub.HelpWidget;
import com.talbetec.app.view.sub.SelRecentDayView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

/**
 * Implements each child view's listener interface, so every child is built with this frame as its
 * listener and reports clicks, closes and saves back to it.
 */
public class MainWindow extends BRFrame implements CalendarView.CaldrViewViewListener, TopMenuView.OnTopMenuListener, LeftMenuView.LeftMenuListener
        , RegistView.OnRegistListener, SelectKindPopup.OnSelectKindListener, AddKindPopup.OnAddKindListener
        , SettingsView.OnSettingsListListener, PasswordView.OnPasswordSelectListener, DailyPopup.OnDailyLinstener
        , SearchView.OnSearchListener, SelectCalView.SelCalViewListener, RegProfileView.OnRegProfileListener
        , BottomView.OnBottomListener
        , HomeView.OnHomeListener, MonthListView.OnMonthListListener, SelRecentDayView.OnSelRecentViewListener
        , TableSetView.OnTableSetListener, SubjectSetView.OnSubjectSetListener, SubjectView.OnSubjectListener
        , SubjectRegView.OnSubjectRegListener
{
    /**
     * Spacer at the top of the base column; setStatusBarBg gives it the status-bar height and a
     * dark background.
     */
    private View m_statusBarBg;
    /**
     * Vertical root column that fills the frame: spacer first, then m_layoutMain, then the ad
     * strip that initAdView appends.
     */
    private BRLinear m_layoutBase;
    /**
     * Column for the top menu, the three switchable main views and the bottom bar.
     */
    private BRLinear m_layoutMain;

    /**
     * Home, calendar and month list share one slot in m_layoutMain; the tab handlers and checkInit
     * keep one of them visible and hide the other two, and refresh updates only the visible one.
     */
    private CalendarView m_vCalendar;
    private MonthListView m_vMonthList;
    private HomeView m_vHome;
    private BottomView m_vBottom;
    private TopMenuView m_topMenu;
    /**
     * Day-detail overlay; showDailyView opens it for a date, and hiding it refreshes the calendar.
     */
    private DailyPopup m_popupDaily;
    private SearchView m_vSearch;

    /**
     * Becomes true only when the startup task in initControl ends; onResume skips refresh until
     * then.
     */
    private Boolean m_isInit = false;
    /**
     * Set in the Mobile Ads initialization callback; showFirstView and the add-table menu check it
     * before calling initFullAd.
     */
    private boolean m_bFulladInit = false;

    /**
     * One chooser popup shared by several flows; the type constant passed to show tells
     * onSelectKindPopup which flow the choice belongs to.
     */
    private SelectKindPopup m_popupKind;
    private AddKindPopup m_popupAddKind;
    private RegistView m_vRegist;
    private LeftMenuView m_vLeftMenu;
    private TableSetView m_vSetTable;
    private SubjectView m_vSubject;
    private SubjectSetView m_vSetSubjet;
    private SubjectRegView m_vRegSubjet;
    private RegProfileView m_vRegProfile;
    private SettingsView m_vSettings;
    private PasswordView m_vPassword;
    private SharePopup m_popupShare;
    /**
     * Created on demand and removed again by closeHelpWidget, so a non-null value means it is on
     * screen; the back key checks it first.
     */
    private HelpWidget m_vHelpWidget;
    /**
     * Created on the first matching menu choice, then kept in the frame and only shown or closed.
     */
    private GoGGomView m_vGGom;

    /**
     * Date picker shared by registration, search, subject and profile flows; its view id records
     * which caller asked, onSelectedDate routes the picked date by it, and the id goes back to -1
     * afterwards.
     */
    private SelectCalView m_vSelectCal;

    private SelRecentDayView m_vSelectRecent;

    /**
     * prefID of the selected table; null or empty means no table exists yet, so the title falls
     * back to the app name and the register button opens the first-table prompt.
     */
    private String m_SelPrefID;

    private com.google.android.gms.ads.AdView m_AdView;
    /**
     * Status-bar height used as the overlays' top offset; it stays 0 until setStatusBarBg runs,
     * and each overlay copies it when initControl adds that overlay.
     */
    private int m_topMargin = 0;

    /**
     * The only background task in flight; non-null means busy, and saveDailyData returns at once
     * in that state. Each task clears this field in its ended callback.
     */
    private CustomTask m_task;
    private Boolean m_isCheck = false;

    /**
     * The most recently loaded interstitial; loadFullAd's callback stores it and shows it at once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd m_InterstitialAd;

    /**
     * Only passes the context on; no child view exists until initBase and initControl run.
     */
    public MainWindow(Context context)
    {
        super(context);
    }

    /**
     * Builds the base column and the empty spacer; setStatusBarBg and initControl both add to or
     * resize these, so this must run first.
     */
    public void initBase()
    {
        setBackgroundColor(Color.WHITE);

        m_layoutBase = new BRLinear(getContext(), 1);
        addView(m_layoutBase, new FrameParam(0, 0, 0, 0, -1, -1));

        m_statusBarBg = new View(getContext());
        m_layoutBase.addView(m_statusBarBg, new LinearParam(-1, 0));
    }

    /**
     * Builds the main column, every overlay and the banner, then starts the startup task, loads
     * the stored tables, and either asks for the password or goes on to checkInit.
     */
    public void initControl(Window window)
    {
        // Reads the saved theme colour (pink when none is stored) into the global TITheme.gTheme
        // before any child view is built, so the views created below can read it.
        int theme = TIDataCtrl.getPFCMain(getContext()).getInt("THEME_COLOR", TITheme.THEME_PINK);
        TITheme.gTheme = theme;

        m_layoutMain = new BRLinear(getContext(), 1);
        m_layoutMain.setBackgroundColor(0xFFE0E0E0);
        // Added before initAdView appends the ad strip to the same column, so the banner sits
        // below the main column.
        m_layoutBase.addView(m_layoutMain, new LinearParam(-1, 0, 1));

        // The three main views are built with this frame as listener; checkInit later leaves only
        // home visible.
        m_vCalendar = new CalendarView(getContext(), this);
        m_vMonthList = new MonthListView(getContext(), this);
        m_vHome = new HomeView(getContext(), this);

        m_topMenu = new TopMenuView(getContext(), this);
        m_layoutMain.addView(m_topMenu, new LinearParam(-1, TISize.TopHeight));
        m_layoutMain.addView(m_vCalendar, new LinearParam(-1, 0, 1));
        m_layoutMain.addView(m_vMonthList, new LinearParam(-1, 0, 1));
        m_layoutMain.addView(m_vHome, new LinearParam(-1, 0, 1));

        // The bottom bar is created and laid out but hidden from the start.
        m_vBottom = new BottomView(getContext(), this);
        m_layoutMain.addView(m_vBottom, new LinearParam(-1, TISize.CalMoveHeight));
        m_vBottom.setVisibility(View.GONE);

        // Overlays are added to the frame after the base column, so they draw above it; each takes
        // m_topMargin and the ad height as offsets when it is added, and starts hidden.
        m_popupDaily = new DailyPopup(getContext(), this);
        addView(m_popupDaily, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_popupDaily.setVisibility(View.GONE);

        m_vSearch = new SearchView(getContext(), this);
        addView(m_vSearch, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vSearch.setVisibility(View.GONE);

        m_vRegist = new RegistView(getContext(), this);
        addView(m_vRegist, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vRegist.setVisibility(View.GONE);

        m_vSetTable = new TableSetView(getContext(), this);
        addView(m_vSetTable, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vSetTable.setVisibility(View.GONE);

        m_vSubject = new SubjectView(getContext(), this);
        addView(m_vSubject, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vSubject.setVisibility(View.GONE);

        m_vRegSubjet = new SubjectRegView(getContext(), this);
        addView(m_vRegSubjet, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vRegSubjet.setVisibility(View.GONE);

        m_vSetSubjet = new SubjectSetView(getContext(), this);
        addView(m_vSetSubjet, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vSetSubjet.setVisibility(View.GONE);

        m_vLeftMenu = new LeftMenuView(getContext(), this);
        addView(m_vLeftMenu, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vLeftMenu.setVisibility(View.GONE);

        m_vRegProfile = new RegProfileView(getContext(), this);
        addView(m_vRegProfile, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vRegProfile.setVisibility(View.GONE);

        m_popupKind = new SelectKindPopup(getContext(), this);
        addView(m_popupKind, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));

        m_vSettings = new SettingsView(getContext(), this);
        addView(m_vSettings, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vSettings.setVisibility(View.GONE);

        m_popupAddKind = new AddKindPopup(getContext(), this);

        m_vSelectCal = new SelectCalView(getContext(), this);
        addView(m_vSelectCal, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vSelectCal.setVisibility(View.GONE);

        m_vSelectRecent = new SelRecentDayView(getContext(), this);
        addView(m_vSelectRecent, new FrameParam(0, m_topMargin, TISize.gAdHeight, 0, -1, -1));
        m_vSelectRecent.setVisibility(View.GONE);

        // Runs after the overlays are built, but the strip goes into the base column, not the
        // frame, so overlays can still cover it.
        initAdView();

        // Added last with ViewGroup.addView(view, width, height) and -1 (MATCH_PARENT) for both,
        // so the lock screen covers the whole frame, including the status-bar area, the banner and
        // every overlay.
        m_vPassword = new PasswordView(getContext(), this);
        addView(m_vPassword, -1, -1);
        m_vPassword.setVisibility(View.GONE);

        TIHeader.gIsInit = true;

        // Startup task: doing does nothing, and ended hides the progress shown just below, marks
        // m_isInit and clears m_task so later saves can start.
        m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
            @Override
            public Object doing(Object... params) {
                return null;
            }

            @Override
            public void ended(Object result) {
                m_task.cancel(true);
                m_task = null;

                App.getMainActivity().hideProgress();

                m_isInit = true;

            }
        });
        App.getMainActivity().showProgress();

        m_task.start();

        // loadGroup returns the prefID of the stored selected table, which every later handler
        // reads from m_SelPrefID.
        m_SelPrefID = TIDataCtrl.getInstance().loadGroup(getContext());
        // The month list and search read only cached months, so the stored range is cached here.
        TIDataCtrl.getInstance().loadAllMonthData();

        // Adds one left-menu row per stored table, in the order getGroupArray returns them.
        ArrayList<GroupData> arrGroup = TIDataCtrl.getInstance().getGroupArray();
        for (int i = 0; i < arrGroup.size(); i++) {
            GroupData gData = arrGroup.get(i);
            m_vLeftMenu.addTableName(gData);
        }
        m_vLeftMenu.refreshProfile();

        // Starts on the home tab.
        m_vBottom.selectTab(BottomView.TAB_ID_HOME, true);

        // The lock shows only when the switch is on and the stored password has more than three
        // characters; for example "1234" locks and "123" does not. A passed check reaches
        // checkInit through onPasswordSelected, otherwise checkInit runs right away.
        if (TIDataCtrl.getPFCMain(getContext()).getBoolean("KEY_SWIDTH_PW", false)
                && TIDataCtrl.getInstance().getPassword().length() > 3) {
            m_vPassword.show(PasswordView.TYPE_CHECK);
        } else {
            checkInit();
        }
    }

    /**
     * Colours the spacer dark grey, sets its height to the status-bar height and stores that
     * height for the overlays. It reads the spacer's layout params, so initBase must already have
     * run, and only overlays added afterwards in initControl get the new offset.
     */
    public void setStatusBarBg(int heightStatusBar)
    {
        m_statusBarBg.setBackgroundColor(Color.DKGRAY);
        ViewGroup.LayoutParams param = m_statusBarBg.getLayoutParams();
        param.height = heightStatusBar;
        m_statusBarBg.setLayoutParams(param);

        m_topMargin = heightStatusBar;
    }

    /**
     * Appends a fixed-height strip of TISize.gAdHeight to the base column, puts a standard banner
     * in it and sends one ad request at once; onPause, onResume and onDestroy forward the activity
     * lifecycle to this banner.
     */
    private void initAdView()
    {
        m_AdView = new AdView(getContext());
        m_AdView.setAdSize(AdSize.BANNER);
        m_AdView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        BRFrame layoutAdView = new BRFrame(getContext());
        layoutAdView.setBackgroundColor(0xFFE8E8E8);
        LinearParam p = new LinearParam(-1, TISize.gAdHeight);
        m_layoutBase.addView(layoutAdView, p);
        layoutAdView.addView(m_AdView, -1, -2);

        AdRequest adRequest = new AdRequest.Builder().build();

        m_AdView.loadAd(adRequest);
    }

    /**
     * Initializes the Mobile Ads SDK; m_bFulladInit turns true only when the completion callback
     * runs, not when this call returns.
     */
    private void initFullAd() {
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                m_bFulladInit = true;
            }
        });
    }

    /**
     * Requests an interstitial and shows it as soon as it loads. Callers usually show the progress
     * indicator first, and both the loaded and the failed callbacks hide it again.
     */
    private void loadFullAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(getContext(),"ca-app-pub-0000000000000000/0000000002", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            m_InterstitialAd = interstitialAd;

                            // Shows the ad only while a main activity exists, because show needs
                            // that activity.
                            if (m_InterstitialAd != null && App.getMainActivity() != null) {
                                App.getMainActivity().hideProgress();
                                m_InterstitialAd.show(App.getMainActivity());
                            }
                        }

                        // Load failure only hides the progress indicator; no retry is made.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                            App.getMainActivity().hideProgress();
                        }
                    });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Final startup step, reached directly or after a passed password check. It titles the top
     * menu with the table name or the app name, forces the home view, then either prompts for a
     * first table or refreshes the current one.
     */
    private void checkInit() {
        String titleGroup;
        if (TIHeader.isEmpty(m_SelPrefID) == true) {
            titleGroup = TIStr.ID_APPNAME;
        } else {
            titleGroup = TIDataCtrl.getInstance().getNameForPrefID(m_SelPrefID);
        }
        m_topMenu.setTitle(true, titleGroup);
        m_topMenu.setRegVisible(true);

        m_vHome.setVisibility(VISIBLE);
        m_vMonthList.setVisibility(GONE);
        m_vCalendar.setVisibility(GONE);

        // With no selected table, refreshTimeTable(false) redraws home without asking the data
        // layer to select or load anything before the prompt appears.
        if (TIHeader.isEmpty(m_SelPrefID) == true) {
            refreshTimeTable(false);

            showFirstView();
        } else {
            refresh();
        }
    }

    /**
     * Resumes the banner, refreshes visible views once startup has finished, re-runs the settings
     * permission check while a backup screen is open, and advances the store-review counter.
     */
    public void onResume()
    {
        if (m_AdView != null) m_AdView.resume();
        if (m_isInit == true) {
            refresh();
        }

        if (m_vSettings != null && m_vSettings.getVisibility() == VISIBLE) {
            if (m_vSettings.isShowBackup()) {
                m_vSettings.checkPermisson();
            }
        }

        // Ask for a store review once, on the 55th resume
        int nCount = TIDataCtrl.getPFCMain(getContext()).getInt("KEY_COMMENT_CNT", 0);
        // Negative counts are left alone. A stored count below 55 is raised by one; a stored 55 is
        // written as 56 and opens the review popup. From then on neither branch matches, so the
        // popup appears once.
        if (nCount >= 0) {
            if (nCount == 55) {
                TIDataCtrl.getPFCMain(getContext()).setInt("KEY_COMMENT_CNT", nCount + 1);
                TIDataCtrl.getPFCMain(getContext()).commit();

                showCommentPopup();
            } else if (nCount < 55) {
                nCount += 1;
                TIDataCtrl.getPFCMain(getContext()).setInt("KEY_COMMENT_CNT", nCount);
                TIDataCtrl.getPFCMain(getContext()).commit();
            }
        }
    }

    /**
     * Only the profile-photo permission code is forwarded; other request codes are ignored here.
     */
    public void okPermisson(int requestCode) {
        if (requestCode == TIHeader.PERMISSION_CODE_PRO) {
            m_vRegProfile.okPermisson();
        }
    }

    public void cancelPermisson() {
        if (m_vSettings != null && m_vSettings.getVisibility() == VISIBLE) {
            m_vSettings.cancelPermisson();
        }
    }

    /**
     * Review prompt; the first button opens the store page through BRUtil.goMarket.
     */
    private void showCommentPopup()
    {
        BRPopup p = new BRPopup(getContext(), 3);
        p.setText(TIStr.get(545));
        p.setTextButton(TIStr.ID_COMMENT, TIStr.ID_CANCEL);
        p.setTextSize(15);
        p.setSize(BRSizeDefine.PopupWidth2, -2);
        p.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                if (nBtn == 0) {
                    // The flag passed to goMarket is true only when the build's version constant
                    // equals VERSION_FREE_G.
                    BRUtil.goMarket(TIHeader.gVersion == TIHeader.VERSION_FREE_G, "com.example.timetable", getContext());
                }
                return true;
            }
        });
        p.show();
    }

    /**
     * File-selection results reach settings only with RESULT_OK. Any other request code goes to
     * the profile view only while it is visible and the registration view is not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == TIHeader.REQUEST_SEL_FILE_RES) {
            if (resultCode == Activity.RESULT_OK) {
                m_vSettings.resultSelFile(data);
            }
        } else if (m_vRegist != null && m_vRegist.getVisibility() == VISIBLE) {

        } else if (m_vRegProfile != null && m_vRegProfile.getVisibility() == VISIBLE) {
            m_vRegProfile.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Closes the topmost open overlay and returns false, or returns true when none is open so the
     * caller can handle back itself. Checks run in a fixed priority order and the first match
     * wins; for example, with both the left menu and settings open, the left menu closes first.
     */
    public boolean isPossibleBackKey()
    {
        // The help widget is checked first and removed at once.
        if (m_vHelpWidget != null) {
            closeHelpWidget();
            return false;
        } else if (m_popupKind != null && m_popupKind.getVisibility() == View.VISIBLE) {
            m_popupKind.hide();
        } else if (m_vRegProfile != null && m_vRegProfile.getVisibility() == VISIBLE) {
            m_vRegProfile.preesBackKey();
        } else if (m_vLeftMenu != null && m_vLeftMenu.isShow() == true) {
            m_vLeftMenu.hide();
        } else if (m_vGGom != null && m_vGGom.getVisibility() == View.VISIBLE) {
            m_vGGom.close();
        } else if (m_vSelectCal != null && m_vSelectCal.getVisibility() == View.VISIBLE) {
            m_vSelectCal.hide();
            // Resets the picker id so a later date pick is not routed to the caller that opened
            // this picker.
            m_vSelectCal.setId(-1);
        } else if (m_vSettings != null && m_vSettings.getVisibility() == View.VISIBLE) {
            m_vSettings.hide();
        } else if (m_vSetTable != null && m_vSetTable.getVisibility() == View.VISIBLE) {
            m_vSetTable.preesBackKey();
        } else if (m_vRegSubjet != null && m_vRegSubjet.getVisibility() == View.VISIBLE) {
            m_vRegSubjet.preesBackKey();
        } else if (m_vSetSubjet != null && m_vSetSubjet.getVisibility() == View.VISIBLE) {
            m_vSetSubjet.preesBackKey();
        } else if (m_vSubject != null && m_vSubject.getVisibility() == View.VISIBLE) {
            m_vSubject.preesBackKey();
        } else if (m_vRegist != null && m_vRegist.getVisibility() == View.VISIBLE) {
            // preesBackKey runs only when checkCancel returns false.
            if (!m_vRegist.checkCancel()) {
                m_vRegist.preesBackKey();
            }
        } else if (m_popupDaily != null && m_popupDaily.isShow()) {
            showDailyView(false, null);
        } else if (m_vSearch != null && m_vSearch.getVisibility() == View.VISIBLE) {
            m_vSearch.isPossibleBackKey();
        } else {
            return true;
        }
        return false;
    }

    private void clearView()
    {
        m_vCalendar.setVisibility(View.GONE);
    }

    /**
     * First-run prompt; the first button opens table setup and starts Mobile Ads initialization if
     * it has not completed, so an interstitial can load after the table is saved.
     */
    private void showFirstView() {
        BRPopup p = new BRPopup(getContext(), 3, TIStr.get(584),
                new BRPopup.OnPopupBtnListener() {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                        if (nBtn == 0) {
                            m_vSetTable.show();
                            if (!m_bFulladInit) {
                                initFullAd();
                            }
                        }
                        return true;
                    }
                }
        );
        p.show();
    }

    /**
     * Refreshes only what is visible: home reloads its timetable with a data-layer reselect, then
     * the calendar, month list, open day popup and search view update themselves.
     */
    private void refresh()
    {
        BRLog.v("[MainWindow] refresh !!!!!!!!!!!");
        if (m_vHome.getVisibility() == VISIBLE) {
            refreshTimeTable(true);
        }
        if (m_vCalendar.getVisibility() == View.VISIBLE) {
            m_vCalendar.refresh();
        }

        if (m_vMonthList.getVisibility() == View.VISIBLE) {
            m_vMonthList.refresh();
        }

        if (m_popupDaily.isShow()) {
            m_popupDaily.refresh();
        }

        if (m_vSearch != null && m_vSearch.getVisibility() == View.VISIBLE) {
            m_vSearch.refresh();
        }

    }

    /**
     * Opens the day popup for a date string on the calendar tab; only dates whose parsed year is
     * above 1900 are acted on, anything else is ignored.
     */
    public void selectDailyView(String date)
    {
        DateForm df = new DateForm(date);
        if (df.year > 1900) {
            m_vBottom.selectTab(BottomView.TAB_ID_CAL);
            m_popupDaily.setVisibility(View.VISIBLE);
            m_popupDaily.selectView(df);
        }
    }

    /**
     * Opening selects the given date in the popup; closing also refreshes a visible calendar so
     * edits made in the popup show on it.
     */
    private void showDailyView(boolean isShow, DateForm calendar)
    {
        if (isShow) {
            m_popupDaily.setVisibility(View.VISIBLE);
            m_popupDaily.selectView(calendar);
        } else {
            m_popupDaily.setVisibility(View.GONE);

            if (m_vCalendar != null && m_vCalendar.getVisibility() == View.VISIBLE) {
                m_vCalendar.refresh();
            }
        }
    }

    @Override
    public void onCalendarSelected(CalendarView view, DateForm calendar)
    {
        showDailyView(true, calendar);
    }

    /**
     * The menu button opens the left menu; tapping the month text switches the top menu from a
     * title to that month and year.
     */
    @Override
    public void clickMonthBtn(int id, int month, int year)
    {
        if (id == CalendarView.BTN_ID_MENU_CAL) {
            m_vLeftMenu.show();
        } else if (id == CalendarView.BTN_ID_MONTH_TEXT) {
            m_topMenu.setTitle(false, "");
            m_topMenu.setDate(month, year);
        }
    }

    /**
     * Dispatches top-menu buttons. Register opens the subject view for the selected table, the
     * arrows page whichever of calendar or month list is visible, and refresh redraws the
     * calendar.
     */
    @Override
    public void onClickMenuForTop(TopMenuView view, int nID)
    {
        if (nID == TopMenuView.BTN_ID_MENU) {
            m_vLeftMenu.show();
        } else if (TopMenuView.BTN_ID_REGIST == nID) {
            // With no table yet, register shows the first-table prompt instead.
            if (TIHeader.isEmpty(m_SelPrefID) == true) {
                showFirstView();
            } else {
                GroupData gData = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);
                if (gData != null) {
                    boolean isSubject;
                    // When SubjectView.show returns false, the view is hidden again and a confirm
                    // popup offers subject setup for the same table instead.
                    isSubject = m_vSubject.show(gData);
                    if (isSubject == false) {
                        m_vSubject.hide();
                        BRPopup p = new BRPopup(getContext(), 3, TIStr.get(594),
                                new BRPopup.OnPopupBtnListener() {
                                    @Override
                                    public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                                        if (nBtn == 0) {
                                            m_vSetSubjet.show(gData);
                                        }
                                        return true;
                                    }
                                }
                        );
                        p.show();
                    }
                }
            }
        } else if (TopMenuView.BTN_ID_CANCEL == nID) {
            showDailyView(false, null);
        } else if (TopMenuView.BTN_ID_LEFT == nID) {
            // Paging is ignored on the home view; month list reuses the calendar's previous and
            // next IDs.
            if (m_vHome.getVisibility() != VISIBLE) {
                if (m_vCalendar.getVisibility() == View.VISIBLE) {
                    m_vCalendar.onClickMoveBtn(CalendarView.BTN_ID_PRE_CAL);
                } else if (m_vMonthList.getVisibility() == View.VISIBLE) {
                    m_vMonthList.onClickMoveBtn(CalendarView.BTN_ID_PRE_CAL);
                }
            }
        } else if (TopMenuView.BTN_ID_RIGHT == nID) {
            if (m_vHome.getVisibility() != VISIBLE) {
                if (m_vCalendar.getVisibility() == View.VISIBLE) {
                    m_vCalendar.onClickMoveBtn(CalendarView.BTN_ID_NXT_CAL);
                } else if (m_vMonthList.getVisibility() == View.VISIBLE) {
                    m_vMonthList.onClickMoveBtn(CalendarView.BTN_ID_NXT_CAL);
                }
            }
        } else if (TopMenuView.BTN_ID_TYPE_REFRESH == nID) {
            m_vCalendar.refresh();
        }
    }

    @Override
    public void clickBackMenu()
    {
        m_vLeftMenu.hide();
    }

    /**
     * Handles left-menu IDs. The fixed menu IDs are tested first; then IDs in [TABLE_UNIQUE_ID,
     * ID_LABEL_MENU) select a table, and IDs at or above ID_LABEL_MENU open the edit chooser for
     * table number nID - ID_LABEL_MENU, so ID_LABEL_MENU + 3 looks up table 3.
     */
    @Override
    public void selectLeftMenu(int nID)
    {
        if (nID == LeftMenuView.ID_MENU_SEARCH) {
            m_vLeftMenu.hide();
            m_vSearch.show();
        } else if (nID == LeftMenuView.ID_MENU_SETTING) {
            m_vLeftMenu.hide();
            m_vSettings.show();
        } else if (nID == LeftMenuView.ID_MENU_ADDGROUP) {
            // Add-table can arrive with the menu already hidden, so hiding depends on its
            // visibility.
            if (m_vLeftMenu.getVisibility() == View.VISIBLE) {
                m_vLeftMenu.hide();
            }
            // Table setup opens 200 ms after the menu starts hiding, and Mobile Ads initialization
            // starts then if it has not completed.
            m_vSetTable.postDelayed(new Runnable() {
                @Override
                public void run() {
                    m_vSetTable.show();
                    if (!m_bFulladInit) {
                        initFullAd();
                    }
                }
            },200);
        } else if (nID == LeftMenuView.ID_MENU_WIDGET) {
            m_vLeftMenu.hide();
            // closeHelpWidget always sets the field to null, so the null check below passes and a
            // new widget is added on top of all other views each time.
            closeHelpWidget();
            if (m_vHelpWidget == null) {
                m_vHelpWidget = new HelpWidget(getContext(), new HelpWidget.OnHelpWidgetListener() {
                    @Override
                    public void close() {
                        closeHelpWidget();
                    }
                });
                addView(m_vHelpWidget, new FrameParam(-1, -1));
            }
        } else if (nID == LeftMenuView.ID_MENU_GGOM) {
            m_vLeftMenu.hide();
            // The view is created once and kept hidden in the frame; later choices only show it
            // again.
            if (m_vGGom == null) {
                m_vGGom = new GoGGomView(getContext());
                addView(m_vGGom, new FrameParam(0, 0, 0, 0, -1, -1));
                m_vGGom.setVisibility(View.GONE);
            }
            m_vGGom.show();
        } else if (nID == LeftMenuView.ID_MENU_MODIGROUP) {
            m_vLeftMenu.hide();
            ProfileData pData = TIDataCtrl.getInstance().getProfile();
            if (pData != null) {
                m_vRegProfile.show(pData);
            }
        } else if (nID == LeftMenuView.ID_MENU_REGIST_PROFILE) {
            if (m_vLeftMenu.getVisibility() == View.VISIBLE) {
                m_vLeftMenu.hide();
            }
            m_vRegProfile.show();
        } else if (nID == LeftMenuView.ID_MENU_CHANGED_PROFILE) {
            refresh();
        } else if (nID == LeftMenuView.ID_MENU_PROFILE) {
            m_popupKind.show(SelectKindPopup.ID_MENU_PROFILE, null);
        } else if (nID >= TIHeader.TABLE_UNIQUE_ID && nID < LeftMenuView.ID_LABEL_MENU) {
            m_vLeftMenu.hide();
            GroupData gData = TIDataCtrl.getInstance().findGroupData(nID);
            if (gData != null) {
                m_SelPrefID = gData.prefID;
                refreshTimeTable(true);
            }
        } else if (nID >= LeftMenuView.ID_LABEL_MENU) {
            // IDs offset by 700000 open the edit menu of that table
            int number = nID - LeftMenuView.ID_LABEL_MENU;
            // The group can be null when no table has that number; the chooser is shown with it
            // anyway, and onSelectKindPopup acts only on non-null data.
            GroupData gData = TIDataCtrl.getInstance().findGroupData(number);

            m_popupKind.show(SelectKindPopup.ID_MENU_GROUP, gData);
        }
    }

    /**
     * Removes the widget from the frame when present and clears the field in either case, so
     * isPossibleBackKey sees no widget afterwards.
     */
    private void closeHelpWidget() {
        if (m_vHelpWidget != null) {
            removeView(m_vHelpWidget);
        }

        m_vHelpWidget = null;
    }

    /**
     * Hides the registration view and, when it saved, stores the entry: new entries (ID_NEW or
     * ID_NEW_NEXT) are saved as ID_NEW, while edits are saved as ID_MODIFY together with the
     * unedited copy so a date change can move the entry.
     */
    @Override
    public void onCloseRegist(boolean isReg, RegistData rData, int nType, RegistData rDateOrigin)
    {
        m_vRegist.hide();
        if (isReg == true) {
            boolean isShowAd = false;
            if (nType == RegistView.ID_NEW || nType == RegistView.ID_NEW_NEXT) {
                // The full-screen ad is shown at most once a day
                String strDay = TIDataCtrl.getPFCMain().getString("KEY_REGI_AD_TODAY", "");
                String today = CalendarUtils.getTodayYMD().toString();
                // Daily gate: the ad loads only when the stored day is empty or differs from
                // today's ymd text; for example yesterday's value loads an ad and stores today,
                // and a second save today finds today's value and skips it.
                if (TIHeader.isEmpty(strDay) || !strDay.equals(today)) {
                    TIDataCtrl.getPFCMain().setString("KEY_REGI_AD_TODAY", today);
                    TIDataCtrl.getPFCMain().commit();

                    loadFullAd();
                    isShowAd = true;
                }

                // isShowAd passes into saveDailyData, whose ended callback uses it when deciding
                // whether to hide the progress.
                saveDailyData(rData, RegistView.ID_NEW, rDateOrigin, isShowAd);
            } else {
                // Every non-new save goes through the modify path and never shows an ad.
                saveDailyData(rData, RegistView.ID_MODIFY, rDateOrigin, false);
            }
        }
    }

    @Override
    public void onSelectCalendarForRegist(DateForm date)
    {
        m_vSelectCal.show(date);
        m_vSelectCal.setId(RegistView.ID_CALENDAR);
    }

    /**
     * Runs saveDailyDataDoing in a CustomTask with progress shown. It returns without saving while
     * any task is pending, the startup task included. m_SelPrefID is read when doing runs, not
     * when the task is built.
     */
    private void saveDailyData(RegistData rData, int type, RegistData rDateOrigin, boolean showAd)
    {
        if (m_task != null) return;     // skip while a background task is still running

        // ended cancels and clears the task before refreshing, so a save started from the refresh
        // is not dropped.
        m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
            @Override
            public Object doing(Object... params) {
                saveDailyDataDoing(rData, type, rDateOrigin, m_SelPrefID);

                return null;
            }

            @Override
            public void ended(Object result) {
                m_task.cancel(true);
                m_task = null;

                if (!showAd || App.getMainActivity() != null) {
                    App.getMainActivity().hideProgress();
                }

                if (m_isCheck == false) {
                    refresh();
                }
                m_isCheck = false;
            }
        });

        if (App.getMainActivity() != null) {
            App.getMainActivity().showProgress();
        }
        m_task.start();
    }

    /**
     * Applies one change to the stored DailyData of the day that rData falls on, using only its
     * arguments and TIDataCtrl, so it can be called without a window. ID_MODIFY dereferences
     * rDateOrigin, so that type needs the original; new and delete callers pass null.
     */
    public static void saveDailyDataDoing(RegistData rData, int type, RegistData rDateOrigin, String strPrefID)
    {
        if (type == RegistView.ID_NEW || type == RegistView.ID_NEW_NEXT) {
            DailyData ddDst = TIDataCtrl.getInstance().loadDailyData(strPrefID, rData);
            // New entries get a fresh unique registID before being appended, which later deletes
            // and edits use to find them.
            rData.registID = TIDataCtrl.getInstance().createUniqueID();

            ddDst.arrData.add(rData);
            TIDataCtrl.getInstance().saveDailyData(strPrefID, ddDst);
        } else if (type == RegistView.ID_DELETE) {
            DailyData ddDst = TIDataCtrl.getInstance().loadDailyData(strPrefID, rData);
            // Removes only the first entry whose registID matches; the day is saved even when no
            // entry matched.
            for (int i = 0; i < ddDst.arrData.size(); i++) {
                RegistData rd = ddDst.arrData.get(i);
                if (rd.registID == rData.registID) {
                    ddDst.arrData.remove(i);

                    break;
                }
            }
            TIDataCtrl.getInstance().saveDailyData(strPrefID, ddDst);
        } else if (type == RegistView.ID_MODIFY) {
            // A non-zero checkSame result moves the entry: it is removed from the original's day,
            // appended to the new day, and the source day is saved before the destination.
            if (rDateOrigin.checkSame(rData) != 0) {
                // The date changed: move the entry from the old day to the new one
                DailyData ddSrc = TIDataCtrl.getInstance().loadDailyData(strPrefID, rDateOrigin);
                DailyData ddDst = TIDataCtrl.getInstance().loadDailyData(strPrefID, rData);

                for (int i = 0; i < ddSrc.arrData.size(); i++) {
                    RegistData rd = ddSrc.arrData.get(i);
                    if (rd.registID == rData.registID) {
                        ddSrc.arrData.remove(i);
                        break;
                    }
                }
                ddDst.arrData.add(rData);

                TIDataCtrl.getInstance().saveDailyData(strPrefID, ddSrc);
                TIDataCtrl.getInstance().saveDailyData(strPrefID, ddDst);
            } else {
                DailyData ddDst = TIDataCtrl.getInstance().loadDailyData(strPrefID, rData);

                // Same day: every entry with the matching registID is replaced in place and the
                // day is saved after each replacement, so nothing is saved when no entry matches.
                for (int i = 0; i < ddDst.arrData.size(); i++) {
                    RegistData rd = ddDst.arrData.get(i);
                    if (rd.registID == rData.registID) {
                        ddDst.arrData.set(i, rData);

                        TIDataCtrl.getInstance().saveDailyData(strPrefID, ddDst);
                    }
                }
            }
        }
    }

    /**
     * Hides the chooser, then dispatches on type (which flow opened it) and selID (the chosen
     * row); data carries the entry, group or memo the chooser was opened with.
     */
    @Override
    public void onSelectKindPopup(int type, int selID, Object data)
    {
        m_popupKind.hide();
        if (type == SelectKindPopup.ID_SEL_REGIST) {
            // Entry chooser: 1 asks before deleting, 2 opens the entry for editing.
            if (selID == 1) {
                isDeleteData((RegistData) data);
            } else if (selID == 2) {
                m_vRegist.show((RegistData) data);
            }
        } else if (type == SelectKindPopup.ID_REG_PROFILE) {
            m_vRegProfile.selectPic(selID == 1);  // 1: take a new photo with the camera, otherwise pick from the album
        } else if (type == SelectKindPopup.ID_MENU_GROUP) {
            // Table chooser: 0 edits the table, 1 opens a new setup pre-filled with a copy of its
            // fields and subject grid, 2 asks before deleting it, and any other row only closes
            // the menu.
            if (data != null) {
                if (selID == 0) {
                    m_vLeftMenu.hide();
                    // Both setup openings wait 100 ms after the menu starts hiding.
                    m_vSetTable.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_vSetTable.show((GroupData) data);
                        }
                    }, 100);
                } else if (selID == 1) {
                    m_vLeftMenu.hide();
                    m_vSetTable.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_vSetTable.show();
                            m_vSetTable.copy((GroupData) data);
                            m_vSetTable.copyArrSub(((GroupData) data).arrSub);
                        }
                    }, 100);
                } else if (selID == 2) {
                    new BRPopup(getContext(), 3,
                            TIStr.get(504),
                            new BRPopup.OnPopupBtnListener() {
                                @Override
                                public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                                    if (nBtn == 0) {
                                        TIDataCtrl.getInstance().removeGroup(getContext(), (GroupData) data);

                                        ArrayList<GroupData> arrGroup = TIDataCtrl.getInstance().getGroupArray();
                                        m_vLeftMenu.removeTableName((GroupData) data);

                                        // After a delete the first remaining table becomes
                                        // selected and reloaded; with none left the selection is
                                        // cleared and home redraws with no table.
                                        if (arrGroup != null && arrGroup.size() > 0) {
                                            m_SelPrefID = arrGroup.get(0).prefID;
                                            refreshTimeTable(true);
                                        } else {
                                            m_SelPrefID = null;
                                            refreshTimeTable(false);
                                        }
                                    }
                                    return true;
                                }
                            }
                    ).show();
                } else {
                    m_vLeftMenu.hide();
                }
            }
        } else if (type == SelectKindPopup.ID_MENU_PROFILE) {
            // Profile chooser: 0 edits the stored profile, 1 asks before removing the group of the
            // selected prefID.
            if (selID == 0) {
                ProfileData pData = TIDataCtrl.getInstance().getProfile();
                if (pData != null) {
                    m_vRegProfile.show(pData);
                }
            } else if (selID == 1) {
                new BRPopup(getContext(), 3,
                        TIStr.get(504),
                        new BRPopup.OnPopupBtnListener() {
                            @Override
                            public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                                if (nBtn == 0) {
                                    GroupData group = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);
                                    boolean isRes = false;
                                    if (group != null) {
                                        isRes = TIDataCtrl.getInstance().removeGroup(getContext(), group);
                                    }

                                    // The left menu and views refresh only when removeGroup
                                    // reports success.
                                    if (isRes) {
                                        m_vLeftMenu.refreshProfile();
                                        refresh();
                                    }
                                }
                                return true;
                            }
                        }
                ).show();
            }
        } else if (type == SelectKindPopup.ID_MENU_MEMO) {
            // Memo chooser: 0 opens the memo in the subject-record view with its title, 1 asks
            // before removing it and then redraws the subject view.
            if (data != null) {
                if (selID == 0) {
                    RegistData rd = (RegistData) data;
                    m_vRegSubjet.show(rd, rd.title);
                } else if (selID == 1) {
                    new BRPopup(getContext(), 3,
                            TIStr.get(504),
                            new BRPopup.OnPopupBtnListener() {
                                @Override
                                public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                                    if (nBtn == 0) {
                                        GroupData gData = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);
                                        TIDataCtrl.getInstance().removeSubjectRegData(gData, (RegistData) data);
                                        TIDataCtrl.getInstance().removeSubjectRegData(gData, (RegistData) data);
                                        m_vSubject.refresh();
                                    }
                                    return true;
                                }
                            }
                    ).show();
                }
            }
        }
    }

    /**
     * Asks for confirmation, then deletes through saveDailyData, which is skipped while another
     * task is pending.
     */
    private void isDeleteData(RegistData registData){
        new BRPopup(getContext(), 3,
                TIStr.get(504),
                new BRPopup.OnPopupBtnListener() {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                        if (nBtn == 0) {
                            saveDailyData(registData, RegistView.ID_DELETE, null, false);
                        }
                        return true;
                    }
                }
        ).show();
    }

    /**
     * The mode is ignored; only an open day popup reloads its combo data and then redraws.
     */
    @Override
    public void onSaveAddKind(int mode){
        if(m_popupDaily.isShow()){
            m_popupDaily.setComboData();
            m_popupDaily.refresh();
        }
    }

    /**
     * Dispatches day-popup buttons; data depends on nTab: an entry list for share and save, and an
     * Object array of index and text for memo.
     */
    @Override
    public void selectDailyBtn(View vView, int nTab, RegistData regData, Object data)
    {
        if (nTab == DailyPopup.TYPE_DAILY_SELECT) {
            m_vRegist.show(regData);
        } else if (nTab == DailyPopup.TYPE_DAILY_SHARE) {
            SharePopup p = new SharePopup(getContext());
            // The share text numbers each entry of the passed list, as makeShareText describes.
            p.show(regData, makeShareText((ArrayList<RegistData>) data));
        } else if (nTab == DailyPopup.TYPE_DAILY_DELETE) {
            saveDailyData(regData, RegistView.ID_DELETE, null, false);
        } else if (nTab == DailyPopup.TYPE_DAILY_REGIST) {
            m_vRegist.show();
            m_vRegist.setDate(regData);
        } else if (nTab == DailyPopup.TYPE_DAILY_CATEGORY) {
            m_popupAddKind.show(AddKindPopup.TYPE_CATE);
        } else if (nTab == DailyPopup.TYPE_DAILY_SAVE) {
            // Save replaces the whole stored list for that day with the popup's list, in the
            // calling thread rather than through a task.
            DailyData dage = TIDataCtrl.getInstance().loadDailyData(m_SelPrefID, regData);

            ArrayList<RegistData> arrDate = (ArrayList<RegistData>)data;
            dage.arrData.clear();
            dage.arrData.addAll(arrDate);

            TIDataCtrl.getInstance().saveDailyData(m_SelPrefID, dage);
        } else if (nTab == DailyPopup.TYPE_DAILY_MEMO) {
            // objs[0] holds an int index and objs[1] the memo text; the cast fails if the popup
            // sends another shape.
            Object[] objs = (Object[])data;
            int nIndex = (int)objs[0];
            String strContent = (String)objs[1];

            m_popupShare = new SharePopup(getContext(),
                    3537, strContent,
                    new SharePopup.OnSharePopupListener() {
                        @Override
                        public void resultData(String strMemo) {
                            // An empty memo result leaves the share popup open; any text hides it.
                            if (TIHeader.isEmpty(strMemo)) {
                                return;
                            }

                            m_popupShare.hide();
                        }
                    }
            );
            m_popupShare.showTOMemo(strContent);
        }
        else if(nTab == DailyPopup.TYPE_DAILY_CLOSE){
            if(m_vCalendar != null && m_vCalendar.getVisibility() == View.VISIBLE){
                m_vCalendar.refresh();
            }
        }

    }

    @Override
    public void onShowAddKindFromSettings(int mode){
        m_popupAddKind.show(mode);
    }

    @Override
    public void onShowPasswordFromSettings(int mode) {
        m_vPassword.show(mode);
    }

    /**
     * Refreshes visible views before hiding settings, so changed settings show right away.
     */
    @Override
    public void onCloseSettings(){
        refresh();
        m_vSettings.hide();
    }

    /**
     * TYPE_CHECK is the startup lock: success closes it and continues with checkInit. Every other
     * type comes from settings and only closes the view, with TYPE_NEW_SET also setting the
     * settings switch to isOK.
     */
    @Override
    public void onPasswordSelected(PasswordView view, int nID, boolean isOK, String strPW) {
        if (nID == PasswordView.TYPE_CHECK) {
            if (isOK) {
                m_vPassword.close();
                checkInit();
            } else {
                // A failed check offers a popup whose first button finishes the activity.
                BRPopup popup = new BRPopup(getContext(), 3);
                popup.setText(TIStr.get(502));
                popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup view, int nBtn) {
                        if (nBtn == 0) {
                            App.getMainActivity().finish();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        } else {
            m_vPassword.close();

            if (nID == PasswordView.TYPE_NEW_SET) {
                m_vSettings.setSwitchState(isOK);
            }
        }
    }

    /**
     * Search requests: the start and end types open the picker tagged with that type; 0 edits an
     * entry, 1 opens the entry chooser and 2 deletes it. RegistData is passed where a DateForm is
     * expected elsewhere (showDailyView), so search can hand an entry through the date parameter.
     */
    @Override
    public void onSelectSearchView(int nType, DateForm date) {
        if (nType == SearchView.TYPE_CAL_START || nType == SearchView.TYPE_CAL_END) {
            m_vSelectCal.show(date);
            m_vSelectCal.setId(nType);
        } else if (nType == 0) {
            m_vRegist.show((RegistData) date);
        } else if (nType == 1) {
            m_popupKind.show(SelectKindPopup.ID_SEL_REGIST, (RegistData) date);
        } else if (nType == 2) {
            saveDailyData((RegistData)date, RegistView.ID_DELETE, null, false);
        }
    }

    /**
     * An open registration view takes the date first, whatever the picker id; otherwise the id set
     * by the caller picks the receiver, and it is reset to -1 afterwards.
     */
    @Override
    public void onSelectedDate(SelectCalView view, DateForm date)
    {
        if (m_vRegist.getVisibility() == View.VISIBLE) {
            m_vRegist.setDate(date);
        } else if (m_vSelectCal.getId() == SubjectRegView.ID_SEL_DATE) {
            m_vRegSubjet.setDate(date);
        } else if (m_vSelectCal.getId() == SearchView.TYPE_CAL_START) {
            m_vSearch.onCalendarSelected(SearchView.TYPE_CAL_START, date);
        } else if (m_vSelectCal.getId() == SearchView.TYPE_CAL_END) {
            m_vSearch.onCalendarSelected(SearchView.TYPE_CAL_END, date);
        } else if (m_vSelectCal.getId() == RegProfileView.TYPE_SEL_CAL) {
            m_vRegProfile.selectDate(date);
        }
        m_vSelectCal.setId(-1);
    }

    /**
     * Replaces the stored list for that day with the edited list, saving synchronously with the
     * extra false flag, then refreshes the visible views.
     */
    @Override
    public void endedModifyList(DateForm date, ArrayList<RegistData> arrModi) {
        DailyData dage = TIDataCtrl.getInstance().loadDailyData(m_SelPrefID, date);

        dage.arrData.clear();
        dage.arrData.addAll(arrModi);

        TIDataCtrl.getInstance().saveDailyData(m_SelPrefID, dage, false);

        refresh();
    }

    /**
     * Stores the profile in both branches, shows a toast, then updates the left menu and the
     * visible views.
     */
    @Override
    public void onCloseRegGroup(boolean isSave, ProfileData pData, boolean isNew) {
        m_vRegProfile.hide();
        if (isNew) {
            TIDataCtrl.getInstance().setProfile(pData);
        } else {
            TIDataCtrl.getInstance().setProfile(pData);
        }

        BRPopup.showToast(getContext(), TIStr.get(547));
        m_vLeftMenu.refreshProfile();

        refresh();
    }

    /**
     * The picture request opens the chooser in profile mode, answered through selectPic in
     * onSelectKindPopup; the calendar request opens the picker with no date, tagged TYPE_SEL_CAL.
     */
    @Override
    public void onSelectForRegProfile(int nID)
    {
        if (nID == RegProfileView.TYPE_SEL_PIC) {
            m_popupKind.show(SelectKindPopup.ID_REG_PROFILE, null);
        } else if (nID == RegProfileView.TYPE_SEL_CAL) {
            m_vSelectCal.show(null);
            m_vSelectCal.setId(RegProfileView.TYPE_SEL_CAL);
        }
    }

    /**
     * Switches the main slot between home, calendar and month list, keeping exactly one of the
     * three visible.
     */
    @Override
    public void onBottomMoved(int nTab)
    {   // 하단 버튼이 눌렸다.
        if (nTab == BottomView.TAB_ID_HOME) {
            String titleGroup;
            if (TIHeader.isEmpty(m_SelPrefID) == true) {
                titleGroup = TIStr.ID_APPNAME;
            } else {
                titleGroup = TIDataCtrl.getInstance().getNameForPrefID(m_SelPrefID);
            }

            m_topMenu.setTitle(true, titleGroup);
            m_topMenu.setRegVisible(true);

            m_vHome.setVisibility(VISIBLE);
            m_vMonthList.setVisibility(GONE);
            m_vCalendar.setVisibility(GONE);
            refreshTimeTable(true);

        } else if (nTab == BottomView.TAB_ID_CAL) {
            m_vHome.setVisibility(GONE);
            m_vMonthList.setVisibility(GONE);
            m_vCalendar.setVisibility(View.VISIBLE);
            // The calendar opens on the month currently held by the top menu.
            m_vCalendar.select(m_topMenu.getDate());
        } else if (nTab == BottomView.TAB_ID_LIST) {
            // Month list puts the top menu in date mode and opens on the same month.
            m_topMenu.setTitle(false, "");

            m_vHome.setVisibility(GONE);
            m_vCalendar.setVisibility(GONE);
            m_vMonthList.setVisibility((View.VISIBLE));
            m_vMonthList.select(m_topMenu.getDate());
        }
    }

    /**
     * Dispatches home-view actions; month list reuses this with null text and data.
     */
    @Override
    public void onClickForHome(int nAction, RegistData rData, ArrayList<String> arrText, Object data) {
        // List edit opens the day popup for the entry's date in modify mode and redraws it.
        if (nAction == HomeView.BTN_ID_LIST_MODI) {
            showDailyView(true, rData);
            m_popupDaily.setModifiMode(true);
            m_popupDaily.refresh();
        } else if (nAction == HomeView.BTN_ID_ADD) {
            if (rData != null) {
                m_vRegist.show(rData);
            } else {
                m_vRegist.show();
            }
        } else if (nAction == HomeView.BTN_ID_SHARE) {
            SharePopup p = new SharePopup(getContext());
            p.show(rData, makeShareText(rData));
        } else if (nAction == HomeView.BTN_ID_DELETE) {
            saveDailyData(rData, RegistView.ID_DELETE, null, false);
        } else if (nAction == HomeView.BTN_ID_REG_DATA) {
            m_vRegist.show();
        } else if (nAction == HomeView.BTN_ID_SELECT) {
            m_vRegist.show(rData);
        }
    }

    @Override
    public void onClickForMonthList(int nAction, RegistData rData) {
        onClickForHome(nAction, rData, null, null);
    }

    /**
     * Loads the whole day that rData belongs to and numbers all of its entries.
     */
    private String makeShareText(RegistData rData) {
        DailyData daily = TIDataCtrl.getInstance().loadDailyData(m_SelPrefID, rData);
        return makeShareText(daily.arrData);
    }

    /**
     * Joins entries as "1.first\n2.second" with no trailing newline; an empty list gives "".
     */
    private String makeShareText(ArrayList<RegistData> arrData) {
        String strResult = "";

        for (int i = 0; i < arrData.size(); i++) {
            strResult += (i + 1) + "." + arrData.get(i).content + (i < arrData.size() - 1 ? "\n" : "");
        }

        return strResult;
    }

    public void onDestroy() {
        if (m_AdView != null) m_AdView.destroy();
    }

    public void onPause() {
        if (m_AdView != null) m_AdView.pause();
    }

    /**
     * Child views reach the hosting activity through this listener method.
     */
    @Override
    public Activity getActivity() {
        return App.getMainActivity();
    }

    /**
     * Children read the selected table through this; it can be null when no table exists.
     */
    @Override
    public String getPrefID() {
        return m_SelPrefID;
    }

    /**
     * x is the column and y the row, used as arrSub[y][x]. With no table the first-run prompt
     * shows instead.
     */
    @Override
    public void selectTableCell(int x, int y) {
        GroupData gData = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);

        if (gData == null) {
            showFirstView();
            return;
        }

        // A non-null cell with an empty name opens subject setup for that cell; a null cell or a
        // named subject opens the subject view.
        if (gData.arrSub[y][x] != null && TIHeader.isEmpty(gData.arrSub[y][x].name)) {
            m_vSetSubjet.show(gData, y, x);
        } else {
            m_vSubject.show(gData, y, x);
        }
    }

    /**
     * isSave true adds a new table, false saves edits to an existing one. The table is then
     * selected through the left-menu handler, and the home table view is captured after the next
     * layout pass.
     */
    @Override
    public void onCloseTableSet(boolean isSave, final GroupData gData) {
        m_vSetTable.hide();
        if (isSave) {
            // A new table loads an interstitial without the daily check and stores today, so the
            // daily-gated paths skip their ad for the rest of the day.
            App.getMainActivity().showProgress();
            loadFullAd();
            TIDataCtrl.getPFCMain().setString("KEY_REGI_AD_TODAY", CalendarUtils.getTodayYMD().toString());
            TIDataCtrl.getPFCMain().commit();

            TIDataCtrl.getInstance().addGroup(gData, getContext());

            m_vLeftMenu.addTableName(gData);
        } else {
            // Edits save the group and rebuild every left-menu row from the stored list.
            TIDataCtrl.getInstance().modifyGroup(gData);

            ArrayList<GroupData> arrGroup = TIDataCtrl.getInstance().getGroupArray();
            m_vLeftMenu.refreshTableName(arrGroup);
        }

        // The table id is passed as a menu id, so it goes through the table-range branch of
        // selectLeftMenu, which hides the menu, selects the table and reloads home.
        selectLeftMenu(gData.tableID);

        // Posted so the capture runs after the views queued above have been processed.
        post(new Runnable() {
            @Override
            public void run() {
                TIHeader.capture(getContext(), m_vHome.getTableView(), gData.prefID);
            }
        });
    }

    /**
     * Redraws home for m_SelPrefID and sets the title to the table title or app name; with
     * isRefresh true it also selects the group in the data layer and loads that group's subject
     * records.
     */
    private void refreshTimeTable(boolean isRefresh) {
        GroupData gData = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);

        m_vHome.refresh(m_SelPrefID);

        if (gData != null) {
            m_topMenu.setTitle(true, gData.title);
        } else {
            m_topMenu.setTitle(true, TIStr.ID_APPNAME);
        }

        if (isRefresh == true) {
            TIDataCtrl.getInstance().selectGroup(m_SelPrefID);
            TIDataCtrl.getInstance().loadSubjectRegData(getContext(), gData);
        }
    }

    /**
     * Saves a subject from subject setup: applies the daily ad gate, clears the subject's old
     * cells, writes it to its chosen cells, saves the group, renames matching records when strCode
     * is given, and refreshes.
     */
    @Override
    public void onCloseSubjectSet(TableSub subItem, String strCode) {
        m_vSetSubjet.hide();

        // Same once-a-day ad gate as onCloseRegist, with progress shown before the load.
        String strDay = TIDataCtrl.getPFCMain().getString("KEY_REGI_AD_TODAY", "");
        String today = CalendarUtils.getTodayYMD().toString();
        if (TIHeader.isEmpty(strDay) || !strDay.equals(today)) {
            App.getMainActivity().showProgress();
            TIDataCtrl.getPFCMain().setString("KEY_REGI_AD_TODAY", today);
            TIDataCtrl.getPFCMain().commit();

            loadFullAd();
        }

        // The loops below dereference the group, so a table must be selected here.
        GroupData gData = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);

        // 과목 삭제
        for (int y = 0; y < gData.arrSub.length; y++) {
            for (int x = 0; x < gData.arrSub[y].length; x++) {
                // Cells are cleared when their name equals strCode, or subItem.name when strCode
                // is empty.
                if (gData.arrSub[y][x] != null && (TIHeader.isEmpty(strCode) ? subItem.name : strCode).equals(gData.arrSub[y][x].name)) {
                    gData.arrSub[y][x].clear();
                }
            }
        }

        // 새로 지정
        for (int i = 0; i < subItem.arrClass.size(); i++) {
            // Each class position encodes a cell as row * 100 + column; for example 203 becomes
            // row 2, column 3, so columns must stay below 100.
            int y = subItem.arrClass.get(i) / 100;
            int x = subItem.arrClass.get(i) % 100;

            // Each cell gets its own TableSub copy rather than a shared reference.
            gData.arrSub[y][x] = new TableSub(subItem);
        }

        TIDataCtrl.getInstance().modifyGroup(gData);

        // When strCode is given, records found under strCode get subItem.name as their title and
        // are saved back to the group.
        if (!TIHeader.isEmpty(strCode)) {
            ArrayList<RegistData> arrReg = TIDataCtrl.getInstance().getSubRegForClass(strCode);
            for (int i = 0; i < arrReg.size(); i++) {
                arrReg.get(i).title = subItem.name;
            }
            TIDataCtrl.getInstance().modifySubjectRegData(gData, arrReg);

        }

        refreshTimeTable(true);

        // The group is looked up again inside the runnable, and the capture is skipped if it is
        // gone.
        post(new Runnable() {
            @Override
            public void run() {
                GroupData gData = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);
                if (gData != null) {
                    TIHeader.capture(getContext(), m_vHome.getTableView(), gData.prefID);
                }
            }
        });
    }

    /**
     * Clears every cell holding a subject of that name in place, keeping the cell objects, saves
     * the group and redraws home without reselecting the group in the data layer.
     */
    private void removeSubject(GroupData gData, TableSub subItem) {
        String name = subItem.name;
        for (int y = 0; y < gData.arrSub.length; y++) {
            for (int x = 0; x < gData.arrSub[y].length; x++) {
                if (gData.arrSub[y][x] != null && name.equals(gData.arrSub[y][x].name)) {
                    gData.arrSub[y][x].clear();
                }
            }
        }

        TIDataCtrl.getInstance().modifyGroup(gData);
        refreshTimeTable(false);
    }

    /**
     * Dispatches subject-view actions: delete, modify, new record, memo chooser and check toggle.
     */
    @Override
    public void onSelectedForSubject(int nAction, GroupData gData, Object data) {
        if (nAction == SubjectView.ID_SUB_DELETE) {
            m_vSubject.hide();
            TableSub item = (TableSub) data;
            // The name is read before the cells are cleared, then used to remove the subject's
            // records.
            final String input = item.name;

            removeSubject(gData, item);

            TIDataCtrl.getInstance().removeSubjectRegData(gData, input);

        } else if (nAction == SubjectView.ID_SUB_MODIFY) {
            m_vSubject.hide();

            // Setup opens first, then it is filled with every cell that holds this subject name
            // and with a copy of the subject's fields.
            m_vSetSubjet.show(gData, false);

            TableSub item = (TableSub) data;
            ArrayList<Integer> arr;

            arr = m_vSetSubjet.addClassFromGroupData(gData, item.name);
            m_vSetSubjet.setTextFromGroupData(new TableSub(item));

            // Table data is loaded only when at least one cell holds the subject.
            if (arr.size() > 0) {
                m_vSetSubjet.loadTableData(item.name, arr);
            }
        } else if (nAction == SubjectView.ID_SUB_REGIST) {
            // Opens the record form for a new record under this subject's name.
            TableSub subData = (TableSub) data;
            m_vRegSubjet.show(subData.name);
        } else if (nAction == SubjectView.ID_MEMO_SELECT) {
            // The memo chooser answers in onSelectKindPopup under ID_MENU_MEMO.
            m_popupKind.show(SelectKindPopup.ID_MENU_MEMO, data);
        } else if (nAction == SubjectView.ID_CHECK_CHANGE) {
            // A check toggle saves the changed record at once.
            RegistData subData = (RegistData) data;
            TIDataCtrl.getInstance().modifySubjectRegData(gData, subData);
        }
    }

    /**
     * Handles the subject-record form: a date request opens the tagged picker, and onSelectedDate
     * routes the picked date back; new and modify close the form, save into the selected group and
     * redraw the subject view.
     */
    @Override
    public void onSelectedForSubReg(int nAction, Object data) {
        if (nAction == SubjectRegView.ID_SEL_DATE) {
            m_vSelectCal.show((DateForm) data);
            m_vSelectCal.setId(SubjectRegView.ID_SEL_DATE);
        } else if (nAction == SubjectRegView.ID_REG_NEW || nAction == SubjectRegView.ID_REG_MODIFY) {
            m_vRegSubjet.hide();

            GroupData gData = TIDataCtrl.getInstance().findGroupData(m_SelPrefID);

            // Only new records go through the once-a-day ad gate.
            if (nAction == SubjectRegView.ID_REG_NEW) {
                TIDataCtrl.getInstance().addSubjectRegData(gData, (RegistData) data);

                String strDay = TIDataCtrl.getPFCMain().getString("KEY_REGI_AD_TODAY", "");
                String today = CalendarUtils.getTodayYMD().toString();
                if (TIHeader.isEmpty(strDay) || !strDay.equals(today)) {
                    TIDataCtrl.getPFCMain().setString("KEY_REGI_AD_TODAY", today);
                    TIDataCtrl.getPFCMain().commit();

                    App.getMainActivity().showProgress();
                    loadFullAd();
                }
            } else {
                TIDataCtrl.getInstance().modifySubjectRegData(gData, (RegistData) data);
            }
            m_vSubject.refresh();
        }
    }

    @Override
    public void selectedRecent(SelRecentDayView view, int nPos) {

    }
}
