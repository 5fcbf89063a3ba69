/*
 * Handles the answer from the picture picker for the evaluation page. When request 60234 comes
 * back with result 50000, it stores the returned "SelectedPics" list on the view. It then shows
 * either the add-picture button or a preview grid. For the grid path it builds a new
 * PicPreviewAdapter over the stored list and moves the content layout below the album button. It
 * then starts a PicLoadTask for each picture that has not reached progress 100.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ActivityResultHandler implements ActivityResultCallback {
	private WeShopEvaluationView pageView;

	public ActivityResultHandler(WeShopEvaluationView pageView) {
		
		this.pageView = pageView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only the picker request answered with 50000 is handled; any other request and result
		// pair leaves the view unchanged.
		if (requestCode == 60234 && resultCode == 50000) {
			@SuppressWarnings("unchecked")
			ArrayList arrayList = data.getParcelableArrayListExtra("SelectedPics");
			// If the extra is missing, the previously stored list stays in place, and the grid
			// below is rebuilt from that older selection.
			if (arrayList != null) {
				WeShopEvaluationView.setSelectedPics(pageView, arrayList);
			}
			// The test is more than one, not more than zero: with exactly one entry the
			// add-picture view stays visible and the grid stays hidden.
			if (WeShopEvaluationView.getSelectedPics(pageView).size() > 1) {
				WeShopEvaluationView.getAddPicView(pageView).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(pageView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPicAdapter(pageView, new PicPreviewAdapter(pageView, WeShopEvaluationView.getSelectedPics(pageView)));
				WeShopEvaluationView.getPicGrid(pageView).setAdapter(WeShopEvaluationView.getPicAdapter(pageView));
				
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(pageView).getLayoutParams();
				// Places the content under the album button.
				layoutParams.addRule(RelativeLayout.BELOW, R.id.btn_comment_alblum);
				WeShopEvaluationView.getContentLayout(pageView).setLayoutParams(layoutParams);
				// The bound stops one short of getCount(), so the adapter's last position never
				// gets a load task. For example, with a count of 4, only positions 0 to 2 are
				// checked.
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(pageView).getCount() - 1; i++) {
					// Entries already at progress 100 are skipped, so reopening the picker does
					// not load them again.
					if (WeShopEvaluationView.getPicAdapter(pageView).getPic(i).progress == 100) {
						continue;
					} 
					// Each pending picture gets its own task on a new pool, so the loads run in
					// parallel. The pool is shut down once it has the task, so its thread ends with it.
					PicLoadTask picLoadTask = new PicLoadTask(pageView, i);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						ThreadPoolExecutor pool = new ThreadPoolExecutor(3,
								100, 0L, TimeUnit.MILLISECONDS,
								new LinkedBlockingQueue<Runnable>());
						picLoadTask.executeOnExecutor(pool, new Void[0]);
						pool.shutdown();
					} else {
						// executeOnExecutor exists only from API 11, so older releases fall back
						// to execute().
						picLoadTask.execute(new Void[0]);
					}
				}
			} else {
				WeShopEvaluationView.getAddPicView(pageView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(pageView).setVisibility(View.GONE);
			}
		}
	}
}
