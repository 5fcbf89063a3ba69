/*
 * Sends the text of the comment box off the UI thread, as a reply when the box still holds the
 * reply prefix, and posts the success or failure handling to the list's UI handler.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable {

	final WeShopCommentListView listView;
	public CommentSendTask(WeShopCommentListView x){
		this.listView = x;
	}
	public void run() {
		try {
			String[] tmplist = WeShopCommentListView.getActionItem(listView).url.split("&");
			// The two ids come from the second and third &-separated parts of the action URL, e.g.
			// "...?a=1&sid=7&pid=9" gives 7 and 9; a shorter URL or a non-number throws and is
			// caught below.
			long sid = Long.parseLong(tmplist[1].split("=")[1]);
			long pid = Long.parseLong(tmplist[2].split("=")[1]);
			CommentSendResult ob_result = null;
			if (WeShopCommentListView.getReplyPrefix(listView) != null && WeShopCommentListView.getCommentEdit(listView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(listView)) != -1) {
				ob_result = AppUtils.sendComment(WeShopCommentListView.getActivity(listView), sid, WeShopCommentListView.getCommentEdit(listView).getText().toString(),
						WeShopCommentListView.getReplyCommentId(listView), WeShopCommentListView.getReplyUserId(listView), pid, "", "");
			} else {
				// Without the prefix in the text the comment is a plain one, so both reply ids are
				// reset to 0 before sending.
				WeShopCommentListView.setReplyCommentId(listView, 0L);
				WeShopCommentListView.setReplyUserId(listView, 0L);
				ob_result = AppUtils.sendComment(WeShopCommentListView.getActivity(listView), sid, WeShopCommentListView.getCommentEdit(listView).getText().toString(),
						WeShopCommentListView.getReplyCommentId(listView), WeShopCommentListView.getReplyUserId(listView), pid, "", "");
			}
			if (ob_result.status.success) {
				WeShopCommentListView.getUiHandler(listView).post(new CommentSendSuccessTask(this,ob_result));
			} else {
				WeShopCommentListView.getUiHandler(listView).post(new CommentSendFailureTask(this,ob_result));
			}
		} catch (final Exception e) {
			// An exception is logged and its message shown.
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(listView).post(new Runnable() {
				public void run() {
					WeShopCommentListView.showMessage(listView, WeShopCommentListView.getActivity(listView), e.getMessage());
				}
			});
		}
	}
}
