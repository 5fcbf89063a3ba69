/*
 * Holds references to the views of one comment row: avatar, badge, name, date, content, picture,
 * approve and reply widgets, for reuse by code in this package.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.component.LayoutImageView;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

public final class CommentViewHolder {
    ImageView avatar;
    ImageView badgeImage;
    TextView dateView;
    TextView nameView;
    TextView approveText;
    TextView contentView;
    LinearLayout approveLayout;
    LayoutImageView picView;
    TextView replyCount;
    ImageView replyIcon;

    /**
     * The list view argument is not stored, and every field starts null until code in this package
     * assigns it.
     */
    CommentViewHolder(WeShopCommentListView view) {}
}
