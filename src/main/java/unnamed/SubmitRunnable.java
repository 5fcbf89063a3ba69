/*
 * Sends the evaluation off the UI thread and reports back through the view's UI handler. A comment
 * item goes through AppUtils.sendComment. Any other item becomes a request to the order-finish
 * URL, built from order params, message and picture ids, and the reply's StatusInfo object is read
 * as an ActionList. Success posts a finishing runnable, failure posts a message runnable, and any
 * exception posts ShowErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
	final SubmitClickListener submitter;
	private String picIds;

	SubmitRunnable(SubmitClickListener submitter, String picIds) {
		this.submitter = submitter;
		this.picIds = picIds;
	}

	public final void run() {
		try {
			String message = WeShopEvaluationView.getContentEdit(submitter.pageView).getText().toString();

			// An empty text is replaced by default_review only when pictures are attached; an
			// empty text without pictures is sent empty.
			if (message.equals("") && !this.picIds.equals("")) {
				message = WeShopEvaluationView.getActivity(this.submitter.pageView).getString(R.string.default_review);
			}

			if (submitter.actionItem.isComment) {
				final CommentSendResult csr = AppUtils.sendComment(
						WeShopEvaluationView.getActivity(submitter.pageView), 0L, message, 0L, 0L, 0L, this.picIds,
						WeShopEvaluationView.getOrderParams(submitter.pageView));

				if (!csr.status.success) {
					WeShopEvaluationView.getUiHandler(submitter.pageView).post(
							new ShowResultRunnable(this, csr));
					
				} else {
					WeShopEvaluationView.getUiHandler(submitter.pageView).post(new FinishOkRunnable(this));
				}
			} else {
				// Only the message and the picture ids are URL-encoded; the order params and
				// common params are appended as they stand.
				final ActionList status = new ActionList(HttpClient.request(WeShopEvaluationView.getActivity(submitter.pageView), AppConfig.getBaseUrl(
								WeShopEvaluationView.getActivity(submitter.pageView), "")
								+ "/weshop/order/WsOrderFinish."+ AppConfig.pageExtension 
								+ "?"
								+ WeShopEvaluationView.getOrderParams(submitter.pageView)
								+ "&msg="
								+ URLEncoder.encode(message)
								+ "&PicIds=" + URLEncoder.encode(this.picIds)
								+ AppConfig.getCommonParams(WeShopEvaluationView.getActivity(submitter.pageView)), 0, true, false)
						.optJSONObject("StatusInfo"));
				if (!status.success) {
					WeShopEvaluationView.getUiHandler(submitter.pageView).post(new ShowStatusRunnable(this, status));
				} else {
					WeShopEvaluationView.getUiHandler(submitter.pageView).post(new FinishResultRunnable(this));
				}
			}
		} catch (Exception e) {
			WeShopEvaluationView.getUiHandler(submitter.pageView).post(new ShowErrorRunnable(this, e));
		}
	}
}
