/*
 * Runs from the view's UI handler to apply a freight response to the cart. Each shop group's first
 * CartShopInfo gets a label and value from the matching response item, the adapter is refreshed,
 * freight amounts are passed to updateFreight, and the total line is rebuilt. A response without
 * success only shows its status message.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 运费计算结果
 */
final class YunfeiResultRunnable implements Runnable {

	private YunfeiCalcTask task;
	
	private YunfeiResponse result;
	

	YunfeiResultRunnable(YunfeiCalcTask task, YunfeiResponse result) {
		this.task = task;
		this.result = result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		if (result.status.success) {
	
		    for (int i = 0; i < task.listener.view.shopGroups.size(); i++) {
	
			// Only the group's first entry is matched and updated; a group whose shop id has no
			// response item keeps its previous text.
			CartShopInfo info = task.listener.view.shopGroups.get(i).get(
					0);
			for (int j = 0; j < result.items.size(); j++) {
			    if (info.shopId == result.items.get(j).shopId) {
				switch (result.items.get(j).cost.state) {
					// States -1 and 0 put the weshop_order_cart_yunfei_xiajia string and the
					// message into label and value. State 1 puts the message and amount
					// there (no amount, no text). Other states leave them unchanged.
					case -1:
					case 0: {
					    info.label = WeShopOrderCartView.getActivity(task.listener.view)
						    .getResources()
						    .getString(
							    R.string.weshop_order_cart_yunfei_xiajia);
					    info.value = result.items.get(j).cost.message;
	
					    break;
					}
					case 1: {
					    info.label = result.items.get(j).cost.message;
					    info.value = result.items.get(j).cost.amount != null ? result.items.get(j).cost.amount.format() : "";
					    break;
					}
				}
			    }
			}
		    }
	
		    WeShopOrderCartView.getAdapter(task.listener.view).notifyDataSetChanged();
	
		    for (int i = 0; i < result.items.size(); i++) {
			YunfeiCost yun = result.items.get(i).cost;
			// Only positive states with a non-empty amount string reach updateFreight, as a parsed
			// double.
			if (yun.state > 0 && yun.amount != null && yun.amount.value != null
				&& !yun.amount.value.equals("")) {
			    WeShopOrderCartView.updateFreight(task.listener.view,Double.parseDouble(yun.amount.value));
			}
		    }
	
		    // The total is goods total minus discount plus freight, to two decimals: 100.0 - 10.0
		    // + 8.5 shows "98.50" after the total label.
		    WeShopOrderCartView.getTotalView(task.listener.view)
			    .setText(
				    WeShopOrderCartView.getTotalLabel(task.listener.view)
					    + String.format(
						    "%.2f",
						    WeShopOrderCartView.getGoodsTotal(task.listener.view)
							    - WeShopOrderCartView
								    .getDiscount(task.listener.view) + WeShopOrderCartView
							    .getFreight(task.listener.view)));
		} else {
		    WeShopOrderCartView.showMessage(task.listener.view,
			    WeShopOrderCartView.getActivity(task.listener.view),
			    result.status.message);
		}
	}

}
