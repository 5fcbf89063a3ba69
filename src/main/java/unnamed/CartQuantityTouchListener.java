/*
 * Records its row's position in the adapter's focusPosition on every touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which row's remark field was touched, so that it keeps the focus when rows are bound
 * again.
 */
final class CartQuantityTouchListener implements View.OnTouchListener
{
	private CartAdapter2 adapter;
	private int position;

	CartQuantityTouchListener(CartAdapter2 adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		adapter.focusPosition = position;
		// Returning false leaves the event unconsumed, so the field still handles it itself.
		return false;
	}
}
