/*
 * A button that cycles through a list of states on each click, showing the current state's text
 * and, if given, its background. setToggleData supplies the texts plus either drawables or
 * resource ids and resets to state 0. Each click advances the index, wraps past the last text,
 * redraws through setToggle and only then tells the listener the new state.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class BRMultiToBtn extends BRButton implements View.OnClickListener{
	private OnMultiToggleListener m_listener;
	private String[] m_arrText;
	private Drawable[] m_arrDrawBack;
	private int[] m_arrResBack;
	private int m_nState;
	
	public interface OnMultiToggleListener{
		void onChangedToggleState(BRMultiToBtn toggleBtn, int nState);
	}
	
	public BRMultiToBtn(Context context) {
		super(context);
		initToggleBtn();
	}
	
	public BRMultiToBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		initToggleBtn();
	}
	
	private void initToggleBtn(){
		setOnClickListener(this);
	}
	
	public void setOnMultiToggleListener(OnMultiToggleListener listener){
		m_listener = listener;
	}
	
	public void setToggleData(String[] arrText, Drawable[] arrDrawBack){
		m_arrText = arrText;
		m_arrDrawBack = arrDrawBack;
		// Only one background array is kept at a time; clearing the other keeps setToggle from
		// also applying a stale background from an earlier call.
		m_arrResBack = null;
		setToggle(0);
	}
	
	public void setToggleData(String[] arrText, int[] arrResBack){
		m_arrText = arrText;
		m_arrDrawBack = null;
		m_arrResBack = arrResBack;
		setToggle(0);
	}
	
	public void setToggle(int nState){
		m_nState = nState;
		setText(m_arrText[nState]);
		if( m_arrDrawBack != null )
			setBackground(m_arrDrawBack[nState]);
		if( m_arrResBack != null )
			setBackgroundResource(m_arrResBack[nState]);
	}

	public int getToggle(){
		return m_nState;
	}

	@Override
	public void onClick(View v) {
		m_nState++;
		// The wrap is based on the text count: with three texts, state 2 becomes 3, which is not
		// below 3, so it returns to 0.
		if( m_arrText.length <= m_nState )
			m_nState = 0;
				
		setToggle(m_nState);
				
		if( m_listener != null )
			m_listener.onChangedToggleState(BRMultiToBtn.this, m_nState);
	}
	
}
