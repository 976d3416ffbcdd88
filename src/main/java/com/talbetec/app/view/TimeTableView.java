/*
 * Draws a weekly timetable grid in which rows are class periods and columns are days, and reports
 * which cell the user taps. createControl builds every row label, day label and cell once, at the
 * maximum size of 23 rows by 7 days. refresh then clears the frame and adds back only the rows and
 * columns in use, placing each view by pixel offsets and writing each period's start and end
 * times. The other public methods fill or style one cell at a time by (day, index). They read the
 * layout from the last refresh, so refresh must run first. A tap is decoded from the cell's view
 * id and passed to the listener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.TableSub;

/**
 * Acts as the click listener for every grid cell, so one onClick serves the whole table.
 */
public class TimeTableView extends BRFrame implements View.OnClickListener {
    /**
     * Receives the row (period) first and the day column second, which is the reverse of the (day,
     * index) order the public setters take.
     */
    public interface OnTableSelectListener {
        void selectedCell(int index, int day);
    }

    /**
     * One cell: a main label and two smaller sub labels stacked vertically between two filler
     * views, so the text block sits in the cell's middle.
     */
    class TableBlock extends BRFrame {
        LinearLayout layout;
        BRLabel main, sub1, sub2;
        public TableBlock(Context context) {
            super(context);

            // Negative top offsets pull each sub label up toward the label above it, so the three
            // lines stay tight in short cells.
            int tSub1 = -TISize.padding5;
            int tSub2 = -TISize.padding7;
            addView(layout = new BRLinear(getContext(), LinearLayout.VERTICAL), -1, -1);
            main = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, TIHeader.CTextDDGray);
            sub1 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, TIHeader.CTextLLLLGray);
            sub2 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, TIHeader.CTextLLLLGray);
            layout.addView(CreateUtil.createDummyView(context, true, 1));
            LinearParam param = new LinearParam(-1, -2, 0, 0, 0, 0, 0);
            layout.addView(main, param);
            param = new LinearParam(-1, -2, 0, 0, tSub1, 0, 0);
            layout.addView(sub1, param);
            param = new LinearParam(-1, -2, 0, 0, tSub2, 0, 0);
            layout.addView(sub2, param);
            layout.addView(CreateUtil.createDummyView(context, true, 1));
        }
    }
    /**
     * Multiplier used in cell ids. Rows never reach 23, so id = day * 100 + row decodes back
     * without overlap.
     */
    private static int HORI_ID = 100;
    /**
     * Array capacities. refresh accepts at most 23 rows and 7 day columns, because no cells exist
     * beyond these.
     */
    private static int VER_MAX = 23;
    private static int HOR_MAX = 7;

    /**
     * Default of 8 rows and 5 days, kept until refresh receives positive counts.
     */
    private int m_nVerCnt = 8;
    private int m_nHoriCnt = 5;
    private BRLabel[] m_arrHori;
    private TableBlock[] m_arrVer;
    private TableBlock[][] m_arrBlock;
    private OnTableSelectListener m_listener;

    /**
     * Zero width or height means refresh sizes the grid from the current device screen.
     */
    private int m_width = 0;
    private int m_height = 0;
    /**
     * Both are set by refresh, and setText reads them later to stretch merged cells.
     */
    private int m_nCellHeight = 0;
    private int m_nDayHeight = 0;
    public TimeTableView(Context context, OnTableSelectListener l) {
        super(context);
        m_listener = l;
        createControl();

        m_width = 0;
        m_height = 0;
    }

    public TimeTableView(Context context, OnTableSelectListener l, int width, int height) {
        super(context);
        m_listener = l;
        createControl();

        m_width = width;
        m_height = height;
    }

    /**
     * Every label and cell is created here once. refresh only re-adds them, so text and styling
     * set on a cell persist until something overwrites them.
     */
    private void createControl() {
        m_arrVer = new TableBlock[VER_MAX];
        m_arrHori = new BRLabel[HOR_MAX];
        m_arrBlock = new TableBlock[VER_MAX][HOR_MAX];

        for(int i = 0; i < VER_MAX; i++) {
            m_arrVer[i] = new TableBlock(getContext());
        }
        for(int i = 0; i < HOR_MAX; i++) {
            m_arrHori[i] = CreateUtil.createLabel(getContext(), 17, TIHeader.CTextDGray);
        }
        for(int i = 0; i < VER_MAX; i++) {
            for(int j = 0; j < HOR_MAX; j++) {
                m_arrBlock[i][j] = new TableBlock(getContext());
            }
        }
    }

    /**
     * Non-positive counts keep the previous row or column count. pData may be null, in which case
     * rows are numbered from 1 and carry no times.
     */
    public void refresh(int ver, int hor, GroupData pData, boolean isLong) {
        if(ver > 0)
            m_nVerCnt = ver;
        if(hor > 0)
            m_nHoriCnt = hor;

        int dayHeight = TISize.TableDayHeight2;

        if(isLong)
            dayHeight = TISize.TableDayHeight1;
        m_nDayHeight = dayHeight;

        // Available height is the explicit height, or the screen height minus the top bar and ad
        // areas, then minus the day header row.
        int height = m_height == 0 ?
                SizeCtrl.getCurDeviceHeightPixel() - TISize.TopHeight - TISize.gAdHeight
                :
                m_height;
        height -= dayHeight;
        // On API 35 and above, the distance between the raw screen bottom and the visible window
        // frame's bottom is also taken off, so the last row is not drawn under that area.
        if(Build.VERSION.SDK_INT >= 35 && App.getMainActivity() != null) {
            // subtract the part of the screen not covered by the visible window frame
            Rect frame = new Rect();
            App.getMainActivity().getWindow()
                    .getDecorView()
                    .getWindowVisibleDisplayFrame(frame);
            height = height - (SizeCtrl.getRawDeviceHeight() - frame.bottom);
        }
        int width2 = m_width == 0 ? SizeCtrl.getCurDeviceWidthPixel() : m_width;
        // One extra share of the width goes to the period label column. For example, 1080 px with
        // 5 days gives 1080 / 6 = 180, and the increment below makes it 181.
        int width = width2 / (m_nHoriCnt + 1);

        float temp = (float)height / m_nVerCnt;
        width++;
        // A bias added before truncation: 1 when the view is nearly full screen height, otherwise
        // 0.3. For example, 1600 px over 8 rows gives 200.0, plus 0.3, which truncates to 200.
        float temp2 = m_height >= SizeCtrl.getCurDeviceHeightPixel()-TISize.padding10 ? 1f : 0.3f;
        m_nCellHeight = (int)(temp+temp2);

        // The cached views are re-added below. Android throws if a view that still has a parent is
        // added again, so the frame must be cleared first.
        this.removeAllViews();

        int startX = width;
        int startY = dayHeight;

        // cnt is the number of periods in the day, and it is used only to pick font sizes.
        int cnt = 8;
        if(pData == null)
            cnt = 8;
        else
            cnt = pData.endClass - pData.startClass + 1;

        for(int i = 0; i < m_nVerCnt; i++) {
            // The header row is built on the first pass: a blank corner cell followed by one label
            // per day.
            if(i == 0) {
                View view = CreateUtil.createDummyView(getContext(), false, 8);
                view.setBackground(DrawUtil.getRectBorder(0, TIHeader.CTextLLLGray, 2, 12));
                this.addView(view, new FrameParam(0, 0, 0, 0, width, dayHeight));
                startX = width;
                for(int j = 0; j < m_nHoriCnt; j++) {
                    this.addView(m_arrHori[j], new FrameParam(startX, 0, 0, 0, width, dayHeight));
                    m_arrHori[j].setBackground(DrawUtil.getRectBorder(0, TIHeader.CTextLLLGray, 2, 8));
                    if(j == 0) m_arrHori[j].setText(TIStr.ID_MON);
                    if(j == 1) m_arrHori[j].setText(TIStr.ID_TUE);
                    if(j == 2) m_arrHori[j].setText(TIStr.ID_WED);
                    if(j == 3) m_arrHori[j].setText(TIStr.ID_THU);
                    if(j == 4) m_arrHori[j].setText(TIStr.ID_FRI);
                    if(j == 5) m_arrHori[j].setText(TIStr.ID_SAT);
                    if(j == 6) m_arrHori[j].setText(TIStr.ID_SUN);
                    startX += width;
                }
            }

            startX = width;
            for(int j = 0; j < m_nHoriCnt; j++) {
                if(j == 0) {
                    this.addView(m_arrVer[i], new FrameParam(0, startY, 0, 0, width, m_nCellHeight));
                    String strTime = "";
                    // Periods are numbered from 0 when the data starts at class 0, otherwise from
                    // 1.
                    String num = ((pData != null && pData.startClass == 0) ? i : i+1) + TIStr.ID_CLASS;

                    if(pData != null) {
                        // Minutes from the day's start to this period's start, before any meal
                        // breaks: each earlier period adds one class plus one break.
                        int addTime = pData.classTime + pData.breakTime;
                        addTime *= i;

                        // extra minutes from lunch/dinner breaks that precede this class
                        int temp3 = 0;
                        if(pData.lunchTime > 0) {
                            // Lunch follows period 4 unless lunchClass says otherwise, and the
                            // point moves down one row when numbering does not start at 1. Each
                            // row from there on gains the lunch length minus the normal break it
                            // replaces. For example, with start 900, 50-minute classes, 10-minute
                            // breaks and a 60-minute lunch, row 4 gets 240 + 50 = 290 minutes,
                            // which gives 13:50~14:40.
                            int start = 4;
                            if(pData.lunchClass == 0) {
                            } else {
                                start = pData.lunchClass;
                            }
                            if(pData.startClass == 1) {
                            } else {
                                start++;
                            }
                            if(i >= start) {
                                temp3 += pData.lunchTime - pData.breakTime;
                            }
                        }

                        if(pData.dinnerTime > 0) {
                            // Same rule as lunch, with the default position after period 8.
                            int start = 8;
                            if(pData.dinnerClass == 0) {
                            } else {
                                start = pData.dinnerClass;
                            }
                            if(pData.startClass == 1) {
                            } else {
                                start++;
                            }
                            if(i >= start) {
                                temp3 += pData.dinnerTime- pData.breakTime;
                            }
                        }
                        addTime += temp3;

                        strTime = ""+getTImeString(pData.startTime,addTime);

                        int classTime = addTime + pData.classTime;
                        String time3 = getTImeString(pData.startTime, classTime);

                        strTime = strTime+"~"+time3;
                    }
                    m_arrVer[i].main.setText(num);
                    // Tall screens bottom-align the period number above the time line and shrink
                    // it as the day gets longer, with thresholds at 14 and 18 periods.
                    if(isLong) {
                        if(cnt < 14) m_arrVer[i].main.setTextSize(15);
                        else if(cnt < 18) m_arrVer[i].main.setTextSize(13);
                        else m_arrVer[i].main.setTextSize(11);
                        m_arrVer[i].main.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                    } else {
                        m_arrVer[i].main.setGravity(Gravity.CENTER);
                    }

                    // strTime stays empty only when pData is null, and then the sub labels are
                    // hidden but still take up space.
                    if(TIHeader.isEmpty(strTime)) {
                        m_arrVer[i].sub1.setVisibility(View.INVISIBLE);
                        m_arrVer[i].sub2.setVisibility(View.INVISIBLE);
                    } else {
                        if(isLong) {
                            m_arrVer[i].sub1.setTextColor(TIHeader.CTextLGray);
                            m_arrVer[i].sub1.setText(strTime);
                            m_arrVer[i].sub1.setTextSize(11);
                            if(cnt < 14) m_arrVer[i].sub1.setTextSize(11);
                            else if(cnt < 18) m_arrVer[i].sub1.setTextSize(10);
                            else m_arrVer[i].sub1.setTextSize(9);
                            m_arrVer[i].sub1.setVisibility(View.VISIBLE);
                            m_arrVer[i].sub2.setVisibility(View.VISIBLE);
                        } else {
                            m_arrVer[i].sub1.setVisibility(View.GONE);
                            m_arrVer[i].sub2.setVisibility(View.GONE);
                        }
                    }
                    m_arrVer[i].setBackground(DrawUtil.getRectBorder(0, TIHeader.CTextLLLGray, 2, 4));
                }
                // Each refresh restores the click listener, including on cells that setEnable had
                // disabled.
                m_arrBlock[i][j].setOnClickListener(this);
                // id encodes column (day) * HORI_ID + row (index)
                m_arrBlock[i][j].setId(j*HORI_ID + i);
                this.addView(m_arrBlock[i][j], new FrameParam(startX, startY, 0, 0, width, m_nCellHeight));
                m_arrBlock[i][j].setBackground(DrawUtil.getRectBorder(0, TIHeader.CTextLLLGray, 2, 12));
                m_arrBlock[i][j].layout.setBackgroundColor(Color.TRANSPARENT);
                startX += width;
            }
            startY += m_nCellHeight;
        }
    }

    /**
     * Adds a minute offset to a time written as an HHMM integer, such as 930 for 9:30. A single
     * carry is enough because both minute parts are at most 59. For example, 2330 plus 45 gives
     * 23:75, which becomes 24:15 and then 0:15.
     */
    public String getTImeString(int AStartTime,int ATime) {
        int hour = AStartTime / 100;
        int min = AStartTime % 100;
        int addHour = ATime / 60;
        int addMin = ATime % 60;
        hour += addHour;
        min += addMin;
        if(min > 59) {
            hour++;
            min -= 60;
        }
        if(hour > 23)
            hour = hour - 24;

        String strTime = String.format("%d:%02d", hour, min);
        return strTime;
    }

    /**
     * Resets text and the outer border only. Any inner background from setEnable, setImage or
     * setCellColor stays in place.
     */
    public void clear(int day, int index) {
        m_arrBlock[index][day].main.setText("");
        m_arrBlock[index][day].sub1.setText("");
        m_arrBlock[index][day].sub2.setText("");
        m_arrBlock[index][day].setBackground(DrawUtil.getRectBorder(0, TIHeader.CTextLLLGray, 2, 12));
    }

    /**
     * color is passed as a background resource id, not a color value. A disabled cell gets no
     * listener, so taps on it are ignored.
     */
    public void setEnable(int day, int index, int color, boolean enable) {
        m_arrBlock[index][day].layout.setBackgroundResource(color);
        m_arrBlock[index][day].setOnClickListener(enable ? this : null);
    }

    public void setSubVisible(int day, int index, int visible) {
        m_arrBlock[index][day].sub1.setVisibility(visible);
        m_arrBlock[index][day].sub2.setVisibility(visible);
    }

    public void setImage(int day, int index, int resId) {
        m_arrBlock[index][day].layout.setBackgroundResource(resId);
    }

    public BRLabel getLabel(int day, int index) {
        return m_arrBlock[index][day].main;
    }

    /**
     * The outer border is dropped in favour of a rounded fill on the inner layout.
     */
    public void setCellColor(int day, int index, int color) {
        m_arrBlock[index][day].setBackgroundColor(Color.TRANSPARENT);
        m_arrBlock[index][day].layout.setBackground((DrawUtil.getRoundRectBorder(TISize.padding20, color, 0, TISize.padding5)));
    }

    /**
     * Fills one cell. If the cells directly above it in the same day already show the same subject
     * name, this cell is stretched upward to cover them, so a day's cells must be filled in
     * increasing index order. For example, when rows 2 and 3 share a name, row 3 gets offset 2,
     * top = 2 * cellHeight + dayHeight and height = 2 * cellHeight. Row 3 was added to the frame
     * after row 2, so it draws on top of it.
     */
    public void setText(int day, int index, TableSub info, int cnt) {
        m_arrBlock[index][day].main.setText(info.name);
        boolean b = false;
        int offset = 1;
        if(index > 0) {
            // stretch this cell over the preceding cells of the same subject
            for(int i = index-1; i >= 0; i--) {
                if(m_arrBlock[i][day].main.getText().equals(info.name)) {
                    offset++;
                    b = true;
                } else {
                    break;
                }
            }
            if(b) {
                FrameParam param = (FrameParam) m_arrBlock[index][day].getLayoutParams();
                param.topMargin = (index-offset+1) * m_nCellHeight + m_nDayHeight;
                param.height = offset * m_nCellHeight;
            }
        }
        // Days with many periods, 10 or more (14 on long displays), use the compact layout when
        // the cell is not merged: room and professor share sub1, and sub2 is removed.
        boolean isLong = SizeCtrl.getLongDisplay();
        int findValue = 10;
        if(SizeCtrl.getLongDisplay())
            findValue = 14;
        if(!b && cnt >= findValue) {
            if(!TIHeader.isEmpty(info.room) && !TIHeader.isEmpty(info.professor)) {
                m_arrBlock[index][day].sub1.setText(info.room + " / " + info.professor);
            } else if(!TIHeader.isEmpty(info.room)) {
                m_arrBlock[index][day].sub1.setText(info.room);
            } else if(!TIHeader.isEmpty(info.professor)) {
                m_arrBlock[index][day].sub1.setText(info.professor);
            }
            m_arrBlock[index][day].sub2.setVisibility(View.GONE);
        } else {
            m_arrBlock[index][day].sub2.setVisibility(View.VISIBLE);
            if (!TIHeader.isEmpty(info.room))
                m_arrBlock[index][day].sub1.setText(info.room);
            if (!TIHeader.isEmpty(info.professor)) {
                if (TIHeader.isEmpty(info.room))
                    m_arrBlock[index][day].sub1.setText(info.professor);
                else
                    m_arrBlock[index][day].sub2.setText(info.professor);
            }
        }


        // Merged cells are taller, so their fonts shrink only once the day reaches 16 periods.
        if(b) {
            if(cnt < 16) {
                m_arrBlock[index][day].main.setTextSize(15);
                m_arrBlock[index][day].sub1.setTextSize(13);
                m_arrBlock[index][day].sub2.setTextSize(13);
            } else {
                m_arrBlock[index][day].main.setTextSize(14);
                m_arrBlock[index][day].sub1.setTextSize(11);
                m_arrBlock[index][day].sub2.setTextSize(11);
            }
        } else {
            // Unmerged cells shrink step by step as the period count grows, and long displays get
            // slightly larger sub text from 14 periods up.
            if (cnt < 10) {
                m_arrBlock[index][day].main.setTextSize(15);
                m_arrBlock[index][day].sub1.setTextSize(13);
                m_arrBlock[index][day].sub2.setTextSize(13);
            } else if (cnt < 12) {
                m_arrBlock[index][day].main.setTextSize(15);
                m_arrBlock[index][day].sub1.setTextSize(12);
                m_arrBlock[index][day].sub2.setTextSize(12);
            } else if (cnt < 14) {
                m_arrBlock[index][day].main.setTextSize(14);
                m_arrBlock[index][day].sub1.setTextSize(11);
                m_arrBlock[index][day].sub2.setTextSize(11);
            } else if (cnt < 17) {
                m_arrBlock[index][day].main.setTextSize(13);
                if (isLong) {
                    m_arrBlock[index][day].sub1.setTextSize(10.5f);
                    m_arrBlock[index][day].sub2.setTextSize(10.5f);
                } else {
                    m_arrBlock[index][day].sub1.setTextSize(9.5f);
                    m_arrBlock[index][day].sub2.setTextSize(9.5f);
                }
            } else if (cnt < 19) {
                if (isLong)
                    m_arrBlock[index][day].main.setTextSize(12);
                else
                    m_arrBlock[index][day].main.setTextSize(11.5f);
                if (isLong) {
                    m_arrBlock[index][day].sub1.setTextSize(9.5f);
                    m_arrBlock[index][day].sub2.setTextSize(9.5f);
                } else {
                    m_arrBlock[index][day].sub1.setTextSize(8.5f);
                    m_arrBlock[index][day].sub2.setTextSize(8.5f);
                }
            } else {
                if (isLong)
                    m_arrBlock[index][day].main.setTextSize(11);
                else
                    m_arrBlock[index][day].main.setTextSize(10);
                if (isLong) {
                    m_arrBlock[index][day].sub1.setTextSize(8.5f);
                    m_arrBlock[index][day].sub2.setTextSize(8.5f);
                } else {
                    m_arrBlock[index][day].sub1.setTextSize(7f);
                    m_arrBlock[index][day].sub2.setTextSize(7f);
                }
            }
        }


        // Cells without a subject color use a darker gray for the sub text than colored cells.
        if(TIHeader.isEmpty(info.color)) {
            m_arrBlock[index][day].sub1.setTextColor(TIHeader.CTextLLGray);
            m_arrBlock[index][day].sub2.setTextColor(TIHeader.CTextLLGray);
        } else {
            m_arrBlock[index][day].sub1.setTextColor(TIHeader.CTextLLLLGray);
            m_arrBlock[index][day].sub2.setTextColor(TIHeader.CTextLLLLGray);
        }
    }

    @Override
    public void onClick(View view) {
        // Reverses the id encoding from refresh: the remainder is the row and the quotient is the
        // day.
        int index = view.getId() % HORI_ID;
        int day = view.getId() / HORI_ID;
        m_listener.selectedCell(index, day);
    }
}
