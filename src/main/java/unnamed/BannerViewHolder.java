/*
 * Holds a commodity banner row's picture, text and two price views; the constructor fills none of
 * them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a commodity banner.
 */
final class BannerViewHolder
{
	ImageView icon;
	TextView contentText;
	TextView currentPriceText;
	TextView oldPriceText;

	BannerViewHolder(BannerAdapter adapter)
	{
	}
}
