/*
 * Builds a full-screen overlay with up to three numeric wheel pickers, a title and unit labels
 * under the wheels, and reports the chosen values through listener callbacks. The constructor's
 * type decides how many wheels and labels are attached, but all three wheels are always created,
 * so setters and getData can address any of them. Callers configure wheels with setWheelInfo and
 * setPickerData, then call show with a FrameLayout. onClick sends the values to the data listener
 * or signals cancel, and both paths end in close, which detaches the view.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;

import java.text.DecimalFormat;

public class UIPicker extends LinearLayout implements View.OnClickListener
{
    /**
     * Wheel-count types read by init: 0 attaches one wheel, 1 attaches two and 2 attaches three;
     * any other value attaches none.
     */
    public static final int TYPE_PICKER_ONE = 0;
    public static final int TYPE_PICKER_TWO = 1;
    public static final int TYPE_PICKER_THR = 2;

    public interface OnPickerDataListener
    {
        void onData(String str1, String str2, String str3);
    }

    public interface OnPickerCancelListener
    {
        void onCancel();
    }

    private BRLabel     m_labelTitle;
    private WheelView   m_wheel1;
    private WheelView   m_wheel2;
    private WheelView   m_wheel3;
    private LinearLayout m_layoutLabel;
    private BRLabel     m_label1;
    private BRLabel     m_label2;
    private BRLabel     m_label3;
    private BRButton    m_btnOk;
    private BRButton    m_btnCancel;

    /**
     * Either listener may stay null; onClick checks each before calling it.
     */
    private OnPickerDataListener    m_listenerData;
    private OnPickerCancelListener  m_listenerCancel;
    public  void setOnPickerDataListener( OnPickerDataListener lis )
    { m_listenerData = lis; }
    public  void setOnPickerCancelListener( OnPickerCancelListener lis )
    { m_listenerCancel = lis; }

    /**
     * Background used for the overlay and for every inner layout, wheel and label.
     */
    public static final int BACK_BG = 0xFFF9F9F9;



    /**
     * Without a type, the picker attaches all three wheels.
     */
    public UIPicker(Context context) { super(context); init(TYPE_PICKER_THR); }
    public UIPicker(Context context, int type) { super(context); init(type); }



    private void init(int type)
    {
        // Sizes go through SizeCtrl before use; the picker panel has a fixed width of pickWig,
        // while its height follows its content.
        final int pickWig = SizeCtrl.transWidthForCheck(400);
        final int pickHig = SizeCtrl.transHeightForCheck(70);
        final int labHeight = SizeCtrl.transHeightForCheck(30);
        final int btnHig    = SizeCtrl.transHeightForCheck(100);
        final int btnMargin = SizeCtrl.transHeightForCheck(8); // 버튼간 마진

        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(BACK_BG); // 픽커주위 배경색
        // Being clickable lets the full-screen overlay consume taps so they do not reach views
        // beneath it.
        this.setClickable(true);
        this.setLayoutParams( new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) );

        // // 픽커 전체 베이스 레이아웃
        LinearLayout _pickerLayout = new LinearLayout(getContext());
        _pickerLayout.setOrientation(LinearLayout.VERTICAL);
        _pickerLayout.setBackgroundColor(BACK_BG);
        // Weight 0 keeps the panel at pickWig wide, and the outer CENTER gravity places it in the
        // middle of the overlay.
        this.addView(_pickerLayout, new LayoutParams(pickWig, LayoutParams.WRAP_CONTENT, 0));

        // // 메인 레이아웃
        LinearLayout _mainLayout = new LinearLayout(getContext());
        _mainLayout.setOrientation(LinearLayout.VERTICAL);
        _mainLayout.setBackgroundColor(BACK_BG);
        _mainLayout.setPadding(0,0,0,0);
        _pickerLayout.addView(_mainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));

        // // // 타이틀..디폴트 하얀색
        m_labelTitle = CreateUtil.createLabel(getContext(), 16, 15, Color.WHITE);
        m_labelTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, pickHig));
        m_labelTitle.setBackgroundColor(BACK_BG);
        m_labelTitle.setTextColor(Color.WHITE);
        _mainLayout.addView(m_labelTitle);

        // // // 픽커 가로레이아웃
        LinearLayout _whellLayout = new LinearLayout(getContext());
        _whellLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        _whellLayout.setOrientation(LinearLayout.HORIZONTAL);
        _whellLayout.setPadding(0,0,0,0);
        _mainLayout.addView(_whellLayout);

        // // // // 휠 크기
        LayoutParams wheelParam1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        wheelParam1.leftMargin   = SizeCtrl.transHeightForCheck(7);
        wheelParam1.rightMargin  = SizeCtrl.transHeightForCheck(7);
        LayoutParams wheelParam2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        wheelParam2.leftMargin   = SizeCtrl.transHeightForCheck(7);
        wheelParam2.rightMargin  = SizeCtrl.transHeightForCheck(7);
        LayoutParams wheelParam3 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        wheelParam3.leftMargin      = SizeCtrl.transHeightForCheck(7);
        wheelParam3.rightMargin     = SizeCtrl.transHeightForCheck(7);

        // // // // 휠 3개
        m_wheel1 = new WheelView(getContext());
        m_wheel1.setBackgroundColor(BACK_BG);
        m_wheel1.setLayoutParams(wheelParam1);

        m_wheel2 = new WheelView(getContext());
        m_wheel2.setBackgroundColor(BACK_BG);
        m_wheel2.setLayoutParams(wheelParam2);

        m_wheel3 = new WheelView(getContext());
        m_wheel3.setBackgroundColor(BACK_BG);
        m_wheel3.setLayoutParams(wheelParam3);

        // // // 라벨 가로레이아웃
        m_layoutLabel = new LinearLayout(getContext());
        m_layoutLabel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, labHeight));
        m_layoutLabel.setOrientation(LinearLayout.HORIZONTAL);
        m_layoutLabel.setBackgroundColor(BACK_BG);
        _mainLayout.addView(m_layoutLabel);

        // // // // 라벨 크기
        LayoutParams labelParam1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        labelParam1.leftMargin   = SizeCtrl.transHeightForCheck(7);
        labelParam1.rightMargin  = SizeCtrl.transHeightForCheck(7);
        LayoutParams labelParam2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        labelParam2.leftMargin   = SizeCtrl.transHeightForCheck(7);
        labelParam2.rightMargin  = SizeCtrl.transHeightForCheck(7);
        LayoutParams labelParam3 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        labelParam3.leftMargin      = SizeCtrl.transHeightForCheck(7);
        labelParam3.rightMargin     = SizeCtrl.transHeightForCheck(7);

        // // // // 라벨 3개
        m_label1 = CreateUtil.createLabel(getContext(), 17, 13, 0xFF666666, BACK_BG);
        m_label1.setLayoutParams(labelParam1);

        m_label2 = CreateUtil.createLabel(getContext(), 17, 13, 0xFF666666, BACK_BG);
        m_label2.setLayoutParams(labelParam2);

        m_label3 = CreateUtil.createLabel(getContext(), 17, 13, 0xFF666666, BACK_BG);
        m_label3.setLayoutParams(labelParam3);

        // // 버튼 가로레이아웃 (부모 레이아웃에 추가되지 않음)
        LinearLayout _layoutBtn = new LinearLayout(getContext());
        _layoutBtn.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, btnHig));
        _layoutBtn.setOrientation(LinearLayout.HORIZONTAL);
        _layoutBtn.setBackgroundColor(BACK_BG);
        // The top padding is three times the side and bottom padding.
        _layoutBtn.setPadding(btnMargin, btnMargin*3, btnMargin, btnMargin);

        // // // 버튼 객체 2개
        m_btnOk  = CreateUtil.createButton(getContext(), "확인", this);
        _layoutBtn.addView(m_btnOk, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)); // 크기

        // // // 버튼 중간빈공간
        View vwEmpty = new View(getContext());
        LayoutParams emptyParam = new LayoutParams(btnMargin, LayoutParams.MATCH_PARENT, 0);
        _layoutBtn.addView(vwEmpty, emptyParam);

        m_btnCancel = CreateUtil.createButton(getContext(), "취소", this);
        _layoutBtn.addView(m_btnCancel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)); // 크기



        // // // instance init
        switch ( type ) {
            case TYPE_PICKER_ONE: {
                _whellLayout.addView(m_wheel1);
                m_layoutLabel.addView(m_label1);
                break;
            }
            case TYPE_PICKER_TWO: {
                _whellLayout.addView(m_wheel1);
                _whellLayout.addView(m_wheel2);
                m_layoutLabel.addView(m_label1);
                m_layoutLabel.addView(m_label2);
                break;
            }
            case TYPE_PICKER_THR: {
                _whellLayout.addView(m_wheel1);
                _whellLayout.addView(m_wheel2);
                _whellLayout.addView(m_wheel3);
                m_layoutLabel.addView(m_label1);
                m_layoutLabel.addView(m_label2);
                m_layoutLabel.addView(m_label3);
                break;
            }
        }
    }



    /**
     * Zero-pads by building a DecimalFormat pattern of len zeros; for example, intToStr(7, 2) uses
     * "00" and returns "07", while a wider number such as 123 keeps all its digits.
     */
    public  static  String intToStr( int digit, int len )
    {
        String strLen = "";
        for( int i=0; i<len; ++i ) { strLen += "0"; }
        DecimalFormat formatter = new DecimalFormat( strLen );
        return formatter.format(digit);
    }


    @Override
    public void onClick(View view)
    {
        // // 확인
        if( view.equals(m_btnOk) == true ) {
            String strData1 = m_wheel1.getCurrentItem() + "";
            String strData2 = intToStr( m_wheel2.getCurrentItem(), 2 );
            String strData3 = intToStr( m_wheel3.getCurrentItem(), 2 );
            if( m_listenerData != null ) {
                m_listenerData.onData( strData1, strData2, strData3 );
            }
            // The listener runs before the picker detaches itself.
            close();
        }

        // // 취소
        else if( view.equals(m_btnCancel) == true ) {
            if( m_listenerCancel != null ) {
                m_listenerCancel.onCancel();
            }
            close();
        }
    }



    // // 디폴트 데이터 넣기
    public  void setPickerData( int ... data )
    {
        // Wheels are set in order from the first; lengths other than 1 to 3 leave every wheel
        // unchanged, and for example setPickerData(3, 15) sets wheels 1 and 2 only.
        int _len = data.length;
        switch( _len ) {
            case 1:
                m_wheel1.setCurrentItem( data[0] );
                break;
            case 2:
                m_wheel1.setCurrentItem( data[0] );
                m_wheel2.setCurrentItem( data[1] );
                break;
            case 3:
                m_wheel1.setCurrentItem( data[0] );
                m_wheel2.setCurrentItem( data[1] );
                m_wheel3.setCurrentItem( data[2] );
                break;
            default:
                break;
        }
    }

    // // TITLE 세팅
    public  void setTitle( String strTitle )
    {
        m_labelTitle.setText( strTitle );
    }
    // // BTN 세팅
    public  void setBtnText( String strBtnOk, String strBtnCancel )
    {
        m_btnOk.setText( strBtnOk );
        m_btnCancel.setText( strBtnCancel );
    }


    // // wheel 데이터 세팅
    public  void setWheelInfo( int wheel, int start, int end )
    {
        // Wheel indexes are 0-based, and an index outside 0 to 2 is ignored; each call replaces
        // that wheel's adapter with a new NumericWheelAdapter built from start and end.
        switch ( wheel ) {
            case 0:
                m_wheel1.setAdapter(new NumericWheelAdapter(start, end));
                break;
            case 1:
                m_wheel2.setAdapter(new NumericWheelAdapter(start, end));
                break;
            case 2:
                m_wheel3.setAdapter(new NumericWheelAdapter(start, end));
                break;
            default:
                break;
        }
    }
    public  void setWheelInfo( int wheel, int start, int end, String values )
    {
        // Same index rule as above; values is handed to the adapter as given.
        switch ( wheel ) {
            case 0:
                m_wheel1.setAdapter(new NumericWheelAdapter(start, end, values));
                break;
            case 1:
                m_wheel2.setAdapter(new NumericWheelAdapter(start, end, values));
                break;
            case 2:
                m_wheel3.setAdapter(new NumericWheelAdapter(start, end, values));
                break;
            default:
                break;
        }
    }
    public  void setWheelInfo( int wheel, int start, int end, String values, int cur )
    {
        // Same index rule; values and cur are handed to the adapter as given.
        switch ( wheel ) {
            case 0:
                m_wheel1.setAdapter(new NumericWheelAdapter(start, end, values, cur));
                break;
            case 1:
                m_wheel2.setAdapter(new NumericWheelAdapter(start, end, values, cur));
                break;
            case 2:
                m_wheel3.setAdapter(new NumericWheelAdapter(start, end, values, cur));
                break;
            default:
                break;
        }
    }
    // // wheel 순환 세팅
    public  void setWhellCycle( int wheel, boolean bCycle )
    {
        // Turns wrap-around on or off for one wheel by 0-based index; other indexes are ignored.
        switch ( wheel ) {
            case 0:
                m_wheel1.setCyclic( bCycle );
                break;
            case 1:
                m_wheel2.setCyclic( bCycle );
                break;
            case 2:
                m_wheel3.setCyclic( bCycle );
                break;
            default:
                break;
        }
    }


    // // wheel 구분단위 라벨 세팅
    public  void setGubunTitle( String ... str )
    {
        // The label row's height changes from its initial transHeightForCheck(30) to
        // transHeight(60) before the length check, so even an unsupported argument count changes
        // the height.
        m_layoutLabel.getLayoutParams().height = SizeCtrl.transHeight(60);
        int _len = str.length;
        // Labels are filled from the first; zero arguments or more than three set no text.
        switch ( _len ) {
            case 1:
                m_label1.setText( str[0] );
                break;
            case 2:
                m_label1.setText( str[0] );
                m_label2.setText( str[1] );
                break;
            case 3:
                m_label1.setText( str[0] );
                m_label2.setText( str[1] );
                m_label3.setText( str[2] );
                break;
            default:
                break;
        }
    }


    // // 데이터 얻어 내기..
    public  int[] getData()
    {
        // The array always has three entries, one per wheel, even when the type attached fewer
        // wheels.
        int data[] = new int[3];
        data[0] = m_wheel1.getCurrentItem();
        data[1] = m_wheel2.getCurrentItem();
        data[2] = m_wheel3.getCurrentItem();
        return data;
    }


    // // 사용법 : pickerInstance.show( _layoutMain );
    public  void show( FrameLayout layout )
    {
        // Detaching first avoids adding a view that still has a parent, which ViewGroup.addView
        // rejects with an exception; it also lets show move the picker to another layout.
        close();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Match-parent size with TOP gravity makes the picker cover the whole FrameLayout, and
        // because it is added last it is drawn above the earlier children.
        params.gravity                  = Gravity.TOP;
        layout.addView(this, params);
    }

    // // close
    public  void close()
    {
        // Does nothing when the picker is not attached, so close may be called repeatedly or
        // before show.
        if( this.getParent() != null ) {
            ViewGroup _parent = (ViewGroup)this.getParent();
            _parent.removeView(this);
        }
    }
}
