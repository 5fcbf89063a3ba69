/*
 * Starts submission of the evaluation. It hides the soft keyboard and refuses with an
 * enter_content toast when the view reports no content. Otherwise it joins the id of the first
 * picture in each group into a comma-separated string and runs SubmitRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

/**
 * 功能：提交
 * 
 */
public final class SubmitClickListener implements View.OnClickListener {
	/**
	 * Both fields are package-visible so that SubmitRunnable and the runnables it posts can read
	 * them.
	 */
	final WeShopEvaluationView pageView;
	final ActionItem actionItem;

	public SubmitClickListener(WeShopEvaluationView pageView, ActionItem actionItem) {
		this.pageView = pageView;
		this.actionItem = actionItem;
	}

	public final void onClick(View view) {
		WeShopEvaluationView.getInputManager(pageView).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(pageView).getWindowToken(), 0);
		if (!WeShopEvaluationView.hasContent(pageView)) {
			Toast.makeText(WeShopEvaluationView.getActivity(pageView), R.string.enter_content, Toast.LENGTH_SHORT).show();
		} else {
			String groups = "";
			// A trailing comma is kept: ids 7 and 9 give "7,9,". With no groups the result is "",
			// which SubmitRunnable checks. Each group must contain at least one picture.
			for (int i = 0; i < WeShopEvaluationView.getPicGroups(pageView).size(); i++) {
				groups = groups + ((PicItem) (((PicGroup) WeShopEvaluationView.getPicGroups(pageView).get(i)).pics.get(0))).id + ",";
			}
			// The network work runs on a plain new thread; its results come back to the UI through
			// the view's handler.
			new Thread(new SubmitRunnable(this, groups)).start();
		}
	}
}
