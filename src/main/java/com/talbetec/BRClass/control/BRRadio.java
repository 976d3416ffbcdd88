/*
 * Lays out a row or column of check buttons built from a title array and keeps their checked,
 * enabled, text-style and image state in step, either as a single-choice radio group or as a
 * capped multi-check group. setInitValue builds the buttons and resets all state, and every later
 * setter works on the buttons it made. Clicks reach onCheck, which updates the selection, redraws
 * every button through setViewBtn and then notifies the registered OnRadioBtnListener.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

/**
 * RadioButton들을 제어하는 ViewGroup
 * 각각의 버튼의 이벤트를 Class로 처리하지 않고
 * 이벤트를 처리할 수 있도록 Interface를 제공하는 Class
 * Flow : 1. set~ (Text, image ...)
 *        2. setInitValue
 *        3. set~
 */
public class BRRadio extends LinearLayout
    implements BRCheckButton.OnCheckListener
{
    /**
     * Parallel per-position arrays: the button views and each position's own enable flag, both
     * sized by setInitValue.
     */
    private BRCheckButton[]	m_arrButtons;
    private boolean[] 		m_arrEnable;
    private String[]		m_arrBtnTitle;
    
    private int				m_nBtnTotalCnt;
    /**
     * Group-wide enable flag, written by setEnabled(boolean) and read by setViewBtn.
     */
    private boolean			m_isEnable;
    /**
     * When true (the value after setInitValue), the selected radio button gets setEnabled(false,
     * false) in setViewBtn, and a click on it takes the isCheck path in onCheck.
     */
    private boolean			m_isProtect;
    
    /**
     * The plain pair styles unchecked buttons and the Sel pair styles checked ones; setCheckView
     * applies them.
     */
    private int				m_nTextSize = 14;
    private int				m_nSelTextSize = 14;
    private int				m_nTextColor = BRColor.Black;
    private int				m_nSelTextColor = BRColor.Black;
    
    /**
     * Per-button image resources; setInitValue fills only the null ones with the default check
     * images, so images set beforehand survive it.
     */
    private int[] 			m_arrImgOn = null;
    private int[] 			m_arrImgOff = null;
    
    // 레이아웃 방향
    public static final int  TYPE_RADIO_VERTICAL = 0;
    public static final int  TYPE_RADIO_HORIZONTAL = 1;
    // 선택 방식
    public static final int  TYPE_SELECT_RADIO = 0;
    public static final int  TYPE_SELECT_CHECK = 1;
    
    private int				m_nTypeSelect;
    /**
     * In radio mode this is the selected index; in check mode it is the last index passed to
     * setSelectBtnIndex.
     */
    private int				m_nSelectBtn;
    /**
     * Checked indexes in check mode, oldest first, never grown past m_nSelectMaxCnt by the
     * setters.
     */
    private ArrayList<Integer>	m_arrSelCheckBtn;
    private int				m_nSelectMaxCnt;
    
    private OnRadioBtnListener m_ListenerRadio;
    
    /**
     * Only this constructor builds buttons; the other two leave the arrays null until setInitValue
     * is called.
     */
    public BRRadio(Context context, String[] strItems) 
    {
        super(context);
        setInitValue(strItems);
    }
    
    public BRRadio(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BRRadio(Context context) 
    {
        super(context);
    }
    
    /**
     * 버튼의 클릭 이벤트를 받기위한 Listener를 등록한다
     */
    public void setOnRadioListener(OnRadioBtnListener radioListener)
    {
        m_ListenerRadio = radioListener;
    }
    
    /**
     * 각종 인자들을 초기화한다
     */
    public void setInitValue(String[] strItems)
    {
        // Titles must be stored before createButton reads them by index.
        m_arrBtnTitle = strItems;
        m_isEnable = true;
        m_isProtect = true;
        
        // 기존 버튼 모두 제거
        removeAllViews();
        
        // 버튼들의 정렬 방식
        setGravity(Gravity.CENTER_VERTICAL);
        
        m_nBtnTotalCnt = strItems.length;
        
        m_arrButtons = new BRCheckButton[m_nBtnTotalCnt];
        m_arrEnable = new boolean[m_nBtnTotalCnt];
        for (int i = 0; i < m_arrEnable.length; i++) m_arrEnable[i] = true;
        
        if(m_arrImgOn == null)
        {
            m_arrImgOn = new int[strItems.length];
            for (int i = 0; i < m_arrImgOn.length; i++)
            {
                m_arrImgOn[i] = R.drawable.check_on;
            }
        }
        
        if(m_arrImgOff == null)
        {
            m_arrImgOff = new int[strItems.length];
            for (int i = 0; i < m_arrImgOff.length; i++)
            {
                m_arrImgOff[i] = R.drawable.check_off;
            }
        }
        
        BRCheckButton btnRadio = null;
        
        // Each button gets its own on/off image pair by position.
        for(int i = 0; i < m_nBtnTotalCnt; i++)
        {
            btnRadio = createButton(i);
            m_arrButtons[i] = btnRadio;
            
            btnRadio.setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);
            addView(btnRadio);
        }
        
        // Runs after every button is added, because setBtnLayoutParam reads each button's layout
        // params.
        setTypeDirect(TYPE_RADIO_HORIZONTAL);

        // Every call resets to radio mode with index 0 selected, an empty check list and a maximum
        // of one.
        m_nSelectBtn = 0;
        m_arrSelCheckBtn = new ArrayList<Integer>();
        m_arrSelCheckBtn.clear();
        m_nTypeSelect = TYPE_SELECT_RADIO;
        m_nSelectMaxCnt = 1;
        
        initBtnImage();
        
        setViewBtn();
    }
    
    //Normal 상태 이미지 지정
    public void setImageRadio(int nResOn, int nResOff)
    {
        // Gives every button the same on/off pair, replacing any per-button arrays.
        m_arrImgOn = new int[m_arrButtons.length];
        for (int i = 0; i < m_arrImgOn.length; i++) {
            m_arrImgOn[i] = nResOn;
        }
        
        m_arrImgOff = new int[m_arrButtons.length];
        for (int i = 0; i < m_arrImgOff.length; i++) {
            m_arrImgOff[i] = nResOff;
        }

        if (m_arrButtons != null) {
            for (int i = 0; i < m_arrButtons.length; i++) {
                m_arrButtons[i].setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);
            }
        }
    }
    
    //Normal 상태 이미지 지정
    public void setImageRadio(int[] nResOn, int[] nResOff)
    {
        // The arrays are kept as given and must hold at least one entry per button.
        m_arrImgOn = nResOn;
        m_arrImgOff = nResOff;
        
        if(m_arrButtons != null)
        {
            for(int i = 0; i < m_arrButtons.length; i++)
            {
                m_arrButtons[i].setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);
            } 
        }
    }
    
    public void setTypeSelect(int nType)
    {
        // Existing selections are kept; only how setViewBtn draws them changes.
        m_nTypeSelect = nType;
        initBtnImage();
        setViewBtn();
    }
    
    /**
     * 버튼이 배치될 방향을 지정 한다
     * @param nType TYPE_RADIO_VERTICAL, TYPE_RADIO_HORIZONTAL
     */
    // 버튼의 배치 방향
    public void setTypeDirect(int nType)
    {
        if(nType == TYPE_RADIO_VERTICAL)
        { 
            setOrientation(LinearLayout.VERTICAL);
            setBtnLayoutParam(TYPE_RADIO_VERTICAL);
        }
        else
        { 
            setOrientation(LinearLayout.HORIZONTAL);
            setBtnLayoutParam(TYPE_RADIO_HORIZONTAL);
        }
    }

    /**
     * 사용할 버튼의 모양을 지정하는 함수
     * @param nSelectedBack 클릭된 버튼의 모양 Resource Id
     * @param nNoSelect 클릭되지 않은 버튼의 모양 Resource Id
     */
    public void setBackResource(int nSelectedBack, int nNoSelect)
    {
        // These resources are not stored in the image arrays, so a later setInitValue rebuilds the
        // buttons with those arrays instead.
        for(int i = 0; i < m_nBtnTotalCnt; i++)
        {
            m_arrButtons[i].setCheckBoxImage(nSelectedBack, nNoSelect);
        }
    }

    public void setBackDrawable(Drawable dwSelectedBack, Drawable dwNoSelect)
    {
        for(int i = 0; i < m_nBtnTotalCnt; i++)
        {
            m_arrButtons[i].setCheckBoxImage(dwSelectedBack, dwNoSelect);
        }
    }
    
    //Text Size를 지정한다
    public void setTextSize(int nDownSize, int nUpSize)
    {
        m_nTextSize = nDownSize;
        m_nSelTextSize = nUpSize;
        setViewBtn();
    }

    //Text Color를 지정한다
    public void setTextColor(int nDownColor, int nUpColor)
    {
        m_nTextColor = nDownColor;
        m_nSelTextColor = nUpColor;
        setViewBtn();
    }
    
    //Label의 최대 Line Type
    public void setLabelLenType(int[] nLabelLen)
    {
        // The array needs an entry for every button.
        for(int i=0; i<m_nBtnTotalCnt; i++)
            m_arrButtons[i].setTypeLabelLen(nLabelLen[i]);
    }
    
    /**
     * 선택할 수 있는 최대 갯수를 지정한다(Check일 일경우)
     * @param nMaxCnt 최대 갯수
     */
    public void setSelectMaxCnt(int nMaxCnt)
    {
        // Affects only later selections; entries already in the check list are not trimmed.
        m_nSelectMaxCnt = nMaxCnt;
    }
    
    /**
     * 버튼에 저장될 문자열들을 지정한다
     * @param items 리스트들
     */
    public void setBtnItem(CharSequence[] items)
    {
        // Stored as each button's view tag, one item per button.
        for (int i = 0; i < m_nBtnTotalCnt; i++)
            m_arrButtons[i].setTag(items[i]);
    }
    
    /**
     * Radio버튼 클릭에 대한 방어를 설정함
     */
    public void setClickProtect(boolean isProtect)
    {
        m_isProtect = isProtect;
    }

    /**
     * RadioButton을 생성한다
     */
    private BRCheckButton createButton(int i)
    {
        BRCheckButton btnRadio = new BRCheckButton(getContext());
        LinearLayout.LayoutParams lpSample = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With weight 1 on every button, setBtnLayoutParam's zero size along the layout axis
        // shares the space equally: three buttons in 300 px get 100 px each.
        lpSample.weight = 1.0f;
        
        btnRadio.setLayoutParams(lpSample);
        btnRadio.setOnCheckListener(this);
        
        btnRadio.setText(m_arrBtnTitle[i]);
        
        return btnRadio;
    }
    
    /**
     * 레이아웃을 배치한다
     */
    private void setBtnLayoutParam(int nType)
    {
        LinearLayout.LayoutParams lp = null;
        for(int i = 0; i < m_nBtnTotalCnt; i++)
        {
            lp = (LinearLayout.LayoutParams) m_arrButtons[i].getLayoutParams();                
            if(nType == TYPE_RADIO_HORIZONTAL)
            { 
                lp.width = 0;
                lp.height = LinearLayout.LayoutParams.FILL_PARENT;
            }
            else
            {
                lp.width = LinearLayout.LayoutParams.FILL_PARENT;
                lp.height = 0;
            }
            m_arrButtons[i].setLayoutParams(lp);
        }
    }

    /**
     * 버튼의 상태를 갱신한다
     */
    private void setViewBtn()
    {
        int        i;
        BRCheckButton btn;
        
        // Radio mode: a per-position disable wins, then the selected button is drawn checked and
        // all others unchecked.
        if(m_nTypeSelect == TYPE_SELECT_RADIO)
        {
            for(i=0; i<m_nBtnTotalCnt; i++)
            {
                btn = m_arrButtons[i];
                if (!m_arrEnable[i])
                {
                    btn.setEnabled(false, true, true);
                }
                else if (i == m_nSelectBtn)
                {
                    setCheckView(btn, true);

                    // When the group is enabled and not protected, the selected button's enable
                    // state is left as it was.
                    if(m_isEnable && m_isProtect)
                    {
                        btn.setEnabled(false, false);
                    }
                    else if(!m_isEnable)
                    {
                        btn.setEnabled(false, true);
                    }
                }
                else
                { 
                    setCheckView(btn, false);

                    if(m_isEnable)
                    {
                        btn.setEnabled(true, false);
                    }
                    else
                    {
                        btn.setEnabled(false, true);
                    }
                }
            }
        }
        else
        {
            // Check mode: a button is drawn checked if its index appears anywhere in
            // m_arrSelCheckBtn.
            for(i=0; i<m_nBtnTotalCnt; i++)
            {
                btn = m_arrButtons[i];
                
                int nIdx = 0;
                for(; nIdx<m_arrSelCheckBtn.size(); nIdx++)
                {
                    if(i == m_arrSelCheckBtn.get(nIdx))
                    {
                        setCheckView(btn, true);
                        break;
                    }
                }
                // The inner loop runs to the end only when no match was found.
                if(nIdx == m_arrSelCheckBtn.size())
                    setCheckView(btn, false);

                // The per-position flag outranks the group flag here as well.
                if (!m_arrEnable[i])
                {
                    btn.setEnabled(false, true, true);
                }
                else if(m_isEnable)
                {
                    btn.setEnabled(true, false);
                }
                else
                {
                    btn.setEnabled(false, true);
                }
            }
        }
    }
    
    public void setEnabled(final boolean bEnable, int... nIdxs)
    {
        // Indexes outside the button range match nothing and are ignored: with three buttons,
        // setEnabled(false, 1, 5) disables only position 1.
        for (int i = 0; i < nIdxs.length; i++)
        {
            for (int j = 0; j < m_arrEnable.length; j++)
            {
                if (nIdxs[i] == j)
                {
                    m_arrEnable[j] = bEnable;
                    break;
                }
            }
        }
        setViewBtn();
    }
    
    @Override
    public void setEnabled(final boolean bEnable)
    {
        // Updates the buttons directly without setViewBtn; the stored flag is used on the next
        // redraw.
        m_isEnable = bEnable;
        for (int i = 0; i < m_nBtnTotalCnt; i++)
        {
            m_arrButtons[i].setEnabled(bEnable, true);
        }
        super.setEnabled(bEnable);
    }

    /**
     * 버튼의 선택 상태를 지정한다
     */
    private void setCheckView(BRCheckButton btn, boolean bCheck)
    {
        btn.setCheck(bCheck);
        if(bCheck)
        {
            btn.setTextColor(m_nSelTextColor);
            btn.setTextSize(m_nSelTextSize);
        }
        else
        {
            btn.setTextColor(m_nTextColor);
            btn.setTextSize(m_nTextSize);
        }
    }

    /**
     * 선택한 버튼의 배열 값을 매개변수로 넘겨야 한다
     * @param nSelects 선택한 버튼의 배열 값
     */
    public void setSelectBtnIndex(int... nSelects)
    {
        if(nSelects == null)
            return;
        // Below the maximum each index is appended; once full, the oldest is dropped. With maximum
        // 2 and list [0, 1], selecting 3 shifts to [1, 3].
        if(m_nTypeSelect == TYPE_SELECT_CHECK)
        {
            for(int j=0; j<nSelects.length; j++)
            {
            	int selVal = nSelects[j];
                if(m_arrSelCheckBtn.size() < m_nSelectMaxCnt)
                {
                    m_arrSelCheckBtn.add(selVal);
                }
                else
                {
                	//Queue 방식으로 첫번째값 삭제하고 맨 뒤에 추가함. ( 선택한 것이 아니고, 이전 선택한 것의 순서를 변환함)
                    for(int i=0; i<m_arrSelCheckBtn.size()-1; i++)
                    {
                        m_arrSelCheckBtn.set(i, m_arrSelCheckBtn.get(i+1));
                    }
                    m_arrSelCheckBtn.set(m_nSelectMaxCnt-1, selVal);
                }
            }
            // The last index passed becomes the reported selection.
            m_nSelectBtn = nSelects[nSelects.length-1];
        }
        else
        {
            // Radio mode uses only the first index given.
            m_nSelectBtn = nSelects[0];
        }
        
        setViewBtn();
    }
    
    public void setSelArrCheckBtn(int... nSelects)
    {
        setSelectBtnIndex(nSelects);
    }
    
    /**
     * 지정한 버튼의 선택을 해제한다(Check일 경우)
     * @param nIndex 선택 해제할 버튼의 위치
     */
    public void setUnSelectBtnIndex(int nIndex)
    {
        if(m_nTypeSelect == TYPE_SELECT_CHECK)
        {
            if(m_arrSelCheckBtn.size() <= 0)
                m_arrSelCheckBtn.clear();
            else
            {
            	// Removes entries equal to nIndex; radio mode ignores this call.
            	for(int i=0; i<m_arrSelCheckBtn.size(); i++)
            	{
            		if(m_arrSelCheckBtn.get(i) != nIndex)
            			continue;
            		m_arrSelCheckBtn.remove (i);
            	}
            }
            setViewBtn();
        }
    }
    
    public void setSelArrCheckBtn(ArrayList<Integer> arrSelBtn)
    {
        m_arrSelCheckBtn.clear();
        // Copies at most m_nSelectMaxCnt entries from the front: with maximum 2, [4, 1, 3] becomes
        // [4, 1].
        for(int i=0; i<arrSelBtn.size() && i<m_nSelectMaxCnt; i++)
        {
            m_arrSelCheckBtn.add(arrSelBtn.get(i));
        }
        setViewBtn();
    }
    
    /**
     * RadioButton Interface 처리(BRCheckButton에 구현)
     */
    @Override
    public void onCheck(BRCheckButton button, boolean isCheck)
    {
        // Finds the clicked button's position by comparing against every button, then updates
        // state before the listener runs.
        for(int i = 0; i < m_nBtnTotalCnt; i++)
        {
            if(m_arrButtons[i].equals(button))
            {
            	// With protection off, clicking the already selected button reselects it whatever
            	// isCheck says.
            	if(!m_isProtect && m_nSelectBtn == i)
            	{
            		setSelectBtnIndex(i);
            	}
            	else if(isCheck)
            	{
            		setSelectBtnIndex(i);
            	}
            	else
            	{
            		setUnSelectBtnIndex(i);
            	}

                // The listener is called after the selection and redraw, so it sees the new state.
                if(m_ListenerRadio != null)
                    m_ListenerRadio.onRadioChanged (this, i, isCheck);
                break;
            }
        }
    }

    /**
     * 선택된 버튼의 위치를 리턴한다
     * @return 버튼의 위치
     */
    public int getSelectedIndex()
    {
        return m_nSelectBtn;
    }
    
    public String getSelectedString()
    {
        return m_arrBtnTitle[m_nSelectBtn];
    }
    
    public ArrayList<Integer> getSelArrCheckBtn()
    {
        // Returns the internal list itself, so changes made by the caller alter the group's check
        // state.
        return m_arrSelCheckBtn;
    }

    private void initBtnImage()
    {
    }

    /** 
     * 버튼의 클릭 이벤트를 처리할 Interface
     */
    public interface OnRadioBtnListener {
        void onRadioChanged(BRRadio radioGroup, int nCheckedID, boolean isCheck);
    }
}
