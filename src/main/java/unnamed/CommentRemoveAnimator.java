package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

/**
 * Fades the removed row out over 500 ms.
 */
final class CommentRemoveAnimator implements Runnable {

	CommentRemoveAnimator(CommentRemoveChecker checker) {
		this.checker = checker;
	}

	final CommentRemoveChecker checker;
	@Override
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(500L);
		anim.setAnimationListener(new CommentRemoveAnimationListener(this));
		// The child index is relative to the first visible row. For example, position 7 with first
		// visible 5 gives child 2. A position with no row on screen (scrolled away, or the list got
		// shorter meanwhile) goes without the fade.
		View row = WeShopCommentListView.getListView(this.checker.parent.adapter.view).getChildAt(this.checker.parent.position - WeShopCommentListView.getListView(this.checker.parent.adapter.view).getFirstVisiblePosition());
		if (row == null)
			new CommentRemoveAnimationListener(this).onAnimationEnd(anim);
		else
			row.startAnimation(anim);
	}
}
