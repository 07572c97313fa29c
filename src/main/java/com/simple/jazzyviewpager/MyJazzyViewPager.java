/*
 * JazzyViewPager subclass that keeps exceptions thrown during the parent's touch handling from
 * escaping.
 */
package com.simple.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyJazzyViewPager extends JazzyViewPager {
	
    public MyJazzyViewPager(final Context context) {
        super(context);
    }
 
    public MyJazzyViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
 
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Any exception from the parent means the gesture is not intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (final Exception e) {
            // swallow touch-handling exceptions and don't intercept
        }
        return false;
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent ev){
		 // Only IllegalArgumentException is caught here; other exceptions still propagate.
		 try {
	            return super.onTouchEvent(ev);
	        }
		catch( IllegalArgumentException ex) {return false;}
		}
 
}
