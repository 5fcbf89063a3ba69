/*
 * Gives a city list row pressed feedback. On ACTION_DOWN it paints the highlight colour. On any
 * action other than DOWN or MOVE, such as UP or CANCEL, it restores the background that
 * CityListAdapter.getView chose for that position and level. It returns false so the event still
 * reaches the row's click listener.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter listAdapter, int position) {
        this.adapter = listAdapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.listitemhighlight));
        } else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            // This switch mirrors the adapter's, so the two must change together. Here the colour
            // resource is read as a string and parsed, because setBackgroundColor takes an int
            // colour.
            switch (WeShopSelectCityView.getLevel(this.adapter.cityView)) {
                case 1:
                    if (this.position == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.city_parent_row)));
                        break;
                    } else {
                        view.setBackgroundColor(Color.WHITE);
                        break;
                    }
                case 2:
                    if (this.position == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.city_parent_row)));
                        break;
                    } else if (this.position == 1) {
                        // Replacing the leading "#ff" alpha with "#7f" gives the same colour at
                        // about half opacity, so row 1 at level 2 is drawn lighter than row 0. A
                        // string without "#ff" stays opaque.
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.city_parent_row).replace("#ff", "#7f")));
                        break;
                    } else {
                        view.setBackgroundColor(Color.WHITE);
                        break;
                    }
                default:
                    view.setBackgroundColor(Color.WHITE);
                    break;
            }
        }
        return false;
    }
}
