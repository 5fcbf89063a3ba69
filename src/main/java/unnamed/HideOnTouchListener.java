/*
 * On any touch, hides the splash view at once and consumes the event by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.main;

public final class HideOnTouchListener implements View.OnTouchListener
{
	private main activity;

	public HideOnTouchListener(main a)
	{
		this.activity = a;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		// Removing the pending callback keeps the scheduled hide from running again later on the
		// shared handler.
		main.getHandler().removeCallbacks(main.getHideSplashRunnable(this.activity));
		main.getSplashView(this.activity).setVisibility(View.GONE);

		return true;
	}
}
