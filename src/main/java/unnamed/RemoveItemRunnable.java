/*
 * Removes a deleted item from a CListView adapter's list, reached through the delete task's
 * confirm listener and delete action. When the list becomes empty it swaps the list layout for the
 * empty layout and sets the right button text to the edit-done string; otherwise it only tells the
 * list adapter that its data changed.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListView;

final class RemoveItemRunnable implements Runnable {
    private DeleteItemTask owner;

    RemoveItemRunnable(DeleteItemTask owner) {
    	this.owner = owner;
    }

	@Override
	public final void run() {
		this.owner.confirmListener.deleteAction.adapter.items.remove(this.owner.confirmListener.deleteAction.item);
		if (this.owner.confirmListener.deleteAction.adapter.items.size() == 0) {
			CListView.getListLayout(this.owner.confirmListener.deleteAction.adapter.listView).setVisibility(LinearLayout.GONE);
			CListView.getEmptyLayout(this.owner.confirmListener.deleteAction.adapter.listView).setVisibility(LinearLayout.VISIBLE);
			((TextView) this.owner.confirmListener.deleteAction.adapter.listView.findViewById(R.id.rightbtn))
					.setText(this.owner.confirmListener.deleteAction.adapter.context.getResources().getString(
							R.string.mylist_editbtn_done_text));
		} else {
			CListView.getListAdapter(this.owner.confirmListener.deleteAction.adapter.listView).notifyDataSetChanged();
		}
	}
}
