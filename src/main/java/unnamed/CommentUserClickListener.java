/*
 * Opens the commenter's user page when the avatar is tapped, by dispatching an action of type
 * 200009 with the user id as the hpUid parameter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private Comment comment;
	
	CommentUserClickListener(CommentAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		// Taps do nothing for user ids of 0 or less, and in lists of request type 222.
		if (comment.userId > 0L && WeShopCommentListView.getRequest(adapter.view).type != 222) {
			ActionItem item = new ActionItem();
			item.type = 200009;
	 		item.actionParam = "&hpUid=" + comment.userId;
			ActionDispatcher.dispatch(adapter.activity, item, null);
		}
	}
}
