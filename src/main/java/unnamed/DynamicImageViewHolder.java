/*
 * Holds references to the views of one list row with a picture area, so they are looked up once
 * per row. The constructor ignores its argument, so every field stays null until the caller fills
 * it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.component.LayoutImageView;
import cn.ralrotra.client3361579.component.RoundImageView;
import cn.ralrotra.client3361579.view.WeShopFriendDynamicView;

public final class DynamicImageViewHolder {
    TextView countText;
    TextView contentText;
    ImageView iconView;
    RoundImageView avatar;
    TextView nameText;
    LayoutImageView pictures;
    TextView timeText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;

    DynamicImageViewHolder(WeShopFriendDynamicView dynamicView) {
    }
}
