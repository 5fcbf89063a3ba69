/*
 * Holds a row's child views. They are found once when the row is inflated and reused whenever the
 * row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.MListView;

public final class MListViewHolder {
	ImageView icon;
	TextView titleView;
	TextView sourceView;
	TextView dateView;
    TextView countView;
	ImageView arrowView;
	TextView badgeView;

	 MListViewHolder(final MListView listView) {
	}

}
