package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopCartView;

/**
 * 购物车列表项视图容器
 */

public final class CartItemHolder {	
	/**
	 * Views for one cart row. The fields are filled by the caller, and the constructor argument is
	 * never stored.
	 */
	ImageView image;
	LinearLayout infoLayout;
	LinearLayout priceLayout;
	TextView nameText;
	TextView addressText;
	TextView hoursText;
	TextView distanceText;
	TextView priceText;
	TextView ratingText;
	TextView tagText;
	ImageView arrowIcon;
	CartItemHolder(WeShopCartView cartView){}
}
