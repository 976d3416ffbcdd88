/*
 * A modal popup: a dim full-size frame holding a centered box with a title bar, a message area and
 * a row of buttons, laid out by the type given at construction. initControl builds the views once,
 * setters adjust text, size and content, and a show overload attaches the frame to an activity or
 * parent. Button clicks map to RETURN_OK, RETURN_CANCEL or RETURN_CENTER and go to the listener,
 * whose boolean answer decides whether close runs; with no listener every button closes. The back
 * key also closes it unless setUseBackEvent(false) was called.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.layout.BaseLayout;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TITheme;
import com.jaldalor.ggtimetalbe.R;

// OnSelectPopupBtn 클릭 이벤트 후 창닫기를 원하면 true , 아니면 false
public class BRPopup extends FrameLayout implements  View.OnClickListener, BackeyInterface {
	private OnPopupBtnListener mListener;
	public interface OnPopupBtnListener {
		boolean onSelectPopupBtn(BRPopup popup, int result);
	}

	/**
	 * Result codes passed to the listener; the title-bar close button reports RETURN_CANCEL, the
	 * same as the cancel button.
	 */
	public static final int RETURN_OK 		= 0;
	public static final int RETURN_CANCEL	= 1;
	public static final int RETURN_CENTER	= 2;
	
	/**
	 * Read once in initControl. FREE hides the built box so callers supply their own view,
	 * TOPCLOSE puts a close button in the title bar and drops the button row, and BTN1 to BTN3
	 * show one to three buttons.
	 */
	public static final int TYPE_POPUP_FREE = 0;
	public static final int TYPE_POPUP_TOPCLOSE = 1;
	public static final int TYPE_POPUP_BTN1 = 2;
	public static final int TYPE_POPUP_BTN2 = 3;
	public static final int TYPE_POPUP_BTN3 = 4;
	private int mType;
	/**
	 * When true, a tap on the dim area outside the box closes the popup; initControl sets it to
	 * false.
	 */
	private boolean m_isAutoClose;
	private boolean m_useBackEvent;

	public void setOnPopupBtnListener(OnPopupBtnListener listener)
	{
		this.mListener = listener;
	}

	public BRPopup(Context context) {
		super(context);
		initControl(TYPE_POPUP_FREE);
	}

	public BRPopup(Context context, int type) {
		super(context);
		initControl(type);
	}
	
	public BRPopup(Context context, String msg) {
		super(context);
		initControl(TYPE_POPUP_BTN1);
		setText(msg);
	}

	public BRPopup(Context context, int type, String msg, OnPopupBtnListener listener){
		super(context);
		this.mListener = listener;
		// The message must be set after initControl, because setText writes to the label that
		// initControl creates.
		initControl(type);
		setText(msg);
	}

	protected BaseLayout 	mlayoutTop;
	protected BaseLayout 	mlayoutCenter;
	protected LinearLayout 	mlayoutMain;
	protected LinearLayout 	mlayoutBottom;
	
	protected BRButton mBtnClose;
	protected BRButton mBtnCancel;
	protected BRButton mBtnOK;
	protected BRButton mBtnCenter;
	protected BRLabel  mLabelTitle;
	protected BRLabel  mLabelText;
	
	protected void initControl(int type){
		mType = type;
		m_isAutoClose = false;
		m_useBackEvent = true;
		// The frame is its own click target, so taps outside the box reach onClick with v equal to
		// this popup.
		setBackgroundColor(0x55000000);
		setOnClickListener(this);

		mlayoutMain = CreateUtil.creataLinear(getContext(), LinearLayout.VERTICAL, BRColor.Black);
		FrameParam tmpParam = new FrameParam(BRSizeDefine.PopupWidth, LayoutParams.WRAP_CONTENT);
		tmpParam.gravity = Gravity.CENTER;
		mlayoutMain.setLayoutParams(tmpParam);
		addView(mlayoutMain);
		
		// Top header
		mlayoutTop = new BaseLayout(getContext());
		mlayoutTop.setLayoutParams(new LinearParam(LayoutParams.MATCH_PARENT, BRSizeDefine.PopupTopHeight));
		mlayoutMain.addView(mlayoutTop);
		
		mLabelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, BRColor.White);
		mLabelTitle.setText(BRStr.ID_NOTICE);
		mLabelTitle.setLayoutParams(new FrameParam(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mlayoutTop.addView(mLabelTitle);

		// (Inner Center) 메세지 내용
		mlayoutCenter = new BaseLayout(getContext());
		// Zero height with weight 1 lets the message area take whatever height the fixed title and
		// button rows leave when the box height is set explicitly.
		mlayoutCenter.setLayoutParams(new LinearParam(LayoutParams.MATCH_PARENT , 0, 1));
		mlayoutCenter.setPadding(0, BRSizeDefine.PopupPadding, 0, BRSizeDefine.PopupPadding);
		mlayoutMain.addView(mlayoutCenter);
		
		mLabelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, BRColor.Black);
		mLabelText.setTypeLabelLen(0);
		tmpParam = new FrameParam(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
		mLabelText.setLayoutParams(tmpParam);
		mlayoutCenter.addView(mLabelText);
		
		// (Inner Bottom) 버튼 영역
		mlayoutBottom = CreateUtil.creataLinear(getContext(), LinearLayout.HORIZONTAL, 16);
		mlayoutBottom.setLayoutParams(new LinearParam(LayoutParams.MATCH_PARENT, BRSizeDefine.PopupBotHeight));
		mlayoutMain.addView(mlayoutBottom);
		mlayoutBottom.setBackground(DrawUtil.getRectBorder(0, 0xFF777777, 1, 2));
		
		// OK is created for every type, so mBtnOK is never null after initControl; for TOPCLOSE it
		// disappears along with the removed button row.
		mBtnOK = CreateUtil.createButton(getContext(), BRStr.ID_CONFIRN, this);
		mBtnOK.setBackgroundColor(0);
		mBtnOK.setLayoutParams(new LinearParam(0 , LayoutParams.MATCH_PARENT, 1));
		mlayoutBottom.addView(mBtnOK);
		
		switch( type ){
		case TYPE_POPUP_FREE:
			mlayoutMain.setVisibility(View.GONE);break;
		case TYPE_POPUP_BTN1:	break;
		case TYPE_POPUP_BTN2:
			mBtnCancel = CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
			mBtnCancel.setBackground(DrawUtil.getRectBorder(0, 0xFF777777, 1, 4));
			mBtnCancel.setLayoutParams(new LinearParam(0 , LayoutParams.MATCH_PARENT, 1));
			// Inserting at index 0 places Cancel to the left of OK.
			mlayoutBottom.addView(mBtnCancel, 0);	
			break;
		case TYPE_POPUP_BTN3:
			mBtnCenter = CreateUtil.createButton(getContext(), "", this);
			mBtnCenter.setBackground(DrawUtil.getRectBorder(0, 0xFF777777, 1, 4));
			mBtnCenter.setLayoutParams(new LinearParam(0 , LayoutParams.MATCH_PARENT, 1));
			mlayoutBottom.addView(mBtnCenter, 0);	
	
			mBtnCancel = CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
			mBtnCancel.setBackground(DrawUtil.getRectBorder(0, 0xFF777777, 1, 4));
			mBtnCancel.setLayoutParams(new LinearParam(0 , LayoutParams.MATCH_PARENT, 1));
			// Center was inserted at index 0 first and Cancel now goes before it, giving the order
			// Cancel, Center, OK.
			mlayoutBottom.addView(mBtnCancel, 0);	
			break;
		case TYPE_POPUP_TOPCLOSE:
			mBtnClose = CreateUtil.createButton(getContext(), R.drawable.btn_close, this);
			mlayoutTop.addView(mBtnClose, new FrameParam(0, 0, 0, 0, BRSizeDefine.PopupCloseSize, BRSizeDefine.PopupCloseSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
			// The button row is removed rather than hidden, so this type shows only the title bar
			// and the message area.
			mlayoutMain.removeView(mlayoutBottom);
			
			break;
		}
		
		// Styling runs after the switch so it reaches whichever optional buttons the type created.
		initImage();
	}
	
	private void initImage(){
		mlayoutMain.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
		mLabelTitle.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_HEADER_GRAY_BG));
		
		if( mBtnOK != null ){
			mBtnOK.setTextColor(0xFF777777);
			mBtnOK.setTextSize(16);
		}
		if( mBtnCenter != null ){
			mBtnCenter.setTextColor(0xFF777777);
			mBtnCenter.setTextSize(16);
		}
		if( mBtnCancel != null ){
			mBtnCancel.setTextColor(0xFF777777);
			mBtnCancel.setTextSize(16);
		}
	}

	public BRPopup setAutoClose(boolean onOff){
		m_isAutoClose = onOff;
		return this;
	}
	
	public void setUseBackEvent(boolean onOff) {
		m_useBackEvent = onOff;
	}
	
	public BRPopup setSize(int width, int height){
		// Resizes the box, not the dim frame; the cast relies on the FrameParam assigned in
		// initControl.
		FrameParam popParam = (FrameParam) mlayoutMain.getLayoutParams();
		popParam.width = width;
		popParam.height = height;
		mlayoutMain.setLayoutParams(popParam);
		return this;
	}
	
	public void setButtonWidth(int width){
		if( mBtnOK != null && mBtnOK.getLayoutParams() != null )
			((LinearParam) mBtnOK.getLayoutParams()).width = width;
		if( mBtnCenter != null && mBtnCenter.getLayoutParams() != null )
			((LinearParam) mBtnCenter.getLayoutParams()).width = width;
		if( mBtnCancel != null && mBtnCancel.getLayoutParams() != null )
			((LinearParam) mBtnCancel.getLayoutParams()).width = width;
		// The new widths are written into the existing params, and requestLayout on OK propagates
		// up to the shared row so all buttons are measured again.
		if(mBtnOK != null)
			mBtnOK.requestLayout();
	}
	
	public void setInnerSize(int width, int height){
		// The box wraps its content while the message area gets the fixed size, so the box ends up
		// sized around it.
		setSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mlayoutCenter.setLayoutParams(new LinearLayout.LayoutParams(width, height));
	}
	
	public BRPopup setTextTitle(String str){
		mLabelTitle.setText(str);
		return this;
	}
	public void setText(String str){
		mLabelText.setText(str);
	}
	public void setTextSize(int size){
		mLabelText.setTextSize(size);
	}
	public void setBottomMargin(int margin){
		FrameParam flp = (FrameParam) mlayoutMain.getLayoutParams();
		flp.bottomMargin = margin;
		mlayoutMain.setLayoutParams(flp);
	}
	/**
	 * Strings map by count: one names OK, two name OK and Cancel, three name OK, Center and
	 * Cancel; any other count changes only OK.
	 */
	public BRPopup setTextButton(String... strBtns){
		// strBtns[0]은 무조건 OK버튼
		mBtnOK.setText(strBtns[0]);
		
		if( strBtns.length == 2){
			mBtnCancel.setText(strBtns[1]);
		}else if( strBtns.length == 3 ){
			mBtnCenter.setText(strBtns[1]);
			mBtnCancel.setText(strBtns[2]);
		}
		
		return this;
	}
	
	public void setCustomView(View view){
		// For the boxed types the view replaces the message label inside the message area and the
		// top padding is dropped; for FREE, whose box is hidden, the view goes straight into the
		// dim frame.
		if( mType != TYPE_POPUP_FREE ){
			mLabelText.setVisibility(View.GONE);
			mlayoutCenter.setPadding(0, 0, 0, mlayoutCenter.getPaddingBottom());
			mlayoutCenter.addView(view);
		}
		else{
			addView(view);
		}
	}
	
	public boolean isShow(){
		return getParent() != null;
	}
	
	public void show(Activity activity, String msg){
		mLabelText.setText(msg);
		show(activity);
	}
	public void show(String msg){
		mLabelText.setText(msg);
		// These overloads use the main activity held by App and do nothing when either the App
		// instance or the activity is unavailable.
		if( App.getInstance() != null && App.getMainActivity() != null )
			show(App.getMainActivity());
	}
	public void show(){
		if( App.getInstance() != null && App.getMainActivity() != null )
			show(App.getMainActivity());
	}
	public void show(int bottomMargin){
		if( App.getInstance() != null && App.getMainActivity() != null )
			show(App.getMainActivity(), bottomMargin);
	}
	
	public void show(ViewGroup parent){
		// Unlike show(Activity), the parent overloads leave an already attached popup where it is
		// instead of detaching and adding it again.
		if( getParent() == null ){
			parent.addView(this);
			setFocusable(true);
			bringToFront();
		}
	}
	public void show(ViewGroup parent, int width, int height) {
		show(parent, width, height, null);
	}
	public void show(ViewGroup parent, int width, int height, String title) {
		if(title != null)
			mLabelTitle.setText(title);
		if( getParent() == null ){
			parent.addView(this, width, height);
			setFocusable(true);
			bringToFront();
		}
	}
	
	public void show(Activity activity, int width, int height) {
		if( getParent() == null ){
			activity.addContentView(this, new FrameLayout.LayoutParams(width, height));
			setFocusable(true);
			bringToFront();
		}
	}
	
	public void show(Activity activity){
		// A view that already has a parent cannot be added again, so an attached popup is closed
		// first and then re-added on top.
		if( getParent() != null )
			close();
			
		activity.addContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setFocusable(true);
		bringToFront();
	}
	public void show(Activity activity, int bottomMargin){
		if( getParent() != null )
			close();
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The bottom margin keeps the dim frame from covering that strip at the bottom of the
		// content view.
		params.bottomMargin = bottomMargin;
		
		activity.addContentView(this, params);
		setFocusable(true);
		bringToFront();
	}
	
	public void close(){
		// A popup with no parent is left untouched; otherwise it is removed from its parent and
		// the main activity is also told through removContentView.
		if( getParent() != null ){
			((ViewGroup)getParent()).removeView(this);
			setFocusable(false);
			if( App.getInstance() != null && App.getMainActivity() != null )
				App.getMainActivity().removContentView(BRPopup.this);
		}
	}
	
	// OnSelectPopupBtn 클릭 이벤트 후 창닫기를 원하면 true , 아니면 false
	@Override
	public void onClick(View v) {
		// A tap on the frame outside the box closes only when auto close is on.
		if( v.equals(this) ){
			if( m_isAutoClose == true )
				close();
		}else if (v.equals(mBtnOK)){
			// For each button a null listener closes at once; otherwise the listener's return
			// value decides, true closes and false keeps the popup open.
			if( mListener == null )
				close();
			else if(mListener.onSelectPopupBtn(this, RETURN_OK))
				close();
		}else if (v.equals(mBtnCancel) || v.equals(mBtnClose)){
			if( mListener == null )
				close();
			else if(mListener.onSelectPopupBtn(this, RETURN_CANCEL))
				close();
		}else if (v.equals(mBtnCenter)){
			if( mListener == null )
				close();
			else if(mListener.onSelectPopupBtn(this, RETURN_CENTER))
				close();
		}
			
	}
	
	public BaseLayout getCenterLayout(){
		return mlayoutCenter;
	}
	
	/**
	 * Static helper that does not involve any popup instance; it shows a long toast in the given
	 * context.
	 */
	public static void showToast(Context con, CharSequence msg){
		Toast toast = Toast.makeText(con, msg, Toast.LENGTH_LONG);
		toast.show();
	}

	@Override
	public void eventBackkey() {
		// With the back event disabled the key does nothing here and the popup stays open.
		if (m_useBackEvent) {
			close();
		}
	}
}
