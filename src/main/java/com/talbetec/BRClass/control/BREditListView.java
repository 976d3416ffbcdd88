package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRTimer;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

/**
 *  编辑模式的 ListView <br>
 *  item view 可以放置任何View
 *  <br>通过 item 拖拽 排序功能
 */
public class BREditListView extends RelativeLayout implements AdapterView.OnItemClickListener {
	/** 白色阴影 SHADOW */
	public static final int	SHADOW_WHITE		= 0;
	/** 黑色阴影 SHADOW */
	public static final int	SHADOW_BLACK		= 0x55000000;

	public static final int EditListRowHeight = 85;

	/** 阴影的高度 */
	public static final int EditListShadowHeight = 8;

	/** item action listener */
	private OnEditItemClickListener	m_ListenerItemClick;

	/** called when drag item */
	private OnEditListListener		m_Listener;

	private DragEditAdapter m_adaqpter;

 	private LinearLayout	m_layoutDrag;

	protected ListView m_listView;

	private BRTimer m_Timer;

	private Drawable m_DragImg;

	private int		 m_nListSize = 0;			// list size
	private int		 m_nDragIndex;				// dragging index
	private int		 m_nFirstIndex;				// first visible listview item index
	private int		 m_nMaxFirstIndex;			// maximum first visible index
	private int		 m_nMaxRowPosY;				// maximum row y
	private int		 m_nMaxTopMargin;			// dragview maximum top margin
	private int		 m_nCurRowPosY;				// current row y
	/**
	 * Every row is exactly this tall (the list has no dividers), and all of the drag and scroll
	 * index arithmetic relies on that.
	 */
	private int		 m_nRowHeight;
	private int		 m_nDragSize;
	/**
	 * Auto-scroll step per tick, derived in setRowHeight.
	 */
	private int         m_nMoveY;

	private int		 m_nRowBackColor;			// row background color
	private int		 m_nRowLineColorTop;		// row line color top
	private int		 m_nRowLineColorBottom;		// row line color bottom

	private int		 m_nPreY;					// 이동하는 y위치

	private boolean	 m_isAutoScroll;
	private boolean	 m_isChangeItem;
	private boolean	 m_isUseDrag;

	private Drawable m_RowBackOdd;				// odd row background image
	private Drawable m_RowBackEven;				// even row background image

	public BREditListView(Context context) {
		super(context);
		init();
	}

