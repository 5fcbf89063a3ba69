/*
 * Adapter for the city selection list. It shows each AreaItem's name in an inflated row, colours
 * the row by its position relative to the host view's level, and attaches a CityItemTouchListener
 * and a CityItemClick for that position. Both listeners reach back through the package-visible
 * cityView and cities fields to read the level, the selected cities and the tapped item. The list
 * is the one passed in rather than a copy, so the caller's changes to it show up on the next
 * getCount or getView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    final WeShopSelectCityView cityView;
    /**
     * The initializer's empty list is replaced in the constructor, so cities ends up as whatever
     * list the caller passed.
     */
    public ArrayList<AreaItem> cities = new ArrayList<AreaItem>();
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList<AreaItem> areaList) {
        this.cityView = cityView;
        this.cities = areaList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.cities.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        CityViewHolder holder;
        AreaItem city = (AreaItem) this.cities.get(position);
        // A null entry returns the given view unchanged, which is null when there is nothing to
        // recycle.
        if (city != null) {
            // A recycled view is reused only when its tag is a CityViewHolder. Otherwise a fresh
            // row is inflated and its holder stored as the tag.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof CityViewHolder)) {
                holder = new CityViewHolder(this, (byte) 0);
                view = this.inflater.inflate(R.layout.layout_weshop_select_city_itemrow, null);
                holder.nameText = (TextView)view.findViewById(R.id.select_city_item_text);
                view.setTag(holder);
            } else {
                holder = (CityViewHolder) view.getTag();
            }
            // Both branches set the text, so a recycled row never keeps the previous item's name.
            // city.name must be non-null here.
            if (!city.name.equals("")) {
                holder.nameText.setText(city.name);
            } else {
                holder.nameText.setText("");
            }
            // Listeners are created fresh on each bind because they capture the position, which
            // changes when a row is recycled.
            view.setOnTouchListener(new CityItemTouchListener(this, position));
            // rows above the current level stand for the already selected parent areas
            switch (WeShopSelectCityView.getLevel(this.cityView)) {
                case 1 :
                    if (position == 0) {
                        view.setBackgroundResource(R.color.city_parent_row);
                        break;
                    } else {
                        view.setBackgroundResource(R.color.city_row);
                        break;
                    }
                case 2 :
                    if (position == 0) {
                        view.setBackgroundResource(R.color.city_parent_row);
                        break;
                    } else if (position == 1) {
                        // Row 1 at level 2 uses the parent colour at reduced alpha.
                        // CityItemTouchListener restores the same value after a touch.
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.cityView).getString(R.color.city_parent_row).replace("#ff", "#7f")));
                        break;
                    } else {
                        view.setBackgroundResource(R.color.city_row);
                        break;
                    }
                default :
                    view.setBackgroundResource(R.color.city_row);
                    break;
            }
            view.setOnClickListener(new CityItemClick(this, position));
        }
        return view;
    }
}
