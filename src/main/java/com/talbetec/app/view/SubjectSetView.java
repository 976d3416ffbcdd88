/*
 * Builds a dialog for adding or editing one timetable subject: name, room and professor inputs, a
 * colour button, and a list of chosen class slots. Each slot is an int day * 100 + class index,
 * kept as the id of its row in m_arrClassLabel; the nested ClassPicker edits that set on a
 * TimeTableView grid and returns it through addClass. A show overload must run first, since the
 * pickers and the name check all read the grid in m_curData. A name that already appears in the
 * grid raises a popup that can merge into that subject, and complete hands the result and the
 * previous name to the listener.
 */
package com.talbetec.app.view;

import static com.talbetec.app.common.TIHeader.CTextDGray;
import static com.talbetec.app.common.TIHeader.CTextDLGray;
import static com.talbetec.app.common.TIHeader.CTextLGray;
import static com.talbetec.app.common.TIHeader.CTextLLGray;
import static com.talbetec.app.common.TIHeader.isEmpty;
import static com.talbetec.app.common.TITheme.ColorID.ID_COLOR_TEXT;
import static com.talbetec.app.common.TITheme.ImageID.ID_IMG_TABLE_CH;
import static com.talbetec.app.common.TITheme.ImageID.ID_IMG_TABLE_CH_M;
import static com.talbetec.app.common.TITheme.ImageID.ID_IMG_TABLE_CH_S;
import static com.talbetec.app.common.TITheme.ImageID.ID_INPUT_LINE;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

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
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.CommonTopLayout;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as click, colour-picker, text and focus listener for its own controls, so one onClick
 * dispatches on the clicked view.
 */
