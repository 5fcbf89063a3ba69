/*
 * Opens a commenter's profile when their avatar is clicked. Only a positive userId dispatches an
 * action of type 200009 with an hpUid parameter; a zero or negative id ignores the click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class UserProfileClickListener2 implements View.OnClickListener {
	private ReplyListAdapter adapter;
	private Comment reply;
	
	
	UserProfileClickListener2(ReplyListAdapter adapter, Comment reply) {
		this.adapter = adapter;
		this.reply = reply;
	}
	
	
	@Override
	public void onClick(View v) {
		if (reply.userId > 0L) {
			ActionItem action = new ActionItem();
			action.type = 200009;
			action.actionParam = "&hpUid=" + reply.userId;
			ActionDispatcher.dispatch(WeShopDetailPageView.getBaseActivity(adapter.detailView), action, null);
		}
	}
	
	
}
