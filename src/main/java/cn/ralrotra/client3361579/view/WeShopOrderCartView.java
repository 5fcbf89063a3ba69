/*
 * Builds the order-confirmation page from cart data. setData parses the JSON shop groups into flat
 * rows for the list adapter, filling the per-shop maps of info lines, promotions and remarks on
 * the way. It then passes the receiver the server sent through the same path a picked receiver
 * takes, and prints the total. Listener classes change the receiver, freight, promotion and submit
 * parameters through the static accessors. Freight is reset to zero for a new receiver and then
 * summed shop by shop. The remark and coupon strings are cleared before each submit and then
 * appended to.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionDispatcher;
import unnamed.CartActionClickListener;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter2;
import unnamed.CartCoupon;
import unnamed.CartDialogDismissListener;
import unnamed.CartItem;
import unnamed.CartPromotion;
import unnamed.CartReceiverClickListener;
import unnamed.CartShopInfo;
import unnamed.CartSubmitClickListener;
import unnamed.GiftAdapter;
import unnamed.LoadingDialog;
import unnamed.OrderCartInfo;
import unnamed.OrderRemarkInfo;
import unnamed.ReceiverInfo;

/**
 * The order built from cart entries: the receiver, each shop's products with its freight and
 * promotions and a remark to the seller, the total, and submit.
 */
public class WeShopOrderCartView extends LinearLayout {

	/** Each shop's lines (the freight first) and promotions, by shop id; shopGroups holds the same lists. */
	public HashMap<Integer, ArrayList<CartShopInfo>> shopInfoMap = new HashMap<Integer, ArrayList<CartShopInfo>>();
	/**
	 * Each shop's promotions by shop id, handed to the promotion dialog.
	 */
	public HashMap<Integer, ArrayList<CartPromotion>> promotionMap = new HashMap<Integer, ArrayList<CartPromotion>>();
	/**
	 * The same line lists as shopInfoMap, in the order the groups arrived.
	 */
	public ArrayList<ArrayList<CartShopInfo>> shopGroups = new ArrayList<ArrayList<CartShopInfo>>();
	/**
	 * One remark per shop, in group order, whose type holds the shop id.
	 */
	public List<OrderRemarkInfo> remarks = new ArrayList<OrderRemarkInfo>();
	public List<CartCoupon> coupons = new ArrayList<CartCoupon>();

	private BaseActivity activity;
	private OrderCartInfo cartInfo;
	private LoadingDialog loadingDialog;
	private Handler handler = new Handler();
	private CartAdapter2 adapter;
	/**
	 * The receiver picked; it is 0 until one is set.
	 */
	private long receiverId;
	/**
	 * The receiver that the current freight figure was summed for.
	 */
	private int freightReceiverId;
	private double freight;
	/**
	 * -1 means no promotion has been chosen.
	 */
	private int selectedPromotionId = -1;
	private String remarkParams = "";
	private String couponParams = "";

