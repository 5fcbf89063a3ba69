/*
 * Shows the status message of a failed comment send on the comment list, using the sending task to
 * reach that list.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentSendFailureTask implements Runnable{
	private CommentSendTask task;
	private CommentSendResult result;
	CommentSendFailureTask(CommentSendTask x,CommentSendResult y){
		this.task = x;
		this.result = y;
	}
	public void run() {
		WeShopCommentListView.showMessage(task.listView, WeShopCommentListView.getActivity(task.listView),result.status.message);
	}
}
