/*
 * Lists CartPromotion objects as single text rows for the submit view, inflating promotion_item
 * for each new row and keeping its text view in a PriceViewHolder tag. The text follows the
 * promotion type: format strings come from the submit view's resources and the free-shipping text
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
import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class PriceAdapter extends BaseAdapter
{
  private WeShopOrderSubmitView submitView;
  private Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public PriceAdapter(WeShopOrderSubmitView submitView, Context context, ArrayList items)
  {
    this.submitView = submitView;
    // The caller's list is kept as given and not copied, so count and items always reflect its
    // current contents.
    this.items = items;
    this.context = context;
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
    // Every element must be a CartPromotion, because it is cast before any view work.
    CartPromotion promotion = (CartPromotion)this.items.get(position);
    PriceViewHolder holder;
    if (convertView == null)
    {
      holder = new PriceViewHolder(this.submitView);
      convertView = this.inflater.inflate(R.layout.promotion_item, null);
      holder.priceView = ((TextView)convertView.findViewById(R.id.promotion_text));
      convertView.setTag(holder);
    }
    else
    {
      // A recycled row is assumed to come from this adapter, since its tag is cast to
      // PriceViewHolder.
      holder = (PriceViewHolder)convertView.getTag();
    }
    // The lookup repeats on every bind, so holder.priceView always points into the view being
    // returned, whether it was new or recycled.
    holder.priceView = ((TextView)convertView.findViewById(R.id.promotion_text));
    // Types 1 and 3 fill format strings with condition and benefit values. Type 0 shows fixed
    // text. Any other type shows no text, whatever the recycled row last held.
    if (promotion.type == 1)
      holder.priceView.setText(String.format(this.submitView.getResources().getString(R.string.promotion_full_cut), new Object[] { promotion.condition.value, promotion.benefit.value }));
    else if (promotion.type == 3)
      holder.priceView.setText(String.format(this.submitView.getResources().getString(R.string.promotion_cut), new Object[] { promotion.benefit.value }));
    else if (promotion.type == 0)
      holder.priceView.setText(this.context.getResources().getString(R.string.promotion_free_shipping));
    else
      holder.priceView.setText("");
    return convertView;
  }
}
