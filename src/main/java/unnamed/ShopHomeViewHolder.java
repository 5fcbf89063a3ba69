/*
 * Caches the ten child views of one shop home row, five per half (container, image, title, price
 * and price box), so ShopHomeAdapter can rebind a recycled row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
    LinearLayout leftContainer;
    ImageView leftImage;
    TextView leftPrice;
    RelativeLayout leftPriceBox;
    TextView leftTitle;
    LinearLayout rightContainer;
    ImageView rightImage;
    TextView rightPrice;
    RelativeLayout rightPriceBox;
    TextView rightTitle;

    ShopHomeViewHolder(WeShopShopHomeView shopHomeView) {
    }
}
