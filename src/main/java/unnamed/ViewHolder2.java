/*
 * A plain holder for a row's text and flag views. Whoever builds the row sets the fields; the
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a text row of the grid's tab list.
 */
final class ViewHolder2
{
	TextView textView;
	ImageView flagView;

	ViewHolder2(ListTextAdapter adapter)
	{
	}
}