	/**
	 * 초기화작업 내려갈 화면의 설정 및 변수들에 대한 초기값설정을 진행한다.
	 */
	public void init() {
		m_isChangeItem = false;
		m_isUseDrag = true;

		m_listView = new ListView(getContext());

		m_nListSize = 0;

		// Zero divider height keeps row tops at whole multiples of m_nRowHeight, which
		// checkCurIndex and calFirstIndex assume.
		m_listView.setDividerHeight(0);
		m_listView.setFadingEdgeLength(0);
		m_listView.setCacheColorHint(Color.TRANSPARENT);

		this.addView(m_listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		m_layoutDrag = createDragLayout();
		m_layoutDrag.setVisibility(GONE);

		m_adaqpter = new DragEditAdapter();
		m_listView.setAdapter(m_adaqpter);

		setRowHeight(SizeCtrl.transHeightForCheck(EditListRowHeight));//default는 85이다.
		// One pixel smaller than the row, so that together with the handle's 1px bottom margin the
		// handle fits inside the row.
		m_nDragSize = SizeCtrl.transHeightForCheck(EditListRowHeight) - 1;//dragImg의 크기를 나타내는변수

		m_nRowBackColor 	= Color.TRANSPARENT;
		m_nRowLineColorTop  = 0xff535353;
		m_nRowLineColorBottom = 0xffcccccc;

		m_DragImg = DrawUtil.getRectBorder(0xff5b8cc4,0,0);//drag view img
	}

	/**
	 * 드래그 뷰를 감춘다.
	 */
	private void clear() {
		m_layoutDrag.setVisibility(GONE);
	}

	/**
	 * EditList 조작 리스너 세팅
	 *
	 * @param listener
	 */
	public void setOnEditListListener(OnEditListListener listener) {
		this.m_Listener = listener;
	}

	/**
	 * item click listener setting
	 * @param listener
	 */
	public void setOnEditItemClickListener(OnEditItemClickListener listener) {
		m_ListenerItemClick = listener;
		// This view is registered as the list's click listener only once a listener is supplied.
		m_listView.setOnItemClickListener(this);
	}

	/**
	 * 간 객체를 EditListItem 리스트로 만듬
	 * @param list 원본객체 리스트
	 * @return 객체리스트
	 */
	public static ArrayList<EditListItem> getEditListItem(ArrayList<?> list) {
		ArrayList<EditListItem> editList = new ArrayList<EditListItem>();

		for (int i = 0; i < list.size(); i++)
			editList.add(new EditListItem(list.get(i)));

		return editList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if ( m_ListenerItemClick != null )
			m_ListenerItemClick.onItemClick(this, view, pos);
	}

	/**
	 * set row height
	 * @param nHeight row height
	 */
	public void setRowHeight(int nHeight) {
		m_nRowHeight = nHeight;
		// For example, a height of 85 gives 85 / 3.5 = 24.28, truncated to a step of 24 px.
		m_nMoveY = (int)(nHeight / 3.5);
	}

	/**
	 * setting row background color when not using row background image
	 * @param color color value
	 */
	public void setRowBackColor(int color) {
		m_nRowBackColor = color;
	}

	/**
	 * set row line color when not use row background image, color
	 * @param nLineTop line color top
	 * @param nLineBottom line color bottom
	 */
	public void setRowLineColor(int nLineTop, int nLineBottom) {
		m_nRowLineColorTop    = nLineTop;
		m_nRowLineColorBottom = nLineBottom;
	}

	/**
	 * get row height
	 * @return row height
	 */
	public int getRowHeight() {
		return m_nRowHeight;
	}

	/**
	 * Set whether the edit mode
	 * @param isEdit
	 */
	public void setEditMode(boolean isEdit) {
		m_isUseDrag = isEdit;
		// Rebuilds the rows so that each drag handle is shown or hidden to match the mode.
		m_adaqpter.notifyDataSetChanged();
	}

    /**
     * 드래그바에 백그라운드설정
     * @param id image
     */
    public void setBackgroundDrag(int id) {
        m_DragImg = getResources().getDrawable(id);
    }

	/**
	 * Set background row image
	 * @param drawableOdd odd row image
	 * @param drawableEven even row image
	 */
	public void setBackgroundRow(Drawable drawableOdd, Drawable drawableEven) {
		m_RowBackOdd = drawableOdd;
		m_RowBackEven = drawableEven;
	}

	private LinearLayout createDragLayout() {
		LinearLayout layoutDrag = new LinearLayout(getContext());
		layoutDrag.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDrag.setOrientation(LinearLayout.VERTICAL);

		addView(layoutDrag);

		return layoutDrag;
	}

	/**
	 * 	  시작하거나 끝나는점에서 그림자를 그려주는 Layout을 만들어준다.
	 *
	 * @param dragView 드래깅객체
	 */
	private void createDragShadowView(View dragView) {
		View shadowTop = new View(getContext());
		LinearParam param = new LinearParam(LayoutParams.MATCH_PARENT, SizeCtrl.transHeightForCheck(EditListShadowHeight));

		shadowTop.setLayoutParams(param);
		Drawable drawable = DrawUtil.getGradientRoundRectBorder(0, new int[] {0,0,SHADOW_BLACK}, 0, 0);
		shadowTop.setBackground(drawable);

		View shadowBottom = new View(getContext());
		param = new LinearParam(LayoutParams.MATCH_PARENT, SizeCtrl.transHeightForCheck(EditListShadowHeight));

		shadowBottom.setLayoutParams(param);
		drawable = DrawUtil.getGradientRoundRectBorder(0, new int[] {SHADOW_BLACK, 0, 0}, 0, 0);
		shadowBottom.setBackground(drawable);

		m_layoutDrag.addView(shadowTop);
		m_layoutDrag.addView(dragView);
		m_layoutDrag.addView(shadowBottom);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {

		switch(e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			m_nPreY = (int) e.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			return m_layoutDrag.getVisibility()==View.VISIBLE;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			goneDragView();
			break;
		}

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch(e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			moveDragView((int) e.getY());
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			goneDragView();
			break;
		}

		return false;
	}

	/**
	 * 드래깅객체 개수를 설정한다. 드래깅변수를 초기화해주면서 dragList에 대한 Adapter를 업데이트시킨다.
	 * @param size list size
	 */
	public void setListSize(int size) {
		// Hides any drag layer before the row count changes underneath it.
		clear();
		m_nListSize = size;

		m_adaqpter.notifyDataSetChanged();
	}

	/**
	 * 변경이 있을때 Adapter data를 설정시켜준다.
	 */
	public void notifyDataSetChanged() {
		if ( m_adaqpter != null )
			m_adaqpter.notifyDataSetChanged();
	}

	/**
	 * 박스의 상하방향 검증
	 * @param nMarginTop marging top
	 * @return
	 */
	private int	checkMaxTopMargein(int nMarginTop) {
		// Clamps the layer to the range [-shadow, m_nMaxTopMargin + shadow]. The shadow strips may
		// overhang, but the row inside the layer stays within the list.
		if (nMarginTop < -SizeCtrl.transHeightForCheck(EditListShadowHeight))
			return -SizeCtrl.transHeightForCheck(EditListShadowHeight);
		else if (nMarginTop > ( m_nMaxTopMargin + SizeCtrl.transHeightForCheck(EditListShadowHeight) ))
			return m_nMaxTopMargin + SizeCtrl.transHeightForCheck(EditListShadowHeight);

		return nMarginTop;
	}

	/**
	 * 드래깅이 끝나면 드래깅객체를 감추는화면과 해당 데이타를 원상태로 돌려놓는다.
	 * 자동이동을 멈추면서 데이터를 업데이트한다.
	 */
	private void goneDragView() {
		if (m_isAutoScroll) {
			m_isAutoScroll = false;
			stopAutoSroll();
		}

		// The shadows and the row view are rebuilt on each drag, so they are removed here.
		m_layoutDrag.removeAllViews();
		m_layoutDrag.setVisibility(GONE);
		// -1 marks "no drag". The adapter then draws every row normally, and checkCurIndex stops
		// reordering.
		m_nDragIndex = -1;

		m_adaqpter.notifyDataSetChanged();
		// endEditListCell is called only if at least one swap happened during this drag.
		if ( m_isChangeItem )
			m_Listener.endEditListCell();

		m_isChangeItem = false;
	}

	/**
	 * set layout when item click
	 * @param v dragging item view
	 */
	private void setDragView(View v) {
		// The handle's id holds its row position, set in getView.
		int position = v.getId();

		RowEditLayout layout = new RowEditLayout(getContext(), m_nRowHeight);
		// A listener must be set before a drag starts.
		layout.setUserView(m_Listener.createEditListDragView(this, position));
		layout.setBackgroundColor(0xfff0f0f0);

		createDragShadowView(layout);

		m_layoutDrag.setVisibility(View.VISIBLE);
		m_nDragIndex = position;
		m_nFirstIndex = m_listView.getFirstVisiblePosition();
		View view = m_listView.getChildAt(position - m_nFirstIndex);

		m_nMaxTopMargin = ( m_listView.getHeight() - m_nRowHeight );

		if ( m_listView.getHeight() % m_nRowHeight == 0 )
			m_nMaxFirstIndex = m_nListSize - ( m_listView.getHeight() / m_nRowHeight );
		else
			m_nMaxFirstIndex = m_nListSize - ( m_listView.getHeight() / m_nRowHeight ) - 1;

		m_nMaxRowPosY = ( m_nListSize - m_nMaxFirstIndex ) * m_nRowHeight - m_listView.getHeight();
		m_nMaxRowPosY = -m_nMaxRowPosY;

		// This keeps the limit inside the offset range (-rowHeight, 0]. For example, with height
		// 510, row 85 and 20 items: maxFirst = 20 - 6 = 14, and -(6 * 85 - 510) = 0.
		if ( m_nRowHeight == -m_nMaxRowPosY )
			m_nMaxRowPosY = 0;

		LayoutParams param = (LayoutParams) m_layoutDrag.getLayoutParams();

		int top = getTopMarginForDragView(view);
		// Offset of the first visible row, derived from the touched row's top. For example, top
		// 200 and row 85 give 200 % 85 = 30, so the offset is -(85 - 30) = -55. A top that is an
		// exact multiple would give -85, which is folded to 0.
		m_nCurRowPosY = ( m_nRowHeight - ( ( top % m_nRowHeight + m_nRowHeight ) % m_nRowHeight ) ) * -1;

		if ( m_nCurRowPosY <= -m_nRowHeight )
			m_nCurRowPosY = 0;

		// Shifted up by the shadow height, so that the row inside the layer, below the top shadow,
		// lines up with the touched row.
		param.topMargin = checkMaxTopMargein(top - SizeCtrl.transHeightForCheck(EditListShadowHeight));

		m_layoutDrag.setLayoutParams(param);

		m_adaqpter.notifyDataSetChanged();
	}

	/**
	 * dragging click item position
	 * @param child dragging view
	 * @return top margin
	 */
	private int getTopMarginForDragView(View child) {
		int[] loc = new int[2];
		int[] locList = new int[2];
		child.getLocationOnScreen(loc);
		m_listView.getLocationOnScreen(locList);

		return loc[1] - locList[1];
	}

	/**
	 * drag touch moving logic
	 * @param nY
	 */
	private void moveDragView(int nY) {
		// The finger is clamped to the list's bounds, so the layer cannot run past it.
		if (nY < 0)
			nY = 0;
		else if (nY > m_listView.getHeight())
			nY = m_listView.getHeight();

		// The layer moves by the delta since the previous event, not to the absolute Y.
		int nMoveY = nY - m_nPreY;

		LayoutParams param = (LayoutParams ) m_layoutDrag.getLayoutParams();
		param.topMargin += nMoveY;
		param.topMargin = checkMaxTopMargein(param.topMargin);

		m_layoutDrag.setLayoutParams(param);

		m_nPreY = nY;

        // 자리바꾸기와 listview 스크롤을 진행한다.
		if (param.topMargin < m_nRowHeight / 2)
			startAutoSroll(true);
		else if (param.topMargin > m_nMaxTopMargin - m_nRowHeight / 2)
			startAutoSroll(false);
		else {
			stopAutoSroll();
		}

		// Autoscrolling 일때에는 Item을 변경하지 않는다.
    	if (!m_isAutoScroll)
    		checkCurIndex(param.topMargin);
	}

	/**
	 * 드래깅객체와 listview의 변경해놨던 위치정보사이의 번호를 체크해서 아이템의 변화가 있으면 변경시킨다.
	 * @param nTop top margin
	 */
	private void checkCurIndex(int nTop) {
        // Content-space Y of the dragged row's centre. For example, first index 3, offset -20, layer
        // top 92, shadow 8 and row 85 give 255 + 20 + 92 + 8 + 42 = 417, which is index 4.
        int nCenter = (m_nFirstIndex * m_nRowHeight - m_nCurRowPosY) + nTop + SizeCtrl.transHeightForCheck(EditListShadowHeight) + m_nRowHeight / 2;

        int nCurIndex =  nCenter / m_nRowHeight;

        if (nCurIndex <= 0)
            nCurIndex = 0;
        else if (nCurIndex >= m_nListSize - 1)
            nCurIndex = m_nListSize - 1;

		// The m_nDragIndex >= 0 check ignores ticks that arrive after goneDragView.
		if (m_nDragIndex != nCurIndex && m_nDragIndex >= 0 ) {
			m_isChangeItem = true;
			changeRowIndex(nCurIndex);
		}
	}

	/**
	 * 요소를 invarant 후에 index를 변경한다.
	 * @param nCurIndex current index
	 */
	private void changeRowIndex(int nCurIndex) {
		// The listener only ever sees swaps of neighbouring cells. For example, a jump from 2 to 5
		// calls (2,3), (3,4), (4,5), and a jump from 5 to 2 calls (5,4), (4,3), (3,2).
		int nCount = Math.abs(m_nDragIndex - nCurIndex);

		if (nCount == 1) {		// 하나 이동하면 1번씩 switch 한다.
			m_Listener.changeEditListCell(this, m_nDragIndex, nCurIndex);
		} else {				// 2개 이상 이동시에는 드래깅된 아이템 위치를 중심으로 1번씩 변경한다.
			int nIndex = m_nDragIndex;

			if (nIndex > nCurIndex) {
				while (nIndex > m_nDragIndex - nCount) {
					if (nIndex > 0)
						m_Listener.changeEditListCell(this, nIndex, nIndex - 1);

					nIndex--;
				}
			} else {
				while (nIndex < m_nDragIndex + nCount) {
					if (nIndex < m_nListSize)
						m_Listener.changeEditListCell(this, nIndex, nIndex + 1);

					nIndex++;
				}
			}
		}

		// From here on, the placeholder row follows the new index.
		m_nDragIndex = nCurIndex;

		m_adaqpter.notifyDataSetChanged();
	}

	/**
	 * 자동이동시 m_nMoveY만큼 첫번째 보여지는 아이템의 위치(m_nCurRowPosY)를 이동시키고,
	 * row 하나의 크기를 넘으면 m_nFirstIndex를 변경한다.
	 * @param bUpDown 상하 move
	 */
	private void calFirstIndex(boolean bUpDown) {

		if (bUpDown) {
			m_nCurRowPosY += m_nMoveY;

		} else {
			m_nCurRowPosY -= m_nMoveY;

		}

		if (m_nCurRowPosY > 0) {			// first 변경, offset 정리
			m_nFirstIndex--;
			m_nCurRowPosY = m_nCurRowPosY - m_nRowHeight;
		} else if (m_nCurRowPosY <= -m_nRowHeight) {	// first 변경', offset 정리
			m_nFirstIndex++;
			m_nCurRowPosY = m_nCurRowPosY + m_nRowHeight;
		}

		if (m_nFirstIndex < 0){			// first index after reset
			m_nFirstIndex = 0;
			m_nCurRowPosY = 0;
		} else if (m_nFirstIndex >= m_nMaxFirstIndex && m_nCurRowPosY <= m_nMaxRowPosY) {
			m_nFirstIndex = m_nMaxFirstIndex;
			m_nCurRowPosY = m_nMaxRowPosY;

		}
	}

	/**
	 * 이것을 진행하면 Listview스크롤과 요소의 변경이 차례대로진행된다.
	 * 위아래로 판단한 이유는 드래그중인 Layout의 위치가 아래에 더많이 내려갔을때는 Listview도 밑으로 많이 이동을해야하기때문이다.
	 * @param bUpDown up down
	 */
	private void startAutoSroll(boolean bUpDown) {
		m_isAutoScroll = true;

		// Only one timer runs at a time. Its direction is fixed when it is created, and further
		// calls only keep the flag set.
		if (m_Timer == null) {
			m_Timer = new BRTimer(60);

				m_Timer.startTimer();
				m_Timer.setTag(bUpDown);
				m_Timer.setOnTimerListener(new BRTimer.OnTimerListener() {
					@Override
					public void runTimer(BRTimer timer, long time, Object data) {
						// listview scroll moving
						boolean bUpDown = (Boolean) data;
						calFirstIndex(bUpDown);	//증가 or 감소시켜준다.
						m_listView.setSelectionFromTop(m_nFirstIndex, m_nCurRowPosY);

						LayoutParams param = (LayoutParams) m_layoutDrag.getLayoutParams();

						// check changed row index
						checkCurIndex(param.topMargin);
					}
				});
		}
	}

	/**
	 * 자동스크롤변수를 초기화한다.
	 */
	private void stopAutoSroll() {
		m_isAutoScroll = false;

		if ( m_Timer != null ) {
			m_Timer.stopTimer();
			m_Timer = null;

			// After 100 ms the list is snapped to a row boundary, and m_nFirstIndex/m_nCurRowPosY
			// are re-synced from the list's real position. The offset is derived from the second
			// visible child with the same formula as setDragView.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					int nFirst = m_listView.getFirstVisiblePosition();
					View child = m_listView.getChildAt(1);

					if ( child != null ) {
						int nTopMargin = getTopMarginForDragView(child);

						int nOffSet = ( m_nRowHeight - ( nTopMargin % m_nRowHeight ) ) * -1;

						if ( nOffSet <= -m_nRowHeight )
							nOffSet = 0;

						m_nFirstIndex = nFirst;
						m_nCurRowPosY = nOffSet;

						m_listView.setSelectionFromTop(nFirst, nOffSet);
					}
				}
			}, 100);
		}
	}

	/**
	 * dealloc method
	 */
	public void dealloc() {
		// Detaches the adapter. After this call, methods that touch m_adaqpter must not be used.
		if ( m_listView != null )
			m_listView.setAdapter(null);

		m_adaqpter = null;
		m_DragImg = null;
	}

	/**
	 * edit list item callback
	 */
	public interface OnEditListListener {
		public View getEditListView(BREditListView listview, int position, View view, ViewGroup parent);
		public View createEditListDragView(BREditListView listview, int position);
		public void changeEditListCell(BREditListView listview, int from, int to);
		public void endEditListCell();
	}

	/**
	 * item click callback
	 */
	public interface OnEditItemClickListener {
		public void onItemClick(BREditListView listview, View view, int position);
	}

	/**
	 * drag edit list adapter
	 */
	class DragEditAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A negative size is shown as an empty list.
			if ( m_nListSize < 0 )
				return 0;

			return m_nListSize;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// While dragging, the dragged position is drawn as an empty placeholder, and the row
			// itself travels in the drag layer.
			if ( m_layoutDrag.getVisibility() == View.VISIBLE && m_nDragIndex == position ) {
				if ( view != null && view instanceof BlankView ) {
					return (BlankView)view;
				} else {
					BlankView listIV = new BlankView(getContext());
                    listIV.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, m_nRowHeight));
		            return listIV;
	        	}
			}

			RowEditLayout layout;
			View convertView = null;

			// A recycled row hands its user view back to the listener as convertView. Placeholder
			// views are never reused as rows.
			if (view != null && view instanceof RowEditLayout){
				layout = (RowEditLayout) view;
				convertView = layout.m_userView;
			} else {
				layout = new RowEditLayout(getContext(), m_nRowHeight);
			}

			layout.setUserView(m_Listener.getEditListView(BREditListView.this, position, convertView, parent));

			if ( m_isUseDrag ) {
				layout.m_dragView.setVisibility(View.VISIBLE);
				// setDragView reads the position back from this id.
				layout.m_dragView.setId(position);
				layout.m_dragView.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						switch ( event.getAction() ) {
						case MotionEvent.ACTION_DOWN:
							setDragView(view);
							// Returning false lets the list still receive the touch. The drag
							// continues through onInterceptTouchEvent.
							return false;
						}

						return false;
					}
				});

				layout.m_userView.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						return false;
					}
				});
			} else {
				layout.m_dragView.setVisibility(View.GONE);
			}

			layout.setBackground(DrawUtil.getRectBorder(0, m_nRowLineColorBottom, 1, 8));

			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int pos = m_listView.getPositionForView(view);
					if ( pos != AdapterView.INVALID_POSITION )
						m_listView.performItemClick(view, pos, m_listView.getItemIdAtPosition(pos));
				}
			});

			return layout;
		}
	}

	/**
	 * row edit layout
	 */
	class RowEditLayout extends LinearLayout {
		public View m_userView;
		public View m_dragView;

		private LinearParam m_param;

		public RowEditLayout(Context context, int rowHeight) {
			super(context);
			init(rowHeight);
		}

		private void init(int rowheight) {
			setOrientation(HORIZONTAL);
			setPadding(0, 0, SizeCtrl.transWidthForCheck(5), 0);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, rowheight));

            m_param = new LinearParam(0, LayoutParams.MATCH_PARENT);
            m_param.weight = 1.0f;


            m_dragView = new View(getContext());

            LinearParam param = new LinearParam(m_nDragSize, m_nDragSize);
            param.bottomMargin = 1;
            param.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;

            m_dragView.setLayoutParams(param);
            m_dragView.setBackground(m_DragImg);
		}

		public void setUserView(View v) {
			// The same handle view is re-added after the user view each time. The user view's
			// weight of 1 fills the width left beside the handle.
			removeAllViews();

			m_userView = v;
			m_userView.setLayoutParams(m_param);

			addView(m_userView);
			addView(m_dragView);
		}
	}

	/**
	 * blank view
	 */
	class BlankView extends View {
		public BlankView(Context context) {
			super(context);
			setBackground(DrawUtil.getRectBorder(0, m_nRowLineColorBottom, 1, 8));
		}
	}
}
