/*
 * Slides a menu grid up over the page and back down. Two flags guard the slide: animating and
 * menuVisible. showMenu and hideMenu do nothing while a slide is running or when the menu is
 * already in the state they would reach. The animation listeners and menu adapter receive this bar
 * and reach its state through the static accessors. setMenuVisible changes the visibility flag and
 * the view's visibility together.
 */
package cn.ralrotra.client3361579.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.R;
import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuBarClickListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The page menu: a grid that slides up over the page with home, options, the page's own menu, my
 * location and the app's modules. A tap beside it closes it.
 */
public class BaseMenuBar extends FrameLayout {

	/** The page's own menu, opened from the menu's page menu entry. */
	public interface MenuCallback {
		void onMenuSelected();
	}

	/**
	 * One loader per bar, handed to the adapter's icons through getImageLoader.
	 */
	private ImageLoader imageLoader = new ImageLoader();
	private MenuCallback menuCallback;
	private boolean animating;
	private boolean menuVisible;
	private GridView grid;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.menu_bar, this);
		grid = (GridView) findViewById(R.id.menu_grid);
		// The bar's own click fires only for taps outside the grid, which is how a tap beside the
		// menu closes it.
		setOnClickListener(new MenuBarClickListener(this));
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static MenuCallback getMenuCallback(BaseMenuBar bar) {
		return bar.menuCallback;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setMenuVisible(BaseMenuBar bar, boolean visible) {
		bar.menuVisible = visible;
		// GONE rather than INVISIBLE, so a hidden bar takes no space and gets no taps.
		bar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static boolean isMenuVisible(BaseMenuBar bar) {
		return bar.menuVisible;
	}

	public void setItems(Activity activity, ArrayList items, MenuCallback callback) {
		menuCallback = callback;
		grid.setAdapter(new MenuAdapter(this, activity, items, activity.getString(R.string.menu)));
	}

	public void showMenu() {
		if (animating || menuVisible)
			return;
		// The bar is made visible before the slide starts, otherwise the grid would animate
		// unseen. hideMenu leaves the bar visible; it stays until setMenuVisible(false) is called.
		setVisibility(View.VISIBLE);
		// Starts one full grid height below its place and moves up to rest.
		grid.startAnimation(slide(1, 0, new MenuShowAnimationListener(this)));
	}

	public void hideMenu() {
		if (animating || !menuVisible)
			return;
		grid.startAnimation(slide(0, 1, new MenuHideAnimationListener(this)));
	}

	private static Animation slide(float from, float to, Animation.AnimationListener listener) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
		animation.setDuration(200);
		animation.setAnimationListener(listener);
		return animation;
	}
}
