/*
 * Opens the image viewer activity for a tapped image. The intent is built from the action view's
 * activity and carries the item's source id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.ImageViewDialogActivity;
import cn.ralrotra.client3361579.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
	private ActionView	actionView;
	private ImageItem	item;

	public ActionImageClickListener(ActionView actionView, ImageItem item) {
		this.actionView = actionView;
		this.item = item;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
