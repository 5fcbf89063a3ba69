/*
 * Routes a choice from a dialog whose first entries match the action list. Picking one of those
 * runs that action, the entry just after them loads more on a worker thread behind a progress
 * dialog, and the last label closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView	actionView;
	private ActionList	actionData;
	private CharSequence[]		labels;

	public ActionDialogClickListener(ActionView actionView, ActionList actionList, CharSequence[] labels) {
		this.actionView = actionView;
		this.actionData = actionList;
		this.labels = labels;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions and 5 labels, choices 0 to 2 dispatch, 3 loads more unless
		// noRetry is set, and 4 finishes. With noRetry set, 3 does nothing because it is not the
		// last label.
		if (which < this.actionData.actions.size()) {
			ActionDispatcher.dispatch(ActionView.getActivity(this.actionView), (ActionItem) this.actionData.actions.get(which), null);
		} else if ((which == this.actionData.actions.size()) && (!this.actionData.noRetry)) {
			ActionView.getProgressDialog(this.actionView).show();
			new Thread(ActionView.getLoadMoreRunnable(this.actionView)).start();
		} else if (which == this.labels.length - 1) {
			ActionView.getActivity(this.actionView).finish();
		}
	}
}
