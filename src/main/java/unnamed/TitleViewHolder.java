/*
 * Holds the two views a tab needs; they are set by the adapter's code, not by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a header tab.
 */
final class TitleViewHolder
{
	TextView text;
	ImageView icon;

	TitleViewHolder(TitleAdapter adapter)
	{
	}
}
