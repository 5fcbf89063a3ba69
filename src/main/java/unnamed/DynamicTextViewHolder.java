/*
 * Holds references to the views of one list row that has a title text and no picture area. The
 * constructor ignores its argument, and all fields stay null until the caller sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.component.RoundImageView;
import cn.ralrotra.client3361579.view.WeShopFriendDynamicView;

public final class DynamicTextViewHolder {
    TextView nameText;
    TextView timeText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    TextView countText;
    TextView contentText;
    ImageView iconView;
    RoundImageView avatar;
    TextView titleText;

    DynamicTextViewHolder(WeShopFriendDynamicView dynamicView) {
    }
}
