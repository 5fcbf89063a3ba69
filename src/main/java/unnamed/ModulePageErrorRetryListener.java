/*
 * Retry button of the module page load-error dialog: it shows the progress dialog again and reruns
 * the page load on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageErrorRunnable holder;

	ModulePageErrorRetryListener(ModulePageErrorRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(this.holder.outer.view).show();
		(new Thread(ModulePageView.getLoadRunnable(this.holder.outer.view))).start();
	}
}
