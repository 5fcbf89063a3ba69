/*
 * Mirrors the hide listener: the animating flag is raised when the show animation starts, and the
 * menu is marked visible and the flag cleared only when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3361579.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuShowAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuVisible(this.menuBar, true);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}
}
