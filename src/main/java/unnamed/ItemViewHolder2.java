/*
 * Holds a banner's views for reuse; neither constructor argument is used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an article banner.
 */
final class ItemViewHolder2
{
	ImageView image;
	TextView titleText;
	TextView abstractText;

	ItemViewHolder2(BannerAdapter adapter, byte unused)
	{
	}
}
