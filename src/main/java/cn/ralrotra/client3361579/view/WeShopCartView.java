/*
 * Holds a cart as a flat list in which a header row (an entry with no shop) comes before that
 * shop's entries, with a check box on each row and a check-all icon. check and the check-all click
 * set the flags, then update walks the list from the end so that each header agrees with its
 * entries, and recomputes the total, the icon and the adapter. The settle click joins the ids of
 * the checked entries into one order action. setData must run before any click, since it sets the
 * activity and the listeners.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.CartAdapter;
import unnamed.CartEntry;
import unnamed.CartLoadTask;
import unnamed.CartRefresher;
import unnamed.CartResultHandler;
import unnamed.DismissClickListener;
import unnamed.OrderCartTask;
import unnamed.ShopCartInfo;

/**
 * The shopping cart: the entries of each shop with check boxes, the total of those checked, and
 * "settle", which builds the order of the checked entries (request 60123; the cart reloads when
 * that order is submitted).
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {

	/** Whether the row at each position is checked. */
	public HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

	/**
	 * Static, so every cart view shares it; update skips the adapter refresh while none has been
	 * set.
	 */
	private static CartAdapter cartAdapter;
	private BaseActivity activity;
	private ShopCartInfo cartInfo;
	/**
	 * Headers have a null shop and come before their entries; check and update both rely on that
	 * order.
	 */
	private ArrayList items = new ArrayList();
	private ListView listView;
	private TextView totalView;
	private ImageView checkAllIcon;
	private boolean allChecked;
	/**
	 * Starts at -1, before any position is set.
	 */
	private int focusedPosition = -1;
	private int focusedItemId;
	private Handler handler = new Handler();

	public WeShopCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_cart, this);
		listView = (ListView) findViewById(R.id.cart_list);
		totalView = (TextView) findViewById(R.id.cart_total);
		checkAllIcon = (ImageView) findViewById(R.id.cart_check_all);
	}

	public void setData(BaseActivity activity, ShopCartInfo info) {
		this.activity = activity;
		cartInfo = info;
		// Replaces the activity's result callback, so results that arrive later go to this cart.
		activity.resultCallback = new CartResultHandler(this);
		checkAllIcon.setOnClickListener(this);
		findViewById(R.id.cart_settle).setOnClickListener(this);
		// Runs on the calling thread, unlike refreshCartView, which posts the same refresher.
		new CartRefresher(this).run();
	}

	public void onClick(View v) {
		if (v == checkAllIcon) {
			// Headers flip too, but update then sets each header from its entries. Example: with
			// allChecked false every row becomes checked and the total covers all entries.
			for (int i = 0; i < items.size(); i++)
				((CartEntry) items.get(i)).checked = !allChecked;
			update(this);
			return;
		}
		// Example: checked entries with ids 12 and 15 give "12,15"; headers never add an id
		// because their shop is null.
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			CartEntry entry = (CartEntry) items.get(i);
			if (entry.shop != null && entry.checked)
				ids.append(ids.length() > 0 ? "," : "").append(entry.id);
		}
		if (ids.length() == 0) {
			new AlertDialog.Builder(activity).setTitle(R.string.system_msg).setMessage(R.string.cart_select_none)
					.setPositiveButton(R.string.OK, new DismissClickListener(this)).show();
			return;
		}
		ActionItem item = new ActionItem();
		item.type = 61;
		item.title = activity.getString(R.string.cart_settle);
		item.actionParam = "CartID=" + ids;
		new OrderCartTask(activity, item, 60123, null, null, null).execute();
	}

	/** Checks or unchecks the row; a shop's header takes its entries with it. */
	public static void check(WeShopCartView view, int position, boolean checked) {
		// From a header, end moves past its entries to the next header or the end of the list.
		// Example: for [H0, a, b, H1, c] at position 0, end becomes 3, so rows 0 to 2 change; from
		// an entry, only that row changes.
		int end = position + 1;
		if (((CartEntry) view.items.get(position)).shop == null)
			while (end < view.items.size() && ((CartEntry) view.items.get(end)).shop != null)
				end++;
		for (int i = position; i < end; i++)
			((CartEntry) view.items.get(i)).checked = checked;
		update(view);
	}

	/** Headers follow their entries; the total is that of the entries checked. */
	private static void update(WeShopCartView view) {
		double total = 0;
		boolean all = true;
		boolean shopAll = true;
		// Walking from the end reaches each header after all of its entries. Example: [H, a
		// checked, b unchecked] gives b: shopAll and all false; a: total += price × count; H:
		// checked false.
		for (int i = view.items.size() - 1; i >= 0; i--) {
			CartEntry entry = (CartEntry) view.items.get(i);
			if (entry.shop == null) {
				// A header with no entries after it ends up checked, since shopAll is still true
				// when it is reached.
				entry.checked = shopAll;
				shopAll = true;
			} else if (entry.checked) {
				// The price text is parsed on every pass; a value that is not a number throws
				// NumberFormatException out of update.
				total += Double.parseDouble(entry.shop.price.value) * entry.count;
			} else {
				shopAll = false;
				all = false;
			}
			view.checkedStates.put(i, Boolean.valueOf(entry.checked));
		}
		// An empty cart never shows as all checked, and headers never change all.
		view.allChecked = all && view.items.size() > 0;
		view.checkAllIcon.setImageResource(view.allChecked ? R.drawable.cart_checked : R.drawable.cart_unchecked);
		// Two decimals: for example, 2 × 9.5 plus 3 gives "22.00".
		view.totalView.setText(String.format("%.2f", total));
		if (cartAdapter != null)
			cartAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static ShopCartInfo getCartInfo(WeShopCartView view) {
		return view.cartInfo;
	}

	public static void setCartInfo(WeShopCartView view, ShopCartInfo info) {
		view.cartInfo = info;
	}

	/** Shows the cart info again; may be called from any thread. */
	public static void refreshCartView(WeShopCartView view) {
		// The handler belongs to the thread that built the view, so the refresher runs there.
		view.handler.post(new CartRefresher(view));
	}

	/** Loads the cart again from the server. */
	public static void reloadCart(WeShopCartView view) {
		// Each call starts its own thread.
		new Thread(new CartLoadTask(view)).start();
	}

	public static ArrayList getItems(WeShopCartView view) {
		return view.items;
	}

	public static void setItems(WeShopCartView view, ArrayList items) {
		view.items = items;
	}

	public static TextView getTotalPriceView(WeShopCartView view) {
		return view.totalView;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static CartAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static ListView getListView(WeShopCartView view) {
		return view.listView;
	}

	public static boolean isAllChecked(WeShopCartView view) {
		return view.allChecked;
	}

	public static void setAllChecked(WeShopCartView view, boolean checked) {
		view.allChecked = checked;
	}

	public static ImageView getCheckAllIcon(WeShopCartView view) {
		return view.checkAllIcon;
	}

	public static int getFocusedPosition(WeShopCartView view) {
		return view.focusedPosition;
	}

	public static void setFocusedPosition(WeShopCartView view, int position) {
		view.focusedPosition = position;
	}

	public static void setFocusedItemId(WeShopCartView view, int itemId) {
		view.focusedItemId = itemId;
	}
}
