/*
 * Updates the detail page after a comment was sent. It empties and unfocuses the comment box and
 * hides the keyboard, puts the new comment at the top of the page's short comment list, then
 * switches the page to tab 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SearchHistoryAdder implements Runnable {
	SearchHistoryAdder(SearchTask task, CommentSendResult result) {
		this.task = task;
		this.result = result;
	}

	private SearchTask task;
	private CommentSendResult result;
	
	@Override
	public final void run() {
		WeShopDetailPageView.getCommentEdit(task.listener.view).setText("");
		WeShopDetailPageView.getInputMethodManager(task.listener.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(task.listener.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentEdit(task.listener.view).setBackgroundResource(R.drawable.comment_box_image);
		WeShopDetailPageView.getCommentEdit(task.listener.view).clearFocus();
		// A null or empty item list takes the last branch, which builds the list and its adapter
		// from scratch.
		if(WeShopDetailPageView.getDetailData(task.listener.view).comments.items!= null && WeShopDetailPageView.getDetailData(task.listener.view).comments.items.size() > 0) {
			// With one or two items the new comment is only put first, so 2 items become 3. With
			// three or more, the item at index 2 is removed first, so 3 stays 3.
			if(WeShopDetailPageView.getDetailData(task.listener.view).comments.items.size() > 0 && WeShopDetailPageView.getDetailData(task.listener.view).comments.items.size() <= 2) {
				WeShopDetailPageView.getDetailData(task.listener.view).comments.items.add(0, result.comment);
				WeShopDetailPageView.getReplyAdapter(task.listener.view).notifyDataSetChanged();
			} 
			else {
				// The preview shows at most three comments: drop the oldest before adding the new one
				WeShopDetailPageView.getDetailData(task.listener.view).comments.items.remove(2);
				WeShopDetailPageView.getDetailData(task.listener.view).comments.items.add(0, result.comment);
				WeShopDetailPageView.getReplyAdapter(task.listener.view).notifyDataSetChanged();
			}
		}
		else {
			// A new list and adapter are needed here because no adapter exists yet to notify. The
			// reply list view is also made visible.
			WeShopDetailPageView.getDetailData(task.listener.view).comments.items = new ArrayList<>();
			WeShopDetailPageView.getReplyListView(task.listener.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetailData(task.listener.view).comments.items.add(result.comment);
			WeShopDetailPageView.setReplyAdapter(task.listener.view, new ReplyListAdapter(task.listener.view, WeShopDetailPageView.getDetailData(task.listener.view).comments.items));
			WeShopDetailPageView.getReplyListView(task.listener.view).setAdapter(WeShopDetailPageView.getReplyAdapter(task.listener.view));
		}
		// Tab 0 is selected after every send, whichever branch ran.
		task.listener.view.setTab(0);
	}
}
