/*
 * Asks for confirmation before a favourite row is removed. On OK, DeleteConfirmListener takes
 * over, and it carries this listener so the adapter and item reach the worker thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3361579.R;

/**
 * The remove button of a row: asks before the entry is removed.
 */
final class DeleteClickListener implements View.OnClickListener
{
	final CListAdapter adapter;
	final BannerItem item;

	DeleteClickListener(CListAdapter adapter, BannerItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		// The dialog hangs off the adapter's context. Cancel has no listener, so that button only
		// dismisses the dialog.
		new AlertDialog.Builder(adapter.context).setTitle(R.string.system_msg).setMessage(R.string.clist_delete_confirm)
				.setPositiveButton(R.string.OK, new DeleteConfirmListener(this)).setNegativeButton(R.string.Cancel, null).show();
	}
}
