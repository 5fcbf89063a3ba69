/*
 * Groups the views of one shopping cart row: two images, two layouts and seven text views, filled
 * in by classes of the same package.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopCartView;

/**
 * 购物车列表项视图容器
 */

public final class CartItemHolder {	
	ImageView checkImage;
	LinearLayout infoLayout;
	LinearLayout checkBoxLayout;
	TextView nameText;
	TextView subtitleText;
	TextView skuText;
	TextView extraText;
	TextView selectButton;
	TextView countText;
	TextView groupNameText;
	ImageView itemImage;
	CartItemHolder(WeShopCartView cartView){}
}
