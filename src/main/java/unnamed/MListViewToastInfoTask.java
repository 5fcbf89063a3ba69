/*
 * Shows the status message of the list view's latest result as a short toast. The message is read
 * when the task runs, not when it is posted.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.view.MListView;

final class MListViewToastInfoTask implements Runnable {

	MListViewToastInfoTask(final MListViewPageLoader task) {
		this.task = task;
	}

	private MListViewPageLoader task;

	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView), MListView.getResult(task.listView).status.message, Toast.LENGTH_SHORT)
				.show();
	}
}
