package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** ImageView that fits its bitmap to the view, then zooms by pinch and pans by drag. */
public class ZoomImageView extends ImageView {
	private static final float MAX_SCALE = 4f;

	private Matrix m_matrix = new Matrix();
	// Zoom relative to the fitted image, from 1 to MAX_SCALE.
	private float m_scale = 1f;
	private float m_lastX, m_lastY;
	private ScaleGestureDetector m_scaleDetector;

	public ZoomImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		m_scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = Math.max(1f, Math.min(MAX_SCALE, m_scale * detector.getScaleFactor()));
				float factor = scale / m_scale;
				m_scale = scale;
				m_matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				fixTranslation();
				return true;
			}
		});
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrix();
	}

	// Fits the whole image into the view, centered, at zoom 1.
	private void resetMatrix() {
		m_matrix.reset();
		m_scale = 1f;
		Drawable d = getDrawable();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
			m_matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		}
		setImageMatrix(m_matrix);
	}

	// Centers the image on an axis where it is smaller than the view, and otherwise leaves no gap
	// at the edges.
	private void fixTranslation() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		m_matrix.mapRect(rect);
		float dx = 0, dy = 0;
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2f - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2f - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		m_matrix.postTranslate(dx, dy);
		setImageMatrix(m_matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return false;
		}
		m_scaleDetector.onTouchEvent(event);

		// Pans by the movement of the average point of all fingers, restarted whenever a finger
		// goes down or up so the image does not jump.
		int action = event.getActionMasked();
		int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0;
		int n = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != skip) {
				x += event.getX(i);
				y += event.getY(i);
				n++;
			}
		}
		if (n == 0) {
			return true;
		}
		x /= n;
		y /= n;
		if (action == MotionEvent.ACTION_MOVE) {
			m_matrix.postTranslate(x - m_lastX, y - m_lastY);
			fixTranslation();
		}
		m_lastX = x;
		m_lastY = y;
		return true;
	}
}
