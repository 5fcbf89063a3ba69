/*
 * Fades the activity's splash view from fully opaque to fully transparent over one second.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3361579.main;

public final class FadeOutRunnable implements Runnable
{
	private main activity;

	public FadeOutRunnable(main a)
	{
		this.activity = a;
	}

	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1F, 0F);
		animation.setDuration(1000L);
		// The view is set GONE in the same call that starts the one-second animation.
		main.getSplashView(this.activity).startAnimation(animation);
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
