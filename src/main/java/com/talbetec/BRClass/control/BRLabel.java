package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.SizeCtrl;

public class BRLabel extends TextView
{	
	public static final int BLANK_LINE = 99;
	
	public static final int TYPE_LABEL_LEN_NORMAL = 0;			// 출력 제한 없는 경우
	public static final int TYPE_LABEL_LEN_AUTOFIT = 1;			// 문자열 자동 크기 조절(ScaleX)해서 출력
	public static final int TYPE_LABEL_LEN_END = 2;				// 출력 제한에 걸린 경우 긴문자열 ... 앞에 표시
	public static final int TYPE_LABEL_LEN_CENTER = 3;			// 출력 제한에 걸린 경우 긴문자열 ... 가운대 표시
	public static final int TYPE_LABEL_LEN_FRONT = 4;			// 출력 제한에 걸린 경우 긴문자열 ... 뒤로 표시
	/**
	 * Fitting runs only while the current scale is at least 1. m_fScaleSize starts at 0, so this
	 * mode needs clearAutoFit or setAutoFitScale first, and once a fit shrinks the text it is not
	 * refitted.
	 */
	public static final int TYPE_LABEL_LEN_AUTOFIT_FIX = 5;		// 배율이 1 이상일 때만 문자열 크기를 조절해서 출력
	public static final int TYPE_LABEL_LEN_LINE = 6;		// 라인을 감지해서 띄어쓰기 디자인에 맞춰서 출력(폰트 변경 없음)
	public static final int TYPE_LABEL_LEN_LINE_MAX = 7;		// 라인을 감지해서 띄어쓰기 디자인에 맞춰서 출력(폰트 변경 없음)

	// 변수
	private int m_colorText = 0;
	private int m_nTypeLabelLen;
	private int m_nMaxLine;
	private int m_nWidth;
	private boolean m_isAutoFit;//문자열 사이즈 오토 조정
	private float m_fScaleSize;

	private float m_sizeText = 0;
	private boolean m_useStroke;
	
	//Custom Tag String
	private String m_strTag;
	
	//설정
	public BRLabel(Context context) 
	{
		super(context);
		initLabel();
	}

