/*
 * Loads one subject memo into a form and returns the edited copy. show(String) or show(RegistData,
 * String) puts a working copy in m_data and fillForm copies it into the controls. Type taps and
 * the colour picker update m_nType and m_strColorText, while a date tap asks the listener with
 * ID_SEL_DATE and setDate takes the chosen date back. complete() checks the memo text, writes
 * type, colour, text and to-do into m_data and reports it as ID_REG_NEW or ID_REG_MODIFY. A show
 * must come first, since onClick and complete read m_data.
 */
package com.talbetec.app.view;

import static com.talbetec.app.common.TIHeader.CTextDGray;
import static com.talbetec.app.common.TIHeader.CTextDLGray;
import static com.talbetec.app.common.TIHeader.CTextGray;
import static com.talbetec.app.common.TIHeader.CTextLGray;
import static com.talbetec.app.common.TIHeader.CTextLLGray;
import static com.talbetec.app.common.TIHeader.isEmpty;
import static com.talbetec.app.common.TITheme.ColorID.ID_COLOR_TEXT;
import static com.talbetec.app.common.TITheme.ImageID.ID_INPUT_BG;
import static com.talbetec.app.common.TITheme.ImageID.ID_INPUT_LINE;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRRowLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.CommonTopLayout;

/**
 * Form for one memo of a subject (homework, supplies, test...): date, type, memo text, to-do
 * check and colour. The memo's title is the subject name; its type is an index into
 * TIStr.gSubRegType, stored as a string.
 */
public class SubjectRegView extends CommonTopLayout implements View.OnClickListener, ColorPicker.OnColorPickerListener {

    /**
     * Action codes passed to OnSubjectRegListener. ID_SEL_DATE carries a DateForm, the other two
     * the memo's RegistData.
     */
    public final static int ID_SEL_DATE = 75320;
    /**
     * Chosen in complete() by m_isNew.
     */
    public final static int ID_REG_NEW = 75322;
    public final static int ID_REG_MODIFY = 75323;

    public interface OnSubjectRegListener {
        void onSelectedForSubReg(int nAction, Object data);
    }

    /**
     * Called without a null check in complete and onClick.
     */
    private OnSubjectRegListener m_listener;

    private BRLabel m_labelDate;
    private BRLabel[] m_arrType;
    private BRInput m_inputMemo;
    private BRCheckButton m_checkTodo;
    private BRRowLabel m_btnColor;
    private BRLabel m_btnComplete;
    private ColorPicker m_colorPicker;

    /**
     * A working copy: the memo handed to show(RegistData, String) is never changed in place.
     */
    private RegistData m_data;
    /**
     * True after show(String), including show(RegistData, String) with null data; false for an
     * existing memo.
     */
    private boolean m_isNew;
    private int m_nType = 0;
    /**
     * Colour that complete() saves; fillForm replaces it with the memo's colour.
     */
    private String m_strColorText = "BLACK_NULL";

    public SubjectRegView(Context context, OnSubjectRegListener listener) {
        super(context, TISize.SubjectWidth, TISize.SubjectRegHeight);
        m_listener = listener;
        createControl();
    }

    private void createControl() {
        // Shared width of every row in the body.
        int iWidth = TISize.SubjectWidth - TISize.padding50;
        int textColor = TITheme.getColor(ID_COLOR_TEXT);

        m_layoutBody.setOrientation(1);
        m_layoutBody.setPadding(0, TISize.padding10, 0, TISize.padding10);

        // date
        BRLinear layoutDate = new BRLinear(getContext(), 0);
        layoutDate.setGravity(Gravity.CENTER_VERTICAL);
        layoutDate.setBackgroundResource(TITheme.getImg(ID_INPUT_LINE));
        layoutDate.addView(CreateUtil.createLabel(getContext(), TIStr.ID_DATE, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CTextGray), new LinearParam(0, -1, 1));
        m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CTextDGray);
        m_labelDate.setBackgroundResource(TITheme.getImg(ID_INPUT_BG));
        m_labelDate.setPadding(TISize.padding15, 0, TISize.padding15, 0);
        m_labelDate.setOnClickListener(this);
        layoutDate.addView(m_labelDate, new LinearParam(-2, -1, 0, 0, TISize.padding7, 0, TISize.padding7));
        m_layoutBody.addView(layoutDate, new LinearParam(iWidth, TISize.TableSetCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding5));

