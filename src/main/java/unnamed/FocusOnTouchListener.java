/*
 * On press or release, gives the touched view focus if it lacks it. Returning false leaves the
 * event to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.main;

public final class FocusOnTouchListener implements View.OnTouchListener
{
	public FocusOnTouchListener(main a)
	{

	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
		}

		return false;
	}
}
