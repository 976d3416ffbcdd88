/*
 * A full-screen four-digit PIN pad, built as a vertical layout with a digit keypad and OK and
 * Cancel buttons, that either checks one entry against the stored password or walks a multi-step
 * flow to set a new one. The public show methods set the mode and reset the four slots, and for
 * setting modes they start processPWInput. Digit presses arrive in onBtnClick, which fills the
 * slots and, after the fourth digit, triggers onClick on the OK button following a delay. onClick
 * joins the digits and either checks them directly or passes them to onPasswordResult, which
 * advances the steps. Results and cancels go out through OnPasswordSelectListener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;

public class PasswordView extends BRLinear implements View.OnClickListener, BRImgBtn.OnBtnClickListener
{
	// NOTE : Listener to customview
	public interface OnPasswordSelectListener
	{
		/**
		 * bOK is true with the checked or newly set password, and false with a null string when a
		 * cancel button is pressed; nPWType echoes the mode passed to show.
		 */
		public void onPasswordSelected(PasswordView view, int nPWType, boolean bOK, String strPassword);
	}

	/**
	 * Called without a null check in onClick and processPWInput, so the constructor must receive a
	 * non-null listener.
	 */
	private OnPasswordSelectListener m_listener;

	public static final int			NUM_4						= 4;
	public static final int			NUM_9						= 9;

	/**
	 * TYPE_NEW_SET skips verifying the old password, TYPE_MODI_SET starts by verifying it, and
	 * TYPE_CHECK compares a single entry with the stored password without using the step machine.
	 */
	public static final int			TYPE_NEW_SET				= 0;
	public static final int			TYPE_MODI_SET				= 1;
	public static final int			TYPE_CHECK					= 2;

	/**
	 * Steps run 1 (verify old), 2 (enter new), 3 (confirm new), END (save and notify); START and
	 * END are ignored by onPasswordResult.
	 */
	public static final int			PWINPUT_STEP_START			= 0;
	public static final int			PWINPUT_STEP_1				= 1;
	public static final int			PWINPUT_STEP_2				= 2;
	public static final int			PWINPUT_STEP_3				= 3;
	public static final int			PWINPUT_STEP_END			= 4;

	/**
	 * Indexed by digit, and each button's view id equals its digit, which onBtnClick relies on to
	 * tell which digit was pressed.
	 */
	private BRImgBtn[]				m_arrBtnNum;

	/**
	 * Each slot keeps its entered digit in the custom tag and leaves its text empty, so only the
	 * filled image shows and the digit stays hidden.
	 */
	private BRLabel[]				m_arrlabelOut;

	private static final int		NUMBER_CNT					= 10;
	private static final int		INPUT_CNT					= 4;

	/**
	 * Kept outside 0..9 so onBtnClick can tell Clear and Back apart from digit ids.
	 */
	private static final int		ID_CLEAR					= 130;
	private static final int		ID_BACK						= 131;

	private static final String		SIGN						= "●";

	private BRLabel					m_lblTitle;

	private BRButton				m_btnCancel;
	private BRButton				m_btnCancelTop;
	private BRButton				m_btnOK;
	private BRImgBtn				m_btnClear;
	private BRImgBtn				m_btnBack;

	private BRLinear				m_layoutInput;

	/**
	 * Holds the stored password loaded at step 1 for comparison, while m_strNewPW keeps the first
	 * new entry until step 3 confirms it.
	 */
	private String					m_strOldPW;
	private String					m_strNewPW;

	private int						m_nStepPassword;
	/**
	 * Number of filled slots and also the index of the next slot to fill; the code keeps it within
	 * 0..4.
	 */
	private int						m_nCursor;
	private int						m_nType;

	public PasswordView(Context context, OnPasswordSelectListener listener)
	{
		super(context);
		m_listener = listener;

		setClickable(true);
		createCotrol();
	}

	/**
	 * Adds children top to bottom: back button, title, slot row, three digit rows, a Clear/0/Back
	 * row and an OK/Cancel row, with the rows sharing height through weights 150, 150 and 120.
	 */
	private void createCotrol()
	{
		int nPadding = SizeCtrl.transHeight(4);
		int nDummySize = SizeCtrl.transWidth(50);
		int nDummySIde = SizeCtrl.transHeightForCheck(100);

		int nTitleMargine = SizeCtrl.transHeight(10);
		int nSignBoxMarin = SizeCtrl.transHeight(40);

		int nTextColor = TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT);

		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(TITheme.getColor(TITheme.ColorID.ID_COLOR_PW_BG));
		m_btnCancelTop = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_PW_BTN_BACK), this);
		addView(m_btnCancelTop, new LinearParam(TISize.PWBackBtnSize, TISize.PWBackBtnSize, 0));

		m_lblTitle = CreateUtil.createLabel(getContext(), "Password input", Gravity.CENTER, 28, nTextColor);
		m_lblTitle.setPadding(0, nTitleMargine, 0, 0);
		addView(m_lblTitle, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150));

		m_layoutInput = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutInput.setPadding(nDummySIde, nSignBoxMarin, nDummySIde, 0);
		addView(m_layoutInput, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150));

		m_arrlabelOut = new BRLabel[INPUT_CNT];

		// A weight-1 spacer before the slots and one after each slot, five in all, spreads the
		// four fixed-size slots evenly across the row.
		m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));
		for (int i = 0; i < INPUT_CNT; i++)
		{
			m_arrlabelOut[i] = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 18, Color.DKGRAY);
			m_arrlabelOut[i].setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_PW_NUM_EMPTY));
			m_layoutInput.addView(m_arrlabelOut[i], new LinearParam(TISize.BtnImgSize, TISize.BtnImgSize, 0));
			m_layoutInput.addView(CreateUtil.createDummyView(getContext(), false, 1));
		}
		BRLinear rowUpper = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		rowUpper.setPadding(nPadding, 0, nPadding, 0);
		addView(rowUpper, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120, nDummySize, 0, nDummySize, 0));

		BRLinear rowMiddle = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		rowMiddle.setPadding(nPadding, 0, nPadding, 0);
		addView(rowMiddle, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120, nDummySize, 0, nDummySize, 0));

		BRLinear rowLower = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		rowLower.setPadding(nPadding, 0, nPadding, 0);
		addView(rowLower, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120, nDummySize, 0, nDummySize, 0));

		BRLinear rowControl = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		rowControl.setPadding(nPadding, 0, nPadding, 0);
		addView(rowControl, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120, nDummySize, 0, nDummySize, 0));

		m_arrBtnNum = new BRImgBtn[NUMBER_CNT];
		// Digit 0 goes in the control row between Clear and Back, 1–3 in the lower row, 4–6 in the
		// middle and 7–9 in the upper row; since rowUpper was added first, 7 8 9 appear at the
		// top.
		for (int i = 0; i < NUMBER_CNT; i++)
		{
			m_arrBtnNum[i] = createImgBtn(i, "" + i, nTextColor);

			// BRButton Add. Last Row
			if (i == 0)
			{
				// Clear and Back are made through createImgBtn with id 0 and then given their own
				// ids; without setId they would act as the digit 0 in onBtnClick.
				m_btnClear = createImgBtn(i, "Clear", nTextColor);
				m_btnClear.setId(ID_CLEAR);
				m_btnClear.setTextSize(16);
				rowControl.addView(m_btnClear, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));
				rowControl.addView(m_arrBtnNum[i], new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));

				m_btnBack = createImgBtn(i, "", nTextColor);
				m_btnBack.changeImage(TITheme.getImg(TITheme.ImageID.ID_PW_BTN_BACK2));
				m_btnBack.setId(ID_BACK);
				rowControl.addView(m_btnBack, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));
			}
			// 1~9 Add
			else
			{
				if (i < 4)
				{
					rowLower.addView(m_arrBtnNum[i], new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));
				}
				else if (i < 7)
				{
					rowMiddle.addView(m_arrBtnNum[i], new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));
				}
				else
				{
					rowUpper.addView(m_arrBtnNum[i], new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));
				}
			}
		}

		BRLinear rowBtn = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		rowBtn.setPadding(nPadding, 0, nPadding, 0);
		addView(rowBtn, new LinearParam(LinearLayout.LayoutParams.MATCH_PARENT, 0, 120));

		// BRButton Add. Bottom. Operation
		SpannableString str = new SpannableString("OK");
		// Underlines the whole caption; the same pattern is repeated for Cancel.
		str.setSpan(new UnderlineSpan(), 0, str.length(), 0);

		m_btnOK = CreateUtil.createButton(getContext(), 0, Gravity.CENTER, 20, nTextColor, this);
		m_btnOK.setText(str);
		rowBtn.addView(m_btnOK, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));

		str = new SpannableString("Cancel");
		str.setSpan(new UnderlineSpan(), 0, str.length(), 0);

		m_btnCancel = CreateUtil.createButton(getContext(), 0, Gravity.CENTER, 20, nTextColor, this);
		m_btnCancel.setText(str);
		rowBtn.addView(m_btnCancel, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1, nPadding, nPadding, nPadding, nPadding));

		m_nCursor = 0;
	}

	/**
	 * Passes this as the click listener so presses reach onBtnClick, where the id set here decides
	 * the action.
	 */
	private BRImgBtn createImgBtn(int nBtnId, String strCaption, int nTextColor)
	{
		BRImgBtn retImgBtn = new BRImgBtn(getContext(), LinearLayout.HORIZONTAL, TITheme.getImg(TITheme.ImageID.ID_PW_NUM_EMPTY), this);
		retImgBtn.setId(nBtnId);
		retImgBtn.setTextSize(22);
		retImgBtn.setText(strCaption);
		retImgBtn.setTextColor(nTextColor);
		retImgBtn.setImageSize(TISize.PWBtnSize, TISize.PWBtnSize);
		return retImgBtn;
	}

	/**
	 * Uses the default title; for setting modes the title is soon replaced by the first step's
	 * prompt.
	 */
	public void show(int nType)
	{
		show(nType, TIStr.ID_INPUT_PASSWORD);
	}

	/**
	 * m_nType must be set before processPWInput, which reads it to decide whether to skip step 1.
	 */
	public void show(int nType, String strTitle)
	{
		m_nType = nType;
		bringToFront();
		setVisibility(View.VISIBLE);

		show(strTitle);

		// -- Not Check Process, Start Process
		if (nType != TYPE_CHECK)
			processPWInput(PWINPUT_STEP_1);
	}

	/**
	 * Each prompt change also empties all slots, so every step starts with no digits entered.
	 */
	private void show(String strTitle)
	{
		m_lblTitle.setText(strTitle);
		clear();
	}

	/**
	 * Only hides the view; slots and step state are reset the next time show is called.
	 */
	public void close()
	{
		setVisibility(View.GONE);
	}

	private void clear()
	{
		m_nCursor = 0;
		for (int i = 0; i < m_arrlabelOut.length; i++)
		{
			m_arrlabelOut[i].setText("");
			m_arrlabelOut[i].setCustomTag("");
			m_arrlabelOut[i].setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_PW_NUM_EMPTY));
		}
	}

	/**
	 * Example: with TYPE_NEW_SET and step 1, both strings are cleared and the step jumps to 2, so
	 * the switch shows the new-password prompt; with TYPE_MODI_SET it stays at 1 and loads the
	 * stored password.
	 */
	private void processPWInput(int nStep)
	{
		m_nStepPassword = nStep;

		if (m_nStepPassword == PWINPUT_STEP_1)
		{
			// Clears values left from an earlier run so a new session cannot compare against them.
			m_strOldPW = "";
			m_strNewPW = "";

			if (m_nType == TYPE_NEW_SET)
			{
				m_nStepPassword = PWINPUT_STEP_2;
			}
		}

		switch (m_nStepPassword)
		{
		case PWINPUT_STEP_START:
			break;

		case PWINPUT_STEP_1:
			m_strOldPW = TIDataCtrl.getInstance().getPassword();
			show(TIStr.get(513));

			break;

		case PWINPUT_STEP_2:
			show(TIStr.get(514));

			break;

		case PWINPUT_STEP_3:
			show(TIStr.get(515));

			break;

		case PWINPUT_STEP_END:

			BRPopup.showToast(getContext(), TIStr.get(516));

			// Fires from inside onPasswordResult before savePassword runs there.
			m_listener.onPasswordSelected(this, m_nType, true, m_strNewPW);
			break;
		}
	}

	/**
	 * On a wrong old password or a confirmation that does not match, the step stays the same and
	 * the four digits stay in their slots until the user clears them.
	 */
	private void onPasswordResult(boolean bTypeResult, String strResult)
	{
		switch (m_nStepPassword)
		{
			case PWINPUT_STEP_START:
				break;

			case PWINPUT_STEP_1:

				if (strResult.equals(m_strOldPW))
				{
					processPWInput(PWINPUT_STEP_2);
				}
				else
				{
					// -- Append Vibrator
					try
					{
						// Vibrates for 50 ms; a NullPointerException from a missing activity or
						// service is caught so only the toast is shown.
						Vibrator vibrator = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(50);
					}
					catch (NullPointerException e)
					{
						e.printStackTrace();
					}

					BRPopup.showToast(getContext(), TIStr.get(512));
				}
				break;

			case PWINPUT_STEP_2:
				m_strNewPW = strResult;
				processPWInput(PWINPUT_STEP_3);

				break;

			case PWINPUT_STEP_3:

				if (strResult.equals(m_strNewPW))
				{
					// The listener is notified during this call, before the new password is saved
					// on the next line.
					processPWInput(PWINPUT_STEP_END);
					TIDataCtrl.getInstance().savePassword(m_strNewPW);
				}
				else
				{
					// -- Append Vibrator
					try
					{
						Vibrator vibrator = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(50);
					}
					catch (NullPointerException e)
					{
						e.printStackTrace();
					}

					BRPopup.showToast(getContext(), TIStr.get(512));
				}
				break;

			case PWINPUT_STEP_END:
				break;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public int getType()
	{
		return m_nType;
	}
	
	// ---------------------------------------------
	// Listener
	// ---------------------------------------------

	@Override
	public void onClick(View view)
	{
		// Also reached from the delayed runnable in onBtnClick once the fourth digit is entered.
		if (view.equals(m_btnOK))
		{
			// Fewer than four digits entered: only vibration and a toast, nothing is submitted.
			if (m_nCursor < 4)
			{
				// -- Append Vibrator
				try
				{
					Vibrator vibrator = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(50);
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
				}

				BRPopup.showToast(getContext(), TIStr.get(511));
			}
			else
			{
				String strValue = "";
				// Joins the slot tags in order; for example slots holding 1, 9, 0 and 4 produce
				// "1904".
				for (int i = 0; i < m_arrlabelOut.length; i++)
				{
					strValue = strValue + m_arrlabelOut[i].getCustomTag();
				}

				if (m_nType == TYPE_CHECK)
				{
					if (TIDataCtrl.getInstance().checkPassword(strValue))
					{
						// -- Password Selected Listener
						m_listener.onPasswordSelected(this, m_nType, true, strValue);
					}
					else
					{
						// -- Append Vibrator
						try
						{
							Vibrator vibrator = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
							vibrator.vibrate(50);
						}
						catch (NullPointerException e)
						{
							e.printStackTrace();
						}

						BRPopup.showToast(getContext(), TIStr.get(512));
					}
				}
				else
				{
					onPasswordResult(true, strValue);
				}
			}
		}
		else if (view.equals(m_btnCancel) || view.equals(m_btnCancelTop))
		{
			// -- Password Selected Listener
			m_listener.onPasswordSelected(this, m_nType, false, null);
		}
	}

	/**
	 * Dispatches on view id: Clear empties every slot, Back removes the last digit, and ids 0..9
	 * enter a digit.
	 */
	@Override
	public void onBtnClick(View view)
	{
		if (view.getId() == ID_CLEAR)
		{
			clear();
		}
		else if (view.getId() == ID_BACK)
		{
			// Back with nothing entered takes m_nCursor from 0 to -1, skips the slot reset and is
			// clamped back to 0.
			if (m_nCursor < 0)
			{
				return;
			}

			// Example: with three digits entered m_nCursor goes from 3 to 2, and slot index 2, the
			// last filled one, is emptied.
			m_nCursor--;

			if (m_nCursor >= 0 && m_nCursor < 4)
			{
				m_arrlabelOut[m_nCursor].setText("");
				m_arrlabelOut[m_nCursor].setCustomTag("");
				m_arrlabelOut[m_nCursor].setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_PW_NUM_EMPTY));
			}

			if (m_nCursor < 0)
			{
				m_nCursor = 0;
			}
		}
		else if (view.getId() >= 0 && view.getId() <= 9)
		{
			// Presses are ignored once all four slots are filled.
			if (m_nCursor < 4)
			{
				m_arrlabelOut[m_nCursor].setCustomTag(view.getId() + "");
				m_arrlabelOut[m_nCursor].setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_PW_NUM_FULL));

				m_nCursor++;

				if (m_nCursor > 4)
				{
					m_nCursor = 4;
				}

				// Submits 500 ms after the fourth digit; onClick checks m_nCursor again, so a
				// digit removed with Back during that delay leads to the too-few-digits message
				// instead.
				if (m_nCursor == 4)
				{
					// -- Run Event Listener
					postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							// Takes the same path as tapping OK.
							onClick(m_btnOK);
						}
					}
					, 500);
				}
			}
		}
	}
}
