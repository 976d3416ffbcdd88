/*
 * A multi-line label drawn over evenly spaced grey rules. It draws as many rules as fit in the
 * view height, or one per text line if the text has more lines than that.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.app.common.TISize;

public class NoteTextView extends BRLabel{

	private Paint mPaint;

	public NoteTextView(Context context) {
		super(context);

		int pad = TISize.padding10;

		setTypeLabelLen(0);
		setPadding(pad, pad, pad, 0);
		mPaint = new Paint();
		mPaint.setStrokeWidth(1);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(0xff777777);
	}

	  @Override
	  public void onDraw(Canvas canvas)
	  {
	    super.onDraw(canvas);
	    
	    int height = getHeight();
	    int lineHeight = getLineHeight();
	    // For example, height 400 and lineHeight 50 give 8 rules. With term 12, they are drawn at
	    // y = 62, 112 … 412.
	    int lineCount = height/lineHeight;

	    int term = lineHeight/4;


		// When the text has more lines than fit in the height, the count is raised to the text's
		// line count, so every line still gets a rule.
		if (lineCount<getLineCount())
		{
			int nGap = getLineCount()-lineCount;
			lineCount+=nGap;
		}

	    for (int i = 0; i < lineCount; i++)
	      {
	    	// Each rule runs from padding3 on the left to the width minus twice padding3.
	    	canvas.drawLine((float)TISize.padding3, (i+1)*lineHeight+term, getWidth()-TISize.padding3*2, (i+1)*lineHeight+term, mPaint);
	      }
	  }


}
