/*
 * On a price change, shows the detail's price unit followed by the calculator result times the
 * page quantity, with two decimals. The newPrice argument is not used. A result of 12.5 with
 * quantity 2 shows the unit followed by 25.00.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class PriceChangeListener2 implements PriceChangeListener {
    private WeShopDetailPageView view;
    public PriceChangeListener2(WeShopDetailPageView view) {
        this.view = view;
    }
    @Override
    public final void onPriceChanged(int newPrice) {
        StringBuilder text = new StringBuilder();
        text.append(WeShopDetailPageView.getProductDetail(this.view).detail.price.unit)
            .append(String.format("%.2f", Double.valueOf(WeShopDetailPageView.getPriceCalculator(this.view).calculate() * WeShopDetailPageView.getQuantity(this.view))));
        WeShopDetailPageView.getPriceView(this.view).setText(text.toString());
    }
}
