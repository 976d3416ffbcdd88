/*
 * Shows adapter items in a vertical column around m_currentItem, shifted by m_offset. Drags reach
 * scrollItems through the gesture detector; a fling runs the Scroller, and m_step feeds its
 * per-frame movement to scrollItems. scrollItems keeps m_offset within half an item by stepping
 * m_currentItem. justify later scrolls the offset back to 0 so an item rests in the middle.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/** Vertical wheel of adapter items that scrolls by drag and fling and settles on one item. */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private static final int SETTLE_DURATION = 200;
	private static final int TEXT_COLOR = 0xFF999999;
	private static final int CURRENT_TEXT_COLOR = 0xFF333333;
	private static final int LINE_COLOR = 0xFFCCCCCC;

	private NumericWheelAdapter m_adapter;
	private int m_currentItem = 0;
	private boolean m_cyclic = false;
	// Pixels the items are moved down from their rest position, within half an item.
	private int m_offset = 0;
	private int m_itemHeight;
	private int m_lastY;
	private Paint m_paint;
	private Scroller m_scroller;
	private GestureDetector m_gesture;

	public WheelView(Context context) {
		super(context);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
		// Each item is twice the text height and at least 1 pixel, so the divisions by
		// m_itemHeight in onDraw never divide by zero.
		m_itemHeight = Math.max(1, (int) (textSize * 2));
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setTextSize(textSize);
		m_paint.setTextAlign(Paint.Align.CENTER);
		m_scroller = new Scroller(context);
		m_gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the last position minus the new one, so its negation is how far the
				// finger moved down; items follow the finger.
				scrollItems(Math.round(-distanceY));
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// m_lastY starts at 0 with the fling, so m_step turns each scroller position into
				// a delta; the wide bounds leave stopping to friction and to scrollItems.
				m_lastY = 0;
				m_scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -1000000, 1000000);
				postOnAnimation(m_step);
				return true;
			}
		});
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		m_adapter = adapter;
		m_scroller.forceFinished(true);
		m_offset = 0;
		if (m_currentItem >= getItemsCount()) {
			m_currentItem = 0;
		}
		invalidate();
	}

	public int getCurrentItem() {
		return m_currentItem;
	}

	/** An index outside the items wraps when cyclic and is ignored otherwise. */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!m_cyclic) {
				return;
			}
			index = (index % count + count) % count;
		}
		m_scroller.forceFinished(true);
		m_offset = 0;
		m_currentItem = index;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		m_cyclic = cyclic;
		invalidate();
	}

	private int getItemsCount() {
		return m_adapter == null ? 0 : m_adapter.getItemsCount();
	}

	// Moves the items by dy pixels, stepping the current item each time half an item is passed.
	private void scrollItems(int dy) {
		int count = getItemsCount();
		m_offset += dy;
		// Positive offset moves items down, bringing earlier items to the center. Example, item
		// height 80: offset 0 plus dy 130 steps back once to 50, then again to -30.
		while (count > 0 && m_offset > m_itemHeight / 2 && (m_cyclic || m_currentItem > 0)) {
			m_currentItem = (m_currentItem - 1 + count) % count;
			m_offset -= m_itemHeight;
		}
		while (count > 0 && m_offset < -m_itemHeight / 2 && (m_cyclic || m_currentItem < count - 1)) {
			m_currentItem = (m_currentItem + 1) % count;
			m_offset += m_itemHeight;
		}
		// At the first or last item of a non-cyclic list any further pull is dropped and a running
		// fling is stopped.
		if (count == 0 || (!m_cyclic && ((m_currentItem == 0 && m_offset > 0) || (m_currentItem == count - 1 && m_offset < 0)))) {
			m_offset = 0;
			m_scroller.forceFinished(true);
		}
		invalidate();
	}

	// Scrolls back so the current item rests in the middle.
	private void justify() {
		if (m_offset != 0) {
			m_lastY = 0;
			// The scroll covers exactly -m_offset, which m_step adds back through scrollItems so
			// the offset ends at 0.
			m_scroller.startScroll(0, 0, 0, -m_offset, SETTLE_DURATION);
			postOnAnimation(m_step);
		}
	}

	// Steps a fling or settling scroll once a frame, so the item moves on without waiting for a draw.
	private final Runnable m_step = new Runnable() {
		@Override
		public void run() {
			if (m_scroller.computeScrollOffset()) {
				int y = m_scroller.getCurrY();
				scrollItems(y - m_lastY);
				m_lastY = y;
				// A fling that ends hands over to justify; a settling scroll that ends finds the
				// offset at 0, so nothing more is posted.
				if (m_scroller.isFinished()) {
					justify();
				} else {
					postOnAnimation(this);
				}
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getItemsCount() == 0) {
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A new touch stops any fling or settle, and the parent is asked not to take the drag
			// away.
			m_scroller.forceFinished(true);
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		m_gesture.onTouchEvent(event);
		// Checked after the detector: if it just started a fling the scroller is running and
		// m_step settles later; otherwise the wheel settles now.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && m_scroller.isFinished()) {
			justify();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(m_itemHeight * 2, widthMeasureSpec),
				resolveSize(m_itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;

		m_paint.setColor(LINE_COLOR);
		canvas.drawLine(0, centerY - m_itemHeight / 2f, getWidth(), centerY - m_itemHeight / 2f, m_paint);
		canvas.drawLine(0, centerY + m_itemHeight / 2f, getWidth(), centerY + m_itemHeight / 2f, m_paint);

		Paint.FontMetrics fm = m_paint.getFontMetrics();
		// Ascent is negative, so this shift puts the middle of the glyphs on the row's center
		// line.
		float textShift = -(fm.ascent + fm.descent) / 2f;
		// Rows drawn on each side of the center, one more than fit, so rows partly shown during a
		// scroll are drawn. Example: height 400, item 80 gives 400/160+1 = 3.
		int range = getHeight() / (2 * m_itemHeight) + 1;
		for (int i = -range; i <= range; i++) {
			int index = m_currentItem + i;
			if (m_cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			m_paint.setColor(i == 0 ? CURRENT_TEXT_COLOR : TEXT_COLOR);
			m_paint.setFakeBoldText(i == 0);
			canvas.drawText(m_adapter.getItem(index), centerX, centerY + i * m_itemHeight + m_offset + textShift, m_paint);
		}
		m_paint.setFakeBoldText(false);
	}
}
