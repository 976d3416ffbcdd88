/*
 * Builds a backup and restore chooser shown inside a BRPopup rather than drawing this View itself.
 * The constructor stacks three vertical button sections (main choice, backup targets, restore
 * sources) into one custom view. show(type) picks which section is visible and sets the title.
 * onClick either moves from the main section to a sub-section or reports the clicked button id
 * through OnBackUpPopupListener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.jaldalor.ggtimetalbe.R;

public class BackupPopup extends View implements View.OnClickListener, BRPopup.OnPopupBtnListener {
	/**
	 * TYEP_BACKUP and TYEP_RESTORE double as the view ids of the two main-section buttons, which
	 * is how onClick tells them apart from the other ids; TYEP_SELECT is never used as a button
	 * id.
	 */
	public static final int TYEP_SELECT = -1;
	public static final int TYEP_BACKUP = 0;
	public static final int TYEP_RESTORE = 1;

	/**
	 * Backup ids 10 and 11 and restore ids 20 and 21 form contiguous runs that the constructor
	 * loops walk.
	 */
	public static final int BTN_ID_EMAIL_B = 10;
	public static final int BTN_ID_MEMORY_B = 11;
	public static final int BTN_ID_MEMORY_IMG_B = 12;

	public static final int BTN_ID_SEARCH_R = 20;
	public static final int BTN_ID_MEMORY_R = 21;

	private BRPopup m_popup;

	private BRLinear m_layoutMain;
	private BRLinear m_layoutBackup;
	private BRLinear m_layoutRestore;

	private OnBackUpPopupListener m_listener;

	public interface OnBackUpPopupListener {
		public void onBackupSelected(int type);
	}

	public BackupPopup(Context cxt, OnBackUpPopupListener listener) {
		super(cxt);
		m_listener = listener;

		BRLinear layoutOuter = new BRLinear(cxt, BRLinear.VERTICAL);
		layoutOuter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		String[] mainTitles = { TIStr.ID_BACKUP, TIStr.ID_RESTORE };
		String[] backupTitles = { TIStr.ID_EMAIL, TIStr.ID_MEMORY };
		String[] restoreTitles = { TIStr.ID_SEARCH_EX, TIStr.ID_DIRECT };

		m_layoutMain = new BRLinear(cxt, BRLinear.VERTICAL);
		m_layoutBackup = new BRLinear(cxt, BRLinear.VERTICAL);
		m_layoutRestore = new BRLinear(cxt, BRLinear.VERTICAL);

		// The upper bound TYEP_RESTORE gives ids 0 and 1, which also index mainTitles directly.
		for (int i = 0; i <= TYEP_RESTORE; i ++)
			m_layoutMain.addView(createBtn(mainTitles[i], i));

		// Subtracting the first id maps the view id to a title index, e.g. 11 - 10 = 1 selects
		// TIStr.ID_MEMORY.
		for (int i = BTN_ID_EMAIL_B; i <= BTN_ID_MEMORY_B; i ++)
			m_layoutBackup.addView(createBtn(backupTitles[i - BTN_ID_EMAIL_B], i));

		for (int i = BTN_ID_SEARCH_R; i <= BTN_ID_MEMORY_R; i ++)
			m_layoutRestore.addView(createBtn(restoreTitles[i - BTN_ID_SEARCH_R], i));

		layoutOuter.addView(m_layoutMain);
		layoutOuter.addView(m_layoutBackup);
		layoutOuter.addView(m_layoutRestore);

		// All three sections live in one custom view, so show must hide the other two.
		m_popup = new BRPopup(getContext(), 1);
		m_popup.setCustomView(layoutOuter);
		m_popup.setOnPopupBtnListener(this);
	}

	private BRButton createBtn(String title, int idx) {
		// The leading space pads the title away from the left edge, since the text is
		// left-aligned.
		BRButton btn = CreateUtil.createButton(getContext(), " " + title, 16, Color.BLACK, this);
		btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		btn.setBackgroundResource(R.drawable.row_bg);
		btn.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.CommonCellHeight));
		btn.setId(idx);
		return btn;
	}

	/**
	 * An unrecognised type keeps the title and visibility from the previous call but still opens
	 * the popup.
	 */
	public void show(int type) {
		if (type == TYEP_SELECT) {
			m_popup.setTextTitle(TIStr.ID_BACKUP_RESTORE);

			m_layoutMain.setVisibility(View.VISIBLE);
			m_layoutBackup.setVisibility(View.GONE);
			m_layoutRestore.setVisibility(View.GONE);
		} else if (type == TYEP_BACKUP) {
			m_popup.setTextTitle(TIStr.ID_BACKUP);

			m_layoutMain.setVisibility(View.GONE);
			m_layoutBackup.setVisibility(View.VISIBLE);
			m_layoutRestore.setVisibility(View.GONE);
		} else if (type == TYEP_RESTORE) {
			m_popup.setTextTitle(TIStr.ID_RESTORE);

			m_layoutMain.setVisibility(View.GONE);
			m_layoutBackup.setVisibility(View.GONE);
			m_layoutRestore.setVisibility(View.VISIBLE);
		}

		m_popup.show();
	}

	public boolean isShow() {
		return m_popup.isShow();
	}

	public void hide() {
		m_popup.close();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == TYEP_BACKUP) {
			show(TYEP_BACKUP);
		} else if (v.getId() == TYEP_RESTORE) {
			show(TYEP_RESTORE);
		} else {
			// Leaf ids such as 10 or 21 go to the listener, and this method does not close the
			// popup.
			m_listener.onBackupSelected(v.getId());
		}
	}

	@Override
	public boolean onSelectPopupBtn(BRPopup dlg, int result) {
		return true;
	}

}
