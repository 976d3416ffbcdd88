/*
 * Builds and runs a settings screen: a header with a back button over a scrolling column of rows,
 * where each row's view id is ROW_ID plus its index so that one click handler can dispatch by
 * position. Rows open a text-size picker, password flows through the listener, backup and restore
 * popups, a share chooser, a market page or an in-view terms panel. Theme and text-size choices
 * are written to the main preference store and then the app is restarted. Restore can go through a
 * background file search that reports progress through a Handler, a folder browser below SDK 29,
 * or the system content picker otherwise. Every restore path ends in the same confirm, import and
 * restart sequence.
 */
package com.talbetec.app.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRDoing;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRRadio;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.ListInfo;
import com.jaldalor.ggtimetalbe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Registers itself as the callback for its own switch, radio, buttons and backup popup, so each
 * event arrives in one of the overridden methods below instead of in separate listener objects.
 */
public class SettingsView extends BRFrame implements BRCombo.OnComboListener, View.OnClickListener, BRImgBtn.OnBtnClickListener,
	BRSwitch.OnSwitchListener, BRListView.onListGetViewListener, AddKindPopup.OnAddKindListener, BRTabbar.OnTabbarListener,
	BRCheckButton.OnCheckListener, BackupPopup.OnBackUpPopupListener, BRRadio.OnRadioBtnListener
{
	/**
	 * Base id for the settings rows. Row i gets ROW_ID + i, and onClick subtracts it again. For
	 * example, the backup row (index 5) has id 7305, which maps back to 5.
	 */
	public static final int					ROW_ID					= 7300;

	// show Type
	public static final int					TYPE_NORMAL				= 0;

	private BRLinear											m_layoutBase;
	private BRLinear											m_layoutTop;
	private BRLinear											m_layoutMainList;
	private BRLabel											m_labelTitle;
	private BRImgBtn									m_btnBack;
	private BRLabel											m_labelTextSize;
	private BRSwitch									m_switchPW;
	private BRButton									m_btnCate;
	private BRButton									m_btnClear;
	private BRRadio										m_radioTheme;

	// popup
	private BackupPopup									m_popupBackup;
	private BRDoing										m_doing;

	/**
	 * Receives path strings from the file search's searching callback and shows each one as
	 * progress text on m_doing. The cast assumes msg.obj is a String. m_doing is created in
	 * showBackupPopup, which has to run before any search can start.
	 */
	public Handler								mActionHandler			= new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				m_doing.changeText((String) msg.obj);
			}
		};
	private int m_nShowType;
	/**
	 * Candidate backup files found by the search. Each entry's select flag marks the file chosen
	 * for restore, and the list click handlers keep at most one flag true.
	 */
	private ArrayList<ListInfo> m_arrSearchData;
	private BRPopup m_popupSearch;
	private BRListView m_listSearch;
	private BRPopup m_popupExplore;
	private BRLabel m_labePath;
	/**
	 * Current folder and lowest folder of the browser. The up button does nothing once m_curpath
	 * equals m_rootpath.
	 */
	private String m_curpath, m_rootpath;
	private BRListView m_listExplore;
	/**
	 * Contents of the folder shown in the browser, in display order: folders first, then files,
	 * each group sorted by name.
	 */
	private ArrayList<File> m_arrExFile;
	private ExCellLayout m_btnExploreUp;
	
	/**
	 * Builds the whole view tree at once. The listener receives the add-kind, password and close
	 * requests that this view can't handle itself.
	 */
	public SettingsView(Context context, OnSettingsListListener listener)
	{
		super(context);
		m_listener = listener;
		createControl();
	}

	private void createControl()
	{

		setClickable(true);
		setBackgroundColor(Color.WHITE);

		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		// The base column fills this frame. Overlays such as the text-size picker are added to the
		// same frame later, so they draw on top of it.
		this.addView(m_layoutBase, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

		Drawable bg = DrawUtil.getRectBorder(TIHeader.ColorTopBG_g, TIHeader.ColorSetLine, TISize.HeaderLineSize, 8);
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(bg);
		m_layoutBase.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, TISize.SettingTopHeight));

		m_layoutMainList = new BRLinear(getContext(), BRLinear.VERTICAL);
		// A height of 0 with weight 1 gives the row list all space left under the top bar. The
		// terms panel is later added with the same params, so the two can swap places.
		m_layoutBase.addView(m_layoutMainList, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

		LinearParam params1 = new LinearParam(TISize.MonthBtnHeight, TISize.MonthBtnHeight, 0, Gravity.CENTER_VERTICAL);
		LinearParam params2 = new LinearParam(0, LinearParam.MATCH_PARENT, 130, 0, 0, TISize.SizeBtnWidth, 0);
		m_btnBack = new BRImgBtn(getContext(), R.drawable.btn_circle2_g, R.drawable.img_back_g, this);
		m_labelTitle = CreateUtil.createLabel(getContext(), TIStr.ID_SETTINGS, Gravity.CENTER, 20, TIHeader.CTextDLGray);
		m_layoutTop.addView(m_btnBack, params1);
		m_layoutTop.addView(m_labelTitle, params2);

		// The order of this array fixes each row's index, and both the switch below and onClick
		// depend on it: 0 category, 1 theme, 2 text size, 3 password switch, 4 change password, 5
		// backup, 6 and 7 the link rows, 8 terms.
		String[] arrTitle =
		{ TIStr.ID_CATEGORY, TIStr.ID_SEL_THEME, TIStr.ID_TEXT_SIZE, TIStr.ID_PW_SET, TIStr.ID_PW_MODI, TIStr.ID_BACKUP_RESTORE,
				TIStr.ID_REPLAY_LINK, TIStr.ID_FREND_LINK, TIStr.ID_TERM_SERVICE };

		ScrollView scroll = new ScrollView(getContext());
		m_layoutMainList.addView(scroll, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
		scroll.addView(layout);
		for (int i = 0; i < arrTitle.length; i++)
		{

			BRLinear setRow = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			setRow.setPadding(0, 0, TISize.padding15, 0);
			setRow.setGravity(Gravity.CENTER_VERTICAL);
			setRow.setOnClickListener(this);
			// The click handler recovers the row index from this id, so it has to stay ROW_ID + i.
			setRow.setId(ROW_ID + i);
			bg = DrawUtil.getRectBorder(Color.WHITE, 0xffc5c5c5, 1, 8);
			setRow.setBackground(bg);
			layout.addView(setRow, new LinearParam(LinearParam.MATCH_PARENT, TISize.SettingCellHeight));

			BRLabel labelTitle = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.LEFT | Gravity.CENTER_VERTICAL, 16, TIHeader.CTextBlack);
			setRow.addView(labelTitle, new LinearParam(TISize.SettingLeftWidth, LinearParam.MATCH_PARENT, TISize.padding20, 0, 0, 0));
			switch (i)
			{

				// category
				case 0:
				{
					// A weighted spacer pushes the control after it to the right end of the row.
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));

					m_btnCate = CreateUtil.createButton(getContext(), TIStr.ID_ADD, R.drawable.btn_normal_g, Gravity.CENTER, 16, Color.BLACK, this);
					setRow.addView(m_btnCate, new LinearParam(TISize.SettingSwitchWidth, TISize.SettingBtnHeight));

					// The category row is built, but hidden, so its button exists but can't be
					// reached on screen.
					setRow.setVisibility(View.GONE);
				}
				break;

				// theme
				case 1:
				{
					m_radioTheme = new BRRadio(getContext(), new String[] { TIStr.ID_TM_PINK, TIStr.ID_TM_GRAY });
					setRow.addView(m_radioTheme, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
					m_radioTheme.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
					// Only an initial state. show() selects the radio from the current theme every
					// time the screen opens.
					m_radioTheme.setTypeSelect(0);
					m_radioTheme.setOnRadioListener(this);
				}
				break;

				// Text Size
				case 2:
				{
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));

					// Text is filled in by show() from the stored text-size index.
					m_labelTextSize = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TIHeader.CTextGray, 0);
					setRow.addView(m_labelTextSize, new LinearParam(LinearParam.WRAP_CONTENT, LinearParam.MATCH_PARENT, 0, 0, 0, 0, TISize.padding30, 0));
				}
				break;

				// use Password
				case 3:
				{
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));

					m_switchPW = new BRSwitch(getContext());
					// User toggles go to onSwitchChanged, which starts the new-password flow or
					// clears the password.
					m_switchPW.setOnSwitchListener(this);
					setRow.addView(m_switchPW, new LinearParam(TISize.SwitchBGWidth, TISize.SwitchBGHeight, 0, Gravity.CENTER));
				}
				break;

				// change Password
				case 4:
				{
					// Rows 4 to 8 have only a title and a spacer. Their behaviour lives entirely
					// in onClick.
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));
				}
				break;

				case 5:
				{
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));
				}
				break;

				case 6:
				{
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));
				}
				break;
				case 7:
				{
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));
				}
				break;
				
				case 8:
				{
					setRow.addView(CreateUtil.createDummyView(getContext(), false, 1));
				}
				break;

			}

		}

	}

	/**
	 * Opens in the default mode.
	 */
	public void show()
	{
		show(TYPE_NORMAL);
	}

	/**
	 * Makes the view visible and refreshes every control from stored state. If the terms panel was
	 * left open, it is swapped back to the row list first.
	 */
	public void show(int nShowType)
	{
		m_nShowType = nShowType;
		this.setVisibility(View.VISIBLE);

		// The terms label and m_layoutTerm are created together in showTerm, so a non-null label
		// means the layout exists as well.
		if (m_labelTermService != null)
		{
			m_layoutMainList.setVisibility(View.VISIBLE);
			m_layoutTerm.setVisibility(View.GONE);
			m_labelTitle.setText(TIStr.ID_SETTINGS);
		}

		initCombo();
		setTabOption();

		m_switchPW.setSwitch(TIDataCtrl.getPFCMain(getContext()).getBoolean("KEY_SWIDTH_PW", false));
		m_radioTheme.setSelectBtnIndex(TITheme.gTheme == TITheme.THEME_PINK ? 0 : 1);
		// The text size is stored as a string index that defaults to "2". For example, "2" selects
		// the third entry of gArrTextSizeT for the label.
		String textSize = TIDataCtrl.getPFCMain(getContext()).getString("KEY_TEXT_SIZE", "2");
		m_labelTextSize.setText(TIStr.gArrTextSizeT[BRUtil.parseInteger(textSize)]);
	}

	/**
	 * Backs out one level at a time: first the text-size picker, then the terms panel (restoring
	 * the row list and title), and only then the whole view.
	 */
	public void hide()
	{
		if (m_pickerTextSize != null && m_pickerTextSize.getVisibility() == View.VISIBLE)
		{
			m_pickerTextSize.setVisibility(View.GONE);
		}
		else if (m_layoutTerm != null && m_layoutTerm.getVisibility() == View.VISIBLE)
		{
			m_layoutTerm.setVisibility(View.GONE);
			m_layoutMainList.setVisibility(View.VISIBLE);
			m_labelTitle.setText(TIStr.ID_SETTINGS);
		}
		else
		{
			setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the view and dismisses the soft keyboard, unlike hide(), which may only close an inner
	 * panel.
	 */
	public void close()
	{
		setVisibility(View.GONE);
		BRInput.hideKeyboard(App.getMainActivity());
	}

	/**
	 * Back does nothing while the m_doing progress overlay is showing. Otherwise it closes the
	 * screen.
	 */
	public void isPossibleBackKey()
	{
		if (m_doing != null && m_doing.isShow())
		{
			return;
		}

		this.close();
	}

	/**
	 * Sets the switch from outside. When bState is false, onSwitchChanged also runs, which clears
	 * the stored password. The preference is then written and committed with bState in both cases,
	 * so it always ends up matching the switch.
	 */
	public void setSwitchState(boolean bState)
	{
		m_switchPW.setSwitch(bState);
		if (!bState) onSwitchChanged(m_switchPW, bState);
		TIDataCtrl.getPFCMain(getContext()).setBoolean("KEY_SWIDTH_PW", bState);
		TIDataCtrl.getPFCMain(getContext()).commit();
	}

	private OnSettingsListListener m_listener;

	/**
	 * Requests that this view passes to its owner instead of handling them itself.
	 */
	public interface OnSettingsListListener
	{
		public void onShowAddKindFromSettings(int nShowType);

		public void onShowPasswordFromSettings(int nType);

		public void onCloseSettings();

	}

	/**
	 * Known buttons are checked first. Any other view is treated as a settings row, and its index
	 * is v.getId() - ROW_ID. For example, id 7308 gives 8 and opens the terms panel. Rows 0, 1 and
	 * 3 have no branch here, because their embedded controls handle them.
	 */
	public void onClick(View v)
	{
		if (v.equals(m_btnCate))
		{
			m_listener.onShowAddKindFromSettings(AddKindPopup.TYPE_CATE);
		}
		else if (v.equals(m_btnClear))
		{

		}
		else
		{
			int n = v.getId() - ROW_ID;
			if (n == 2)
			{
				// The picker is created once, added to this frame with -1 (MATCH_PARENT) in both
				// dimensions so it covers the screen, and reused afterwards.
				if (m_pickerTextSize == null)
				{
					m_pickerTextSize = new TextSizePicker(getContext());
					this.addView(m_pickerTextSize, -1, -1);
				}
				m_pickerTextSize.setVisibility(View.VISIBLE);
				String textSize = TIDataCtrl.getPFCMain(getContext()).getString("KEY_TEXT_SIZE", "2");
				// The radio is re-selected from the stored index each time the picker opens, so a
				// cancelled change doesn't carry over.
				m_pickerTextSize.radio.setSelectBtnIndex(new int[] { BRUtil.parseInteger(textSize) });
			}
			else if (n == 4)
			{
				// Changing the password is only offered while the password switch is on. Otherwise
				// a toast is shown.
				if (m_switchPW.isSwitch())
				{
					m_listener.onShowPasswordFromSettings(PasswordView.TYPE_MODI_SET);
					return;
				}
				else
				{
					BRPopup.showToast(getContext(), TIStr.get(553));
				}
			}
			else if (n == 5)
			{
				showBackupPopup(BackupPopup.TYEP_SELECT);
				return;
			}
			else if (n == 6)
			{
				goMarketForGrade();
				return;
			}
			else if (n == 7)
			{
				goKakaotalk();
				return;
			}
			else if (n == 8)
			{
				showTerm();
				return;
			}
		}
	}

	private BRLinear m_layoutTerm;
	private BRLabel m_labelTermService;
	private String m_strEmail;
	private BRPopup m_popupPermition;
	private TextSizePicker m_pickerTextSize;

	/**
	 * Builds the terms panel lazily on first use and appends it to the base column after the row
	 * list. It then hides the list and shows the panel with the terms title. hide() and show()
	 * swap the two back.
	 */
	private void showTerm()
	{
		if ( m_labelTermService == null )
		{
			m_layoutTerm = new BRLinear(getContext());
			ScrollView scrollView = new ScrollView(getContext());
			m_labelTermService = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.LEFT, 15, TIHeader.CTextBlack, 0);
			m_labelTermService.setTypeLabelLen(0);
			m_labelTermService.setText(TIStr.get(599));
			m_layoutTerm.addView(scrollView);
			scrollView.addView(m_labelTermService);
			m_layoutBase.addView(m_layoutTerm, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		}
		
		m_layoutMainList.setVisibility(View.GONE);
		m_layoutTerm.setVisibility(View.VISIBLE);
		m_labelTitle.setText(TIStr.ID_TERM_SERVICE);
		
	}

	/**
	 * Sends a plain-text ACTION_SEND with a message followed by the app's store page address.
	 * Wrapping it in a chooser lets the user pick the receiving app each time.
	 */
	private void goKakaotalk()
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra(Intent.EXTRA_TEXT,
				TIStr.get(580) + "\nhttps://play.google.com/store/apps/details?id=com.jaldalor.ggtimetalbe");
		intent.setType("text/plain");
		getContext().startActivity(Intent.createChooser(intent, "share"));
	}
	
	/**
	 * The first argument tells goMarket whether the running build is the free version.
	 */
	private void goMarketForGrade()
	{
		BRUtil.goMarket(TIHeader.gVersion == TIHeader.VERSION_FREE_G, "com.jaldalor.ggtimetalbe", getContext());
	}

	/**
	 * On first call, creates the backup popup, the full-screen m_doing progress overlay and the
	 * search result list. Later calls only re-show the popup. The argument, despite its name, is
	 * forwarded to BackupPopup.show as the mode.
	 */
	private void showBackupPopup(int width)
	{
		if (m_popupBackup == null)
		{
			m_popupBackup = new BackupPopup(getContext(), this);

			m_doing = new BRDoing(getContext());
			// A view can have only one parent, and addContentView throws IllegalStateException
			// otherwise. This block detaches m_doing from any existing parent first.
			if (m_doing.getParent() != null)
			{
				((ViewGroup) m_doing.getParent()).removeView(m_doing);
				m_doing.setFocusable(false);

				if (App.getInstance() != null && App.getMainActivity() != null)
						App.getMainActivity().removContentView(m_doing);
			}
			// Attaches the overlay to the activity's content at full size. bringToFront keeps it
			// above the views already there.
			App.getMainActivity().addContentView(m_doing, new FrameLayout.LayoutParams(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
			m_doing.setFocusable(true);
			m_doing.bringToFront();

			// The search list is created only here. The search branch of onBackupSelected relies
			// on this popup having been opened at least once.
			m_arrSearchData = new ArrayList<ListInfo>();
		}
		m_popupBackup.show(width);
		
		// The return value is ignored. If permission is missing, checkPermisson either requests it
		// or shows a popup that can hide the backup popup.
		checkPermisson();
	}

	/**
	 * Only the header back button reaches this method. Closing is delegated to the listener.
	 */
	public void onBtnClick(View v)
	{
		if (v.equals(m_btnBack)) m_listener.onCloseSettings();
	}

	/**
	 * Turning the switch on only asks the listener for the new-password screen, without writing
	 * the preference here. Turning it off clears the stored password with an empty string and
	 * persists false.
	 */
	public void onSwitchChanged(BRSwitch switchView, boolean isSwitch)
	{
		if (isSwitch) m_listener.onShowPasswordFromSettings(PasswordView.TYPE_NEW_SET);
		else TIDataCtrl.getInstance().savePassword("");

		if (!isSwitch)
		{
			TIDataCtrl.getPFCMain(getContext()).setBoolean("KEY_SWIDTH_PW", isSwitch);
			TIDataCtrl.getPFCMain(getContext()).commit();
		}
	}

	/**
	 * Any change of the theme radio asks for confirmation first. On cancel, the radio keeps the
	 * new selection until the next show() resets it from TITheme.gTheme.
	 */
	@Override
	public void onRadioChanged(BRRadio radio, int nIndex, boolean isCheck)
	{
		BRPopup popup = new BRPopup(getContext(), 3);
		popup.setText(TIStr.get(536));
		popup.show();
		popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
		{

			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
			{
				if (nBtn == 0)
				{
					// Index 0 maps to pink and anything else to gray. This is the same mapping
					// show() uses in reverse.
					int theme = m_radioTheme.getSelectedIndex() == 0 ? TITheme.THEME_PINK : TITheme.THEME_GRAY;
					TIDataCtrl.getPFCMain().setInt("THEME_COLOR", theme);
					TIDataCtrl.getPFCMain().commit();

					// The new theme only takes effect after a restart, since it is read from
					// preferences into TITheme.gTheme.
					App.getMainActivity().restartApp();
				}
				return true;
			}
		});
	}

	private void initCombo()
	{

	}

	public void onSelected(BRCombo combo, int nSelected)
	{

	}

	/**
	 * A modal overlay for choosing the text size. It is dimmed by a translucent black background
	 * and clickable, so taps don't reach the rows underneath. It has a themed title bar, a radio
	 * list and a confirm button.
	 */
	class TextSizePicker extends BRFrame implements OnClickListener, BRImgBtn.OnBtnClickListener
	{

		BRLinear layoutBase;
		BRLinear layoutTop;
		BRImgBtn btnCancel;
		BRLabel labelTitle;
		BRRadio radio;

		BRButton btnConfirm;

		public TextSizePicker(Context context)
		{
			super(context);
			setClickable(true);
			this.setBackgroundColor(0x44000000);

			layoutBase = new BRLinear(getContext());
			layoutBase.setOrientation(BRLinear.VERTICAL);
			layoutBase.setBackgroundResource(R.drawable.pupup_bg);
			this.addView(layoutBase, new FrameParam(0, 0, 0, 0, TISize.SettingTextSizePopupW, TISize.SettingTextSizePopupH, Gravity.CENTER));

			// Colours follow the theme that is active when the picker is first built.
			Drawable bg = DrawUtil.getRectBorder(TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.ColorTopBG_p : TIHeader.ColorTopBG_g,
					TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.ColorLine_p : TIHeader.ColorLine_g, TISize.HeaderLineSize, 8);
			layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			layoutTop.setBackground(bg);
			layoutBase.addView(layoutTop, new LinearParam(LinearParam.MATCH_PARENT, TISize.CommontTopHeight));

			LinearParam params1 = new LinearParam(TISize.RegistBtnHeight, TISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
			LinearParam params2 = new LinearParam(0, LinearParam.MATCH_PARENT, 1);
			LinearParam params3 = new LinearParam(TISize.RegistBtnHeight, TISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

			int barTextColor = (TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.CTextTitle_p : TIHeader.CTextTitle_g);
			int backImg = (TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g);
			int btnImg = (TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g);
			btnCancel = new BRImgBtn(getContext(), btnImg, backImg, this);
			labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, barTextColor);
			labelTitle.setText(TIStr.ID_TEXT_SIZE);
			// An empty view the same size as the cancel button balances the bar, so the title
			// stays centred.
			View left = new View(getContext());
			layoutTop.addView(btnCancel, params1);
			layoutTop.addView(labelTitle, params2);
			layoutTop.addView(left, params3);
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));
			radio = new BRRadio(getContext(), TIStr.gArrTextSizeT);
			radio.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
			layoutBase.addView(radio, new LinearParam(LinearParam.MATCH_PARENT, TISize.SelectCalConfirm, 0, 0, TISize.padding10, 0, 0));
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));

			btnConfirm = CreateUtil.createButton(getContext(), TIStr.ID_CONFIRN, Gravity.CENTER, TIHeader.CTextBlack, this);
			btnConfirm.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 2));

			layoutBase.addView(btnConfirm, new LinearParam(LinearParam.MATCH_PARENT, TISize.SelectCalConfirm, 0, 0, TISize.padding10, 0, 0));

		}

		/**
		 * Confirm asks again. Button 0 stores the selected radio index as a string, which is the
		 * format show() parses, and restarts the app.
		 */
		public void onClick(View v)
		{
			if (v.equals(btnConfirm))
			{
				BRPopup popup = new BRPopup(getContext(), 3);
				popup.setText(TIStr.get(533));
				popup.show();
				popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
				{

					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
					{
						if (nBtn == 0)
						{
							String textSize = radio.getSelectedIndex() + "";
							TIDataCtrl.getPFCMain().setString("KEY_TEXT_SIZE", textSize);
							TIDataCtrl.getPFCMain().commit();
							
							App.getMainActivity().restartApp();
						}
						return true;
					}
				});
			}
		}

		/**
		 * Cancel only hides the picker. Nothing is saved.
		 */
		public void onBtnClick(View v)
		{
			if (v.equals(btnCancel))
			{
				this.setVisibility(View.GONE);
			}
		}

	}

	public void onCheck(BRCheckButton checkBtn, boolean isCheck)
	{

	}

	/**
	 * Binds only the search result list and returns null for any other list. Cells are recycled.
	 * The check button and the label both carry the position as their id, and their click handlers
	 * clear every select flag before setting the tapped one, which gives single-choice behaviour.
	 */
	public View getView(BRListView listView, int nPosition, View convertView, ViewGroup parent)
	{
		if (listView.equals(m_listSearch))
		{
			ListLayout layout;
			if (convertView == null)
			{
				layout = new ListLayout(getContext());

				Drawable bg = DrawUtil.getRectBorder(0xfff4f4f4, Color.LTGRAY, 1, 8);
				layout.setBackground(bg);

			}
			else
			{
				layout = (ListLayout) convertView;
			}

			if (m_arrSearchData.get(nPosition).select)
				layout.check.setBackImageForBug(R.drawable.radio_on);
			else
				layout.check.setBackImageForBug(R.drawable.radio_off);
			// The click listener is replaced on every bind, so a recycled cell always acts on its
			// current position.
			layout.check.setId(nPosition);
			layout.check.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					for (int i = 0; i < m_arrSearchData.size(); i++)
					{
						m_arrSearchData.get(i).select = false;
					}

					m_arrSearchData.get(v.getId()).select = true;
					m_listSearch.notifyDataSetChanged();

				}
			});
			layout.label.setId(nPosition);
			layout.label.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					for (int i = 0; i < m_arrSearchData.size(); i++)
					{
						m_arrSearchData.get(i).select = false;
					}

					m_arrSearchData.get(v.getId()).select = true;
					m_listSearch.notifyDataSetChanged();

				}
			});
			layout.label.setText(m_arrSearchData.get(nPosition).text);

			return layout;
		}

		return null;
	}

	/**
	 * Builds the result popup once. With more than 4 results it gets a fixed height so the list
	 * scrolls; with, say, 3 results it wraps its content. Button 0 imports the first selected
	 * entry after a second confirmation. If nothing is selected, it only shows a toast.
	 */
	private void showSearchPopup()
	{
		if (m_popupSearch == null)
		{
			m_popupSearch = new BRPopup(getContext(), 3);
			m_popupSearch.setTextTitle(TIStr.ID_SEARCHRESULT);

			BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
			layout.setLayoutParams(new FrameParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT));
			layout.addView(m_listSearch = new BRListView(getContext(), this), new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT));
			m_popupSearch.setCustomView(layout);
		}

		if (m_arrSearchData.size() > 4)
		{
			m_popupSearch.setSize(TISize.SearchPopupWidth, TISize.SearchPopupHeight);
		}
		else
		{
			m_popupSearch.setSize(TISize.SearchPopupWidth, FrameParam.WRAP_CONTENT);
		}
		m_popupSearch.show();

		// Sorting happens before the list size is set, so the rows are drawn in sorted order. The
		// select flags move with their entries.
		Collections.sort(m_arrSearchData, new AscSearchCompare());
		m_listSearch.setSize(m_arrSearchData.size());
		m_listSearch.notifyDataSetChanged();

		m_popupSearch.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
		{

			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
			{
				if (nBtn == 0)
				{
					String url = "";
					int sel = -1;
					for (int i = 0; i < m_arrSearchData.size(); i++)
					{
						if (m_arrSearchData.get(i).select)
						{
							url = m_arrSearchData.get(i).text;
							sel = i;
							break;
						}
					}

					if (sel < 0)
					{
						BRPopup.showToast(getContext(), TIStr.get(529));
						return true;
					}

					final String fUrl = url;

					BRPopup popup2 = new BRPopup(getContext(), 3);
					popup2.setText(TIStr.get(531));
					popup2.show();
					popup2.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
					{

						@Override
						public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
						{
							if (nBtn == 0)
							{
								// The progress overlay stays up until the import callback hides
								// it.
								m_doing.show("Processing");

								TIDataCtrl.getInstance().importBackupData(getContext(), fUrl, new TIDataCtrl.OnDataTaskListener()
								{

									@Override
									public void ended(Object object)
									{
										m_doing.hide();

										if (TIHeader.ERROR.equals(object))
										{
											BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
											pop2.show();
											return;
										}

										BRPopup popup = new BRPopup(getContext(), TIStr.get(530));
										// The success popup can't be dismissed with back, so the
										// user has to press a button, and any button restarts the
										// app.
										popup.setUseBackEvent(false);
										popup.show();

										popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
										{

											@Override
											public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
											{
												App.getMainActivity().restartApp();

												return true;
											}
										});
									}

								});

							}
							return true;
						}
					});

					return true;
				}
				else
				{
					return true;
				}
			}
		});

	}

	/**
	 * Queries the content resolver and returns the "_data" column of the first row. If that column
	 * is missing, it returns the marker "RECENT_FILE" so the caller switches to importing through
	 * the URI. The cursor is closed in finally. An empty cursor makes getString throw, and
	 * resultSelFile catches that.
	 */
	private String getFileNameFromUri(Uri uri) {
		Cursor returnCursor = App.getMainActivity().getContentResolver().query(uri, null, null, null, null);
		try
		{
			int nameIndex = returnCursor.getColumnIndex("_data");
			if ( nameIndex < 0 )
			{
				return "RECENT_FILE";
			}
			
			returnCursor.moveToFirst();
			return returnCursor.getString(nameIndex);
		}
		finally
		{
			returnCursor.close();
		}
	}

	
	/**
	 * Handles the content picker's result. Results with no data string, including ones carrying
	 * only clip data, get the error popup. Otherwise the file path is taken from the URI path if
	 * that path looks like a backup file, or from the resolver if not. The path is then mapped to
	 * external storage and passed on for import.
	 */
	public void resultSelFile(Intent resultIntent)
	{
		if (resultIntent == null || (resultIntent.getDataString() == null && resultIntent.getClipData() == null))
		{
			BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
			pop2.show();
			return;
		}
		
		if (resultIntent.getDataString() != null)
		{
			try
			{
				Uri uri = resultIntent.getData();
				
				String pathUri = null;
				if (uri != null)
				{
					pathUri = resultIntent.getData().getPath();
					if ( TIHeader.isEmpty(pathUri ) == false )
					{
						// The URI path is kept only if ".srt" appears after index 0. Any other
						// path, including a ".gyv" one, falls back to the resolver lookup.
						int n = pathUri.indexOf(".srt");
						if ( n <= 0) pathUri = null;
					}
				}
				
				uri = resultIntent.getData();
				if (TIHeader.isEmpty(pathUri))
				{ 
					pathUri = getFileNameFromUri(uri);
				}

				if (TIHeader.isEmpty(pathUri))
				{
					BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
					pop2.show();
					return;
				}

				if (pathUri.equals("RECENT_FILE") )
				{
					selectRecentFile(uri);
				}
				else
				{
					// Rewrites provider-style paths into storage paths. For example,
					// ".../document/primary:Download/x.srt" becomes the storage root followed by
					// "/Download/x.srt".
					if (pathUri.contains("/device_storage/0/"))
					{
						pathUri = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + pathUri.replace("/device_storage/0/", "/");
					}
					else if (pathUri.contains("/document/primary:Download/"))
					{
						pathUri = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + pathUri.replace("/document/primary:",
								"/");
					}
					selectExlore(new File(pathUri));
				}
			}
			catch (IllegalStateException e)
			{
				BRPopup pop2 = new BRPopup(getContext(), TIStr.get(532));
				pop2.show();
			}
			catch (CursorIndexOutOfBoundsException e)
			{
				BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
				pop2.show();
			}
			catch (AssertionError e)
			{
				BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
				pop2.show();
			}
			catch (NullPointerException e)
			{
				BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
				pop2.show();
			}
		}
		else
		{
			BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
			pop2.show();
		}
	}

	/**
	 * Accepts any file whose name contains ".srt" or ".gyv". After confirmation, it imports from
	 * the absolute path and finishes in endImportData.
	 */
	private void selectExlore(final File file)
	{
		if (file.getName().contains(".srt") == false && file.getName().contains(".gyv") == false)
		{
			BRPopup.showToast(getContext(), TIStr.get(532));
			return;
		}

		BRPopup popup2 = new BRPopup(getContext(), 3);
		popup2.setText(TIStr.get(531));
		popup2.show();
		popup2.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
		{
			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
			{
				if (nBtn == 0)
				{
					TIDataCtrl.getInstance().importBackupData(getContext(), file.getAbsolutePath(), new TIDataCtrl.OnDataTaskListener()
					{

						@Override
						public void ended(Object object)
						{
							endImportData(object);
						}

					});
				}

				return true;
			}
		});
	}
	
	/**
	 * Used when the resolver gives no file path. The display name is read only to check the
	 * extension, and the import then reads from the URI itself. Cursor errors here propagate to
	 * the catch blocks in resultSelFile.
	 */
	private void selectRecentFile(final Uri uri)
	{
		Cursor returnCursor = App.getMainActivity().getContentResolver().query(uri, null, null, null, null);
		String fileName;
		try
		{
			int nameIndex = returnCursor.getColumnIndex("_display_name");
			returnCursor.moveToFirst();
			fileName = returnCursor.getString(nameIndex);
		}
		finally
		{
			returnCursor.close();
		}
		
		if (fileName.contains(".srt") == false && fileName.contains(".gyv") == false)
		{
			BRPopup pop2 = new BRPopup(getContext(), TIStr.get(532));
			pop2.show();
			return;
		}

		BRPopup popup2 = new BRPopup(getContext(), 3);
		popup2.setText(TIStr.get(531));
		popup2.show();
		popup2.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
		{
			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
			{
				if (nBtn == 0)
				{
					m_doing.show("Processing");
					TIDataCtrl.getInstance().importBackupDataUri(getContext(), uri, new TIDataCtrl.OnDataTaskListener()
					{

						@Override
						public void ended(Object object)
						{
							endImportData(object);
						}

					});
				}

				return true;
			}
		});
	}

	/**
	 * Shared completion for the file and URI imports. It hides the progress overlay, then shows
	 * either the error popup for TIHeader.ERROR or a success popup whose button restarts the app.
	 */
	private void endImportData(Object object)
	{
		m_doing.hide();

		if (TIHeader.ERROR.equals(object))
		{
			BRPopup pop2 = new BRPopup(getContext(), TIStr.get(590));
			pop2.show();
		}
		else
		{
			BRPopup pop = new BRPopup(getContext(), TIStr.get(530));
			pop.show();
			pop.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
			{
				@Override
				public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
				{
					App.getMainActivity().restartApp();

					return true;
				}
			});
		}
	}
	
	/**
	 * Opens the system picker for any openable file. The result comes back to the main activity
	 * under REQUEST_SEL_FILE_RES, and resultSelFile takes that result intent.
	 */
	private void showSelectFile()
	{
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		App.getMainActivity().startActivityForResult(i, TIHeader.REQUEST_SEL_FILE_RES);
	}

	/**
	 * Compares arg1 to arg0, so it sorts by text in descending order. For example, ".../b.srt"
	 * comes before ".../a.srt".
	 */
	static class AscSearchCompare implements Comparator<ListInfo>
	{

		public int compare(ListInfo arg0, ListInfo arg1)
		{
			return arg1.text.compareTo(arg0.text);
		}
	}

	/**
	 * isPermissionOk is false only below SDK 29 when write permission is missing. For example, SDK
	 * 28 without the grant gives false, and SDK 29 or later always gives true. Only the email
	 * branch uses it.
	 */
	@Override
	public void onBackupSelected(int menu)
	{
		boolean isPermissionOk =
				Build.VERSION.SDK_INT < 29 && (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ?
				false : true;
		
		switch (menu)
		{
			case BackupPopup.BTN_ID_EMAIL_B:
			{
				// The export runs even without permission, but the file is only shared when the
				// permission is ok and the export returned a path. Otherwise a failure toast is
				// shown.
				final boolean go = isPermissionOk;

				m_doing.show("Processing");
				TIDataCtrl.getInstance().exportBackupData(null, new TIDataCtrl.OnDataTaskListener()
				{

					@Override
					public void ended(Object object)
					{
						if (go && object != null)
						{
							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("plain/text");
							File file = new File((String) object);

							// Sharing goes through a FileProvider content URI, because other apps
							// can't read the raw file path. The authority string must match the
							// provider declared for the app.
							Uri contentUri = FileProvider.getUriForFile(getContext(), "com.jaldalor.ggtimetalbe.fileprovider", file);

							intent.putExtra(Intent.EXTRA_STREAM, contentUri);
							String[] receiver =
							{ "" };
							intent.putExtra(Intent.EXTRA_EMAIL, receiver);
							App.getMainActivity().startActivity(Intent.createChooser(intent, "E-mail"));
						}
						else
						{
							BRPopup.showToast(getContext(), TIStr.get(590));
						}

						m_doing.hide();
					}

				});
			}
			break;

			case BackupPopup.BTN_ID_MEMORY_B:
			{
				m_doing.show("Processing");
				TIDataCtrl.getInstance().exportBackupData(null, new TIDataCtrl.OnDataTaskListener()
				{

					@Override
					public void ended(Object object)
					{
						// A null result means the export failed. Otherwise the saved path is
						// appended to the success message.
						m_doing.hide();
						if (object == null)
						{
							BRPopup.showToast(getContext(), TIStr.get(527));
						}
						else
						{
							String message = TIStr.get(526) + (String) object;
							BRPopup popup = new BRPopup(getContext(), 2);
							popup.show(message);
						}
					}

				});
			}
			break;

			case BackupPopup.BTN_ID_MEMORY_IMG_B:
			{
				// This variant asks for confirmation first, then exports with the extra true flag.
				// Its result handling is the same as the plain memory backup.
				BRPopup popup = new BRPopup(getContext(), 3, TIStr.get(587), new BRPopup.OnPopupBtnListener()
				{
					public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
					{
						if (nBtn == 0)
						{
							m_doing.show("Processing");
							TIDataCtrl.getInstance().exportBackupData(null, true, new TIDataCtrl.OnDataTaskListener()
							{

								@Override
								public void ended(Object object)
								{
									m_doing.hide();

									if (object == null)
									{
										BRPopup.showToast(getContext(), TIStr.get(527));
									}
									else
									{
										String message = TIStr.get(526) + (String) object;
										BRPopup popup = new BRPopup(getContext(), 2);
										popup.show(message);
									}
								}

							});
						}
						return true;
					}
				});
				popup.show();
			}
			break;

			case BackupPopup.BTN_ID_MEMORY_R:
			{
				// Below SDK 29 the built-in folder browser is used. From 29 on, the system picker
				// is used instead.
				if (Build.VERSION.SDK_INT < 29)
				{
					showExplorePopup();
				}
				else
				{
					showSelectFile();
				}
			}
			break;

			case BackupPopup.BTN_ID_SEARCH_R:
			{
				// Results from any previous search are cleared before a new one starts.
				m_arrSearchData.clear();
				m_doing.show("doing");
				TIDataCtrl.getInstance().searhchFile(new TIDataCtrl.OnSearchTaskListener()
				{

					@Override
					public void ended(Object object)
					{
						m_doing.hide();
						// If nothing is found, the user is offered the same manual file choice as
						// the restore branch.
						if (m_arrSearchData.size() <= 0)
						{
							BRPopup popup = new BRPopup(getContext(), 3, TIStr.get(524), new BRPopup.OnPopupBtnListener()
							{
								@Override
								public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
								{
									if (nBtn == 0)
									{
										if (Build.VERSION.SDK_INT < 29)
										{
											showExplorePopup();
										}
										else
										{
											showSelectFile();
										}
									}
									return true;
								}
							});
							popup.show();
						}
						else
						{
							showSearchPopup();
						}

					}

					@Override
					public void searching(String path)
					{
						// Path updates go through mActionHandler, so the progress text is changed
						// on the handler's thread rather than on the callback's.
						Message msg = new Message();
						msg.obj = path;
						mActionHandler.sendMessage(msg);
					}

					@Override
					public void find(String path)
					{
						// Each find is inserted at the front. showSearchPopup re-sorts the list
						// anyway.
						m_arrSearchData.add(0, new ListInfo(path));
					}

				});
			}
			break;

			default:
				break;
		}
	}
	
	/**
	 * The browser popup and its list are built once. Every call resets the browser to the external
	 * storage root and lists it again.
	 */
	private void showExplorePopup()
	{
		if (m_popupExplore == null)
		{
			m_arrExFile = new ArrayList<File>();
			m_popupExplore = new BRPopup(getContext(), 3);
			m_popupExplore.setSize(TISize.ExplorePopupWidth, TISize.ExplorePopupHeight);
			m_popupExplore.setTextTitle(TIStr.ID_DIRECT);

			BRLinear layout = new BRLinear(getContext(), BRLinear.VERTICAL);
			layout.setLayoutParams(new FrameParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT));

			m_labePath = CreateUtil.createLabel(getContext(), 19, 16, 0xff666666, 0);
			m_labePath.setBackgroundResource(R.drawable.row_bg);
			m_labePath.setPadding(TISize.padding10, 0, 0, 0);

			m_btnExploreUp = new ExCellLayout(getContext());
			m_btnExploreUp.img.setBackgroundResource(R.drawable.exp_arrow);
			m_btnExploreUp.label.setText("....");
			m_btnExploreUp.btn.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					// Stops at the root, so the user can't browse above external storage.
					if (m_curpath.equals(m_rootpath)) return;

					exploreFolder(new File(getTopPath(m_curpath)));
				}
			});

			m_listExplore = new BRListView(getContext(), new BRListView.onListGetViewListener()
			{

				@Override
				public View getView(BRListView listView, int nPosition, View convertView, ViewGroup parent)
				{
					ExCellLayout layout;
					if (convertView == null) layout = new ExCellLayout(getContext());
					else layout = (ExCellLayout) convertView;

					// Positions with no backing file are drawn blank instead of throwing.
					if (m_arrExFile == null || nPosition >= m_arrExFile.size())
					{
						layout.img.setBackgroundColor(Color.TRANSPARENT);
						layout.label.setText("");

						return layout;
					}

					File file = m_arrExFile.get(nPosition);

					if (file.isDirectory()) layout.img.setBackgroundResource(R.drawable.img_folder);
					else layout.img.setBackgroundResource(R.drawable.img_file);

					layout.label.setText(file.getName());
					// The path is kept in the button's tag, so the click handler acts on the file
					// bound to the cell at click time. Folders open in place, and files go to the
					// import check.
					layout.btn.setTag(file.getAbsolutePath());
					layout.btn.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							if ((v.getTag() != null) && (v.getTag() instanceof String))
							{
								File file = new File((String) v.getTag());

								if (file.isDirectory())
								{
									exploreFolder(file);
								}
								else
								{
									selectExlore(file);
								}
							}
						}
					});
					return layout;
				}
			});

			layout.addView(m_labePath, new LinearParam(LinearParam.MATCH_PARENT, TISize.ExploreCellHeight));
			layout.addView(m_btnExploreUp, new LinearParam(LinearParam.MATCH_PARENT, TISize.ExploreCellHeight));
			layout.addView(m_listExplore, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

			m_popupExplore.setCustomView(layout);
		}

		m_rootpath = Environment.getExternalStorageDirectory().getAbsolutePath();
		m_curpath = m_rootpath;
		exploreFolder(new File(m_rootpath));

		m_popupExplore.show();
	}
	
	/**
	 * Returns the text before the last '/', skipping the final character so a trailing slash is
	 * ignored. For example, "/a/b/c" gives "/a/b", "/a" gives "", and a path with no slash gives
	 * null.
	 */
	private String getTopPath(String path)
	{
		for (int i = path.length() - 2; i >= 0; i--)
		{
			if (path.charAt(i) == '/') return path.substring(0, i);
		}
		return null;
	}

	/**
	 * Lists the folder, rebuilds m_arrExFile and refreshes the list. An unreadable folder leaves
	 * the list empty.
	 */
	private void exploreFolder(File file)
	{
		m_curpath = file.getAbsolutePath();
		m_labePath.setText(m_curpath);

		File[] nodeList = file.listFiles();

		if (m_arrExFile == null) m_listExplore.setSize(0);
		else
		{
			m_arrExFile.clear();
			// listFiles() returns null for folders that cannot be read
			if (nodeList != null)
			{
				for (int i = 0; i < nodeList.length; i++)
				{
					m_arrExFile.add(nodeList[i]);
				}
			}

			// Collections.sort is stable, so sorting by name and then folders-first gives folders
			// A to Z followed by files A to Z. For example, [b.txt, Doc/, a.txt] becomes [Doc/,
			// a.txt, b.txt].
			Collections.sort(m_arrExFile, new AscCompare());
			Collections.sort(m_arrExFile, new FolderCompare());

			m_listExplore.setSize(m_arrExFile.size());
		}

		m_listExplore.notifyDataSetChanged();
	}

	/**
	 * Forwards the saved kind to the main window.
	 */
	@Override
	public void onSaveAddKind(int nKind)
	{
		App.getMainActivity().getMainWindow().onSaveAddKind(nKind);
	}

	private void setTabOption()
	{

	}

	@Override
	public void onTabbarChanged(BRTabbar tabarChanged, int nPosition)
	{
		// Persists any pending preference changes before refreshing the tab options.
		TIDataCtrl.getPFCMain(getContext()).commit();
		setTabOption();
	}

	/**
	 * A browser row: a full-size button that takes the clicks, an icon on the left and a label
	 * offset past the icon.
	 */
	class ExCellLayout extends BRFrame
	{
		BRButton btn;
		View img;
		BRLabel label;

		public ExCellLayout(Context context)
		{
			super(context);
			setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, TISize.ExploreCellHeight));

			btn = CreateUtil.createButton(getContext(), R.drawable.row_bg, null);

			img = new View(getContext());
			label = CreateUtil.createLabel(getContext(), 19, 14, 0xff000000);

			addView(btn, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
			addView(img, new FrameParam(TISize.padding15, 0, 0, 0, TISize.FolderImgSize, TISize.FolderImgSize, Gravity.CENTER_VERTICAL));
			addView(label,
					new FrameParam(TISize.FolderImgSize + TISize.padding25, 0, 0, 0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT,
							Gravity.CENTER_VERTICAL));
		}
	}

	static class AscCompare implements Comparator<File>
	{
		public int compare(File arg0, File arg1)
		{
			// String.compareTo is case-sensitive, so uppercase names sort first. For example,
			// "Zeta" comes before "alpha".
			return arg0.getName().compareTo(arg1.getName());
		}
	}

	static class FolderCompare implements Comparator<File>
	{

		public int compare(File arg0, File arg1)
		{
			// Orders folders before files and treats two entries of the same kind as equal, which
			// keeps the earlier name order.
			if (!arg0.isDirectory() && arg1.isDirectory()) return 1;
			else if (arg0.isDirectory() && !arg1.isDirectory()) return -1;
			else return 0;
		}
	}

	/**
	 * A search result row: a radio-style check button, spacers and a wrapping label for the file
	 * path.
	 */
	class ListLayout extends BRLinear
	{
		BRButton check;
		BRLabel label;

		public ListLayout(Context context)
		{
			super(context);

			setLayoutParams(new AbsListView.LayoutParams(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT));
			int padding = TISize.padding10;
			int paddingV = TISize.padding15;
			setPadding(padding, paddingV, padding, paddingV);

			addView(CreateUtil.createDummyView(getContext(), false, HORIZONTAL, padding));
			check = new BRButton(getContext());
			addView(check, new LinearParam(TISize.padding35, TISize.padding35, 0, 0, Gravity.CENTER));
			addView(CreateUtil.createDummyView(getContext(), false, HORIZONTAL, padding));
			label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, TIHeader.CTextBlack);
			label.setTypeLabelLen(0);
			label.setPadding(padding, paddingV, padding, paddingV);
			addView(label, new LinearParam(0, LinearParam.WRAP_CONTENT, 1));
		}
	}

	/**
	 * Returns true on SDK 30 and above, or when write permission is already granted. Otherwise it
	 * returns false after either requesting the permission or showing a popup that explains it.
	 * The m_popupPermition field stops the popup from stacking; button 0 opens the app's settings
	 * page, and any other button hides the backup popup. A NullPointerException, such as one from
	 * a missing main activity, shows a toast and returns false.
	 */
	public boolean checkPermisson()
	{
	    try
	    {
	    	if (Build.VERSION.SDK_INT >= 30)
	    	{
	    		
	    		return true;
	    	}
	    	
		    if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
		    {
		        return true;
		    }
		    else
		    {
		        if (App.getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
		        {
		            if ( m_popupPermition == null )
		            {
			            BRPopup	popup = new BRPopup(getContext(), 3, TIStr.get(588), new BRPopup.OnPopupBtnListener()
						{
			        		public boolean onSelectPopupBtn(BRPopup popup, int nBtn)
			        		{
			                	if ( nBtn == 0 )
			                	{
			                		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			                		intent.setData(Uri.parse("package:com.jaldalor.ggtimetalbe"));
			                		getContext().startActivity(intent);
			                	}
			                	else if (m_popupBackup != null)
			                	{
			                		m_popupBackup.hide();
			                	}
			                	// The field is cleared on any button, so the explanation can be
			                	// shown again on the next check.
			                	m_popupPermition = null;
			                	return true;
			        		}
			        	});
			            m_popupPermition = popup;
						popup.setUseBackEvent(false);
			        	popup.show();
		            }
		        }
		        else
		        {
		            App.getMainActivity().requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, TIHeader.PERMISSION_CODE);
		        }
		    }
		    return false;
	    }
        catch (NullPointerException e)
        {
        	e.printStackTrace();
			BRPopup.showToast(getContext(), TIStr.get(590));
        	return false;
        }    	    
	}
	
	/**
	 * False until the backup popup has been created at least once.
	 */
	public boolean isShowBackup()
	{
		return m_popupBackup == null ? false : m_popupBackup.isShow();
	}
	
	/**
	 * Hides the backup popup if it exists. This does nothing before the first showBackupPopup.
	 */
	public void cancelPermisson()
	{
		if ( m_popupBackup != null )
			m_popupBackup.hide();
	}
}
