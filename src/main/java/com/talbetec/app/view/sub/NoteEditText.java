/*
 * An input field drawn like ruled paper. After the text is drawn, a grey line is drawn 15 px below
 * each text line's baseline. Further lines continue at the last measured spacing until they pass
 * the view's height.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.TISize;

public class NoteEditText extends BRInput {

	/**
	 * Reused on every draw to receive line bounds, avoiding a new Rect per text line.
	 */
	private Rect mRect;
	private Paint mPaint;
	public NoteEditText(Context context) {
		super(context);

		mRect = new Rect();
		mPaint = new Paint();
		mPaint.setStrokeWidth(1);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(0xff777777);
	}
	
	  @Override
	  public void onDraw(Canvas canvas)
	  {
	    super.onDraw(canvas);

	    int count = getLineCount();
	    
	    int lineBounds = TISize.padding3;
	    int lineHeight = getLineHeight();
	    int height = getHeight();
	    
	    for (int i = 0; i < count; i++)
	      {
	        // getLineBounds returns the baseline y of line i, and each rule is drawn 15 px below
	        // it.
	        lineBounds = getLineBounds(i, mRect);
	        if(i>0)
	        	lineHeight = lineBounds - getLineBounds(i-1, new Rect());
	        
	        canvas.drawLine(mRect.left, lineBounds + 15, mRect.right, lineBounds + 15, mPaint);
	      }

	    // fill the remaining height with ruled lines
	    while(lineBounds<height)
	    {
	    	// Continues from the last baseline. For example, with baseline 100, spacing 40 and
	    	// height 230, rules are drawn under 140, 180, 220 and 260; the loop stops once 260 ≥
	    	// 230.
	    	lineBounds+=lineHeight;
	    	canvas.drawLine(getPaddingLeft(), lineBounds + 15, getWidth()-getPaddingRight(), lineBounds + 15, mPaint);
	    }
	  }
}
