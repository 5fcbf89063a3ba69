/*
 * Applies the areas picked on the city picker screen to the address add view. For request code
 * 60234 with result code 10000, it stores the returned "preCity" list on the view. It then fills
 * the province, city and district text and ids from the first three items, in that order.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressAddView view;

	public CityPickResultListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopReceiverAddressAddView.setCities(view, data.getParcelableArrayListExtra("preCity"));
			if ((WeShopReceiverAddressAddView.getCities(view) != null) && (WeShopReceiverAddressAddView.getCities(view).size() > 0)) {
				WeShopReceiverAddressAddView.getProvinceView(view).setText(((AreaItem)WeShopReceiverAddressAddView.getCities(view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((AreaItem)WeShopReceiverAddressAddView.getCities(view).get(0)).id;
				// Each level is filled only when the list reaches it. A list of two sets province
				// and city and leaves the district text and id as they were.
				if (WeShopReceiverAddressAddView.getCities(view).size() > 1) {
					WeShopReceiverAddressAddView.getCityView(view).setText(((AreaItem)WeShopReceiverAddressAddView.getCities(view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((AreaItem)WeShopReceiverAddressAddView.getCities(view).get(1)).id;
					if (WeShopReceiverAddressAddView.getCities(view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictView(view).setText(((AreaItem)WeShopReceiverAddressAddView.getCities(view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((AreaItem)WeShopReceiverAddressAddView.getCities(view).get(2)).id;
					}
				}
			}
		}
	}
}