        // type: three labels a row, one per entry of gSubRegType
        m_layoutBody.addView(CreateUtil.createLabel(getContext(), TIStr.ID_TYPE_SEL, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CTextGray),
                new LinearParam(iWidth, TISize.SubSetDay, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
        // A missing type list gives no type labels, and fillForm then highlights none.
        String[] arrType = TIStr.gSubRegType != null ? TIStr.gSubRegType : new String[0];
        m_arrType = new BRLabel[arrType.length];
        BRLinear row = null;
        for (int i = 0; i < arrType.length; i++) {
            // Every third label starts a new row. Example: five types make two rows, of three and
            // of two labels.
            if (i % 3 == 0) {
                row = new BRLinear(getContext(), 0);
                m_layoutBody.addView(row, new LinearParam(iWidth, TISize.SubSetClassCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding7));
            }
            m_arrType[i] = CreateUtil.createLabel(getContext(), arrType[i], Gravity.CENTER, 15, CTextDGray);
            m_arrType[i].setOnClickListener(this);
            row.addView(m_arrType[i], new LinearParam(0, -1, 1, 0, TISize.padding5, 0, TISize.padding5, 0));
        }
        // keeps the last row's labels as wide as the full rows
        for (int i = arrType.length; i % 3 != 0; i++) {
            // With five types i starts at 5 and adds one spacer; with a multiple of three, zero
            // included, it adds none, so row is never touched while null.
            row.addView(new View(getContext()), new LinearParam(0, -1, 1, 0, TISize.padding5, 0, TISize.padding5, 0));
        }

        // memo
        m_inputMemo = new BRInput(getContext());
        m_inputMemo.setTextSize(16);
        m_inputMemo.setTextColor(CTextDLGray);
        m_inputMemo.setHint(TIStr.ID_HINT_MEMO);
        m_inputMemo.setHintTextColor(CTextLLGray);
        m_inputMemo.setTypeReturnKey(0);
        m_inputMemo.setSingleLine(false);
        m_inputMemo.setGravity(Gravity.TOP | Gravity.LEFT);
        m_inputMemo.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        m_inputMemo.setPadding(TISize.padding10, TISize.padding10, TISize.padding10, TISize.padding10);
        m_inputMemo.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, textColor, 1, 15));
        m_layoutBody.addView(m_inputMemo, new LinearParam(iWidth, 0, 1, Gravity.CENTER_HORIZONTAL, 0, TISize.padding5, 0, TISize.padding5));

        // to-do
        m_checkTodo = new BRCheckButton(getContext(), TIStr.ID_TODO_CHECK);
        m_checkTodo.setTextSize(15);
        m_checkTodo.setTextColor(CTextGray);
        m_checkTodo.setCheckImageSize(TISize.ListCellDateH, TISize.ListCellDateH);
        m_checkTodo.setCheckBoxImage(TITheme.getImg(TITheme.ImageID.ID_IMG_CHECK_ON), TITheme.getImg(TITheme.ImageID.ID_IMG_CHECK_OFF));
        m_checkTodo.setBackgroundResource(TITheme.getImg(ID_INPUT_LINE));
        m_layoutBody.addView(m_checkTodo, new LinearParam(iWidth, TISize.TableSetCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding5));

        // colour, as in SubjectSetView
        m_btnColor = SubjectSetView.createColorRow(getContext(), this);
        m_layoutBody.addView(m_btnColor, new LinearParam(iWidth, TISize.TableSetCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));

