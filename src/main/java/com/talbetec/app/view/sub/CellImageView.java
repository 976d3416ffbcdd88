package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageView that scales a bitmap to cover the size given by setViewSize, centering and cropping
 * the overflow on one axis.
 */
public class CellImageView extends ImageView {
    private int viewWidth, viewheight;
    private Matrix matrix;
    public int m_nCurID;// 바뀌어야할 id
    public int m_nStartID;// 셋팅 시작한 id

    public CellImageView(Context context) {
	super(context);
	setScaleType(ScaleType.MATRIX);
	matrix = new Matrix();
	m_nCurID = -1;
	m_nStartID = -1;
    }

    /**
     * Must be called before a bitmap is set. Otherwise both sizes are 0 and the computed scale is
     * 0.
     */
    public void setViewSize(int width, int height) { // 초기에 넣어준값 set
	viewWidth = width;
	viewheight = height;
    }

    public int getViewWidth() {
	return viewWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

	if (bm == null) {
	    super.setImageBitmap(null);
	    matrix.reset();

	} else {

	    // A bitmap is shown only while m_nCurID equals m_nStartID. When they differ, the view is
	    // cleared instead.
	    if (m_nCurID == m_nStartID) {// 만난 아이디랑 보고자 아이디가 같음
		super.setImageBitmap(bm);
		matrix.reset();
		setImagePit();
	    } else {
		super.setImageBitmap(null);
		matrix.reset();
	    }
	}
    }

    /**
     * The matrix was just reset, so it starts as identity and only scale and one translation are
     * overwritten. Images relatively wider than the view are scaled to the view height and shifted
     * left by half the extra width. For example, 300x200 into 150x150 gives scale 0.75, width 225
     * and MTRANS_X -37.5. Other images are scaled to the view width instead.
     */
    private void setImagePit() {
	float[] values = new float[9];
	matrix.getValues(values);

	Drawable d = getDrawable();
	if (d == null) {
	    return;
	}
	int x = d.getIntrinsicWidth();
	int y = d.getIntrinsicHeight();
	float orgx = x;
	float orgy = y;
	float orgscalex = values[Matrix.MSCALE_X];
	float orgscaley = values[Matrix.MSCALE_Y];

	

		if ((float) x * this.viewheight > (float) y * this.viewWidth) {// longside
		    orgscaley = this.viewheight / orgy;
		    orgscalex = orgscaley;
		    values[Matrix.MTRANS_X] = -(Math.abs(x * orgscalex - this.viewWidth));
		    values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X] / 2;
		    values[Matrix.MSCALE_X] = orgscalex;
		    values[Matrix.MSCALE_Y] = orgscaley;

		} else {// short side
		    orgscalex = this.viewWidth / orgx;
		    orgscaley = orgscalex;
		    values[Matrix.MTRANS_Y] = -(Math.abs(y * orgscaley - this.viewheight));
		    values[Matrix.MTRANS_Y] = values[Matrix.MTRANS_Y] / 2;
		    values[Matrix.MSCALE_X] = orgscalex;
		    values[Matrix.MSCALE_Y] = orgscaley;

		}

	

	matrix.setValues(values);
	setImageMatrix(matrix);

    }

}
