/*
 * Confirm handler that completes the order's second action and runs it. Missing itemid, OID and
 * toUID parameters are appended from the first order item and the seller. The action is then
 * marked confirmed and passed to ActionDispatcher.runAction with the my-order view's callback.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * @description 确认后补全参数并执行订单的第二个操作
 */
final class OrderPayConfirmListener implements DialogInterface.OnClickListener {

	private OrderSecondActionClickListener parentListener;

	OrderPayConfirmListener(OrderSecondActionClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each check is a plain substring test, and the edit stays on the shared ActionItem, so a
		// second confirm appends nothing; for example, "a=1" with itemId 5, orderId 7 and
		// sellerUid 9 becomes "a=1&itemid=5&OID=7&toUID=9".
		if (((ActionItem) parentListener.order.actions.get(1)).actionParam
				.indexOf("itemid") < 0) {
			((ActionItem) parentListener.order.actions.get(1)).actionParam += "&itemid="
					+ ((OrderItem) parentListener.order.items.get(0)).itemId;
		}
		if (((ActionItem) parentListener.order.actions.get(1)).actionParam
				.indexOf("OID") < 0) {
			((ActionItem) parentListener.order.actions.get(1)).actionParam += "&OID="
					+ ((OrderItem) parentListener.order.items.get(0)).orderId;
		}
		if (((ActionItem) parentListener.order.actions.get(1)).actionParam
				.indexOf("toUID") < 0) {
			((ActionItem) parentListener.order.actions.get(1)).actionParam += "&toUID="
					+ parentListener.order.sellerUid;
		}

		((ActionItem) parentListener.order.actions.get(1)).confirmed = true;
		ActionDispatcher.runAction(parentListener.adapter.activity,
				((ActionItem) parentListener.order.actions.get(1)),
				WeShopMyOrderView.getActionCallback(parentListener.adapter.view), null,
				null);
	}

}
