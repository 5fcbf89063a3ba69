/*
 * Runs on a worker thread started by CityItemClick and fetches the sub-areas of the tapped area.
 * On a failed status or an exception it shows an error dialog on the UI thread, and when the area
 * has no children it shows a no-data dialog. When it has children, it opens a new BaseActivity for
 * the next level. The extras carry the fetched list with the chosen parents prepended, the level
 * plus one, and a copy of the parents under "preCity". It starts that activity with request code
 * 60234, which CitySelectResultListener checks.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityListLoadTask implements Runnable {
    private CityItemClick clickHandler;

    CityListLoadTask(CityItemClick cityItemClick) {
        this.clickHandler = cityItemClick;
    }

    @Override
    public final void run() {
        try {
            // The fetch blocks this thread, so dialogs are handed to runOnUiThread through
            // DialogShowRunnable.
            CityListInfo info = AppUtils.getCityList(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView), ((AreaItem) this.clickHandler.adapter.cities.get(this.clickHandler.position)).id);
            AlertDialog.Builder builder;
            if (!info.status.success) {
                builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView)).setIcon(R.drawable.biz_plugin_cancel).setTitle(R.string.error_title).setMessage(info.status.message);
                WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).runOnUiThread(new DialogShowRunnable(builder.setNeutralButton(R.string.alert_button_confirm, new ErrorDialogClick(this))));
            } else if (info.hasChildren) {
                // The tapped area is appended to the shared selected list only while the extras
                // are built, and removed again after the clone. This screen's own list is
                // therefore unchanged after the hand-off.
                WeShopSelectCityView.getSelectedCities(this.clickHandler.adapter.cityView).add((AreaItem) this.clickHandler.adapter.cities.get(this.clickHandler.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView), BaseActivity.class);
                Bundle bundle = new Bundle();
                // Example: at level 1 with selected [P], tapping area T gives selected [P, T]. The
                // new list then starts [P, T, children...] and level becomes 2, so the next
                // screen's rows 0 and 1 are the parents.
                info.cities.addAll(0, WeShopSelectCityView.getSelectedCities(this.clickHandler.adapter.cityView));
                bundle.putSerializable("cityListInfo", info);
                bundle.putInt("level", WeShopSelectCityView.getLevel(this.clickHandler.adapter.cityView) + 1);
                // A clone is sent so that the removal on the next line does not change the list
                // held in the extras.
                bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getSelectedCities(this.clickHandler.adapter.cityView).clone());
                WeShopSelectCityView.getSelectedCities(this.clickHandler.adapter.cityView).remove(WeShopSelectCityView.getSelectedCities(this.clickHandler.adapter.cityView).size() - 1);
                intent.putExtras(bundle);
                ActionItem action = new ActionItem();
                action.type = 200005;
                intent.putExtra("ActionItem", action);
                WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).startActivityForResult(intent, 60234);
            } else {
                builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView)).setIcon(R.drawable.biz_plugin_cancel).setTitle(R.string.error_title).setMessage(R.string.no_data);
                WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).runOnUiThread(new DialogShowRunnable(builder.setNeutralButton(R.string.alert_button_confirm, new NoDataDialogClick(this))));
            }
            WeShopSelectCityView.getProgressDialog(this.clickHandler.adapter.cityView).dismiss();
        } catch (Exception e) {
            // The progress dialog is dismissed on every path, including failures, which are shown.
            WeShopSelectCityView.getProgressDialog(this.clickHandler.adapter.cityView).dismiss();
            e.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView)).setIcon(R.drawable.biz_plugin_cancel).setTitle(R.string.error_title).setMessage(e.getMessage());
            WeShopSelectCityView.getActivity(this.clickHandler.adapter.cityView).runOnUiThread(new DialogShowRunnable(builder.setNeutralButton(R.string.alert_button_confirm, new ErrorDialogClick(this))));
        }
    }
}
