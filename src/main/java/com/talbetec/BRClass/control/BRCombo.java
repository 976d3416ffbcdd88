/*
 * A button that opens a popup list positioned just below itself and shows the chosen entry as its
 * own text. Entries live in parallel collections indexed by row position: display strings, plus
 * optional image resource ids, string IDs and text sizes. BRListView builds rows through getView
 * here, and each row label stores its position as its view id. A row click highlights it, updates
 * the selection, and 50 ms later restores the row, notifies OnComboListener and closes the popup.
 * mIndex holds the selection that the getters read.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

//콤보박스 버튼
public class BRCombo extends BRButton implements View.OnClickListener, BRListView.onListGetViewListener {

    public interface OnComboListener {
        void onSelected(BRCombo view, int index);
    }
    public interface OnComboShowListener {
        void onShowList(BRCombo view);
    }
    protected BRPopup mPopup;
    protected FrameLayout mlayoutList;
    protected BRListView mList;
    protected OnComboListener mListener;
    protected OnComboShowListener mListenerShow;
    protected ArrayList<String> mArrData;
    protected ArrayList<Integer> mArrimg;
    /**
     * Optional arrays read with the same index as mArrData, so when set they need at least as many
     * entries as the list.
     */
    protected String[] mArrID;
    protected Integer[] mArrTSize;
    /**
     * Selected position; Java's default of 0 applies until setSelectIndex accepts a value.
     */
    protected int mIndex;
    /**
     * Maximum rows visible at once; 0 or less lets the list wrap its content.
     */
    protected int mShowIndex;
    /**
     * 0 means the list matches the button's width; any other value is centered under the button.
     */
    protected int mListWidth;
    /**
     * Mirrors setClickable and gates whether clicking the button opens the list.
     */
    protected boolean mIsClick;

    protected Activity mParent;
    /**
     * With mParent set, the popup is shown against this parent size; mParentTop is subtracted from
     * the list's top margin when the status bar height reads 0.
     */
    protected int mParentWidth, mParentHeight, mParentTop;

    public BRCombo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIsClick = true;
        mParentTop = 0;
        initControl();
    }

    public BRCombo(Context context, OnComboListener listener) {
        super(context);
        mIsClick = true;
        mParentTop = 0;
        mListener = listener;
        initControl();
    }

    public void setOnComboListener(OnComboListener listener) {
        mListener = listener;
    }

    public void setOnComboShowListener(OnComboShowListener listener) {
        mListenerShow = listener;
    }

    private void initControl() {
        mShowIndex = 0;
        mListWidth = 0;
        setOnClickListener(this);

        // The popup holds a FrameLayout wrapper whose layout params showList rewrites on every
        // open to place and size the list.
        mPopup = new BRPopup(getContext());
        mPopup.setAutoClose(true);
        mlayoutList = new FrameLayout(getContext());
        mlayoutList.setLayoutParams(new FrameParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mList = new BRListView(getContext(), this);
        mList.setLayoutParams(new FrameParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mlayoutList.addView(mList);
        mPopup.setCustomView(mlayoutList);
    }

    public void setParent(Activity parent, int width, int height, int top) {
        mParent = parent;
        mParentWidth = width;
        mParentHeight = height;
        mParentTop = top;
    }

    public void setBackImageList(int resID) {
        mlayoutList.setBackgroundResource(resID);
    }

    public void setList(String[] list) {
        setList(BRUtil.getArrayListToString(list), true);
    }

    public void setList(String[] list, boolean autoSetting) {
        setList(BRUtil.getArrayListToString(list), autoSetting);
    }

    public void setList(ArrayList<String> list) {
        setList(list, true);
    }

    /**
     * Auto-selects the first entry only when the list is non-empty, and repositions an open popup
     * so its height fits the new count.
     */
    public void setList(ArrayList<String> list, boolean wSetting) {
        mArrData = list;
        mList.setSize(mArrData.size());
        mList.notifyDataSetChanged();

        if (wSetting && mArrData.size() > 0) {
            setSelectIndex(0);
        }
        if (mPopup.isShow()) {
            showList();
        }
    }

    /**
     * Falls back to selecting index 0 when nothing matches, yet returns false; e.g. "C" in
     * ["A","B"] selects "A". On an empty list the bounds check in setSelectIndex ignores the call.
     */
    public boolean setSelectString(String name) {
        int index = 0;
        boolean isFind = false;
        for (int i = 0; i < mArrData.size(); i++) {
            if (name.equals(mArrData.get(i))) {
                index = i;
                isFind = true;
                break;
            }
        }
        setSelectIndex(index);
        return isFind;
    }

    /**
     * Requires setArrID first; unlike setSelectString, a miss leaves the current selection
     * untouched.
     */
    public boolean setSelectID(String id) {
        boolean isFind = false;
        int index = -1;
        for (int i = 0; i < mArrID.length; i++) {
            if (id.equals(mArrID[i])) {
                index = i;
                isFind = true;
                break;
            }
        }
        if (index >= 0) {
            setSelectIndex(index);
        }
        return isFind;
    }

    /**
     * A null list or an out-of-range index is ignored, keeping the previous index, text and size.
     */
    public void setSelectIndex(int index) {
        if (mArrData != null && mArrData.size() > index && index>=0) {
            mIndex = index;
            setText(mArrData.get(index));
            if(mArrTSize != null) {
                setTextSize(mArrTSize[index]);
            }
        }
    }

    public int getSelectedIndex() {
        return mIndex;
    }

    public String getSelectedString() {
        return mArrData.get(mIndex);
    }

    public String getSelectedID() {
        return mArrID[mIndex];
    }

    public void setShowIndex(int size) {
        mShowIndex = size;
    }

    public void setListWidth(int width) {
        mListWidth = width;
    }

    public void setListImage(ArrayList<Integer> resID) {
        mArrimg = resID;
    }

    /**
     * Re-applies the current selection so its text size takes effect on the button at once.
     */
    public void setArrTextSize(Integer[] p_size) {
        mArrTSize = p_size;
        setSelectIndex(mIndex);
    }

    public void setArrID(String[] p_arrID) {
        mArrID = p_arrID;
    }

    @Override
    public void onClick(View view) {
        // The button itself opens the list, notifying the show listener first so it can refresh
        // data before display.
        if (view.equals(this)) {
            if (mIsClick) {
                if (mListenerShow != null) mListenerShow.onShowList(this);
                showList();
            }
        } else if (view instanceof BRLabel) {
            final BRLabel label = (BRLabel) view;
            final int index = label.getId();
            if (index >= 0) {
                setSelectIndex(index);
                // Brief highlight; after 50 ms the row gets back its normal bordered look, the
                // listener fires and the popup closes.
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(0xFFF79B4F);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = DrawUtil.getRectBorder(Color.TRANSPARENT,
                                new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.LTGRAY , 0xFF999999},
                                1, 8);

                        label.setBackground(drawable);
                        label.setTextColor(BRColor.Black);
                        if (mListener != null) mListener.onSelected(BRCombo.this, index);
                        mPopup.close();
                    }
                }, 50);
            }
        }
    }

    protected void showList() {
        // getLocationInWindow fills x with the button's window coordinates, x[0] horizontal and
        // x[1] vertical.
        int x[] = new int[2];
        getLocationInWindow(x);
        FrameParam param = (FrameParam) mlayoutList.getLayoutParams();

        // Places the list at the button's bottom edge, e.g. y 300, height 60, status bar 50 gives
        // a top margin of 310.
        param.topMargin = x[1] + this.getHeight() - SizeCtrl.getStatusBarHeight();
        if( SizeCtrl.getStatusBarHeight() == 0 ) param.topMargin -= mParentTop;
        if (mListWidth == 0) {
            param.leftMargin = x[0];
            param.width = getWidth() + CreateUtil.padding5;
        } else {
            // Centers a custom-width list under the button, e.g. x 100, button 200, list 400 gives
            // 100 - 100 = 0.
            param.leftMargin = x[0] - (mListWidth - this.getWidth()) / 2;
            param.width = mListWidth + CreateUtil.padding5;
        }
        // Height is capped at mShowIndex rows: with a cap of 5, 3 entries give 3 cells and 10
        // entries give 5 cells.
        if (mShowIndex <= 0) {
            param.height = FrameParam.WRAP_CONTENT;
        } else {
            if (mArrData != null) {
                if (mArrData.size() < mShowIndex) {
                    param.height = BRSizeDefine.ComboCellHeight * mArrData.size();
                } else {
                    param.height = BRSizeDefine.ComboCellHeight * mShowIndex;
                }
            } else {
                param.height = 0;
            }
        }
        mlayoutList.setLayoutParams(param);
        if (mParent == null )
            mPopup.show();
        if (mParent != null)
            mPopup.show(mParent, mParentWidth, mParentHeight);

        // Rebuilds rows after the popup is shown so they reflect current data and sizes.
        mList.notifyDataSetChanged();
    }

    @Override
    public View getView(BRListView listView, int position, View convertView, ViewGroup parent) {
        BRLabel label;
        // Reuses the recycled view as a BRLabel, since every row this method creates is one.
        if (convertView != null) label = (BRLabel) convertView;
        else {
            label = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, Color.DKGRAY);
            label.setHeight(BRSizeDefine.ComboCellHeight);
        }

        // The last row has no background, so no divider shows below the final entry.
        if (position == mArrData.size() - 1) {
            label.setBackground(null);
        } else {
            Drawable drawable = DrawUtil.getRectBorder(Color.TRANSPARENT,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.LTGRAY , 0xFF999999},
                    1, 8);

            label.setBackground(drawable);
        }

        // -1 means no icon; an entry below 0 from mArrimg also clears the compound drawable.
        int resId = -1;
        if (mArrimg != null) {
            resId = mArrimg.get(position);
        }
        label.setTextColor(BRColor.Black);
        label.setText(mArrData.get(position));
        // The id carries the position back to onClick, which reads it as the index to select.
        label.setId(position);
        label.setOnClickListener(this);
        if (mArrTSize != null) {
            label.setTextSize(mArrTSize[position]);
        }
        if (resId >= 0) {
            label.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        } else {
            label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return label;
    }

    /**
     * Keeps mIsClick in step so that a non-clickable combo never opens its list.
     */
    @Override
    public void setClickable(boolean isClick) {
        super.setClickable(isClick);
        mIsClick = isClick;
    }

    public void closeList() {
        if (mPopup != null) {
            mPopup.close();
        }
    }
}
