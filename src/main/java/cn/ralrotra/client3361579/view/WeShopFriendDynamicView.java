/*
 * Shows the friend feed as a list that fills this layout, its rows drawn by an adapter over the
 * result's items.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.BaseActivity;
import unnamed.DynamicListAdapter;
import unnamed.DynamicListResult;

/**
 * The friend feed: what friends did, with their pictures or with a title.
 */
public class WeShopFriendDynamicView extends RelativeLayout {

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, DynamicListResult result) {
		ListView list = new ListView(activity);
		// Each call adds a new list view to this layout; nothing added earlier is removed.
		list.setAdapter(new DynamicListAdapter(activity, this, result.items));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