	public BRLabel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initLabel();
	}
	
	private void initLabel() 
	{
		setTypeLabelLen(TYPE_LABEL_LEN_AUTOFIT);
		setTextSize(14);
		setTextColor(Color.DKGRAY);
		setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, 0);
		m_isAutoFit = true;
		m_nMaxLine = BLANK_LINE;
		m_strTag = "";
	}
	
	public void setTextSize(float fontsize) 
	{
		//기록용.
		m_sizeText = fontsize;
		//
		super.setTextSize(SizeCtrl.conversionFont(fontsize));
	}

	public float getTextSizeForInput()
	{
		return m_sizeText;
	}
	
	public void setTextColor(int color)
	{
		super.setTextColor(color);
		//기록용..
		m_colorText=color;
	}

	public int getTextColor()
	{
		return m_colorText;
	}

	public void setTypeLabelLen(int LabelLen, int Maxline)
	{
		m_nTypeLabelLen = LabelLen;
		m_nMaxLine = Maxline;

		switch (LabelLen) 
		{
		case TYPE_LABEL_LEN_AUTOFIT:
		case TYPE_LABEL_LEN_AUTOFIT_FIX:
			setSingleLine();
			setEllipsize(null);
			break;
		case TYPE_LABEL_LEN_END:
			setSingleLine();
			setEllipsize(TextUtils.TruncateAt.END);
			break;
		case TYPE_LABEL_LEN_CENTER:
			setSingleLine();
			setEllipsize(TextUtils.TruncateAt.MIDDLE);
			break;
		case TYPE_LABEL_LEN_FRONT:
			setSingleLine();
			setEllipsize(TextUtils.TruncateAt.START);
			break;
		case TYPE_LABEL_LEN_LINE:
		case TYPE_LABEL_LEN_LINE_MAX:
			setSingleLine(false);
			setEllipsize(null);
			break;
		case TYPE_LABEL_LEN_NORMAL:
			setSingleLine(false);
			setEllipsize(null);
			break;
		default:
			break;
		}
	}

	public int getTypeLabelLen() 
	{
		return m_nTypeLabelLen;
	}
	//제한 없음... 그냥 걍 실행..
	public void setTypeLabelLen(int nTypeLabelLen)
	{
		setTypeLabelLen(nTypeLabelLen, BLANK_LINE);
	}

	public void setStroke(int nPixel, int nColor)
	{
		m_useStroke = true;
		setShadowLayer(nPixel, 0, 0, nColor);
	}

	// 1. 문자의 가로크기 체크하고, 나누는수치 계산(해당수치/길이 로 폰트크기 계산함..)
	// 문자열 한줄로 나오게~
	private void setStrSizeToFit()
	{
		int nStrLen;
		float length;
		CharSequence str;
		Rect text_bounds;

		str = getText();
		TextPaint paint = new TextPaint();
		paint.setTextSize(getTextSize());
		text_bounds = new Rect();
		paint.getTextBounds(str.toString(), 0, str.length(), text_bounds);

		// One text size is added as margin and half of it is taken back in the ratio. E.g. 180 px
		// free, bounds 200, size 20: length 220, scale 180 / (220 - 10) ≈ 0.86.
		length = (text_bounds.right - text_bounds.left) + getTextSize(); // 마진 빼주려고 한글자보장..
		nStrLen = m_nWidth - (getPaddingLeft() + getPaddingRight()); // 여백 제거

		// A wrap_content width is stored as -2, which after subtracting padding falls below -1, so
		// the scale stays 1.
		if (nStrLen >= -1 && length >= nStrLen)
		{
			m_fScaleSize = nStrLen / (length - (getTextSize() / 2));

			if (m_fScaleSize > 1) // 확대는 하지 않음
			{
				m_fScaleSize = 1;
			}
		}
		else
		{
			m_fScaleSize = 1;
		}

		setTextScaleX(m_fScaleSize);
	}
	
	//띄어쓰기 처리
	private void setTextWithLine()
	{
		String str = getText().toString();
		String newStr = "";
		Paint paint = getPaint();
		float width = getWidth()-getPaddingLeft()-getPaddingRight();
		float availble = width * 0.98f;
		int index = 0;
		int nLine = 1;

		if(null == str || str.length()<=0)
		{
			return;
		}
		if(0 == width)
		{
			return;
		}
		// setText below triggers another draw. onDraw clears the flag after this pass, so that
		// draw returns here and wrapping happens once per text. Text that already has newlines is
		// never wrapped.
		if(!m_isAutoFit)
		{
			return;
		}
		if(str.indexOf("\n") > -1)
		{
			return;
		}
		while (true) 
		{
			index = paint.breakText(str, true, availble, null);
			if(index <= 0)
			{
				return;
			}
			
			if(index >= str.length())//문자열길이넘김
			{
				newStr += str.substring(0, index);
				break;
			}
			else if(nLine == m_nMaxLine)
			{
				// Drops one more character to make room for the "...".
				newStr += str.substring(0, index - 1);
				newStr += "...";
				break;
			}
			else
			{
				newStr += str.substring(0, index);
				newStr += "\n";
				str = str.substring(index);
				nLine++;
			}
		}
		setText(newStr);
	}

	public void clearAutoFit()
	{
		setAutoFitScale(1);
	}

	public void setAutoFitScale(int nScale)
	{
		m_fScaleSize = nScale;
		setTextScaleX(m_fScaleSize);
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		// -1 is MATCH_PARENT and exact sizes are non-negative, so only WRAP_CONTENT (-2) is
		// marked.
		if (getLayoutParams().width >= -1)
		{
			m_nWidth = w;
		}
		else
		{
			m_nWidth = -2;
		}
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

	// 한번만 setText된 경우에 onDraw내에서 맨 처음 Scale조정 함..
	@Override
	protected void onDraw(Canvas canvas)
	{
		if ((m_nTypeLabelLen == TYPE_LABEL_LEN_AUTOFIT) && (m_isAutoFit))
		{
			setStrSizeToFit();
		}
		else if ((m_nTypeLabelLen == TYPE_LABEL_LEN_AUTOFIT_FIX) && (m_fScaleSize >= 1) && (m_isAutoFit))
		{
			setStrSizeToFit();
		}
		else if((m_nTypeLabelLen == TYPE_LABEL_LEN_LINE) || (m_nTypeLabelLen == TYPE_LABEL_LEN_LINE_MAX))
		{
			setTextWithLine();
		}
		// Fitting runs only on the first draw after each setText, which sets the flag back.
		m_isAutoFit = false;
		super.onDraw(canvas);
	}
	
	
	public void setCustomTag(String strTag)
	{
		m_strTag = strTag;
	}
	
	public String getCustomTag()
	{
		return m_strTag;
	}
	
	//TextView에서 고친거.
	public void setText (CharSequence text, BufferType type) 
	{
		m_isAutoFit = true;
		super.setText(text, type);
	}
	
	public void setBold()
	{
		setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}
	
	public void setTextVertical(String strSrcText)
	{
		String strFixText = "";
		
		for(int i=0;i<strSrcText.length();i++)
		{
			// Each character goes on its own line, with a trailing newline after the last.
			strFixText += strSrcText.charAt(i);
			strFixText += "\n";
		}
			
		setText(strFixText);
	}
}
