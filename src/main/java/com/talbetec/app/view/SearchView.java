/*
 * Full-screen overlay that lists saved entries between a start and an end date, grouped under date
 * header rows and optionally narrowed by a typed keyword. show() resets the keyword and the
 * category label, then calls refresh(). refresh() rebuilds m_arrData through makeListData() and
 * swaps between the list and the empty label. The date buttons do not pick dates themselves: they
 * hand the current bound to OnSearchListener, and the host reports the choice back through
 * onCalendarSelected(). Row taps and confirmed deletes also go to that listener, which supplies
 * the preference ID used by the query.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class SearchView extends BRFrame implements BRImgBtn.OnBtnClickListener, BRListView.onListGetViewListener, View.OnClickListener, CatePicker.OnCatePickerListener, View.OnKeyListener {
    /**
     * Request codes passed to onSelectSearchView() to say which end of the range is being edited;
     * the host must pass the same value back into onCalendarSelected().
     */
    public static final int TYPE_CAL_START = 45632;
    public static final int TYPE_CAL_END = 45633;
    private BRLinear m_layoutBase;
    private BRImgBtn m_btnCancel;
    private BRLabel m_labelTitle;
    private BRButton m_btnCalStart;
    private BRButton m_btnCalEnd;
    private BRButton m_btnCategory;
    private BRButton m_btnSearch;
    private BRInput m_inputSearch;
    private BRListView m_listView;
    private BRLabel m_labelEmpty;
    private BRLinear m_layoutTop;
    private BRLinear m_layoutRow0;
    private BRLinear m_layoutRow1;
    /**
     * The flattened query result with date header rows inserted; makeListData() rebuilds it on
     * every call.
     */
    private ArrayList<RegistData> m_arrDataAll = new ArrayList<>();
    /**
     * The rows bound to the list: deep copies of m_arrDataAll filtered by m_keyword. getView() and
     * the click handlers index into it by position.
     */
    private ArrayList<RegistData> m_arrData = new ArrayList<>();
    private OnSearchListener m_listener;
    private DateForm m_dateS;
    private DateForm m_dateE;
    private CatePicker m_catePicker;
    /**
     * Stays null until show() sets it to an empty string, so makeListData(), and with it
     * refresh(), must not run before the first show().
     */
    private String m_keyword;

    public SearchView(Context context, OnSearchListener listener) {
        super(context);
        m_listener = listener;

        createControl();
    }

    private void createControl() {
        // A clickable view consumes touches, so taps on empty areas of this overlay do not reach
        // the views beneath it.
        setClickable(true);
        m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
        m_layoutBase.setBackgroundColor(Color.WHITE);
        addView(m_layoutBase, -1, -1);

        int padding = TISize.padding15;
        int paddingBtn = TISize.padding15;
        int paddingCtrl = TISize.padding10;

        Drawable bdTop = DrawUtil.getRectBorder( TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG), TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE), TISize.HeaderLineSize, 8);

        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackground(bdTop);
        m_layoutBase.addView(m_layoutTop, new LinearParam(-1, TISize.CommontTopHeight));

        LinearParam btnParam = new LinearParam(TISize.SizeBtnWidth, TISize.SizeBtnWidth, 0, Gravity.CENTER_VERTICAL);
        LinearParam titleParam = new LinearParam(0, -1, 130, 0, 0, TISize.SizeBtnWidth, 0);

        int CTextTitle_ = TITheme.gTheme == TITheme.THEME_PINK ? TIHeader.CTextTitle_p : TIHeader.CTextTitle_g;
        int idBack = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g;
        int idBtnBack = TITheme.gTheme == TITheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g;

        m_btnCancel = new BRImgBtn(getContext(), idBtnBack, idBack, this);

        m_labelTitle = CreateUtil.createLabel(getContext(), TIStr.ID_ALL_SEARCH, Gravity.CENTER, 20, CTextTitle_);

        m_layoutTop.addView(m_btnCancel, btnParam);
        m_layoutTop.addView(m_labelTitle, titleParam);

        m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, TISize.padding10, 0));

        m_layoutRow0 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutBase.addView(m_layoutRow0, -1, TISize.SearchCtrlHeight);
        m_btnCalStart = CreateUtil.createButton(getContext(), "", 0, 17, 13, TIHeader.CTextWhite, this);
        BRLabel labelSep = CreateUtil.createLabel(getContext(), "~", Gravity.CENTER, 12, TIHeader.CTextDGray);
        m_btnCalEnd = CreateUtil.createButton(getContext(), "", 0, 17, 13, TIHeader.CTextWhite, this);
        BRLabel labelSep2 = CreateUtil.createLabel(getContext(), "|", Gravity.CENTER, 12, TIHeader.CTextDGray);
        m_btnCategory = CreateUtil.createButton(getContext(), "", 0, 17, 13, TIHeader.CTextWhite, this);

        m_btnCalStart.setBackground(DrawUtil.getRoundRectFill(TISize.padding30, 0xffaaaaaa));
        m_btnCalEnd.setBackground(DrawUtil.getRoundRectFill(TISize.padding30, 0xffaaaaaa));
        m_btnCategory.setBackground(DrawUtil.getRoundRectFill(TISize.padding30, 0xffaaaaaa));

        m_layoutRow0.addView(m_btnCalStart, new LinearParam(TISize.SearchBtnCal, TISize.SearchBtnHeight, 0, 0, padding, 0, 0, 0));
        m_layoutRow0.addView(labelSep, new LinearParam(-2, TISize.SearchBtnHeight, 0, 0, paddingCtrl, 0, paddingCtrl, 0));
        m_layoutRow0.addView(m_btnCalEnd, new LinearParam(TISize.SearchBtnCal, TISize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));
        m_layoutRow0.addView(labelSep2, new LinearParam(-2, TISize.SearchBtnHeight, 0, 0, paddingCtrl, 0, paddingCtrl, 0));
        m_layoutRow0.addView(m_btnCategory, new LinearParam(TISize.SearchBtnCate, TISize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));

        m_layoutRow1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutBase.addView(m_layoutRow1, -1, TISize.SearchCtrlHeight);

        m_inputSearch = CreateUtil.createInput(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 16, TIHeader.CTextBlack);
        m_inputSearch.setHint(TIStr.ID_SEARCH_HINT);
        m_inputSearch.setHintTextColor(TIHeader.CTextLGray);
        m_inputSearch.setBackgroundResource(R.drawable.input_g2);
        m_inputSearch.setPadding(paddingCtrl, 0, 0, 0);
        // Sets the keyboard action to search; the key listener below turns Enter releases into a
        // search.
        m_inputSearch.setTypeReturnKey(EditorInfo.IME_ACTION_SEARCH);
        m_inputSearch.setOnKeyListener(this);
        m_btnSearch = CreateUtil.createButton(getContext(), R.drawable.img_search_g, this);

        m_layoutRow1.addView(m_inputSearch, new LinearParam(0, TISize.SearchBtnHeight, 1, Gravity.CENTER_VERTICAL, padding, 0, paddingCtrl, 0));
        m_layoutRow1.addView(m_btnSearch, new LinearParam(TISize.WidgetSeekHeight, TISize.WidgetSeekHeight, 0, Gravity.CENTER_VERTICAL, paddingCtrl, 0, paddingBtn, 0));

        m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, 1, 0xffcccccc));

        m_listView = new BRListView(getContext(), this);

        m_labelEmpty = CreateUtil.createLabel(getContext(), TIStr.ID_EMPTY_KEYWORD, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 16, TIHeader.CTextDGray);
        m_labelEmpty.setPadding(0, TISize.padding40, 0, 0);
        m_labelEmpty.setVisibility(View.GONE);

        m_layoutBase.addView(m_listView, new LinearParam(-1, 0, 1));
        m_layoutBase.addView(m_labelEmpty, new LinearParam(-1, 0, 1));

        m_dateS = TIDataCtrl.getInstance().getStartData();
        m_dateE = TIDataCtrl.getInstance().getEndData();

        // A year of -1 marks an unset stored date. Each unset bound falls back to today, so with
        // neither set the range covers a single day.
        if( m_dateS.year == -1) {
            m_dateS = CalendarUtils.getTodayYMD();
        }
        if( m_dateE.year == -1) {
            m_dateE = CalendarUtils.getTodayYMD();
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);

        if( m_catePicker != null ) m_catePicker.setVisibility(View.GONE);

        // Each show starts with no keyword, so the whole date range is listed until a search is
        // run.
        m_keyword = "";
        m_btnCategory.setText(TIStr.ID_ALL_CATE);

        setDateText();

        refresh();
    }

    /**
     * Back-key handling: a visible category picker is closed first, and only a later press hides
     * the whole view.
     */
    public void isPossibleBackKey() {
        if( m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE ) {
            m_catePicker.setVisibility(View.GONE);
        } else {
            hide();
        }
    }

    public void refresh() {
        makeListData();

        // With no rows the list is hidden and the empty label shown instead; otherwise the list
        // gets the new row count through setSize() before it is told to redraw.
        if( m_arrData.size() <= 0 ) {
            m_labelEmpty.setVisibility(View.VISIBLE);
            m_listView.setVisibility(View.GONE);
        } else {
            m_labelEmpty.setVisibility(View.GONE);
            m_listView.setVisibility(View.VISIBLE);
            m_listView.setSize(m_arrData.size());
            m_listView.notifyDataSetChanged();
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void setDateText() {
        m_btnCalStart.setText(CalendarUtils.getTextYMD2(m_dateS));
        m_btnCalEnd.setText(CalendarUtils.getTextYMD2(m_dateE));
    }

    private void makeListData() {
        m_arrData.clear();
        // The query depends on the listener's preference ID and the current date bounds. Its rows
        // are copied into m_arrDataAll, so inserting headers does not change the returned list's
        // order.
        ArrayList<RegistData> arrData = TIDataCtrl.getInstance().getSearchData( m_listener.getPrefID(), m_dateS, m_dateE);
        Bundle bundle = new Bundle();
        m_arrDataAll.clear();
        m_arrDataAll.addAll(arrData);
        // Holds the date of the current group. A checkSame() result other than 0 for an entry
        // starts a new group.
        DateForm dateForm = new DateForm();
        int nIndex = 0;
        // Insert a date header row (content == null) before each new date
        for (int i = 0; i < m_arrDataAll.size(); i++) {
            RegistData dateData = m_arrDataAll.get(i);
            // Example: entries A and B on one date and C on the next become [header, A, B, header,
            // C], with A.index 0, B.index 1 and C.index 0. The header is inserted at i, and i++
            // moves back onto the original entry so it is indexed and not visited twice; the loop
            // re-reads size() as the list grows.
            if( dateData.checkSame(dateForm) != 0 ) {
                RegistData dataDateTemp = new RegistData(dateData);
                dataDateTemp.content = null;
                dateForm.modify(dateData);
                m_arrDataAll.add(i, dataDateTemp);
                i++;
                nIndex = 0;
            }
            // index counts the position within the date group and restarts at 0 after each header;
            // getView() passes it to setIndexNum().
            dateData.index = nIndex++;
        }

        // copy() gives the bound list separate objects from m_arrDataAll.
        ArrayList<RegistData> arrTemp = new ArrayList<RegistData>();
        for (int i = 0; i < m_arrDataAll.size(); i++) {
            RegistData data = new RegistData();
            data.copy(m_arrDataAll.get(i));
            arrTemp.add(data);
        }

        // String.contains() is case-sensitive. Header rows have null content, so they stay only
        // when their title contains the keyword; an empty keyword keeps every row.
        if( m_keyword.length() > 0 ) {
            for (int i = 0; i < arrTemp.size(); i++) {
                if( (arrTemp.get(i).content != null && arrTemp.get(i).content.contains(m_keyword)) || (arrTemp.get(i).title != null && arrTemp.get(i).title.contains(m_keyword)) ) {
                    m_arrData.add(arrTemp.get(i));
                }
            }
        } else {
            m_arrData.addAll(arrTemp);
        }
    }

    @Override
    public void onBtnClick(View v) {
        if( v.equals(m_btnCancel) ) {
            hide();
        }
    }

    @Override
    public void onClick(View v) {
        // Each date button passes its current bound object to the host, which answers through
        // onCalendarSelected() with the matching TYPE_CAL_* value.
        if (v.equals(m_btnCalStart)) {
            m_listener.onSelectSearchView(TYPE_CAL_START, m_dateS);
        } else if (v.equals(m_btnCalEnd)) {
            m_listener.onSelectSearchView(TYPE_CAL_END, m_dateE);
        } else if (v.equals(m_btnCategory)) {
            // The picker is created on the first tap, stretched over the whole view, and reused
            // after that.
            if (m_catePicker == null) {
                m_catePicker = new CatePicker(getContext(), this);
                addView(m_catePicker, -1, -1);
                m_catePicker.hideAddBtn();
            }
            ArrayList<String> arrCate = TIDataCtrl.getInstance().getCateArray();
            // The 'all' entry put at index 0 is why onCateSelected() treats index 0 as no specific
            // category.
            arrCate.add(0, TIStr.ID_ALL);

            m_catePicker.setComboListData(arrCate);
            m_inputSearch.hideKeyboard();
            m_catePicker.setVisibility(View.VISIBLE);
        } else if( v.equals(m_btnSearch) ) {
            // The keyword is read only when the search button fires, directly or through Enter in
            // onKey(); typing alone does not filter the list.
            m_keyword = m_inputSearch.getText().toString();
            refresh();
        }
    }

    @Override
    public View getView(BRListView view, final int position, View convertView, ViewGroup parent) {
        CellListLayout iconTextView;
        // A recycled cell is reused by a cast, which needs every view this list hands back to be a
        // CellListLayout built here.
        if (convertView == null) {
            iconTextView = new CellListLayout(getContext());
        } else {
            iconTextView = (CellListLayout) convertView;
        }

        RegistData data = m_arrData.get(position);
        iconTextView.setModifyMode(false);

        iconTextView.setIndexNum(data.index);
        iconTextView.setIndexCell(position);
        // A null content marks a header row inserted by makeListData(); every other row uses the
        // home cell type.
        iconTextView.setData(data.content == null ? CellListLayout.TYPE_CELL_DATE : CellListLayout.TYPE_CELL_HOME, data);
        iconTextView.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BRPopup(getContext(), 3, TIStr.get(504), new BRPopup.OnPopupBtnListener() {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup that, int nBtn) {
                        if( nBtn == 0 ) {
                            // position is captured when the cell is bound and read again at click
                            // time, so it indexes whatever m_arrData holds at that moment.
                            m_listener.onSelectSearchView(SelectKindPopup.ID_MENU_PROFILE, m_arrData.get(position));
                        }
                        return true;
                    }
                }).show();
            }
        });
        iconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap is forwarded with view ID 0. A RegistData goes where a DateForm is
                // declared, so RegistData must be a DateForm subtype.
                m_listener.onSelectSearchView(0, m_arrData.get(position));
            }
        });

        return iconTextView;
    }

    /**
     * The host calls this after a calendar pick. If a new start checks as -1 against the end, the
     * end object is overwritten in place with the picked date; a new end that checks as 1 against
     * the start does the same to the start. The picked object is then kept by reference as the new
     * bound.
     */
    public void onCalendarSelected(int nSelType, DateForm dateForm) {
        if (nSelType == TYPE_CAL_START) {
            if( dateForm.checkSame(m_dateE) == -1 ) {
                m_dateE.copy(dateForm);
            }

            m_dateS = dateForm;
        } else if (nSelType == TYPE_CAL_END) {
            if( dateForm.checkSame(m_dateS) == 1 ) {
                m_dateS.copy(dateForm);
            }
            m_dateE = dateForm;
        }
        setDateText();
        refresh();
    }

    @Override
    public void onCateSelected(int nIndex, String cate) {
        // A null category leaves the label as it is; index 0 is the 'all' entry added in
        // onClick(). In every case the picker then closes and the list is refreshed.
        if( cate != null) {
            if ( nIndex == 0) {
                m_btnCategory.setText(TIStr.ID_ALL_CATE);
            } else {
                m_btnCategory.setText(cate);
            }
        }

        m_catePicker.setVisibility(View.GONE);
        refresh();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter starts a search, so one press runs it once. Returning false
        // leaves the event unconsumed.
        if( event.getAction() == KeyEvent.ACTION_UP ) {
            if( keyCode == KeyEvent.KEYCODE_ENTER ) {
                onClick(m_btnSearch);
            }
        }
        return false;
    }

    /**
     * onSelectSearchView() receives TYPE_CAL_START or TYPE_CAL_END with a bound, 0 for a row tap,
     * or SelectKindPopup.ID_MENU_PROFILE after a confirmed delete. getPrefID() supplies the key
     * for the search query.
     */
    public interface OnSearchListener {
        void onSelectSearchView(int nViewID, DateForm dataDate);
        String getPrefID();
    }
}
