/*
 * Pairs a view added to BaseLayout with the unscaled UIRect it was placed by; BaseLayout edits the
 * rect in place.
 */
package com.talbetec.BRClass.layout;

import android.view.View;

class Child
{
	UIRect rect = null;
	View view = null;
	
	public Child( View _v, UIRect _rect )
	{
		view = _v;
		rect = _rect;
	}
}
