/*
 * Cancel button of the module page load-error dialog: it closes the module page's activity, which
 * it reaches through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ModulePageView;

final class ModulePageErrorCancelListener implements DialogInterface.OnClickListener {
	private ModulePageErrorRunnable holder;

	ModulePageErrorCancelListener(ModulePageErrorRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(this.holder.outer.view).finish();
	}
}
