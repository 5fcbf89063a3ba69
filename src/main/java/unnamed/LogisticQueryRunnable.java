/*
 * Background loader for the selected logistics tab. It fetches data for the action's parameter,
 * dismisses the view's progress dialog and posts LogisticUpdateRunnable to the UI handler. On an
 * exception the dialog is dismissed and nothing is posted.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
	final LogisticItemClickListener clickListener;


	LogisticQueryRunnable(LogisticItemClickListener clickListener) {
		this.clickListener = clickListener;
	}


	public void run() {
		try {
			LogisticData logistic = AppUtils.getLogistic(WeShopLogisticView.getBaseActivity(clickListener.logisticView), clickListener.action.actionParam);
			WeShopLogisticView.getProgressDialog(clickListener.logisticView).dismiss();
			WeShopLogisticView.getUiHandler(clickListener.logisticView).post(new LogisticUpdateRunnable(this, logistic));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(clickListener.logisticView).dismiss();
			e.printStackTrace();
		}
	}
}
