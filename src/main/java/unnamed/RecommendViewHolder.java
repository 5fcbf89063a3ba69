/*
 * Its two views are set by the code that builds the cell; the constructor sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The picture and title of a cell of the recommendation grid.
 */
final class RecommendViewHolder
{
	ImageView image;
	TextView title;

	RecommendViewHolder(ImageListAdapter2 adapter, byte unused)
	{
	}
}
