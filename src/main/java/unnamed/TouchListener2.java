/*
 * A single callback with the raw MotionEvent. It returns nothing, so it cannot consume the touch.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch of the page before its views do.
 */
public interface TouchListener2
{
	void onTouchEvent(MotionEvent event);
}
