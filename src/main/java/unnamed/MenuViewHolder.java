/*
 * Holds an entry's views for reuse; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one entry of the page menu.
 */
final class MenuViewHolder
{
	ImageView icon;
	TextView title;

	MenuViewHolder(MenuAdapter adapter)
	{
	}
}
