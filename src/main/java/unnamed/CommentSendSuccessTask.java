/*
 * Applies a successful comment send: it hides the keyboard, empties and unfocuses the comment box
 * with its normal background, and puts the new comment first.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable{
	private CommentSendTask task;
	private CommentSendResult result;
	CommentSendSuccessTask(CommentSendTask x,CommentSendResult y){
		this.task = x;
		this.result = y;
	}
	public void run() {
		
		WeShopCommentListView.getInputManager(task.listView).hideSoftInputFromWindow(WeShopCommentListView.getCommentEdit(task.listView).getWindowToken(), 0);
		WeShopCommentListView.getCommentEdit(task.listView).setText("");
		WeShopCommentListView.getCommentEdit(task.listView).setBackgroundResource(R.drawable.comment_box_image);
		WeShopCommentListView.getCommentEdit(task.listView).clearFocus();
		// Inserted at index 0 so the new comment tops the list; the adapter is told only after the
		// insert.
		WeShopCommentListView.getComments(task.listView).add(0, result.comment);
		WeShopCommentListView.getAdapter(task.listView).notifyDataSetChanged();
	}
}
