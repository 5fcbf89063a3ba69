/*
 * Submits the order cart. It appends buyer remarks and selected coupons to the view's parameter
 * strings, builds the WsOrderCartSubmit URL from the cart ids, receiver id and order identity, and
 * sends it through HttpClient. On success it sets result 10009 on the activity and opens either
 * WeShopPayActivity or a BaseActivity with the buyok flag. On failure it posts
 * CartSubmitResultRunnable to show the server message.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.WeShopPayActivity;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

import java.net.URLEncoder;

/**
 * @description 提交
 */
final class CartSubmitTask implements Runnable {

	final CartSubmitRunnable task;
	
	CartSubmitTask(CartSubmitRunnable task) {
		this.task = task;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {

		    // 整理买家留言
		    for (int i = 0; i < task.listener.view.remarks.size(); i++) {
			// Only non-empty remarks are sent, each as sellerComment_<type>; for example, a type 3
			// remark "hi there" becomes "&sellerComment_3=hi+there", since URLEncoder turns spaces
			// into plus signs.
			if (!task.listener.view.remarks.get(i).remark.equals("")) {
			    WeShopOrderCartView.appendRemarkParam(task.listener.view,"&sellerComment_" + task.listener.view.remarks.get(i).type + "="
				    + URLEncoder.encode(task.listener.view.remarks.get(i).remark));
			}
		    }
		    
		    // 整理优惠券
		    for (int i = 0; i < task.listener.view.coupons.size(); i++) {
			// A coupon is sent only when it is selected and its couponId is not -1; for example,
			// shop 12 with coupon 345 adds "&counponId_12=345".
			if (task.listener.view.coupons.get(i).selected && task.listener.view.coupons.get(i).couponId != -1) {
			    WeShopOrderCartView.appendCouponParam(task.listener.view, "&counponId_" + task.listener.view.coupons.get(i).shopId + "="
				    + task.listener.view.coupons.get(i).couponId);
			}
		    }
			BaseActivity context = WeShopOrderCartView.getActivity(task.listener.view);
			String shoppingCartIdsString = WeShopOrderCartView
					.getCartIds(task.listener.view);
			String remarkString = WeShopOrderCartView.getRemarkParams(task.listener.view);
			String couponsString = WeShopOrderCartView.getCouponParams(task.listener.view);
			long receiverID = WeShopOrderCartView.getReceiverId(task.listener.view);
			String orderKeyString = WeShopOrderCartView.getCartInfo(task.listener.view).orderIdentity;

			// The remark and coupon strings are read back after the loops above, so their
			// parameters follow CartID directly in the query.
			String url = AppConfig.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderCartSubmit."
					+ AppConfig.pageExtension + "?CartID="
					+ shoppingCartIdsString + remarkString + couponsString
					+ "&ReceiverId=" + receiverID + "&OrderIdentity="
					+ orderKeyString + AppConfig.getCommonParams(context);
			CartSubmitResponse cartSubmitReponse = new CartSubmitResponse(
					HttpClient.request(context, url, 0, true, false));

			// The dialog is closed before the outcome is checked, so both the success path and the
			// failure path leave it closed.
			WeShopOrderCartView.getLoadingDialog(task.listener.view).dismiss();

			if (cartSubmitReponse.status.success) {

				Intent data = new Intent();
				WeShopOrderCartView.getActivity(task.listener.view).setResult(
						10009, data);

				// Both branches launch with request code 60234; the pay screen gets the trade ids
				// and the pay type list from the response.
				if (cartSubmitReponse.needPay) {
					Intent launchIntent = new Intent(WeShopOrderCartView
							.getActivity(task.listener.view), WeShopPayActivity.class);
					launchIntent.putExtra("TIDs", cartSubmitReponse.tradeIds);
					launchIntent.putExtra("PayTypeList",
							cartSubmitReponse.payTypes);
					WeShopOrderCartView
							.getActivity(task.listener.view).startActivityForResult(
									launchIntent,
									60234);
				} else {

					Intent launchIntent = new Intent(WeShopOrderCartView
							.getActivity(task.listener.view), BaseActivity.class);

					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;

					launchIntent.putExtra("buyok", true);
					launchIntent.putExtra("ActionItem", actionItem);
					WeShopOrderCartView
							.getActivity(task.listener.view).startActivityForResult(
									launchIntent,
									60234);
				}
			} else {
				WeShopOrderCartView.getUiHandler(task.listener.view).post(
						new CartSubmitResultRunnable(
								this, cartSubmitReponse));
			}

		} catch (Exception e) {
			// An exception closes the dialog and shows the failure.
			WeShopOrderCartView.getLoadingDialog(task.listener.view).dismiss();
			e.printStackTrace();
			WeShopOrderCartView.showMessage(task.listener.view, WeShopOrderCartView.getActivity(task.listener.view), e.getMessage());
		}
	}

}
