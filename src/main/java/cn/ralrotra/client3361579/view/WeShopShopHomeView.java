/*
 * Puts a full-size list with no dividers into this layout and gives it an adapter that starts
 * empty. It then posts a refresh task, so the rows are filled on a later pass of the view's
 * message queue, after init has returned. refresh reads the shop result kept by init, pairs its
 * products into rows and hands them to the adapter. getScreenWidth gives other classes the width
 * the activity holds.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import unnamed.ActionItem;
import unnamed.PersonalCenterItem;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResult;
import unnamed.ShopItemPair;

/**
 * A shop's home page: its products two to a row; a tap opens the product.
 */
public class WeShopShopHomeView extends RelativeLayout {

	private BaseActivity activity;
	private ShopHomeResult result;
	private ShopHomeAdapter adapter;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	/**
	 * Must run once before refresh, because refresh reads the activity, result and adapter set
	 * here.
	 */
	public void init(BaseActivity activity, ActionItem actionItem, ShopHomeResult result) {
		this.activity = activity;
		this.result = result;
		activity.setHeaderTitle(result.title, null);
		ListView list = new ListView(activity);
		list.setDivider(null);
		adapter = new ShopHomeAdapter(this, activity, new ArrayList<ShopItemPair>());
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The rows are not filled inside init; the task runs later from this view's message queue.
		post(new ShopHomeRefreshTask(this));
	}

	public static int getScreenWidth(WeShopShopHomeView v) {
		return v.activity.screenWidth;
	}

	/** Puts the shop's products into the list, two to a row. */
	public static void refresh(WeShopShopHomeView v) {
		ArrayList<ShopItemPair> rows = new ArrayList<ShopItemPair>();
		// Steps two at a time. For example, five products give i = 0, 2 and 4, so three rows, and
		// the last row has only leftItem. With no products the list stays empty.
		for (int i = 0; i < v.result.products.size(); i += 2) {
			ShopItemPair row = new ShopItemPair(v);
			// Every product must be a PersonalCenterItem, or the cast throws.
			row.leftItem = (PersonalCenterItem) v.result.products.get(i);
			if (i + 1 < v.result.products.size())
				row.rightItem = (PersonalCenterItem) v.result.products.get(i + 1);
			rows.add(row);
		}
		// Replaces the adapter's rows as a whole, and then redraws the list.
		v.adapter.setItems(rows);
		v.adapter.notifyDataSetChanged();
	}
}
