/*
 * Tracks the menu bar's hide animation. The animating flag is raised when it starts, and only when
 * it ends is the menu marked hidden and the flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3361579.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuVisible(this.menuBar, false);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}
}
