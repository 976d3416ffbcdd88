/*
 * The constructor fixes the mode, and createControl builds either a scrolling text label or a
 * multi-line memo input as the popup's custom view. show(RegistData, String) fills the label and
 * the share text, showTOMemo fills the input, and both then call the base show(). OK is handled in
 * onSelectPopupBtn: share mode opens the chooser with m_strShare, memo mode hands the input's text
 * to the listener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.RegistData;

/**
 * Popup of two kinds. Built with a context only, it shows a day's text and hands it to the system
 * share sheet. Built with a mode, content and listener, it is a memo form: OK passes the edited
 * text to the listener, which closes the popup with hide().
 */
public class SharePopup extends BRPopup implements BRPopup.OnPopupBtnListener {

    public interface OnSharePopupListener {
        void resultData(String strMemo);
    }

    /** The mode of the share popup; any other mode makes the memo form. */
    public static final int MODE_SHARE = -1;

    private int m_nMode;
    private String m_strContent;
    /**
     * Stays empty until show(RegistData, String) gets text, and OK shares nothing while it is
     * empty.
     */
    private String m_strShare = "";
    private OnSharePopupListener m_listener;

    private BRLabel m_labelText;
    private BRInput m_inputMemo;

    /**
     * Always share mode; content and listener stay null.
     */
    public SharePopup(Context context) {
        super(context, TYPE_POPUP_BTN2);
        m_nMode = MODE_SHARE;
        createControl();
    }

    /**
     * Passing MODE_SHARE here also builds the share popup, and the listener is then never called.
     */
    public SharePopup(Context context, int mode, String content, OnSharePopupListener listener) {
        super(context, TYPE_POPUP_BTN2);
        m_nMode = mode;
        m_strContent = content;
        m_listener = listener;
        createControl();
    }

    private void createControl() {
        setOnPopupBtnListener(this);
        setSize(BRSizeDefine.PopupWidth2, TISize.SharePopupHeight);

        FrameParam param = new FrameParam(0, 0, 0, 0, -1, -1);
        param.leftMargin = TISize.padding15;
        param.rightMargin = TISize.padding15;
        param.topMargin = TISize.padding15;

        if (m_nMode == MODE_SHARE) {
            setTextTitle(TIStr.ID_SHARE2);
            setTextButton(TIStr.ID_SHARE2, TIStr.ID_CANCEL);

            m_labelText = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.TOP, 16, TIHeader.CTextDGray);
            m_labelText.setTypeLabelLen(0);
            // The label sits in a ScrollView at full width and wrapped height, so text longer than
            // the fixed popup height scrolls.
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(m_labelText, -1, -2);
            scroll.setLayoutParams(param);
            setCustomView(scroll);
        } else {
            setTextTitle(TIStr.ID_INPUT_MEMO);
            setTextButton(TIStr.ID_SAVE, TIStr.ID_CANCEL);

            m_inputMemo = new BRInput(getContext());
            m_inputMemo.setTextSize(16);
            m_inputMemo.setTextColor(TIHeader.CTextDGray);
            m_inputMemo.setHint(TIStr.ID_HINT_MEMO);
            m_inputMemo.setHintTextColor(TIHeader.CTextLLGray);
            m_inputMemo.setTypeReturnKey(0);
            m_inputMemo.setSingleLine(false);
            m_inputMemo.setGravity(Gravity.TOP | Gravity.LEFT);
            // Multi-line input; IME_FLAG_NO_EXTRACT_UI keeps the keyboard from replacing the popup
            // with a full-screen editor.
            m_inputMemo.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            m_inputMemo.setPadding(TISize.padding10, TISize.padding10, TISize.padding10, TISize.padding10);
            m_inputMemo.setBackground(DrawUtil.getRectBorder(0, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT), 1, 15));
            m_inputMemo.setLayoutParams(param);
            setCustomView(m_inputMemo);
        }
    }

    /**
     * Shows the day's text, headed by the day's date. Share hands both to the share sheet.
     */
    public void show(RegistData rData, String text) {
        // Only a memo with a year above 0 gives a title date; otherwise the title set in
        // createControl stays. Example: date D and text T are shared as D, a newline, then T; with
        // no text the label shows ID_NOTEXT and nothing is shared.
        String strDate = (rData != null && rData.year > 0) ? CalendarUtils.getTextYMD2(rData) : "";
        boolean isText = !TIHeader.isEmpty(text);

        if (strDate.length() > 0) {
            setTextTitle(strDate);
        }
        // In memo mode there is no label, so only the title and share text change.
        if (m_labelText != null) {
            m_labelText.setText(isText ? text : TIStr.ID_NOTEXT);
        }
        m_strShare = isText ? (strDate.length() > 0 ? strDate + "\n" + text : text) : "";

        show();
    }

    /**
     * Shows the memo form holding content.
     */
    public void showTOMemo(String content) {
        m_strContent = content;
        if (m_inputMemo != null) {
            m_inputMemo.setText(TIHeader.isEmpty(content) ? "" : content);
            // Puts the cursor after the last character.
            m_inputMemo.setSelection(m_inputMemo.getText().length());
        }

        show();
    }

    public void hide() {
        close();
    }

    @Override
    public void close() {
        // Memo mode only: the keyboard goes down before the popup closes, also when closed through
        // hide().
        if (m_inputMemo != null) {
            m_inputMemo.hideKeyboard();
        }
        super.close();
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Sends the text as plain text to whichever app the user picks in the system chooser.
        intent.putExtra(Intent.EXTRA_TEXT, m_strShare);
        intent.setType("text/plain");
        getContext().startActivity(Intent.createChooser(intent, TIStr.ID_SHARE2));
    }

    @Override
    public boolean onSelectPopupBtn(BRPopup popup, int nBtn) {
        // Any button but OK does nothing here and returns true.
        if (nBtn != RETURN_OK) {
            return true;
        }
        if (m_nMode == MODE_SHARE) {
            if (m_strShare.length() > 0) {
                share();
            }
            return true;
        }
        // The listener decides: MainWindow ignores an empty memo and otherwise calls hide().
        if (m_listener != null) {
            // Only this path returns false; in memo mode m_inputMemo was built by createControl,
            // so getString is reached on an existing input.
            m_listener.resultData(m_inputMemo.getString());
            return false;
        }
        return true;
    }
}
