/*
 * Finishes a successful comment load: it closes the progress dialog, sets the toggle icon to match
 * the self-only flag, which the load task has already switched, and redraws the list from its
 * adapter.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentLoadSuccessTask implements Runnable{
	private CommentLoadTask task;
	CommentLoadSuccessTask(CommentLoadTask x){
		this.task = x;
	}
	public void run() {
		WeShopCommentListView.getProgressDialog(task.listView).dismiss();
		if(WeShopCommentListView.isSelfOnly(task.listView))
			WeShopCommentListView.getToggleIcon(task.listView).setImageDrawable(WeShopCommentListView.getActivity(task.listView).getResources().getDrawable(R.drawable.comment_self_on));
		else
			WeShopCommentListView.getToggleIcon(task.listView).setImageDrawable(WeShopCommentListView.getActivity(task.listView).getResources().getDrawable(R.drawable.comment_self_off));
		WeShopCommentListView.getAdapter(task.listView).notifyDataSetChanged();	
	}
}
