/*
 * Keeps the name text view of one area row so a recycled row skips the lookup.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 地区视图容器
 */

public final class AreaViewHolder {
	TextView nameView;
	public AreaViewHolder(WeShopAroundView view){}
}
