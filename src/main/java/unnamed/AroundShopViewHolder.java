/*
 * Keeps the photo, discount mark, name, hours and distance views of one shop row so a recycled row
 * needs no lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3361579.component.RoundImageView;
import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 周边店铺列表项视图容器
 */

public final class AroundShopViewHolder {

	RoundImageView photo;
	TextView discountLabel;
	TextView nameLabel;
	TextView hoursLabel;
	TextView distanceLabel;
	public AroundShopViewHolder(WeShopAroundView view){}
}
