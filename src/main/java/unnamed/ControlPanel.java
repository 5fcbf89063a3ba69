/*
 * One Runnable both hides the panel and is the delayed task: each keepVisible reposts it five
 * seconds ahead, and hiding cancels any pending post.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * The image viewer's controls: shown while the picture is touched, hidden a few seconds after the
 * last touch; a tap on the picture shows or hides them at once.
 */
public final class ControlPanel implements Runnable
{
	private View panel;
	private Handler handler = new Handler();

	public ControlPanel(View panel)
	{
		this.panel = panel;
		keepVisible();
	}

	public void keepVisible()
	{
		panel.setVisibility(View.VISIBLE);
		// Removing first means only the latest call's timer stays pending.
		handler.removeCallbacks(this);
		handler.postDelayed(this, 5000);
	}

	public void toggle()
	{
		if (panel.getVisibility() == View.VISIBLE)
		{
			run();
		}
		else
		{
			keepVisible();
		}
	}

	/** Hides the panel. */
	public void run()
	{
		handler.removeCallbacks(this);
		panel.setVisibility(View.GONE);
	}
}
