/*
 * A full-screen black help panel: a close button at the top right above seven help text labels,
 * padded by dummy spacer views. Closing is left to the listener passed to the constructor, which
 * the close button calls. The panel is clickable, so taps on it are consumed rather than reaching
 * views underneath.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.jaldalor.ggtimetalbe.R;

public class HelpWidget extends BRLinear{

	/**
	 * The listener is only captured by the close button's handler. It is invoked each time that
	 * button is tapped.
	 */
	public HelpWidget(Context context,final OnHelpWidgetListener listener) {
		super(context);
		createControl(listener);
	}

	private void createControl(final OnHelpWidgetListener listener)
	{
		setOrientation(VERTICAL);
		setClickable(true);
		setBackgroundColor(0xff000000);

		BRButton btnClose = CreateUtil.createButton(getContext(), R.drawable.btn_close, new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.close();
			}
		});

		final int paddingLR = TISize.padding10;
		final int paddingTB = TISize.padding30;
		// The close button is a square whose side is 80 converted through
		// SizeCtrl.transHeightForCheck.
		final int size = SizeCtrl.transHeightForCheck(80);

		addView(btnClose, new LinearParam(size, size, 0, Gravity.TOP | Gravity.RIGHT, 0, paddingLR,paddingLR, 0));

		// Array order is display order, top to bottom. Adding a string here adds a label
		// automatically, because the label array takes its length from this one.
		final String[] arrHelpString = {
			TIStr.ID_HELP_W_0,
			TIStr.ID_HELP_W_1,
			TIStr.ID_HELP_W_2,
			TIStr.ID_HELP_W_3,
			TIStr.ID_HELP_W_4,
			TIStr.ID_HELP_W_5,
			TIStr.ID_HELP_W_6
		};

		BRLabel[] arrHelpLabel = new BRLabel[arrHelpString.length];

		// Spacer views of weight-like sizes 2 and 10 frame the labels vertically.
		addView(CreateUtil.createDummyView(getContext(), true, 2));

		for(int i=0; i<arrHelpLabel.length; i++)
		{
			arrHelpLabel[i] = CreateUtil.createLabel(getContext(), 19, 22, 0xffffffff, Gravity.NO_GRAVITY);
			arrHelpLabel[i].setText(arrHelpString[i]);
			arrHelpLabel[i].setTypeLabelLen(0);
			// Each label spans the full width, with paddingTB above and paddingLR at the side.
			addView(arrHelpLabel[i], new LinearParam(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER_VERTICAL | Gravity.LEFT, paddingTB, paddingLR,0, 0));
		}

		addView(CreateUtil.createDummyView(getContext(), true, 10));
	}

	static public interface OnHelpWidgetListener
	{
		/**
		 * Called on close-button taps. The widget never hides or removes itself.
		 */
		public void close();
	}
}
