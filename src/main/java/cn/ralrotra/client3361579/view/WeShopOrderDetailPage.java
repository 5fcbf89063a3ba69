/*
 * Shows one order detail and offers up to three action buttons, matched to detail.actions by
 * position: 0 is cancel, 1 is pay and 2 is confirm. setData must come first, because show() and
 * every accessor read the activity and detail it stores. It also makes this page the activity's
 * action callback and a PaymentResultListener its result callback. onReload runs the shared
 * loadTask on a new thread, and onOrderDetailLoaded posts show() back through handler so the views
 * are rebuilt on the thread that built the page. The static accessors let the listener and task
 * classes read and replace activity, handler and detail.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.OrderCancelClickListener;
import unnamed.OrderConfirmClickListener;
import unnamed.OrderDetailData;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderPayClickListener;
import unnamed.PaymentResultListener;
import unnamed.WeShopOrderDetailAdapter;

/**
 * One order: its product rows and summary, and cancel, pay and confirm for the actions its state
 * allows. It loads again after payment or after one of its actions ran.
 */
public class WeShopOrderDetailPage extends LinearLayout implements ActionCallback {

	private BaseActivity activity;
	private OrderDetailData detail;
	/**
	 * Created while the page is constructed, so posted work runs on that thread's looper and not
	 * on the loading thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Built once with this page and started again by every onReload call.
	 */
	private OrderDetailLoadTask loadTask = new OrderDetailLoadTask(this);

	public WeShopOrderDetailPage(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_detail, this);
	}

	public void setData(BaseActivity activity, OrderDetailData data) {
		this.activity = activity;
		detail = data;
		// Both callbacks on the activity are overwritten, so only the page most recently given
		// setData receives payment results and action callbacks.
		activity.resultCallback = new PaymentResultListener(this);
		activity.actionCallback = this;
		show();
	}

	private void show() {
		((ListView) findViewById(R.id.order_detail_list)).setAdapter(new WeShopOrderDetailAdapter(this, activity, detail));
		showAction(R.id.order_detail_cancel, 0, new OrderCancelClickListener(this, (ActionItem) detail.actions.get(0)));
		showAction(R.id.order_detail_pay, 1, new OrderPayClickListener(this));
		// The confirm listener is built only when a third action exists. With two actions it stays
		// null, and showAction hides the button anyway because index 2 is past the list's end.
		showAction(R.id.order_detail_confirm, 2, detail.actions.size() > 2 ? new OrderConfirmClickListener(this, (ActionItem) detail.actions.get(2)) : null);
	}

	/** A button for each action the order has now; an action without a title is not offered. */
	private void showAction(int id, int index, View.OnClickListener listener) {
		Button button = (Button) findViewById(id);
		// An index past the end of the list gives no action, so the button is hidden and keeps
		// whatever text, state and listener it had.
		ActionItem action = index < detail.actions.size() ? (ActionItem) detail.actions.get(index) : null;
		// An action with an empty title hides its button, but the button still gets that action's
		// text, enabled state and listener.
		button.setVisibility(action == null || action.title.length() == 0 ? GONE : VISIBLE);
		if (action != null) {
			button.setText(action.title);
			button.setEnabled(action.enabled);
			button.setOnClickListener(listener);
		}
	}

	public void onReload() {
		// Loading runs off the calling thread; this method does not redraw anything itself.
		new Thread(loadTask).start();
	}

	/** Called on the loading thread. */
	public void onOrderDetailLoaded() {
		// show() changes views, so it is posted to handler instead of being run on the loading
		// thread that calls this method.
		handler.post(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static OrderDetailData getOrderDetail(WeShopOrderDetailPage page) {
		return page.detail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetailData data) {
		page.detail = data;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		ActionDispatcher.showError(activity, message, null);
	}
}