        m_btnComplete = CreateUtil.createLabel(getContext(), TIStr.ID_COMPLETE, Gravity.CENTER, 16, textColor);
        m_btnComplete.setBackground(DrawUtil.getRectBorder(0, textColor, 1, 2));
        m_btnComplete.setOnClickListener(this);
        // The complete button is added to m_layoutBase at full width rather than to the body.
        m_layoutBase.addView(m_btnComplete, -1, TISize.TableSetCellH);
    }

    /**
     * Opens an empty memo for the subject, dated today.
     */
    public void show(String subjectName) {
        // A new memo is dated today with type 0, empty text and to-do "0"; fillForm ticks the
        // to-do box for it whatever the value.
        m_isNew = true;
        m_data = new RegistData(CalendarUtils.getTodayYMD());
        m_data.title = subjectName;
        m_data.type = "0";
        m_data.content = "";
        m_data.todo = "0";

        fillForm();

        // Posted so focus and keyboard are requested on a later pass of the UI thread, after
        // fillForm has shown the form.
        m_inputMemo.post(new Runnable() {
            @Override
            public void run() {
                m_inputMemo.requestFocus();
                m_inputMemo.showKeyboard();
            }
        });
    }

    /**
     * Opens an existing memo to edit. The memo keeps its registID, so the saved copy replaces it.
     * A null memo opens an empty one for the title.
     */
    public void show(RegistData data, String title) {
        if (data == null) {
            show(title);
            return;
        }
        m_isNew = false;
        m_data = new RegistData(data);
        // An empty title keeps the memo's own title.
        if (!isEmpty(title)) {
            m_data.title = title;
        }

        fillForm();
    }

    private void fillForm() {
        // The base show() comes first; a colour picker left open by an earlier use is then closed
        // so each memo starts on the form.
        super.show();
        if (m_colorPicker != null) {
            m_colorPicker.setVisibility(GONE);
        }

        setTitle(isEmpty(m_data.title) ? "" : m_data.title);
        m_labelDate.setText(CalendarUtils.getTextYMD2(m_data));

        // Any type outside 0 to the number of labels minus one selects type 0. Example: with six
        // types, "7" selects type 0.
        int nType = BRUtil.parseInteger(m_data.type);
        selectType(nType >= 0 && nType < m_arrType.length ? nType : 0);

        m_inputMemo.setText(isEmpty(m_data.content) ? "" : m_data.content);
        // "0" and "1" make the memo a to-do in SubjectView; anything else is a plain memo.
        m_checkTodo.setCheck(m_isNew || "0".equals(m_data.todo) || "1".equals(m_data.todo));
        // Also sets m_strColorText, so an unchanged colour is saved back as it was and an empty
        // one as "BLACK_NULL".
        selectedColor(m_data.color);
    }

    /**
     * Takes the date picked in MainWindow's date picker. Needs a show() first.
     */
    public void setDate(DateForm date) {
        // Does nothing before the first show() or on a null date; only year, month and day change.
        if (m_data == null || date == null) {
            return;
        }
        m_data.year = date.year;
        m_data.month = date.month;
        m_data.day = date.day;
        m_labelDate.setText(CalendarUtils.getTextYMD2(m_data));
    }

    private void selectType(int nType) {
        // Stores the index that complete() saves; the chosen label gets a filled background in the
        // theme's text colour and white text, the rest a gray outline. An index with no label
        // leaves all outlined.
        m_nType = nType;
        int color = TITheme.getColor(ID_COLOR_TEXT);
        for (int i = 0; i < m_arrType.length; i++) {
            if (i == nType) {
                m_arrType[i].setBackground(DrawUtil.getRoundRectBorder(TISize.padding40, color, color, 2));
                m_arrType[i].setTextColor(TIHeader.CTextWhite);
            } else {
                m_arrType[i].setBackground(DrawUtil.getRoundRectBorder(TISize.padding40, 0, CTextLGray, 2));
                m_arrType[i].setTextColor(CTextDGray);
            }
        }
    }

    private void complete() {
        String text = m_inputMemo.getString();
        // Whitespace-only text counts as empty: a popup with the memo hint appears and nothing is
        // saved or reported.
        if (text.trim().length() <= 0) {
            new BRPopup(getContext(), TIStr.ID_HINT_MEMO).show();
            return;
        }
        m_inputMemo.hideKeyboard();

        // Date fields were already written by setDate; the rest of the form is copied in here.
        m_data.content = text;
        m_data.type = String.valueOf(m_nType);
        m_data.color = m_strColorText;
        // To-do encoding: ticked stores "0" or keeps "1", unticked stores "BLACK_NULL", which
        // fillForm reads as not a to-do.
        if (m_checkTodo.isCheck()) {
            // a ticked to-do stays ticked when edited
            m_data.todo = "1".equals(m_data.todo) ? "1" : "0";
        } else {
            m_data.todo = "BLACK_NULL";
        }

        // The listener gets the working copy itself; the form stays shown here.
        m_listener.onSelectedForSubReg(m_isNew ? ID_REG_NEW : ID_REG_MODIFY, m_data);
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view with each control in turn; clicks on no known control are
        // ignored.
        if (v.equals(m_btnComplete)) {
            complete();
        } else if (v.equals(m_labelDate)) {
            m_inputMemo.hideKeyboard();
            // The picked date comes back through setDate.
            m_listener.onSelectedForSubReg(ID_SEL_DATE, new DateForm(m_data));
        } else if (v.equals(m_btnColor.delete)) {
            if (m_colorPicker == null) {
                // The picker is made on the first colour tap, laid over the whole form and kept
                // for later taps.
                m_colorPicker = new ColorPicker(getContext(), ColorPicker.TYPE_NORMAL, this);
                addView(m_colorPicker, -1, -1);
            }
            m_inputMemo.hideKeyboard();
            m_colorPicker.show();
        } else {
            for (int i = 0; i < m_arrType.length; i++) {
                if (v.equals(m_arrType[i])) {
                    selectType(i);
                    break;
                }
            }
        }
    }

    @Override
    public void selectedColor(String szHEX) {
        // "BLACK_NULL" marks that no colour was chosen.
        m_strColorText = isEmpty(szHEX) ? "BLACK_NULL" : "" + szHEX;
        // showColor receives the raw value, not the "BLACK_NULL" substitute.
        SubjectSetView.showColor(m_btnColor, szHEX);
    }

    /**
     * Back closes an open colour picker first, then the form.
     */
    @Override
    public void preesBackKey() {
        // A null picker means the colour row was never tapped, so back goes straight to the base
        // handling.
        if (m_colorPicker != null && m_colorPicker.getVisibility() == VISIBLE) {
            m_colorPicker.hide();
            return;
        }
        super.preesBackKey();
    }

    @Override
    public void hide() {
        // The keyboard goes down before the base hide.
        m_inputMemo.hideKeyboard();
        super.hide();
    }
}
