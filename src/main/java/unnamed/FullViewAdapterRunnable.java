/*
 * Runs on the UI thread after FullViewLoadRunnable gets a failed status. It shows that status on
 * the full list view, then swaps the list's adapter for a text adapter with one row, which shows
 * the given message under the "text" key.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullViewAdapterRunnable implements Runnable {
	private FullViewLoadRunnable listener;
	private ActionList item;
	private String text;

	FullViewAdapterRunnable(FullViewLoadRunnable listener, ActionList item, String text) {
		this.listener = listener;
		this.item = item;
		this.text = text;
	}

	public final void run() {
		this.listener.view.showStatus(this.item);
		ArrayList rows = new ArrayList();
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("text", this.text);
		rows.add(row);
		TextListAdapter textListAdapter = new TextListAdapter(CListFullView.getHostActivity(this.listener.view), rows, R.layout.text_list_item,
				new String[] { "text" }, new int[] { R.id.text_list_text });
		CListFullView.getListView(this.listener.view).setAdapter(textListAdapter);
	}
}
