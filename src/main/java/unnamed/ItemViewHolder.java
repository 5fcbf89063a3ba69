/*
 * Holds a row's views for reuse; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the home list.
 */
final class ItemViewHolder
{
	ImageView icon;
	TextView title;
	TextView badge;

	ItemViewHolder(ItemAdapter adapter)
	{
	}
}
