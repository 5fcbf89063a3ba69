/*
 * Holds the five text views of the detail summary row; the adapter fills them, and the constructor
 * keeps nothing.
 */
package unnamed;

import android.widget.TextView;

/**
 * The views of the summary row of an order's page.
 */
final class OrderSummaryViewHolder
{
	TextView goodsCountText;
	TextView goodsPriceText;
	TextView freightText;
	TextView discountText;
	TextView payableText;

	OrderSummaryViewHolder(WeShopOrderDetailAdapter adapter)
	{
	}
}
