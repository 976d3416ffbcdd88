/*
 * A full-screen overlay with a centered spinning indicator that stays up while any caller still
 * needs it. showProgressBar and hideProgressBar keep a counter of outstanding requests, so the
 * overlay hides only once every show has been matched by a hide.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.ggtimetalbe.R;

public class BRProgressBar extends LinearLayout{

	private ProgressBar m_progressbar;
	private int m_nCount;
	
	public BRProgressBar(Context context) {
		super(context);
		initActivityIndicator(context);
	}

	public BRProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initActivityIndicator(context);
	}
	
	private void initActivityIndicator(Context con) {
		final int size = SizeCtrl.transWidth(60);
		m_nCount = 0;
		
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		setGravity(Gravity.CENTER);
		// Being clickable lets the overlay take touches, so views beneath it do not react while it
		// is shown.
		setClickable(true);
		setVisibility(View.GONE);
		setBackgroundColor(Color.argb(10, 0, 0, 0));
	
		m_progressbar = new ProgressBar(getContext());
		m_progressbar.setLayoutParams(new LinearParam(size, size));

		m_progressbar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
		addView(m_progressbar);
	}
	
	public void showProgressBar() {
		setVisibility(View.VISIBLE);
		bringToFront();
		
		++m_nCount;
	}

	public void hideProgressBar() {
		// Two shows and then one hide leave the count at 1 and the overlay visible; an extra hide
		// at 0 drops it to -1, hides the overlay and clamps the count back to 0.
		if(--m_nCount <= 0) {
			setVisibility(View.GONE);
			m_nCount = 0;
		}
	}
}
