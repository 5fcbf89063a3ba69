/*
 * Holds the views of one detail product row; the adapter fills the fields, and the constructor
 * keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a product row of an order's page.
 */
final class OrderItemViewHolder2
{
	ImageView image;
	TextView badge;
	TextView shopName;
	TextView date;
	TextView status;
	TextView total;
	TextView action1;
	TextView action2;

	OrderItemViewHolder2(WeShopOrderDetailAdapter adapter)
	{
	}
}
