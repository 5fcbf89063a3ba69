/*
 * Switches the activity's title bars. The value "hide" hides tvAppTitle and shows title_bar2, and
 * any other value does the reverse. The match uses toString() and is case-sensitive, so only text
 * that is exactly "hide" counts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.main;

public final class ToggleVisibilityRunnable implements Runnable
{
	private Object value;
	private main activity;

	public ToggleVisibilityRunnable(main activity, Object value)
	{
		this.activity = activity;
		this.value = value;
	}

	public final void run()
	{
		if ("hide".equals(this.value.toString()))
		{
			this.activity.findViewById(R.id.tvAppTitle).setVisibility(View.GONE);
			this.activity.findViewById(R.id.title_bar2).setVisibility(View.VISIBLE);
		}
		else
		{
			this.activity.findViewById(R.id.tvAppTitle).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.title_bar2).setVisibility(View.GONE);
		}
	}
}
