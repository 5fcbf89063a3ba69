/*
 * Binds CouponItem rows from list into coupon_item views and is itself the click listener of every
 * accept and reject button; each button carries its item as tag, so a click reads the logId and
 * starts AcceptCouponTask or RejectCouponTask on a new thread.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3361579.MyCouponActivity;
import cn.ralrotra.client3361579.R;

import java.util.ArrayList;

/**
 * The rows of the coupon list. A received coupon shows accept and reject buttons; an answer the
 * server takes refreshes the list.
 */
public final class CouponAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * Read on every getCount and getView, so a replaced list shows after notifyDataSetChanged.
	 */
	public ArrayList list;
	private MyCouponActivity activity;
	private LayoutInflater inflater;

	public CouponAdapter(MyCouponActivity activity, Context context, ArrayList list)
	{
		this.activity = activity;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		return list.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		if (view == null)
		{
			// Inflated without a parent only when no recycled row is given; a recycled row is
			// reused and all its fields are set again below.
			view = inflater.inflate(R.layout.coupon_item, null);
		}
		CouponItem item = (CouponItem) list.get(position);
		((TextView) view.findViewById(R.id.coupon_item_title)).setText(item.title);
		((TextView) view.findViewById(R.id.coupon_item_amount)).setText(item.amount);
		((TextView) view.findViewById(R.id.coupon_item_condition)).setText(item.condition);
		((TextView) view.findViewById(R.id.coupon_item_date)).setText(item.endDate);
		// Only state 0 shows the answer buttons; other states hide them.
		view.findViewById(R.id.coupon_item_answer).setVisibility(item.state == 0 ? View.VISIBLE : View.GONE);
		// Tags are set again on every bind, so a recycled row answers for its current coupon, not
		// its previous one.
		view.findViewById(R.id.coupon_item_accept).setTag(item);
		view.findViewById(R.id.coupon_item_accept).setOnClickListener(this);
		view.findViewById(R.id.coupon_item_reject).setTag(item);
		view.findViewById(R.id.coupon_item_reject).setOnClickListener(this);
		return view;
	}

	@Override
	public final void onClick(View view)
	{
		int logId = ((CouponItem) view.getTag()).logId;
		if (view.getId() == R.id.coupon_item_accept)
		{
			new Thread(new AcceptCouponTask(activity, logId)).start();
		}
		else
		{
			new Thread(new RejectCouponTask(activity, logId)).start();
		}
	}
}
