package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetec.BRClass.util.SizeCtrl;

import java.io.UnsupportedEncodingException;

// 입력 클래스
public class BRInput extends EditText implements View.OnKeyListener, TextView.OnEditorActionListener
{
	/**
	 * Raw InputType bit values for setRawInputType. POINT is the number class 0x2 plus the signed
	 * (0x1000) and decimal (0x2000) flags. URL is the text class 0x1 plus the URI variation 0x10.
	 */
	public static final int TYPE_KEYBOARD_DEFAULT = 0x00000001;		// 기본 키보드
	public static final int TYPE_KEYBOARD_NUM = 0x00000002;			// 기본 숫자 키보드
	public static final int TYPE_KEYBOARD_PHONENUM = 0x00000003;	// 기본 전화번호 숫자 키보드
	public static final int TYPE_KEYBOARD_POINT = 0x00003002; 		// 기본 숫자 + 소수점
	public static final int TYPE_KEYBOARD_URL = 0x00000011;			// 기본 URL 입력 키보드
	
	/**
	 * These are indices for setTypeReturnKey, not EditorInfo action codes. Any other value leaves
	 * the IME options unchanged.
	 */
	public static final int TYPE_RETURN_DEFAULT = 0;
	public static final int TYPE_RETURN_GO = 1;
	public static final int TYPE_RETURN_NEXT = 2;
	public static final int TYPE_RETURN_SEARCH = 3;
	public static final int TYPE_RETURN_SEND = 4;
	public static final int TYPE_RETURN_DONE = 5;
	
	protected boolean m_isHideKeyboardReturnKey;// Return Key 클릭시, 입력 Hidden
	protected boolean m_isChangeEvent;	//입력 값 변경 이벤트 bypass Flag
	
	private String m_strTag;
	
	private OnInputHiddenListener m_listenerReturn;
	
	public static interface OnInputHiddenListener 
	{
		//백 버튼이나 터치 등으로 키보드 hidden
		void onHiddenKeyboardByBackKey(BRInput brInput);
		
		//리턴키 입력 키보드 hidden
		void onHiddenKeyboardByReturnKey(BRInput brInput);
	}
	
	public void setOnInputHiddenListener(OnInputHiddenListener listener)
	{
		m_listenerReturn = listener;
	}
	
	public BRInput(Context context)
	{
		super(context);
		initInput();
	}
	
	public BRInput(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		initInput();
	}

	public BRInput(Context context, int inputType)
	{
		super(context);
		initInput();
		setTypeKeyboard(inputType);
	}

	private void initInput() 
	{
		m_isHideKeyboardReturnKey = false;
		
		// setTextSize here goes through the override below, so 14 is converted by SizeCtrl.
		setSingleLine(true);
		setCursorVisible(true);
		setTextSize(14);
		
		setOnKeyListener(this);
		setOnEditorActionListener(this);
	}
	
	public String getString()
	{
		return getText().toString();
	}
	
	public void setTextSize(float fontsize)
	{
		super.setTextSize(SizeCtrl.conversionFont(fontsize));
	}
	
	//입력 Enable 설정
	public void setEnable(boolean isEnable)
	{
		// Both branches do the same thing. A disabled field gets a dark translucent overlay on its
		// background, and an enabled one has the filter cleared.
		if(isEnable)
		{
			setChangeShadowColor(!isEnable);
		}
		else
		{
			setChangeShadowColor(!isEnable);
		}
		setEnabled(isEnable);
	}
	
	private void setChangeShadowColor(boolean isHilight)
	{
		Drawable drawable = getBackground();
		if(isHilight)
		{
			/** 셰도우처리 색상 변경 */
			drawable.setColorFilter(Color.argb(0x37, 0x00, 0x00, 0x00), PorterDuff.Mode.SRC_ATOP);
		}
		else
		{
			/** 셰도우처리 색상 변경 */
			drawable.clearColorFilter();
		}
		invalidateDrawable(drawable);
	}
	
	//임력 최대 글자 길이 설정
	public void setMaxString(int nMax)
	{
		// setFilters replaces the whole filter array, so this and setMaxStringForByte cancel each
		// other and the last call wins.
		setFilters(new InputFilter[] {new InputFilter.LengthFilter(nMax)});
	}
	
	//임력 최대 글자 사이즈 설정(한글, 영문 조합 시 바이트제한)
	public void setMaxStringForByte(int nMax)
	{
		setFilters(new InputFilter[] {new ByteLengthFilter(nMax, "KSC5601")});
	}
	
	public class ByteLengthFilter implements InputFilter 
	{
		protected int mMaxByte;
		private String mCharset;

