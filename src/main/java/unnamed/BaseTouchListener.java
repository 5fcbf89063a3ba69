/*
 * Forwards every touch on the attached view to the activity's handleTouch. It returns false so the
 * view still receives and handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;

public final class BaseTouchListener
	implements android.view.View.OnTouchListener
{

	private BaseActivity activity;

	public BaseTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		activity.handleTouch();
		return false;
	}
}
