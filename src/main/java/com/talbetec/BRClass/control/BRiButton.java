/*
 * Wraps a BRButton and a plain overlay View in one frame: the button fills the frame and takes
 * clicks, id, text and its own background, while the overlay, added second and so drawn above it,
 * carries a separate image sized by setViewLayoutParam.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 이미지 버튼 & 클릭영역. <br/>
 * 외부에서 사용하는 이미지 버튼 이벤트.
 */
public class BRiButton extends FrameLayout
{
	protected BRButton m_btn;
	protected View m_view;

	public BRiButton(Context context, OnClickListener listener)
	{
		super(context);

		// createControl must run first, because the overridden setOnClickListener forwards to
		// m_btn.
		createControl(null);
		setOnClickListener(listener);

	}

	public BRiButton(Context context)
	{
		super(context);
		createControl(null);
	}

	public BRiButton(Context context, BRButton btn)
	{
		super(context);
		createControl(btn);
	}

	private void createControl(BRButton brbtn)
	{
		// A null argument gets a new BRButton; a given one becomes the click target.
		if(brbtn == null)
		{
			m_btn = new BRButton(getContext());
		}
		else
			m_btn = brbtn;
		m_view = new View(getContext());

		addView(m_btn, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		addView(m_view);
	}

	/**
	 * Forwarded to the inner button, so the frame itself never holds the listener.
	 */
	@Override
	public void setOnClickListener(OnClickListener l)
	{
		m_btn.setOnClickListener(l);
	}

	public void setBtnId(int id)
	{
		m_btn.setId(id);
	}

	public int getBtnId()
	{
		return m_btn.getId();
	}

	public void setTextSize(float nSize)
	{
		m_btn.setTextSize(nSize);
	}

	public void setTextColor(int nColor)
	{
		m_btn.setTextColor(nColor);
	}

	public void setText(String strText)
	{
		m_btn.setText(strText);
	}

	/**
	 * Goes to the button only; the overlay image comes from setImageResource or the two-argument
	 * form.
	 */
	@Override
	public void setBackgroundResource(int resId)
	{
		m_btn.setBackgroundResource(resId);
	}

	public void setViewLayoutParam(FrameLayout.LayoutParams param)
	{
		m_view.setLayoutParams(param);
	}

	/**
	 * 버튼 레이아웃에서 클릭영역 & 배경 설정.
	 *
	 * @param btnRes Button 클릭영역.
	 * @param viewRes View 배경.
	 */
	public void setBackgroundResource(int btnRes, int viewRes)
	{
		m_btn.setBackgroundResource(btnRes);
		m_view.setBackgroundResource(viewRes);
	}

	/**
	 * Imagebutton 클릭 영역 설정.
	 * 추가한 버튼이미지에 맞는 크기로 Layout 설정함.
	 *
	 * @param resId
	 */
	public void setImageResource(int resId)
	{
		m_view.setBackgroundResource(resId);
	}
}
