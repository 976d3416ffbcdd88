/*
 * Shows three page views side by side in a horizontal strip that wraps around, so a swipe past the
 * last page lands on the first. endMovePage rebuilds the children as previous, current and next on
 * every call, then scrolls to the middle slot, so one swipe reaches only a neighbour of the
 * current page. Once the finger travels far enough sideways, onInterceptTouchEvent claims the
 * gesture. After that, onTouch scrolls the strip by hand, and endTouchMove picks left, right or
 * stay from the drag distance and the recent move deltas. movePage animates that choice with a
 * BRTimer whose runTimer ticks step the scroll toward a target, then endMovePage snaps, reorders
 * and reports to OnPagerListener.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.util.BRTimer;
import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

public class Pager extends LinearLayout implements View.OnTouchListener, BRTimer.OnTimerListener
{
    // Static --------------------------------------------------------------------------------------
    public static final int ROTATE_PORTRAIT = 0;
    public static final int ROTATE_LANDSCAPE = 1;
    /**
     * Values for setBlockLR.
     */
    public static final int PAGE_BLOCK_NONE = 0;
    public static final int PAGE_BLOCK_ALL = 1;
    public static final int PAGE_BLOCK_LEFT = 2;
    public static final int PAGE_BLOCK_RIGHT = 3;
    public static final int PAGE_BLOCK_LR = 4;
    /**
     * Direction reported to the listener, computed by getStatus.
     */
    public static final int PAGE_STATUS_NONE = 0;
    public static final int PAGE_STATUS_LEFT = 1;
    public static final int PAGE_STATUS_RIGHT = 2;

    public static final int VIEW_PAGE_MAX = 3;
    public static final int MENU_INDEX_1 = 0;
    public static final int MENU_INDEX_2 = 1;
    public static final int MENU_INDEX_3 = 2;

    /**
     * Snap tolerance for the animation: runTimer stops stepping once the scroll is within this
     * many pixels of the target, and endMovePage jumps the rest.
     */
    private int ANI_MOVE_GAP = SizeCtrl.transWidth(50);

    /**
     * These are static, so every Pager shares them, and each construction rewrites them in
     * initPager from the screen density. The two GAP values judge single move deltas in
     * endTouchMove. POSSIBLE_X is the sideways travel that makes onInterceptTouchEvent claim a
     * gesture. POSSIBLE_X_UNCONDITIONAL judges m_nLastGap when a drag produced at most one move.
     */
    private static int POSSIBLE_GAP;
    private static int POSSIBLE_GAP_UNCONDITIONAL;
    private static int POSSIBLE_X;
    private static int POSSIBLE_X_UNCONDITIONAL;

    // Members -------------------------------------------------------------------------------------
    private OnPagerListener m_listener;
    /**
     * Expected to hold exactly three pages, because endMovePage indexes 0 to 2 directly.
     */
    private View[] m_arrInnerView;
    /**
     * Logical index of the shown page; it is -1 until setSubView sets it.
     */
    private int m_nCurIndex;
    /**
     * During an index change this is updated about 10 ms after m_nCurIndex, so getCurrentView can
     * briefly still return the previous page.
     */
    private View m_vCurrentView;
    private int m_nWidth;
    /**
     * True from an UP or CANCEL handled by onTouch until the next ACTION_DOWN seen in
     * onInterceptTouchEvent; while it is set, a long move is not intercepted.
     */
    public boolean m_isTouchDown;
    private boolean m_isMultiTouch;
    /**
     * Reference x of the drag: set on ACTION_DOWN, moved forward when a move is intercepted and
     * again on every touchMove.
     */
    private int m_nStartX;
    /**
     * Set while the callback posted by endMovePage is pending; touchMove ignores moves during that
     * time.
     */
    private boolean m_isDelay;
    /**
     * A value of 1 makes onInterceptTouchEvent leave every touch to the children.
     */
    private int m_nBlockScroll;
    /**
     * Per-move x deltas of the current drag, positive when the finger moves right; endTouchMove
     * reads the tail of this list to detect a fling.
     */
    private ArrayList<Integer> m_arrMoveGap;
    private int m_nPageGap;
    /**
     * Signed travel from the reference x at the last intercepted move, used when a drag produced
     * at most one move sample.
     */
    private int m_nLastGap;
    private int m_nRotate;
    /**
     * Holds one of the PAGE_BLOCK_* values; endTouchMove reacts only to LEFT, RIGHT and LR.
     */
    private int m_nBlockLR;

    private BRTimer m_timer;
    private int m_nAniStartX;
    /**
     * Target scroll offset of the running animation: 0, one page plus gap, or two pages plus two
     * gaps, for the left, middle and right slot.
     */
    private int m_nAniEndX;
    /**
     * Fixed scroll step per tick, a tenth of the start-to-end distance, signed by direction.
     */
    private float m_fAniMoveX;

    // 02. Pager
    public Pager(Context context)
    {
        super(context);
        initPager();
    }

    // Init ----------------------------------------------------------------------------------------
    private void initPager()
    {

        m_nCurIndex = -1;
        m_vCurrentView = null;
        m_isDelay = false;
        m_nBlockScroll = 0;
        m_arrMoveGap = new ArrayList<Integer>();
        m_nPageGap = 0;
        // Density tiers of up to 1.5, up to 2.0 and above each pick their own base values before
        // transWidthForCheck scales them.
        if (SizeCtrl.getDestiny() <= 1.5f) {
            POSSIBLE_GAP = SizeCtrl.transWidthForCheck(9);
            POSSIBLE_GAP_UNCONDITIONAL = SizeCtrl.transWidthForCheck(20);
            POSSIBLE_X = SizeCtrl.transWidthForCheck(30);
            POSSIBLE_X_UNCONDITIONAL = SizeCtrl.transWidthForCheck(25);
        } else if (SizeCtrl.getDestiny() <= 2.0f) {
            POSSIBLE_GAP = SizeCtrl.transWidthForCheck(14);
            POSSIBLE_GAP_UNCONDITIONAL = SizeCtrl.transWidthForCheck(28);
            POSSIBLE_X = SizeCtrl.transWidthForCheck(40);
            POSSIBLE_X_UNCONDITIONAL = SizeCtrl.transWidthForCheck(30);
        } else {
            POSSIBLE_GAP = SizeCtrl.transWidthForCheck(10);
            POSSIBLE_GAP_UNCONDITIONAL = SizeCtrl.transWidthForCheck(15);
            POSSIBLE_X = SizeCtrl.transWidthForCheck(50);
            POSSIBLE_X_UNCONDITIONAL = SizeCtrl.transWidthForCheck(35);
        }

        setOrientation(LinearLayout.HORIZONTAL);
        // The pager listens to its own touches, so onTouch sees events it intercepted or that no
        // child consumed.
        setOnTouchListener(this);
    }

    // Public --------------------------------------------------------------------------------------
    // 04. setOnChangePageListener
    public void setOnChangePageListener(OnPagerListener listener)
    {
        m_listener = listener;
    }

    // 05. setSubView
    public void setSubView(View[] views, int rotate, int width)
    {
        // Delegates with curIndex 1, so the page at index 1 is shown first.
        setSubView(views, rotate, width, 1);
    }

    // 06. setSubView
    public void setSubView(View[] views, int rotate, int width, int curIndex)
    {
        // The caller's array itself is stored, so clear later nulls that same array's entries.
        m_arrInnerView = views;
        m_nRotate = rotate;

        // 서브뷰 width 설정
        if (width > 0) {
            m_nWidth = width;
        } else {
            // A non-positive width falls back to the device width in portrait or the device height
            // in landscape.
            if (m_nRotate == ROTATE_PORTRAIT) {
                m_nWidth = SizeCtrl.getCurDeviceWidthPixel();
            } else {
                m_nWidth = SizeCtrl.getCurDeviceHeightPixel();
            }
        }

        // 서브뷰의 width를 설정하고 add
        int realWidth = m_nWidth;
        for (int i = 0; i < views.length; i++) {
            LayoutParams params = new LayoutParams(realWidth, LayoutParams.MATCH_PARENT);
            params.rightMargin = m_nPageGap;
            // endMovePage removes these children again, but re-adds them without params, so they
            // keep the width and margin set here.
            addView(m_arrInnerView[i], params);
        }

        // 메뉴 이동
        m_vCurrentView = m_arrInnerView[curIndex];
        m_nCurIndex = curIndex;
        movePage(curIndex, true);
    }

    // 07. movePage
    private void movePage(int index, boolean isDirectly)
    {
        // A direct move skips the animation; endMovePage still reports onChangedPage if the index
        // differs.
        if (isDirectly == true) {
            endMovePage(index);
        } else {
            // aniStatus is the slot the target occupies in the current child order: 0 left, 1
            // middle, 2 right. Example: from page 2, target 0 is the next page and sits in the
            // right slot, so aniStatus is 2.
            int aniStatus = 1;
            switch (m_nCurIndex) {
                case 0:
                    if (index == 0)
                        aniStatus = 1;
                    else if (index == 1)
                        aniStatus = 2;
                    else if (index == 2)
                        aniStatus = 0;
                    break;
                case 1:
                    if (index == 0)
                        aniStatus = 0;
                    else if (index == 1)
                        aniStatus = 1;
                    else if (index == 2)
                        aniStatus = 2;
                    break;
                case 2:
                    if (index == 0)
                        aniStatus = 2;
                    else if (index == 1)
                        aniStatus = 0;
                    else if (index == 2)
                        aniStatus = 1;
                    break;
            }
            startTimer(aniStatus, index);
            // The listener is called without a null check, so one must be registered before any
            // animated move to another page. onPreChangePage fires as the animation starts;
            // onChangedPage fires later from endMovePage.
            if (m_nCurIndex != index) {
                int status = getStatus(index);
                m_listener.onPreChangePage(index, m_arrInnerView[index], status);
            }
        }
    }

    public void setPageGap(int pageGap)
    {
        // The gap is scaled with transHeight, and only the margins change; the scroll offset keeps
        // its old value until the next endMovePage or changeRotate.
        m_nPageGap = SizeCtrl.transHeight(pageGap);
        if (m_arrInnerView != null) {
            for (int i = 0; i < m_arrInnerView.length; i++) {
                LayoutParams layoutParams = (LayoutParams) m_arrInnerView[i].getLayoutParams();
                layoutParams.rightMargin = m_nPageGap;
                m_arrInnerView[i].setLayoutParams(layoutParams);
            }
        }
    }

    public void setPageWidth(int width)
    {
        // Only the layout widths change; m_nWidth, which sets the middle scroll offset and the
        // swipe limits, keeps its value.
        if (m_arrInnerView != null) {
            for (int i = 0; i < m_arrInnerView.length; i++) {
                LayoutParams layoutParams = (LayoutParams) m_arrInnerView[i].getLayoutParams();
                layoutParams.width = width;
                m_arrInnerView[i].setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Gives the direction of index as seen from m_nCurIndex in the wrap-around order: LEFT for the
     * previous page, RIGHT for anything else including the same page, and NONE when no page is
     * current. Example: from 0, index 2 is LEFT and 1 is RIGHT. It must be called before
     * m_nCurIndex changes.
     */
    private int getStatus(int index)
    {
        int status = PAGE_STATUS_NONE;
        if (m_nCurIndex == 0) {
            if (index == 2)
                status = PAGE_STATUS_LEFT;
            else
                status = PAGE_STATUS_RIGHT;
        } else if (m_nCurIndex == 1) {
            if (index == 0)
                status = PAGE_STATUS_LEFT;
            else
                status = PAGE_STATUS_RIGHT;
        } else if (m_nCurIndex == 2) {
            if (index == 1)
                status = PAGE_STATUS_LEFT;
            else
                status = PAGE_STATUS_RIGHT;
        }

        return status;
    }

    // 08. clear
    public void clear()
    {
        // Afterwards the null checks in setPageGap, setPageWidth and movePageWithIndex make them
        // do nothing until setSubView runs again.
        removeAllViews();
        if (m_arrInnerView != null) {
            for (int i = 0; i < m_arrInnerView.length; i++) {
                m_arrInnerView[i] = null;
            }
            m_arrInnerView = null;
        }
    }

    private void endMovePage(final int index)
    {
        int currentIndex, leftIndex, rightIndex;
        // Orders the pages as previous, target, next so the target sits in the middle child; an
        // index outside 0 to 2 is treated as 1.
        switch (index) {
            case 0:
                leftIndex = 2;
                currentIndex = 0;
                rightIndex = 1;
                break;
            case 1:
                leftIndex = 0;
                currentIndex = 1;
                rightIndex = 2;
                break;
            case 2:
                leftIndex = 1;
                currentIndex = 2;
                rightIndex = 0;
                break;
            default:
                leftIndex = 0;
                currentIndex = 1;
                rightIndex = 2;
                break;
        }

        removeAllViews();
        addView(m_arrInnerView[leftIndex]);
        addView(m_arrInnerView[currentIndex]);
        addView(m_arrInnerView[rightIndex]);

        // Reordering and scrolling to one page plus gap happen in the same call, so the target
        // stays on screen while its neighbours swap.
        scrollTo(m_nWidth + m_nPageGap, 0);

        // status is taken before m_nCurIndex changes, because getStatus reads the old index.
        if (m_nCurIndex != currentIndex) {
            int status = getStatus(currentIndex);
            m_nCurIndex = currentIndex;
            // m_isDelay blocks drags until the posted callback runs about 10 ms later. That
            // callback updates m_vCurrentView and notifies the listener, and a second post clears
            // the flag again.
            m_isDelay = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    m_isDelay = false;
                    m_vCurrentView = m_arrInnerView[m_nCurIndex];
                    m_listener.onChangedPage(m_nCurIndex, m_vCurrentView, status);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_isDelay = false;
                        }
                    }, 10);
                }
            }, 10);
        }
    }
    // 10. intercept
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // A block value of 1 never intercepts, so children keep their touches.
        if (m_nBlockScroll == 1) {
            return false;
        } else {
            int x = (int) event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture resets the drag state and clears m_isTouchDown, so this
                    // gesture may be intercepted.
                    m_isTouchDown = false;
                    m_nStartX = x;
                    m_nLastGap = 0;
                    m_arrMoveGap.clear();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int gap = x - m_nStartX;
                    m_nLastGap = gap;
                    // Once a single finger has moved more than POSSIBLE_X sideways, the pager
                    // takes over and the child gets a cancel. Resetting m_nStartX lets touchMove
                    // start from here without a jump.
                    if (m_isMultiTouch == false && Math.abs(gap) > POSSIBLE_X) {
                        m_nStartX = x;
                        return m_isTouchDown ? false : true;
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_2_DOWN: {
                    // A second finger marks the gesture as multi-touch, which stops interception
                    // and later cancels any page change.
                    m_isMultiTouch = true;
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    m_isMultiTouch = false;
                    break;
                }
            return false;
        }
    }

    // 11. touch
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Every event is consumed by returning true. Single-finger moves scroll the strip; while a
        // second finger is down, moves and pointer changes go to onTouchPager instead.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (m_isMultiTouch == false) {
                    touchMove((int) event.getX());
                } else {
                    m_listener.onTouchPager(v, event);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP: {
                m_listener.onTouchPager(v, event);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // endTouchMove runs before m_isMultiTouch is reset, so a gesture that used two
                // fingers settles back on the current page.
                endTouchMove();
                m_arrMoveGap.clear();
                m_isMultiTouch = false;
                m_isTouchDown = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_2_DOWN: {
                m_isMultiTouch = true;
                m_listener.onTouchPager(v, event);
                break;
            }
            default:
                break;
        }
        return true;
    }

    // 12. touchMove
    private void touchMove(int x)
    {
        // A dropped move leaves m_nStartX unchanged, so the first move after the delay catches up
        // the whole distance.
        if (m_isDelay)
            return;

        // A finger moving left gives a positive gap and a larger scroll, which brings in the next
        // page; the recorded delta has the opposite sign. Example: moving from x 300 to 280
        // scrolls by 20 and records -20.
        int gap = m_nStartX - x;
        scrollTo(getScrollX() + gap, 0);
        m_arrMoveGap.add(x - m_nStartX);
        m_nStartX = x;
    }

    // 13. endTouchMove
    private void endTouchMove()
    {
        // scrollX equals m_nWidth when the strip is centered, and beyond half a page either way
        // the distance alone decides. Example with width 1080: below 540 goes left, above 1620
        // goes right.
        int scrollX = getScrollX();
        int leftEnd = m_nWidth / 2;
        int rightEnd = m_nWidth + (m_nWidth / 2);
        boolean isLeftPage = false, isRightPage = false;
        if (scrollX < leftEnd) {
            isLeftPage = true;
        } else if (scrollX > rightEnd) {
            isRightPage = true;
        } else {
            // Inside the half-page band, a drag with at most one move sample is judged by
            // m_nLastGap, and longer drags by their recent deltas.
            int gap = m_arrMoveGap.size();
            if (gap > 1) {
                isRightPage = isLeftPage = false;
            } else if (m_nLastGap < -POSSIBLE_X_UNCONDITIONAL) {
                isRightPage = true;
            } else if (m_nLastGap > POSSIBLE_X_UNCONDITIONAL) {
                isLeftPage = true;
            } else {
                isLeftPage = isRightPage = false;
            }

            if (isLeftPage == false && isRightPage == false) {
                // The window is capped at the last 5 deltas; with more than 2 samples the oldest
                // is dropped and the window shrinks by one. Example: 6 samples give a window of
                // the last 4.
                if (gap > 5) {
                    gap = 5;
                }
                if (m_arrMoveGap.size() > 2) {
                    m_arrMoveGap.remove(0);
                    gap--;
                }
                boolean hasMoreLeft = false, hasMoreRight = false, hasContinueLeft = false, hasContinueRight = false;
                int contLeftCnt = 0, contRightCnt = 0;
                // The oldest delta in the window decides the direction. Beyond
                // POSSIBLE_GAP_UNCONDITIONAL it flips the page by itself; between POSSIBLE_GAP and
                // that limit it needs at least one later delta in the same direction. Example with
                // thresholds 14 and 28: deltas -20 then -3 turn to the next page, while -20 then 4
                // stay.
                for (int i = gap; i > 0; i--) {
                    int moveGap = m_arrMoveGap.get(m_arrMoveGap.size() - i);
                    if (i == gap) {
                        if (moveGap < -POSSIBLE_GAP) {
                            if (moveGap < -POSSIBLE_GAP_UNCONDITIONAL) {
                                hasMoreLeft = true;
                            } else {
                                hasContinueLeft = true;
                            }
                        } else if (moveGap > POSSIBLE_GAP) {
                            if (moveGap > POSSIBLE_GAP_UNCONDITIONAL) {
                                hasMoreRight = true;
                            } else {
                                hasContinueRight = true;
                            }
                        }
                    } else {
                        if (hasContinueLeft == true) {
                            if (moveGap < 0) {
                                contLeftCnt++;
                            }
                        } else if (hasContinueRight == true) {
                            if (moveGap > 0) {
                                contRightCnt++;
                            }
                        }
                    }
                }

                // A finger moving left brings in the right page, moving right the left page
                if (hasMoreLeft == true) {
                    isRightPage = true;
                } else if (hasContinueLeft == true) {
                    if (contLeftCnt > 0)
                        isRightPage = true;
                }

                if (hasMoreRight == true) {
                    isLeftPage = true;
                } else if (hasContinueRight == true) {
                    if (contRightCnt > 0)
                        isLeftPage = true;
                }
            }
        }
        // Blocking is applied after both the distance and the fling checks; PAGE_BLOCK_NONE and
        // PAGE_BLOCK_ALL leave both directions open here.
        isLeftPage = m_nBlockLR == PAGE_BLOCK_LR || m_nBlockLR == PAGE_BLOCK_LEFT ? false : isLeftPage;
        isRightPage = m_nBlockLR == PAGE_BLOCK_LR || m_nBlockLR == PAGE_BLOCK_RIGHT ? false : isRightPage;
        if (m_isMultiTouch) {
            isLeftPage = isRightPage = false;
        }

        // Left means the previous page in the wrap-around order and right the next one. With
        // neither, the strip animates back to the middle slot without any listener call.
        if (isLeftPage) {
            switch (m_nCurIndex) {
                case 0:
                    movePage(2, false);
                    break;
                case 1:
                    movePage(0, false);
                    break;
                case 2:
                    movePage(1, false);
                    break;
            }
        } else if (isRightPage) {
            switch (m_nCurIndex) {
                case 0:
                    movePage(1, false);
                    break;
                case 1:
                    movePage(2, false);
                    break;
                case 2:
                    movePage(0, false);
                    break;
            }
        } else {
            movePage(m_nCurIndex, false);
        }
    }

    public int getCurrentIndex()
    {
        return m_nCurIndex;
    }

    public View getCurrentView()
    {
        return m_vCurrentView;
    }

    /**
     * changeListener is passed on as the direct flag: true jumps at once, false animates. For the
     * current index nothing moves, and onChangedPage with PAGE_STATUS_NONE fires only when
     * changeListener is false.
     */
    public void movePageWithIndex(int index, boolean changeListener)
    {
        if (m_arrInnerView != null && m_arrInnerView.length > 0) {
            if (index != m_nCurIndex) {
                movePage(index, changeListener);
            } else {
                m_nCurIndex = index;
                if (changeListener == false && m_listener != null)
                    m_listener.onChangedPage(m_nCurIndex, m_vCurrentView, PAGE_STATUS_NONE);
            }
        }
    }

    @Override
    public void runTimer(BRTimer timer, long remainTimer, Object tag) {
        // The null check drops a tick that arrives after stopTimer. Each tick adds the fixed step;
        // near the target the timer stops and endMovePage snaps and reorders, with the tag
        // carrying the target index. Example with ANI_MOVE_GAP at 50: from 1300 to 2000 the step
        // is 70, and the ticks stop on the tenth at 2000. A zero step takes the else branch and
        // stops on the first tick.
        if (m_timer != null) {
            scrollTo((int) (getScrollX() + m_fAniMoveX), 0);
            if (m_fAniMoveX < 0) {
                if (getScrollX() - ANI_MOVE_GAP <= m_nAniEndX) {
                    stopTimer();
                    endMovePage((int) tag);
                }
            } else {
                if (getScrollX() + ANI_MOVE_GAP >= m_nAniEndX) {
                    stopTimer();
                    endMovePage((int) tag);
                }
            }
        }
    }

    private void startTimer(int posstion, int index)
    {
        m_nAniStartX = getScrollX();

        // Slot offsets come from the width of the page at array index 1, which matches the others
        // as long as all pages share one layout width.
        View currentView = m_arrInnerView[1];
        int viewWidth = currentView.getWidth();
        switch (posstion) {
            case 0:
                m_nAniEndX = 0;
                break;
            case 1:
                m_nAniEndX = viewWidth + m_nPageGap;
                break;
            case 2:
                m_nAniEndX = viewWidth * 2 + m_nPageGap * 2;
                break;
        }

        // A tenth of the distance per tick, so an animation takes roughly ten ticks whatever the
        // distance.
        m_fAniMoveX = (float)(m_nAniEndX - m_nAniStartX) * 10 / 100;
        // Stopping first replaces any animation still running.
        stopTimer();
        m_timer = new BRTimer(10);
        m_timer.setTag(index);
        m_timer.setOnTimerListener(this);
        m_timer.startTimer();
    }

    private void stopTimer()
    {
        if (m_timer != null) {
            m_timer.stopTimer();
        }
        m_timer = null;
    }

    public void pause() {

    }

    public void resume() {

    }

    public void setHidden(boolean show)
    {
        // A true argument hides the pager with GONE; false shows it.
        if (show)
            setVisibility(View.GONE);
        else
            setVisibility(View.VISIBLE);
    }

    public boolean getHidden() {
        // INVISIBLE and GONE both count as hidden.
        return getVisibility() != View.VISIBLE;
    }

    public void setBlockScroll(int block) {
        m_nBlockScroll = block;
    }

    public void setBlockLR(int block)
    {
        m_nBlockLR = block;
    }

    public void changeRotate(int rotate)
    {
        // Needs pages from setSubView, since the array is used without a null check. Any explicit
        // width given to setSubView is replaced by the device dimension for the new orientation,
        // and the scroll is reset to the middle slot.
        m_nRotate = rotate;
        for (int i = 0; i < m_arrInnerView.length; i++) {
            LayoutParams layoutParams = (LayoutParams) m_arrInnerView[i].getLayoutParams();
            m_nWidth = m_nRotate == ROTATE_PORTRAIT ? SizeCtrl.getCurDeviceWidthPixel() : SizeCtrl.getCurDeviceHeightPixel();
            layoutParams.width = m_nWidth;
            m_arrInnerView[i].setLayoutParams(layoutParams);
        }
        scrollTo(m_nWidth + m_nPageGap, 0);
    }

    // Interface -----------------------------------------------------------------------------------
    public interface OnPagerListener {
        /**
         * onPreChangePage fires when an animated move toward another page starts, and
         * onChangedPage fires once the page has settled, with the direction from getStatus.
         * onTouchPager receives the touches made while more than one finger is down.
         */
        void onChangedPage(int index, View v, int status);
        void onPreChangePage(int index, View v, int status);
        void onTouchPager(View v, MotionEvent event);
    }
}
