/*
 * Shows an exception's message as a short toast on the activity of the page loader's list view.
 * The loader posts this task from its catch block.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.view.MListView;

final class MListViewToastErrorTask implements Runnable {
	MListViewToastErrorTask(final MListViewPageLoader task, final Exception error) {
		this.task = task;
		this.error = error;
	}

	private MListViewPageLoader task;
	private Exception error;

	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView), error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
