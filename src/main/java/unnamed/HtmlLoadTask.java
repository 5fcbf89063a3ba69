/*
 * Holds the HtmlModeActivity for the init task and the listeners that follow. run blocks on the
 * activity's latch, so it belongs on a thread other than the handler's, where the posted icon task
 * can still run.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client3361579.HtmlModeActivity;
import cn.ralrotra.client3361579.R;

/**
 * Starts a web app: shows its picture, waits until the picture has loaded, then builds the page
 * and lets the picture fade after a while.
 */
public final class HtmlLoadTask implements Runnable
{
	final HtmlModeActivity activity;

	public HtmlLoadTask(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		// The icon task is posted to the handler's thread rather than started here.
		activity.handler.post(new Runnable()
		{
			public void run()
			{
				new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.adIcon), activity.advInfo.items)
						.execute(activity.advInfo.iconUrl);
			}
		});

		try
		{
			HtmlModeActivity.getReadyLatch().await();
		}
		catch (InterruptedException e)
		{
			// When interrupted, neither the page build nor the icon fade is scheduled.
			return;
		}

		activity.handler.post(new HtmlModeInitTask(this));
		// The picture is hidden 3000 ms after the page build is posted.
		activity.handler.postDelayed(HtmlModeActivity.getHideIconRunnable(activity), 3000);
	}
}