public class SubjectSetView extends CommonTopLayout implements View.OnClickListener, ColorPicker.OnColorPickerListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * Wraps m_layoutBody so the inputs and a growing list of class rows can scroll.
     */
    private ScrollView m_scrBody;
    private BRInput m_inputTitle, m_inputRoom, m_inputProfes;
    /**
     * Rows for the chosen slots, kept in sorted order; each row's id is its encoded day * 100 +
     * class index.
     */
    private ArrayList<BRRowLabel> m_arrClassLabel;
    private BRRowLabel m_btnColor;
    private BRLinear m_layoutAdd;
    private ClassPicker m_classPicker;
    private ColorPicker m_colorPicker;
    private GroupData m_curData;
    private BRLabel btnCompelte;
    /**
     * Holds the chosen colour, or the BLACK_NULL marker when none is chosen; m_oldName is the
     * subject name being edited, or empty for a new subject.
     */
    private String m_strColorText = "BLACK_NULL", m_oldName;
    /**
     * While true, checkDulClassName skips its check; loadTableData sets it when an existing
     * subject is opened.
     */
    private boolean m_isCheckDUlOK = false;
    /**
     * The subject as loaded for editing, so its own name is not reported as a duplicate.
     */
    private TableSub m_tsLoaded;

    private OnSubjectSetListener m_listener;


    /**
     * Receives the finished subject and the name it had when opened, empty when it is new.
     */
    public interface OnSubjectSetListener {
        void onCloseSubjectSet(TableSub tableSub, String oldName);
    }


    public SubjectSetView(Context context, OnSubjectSetListener listener) {
        super(context, TISize.TableSetWidth, TISize.SubjectSetHeight);
        m_listener = listener;
        // Builds every control now so that show only has to reset values.
        createControl();
    }

    private void createControl() {
        setTitle(TIStr.ID_ADD_SUBJECT);
        int iWidth = TISize.TableSetWidth - TISize.padding50;

        // Moves the body layout out of the base and into a scroll view; the complete button is
        // later added straight to the base, so it sits below the scrolling area and stays in
        // place.
        m_layoutBody.setOrientation(1);
        m_layoutBody.removeFromSuperView();
        m_scrBody = new ScrollView(getContext());
        m_layoutBase.addView(m_scrBody, new LinearParam(-1, 0, 1));
        m_scrBody.addView(m_layoutBody, -1, -1);

        m_inputTitle = createInput(TIStr.ID_HINT_SUBNAME);
        m_inputTitle.setTypeReturnKey(2);
        m_inputRoom = createInput(TIStr.ID_HINT_SUBROOM);
        m_inputRoom.setTypeReturnKey(2);
        m_inputProfes = createInput(TIStr.ID_HINT_SUBPROP);
        m_inputProfes.setTypeReturnKey(5);

        // Only the title gets the text watcher, because only the name matters for the duplicate
        // check.
        m_inputTitle.addTextChangedListener(this);
        m_inputTitle.setOnFocusChangeListener(this);
        m_inputRoom.setOnFocusChangeListener(this);
        m_inputProfes.setOnFocusChangeListener(this);


        // The colour row is built by a static helper and listens through this view's onClick.
        m_btnColor = createColorRow(getContext(), this);

        // The underlined add-class link; it is re-added at the end of the body each time the rows
        // are rebuilt.
        m_layoutAdd = new BRLinear(getContext(), 0);
        m_layoutAdd.setOnClickListener(this);
        m_layoutAdd.setGravity(Gravity.CENTER);

        BRLabel label = CreateUtil.createLabel(getContext(), TIStr.ID_ADD_CLASS, Gravity.CENTER, 16, TITheme.getColor(ID_COLOR_TEXT));
        SpannableString spanString = new SpannableString(TIStr.ID_ADD_CLASS);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        label.setText(spanString);
        m_layoutAdd.addView(label, TISize.TableSetConWidth, -2);

        btnCompelte = CreateUtil.createLabel(getContext(), TIStr.ID_COMPLETE, Gravity.CENTER, 16, TITheme.getColor(ID_COLOR_TEXT));
        btnCompelte.setBackground(DrawUtil.getRectBorder(0, TITheme.getColor(ID_COLOR_TEXT), 1, 2));
        btnCompelte.setOnClickListener(this);

        m_layoutBody.addView(m_inputTitle, new LinearParam(iWidth, TISize.TableSetCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding5));
        m_layoutBody.addView(m_inputRoom, new LinearParam(iWidth, TISize.TableSetCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding5));
        m_layoutBody.addView(m_inputProfes, new LinearParam(iWidth, TISize.TableSetCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding5));
        m_layoutBody.addView(m_btnColor, new LinearParam(iWidth, TISize.TableSetCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding5));
        m_layoutBase.addView(btnCompelte, -1, TISize.TableSetCellH);

        // The class picker covers the whole view and stays hidden until the add link is clicked.
        m_classPicker = new ClassPicker();
        addView(m_classPicker, -1, -1);
        m_classPicker.setVisibility(GONE);
        m_arrClassLabel = new ArrayList<>();

    }

    /**
     * Every input shares one style; callers then override the return key type.
     */
    private BRInput createInput(String hint) {
        BRInput input = new BRInput(getContext());
        input.setTextSize(16);
        input.setTextColor(CTextDLGray);
        input.setHint(hint);
        input.setHintTextColor(CTextLLGray);
        input.setTypeReturnKey(0);
        input.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        input.setBackgroundResource(TITheme.getImg(ID_INPUT_LINE));

        return input;
    }

    public void show(GroupData curGroupData) {
        show(curGroupData, true);
    }

    /**
     * Resets every field, the colour and the class rows for a new session; isOpenKey true means
     * add mode with the keyboard opened, false means edit mode with the modify title.
     */
    public void show(GroupData curGroupData, final boolean isOpenKey) {
        super.show();
        m_curData = curGroupData;
        m_isCheckDUlOK = false;
        m_tsLoaded = null;
        m_oldName = "";
        m_inputTitle.setText("");
        m_inputRoom.setText("");
        m_inputProfes.setText("");
        selectedColor(null);

        // Clears rows left from the last session before clearing the list, so their views do not
        // stay in the body.
        if (m_arrClassLabel.size() > 0) {
            for (BRRowLabel row : m_arrClassLabel)
                m_layoutBody.removeView(row);
        }
        m_arrClassLabel.clear();

        // addClass detaches the add link, so it is put back here if it is not attached.
        if (m_layoutAdd.getParent() == null)
            m_layoutBody.addView(m_layoutAdd, -1, TISize.TableSetCellH);

        if (isOpenKey) {
            setTitle(TIStr.ID_ADD_SUBJECT);
            // Focus and keyboard are posted so they run after the view is shown and laid out.
            m_inputTitle.post(new Runnable() {
                @Override
                public void run() {
                    m_inputTitle.requestFocus();
                    m_inputTitle.showKeyboard();
                }
            });
        } else
            setTitle(TIStr.ID_MODI_SUBJECT);
    }

    /**
     * Marks the subject as loaded for editing, which turns off the duplicate check until the title
     * text moves away from subName.
     */
    public void loadTableData(String subName, ArrayList<Integer> arrDayClass) {
        m_isCheckDUlOK = true;
        m_tsLoaded = new TableSub();
        m_tsLoaded.name = subName;
        m_tsLoaded.arrClass = arrDayClass;

    }

    /**
     * Opens the dialog for one grid cell. If that cell holds a subject, all cells with the same
     * name become its class rows and its fields are filled in; otherwise the cell itself is
     * preselected. Example: an empty cell on day 1, class 3 gives the single row 103.
     */
    public void show(GroupData curGroupData, int day, int classIdx) {
        if (curGroupData != null) {
            show(curGroupData, false);

            ArrayList<Integer> arrClass = new ArrayList<>();
            // Negative day or class index skips all cell lookups, leaving an empty edit form.
            if (m_curData.arrSub != null && day >= 0 && classIdx >= 0) {
                String subName = m_curData.arrSub[day][classIdx].name;
                if (!isEmpty(subName)) {
                    arrClass = addClassFromGroupData(m_curData, subName);
                    setTextFromGroupData(m_curData.arrSub[day][classIdx]);

                    if (arrClass.size() > 0) {
                        //저장된 데이터
                        loadTableData(subName, arrClass);
                    }
                }
            }
            // Reached when the cell was empty; the tapped cell becomes the only slot and the
            // keyboard is opened for a new name.
            if (arrClass.size() <= 0 && day >= 0 && classIdx >= 0) {
                arrClass.add(day * 100 + classIdx);
                addClass(arrClass);
                m_inputTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        m_inputTitle.requestFocus();
                        m_inputTitle.showKeyboard();
                    }
                });
            }

        }
    }

    /**
     * Scans the whole grid and collects every cell whose name equals str, so a subject spread over
     * the week loads as one set. Example: matches at day 0 class 2 and day 3 class 2 give [2,
     * 302]. It also records str as the old name.
     */
    public ArrayList<Integer> addClassFromGroupData(GroupData dt, String str) {
        m_oldName = str;

        ArrayList<Integer> tmpClass = new ArrayList<>();
        for (int day = 0; day < dt.arrSub.length; day++) {
            for (int classIdx = 0; classIdx < dt.arrSub[day].length; classIdx++) {
                if (str.equals(dt.arrSub[day][classIdx].name))
                    tmpClass.add(day * 100 + classIdx);
            }
        }

        addClass(tmpClass);
        return tmpClass;
    }

    /**
     * Room and professor are filled only when not empty, so the hints stay visible; an empty
     * colour shows the dotted circle.
     */
    public void setTextFromGroupData(TableSub tDt) {
        m_inputTitle.setText(tDt.name);
        if (!TIHeader.isEmpty(tDt.room))
            m_inputRoom.setText(tDt.room);
        if (!TIHeader.isEmpty(tDt.professor))
            m_inputProfes.setText(tDt.professor);

        selectedColor(tDt.color);
    }

    @Override
    public void hide() {
        // Hides the keyboard first, while the title input is still part of the shown view.
        m_inputTitle.hideKeyboard();
        super.hide();
    }

    /**
     * A full-size overlay where slots are picked by tapping cells of a TimeTableView; the picks
     * gather in arrClassTmp and go to the outer addClass on complete.
     */
    class ClassPicker extends CommonTopLayout implements View.OnClickListener {
        TimeTableView m_table;
        BRLabel btnCompelteCP;
        private ArrayList<BRLabel> arrDay;
        private ArrayList<BRLabel> arrClass;
        BRLinear layoutClass;
        private int selectDay, selectClass;
        /**
         * Working copy of the picked slots, in the same day * 100 + class index form.
         */
        private ArrayList<Integer> arrClassTmp;

        ClassPicker() {
            super(SubjectSetView.this.getContext(), TISize.TableSetWidth, TISize.SubjectSetHeight);
            setTitle(TIStr.ID_ADD_CLASS);
            m_layoutBody.setOrientation(1);
            arrClassTmp = new ArrayList<>();

            m_table = new TimeTableView(getContext(), new TimeTableView.OnTableSelectListener() {
                @Override
                public void selectedCell(int classCount, int day) {
                    // Encodes the tapped cell, e.g. day 4 with class 6 gives 406.
                    int chk = day * 100 + classCount;
                    // a second tap on a picked cell unpicks it
                    for (int i = 0; i < arrClassTmp.size(); i++) {
                        if (arrClassTmp.get(i) == chk) {
                            arrClassTmp.remove(i);
                            m_table.setImage(day, classCount, 0);
                            return;
                        }
                    }
                    // The check image depends on how many classes the grid spans: start 1 and end
                    // 9 gives 8, which is below 10, so ID_IMG_TABLE_CH is used; 10 to 12 use the
                    // _M image and 13 or more the _S image.
                    int classNum = m_curData.endClass - m_curData.startClass;
                    int img;
                    if (classNum < 10)
                        img = TITheme.getImg(ID_IMG_TABLE_CH);
                    else if (classNum < 13)
                        img = TITheme.getImg(ID_IMG_TABLE_CH_M);
                    else
                        img = TITheme.getImg(ID_IMG_TABLE_CH_S);

                    m_table.setImage(day, classCount, img);

                    arrClassTmp.add(chk);
                }
            }, TISize.TableSetWidth, TISize.SubjectSetHeight - TISize.CommontTopHeight - TISize.TableSetCellH);

            btnCompelteCP = CreateUtil.createLabel(getContext(), TIStr.ID_COMPLETE, Gravity.CENTER, 16, TITheme.getColor(ID_COLOR_TEXT));
            btnCompelteCP.setBackground(DrawUtil.getRectBorder(0, TITheme.getColor(ID_COLOR_TEXT), 1, 2));
            btnCompelteCP.setOnClickListener(this);

            // The table takes the height left over, with the complete button below it.
            m_layoutBody.addView(m_table, new LinearParam(-1, 0, 1, 0, 0, 0, 0));
            m_layoutBody.addView(btnCompelteCP, -1, TISize.TableSetCellH);


        }

        /**
         * The row count includes both ends, so classes 1 to 9 give 9 rows; the pick list is
         * cleared and then refilled by checkCell from the outer rows.
         */
        public void show(int endClass, int startClass, int endDay) {
            super.show();
            m_table.refresh(endClass - startClass + 1, endDay, m_curData, false);
            arrClassTmp.clear();
            checkCell();
        }

        /**
         * Cells held by another subject are disabled and show that subject's name in gray; all
         * other cells are enabled and cleared. A cell whose name equals the typed title stays
         * enabled, so a subject being edited can keep its own slots.
         */
        private void checkCell() {
            String str = m_inputTitle.getString();
            for (int day = 0; day < m_curData.arrSub.length; day++) {
                for (int classIdx = 0; classIdx < m_curData.arrSub[day].length; classIdx++) {
                    if (!str.equals(m_curData.arrSub[day][classIdx].name) && !isEmpty(m_curData.arrSub[day][classIdx].name)) {
                        m_table.setEnable(day, classIdx, 0, false);
                        m_table.getLabel(day, classIdx).setText(m_curData.arrSub[day][classIdx].name);
                        m_table.getLabel(day, classIdx).setTextColor(CTextLGray);
                        m_table.getLabel(day, classIdx).setTextSize(13);
                        m_table.getLabel(day, classIdx).setGravity(Gravity.CENTER);
                        m_table.setSubVisible(day, classIdx, GONE);
                    } else {
                        m_table.setEnable(day, classIdx, 0, true);
                        m_table.getLabel(day, classIdx).setText("");
                    }
                }
            }

            // Marks every slot already in the outer list as checked and seeds the pick list with
            // it, so completing without taps keeps the current set.
            for (int i = 0; i < m_arrClassLabel.size(); i++) {
                // Decodes the row id: 205 gives day 2 and class index 5.
                int day = m_arrClassLabel.get(i).getId() / 100, classIdx = m_arrClassLabel.get(i).getId() % 100;
                int classNum = m_curData.endClass - m_curData.startClass;
                int img;
                if (classNum < 10)
                    img = TITheme.getImg(ID_IMG_TABLE_CH);
                else if (classNum < 13)
                    img = TITheme.getImg(ID_IMG_TABLE_CH_M);
                else
                    img = TITheme.getImg(ID_IMG_TABLE_CH_S);
                m_table.setEnable(day, classIdx, img, true);
                arrClassTmp.add(m_arrClassLabel.get(i).getId());
            }
        }

        /**
         * Resets every day label to the plain look, then highlights label i; a negative i leaves
         * none highlighted.
         */
        public void selectDay(int i) {
            for (BRLabel li : arrDay) {
                li.setBackground(DrawUtil.getRoundRectBorder(TISize.padding100, 0, CTextLGray, 2));
                li.setTextColor(CTextLGray);
            }
            if (i >= 0) {
                arrDay.get(i).setBackground(DrawUtil.getCircleBorder(TITheme.getColor(ID_COLOR_TEXT), 0, 0));
                arrDay.get(i).setTextColor(TIHeader.CTextWhite);
            }
        }

        /**
         * Resets every class label to the plain look, then fills label i; a negative i leaves none
         * highlighted.
         */
        public void selectClass(int i) {
            for (BRLabel li : arrClass) {
                li.setBackground(DrawUtil.getRectBorder(0, CTextLGray, 1, 8));
                li.setTextColor(CTextDGray);
            }
            if (i >= 0) {
                arrClass.get(i).setBackgroundColor(TITheme.getColor(ID_COLOR_TEXT));
                arrClass.get(i).setTextColor(TIHeader.CTextWhite);
            }
        }

        /**
         * Rebuilds the class labels; each id is startClass + i, which stays below the 100
         * threshold onClick uses to tell day labels apart.
         */
        public void createClass(int endClass, int startClass) {
            if (arrClass.size() > 0)
                layoutClass.removeAllViews();
            arrClass.clear();
            for (int i = 0; i < endClass; i++) {
                BRLabel class1 = CreateUtil.createLabel(getContext(), (startClass + i) + TIStr.ID_CLASS, Gravity.CENTER | Gravity.LEFT, 15, CTextDGray);
                class1.setOnClickListener(this);
                class1.setBackground(DrawUtil.getRectBorder(0, CTextLGray, 1, 8));
                class1.setId(startClass + i);

                arrClass.add(class1);
                layoutClass.addView(class1, -1, TISize.SubSetClassCellH);
            }
        }

        @Override
        public void onClick(View v) {
            // Complete sends the picks to the outer addClass, which sorts and draws them; ids of
            // 100 or more select a day (id - 100) and smaller ids select a class.
            if (v.equals(btnCompelteCP)) {
                addClass(arrClassTmp);
                hide();
            } else if (v.getId() >= 100) {
                selectDay(selectDay = v.getId() - 100);
            } else {
                selectClass(selectClass = v.getId());
            }
        }

    }

    /**
     * Rebuilds all class rows from arrDay: removes the add link and old rows, sorts the list in
     * place (so the caller's list is reordered too), adds one row per entry, then appends the add
     * link again.
     */
    private void addClass(ArrayList<Integer> arrDay) {
        m_layoutAdd.removeFromSuperView();

        if (m_arrClassLabel.size() > 0) {
            for (BRRowLabel row : m_arrClassLabel)
                m_layoutBody.removeView(row);
        }
        m_arrClassLabel.clear();

        Collections.sort(arrDay, new AscCompare());
        for (int i = 0; i < arrDay.size(); i++) {
            // each entry is encoded as day * 100 + class index
            int day = arrDay.get(i) / 100;
            int classIdx = arrDay.get(i) % 100;

            // The shown class number is the stored index when startClass is 0 and index + 1
            // otherwise; e.g. 302 with startClass 1 reads as strWeek[3] followed by 3.
            String sinS = strWeek[day] + " " + (m_curData.startClass == 0 ? (classIdx) : (classIdx + 1)) + TIStr.ID_CLASS;


            BRRowLabel tmpRow = new BRRowLabel(getContext(), sinS, 2);
            tmpRow.setBackground(DrawUtil.getRectBorder(0, CTextLGray, 1, 8));

            tmpRow.delete.setOnClickListener(this);
            // Delete buttons carry ID_DEL plus their row position, which onClick turns back into
            // an index for removeClass; the row itself carries the encoded slot.
            tmpRow.delete.setId(i + ID_DEL);
            tmpRow.setId(arrDay.get(i));

            m_arrClassLabel.add(tmpRow);

            int iWidth = TISize.TableSetWidth - TISize.padding50;
            m_layoutBody.addView(tmpRow, new LinearParam(iWidth, TISize.SubSetClassCellH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, TISize.padding5));
        }
        m_layoutBody.addView(m_layoutAdd, -1, TISize.TableSetCellH);

        // The scroll is delayed so the new rows are laid out and the body height includes them.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                m_scrBody.smoothScrollTo(0, m_layoutBody.getHeight());
            }
        }, 100);
    }

    /**
     * Orders slot codes ascending; since the code is day * 100 + class index, rows come out by day
     * and then by class.
     */
    static class AscCompare implements Comparator<Integer> {

        @Override
        public int compare(Integer arg0, Integer arg1) {
            return arg0 < arg1 ? -1 : 1;
        }
    }

    /**
     * After removal the delete ids are renumbered so each still equals ID_DEL plus its new
     * position; removing row 0 of three leaves ids 300 and 301.
     */
    private void removeClass(int i) {
        m_layoutBody.removeView(m_arrClassLabel.get(i));
        m_arrClassLabel.remove(i);

        for (int k = 0; k < m_arrClassLabel.size(); k++)
            m_arrClassLabel.get(k).delete.setId(k + ID_DEL);
    }

    @Override
    public void preesBackKey() {
        if (m_classPicker != null && m_classPicker.getVisibility() == VISIBLE) {
            m_classPicker.hide();
            return;
        }
        if (m_colorPicker != null && m_colorPicker.getVisibility() == VISIBLE) {
            m_colorPicker.hide();
            return;
        }
        super.preesBackKey();
    }

    /**
     * Day names indexed by the decoded day, starting with Monday at 0.
     */
    String strWeek[] = {TIStr.ID_MON, TIStr.ID_TUE, TIStr.ID_WED, TIStr.ID_THU, TIStr.ID_FRI, TIStr.ID_SAT, TIStr.ID_SUN};

    /**
     * Delete buttons are numbered from ID_DEL; 100 is also the threshold ClassPicker.onClick uses
     * for day labels.
     */
    public static final int ID_DAY = 100, ID_DEL = 300;

    /**
     * Returns true and opens a popup when szName already names a grid cell; returns false, showing
     * nothing, for an empty name, a loaded subject's own name, or while the check is turned off.
     * Callers go on only on false.
     */
    private boolean checkDulClassName(String szName) {
        if (m_isCheckDUlOK || szName == null || szName.length() <= 0)
            return false;
        if (!m_isCheckDUlOK && m_tsLoaded != null && szName.equals(m_tsLoaded.name))
            return false;

        boolean isOverlap = false;
        int teDay = 0, teClass = 0;
        // The whole grid is scanned, so teDay and teClass end at the last matching cell in scan
        // order.
        for (int day = 0; day < m_curData.arrSub.length; day++) {
            for (int classIdx = 0; classIdx < m_curData.arrSub[day].length; classIdx++) {
                if (szName.equals(m_curData.arrSub[day][classIdx].name)) {
                    isOverlap = true;
                    teDay = day;
                    teClass = classIdx;
                }
            }
        }


        if (isOverlap) {
            BRPopup pop = new BRPopup(getContext(), 3);
            pop.setText(TIStr.get(595));
            final int col = teDay, row = teClass;

            pop.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup pop, int iSelect) {
                    // Button 0 merges: it keeps the current slot codes, reopens the dialog on the
                    // existing subject's cell, adds that subject's slots, and rebuilds the rows
                    // from the combined list. Any other button returns to the title so the name
                    // can be changed.
                    if (iSelect == 0) {
                        ArrayList<Integer> dat = new ArrayList<>();
                        for (BRRowLabel row : m_arrClassLabel)
                            dat.add(row.getId());

                        show(m_curData, col, row);

                        for (BRRowLabel row : m_arrClassLabel)
                            dat.add(row.getId());

                        addClass(dat);
                    } else {
                        m_inputTitle.requestFocus();
                        m_inputTitle.selectAll();
                        m_inputTitle.showKeyboard();
                        BRPopup.showToast(getContext(), TIStr.get(550));
                    }
                    return true;
                }
            });

            pop.show();
            // Hidden so the keyboard does not cover the popup.
            m_inputTitle.hideKeyboard();
        }

        return isOverlap;
    }

    /**
     * Packs the inputs, the colour (the BLACK_NULL marker when none is chosen) and the row slot
     * codes in sorted order into a new TableSub for the listener.
     */
    private void complete() {
        TableSub tSub = new TableSub();
        tSub.name = m_inputTitle.getString();
        tSub.room = m_inputRoom.getString();
        tSub.professor = m_inputProfes.getString();
        tSub.color = m_strColorText;

        for (BRRowLabel btn : m_arrClassLabel)
            tSub.arrClass.add(btn.getId());

        m_listener.onCloseSubjectSet(tSub, m_oldName);
    }

    @Override
    public void onClick(View v) {
        // Complete checks in order: the name is not empty, at least one slot is chosen, and the
        // name is not a duplicate; only then is complete called.
        if (v.equals(btnCompelte)) {
            if (m_inputTitle.getString().length() <= 0) {
                BRPopup pop = new BRPopup(getContext(), TIStr.ID_HINT_SUBNAME);
                pop.show();
            } else if (m_arrClassLabel.size() <= 0) {
                BRPopup pop = new BRPopup(getContext(), TIStr.get(582));
                pop.show();
            } else if (!checkDulClassName(m_inputTitle.getString())) {
                complete();
            }
        } else if (v.equals(m_btnColor.delete)) {
            // The colour picker is created on first use and then kept for later sessions.
            if (m_colorPicker == null) {
                m_colorPicker = new ColorPicker(getContext(), ColorPicker.TYPE_PASTEL, this);
                addView(m_colorPicker, -1, -1);
                m_colorPicker.setVisibility(GONE);
            }
            m_inputTitle.hideKeyboard();
            if (!checkDulClassName(m_inputTitle.getString()))
                m_colorPicker.show();

        } else {
            // While the class picker is shown, any click that reaches this branch closes it
            // instead of acting.
            if (m_classPicker.getVisibility() == VISIBLE) {
                m_classPicker.hide();
            } else if (v.equals(m_layoutAdd)) {
                if (m_curData != null && !checkDulClassName(m_inputTitle.getString())) {
                    m_inputTitle.hideKeyboard();
                    m_classPicker.show(m_curData.endClass, m_curData.startClass, m_curData.endDay);
                }
            } else if (v.getId() >= ID_DEL) {
                removeClass(v.getId() - ID_DEL);
            }
        }
    }

    @Override
    public void selectedColor(String szHEX) {
        // An empty value is stored as the BLACK_NULL marker, while the button gets the raw value
        // so it shows the dotted circle.
        m_strColorText = isEmpty(szHEX) ? "BLACK_NULL" : "" + szHEX;
        showColor(m_btnColor, szHEX);
    }

    /**
     * The colour row: its button opens the colour picker and shows the dotted circle until a colour
     * is chosen.
     */
    static BRRowLabel createColorRow(Context context, View.OnClickListener listener) {
        BRRowLabel btnColor = new BRRowLabel(context, TIStr.ID_REG_COLOR, 2);
        btnColor.delete.setOnClickListener(listener);
        btnColor.delete.setText(TIStr.ID_REG_COLOR2);
        btnColor.delete.setBackgroundResource(R.drawable.img_circle_doted);
        btnColor.delete.clearDrawable();
        btnColor.setBackgroundResource(TITheme.getImg(ID_INPUT_LINE));
        return btnColor;
    }

    /**
     * Shows the chosen colour on the colour button, or the dotted circle when none is chosen.
     */
    static void showColor(BRRowLabel btnColor, String szHEX) {
        // A chosen colour becomes a rounded fill, with the same hex value prefixed by FF used for
        // both gradient colours, so the fill is solid. Pure white FFFFFF gets a gray border and
        // gray text so it stays visible; other colours get white text and no border.
        if (isEmpty(szHEX)) {
            btnColor.delete.setTextColor(CTextDGray);
            btnColor.delete.setBackgroundResource(R.drawable.img_circle_doted);
        } else {
            int radius = TISize.padding40;
            float[] arrRaius = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            int[] arrColor = new int[]{BRUtil.dec("FF" + szHEX), BRUtil.dec("FF" + szHEX)};
            if ("FFFFFF".equals(szHEX)) {
                Drawable draw = DrawUtil.getGradientRoundRectBorder(arrRaius, arrColor, CTextDGray, 1);

                btnColor.delete.setBackground(draw);
                btnColor.delete.setTextColor(CTextDGray);
            } else {
                Drawable draw = DrawUtil.getGradientRoundRectBorder(arrRaius, arrColor, 0, 0);
                btnColor.delete.setBackground(draw);
                btnColor.delete.setTextColor(TIHeader.CTextWhite);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Editing the title away from the loaded subject's name turns the duplicate check back on;
        // typing it back does not turn it off again.
        if (m_isCheckDUlOK && m_tsLoaded != null && !s.toString().equals(m_tsLoaded.name))
            m_isCheckDUlOK = false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The name is checked when the title loses focus, but only while this dialog is visible,
        // so hiding it does not raise the popup.
        if (v.equals(m_inputTitle) && !hasFocus && getVisibility() == VISIBLE)
            checkDulClassName(m_inputTitle.getString());
    }

}
