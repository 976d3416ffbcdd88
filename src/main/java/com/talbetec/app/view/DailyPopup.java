/*
 * Shows one day's entries as a popup over the screen, with a title bar carrying the date and its
 * lunar date. Below the header, a scrolling list of read-only cells and a drag-reorder edit list
 * share one slot. Callers build it with a listener and a mode, then call selectView with a date to
 * set the title and load the day through TIDataCtrl under the listener's pref ID; refresh reloads
 * later. Cell taps, delete confirmations, share, register, category-add and close all go back
 * through selectDailyBtn with a TYPE_DAILY_ code, and finishing a drag edit calls endedModifyList.
 * Both views read the single m_arrData list, and drag swaps change it in place.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class DailyPopup extends BRFrame implements View.OnClickListener,
		BRImgBtn.OnBtnClickListener, BRCombo.OnComboListener, AdapterView.OnItemClickListener,
		BREditListView.OnEditListListener {
	/**
	 * Construction modes held in m_type. TYPE_INPUT hides the edit button, lets setParent place
	 * the combo, and makes the category add button show a toast instead of calling the listener.
	 */
	public static final int TYPE_NORMAIL = 100;
	public static final int TYPE_INPUT = 101;
	/**
	 * Codes passed as the type argument of OnDailyLinstener.selectDailyBtn to say which action was
	 * taken.
	 */
	public static final int TYPE_DAILY_SELECT = 0;
	public static final int TYPE_DAILY_SHARE = 1;
	public static final int TYPE_DAILY_DELETE = 2;
	public static final int TYPE_DAILY_REGIST = 3;
	public static final int TYPE_DAILY_CATEGORY = 4;
	public static final int TYPE_DAILY_SAVE = 5;
	public static final int TYPE_DAILY_MEMO = 6;
	public static final int TYPE_DAILY_CLOSE = 10;

	/**
	 * Callback for everything the popup does not do itself. selectDailyBtn gets the popup, an
	 * action code and the affected RegistData: a new one built from the shown date for share and
	 * register, a list row for select and delete, and null for close and category. The last
	 * argument carries the whole entry list for share. getPrefID supplies the key used when
	 * loading the day, and endedModifyList receives the reordered list.
	 */
	public interface OnDailyLinstener {
		public void selectDailyBtn(View v, int type, RegistData data, Object obj);
		public String getPrefID();
		public void endedModifyList(DateForm date, ArrayList<RegistData> list);
	};


	private OnDailyLinstener m_listener;
	/**
	 * Entries of the shown day. makeListData replaces them all, both list views read them by
	 * captured index, and changeEditListCell swaps them in place.
	 */
	private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();
	private BRLinear m_layoutMain;
	private BRLinear m_layoutTop;
	private BRFrame m_layoutTopTitleOut;
	private BRLinear m_layoutTopTilte;
	private BRImgBtn m_btnCancel;
	private BRImgBtn m_btnRegist;
	private View m_btnShare;
	private BRLabel m_labelDate;
	private BREditListView m_listViewEdit;
	private BRLabel m_labelLuna;
	private BRButton m_btnModify;
	private BRLinear m_layoutHeader;
	private BRAddCombo m_comboCate;
	private int m_type = TYPE_NORMAIL;
	/**
	 * Day being shown. Only selectView assigns it, so refresh, share and register need an earlier
	 * selectView with a non-null date.
	 */
	private DateForm m_date;
	private boolean m_isInit = false;
	private CellListLayout m_cellSelect;
	private ScrollView m_scrollList;
	private BRLinear m_listView;
	private ArrayList<String> m_arrCate;
	/**
	 * True while the drag-reorder list is shown. onClick flips it, which is why selectView presets
	 * it to true.
	 */
	private boolean m_isModify = false;
	
	public DailyPopup(Context context, OnDailyLinstener listener) {
		super(context);
		m_type = TYPE_NORMAIL;
		m_listener = listener;
		createControl();
	}	
	public DailyPopup(Context context, OnDailyLinstener listener, int type) {
		super(context);
		m_type = type;
		m_listener = listener;
		createControl();
	}//endmethod
	
	/**
	 * Builds the view tree once: a centered main column of fixed TISize width and height, a top
	 * bar, a divider, the header row, and the two lists in the weight-1 body. The edit list starts
	 * GONE, so only the read-only list shows at first.
	 */
	private void createControl() {
		setClickable(true);
		setBackgroundColor(0x22000000);
		
		// The pink theme keeps the _p title color and every other theme uses the _g one, the same
		// split used for the combo drawables below.
		int colorHeader = TIHeader.ColorTitle_p;
		if(TITheme.gTheme!=TITheme.THEME_PINK)
			colorHeader = TIHeader.ColorTitle_g;
		
		m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutMain.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
		addView(m_layoutMain, new FrameParam(0,0,0,0,TISize.DailyWidth,TISize.DailyHeight,Gravity.CENTER));
		
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_HEADER_BG));
		m_layoutMain.addView(m_layoutTop, new LinearParam(-1,TISize.CommontTopHeight));
		
		m_layoutTopTitleOut = new BRFrame(getContext());
		m_layoutTopTilte = new BRLinear(getContext(), LinearLayout.VERTICAL);
		LinearParam param0 = new LinearParam(TISize.RegistBtnHeight,TISize.RegistBtnHeight,0,0,Gravity.CENTER_VERTICAL);
		LinearParam param1 = new LinearParam(0, -1, 1);
		// The date label and the lunar label split the title column height by weights 55 and 45.
		LinearParam param2 = new LinearParam(-1, 0, 55);
		LinearParam param3 = new LinearParam(-1, 0, 45);
		LinearParam param4 = new LinearParam(TISize.RegistBtnHeight,TISize.RegistBtnHeight,0,0,Gravity.CENTER_VERTICAL);
		// The share view sits inside the title frame, over the right edge of the labels, rather
		// than in its own slot of the top bar.
		FrameParam  paramShare = new FrameParam(0,0,0,TISize.padding5,TISize.ListCellDateH,TISize.ListCellDateH,Gravity.RIGHT|Gravity.CENTER_VERTICAL); 
		
		m_btnCancel = new BRImgBtn(getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE), TITheme.getImg(TITheme.ImageID.ID_IMG_BACK), this);
		m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM, 17, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
		m_labelLuna = CreateUtil.createLabel(getContext(), Gravity.CENTER_HORIZONTAL|Gravity.TOP, 14, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
		m_labelLuna.setTextSize(13.5f);
		
		m_btnRegist = new BRImgBtn(getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE), TITheme.getImg(TITheme.ImageID.ID_IMG_PEN), this);
		
		m_btnShare = new View(getContext());
		m_btnShare.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_IMG_SHARE));
		m_btnShare.setOnClickListener(this);
		
		m_layoutTop.addView(m_btnCancel, param0);
		m_layoutTop.addView(m_layoutTopTitleOut, param1);
		m_layoutTopTilte.addView(m_labelDate, param2);
		m_layoutTopTilte.addView(m_labelLuna, param3);
		m_layoutTopTitleOut.addView(m_layoutTopTilte,-1,-1);
		// Added after the label column, so within the frame it draws on top of the labels.
		m_layoutTopTitleOut.addView(m_btnShare, paramShare);
		m_layoutTop.addView(m_btnRegist, param4);

		View lineView = new View(getContext());
		lineView.setBackgroundColor(TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE));
		m_layoutMain.addView(lineView, -1, TISize.HeaderLineSize);
		
		m_layoutHeader = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutHeader.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, colorHeader, 1, 8));
		m_layoutMain.addView(m_layoutHeader, -1, TISize.HeaderHeight);
	
		int btnWidth = TISize.IndiHearderModify;
		
		m_btnModify = CreateUtil.createButton(
				getContext(),
				TIStr.ID_EDIT,
				0,
				Gravity.CENTER,
				15, //int size,
				TIHeader.CTextBlack,
				this);
		
		m_layoutHeader.addView(m_btnModify, new LinearParam(btnWidth,-1));
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, colorHeader));
		{
			int idCombo = R.drawable.combo_menu_p;
			int idComboList = R.drawable.combo_list_bg_p;
			
			if(TITheme.gTheme!=TITheme.THEME_PINK) {
				idCombo = R.drawable.combo_menu_g;
				idComboList = R.drawable.combo_list_bg_g;
			}
			m_comboCate = new BRAddCombo(getContext(), this);
			m_comboCate.setBackgroundResource(idCombo);
			
			m_comboCate.setBackImageList(idComboList);
			m_comboCate.setShowIndex(7);
			m_layoutHeader.addView(m_comboCate, new LinearParam(TISize.ListCellWidth1_1,-1));			
		}	
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, colorHeader));
		m_layoutHeader.addView(CreateUtil.createDummyView(getContext(), true, 1));
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, colorHeader));
			
		m_listViewEdit = new BREditListView(getContext());
		m_listViewEdit.setOnEditListListener(this);
		m_listViewEdit.setRowHeight(TISize.ListCellHeight1);
		m_listViewEdit.setBackgroundDrag(R.drawable.edit_drag_img);
		m_listViewEdit.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFFCCCCCC, 1, 10));
		m_listViewEdit.setEditMode(false);
		// Both lists take weight 1 with zero height, so whichever one is visible fills the space
		// under the header; setModifiMode switches between them.
		m_layoutMain.addView(m_listViewEdit, new LinearParam(-1,0,1));
		m_listViewEdit.setVisibility(View.GONE);
		
		m_scrollList = new ScrollView(getContext());
		m_layoutMain.addView(m_scrollList, new LinearParam(-1,0,1));
		
		m_listView = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_scrollList.addView(m_listView, -1, -1);
		
		if(m_type == DailyPopup.TYPE_INPUT) m_btnModify.setVisibility(View.GONE);
	}//endmethod

	/**
	 * Measures the visible part of the window into rect. Only in TYPE_INPUT mode are its right,
	 * bottom and top edges handed to the category combo. With a null window, rect keeps its
	 * all-zero bounds.
	 */
	public void setParent(Activity parent, Window window) { 
		Rect rect = new Rect();
		if(window != null) window.getDecorView().getWindowVisibleDisplayFrame(rect);
		
		if(m_type==DailyPopup.TYPE_INPUT)
			m_comboCate.setParent(parent, rect.right, rect.bottom, rect.top);
	}//endmethod

	/**
	 * A null date keeps the previous m_date; either way the header row is hidden and the title is
	 * reset. Presetting m_isModify to true makes the onClick toggle land on false, so this call
	 * always ends in read-only mode with the ID_EDIT label and a fresh load from makeListData.
	 */
	public void selectView(DateForm date) {
		
		if(date!=null) m_date = date;
		
		m_layoutHeader.setVisibility(View.GONE);
		
		
		setTitleText();
		
		m_isModify = true;
		onClick(m_btnModify);
	}//endmethod
	
	/**
	 * A null date, or a date whose checkSame against m_date returns 0, only reloads the entries.
	 * Any other result goes through selectView, which sets the title again and leaves edit mode.
	 */
	public void refresh(DateForm date) {
			if(date==null) {
				refresh();
				return;
			}
			
			int apply = date.checkSame(m_date);
			
			if(apply==0) refresh();
			else selectView(date);
	}
	
	public void refresh() {
		makeListData();
	}

	public boolean isShow() {
		// INVISIBLE counts as not shown, just as GONE does.
		return (getVisibility()==BRFrame.VISIBLE);
	}//endmethod
	
	public DateForm getDate() {
		return this.m_date;
	}//endmethod
	
	/**
	 * Index 0 becomes the ID_ALL entry inserted here, which onSelected relies on when it resets
	 * the combo text for position 0. The insert works on the list that getCateArray returns.
	 */
	public void setComboData() {
		m_arrCate = TIDataCtrl.getInstance().getCateArray();
		m_arrCate.add(0, TIStr.ID_ALL);
		m_comboCate.setList(m_arrCate);
		m_comboCate.setText(TIStr.ID_INPUT_TYPE);
	}//endmethod
	
	private void setTitleText() {
		// Month and day come from LunaDate. When luna.isLeaf is set an extra marker is added (윤 in
		// Korean, lf otherwise); the Korean language also gets the 음 prefix, and other languages
		// get a bare month.day in parentheses.
		LunaDate luna = LunaDate.toLunaDate(m_date.year,m_date.month,m_date.day);
		m_labelDate.setText(CalendarUtils.getTextYMD(m_date.year, m_date.month, m_date.day));
		
		if(luna.isLeaf) {
			if(App.gIndexLanguge == App.KOR) m_labelLuna.setText("(음 윤 "+luna.month+"."+luna.day+")");
			else m_labelLuna.setText("(lf"+luna.month+"."+luna.day+")");
		} else {
			if(App.gIndexLanguge == App.KOR) m_labelLuna.setText("(음 "+luna.month+"."+luna.day+")");
			else m_labelLuna.setText("("+luna.month+"."+luna.day+")");
		}
	}//endmethod
	
	/**
	 * Replaces the whole list with the day loaded for the listener's pref ID and m_date, then
	 * rebuilds the read-only cells. The combo's current selection is not passed to the load.
	 */
	private void makeListData() {
		m_arrData.clear();
		DailyData data = TIDataCtrl.getInstance().loadDailyData(m_listener.getPrefID(), m_date);
		m_arrData.addAll(data.arrData);
		notifyDataSetChanged();
	}//endmethod
	
	/**
	 * Only switches which list is visible and hides the register button while editing. The edit
	 * list is sized from m_arrData as it stands at this call.
	 */
	public void setModifiMode(boolean isModify) {
		m_isModify = isModify;
		
		if(m_isModify) {
			m_listViewEdit.setListSize(m_arrData.size());
			m_listViewEdit.setVisibility(View.VISIBLE);
			m_listViewEdit.setEditMode(true);
			m_scrollList.setVisibility(View.GONE);
			m_btnRegist.setVisibility(View.INVISIBLE);
		} else {
			m_scrollList.setVisibility(View.VISIBLE);
			m_listViewEdit.setVisibility(View.GONE);
			m_btnRegist.setVisibility(View.VISIBLE);
		}
	}//endmethod
	
	public RegistData getData(int index) {
		// An index at or past the end gives null; a negative index still throws from
		// ArrayList.get.
		if(index<m_arrData.size()) return m_arrData.get(index);
		else return null; 
	}//endmethod
	
	@Override
	public void onClick(View v) {
		// The edit button toggles between edit and read-only mode, relabels itself (ID_COMPLETE in
		// gold, ID_EDIT in black), then reloads the day. The entries are therefore read again from
		// storage after every toggle.
		if(v.equals(m_btnModify)) {
			m_isModify = !m_isModify;
			
			if(m_isModify) {
				m_btnModify.setText(TIStr.ID_COMPLETE);
				m_btnModify.setTextColor(TIHeader.CTextGold);
				setModifiMode(true);
			} else {
				m_btnModify.setText(TIStr.ID_EDIT);
				m_btnModify.setTextColor(TIHeader.CTextBlack);
				setModifiMode(false);
			}
			
			refresh();
		} else if(v.equals(m_btnShare)) m_listener.selectDailyBtn(this, TYPE_DAILY_SHARE, new RegistData(m_date), m_arrData);
	}//endmethod

	@Override
	public void onBtnClick(View v) {
		if(v.equals(m_btnCancel)) {
			// The popup hides itself before notifying, so the listener already sees it GONE.
			setVisibility(BRFrame.GONE);
			m_listener.selectDailyBtn(this,TYPE_DAILY_CLOSE, null, null);
		} else if(v.equals(m_btnRegist)) {
			m_listener.selectDailyBtn(this,TYPE_DAILY_REGIST, new RegistData(m_date), null);
		}
	}//endmethod

	@Override
	public void onSelected(BRCombo combo, int position) {
		// The combo's add button is never a list row. In TYPE_INPUT mode it shows a toast, and
		// other modes ask the listener to handle categories. Neither path reloads the list.
		if(position==BRAddCombo.CLICK_ADD_BTN) {
			if(m_type == TYPE_INPUT) {
				BRPopup.showToast(getContext(), TIStr.get(538));
			} else {
				m_listener.selectDailyBtn(this,TYPE_DAILY_CATEGORY, null, null);
			}
			return;
		} else if(combo.equals(m_comboCate)) {
			// Position 0 is the ID_ALL entry from setComboData, so choosing it puts back the
			// ID_INPUT_TYPE placeholder text.
			if(position==0)
				m_comboCate.setText(TIStr.ID_INPUT_TYPE);
		}
		
		makeListData();
	}//endmethod
	
	
	/**
	 * Throws away and recreates one CellListLayout per entry on each call, so no cell outlives a
	 * reload. Every listener captures the row index rather than the RegistData, so it reads
	 * m_arrData at the moment of the tap.
	 */
	private void notifyDataSetChanged() {
		m_listView.removeAllViews();
		for(int i=0;i<m_arrData.size();i++) {
			CellListLayout cell = new CellListLayout(getContext(),true);
			cell.setIndexCell(i);
			cell.setIndexNum(i);  
			cell.setData(0, m_arrData.get(i));
			
			// For example, with three entries the third cell captures 2, and a tap reports
			// m_arrData.get(2).
			final int index = i;
			cell.btnDelete.setOnClickListener(new OnClickListener() {
				@Override 
				public void onClick(View v) {
					new BRPopup(getContext(),3,TIStr.get(504),new BRPopup.OnPopupBtnListener() {
						@Override
						public boolean onSelectPopupBtn(BRPopup popup, int btnIndex) {
							// Only the popup's first button, index 0, sends the delete to the
							// listener. Nothing is removed from m_arrData here.
							if(btnIndex==0) {
								m_listener.selectDailyBtn(DailyPopup.this,TYPE_DAILY_DELETE, m_arrData.get(index), null);
							}
							return true;
						}
					}).show();
				}
			});
			
			cell.btnDelete.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Releasing or cancelling a touch on the delete button also opens the
					// confirmation. Returning false leaves the event to the button's own handling.
					if(event.getAction()==MotionEvent.ACTION_UP|| event.getAction()==MotionEvent.ACTION_CANCEL) {
						new BRPopup(getContext(),3,TIStr.get(504),new BRPopup.OnPopupBtnListener() {
							@Override
							public boolean onSelectPopupBtn(BRPopup popup, int btnIndex) {
								if(btnIndex==0) {
									m_listener.selectDailyBtn(DailyPopup.this,TYPE_DAILY_DELETE, m_arrData.get(index), null);
								}
								return true;
							}
						}).show();
					}
					return false;
				}
			});

			
			// The empty click listener makes the cell clickable, so Android keeps delivering the
			// gesture after ACTION_DOWN and the touch listener below receives ACTION_UP.
			cell.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			
			cell.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Selection fires when the finger is released. Returning false lets the
					// clickable cell still process the event.
					if(event.getAction()==MotionEvent.ACTION_UP) 
						m_listener.selectDailyBtn(DailyPopup.this,TYPE_DAILY_SELECT, m_arrData.get(index), null);
					
					return false;
				}
			});
			
			m_listView.addView(cell);
		}
	}//endmethod
		

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	} //endmethod
	
	
	//edit List callback ---------------------------------
	@Override
	public View getEditListView(final BREditListView who, final int position,
			View convertView, ViewGroup parent) {
			
	
		// BREditListView calls this for each row in edit mode. A new cell is built every time,
		// convertView is ignored, and the delete button is hidden, so rows can only be tapped or
		// dragged.
		CellListLayout cell = new CellListLayout(getContext(),true);
		cell.setIndexCell(position);
		cell.setIndexNum(position);  
		cell.setData(0, m_arrData.get(position));
		cell.btnDelete.setVisibility(View.GONE);
		
		cell.btnDelete.setOnClickListener(new OnClickListener() {
			@Override 
			public void onClick(View v) {
				new BRPopup(getContext(),3,TIStr.get(504),new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int index) {
						if(index==0) {
							m_listener.selectDailyBtn(DailyPopup.this,TYPE_DAILY_DELETE, m_arrData.get(position), null);
						}
						return true;
					}
				}).show();
			}
		});
		
		cell.btnDelete.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP|| event.getAction()==MotionEvent.ACTION_CANCEL) {
					new BRPopup(getContext(),3,TIStr.get(504),new BRPopup.OnPopupBtnListener() {
						@Override
						public boolean onSelectPopupBtn(BRPopup popup, int index) {
							if(index==0) {
								m_listener.selectDailyBtn(DailyPopup.this,TYPE_DAILY_DELETE, m_arrData.get(position), null);
							}
							return true;
						}
					}).show();
				}
				return false;
			}
		});

		
		cell.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		cell.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_UP) 
					m_listener.selectDailyBtn(DailyPopup.this,TYPE_DAILY_SELECT, m_arrData.get(position), null);
				
				return false;
			}
		});
		return cell;
	}//endmethod

	@Override
	public View createEditListDragView(BREditListView who, int position) {
		// Floating copy shown while a row is dragged. It has the same entry and number, its own
		// background color, no delete button and no listeners.
		CellListLayout cell = new CellListLayout(getContext());
		cell.setBackgroundColor(0xFF55F0F0);
		
		
		cell.setIndexNum(position);
		cell.setData(0, m_arrData.get(position));
		cell.btnDelete.setVisibility(View.GONE);
		return cell;
	}//endmethod

	@Override
	public void changeEditListCell(BREditListView who, int position,
			int toPosition) {
		// Swaps the two entries in place: [A, B, C] with position 0 and toPosition 2 becomes [C,
		// B, A]. Nothing is saved here; endEditListCell only hands the result on.
		RegistData a = m_arrData.get(position);
		RegistData b = m_arrData.get(toPosition);
		
		m_arrData.set(position,b);
		m_arrData.set(toPosition,a);
	}//endmethod

	@Override
	public void endEditListCell() {
		// Passes m_arrData itself, together with the shown date.
		m_listener.endedModifyList(m_date, m_arrData);
	}//endmethod
	
	//---------------------------------------------------
}//endclass
