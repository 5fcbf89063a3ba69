/*
 * Clears the listener view's order parameters, then starts CartSubmitTask on a new thread.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * Starts the submit of the order from the cart on its own thread, its parameters gathered afresh.
 */
final class CartSubmitRunnable implements Runnable
{
	final CartSubmitClickListener listener;

	CartSubmitRunnable(CartSubmitClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		// Done before the start, so the task does not reuse an earlier submit's parameters.
		WeShopOrderCartView.clearParams(listener.view);
		new Thread(new CartSubmitTask(this)).start();
	}
}
