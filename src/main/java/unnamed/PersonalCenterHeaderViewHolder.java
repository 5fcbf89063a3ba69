/*
 * Groups the views of the personal center header, such as avatar, name, phone, level, points and
 * VIP badge, in package-private fields. The constructor ignores its argument, so every field
 * starts null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.component.LayoutImageView;
import cn.ralrotra.client3361579.component.RoundImageView;
import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderViewHolder {
	ImageView arrowIcon;
	RoundImageView avatar;
	LinearLayout infoLayout;
	TextView levelView;
	TextView nameView;
	TextView phoneView;
	TextView pointsView;
	LayoutImageView vipBadge;
	View divider;
	
	PersonalCenterHeaderViewHolder(WeShopPersonalCenterView weShopPersonalCenterView)
	{
	}
}
