/*
 * Holds the views of one comment row so ReplyListAdapter looks them up once per inflated row; the
 * constructor ignores the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.component.LayoutImageView;

final class ReplyViewHolder {
    TextView nicknameText;
    TextView timeText;
    TextView dateText;
    TextView contentText;
    TextView replyButton;
    ImageView avatar;
    ImageView levelIcon;
    ImageView likeIcon;
    LayoutImageView pictures;


    ReplyViewHolder(ReplyListAdapter adapter) {
    }
    
    
}
