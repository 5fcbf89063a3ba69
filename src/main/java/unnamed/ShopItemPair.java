/*
 * One shop home row holding a left and a right product item, either of which may be null.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopShopHomeView;

public final class ShopItemPair {
    public PersonalCenterItem leftItem;
    public PersonalCenterItem rightItem;

    public ShopItemPair(WeShopShopHomeView shopHomeView) {
    }
}
