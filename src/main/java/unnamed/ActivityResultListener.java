/*
 * Reloads a list view when an activity returns, but only for request code 60234 and only when the
 * bound action's type is 261.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.view.CListView;

public final class ActivityResultListener implements ActivityResultCallback {

	final CListView listView;
	private ActionItem item;

	public ActivityResultListener(CListView listview, ActionItem action) {
		listView = listview;
		item = action;
	}

	@Override
	public final void onActivityResult(int requestcode, int resultcode,
			Intent intent) {
		if (requestcode == 60234 && item.type == 261) {
			// The items are cleared and the adapter notified first, so the list shows empty while
			// ListReloadTask refills it on a new thread.
			CListView.getListAdapter(listView).items.clear();
			CListView.getListAdapter(listView).notifyDataSetChanged();
			new Thread(new ListReloadTask(this)).start();
		}
	}
}
