/*
 * Builds and drives a full-screen overlay for writing or editing one dated memo, with a date
 * label, a colour button, a multi-line text box and three buttons along the bottom. show() picks
 * new or edit mode from the RegistData it is given and fills the controls. Button clicks all
 * arrive at onBtnClick, which either asks for confirmation (checkCancel), copies the text and
 * colour into m_data (putData, complete), or hands off to the listener for calendar picking. The
 * result always leaves through OnRegistListener.onCloseRegist, together with the snapshot taken
 * when the view was opened. The colour chosen in ColorPicker comes back through selectedColor and
 * is held in m_strColorText until putData stores it.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.common.TITheme.ColorID;
import com.talbetec.app.common.TITheme.DrawID;
import com.talbetec.app.common.TITheme.ImageID;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.ColorPicker;
import com.jaldalor.ggtimetalbe.R;

// 등록 화면
public class RegistView extends BRFrame implements View.OnClickListener, ColorPicker.OnColorPickerListener
{
	/**
	 * View ids routed through onClick into onBtnClick; m_layoutColor and m_btnColor share
	 * ID_COLOR, so tapping either opens the colour picker.
	 */
	public static final int ID_REGIST		= 34444;		// 등록
	public static final int ID_COLOR		= 34446;		// 색상 변경
	public static final int ID_CANCEL		= 34445;		// 취소
	public static final int ID_NEXT			= 34448;		// 다음글 쓰기

	/**
	 * Event codes passed as nEvent to onCloseRegist so the listener can tell a new entry, an edit,
	 * and a save followed by "write next" apart.
	 */
	public static final int ID_NEW			= 20011;		// 등록
	public static final int ID_MODIFY		= 20012;		// 수정
	public static final int ID_NEW_NEXT		= 20013;		// 연속 등록
	public static final int ID_DELETE		= 20014;		// 삭제

	public static final int ID_CALENDAR		= 34447;

	// 등록 팝업 콜백 인터페이스
	public interface OnRegistListener
	{
		// 날짜 선택 (달력 열기)
		void onSelectCalendarForRegist(DateForm form);

		// 등록 팝업 닫음
		void onCloseRegist(boolean bSave, RegistData newData, int nEvent, RegistData dataOrigin);
	}
	
	// 특별 버튼 이벤트 (등록 화면 종료)
	// 내용 없음
	public static final int ID_NOTTING		= 20019;
	
	//
	// Member variable
	//

	// 베이스 레이어
	private BRLinear m_layoutBase;

	private BRFrame m_layoutTop;

	private BRLabel m_labelDate;
	private BRLabel m_labelTitle;
	
	private BRFrame m_layoutDate;
	private BRLinear m_layoutColor;
	private BRButton m_btnColor;
	
	private BRInput m_inputContent;

	private BRLinear m_layoutBot;
	private BRButton m_btnCancel;
	private BRButton m_btnRegist;
	private BRButton m_btnNext;

	/**
	 * True when show() found no content in the incoming data; it decides whether checkCancel
	 * compares against text length or against m_dataOrigin, and which event code complete()
	 * reports.
	 */
	private boolean m_isNew;				// 타입
	/**
	 * Working copy that putData and setDate write into; the listener receives this object itself.
	 */
	private RegistData m_data;
	/**
	 * Snapshot taken in show(); in edit mode checkCancel compares m_data against it, and it is
	 * passed to the listener next to the edited data.
	 */
	private RegistData m_dataOrigin;
	
	private BRPopup m_popupMSG;
	private ColorPicker m_colorPicker;
	/**
	 * Literal marker kept while no colour is chosen; putData writes it into m_data.color as it is.
	 */
	private String m_strColorText = "BLACK_NULL";

	private OnRegistListener m_listener;
	
	// 생성자
	public RegistView(Context context, OnRegistListener listener)
	{
		super(context);
		m_listener = listener;
		createControl();
	}
	
	// 생성자
	public RegistView(Context context, OnRegistListener listener, int nGravity)
	{
		super(context);
		m_listener = listener;
		createControl();
	}
	
	// 컨트롤 생성
	private void createControl()
	{
		// 패딩 값
		final int padding5		= TISize.padding5;
		final int padding10		= TISize.padding10;
		final int padding15		= TISize.padding15;

		// Being clickable, the translucent overlay consumes touches, so they don't fall through to
		// the views beneath it.
		setClickable(true);
		setBackgroundColor(0x33000000);

		// 메모 사이즈, 위치 설정
		FrameParam paramBase = new FrameParam(0, TISize.padding100, 0, 0, TISize.RegistNoteWidth, TISize.RegistNoteHeight, Gravity.CENTER_HORIZONTAL);

		// Vertical stack: header frame (date on the left, title centred, colour on the right),
		// divider line, content box, then the button bar.
		m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutBase.setBackground(TITheme.getDrawable(DrawID.ID_POPUP_BG, true));
		addView(m_layoutBase, paramBase);
		m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(), m_layoutBase.getPaddingTop(), m_layoutBase.getPaddingRight(), m_layoutBase.getPaddingBottom());
		{
			int color = TITheme.getColor(ColorID.ID_COLOR_TEXT);

			m_layoutTop = new BRFrame(getContext());
			m_layoutTop.setBackground(TITheme.getDrawable(DrawID.ID_HEADER_BG));
			m_layoutBase.addView(m_layoutTop, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.CommontTopHeight));
			m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, TISize.HeaderLineSize, TITheme.getColor(ColorID.ID_COLOR_LINE)));
			{
				FrameParam paramDate = new FrameParam(padding15, 0, 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
				FrameParam paramColor = new FrameParam(0, 0, 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
				FrameParam paramTitle = new FrameParam(0, 0, 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
				m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, color);

				m_layoutDate = new BRFrame(getContext());
				m_layoutDate.setBackgroundResource(TITheme.getImg(ImageID.ID_INPUT_BG));
				m_layoutDate.setPadding(0, 0, padding5, 0);
				m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, TIHeader.CTextDGray);
				m_labelDate.setOnClickListener(this);
				m_labelDate.setPadding(padding10, padding10, padding10, padding10);
				m_labelDate.setId(ID_CALENDAR);
				
				m_layoutColor = new BRLinear(getContext(), LinearLayout.VERTICAL);
				m_layoutColor.setOnClickListener(this);
				m_layoutColor.setId(ID_COLOR);
				// Type 1 gives the input-line background and a top padding of padding10.
				setBacground(m_layoutColor, 1);
				m_btnColor = CreateUtil.createButton(getContext(), TIStr.ID_REG_COLOR2, 14, TIHeader.CTextDGray , this);
				m_btnColor.setId(ID_COLOR);
				m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
				m_layoutColor.addView(m_btnColor, new LinearParam(TISize.RegistColorSize, TISize.RegistColorSize, 0, Gravity.CENTER, padding5 , padding5 , padding15 , 0));
				{
					m_layoutDate.addView(m_labelDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					
					m_layoutTop.addView(m_layoutDate, paramDate);
				}
				m_layoutTop.addView(m_labelTitle, paramTitle);
				m_layoutTop.addView(m_layoutColor, paramColor);
			}

			// 컨텐츠
			{
				BRFrame layoutContent = new BRFrame(getContext());

				m_inputContent = new BRInput(getContext());
				m_inputContent.setTextSize(16);
				m_inputContent.setBackgroundColor(0);
				m_inputContent.setTextColor(TIHeader.CTextDGray);
				m_inputContent.setTypeReturnKey(0);
				m_inputContent.setSingleLine(false);
				m_inputContent.setGravity(Gravity.TOP | Gravity.LEFT);
				m_inputContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

				// Height 0 with weight 1 lets the content box take whatever height the header and
				// button bar leave.
				m_layoutBase.addView(layoutContent, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1, 0, padding15, padding15, padding15, 0));
				{
					layoutContent.addView(m_inputContent, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, padding10, padding10, padding10, padding10));
					layoutContent.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT,color, 1, 15));
				}
			}

			// 버튼
			LinearParam paramBtn1 = new LinearParam(0, TISize.RegistBtnHeight, 1, Gravity.CENTER_VERTICAL);
			LinearParam paramBtn2 = new LinearParam(0, TISize.RegistBtnHeight, 1, Gravity.CENTER_VERTICAL);
			LinearParam paramBtn3 = new LinearParam(0, TISize.RegistBtnHeight, 1, Gravity.CENTER_VERTICAL);
			
			m_layoutBot = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			m_btnCancel = CreateUtil.createButton(getContext(), 0, 17, 18, color, this);
			m_btnRegist = CreateUtil.createButton(getContext(), 0, 17, 18, color, this);
			m_btnNext = CreateUtil.createButton(getContext(), 0, 17, 18, color, this);

			// 밑줄 텍스트
			final SpannableString sStringC = new SpannableString(TIStr.ID_COMPLETE);
			// Underlines the whole label, from index 0 to its length; the cancel and next buttons
			// below get the same treatment.
			sStringC.setSpan(new UnderlineSpan(), 0, sStringC.length(), 0);
			m_btnRegist.setText(sStringC);

            final SpannableString sStringCcel = new SpannableString(TIStr.ID_CANCEL);
            sStringCcel.setSpan(new UnderlineSpan(), 0, sStringCcel.length(), 0);
            m_btnCancel.setText(sStringCcel);

            final SpannableString sStringNext = new SpannableString(TIStr.ID_WRITE_NEXT);
            sStringNext.setSpan(new UnderlineSpan(), 0, sStringNext.length(), 0);
            m_btnNext.setText(sStringNext);

			m_btnCancel.setId(ID_CANCEL);
			m_btnRegist.setId(ID_REGIST);
			m_btnNext.setId(ID_NEXT);

			m_layoutBase.addView(m_layoutBot, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.RegistBotHeight));
			m_layoutBot.addView(m_btnCancel, paramBtn1);
			m_layoutBot.addView(m_btnRegist, paramBtn2);
			m_layoutBot.addView(m_btnNext, paramBtn3);
		}

		m_popupMSG = new BRPopup(getContext(), 2);
		
		m_labelTitle.setText(TIStr.ID_REG_TITLE);
    }
	
	/**
	 * 창의 보이는 표시 영역을 받아옴. (결과는 사용하지 않음)
	 * @param activity	액티비티
	 * @param window	Window 핸들러
	 */
	public void setParent(Activity activity, Window window)
	{
		Rect rect = new Rect();

		if (null != window)
			window.getDecorView().getWindowVisibleDisplayFrame(rect);
	}
	
	// 베이스 설정
	private void setBacground(View vw, int nType)
	{
		// Only types 0 and 1 change the view; any other value leaves the background and padding
		// untouched.
		if (0 == nType)
		{
			vw.setBackgroundResource(TITheme.getImg(ImageID.ID_INPUT_BG));
			vw.setPadding(vw.getPaddingLeft(), TISize.padding10, vw.getPaddingRight(), 0);
		}
		else
		if (1 == nType)
		{
			vw.setBackgroundResource(TITheme.getImg(ImageID.ID_INPUT_LINE));
			vw.setPadding(vw.getPaddingLeft(), TISize.padding10, vw.getPaddingRight(), 0);
		}
	}


	// 새글 등록
	public void show()
	{
		show(null);
	}

	// 등록창 오픈
	public void show(RegistData data)
	{
		// A null argument or one with empty content means a new entry, even when a date is
		// supplied; only data with text opens edit mode.
		if (null == data || TIHeader.isEmpty(data.content))
		{
			// 등록
			m_isNew = true;
			
			if (null == data)
			{
				m_data = new RegistData(CalendarUtils.getTodayYMD());
			}
			else
			{
				// RegistData is a DateForm subtype, so casting keeps only the date part of the
				// incoming data and starts with blank content.
				m_data = new RegistData((DateForm) data);
			}
			
			// In new mode the snapshot holds today's date rather than the chosen one; checkCancel
			// doesn't read it in this mode.
			m_dataOrigin = new RegistData(CalendarUtils.getTodayYMD());
		}
		else
		{
			// 수정
			m_isNew = false;
			
			// Edit mode keeps two separate objects, so later edits to m_data leave m_dataOrigin
			// unchanged for the comparison in checkCancel.
			m_data = new RegistData(data);
			m_data.copy(data);
			
			m_dataOrigin = new RegistData(data);
			m_dataOrigin.copy(data);
		}
		
		setVisibility(View.VISIBLE);
		
		// 데이터 설정
		m_labelDate.setText(CalendarUtils.getTextYMD2(m_data));
		
		// Shows the first-use guide at most once; a true result means the guide's own button
		// handler will open the keyboard.
		boolean isFirst = checkFitst();
		
		if (m_isNew)
		{
			// 신규
			initData();
			// Posted so that focus and the soft keyboard are requested after the now-visible view
			// has been laid out, not during this call.
			if (false == isFirst)
			{
				// 신규 등록 시, 두번 나오는 알림팝업 중복호출 방지 
				m_inputContent.post(new Runnable() {

					@Override
					public void run()
					{
						m_inputContent.setFocusableInTouchMode(true);
						m_inputContent.requestFocus();

						InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

						imm.showSoftInput(m_inputContent, 0);
					}
				});
			}
		}
		else
		{
			// 변경
			setData(data);
		}
		
		checkFitst();
	}
	
	// 최초 진입 시 안내 팝업 표시
	private boolean checkFitst()
	{
		// The flag is stored and committed before the popup appears, so the guide is shown only
		// once even if the popup is never answered.
		if (false == TIDataCtrl.getPFCMain().getBoolean("KEY_HELP_FIRST_IN", false))
		{
			// 등록 설명서 공지
			TIDataCtrl.getPFCMain().setBoolean("KEY_HELP_FIRST_IN", true);
			TIDataCtrl.getPFCMain().commit();
			
			BRPopup popup = new BRPopup(getContext(), 2, TIStr.get(559), new BRPopup.OnPopupBtnListener() {

				@Override
				public boolean onSelectPopupBtn(BRPopup popup, int nIndex)
				{

					m_inputContent.post(new Runnable() {

						@Override
						public void run()
						{
							m_inputContent.setFocusableInTouchMode(true);
							m_inputContent.requestFocus();

							InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

							imm.showSoftInput(m_inputContent, 0);
						}
					});
					return true;
				}
			});
			
			popup.setAutoClose(false).show();

			return true;
		}
		else
		{
			return false;
		}
	}
	
	// 데이터 확인 후, 
	// 취소 처리
	public boolean checkCancel()
	{
		// Returns true when a confirmation popup is now showing and the caller must wait, or false
		// when nothing needs confirming, i.e. a new entry with empty text or an edit whose data
		// equals the snapshot.
		m_inputContent.hideKeyboard();
		// 신규 등록
		if (m_isNew)
		{
			String text = m_inputContent.getString();
			
			if (text.length() > 0)
			{
				BRPopup popup = new BRPopup(getContext(), 4, TIStr.get(537), new BRPopup.OnPopupBtnListener() {

					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int nIndex)
					{

						// Index 0 saves through the normal ID_REGIST path, index 1 closes only the
						// popup and keeps the editor open, and any other index hides the view
						// without calling the listener.
						if (0 == nIndex)
						{
							// 저장
							onBtnClick(RegistView.ID_REGIST);
						}
						else if (1 != nIndex)
						{
							// 취소
							preesBackKey();
						}
						return true;
					}
				});
				
				popup.setSize(TISize.BackPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT).setTextButton(TIStr.ID_SAVE, TIStr.ID_BACK2, TIStr.ID_CANCEL).show((Activity) getContext());

				return true;
			}
		}
		else
		{
			// 변경
			
			// 데이터 존재
			putData();
			
			if (null != m_dataOrigin)
			{
				if (m_data.equals(m_dataOrigin))
				{
					return false;
				}

				BRPopup popup = new BRPopup(getContext(), 4);
				popup.setTextButton(TIStr.ID_SAVE2, TIStr.ID_BACK2, TIStr.ID_CANCEL);
				popup.setText(TIStr.get(583));
				popup.setSize(TISize.BackPopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				popup.show();
				popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
				{
					
					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int nIndex)
					{
						if (0 == nIndex)
						{
							// 저장
							onBtnClick(RegistView.ID_REGIST);
						}
						else if (1 != nIndex)
						{
							// 취소
							preesBackKey();
						}
						return true;
					}
				});

				return true;
			}
		}

		return false;
	}
	
	// 화면 닫기
	public void hide()
	{
		m_inputContent.hideKeyboard();
		setVisibility(View.GONE);
	}
	
	// 데이터 초기화//등록(신규)용
	private void initData()
	{
		// Resets the colour to the "none" state and clears the text; the Next button is offered
		// only for new entries.
		m_strColorText = "BLACK_NULL";
		m_btnColor.setTextColor(TIHeader.CTextDGray);
		m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
		m_inputContent.setTextColor(TIHeader.CTextBlack);
		m_inputContent.setText("");
		m_btnNext.setVisibility(View.VISIBLE);
	}

	// 데이터 재 설정
	private void setData(RegistData data)
	{
		selectedColor(data.color);
		
		if (false == TIHeader.isEmpty(data.content))
		{
			m_inputContent.setText(data.content);
		}
		else
		{
			m_inputContent.setText("");
		}
		// Edit mode hides Next, so ID_NEXT can only be reached for new entries.
		m_btnNext.setVisibility(View.GONE);
	}
	
	// ColorPicker로 부터 콜백
	@Override
	public void selectedColor(String colorCode)
	{
		// A null or empty code restores the same uncoloured state as initData.
		if (TIHeader.isEmpty(colorCode))
		{
			m_strColorText = "BLACK_NULL";
			m_btnColor.setTextColor(TIHeader.CTextDGray);
			m_btnColor.setBackgroundResource(R.drawable.img_circle_doted);
			m_inputContent.setTextColor(TIHeader.CTextBlack);

			return;
		}
		
		m_strColorText = "" + colorCode;
		
		// (심플 색상 사용)
		int colorPrimary = BRUtil.dec("FF" + colorCode);
		
		final int padding40 = TISize.padding40;
		Drawable bg;

		// White on white would vanish, so it gets a dark-gray border and dark-gray text; every
		// other colour uses white button text and paints the memo text in that colour.
		if("FFFFFF".equals(colorCode)){
			// 흰색은 회색 테두리 표시
			 bg = DrawUtil.getGradientRoundRectBorder(  new float[] {
				padding40, padding40, padding40, padding40, padding40, padding40, padding40, padding40 }, new int[] { colorPrimary, colorPrimary }, TIHeader.CTextDGray, 1);
			m_btnColor.setBackground(bg);
			m_btnColor.setTextColor(TIHeader.CTextDGray);
			m_inputContent.setTextColor(TIHeader.CTextDGray);
		}else{
			bg = DrawUtil.getGradientRoundRectBorder(  new float[] {
					padding40, padding40, padding40, padding40, padding40, padding40, padding40, padding40 }, new int[] { colorPrimary, colorPrimary }, 0, 0);
			m_btnColor.setBackground(bg);
			m_btnColor.setTextColor(TIHeader.CTextWhite);
			m_inputContent.setTextColor(colorPrimary);
		}
	}
	
	// 데이터 설정
	public void setDate(DateForm form)
	{
		// Changes only the date held by m_data; text and colour are left for putData to write
		// later.
		m_data.copy(form);
		m_labelDate.setText(CalendarUtils.getTextYMD2(m_data));
	}
	
	// 백버튼 처리 (화면 닫기)
	public void preesBackKey()
	{
		m_inputContent.hideKeyboard();
		hide();
	}

	// 버튼 클릭 이벤트 처리
	public void onBtnClick(int id)
	{
		if (ID_CANCEL == id)
		{
			// The listener is called here only when no confirmation was needed; with a popup up,
			// the decision moves to its button handler.
			if (false == checkCancel())
			{
				// 뒤로 가기
				m_listener.onCloseRegist(false, m_data, ID_NOTTING, m_dataOrigin);
			}
		}
		else if (ID_REGIST == id)
		{
			// Uses the same save path for both modes and reports ID_NEW or ID_MODIFY according to
			// the mode chosen in show().
			complete(m_isNew ? ID_NEW : ID_MODIFY);
		}
        else if(ID_NEXT == id)
        {
            // Only when saving succeeds is the editor reopened. Example: an entry on a given date
            // is saved with ID_NEW_NEXT, then show() gets a RegistData of that date with null
            // content, so it starts a new, empty entry on the same date.
            if(complete(ID_NEW_NEXT))
            {
                // @brief 연속입력 누르면 그 날짜를 복사해서 등록한다.
                DateForm dateForm = new DateForm(m_data);
                RegistData data = new RegistData(dateForm);
                data.content = null;

                show(data);
            }
        }
		else if (ID_COLOR == id)
		{
			// The picker is created once, added over the whole overlay at -1 by -1 (MATCH_PARENT),
			// then reused by toggling its visibility; it calls back selectedColor.
			if (null == m_colorPicker)
			{
				m_colorPicker = new ColorPicker(getContext(),ColorPicker.TYPE_NORMAL, this);
				addView(m_colorPicker, -1, -1);
			}
			
			m_inputContent.hideKeyboard();
			
			m_colorPicker.setVisibility(View.VISIBLE);
		}
		else if (ID_CALENDAR == id)
		{
			m_inputContent.hideKeyboard();
			// 달력 열기
			m_listener.onSelectCalendarForRegist(m_data);
		}
	}
	
	// 공통 데이터 설정
	private void putData()
	{
		// 컨텐츠
		m_data.content = m_inputContent.getString();
		m_data.color = m_strColorText;
	}
	
	// 입력 및 종료 처리
	private boolean complete(int nId)
	{
		// Empty text shows a toast and returns false, leaving the view and data untouched so the
		// user can keep typing.
		if (m_inputContent.getString().length() <= 0)
		{
			// 알림 메세지
			// 콘텐츠 항목 누락 체크
			BRPopup.showToast(getContext(), TIStr.get(517));
			return false;
		}
		
		// 키패드 숨김
		m_inputContent.hideKeyboard();
		
		// 데이터 설정
		putData();
		
		// 데이터 적용
		m_listener.onCloseRegist(true, m_data, nId, m_dataOrigin);

		return true;
	}

	//
	// Override
	//

	@Override
	public void onClick(View v)
	{
		// Every clickable child registered this view as its listener, so routing depends only on
		// the ids set in createControl.
		onBtnClick(v.getId());
	}
}
