/*
 * A plain holder for a row's icon and label. Whoever builds the row sets the fields; the
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the image viewer's menu.
 */
final class ViewHolder
{
	ImageView icon;
	TextView label;

	ViewHolder(ImageListAdapter adapter)
	{
	}
}
