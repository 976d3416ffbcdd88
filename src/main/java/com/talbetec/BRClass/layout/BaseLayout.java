/*
 * FrameLayout that places children by UIRect rectangles. Most addView variants scale the rect
 * through SizeCtrl in resizeRect, write the result into FrameLayout.LayoutParams as size and
 * margins, and record the unscaled rect with the view in m_arrChild. The setRect family edits that
 * stored rect and reapplies its scaled values to the view's existing params, so it only finds
 * children added through a rect-taking addView. The removal overrides and bringChildToFront keep
 * m_arrChild in step with the real child list.
 */
package com.talbetec.BRClass.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

public class BaseLayout extends FrameLayout
{
	/**
	 * Bit flags tested against UIRect.checkT in resizeRect; a set bit makes that field use the
	 * SizeCtrl ForCheck conversion. The values match UIRect's constants.
	 */
	public static final int CHECK_NO 		= 0x00000000;
	public static final int CHECK_X			= 0x00000001;
	public static final int CHECK_Y			= 0x00000002;
	public static final int CHECK_H 		= 0x00000008;
	public static final int CHECK_W			= 0x00000004;
	public static final int CHECK_XY		= CHECK_X | CHECK_Y;
	public static final int CHECK_WH		= CHECK_H | CHECK_W;
	public static final int CHECK_ALL		= CHECK_XY | CHECK_WH;

	public static final  int 	WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
	public static final  int 	FILL_PARENT = LayoutParams.MATCH_PARENT;
	/**
	 * Sentinel for setRect: an argument not greater than -10 leaves that field unchanged, so the
	 * shortcut setters pass it for the fields they don't touch.
	 */
	public static final int BLANK_SIZE = -10;
	/**
	 * Holds one Child per view added with a rect. It stores the caller's rect object itself, not a
	 * copy, so setRect and getChildRect both work on that object.
	 */
	private ArrayList<Child>		m_arrChild;
	
	public BaseLayout(Context context) {
		super(context);
		// Because the layout is clickable, it consumes touches that land on it instead of letting
		// them pass to views behind it.
		setClickable( true );
		m_arrChild = new ArrayList<Child>();
	}
	
