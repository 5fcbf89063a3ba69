/*
 * Lists CartPromotion objects as single text rows for the cart view, inflating promotion_item for
 * each new row and keeping its text view in a GiftViewHolder tag. A row's text depends on the
 * promotion type: format strings come from the cart view's resources and the free-shipping text
 * comes from the context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class GiftAdapter extends BaseAdapter
{
  private WeShopOrderCartView cartView;
  private Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public GiftAdapter(WeShopOrderCartView cartView, Context context, ArrayList items)
  {
    this.cartView = cartView;
    this.context = context;
    // The caller's list is kept as given and not copied, so getCount and getItem always read its
    // current contents.
    this.items = items;
    this.inflater = LayoutInflater.from(this.context);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Every element must be a CartPromotion, because it is cast before the view is prepared.
    CartPromotion promotion = (CartPromotion)this.items.get(position);
    GiftViewHolder holder;
    if (convertView == null)
    {
      holder = new GiftViewHolder(this.cartView);
      convertView = this.inflater.inflate(R.layout.promotion_item, null);
      holder.textView = ((TextView)convertView.findViewById(R.id.promotion_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (GiftViewHolder)convertView.getTag();
    }
    // The lookup runs on every bind, so holder.textView always points into the view being
    // returned, whether it was new or recycled.
    holder.textView = ((TextView)convertView.findViewById(R.id.promotion_text));
    // Types 1 and 3 fill format strings and type 0 shows fixed text. Other types show no text, not
    // the recycled row's previous text.
    if (promotion.type == 1)
      holder.textView.setText(String.format(this.cartView.getResources().getString(R.string.promotion_full_cut), new Object[] { promotion.condition.value, promotion.benefit.value }));
    else if (promotion.type == 3)
      holder.textView.setText(String.format(this.cartView.getResources().getString(R.string.promotion_cut), new Object[] { promotion.benefit.value }));
    else if (promotion.type == 0)
      holder.textView.setText(this.context.getResources().getString(R.string.promotion_free_shipping));
    else
      holder.textView.setText("");
    return convertView;
  }
}
