/*
 * Retry handler of the content-load error dialog: sets the activity's loading flag and runs its
 * content-loading runnable again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.main;

final class LoadRetryListener implements DialogInterface.OnClickListener
{
	private LoadErrorRunnable owner;

	LoadRetryListener(LoadErrorRunnable m1)
	{
		this.owner = m1;
	}

	public final void onClick(DialogInterface d, int w)
	{
		AppUtils.log("loadContent Start 4");
		main.setLoading(this.owner.activity, true);
		new Thread(main.getLoadContentRunnable(this.owner.activity)).start();
	}
}