		public ByteLengthFilter(int maxByte, String charset) 
		{
			mMaxByte = maxByte;
			mCharset = charset;
		}

		/**
		 * Builds the text as it would be after the edit and keeps only as many inserted chars as
		 * fit. E.g. max 10, dest "가나다라" (4 chars, 8 bytes), appending "마바": the result would be
		 * 12 bytes, so only "마" is kept (10 bytes).
		 */
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend)
		{
			int len = end - start;
			while(len > 0)
			{
				//구성되는 전체 String
				String s = dest.subSequence(0, dstart) + source.subSequence(start, start + len).toString() + dest.subSequence(dend, dest.length());
				if(s.length() <= calculateMaxLength(s)) break;
				len--;
			}
			if(len <= 0)
			{
				return "";
			} 
			else if(len >= end - start) 
			{
				return null; // keep original
			}
			else
			{
				return source.subSequence(start, start + len);
			}
		}

		/**
		 * Each extra byte of a multi-byte char counts against the limit: chars allowed = max bytes
		 * minus the surplus bytes.
		 */
		protected int calculateMaxLength(String remain) 
		{
			return mMaxByte - (getByteLength(remain) - remain.length());
		}
		
		private int getByteLength(String s) 
		{
			try 
			{
				return s.getBytes(mCharset).length;
			} catch (UnsupportedEncodingException e) 
			{
				// If the charset is unavailable, the surplus becomes minus the length, so with
				// nMax >= 0 nothing is ever trimmed.
				return 0;
			}
		}
	}
	
	//입력 키보드 타입 지정(Input Type 참고)
	public void setTypeKeyboard(int nTypeKeyboard)
	{
		setRawInputType(nTypeKeyboard);
	}
	
	//Return Key 타입 지정
	public void setTypeReturnKey(int nTypeReturn)
	{
		switch (nTypeReturn) 
		{
		case TYPE_RETURN_DEFAULT:
			setImeOptions(EditorInfo.IME_ACTION_NONE);
			break;
		case TYPE_RETURN_GO:
			setImeOptions(EditorInfo.IME_ACTION_GO);
			break;
		case TYPE_RETURN_NEXT:
			setImeOptions(EditorInfo.IME_ACTION_NEXT);
			break;
		case TYPE_RETURN_SEARCH:
			setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			break;
		case TYPE_RETURN_SEND:
			setImeOptions(EditorInfo.IME_ACTION_SEND);
			break;
		case TYPE_RETURN_DONE:
			setImeOptions(EditorInfo.IME_ACTION_DONE);
			break;
		}
	}
	
	//Return Key 입력 시, 키보드 hidden 처리
	public void setHiddenKeyboardForReturnKey(boolean isHideKeyboard)
	{
		m_isHideKeyboardReturnKey = isHideKeyboard;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		// Only the key-up of Enter or Search is handled, and only when hiding was requested.
		// Returning true then consumes the key.
		if(((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_SEARCH)) &&	event.getAction() == KeyEvent.ACTION_UP)
		{
			if(m_isHideKeyboardReturnKey)
			{
				hideKeyboard();
				if(m_listenerReturn != null)
				{
					m_listenerReturn.onHiddenKeyboardByReturnKey(this);
				}
				return true;
			}
		}
		return false;
	}

	//Return Key 클릭 시의 이벤트 처리(키보드 hidden, ...)
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// 3 and 6 equal EditorInfo.IME_ACTION_SEARCH and IME_ACTION_DONE. These hide the keyboard
		// whatever m_isHideKeyboardReturnKey is, and returning false lets the default editor
		// action still run.
		if(3 == actionId || 6 == actionId)
		{
			hideKeyboard();
			if(m_listenerReturn != null)
			{
				m_listenerReturn.onHiddenKeyboardByReturnKey(this);
			}
		}
		return false;
	}
	
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event)
	{
		// Fires on the key-up of Back at the pre-IME stage. The event is still passed on
		// afterwards.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
		{
			if(m_listenerReturn != null)
			{
				m_listenerReturn.onHiddenKeyboardByBackKey(this);
			}
		}
		return super.dispatchKeyEventPreIme(event);
	}
	
	public static void showKeyboard(Activity activity)
	{
		//키패드 보이게
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    	// Works on whichever view currently has focus and does nothing when none does.
    	View view = activity.getCurrentFocus();
    	if(view != null)
    	{
    		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    	}
	}
	
	public static void hideKeyboard(Activity activity)
	{
		//키패드 안보이게
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if(view != null)
        {
        	imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
	}
	
	public void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}
	
	public void showKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
    	imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
	}
	
}
