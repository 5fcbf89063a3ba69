/*
 * Opens the action attached to a tapped coupon row through ActionDispatcher. Rows whose coupon has
 * no action do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class CouponItemClickListener implements OnItemClickListener{
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity){
		this.activity = activity;
	}
	
	@Override
    public final void onItemClick(
            final AdapterView adapterView, final View view,
            final int i, final long l) {
        // The adapter position runs one ahead of the coupon list, so a tap at position 1 reads
        // coupon 0 and a tap at position 3 reads coupon 2.
        if (((CouponItem) MyCouponActivity.getCoupons(activity).get(i - 1)).action != null) {
            ActionDispatcher.dispatch(
                	MyCouponActivity.getContext(activity),
                    ((CouponItem) MyCouponActivity.getCoupons(activity).get(i - 1)).action,
                    null);
        }
    }
}
