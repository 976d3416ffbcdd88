package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.talbetec.BRClass.util.SizeCtrl;

/**
 * 기능 버튼.
 * 
 *
 */
public class BRToggleBtn extends ToggleButton
{
	private StateListDrawable m_StateListDrawable; ///< 선택시 배경.

	/**
	 * Code 생성자.
	 * 
	 * @param context
	 */
	public BRToggleBtn(Context context)
	{
		super(context);
		initToggle();
	}

	public BRToggleBtn(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initToggle();
	}

	/**
	 * 토글버튼 초기화.
	 */
	private void initToggle()
	{
		{
			// Elevation 설정을 지우면 그림자가 지워짐.
			this.setElevation(0);

			// 눌림 상태 애니메이션 제거.
			this.setStateListAnimator(null);
		}

		m_StateListDrawable = new StateListDrawable();
		setToggleText("", "");
	}

	/**
	 * <p>setBackgroundResource 1개 사용시.</p>
	 * 
	 * onStateDrawable를 사용해 구현.
	 * focus, select에 대한 배경 구분 리소스 이미지들로 설정
	 * 
	 * @param idResOn
	 * @param idResOff
	 */
	public void setBgImage(int idResOn, int idResOff)
	{
		// 기본 on, off 상태 처리.
		m_StateListDrawable.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_focused}
		, getResources().getDrawable(idResOff));

		// StateListDrawable picks the first matching entry. Unchecked-and-unfocused comes first,
		// so a focused but unchecked button falls through to the on image.
		m_StateListDrawable.addState(new int[]{android.R.attr.state_checked}
		, getResources().getDrawable(idResOn));

		// Focus 상태 처리.
		m_StateListDrawable.addState(new int[]{android.R.attr.state_focused}
		, getResources().getDrawable(idResOn));

		// Each call appends states to the same drawable, and earlier entries keep matching first.
		setBackground(m_StateListDrawable);
	}

	/**
	 * On, Off 각 텍스트 등록.
	 * 
	 * @param strTextOn
	 * @param strTextOff
	 */
	public void setToggleText(CharSequence strTextOn, CharSequence strTextOff)
	{
		setTextOn(strTextOn);
		setTextOff(strTextOff);
		// Shows the off text now. ToggleButton swaps to the on or off text when the checked state
		// changes.
		setText(strTextOff);
	}

	@Override
	public void setTextSize(float size)
	{
		// Only this overload converts through SizeCtrl. setTextSize(int, float) is passed through
		// unchanged.
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	/**
	 * Toggle 선택 상태 변경.
	 * 
	 * @param bSelect
	 *            (선택 true, 해제 false)
	 */
	public void setToggle(boolean bSelect)
	{
		setChecked(bSelect);
	}

	/**
	 * 현재 토글 버튼 상태 반환.
	 * 
	 * @return (true: 선택된 상태, false: 선택해제 상태)
	 */
	public boolean isToggle()
	{
		return isChecked();
	}

}
