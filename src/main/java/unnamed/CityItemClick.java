/*
 * Handles a tap on a row of the city selection list. Tapping a child area below level 2 loads its
 * sub-areas on a new thread through CityListLoadTask. At level 2 it appends the child to the
 * selected list and finishes with result 10000, passing that list under "preCity". Tapping a
 * parent row finishes the screen instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopSelectCityView;

final class CityItemClick implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;

    CityItemClick(CityListAdapter cityListAdapter, int position) {
        this.adapter = cityListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopSelectCityView.getProgressDialog(this.adapter.cityView).show();
        // Positions from level upward are children. For example, at level 2 positions 0 and 1 are
        // parent rows and position 2 is the first child.
        if (this.position >= WeShopSelectCityView.getLevel(this.adapter.cityView)) {
            if (WeShopSelectCityView.getLevel(this.adapter.cityView) < 2) {
                new Thread(new CityListLoadTask(this)).start();
            } else {
                WeShopSelectCityView.getSelectedCities(this.adapter.cityView).add((AreaItem) this.adapter.cities.get(this.position));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getSelectedCities(this.adapter.cityView));
                intent.putExtras(bundle);
                WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10000, intent);
                WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
            }
        } else if (this.position == 1) {
            WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
        } else if (this.position == 0) {
            // At level 2, row 0 sets result 10001, which a CitySelectResultListener on the screen
            // that started this one answers by finishing as well. Row 1 finishes without setting
            // any result.
            if (WeShopSelectCityView.getLevel(this.adapter.cityView) == 2) {
                WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10001);
            }
            WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
        }
        WeShopSelectCityView.getProgressDialog(this.adapter.cityView).dismiss();
    }
}
