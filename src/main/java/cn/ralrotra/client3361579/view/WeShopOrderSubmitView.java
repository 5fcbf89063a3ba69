/*
 * Shows a one-product order for confirmation. setData fills the fixed parts from OrderSubmitInfo
 * and routes taps on the quantity text and the promotions row to onClick. It routes the submit
 * button to WeShopOrderSubmitClickListener, then hands the info to an OrderSubmitContext built on
 * the quantity listener. Price lines and the total come only from setSubmitResponse, which also
 * resets both discounts to zero. total, couponDiscount and bonusDiscount are kept apart:
 * applyDiscount and removeDiscount move total, while setCouponDiscount and setBonusDiscount only
 * record and show an amount, so a caller changing a discount must do both.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.AppUtils;
import unnamed.DialogDismissClickListener;
import unnamed.DialogDismissListener4;
import unnamed.OrderQuantityListener;
import unnamed.OrderSubmitContext;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitResponse;
import unnamed.PriceAdapter;
import unnamed.PriceInfo;
import unnamed.WeShopOrderSubmitClickListener;
import unnamed.WeShopRangeSelectClickListener;

/**
 * The confirm page of a one-product order: the product, the quantity (picked in a dialog, after
 * which the server reckons the order again), the shop's promotions, the price lines, the coupon
 * and bonus taken off, the total, and submit.
 */
public class WeShopOrderSubmitView extends FrameLayout implements View.OnClickListener {

	private BaseActivity activity;
	private OrderSubmitInfo info;
	private OrderQuantityListener quantityListener;
	private Handler handler = new Handler();
	/**
	 * Starts at the response's total and moves with each applyDiscount and removeDiscount. For
	 * example, 100.00 becomes 85.00 after applyDiscount(15) and 100.00 again after
	 * removeDiscount(15).
	 */
	private double total;
	/**
	 * Zero means no coupon is taken off, and the coupon row is then hidden.
	 */
	private double couponDiscount;
	private double bonusDiscount;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this);
	}

	public void setData(BaseActivity activity, OrderSubmitInfo info) {
		this.activity = activity;
		this.info = info;
		// Seeded with the starting quantity. The same object becomes the dismiss listener of every
		// quantity dialog and is also given to OrderSubmitContext.
		quantityListener = new OrderQuantityListener(this, info.quantity);
		((TextView) findViewById(R.id.submit_title)).setText(info.title);
		((TextView) findViewById(R.id.submit_price)).setText(info.price.format());
		activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, info.picUrl, 0, 0),
				(ImageView) findViewById(R.id.submit_image), 0, 0, null, 0);
		getQuantityView(this).setText(String.format(getResources().getString(R.string.weshop_submit_order_quantity_format), info.quantity));
		getQuantityView(this).setOnClickListener(this);
		// The promotions row is hidden when the list is empty, so onClick can only open the
		// promotions dialog when there is something to list.
		findViewById(R.id.submit_promotions).setVisibility(info.promotions.size() > 0 ? VISIBLE : GONE);
		findViewById(R.id.submit_promotions).setOnClickListener(this);
		findViewById(R.id.submit_button).setOnClickListener(new WeShopOrderSubmitClickListener(this));
		new OrderSubmitContext(quantityListener).apply(info);
	}

	/**
	 * Two views send clicks here, the promotions row and the quantity text; any id other than the
	 * promotions row is treated as a quantity tap.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.submit_promotions) {
			// The adapter is given a null click listener, so tapping a promotion does nothing, and
			// OK only dismisses the dialog.
			new AlertDialog.Builder(activity).setTitle(R.string.order_promotions)
					.setAdapter(new PriceAdapter(this, activity, info.promotions), null)
					.setPositiveButton(R.string.OK, new DialogDismissClickListener(this)).show();
			return;
		}
		Dialog dialog = new Dialog(activity);
		// The picker runs from 1 to info.maxQuantity and starts at the current info.quantity.
		MyRange range = new MyRange(activity, 1, info.maxQuantity, info.quantity);
		Button ok = new Button(activity);
		ok.setText(R.string.OK);
		ok.setOnClickListener(new WeShopRangeSelectClickListener(this, dialog, range));
		Button cancel = new Button(activity);
		cancel.setText(R.string.cancel);
		cancel.setOnClickListener(new DialogDismissListener4(this, dialog));
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(range);
		content.addView(ok);
		content.addView(cancel);
		dialog.setContentView(content);
		// Every dismissal reaches quantityListener, whether it comes from OK, cancel or the back
		// key.
		dialog.setOnDismissListener(quantityListener);
		dialog.show();
	}

	/** A new reckoning: its lines and total, with no coupon or bonus taken off yet. */
	public static void setSubmitResponse(WeShopOrderSubmitView view, OrderSubmitResponse response) {
		// The submit action is replaced by the one from each new response.
		view.info.submitAction = response.submitAction;
		view.total = response.total;
		// Both discounts go back to zero, which also hides their rows through showDiscount; total
		// is not touched by these calls.
		setCouponDiscount(view, 0);
		setBonusDiscount(view, 0);
		LinearLayout lines = (LinearLayout) view.findViewById(R.id.submit_prices);
		// Old lines are removed first so that repeated responses do not stack their lines.
		lines.removeAllViews();
		for (int i = 0; i < response.prices.size(); i++) {
			PriceInfo line = new PriceInfo(view);
			// Each price entry is a pair with the label at index 0 and the value at index 1, shown
			// as "label  value".
			line.label = response.prices.get(i)[0];
			line.value = response.prices.get(i)[1];
			TextView text = new TextView(view.getContext());
			text.setText(line.label + "  " + line.value);
			lines.addView(text);
		}
		// The total is shown as the currency followed by two decimals, so 85.5 is shown as the
		// currency then "85.50".
		getTotalView(view).setText(view.info.currency + String.format("%.2f", view.total));
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.info;
	}

	/**
	 * Returns the same object as getOrderInfo.
	 */
	public static OrderSubmitInfo getSubmitInfo(WeShopOrderSubmitView view) {
		return view.info;
	}

	public static TextView getQuantityView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.submit_quantity);
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.submit_total);
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.info.currency;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static double getCouponDiscount(WeShopOrderSubmitView view) {
		return view.couponDiscount;
	}

	/**
	 * Records and displays the amount only; total is changed separately through applyDiscount or
	 * removeDiscount.
	 */
	public static void setCouponDiscount(WeShopOrderSubmitView view, double amount) {
		view.couponDiscount = amount;
		showDiscount((TextView) view.findViewById(R.id.submit_coupon), R.string.order_coupon, amount);
	}

	public static double getBonusDiscount(WeShopOrderSubmitView view) {
		return view.bonusDiscount;
	}

	public static void setBonusDiscount(WeShopOrderSubmitView view, double amount) {
		view.bonusDiscount = amount;
		showDiscount((TextView) view.findViewById(R.id.submit_bonus), R.string.order_bonus, amount);
	}

	private static void showDiscount(TextView text, int format, double amount) {
		// The format string receives the amount already rounded to two decimals as text. The row
		// is shown only for a positive amount, so zero or a negative amount hides it.
		text.setText(text.getResources().getString(format, String.format("%.2f", amount)));
		text.setVisibility(amount > 0 ? VISIBLE : GONE);
	}

	/** The total before this discount was taken off. */
	public static void removeDiscount(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static void applyDiscount(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		ActionDispatcher.showError(activity, message, null);
	}
}
