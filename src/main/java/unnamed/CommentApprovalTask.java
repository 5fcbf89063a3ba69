/*
 * Runs on a background thread after an approve tap. It sends the comment id to the approval
 * endpoint and posts one of three updaters to the comment view's handler, so that dialog and toast
 * work happens there. Success, failure status and exception each end with the loading dialog
 * dismissed.
 */
package unnamed;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentApprovalTask implements Runnable {
	CommentApprovalTask(ApproveClickListener listener) {
		this.listener = listener;
	}

	final ApproveClickListener listener;

	@Override
	public final void run() {
		try {
			BaseActivity activity;
			long commentId;
			String url;

			activity = listener.adapter.activity;
			commentId = listener.comment.id;
			// The comment id goes in as a query parameter, followed by the app's common
			// parameters.
			url = AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + AppConfig.pageExtension + "?commentId=" + commentId + AppConfig.getCommonParams(activity);
			// Only the StatusInfo object of the JSON reply is read into the result.
			ActionList res = new ActionList(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
			if (res.success)
				WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentApprovalSuccessUpdater(this, res));
			else
				WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentApprovalFailureUpdater(this, res));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentApprovalErrorUpdater(this));
		}
	}
}
