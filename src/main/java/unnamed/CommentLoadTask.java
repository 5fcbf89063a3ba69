/*
 * Switches the comment list between all comments and the user's own comments, loading the first 20
 * of the chosen kind. It runs off the UI thread: each switch rewrites the action item's URL and
 * the self-only flag, then new rows, the progress dialog and messages are handed to the list's UI
 * handler in posting order. An empty result switches back to all comments.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentLoadTask implements Runnable {

	final WeShopCommentListView listView;

	public CommentLoadTask(WeShopCommentListView x){
		this.listView = x;
	}
	public void run() {
		try {
			CommentListResult ob_result = null;
			// Self-only set means the user is going back to all comments; otherwise "&self=1" is
			// added, e.g. base "...?id=5" becomes "...?id=5&self=1".
			if (WeShopCommentListView.isSelfOnly(listView)) {
				WeShopCommentListView.getActionItem(listView).url = WeShopCommentListView.getBaseUrl(listView);
				ob_result = AppUtils.getCommentList(WeShopCommentListView.getActivity(listView),
						WeShopCommentListView.getActionItem(listView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(listView, false);
			} else {
				WeShopCommentListView.getActionItem(listView).url = WeShopCommentListView.getBaseUrl(listView)+"&self=1";
				ob_result = AppUtils.getCommentList(WeShopCommentListView.getActivity(listView),
						WeShopCommentListView.getActionItem(listView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(listView, true);
			}

			if (ob_result.status.success) {
				WeShopCommentListView.setPageCount(listView, ob_result.paging.pageCount);
				WeShopCommentListView.setPageIndex(listView, ob_result.paging.pageIndex);
				
				// The last page is when the index equals the count, e.g. page 1 of 1.
				if(WeShopCommentListView.getPageIndex(listView) == WeShopCommentListView.getPageCount(listView)){
					WeShopCommentListView.getListView(listView).isLastPage = true;
				}
				else{
					WeShopCommentListView.getListView(listView).isLastPage = false;
				}

				if (ob_result.comments.size() > 0) {
					// The list's rows are replaced on the UI thread, where the list reads them.
					final ArrayList<Comment> loaded = (ArrayList<Comment>) ob_result.comments;
					WeShopCommentListView.getUiHandler(listView).post(new Runnable() {
						public void run() {
							WeShopCommentListView.getComments(listView).clear();
							for (Comment ob_comment : loaded) {
								WeShopCommentListView.getComments(listView).add(ob_comment);
							}
						}
					});
					// Posted after the row replacement, so the handler runs it once the new rows
					// are in the list.
					if (WeShopCommentListView.getAdapter(listView) != null) {
						WeShopCommentListView.getUiHandler(listView).post(new CommentLoadSuccessTask(this));
					}
				} else {
					// An empty result restores the all-comments URL and flag, whichever way the
					// switch went, and tells the user with a short toast.
					WeShopCommentListView.getActionItem(listView).url = WeShopCommentListView.getBaseUrl(listView);
					WeShopCommentListView.setSelfOnly(listView, false);
					WeShopCommentListView.getUiHandler(listView).post(new CommentLoadFailureTask(this));
					WeShopCommentListView.getUiHandler(listView).post(new Runnable() {
						public void run() {
							Toast.makeText(WeShopCommentListView.getActivity(listView), WeShopCommentListView.getActivity(listView).getResources().getString(R.string.no_own_comment), Toast.LENGTH_SHORT).show();
						}
					});
				}
			} else {
				// A failed load closes the progress dialog and shows the server's message.
				final String message = ob_result.status.message;
				WeShopCommentListView.getUiHandler(listView).post(new CommentLoadFailureTask(this));
				WeShopCommentListView.getUiHandler(listView).post(new Runnable() {
					public void run() {
						WeShopCommentListView.showMessage(listView, WeShopCommentListView.getActivity(listView), message);
					}
				});
			}

		} catch (Exception e) {
			e.printStackTrace();
			// After an exception only the dialog is closed; the URL and flag keep the switch
			// already made.
			WeShopCommentListView.getUiHandler(listView).post(new CommentLoadFailureTask(this));
		}
	}
}