	public void addView( View child, UIRect rect )
	{
		// Scales the rect and pins the child from the top-left corner with leftMargin and
		// topMargin.
		UIRect tRect = resizeRect( rect );
		LayoutParams lParam = new LayoutParams( tRect.w , tRect.h );
		lParam.leftMargin = tRect.x;
		lParam.topMargin = tRect.y;
		lParam.gravity = Gravity.TOP;
		addView( child, lParam );
		
		// The unscaled rect is recorded, so later setRect calls rescale from design values.
		this.m_arrChild.add( new Child( child, rect ) );
	}
	/**
	 * With right gravity, x measures from the right edge; with bottom gravity, y measures from the
	 * bottom edge.
	 */
	public void addView( View child, UIRect rect, int gravity )
	{
		UIRect tRect = resizeRect( rect );
		LayoutParams lParam = new LayoutParams( tRect.w , tRect.h );
		// Right horizontal gravity sends x to rightMargin, and likewise bottom vertical
		// gravity sends y to bottomMargin.
		if( (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT )
			lParam.rightMargin = tRect.x;
		else
			lParam.leftMargin = tRect.x;
		if( (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM )
			lParam.bottomMargin = tRect.y;
		else
			lParam.topMargin = tRect.y;
		lParam.gravity = gravity;
		addView( child, lParam );

		this.m_arrChild.add(new Child(child, rect));
	}	
	/**
	 * Uses the rect's numbers as given, without resizeRect, but still records the rect, so a later
	 * setRect on this child scales the stored values.
	 */
	public void addViewForFixel( View child, UIRect rect )
	{
		UIRect tRect = new UIRect( rect.x, rect.y, rect.w, rect.h );
		LayoutParams lParam = new LayoutParams( tRect.w , tRect.h );
		lParam.leftMargin = tRect.x;
		lParam.topMargin = tRect.y;
		lParam.gravity = Gravity.TOP;
		addView( child, lParam );
		
		this.m_arrChild.add( new Child( child, rect ) );
	}

	/**
	 * The index places the view in the child list only; its record is still appended to the end of
	 * m_arrChild.
	 */
	public void addView( View child, int index, UIRect rect )
	{
		UIRect tRect = resizeRect( rect );
		LayoutParams lParam = new LayoutParams( tRect.w , tRect.h );
		lParam.leftMargin = tRect.x;
		lParam.topMargin = tRect.y;
		lParam.gravity = Gravity.TOP;
		addView( child, index, lParam );

		// The index applies to the view list only; m_arrChild records are matched by view.
		this.m_arrChild.add( new Child( child, rect ) );
	}

	/**
	 * Each shortcut forwards to setRect with BLANK_SIZE in the fields it leaves alone, and returns
	 * whether the child was found.
	 */
	public boolean setRectX( View child, int x )
	{
		return setRect( child, x, BLANK_SIZE, BLANK_SIZE, BLANK_SIZE );
	}
	public boolean setRectY( View child, int y )
	{
		return setRect( child, BLANK_SIZE, y, BLANK_SIZE, BLANK_SIZE );
	}
	public boolean setRectPos( View child, int x, int y )
	{
		return setRect( child, x, y, BLANK_SIZE, BLANK_SIZE );
	}
	public boolean setRectW( View child, int w )
	{
		return setRect( child, BLANK_SIZE, BLANK_SIZE, w, BLANK_SIZE );
	}
	public boolean setRectH( View child, int h )
	{
		return setRect( child, BLANK_SIZE, BLANK_SIZE, BLANK_SIZE, h );
	}
	public boolean setRectSize( View child, int w, int h )
	{
		return setRect( child, BLANK_SIZE, BLANK_SIZE, w, h );
	}
	public boolean setRect( View child, UIRect rect )
	{
		return setRect( child, rect.x, rect.y, rect.w, rect.h );
	}
	/**
	 * For example, a child added with (10, 20, 100, 50) and then called with (30, BLANK_SIZE,
	 * BLANK_SIZE, 60) gets the stored rect (30, 20, 100, 60); all four fields are then rescaled
	 * and written back.
	 */
	public boolean setRect( View child, int x, int y, int w, int h )
	{
		Child findChild = findChild( child );
		if( findChild != null )
		{
			// The test is a strict greater-than, so WRAP_CONTENT (-2) and MATCH_PARENT (-1) are
			// accepted and stored.
			if( x > BLANK_SIZE )
				findChild.rect.x = x;
			if( y > BLANK_SIZE )
				findChild.rect.y = y;
			if( w > BLANK_SIZE )
				findChild.rect.w = w;
			if( h > BLANK_SIZE )
				findChild.rect.h = h;

			// Scaling always starts from the stored unscaled rect, so repeated calls do not
			// compound the scale.
			UIRect tRect = resizeRect( findChild.rect );
			// Reuses the params set in addView, and the gravity stored there decides which margins
			// receive x and y.
			LayoutParams lParam = (LayoutParams)findChild.view.getLayoutParams();
			if( (lParam.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT )
				lParam.rightMargin = tRect.x;
			else
				lParam.leftMargin = tRect.x;
			if( (lParam.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM )
				lParam.bottomMargin = tRect.y;
			else
				lParam.topMargin = tRect.y;
			lParam.width = tRect.w;
			lParam.height = tRect.h;
			// Reassigning the params makes the view lay out again with the new values.
			findChild.view.setLayoutParams( lParam );
			return true;
		}

		return false;
	}
	
	/**
	 * Returns the stored rect object itself. Changing its fields changes the record but not the
	 * view until setRect runs again.
	 */
	public UIRect getChildRect( final View child )
	{
		final Child findChild = findChild( child );
		if( findChild != null )
		{
			return findChild.rect;
		}
		
		return null;
	}
	
	/**
	 * Linear search that returns the first record whose view equals the argument; child must not
	 * be null because equals is called on it.
	 */
	private Child findChild( final View child )
	{
		for( int i = 0; i < m_arrChild.size(); i++ )
		{
			if( child.equals( m_arrChild.get( i ).view ) )
				return m_arrChild.get( i );
		}
		return null;
	}
	
	
	/**
	 * Returns a new scaled rect and leaves the input unchanged. Sizes of 0 or below, such as
	 * WRAP_CONTENT and MATCH_PARENT, pass through unscaled, while x and y are always converted.
	 * For example, with checkT = CHECK_X, x uses transWidthForCheck, y uses transHeight, and a
	 * positive w and h use transWidth and transHeight.
	 */
	private UIRect resizeRect( final UIRect rect )
	{
		if( rect.checkT != CHECK_NO )
		{
			int x = 0;
			int y = 0;
			int w = rect.w;
			int h = rect.h;
			if( (rect.checkT & CHECK_X) != 0 )
			{
				x = SizeCtrl.transWidthForCheck( rect.x );
			}
			else
			{
				x = SizeCtrl.transWidth( rect.x );
			}
			if( (rect.checkT & CHECK_Y) != 0 )
			{
				y = SizeCtrl.transHeightForCheck( rect.y );
			}
			else
			{
				y = SizeCtrl.transHeight( rect.y );
			}
			if( (rect.checkT & CHECK_W) != 0 )
			{
				if( w > 0 )
				{
					w = SizeCtrl.transWidthForCheck( rect.w );
				}
			}
			else
			{
				if( w > 0 )
					w = SizeCtrl.transWidth( rect.w );
			}
			if( (rect.checkT & CHECK_H) != 0 )
			{
				if( h > 0 )
				{
					h = SizeCtrl.transHeightForCheck( rect.h );
				}
			}
			else
			{
				if( h > 0 )
					h = SizeCtrl.transHeight( rect.h );
			}
			
			return new UIRect( x, y, w, h );
		}
		
		// With CHECK_NO, every field uses the plain transWidth or transHeight conversion.
		int x = SizeCtrl.transWidth( rect.x );
		int y = SizeCtrl.transHeight( rect.y );
		int w = ( rect.w > 0 )?SizeCtrl.transWidth( rect.w ):rect.w;
		int h = ( rect.h > 0 )?SizeCtrl.transHeight( rect.h ):rect.h;
		return new UIRect( x, y, w, h );
	}
	/**
	 * Returns the position in m_arrChild, which can differ from the ViewGroup child index; it
	 * returns -1 for views that were not added with a rect.
	 */
	public int findChildForIndex( View child )
	{
		for( int i = 0; i < m_arrChild.size(); i++ )
		{
			if( child.equals( m_arrChild.get( i ).view ) )
				return i;
		}
		return -1;
	}
	
	/**
	 * Searches the actual children, including untracked ones, and returns the first whose id
	 * matches, or null.
	 */
	public View findChildViewByID( int id )
	{
		for( int i = 0; i < getChildCount(); i++ )
		{
			View v = getChildAt( i );
			int tid = v.getId();
			if( tid == id )
				return v;
		}
		return null;
	}

	@Override
	public void bringChildToFront(View child)
	{
		// Moves the record to the end of m_arrChild, just as the view moves to the end of the
		// child list.
		int findIdx = findChildForIndex( child );
		if( findIdx >= 0 )
		{
			Child c = m_arrChild.get( findIdx );
			m_arrChild.remove( findIdx );
			m_arrChild.add( c );
		}
		super.bringChildToFront(child);
	}

	@Override
	public void removeAllViews() {
		// Records are cleared together with the views so stale Child entries don't remain.
		m_arrChild.clear();
		super.removeAllViews();
	}

	@Override
	public void removeAllViewsInLayout() {
		m_arrChild.clear();
		super.removeAllViewsInLayout();
	}

	@Override
	public void removeView(View view) {
		// Views without a record are still passed on to the superclass for removal.
		int idx = findChildForIndex( view );
		if( idx >= 0 )
			m_arrChild.remove( idx );
		super.removeView(view);
	}

	@Override
	public void removeViewAt(int index) {
		// The view is looked up before the superclass removes it, because afterwards the index
		// refers to a different child.
		View view = getChildAt( index );
		int idx = ( view != null ) ? findChildForIndex( view ) : -1;
		if( idx >= 0 )
			m_arrChild.remove( idx );
		super.removeViewAt(index);
	}

	@Override
	public void removeViewInLayout(View view) {
		int idx = findChildForIndex( view );
		if( idx >= 0 )
			m_arrChild.remove( idx );
		super.removeViewInLayout(view);
	}

	//remove self
	public void removeFromSuperView() {
		if( this.getParent() != null && this.getParent() instanceof ViewGroup ) {
			((ViewGroup)this.getParent()).removeView(this);
		}
	}
	/**
	 * Static form that detaches any view from a ViewGroup parent, and does nothing otherwise.
	 */
	public static void removeFromSuperView(final View target) {
		if( target.getParent() != null && target.getParent() instanceof ViewGroup ) {
			((ViewGroup)target.getParent()).removeView(target);
		}
	}
}
