/*
 * Groups the views of one personal center row, with left and right icons and layouts, title,
 * subtitle, count and badge. The constructor ignores its argument, so every field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

public final class PersonalCenterItemViewHolder {
	TextView badge;
	TextView count;
	ImageView leftIcon;
	LinearLayout leftLayout;
	ImageView rightIcon;
	LinearLayout rightLayout;
	TextView subtitle;
	TextView title;
	
	PersonalCenterItemViewHolder(WeShopPersonalCenterView weShopPersonalCenterView)
	{
	}
}
