/*
 * Turns the comment box into a reply to the tapped comment. The box gets the reply background and
 * focus and is filled with an "@name:" prefix, then the soft keyboard is shown and the view
 * records the reply ids.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private Comment comment;
	private int position;
	
	ReplyClickListener(CommentAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}
	
	 @Override
	 public final void onClick(View view) {
		 WeShopCommentListView.getCommentEdit(this.adapter.view).setBackgroundResource(R.drawable.comment_input_box);
		 WeShopCommentListView.getCommentEdit(this.adapter.view).requestFocus();	
		 WeShopCommentListView.setReplyPrefix(this.adapter.view, "@" + this.comment.name + ":");
		 WeShopCommentListView.getCommentEdit(this.adapter.view).setText(WeShopCommentListView.getReplyPrefix(this.adapter.view));
		 // The cursor goes just after the prefix, because "@" and ":" add two characters to the
		 // name: name "Ann" gives the prefix "@Ann:" and selection 5.
		 WeShopCommentListView.getCommentEdit(this.adapter.view).setSelection(this.comment.name.length() + 2);
		 ((InputMethodManager)WeShopCommentListView.getCommentEdit(this.adapter.view).getContext().getSystemService(BaseActivity.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentEdit(this.adapter.view), 0);
		 // replyId and id are read again from the adapter's list at the position captured when the
		 // row was bound.
		 WeShopCommentListView.setReplyId(this.adapter.view, ((Comment) this.adapter.comments.get(this.position)).replyId);
		 WeShopCommentListView.setReplyTarget(this.adapter.view, ((Comment) this.adapter.comments.get(this.position)).id);
	}
}
