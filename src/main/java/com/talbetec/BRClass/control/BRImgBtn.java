/*
 * Wraps an image button whose inner m_btn sends its clicks to this class, which then calls the
 * stored OnBtnClickListener. Each constructor stores the listener, sets the normal and pushed
 * background resources, routes m_btn clicks here, and lays the image out centred in a square
 * frame. The frame size is BRSizeDefine.BtnImgSize unless a size is passed.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;

/**
 *  button image
 */
public class BRImgBtn extends BRiButton implements View.OnClickListener {
	private OnBtnClickListener listener;

	/**
	 * 생성자
	 *
	 * @param context
	 */
	public BRImgBtn(Context context, int nResIDNomal, int nResIDPushed, OnBtnClickListener listener) {
		super(context);
		this.listener = listener;
        setBackgroundResource(nResIDNomal, nResIDPushed);
		m_btn.setOnClickListener(this);

		FrameParam param = new FrameParam(BRSizeDefine.BtnImgSize, BRSizeDefine.BtnImgSize);
		param.gravity = Gravity.CENTER;
		setViewLayoutParam(param);
	}

	/**
	 * BRImgBtn 생성자
	 * @param context
	 * @param nResIDNomal 버튼의 기본이미지리소스의ID값
	 * @param nResIDPushed 버튼의 눌렸을때의 이미지리소스의 ID값
	 * @param nBtnSize 버튼의 크기
	 * @param listener 클릭시 이벤트발행시킬 리스너
	 */
	public BRImgBtn(Context context, int nResIDNomal, int nResIDPushed, int nBtnSize, OnBtnClickListener listener) {
		super(context);
		this.listener = listener;
        setBackgroundResource(nResIDNomal, nResIDPushed);
		m_btn.setOnClickListener(this);

		FrameParam param = new FrameParam(nBtnSize, nBtnSize);
		param.gravity = Gravity.CENTER;

		setViewLayoutParam(param);
	}

	/**
	 * Passes 0 as the pushed resource and gives this view the id nId, so a shared listener can
	 * tell buttons apart by the view it receives.
	 */
	public BRImgBtn(Context context, int nResIDNomal, String strText, int nId, OnBtnClickListener listener) {
		super(context);
		this.listener = listener;
        setBackgroundResource(nResIDNomal, 0);
        this.setId(nId);
		m_btn.setOnClickListener(this);
		m_btn.setText(strText);

		FrameParam param = new FrameParam(BRSizeDefine.BtnImgSize, BRSizeDefine.BtnImgSize);
		param.gravity = Gravity.CENTER;

		setViewLayoutParam(param);
	}

	public void setOnBtnClickListener(OnBtnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// With a null listener a click does nothing. The listener receives this wrapper, not
		// m_btn.
		if ( listener != null )
			listener.onBtnClick(this);
	}

	public interface OnBtnClickListener {
		public void onBtnClick(View v);
	}

	/**
	 * Replaces the square size set at construction with any width and height, and keeps the image
	 * centred.
	 */
	public void setImageSize(int width, int height) {
		FrameParam param = new FrameParam(width, height);
		param.gravity = Gravity.CENTER;

		setViewLayoutParam(param);
	}

	/**
	 * Sets a single resource on m_view rather than a normal and pushed pair.
	 */
	public void changeImage(int nResID) {
		m_view.setBackgroundResource(nResID);
	}

	public void setEnable(boolean enable) {
		m_btn.setEnable(enable);
	}
}
