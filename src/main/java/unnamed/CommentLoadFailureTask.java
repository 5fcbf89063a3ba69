/*
 * Closes the comment list's progress dialog after a comment load fails, returns nothing, or
 * throws.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentLoadFailureTask implements Runnable{
	private CommentLoadTask task;
	CommentLoadFailureTask(CommentLoadTask x){
		this.task = x;
	}
	public void run() {
		WeShopCommentListView.getProgressDialog(task.listView).dismiss();
	}
}
