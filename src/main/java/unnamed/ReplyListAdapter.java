/*
 * Adapter for a product's comment list that binds each Comment to a row from list_product_comment.
 * Rows are reused through a ReplyViewHolder kept in the row tag. Every bind resets each optional
 * view's visibility, so a recycled row shows nothing left over from its previous comment. Each
 * bind also attaches fresh delete, mention and avatar listeners that carry the comment and its
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutImageView;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ReplyListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int avatarSize;
	final WeShopDetailPageView detailView;
	/**
	 * Package-visible so the click listeners and the removal animation listener can read entries
	 * and remove them; the list is held by reference, not copied.
	 */
	ArrayList replies;


	public ReplyListAdapter(WeShopDetailPageView detailView, ArrayList replies) {
		this.detailView = detailView;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getBaseActivity(detailView));
		this.replies = replies;
		// Avatar images are requested and drawn at 40 dp, converted to pixels for this device.
		avatarSize = HashUtil.dipToPx(WeShopDetailPageView.getBaseActivity(detailView), 40.0F);
	}


	@Override
	public int getCount() {
		return replies.size();
	}


	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}


	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when a reply is removed.
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Comment reply = (Comment) replies.get(position);
		if (reply != null) {
        	ReplyViewHolder holder;
    		if (convertView == null) {
    			convertView = inflater.inflate(R.layout.list_product_comment, null);
    			holder = new ReplyViewHolder(this);
    			holder.avatar = (ImageView) convertView.findViewById(R.id.reply_avatar);
    			holder.nicknameText = (TextView) convertView.findViewById(R.id.reply_nickname);
    			holder.levelIcon = (ImageView) convertView.findViewById(R.id.reply_level);
    			holder.timeText = (TextView) convertView.findViewById(R.id.reply_datetime);
    			holder.dateText = (TextView) convertView.findViewById(R.id.reply_from);
    			holder.contentText = (TextView) convertView.findViewById(R.id.reply_content);
    			holder.likeIcon = (ImageView) convertView.findViewById(R.id.reply_like);
    			holder.replyButton = (TextView) convertView.findViewById(R.id.reply_delete);
    			holder.pictures = (LayoutImageView) convertView.findViewById(R.id.reply_pictures);
    			convertView.setTag(holder);
    		}
    		else {
    			holder = (ReplyViewHolder) convertView.getTag();
    		}

    		// Pictures are hidden when the list is null or empty; otherwise the whole list is
    		// handed to the LayoutImageView.
    		if (reply.pictures == null || reply.pictures.size() <= 0) {
    			holder.pictures.setVisibility(View.GONE);
    		} else {
    			holder.pictures.setVisibility(View.VISIBLE);
    			holder.pictures.setImageResource(WeShopDetailPageView.getBaseActivity(detailView), reply.pictures);
    		}

    		// An empty URL hides the avatar. A non-empty one is loaded at avatarSize in both
    		// dimensions, with the activity's default image.
    		if (!reply.avatarUrl.equals("")) {
    			holder.avatar.setVisibility(View.VISIBLE);
    			WeShopDetailPageView.getBaseActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getBaseActivity(detailView), AppUtils.getImageUrl(WeShopDetailPageView.getBaseActivity(detailView), reply.avatarUrl, avatarSize, avatarSize), holder.avatar, WeShopDetailPageView.getBaseActivity(detailView).defaultImage, avatarSize, avatarSize, null, 0);
    		} else {
    			holder.avatar.setVisibility(View.GONE);
    		}

    		if (!reply.nickname.equals("")) {
    			holder.nicknameText.setVisibility(View.VISIBLE);
    			holder.nicknameText.setText(reply.nickname);
    		} else {
    			holder.nicknameText.setVisibility(View.GONE);
    		}

    		// Level 0 hides the icon and level 1 shows one VIP drawable. Any other value,
    		// including a negative one, shows the other drawable.
    		if (reply.level != 0) {
    			holder.levelIcon.setVisibility(View.VISIBLE);
    			if (reply.level == 1) {
    				holder.levelIcon.setImageResource(R.drawable.personal_center_vip_icon);
    			} else {
    				holder.levelIcon.setImageResource(R.drawable.home_yellow_vip_icon);
    			}
    		} else {
    			holder.levelIcon.setVisibility(View.GONE);
    		}

    		if (!reply.time.equals("")) {
    			holder.timeText.setVisibility(View.VISIBLE);
    			holder.timeText.setText(reply.time);
    		} else {
    			holder.timeText.setVisibility(View.GONE);
    		}

    		// Content is always set, even when empty, because it has no hidden state.
    		holder.contentText.setText(reply.content);

    		if (!reply.source.equals("")) {
    			holder.dateText.setVisibility(View.VISIBLE);
    			holder.dateText.setText(reply.source);
    		} else {
    			holder.dateText.setVisibility(View.GONE);
    		}

    		// The delete control is only visible for deletable comments, but its listener is
    		// attached either way.
    		if (reply.deletable) {
    			holder.replyButton.setVisibility(View.VISIBLE);
    		}
    		else {
    			holder.replyButton.setVisibility(View.GONE);
    		}
    		// Listeners are recreated on every bind because a recycled row must act on its new
    		// comment and position, not the ones it showed before.
    		holder.replyButton.setOnClickListener(new ReplyDeleteClickListener(this, reply, position));
    		holder.likeIcon.setOnClickListener(new ReplyMentionClickListener(this, reply, position));
    		holder.avatar.setOnClickListener(new UserProfileClickListener2(this, reply));
		}
		return convertView;
	}
}
