/*
 * Starts a reply to one comment. It highlights and focuses the comment field, fills it with an
 * '@nickname:' prefix, places the cursor after the prefix and opens the soft keyboard. It also
 * records the target id and comment id on the detail view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class ReplyMentionClickListener implements View.OnClickListener {
	private ReplyListAdapter adapter;
	private Comment reply;
	private int position;
	
	
	ReplyMentionClickListener(ReplyListAdapter adapter, Comment reply, int position) {
		this.adapter = adapter;
		this.reply = reply;
		this.position = position;
	}
	
	
	@Override
	public void onClick(View v) {
		WeShopDetailPageView.getCommentEdit(adapter.detailView).setBackgroundResource(R.drawable.weshop_round_border_blue_gray);
		WeShopDetailPageView.getCommentEdit(adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + this.reply.nickname + ":");
		WeShopDetailPageView.getCommentEdit(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// The prefix is the nickname plus two characters, so this offset puts the cursor at its
		// end; for example, 'Ann' gives '@Ann:' and selection 5.
		WeShopDetailPageView.getCommentEdit(adapter.detailView).setSelection(this.reply.nickname.length() + 2);
		InputMethodManager manager = (InputMethodManager) WeShopDetailPageView.getCommentEdit(adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(WeShopDetailPageView.getCommentEdit(adapter.detailView), 0);
		// These ids come from the adapter's list at the stored position, not from the captured
		// reply.
		WeShopDetailPageView.setReplyTargetId(adapter.detailView, ((Comment) adapter.replies.get(this.position)).targetId);
		WeShopDetailPageView.setReplyCommentId(adapter.detailView, ((Comment) adapter.replies.get(this.position)).id);
	}
	
	
}
