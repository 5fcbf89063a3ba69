/*
 * Handles a choice in the action dialog. Indices below the action count dispatch that action; the
 * index just past them restarts the page load on a new thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowActionClickListener implements DialogInterface.OnClickListener {
	private ContentShowView view;
	private Context context;
	private ActionList info;
	private CharSequence[] items;

	public ContentShowActionClickListener(final ContentShowView view,final ActionList info,
			final Context context,final CharSequence[] items) {
		this.view = view;
		this.info= info;
		this.context = context;
		this.items = items;	
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// With three actions, which 0 to 2 dispatch an action and which 3 retries when noRetry is
		// false.
		if (which < info.actions.size()) {
			ActionDispatcher.dispatch(context,(ActionItem)info.actions.get(which),null);
		} else if ((which == info.actions.size()) && (!info.noRetry)) {
			final Thread threads = new Thread(view.loadContent);
			threads.start();
		} else {
			final CharSequence[] actionTextItems = items;		
		}
	}
}
