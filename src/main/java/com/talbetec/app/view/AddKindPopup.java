/*
 * Drives a popup editor for a list of strings, used for the category list from TIDataCtrl when
 * shown with TYPE_CATE. show loads the list and opens the main popup. The Add button opens a
 * second input popup whose Save inserts the trimmed text at the front through onAddTitle. The Edit
 * button toggles delete mode, where each row's delete button carries its row index in its view id
 * and onTouch confirms removal. The main popup's Save writes the list back through saveData and
 * tells the listener the type; m_nTypeCreate decides whether popups open at default placement or
 * inside mParent.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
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
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class AddKindPopup extends View implements BRPopup.OnPopupBtnListener, View.OnClickListener, BREditListView.OnEditListListener, View.OnTouchListener, BRListView.onListGetViewListener, AdapterView.OnItemClickListener{

	static public interface OnAddKindListener{
		public void onSaveAddKind(int nID);
	}
	
	/**
	 * Each row's delete button id is its position plus DEL_ID, and onTouch subtracts it again; for
	 * example, id 10003 maps to row 3.
	 */
	public static final int DEL_ID = 10000;
	public static final int BLANK_ID = 90000;
	
	/**
	 * TYPE_NORMAL popups use their default placement; TYPE_INPUT popups open inside mParent at
	 * RegistWidth by RegistHeight.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_INPUT = 1;
	
	/**
	 * Builds a row with a delete button on the left, shown only in delete mode, and a label
	 * filling the rest of the width.
	 */
	class EditCellLayout extends BRLinear{
		BRLabel label;
		BRButton btnDel;
		public EditCellLayout(Context context){
			super(context);
			btnDel = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
			label = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, TIHeader.CTextBlack);
			this.addView(btnDel, new LinearParam(TISize.AddDelSize, TISize.AddDelSize, 0, CreateUtil.padding5, Gravity.CENTER));
			this.addView(label, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		}
	}
	
	/**
	 * The only list type that show and saveData act on; it selects the category array in
	 * TIDataCtrl.
	 */
	public static final int TYPE_CATE = 2283;	
		
	private BRPopup m_popup;
	
	private BREditListView m_listView;
	/**
	 * True while in delete mode. It sets delete-button visibility in every row and the Edit
	 * button's text.
	 */
	private boolean m_modeDel;
	private BRButton m_btnDel;
	private BRButton m_btnAdd;
	private BRInput m_input;
	/**
	 * Working list for all edits. show replaces it with getCateArray's result for TYPE_CATE, and
	 * saveData writes it back.
	 */
	private ArrayList<String> m_arrData;
	/**
	 * The list type passed to show and reported to the listener, as opposed to m_nTypeCreate,
	 * which is the placement mode fixed at construction.
	 */
	private int m_nType;
	private BRPopup m_popupDel;
	private BRPopup m_popupInput;
	private BRPopup m_popupSave;
	private BRInput m_inputPopup;
	private BRPopup m_popupMSG;
	private BRLabel m_labelInput;
	private boolean m_modeLink;
	private OnAddKindListener m_listener;
	private int m_selectIndex;
	private int m_nTypeCreate;
	/**
	 * Set only by the four-argument constructor; TYPE_INPUT placement needs it.
	 */
	private ViewGroup mParent;	
	
	/**
	 * Uses TYPE_NORMAL placement and leaves mParent null, so this instance must not be used with
	 * TYPE_INPUT calls.
	 */
	public AddKindPopup(Context context, OnAddKindListener listener) {
		super(context);
		m_listener = listener;
		m_nTypeCreate=TYPE_NORMAL;
		createControl();
	}
	
	public AddKindPopup(Context context, int nType,ViewGroup parent,OnAddKindListener listener) {
		super(context);
		m_listener = listener;
		m_nTypeCreate=nType;
		mParent = parent;
		createControl();
	}
	
	/**
	 * Builds the main popup, a frame with a top row (Edit button, input field, Add button) and the
	 * draggable list below. The confirmation and input popups are created lazily; only the message
	 * popup is made here.
	 */
	private void createControl() {
		m_modeDel = false;
		m_arrData = new STRArray();
		
		m_popup = new BRPopup(getContext(), 3);
		m_popup.setOnPopupBtnListener(this);
		m_popup.setSize(TISize.AddPopupWidth, LayoutParams.WRAP_CONTENT);
		m_popup.setTextButton(TIStr.ID_SAVE, TIStr.ID_CANCEL);
		
		BRFrame frame = new BRFrame(getContext());
		frame.setLayoutParams(new FrameParam(LayoutParams.MATCH_PARENT, TISize.AddInnerHeight));
		frame.setPadding(0, TISize.padding30, 0, TISize.padding10);
		m_popup.setCustomView(frame);		
		
		BRLinear linear = new BRLinear(getContext(), LinearLayout.HORIZONTAL);		
		linear.setPadding(0, 0, 0, TISize.padding15);
		frame.addView(linear, new FrameParam(LayoutParams.MATCH_PARENT, TISize.InitSetLeftHeight));
		
		m_btnDel = CreateUtil.createButton(getContext(), 0, this);
		m_btnDel.setTextSize(16);
		m_btnDel.setText(TIStr.ID_EDIT);
		linear.addView(m_btnDel, new LinearParam(TISize.SizeBtnWidth, LayoutParams.MATCH_PARENT));
		
		m_input = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, TIHeader.CTextBlack);
		m_input.setBackgroundResource(R.drawable.input2);
		m_input.setOnTouchListener(this);
		linear.addView(m_input, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, CreateUtil.padding5, 0 ,TISize.padding7, 0));
		
		m_btnAdd = CreateUtil.createButton(getContext(), R.drawable.btn_normal_g, this);
		m_btnAdd.setTextSize(16);
		m_btnAdd.setText(TIStr.ID_ADD);
		linear.addView(m_btnAdd, new LinearParam(TISize.AddBtnWidth, LayoutParams.MATCH_PARENT, 0, 0, TISize.padding7, 0));
		
		m_listView = new BREditListView(getContext());
		m_listView.setOnEditListListener(this);
		m_listView.setRowHeight(TISize.AddCellHeight);
		
		m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
		
		m_listView.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 10));
		// The list's top offset equals the top row's height, InitSetLeftHeight, so the two do not
		// overlap inside the frame.
		frame.addView(m_listView, new FrameParam(0, TISize.InitSetLeftHeight, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		m_popupMSG = new BRPopup(getContext(), 2);
	}
	
	/**
	 * Resets both modes, then clears and hides the main input. For TYPE_CATE it loads the category
	 * list; other types keep the previous list, which is empty at first. The refresh is posted so
	 * it runs on a later pass of the UI queue, after the new size is set.
	 */
	public void show(int nType){
		m_modeDel = false;
		m_modeLink = false;
		m_nType = nType;
		
		m_input.setText("");
		m_input.setVisibility(View.INVISIBLE);
		
		if(nType == TYPE_CATE){
			m_arrData = TIDataCtrl.getInstance().getCateArray();
			m_popup.setTextTitle(TIStr.ID_INPUT_TYPE);	
		}
		
		m_listView.setListSize(m_arrData.size());
		m_listView.post(new Runnable() {
			@Override
			public void run() {
				m_listView.notifyDataSetChanged();
			}
		});
		
		if (m_nTypeCreate==0)
			m_popup.show(TISize.gAdHeight);
		
		if (m_nTypeCreate==TYPE_INPUT)
			m_popup.show(mParent,TISize.RegistWidth, TISize.RegistHeight);
	}
	
	public boolean isShow(){
		return m_popup.isShow();		
	}
		
	/**
	 * Index 0 is Save. Non-empty text in the main input (show clears and hides it) first triggers
	 * a confirmation. With empty input, the list is saved and the listener notified at once. Any
	 * other index saves nothing. Both direct paths empty the list view and hide the keyboard.
	 */
	@Override
	public boolean onSelectPopupBtn(BRPopup popup, int nIndex) {//savebtn
		if(nIndex==0){
			final String title=m_input.getString().trim();
			if(title.length()>0){
				if(m_popupSave==null){
					m_popupSave = new BRPopup(getContext(), 3);
					m_popupSave.setTextButton(TIStr.ID_OK, TIStr.ID_NO);
					m_popupSave.setText(TIStr.get(518));
				}
				
				if (m_nTypeCreate==0)
					m_popupSave.show();
				
				if (m_nTypeCreate==TYPE_INPUT)
					m_popupSave.show(mParent,TISize.RegistWidth, TISize.RegistHeight);
				
				// The handler is set after each show so it captures the current title. Both
				// answers save, toast and notify, but only OK (index 0) adds the title first; a
				// duplicate only shows message 508.
				m_popupSave.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup dialog, int nIndex) {
						if(nIndex == 0){
							onAddTitle(title, true);
						}
						
						saveData();
						BRPopup.showToast(getContext(), TIStr.get(505));
						m_listener.onSaveAddKind(m_nType);
						
						m_popup.close();
						m_input.hideKeyboard();
						return true;
					}
				});
				// This path skips the clean-up below; the confirmation handler closes the main
				// popup itself.
				return false;
			}
			else{
				saveData();
				BRPopup.showToast(getContext(), TIStr.get(505));
				m_listener.onSaveAddKind(m_nType);
			}
		}
		
		m_listView.setListSize(0);
		m_listView.notifyDataSetChanged();
		// Hiding the keyboard is posted so it runs after the current touch handling completes.
		m_input.post(new Runnable() {
			@Override
			public void run() {
				m_input.hideKeyboard();
			}
		});
		return true;
	}

	/**
	 * Rejects an exact, case-sensitive duplicate with message 508 and leaves the list unchanged.
	 * Otherwise it inserts the title at position 0, so the newest entry is listed first. Both
	 * callers pass isInit true, which clears the main input and refreshes the list.
	 */
	private void onAddTitle(String title, boolean isInit) {
		for(int i = 0; i < m_arrData.size(); i++){
			if(m_arrData.get(i).equals(title)){
				if (m_nTypeCreate==0)
					m_popupMSG.show(TIStr.get(508));
				
				if (m_nTypeCreate==TYPE_INPUT)
					m_popupMSG.show(mParent,TISize.RegistWidth, TISize.RegistHeight,TIStr.get(508));
				
				return;
			}
		}
		m_arrData.add(0, title);
		if(isInit){
			m_input.setText("");
			m_listView.setListSize(m_arrData.size());
			m_listView.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View view) {
		// Toggles delete mode and redraws every row so the delete buttons appear or disappear.
		if(view.equals(m_btnDel)){
			setModifyBtn(!m_modeDel);			
			m_listView.notifyDataSetChanged();
		}
		if(view.equals(m_btnAdd)){
			showInputPopup();
		}
	}

	/**
	 * Only TYPE_CATE is written back; for other types callers still show the toast and notify the
	 * listener.
	 */
	private void saveData() {
		switch (m_nType) {
		case TYPE_CATE: TIDataCtrl.getInstance().setCateArray(m_arrData); break;
		}
	}

	/**
	 * Creates the input popup once, as a label plus an input field, and reuses it. A reused popup
	 * is closed and its field cleared before it opens again, always at default placement.
	 */
	private void showInputPopup() {
		if(m_popupInput == null){
			final int padding5 = TISize.padding15;			
			final int padding10 = TISize.padding30;
			
			m_popupInput = new BRPopup(getContext(), 3);
			m_popupInput.setTextButton(TIStr.ID_SAVE, TIStr.ID_CANCEL);
			m_popupInput.setSize(TISize.AddPopupWidth, LayoutParams.WRAP_CONTENT);
			m_popupInput.setTextTitle(TIStr.ID_INPUT);			
			m_popupInput.setBottomMargin(TISize.padding50);
			BRLinear linear = new BRLinear(getContext(), LinearLayout.HORIZONTAL);		
			m_labelInput = CreateUtil.createLabel(getContext(), TIStr.ID_INPUT_TYPE, Gravity.CENTER_VERTICAL|Gravity.LEFT, 16,TIHeader.CTextBlack);
			m_inputPopup = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, TIHeader.CTextBlack);
			m_inputPopup.setBackgroundResource(R.drawable.input_g);
			linear.addView(m_labelInput, new LinearParam(TISize.AddLeftWidth, LayoutParams.MATCH_PARENT, padding5, 0, 0, 0));
			linear.addView(m_inputPopup, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, 0, 0 ,padding5, 0));
			linear.setLayoutParams(new FrameParam(0, padding10, 0, padding5, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
			m_popupInput.setCustomView(linear);
		}
		else{
			m_popupInput.close();
		}
		m_inputPopup.setText("");		
		m_popupInput.show();
		
		// Save with non-empty trimmed text adds it through onAddTitle; empty text shows message
		// 507. Every button returns true.
		m_popupInput.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int nIndex) {
				if(nIndex == 0){
					String title = m_inputPopup.getString().trim();
					if(title.length() > 0){
						m_inputPopup.hideKeyboard();
						onAddTitle(title, true);
					}
					else{
						if (m_nTypeCreate==0)
							m_popupMSG.show(TIStr.get(507));
						
						if (m_nTypeCreate==TYPE_INPUT)
							m_popupMSG.show(mParent,TISize.RegistWidth, TISize.RegistHeight,TIStr.get(507));
					}					
				}				
				return true;
			}
		});
	}

	/**
	 * Sets the mode flag and switches the Edit button between Complete in gold and Edit in black;
	 * callers refresh the list themselves.
	 */
	private void setModifyBtn(boolean edit) {
		m_modeDel = edit;
		
		if(edit){
			m_btnDel.setText(TIStr.ID_COMPLETE);
			m_btnDel.setTextColor(TIHeader.CTextGold);
		}
		else{
			m_btnDel.setText(TIStr.ID_EDIT);
			m_btnDel.setTextColor(TIHeader.CTextBlack);
		}
	}


	/**
	 * Builds a separate row with a light grey background for the dragged item. In delete mode the
	 * button is INVISIBLE, so it keeps its space and the label lines up with rows whose button is
	 * VISIBLE; otherwise it is GONE.
	 */
	@Override
	public View createEditListDragView(BREditListView listView, int nPos) {
		EditCellLayout view = new EditCellLayout(getContext());
		view.setBackgroundColor(0xFFF4F4F4);
		view.label.setText(TIHeader.transPayString(m_arrData.get(nPos)));
		if(m_modeDel) view.btnDel.setVisibility(View.INVISIBLE);
		else{
			view.btnDel.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Swaps the two entries; for example, [A, B, C] with 0 and 2 becomes [C, B, A].
	 */
	@Override
	public void changeEditListCell(BREditListView listView, int nFrom, int nTo) {
		String fromString = m_arrData.get(nFrom);
		String toString = m_arrData.get(nTo);
		m_arrData.set(nFrom, toString);
		m_arrData.set(nTo, fromString);
	}

	@Override
	public void endEditListCell() {
		
	}

	/**
	 * Reuses convertView by casting it, so every recycled view must be an EditCellLayout.
	 * Visibility, id, touch listener and enabled state are reset on every bind because a recycled
	 * cell may carry another row's values.
	 */
	@Override
	public View getEditListView(BREditListView view, int nPos, View convertView, ViewGroup parent) {
		EditCellLayout cell;
		
		if(convertView == null){
			cell = new EditCellLayout(getContext());
		}
		else cell = (EditCellLayout) convertView;
		
		if(m_modeDel) cell.btnDel.setVisibility(View.VISIBLE);
		else{
			cell.btnDel.setVisibility(View.GONE);
		}
		
		cell.label.setText(TIHeader.transPayString(m_arrData.get(nPos)));
		
		// the delete button id carries the row position, read back in onTouch
		cell.btnDel.setOnTouchListener(this);
		cell.btnDel.setId(nPos+DEL_ID);
		cell.btnDel.setEnable(true);		
		
		// In the category list, the entry equal to TIStr.ID_INPUT_TYPE cannot be deleted.
		if(m_nType == TYPE_CATE && m_arrData.get(nPos).equals(TIStr.ID_INPUT_TYPE)) cell.btnDel.setEnable(false);
		
		return cell;
	}	

	/**
	 * Acts only on ACTION_UP. A touch on the main input just requests focus; any other view is a
	 * row's delete button, whose id gives the row. Deletion goes through a lazily created
	 * confirmation popup whose handler is replaced each time so it captures the current index.
	 * Apart from the refusal case, it returns false, so the touch event is not consumed.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			if(view.equals(m_input)){
				m_input.requestFocus();
			}
			else{
				final int nID = view.getId();
				// Keeps at least one entry; the refusal message appears only with TYPE_NORMAL
				// placement, and with TYPE_INPUT it is silent.
				if(m_arrData.size() <= 1) {
					if (m_nTypeCreate==0)
						m_popupMSG.show(TIStr.get(506));
					
					return true;
				}
				final int index = nID - DEL_ID;
				// Ignores ids that do not map to a current row, such as a view without a
				// DEL_ID-based id.
				if(index < 0 || index >= m_arrData.size()) return false;
				if(m_popupDel == null){
					m_popupDel = new BRPopup(getContext(), 3);
					m_popupDel.setText(TIStr.get(504));
				}
				if (m_nTypeCreate==0)
					m_popupDel.show();
				
				if (m_nTypeCreate==TYPE_INPUT)
					m_popupDel.show(mParent,TISize.RegistWidth, TISize.RegistHeight);
				
				m_popupDel.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int nIndex) {
						if(nIndex == 0){
							m_arrData.remove(index);
							m_listView.setListSize(m_arrData.size());
							m_listView.notifyDataSetChanged();
						}
						return true;
					}
				});
			}
			
		}
		return false;
	}

	/**
	 * Creates or reuses a label row of height AddCellHeight with a light grey rectangular border,
	 * reusing convertView by casting it to BRLabel.
	 */
	@Override
	public View getView(BRListView vlistView, int nPos, View convertView, ViewGroup parent) {
		BRLabel text;
		if(convertView == null){
			text = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL|Gravity.LEFT, 16, TIHeader.CTextBlack);
			text.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, TISize.AddCellHeight));
		}
		else text = (BRLabel) convertView;		
		text.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 8));
		return text;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
			
	}
	
}
