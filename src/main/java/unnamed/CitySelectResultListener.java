/*
 * Passes on the end of a nested city selection. When the screen started with request 60234 returns
 * 10000, this screen forwards the same intent as its own 10000 result and finishes. A 10001 result
 * simply finishes it. Any other code is ignored, which leaves the user on this level.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultCallback {

    private WeShopSelectCityView cityView;

    public CitySelectResultListener(WeShopSelectCityView cityView) {
        this.cityView = cityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(this.cityView).setResult(10000, intent);
            WeShopSelectCityView.getActivity(this.cityView).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(this.cityView).finish();
        }
    }
}
