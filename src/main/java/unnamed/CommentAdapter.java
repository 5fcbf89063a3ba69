/*
 * Adapts the comment list that the comment view shares with CommentListAppender and the removal
 * code. getItemView binds one comment into a recycled row through a CommentViewHolder and attaches
 * new tap listeners for approve, reply, remove and avatar. The owning view's request type decides
 * whether a row shows the approve counter or the reply icon.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutImageView;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
	final WeShopCommentListView view;

	public CommentAdapter(WeShopCommentListView view, BaseActivity activity, AdapterSettings adapterSettings, ArrayList ds) {
		super(activity, adapterSettings, ds);
		inflater = LayoutInflater.from(activity);
		comments = ds;
		// Avatars are requested as a square of 40 dip, converted to pixels once here and reused
		// for every row.
		avatarSize = HashUtil.dipToPx(activity, 40.0F);
		this.view = view;
		this.activity = activity;
	}

	/**
	 * Package-visible, so the row listeners can reach the activity for resources, the image loader
	 * and dispatch.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;
	ArrayList comments;
	private int avatarSize;

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids shift when comments are removed or a new first
		// page replaces the list.
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		final Comment comment = (Comment) comments.get(position);
		// Rows for a null comment, or for a comment with a null avatar URL, are not bound, and
		// convertView is returned as it was passed in.
		if (comment != null && comment.avatarUrl != null) {
			CommentViewHolder holder;
			// A recycled view that carries a holder tag is reused. Otherwise the layout is
			// inflated and its children are looked up once and kept in a new holder.
			if (convertView == null || convertView.getTag() == null) {
				convertView = inflater.inflate(R.layout.review_list_item, null);
				holder = new CommentViewHolder(this.view);
				holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_image);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.badgeImage = (ImageView) convertView.findViewById(R.id.badge_image);
				holder.dateView = (TextView) convertView.findViewById(R.id.date);
				holder.contentView = (TextView) convertView.findViewById(R.id.content);
				holder.replyIcon = (ImageView) convertView.findViewById(R.id.reply_icon);
				holder.replyCount = (TextView) convertView.findViewById(R.id.count);
				holder.picView = (LayoutImageView) convertView.findViewById(R.id.pic_image);
				holder.approveText = (TextView) convertView.findViewById(R.id.reply);
				holder.approveLayout = (LinearLayout) convertView.findViewById(R.id.approve);
				convertView.setTag(holder);
			} else
				holder = (CommentViewHolder) convertView.getTag();
			// For type 222 the approve area shows the approve label followed by replyCount, and
			// the reply icon is hidden. Any other type shows the reply icon instead.
			if(WeShopCommentListView.getRequest(this.view).type == 222) {
				holder.approveLayout.setVisibility(View.VISIBLE);
				holder.replyIcon.setVisibility(View.GONE);
				holder.approveText.setText(activity.getResources().getString(R.string.comment_approve) + " " + comment.replyCount);
			}
			else {
				holder.replyIcon.setVisibility(View.VISIBLE);
				holder.approveLayout.setVisibility(View.GONE);
			}
			// A null or empty picture list hides the picture view, because a recycled row may
			// still show another comment's pictures.
			if (comment.pictures == null || comment.pictures.size() <= 0)
				holder.picView.setVisibility(View.GONE);
			else {
				holder.picView.setVisibility(View.VISIBLE);
				holder.picView.setImageResource(activity, comment.pictures);
			}
			// An empty avatar URL hides the avatar. Otherwise the image URL is built for the
			// avatar size, with activity.defaultImage shown as the placeholder.
			if (!comment.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultImage, avatarSize, avatarSize, null, 0); 
			} else
				holder.avatar.setVisibility(View.GONE);
			if (!comment.name.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(comment.name);
			} else
				holder.nameView.setVisibility(View.GONE);
			// Badge 0 hides the badge, 1 selects badge_man and any other value selects badge_vip.
			if (comment.badge != 0) {
				holder.badgeImage.setVisibility(View.VISIBLE);
				if (comment.badge == 1)
					holder.badgeImage.setImageResource(R.drawable.badge_man);
				else
					holder.badgeImage.setImageResource(R.drawable.badge_vip);
			} else
				holder.badgeImage.setVisibility(View.GONE);
			if (!comment.date.equals("")) {
				holder.dateView.setVisibility(View.VISIBLE);
				holder.dateView.setText(comment.date);
			} else
				holder.dateView.setVisibility(View.GONE);
			if (!comment.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(comment.content);
			} else
				holder.contentView.setVisibility(View.GONE);
			// Only comments with canReply show the count view. Its tap starts
			// CommentRemoveClickListener for this comment and row position.
			if (comment.canReply) {
				holder.replyCount.setVisibility(View.VISIBLE);
				holder.replyCount.setOnClickListener(new CommentRemoveClickListener(this, comment, position));
			} else
				holder.replyCount.setVisibility(View.GONE);
			// Listeners are replaced on every bind, so a recycled row never acts on the comment it
			// showed before. The approve listener gets the holder so that a success can rewrite
			// this row's label.
			holder.replyIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
			holder.approveLayout.setOnClickListener(new ApproveClickListener(this, comment, holder));
			holder.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
		}
		return convertView;
	}
}
