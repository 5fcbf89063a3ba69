/*
 * Forwards every touch event to the activity's handleTouch, ignoring the event's contents.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3361579.BaseActivity;

public final class TouchListener implements TouchListener2 {

	private BaseActivity activity;
	
	public TouchListener(final BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTouchEvent(final MotionEvent event) {
		activity.handleTouch();
	}
}
