/*
 * Ends a comment removal once the row's fade finishes: the comment leaves the shared list and the
 * adapter redraws. CommentRemoveAnimator also calls onAnimationEnd directly when the row is not on
 * screen.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentRemoveAnimationListener implements Animation.AnimationListener {
	private CommentRemoveAnimator animator;
	
	CommentRemoveAnimationListener(CommentRemoveAnimator animator) {
		this.animator = animator;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The comment is removed by object rather than by position, so it still goes even if the
		// rows shifted after the tap.
		WeShopCommentListView.getComments(this.animator.checker.parent.adapter.view).remove(this.animator.checker.parent.comment);
		WeShopCommentListView.getCommentAdapter(this.animator.checker.parent.adapter.view).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
}
