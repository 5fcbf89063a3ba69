package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class ReplyRemoveRunnable implements Runnable {
	final ReplyLoadRunnable loader;

	ReplyRemoveRunnable(ReplyLoadRunnable loader) {
		this.loader = loader;
	}

	public void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new ReplyRemoveAnimationListener(this));
		// position is an adapter index, and subtracting the first visible position gives the child
		// index. For example, 7 − 5 = 2. A position with no row on screen (scrolled away, or the
		// list got shorter meanwhile) goes without the fade.
		View row = WeShopDetailPageView.getReplyListView(this.loader.replyItem.adapter.detailView).getChildAt(this.loader.replyItem.position - WeShopDetailPageView.getReplyListView(this.loader.replyItem.adapter.detailView).getFirstVisiblePosition());
		if (row == null)
			new ReplyRemoveAnimationListener(this).onAnimationEnd(animation);
		else
			row.startAnimation(animation);
	}
}
