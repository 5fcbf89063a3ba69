/*
 * Starts picture selection for the evaluation page. With at least one album cover, it opens
 * BaseActivity with action type 200007, the first cover and the current selection, under request
 * code 60234; ActivityResultHandler handles the answer. With no covers, it posts a no_album
 * message to the UI handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 功能：选择照片
 * 
 */
public final class PickPicClickListener implements View.OnClickListener {
	/**
	 * Package-visible so that PickPicRunnable can reach the page view.
	 */
	final WeShopEvaluationView pageView;

	public PickPicClickListener(WeShopEvaluationView pageView) {
		this.pageView = pageView;
	}

	public final void onClick(View v) {
		if (WeShopEvaluationView.getCoverList(pageView).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(pageView), BaseActivity.class);
			ActionItem actionitem = new ActionItem();
			actionitem.type = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(pageView).get(0));
			intent.putExtra("ActionItem", actionitem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(pageView));
			WeShopEvaluationView.getActivity(pageView).startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getUiHandler(pageView).post(new PickPicRunnable(this));
		}
	}
}