	public WeShopOrderCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_cart, this);
	}

	public void setData(BaseActivity activity, OrderCartInfo info) {
		this.activity = activity;
		cartInfo = info;
		loadingDialog = LoadingDialog.create(activity);
		CartActivityResultListener receiverListener = new CartActivityResultListener(this);
		// Registered before the server's receiver is passed through below, so that call and later
		// picks reach the same listener.
		activity.resultCallback = receiverListener;
		findViewById(R.id.order_receiver).setOnClickListener(new CartReceiverClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new CartSubmitClickListener(this));
		if (info.linkAction != null) {
			TextView link = (TextView) findViewById(R.id.order_link);
			link.setText(info.linkAction.title);
			link.setVisibility(VISIBLE);
			link.setOnClickListener(new CartActionClickListener(this));
		}
		ArrayList rows = new ArrayList();
		// A parse failure is printed and ends parsing. Rows and map entries already added stay,
		// later groups are skipped, and the page is still shown.
		try {
			JSONArray groups = new JSONArray(info.groups);
			for (int i = 0; i < groups.length(); i++)
				addGroup(groups.getJSONObject(i), rows);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Coupons and freight come from the cart data even when group parsing failed.
		coupons.addAll(info.coupons);
		freight = info.freight;
		adapter = new CartAdapter2(this, rows, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		// the server reckoned the freight for the receiver it sent: shown as if picked, not reckoned again
		if (info.receiver != null) {
			// Set before the call below, so the receiver the freight was reckoned for is already
			// recorded when the listener runs.
			freightReceiverId = info.receiver.id;
			receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
		}
		// The total is goods total minus discount plus freight, to two places: 100.00 − 10.00 +
		// 8.50 shows the label followed by 98.50.
		getTotalView(this).setText(getTotalLabel(this)
				+ String.format("%.2f", info.goodsTotal - info.discount + freight));
	}

	/** One shop: its product rows, then its own row with its remark. */
	private void addGroup(JSONObject group, ArrayList rows) throws Exception {
		// A missing shopId, lines, promotions, items or shop key throws and ends the parse in
		// setData. A missing label or value only gives empty text.
		int id = group.getInt("shopId");
		ArrayList<CartShopInfo> lines = new ArrayList<CartShopInfo>();
		JSONArray array = group.getJSONArray("lines");
		for (int i = 0; i < array.length(); i++) {
			CartShopInfo line = new CartShopInfo(this);
			line.shopId = id;
			line.label = array.getJSONObject(i).optString("label");
			line.value = array.getJSONObject(i).optString("value");
			lines.add(line);
		}
		shopInfoMap.put(id, lines);
		shopGroups.add(lines);
		ArrayList<CartPromotion> promotions = new ArrayList<CartPromotion>();
		array = group.getJSONArray("promotions");
		for (int i = 0; i < array.length(); i++)
			promotions.add(new CartPromotion(array.getJSONObject(i)));
		promotionMap.put(id, promotions);
		OrderRemarkInfo remark = new OrderRemarkInfo(this);
		// Each shop gets one remark object, shared by all of its rows below.
		remark.type = id;
		remarks.add(remark);
		array = group.getJSONArray("items");
		// Runs once past the last item. With 3 items, rows 0–2 are products and row 3 is built
		// from the shop object, so each group ends with its own row.
		for (int i = 0; i <= array.length(); i++) {
			CartItem row = new CartItem(i < array.length() ? array.getJSONObject(i) : group.getJSONObject("shop"));
			row.groupId = id;
			row.remark = remark;
			// the last product carries the shop's freight and promotions
			row.hasPromotion = i == array.length() - 1;
			rows.add(row);
		}
	}

	/** Shows each line of a shop as "label  value". */
	public void populateShopLayout(List lines, LinearLayout into) {
		// Cleared first, so repeated calls replace the lines rather than add to them.
		into.removeAllViews();
		for (int i = 0; i < lines.size(); i++) {
			TextView text = new TextView(getContext());
			text.setText(((CartShopInfo) lines.get(i)).label + "  " + ((CartShopInfo) lines.get(i)).value);
			into.addView(text);
		}
	}

	public static void showPromotionDialog(WeShopOrderCartView view, int groupId, List lines, ArrayList promotions) {
		// No item listener is given, so tapping a row does not close the dialog; OK has its own
		// listener.
		new AlertDialog.Builder(view.activity).setTitle(R.string.order_promotions)
				.setAdapter(new GiftAdapter(view, view.activity, promotions), null)
				.setPositiveButton(R.string.OK, new CartDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static OrderCartInfo getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		ActionDispatcher.showError(activity, message, null);
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_receiver_name);
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_receiver_address);
	}

	public static View getReceiverHintView(WeShopOrderCartView view) {
		return view.findViewById(R.id.order_receiver_hint);
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	/** The receiver picked is the one the order goes to; the order has one from then on. */
	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
		// Any pick marks the order as having a receiver.
		view.cartInfo.hasReceiver = true;
		// A receiver with the same id is kept with its details. Otherwise it is replaced by a new
		// one that carries only the id, narrowed to int.
		if (view.cartInfo.receiver == null || view.cartInfo.receiver.id != id) {
			view.cartInfo.receiver = new ReceiverInfo();
			view.cartInfo.receiver.id = (int) id;
		}
	}

	public static int getFreightReceiverId(WeShopOrderCartView view) {
		return view.freightReceiverId;
	}

	/** A new receiver: the freight is summed afresh from the shops' answers. */
	public static void setFreightReceiverId(WeShopOrderCartView view, int id) {
		view.freightReceiverId = id;
		// Resetting to 0 makes the later updateFreight calls sum from scratch: two shops answering
		// 5.00 and 3.50 leave 8.50.
		view.freight = 0;
	}

	public static void updateFreight(WeShopOrderCartView view, double amount) {
		// Adds rather than sets, so it must follow setFreightReceiverId for each new receiver, or
		// the amounts pile onto the old total.
		view.freight += amount;
	}

	public static String getCartIds(WeShopOrderCartView view) {
		return view.cartInfo.cartIds;
	}

	public static BaseAdapter getAdapter(WeShopOrderCartView view) {
		return view.adapter;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.order_cart_total);
	}

	public static String getTotalLabel(WeShopOrderCartView view) {
		return view.activity.getString(R.string.weshop_order_total);
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.cartInfo.goodsTotal;
	}

	public static double getDiscount(WeShopOrderCartView view) {
		return view.cartInfo.discount;
	}

	public static double getFreight(WeShopOrderCartView view) {
		return view.freight;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.cartInfo.currency;
	}

	public static void setSelectedPromotionId(WeShopOrderCartView view, int id) {
		view.selectedPromotionId = id;
	}

	/** The remark and coupon parameters of a submit, gathered afresh for each. */
	public static void clearParams(WeShopOrderCartView view) {
		view.remarkParams = "";
		view.couponParams = "";
	}

	public static void appendRemarkParam(WeShopOrderCartView view, String param) {
		// Joined as given, so callers supply any separators. clearParams must run first, or an
		// earlier submit's parameters remain.
		view.remarkParams += param;
	}

	public static void appendCouponParam(WeShopOrderCartView view, String param) {
		view.couponParams += param;
	}

	public static String getRemarkParams(WeShopOrderCartView view) {
		return view.remarkParams;
	}

	public static String getCouponParams(WeShopOrderCartView view) {
		return view.couponParams;
	}
}
