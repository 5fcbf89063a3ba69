/*
 * Click handler that LoadIconTask sets on the splash image. It dispatches the task's first
 * ActionItem, cancels the pending splash hide and hides the splash view; an empty item list makes
 * the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.main;

final class IconClickListener2 implements View.OnClickListener
{
	private LoadIconTask owner;

	IconClickListener2(LoadIconTask m1)
	{
		this.owner = m1;
	}

	public final void onClick(View v)
	{
		if (owner.items.size() > 0)
		{
			ActionDispatcher.dispatch(owner.activity, (ActionItem) owner.items.get(0), null);

			main.getHandler().removeCallbacks(
							main.getHideSplashRunnable(owner.activity));
			main.getSplashView(owner.activity).setVisibility(View.GONE);
		}
	}
}
