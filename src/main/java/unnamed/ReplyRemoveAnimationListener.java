/*
 * Finishes a comment deletion when the row's fade ends. It removes the comment object from the
 * adapter's list and refreshes the detail view's reply adapter. If no comments remain, it swaps
 * the reply list for the no-comment layout. The repeat and start callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class ReplyRemoveAnimationListener implements Animation.AnimationListener {
	private ReplyRemoveRunnable removeRunnable;
	
	
	ReplyRemoveAnimationListener(ReplyRemoveRunnable removeRunnable) {
		this.removeRunnable = removeRunnable;
	}


	@Override
    public void onAnimationEnd(Animation animation) {
		// Removal is by object, not by position, so it still finds the comment if earlier entries
		// have moved.
		this.removeRunnable.loader.replyItem.adapter.replies.remove(removeRunnable.loader.replyItem.reply);
		WeShopDetailPageView.getReplyAdapter(this.removeRunnable.loader.replyItem.adapter.detailView).notifyDataSetChanged();
		if (this.removeRunnable.loader.replyItem.adapter.replies.size() <= 0) {
			WeShopDetailPageView.getReplyLayout(this.removeRunnable.loader.replyItem.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getNoReplyLayout(this.removeRunnable.loader.replyItem.adapter.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getNoReplyText(this.removeRunnable.loader.replyItem.adapter.detailView).setText(R.string.no_comment);
		}
    }

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	
}
