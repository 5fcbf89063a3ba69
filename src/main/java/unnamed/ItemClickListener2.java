/*
 * Handles an item chosen in a status dialog. It dispatches one of the status's actions, or
 * restarts the gallery load task.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CListGalleryView;

public final class ItemClickListener2 implements DialogInterface.OnClickListener {
	
	private Context context;
	private CListGalleryView galleryView;
	private ActionList info;
	private CharSequence[] items;

	public ItemClickListener2 (CListGalleryView view, ActionList actionList, Context context2, CharSequence[] charSequences) {
		galleryView = view;
		info = actionList;
		context = context2;
		items = charSequences;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Indices below actions.size() dispatch that action. The next index retries the load
		// unless noRetry is set. For example, with 2 actions, 0 and 1 dispatch and 2 retries.
		// Higher indices start nothing.
		if (which < info.actions.size()) {
			ActionDispatcher.dispatch(context, (ActionItem) info.actions.get(which), null);
		} else if (which == info.actions.size() && !info.noRetry) {
			(new Thread(CListGalleryView.getLoadTask(galleryView))).start();
		} else {
			CharSequence[] charSequences = items;
		}
	}
}
