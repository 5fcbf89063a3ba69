/*
 * Requests freight for the cart on a background thread after the receiver changes. The URL carries
 * the cart ids, the city id from the chosen ReceiverInfo, and the receiver id that
 * CartActivityResultListener stored just before starting the thread. The parsed YunfeiResponse is
 * posted to the UI handler as a YunfeiResultRunnable; on an exception, its message is shown
 * instead.
 */
package unnamed;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 运费计算
 */
final class YunfeiCalcTask implements Runnable {

	final CartActivityResultListener listener;
	
	private ReceiverInfo result;
	
	YunfeiCalcTask(CartActivityResultListener listener, ReceiverInfo result) {
		this.listener = listener;
		this.result = result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			BaseActivity context = WeShopOrderCartView.getActivity(listener.view);
			String cartIDs = WeShopOrderCartView.getCartIds(listener.view);
			int cityID = result.cityId;
			long receiverID = WeShopOrderCartView.getReceiverId(listener.view);

			String url = AppConfig.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderCartYunfeiCalculator."
					+ AppConfig.pageExtension + "?&cartId=" + cartIDs
					+ "&cityId=" + cityID + "&receiverId=" + receiverID
					+ AppConfig.getCommonParams(context);
			YunfeiResponse yunfeiResponse = new YunfeiResponse(
					HttpClient.request(context, url, 0, true, false));

			WeShopOrderCartView.getUiHandler(listener.view).post(
					new YunfeiResultRunnable(this, yunfeiResponse));
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopOrderCartView.showMessage(listener.view, WeShopOrderCartView.getActivity(listener.view), ex.getMessage());
		}
	}

}
