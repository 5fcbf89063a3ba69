package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.view.ModulePageView;

/**
 * Shows a load error with Retry and a negative button that closes the screen.
 */
final class ModulePageErrorRunnable implements Runnable {
	final ModulePageLoadRunnable outer;
	private Exception error;

	ModulePageErrorRunnable(ModulePageLoadRunnable outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}

	@Override
	public final void run() {
		(new AlertDialog.Builder(ModulePageView.getActivity(this.outer.view)))
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(this.error.getMessage())
				.setPositiveButton(2131165223, new ModulePageErrorRetryListener(this))
				.setNegativeButton(2131165275, new ModulePageErrorCancelListener(this))
				.show();
	}
}
